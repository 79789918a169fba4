package com.ixtetro.absf.utlis;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 1像素保活界面: started by ScreenManager when the screen goes off, finished when it comes on.
 * It registers itself with ScreenManager and finishes itself on any touch.
 * <p>
 * Needs a manifest entry (excludeFromRecents, its own taskAffinity, a translucent theme); without
 * one ScreenManager does not start it.
 */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        ScreenManager.getScreenManagerInstance(this).clearSingleActivity(this);
        super.onDestroy();
    }
}
