/*
 * Tests the approved-aircraft screen and the update screen it opens, against records held by the
 * test server's routes. registered adds a record with an aircraft number and a status, and the
 * tests read that same record object after each request. The update test picks a brand and model
 * through pickRow, which runs the picker screen and feeds its result back. It then takes a photo,
 * which is uploaded and removed from local storage. A record removed from the routes before
 * log-off makes the server answer with a failure.
 */
package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.AerocraftBrandActivity;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftUpdateActivity;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Approved aircraft: QR code of its number, update (multipart 8211), log-off (8200). */
public class AircraftApprovedTest extends AircraftScreens {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsItsNumberAsQrCode() throws Exception {
        registered("FXQ-Q7", "1");
        AerocraftSuccessAuditedActivity approved = openApproved();
        // The size is shown in this format here and in a different one on the update screen.
        assertEquals("长:35cm 宽35cm 高20cm", text(approved, R.id.tv_aricraft_regist_size));
        Bitmap qr = ((BitmapDrawable) ((ImageView) approved.findViewById(R.id.img_aricraft_regist_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's ARGB pixels are turned into a binarized ZXing image so QRCodeReader can
        // read the text back.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("FXQ-Q7", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void updateSendsNewModelPhotoAndRemarkForReviewAgain() throws Exception {
        JSONObject r = registered("FXQ-U1", "1");
        // The stored photo URL is the test server's port plus the path putFile returns, so the
        // update screen can download it.
        r.put("fxqsczp", "http://127.0.0.1:" + server().port() + server().putFile("aircraft_FXQ-U1.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        AerocraftSuccessAuditedActivity approved = openApproved();
        click(approved, R.id.tv_dclarat_success_audited_update);
        AerocraftUpdateActivity update = follow(approved, AerocraftUpdateActivity.class);
        assertEquals("长35厘米,宽35厘米,高20厘米", text(update, R.id.tv_aerocraft_update_size));
        ImageView photo = update.findViewById(R.id.img_aerocraft_update_zp);
        // The photo loads asynchronously; the wait ends once the ImageView holds a bitmap.
        awaitMain(() -> photo.getDrawable() instanceof BitmapDrawable, 10_000);

        click(update, R.id.rl_aerocraft_update_version);
        // The model picker refuses to open until a brand is chosen.
        assertEquals("请先选择飞行器品牌", ShadowToast.getTextOfLatestToast());
        click(update, R.id.rl_aerocraft_update_brand);
        // Picks row 0 of 3 brands; the model pick below takes row 1 of 2 models for that brand.
        pickRow(update, 0, 3);
        assertEquals("大疆", text(update, R.id.tv_aerocraft_update_brand));
        click(update, R.id.rl_aerocraft_update_version);
        pickRow(update, 1, 2);
        assertEquals("27分钟", text(update, R.id.tv_aerocraft_update_time));
        click(update, R.id.rl_aerocraft_update_img);
        takePicture(update);
        // The taken file's name joins the user's phone, "handheld_aircraft" and the aircraft
        // number.
        File taken = new File(WiCacheTools.getAppAerocraftPath() + "13800000001_handheld_aircraft_FXQ-U1.jpg");
        byte[] shot = Files.readAllBytes(taken.toPath());
        type(update, R.id.et_aerocraft_update_bz, "换机");
        click(update, R.id.btn_aerocraft_update_next);
        awaitSnackbar(update, "飞行器信息修改成功");
        follow(update, AerocraftMainActivity.class);

        // After the update, the model, flight value, size and remark have changed, and zczt is
        // back to "0", so the record awaits review again.
        assertEquals("御Mavic Pro/7000/20,8,8/换机/0", r.getString("xh") + "/" + r.getString("xhlc") + "/"
                + r.getString("fSize") + "/" + r.getString("bz") + "/" + r.getString("zczt"));
        String url = r.getString("fxqsczp");
        // The file name after the last slash of the new URL locates the uploaded bytes, which must
        // equal the taken photo.
        assertArrayEquals(shot, server().getFile(url.substring(url.lastIndexOf('/') + 1)));
        // The local photo file is gone after the upload.
        assertFalse(taken.exists());
    }

    @Test
    public void updateAfterACancelledPhotoKeepsTheOldOne() {
        JSONObject r = registered("FXQ-U2", "1");
        r.put("fxqsczp", "http://127.0.0.1:" + server().port() + server().putFile("aircraft_FXQ-U2.jpg", new byte[]{1}));
        AerocraftSuccessAuditedActivity approved = openApproved();
        click(approved, R.id.tv_dclarat_success_audited_update);
        AerocraftUpdateActivity update = follow(approved, AerocraftUpdateActivity.class);
        click(update, R.id.img_aerocraft_update_zp);
        // A cancelled capture comes back as RESULT_CANCELED with no data.
        shadowOf(update).receiveResult(startedForResult(update, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        type(update, R.id.et_aerocraft_update_bz, "只改备注");
        click(update, R.id.btn_aerocraft_update_next);
        awaitSnackbar(update, "飞行器信息修改成功");
        // The photo URL still ends in the old file name; only the remark changed.
        assertEquals("只改备注/aircraft_FXQ-U2.jpg", r.getString("bz") + "/" + r.getString("fxqsczp").replaceAll(".*/", ""));
    }

    @Test
    public void logOffOfAnAircraftNoLongerRegisteredFails() {
        JSONObject r = registered("FXQ-L2", "1");
        AerocraftSuccessAuditedActivity approved = openApproved();
        // Removing the record after the screen has loaded makes the log-off request find nothing.
        routes.registrations.remove(r);
        click(approved, R.id.btn_dclarat_success_cancellation);
        awaitSnackbar(approved, "未找到该飞行器,飞行器注销失败");
    }

    @Test
    public void photoTapOnAnUpdateWithoutARecordOnlyToasts() {
        AerocraftSuccessAuditedActivity approved = Robolectric.buildActivity(AerocraftSuccessAuditedActivity.class,
                new Intent().putExtras(new Bundle())).setup().get();
        click(approved, R.id.tv_dclarat_success_audited_update);
        AerocraftUpdateActivity update = follow(approved, AerocraftUpdateActivity.class);
        // Resetting the toasts ensures the toast checked below comes from the photo tap.
        ShadowToast.reset();
        click(update, R.id.img_aerocraft_update_zp);
        assertEquals("数据加载异常", ShadowToast.getTextOfLatestToast());
    }

    /** In the brand/model picker update started, taps row of count rows; the pick comes back. */
    private static void pickRow(Activity update, int row, int count) {
        // startedForResult returns the intent the update screen started for the picker, so the
        // reply can be matched to it.
        Intent started = startedForResult(update, AerocraftBrandActivity.class.getName());
        ActivityController<AerocraftBrandActivity> shown = Robolectric.buildActivity(AerocraftBrandActivity.class, started).setup();
        AerocraftBrandActivity picker = shown.get();
        ListView list = picker.findViewById(R.id.aerocraft_brand_list);
        // The wait needs both the adapter count and the laid-out child views, because the row view
        // passed to performItemClick comes from getChildAt.
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() == count, 10_000);
        list.performItemClick(list.getChildAt(row), row, row);
        assertTrue(picker.isFinishing());
        // The finished picker is taken through pause, stop and destroy before its result is fed
        // back to the update screen.
        shown.pause().stop().destroy();
        shadowOf(update).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
