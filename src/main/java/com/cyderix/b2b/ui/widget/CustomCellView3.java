/*
 * Shows a title plus a content line that shares its place with a description line, and styles the
 * title from XML attributes. The constructor inflates custom_cell_layout3, finds the three text
 * views, reads CustomCellViewStyle3 and applies starting values through the setters. setContent
 * and setContentDesc each show their own view only when given text, and set the other view to the
 * opposite visibility. So after either call exactly one of the two lines is visible, and the last
 * call decides which. setTitleSub(true) can then hide the description as well.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

public class CustomCellView3 extends LinearLayout {


    private TextView titleView;
    private TextView contentView;
    /**
     * Default for an absent colour attribute; the colour setters only act on positive ids.
     */
    private final int unset = -1;
    private TextView contentDescView;

    /**
     * Passes null attributes to the two-argument constructor, so the layout is inflated here too.
     */
    public CustomCellView3(Context context) {
        this(context, null);
    }

    public CustomCellView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Inflates custom_cell_layout3 with this view as parent, finds the child views, then reads and
     * applies the attributes.
     */
    private void readAttributes(AttributeSet attrs) {
        //create and init view
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_cell_layout3, this);
        titleView = (TextView) ViewFinder.findView(rootView, R.id.custom_cell3_tv_title);
        contentView = (TextView) ViewFinder.findView(rootView, R.id.custom_cell3_tv_content);
        contentDescView = (TextView) ViewFinder.findView(rootView, R.id.custom_cell3_tv_content_desc);
        // Defaults used if the attribute read throws or the attribute is absent.
        String title = "";
        int titleColorResId = unset;
        boolean isTitleSub = false;

        //read the xml config used for view attributes
        TypedArray typedArray = null;
        try {
            // Indexes 0 to 2 are positions in the CustomCellViewStyle3 styleable array.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCellViewStyle3, 0, 0);
            title = typedArray.getString(0);
            titleColorResId = typedArray.getResourceId(1, unset);
            isTitleSub = typedArray.getBoolean(2, false);
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // setContent("") hides the content and shows the description, then setContentDesc("")
            // reverses that. Both lines end up empty, with the content view visible.
            // setContentColor(-1) changes nothing.
            setTitle(title);
            setContent("");
            setContentDesc("");
            setTitleColor(titleColorResId);
            setContentColor(-1);
//            设置文字为名称样式
            setTitleSub(isTitleSub);
        }
    }

    /**
     * Only positive resource ids are resolved; a failed lookup is printed and the colour is kept.
     */
    public void setTitleColor(int titleColorResId) {
            if (titleColorResId>0){
                try {
                    titleView.setTextColor(getContext().getResources().getColor(titleColorResId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    public void setContentColor(int contentColorResId) {
        if (contentColorResId>0){
            try {
                contentView.setTextColor(getContext().getResources().getColor(contentColorResId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or null title is ignored and the previous text stays, unlike setContent, which
     * hides its view.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    /**
     * Example: "abc" shows the content and hides the description, while "" hides the content and
     * shows the description. The text is parsed as HTML.
     */
    public void setContent(String content) {
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        contentView.setText(Html.fromHtml(content));
        contentDescView.setVisibility(contentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces empty input with "--", so the content line stays visible and the description stays
     * hidden.
     */
    public void setContentHint(String content) {
        setContent(TextUtils.isEmpty(content)?"--":content);
    }

    /**
     * Mirrors setContent: "x" shows the description and hides the content, while "" hides the
     * description and shows the content.
     */
    public void setContentDesc(String desc) {
        contentDescView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        contentDescView.setText(Html.fromHtml(desc));
        contentView.setVisibility(contentDescView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置文本为名称样式
     */
    public void setTitleSub(boolean isSub){
        // Only true changes anything. It sets 15 text size, the color_495362 colour and a bold
        // typeface, and hides the description. Passing false does not undo an earlier call.
        if (isSub){
            titleView.setTextSize(15f);
            setTitleColor(R.color.color_495362);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            contentDescView.setVisibility(View.GONE);
        }
    }


}
