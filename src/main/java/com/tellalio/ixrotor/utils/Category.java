package com.tellalio.ixrotor.utils;

/**
 * A choice of a picker: a style, category or size from the server.
 */
public class Category {
	/**
	 * MultiChoiceDialog counts a choice once per id, even if two rows share one.
	 */
	public int id;
	public String name;

	public Category(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
