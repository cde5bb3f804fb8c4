/*
 * Shows one artist's profile and loads that artist's products into a list. onCreateView inflates
 * the layout, configures the shared image loader and the list adapter, and then sends the product
 * request. bindViews fills a given view with the artist's name and picture and wires the follow
 * and message buttons. Follow and product requests build their body the same way: name-value pairs
 * are turned into JSON, base64-encoded by AppUtils and sent as "req=<encoded>". The artist passed
 * to the constructor supplies the id, name and image path these steps use.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Message;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.Artist;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

/**
 * Lint's ValidFragment check is turned off because the fragment is built only through its
 * two-argument constructor.
 */
@SuppressLint("ValidFragment")
public class ArtistProfileFragment extends Fragment {
	private View rootView;
	ListView listView;
	public Vector items = new Vector();
	/**
	 * Sent as the "filter" value of the product request.
	 */
	protected String filter = "honar";
	protected DisplayImageOptions imageOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Sent as the "index" value of the product request, starting at 0.
	 */
	int pageIndex = 0;
	private Artist artist;
	MainActivity activity;

	public ArtistProfileFragment(MainActivity mainActivity, Artist artist) {
		this.activity = mainActivity;
		this.artist = artist;
	}

	/**
	 * Opens a message screen addressed to this artist. The Message carries id -1 and the artist's
	 * id as userId, and the screen is pushed onto MainActivity.
	 */
	final void composeMessage() {
		Message msg = new Message();
		msg.id = -1;
		msg.userId = artist.id;
		MessageSendFragment f = new MessageSendFragment(msg, activity, null);
		activity.pushFragment(f);
	}

	/**
	 * Asks to follow this artist. The only pair is user_to_id, so artist id 42 gives user_to_id
	 * "42".
	 */
	final void requestFollow() {
		Vector items = new Vector();
		int id = artist.id;
		items.add(new NameValuePair("user_to_id", String.valueOf(id)));
		String json = AppUtils.buildJson(items);
		// The JSON is base64-encoded first, and only the encoded text goes after the "req="
		// prefix.
		json = AppUtils.base64Encode(json);
		String body = "req=" + json;
		new HttpRequestThread(AppUtils.followUrl, body, 1,
				followCallback(), getActivity()).start();
	}

	private ResponseCallback followCallback() {
		return new FollowResponseHandler(this);
	}

	/**
	 * Requests this artist's products from the shop search URL. With pageIndex 0 and artist id 42,
	 * the pairs are index "0", number "3", filter "honar" and user_id "42".
	 */
	final void loadArtistProducts() {
		Vector items = new Vector();
		items.add(new NameValuePair("index", String
				.valueOf(pageIndex)));
		items.add(new NameValuePair("number", String
				.valueOf(3)));
		items.add(new NameValuePair("filter", filter));
		int id = artist.id;
		items.add(new NameValuePair("user_id", String.valueOf(id)));
		String json = AppUtils.buildJson(items);
		json = AppUtils.base64Encode(json);
		String body = "req=" + json;
		new HttpRequestThread(AppUtils.shopSearchUrl, body, 1,
				productsCallback(), getActivity()).start();
	}

	private ResponseCallback productsCallback() {
		return new ItemListResponseHandler(this);
	}

	/**
	 * Posts NetworkErrorRunnable to the given activity's UI thread.
	 */
	void showMessage(Activity activity, String message) {
		activity.runOnUiThread(new NetworkErrorRunnable(this));
	}

	/**
	 * Sets the primary typeface on two labels and shows the artist's name. It loads the picture
	 * from uploadUrl plus the artist's image path and attaches listeners that require login before
	 * following or messaging.
	 */
	void bindViews(View v) {
		TextView txt = (TextView) v.findViewById(R.id.lblasar);
		txt.setTypeface(AppUtils.getPrimaryTypeface(activity));
		ImageButton btn = (ImageButton) v.findViewById(R.id.btnFollow);
		btn.setOnClickListener(new FollowArtistClickListener(this));
		ImageButton btnMessage = (ImageButton) v
				.findViewById(R.id.btnMessage);
		btnMessage.setOnClickListener(new MessageClickListener(this));
		TextView lbl = (TextView) v.findViewById(R.id.lblname);
		lbl.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
		lbl.setText(artist.getName());
		ImageView imageView = (ImageView) v.findViewById(R.id.ivpropic);
		String imageUrl = AppUtils.uploadUrl + artist.imagePath;
		imageLoader.displayImage(imageUrl, imageView);
	}

	/**
	 * Inflates artist_profile without a parent, sets up image loading and the list, and only then
	 * calls loadArtistProducts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.artist_profile, null);
		RelativeLayout root = (RelativeLayout) rootView
				.findViewById(R.id.rlContent);
		// An empty click listener makes the content area clickable, so taps on it stop there
		// instead of reaching the views beneath.
		root.setOnClickListener(new EmptyContentClickListener(this));
		listView = (ListView) rootView.findViewById(R.id.lstArts);

		// Loader settings are thread priority 3, one cached size per image in memory and
		// MD5-hashed disk cache file names. LIFO order means the most recently requested image
		// loads first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		imageLoader.init(config);
		// The stub image shows while loading, the box background for an empty URL and the error
		// icon on failure. Images are cached in memory and on disk, EXIF orientation is respected,
		// and bitmaps use 16-bit RGB_565 with no alpha.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.box_background).showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		listView.setAdapter(new ProfilePaintingAdapter(this, getActivity(),
				0));
		loadArtistProducts();
		return rootView;
	}
}
