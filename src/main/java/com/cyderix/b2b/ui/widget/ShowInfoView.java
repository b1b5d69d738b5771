/*
 * Titled info panel that lays out title/description items two per row and lets the user expand or
 * collapse rows flagged as hidden by default. Title, icon and the collapsed "more" text come from
 * XML attributes at construction. setData rebuilds the rows and resets the panel to collapsed.
 * Tapping the more area flips the shared expanded flag, updates every row's visibility from its
 * tag, and swaps the arrow icon and label through setMoreViewState.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.ShowInfoItemModel;

import java.util.List;

public class ShowInfoView extends LinearLayout {

    private TextView titleText;
    private LinearLayout contentLayout;
    private ViewGroup moreLayout;
    private ImageView moreArrow;
    private TextView moreDescText;

    /**
     * True while rows tagged "GONE" are shown; the more tap flips it and setData resets it.
     */
    private boolean expanded;
    /**
     * Label shown in the more area while collapsed, restored after each collapse.
     */
    private String moreDesc;

    /**
     * Fallback for an unset icon attribute; setTitleResId skips any id at or below 0, so no icon
     * is set.
     */
    private final int defaultIndex = -1;

    public ShowInfoView(Context context) {
        this(context, null);
    }

    public ShowInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.show_info_layout, this);
        titleText = (TextView) ButterKnife.findById(view, R.id.show_info_tv_title);
        contentLayout = (LinearLayout) ButterKnife.findById(view, R.id.show_info_layout_content);
        moreLayout = (ViewGroup) ButterKnife.findById(view, R.id.show_info_layout_more);
        moreArrow = (ImageView) ButterKnife.findById(view, R.id.show_info_iv_more_arrow);
        moreDescText = (TextView) ButterKnife.findById(view, R.id.show_info_tv_more_desc);

        String title = "";
        int resId = 0;

        try {
            // Attributes are read by position: 0 is the title, 2 the more text and 1 the icon
            // resource.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShowInfoStyle, 0, 0);
            title = a.getString(0);
            moreDesc = a.getString(2);
            resId = a.getResourceId(1, defaultIndex);

            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setTitle(title);
            setTitleResId(resId);
            setMoreDesc(moreDesc);
            // Registered once here; it reads expanded and the row tags at tap time, so rows added
            // later by setData are covered.
            setMoreClickListener();
        }
    }

    /**
     * 设置标题名字
     */
    public void setTitle(String title) {
        titleText.setText(Html.fromHtml(title));
    }

    /**
     * 设置展开说明
     */
    public void setMoreDesc(String desc) {
        moreDescText.setText(Html.fromHtml(desc));
    }

    private void setMoreClickListener() {
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flip first so the loop and the icon below both act on the new state.
                expanded = !expanded;

                if (contentLayout != null) {
                    int childCount = contentLayout.getChildCount();
                    if (childCount > 0) {
                        for (int i = 0; i < childCount; i++) {
                            View itemView = contentLayout.getChildAt(i);
                            // Expanding shows every row; collapsing hides only rows tagged "GONE",
                            // so rows visible by default stay visible.
                            if (expanded) {
                                itemView.setVisibility(View.VISIBLE);
                            } else {
                                if ("GONE".equals(itemView.getTag())) {
                                    itemView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                setMoreViewState(expanded);
            }
        });
    }

    private void setMoreViewState(boolean expanded) {
        // Up arrow with a fixed collapse label when expanded, down arrow with moreDesc when
        // collapsed.
        moreArrow.setImageResource(expanded ? R.mipmap.ic_more_up : R.mipmap.ic_more_down);
        setMoreDesc(expanded ? "收起" : moreDesc);
    }

    public void setTitleResId(int resId) {
        // Ids at or below 0, including the -1 default, leave the title without an icon.
        if (resId > 0) {
            try {
                Drawable drawable = getContext().getResources().getDrawable(resId);
                // Compound drawables need bounds, and the drawable's minimum size is used; any
                // failure loading it is swallowed and the title keeps its previous icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleText.setCompoundDrawables(drawable, null, null, null);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public void setData(List<ShowInfoItemModel> itemList) {
        // A null or empty list leaves the existing rows and the expanded state as they are.
        if (itemList != null && itemList.size() > 0) {
            expanded = false;
            setMoreViewState(expanded);

            contentLayout.removeAllViews();

            // Rounds up so an odd last item gets its own row: 5 items give 3 rows and 4 give 2.
            int rows = itemList.size() % 2 == 0 ? itemList.size() / 2 : itemList.size() / 2 + 1;

            for (int i = 0; i < rows; i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.show_info_content_item_layout, null);

                TextView leftTitle = (TextView) ButterKnife.findById(itemView, R.id.show_info_content_item_left_tv_title);
                TextView leftDesc = (TextView) ButterKnife.findById(itemView, R.id.show_info_content_item_left_tv_desc);
                TextView rightTitle = (TextView) ButterKnife.findById(itemView, R.id.show_info_content_item_right_tv_title);
                TextView rightDesc = (TextView) ButterKnife.findById(itemView, R.id.show_info_content_item_right_tv_desc);

                int leftIndex = i * 2;
                int rightIndex = i * 2 + 1;

                // In the 5-item case the third row has left index 4 and right index 5; index 5 is
                // out of range, so the right cells keep the inflated layout's text.
                if (leftIndex < itemList.size()) {
                    leftTitle.setText(itemList.get(leftIndex).getTitle());
                    leftDesc.setText(itemList.get(leftIndex).getDesc());
                }
                if (rightIndex < itemList.size()) {
                    rightTitle.setText(itemList.get(rightIndex).getTitle());
                    rightDesc.setText(itemList.get(rightIndex).getDesc());
                }

                // A row's hidden-by-default state follows its left item only; the tag is what the
                // more tap checks when collapsing.
                itemView.setTag(itemList.get(leftIndex).isDefaultGone() ? "GONE" : "");
                itemView.setVisibility(itemList.get(leftIndex).isDefaultGone() ? View.GONE : View.VISIBLE);

                contentLayout.addView(itemView);
            }
        }
    }

}
