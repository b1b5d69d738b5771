/*
 * A titled progress row: an optional icon, a title, a count text, a foreground bar drawn over a
 * background bar, and an optional right arrow. The two-argument constructor inflates the layout,
 * binds the child views, reads the styled attributes and passes each value through its public
 * setter. The one-argument constructor only stores the context and inflates nothing. The
 * resource-id setters skip values of zero or below, so the -1 default keeps whatever the inflated
 * layout already sets. setProgress and setCompactProgress write the count text and size both bars
 * from the screen width and the person/item ratio.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;

public class CustomerProgressView extends LinearLayout {
    private ViewGroup container;

    private Context context;

    private ImageView iconView;
    private ImageView rightArrow;
    private TextView titleView;
    private TextView countView;
    private View progressView;
    private View progressBgView;
    private LinearLayout contentLayout;
    private LinearLayout progressLayout;

    /**
     * Sentinel for "attribute not set"; every resource-id setter below treats it as a no-op
     * because it is not positive.
     */
    private final int defaultValue = -1;
    /**
     * Default for the right-arrow attribute, so the arrow is hidden unless the attribute turns it
     * on.
     */
    private final boolean loaded = false;


    public CustomerProgressView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // inflate with this as root attaches the layout and returns the root, so container is this
        // view itself and its click listener covers the whole row.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.customer_progress_layout, this);
        progressLayout = (LinearLayout) ButterKnife.findById(container, R.id.lin_customer_progress);
        iconView = (ImageView) ButterKnife.findById(container, R.id.iv_customer_progress_icon);
        rightArrow = (ImageView) ButterKnife.findById(container, R.id.iv_customer_right_arrow);
        contentLayout = (LinearLayout) ButterKnife.findById(container, R.id.lin_customer_content);
        titleView = (TextView) ButterKnife.findById(container, R.id.tv_costomer_progress_title);
        countView = (TextView) ButterKnife.findById(container, R.id.tv_costomer_progress_count);
        progressBgView = ButterKnife.findById(container, R.id.view_costomer_progress_bg);
        progressView = ButterKnife.findById(container, R.id.view_costomer_progress_progress);

        String title = "";
        int descColor = defaultValue;
        int bgResId = defaultValue;
        int progressBgResId = defaultValue;
        int progressResId = defaultValue;
        int iconResId = defaultValue;
        boolean isRightArrowShow = loaded;
        try {
            // Attributes are read by their position in the styleable array, so reordering that
            // declaration changes what each index returns.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomerProgressViewStyle, 0, 0);
            title = array.getString(1);
            // read but not applied
            array.getString(2);
            descColor = array.getResourceId(3, defaultValue);
            bgResId = array.getResourceId(5, defaultValue);
            progressBgResId = array.getResourceId(0, defaultValue);
            progressResId = array.getResourceId(4, defaultValue);
            iconResId = array.getResourceId(8, defaultValue);
            isRightArrowShow = array.getBoolean(9, loaded);
            // read but not applied
            array.getString(6);
            array.getString(7);
            array.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The setters run from finally, so they still run with the -1, empty or false defaults
            // if reading fails: the icon and arrow are then hidden and the title is empty.
            setTitle(title);
            setDescColor(descColor);
            setPogressResId(progressResId);
            setBgResId(bgResId);
            setProgressBgResId(progressBgResId);
            setProgressIconResId(iconResId);
            setProgressRightArrow(isRightArrowShow);
        }
    }

    /**
     * 右边箭头显示与否
     */
    private void setProgressRightArrow(boolean isShow) {
        if (isShow)
            rightArrow.setVisibility(VISIBLE);
        else
            rightArrow.setVisibility(GONE);
    }

    /**
     * 设置进度
     *
     * @param itemNum  项目数
     * @param personNum 人数
     */
    public void setProgress(String itemNum, String personNum) {
        // The full variant reserves 128 dp of the screen width for the rest of the row;
        // setCompactProgress reserves 66 dp.
        updateProgressBar(itemNum, personNum, 128);
    }

    public void setCompactProgress(String itemNum, String personNum) {
        updateProgressBar(itemNum, personNum, 66);
    }

    /**
     * 更新显示的进度条
     *
     * @param itemNum  项目数
     * @param personNum 人数
     * @param offsetDp 用DensityUtil换算
     */
    private void updateProgressBar(String itemNum, String personNum, int offsetDp) {
        countView.setText(String.format("%s人", personNum));
        ViewGroup.LayoutParams paramsProgress = progressView.getLayoutParams();
        ViewGroup.LayoutParams paramsbg = progressBgView.getLayoutParams();
        // The context is cast to Activity, so progress updates require the view to have been
        // created with an Activity context.
        float width = DensityUtil.getScreenWidth((Activity) context);
        float newWidth = width - DensityUtil.dip2px(context, offsetDp);
        paramsbg.width = (int) newWidth;
        try {
            // Worked example: a 1080 px screen at density 3 gives 1080 − 384 = 696 px for the
            // background bar; person "3" over item "4" gives 0.75, so the foreground bar is 522
            // px. Item "0" or a zero ratio falls to the fixed 5 dp sliver. A non-numeric string
            // throws, and the foreground keeps its previous width.
            float progress = Float.valueOf(personNum) / Float.valueOf(itemNum);
            if (progress > 0 && Float.valueOf(itemNum) > 0) {
                paramsProgress.width = (int) (newWidth * progress);
            } else {
                paramsProgress.width = DensityUtil.dip2px(context, 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The params are applied even after a parse failure, so the background width still follows
        // the screen.
        progressView.setLayoutParams(paramsProgress);
        progressBgView.setLayoutParams(paramsbg);
        invalidate();
    }

    public void setPogressResId(int resId) {
        if (resId > 0)
            progressView.setBackgroundResource(resId);
    }

    public void setProgressIconResId(int resId) {
        if (resId > 0) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(resId);
            // When an icon is shown, the content gets 15 px of padding on every side, in raw
            // pixels. Hiding the icon later does not remove that padding.
            contentLayout.setPadding(15, 15, 15, 15);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public void setProgressBgResId(int resId) {
        if (resId > 0) {
            progressBgView.setBackgroundResource(resId);
        }
    }

    public void setBgResId(int resId) {
        if (resId > 0) {
            try {
                progressLayout.setBackgroundResource(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setDescColor(int colorId) {
        if (colorId != -1 && colorId > 0) {
            try {
                countView.setTextColor(getContext().getResources().getColor(colorId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle(String titleText) {
        // The title is parsed as HTML, so markup in the attribute or the argument is rendered
        // rather than shown literally.
        titleView.setText(Html.fromHtml(titleText));
    }

    /**
     * Text longer than a positive limit keeps limit − 1 characters and adds "...": "abcdefgh" with
     * limit 5 becomes "abcd...". The result replaces the count text that updateProgressBar wrote.
     */
    public void setTruncatedText(String text, int textlimit) {
        String content = text != null && text.length() > textlimit && textlimit > 0 ? text.substring(0,
                textlimit - 1) + "..." : text;
        countView.setText(content);
    }

    /**
     * Returns whatever the count view shows: either the "N人" text from a progress update or the
     * truncated text.
     */
    public String getDesc() {
        return countView.getText().toString();
    }

    public void setCellClickListener(OnClickListener listener){
        // A null listener is ignored, so it cannot clear a listener that was set earlier.
        if (listener!=null){
            setClickable(true);
            container.setOnClickListener(listener);
        }
    }

}
