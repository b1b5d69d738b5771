/*
 * Builds a row with an optional leading image, a title, an optional subtitle and a trailing arrow
 * image, and styles it from XML attributes. The two-argument constructor inflates the layout into
 * this view, looks up the four child views and reads CustomCellViewStyle2. It then passes each
 * value through the public setters, so XML and code calls follow the same rules. The setters only
 * act on child views found during that inflation, so they depend on readAttributes having run
 * first.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

public class CustomCellView2 extends LinearLayout {


    private ViewGroup rootView;
    private ImageView titleImgView;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView arrowView;
    /**
     * Marks "no resource given": it is the default for getResourceId, so an absent attribute reads
     * back as -1 and the setters skip it.
     */
    private final int unset = -1;
    /**
     * Kept from construction for inflating the layout and resolving colour resources.
     */
    private Context context;

    public CustomCellView2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor used when the view is inflated from XML; it builds the child views and applies
     * the attributes.
     */
    public CustomCellView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    /**
     * Inflates custom_cell_layout2 with this view as parent, then reads the attributes and applies
     * them through the setters.
     */
    private void readAttributes(AttributeSet attrs){
        //create and attach view
        rootView = (ViewGroup) LayoutInflater.from(context).inflate( R.layout.custom_cell_layout2,this);
        // The lookups must follow the inflate, because these ids exist only in the inflated
        // layout.
        titleImgView = (ImageView) ViewFinder.findView(rootView,R.id.custom_cell2_iv_title);
        titleView = (TextView) ViewFinder.findView(rootView,R.id.custom_cell2_tv_title);
        subTitleView = (TextView) ViewFinder.findView(rootView,R.id.custom_cell2_tv_sub_title);
        arrowView = (ImageView) ViewFinder.findView(rootView,R.id.custom_cell2_iv_arror);

        //read the xml config used for view attributes
        String title = "";
        // These defaults stay in effect for any value not read before an exception, and for
        // attributes left out of the XML.
        String subTitle = "";
        int titleColorResId = unset;
        int titleImgResId = unset;
        int arrowResId = unset;
        boolean arrowVisible = true;
        boolean titleImgVisible = false;
        TypedArray typedArray = null;
        try{
            // The indexes 0 to 6 below are positions in the CustomCellViewStyle2 styleable array,
            // so reordering that array changes which attribute each call returns.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCellViewStyle2, 0, 0);
            title = typedArray.getString(0);
            subTitle = typedArray.getString(1);
            titleColorResId = typedArray.getResourceId(2,unset);
            titleImgResId = typedArray.getResourceId(3,unset);
            arrowVisible = typedArray.getBoolean(5,true);
            arrowResId = typedArray.getResourceId(4,unset);
            titleImgVisible = typedArray.getBoolean(6,false);
            typedArray.recycle();
        }catch (Exception e){
            // An exception leaves every value not yet read at its default.
            e.printStackTrace();
        }finally {
            // The setters run even after a failure. For example, if reading stops at index 3, the
            // title, subtitle and colour still apply, but the arrow stays visible and the title
            // image stays hidden.
            setTitle(title);
            setSubTitle(subTitle);
            setArrowVisible(arrowVisible);
            setTitleImgVisible(titleImgVisible);
            setTitleImgResId(titleImgResId);
            setTitleColor(titleColorResId);
            setArrowResId(arrowResId);
        }
    }

    /**
     * Ignores the -1 marker and any non-positive id; if the colour lookup throws, the trace is
     * printed and the current colour is kept.
     */
    public void setTitleColor(int titleColorResId) {
        if (titleColorResId != unset&&titleColorResId>0) {
            try {
                titleView.setTextColor(context.getResources().getColor(titleColorResId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * An empty or null subtitle sets the view to GONE, so it takes no space in the row.
     */
    public void setSubTitle(String title){
        subTitleView.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        subTitleView.setText(title);
    }

    public void setArrowVisible(boolean arrowVisible) {
        arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
    }

    public void setTitleImgVisible(boolean titleImgVisible) {
        titleImgView.setVisibility(titleImgVisible?View.VISIBLE:View.GONE);
    }

    /**
     * A null listener is ignored rather than clearing one set earlier.
     */
    public void setOnTitleImgClickListener(OnClickListener onClickListener){
        if (titleImgView!=null&&onClickListener!=null)
            titleImgView.setOnClickListener(onClickListener);
    }

    public void setOnArrowClickListener(OnClickListener onArrowClickListener) {
        if (arrowView!=null&&onArrowClickListener!=null)
            arrowView.setOnClickListener(onArrowClickListener);
    }

    /**
     * Non-positive ids, including the -1 marker, leave the image the layout already shows.
     */
    public void setTitleImgResId(int titleImgResId) {
        if (titleImgResId>0){
            titleImgView.setImageResource(titleImgResId);
        }
    }

    /**
     * Same rule as setTitleImgResId: only a positive id replaces the arrow image.
     */
    public void setArrowResId(int arrowResId) {
        if (arrowResId>0){
            arrowView.setImageResource(arrowResId);
        }
    }
}
