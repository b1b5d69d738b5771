/*
 * RecyclerView adapter base holding an untyped item list and the host activity, with helpers to
 * replace, append, read, update and remove items and to send the matching notifications.
 * onCreateViewHolder and onBindViewHolder forward to createItemHolder and bindItem, which
 * subclasses override. Each bound holder is cast to RecyclerViewHolder.
 */
package com.cyderix.b2b.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyderix.b2b.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_DEFAULT = 6006;

    public List items = new ArrayList<>();

    public BaseActivity activity;

    public Callback callback;

    public static interface Callback
    {
        public void apply(Object item,BaseRecyclerAdapter adapter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((RecyclerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(Context context) {
        super();
        // The context is cast to BaseActivity, so any other context fails here with
        // ClassCastException.
        this.activity = (BaseActivity) context;
    }

    public BaseRecyclerAdapter(Context context,Callback callback) {
        super();
        this.activity = (BaseActivity) context;
        this.callback = callback;
    }
    public void setItems(List items, boolean clearOldData)
    {
        updateItems(items, clearOldData);
        notifyDataSetChanged();
    }

    /**
     * With clearOldData, the given list object itself becomes the adapter's list, not a copy, so
     * later changes to it show up here. Otherwise the items are appended, or adopted if the
     * adapter had none. A null result is replaced by an empty list, so items is non-null when this
     * returns.
     */
    public void updateItems(List items, boolean clearOldData) {
        if(clearOldData) this.items = items;//清空上次数据
        else
        {
            if(this.items == null)
                this.items = items;
            else if(items != null && !this.items.contains(items))
                this.items.addAll(items);
        }
        if(this.items == null)
            this.items = new ArrayList();
    }

    // Subclasses override this and createItemHolder to bind and create their holders.
    public void bindItem( RecyclerViewHolder vh,int position) {

    }

    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
	/**
	 * Returns null for any out-of-range position instead of throwing.
	 */
	@SuppressWarnings("unchecked")
	public Object getItem(int position)
    {
        if(items == null
                || items.size() == 0
                || position < 0
                || position >= items.size()) return null;

        return items.get(position);
    }

	/**
	 * A null item returns without any change or notification. An out-of-range position leaves the
	 * list unchanged but still notifies. The notified position is the index plus one, so index 2
	 * notifies position 3.
	 */
	@SuppressWarnings("unchecked")
	public void setItem(Object item, int position)
    {
        if(items == null
                || item == null ) return;

        if(position >= 0
                && position < items.size())
        {
            items.set(position, item);
        }
        notifyItemChanged(position+1);
    }

	/**
	 * Removal notifies the index plus one, as setItem does; once the list is empty, a full refresh
	 * follows.
	 */
	public void removeItem(int position)
    {
        if(items == null) return;

        if(position >= 0
                && position < items.size())
        {
            items.remove(position);
            notifyItemRemoved(position+1);
        }

        if(items.size() <= 0)
        {
            notifyDataSetChanged();
        }
    }
	public void removeObject(Object obj)
    {
        if(items == null) return;
        if(obj != null)
        {
            // Looks up the index first so the removal can be announced at that index plus one.
            int position = indexOfItem(obj);
            if(position >= 0)
            {
                items.remove(obj);
                notifyItemRemoved(position+1);
            }
        }

        if(items.size() <= 0)
        {
            notifyDataSetChanged();
        }
    }
	/**
	 * Any exception from indexOf is swallowed and reported as -1, the same as not found.
	 */
	public int indexOfItem(Object obj)
    {
        try{
            return items.indexOf(obj);
        }catch(Exception e){
        }
        return -1;
    }
	public int getColor(int id){
     return activity.getResources().getColor(id);
    }
}
