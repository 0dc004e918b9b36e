/*
 * Fetches an RSS-style XML feed into RSSFeed and RSSItem objects, and downloads a URL into the
 * app's private files directory. parseXml adds to the _feed instance made by the constructor, so
 * calling it twice on one parser returns items from both feeds in one list. Both methods catch
 * exceptions themselves: parsing keeps the items read before a failure, and a failed download
 * deletes its file.
 */
package com.welvodor.photoorganizer;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MyDOMParser {
	/**
	 * Created once per parser and returned by every parseXml call rather than copied.
	 */
	private RSSFeed _feed;

	public MyDOMParser() {
		_feed = new RSSFeed();
	}

	public RSSFeed parseXml(String url,Context context) {

		
		URL u = null;
		
		// A malformed URL leaves u null; openStream below then throws, which the outer catch
		// absorbs, and the feed is returned unchanged.
		try {
			u = new URL(url);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}
		
		
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			try {
				// DOCTYPE declarations are refused where the parser supports this feature; if it
				// does not, only entity expansion is turned off below.
				dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder db = dbFactory.newDocumentBuilder();
			Document doc;
			// try-with-resources closes the stream once parsing ends, including when it throws.
			try (InputStream page = u.openStream()) {
				doc = db.parse(new InputSource(page));
			}
			// Merges adjacent text nodes so that getFirstChild below sees an element's full plain
			// text as one node.
			doc.getDocumentElement().normalize();

			// Matches item elements at any depth in the document, not only under a channel
			// element.
			NodeList items = doc.getElementsByTagName("item");

			for (int i = 0; i < items.getLength(); i++) {
				// Store each item in a item object
				Node item = items.item(i);
				RSSItem _item = new RSSItem();
				NodeList properties = item.getChildNodes();
				
				int j = properties.getLength();
				// Every element child is read, whatever text lies between them; an empty element
				// has no first child and is skipped.
				for ( int a = 0; a < j; a++ ) {
				    if (properties.item(a).getNodeType() != Node.ELEMENT_NODE || properties.item(a).getFirstChild() == null) {
				        continue;
				    }
				    String name = properties.item(a).getNodeName();
				    // Only the first child's value is used; if that child is an element its value
				    // is null and the field is skipped.
				    String value = properties.item(a).getFirstChild().getNodeValue();

					if (value != null) {
						if ("title".equals(name)) {
							_item.setTitle(value);
						} else if ("description".equals(name)) {
							_item.setDescription(value);
						} else if ("image".equals(name)) {
						  _item.setImage(value);
						} else if ("link".equals(name)) {
						  _item.setLink(value);
						} else if ("status".equals(name)) {
						  _item.setStatus(value);
						} else if ("freePro".equals(name)) {
							  _item.setfreePro(value);
						} else if ("pubDate".equals(name)) {
							 // Removes only the exact text " +0000"; any other offset stays in the
							 // stored date.
							 value = value.replace(" +0000", "");							
							 _item.setDate(value);
						} else if ("renderFont".equals(name)) {
							 _item.setFont(value);
						}
					}
				}
				
				
				// Every item is added, even one whose fields were all empty or unknown.
				_feed.addItem(_item);

			}
		} catch (Exception e) {
			// Any failure ends the loop; items added before it stay in the returned feed.
			e.getMessage();
			
		}
		
		
		return _feed;
	}

	
public void DownloadFromUrl(String DownloadUrl, String fileName,Context context) {
    	
    	InputStream input = null;
    	FileOutputStream output = null;
    	 try {
            // The file lives in the app's private files directory, and an old copy is deleted
            // before downloading.
            File flDownload = new File(context.getFilesDir(),fileName);
    		if (flDownload.exists()) {
    			flDownload.delete();
    		}
             
    		 URL url = new URL(DownloadUrl);
    		 // This connection is only opened and its length read; the data comes from a second
    		 // stream opened by url.openStream below.
    		 URLConnection conection = url.openConnection();
             conection.connect();

             conection.getContentLength();
           

             // An 8192-byte buffered stream is drained in 1024-byte chunks until read returns -1
             // at end of stream.
             input = new BufferedInputStream(url.openStream(), 8192);
             output = new FileOutputStream(flDownload.getPath());

             byte data[] = new byte[1024];

             int count;
             while ((count = input.read(data)) != -1) {
                 output.write(data, 0, count);
             }

             // Flushed and closed on success; on failure both streams are closed quietly in the
             // catch block.
             output.flush();
             output.close();
             input.close();


         } catch (Exception e) {
        	 e.getMessage();
        	 IOUtils.closeQuietly(output);
        	 IOUtils.closeQuietly(input);
        	 // A broken download leaves no partial file behind.
        	 new File(context.getFilesDir(), fileName).delete();
         }
	}
	
	
}
