/*
 * Item decoration that spaces grid cells and gives section headers extra top room, asking a
 * BaseGroupAdapter which positions are headers. It also holds row and column predicates based on
 * spanCount.
 */
package com.cyderix.b2b.base.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration
{
	private static final int MAX_COUNT = Integer.MAX_VALUE;
	private int spacing;
	private int spanCount;
	
	private BaseGroupAdapter checker;

	public GridDividerDecoration(int spacing)
	{
		this(spacing, MAX_COUNT);
	}
	
	public GridDividerDecoration(int spacing,BaseGroupAdapter checker){
		
		this(spacing, MAX_COUNT);
		
		this.checker = checker;
	}

	public GridDividerDecoration(int spacing, int spanCount)
	{
		this.spacing = spacing;
		this.spanCount = spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
        // Headers get only a top offset of spacing + 10, while other cells get spacing on the
        // right and top. With spacing 8, a header gets top 18 and a cell gets right 8 and top 8.
        // checker is read here, so the decoration needs the constructor that supplies it.
        int position = parent.getChildAdapterPosition(view);
        //判断是否显示标题
        if(checker.isSectionHeaderPosition(position)){
        	outRect.top = spacing + 10;
        }else{
        	outRect.right = spacing;
            outRect.top = spacing;
        }
	}

	/**
	 * With the default span of Integer.MAX_VALUE, every non-negative position counts as first row.
	 * With spanCount 3, isFirstColumn holds for 0, 3 and 6, isLastColumn(2) checks 3, and
	 * isLastRow(7, 9) holds because 9 - 7 = 2, which is at most 3.
	 */
	boolean isFirstRow(int position)
	{
		return position < spanCount;
	}
	
	boolean isLastRow(int position, int itemCount)
	{
		return itemCount - position <= spanCount;
	}

	boolean isFirstColumn(int position)
	{
		return position % spanCount == 0;
	}

	boolean isSecondColumn(int position)
	{
		return isFirstColumn(position - 1);
	}

	boolean isLastColumn(int position)
	{
		return isFirstColumn(position + 1);
	}

	boolean isSecondToLastColumn(int position)
	{
		return isLastColumn(position + 1);
	}
}
