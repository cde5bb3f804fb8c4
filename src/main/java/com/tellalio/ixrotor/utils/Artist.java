package com.tellalio.ixrotor.utils;

/**
 * An artist whose profile can be shown.
 */
public class Artist {
	public int id;
	public String imagePath;
	/**
	 * Protected so subclasses such as UserInfo fill it; everything else reads it through getName.
	 */
	protected String name;

	public String getName() {
		return name;
	}
}
