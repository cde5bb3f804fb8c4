/*
 * Shows followed artists, their arts and, for a logged-in user, the user's own arts, with each
 * list filled by a chain of background HTTP requests. onCreateView inflates the layout and sends
 * the first request. FollowedArtistsCallback fills artists and asks for the first followed page.
 * ArtsCallback fills arts, shows both lists and, when logged in, asks for the own-arts page, which
 * MyArtsCallback handles. The callbacks parse into the shared vectors and hand display to the UI
 * thread, where rows are built with createArtView and createArtistView. Everything here needs
 * rootView and inflater, so it only works after onCreateView.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.SessionManager;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because the activity arrives through a constructor
 * argument instead of a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class ArtistsFragment extends Fragment {

	private LinearLayout artsContainer;

	int followedPage = 0;
	/**
	 * Page index that ArtsCallback sends when it requests the user's own arts.
	 */
	int myArtsPage = 0;

	MainActivity activity;

	/**
	 * Saved in onCreateView and reused by createArtView and createArtistView, so neither can run
	 * before the view is created.
	 */
	private LayoutInflater inflater;

	public ArtistsFragment(MainActivity activity) {
		super();
		this.activity = activity;
	}

	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Filled off the display path by parseArts (arts, myArts) and addArtist (artists), then read
	 * by the show methods on the UI thread.
	 */
	Vector<Art> arts = new Vector<Art>();
	private Vector<Art> artists = new Vector<Art>();
	Vector<Art> myArts = new Vector<Art>();
	private View rootView;

	private ResponseCallback createFollowedCallback() {
		return new FollowedArtistsCallback(this);
	}

	final ResponseCallback createArtsCallback() {
		return new ArtsCallback(this);
	}

	final ResponseCallback createMyArtsCallback() {
		return new MyArtsCallback(this);
	}

	final ResponseCallback createRefreshCallback() {
		return new ArtsRefreshCallback(this);
	}

	/**
	 * Clears the artist row first, so each call rebuilds it from the whole artists vector.
	 */
	final void showArtists() {
		LinearLayout lstArtists = (LinearLayout) rootView
				.findViewById(R.id.lstArtists);

		lstArtists.removeAllViews();
		for (Art a : artists) {
			lstArtists.addView(createArtistView(a));
		}
	}

	final void showArts() {
		LinearLayout lstArts = (LinearLayout) rootView
				.findViewById(R.id.lstArts);
		for (Art a : arts) {
			lstArts.addView(createArtView(a));
		}
	}

	final void showMyArts() {
		LinearLayout lstMyArts = (LinearLayout) rootView
				.findViewById(R.id.lstMyArts);
		for (Art a : myArts) {
			lstMyArts.addView(createArtView(a));
		}
	}

	private View.OnClickListener createArtsLoadListener() {
		return new MoreFollowedArtsClickListener(this);
	}

	private View.OnClickListener createMyArtsLoadListener() {
		return new MoreMyArtsClickListener(this);
	}

	private View.OnClickListener createArtClickListener() {
		return new ProductImageClickListener(this);
	}

	// adds the artist only if no artist with the same user id is listed yet
	void addArtist(Art artist) {
		boolean exists = false;
		for (Art a : artists) {
			if (a.userId == artist.userId) {
				exists = true;
				break;
			}
		}
		if (exists == false) {
			artists.add(artist);
		}
	}

	/**
	 * Posts one page request: index, a fixed page size of 5 and the filter go into JSON, which is
	 * base64-encoded and prefixed with req=. For example, index 0 with filter followed gives the
	 * pairs index=0, number=5 and filter=followed. The reply goes to callback.
	 */
	void requestArtsPage(ResponseCallback callback, String filter,
			int index) {
		Vector vector = new Vector();
		vector.add(new NameValuePair("index", String.valueOf(index)));
		vector.add(new NameValuePair("number", String.valueOf(5)));
		vector.add(new NameValuePair("filter", filter));

		String json = AppUtils.buildJson(vector);
		String req = "req=" + AppUtils.base64Encode(json);

		HttpRequestThread thread = new HttpRequestThread(
				AppUtils.shopSearchUrl, req, 1, callback,
				getActivity());
		thread.start();
	}

	/**
	 * Replaces the contents of list with the arts in the reply's p array and keeps only those with
	 * a positive id, so posts with ids 3, 0 and 7 leave the list holding 3 and 7. It does nothing
	 * once the fragment is detached. On a null reply or unparsable JSON it shows a toast and
	 * leaves list as it was.
	 */
	void parseArts(String html, Vector list) {
		if (getActivity() == null) {
			return;
		}
		if (html == null) {
			AppUtils.showToast(getActivity(),
					"اتصال به اینترنت را بررسی کنید");
			return;
		}
		JSONArray posts = null;
		try {
			JSONObject object = new JSONObject(html);
			posts = object.getJSONArray("p");
		} catch (JSONException e) {
			AppUtils.showToast(getActivity(),
					"اتصال به اینترنت را بررسی کنید");
			return;
		}

		int count = posts.length();
		list.removeAllElements();
		for (int i = 0; i < count; i++) {
			JSONObject object = null;
			try {
				object = posts.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Art p = new Art(object);
			if (p.id > 0) {
				list.add(p);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.list_negarkhane_page, container,
				false);
		AppUtils
				.applyDefaultFont((ViewGroup) rootView);
		AppUtils.applyTextSize((ViewGroup) rootView, 18);

		rootView.findViewById(R.id.btnLoadArts).setOnClickListener(
				createArtsLoadListener());
		rootView.findViewById(R.id.btnMyArtsLoad).setOnClickListener(
				createMyArtsLoadListener());

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.rlContent);
		layout
				.setOnClickListener(new ArtistsRootClickListener(this));

		artsContainer = (LinearLayout) rootView.findViewById(R.id.lstArts);
		artsContainer.setScrollContainer(false);

		// LIFO processing loads the most recently requested images first, and disk cache files are
		// named by an MD5 hash of the image address.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(
						QueueProcessingType.LIFO).writeDebugLogs().build();

		imageLoader.init(config);

		// Each image shows ic_stub while loading, box_background for an empty address and ic_error
		// on failure; RGB_565 uses less memory per pixel than ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.box_background)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// Starts the chain by sending an empty attribute list to myArtistUrl;
		// FollowedArtistsCallback handles the reply.
		Vector vector = new Vector();
		String req = "req=" + AppUtils.base64Encode(AppUtils.buildJson(vector));
		HttpRequestThread thread = new HttpRequestThread(
				AppUtils.myArtistUrl, req, 1,
				createFollowedCallback(), getActivity());
		thread.start();

		// Guests get no own-arts section: its label, header, list and load button are all hidden.
		if (SessionManager.getInstance().isLoggedIn() == false) {
			rootView.findViewById(R.id.lblMyArts).setVisibility(View.GONE);
			rootView.findViewById(R.id.lblMyArtsHead).setVisibility(View.GONE);
			rootView.findViewById(R.id.lstMyArts).setVisibility(View.GONE);
			rootView.findViewById(R.id.btnMyArtsLoad).setVisibility(View.GONE);
		}

		return rootView;
	}

	public View createArtView(Art art) {
		View view = inflater.inflate(R.layout.fragment_negarkhane_simple, null);
		ImageView image = (ImageView) view.findViewById(R.id.ivPaint);
		// The Art is stored as the image's tag, so the click listener can reach the art through
		// the tapped view.
		image.setTag(art);
		String url = AppUtils.uploadUrl + art.image;
		imageLoader.displayImage(url, image, displayOptions);
		image.setOnClickListener(createArtClickListener());
		return view;
	}

	public View createArtistView(Art artist) {
		View view = inflater.inflate(R.layout.fragment_negarkhane_artist, null);

		ImageView image = (ImageView) view.findViewById(R.id.ivArtist);
		String url = AppUtils.uploadUrl + artist.avatar;

		imageLoader.displayImage(url, image, displayOptions);
		TextView lblTitle = (TextView) view.findViewById(R.id.lblArtName);
		lblTitle.setText(artist.name);
		lblTitle.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
		return view;
	}
}
