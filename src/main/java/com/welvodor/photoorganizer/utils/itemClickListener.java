package com.welvodor.photoorganizer.utils;

import java.util.ArrayList;

/**
 * Taps on a folder of the folder list, and on a photo of a folder's grid.
 */
public interface itemClickListener {
    void onPicClicked(PicHolder holder, int position, ArrayList<pictureFacer> pics);

    void onPicClicked(String pictureFolderPath, String folderName, ArrayList<String> photoIDs);
}
