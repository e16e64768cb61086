/*
 * Exercises the photo grid on TakePhotoActivity. twoPhotos fills the grid through the picker, then
 * the tests feed raw MotionEvents to the grid and read private fields by reflection. The grid ends
 * with a "+" cell, so two photos give three children. Pressing a photo shows the delete view and
 * pressing "+" must not. Upload must shrink the three parallel lists that TakePhotoUitl keeps down
 * to the "+" entry alone.
 */
package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.uitl.TakePhotoUitl;
import com.priteria.communitycollection.ui.TakePhotoActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The photo grid (TakePhotoUitl with MoveGridView) behind the take-photo screens. */
public class PhotoGridTest extends HousingSteps {

    /** The grid with two picked photos and the "+" cell last. */
    private static TakePhotoActivity twoPhotos() throws Exception {
        TakePhotoActivity screen = open(TakePhotoActivity.class, new Intent());
        GridView grid = screen.findViewById(R.id.activity_sqxxcj_image_mgv);
        // With no photos, child 0 is the "+" cell; clicking it starts the picker, whose result
        // answer then supplies.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        answer(screen, Activity.RESULT_OK, picked(jpg("a"), jpg("b")));
        assertEquals(3, grid.getChildCount());
        return screen;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so an inherited field throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void pressingThePlusCellOffersNoDelete() throws Exception {
        TakePhotoActivity screen = twoPhotos();
        GridView grid = screen.findViewById(R.id.activity_sqxxcj_image_mgv);
        View delete = screen.findViewById(R.id.activity_sqxxcj_delet_tv);
        for (int cell = 0; cell < 3; cell++) {
            View item = grid.getChildAt(cell);
            long now = SystemClock.uptimeMillis();
            // A press 5 px inside the cell's top-left corner lands on that cell. Cells 0 and 1 are
            // photos and must show the delete view; cell 2 is "+" and must leave it GONE.
            grid.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getLeft() + 5, item.getTop() + 5, 0));
            assertEquals("cell " + cell, cell < 2 ? View.VISIBLE : View.GONE, delete.getVisibility());
            // Each press is released before the next one, so the grid's pressed state does not
            // carry over between cells.
            grid.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, item.getLeft() + 5, item.getTop() + 5, 0));
        }
    }

    @Test
    public void cancelledPressOnAPhotoStartsNoDrag() throws Exception {
        TakePhotoActivity screen = twoPhotos();
        GridView grid = screen.findViewById(R.id.activity_sqxxcj_image_mgv);
        View item = grid.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        grid.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getLeft() + 5, item.getTop() + 5, 0));
        // ACTION_CANCEL ends the press, and the looper is idled for a second so any delayed
        // long-press work has run. Even so, neither the delete view nor isMove may be set.
        grid.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, item.getLeft() + 5, item.getTop() + 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.findViewById(R.id.activity_sqxxcj_delet_tv).getVisibility());
        assertFalse((Boolean) field(grid, "isMove"));
    }

    @Test
    public void uploadLeavesOnlyThePlusCellInAllThreeLists() throws Exception {
        TakePhotoActivity screen = twoPhotos();
        // Calls onClick directly with the toolbar's next view, which triggers the upload.
        screen.onClick(screen.findViewById(R.id.toobar_next_tv));
        TakePhotoUitl photos = (TakePhotoUitl) field(screen, "takePhotoUitl");
        // The three lists are kept in step, so each must shrink to one entry together.
        for (String list : new String[]{"images", "imagePaths", "base64s"}) {
            assertEquals(list, 1, ((List<?>) field(photos, list)).size());
        }
    }
}
