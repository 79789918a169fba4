/*
 * Unlike the library, which by default adds the picker to the activity's decor view rather than
 * opening a Dialog, this stub always shows a Dialog. It keeps that Dialog after the first show, so
 * later setPicker and setSelectOptions calls refill its wheels at once.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.interfaces.IPickerViewData;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library, written from this app's calls: a dialog at the
 * bottom of the screen with a title bar (取消 / title / 确定) and one wheel per list given to
 * setPicker. The columns are linked: the second shows options2Items.get(first row), the third
 * options3Items.get(first).get(second). 确定 (or {@link #returnData()}) closes the dialog and
 * reports the rows to the OnOptionsSelectListener, with the view passed to show(View).
 * Items show IPickerViewData.getPickerViewText(), other items their toString().
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final String mTitle;
    private final int mTitleColor;
    private final boolean mRestoreItem;
    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final int[] mSelected = new int[3];
    private final LoopView[] mWheels = new LoopView[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private Dialog mDialog;
    private View mClickView;
    private DialogInterface.OnCancelListener mCancelListener;

    public OptionsPickerView(Context context, String title, int titleColor, boolean restoreItem, int[] selectOptions,
                             OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener) {
        mContext = context;
        mTitle = title;
        mTitleColor = titleColor;
        mRestoreItem = restoreItem;
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        System.arraycopy(selectOptions, 0, mSelected, 0, 3);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        if (mDialog != null) {
            fillWheels();
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        if (mDialog != null) {
            fillWheels();
        }
    }

    /** Called when the dialog is closed without a choice (取消 or back). */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
    }

    public void show() {
        show(null);
    }

    public void show(View clickView) {
        mClickView = clickView;
        if (mDialog == null) {
            mDialog = createDialog();
        }
        fillWheels();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /** The stand-in always shows as a dialog. */
    public boolean isDialog() {
        // The library returns the builder's isDialog setting instead, which is false unless set.
        return true;
    }

    /** Closes the picker and reports the rows the wheels stand on, as 确定 does. */
    public void returnData() {
        readWheels();
        dismiss();
        if (mSelectListener != null) {
            mSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], mClickView);
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel(d);
                }
            }
        });
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", 0xFF057DFF);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        TextView title = barText(mTitle, mTitleColor);
        TextView confirm = barText("确定", 0xFF057DFF);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            LoopView wheel = new LoopView(mContext);
            wheel.setNotLoop();
            wheel.setListener(new com.weigan.loopview.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelSettled(column);
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private void onWheelSettled(int column) {
        readWheels();
        if (mRestoreItem) {
            for (int i = column + 1; i < 3; i++) {
                mSelected[i] = 0;
            }
        }
        fillWheels();
        if (mChangeListener != null) {
            mChangeListener.onOptionsSelectChanged(mSelected[0], mSelected[1], mSelected[2]);
        }
    }

    private void readWheels() {
        for (int i = 0; i < 3; i++) {
            if (mWheels[i] != null && mWheels[i].getVisibility() == View.VISIBLE) {
                mSelected[i] = mWheels[i].getSelectedItem();
            }
        }
    }

    /** Puts each column's list on its wheel, with the chosen rows kept inside the lists. */
    private void fillWheels() {
        List<T> column = mOptions1;
        mSelected[0] = clamp(mSelected[0], column);
        showColumn(0, column);
        column = mOptions2 != null && column != null && !column.isEmpty() ? pick(mOptions2, mSelected[0]) : null;
        mSelected[1] = clamp(mSelected[1], column);
        showColumn(1, column);
        column = mOptions3 != null && column != null && !column.isEmpty() ? pick(pick(mOptions3, mSelected[0]), mSelected[1]) : null;
        mSelected[2] = clamp(mSelected[2], column);
        showColumn(2, column);
    }

    private void showColumn(int index, List<T> items) {
        LoopView wheel = mWheels[index];
        if (wheel == null) {
            return;
        }
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<String>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setItems(texts);
        wheel.setCurrentPosition(mSelected[index]);
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, list.size() - 1);
    }
}
