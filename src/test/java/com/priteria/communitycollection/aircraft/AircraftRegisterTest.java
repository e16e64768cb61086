/*
 * Walks aircraft registration from start to submit: brand list, then model list, details, purchase
 * form and handheld photo. It then checks the stored record and that the uploaded bytes equal the
 * app's local picture file. The custom-brand test fills a form one required field at a time,
 * stores the registration, and approves it with routes.audit. It then logs it off, which removes
 * it. The last test opens the details screen directly with a model whose size has only two parts.
 */
package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.bean.BrandModel;
import com.priteria.communitycollection.ui.AerocraftBeingAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftBrandActivity;
import com.priteria.communitycollection.ui.AerocraftInformationActivity;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftOtherBrandActivity;
import com.priteria.communitycollection.ui.AerocraftOtherInformationActivity;
import com.priteria.communitycollection.ui.AerocraftPhotographActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Register a catalogue model, register a custom brand: brand -> model -> details -> purchase -> photo -> 8198;
 * once approved, the registration is logged off (8200).
 */
public class AircraftRegisterTest extends AircraftScreens {

    @Test
    public void catalogueModelIsRegisteredUnderReviewAndListed() throws Exception {
        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        click(main, R.id.ll_aerocraft_regiest);
        AerocraftBrandActivity brands = follow(main, AerocraftBrandActivity.class);
        // Four brands are listed, and the last is the "other brands" entry that leads to the
        // custom form.
        ListView list = shownRows(brands, 4);
        assertEquals("其他品牌", ((BrandModel) list.getItemAtPosition(3)).getBrandName());
        // A brand with no models only toasts and stays on the list.
        tap(list, 1);
        awaitMain(() -> "该飞行器品牌暂无型号".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Brand 0 replaces the list with its models in the same screen: the title changes and two
        // rows are shown.
        tap(list, 0);
        awaitMain(() -> "型号".equals(text(brands, R.id.aerocraft_brand_title_name)), 10_000);
        tap(shownRows(brands, 2), 0);

        AerocraftInformationActivity details = follow(brands, AerocraftInformationActivity.class);
        // The duration "30" gets an hours suffix, and the size "35,35,20" is shown as length,
        // width and height in centimetres.
        assertEquals("30小时", text(details, R.id.aerocraft_information_tv_time));
        assertEquals("长35cm,宽35cm,高20cm", text(details, R.id.aerocraft_information_tv_size));
        click(details, R.id.aerocraft_information_btn_next);

        AerocraftOtherInformationActivity purchase = follow(details, AerocraftOtherInformationActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A purchase date of tomorrow is accepted by the picker but refused when moving on.
        click(purchase, R.id.aerocraft_other_information_gmsj);
        pick(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH), 0, 0);
        click(purchase, R.id.aerocraft_other_information_btn_next);
        assertEquals("购买时间须小于当前时间", ShadowToast.getTextOfLatestToast());
        click(purchase, R.id.aerocraft_other_information_gmsj);
        // The hour and minute are passed as 0. pick() sets them only if the dialog has a
        // TimePicker.
        pick(2023, 5, 20, 0, 0);
        // The month is printed zero-padded.
        assertEquals("2023年05月20日", text(purchase, R.id.aerocraft_other_information_gmsj_tv));
        // These two option clicks feed fields checked in the stored record below.
        click(purchase, R.id.aerocraft_other_information_esd);
        click(purchase, R.id.aerocraft_other_information_fxsh);
        type(purchase, R.id.aerocraft_other_information_bz_et, "航拍用");
        click(purchase, R.id.aerocraft_other_information_btn_next);

        AerocraftPhotographActivity photo = follow(purchase, AerocraftPhotographActivity.class);
        click(photo, R.id.aerocraft_photograph_btn_sumbit);
        // Submitting without a photo is refused before any upload.
        assertEquals("请拍摄手持身份证照片", ShadowToast.getTextOfLatestToast());
        click(photo, R.id.aerocraft_rl_btn_photo);
        // takePicture() writes a JPEG at the capture intent's output and returns RESULT_OK. The
        // photo label then becomes visible.
        takePicture(photo);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.aerocraft_tv_photo).getVisibility());
        click(photo, R.id.aerocraft_photograph_btn_sumbit);
        awaitMain(() -> "飞行器登记成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        AerocraftMainActivity home = follow(photo, AerocraftMainActivity.class);

        List<JSONObject> stored = routes.registrationsOf(USER);
        assertEquals(1, stored.size());
        JSONObject r = stored.get(0);
        assertEquals("大疆/精灵4/5000/35,35,20", r.getString("pinpai") + "/" + r.getString("xh") + "/"
                + r.getString("xhlc") + "/" + r.getString("fSize"));
        // A new registration is stored with zczt "0", the state that opens the under-review screen
        // further down.
        assertEquals("3/1/航拍用/0", r.getString("gmfs") + "/" + r.getString("syzt") + "/" + r.getString("bz")
                + "/" + r.getString("zczt"));
        // The purchase time is stored as the timestamp of the picked day at 00:00.
        assertEquals(DateUtil.formatTimeStamp(2023, 5, 20, 0, 0), r.getLongValue("gmsj"));
        assertTrue(r.getString("fxqbh").startsWith("FXQ"));
        String url = r.getString("fxqsczp");
        // The bytes compared are those of the app's own PNG, named after the phone number, not the
        // camera's JPEG. The server file is looked up by the last path segment of the returned
        // URL.
        File sent = new File(WiCacheTools.getAppAerocraftPath() + "13800000001_handheld_aircraft_img.png");
        assertArrayEquals(Files.readAllBytes(sent.toPath()), server().getFile(url.substring(url.lastIndexOf('/') + 1)));

        rows(home, R.id.recycle_aricraft_regist, 1).getChildAt(0).performClick();
        follow(home, AerocraftBeingAuditedActivity.class);

        // a second registration: the first brand screen, still open, gets the same reply
        click(home, R.id.ll_aerocraft_regiest);
        shownRows(follow(home, AerocraftBrandActivity.class), 4);
    }

    @Test
    public void customBrandNeedsEveryFieldIsRegisteredAndLoggedOff() throws Exception {
        AerocraftBrandActivity brands = Robolectric.buildActivity(AerocraftBrandActivity.class).setup().get();
        tap(shownRows(brands, 4), 3);
        AerocraftOtherBrandActivity form = follow(brands, AerocraftOtherBrandActivity.class);
        // Each press of next with empty fields names the first missing one. Filling them one at a
        // time in this order therefore checks the order of the checks: brand, model, duration,
        // range, length, width, height.
        int[] fields = {R.id.aerocraft_other_brand, R.id.aerocraft_other_version, R.id.aerocraft_other_xhsj,
                R.id.aerocraft_other_xhlc, R.id.aerocraft_other_long, R.id.aerocraft_other_width, R.id.aerocraft_other_height};
        String[] asks = {"请输入品牌！", "请输入型号！", "请输入续航时间！", "请输入续航里程！", "请输入长！", "请输入宽！", "请输入高！"};
        String[] values = {"自制", "X1", "20", "800", "30", "25", "10"};
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.aerocraft_other_btn_next);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        // The remark is not among the required fields. It is stored as symd.
        type(form, R.id.aerocraft_other_bz_et, "教学");
        click(form, R.id.aerocraft_other_btn_next);

        AerocraftOtherInformationActivity purchase = follow(form, AerocraftOtherInformationActivity.class);
        AerocraftVersionModel model = (AerocraftVersionModel) purchase.getIntent().getSerializableExtra("aircarftinformation");
        // For a custom brand, the brand name also serves as brandId, and the three dimensions are
        // joined with commas into chicun.
        assertEquals("自制/自制/30,25,10", model.getBrandId() + "/" + model.getBrandName() + "/" + model.getChicun());
        // Moving on without a purchase date is allowed here, unlike a date in the future.
        click(purchase, R.id.aerocraft_other_information_btn_next);
        AerocraftPhotographActivity photo = follow(purchase, AerocraftPhotographActivity.class);
        click(photo, R.id.aerocraft_rl_btn_photo);
        takePicture(photo);
        click(photo, R.id.aerocraft_photograph_btn_sumbit);
        awaitMain(() -> "飞行器登记成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);

        JSONObject r = routes.registrationsOf(USER).get(0);
        assertEquals("自制/X1/20/800/30,25,10/教学", r.getString("pinpai") + "/" + r.getString("xh") + "/"
                + r.getString("xhsj") + "/" + r.getString("xhlc") + "/" + r.getString("fSize") + "/" + r.getString("symd"));

        // staff approve it; the list opens it approved and it can be logged off
        routes.audit(r.getString("fxqbh"), "1", null);
        AerocraftMainActivity home = follow(photo, AerocraftMainActivity.class);
        rows(home, R.id.recycle_aricraft_regist, 1).getChildAt(0).performClick();
        AerocraftSuccessAuditedActivity approved = follow(home, AerocraftSuccessAuditedActivity.class);
        click(approved, R.id.btn_dclarat_success_cancellation);
        // The log-off result comes as a snackbar, not a toast. After it, no registration is left
        // for the user.
        awaitSnackbar(approved, "飞行器注销成功");
        assertTrue(routes.registrationsOf(USER).isEmpty());
        follow(approved, AerocraftMainActivity.class);
        awaitMain(() -> "飞行器登记列表暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void modelWithATwoPartSizeOpensItsDetails() {
        AerocraftVersionModel model = new AerocraftVersionModel();
        model.setBrandId("101");
        model.setBrandName("大疆");
        model.setXh("精灵4");
        model.setXhsj("30");
        // A two-part size, with no height, must still show the details screen and let next open
        // the purchase form.
        model.setChicun("35,35");
        AerocraftInformationActivity details = Robolectric.buildActivity(AerocraftInformationActivity.class,
                new Intent().putExtra("aircarftinformation", model)).setup().get();
        assertEquals("30小时", text(details, R.id.aerocraft_information_tv_time));
        click(details, R.id.aerocraft_information_btn_next);
        follow(details, AerocraftOtherInformationActivity.class);
    }

    /** The brand or model list once it shows count rows. */
    private static ListView shownRows(AerocraftBrandActivity a, int count) {
        ListView list = a.findViewById(R.id.aerocraft_brand_list);
        // Both the adapter count and the laid-out children are required, because tap() needs
        // getChildAt(position) to exist.
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() == count
                && list.getChildCount() == count, 10_000);
        return list;
    }

    private static void tap(ListView list, int position) {
        // The position is also passed as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
    }
}
