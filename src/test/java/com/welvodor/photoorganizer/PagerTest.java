/*
 * Renders real JPEG files with native graphics, so that list thumbnails, the full-screen pager and
 * the folder grid can be checked by pixel. One photo is phone photo 5, whose file is written as
 * 5.jpg in the cache directory and reached by content URI. The other is a bare file name among the
 * kept pictures. The same two items pass from PO_ListItemActivity through the row menu to
 * FullScreenImageActivity, and the grid is opened separately through ImageDisplay.
 */
package com.welvodor.photoorganizer;

import static com.welvodor.photoorganizer.TestSupport.addItem;
import static com.welvodor.photoorganizer.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Real photo files: one on the phone (media store), one kept by the app (my_images, as an import keeps it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerTest {

    /** The view shows the red test photo, not the grey "No Image" or nothing. */
    private static boolean showsPhoto(ImageView view) {
        // A missing drawable, or one that is not a bitmap, counts as not showing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        // One sample is enough: a red channel above 200 with green below 60 rules out any grey,
        // whose channels are equal.
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5);
        return Color.red(pixel) > 200 && Color.green(pixel) < 60;
    }

    @Test
    public void photoListPagerAndFolderGridShowRealPhotoFiles() throws Exception {
        TestSupport.phonePhotos().add(5, "lake.jpg", "Camera");
        TestSupport.jpeg(new File(TestSupport.app().getCacheDir(), "5.jpg"));
        TestSupport.jpeg(TestSupport.pictureFile("100000001.jpg"));
        addItem(1, "Lake", "blue", "content://media/external/images/media/5", "");
        addItem(1, "Hill", "green", "100000001.jpg", "");

        PO_ListItemActivity list = PhotoListTest.open().get();
        RecyclerView rows = PhotoListTest.list(list);
        // Thumbnails may appear after setup returns, so waitUntil polls until both rows show the
        // photo.
        TestSupport.waitUntil(() -> showsPhoto(row(rows, 0).findViewById(R.id.iv_ThumbPhoto))
                && showsPhoto(row(rows, 1).findViewById(R.id.iv_ThumbPhoto)));

        PhotoListTest.menu(list, 1, 0);
        // The intent launched from row 1's menu is replayed to build the viewer, which holds both
        // items and opens at index 1.
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, TestSupport.next(list)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager is measured and laid out by hand at 1080x1920 so that its pages exist as child
        // views. Pages 0 and 1 then show Hill and Lake, newest item first.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        TestSupport.waitUntil(() -> showsPhoto(pager.getChildAt(0).findViewById(R.id.image)) && showsPhoto(pager.getChildAt(1).findViewById(R.id.image)));
        assertEquals("Hill Lake", TestSupport.text(pager.getChildAt(0), R.id.tv_title) + " " + TestSupport.text(pager.getChildAt(1), R.id.tv_title));

        // The grid reads the static status, so it is set before the activity is built.
        MyAudio.strStatus = "ViewPhotos";
        Intent intent = new Intent(TestSupport.app(), ImageDisplay.class).putExtra("folderName", "Camera")
                .putExtra("photoIDs", new ArrayList<>(Arrays.asList("content://media/external/images/media/5")));
        ImageDisplay grid = Robolectric.buildActivity(ImageDisplay.class, intent).setup().get();
        assertTrue(showsPhoto(row((RecyclerView) grid.findViewById(R.id.recycler), 0).findViewById(R.id.picture)));
    }
}
