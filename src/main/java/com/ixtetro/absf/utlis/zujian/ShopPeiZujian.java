/*
 * Shows a centred wheel picker in a popup and reports the chosen non-empty string through a
 * callback once OK is tapped. getInstance hands out one shared object whose twoWindwow field
 * steers onShowWindow. When the field is null, the method inflates the layout, wires the wheel and
 * buttons, and shows the popup; otherwise it only shows the held window again. The OK, cancel and
 * content-tap handlers and the dismiss listener all null the field, which lets the next call
 * rebuild with fresh arguments.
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
 * Centred LoopView popup that reports the picked entry. Selection state lives on the shared
 * instance and set again when a new popup is built.
 */
public class ShopPeiZujian {

    private ShowHomeNoticeWindow twoWindwow = null;
    private LoopView loopView = null;
    private String chooseStr = "";
    private static ShopPeiZujian instance;


    private TextView tv_title = null;


    public ShowHomeNoticeWindow getTwoWindwow() {
        return twoWindwow;
    }

    public void setTwoWindwow(ShowHomeNoticeWindow twoWindwow) {
        this.twoWindwow = twoWindwow;
    }

    /**
     * Creates the instance lazily on the first call; every later call returns that same object, so
     * its fields persist across all callers.
     */
    public static ShopPeiZujian getInstance() {

        if (instance == null) {
            instance = new ShopPeiZujian();
        }
        return instance;
    }


    private ShopPeiZujian() {
    }

    public OnClickListener onClickListener;
    /**
     * mcurrentPosition is -1 for no preset pick or an index that must lie within data; the
     * arguments take effect only on a call that builds the popup.
     */
    public void onShowWindow(String title, BaseActivity activity, int mcurrentPosition, final List<String> data, View mainView, final OnClickListener onClickListener) {


        if (twoWindwow == null) {

            twoWindwow = new ShowHomeNoticeWindow(activity, R.layout.ab_window_consulte_room, Integer.MIN_VALUE);

            tv_title = (TextView) twoWindwow.getView(R.id.tv_title);
            tv_title.setText(title);

            loopView = (LoopView) twoWindwow.getView(R.id.loopView);
            // Keeps the wheel from wrapping past either end; its text size is fixed at 13.
            loopView.setNotLoop();
            loopView.setTextSize(13.0f);
            twoWindwow.getConentView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }


                }
            });

            // Clears the held window on any dismissal, so even a close not started by the handlers
            // here lets the next call rebuild.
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
                if (!TextUtils.isEmpty(data.get(mcurrentPosition))) {
                    chooseStr = data.get(mcurrentPosition);

                }

                loopView.setCurrentPosition(mcurrentPosition);



            } else {
                // Picks the first entry for -1, or "" for an empty list, in which case OK never
                // calls back.
                chooseStr = data.isEmpty() ? "" : data.get(0);
            }


            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    // Only non-empty rows overwrite chooseStr, so scrolling to a blank row keeps
                    // the last real pick.
                    if (!TextUtils.isEmpty(data.get(index))) {
                        chooseStr = data.get(index);
                    }

                }
            });
            twoWindwow.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }
                    // The popup is already dismissed when the callback runs; the callback is the
                    // onShowWindow argument, not the field set by setOnClickListener.
                    if (onClickListener != null && !TextUtils.isEmpty(chooseStr)) {
                        onClickListener.onCallBacK(chooseStr);
                    }
                }
            });
            twoWindwow.getView(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    if (twoWindwow != null) {

                        // Cancel alone restores full opacity on the activity window; it delivers
                        // no pick.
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

    public interface OnClickListener {
        void onCallBacK(String number);
    }


}
