/*
 * Registers personal and unit accounts through the screens opened by the register popup on the
 * login screen, against the test server. chooseRegisterType returns the intent that the chosen
 * popup entry starts. confirmPhone takes the phone screen through the SMS code and opens the
 * password screen, and setPassword fills both fields and submits. The unit path first searches for
 * a company, picks one from the list, confirms the legal person and the agent, then joins the same
 * phone and password screens. Results are checked in the server's store, looked up by phone and
 * user type (2 for a person, 1 for a unit).
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.RegisterDwListActivity;
import com.priteria.communitycollection.ui.RegisterJbrMessgeActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.ui.WiRegeistUserIdCardActivity;
import com.priteria.communitycollection.ui.WiRegeistUserPassWordActivity;
import com.priteria.communitycollection.ui.WiRegeistUserTelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Personal and unit registration, through the register-type popup of the login screen. */
public class RegisterTest extends AccountTest {

    /** Login screen, "register", then the popup's unit or person entry; the screen it opens. */
    private static Intent chooseRegisterType(int entryId) {
        server();
        WiLoginActivity login = open(WiLoginActivity.class);
        click(login, R.id.register_btn);
        // The popup entries are reached through its content view. idle() is called before the
        // started activity is read, because the entry's click result may be posted.
        popup().getContentView().findViewById(entryId).performClick();
        idle();
        return shadowOf(login).getNextStartedActivity();
    }

    /** Phone screen: phone, code from the SMS gateway, next; returns the password screen. */
    private static WiRegeistUserPassWordActivity confirmPhone(Intent phoneScreen, String phone) {
        // The phone screen is built through a controller so it can be destroyed once the password
        // screen has started.
        ActivityController<WiRegeistUserTelActivity> controller = Robolectric.buildActivity(WiRegeistUserTelActivity.class, phoneScreen).setup();
        WiRegeistUserTelActivity tel = controller.get();
        type(tel, R.id.et_username_register, phone);
        // requestCode taps the code view and returns the code sent for this phone, which is then
        // typed into the code field.
        type(tel, R.id.et_verifycode_register, requestCode(tel, R.id.tv_verify_code_register, phone));
        click(tel, R.id.btn_next__register_pwd);
        // The code check is answered asynchronously, so the next screen is awaited rather than
        // read at once.
        Intent next = awaitStarted(tel, WiRegeistUserPassWordActivity.class);
        controller.destroy();
        return open(WiRegeistUserPassWordActivity.class, next);
    }

    private static void setPassword(WiRegeistUserPassWordActivity pwd, String first, String second) {
        type(pwd, R.id.et_password_register_pwd, first);
        type(pwd, R.id.et_surepassword_register_pwd, second);
        click(pwd, R.id.btn_next_regeist_user_pwd);
    }

    @Test
    public void personRegistersWithPhoneCodeAndPassword() {
        Intent phoneScreen = chooseRegisterType(R.id.lyt_person_regiest);
        // The person entry opens the phone screen directly, with no ID-card step.
        assertEquals(WiRegeistUserTelActivity.class.getName(), phoneScreen.getComponent().getClassName());
        String phone = freshPhone();
        WiRegeistUserPassWordActivity pwd = confirmPhone(phoneScreen, phone);

        setPassword(pwd, "pass123", "pass123");
        awaitToast("帐号注册成功");
        started(pwd, WiLoginActivity.class);
        // userByName(phone, 2) finds the new account by its phone, used as the user name, and by
        // type 2 for a person.
        JSONObject user = server().store.userByName(phone, 2);
        assertEquals("pass123", user.getString("passWord"));
        assertEquals(phone, user.getString("telPhone"));
    }

    @Test
    public void badPhoneWrongCodeMismatchedPasswordsAndTakenPhoneAreRefused() {
        server();
        ActivityController<WiRegeistUserTelActivity> controller = Robolectric.buildActivity(
                WiRegeistUserTelActivity.class, new Intent().putExtra("usertype", 2)).setup();
        WiRegeistUserTelActivity tel = controller.get();
        type(tel, R.id.et_username_register, "12345678901");
        click(tel, R.id.tv_verify_code_register);
        // "12345678901" is refused as soon as a code is requested, so the toast is there right
        // after the click.
        assertEquals(string(R.string.register_telephone_wrong), ShadowToast.getTextOfLatestToast());

        String phone = freshPhone();
        type(tel, R.id.et_username_register, phone);
        String code = requestCode(tel, R.id.tv_verify_code_register, phone);
        // Types any code except the one sent, which forces the wrong-code reply.
        type(tel, R.id.et_verifycode_register, code.equals("000000") ? "111111" : "000000");
        click(tel, R.id.btn_next__register_pwd);
        awaitToast("验证码错误");
        assertNull(shadowOf(tel).getNextStartedActivity());
        controller.destroy();

        // The password screen is opened directly with a phone that already has an account.
        Intent pwdScreen = new Intent().putExtra("telphone", "13800000001").putExtra("usertype", 2);
        WiRegeistUserPassWordActivity pwd = open(WiRegeistUserPassWordActivity.class, pwdScreen);
        setPassword(pwd, "pass123", "pass124");
        // Mismatched passwords are refused with an immediate toast. The matching pair then gets a
        // reply that the phone is already registered.
        assertEquals(string(R.string.register_pw_different), ShadowToast.getTextOfLatestToast());
        setPassword(pwd, "pass123", "pass123");
        awaitToast("该手机号已注册");
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }

    @Test
    public void phoneEditedWhileTheCodeIsCheckedIsNotPassedOn() {
        server();
        ActivityController<WiRegeistUserTelActivity> controller = Robolectric.buildActivity(
                WiRegeistUserTelActivity.class, new Intent().putExtra("usertype", 2)).setup();
        WiRegeistUserTelActivity tel = controller.get();
        String phone = freshPhone();
        type(tel, R.id.et_username_register, phone);
        type(tel, R.id.et_verifycode_register, requestCode(tel, R.id.tv_verify_code_register, phone));
        // The next button is clicked with performClick, and the phone field is edited right after,
        // before the reply is awaited.
        tel.findViewById(R.id.btn_next__register_pwd).performClick();
        // edited before the reply arrives
        type(tel, R.id.et_username_register, freshPhone());
        Intent next = awaitStarted(tel, WiRegeistUserPassWordActivity.class);
        // The password screen gets the phone whose code was checked, not the text edited
        // afterwards.
        assertEquals(phone, next.getStringExtra("telphone"));
        controller.destroy();
    }

    @Test
    public void unitFindsItsCompanyAndRegistersWithLegalPersonAgentAndPhone() {
        WiRegeistUserIdCardActivity search = open(WiRegeistUserIdCardActivity.class,
                chooseRegisterType(R.id.lyt_unit_regiest));
        // The legal person's name is the search key; the company-name field is left empty.
        type(search, R.id.et_name_register_idcard, "陈建国");
        click(search, R.id.btn_next__register_pwd);
        RegisterDwListActivity list = open(RegisterDwListActivity.class, awaitStarted(search, RegisterDwListActivity.class));
        ListView rows = list.findViewById(R.id.activity_register_dw_list_lv);
        // Two companies match, and row 1 is chosen; performItemClick with a null view passes
        // position 1 and id 1 to the listener.
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 1);

        // follow opens the screen the list started, which already shows the chosen company's name
        // and legal person ID.
        WiRegeistUserIdCardActivity legal = follow(list, WiRegeistUserIdCardActivity.class);
        assertEquals("武汉光谷电子有限公司", text(legal, R.id.et_register_company_name));
        assertEquals("420111197501014561", text(legal, R.id.et_idcard_register_idcard));
        click(legal, R.id.btn_next__register_pwd);

        RegisterJbrMessgeActivity agent = follow(legal, RegisterJbrMessgeActivity.class);
        type(agent, R.id.activity_register_jbr_messge_sfz_et, "420102199202021115");
        type(agent, R.id.activity_register_jbr_messge_name_et, "孙丽");
        click(agent, R.id.activity_register_jbr_messge_next_tv);
        // Once the agent's ID and name are filled, the screen toasts this message and starts the
        // phone screen used next.
        assertEquals("信息填写完后，进行下一步的手机号注册", ShadowToast.getTextOfLatestToast());

        String phone = freshPhone();
        WiRegeistUserPassWordActivity pwd = confirmPhone(started(agent, WiRegeistUserTelActivity.class), phone);
        setPassword(pwd, "unit123", "unit123");
        awaitToast("帐号注册成功");
        started(pwd, WiLoginActivity.class);
        JSONObject unit = server().store.userByName(phone, 1);
        // The unit account stores the chosen row's company code and the agent's name from the
        // agent screen.
        assertEquals("91420111MA4K000044", unit.getString("companyCode"));
        assertEquals("孙丽", unit.getString("jbrxm"));
        assertEquals("unit123", unit.getString("passWord"));
    }

    @Test
    public void companySearchWithoutMatchToastsAndLegalPersonNeedsAValidId() {
        server();
        WiRegeistUserIdCardActivity search = open(WiRegeistUserIdCardActivity.class,
                new Intent().putExtra("usertype", 1));
        type(search, R.id.et_register_company_name, "不存在的公司");
        click(search, R.id.btn_next__register_pwd);
        awaitToast("未查询到相关单位信息");

        WiRegeistUserIdCardActivity legal = open(WiRegeistUserIdCardActivity.class, new Intent()
                .putExtra("danweiflag", new com.priteria.communitycollection.result.GsdwModel()));
        // This ID differs from the legal person ID shown earlier only in its last character. The
        // screen rejects it locally and starts nothing.
        type(legal, R.id.et_idcard_register_idcard, "420111197501014562");
        click(legal, R.id.btn_next__register_pwd);
        assertEquals("身份证输入有误！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(legal).getNextStartedActivity());
    }
}
