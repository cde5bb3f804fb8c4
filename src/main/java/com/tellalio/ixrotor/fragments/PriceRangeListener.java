/*
 * Keeps SearchDialog's price state and labels in step with the range slider. It stores the raw
 * slider values and shows them multiplied by 1000.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.OnRangeSeekBarChangeListener;
import com.tellalio.ixrotor.utils.RangeSeekBar;

class PriceRangeListener implements OnRangeSeekBarChangeListener {
	final SearchDialog owner;

	PriceRangeListener(SearchDialog owner) {
		this.owner = owner;
	}

	public void updateRange(RangeSeekBar<?> rangeSeekBar, Integer minValue,
			Integer maxValue) {
		owner.setMinPrice(minValue.intValue());
		owner.setMaxPrice(maxValue.intValue());
		// Multiplying by 1000L is done in long, so slider value 25 is shown as
		// formatNumber(25000).
		long min = minValue.intValue() * 1000L;
		long max = maxValue.intValue() * 1000L;
		owner.fromLabel
				.setText("\u0627\u0632 " + AppUtils.formatNumber(min));

		owner.toLabel
				.setText("\u062a\u0627 " + AppUtils.formatNumber(max));
	}

	@Override
	public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Object minValue, Object maxValue) {
		// The casts assume the slider reports Integer values, as the RangeSeekBar<Integer> built
		// in SearchDialog does.
		updateRange(rangeSeekBar, (Integer) minValue, (Integer) maxValue);
	}
}
