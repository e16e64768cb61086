/*
 * Builds an untitled two-button dialog from a fixed layout. The Builder stores each button's text
 * and listener. create fills the layout and wires each click so the caller's listener runs first
 * and the dialog is dismissed afterwards.
 */
package com.priteria.communitycollection.view.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.priteria.communitycollection.R;

/**
 * 提示用户修改密码的对话框：确定按钮去修改密码，取消按钮按调用方的处理继续。
 * 点击任一按钮先回调调用方的监听，再关闭对话框。
 */
public class LoginPasswordDialog extends Dialog {

    public LoginPasswordDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public LoginPasswordDialog create() {
            final LoginPasswordDialog dialog = new LoginPasswordDialog(context);
            // The title feature is removed before setContentView, because Android rejects window
            // feature requests once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_login_password);

            // The buttons can only be found after setContentView has placed the layout.
            Button positiveBtn = (Button) dialog.findViewById(R.id.btn_login_password_dialog_positive);
            Button negativeBtn = (Button) dialog.findViewById(R.id.btn_login_password_dialog_negative);
            positiveBtn.setText(positiveButtonText);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and BUTTON_POSITIVE; with no listener, a
                    // click only dismisses.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    // Dismissing after the callback lets the listener still use the dialog, and it
                    // closes even if the listener does not close it.
                    dialog.dismiss();
                }
            });
            negativeBtn.setText(negativeButtonText);
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
            // Each create call builds a new dialog, so one Builder can produce several.
            return dialog;
        }
    }
}
