package com.welvodor.photoorganizer.utils;

/**
 * One photo of a folder grid: its name, stored reference (path) and size.
 */
public class pictureFacer {
    private String picturName;
    private String picturePath;
    private String pictureSize;

    public void setPicturName(String picturName) {
        this.picturName = picturName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPictureSize(String pictureSize) {
        this.pictureSize = pictureSize;
    }
}
