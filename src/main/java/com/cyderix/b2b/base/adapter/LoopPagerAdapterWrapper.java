/*
 * Wraps another RecyclerView adapter for a RecyclerViewPager and forwards creation, binding,
 * counts, ids, view types and lifecycle callbacks to it unchanged. Observers are registered on
 * both adapters, so change notifications sent by the inner adapter reach the pager. After the
 * inner adapter binds, each item view is stretched to fill the pager along its scroll axis.
 */
package com.cyderix.b2b.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.ui.widget.loopviewpager.RecyclerViewPager;

public class LoopPagerAdapterWrapper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{

	private final RecyclerViewPager viewPager;
	public RecyclerView.Adapter<VH> adapter;

	public LoopPagerAdapterWrapper(RecyclerViewPager viewPager,RecyclerView.Adapter<VH> adapter)
	{
		this.adapter = adapter;
		this.viewPager = viewPager;
		// Mirrors the inner adapter's stable-id setting; the override below pushes the same value
		// back to it.
		setHasStableIds(adapter.hasStableIds());
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return adapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
	{
		super.registerAdapterDataObserver(observer);
		// The inner adapter's own notify calls go to its own observers, so registering the
		// RecyclerView's observer there too is what makes them take effect.
		adapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
	{
		super.unregisterAdapterDataObserver(observer);
		adapter.unregisterAdapterDataObserver(observer);
	}

	@Override
	public void onViewRecycled(VH holder)
	{
		super.onViewRecycled(holder);
		adapter.onViewRecycled(holder);
	}

	@Override
	public boolean onFailedToRecycleView(VH holder)
	{
		return adapter.onFailedToRecycleView(holder);
	}

	@Override
	public void onViewAttachedToWindow(VH holder)
	{
		super.onViewAttachedToWindow(holder);
		adapter.onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(VH holder)
	{
		super.onViewDetachedFromWindow(holder);
		adapter.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		adapter.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView)
	{
		super.onDetachedFromRecyclerView(recyclerView);
		adapter.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(VH holder, int position)
	{
		// Layout params are adjusted after the inner bind so they override anything the inner
		// adapter set.
		adapter.onBindViewHolder(holder, position);
		View v = holder.itemView;
		ViewGroup.LayoutParams lp;
		// A view with no params gets full width and height. A view with params keeps its
		// cross-axis size and only fills the scrolling axis; in a horizontal pager, lp.width
		// becomes MATCH_PARENT and the height stays as inflated.
		if (v.getLayoutParams() == null)
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		else
		{
			lp = v.getLayoutParams();
			// stretch the item to the pager on the axis chosen by the layout manager
			if (viewPager.getLayoutManager().canScrollHorizontally())
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			else
				lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		v.setLayoutParams(lp);
	}

	@Override
	public void setHasStableIds(boolean hasStableIds)
	{
		super.setHasStableIds(hasStableIds);
		adapter.setHasStableIds(hasStableIds);
	}

	@Override
	public int getItemCount()
	{
		// Positions map one to one onto the inner adapter, and the count passes through as is.
		return adapter.getItemCount();
	}

	@Override
	public int getItemViewType(int position)
	{
		return adapter.getItemViewType(position);
	}

	@Override
	public long getItemId(int position)
	{
		return adapter.getItemId(position);
	}

}
