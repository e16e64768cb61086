/*
 * Walks the reset, change and bind flows, which share one chain of screens: phone, then code, then
 * password. phoneAndCode checks the title, fills the phone, requests a code and types back the one
 * requestCode returns, then clicks next. newPassword waits for the password screen, destroys the
 * code screen and submits the new password twice. The "password" extra selects the flow, "1" for a
 * forgotten password and "4" for binding as used here. The tests read the server's user JSON
 * objects afterwards, and those objects show the changes each request made.
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.ui.WiResetUserPasswordActivity;
import com.priteria.communitycollection.ui.WiResetUserTelPhoneActivity;
import com.priteria.communitycollection.ui.WiResetUserVerifyCodeActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.dailog.LoginPasswordDialog;
import com.priteria.communitycollection.view.dailog.LoginUserNameDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Forgot / change password (4099) and bind phone (8242): phone, SMS code, then the change. */
public class PasswordTest extends AccountTest {

    /**
     * Unlike a plain login, this waits until one of the two dialogs is showing that the screen
     * raises when the account must change its password or bind a phone.
     */
    private static WiLoginActivity loginTo(String userName) {
        server();
        WiLoginActivity login = open(WiLoginActivity.class);
        type(login, R.id.username_edit, userName);
        type(login, R.id.password_edit, PASSWORD);
        click(login, R.id.login_btn);
        awaitMain(() -> (ShadowDialog.getLatestDialog() instanceof LoginPasswordDialog
                || ShadowDialog.getLatestDialog() instanceof LoginUserNameDialog) && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return login;
    }

    /** Phone screen (checking its title), then the code screen with the code the gateway sent. */
    private static ActivityController<WiResetUserVerifyCodeActivity> phoneAndCode(Intent phoneScreen, String title, String phone) {
        WiResetUserTelPhoneActivity tel = open(WiResetUserTelPhoneActivity.class, phoneScreen);
        assertEquals(title, text(tel, R.id.ll_back_resetpwd_telphone_title_tv));
        type(tel, R.id.et_verify_resetpwd_telphone, phone);
        click(tel, R.id.tv_next_resetpwd_telphone);
        // The code screen is built through a controller so the caller can destroy it once the next
        // screen has started.
        ActivityController<WiResetUserVerifyCodeActivity> controller = Robolectric.buildActivity(
                WiResetUserVerifyCodeActivity.class, started(tel, WiResetUserVerifyCodeActivity.class)).setup();
        WiResetUserVerifyCodeActivity verify = controller.get();
        // requestCode taps the get-code view and returns the code the gateway sent for this phone;
        // typing it back makes the check pass.
        type(verify, R.id.et_verify_resetpwd_verifycode, requestCode(verify, R.id.tv_getverify_resetpwd_verifycode, phone));
        click(verify, R.id.tv_next_resetpwd_verifycode);
        return controller;
    }

    private static WiResetUserPasswordActivity newPassword(ActivityController<WiResetUserVerifyCodeActivity> verify, String password) {
        // The code check is answered asynchronously, so the password screen's intent is awaited.
        // Destroying the code screen right after leaves only the password screen live.
        WiResetUserPasswordActivity pwd = open(WiResetUserPasswordActivity.class,
                awaitStarted(verify.get(), WiResetUserPasswordActivity.class));
        verify.destroy();
        type(pwd, R.id.et_password_resetpwd, password);
        type(pwd, R.id.et_passwordsure_resetpwd, password);
        click(pwd, R.id.tv_next_resetpwd);
        return pwd;
    }

    @Test
    public void forgottenPasswordIsResetThroughPhoneAndCode() {
        JSONObject user = newUser();
        server();
        WiLoginActivity login = open(WiLoginActivity.class);
        click(login, R.id.tv_forget_password);
        // Tapping "forget password" stores userType "2" in the password preference even though no
        // one is logged in.
        assertEquals("2", passwordPref("userType"));

        WiResetUserPasswordActivity pwd = newPassword(
                phoneAndCode(started(login, WiResetUserTelPhoneActivity.class), "找回密码", user.getString("telPhone")), "new456");
        awaitToast("密码重置成功");
        started(pwd, WiLoginActivity.class);
        // The server's user object now holds the new password.
        assertEquals("new456", user.getString("passWord"));

        WiResetUserPasswordActivity unknown = open(WiResetUserPasswordActivity.class,
                new Intent().putExtra("telphone", freshPhone()).putExtra("password", "1"));
        type(unknown, R.id.et_password_resetpwd, "new456");
        type(unknown, R.id.et_passwordsure_resetpwd, "new456");
        click(unknown, R.id.tv_next_resetpwd);
        awaitToast("用户名不存在或未绑定手机号");
    }

    @Test
    public void forcedChangeAfterLoginChangesPasswordAndLogsOut() {
        JSONObject user = newUser("czbs", "0");
        WiLoginActivity login = loginTo(user.getString("userName"));
        // The login stored password flag "0", which raises the forced-change dialog; its positive
        // button starts the phone screen.
        assertEquals("0", passwordPref("password"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login_password_dialog_positive).performClick();

        WiResetUserPasswordActivity pwd = newPassword(
                phoneAndCode(started(login, WiResetUserTelPhoneActivity.class), "修改密码", user.getString("telPhone")), "chg789");
        awaitToast("密码重置成功");
        started(pwd, WiLoginActivity.class);
        // After the change the stored user id is cleared, which logs the user out, and the server
        // has set czbs to "1".
        assertNull(SharedPreferencesUtils.getUserId());
        assertEquals("chg789", user.getString("passWord"));
        assertEquals("1", user.getString("czbs"));
    }

    @Test
    public void unboundUserBindsAPhoneAfterLogin() {
        // An empty phone and sjhbs "0" make the login raise the bind dialog instead of the
        // password one.
        JSONObject user = newUser("telPhone", "", "sjhbs", "0");
        user.put("userName", "zh" + freshPhone());
        WiLoginActivity login = loginTo(user.getString("userName"));
        Dialog bind = ShadowDialog.getLatestDialog();
        bind.findViewById(R.id.btn_login_user_name_dialog_positive).performClick();
        // The bind dialog's button leaves the login screen open under the phone screen.
        assertFalse(login.isFinishing());

        String phone = freshPhone();
        ActivityController<WiResetUserVerifyCodeActivity> verify = phoneAndCode(
                started(login, WiResetUserTelPhoneActivity.class), "补全手机号", phone);
        awaitToast("手机号码绑定成功");
        // Binding returns to login straight from the code screen; no password screen is involved.
        started(verify.get(), WiLoginActivity.class);
        verify.destroy();
        assertEquals(phone, user.getString("telPhone"));
        assertEquals("1", user.getString("sjhbs"));
    }

    @Test
    public void phoneOfAnotherAccountCannotBeBound() {
        logIn("13800000002");
        WiResetUserVerifyCodeActivity verify = open(WiResetUserVerifyCodeActivity.class,
                new Intent().putExtra("telphone", "13800000001").putExtra("password", "4"));
        type(verify, R.id.et_verify_resetpwd_verifycode,
                requestCode(verify, R.id.tv_getverify_resetpwd_verifycode, "13800000001"));
        click(verify, R.id.tv_next_resetpwd_verifycode);
        awaitToast("该手机号已绑定其他帐号");
    }

    @Test
    public void codeTheGatewayDidNotSendNeitherResetsNorBinds() {
        JSONObject user = newUser();
        server();
        String phone = user.getString("telPhone");
        WiResetUserVerifyCodeActivity reset = open(WiResetUserVerifyCodeActivity.class,
                new Intent().putExtra("telphone", phone).putExtra("password", "1"));
        String code = requestCode(reset, R.id.tv_getverify_resetpwd_verifycode, phone);
        // Any six digits other than the sent code: "111111" when the sent code is "000000",
        // otherwise "000000".
        type(reset, R.id.et_verify_resetpwd_verifycode, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.tv_next_resetpwd_verifycode);
        awaitToast("验证码错误");
        // A wrong code starts no next screen.
        assertNull(shadowOf(reset).getNextStartedActivity());

        logIn("13800000002");
        String other = freshPhone();
        WiResetUserVerifyCodeActivity bind = open(WiResetUserVerifyCodeActivity.class,
                new Intent().putExtra("telphone", other).putExtra("password", "4"));
        // No code was requested for this phone, so the screen asks for one first, and afterwards
        // no server user has that phone.
        type(bind, R.id.et_verify_resetpwd_verifycode, "123456");
        click(bind, R.id.tv_next_resetpwd_verifycode);
        awaitToast("请先获取验证码");
        assertTrue(server().store.users.stream().noneMatch(u -> other.equals(u.getString("telPhone"))));
    }
}
