/*
 * Offers a centred wheel-picker popup whose wheel text size is chosen by the caller. The shared
 * instance from getInstance holds the window and the current pick. onShowWindow builds the popup
 * only when no window is held and otherwise reshows the held one. The OK handler closes the popup
 * and then reports the last non-empty entry the wheel stopped on, and every close path nulls the
 * window so the next call builds again.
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

public class ShopjiaoZujian {

    /**
     * Cleared by every close path; while non-null, onShowWindow skips all setup.
     */
    private ShowHomeNoticeWindow twoWindwow = null;
    private LoopView loopView = null;
    private String chooseStr = "";
    private static ShopjiaoZujian instance;


    private TextView tv_title = null;


    public ShowHomeNoticeWindow getTwoWindwow() {
        return twoWindwow;
    }

    public void setTwoWindwow(ShowHomeNoticeWindow twoWindwow) {
        this.twoWindwow = twoWindwow;
    }

    public static ShopjiaoZujian getInstance() {

        if (instance == null) {
            instance = new ShopjiaoZujian();
        }

        return instance;
    }


    private ShopjiaoZujian() {
    }

    public OnClickListener onClickListener;
    /**
     * size is applied only when the popup is built, so a call that reshows a held window ignores
     * it along with the other arguments.
     */
    public void onShowWindow(String title, BaseActivity activity, int mcurrentPosition, final List<String> data, View mainView,float size, final OnClickListener onClickListener) {
        if (twoWindwow == null) {

            twoWindwow = new ShowHomeNoticeWindow(activity, R.layout.ab_window_consulte_room, Integer.MIN_VALUE);

            tv_title = (TextView) twoWindwow.getView(R.id.tv_title);
            tv_title.setText(title);

            loopView = (LoopView) twoWindwow.getView(R.id.loopView);
            loopView.setNotLoop();
            loopView.setTextSize(size);
            twoWindwow.getConentView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }


                }
            });

            // Nulls the field on any dismissal, so a later call rebuilds even when no handler here
            // started the close.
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
            // With -1, chooseStr starts as the first entry, which the list shows.
            if (mcurrentPosition != -1) {
                // mcurrentPosition must be a valid index when not -1; an empty entry there leaves
                // chooseStr holding an earlier popup's pick.
                if (!TextUtils.isEmpty(data.get(mcurrentPosition))) {
                    chooseStr = data.get(mcurrentPosition);

                }

                loopView.setCurrentPosition(mcurrentPosition);

            } else {
                chooseStr = data.isEmpty() ? "" : data.get(0);
            }
            // Tracks the wheel; blank rows do not replace the current pick.
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    if (!TextUtils.isEmpty(data.get(index))) {
                        chooseStr = data.get(index);
                    }

                }
            });
            twoWindwow.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Dismisses before calling back; the callback is the argument of this call and
                    // is skipped when chooseStr is empty.
                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }
                    if (onClickListener != null && !TextUtils.isEmpty(chooseStr)) {
                        onClickListener.onCallBacK(chooseStr);
                    }
                }
            });
            twoWindwow.getView(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Resets the activity window's alpha to 1, which no other close path here
                    // does.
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


            // Shows the held window with its earlier contents.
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
     * onCallBacK gets the chosen entry, never an empty string.
     */
    public interface OnClickListener {
        void onCallBacK(String number);
    }


}
