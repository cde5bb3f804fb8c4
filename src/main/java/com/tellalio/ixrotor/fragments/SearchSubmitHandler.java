/*
 * Runs a search when SearchDialog's OK is pressed. It closes the dialog, stores the title query
 * and the picked ids on the fragment, and posts the criteria to the shop search URL with the
 * fragment's results callback.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;

import java.util.Vector;

class SearchSubmitHandler implements SearchListener {
	final SearchFragment owner;

	SearchSubmitHandler(SearchFragment owner) {
		this.owner = owner;
	}

	// Joins the ids into one string, each followed by "@@".
	private String joinIds(int[] ids) {
		// For {3, 7} it gives "3@@7@@"; an empty array gives "" and null gives null, and the
		// caller skips both.
		if (ids == null)
			return null;

		StringBuffer str = new StringBuffer();

		for (int id : ids)
			str.append(id + "@@");

		return str.toString();
	}

	@Override
	public void onSearch(SearchDialog dialog) {
		dialog.dismiss();
		Vector<NameValuePair> items = new Vector<NameValuePair>();
		items.addElement(new NameValuePair("index", "0"));
		// Index 0 with Integer.MAX_VALUE as the number asks for every match in one page.
		items.addElement(new NameValuePair("number", String
				.valueOf(Integer.MAX_VALUE)));
		items.addElement(new NameValuePair("filter", "search"));
		// The title is not sent; it is kept on the fragment so ProductsLoadCallback can filter
		// names by it.
		owner.searchQuery = dialog.getTitleText();
		String artist = dialog.getArtistText();

		// The artist is wrapped in % on both sides, so "Ali" becomes "%Ali%"; an empty field adds
		// nothing.
		if (artist != null && artist.length() > 0)
			items.addElement(new NameValuePair("artist", "%" + artist + "%"));

		// Both prices are always sent in full units, so a slider range of 5 to 250 gives 5000 and
		// 250000.
		int priceS = dialog.getMinPriceValue();
		items.addElement(new NameValuePair("price_min", String.valueOf(priceS)));
		int priceE = dialog.getMaxPriceValue();
		items.addElement(new NameValuePair("price_max", String.valueOf(priceE)));
		// Ids are stored on the fragment first and then read back for the request.
		owner.setStyleIds(dialog.getStyleIds());
		String styleIds = joinIds(owner.getStyleIds());

		if (styleIds != null && styleIds.length() > 0)
			items.addElement(new NameValuePair("style", styleIds));

		owner.setSizeIds(dialog.getSizeIds());
		String sizeIds = joinIds(owner.getSizeIds());

		if (sizeIds != null && sizeIds.length() > 0)
			items.addElement(new NameValuePair("size", sizeIds));

		owner.setTypeIds(dialog.getTypeIds());
		String typeIds = joinIds(owner.getTypeIds());

		if (typeIds != null && typeIds.length() > 0)
			items.addElement(new NameValuePair("product_cat", typeIds));

		String json = AppUtils.buildJson(items);
		json = AppUtils.base64Encode(json);
		String body = "req=" + json;
		new HttpRequestThread(AppUtils.shopSearchUrl, body, 1,
				owner.createResultsCallback(), owner.getActivity()).start();
	}
}
