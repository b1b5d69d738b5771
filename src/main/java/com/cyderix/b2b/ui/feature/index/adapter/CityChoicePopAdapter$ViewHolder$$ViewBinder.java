/*
 * ButterKnife view binder for the city-choice popup row holder: bind looks up the title, count and
 * close views in the source and assigns them to the holder's fields, and unbind sets those fields
 * back to null.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CityChoicePopAdapter$ViewHolder$$ViewBinder<T extends CityChoicePopAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name in its message when the id is not in
		// the layout.
		view = finder.findRequiredView(source, R.id.tv_item_citychoice_pop_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.tv_item_citychoice_pop_title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.tv_item_citychoice_pop_num, "field 'mNum'");
		target.mNum = finder.castView(view, R.id.tv_item_citychoice_pop_num, "field 'mNum'");
		view = finder.findRequiredView(source, R.id.cb_item_close, "field 'mClose'");
		target.mClose = finder.castView(view, R.id.cb_item_close, "field 'mClose'");
	}

	@Override
	public void unbind(T target) {
		target.mTitle = null;
		target.mNum = null;
		target.mClose = null;
	}
}
