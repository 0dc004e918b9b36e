package com.welvodor.photoorganizer;

/**
 * A unit's drawer row: its serial number, title, description and icon.
 */
public class RowItem4 extends RowItem {
	private final String serialNo;
	private final String desc;

	public RowItem4(String serialNo, String title, String desc, int imageId) {
		super(title, imageId);
		this.serialNo = serialNo;
		this.desc = desc;
	}
}
