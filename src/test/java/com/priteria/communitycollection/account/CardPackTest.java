/*
 * Opens card-pack and residence screens directly, since no other screen starts them. The tests
 * check the type-select and data screens' controls, the permit form's card reading, photo picking
 * and QR code, and the choice lists the residence registration form loads. Results of the camera
 * and picker screens are handed back by hand, because Robolectric records started activities but
 * does not run them.
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.CardPackAddTypeSelectActivity;
import com.priteria.communitycollection.ui.CardPackResidencePermitDataActivity;
import com.priteria.communitycollection.ui.CardPackResidencePermitRegistActivity;
import com.priteria.communitycollection.ui.LookImageActivity;
import com.priteria.communitycollection.ui.ResidencePermitRegistActivity;

import java.io.File;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Screens nothing starts: card-pack type select, residence-permit data and add, residence registration (8193). */
public class CardPackTest extends AccountTest {

    @Test
    public void typeSelectKeepsThePermitEntryOffAndTheDataScreenGoesBack() {
        CardPackAddTypeSelectActivity select = open(CardPackAddTypeSelectActivity.class);
        // The permit entry is disabled, and each back button finishes its screen.
        assertFalse(select.findViewById(R.id.rl_residence_permit).isEnabled());
        click(select, R.id.img_back_typeselect);
        assertTrue(select.isFinishing());

        CardPackResidencePermitDataActivity data = open(CardPackResidencePermitDataActivity.class);
        click(data, R.id.img_back_permitdata);
        assertTrue(data.isFinishing());
    }

    @Test
    public void permitFormReadsTheCardAndShowsThePickedPhoto() throws Exception {
        CardPackResidencePermitRegistActivity add = open(CardPackResidencePermitRegistActivity.class);
        // readCard sets up a card whose RecogStatus is 1; the form then fills its fields from the
        // card's Name, Num, Folk and Addr.
        readCard(add, R.id.activit_card_permitadd_read_card_rl);
        assertEquals(CARD_NAME, text(add, R.id.activit_card_permitadd_name_et));
        assertEquals(CARD_NUM, text(add, R.id.activit_card_permitadd_card_sfzh_et));
        assertEquals("回族", text(add, R.id.activit_card_permitadd_card_mz_et));
        assertEquals("武汉市武昌区中南路12号", text(add, R.id.activit_card_permitadd_card_hj_address_et));

        // Sets up a gallery holding one photo, so the picker lists exactly one item.
        File photo = TakePhotoTest.galleryWithOnePhoto();
        click(add, R.id.activit_card_permitadd_take_photo_btn);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, pick.intent);
        // Clicking the first item picks that single photo and sets the picker's result, which is
        // then passed back to the form.
        picker.getListView().performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs what the result posted, so the image view holds the photo before it is clicked.
        idle();
        click(add, R.id.activit_card_permitadd_image_iv);
        // The preview screen receives the photo's absolute path under imagePath in the bundle
        // extra.
        assertEquals(photo.getAbsolutePath(),
                started(add, LookImageActivity.class).getBundleExtra("bundle").getString("imagePath"));
        click(add, R.id.activit_card_permitadd_add_btn);
        // The add button only shows a toast; no screen is started.
        assertEquals("添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void permitFormShowsItsQrCode() throws Exception {
        CardPackResidencePermitRegistActivity add = open(CardPackResidencePermitRegistActivity.class);
        // The form sets its QR image when created; the cast fails if the drawable is not a
        // BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.ewm_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The bitmap's ARGB pixels become luminance, HybridBinarizer turns that into black and
        // white, and decode throws, failing the test, if it finds no code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The form encodes the fixed content 123456.
        assertEquals("123456", new MultiFormatReader().decode(image).getText());
    }

    @Test
    public void residenceRegistrationFillsItsChoicesFromTheDictionaries() {
        server();
        ResidencePermitRegistActivity form = open(ResidencePermitRegistActivity.class);
        Spinner nation = form.findViewById(R.id.sp_mz);
        // The adapter is set only once the reply arrives, so the test waits on the main looper for
        // it.
        awaitMain(() -> nation.getAdapter() != null, 10_000);
        assertEquals(9, nation.getAdapter().getCount());
        assertEquals("汉族", nation.getSelectedItem());
        assertEquals("女", ((Spinner) form.findViewById(R.id.sp_xb)).getAdapter().getItem(1));
        assertEquals(4, ((Spinner) form.findViewById(R.id.sp_hyzk)).getAdapter().getCount());
        assertEquals("研究生", ((Spinner) form.findViewById(R.id.sp_whcd)).getSelectedItem());
    }
}
