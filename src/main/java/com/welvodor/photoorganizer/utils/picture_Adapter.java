/*
 * Shows a grid of photo thumbnails and tracks which photos the user has picked. The constructor
 * seeds a static per-position flag list ("1" or "0") and, when MyAudio.AllSelected is set, the
 * shared selection in ImageDisplay. onBindViewHolder loads a 100 by 100 thumbnail in a way chosen
 * by API level and the global MyAudio.strStatus, then draws the check overlay from the flag list.
 * Taps and long presses keep the flag list, the overlay and the ImageDisplay selection in step,
 * then refresh the count and buttons in the title view. The static statusOfCB switches between
 * viewing, where a tap in the ViewPhotos modes opens the photo through the itemClickListener, and
 * selection mode, entered by a long press, where every tap toggles.
 */
package com.welvodor.photoorganizer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welvodor.photoorganizer.ImageDisplay;
import com.welvodor.photoorganizer.MyAudio;
import com.welvodor.photoorganizer.PO_Utilities;
import com.welvodor.photoorganizer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementation of the {@link androidx.recyclerview.widget.RecyclerView.Adapter} class
 * to show the pictures
 *
 */
public class picture_Adapter extends RecyclerView.Adapter<PicHolder> {

    /**
     * Receives taps in the ViewPhotos modes while not in selection mode; onPicClicked gets the
     * holder, its position and the whole picture list.
     */
    private final itemClickListener picListerner;
    /**
     * One flag per picture, "1" selected or "0" not, indexed by adapter position, so it must stay
     * the same length as pictureList. Being static, each new adapter replaces it for every user of
     * the class.
     */
    public static ArrayList<String> selectedPhotos;
    /**
     * True while viewing; a long press in a ViewPhotos mode sets it false, after which every tap
     * toggles selection. Nothing in this class sets it back to true, and being static it carries
     * over to the next adapter.
     */
    public static boolean statusOfCB = true;
    /**
     * Root view holding the title text, imageButton and iv_share that the click handlers update.
     */
    private View titleCtx;
    private ArrayList<String> photoIDs;
    /**
     * Source of every row; its size is the item count and its order defines the positions used by
     * selectedPhotos.
     */
    private ArrayList<pictureFacer> pictureList;
    private Context pictureContx;

    /**
     * Constructor for the {@link picture_Adapter} class
     *
     * @param photoIDs
     * @param pictureList
     * @param pictureContx
     * @param extraInterface
     * @param ctx
     */
    public picture_Adapter(ArrayList<String> photoIDs, ArrayList<pictureFacer> pictureList, Context pictureContx, itemClickListener extraInterface, View ctx) {
        this.photoIDs = photoIDs;
        this.pictureList = pictureList;
        this.pictureContx = pictureContx;
        picListerner = extraInterface;
        titleCtx = ctx;
        // When everything is preselected the shared selection is rebuilt from scratch, so each
        // picture is both flagged and added by path; e.g. 3 pictures give ["1","1","1"] and 3
        // paths in ImageDisplay. Otherwise every flag starts at "0" and ImageDisplay is left
        // untouched.
        if (MyAudio.AllSelected) {
            selectedPhotos = new ArrayList<String>();
            ImageDisplay.ResetSelectedPhoto();
            for (int i = 0; i < pictureList.size(); i++) {
                selectedPhotos.add("1");
                ImageDisplay.AddSelectedPhotos(pictureList.get(i).getPicturePath());
            }
        } else {
            selectedPhotos = new ArrayList<String>();
            for (int i = 0; i < pictureList.size(); i++) {
                selectedPhotos.add("0");
            }
        }
    }

    /**
     * Called when RecyclerView needs a new {@link PicHolder} of the given type to represent
     * an item. This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type.
     *
     * @return A new PicHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pic_holder_item, viewGroup, false);
        return new PicHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of
     *                 the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull final PicHolder holder, final int position) {
        // The last path segment is used below either as a file name or as a numeric media id,
        // depending on the branch; e.g. a path ending in "/media/42" yields "42".
        pictureFacer p = pictureList.get(position);
        String pathArray[] = p.getPicturePath().split("/");
        // The URI string is also stored as the view's tag, which the click handlers pass to
        // ImageDisplay.
        Uri picUri = PO_Utilities.getMyUri(p.getPicturePath());
        // In the two ViewPhotos modes the loader is chosen by API level and the view also gets a
        // long-press handler; any other mode only loads a thumbnail.
        if (TextUtils.equals(MyAudio.strStatus, "ViewPhotos") || TextUtils.equals(MyAudio.strStatus, "ViewPhotos2")) {
            try {
                // Android 10 and up asks the ContentResolver for a thumbnail of about 100 by 100
                // straight from the URI; this call can throw IOException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Size size = new Size(100, 100);
                    holder.picture.setImageBitmap(pictureContx.getContentResolver()
                            .loadThumbnail(picUri, size, null));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // File-provider URIs carry no media id, so the file is decoded by name from
                    // the app's picture directory and cropped to 100 by 100; other URIs treat the
                    // last segment as a MediaStore image id and fetch its MINI_KIND thumbnail.
                    if (picUri.toString().contains("fileprovider")) {
                        File file = new File(PO_Utilities.getPicturePath(pictureContx) + "/" + pathArray[pathArray.length - 1]);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        holder.picture.setImageBitmap(ThumbnailUtils.extractThumbnail(bitmap, 100, 100));
                    } else {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        holder.picture.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(pictureContx.getContentResolver(),
                                Long.parseLong(pathArray[pathArray.length - 1]), MediaStore.Images.Thumbnails.MINI_KIND, null));
                    }
                } else {
                    // Below Lollipop, names containing "JPEG" are decoded from the app's picture
                    // directory and the cropped bitmap is handed to Glide; anything else is loaded
                    // by URI at 100 by 100.
                    if (pathArray[pathArray.length - 1].contains("JPEG")) {
                        File file = new File(PO_Utilities.getPicturePath(pictureContx) + "/" + pathArray[pathArray.length - 1]);
                        Glide.with(pictureContx).load(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()), 100, 100)).apply(new RequestOptions().centerCrop()).addListener(
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning true tells Glide the failure is handled, so
                                        // the no_image bitmap set here is what the view shows.
                                        holder.picture.setImageBitmap(BitmapFactory.decodeResource(pictureContx.getResources(), R.drawable.no_image));
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide put the loaded drawable into
                                        // holder.picture as usual.
                                        return false;
                                    }
                                }).
                                into(holder.picture);
                    } else {
                        Glide.with(pictureContx).load(picUri).override(100, 100).apply(new RequestOptions().centerCrop()).addListener(
                                new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Same failure handling as the JPEG branch.
                                        holder.picture.setImageBitmap(BitmapFactory.decodeResource(pictureContx.getResources(), R.drawable.no_image));
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).
                                into(holder.picture);
                    }
                }
            } catch (IOException e) {
                // A failed thumbnail load is logged and shows the no_image placeholder, not the
                // recycled holder's last photo.
                e.printStackTrace();
                holder.picture.setImageBitmap(BitmapFactory.decodeResource(pictureContx.getResources(), R.drawable.no_image));
            }
            // Set only in the ViewPhotos modes; there a long press is the way into selection mode.
            holder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (statusOfCB) {
                        // A long press starts a new selection. The shared set and every photo's
                        // flag and overlay are cleared before this photo is toggled, so afterwards
                        // it holds this photo alone.
                        ImageDisplay.ResetSelectedPhoto();
                        Collections.fill(selectedPhotos, "0");
                        holder.selected_pic.setVisibility(View.INVISIBLE);
                        // Rebinding the visible rows makes their overlays follow the cleared
                        // flags.
                        notifyDataSetChanged();
                        // The overlay was just hidden, so this test takes the else branch and
                        // selects the pressed photo.
                        if (holder.selected_pic.getVisibility() == View.VISIBLE) {
                            holder.selected_pic.setVisibility(View.INVISIBLE);
                            ImageDisplay.RemoveSelectedPhotos(v.getTag(R.id.image).toString());
                            selectedPhotos.set(position, "0");
                        } else {
                            ImageDisplay.AddSelectedPhotos(v.getTag(R.id.image).toString());
                            holder.selected_pic.setVisibility(View.VISIBLE);
                            selectedPhotos.set(position, "1");
                        }
                        ((TextView) titleCtx.findViewById(R.id.title)).setText("Selected Photos (" + ImageDisplay.GetSelectedPhotoCount() + ")");
                        ((ImageView) titleCtx.findViewById(R.id.imageButton)).setVisibility(View.VISIBLE);
                        ((ImageView) titleCtx.findViewById(R.id.iv_share)).setVisibility(View.GONE);
                        // Returning true consumes the long press; from here on taps toggle
                        // selection.
                        statusOfCB = false;
                        return true;
                    } else {
                        // In selection mode the long press is left unconsumed, so the view can
                        // still handle the press as an ordinary click when the finger lifts.
                        return false;
                    }
                }
            });
        } else {
            // Outside the ViewPhotos modes, before Android 10 the last path segment is always read
            // as a MediaStore image id.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Size size = new Size(100, 100);
                    holder.picture.setImageBitmap(pictureContx.getContentResolver()
                            .loadThumbnail(picUri, size, null));
                } else {
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    holder.picture.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(pictureContx.getContentResolver(),
                            Long.parseLong(pathArray[pathArray.length - 1]), MediaStore.Images.Thumbnails.MINI_KIND, null));
                }
            } catch (IOException e) {
                e.printStackTrace();
                holder.picture.setImageBitmap(BitmapFactory.decodeResource(pictureContx.getResources(), R.drawable.no_image));
            }
        }

        // The overlay is reset from the flag on every bind because holders are recycled and may
        // still show another row's state.
        if (TextUtils.equals(selectedPhotos.get(position), "0")) {
            holder.selected_pic.setVisibility(View.INVISIBLE);
        } else {
            holder.selected_pic.setVisibility(View.VISIBLE);
        }
        // The name is unique per position, e.g. "3_image", so a shared-element transition can
        // match this thumbnail.
        ViewCompat.setTransitionName(holder.picture, String.valueOf(position) + "_image");
        // Handlers read the URI from this tag, so the same string is used to add and remove a
        // photo in ImageDisplay.
        holder.picture.setTag(R.id.image, picUri.toString());
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three paths: viewing in a ViewPhotos mode opens the photo and makes it the only
                // selection; viewing in another mode toggles selection; selection mode toggles as
                // well.
                if (statusOfCB) {
                    if (TextUtils.equals(MyAudio.strStatus, "ViewPhotos") || TextUtils.equals(MyAudio.strStatus, "ViewPhotos2")) {
                        picListerner.onPicClicked(holder, position, pictureList);
                        ((ImageView) titleCtx.findViewById(R.id.iv_share)).setVisibility(View.VISIBLE);
                        // Reset before add leaves exactly this photo in the shared selection, the
                        // one the share button was just made visible for.
                        ImageDisplay.ResetSelectedPhoto();
                        ImageDisplay.AddSelectedPhotos(v.getTag(R.id.image).toString());
                    } else {
                        // A toggle keeps overlay, flag and ImageDisplay in step; e.g. tapping a
                        // selected photo hides its overlay, removes its URI and stores "0" at its
                        // position.
                        if (holder.selected_pic.getVisibility() == View.VISIBLE) {
                            holder.selected_pic.setVisibility(View.INVISIBLE);
                            ImageDisplay.RemoveSelectedPhotos(v.getTag(R.id.image).toString());
                            selectedPhotos.set(position, "0");
                        } else {
                            ImageDisplay.AddSelectedPhotos(v.getTag(R.id.image).toString());
                            holder.selected_pic.setVisibility(View.VISIBLE);
                            selectedPhotos.set(position, "1");
                        }
                        ((TextView) titleCtx.findViewById(R.id.title)).setText("Selected Photos (" + ImageDisplay.GetSelectedPhotoCount() + ")");
                        ((TextView) titleCtx.findViewById(R.id.title)).setText("Selected Photos (" + ImageDisplay.GetSelectedPhotoCount() + ")");
                        // imageButton is shown only while at least one photo is selected.
                        if (ImageDisplay.GetSelectedPhotoCount() == 0) {
                            ((ImageView) titleCtx.findViewById(R.id.imageButton)).setVisibility(View.GONE);
                        } else {
                            ((ImageView) titleCtx.findViewById(R.id.imageButton)).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Same toggle as the other mode; statusOfCB is not changed, so selection mode
                    // persists.
                    if (holder.selected_pic.getVisibility() == View.VISIBLE) {
                        holder.selected_pic.setVisibility(View.INVISIBLE);
                        ImageDisplay.RemoveSelectedPhotos(v.getTag(R.id.image).toString());
                        selectedPhotos.set(position, "0");
                    } else {
                        ImageDisplay.AddSelectedPhotos(v.getTag(R.id.image).toString());
                        holder.selected_pic.setVisibility(View.VISIBLE);
                        selectedPhotos.set(position, "1");
                    }
                    ((TextView) titleCtx.findViewById(R.id.title)).setText("Selected Photos (" + ImageDisplay.GetSelectedPhotoCount() + ")");
                    if (ImageDisplay.GetSelectedPhotoCount() == 0) {
                        ((ImageView) titleCtx.findViewById(R.id.imageButton)).setVisibility(View.GONE);
                    } else {
                        ((ImageView) titleCtx.findViewById(R.id.imageButton)).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // selectedPhotos was sized from this same list in the constructor, so every position below
        // this count indexes both.
        return pictureList.size();
    }

}
