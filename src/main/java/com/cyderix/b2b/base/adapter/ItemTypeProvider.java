/*
 * Supplies per-item layout ids and view types for BaseListAdapter's multi-layout rows.
 */
package com.cyderix.b2b.base.adapter;

public interface ItemTypeProvider<T> {
	
	public int getLayoutId(int position,T item);

	public int getViewTypeCount();

	public int getItemViewType(int position,T item);

}
