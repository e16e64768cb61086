/*
 * Drives the household-certificate, query-page, name-count and house-register screens through the
 * shared steps: log in to an area, open a screen, trigger a menu entry or list row, then open
 * whichever activity it started with `next`. The certificate test waits for each reply and its
 * popup, then reads the certificate's text back out of the QR code in the reply's base64 image.
 * The other tests check the page URL built from the user's ID number, the tip text of the name
 * query, and where each register row leads.
 */
package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.menus.MenuOnclick;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.result.HjModel;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.FwxcListActivity;
import com.priteria.communitycollection.ui.FwxlpcActivity;
import com.priteria.communitycollection.ui.HjzmdyActivity;
import com.priteria.communitycollection.ui.HomonymQueryActivity;
import com.priteria.communitycollection.ui.HomonymQueryH5Activity;
import com.priteria.communitycollection.ui.TUserCompanyH5Activity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Household certificates, the query pages, the name count and the house register screen. */
public class CertificateQueryTest extends HousingSteps {

    /**
     * Calls the menu's click handler directly with the activity's decor view and a `MenuModes`
     * over the shared `MemoryCache`, so no menu has to be shown; the screen it starts is then
     * taken with `next`.
     */
    private static void tapMenu(Activity from, String title) {
        MenuOnclick.onClickSwithList(title, from.getWindow().getDecorView(), MenuModes.newInstance(from, MemoryCache.getInstance()));
    }

    /** The certificate's lines, read back from the QR code the image holds. */
    private static String certificateText(String base64) throws Exception {
        // The MIME decoder skips characters outside the base64 alphabet, such as line breaks.
        // `ImageIO.read` returns null for an unknown format, which fails the next line.
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        // With scansize equal to the width, the array is filled row by row with packed ARGB ints,
        // the layout `RGBLuminanceSource` expects.
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        // `decode` throws when no QR code is found, so an image without one fails the test rather
        // than yielding empty text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText();
    }

    @Test
    public void certificatesOfThreeKindsShowAsImagesToShare() throws Exception {
        logInToArea("13800000001", 0);
        FwxlpcActivity from = open(FwxlpcActivity.class, new Intent());
        tapMenu(from, "户籍打印证明");
        HjzmdyActivity certificates = next(from, HjzmdyActivity.class);
        ListView kinds = certificates.findViewById(R.id.hjzmdy_activity_lv);
        // Collects the replies of that message id, so the loop can wait for them by count and read
        // reply i for list position i.
        List<WiMessage> replies = listen(268443701);
        String[] titles = {"亲属关系证明", "变更证明", "注销户口证明"};
        for (int i = 0; i < 3; i++) {
            // `n` is a final copy of the expected reply count for the lambda, since `i` changes.
            int n = i + 1;
            kinds.performItemClick(null, i, i);
            awaitMain(() -> replies.size() == n && popupWindow() != null && popupWindow().isShowing(), 10_000);
            // The reply's certificate field holds the base64 image that is decoded here.
            String text = certificateText(((HjModel) replies.get(i)).getHjzm().getZm_PDF());
            // The decoded text goes into the message, so a failure shows the lines actually read.
            assertTrue(text, text.startsWith(titles[i] + "\n姓名：张三\n公民身份号码：420102199001011236\n") && text.contains("查询用途：用途"));
            ImageView shown = popup().findViewById(R.id.img_showdy);
            assertEquals(600, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
            // The first two popups are closed before the next tap. The third stays open, because
            // its button starts the share below.
            if (i < 2) {
                popupWindow().dismiss();
            }
        }
        popup().findViewById(R.id.btn_update_version_later).performClick();
        Intent share = shadowOf(certificates).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent must name that package's component, not just the action and type.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals("image/*", share.getType());
    }

    @Test
    public void queryPagesOpenWithTheUsersIdNumberOnlyAfterRealName() {
        logInToArea("13800000001", 0);
        FwxlpcActivity from = open(FwxlpcActivity.class, new Intent());
        String[][] pages = {{"同名查询", "bmfw_tmcx"}, {"居住证办理进度", "bmfw_jzzbl"},
                {"身份证办理进度", "bmfw_sfzbl"}, {"夫妻投靠落户办理进度", "bmfw_fqtk"}};
        for (String[] page : pages) {
            tapMenu(from, page[0]);
            HomonymQueryH5Activity h5 = next(from, HomonymQueryH5Activity.class);
            // Each page URL ends with the logged-in user's ID number as `sfzh`.
            assertEquals("http://service.example/fwpt/fwpt/AppMp/" + page[1] + ".jsp?openId=APP&sfzh=420102199001011236",
                    loadedUrl(h5));
        }
        // A second account on the same screen is expected to land on the authentication screen
        // with the real-name toast instead of a page.
        logInToArea("13800000002", 0);
        tapMenu(from, "同名查询");
        next(from, AuthenticationActivity.class);
        awaitToast("请先进行实名登记");
    }

    @Test
    public void nameQueryCountsPeopleOfTheName() {
        logInToArea("13800000001", 0);
        HomonymQueryActivity query = open(HomonymQueryActivity.class, new Intent());
        TextView tip = query.findViewById(R.id.tv_tip_homonym_query);
        // A tap with the name field empty is expected to end in the failure tip.
        click(query, R.id.tv_query_homonym_query);
        awaitMain(() -> "同名查询失败,请稍后重试".equals(tip.getText().toString()), 10_000);
        ((EditText) query.findViewById(R.id.et_name_homonym_query)).setText("张三");
        click(query, R.id.tv_query_homonym_query);
        // With a name entered, the tip reports the count the server holds for it, 2 here.
        awaitMain(() -> "与“张三”同名的有2人".equals(tip.getText().toString()), 10_000);
    }

    @Test
    public void houseRegisterOpensTheAddressPageOrThePatrolList() {
        logInToArea("13800000004", 0);
        FwxlpcActivity register = open(FwxlpcActivity.class, new Intent());
        ListView items = register.findViewById(R.id.fwpc_activity_lv);
        items.performItemClick(null, 0, 0);
        // Row 0 opens the H5 screen with `saomiao` set to 2. Row 1 opens the patrol list.
        assertEquals(2, next(register, TUserCompanyH5Activity.class).getIntent().getIntExtra("saomiao", 0));
        items.performItemClick(null, 1, 1);
        next(register, FwxcListActivity.class);
    }
}
