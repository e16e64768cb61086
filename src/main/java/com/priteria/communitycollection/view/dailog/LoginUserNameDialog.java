/*
 * Builds an untitled one-button dialog from a fixed layout. Clicking the button passes
 * BUTTON_POSITIVE to the caller's listener and does nothing else.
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
 * 提示未绑定手机号的用户去绑定的对话框，只有一个按钮。
 * 点击按钮只回调调用方的监听，关闭对话框由调用方决定（WiLoginActivity 在监听里先判断 isShowing 再 dismiss）。
 */
public class LoginUserNameDialog extends Dialog {

    public LoginUserNameDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public LoginUserNameDialog create() {
            final LoginUserNameDialog dialog = new LoginUserNameDialog(context);
            // This must come before setContentView, or Android rejects the feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_login_user_name);

            Button positiveBtn = (Button) dialog.findViewById(R.id.btn_login_user_name_dialog_positive);
            positiveBtn.setText(positiveButtonText);
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dismiss follows, so the dialog stays open until the listener closes it;
                    // with no listener the button has no effect.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            return dialog;
        }
    }
}
