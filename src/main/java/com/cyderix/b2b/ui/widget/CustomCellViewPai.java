/*
 * Builds a row with an icon, an HTML title, a description, a trailing arrow, a bottom divider, a
 * left prompt image and a right tips image, configured from CustomCellViewStyle. The two-argument
 * constructor inflates custom_cell_layout_pai, looks up seven child views with
 * ButterKnife.findById, reads the attributes and applies them through the setters. The overridden
 * setClickable ties the arrow's visibility to clickability, so adding a cell listener also shows
 * the arrow. The divider's left margin follows whether the icon is shown.
 */
package com.cyderix.b2b.ui.widget;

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

import com.cyderix.b2b.R;
import com.cyderix.commonlib.util.DensityUtil;

public class CustomCellViewPai extends LinearLayout {

    private ViewGroup rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private ImageView arrowView;
    private TextView bottomLineView;
    private ImageView promptView;
    private ImageView tipsView;
    /**
     * Default for an absent resource attribute; the setters treat it as "not set".
     */
    private final int unset = -1;

    public CustomCellViewPai(Context context) {
        super(context);
    }

    public CustomCellViewPai(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Inflates the layout with this view as parent, finds the children, then reads and applies the
     * attributes.
     */
    private void readAttributes(AttributeSet attrs){
        //create and init view
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.custom_cell_layout_pai,this);
        iconView = (ImageView) ButterKnife.findById(rootView,R.id.custom_cell_iv_icon);
        titleView = (TextView) ButterKnife.findById(rootView,R.id.custom_cell_tv_title);
        descView = (TextView) ButterKnife.findById(rootView,R.id.custom_cell_tv_title_desc);
        arrowView = (ImageView) ButterKnife.findById(rootView,R.id.custom_cell_iv_title_desc);
        bottomLineView = (TextView) ButterKnife.findById(rootView,R.id.custom_cell_tv_line);
        tipsView = (ImageView) ButterKnife.findById(rootView,R.id.custom_cell_iv_tips);
        promptView= (ImageView) ButterKnife.findById(rootView,R.id.custom_cell_iv_prompt);

        // Defaults: the arrow, divider and icon are shown and the prompt is hidden unless the XML
        // says otherwise, or reading fails first.
        String title = "";
        String desc = "";
        int titleColorResId = unset;
        int descColorResId = unset;
        int iconResId=unset;
        int arrowResId = unset;
        boolean leftPrompt = false;
        boolean arrowVisible = true;
        boolean bottomlineVisible = true;
        boolean iconVisiable=true;
        TypedArray typedArray = null;
        try{
            //read the xml config used for view attributes
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCellViewStyle, 0, 0);
            title = typedArray.getString(0);
            desc = typedArray.getString(3);
            arrowVisible = typedArray.getBoolean(5,true);
            bottomlineVisible = typedArray.getBoolean(4,true);
            iconVisiable=typedArray.getBoolean(7,true);
            leftPrompt = typedArray.getBoolean(8,false);
            arrowResId = typedArray.getResourceId(6,unset);
            iconResId=typedArray.getResourceId(9,unset);
            titleColorResId=typedArray.getResourceId(1,unset);
            descColorResId=typedArray.getResourceId(2,unset);
            typedArray.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Applied in the finally block, so the row is set up even if reading the attributes
            // throws.
            setTitle(title);
            setDesc(desc);
            // Visibility comes from the attribute here. Only setClickable changes it afterwards,
            // not the image setter.
            setRightArrorVisiable(arrowVisible);
            setArrorResId(arrowResId);
            setBottomLineVisiable(bottomlineVisible);
            setTitleColor(titleColorResId);
            setDescColor(descColorResId);
            setIcon(iconResId);
            setIconVisiable(iconVisiable);
            // Uses the icon-visibility flag, not whether an icon image was given.
            setBottomLineMargin(iconVisiable);
            setLeftPromptVisiable(leftPrompt);
        }
    }

    /**
     * Skips -1 and non-positive ids; a failed colour lookup is printed and the old colour stays.
     */
    public void setTitleColor(int titleColorInt) {
        if (titleColorInt != unset&&titleColorInt>0){
            try {
                titleView.setTextColor(getContext().getResources().getColor(titleColorInt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setEms makes the description exactly this many ems wide; it does not cut the text.
     */
    public void setDescMaxLength(int maxChars){
        descView.setEms(maxChars);
    }

    /**
     * Same rule as setTitleColor, applied to the description.
     */
    public void setDescColor(int descColorInt) {
        if (descColorInt != unset&&descColorInt>0){
            try {
                descView.setTextColor(getContext().getResources().getColor(descColorInt));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The title is parsed as HTML, so markup such as bold tags is rendered.
     */
    public void setTitle(String title) {
        titleView.setText(Html.fromHtml(title));
    }

    public void setIcon(int iconResId){
        if (iconResId>0){
            iconView.setImageResource(iconResId);
        }
    }

    /**
     * Sets plain text with no HTML parsing, unlike setTitle and setHtmlDesc.
     */
    public void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Example: "abcdefgh" with maxChars 5 has length 8, which is over 5, so it becomes "abcd" plus
     * "..." = "abcd...". Null text, text within the limit, or maxChars of 0 or less pass through
     * unchanged.
     */
    public void setDescTruncated(String desc,int maxChars){
        if (desc!=null&&desc.length()>maxChars&&maxChars>0)
            desc = desc.substring(0,maxChars-1)+"...";
        descView.setText(desc);
    }

    /**
     * Returns the displayed text, including any "..." added by setDescTruncated.
     */
    public String getDesc(){
        return descView.getText().toString();
    }

    public void setHtmlDesc(String desc) {
        descView.setText(Html.fromHtml(desc));
    }

    /**
     * rootView is this view, since inflate with a parent returns the parent. setClickable(true)
     * goes through the override below, so the arrow also becomes visible. A null listener is
     * ignored.
     */
    public void setCellClickListener(OnClickListener onClickListener){
        if (onClickListener!=null){
            this.setClickable(true);
            rootView.setOnClickListener(onClickListener);
        }
    }

    public void setPromptClickListener(OnClickListener onClickListener){
        if (onClickListener!=null){
            promptView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Keeps the arrow's visibility equal to clickability; setClickable(false) hides the arrow.
     */
    @Override
    public void setClickable(boolean clickable) {
        setRightArrorVisiable(clickable);
        super.setClickable(clickable);
    }

    public void setRightArrorVisiable(boolean visiable) {
        arrowView.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    public void setRightTipsVisiable(Boolean visiable) {
        tipsView.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    public void setLeftPromptVisiable(Boolean visiable) {
        promptView.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * -1 or any negative id falls back to R.mipmap.ic_arrow, so a row with no arrow attribute
     * still shows the default arrow.
     */
    public void setArrorResId(int arrorResId) {
        if (arrorResId==unset||arrorResId<0){
            arrorResId = R.mipmap.ic_arrow;
        }
        arrowView.setImageResource(arrorResId);
    }

    public void setBottomLineVisiable(boolean visiable){
        bottomLineView.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    /**
     * Sets the divider's left margin to 42 dp when the icon is shown and 15 dp otherwise. The cast
     * requires the divider's layout params to be MarginLayoutParams.
     */
    public void setBottomLineMargin(boolean isIconVisible){
        MarginLayoutParams params=(MarginLayoutParams) bottomLineView.getLayoutParams();
        final int left=DensityUtil.dpToPx(getContext(),15);//距离左边的距离
        int visiableLeft;//根据iconview的显示设置线条距离左边的距离的显示
        if (isIconVisible){
           visiableLeft=DensityUtil.dpToPx(getContext(),42);
        }else{
            visiableLeft=left;
        }
        params.setMargins(visiableLeft,0,0,0);
    }

    /**
     * Affects only the icon; call setBottomLineMargin separately to move the divider to match.
     */
    public void setIconVisiable(boolean visiable){
        iconView.setVisibility(visiable?VISIBLE:GONE);
    }

}
