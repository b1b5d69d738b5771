/*
 * Holds a resource id, a name and an action code set by the constructor. Only getters are public,
 * but code in this package can still assign the fields.
 */
package com.cyderix.b2b.net.model;

public class IndexActionItem {
	int resId;
	String name;
	int actionCode;

	public IndexActionItem(int resId, String name, int actionCode) {
		this.resId = resId;
		this.name = name;
		this.actionCode = actionCode;
	}

	public int getResId() {
		return resId;
	}

	public String getName() {
		return name;
	}

	public int getActionCode() {
		return actionCode;
	}
}
