/*
 * Checks the draft kept by the take-photo screen: photos picked through the photo picker, plus a
 * text. The gallery helper writes a real JPEG into a temporary folder and gives that folder's path
 * to the picker through a system property. Leaving the screen with content asks in a dialog
 * whether to keep the draft. Keeping it writes the draft to the "ssp.txt" preferences under
 * TakePhotoActivity.KEY, and the next opening reads it back. Declining clears it.
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.ui.TakePhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Take-photo draft: photos from the picker and a text; leaving asks whether to keep them. */
public class TakePhotoTest extends AccountTest {

    /** A folder of the device's gallery holding one JPEG photo. */
    static File galleryWithOnePhoto() throws Exception {
        File dir = Files.createTempDirectory("gallery").toFile();
        dir.deleteOnExit();
        File photo = new File(dir, "street.jpg");
        photo.deleteOnExit();
        // ImageIO writes a 64 by 48 black JPEG, which is enough for the picker to list and load a
        // picture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The folder path is published under the "stub.photopicker.dir" property for the picker
        // used in these tests.
        System.setProperty("stub.photopicker.dir", dir.getAbsolutePath());
        return photo;
    }

    private static AlertDialog keepDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pickedPhotoAndTextAreKeptOnLeavingAndComeBackNextTime() throws Exception {
        File photo = galleryWithOnePhoto();
        TakePhotoActivity take = open(TakePhotoActivity.class);
        GridView grid = take.findViewById(R.id.activity_sqxxcj_image_mgv);
        // Tapping cell 0 of the grid opens the picker for a result.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(take).getNextStartedActivityForResult();

        PhotoPickerActivity picker = open(PhotoPickerActivity.class, pick.intent);
        picker.getListView().performItemClick(null, 0, 0);
        ((ViewGroup) picker.getListView().getParent()).getChildAt(2).performClick();
        shadowOf(take).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The grid now counts 2 cells: the picked photo plus one more.
        assertEquals(2, grid.getAdapter().getCount());
        type(take, R.id.input_et, "楼道堆放杂物");

        click(take, R.id.toobar_back_btn);
        keepDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(take.isFinishing());
        String draft = (String) new SharedpreferenceUitl("ssp.txt", take).read(TakePhotoActivity.KEY, "");
        // The draft string must contain the photo's absolute path; the string itself serves as the
        // assertion message.
        assertTrue(draft, draft.contains(photo.getAbsolutePath()));

        TakePhotoActivity again = open(TakePhotoActivity.class);
        assertEquals("楼道堆放杂物", text(again, R.id.input_et));
        assertEquals(2, ((GridView) again.findViewById(R.id.activity_sqxxcj_image_mgv)).getAdapter().getCount());
    }

    @Test
    public void draftNotKeptIsClearedAndAnEmptyScreenLeavesWithoutAsking() {
        TakePhotoActivity take = open(TakePhotoActivity.class);
        type(take, R.id.input_et, "草稿");
        // Back with unsaved content shows the dialog instead of finishing.
        take.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(take.isFinishing());
        keepDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(take.isFinishing());

        TakePhotoActivity again = open(TakePhotoActivity.class);
        assertEquals("", text(again, R.id.input_et));
        // Resetting ShadowDialog lets the null check below prove that no dialog was shown for the
        // empty screen.
        ShadowDialog.reset();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
