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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.ResponseCallback;
import com.tellalio.ixrotor.utils.WaitDialog;

import java.util.Vector;

/**
 * The search view
 */
@SuppressLint("ValidFragment")
public class SearchFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * The query text entered by the user.
	 */
	protected String searchQuery;
	/** Search button */
	private ImageButton searchButton;
	/** Main activity */
	MainActivity activity;
	/** Root layout */
	private View rootView;
	/** Search input text box */
	private TextView searchInput;
	/** Loading dialog */
	WaitDialog loadingDialog;
	/** Picked product type (category) ids */
	private int[] typeIds;
	/** Picked size ids */
	private int[] sizeIds;
	/** Picked style ids */
	private int[] styleIds;
	/** Search results listview */
	ListView resultList;
	/** Stores sizes */
	Vector sizes;
	/**
	 * Holds the list shown to the user, which onItemClick indexes.
	 */
	Vector searchResults;
	/** Is the search operation canceled? */
	boolean cancelled = false;
	/** Stores styles */
	Vector styles = new Vector();
	/** Stores categories */
	Vector categories = new Vector();

	/** Creates the search fragment */
	public SearchFragment(MainActivity mainActivity) {
		super();
		// sizes starts empty here. searchResults is not set by this constructor.
		sizes = new Vector();
		activity = mainActivity;
	}

	/**
	 * Loads the pickers' styles, categories and sizes from the server
	 */
	private void loadSearchOptions() {
		// Shows the wait dialog for the whole load chain. Cancelling it only sets the cancelled
		// flag.
		loadingDialog = new WaitDialog(getActivity());
		loadingDialog.show();
		loadingDialog.setOnCancelListener(new SearchCancelListener(this));
		// Step one of the chain is styles. The style callback then loads categories, and the
		// category callback loads sizes.
		new HttpRequestThread(AppUtils.styleUrl, "", 0, createStyleCallback(), null).start();

	}

	/**
	 * @return style load callback objects
	 */
	private ResponseCallback createStyleCallback() {
		return new StyleListResponseListener(this);
	}

	/**
	 * @return anonymous search click listener
	 */
	private View.OnClickListener createSearchClickListener() {
		return new OpenSearchListener(this);
	}

	/**
	 * @return anonymous SearchListener object
	 */
	final SearchListener createSearchCallback() {
		return new SearchSubmitHandler(this);
	}

	/**
	 * @return callback for product retrieving
	 */
	final ResponseCallback createResultsCallback() {
		return new ProductsLoadCallback(this);
	}

	/**
	 * Returns the stored array itself, or null when it was never set.
	 */
	public int[] getTypeIds() {
		if (typeIds == null) {
			return null;
		}
		else
			return typeIds;
	}

	public int[] getSizeIds() {
		if (sizeIds == null) {
			return null;
		}
		else
			return sizeIds;
	}

	public int[] getStyleIds() {
		if (styleIds == null) {
			return null;
		}
		else
			return styleIds;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_search, null);
		RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.rlContent);
		rl.setOnClickListener(new SearchContentClickListener(this));

		searchInput = (TextView) rootView.findViewById(R.id.tbxTextSearch);
		Typeface typeFace = AppUtils.getPrimaryTypeface(getActivity());
		searchInput.setTypeface(typeFace);
		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
		searchButton = (ImageButton) rootView.findViewById(R.id.btnSearch);
		View.OnClickListener listener = createSearchClickListener();
		searchButton.setOnClickListener(listener);
		searchInput.setOnClickListener(listener);

		resultList = (ListView) rootView.findViewById(R.id.lvSearch);
		resultList.setOnItemClickListener(this);
		// Loading starts on every view creation, so styles and categories can be appended again.
		loadSearchOptions();
		return rootView;
	}

	/**
	 * Sets type ids
	 * 
	 * @param selectedIds
	 *            selected ids
	 */
	public void setTypeIds(int[] selectedIds) {
		this.typeIds = selectedIds;
	}

	/**
	 * Sets size ids
	 * 
	 * @param selectedIds
	 *            selected ids
	 */
	public void setSizeIds(int[] selectedIds) {
		this.sizeIds = selectedIds;
	}

	/**
	 * Sets style ids
	 * 
	 * @param selectedIds
	 *            selected ids
	 */
	public void setStyleIds(int[] selectedIds) {
		this.styleIds = selectedIds;
	}

	/**
	 * Items on search result list click listener
	 * 
	 * @param parent
	 *            parent
	 * @param view
	 *            view
	 * @param position
	 *            position
	 * @param id
	 *            id
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position must be a valid index into searchResults.
		Art selectedArt = (Art) searchResults.elementAt(position);
		ProductDetailFragment pdf = new ProductDetailFragment(activity, selectedArt);
		activity.pushFragment(pdf);
	}
}
