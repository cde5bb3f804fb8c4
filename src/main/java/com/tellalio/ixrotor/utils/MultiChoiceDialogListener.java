/*
 * Callback that the OK button invokes with the dialog, before dismissal, so the selection can
 * still be read.
 */
package com.tellalio.ixrotor.utils;

public interface MultiChoiceDialogListener {
	public void onSelected(MultiChoiceDialog dialog);
}
