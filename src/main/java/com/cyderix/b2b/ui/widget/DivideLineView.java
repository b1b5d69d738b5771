/*
 * A divider strip with a title. Its text, text size, text colour and background colour come from
 * styled attributes and are applied through setters that skip values of zero or below.
 * showWithTitle and hide toggle the visibility of the whole strip.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

/**
 * 分隔栏View
 */
public class DivideLineView extends LinearLayout{
    private View dividerView;
    private TextView titleView;
    private Context context;
    private final int defaultValue = -1;
    public DivideLineView(Context context) {
        super(context);
        this.context = context;
    }

    public DivideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // With this as root, inflate returns this view, so the visibility and background calls on
        // dividerView affect the whole widget.
        dividerView = LayoutInflater.from(context).inflate(R.layout.divide_line_layout, this);
        titleView = ViewFinder.findView(dividerView,R.id.divide_line_tv_title);
        String divideTitle = "";
        int titleSize = defaultValue;
        int titleColor = defaultValue;
        int divideBgColor = defaultValue;
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DivideLineViewStyle, 0, 0);
            divideTitle = array.getString(0);
            // The pixel dimension is divided by scaledDensity to get sp, because setTextSize(int)
            // expects sp: 42 px at 3.0 gives 14. A missing attribute yields −1/3, which rounds to
            // 0 and is then skipped.
            titleSize = Math.round(array.getDimension(2, defaultValue) / context.getResources().getDisplayMetrics().scaledDensity);
            titleColor = array.getResourceId(1, defaultValue);
            divideBgColor = array.getResourceId(8, defaultValue);
            array.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Applied from finally, so defaults are still applied if reading fails; a null title
            // from a missing attribute is passed straight to setText.
            setDivideTitle(divideTitle);
            setTitleSize(titleSize);
            setTitleColor(titleColor);
            setDivideBgColor(divideBgColor);
        }
    }

    /**
     * 分隔控件文字大小
     */

    public void setTitleSize(int textSize) {
       if(textSize>0){
           titleView.setTextSize(textSize);
       }
    }

    /**
     * 分隔控件文字颜色
     */

    public void setTitleColor(int textColor) {
      // textColor is a colour resource id and is resolved to a colour value here; a raw colour
      // value would be treated as an id.
      if(textColor>0){
          titleView.setTextColor(context.getResources().getColor(textColor));
      }
    }

    /**
     * 分隔控件背景颜色
     */

    public void setDivideBgColor(int id) {
        if(id>0){
            dividerView.setBackgroundColor(context.getResources().getColor(id));
        }
    }

    /**
     * 分隔控件标题文字
     */
    public void setDivideTitle(String title){
        titleView.setText(title);
    }

    /**
     * 显示分隔控件及标题
     */

    public void showWithTitle(String title){
        // Showing also replaces the title, so a caller that only wants to reveal the strip must
        // pass the current title.
        dividerView.setVisibility(View.VISIBLE);
        setDivideTitle(title);
    }

    /**
     * 隐藏分隔控件
     */
    public void hide(){
        dividerView.setVisibility(View.GONE);
    }
}
