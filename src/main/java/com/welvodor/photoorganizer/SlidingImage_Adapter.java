/*
 * Builds one pager page per entry in the static list MyAudio.rowItem, showing two text columns and
 * an image located by the entry's getCol_G value. Glide loads the image with both memory and disk
 * caching off. A second image view on each page is a share button that sends the same image
 * through a chooser. How the image is located depends on the API level and on whether the value
 * contains "JPEG". Load success or failure toggles a placeholder text and the share button. The
 * nested PlayAudioAsync plays a raw resource through the adapter-level mp and isPlay fields.
 */
package com.welvodor.photoorganizer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Screen width and height in pixels, measured once from the default display in the
	 * constructor.
	 */
	private int width = 0;
	private int hight = 0;

	public SlidingImage_Adapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		width = metrics.widthPixels;
		hight = metrics.heightPixels;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The page count follows the shared static list, so a change to that list needs
		// notifyDataSetChanged before the pager sees it.
		return MyAudio.rowItem.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, final int position) {
		// Inflated without attaching to the container, because the view is added explicitly at the
		// end of this method.
		View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
		final TextView tv_noimage = (TextView) imageLayout.findViewById(R.id.tv_noimage);
		final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
		final ImageView imageView2 = (ImageView) imageLayout.findViewById(R.id.image2);

		TextView myanmarTextView = (TextView) imageLayout.findViewById(R.id.tv_title);
		myanmarTextView.setText(MyAudio.rowItem.get(position).getCol_E());
		myanmarTextView.setTextColor(Color.BLACK);

		TextView engTextView = (TextView) imageLayout.findViewById(R.id.tv_title_eng);
		engTextView.setText(MyAudio.rowItem.get(position).getCol_F());
		engTextView.setTextColor(Color.BLUE);
		// Tags the page with its position as a string.
		imageLayout.setTag(String.valueOf(position));

		// From Lollipop on, every value is turned into a URI by PO_Utilities.getMyUri, with no
		// "JPEG" check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Uri imageUri = PO_Utilities.getMyUri(MyAudio.rowItem.get(position).getCol_G());
			Glide.with(context).load(imageUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().fitCenter()).addListener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					// On failure the placeholder text shows and the share button hides, so a
					// missing photo can't be shared. Returning false still lets Glide run its own
					// failure handling on the target.
					tv_noimage.setVisibility(View.VISIBLE);
					tv_noimage.setText("No Photo Found!");
					imageView2.setVisibility(View.INVISIBLE);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					// On success the placeholder hides and sharing becomes available. Returning
					// false lets Glide put the drawable into imageView.
					tv_noimage.setVisibility(View.INVISIBLE);
					imageView2.setVisibility(View.VISIBLE);
					tv_noimage.setText("");
					return false;
				}
			}).into(imageView);
		} else {
			// A value containing "JPEG" is reduced to its last path segment and looked up in the
			// app's picture folder. For example, "x/y/P1.JPEG" becomes getPicturePath +
			// "/P1.JPEG".
			if (MyAudio.rowItem.get(position).getCol_G().contains("JPEG")) {
				String[] parts = MyAudio.rowItem.get(position).getCol_G().split("/");
				String jpegName = parts[parts.length - 1];
				File imgFile = new File(PO_Utilities.getPicturePath(context) + "/" + jpegName);
				Glide.with(context).load(imgFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().fitCenter()).addListener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								tv_noimage.setVisibility(View.VISIBLE);
								imageView2.setVisibility(View.INVISIBLE);
								tv_noimage.setText("No Photo Found!");
								// Returning true tells Glide the failure is handled, so the
								// target's own error handling is skipped, unlike the Lollipop
								// branch.
								return true;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								tv_noimage.setVisibility(View.INVISIBLE);
								imageView2.setVisibility(View.VISIBLE);
								tv_noimage.setText("");
								return false;
							}
						}).into(imageView);
			} else {
				Uri imageUri = PO_Utilities.getMyUri(MyAudio.rowItem.get(position).getCol_G());
				Glide.with(context).load(imageUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().fitCenter()).addListener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						tv_noimage.setVisibility(View.VISIBLE);
						imageView2.setVisibility(View.INVISIBLE);
						tv_noimage.setText("No Photo Found!");
						return true;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						tv_noimage.setVisibility(View.INVISIBLE);
						imageView2.setVisibility(View.VISIBLE);
						tv_noimage.setText("");
						return false;
					}
				}).into(imageView);
			}
		}
			imageView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
						ArrayList<Uri> uris = new ArrayList<Uri>();
						if (MyAudio.rowItem.get(position).getCol_G().contains("JPEG")) {
							String[] parts = MyAudio.rowItem.get(position).getCol_G().split("/");
							String jpegName = parts[parts.length - 1];
							File imgFile = new File(PO_Utilities.getPicturePath(context) + "/" + jpegName);
							Uri imageUri = FileProvider.getUriForFile(context, "com.welvodor.photoorganizer.fileprovider", imgFile);
							uris.add(imageUri);
						} else {
							uris.add(Uri.parse(MyAudio.rowItem.get(position).getCol_G()));
						}
						Intent share = new Intent();
						// ACTION_SEND_MULTIPLE is used even though the list always holds exactly
						// one URI.
						share.setAction(Intent.ACTION_SEND_MULTIPLE);
						share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
						share.setType("image/*");
						context.startActivity(Intent.createChooser(share, "Share Photo to .."));
					} else {
						ArrayList<Uri> uris = new ArrayList<Uri>();
						if (MyAudio.rowItem.get(position).getCol_G().contains("JPEG")) {
							String[] parts = MyAudio.rowItem.get(position).getCol_G().split("/");
							String jpegName = parts[parts.length - 1];
							// Below N, a plain file URI is shared for JPEG values.
							uris.add(Uri.fromFile(new File(PO_Utilities.getPicturePath(context) + "/" + jpegName)));
						} else {
							uris.add(Uri.parse(MyAudio.rowItem.get(position).getCol_G()));
						}
						Intent share11 = new Intent();
						share11.setAction(Intent.ACTION_SEND_MULTIPLE);
						share11.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
						share11.setType("image/*");
						context.startActivity(Intent.createChooser(share11, "Share Photo to .."));
					}
				}
			});

			// The page view itself is the key object returned to the pager, which isViewFromObject
			// matches by equality.
			view.addView(imageLayout, 0);
			return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	/**
	 * Nothing is saved or restored, so pages are rebuilt from rowItem each time.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Plays a raw resource looked up by name. The first run creates and starts a player and clears
	 * isPlay. Later runs replace the player only when the current one has stopped, so a request
	 * during playback is ignored. Exceptions are printed and the task returns an empty string.
	 */
	class PlayAudioAsync extends AsyncTask<Void, Integer, String> {
		Context context;
		String audioFile = "";

		PlayAudioAsync(Context ctx, String audioName) {
			context = ctx;
			audioFile = audioName;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			// getIdentifier returns 0 when no raw resource has this name.
			int resID = context.getResources().getIdentifier(audioFile, "raw", context.getPackageName());
			if (isPlay) {
				isPlay = false;
				try {
					mp = MediaPlayer.create(context, resID);
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					if (!mp.isPlaying()) {
						mp.release();
						mp = MediaPlayer.create(context, resID);
						mp.start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}

	/**
	 * Shared by every PlayAudioAsync task: isPlay stays true until the first playback, and mp
	 * holds the current player.
	 */
	boolean isPlay = true;
	MediaPlayer mp;
	PlayAudioAsync paa;
}
