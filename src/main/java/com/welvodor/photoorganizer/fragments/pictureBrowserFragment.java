/*
 * Pages through a folder's photos in a ViewPager, one ImageView per page, starting on the photo
 * that was tapped in the grid. newInstance stores the photo list, the start index and a context in
 * fields. onCreateView and the inner adapter then read those fields, so newInstance must run
 * before the fragment is shown. Each page loads its photo with Glide from the URI that
 * PO_Utilities.getMyUri builds from the photo's stored path.
 */
package com.welvodor.photoorganizer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welvodor.photoorganizer.PO_Utilities;
import com.welvodor.photoorganizer.R;
import com.welvodor.photoorganizer.utils.pictureFacer;

import java.util.ArrayList;

/**
 * Shows the tapped photo of a folder's grid full size; the user pages through the folder from there.
 */
public class pictureBrowserFragment extends Fragment {

    /**
     * The adapter reads this list on every getCount and instantiateItem, so it is shared with the
     * caller's list rather than copied here.
     */
    private ArrayList<pictureFacer> allImages = new ArrayList<>();
    private int position;
    /**
     * The context handed to newInstance, not the fragment's own, is the one used to create every
     * page view and every Glide request.
     */
    private Context animeContx;

    public static pictureBrowserFragment newInstance(ArrayList<pictureFacer> allImages, int imagePosition, Context anim) {
        pictureBrowserFragment fragment = new pictureBrowserFragment();
        fragment.allImages = allImages;
        fragment.position = imagePosition;
        fragment.animeContx = anim;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager imagePager = (ViewPager) inflater.inflate(R.layout.picture_browser, container, false);
        imagePager.setAdapter(new ImagesPagerAdapter());
        // This runs after setAdapter because the pager needs its items before it can move to one.
        // For example, position 1 of two photos opens on the second photo.
        imagePager.setCurrentItem(position);
        return imagePager;
    }

    private class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return allImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup containerCollection, int position) {
            // This position parameter is the page index and hides the fragment's start-position
            // field.
            ImageView image = new ImageView(animeContx);
            // The grid's shared element carries the same name.
            ViewCompat.setTransitionName(image, position + "picture");
            Glide.with(animeContx).load(PO_Utilities.getMyUri(allImages.get(position).getPicturePath())).into(image);
            // The adapter adds the view to the pager itself and returns it as the page's key, so
            // destroyItem and isViewFromObject work on the view directly.
            containerCollection.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup containerCollection, int position, @NonNull Object view) {
            containerCollection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page matches its key only by identity, which holds because instantiateItem returns
            // the view it added.
            return view == object;
        }
    }
}
