/*
 * Adapter for share-style thumbnails. setItems fixes a cell size from a given height.
 * bindViewHolder loads each image with Glide, shows the new badge and the title, and applies that
 * size and the selection background.
 */
package com.cyderix.b2b.ui.feature.tool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseAdapterHelper;
import com.cyderix.b2b.base.adapter.HelperListAdapter;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityShareStyle;

import java.util.List;

public class ShareStylePicAdapter extends HelperListAdapter<EntityShareStyle>{

	/**
	 * Created once by setItems and reused for every row; while it is null, rows keep their
	 * layout's own size.
	 */
	private LinearLayout.LayoutParams layoutParams;
	public ShareStylePicAdapter(Context context,int layoutResId) {
		super(context, layoutResId, null);
	}
	
	/**
	 * 图片布局比例固定，根据传入的高度计算布局的宽高
	 */
	public void setItems(List<EntityShareStyle> items, int layoutHight) {
		if (layoutParams == null && layoutHight > 0) {
			// Integer math: height 280 gives 200 tall and 150 wide; later calls keep the first
			// size.
			int scaledHeight = layoutHight * 5 /7 ;
			int layoutWidth = scaledHeight * 3 /4 ;
			layoutParams = new LinearLayout.LayoutParams(layoutWidth, scaledHeight);
		}
		super.setItems(items);
	}
	
	@Override
	protected void bindViewHolder(BaseAdapterHelper adapterHelper, EntityShareStyle content) {
		if(content != null) {
			GlideImageLoader.getInstance().loadImageWithPlaceholder(content.getTemppic(),
		            (ImageView) adapterHelper.getView(R.id.share_style_pic), R.mipmap.icon_small_loading, R.mipmap.icon_small_loading);
			//最新标签
			adapterHelper.getView(R.id.share_style_state).setVisibility(content.getIsnew() == 1 ? View.VISIBLE : View.INVISIBLE);
			((TextView) adapterHelper.getView(R.id.share_style_title)).setText(content.getTempname());
			
			View parentStateView = adapterHelper.getView(R.id.share_style_parent_state);
			if (layoutParams != null) {
				parentStateView.setLayoutParams(layoutParams);
			}
			// Selection state picks one of the two backgrounds on every bind, so a recycled cell
			// shows its current item's state.
			parentStateView.setBackgroundResource(content.isSelect() ? R.drawable.share_style_item_select 
					: R.drawable.share_style_item_default);
		}
	}

}
