/*
 * Insets every grid cell by the same 4 dp on all four sides. The dp value is turned into pixels
 * once, in the constructor.
 */
package com.welvodor.photoorganizer.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same margin around every cell of a grid.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        // Density turns 4 dp into pixels, so at density 2.75 the margin is round(11.0) = 11 px.
        // Because each of two neighbouring cells adds its own margin, the gap between them is 8
        // dp.
        margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
