/*
 * Called when SearchDialog's OK is pressed, with the dialog so its criteria can be read.
 */
package com.tellalio.ixrotor.fragments;

public interface SearchListener {
	void onSearch(SearchDialog dialog);
}
