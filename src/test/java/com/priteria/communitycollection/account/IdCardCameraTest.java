/*
 * Drives the ID-card screens under Robolectric and checks what each camera screen hands back. One
 * test reads a card from the card-authentication form and checks both the camera's JSON result and
 * the form fields it fills. Another shows that a failed read leaves the camera open. The hand-held
 * photo test follows a started-for-result request into the camera and feeds the camera's result
 * back by hand with receiveResult. The last test opens the recognition screen twice from the same
 * captured intent, once for each value given to cardInCamera.
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.AutoCameraActivity;
import com.priteria.communitycollection.ui.CardAuthenticationActivity;
import com.priteria.communitycollection.ui.HandIdentityCardCameraActiviy;
import com.priteria.communitycollection.ui.HoldCardAuthenticationActivity;
import com.priteria.communitycollection.ui.QrcCameraActivity;
import com.priteria.communitycollection.ui.QrcRecognizeActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Reading the ID card (camera + OCR), the hand-held card photo, the Yunmai capture pair. */
public class IdCardCameraTest extends AccountTest {

    @Test
    public void readCardReturnsTheCardFieldsThatFillTheForm() throws Exception {
        logIn("13800000002");
        CardAuthenticationActivity card = open(CardAuthenticationActivity.class);
        // readCard is given the form and its read button, and returns the camera once it has
        // produced a result. The checks below therefore read both the camera's result and the form
        // it filled.
        AutoCameraActivity camera = readCard(card, R.id.read_card_authentication);

        // The camera reports success with result code 200, not Activity.RESULT_OK, so a check
        // against RESULT_OK would fail.
        assertEquals(200, shadowOf(camera).getResultCode());
        // The "idcardinfo" extra is a JSON string whose fields are objects holding a "value" key,
        // as the Folk lookup shows.
        JSONObject info = new JSONObject(shadowOf(camera).getResultIntent().getStringExtra("idcardinfo"));
        assertEquals("回族", info.getJSONObject("Folk").getString("value"));
        assertEquals(CARD_NUM, text(card, R.id.card_authentication_et_id));
        assertEquals(CARD_NAME, text(card, R.id.card_authentication_et_name));
        assertEquals("女", text(card, R.id.tv_sex_card_authentication));
        assertEquals("1995年11月11日", text(card, R.id.card_authentication_tv_birt));
    }

    @Test
    public void unreadableCardToastsTheEngineStatusAndTheCameraStays() throws Exception {
        // The argument "7" selects the read outcome for this test: the shutter click yields the
        // engine-status toast instead of a result.
        cardInCamera("7");
        AutoCameraActivity camera = open(AutoCameraActivity.class);
        click(camera, R.id.auto_camera_shutter);
        awaitToast("引擎已过期！！");
        // On failure the camera neither finishes nor leaves the shutter disabled, so the user can
        // retry.
        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.auto_camera_shutter).isEnabled());
    }

    @Test
    public void handHeldCardPhotoIsTakenSavedAndShown() {
        HoldCardAuthenticationActivity hold = open(HoldCardAuthenticationActivity.class);
        click(hold, R.id.hold_card_authentication_tv_title_img);
        ShadowActivity.IntentForResult request = shadowOf(hold).getNextStartedActivityForResult();
        // The hand-held screen starts its camera with request code 4. receiveResult below passes
        // the same intent back so the screen can match the reply.
        assertEquals(4, request.requestCode);

        HandIdentityCardCameraActiviy camera = open(HandIdentityCardCameraActiviy.class, request.intent);
        click(camera, R.id.img_takephoto_handidcard);
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        String path = result.getStringExtra("authcameraimgpath");
        // A non-empty file at the returned path shows the photo was written before the camera
        // finished.
        assertTrue(new File(path).length() > 0);

        shadowOf(hold).receiveResult(request.intent, Activity.RESULT_OK, result);
        ImageView photo = hold.findViewById(R.id.hold_card_authentication_tv_title_img);
        // The shown bitmap is compared by the path it was decoded from, which ties the picture on
        // screen to the saved file.
        assertEquals(path, shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getCreatedFromPath());
        click(hold, R.id.hold_card_authentication_btn_sumbit);
        // Submit only toasts here; no request or screen change is checked.
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void capturedCardGoesToRecognitionWhichRejectsAPhotocopyAndHandsBackACard() throws Exception {
        cardInCamera("10");
        QrcCameraActivity camera = open(QrcCameraActivity.class);
        click(camera, R.id.camera_shutter_a);
        assertTrue(camera.isFinishing());
        Intent next = started(camera, QrcRecognizeActivity.class);
        assertTrue(next.getByteArrayExtra("idcardA").length > 0);
        // FLAG_ACTIVITY_FORWARD_RESULT sends the recognition screen's result to whoever started
        // the camera, since the camera itself has already finished.
        assertTrue("the camera's caller gets the result", (next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        QrcRecognizeActivity recognize = open(QrcRecognizeActivity.class, next);
        // Recognition answers off the main thread, so the test waits up to 10 seconds for the
        // screen to finish.
        awaitMain(recognize::isFinishing, 10_000);
        assertEquals("请勿使用复印件", ShadowToast.getTextOfLatestToast());
        // A photocopy is refused with result code 104 as well as the toast.
        assertEquals(104, shadowOf(recognize).getResultCode());

        cardInCamera("1");
        // The same intent, with the same captured bytes, is reused. Only the value given to
        // cardInCamera changes, so the different outcome comes from that setting.
        QrcRecognizeActivity read = open(QrcRecognizeActivity.class, next);
        awaitMain(read::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        assertTrue(shadowOf(read).getResultIntent().getStringExtra("idcard").contains(CARD_NUM));
    }
}
