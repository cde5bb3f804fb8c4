/*
 * Collects search criteria in a dialog: title and artist text, type, size and style pickers fed
 * from the owning fragment's lists, and a price slider. OK hands the dialog itself to the
 * SearchListener, which reads the criteria through the getters, while cancel only dismisses. The
 * int arrays hold the ids to preselect when a picker opens, and the picked listeners overwrite
 * them. The getters read each picker's current selection instead.
 */
package com.tellalio.ixrotor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.MultiChoiceDialog;
import com.tellalio.ixrotor.utils.RangeSeekBar;

class SearchDialog extends Dialog {
	private EditText titleInput;
	private EditText artistInput;
	TextView typeLabel;
	TextView sizeLabel;
	TextView styleLabel;
	TextView fromLabel;
	TextView toLabel;
	private Button cancelButton;
	private Button okButton;
	/**
	 * Ids preselected when the matching picker opens; they may be null, as OpenSearchListener
	 * passes.
	 */
	protected int[] styleIds;
	protected int[] sizeIds;
	protected int[] typeIds;
	protected MultiChoiceDialog stylePicker;
	protected MultiChoiceDialog sizePicker;
	protected MultiChoiceDialog typePicker;
	private boolean dismissed = false;
	/**
	 * Price bounds in slider units of thousands; the defaults match the slider's 0 to 100000
	 * range.
	 */
	private int minPrice = 0;
	private int maxPrice = 100000;
	final SearchFragment owner;
	SearchListener listener;

	public SearchDialog(SearchFragment owner, Context context,
			SearchListener listener, int[] sizeIds, int[] typeIds,
			int[] styleIds) {
		super(context);
		this.owner = owner;
		this.listener = listener;
		this.sizeIds = sizeIds;
		this.typeIds = typeIds;
		this.styleIds = styleIds;
		// Must run before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_dialog);
		// The screen behind is not dimmed, and the transparent window lets only the layout's own
		// background show.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Views are looked up after setContentView, which is what lets findViewById find them.
		buildViews();
	}

	private void buildViews() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.llSearchDialog);
		// Font and text size 17 go on the whole layout first; the buttons and inputs then get the
		// primary typeface.
		AppUtils.applyDefaultFont(ll);
		AppUtils.applyTextSize(ll, 17);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelButton.setTypeface(AppUtils.getPrimaryTypeface(owner
				.getActivity()));
		cancelButton.setOnClickListener(new DismissClickListener(this));
		okButton = (Button) findViewById(R.id.btnOk);
		okButton.setTypeface(AppUtils.getPrimaryTypeface(owner.getActivity()));
		okButton.setOnClickListener(okClickListener());
		titleInput = (EditText) findViewById(R.id.tbxTitle);
		titleInput.setTypeface(AppUtils.getPrimaryTypeface(owner
				.getActivity()));
		artistInput = (EditText) findViewById(R.id.tbxArtist);
		artistInput.setTypeface(AppUtils.getPrimaryTypeface(owner
				.getActivity()));
		typeLabel = (TextView) findViewById(R.id.cbxType);
		typeLabel.setOnClickListener(new TypeClickListener(this));
		sizeLabel = (TextView) findViewById(R.id.cbxSize);
		sizeLabel.setOnClickListener(new SizeClickListener(this));
		styleLabel = (TextView) findViewById(R.id.cbxStyle);
		styleLabel.setOnClickListener(new StyleClickListener(this));
		// Each picker is built once, with the fragment's list as it is at this moment.
		stylePicker = new MultiChoiceDialog(owner.activity, owner.styles,
				new StylePickedListener(this));
		// The size picker lists the sizes loaded so far; if the size load has not finished
		// it may be empty.
		sizePicker = new MultiChoiceDialog(owner.activity, owner.sizes,
				new SizePickedListener(this));
		typePicker = new MultiChoiceDialog(owner.activity, owner.categories,
				new TypePickedListener(this));
		fromLabel = (TextView) findViewById(R.id.lblFrom);
		// The initial labels use the default bounds: 0 and 100000 × 1000 = 100000000.
		fromLabel.setText("\u0627\u0632 "
				+ AppUtils.formatNumber(getMinPriceValue()));
		fromLabel.setTypeface(AppUtils.getPrimaryTypeface(owner
				.getActivity()));
		toLabel = (TextView) findViewById(R.id.lblTo);
		toLabel.setTypeface(AppUtils.getPrimaryTypeface(owner.getActivity()));
		toLabel.setText("\u062a\u0627 "
				+ AppUtils.formatNumber(getMaxPriceValue()));
		LinearLayout llPrice = (LinearLayout) findViewById(R.id.llPrice);
		// The slider is created in code with the same 0 to 100000 range as the price fields and
		// then added to llPrice.
		RangeSeekBar<Integer> rsb = new RangeSeekBar<Integer>(0, 100000,
				owner.getActivity());
		rsb.setOnRangeSeekBarChangeListener(new PriceRangeListener(this));
		llPrice.addView(rsb);
	}

	private View.OnClickListener okClickListener() {
		return new SearchOkClickListener(this);
	}

	public String getTitleText() {
		return titleInput.getText().toString();
	}

	public String getArtistText() {
		return artistInput.getText().toString();
	}

	/**
	 * These read the picker's live selection rather than the id arrays.
	 */
	public int[] getTypeIds() {
		return typePicker.getSelectedIds();
	}

	public int[] getSizeIds() {
		return sizePicker.getSelectedIds();
	}

	public int[] getStyleIds() {
		return stylePicker.getSelectedIds();
	}

	public void setMinPrice(int price) {
		minPrice = price;
	}

	public void setMaxPrice(int price) {
		maxPrice = price;
	}

	// Slider positions are in thousands.
	public int getMinPriceValue() {
		// Slider value 250 gives 250000, and the 100000 maximum gives 100000000, which still fits
		// in an int.
		return minPrice * 1000;
	}

	public int getMaxPriceValue() {
		return maxPrice * 1000;
	}

	/**
	 * Records the dismissal before closing, both for cancel and for SearchSubmitHandler's call.
	 */
	@Override
	public void dismiss() {
		dismissed = true;
		super.dismiss();
	}
}
