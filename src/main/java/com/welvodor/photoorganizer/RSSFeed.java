package com.welvodor.photoorganizer;

import java.util.ArrayList;
import java.util.List;

/**
 * The items read from a feed, in order.
 */
public class RSSFeed {
	private final List<RSSItem> items = new ArrayList<RSSItem>();

	public void addItem(RSSItem item) {
		items.add(item);
	}

	public RSSItem getItem(int location) {
		return items.get(location);
	}

	public int getItemCount() {
		return items.size();
	}
}
