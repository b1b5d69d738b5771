/*
 * Connects InventoryStateSelActivity to its layout. bind looks up the content layout and the save
 * text by id, stores them in the activity's fields and sends clicks on the save view to
 * onViewClicked; unbind clears both fields.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class InventoryStateSelActivity$$ViewBinder<T extends InventoryStateSelActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// If the id is missing from the layout, or the view has another class, the lookup fails
		// with an error that quotes the description string.
		target.mLayoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.car_color_layout_content, "field 'mLayoutContent'"), R.id.car_color_layout_content, "field 'mLayoutContent'");
		View view;
		view = finder.findRequiredView(source, R.id.car_color_tv_save, "field 'mTvSave' and method 'onViewClicked'");
		target.mTvSave = (TextView) finder.castView(view, R.id.car_color_tv_save, "field 'mTvSave'");
		// The debouncing listener drops rapid repeat clicks, so a fast double tap on save triggers
		// one call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mLayoutContent = null;
		target.mTvSave = null;
	}
}
