package com.welvodor.photoorganizer;

/**
 * A unit's drawer row: its serial number, title, description and icon.
 */
public class RowItem4 {
	private final String serialNo;
	private final String title;
	private final String desc;
	private final int imageId;

	public RowItem4(String serialNo, String title, String desc, int imageId) {
		this.serialNo = serialNo;
		this.title = title;
		this.desc = desc;
		this.imageId = imageId;
	}
}
