/*
 * Plain holder for the text of one feed item, whose setters fill the fields one by one as a parser
 * reads the item. Every field starts null until its setter runs, and only title, image, link and
 * date can be read back.
 */
package com.welvodor.photoorganizer;

/**
 * One feed item.
 */
public class RSSItem {
	private String title;
	private String description;
	private String image;
	private String link;
	/**
	 * The setters for status, freePro and font only store their values, because this class has no
	 * getters for them.
	 */
	private String status;
	private String freePro;
	private String date;
	private String font;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setfreePro(String freePro) {
		this.freePro = freePro;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFont(String font) {
		this.font = font;
	}
}
