package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the QR scanner screen (a camera device, not rebuilt), written from this app's
 * calls: the code's text is typed into a field instead of scanned; 确定 returns it with
 * RESULT_OK under "qr_scan_result", the key the caller reads. Back returns RESULT_CANCELED.
 * The manifest must declare this activity.
 */
public class CaptureActivity extends Activity {

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    private EditText mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(this);
        hint.setText("扫一扫（输入二维码内容）");
        root.addView(hint);

        mInput = new EditText(this);
        mInput.setHint("二维码内容");
        root.addView(mInput);

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra(INTENT_EXTRA_KEY_QR_SCAN, mInput.getText().toString());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
