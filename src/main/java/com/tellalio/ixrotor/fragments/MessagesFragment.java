/*
 * Shows the inbox. onCreateView sends a request with filter inbox to msgListUrl, and the fragment
 * itself receives the reply as its ResponseCallback. onResponse parses the m array into a fresh
 * messages vector and posts MessagesShowRunnable, which sets a MessagesAdapter on the list on the
 * UI thread. Tapping a row pushes a MessageFragment for that message onto the activity.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Message;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MessagesFragment extends Fragment implements
		AdapterView.OnItemClickListener, ResponseCallback {

	private MainActivity activity;

	public MessagesFragment(MainActivity activity) {
		super();
		this.activity = activity;
	}

	private View rootView;

	final ListView getMessageList() {
		return (ListView) rootView.findViewById(R.id.lvMessages);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.list_page, null);

		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.rlContent);
		layout
				.setOnClickListener(new MessagesRootClickListener(this));

		TextView header = (TextView) rootView.findViewById(R.id.btnHead);
		header.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));

		Vector attributes = new Vector();

		attributes.add(new NameValuePair("filter", "inbox"));
		String json = AppUtils.buildJson(attributes);
		getMessageList().setOnItemClickListener(this);
		String req = "req=" + AppUtils.base64Encode(json);
		new HttpRequestThread(AppUtils.msgListUrl, req, 1, this, getActivity()).start();

		return rootView;
	}

	@Override
	public void onResponse(String response, String statusCode) {
		// A reply that arrives after the fragment is detached is dropped, since there is no
		// activity to show toasts or run on.
		if (getActivity() == null)
			return;
		if (response == null) {
			AppUtils.showToast(getActivity(),
					"اتصال به اینترنت را بررسی کنید");
			return;
		}
		// Unparsable JSON and a reply without an m array both show the same toast and leave
		// messages and the list as they were.
		JSONObject object = null;
		try {
			object = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			AppUtils.showToast(getActivity(), "لیست خالی");
			return;
		}
		JSONArray posts = null;
		try {
			posts = object.getJSONArray("m");
		} catch (JSONException e) {
			e.printStackTrace();
			AppUtils.showToast(getActivity(), "لیست خالی");
			return;
		}
        // A new vector replaces the old one, and the adapter reads owner.messages on every call,
        // so it sees the new vector. Entries that fail to parse are skipped, so positions count
        // only the parsed messages.
        messages = new Vector();
		for (int i = 0; i < posts.length(); i++) {
			JSONObject message = null;
			try {
				message = posts.getJSONObject(i);
				Message m = new Message(message);

                messages.addElement(m);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		getActivity().runOnUiThread(new MessagesShowRunnable(this));
	}

    Vector messages;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes messages directly, matching the adapter, which serves the same vector
		// in order.
		Message m = (Message) messages.elementAt(position);
		activity.pushFragment(new MessageFragment(m, activity, this));
	}

}
