/*
 * Binds the phone's photo folders to a RecyclerView. Each row shows a cover image and the folder
 * name with its photo count. A tap on a row hands the folder's path, name and photo list to the
 * itemClickListener passed in. The adapter keeps the caller's folder list and reads it at bind
 * time, so changes to that list show only after the adapter is notified.
 */
package com.welvodor.photoorganizer.utils;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvodor.photoorganizer.R;

import java.util.ArrayList;

/**
 * The list of the phone's photo folders: a cover, the name and the count of each; a tap hands on the
 * folder's photos.
 */
public class pictureFolderAdapter extends RecyclerView.Adapter<pictureFolderAdapter.FolderHolder> {

    private final ArrayList<imageFolder> folders;
    private final Context folderContx;
    private final itemClickListener listenToClick;

    public pictureFolderAdapter(ArrayList<imageFolder> folders, Context folderContx, itemClickListener listen) {
        this.folders = folders;
        this.folderContx = folderContx;
        this.listenToClick = listen;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_folder_item, parent, false);
        return new FolderHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        final imageFolder folder = folders.get(position);
        ArrayList<String> photos = folder.getPhotos();
        // The cover is the last entry of the folder's photo list, parsed as a URI, so every entry
        // must be a URI string. A folder with no photos would make this get(-1) and throw.
        Glide.with(folderContx).load(Uri.parse(photos.get(photos.size() - 1))).into(holder.folderPic);
        // The label joins name and count, for example "Camera (1)" for a Camera folder that has
        // one photo.
        holder.folderName.setText(folder.getFolderName() + " (" + folder.getNumberOfPics() + ")");
        // The listener is set again on every bind because holders are recycled. The final local
        // keeps the folder of this position for the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the list object that getPhotos returns, which is the
                // folder's own field, not a copy.
                listenToClick.onPicClicked(folder.getPath(), folder.getFolderName(), folder.getPhotos());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        ImageView folderPic;
        TextView folderName;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);
            folderPic = itemView.findViewById(R.id.folderPic);
            folderName = itemView.findViewById(R.id.folderName);
        }
    }
}
