/*
 * BaseListAdapter whose holders are plain BaseAdapterHelper rows, so subclasses only need to write
 * bindViewHolder.
 */
package com.cyderix.b2b.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HelperListAdapter<T> extends BaseListAdapter<T, BaseAdapterHelper> {

	public HelperListAdapter(Context context, int layoutId) {
		super(context, layoutId);
	}

	public HelperListAdapter(Context context, int layoutId, List<T> items) {
		super(context, layoutId, items);
	}
	public HelperListAdapter(Context context, ArrayList<T> items, ItemTypeProvider<T> typeProvider) {
		super(context, items, typeProvider);
	}

	@Override
	protected BaseAdapterHelper createViewHolder(int position, View convertView, ViewGroup parent) {
		// The layout comes per item from the type provider when one is set, otherwise from the
		// fixed layoutId. Because getOrCreate compares layout ids, a recycled row of another
		// layout is re-inflated. The position is passed so that getPosition works inside
		// bindViewHolder.
		return typeProvider == null ? BaseAdapterHelper.getOrCreate(context,
				convertView, parent, layoutId, position) : BaseAdapterHelper
				.getOrCreate(context, convertView, parent, typeProvider.getLayoutId(
						position, items.get(position)), position);
	}

}
