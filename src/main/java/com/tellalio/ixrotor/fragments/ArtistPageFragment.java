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

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

/**
 * Shows paged art from the shop search, 3 items per request, appended to items.
 */
@SuppressLint("ValidFragment")
public class ArtistPageFragment extends Fragment {

	/**
	 * This offset is sent as "index" and is never advanced inside this class.
	 */
	int pageOffset = 0;
	public Vector items = new Vector();
	LayoutInflater inflater;

	protected g_2 imageLoader = g_2.a();
	protected d_2 displayOptions;
	protected String filter = "followed";

	
	public ArtistPageFragment(MainActivity act) {
		activity = act;
	}
	
	/**
	 * Fires one background request, and PageResponseHandler appends what it returns.
	 */
	final void loadPage() {

		Vector params = new Vector();
		params.add(new NameValuePair("index",  String.valueOf(pageOffset)));
		// The page size here has to match the step used by the "more" button.
		params.add(new NameValuePair("number",  String.valueOf(3)));
		params.add(new NameValuePair("filter", filter));

		String json = AppUtils.buildJson(params);

		String request = "req=" +  AppUtils.base64Encode(json);

		HttpRequestThread art_rth = new HttpRequestThread(AppUtils.shopSearchUrl, request, 1, createResponseHandler(), getActivity());
		art_rth.start();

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
		// The listener consumes taps on the content area so they do not reach the views
		// underneath.
		ll.setOnClickListener(new EmptyClickListener2(this)); 
 
		listView = (ListView) rootView.findViewById(R.id.lstArts);

		com.a.a.b.h config = new com.a.a.b.j(getActivity())
				.a(3).a()
				.a(new com.a.a.a.a.b.c())
				.a(com.a.a.b.a.h.LIFO).b().c();
		// Configures the shared image loader each time the view is created, before any row loads
		// an image.
		imageLoader.a(config);

		displayOptions = new f_2()
				.a(R.drawable.ic_stub).b(R.drawable.box_background)
				.c(R.drawable.ic_error).a(true).b(true)
				.c(true).a(Bitmap.Config.RGB_565).a();

	
		// The adapter is attached while items is still empty, and the first reply then triggers
		// notifyDataSetChanged.
		PaintingAdapter adapter = new PaintingAdapter(this, getActivity(), 0);
		listView.setAdapter(adapter);
		
		// Starts loading only after listView exists, because the reply handler refreshes it.
		loadPage();
		return rootView;
	}

}
