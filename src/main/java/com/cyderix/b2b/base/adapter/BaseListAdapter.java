/*
 * ListView adapter base that keeps its own copy of the items, can append one loading row with a
 * spinner, and leaves row creation and binding to subclasses. getView treats view type 0 as the
 * loading row; for any other type it asks createViewHolder for a helper, tags it with the item and
 * calls bindViewHolder. The mutators change the list and then call notifyDataSetChanged so the
 * list view redraws.
 */
package com.cyderix.b2b.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H extends BaseAdapterHelper> extends BaseAdapter {

	protected static final String TAG = BaseListAdapter.class.getSimpleName();

	protected final List<T> items;
	protected final Context context;
	protected int layoutId;
	protected ItemTypeProvider<T> typeProvider;
	protected boolean showLoading = false;

	public BaseListAdapter(Context context,int layoutId) {
		this(context, layoutId, null);
	}

	public BaseListAdapter(Context context,int layoutId, List<T> items) {
		// Copies the caller's list, so later changes to that list do not reach the adapter; null
		// starts the adapter empty.
		this.items = (items == null ? new ArrayList<T>() : new ArrayList<>(items));
		this.context = context;
		this.layoutId = layoutId;
	}

	/**
	 * This form leaves layoutId at 0, so row layouts must come from the type provider.
	 */
	public BaseListAdapter(Context context,ArrayList<T> items,ItemTypeProvider<T> typeProvider) { 
		this.typeProvider = typeProvider;
		this.items = (items == null ? new ArrayList<T>() : new ArrayList<>(items));
		this.context = context;
	} 

	@Override
	public int getCount() {
		// The loading row sits after all items; for example, 5 items with loading on give a count
		// of 6.
		return (showLoading ? 1 : 0) + items.size();
	}

	@Override
	public T getItem(int position) {
		// Positions past the data, which can only be the loading row, return null.
		if(position >= items.size()) return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One extra type is reserved for the loading row: 2 means the loading row plus a single
		// item type, and a provider's count gets one added.
		return typeProvider==null ? 2 : typeProvider.getViewTypeCount()+1;
	}

	/**
	 * Type 0 always means the loading row, so a provider must return types from 1 up to its count;
	 * an item given 0 would render as a spinner.
	 */
	@Override
	public int getItemViewType(int position) {
		if(showLoading){
			if(typeProvider == null)
				return position < items.size() ? 1 : 0;
			else {
				if(position >= items.size())
					return 0;
				return typeProvider.getItemViewType(position, items.get(position));
			}
		}else{
			// With loading off, every position lies within the items, so the path without a
			// provider always gives 1.
			if(typeProvider!=null)
				return typeProvider.getItemViewType(position, items.get(position));
			return position < items.size() ? 1 : 0;
		}
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if(getItemViewType(position)==0)
			view = createLoadingView(convertView, parent);
		else{
			// The item is stored on the helper before binding, so listeners set in bindViewHolder
			// can read it back through getTag.
			H h = createViewHolder(position, convertView, parent);
			T item = getItem(position);
			h.setTag(item);
			bindViewHolder(h, item);
			view = h.getConvertView();
		}
		return view;
	}

	/**
	 * A recycled view offered here is of the loading type, so it is returned as is; a new one is a
	 * FrameLayout holding a default ProgressBar.
	 */
	private View createLoadingView(View convertView, ViewGroup parent) {
		if(convertView==null){
			FrameLayout view = new FrameLayout(context);
			convertView = view;
			view.setForegroundGravity(Gravity.CENTER);
			ProgressBar dialog = new ProgressBar(context);
			view.addView(dialog);
		}
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Disables the loading row so it cannot be clicked or selected.
		return position < items.size();
	}

	protected abstract H createViewHolder(int position,View convertView, ViewGroup parent);

	protected abstract void bindViewHolder(H helper,T item);



	public void addItem(T item) {
		items.add(item);
		this.notifyDataSetChanged();
	}

	public void addItems(List<T> items) {
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	public void replaceItem(T old, T news) {
		// indexOf matches by equals and gives -1 when old is absent, which makes List.set throw
		// IndexOutOfBoundsException.
		setItemAt(items.indexOf(old), news);
	}

	public void setItemAt(int index, T item) {
		items.set(index, item);
		this.notifyDataSetChanged();
	}

	public void removeItem(T item) {
		// Removes only the first element equal to item.
		items.remove(item);
		this.notifyDataSetChanged();
	}


	public void removeAt(int pos) {
		items.remove(pos);
		this.notifyDataSetChanged();
	}

	public void setItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	public boolean containsItem(T item) {
		return items.contains(item);
	}

	public void clear() {
		this.items.clear();
		this.notifyDataSetChanged();
	}

	public void setShowLoading(boolean loading) {
		// Notifies only on a real change, so repeated calls with the same value do not redraw the
		// list.
		if(loading != showLoading){
			showLoading = loading;
			notifyDataSetChanged();
		}
	}

}
