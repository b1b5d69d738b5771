/*
 * Builds a configurable form row. The row has a title with an optional red required star, an
 * optional icon, a description shown as hint or text, an edit field, a unit label, an arrow, a
 * divider, and three check boxes that allow at most one selection. The attribute-set constructor
 * inflates the layout and makes the boxes mutually exclusive. It then reads CusCellEnhanceStyle
 * attributes and applies them through the same public setters callers use later. Getters expose
 * the child views, and the check-box row is kept visible whenever any box is visible.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.engine.util.input.ChineseLetterFilter;
import com.cyderix.b2b.engine.util.input.EditTextFilters;
import com.cyderix.b2b.engine.util.EngineUtils;

public class CusCellViewEnhance extends LinearLayout {

    private TextView titleView;
    private ImageView iconView;
    private TextView descView;
    private ImageView arrowView;
    private TextView unitView;
    private ViewGroup cbLayout;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private TextView lineView;
    private EditText etDesc;
    private final int iconRes = -1;

    /**
     * This constructor inflates nothing, so every child field stays null and the setters need the
     * attribute-set constructor.
     */
    public CusCellViewEnhance(Context context) {
        super(context);
    }

    public CusCellViewEnhance(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {



        View view = LayoutInflater.from(getContext()).inflate(R.layout.cus_cell_enhance_layout, this);
        titleView = ButterKnife.findById(view, R.id.cus_cell_enhance_tv_title);
        iconView = ButterKnife.findById(view, R.id.cus_cell_enhance_iv_icon);
        descView = ButterKnife.findById(view, R.id.cus_cell_enhance_tv_desc);
        etDesc = ButterKnife.findById(view, R.id.cus_cell_enhance_et_desc);
        arrowView = ButterKnife.findById(view, R.id.cus_cell_enhance_iv_arrow);
        unitView = ButterKnife.findById(view, R.id.cus_cell_enhance_tv_unit);
        cbLayout = ButterKnife.findById(view, R.id.cus_cell_enhance_layout_cb);
        cb1 = ButterKnife.findById(view, R.id.cus_cell_enhance_cb1);
        cb2 = ButterKnife.findById(view, R.id.cus_cell_enhance_cb2);
        cb3 = ButterKnife.findById(view, R.id.cus_cell_enhance_cb3);
        lineView = ButterKnife.findById(view, R.id.cus_cell_enhance_tv_line);
        // Checking one box unchecks the other two. The resulting unchecked events do nothing, so
        // the listeners do not loop. A checked box can still be unchecked by hand, which leaves
        // none selected.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb1.setChecked(false);
                    cb3.setChecked(false);
                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                }
            }
        });

        // These defaults apply whenever an attribute is absent or reading fails partway, because
        // the finally block uses whatever values are set at that point.
        int icon = -1;
        String title = "", desc = "", hint = "", unit = "", cb1Text = "", cb2Text = "", cb3Text = "";
        boolean isRequired = false, isIconVisable = false, isArrowVisible = false, isShowline = true, isCb1Visible = false,
                isCb2Visible = false, isCb3Visible = false, isShowEt = false;
        try {
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CusCellEnhanceStyle, 0, 0);
            // Attribute indices: 0 title, 1 description, 2 hint, 3 unit, 4 to 6 box labels, 7
            // line, 8 arrow, 9 required, 10 to 12 box visibility, 13 edit field, 15 icon resource,
            // 16 icon visibility.
            isRequired = array.getBoolean(9, false);
            isShowEt = array.getBoolean(13, false);
            isIconVisable = array.getBoolean(16, false);
            title = array.getString(0);
            desc = array.getString(1);
            icon = array.getResourceId(15, -1);
            hint = array.getString(2);
            unit = array.getString(3);
            cb1Text = array.getString(4);
            cb2Text = array.getString(5);
            cb3Text = array.getString(6);
            isArrowVisible = array.getBoolean(8, false);
            isShowline = array.getBoolean(7, true);
            isCb1Visible = array.getBoolean(10, false);
            isCb2Visible = array.getBoolean(11, false);
            isCb3Visible = array.getBoolean(12, false);
            array.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            setTitle(title,isRequired);
            // The XML description is applied as a grey hint, not as text, so it disappears once
            // real text is set.
            setDescText(desc, true);
            setIcon(icon);
            setIconVisiable(isIconVisable);
            // The edit field's visibility comes from the show flag alone; the hint only changes
            // its placeholder.
            setEtHint(hint,isShowEt);
            setUnit(unit);
            setCb1(cb1Text);
            setCb2(cb2Text);
            setCb3(cb3Text);
            setArrowVisible(isArrowVisible);
            setLineVisible(isShowline);
            // Each setCbNVisible also sets the box row from the boxes' current visibility. The
            // next line then sets the row from the OR of the attributes.
            setCb1Visible(isCb1Visible);
            setCb2Visible(isCb2Visible);
            setCb3Visible(isCb3Visible);
            setCbLayoutVisible(isCb1Visible ||isCb2Visible || isCb3Visible);
        }
    }

    public void setCbLayoutVisible(boolean isVisible) {
        cbLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String string,boolean isRequired) {
        if (!TextUtils.isEmpty(string)) {
            if (isRequired) {
                // A required title "Price" becomes "Price <font color='#F7634F'>*</font>", which
                // Html.fromHtml renders with a red star. An empty title ignores the flag and keeps
                // the old text.
                string = string + " <font color='#F7634F'>*</font>";
            }
            titleView.setText(Html.fromHtml(string));
        }
    }

    public TextView getTvTitle(){
        return titleView;
    }
    /**
     * Non-empty text is shown in the dark text colour. Empty or null clears the text but leaves
     * the view's visibility and any hint as they were.
     */
    public void setDesc(String string) {
        if (!TextUtils.isEmpty(string)) {
            setDescText(string, false);
        }else {
            clearDesc();
        }
    }
    public void clearDesc() {
        descView.setText("");
    }
    public void setDescText(String string, boolean isHint) {
        // An empty string hides the view and sets nothing. With isHint true the string goes in as
        // a grey hint; otherwise it goes in as dark text.
        descView.setVisibility(TextUtils.isEmpty(string) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            if (isHint) {
                descView.setHintTextColor(getResources().getColor(R.color.gray_11));
                descView.setHint(Html.fromHtml(string));
            }else {
                descView.setTextColor(getResources().getColor(R.color.color_FF242527));
                descView.setText(Html.fromHtml(string));
            }

        }

    }

    public void setIcon(int res) {
        // Only positive resource ids are applied, so the -1 default and 0 leave the current image.
        if (res > 0) {
            iconView.setImageResource(res);
        }
    }

    public void loadIcon(String url) {
        // Loads the URL into the icon as a circle sized 30dp by 30dp, converted to pixels for the
        // current screen.
        GlideImageLoader.init(getContext()).loadCircleImage(url, DensityUtil.dpToPx(getContext(),30.0F), DensityUtil.dpToPx(getContext(),30.0F),iconView);
    }
    public void loadIconWithSize(String url,int width,int height) {
        GlideImageLoader.init(getContext()).loadCircleImageWithPlaceholder(url, DensityUtil.dpToPx(getContext(),30.0F), DensityUtil.dpToPx(getContext(),30.0F),iconView,width,height);
    }

    public void setIconVisiable(boolean isVisibale) {
        iconView.setVisibility(isVisibale ? VISIBLE : GONE);
    }

    public void setEtHint(String string,boolean isVisibale) {
        // Visibility is set even when the hint is empty; a non-empty hint is rendered as HTML.
        etDesc.setVisibility(isVisibale ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(string)) {
            etDesc.setHint(Html.fromHtml(string));
        }
    }

    public void setEtDesc(String string) {
        // Non-empty text makes the field visible. An empty string changes neither text nor
        // visibility, so this cannot clear the field.
        if (!TextUtils.isEmpty(string)) {
            etDesc.setVisibility(VISIBLE);
            etDesc.setText(Html.fromHtml(string));
        }
    }


    public void setUnit(String string) {
        // The unit label is hidden when empty and shown with its HTML-rendered text otherwise.
        unitView.setVisibility(TextUtils.isEmpty(string) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            unitView.setText(Html.fromHtml(string));
        }
    }

    /**
     * An empty label leaves the box's current text in place.
     */
    public void setCb1(String string) {
        if (!TextUtils.isEmpty(string)) {
            cb1.setText(Html.fromHtml(string));
        }
    }

    public void setCb2(String string) {
        if (!TextUtils.isEmpty(string)) {
            cb2.setText(Html.fromHtml(string));
        }
    }

    public void setCb3(String string) {
        if (!TextUtils.isEmpty(string)) {
            cb3.setText(Html.fromHtml(string));
        }
    }


    public void setArrowVisible(boolean isVisible) {
        arrowView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLineVisible(boolean isVisible) {
        lineView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCb1Visible(boolean isVisible){
        // INVISIBLE keeps the box's space so the other boxes keep their positions; the row is then
        // rechecked.
        cb1.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        updateCbLayoutVisible();
    }
    public void setCb2Visible(boolean isVisible){
        cb2.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        updateCbLayoutVisible();
    }
    public void setCb3Visible(boolean isVisible){
        cb3.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        updateCbLayoutVisible();
    }

    private void updateCbLayoutVisible() {
        // If only cb2 is visible the row shows; if all three are INVISIBLE the row is GONE.
        setCbLayoutVisible(cb1.getVisibility() == VISIBLE || cb2.getVisibility() == VISIBLE
                || cb3.getVisibility() == VISIBLE);
    }

    public EditText getEtDesc(){
        return etDesc;
    }
    public TextView getTvDesc(){
        return descView;
    }
    public CheckBox getCb1(){
        return cb1;
    }
    public CheckBox getCb2(){
        return cb2;
    }
    public CheckBox getCb3(){
        return cb3;
    }
    public void setEtRange(int min, int max) {
        // The digit range is applied only to the edit field; the description view is not affected.
        EngineUtils.setDigitsInput(etDesc, min, max);
    }
    public void setMaxLength(int maxLength){
        EngineUtils.setMaxLength(etDesc,maxLength);
    }

    public void setEtTextWatcher() {
        EditTextFilters.appendFilters(etDesc, new ChineseLetterFilter());

    }
}
