/*
 * Lets button callbacks close the dialog that invoked them.
 */
package com.dream.life.library.dialog;

/**
 * 对话框句柄：按钮回调拿到它，自己决定何时 dismiss。
 */
public interface IDialog {

    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
