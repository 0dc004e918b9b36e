/*
 * Application subclass holding process-wide static state that activities read and write directly,
 * such as the title font, the resource prefix, the language and photo selection values. It also
 * owns a single MediaPlayer for short sound playback and offers a background connectivity probe
 * that reports through a Handler. MultiDex is installed while the base context is attached.
 */
package com.welvodor.photoorganizer;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;

import androidx.multidex.MultiDex;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyAudio extends Application {

	private boolean playing = false;
	MediaPlayer mp = null;

	public static String strStatus;
	public static String strTitle;
	static Typeface ZawGyiFont;
	static int currentPhoto=0;
	static int choosephotovalue=0;
	static String cLanguage = "English";
	/**
	 * MainActivity puts this before resource names to choose which string variant to load, e.g.
	 * "uni_photo_gallery".
	 */
	static String RenderFontPrefix = "uni_";

	 public static ArrayList<String> FixedphotoIDs;
	 public static String GroupID;
	 public static boolean AllSelected;
	
  static List<DatabaseColumn> rowItem;
  static int mainlogovalue = 0;
	
	@Override
	public void onCreate() {
		super.onCreate();
		playing = false;
	}



	/**
	 * Any earlier player is released first, so at most one MediaPlayer is held at a time.
	 */
	public void methodStartingPlayback(int resID) {
		if (mp != null) {
			mp.release();
			mp = null;
		}
		mp = MediaPlayer.create(this, resID);
		mp.setLooping(false);
		playing = true;
		mp.start();
		playing = true;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		// Must run here, before any class from a secondary dex file is loaded.
		MultiDex.install(this);
	}

	public void StopMyAudio() {
		if (mp != null) {
			mp.release();
			mp = null;
			playing = false;


		}

	}

	public void isNetworkAvailable(final Handler handler, final int timeout) {
		// sends message '0' (not connected) or '1' (connected) to 'handler'
		// once connected or after 'timeout' (in milliseconds)

		new Thread() {
			// volatile because the inner request thread writes it and the polling loop in another
			// thread reads it.
			private volatile boolean responded = false;

			@Override
			public void run() {
				// set 'responded' to TRUE if able to connect with google mobile
				new Thread() {
					@Override
					public void run() {
						HttpGet requestForTest = new HttpGet("http://m.google.com");
						try {
							new DefaultHttpClient().execute(requestForTest);
							responded = true;
						} catch (Exception e) {
						}
					}
				}.start();

				try {
					int waited = 0;
					// Polls every 100 ms; with timeout 350 it sleeps at waited 0, 100, 200 and
					// 300, giving up after about 400 ms.
					while (!responded && (waited < timeout)) {
						sleep(100);
						if (!responded) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
				} // do nothing
				finally {
					// In finally, so exactly one message is sent even when the wait is
					// interrupted.
					if (!responded) {
						handler.sendEmptyMessage(0); //  timeout

					} else {
						handler.sendEmptyMessage(1); //  ok


					}
				}
			}
		}.start();
	}


}
