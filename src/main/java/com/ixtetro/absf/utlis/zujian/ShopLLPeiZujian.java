/*
 * Builds a centred picker popup with a title and a wheel of strings, tracks the non-empty entry
 * the wheel rests on, and passes it to a callback when OK is pressed. One shared instance holds
 * the window. While that window is held, onShowWindow just shows it again, and each close path
 * sets it back to null so the next call builds afresh. chooseStr lives on the same instance and
 * carries over between popups.
 */
package com.ixtetro.absf.utlis.zujian;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;

import java.util.List;

/**
 * Shows a centred popup with a non-looping LoopView list and reports the picked entry to a
 * callback. The selection is kept on the shared instance and set again when a new popup is built.
 */
public class ShopLLPeiZujian {

    /**
     * Null means the next onShowWindow builds a popup; any other value is shown as is.
     */
    private ShowHomeNoticeWindow twoWindwow = null;
    private LoopView loopView = null;
    private String chooseStr = "";
    private static ShopLLPeiZujian instance;


    private TextView tv_title = null;


    public ShowHomeNoticeWindow getTwoWindwow() {
        return twoWindwow;
    }

    public void setTwoWindwow(ShowHomeNoticeWindow twoWindwow) {
        this.twoWindwow = twoWindwow;
    }

    public static ShopLLPeiZujian getInstance() {

        if (instance == null) {
            instance = new ShopLLPeiZujian();
        }

        return instance;
    }


    private ShopLLPeiZujian() {
    }

    public OnClickListener onClickListener;
    /**
     * On a call while a window is held, the title, data, position and callback given here are
     * ignored. mcurrentPosition must be -1 or a valid index into data, otherwise get throws.
     */
    public void onShowWindow(String title, BaseActivity activity, int mcurrentPosition, final List<String> data, View mainView, final OnClickListener onClickListener) {

        if (twoWindwow == null) {

            twoWindwow = new ShowHomeNoticeWindow(activity, R.layout.ab_window_consulte_room, Integer.MIN_VALUE);

            tv_title = (TextView) twoWindwow.getView(R.id.tv_title);
            tv_title.setText(title);

            loopView = (LoopView) twoWindwow.getView(R.id.loopView);
            loopView.setNotLoop();
            loopView.setTextSize(11.8f);
            // Tapping the content closes without calling back, so the current pick is not
            // delivered.
            twoWindwow.getConentView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }


                }
            });

            // Catches closes that bypass the handlers here; the null check makes it a no-op after
            // a handler has already cleared the field.
            twoWindwow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }


                }
            });


            loopView.setItems(data);
            // With -1, chooseStr starts from the first entry, which the list shows initially.
            if (mcurrentPosition != -1) {
                // An empty entry leaves chooseStr unchanged: with data ["", "A"] and position 0,
                // chooseStr keeps what the last popup left, e.g. "B", while the wheel starts on
                // the empty row.
                if (!TextUtils.isEmpty(data.get(mcurrentPosition))) {
                    chooseStr = data.get(mcurrentPosition);

                }

                loopView.setCurrentPosition(mcurrentPosition);

            } else {
                chooseStr = data.isEmpty() ? "" : data.get(0);
            }
            // Stopping on an empty row keeps the earlier pick, so OK still returns the last
            // non-empty entry.
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    if (!TextUtils.isEmpty(data.get(index))) {
                        chooseStr = data.get(index);
                    }

                }
            });
            // Uses the callback passed to this call, which shadows the field, and skips it while
            // chooseStr is empty.
            twoWindwow.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }
                    if (onClickListener != null && !TextUtils.isEmpty(chooseStr)) {
                        onClickListener.onCallBacK(chooseStr);
                    }
                }
            });
            // Only this path resets the activity window's alpha to 1 before closing.
            twoWindwow.getView(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    if (twoWindwow != null) {

                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().setAttributes(params);
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }
                }
            });
            twoWindwow.showAtLocation(mainView, Gravity.CENTER, 0,
                    0);

        } else {


            twoWindwow.showAtLocation(mainView, Gravity.CENTER, 0,
                    0);
        }


    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the picked entry; the OK handler never passes an empty string.
     */
    public interface OnClickListener {
        void onCallBacK(String number);
    }


}
