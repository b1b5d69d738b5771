/*
 * Shows a title and description row with an optional divider line, configured from XML attributes
 * of the CusCellEnhanceStyle set. Only the attribute-set constructor inflates the layout and finds
 * the child views, so the setters rely on the view having been created from XML.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class CusCellShowInfo extends LinearLayout {


    private TextView titleView;
    private TextView descView;
    private TextView lineView;

    public CusCellShowInfo(Context context) {
        super(context);
    }

    public CusCellShowInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }




    private void initAttrs(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cus_cell_showinfo_layout, this);
        titleView = ButterKnife.findById(view, R.id.cus_cell_show_info_tv_title);
        descView = ButterKnife.findById(view, R.id.cus_cell_show_info_tv_desc);
        lineView = ButterKnife.findById(view, R.id.cus_cell_show_info_tv_line);
        String title = "", desc = "";
        boolean isShowLine = true;

        // If reading attributes throws, the finally block still applies what was read before the
        // failure, or the defaults: empty texts, which change nothing, and a visible line.
        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CusCellEnhanceStyle, 0, 0);

            // Indices 0, 1 and 7 of CusCellEnhanceStyle hold the title, description and show-line
            // flag; CusCellViewEnhance reads the same indices for the same values.
            title = array.getString(0);
            desc = array.getString(1);
            isShowLine = array.getBoolean(7, true);
            array.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setTitle(title);
            setDesc(desc);
            setLineVisible(isShowLine);
        }
    }


    public void setTitle(String string) {
        // A null or empty string leaves the current title in place; any other string is rendered
        // as HTML.
        if (!TextUtils.isEmpty(string)) {
            titleView.setText(Html.fromHtml(string));
        }
    }

    public void setDesc(String string) {
        if (!TextUtils.isEmpty(string)) {
            descView.setText(Html.fromHtml(string));
        }
    }

    public void setLineVisible(boolean isVisible) {
        lineView.setVisibility(isVisible ? VISIBLE : GONE);
    }

}
