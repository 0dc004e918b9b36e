/*
 * Tests FullScreenImageActivity, which builds a ViewPager from the static MyAudio.rowItem list and
 * opens it at MyAudio.currentPhoto. Both statics are set before the start, because the activity
 * reads them rather than intent extras.
 */
package com.welvodor.photoorganizer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * Builds an item with only name, description and photo set, the fields this test passes to the
     * pager.
     */
    private DatabaseColumn item(String name, String desc, String photo) {
        DatabaseColumn item = new DatabaseColumn();
        item.setCol_E(name);
        item.setCol_F(desc);
        item.setCol_G(photo);
        return item;
    }

    @Test
    public void pagerShowsTheListsPhotosFromTheChosenOne() {
        MyAudio.rowItem = new ArrayList<>();
        MyAudio.rowItem.add(item("Lake", "blue", "content://media/external/images/media/5"));
        MyAudio.rowItem.add(item("Hill", "green", "100000001.jpg"));
        MyAudio.currentPhoto = 1;
        FullScreenImageActivity activity = TestSupport.start(FullScreenImageActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Measures and lays out the pager by hand at 1080 by 1920 so it creates its page views.
        // With page 1 current and ViewPager's default of one page kept on each side, both pages
        // exist, in list order.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.append(TestSupport.text(pager.getChildAt(i), R.id.tv_title)).append(' ');
        }
        assertEquals("Lake Hill ", titles.toString());
    }
}
