/*
 * Shows one product and wires up its actions. onCreateView inflates the layout, configures the
 * shared ImageLoader and the image display options, and then bindViews fills in the name,
 * description, price, owner, like count and image from the Art given to the constructor. The buy,
 * share and like listeners read product and activity back from this fragment. The like flow ends
 * in handleLikeResponse on the UI thread, where likeIncremented keeps the shown count from rising
 * more than once for this fragment.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.tellalio.ixrotor.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail view
 */
@SuppressLint("ValidFragment")
public class ProductDetailFragment extends Fragment {
	/** Selected product object */
	Art product;
	/** Main activity */
	MainActivity activity;
	/** Root view */
	private View rootView;
	/** Display option for images */
	protected DisplayImageOptions displayOptions;
	/** Image loader object for remote images */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/** Is the like for this user present visually? */
	private boolean likeIncremented = false;
	/**
	 * Creates a new product detail fragment
	 * 
	 * @param mainActivity
	 *            parent activity
	 * @param selectedProduct
	 *            selected product
	 */
	public ProductDetailFragment(MainActivity mainActivity, Art selectedProduct) {
		// product and activity are set only here and are read later by bindViews and every
		// listener, so neither may be null.
		super();
		activity = mainActivity;
		product = selectedProduct;
	}

	/**
	 * Bind views to objects
	 */
	private void bindViews() {
		RelativeLayout rl = (RelativeLayout) rootView.findViewById(R.id.rlProduct);
		rl.setOnClickListener(new ProductRowClickListener(this));

		TextView txtName;
		TextView txtDesc;
		TextView txtPrice;
		// One typeface is loaded once and applied to each text view below.
		Typeface typeFace = AppUtils.getPrimaryTypeface(getActivity());

		txtName = (TextView) rootView.findViewById(R.id.txtName);
		String productName = product.name;
		txtName.setText(productName);
		txtName.setTypeface(typeFace);
		txtDesc = (TextView) rootView.findViewById(R.id.txtDescription);
		txtDesc.setText(product.description);
		txtDesc.setTypeface(typeFace);
		txtPrice = (TextView) rootView.findViewById(R.id.txtPrice);
		int price = product.price;
		// A positive price is formatted by AppUtils.formatNumber and followed by a fixed suffix,
		// for example 250000 becomes the formatted number plus that suffix; zero or a negative
		// price shows a fixed label instead.
		if (price > 0) {
			String strPrice = AppUtils.formatNumber(price);
			txtPrice.setText(strPrice + " \u0631\u06cc\u0627\u0644 ");
		}
		else {
			txtPrice.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
		}
		txtPrice.setTypeface(typeFace);

		TextView txtUserName = (TextView) rootView.findViewById(R.id.txtUserName);
		txtUserName.setText(product.userName);
		txtUserName.setTypeface(typeFace);

		// Final so that it can be handed to LikeClickListener; the like flow raises the number
		// shown in this view.
		final TextView txtLikeCount = (TextView) rootView.findViewById(R.id.txtlike_count);
		txtLikeCount.setText(String.valueOf(product.likeCount));
		txtLikeCount.setTypeface(typeFace);

		String productUrl;
		String imagePath = product.image;
		// The image loads only when the path is non-null, non-empty and not the literal text
		// "null"; otherwise the image view is left as inflated.
		if (imagePath != null && imagePath.length() > 0 && imagePath.compareTo("null") != 0) {
			// Image paths are relative and are appended to AppUtils.uploadUrl.
			productUrl = AppUtils.uploadUrl + imagePath;

			ImageView imgProduct = (ImageView) rootView.findViewById(R.id.ivDesc);
			imageLoader.displayImage(productUrl, imgProduct, displayOptions);
		}

		ImageView btnBuy = (ImageView) rootView.findViewById(R.id.btnBuy);
		// Buy and share take the name captured here, but they read the product id from the
		// fragment on each click.
		btnBuy.setOnClickListener(new BuyClickListener(this, productName));

		ImageView btnShare = (ImageView) rootView.findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new ShareClickListener(this, productName));

		TextView btnLike = (TextView) rootView.findViewById(R.id.btnLike);
		btnLike.setOnClickListener(new LikeClickListener(this, txtLikeCount));
	}

	/**
	 * Handles like response
	 * 
	 * @param selectedView
	 *            view to update
	 * @param response
	 *            response from the server
	 */
	void handleLikeResponse(TextView selectedView, String response) {
		// The response must be a JSON object with a status field. For "fail", msg "2", "3" or "4"
		// picks one of three fixed messages and any other msg shows nothing. Any other status
		// counts as success.
		try {
			JSONObject jsonObj = new JSONObject(response);
			if (jsonObj.getString("status").compareTo("fail") == 0) {
				String msg = jsonObj.getString("msg");
				if (msg.compareTo("2") == 0)
					AppUtils.showToast(getActivity(), "\u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u06cc\u062f");
				else if (msg.compareTo("3") == 0)
					AppUtils.showToast(getActivity(), "\u0645\u062d\u0635\u0648\u0644 \u062e\u0648\u062f \u0634\u0645\u0627 \u0627\u0633\u062a");
				else if (msg.compareTo("4") == 0)
					AppUtils.showToast(getActivity(), "\u0645\u062d\u0635\u0648\u0644 \u0642\u0628\u0644\u0627 \u0644\u0627\u06cc\u06a9 \u0634\u062f\u0647 \u0627\u0633\u062a");
			}
			else {
				AppUtils.showToast(getActivity(), "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
				// On the first success the shown text is parsed and raised by one, for example
				// "12" becomes "13"; later successes only show the message.
				if (!likeIncremented) {
					selectedView.setText(String.valueOf(UiUtils.parseInt(selectedView.getText().toString()) + 1));
					likeIncremented = true;
				}
			}
		}
		catch (JSONException e) {
			// A response that is not JSON, or a fail response without msg, is logged and leaves
			// the view unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the fragment's container is not used to build layout params
		// for the root view.
		rootView = inflater.inflate(R.layout.fragment_product, null);
		// The singleton ImageLoader is configured on each view creation: thread priority 3, one
		// cached size per image in memory, MD5 file names on disk, newest tasks first (LIFO) and
		// debug logging.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		imageLoader.init(config);

		// Placeholders cover loading, an empty URI and a failed load; images are cached in memory
		// and on disk, follow EXIF orientation and decode as RGB_565, which uses two bytes per
		// pixel.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.box_background).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// bindViews reads rootView and displayOptions, so it has to run after both are set.
		bindViews();
		return rootView;
	}
}
