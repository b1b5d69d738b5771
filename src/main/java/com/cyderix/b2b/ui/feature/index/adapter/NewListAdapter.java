/*
 * Inflates one fixed row layout for every item. No bindItem is overridden here, so rows show the
 * layout as inflated plus whatever the base adapter binds.
 */
package com.cyderix.b2b.ui.feature.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;

public class NewListAdapter extends BaseRecyclerAdapter {
	public NewListAdapter(Context activity) {
		super(activity);
	}

	@Override
	public NewListHolder createItemHolder(ViewGroup parent, int viewType) {
		super.createItemHolder(parent, viewType);
		View item = LayoutInflater.from(activity).inflate(R.layout.item_rv_index_new_list, parent, false);

		return new NewListHolder(item);
	}



	/**
	 * The holder keeps no view references, so there is nothing to fill per item.
	 */
	public class NewListHolder extends RecyclerViewHolder {

		public NewListHolder(View itemView) {
			super(itemView);

		}


	}
}
