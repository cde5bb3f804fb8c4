package com.tellalio.ixrotor.utils;

public interface SearchDialogListener {
	public void onSelected(MultiChoiceDialog dialog);
}
