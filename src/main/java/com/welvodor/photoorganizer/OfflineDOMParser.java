/*
 * Builds an RSSFeed from an XML stream and downloads a URL into the app's private files. parseXml
 * turns each item element into an RSSItem filled from the text of its child elements and appends
 * it to a feed created in the constructor, so calling it again on the same parser adds to the
 * earlier items. A parse error stops the work silently and returns whatever has been collected so
 * far.
 */
package com.welvodor.photoorganizer;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class OfflineDOMParser {
	/**
	 * There is one feed per parser instance, and it is returned by every parseXml call.
	 */
	private RSSFeed _feed;

	public OfflineDOMParser() {
		_feed = new RSSFeed();
	}

	public RSSFeed parseXml(InputStream page, Context cxt) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(page));

			doc.getDocumentElement().normalize();
			NodeList items = doc.getElementsByTagName("item");

			for (int i = 0; i < items.getLength(); i++) {
				Node item = items.item(i);
				RSSItem rssItem = new RSSItem();

				NodeList properties = item.getChildNodes();

				// Every element child is read, whatever text lies between them; an empty one is
				// skipped.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					if (property.getNodeType() != Node.ELEMENT_NODE || property.getFirstChild() == null)
						continue;
					String name = property.getNodeName();
					// Only the first child's value is read; when that child is an element rather
					// than text, getNodeValue returns null and the property is skipped.
					String value = property.getFirstChild().getNodeValue();

					if (value == null)
						continue;

					else if ("title".equals(name))
						rssItem.setTitle(value);
					else if ("description".equals(name)) {
						rssItem.setDescription(value);
						// The description is parsed as HTML, and Elements.attr gives the src of
						// the first img that has one, or "" when there is none. An image element
						// later in the same item overwrites this value, so child order matters.
						org.jsoup.nodes.Document doc2 = Jsoup.parse(value);
						Elements images = doc2.select("img");
						rssItem.setImage(images.attr("src"));
					} else if ("image".equals(name))
						rssItem.setImage(value);
					else if ("link".equals(name))
						rssItem.setLink(value);
					else if ("pubDate".equals(name))
						rssItem.setDate(value.replace(" +0000", ""));
				}

				_feed.addItem(rssItem);
			}
		} catch (Exception e) {
			// PARSING ERROR ...
		}

		// After an error this still holds every item added before the failure.
		return _feed;
	}


	/**
	 * Deletes any existing file of that name, then copies the response into it in 1 KB chunks
	 * through an 8 KB buffered stream. The first connection is only connected and its content
	 * length is discarded; the data comes from url.openStream, which opens a new connection.
	 */
	public void DownloadFromUrl(String DownloadUrl, String fileName, Context cxt) {
		InputStream input = null;
		OutputStream output = null;
		try {
			File root = new File(cxt.getFilesDir(), fileName);
			if (root.exists()) {
				root.delete();
			}

			URL url = new URL(DownloadUrl);

			URLConnection uconn = url.openConnection();  //Connecting to the URL.
			uconn.connect();
			uconn.getContentLength();

			input = new BufferedInputStream(url.openStream(), 8192);
			output = new FileOutputStream(root.getPath());

			byte data[] = new byte[1024];


			int count;
			while ((count = input.read(data)) != -1) {
				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();

		} catch (Exception e) {
			e.getMessage();
			// closeQuietly ignores null, so this is fine even when the failure happened before
			// either stream was opened.
			IOUtils.closeQuietly(output);
			IOUtils.closeQuietly(input);
			// A broken download leaves no partial file behind.
			new File(cxt.getFilesDir(), fileName).delete();
		}
	}
}
