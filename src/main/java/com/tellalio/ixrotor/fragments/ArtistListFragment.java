/*
 * Shows a one-shot list of artists and opens a profile when one is tapped. onCreateView inflates
 * the layout, styles the header and calls loadArtists, which starts a background HTTP request.
 * ArtistListResponseHandler then replaces items, and SetAdapterRunnable attaches an
 * ArtistListAdapter on the UI thread. items is the state shared by the handler, the adapter and
 * onItemClick.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.UserInfo;

import java.util.Vector;

@SuppressLint("ValidFragment")
public class ArtistListFragment extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	/**
	 * Stays null until the response handler assigns a new Vector, so no rows exist and no clicks
	 * can arrive before then.
	 */
	Vector items=null;
	  
	public ArtistListFragment(MainActivity act) {
		activity = act;
	}
	
	/**
	 * Asks for up to 1000 users from index 0 with filter "all" and an empty key, all in one
	 * request with no paging.
	 */
	private void loadArtists(){

		// getListView reads rootView, so this must run after onCreateView has inflated it.
		ListView lv = getListView();
		lv.setOnItemClickListener(this);
		
		Vector params = new Vector();
		params.addElement(new NameValuePair("filter", "all"));  
		params.addElement(new NameValuePair("key", ""));  
		params.addElement(new NameValuePair("index", "0"));
		params.addElement(new NameValuePair("number", "1000")); 
		  
		// The body is "req=" followed by the base64 form of the JSON built from the name/value
		// pairs.
		String request = "req=" +  AppUtils.base64Encode(AppUtils.buildJson(params));
								
		new HttpRequestThread(AppUtils.searchUserUrl, request, 1, createResponseHandler(), getActivity()).start();
		  
	}
	
	private ResponseCallback createResponseHandler(){
		return new ArtistListResponseHandler(this);
	}
	
	final ListView getListView(){
		return (ListView) rootView.findViewById(R.id.listView);
	}
	
	private MainActivity activity;

	private void styleHeader(View rootView){
		TextView tv = (TextView) rootView.findViewById(R.id.textHonarmandan);
		Typeface tf = AppUtils.getPrimaryTypeface(getActivity());
		tv.setTypeface(tf);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.fragment_artist, container, false);
		
		styleHeader(rootView);
		
		loadArtists();
		
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The adapter maps each row straight to the same index in items, so pos can be used as the
		// index.
		UserInfo ui = (UserInfo) items.elementAt(pos);
		activity.pushFragment(new ArtistProfileFragment(activity, ui));
	}

}
