package com.tellalio.ixrotor.utils;

/**
 * A row of the side menu: its title and its default and selected icons.
 */
public class MenuItem {
	public String title;
	/**
	 * Drawable resource ids: iconRes normally, selectedIconRes for the selected row.
	 */
	public int iconRes;
	public int selectedIconRes;

	public MenuItem(String title, int iconRes, int selectedIconRes) {
		this.title = title;
		this.iconRes = iconRes;
		this.selectedIconRes = selectedIconRes;
	}
}
