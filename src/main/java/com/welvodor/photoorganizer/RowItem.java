package com.welvodor.photoorganizer;

/**
 * A drawer row: a title and its icon.
 */
public class RowItem {
	private final String title;
	private final int imageId;

	public RowItem(String title, int imageId) {
		this.title = title;
		this.imageId = imageId;
	}

	public String getTitle() {
		return title;
	}

	public int getImageId() {
		return imageId;
	}
}
