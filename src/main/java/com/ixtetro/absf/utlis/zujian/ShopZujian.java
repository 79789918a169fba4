/*
 * Shows a centred popup with a wheel of strings and hands the last non-empty pick to a callback
 * when OK is pressed. A single shared instance keeps the window, the wheel and chooseStr. On the
 * first call, or after any close has nulled the window, onShowWindow builds and wires everything.
 * When the window is still held, it feeds the wheel the new data and position and shows it again.
 * No text size is set, so the wheel keeps the LoopView default.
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

public class ShopZujian {

    private static ShopZujian instance;
    public OnClickListener onClickListener;
    /**
     * Non-null while a popup is held; each close handler below resets it to null.
     */
    private ShowHomeNoticeWindow twoWindwow = null;
    private LoopView loopView = null;
    private String chooseStr = "";
    private TextView tv_title = null;

    public static ShopZujian getInstance() {
        if (instance == null) {
            instance = new ShopZujian();
        }
        return instance;
    }

    private ShopZujian() {
    }

    public ShowHomeNoticeWindow getTwoWindwow() {
        return twoWindwow;
    }

    public void setTwoWindwow(ShowHomeNoticeWindow twoWindwow) {
        this.twoWindwow = twoWindwow;
    }

    public void onShowWindow(String title, BaseActivity activity, int mcurrentPosition, final List<String> data, View mainView, final OnClickListener onClickListener) {


        if (twoWindwow == null) {

            twoWindwow = new ShowHomeNoticeWindow(activity, R.layout.ab_window_consulte_room, Integer.MIN_VALUE);

            tv_title = (TextView) twoWindwow.getView(R.id.tv_title);
            tv_title.setText(title);

            loopView = (LoopView) twoWindwow.getView(R.id.loopView);
            loopView.setNotLoop();


            twoWindwow.getConentView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }


                }
            });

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
            loopView.setCurrentPosition(mcurrentPosition);
            // With -1, the first entry shown is the choice until the user scrolls.
            if (mcurrentPosition != -1) {
                // An index other than -1 must be within data; an empty entry there leaves
                // chooseStr at its previous value.
                if (!TextUtils.isEmpty(data.get(mcurrentPosition))) {
                    chooseStr = data.get(mcurrentPosition);

                }

                loopView.setCurrentPosition(mcurrentPosition);



            } else {
                chooseStr = data.isEmpty() ? "" : data.get(0);
            }


            // The listener keeps the list from this build, so after a reuse with new data it still
            // reads entries from the original list by index.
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

                    if (twoWindwow != null) {
                        twoWindwow.dismiss();
                        twoWindwow = null;
                    }
                    // Fires only with a non-empty choice, after the window is closed and the field
                    // cleared.
                    if (onClickListener != null && !TextUtils.isEmpty(chooseStr)) {
                        onClickListener.onCallBacK(chooseStr);
                    }
                }
            });
            twoWindwow.getView(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Cancel resets the activity window's alpha to 1; the other close paths leave
                    // it alone.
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

            // On reuse, the held wheel gets the new data and position, while the title and
            // callback stay as set at build time.
            loopView.setInitPosition(mcurrentPosition);
            loopView.setItems(data);
            // For -1 here chooseStr is kept as is, unlike the build path, which takes the first
            // entry.
            if (mcurrentPosition != -1) {
                if (!TextUtils.isEmpty(data.get(mcurrentPosition))) {
                    chooseStr = data.get(mcurrentPosition);

                }
                loopView.setCurrentPosition(mcurrentPosition);

            }

            twoWindwow.showAtLocation(mainView, Gravity.CENTER, 0,
                    0);
        }


    }



    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Sets the field only; onShowWindow reads its own callback argument instead.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCallBacK(String number);
    }


}
