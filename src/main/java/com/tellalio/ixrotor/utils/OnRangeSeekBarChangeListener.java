package com.tellalio.ixrotor.utils;

/**
 * Told the selected range each time a thumb of a RangeSeekBar moves.
 */
public interface OnRangeSeekBarChangeListener {
	/**
	 * Integer bounds give Integer values and other bounds Double values, both passed as Object.
	 */
	public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar,
			Object minValue, Object maxValue);
}
