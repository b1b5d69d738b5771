/*
 * Shows a title rendered from HTML and a description inside an inner root layout, styled from
 * CustomTitleCellViewStyle attributes. The two-argument constructor inflates
 * custom_title_cell_layout, finds the root layout and both text views, reads the attributes and
 * applies them through the setters. Callers can then change the text, truncate the description,
 * attach a click listener or set the inner padding in dp.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.commonlib.util.DensityUtil;

public class CustomTitleCellView extends LinearLayout {
    private ViewGroup rootView;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView descView;
    /**
     * Default for an absent colour attribute; the colour setters skip it.
     */
    private final int unset = -1;

    public CustomTitleCellView(Context context) {
        super(context);
    }

    public CustomTitleCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Inflates the layout with this view as parent, finds the children, then reads and applies the
     * attributes.
     */
    private void readAttributes(AttributeSet attrs) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate( R.layout.custom_title_cell_layout,this);
        rootLayout = (LinearLayout) ButterKnife.findById(rootView, R.id.ll_root);
        titleView = (TextView) ButterKnife.findById(rootView, R.id.custom_cell_tv_title);
        descView = (TextView) ButterKnife.findById(rootView, R.id.custom_cell_tv_title_desc);
        String title = "";
        String desc = "";
        int titleColorResId = unset;
        int descColorResId = unset;

        TypedArray typedArray = null;
        try {
            //read the xml config used for view attributes
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTitleCellViewStyle, 0, 0);
            title = typedArray.getString(0);
            desc = typedArray.getString(3);
            titleColorResId = typedArray.getResourceId(1, unset);
            descColorResId = typedArray.getResourceId(2, unset);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in the finally block, so the text views are set even when reading throws.
            setTitle(title);
            setDesc(desc);
            setTitleColor(titleColorResId);
            setDescColor(descColorResId);
        }
    }

    public void setTitleColor(int titleColorInt) {
        // Only positive ids other than -1 are resolved; a failed lookup is printed and the old
        // colour stays.
        if (titleColorInt != unset&&titleColorInt>0) {
            try {

                titleView.setTextColor(getContext().getResources().getColor(titleColorInt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the description's width to this many ems; the text itself is not shortened.
     */
    public void setDescMaxLength(int maxChars) {
        descView.setEms(maxChars);
    }

    public void setDescColor(int descColorInt) {
        if (descColorInt != unset&&descColorInt>0) {
            try {
                descView.setTextColor(getContext().getResources().getColor(descColorInt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * HTML markup in the title is rendered.
     */
    public void setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
    }

    /**
     * Plain text, unlike setHtmlDesc.
     */
    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Example: "Hello world" with maxChars 6 has length 11, which is over 6, so it becomes "Hello"
     * plus "..." = "Hello...". The result holds maxChars-1 characters before the ellipsis.
     */
    public void setDescTruncated(String desc, int maxChars) {
        if (desc != null && desc.length() > maxChars && maxChars > 0)
            desc = desc.substring(0, maxChars - 1) + "...";
        descView.setText(desc);
    }

    /**
     * Returns the displayed text, including any ellipsis added above.
     */
    public String getDesc() {
        return descView.getText().toString();
    }

    public void setHtmlDesc(String desc) {
        descView.setText(Html.fromHtml(desc));
    }

    /**
     * The listener goes on rootView, which is this view; a null listener is ignored and
     * clickability is not changed.
     */
    public void setCellClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.setClickable(true);
            rootView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    /**
     * Each value is converted from dp with DensityUtil.dpToPx and applied to the inner ll_root
     * layout, not to this view.
     */
    public void setContentPadding(float left,float top,float right,float bottom){
        rootLayout.setPadding(DensityUtil.dpToPx(getContext(),left),DensityUtil.dpToPx(getContext(),top),
                DensityUtil.dpToPx(getContext(),right),DensityUtil.dpToPx(getContext(),bottom));
    }

}
