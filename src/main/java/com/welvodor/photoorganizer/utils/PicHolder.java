package com.welvodor.photoorganizer.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvodor.photoorganizer.R;

/**
 * A cell of the photo grid: the photo and its check mark.
 */
public class PicHolder extends RecyclerView.ViewHolder {
    public ImageView picture;
    public ImageView selected_pic;

    public PicHolder(View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.picture);
        selected_pic = itemView.findViewById(R.id.selected_pic);
    }
}
