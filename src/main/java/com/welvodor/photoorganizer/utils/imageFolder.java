package com.welvodor.photoorganizer.utils;

import java.util.ArrayList;

/**
 * A folder of the phone's photos: its path, name, photo count, and every photo set on it (the last one
 * is the folder's cover).
 */
public class imageFolder {
    private String path;
    private String FolderName;
    private int numberOfPics = 0;
    private String firstPic;
    private final ArrayList<String> photos = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public int getNumberOfPics() {
        return numberOfPics;
    }

    public void addpics() {
        this.numberOfPics++;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public void setPhoto(String photo) {
        photos.add(photo);
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }
}
