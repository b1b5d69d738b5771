/*
 * Plain holder around an item view; BaseRecyclerAdapter casts each bound holder to this type.
 */
package com.cyderix.b2b.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder<T> extends RecyclerView.ViewHolder{

    public RecyclerViewHolder(View itemView) {

        super(itemView);
    }
    
    
    
}
