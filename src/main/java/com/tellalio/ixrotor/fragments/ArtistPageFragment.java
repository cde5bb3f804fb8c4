/*
 * Shows paged arts in a list, by default using the "followed" filter. onCreateView sets up the
 * image loader and display options, attaches a PaintingAdapter, and then calls loadPage. The reply
 * reaches PageResponseHandler, which posts the new arts to be appended to items on the UI thread
 * and redraws the list. Subclasses change only filter.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

@SuppressLint("ValidFragment")
public class ArtistPageFragment extends Fragment {

	/**
	 * Sent as the index of the first item requested.
	 */
	int pageOffset = 0;
	/**
	 * Appended to only on the UI thread by PageRefreshRunnable, and read by the list adapter.
	 */
	public Vector items = new Vector();
	LayoutInflater inflater;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;
	/**
	 * SectionListFragment replaces this in its constructor, before onCreateView and therefore
	 * before loadPage reads it.
	 */
	protected String filter = "followed";

	
	public ArtistPageFragment(MainActivity act) {
		activity = act;
	}
	
	/**
	 * Requests 3 arts starting at pageOffset with the current filter; for example, offset 0 asks
	 * for items 0 to 2.
	 */
	final void loadPage() {

		Vector params = new Vector();
		params.add(new NameValuePair("index",  String.valueOf(pageOffset)));
		params.add(new NameValuePair("number",  String.valueOf(3)));
		params.add(new NameValuePair("filter", filter));

		String json = AppUtils.buildJson(params);

		String request = "req=" +  AppUtils.base64Encode(json);

		new HttpRequestThread(AppUtils.shopSearchUrl, request, 1, createResponseHandler(), getActivity()).start();

	}
	
	private ResponseCallback createResponseHandler(){
		return new PageResponseHandler(this);
	}

	ListView listView;
	MainActivity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		View rootView = inflater.inflate(R.layout.list_art_page,
				container, false);
		LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.rlContent);
		// The content layout gets a listener whose onClick is empty.
		ll.setOnClickListener(new ArtistPageRootClickListener(this)); 
 
		listView = (ListView) rootView.findViewById(R.id.lstArts);

		// Configures and initializes the shared ImageLoader singleton each time the view is
		// created, using LIFO task order and MD5 disk-cache file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		imageLoader.init(config);

		// Rows show a stub while loading, a box background for an empty URI and an error image on
		// failure, with memory and disk caching and RGB_565 bitmaps.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.box_background)
				.showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	
		// The adapter must be set before loadPage, because PageRefreshRunnable casts
		// listView.getAdapter() when the reply arrives.
		PaintingAdapter adapter = new PaintingAdapter(this, getActivity(), 0);
		listView.setAdapter(adapter);
		
		loadPage();
		return rootView;
	}

}
