/*
 * Shows a fixed-width dropdown popup that lists strings as tappable, centered text rows separated
 * by thin divider lines. The constructor builds the content view once. setItems then rebuilds the
 * rows, and each row reports its position to an IndexListener and closes the popup.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexListener;

import java.util.ArrayList;
import java.util.List;

public class BubblePopup extends BasePopupWindow {

	private Context context;
	private LinearLayout contentLayout;

	public BubblePopup(Context context, boolean customed) {
		// The base class gets no content view here; initView supplies it through setContentView
		// right after. Width is 125dp converted to pixels, and height wraps the rows.
		super(null, DensityUtil.dpToPx(context, 125), LinearLayout.LayoutParams.WRAP_CONTENT, customed);
		this.context = context;
		initView();
	}

	private void initView() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bubble_pop, null, false);
		contentLayout = ButterKnife.findById(contentView, R.id.bubble_pop_layout_content);
		setContentView(contentView);
		// A transparent drawable means the popup window paints no color of its own behind the
		// inflated layout.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	private TextView createItemView() {
		TextView tv = new TextView(context);
		// Each row is 38dp tall and fills the popup width.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 38));
		tv.setLayoutParams(lp);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(14);
		tv.setTextColor(context.getResources().getColor(R.color.color_495362));
		tv.setPadding(DensityUtil.dpToPx(context, 0), 0, 0, 0);
		return tv;
	}

	private TextView createDividerView() {
		TextView line = new TextView(context);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
		line.setLayoutParams(lp);
		line.setBackgroundColor(context.getResources().getColor(R.color.color_dfdfdf));
		return line;
	}

	public void setItems(List<String> items, final IndexListener listener) {

		// Clearing first makes each call replace the earlier rows instead of appending to them. A
		// null list then gives an empty popup.
		contentLayout.removeAllViews();
		if (items == null) {
			items = new ArrayList<String>();
		}
		for (int i = 0; i < items.size(); i++) {
			TextView item = createItemView();
			item.setText(items.get(i));

			// Copied into a final local so each anonymous listener keeps its own row position.
			final int index = i;
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onIndexSelected(index);
					}
					// Dismissal happens even when no listener was given.
					dismissIfShowing();
				}
			});

			contentLayout.addView(item);

			// Dividers go only between rows: three items produce row, divider, row, divider, row.
			if (i < items.size() - 1) {
				TextView line = createDividerView();
				contentLayout.addView(line);
			}
		}

	}

}
