/*
 * Looks up a view by id inside an activity or a view and hands it back as whatever View subtype
 * the caller's assignment asks for; findViewById yields null when no view has the id.
 */
package com.cyderix.b2b.engine.util.decoration;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class ViewFinder {
	@SuppressWarnings("unchecked")
	public static final <E extends View>E findView(Activity activity, int id) {
		try {
			return (E) activity.findViewById(id);
		}
		catch (ClassCastException ex) {
			Log.e("View", "Could not cast View to concrete class.", ex);
			throw ex;
		}
	}

	@SuppressWarnings("unchecked")
	public static final <E extends View>E findView(View view, int id) {
		try {
			return (E) view.findViewById(id);
		}
		catch (ClassCastException ex) {
			Log.e("View", "Could not cast View to concrete class.", ex);
			throw ex;
		}
	}
}
