/*
 * Wraps a platform AlertDialog that is configured from a Builder. The constructor copies the
 * title, message, custom view and button labels into an AlertDialog.Builder. After the dialog is
 * shown, it replaces each button's click handler so clicks go to the IDialog listeners instead of
 * auto-dismissing. Dismiss callbacks are rewrapped to pass this wrapper rather than the platform
 * dialog. show() skips a finishing Activity, and dismiss() only acts while the dialog is showing.
 */
package com.dream.life.library.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * 提示对话框，用 Builder 链式设置标题、内容和按钮后 show()。
 * <p>
 * 按钮点击后不会自动关闭，回调里调用 dialog.dismiss()；没给回调的按钮点了直接关闭。
 * 没设置任何按钮时只显示内容，点外部或返回键关闭。
 */
public class SYDialog implements IDialog {

    /**
     * Created once in the constructor; every method of the wrapper acts on it.
     */
    private final AlertDialog dialog;

    private SYDialog(final Builder builder) {
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context);
        if (builder.title != null) b.setTitle(builder.title);
        if (builder.content != null) b.setMessage(builder.content);
        // When both content and contentView are set, the message and the custom view are both
        // shown.
        if (builder.contentView != null) b.setView(builder.contentView);
        // 先放空的监听器，show 之后替换成不自动关闭的
        if (builder.hasPositive) b.setPositiveButton(builder.positiveText, null);
        if (builder.hasNegative) b.setNegativeButton(builder.negativeText, null);
        b.setCancelable(builder.cancelable);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(builder.cancelableOutside);
        if (builder.onDismissListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Passes the wrapper so listeners receive the IDialog type rather than
                    // DialogInterface.
                    builder.onDismissListener.onDismiss(SYDialog.this);
                }
            });
        }
        final Builder bd = builder;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton returns buttons only once the dialog's views exist, which is why
                // binding waits for onShow. Replacing the button's View.OnClickListener bypasses
                // AlertDialog's dismiss-on-click.
                bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), bd.positiveListener);
                bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), bd.negativeListener);
            }
        });
    }

    private void bind(Button button, final IDialog.OnClickListener listener) {
        // Null buttons are skipped. onShow fires on each show, so a dialog shown again simply
        // re-registers the same handlers.
        if (button == null) return;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(SYDialog.this);
                } else {
                    // A button added without a listener keeps plain close-on-click behaviour.
                    dismiss();
                }
            }
        });
    }

    public SYDialog show() {
        Context c = dialog.getContext();
        // Showing a dialog on a finishing Activity can fail with a window error, so the call is
        // skipped and the unshown wrapper is returned.
        if (c instanceof Activity && ((Activity) c).isFinishing()) {
            return this;
        }
        dialog.show();
        return this;
    }

    @Override
    public void dismiss() {
        // The isShowing check makes repeated calls no-ops.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 窗口已随 Activity 销毁
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnDismissListener {
        void onDismiss(IDialog dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private View contentView;
        /**
         * Set to true whenever the matching setter is called, even with a null listener; a button
         * is added only when its flag is true.
         */
        private boolean hasPositive;
        private boolean hasNegative;
        /**
         * Used when the setter receives null text.
         */
        private CharSequence positiveText = "确定";
        private CharSequence negativeText = "取消";
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;
        /**
         * Both default to true, so the back key and an outside touch close the dialog unless
         * turned off.
         */
        private boolean cancelable = true;
        private boolean cancelableOutside = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * 用自定义 View 作内容（显示在文字下方）。
         */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Calling again replaces the text (when non-null) and the listener.
         */
        public Builder setPositiveButton(CharSequence text, IDialog.OnClickListener listener) {
            this.hasPositive = true;
            if (text != null) this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * 文字为 "确定"。
         */
        public Builder setPositiveButton(IDialog.OnClickListener listener) {
            return setPositiveButton(null, listener);
        }

        public Builder setNegativeButton(CharSequence text, IDialog.OnClickListener listener) {
            this.hasNegative = true;
            if (text != null) this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 文字为 "取消"。
         */
        public Builder setNegativeButton(IDialog.OnClickListener listener) {
            return setNegativeButton(null, listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each build creates a new AlertDialog, so one Builder can produce several independent
         * dialogs.
         */
        public SYDialog build() {
            return new SYDialog(this);
        }

        /**
         * 创建并显示。
         */
        public SYDialog show() {
            return build().show();
        }
    }
}
