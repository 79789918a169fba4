/*
 * Adds behaviour to the children of a Flowlayout. Every RadioButton or CheckBox added by any
 * addView path, including inflation, gets a checked-change listener in onViewAdded. Checking a
 * RadioButton unchecks every other RadioButton child and reports the choice. Any change on a
 * CheckBox reports the list from getCheckedIndexes. Both paths report through the single
 * ChooseCallBack, which may be null.
 */
package com.dream.life.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式排列的单选组：addRadioButton 加入的按钮互斥，选中时回调 onChoose(group, button, 该按钮在组内的序号)。
 * 也可以 addCheckBox 加多选框，勾选变化时回调 onMultiChoose(checkBox, 所有已勾选的序号)。
 * 序号是按钮在本布局中的位置（从 0 开始）。
 */
public class FlowLayoutRadioGroup extends Flowlayout {

    private ChooseCallBack chooseCallBack;
    /**
     * True while the listener unchecks the other buttons, so their own listeners return at once.
     */
    private boolean updating;

    public FlowLayoutRadioGroup(Context context) {
        super(context);
    }

    public FlowLayoutRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The hook replaces any listener set on the button before it was added; a listener set
        // after adding replaces the hook and ends the exclusivity.
        if (child instanceof RadioButton) {
            hookRadio((RadioButton) child);
        } else if (child instanceof CheckBox) {
            hookCheck((CheckBox) child);
        }
    }

    public void addRadioButton(RadioButton radioButton) {
        addView(radioButton);
    }

    /**
     * 移除所有按钮。
     */
    public void deleteAllViews() {
        // Removes every child, not only buttons.
        removeAllViews();
    }

    private void hookRadio(final RadioButton button) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is never reported; only the button that became checked runs the loop
                // and the callback.
                if (updating || !isChecked) return;
                updating = true;
                for (int i = 0; i < getChildCount(); i++) {
                    View v = getChildAt(i);
                    if (v != button && v instanceof RadioButton) {
                        ((RadioButton) v).setChecked(false);
                    }
                }
                // Reset before the callback, so a callback that checks a different button is
                // handled like a user tap.
                updating = false;
                if (chooseCallBack != null) {
                    // indexOfChild counts every child, so with children TextView, RadioButton,
                    // RadioButton, the second radio reports 2.
                    chooseCallBack.onChoose(FlowLayoutRadioGroup.this, button, indexOfChild(button));
                }
            }
        });
    }

    private void hookCheck(final CheckBox box) {
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chooseCallBack != null) {
                    // Fires for both checking and unchecking; the list also includes checked
                    // RadioButtons, since both are CompoundButtons.
                    chooseCallBack.onMultiChoose(box, getCheckedIndexes());
                }
            }
        });
    }

    /**
     * 所有已勾选（单选或多选）的序号。
     */
    public List<Integer> getCheckedIndexes() {
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                list.add(i);
            }
        }
        return list;
    }

    public void setChooseCallBack(ChooseCallBack chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }

    public interface ChooseCallBack {
        void onChoose(FlowLayoutRadioGroup group, RadioButton compoundButton, int index);

        void onMultiChoose(CheckBox compoundButton, List<Integer> checkedIndexes);
    }
}
