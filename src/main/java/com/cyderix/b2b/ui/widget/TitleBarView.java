/*
 * Builds a title bar from an inflated layout with left, center and right slots, plus a second
 * right slot, each holding several alternative child views. Callers choose what a slot shows by
 * passing one of the style constants to the matching set...Style method, which hides every
 * alternative in that slot and then reveals and fills the chosen one. The bar listens to its own
 * children: clicks become TitleBarClickListener calls, and the two center radio buttons become
 * RadioListener positions. initViews fills every field once from the constructor, so the other
 * methods rely on the layout containing every id looked up there.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

/**
 * 带左、中、右三部分的标题
 *
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Codes for setLeftStyle; any other value leaves the left slot empty, because that method
     * hides all left views before its switch.
     */
    public static final int LEFT_BACK = 1012;//后退
    public static final int LEFT_TEXT = 1013;//文字
    public static final int LEFT_IMAGE_TEXT = 1014;//图片和文字
    public static final int LEFT_SEARCH = 1015;//搜索
    /**
     * CENTER_NONE has no case in setCenterStyle, so passing it leaves the center text, radio group
     * and edit box all hidden.
     */
    public static final int CENTER_NONE = 1099;
    public static final int CENTER_TEXT = 1031;//文字
    public static final int CENTER_RADIO_CHAT = 1032;//卖车商机/收车商机
    public static final int CENTER_EDIT = 1033;//编辑
    public static final int CENTER_RADIO_TIMED = 1034;//定时拍/长时拍
    /**
     * Right codes are shared by setRightStyle and setRightSecondStyle; the second slot has no
     * check box, so RIGHT_CHECK leaves it empty.
     */
    public static final int RIGHT_IMAGE = 1022;//图片
    public static final int RIGHT_TEXT = 1023;//文字
    public static final int RIGHT_CHECK = 1024;//勾选框
    /**
     * Container whose background setTitleBackground and setTransparentBg change; initViews must
     * find it before it sets the default background.
     */
    private ViewGroup bgLayout;
    private ImageView leftImage;//左侧图片
    private TextView leftText;//左侧文字
    private EditText leftSearch;//左侧搜索
    private TextView centerText;//正中文字
    private EditText centerEdit;//正中编辑框
    private View centerRadioGroup;//正中按钮组
    private RadioButton leftRadio;//正中按钮组左侧按钮
    private RadioButton rightRadio;//正中按钮组右侧按钮
    private ImageView rightImage;//右侧图片
    private TextView rightText;//右侧文字
    private CheckBox rightCheck;//右侧勾选框
    private View bottomLine;
    /**
     * Either listener may be null; click or radio events are then dropped.
     */
    private TitleBarClickListener clickListener;
    private RadioListener radioListener;
    private ImageView rightSecondImage;
    private TextView rightSecondText;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this bar as parent attaches the layout to it, so every child below is
        // looked up inside the bar.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.title_layout_pai, this);
        bgLayout = (ViewGroup) ButterKnife.findById(rootView, R.id.base_title_bg_layout);
        //左侧按钮
        leftImage = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_left);
        leftText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_left);
        leftSearch = (EditText) ButterKnife.findById(rootView, R.id.base_et_left);
        // The search box gets a rounded background and a search key on the soft keyboard; only
        // taps on the box itself reach onClick.
        leftSearch.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
        leftImage.setOnClickListener(this);
        leftText.setOnClickListener(this);
        leftSearch.setOnClickListener(this);
        leftSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //正中按钮
        centerText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_center);
        centerEdit = (EditText) ButterKnife.findById(rootView, R.id.base_et_center);
        centerText.setOnClickListener(this);
        centerRadioGroup = ButterKnife.findById(rootView, R.id.base_rg_center);
        leftRadio = (RadioButton) ButterKnife.findById(rootView, R.id.base_rb_left);
        rightRadio = (RadioButton) ButterKnife.findById(rootView, R.id.base_rb_right);
        // Both radios report to onCheckedChanged, which turns a check into a selectRadio call.
        leftRadio.setOnCheckedChangeListener(this);
        rightRadio.setOnCheckedChangeListener(this);
        //右侧按钮
        rightImage = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_right);
        rightText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_right);
        rightCheck = (CheckBox) ButterKnife.findById(rootView, R.id.base_check_right);
        rightImage.setOnClickListener(this);
        rightText.setOnClickListener(this);

        //右侧按钮二
        rightSecondImage = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_right_second);
        rightSecondText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_right_second);
        rightSecondImage.setOnClickListener(this);
        rightSecondText.setOnClickListener(this);
        //标题栏背景
        setTitleBackground(R.color.white, true);
        bottomLine = ButterKnife.findById(rootView, R.id.base_bottom_line);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setBottomLineVisibility(int visiably) {
        bottomLine.setVisibility(visiably);
    }

    /**
     * 设置左侧
     */
    public void setLeftStyle(int leftStyle, String text, int resId) {
        // Showing the whole bar and hiding all three left views first makes each call replace the
        // previous left style rather than add to it.
        setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.GONE);
        leftSearch.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        switch (leftStyle) {
            case LEFT_BACK:
                leftImage.setVisibility(View.VISIBLE);
                // A resId of 0 or less falls back to the default return arrow; for example,
                // setLeftStyle(LEFT_BACK, null, 0) shows ic_return.
                if (resId > 0) {
                    leftImage.setImageResource(resId);
                } else {
                    leftImage.setImageResource(R.mipmap.ic_return);
                }
                break;
            case LEFT_TEXT:
                // Empty or null text keeps the label hidden; any other text is parsed as HTML, so
                // tags such as <b> render.
                if (!TextUtils.isEmpty(text)) {
                    leftText.setVisibility(View.VISIBLE);
                    leftText.setText(Html.fromHtml(text));
                }
                break;
            case LEFT_IMAGE_TEXT:
                leftImage.setVisibility(View.VISIBLE);
                if (resId > 0) {
                    leftImage.setImageResource(resId);
                } else {
                    leftImage.setImageResource(R.mipmap.ic_return);
                }
                leftText.setVisibility(View.VISIBLE);
                // With no text the label falls back to 关闭.
                leftText.setText(TextUtils.isEmpty(text) ? "关闭" : Html.fromHtml(text));
                break;
            case LEFT_SEARCH:
                leftSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 右侧显示
     */
    public void setRightStyle(int rightStyle, String text, int resId) {
        setVisibility(View.VISIBLE);
        // Uses the same hide-then-show pattern as the left slot; the second right slot is not
        // touched.
        rightCheck.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        switch (rightStyle) {
            case RIGHT_CHECK:
                rightCheck.setVisibility(View.VISIBLE);
                break;
            case RIGHT_IMAGE:
                rightImage.setVisibility(View.VISIBLE);
                // With resId 0 or less, the image view keeps whatever image it last had.
                if (resId > 0) {
                    rightImage.setImageResource(resId);
                }
                break;
            case RIGHT_TEXT:
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(Html.fromHtml(text));
                break;
        }
    }

    public void setRightSecondStyle(int rightStyle, String text, int resId) {
        setVisibility(View.VISIBLE);
        // Hides only the second image and text, so the first right slot keeps its own style.
        rightSecondImage.setVisibility(View.GONE);
        rightSecondText.setVisibility(View.GONE);
        switch (rightStyle) {
            case RIGHT_IMAGE:
                rightSecondImage.setVisibility(View.VISIBLE);
                if (resId > 0) {
                    rightSecondImage.setImageResource(resId);
                }
                break;
            case RIGHT_TEXT:
                rightSecondText.setVisibility(View.VISIBLE);
                rightSecondText.setText(Html.fromHtml(text));
                break;
        }
    }

    /**
     * 中间显示
     */
    public void setCenterStyle(int centerStyle, String text, int resId) {
        setVisibility(View.VISIBLE);
        // All three center views are hidden first, so an unhandled code such as CENTER_NONE leaves
        // the center blank.
        centerText.setVisibility(View.GONE);
        centerRadioGroup.setVisibility(View.GONE);
        centerEdit.setVisibility(View.GONE);
        switch (centerStyle) {
            case CENTER_TEXT:
                centerText.setVisibility(View.VISIBLE);
                centerText.setText(Html.fromHtml(text));
                // A positive resId adds an icon left of the title through setCenterResId; 0 or
                // less adds none and keeps any earlier icon.
                setCenterResId(resId);

                break;
            case CENTER_RADIO_TIMED:
                // Only relabels the two radios; which one is checked stays as it was, so callers
                // use selectRadio to set it.
                centerRadioGroup.setVisibility(View.VISIBLE);
                leftRadio.setText("定时拍");
                rightRadio.setText("长时拍");
                break;
            case CENTER_RADIO_CHAT:
                centerRadioGroup.setVisibility(View.VISIBLE);
                leftRadio.setText("卖车商机");
                rightRadio.setText("收车商机");
                break;
            case CENTER_EDIT:
                centerEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    //中间radio监听
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the button that became checked is handled; false callbacks, including those raised
        // when selectRadio unchecks both buttons, are ignored.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.base_rb_left:
                    selectRadio(0);
                    break;
                case R.id.base_rb_right:
                    selectRadio(1);
                    break;
            }
        }
    }

    //选中radio
    public void selectRadio(int position) {
        // Both are cleared first so exactly one ends up checked; a position other than 0 or 1
        // leaves both unchecked with their old colors and sends no callback.
        leftRadio.setChecked(false);
        rightRadio.setChecked(false);
        switch (position) {
            case 0:
                // The chosen radio gets the filled background and white text, the other gets a
                // transparent background and blue text, and then the listener receives the
                // position.
                leftRadio.setChecked(true);
                leftRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                leftRadio.setTextColor(getResources().getColor(R.color.white));
                rightRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                rightRadio.setTextColor(getResources().getColor(R.color.color_2784e2));
                if (radioListener != null) {
                    radioListener.onRadioChecked(0);
                }
                break;
            case 1:
                rightRadio.setChecked(true);
                leftRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                leftRadio.setTextColor(getResources().getColor(R.color.color_2784e2));
                rightRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                rightRadio.setTextColor(getResources().getColor(R.color.white));
                if (radioListener != null) {
                    radioListener.onRadioChecked(1);
                }
                break;
        }
    }

    //隐藏右边
    public void hideRightViews() {
        // Clears only the first right slot; the second right slot keeps its visibility.
        rightCheck.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    public void setRightTxtEnable(boolean enable) {
        rightText.setEnabled(enable);
        // Disabled text turns gray_7 and enabled text turns white, so a disabled button also looks
        // inactive.
        rightText.setTextColor(getResources().getColor(enable ? R.color.white : R.color.gray_7));
    }

    //隐藏左边
    public void hideLeftViews() {
        leftImage.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        leftSearch.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored.
        if (clickListener != null) {
            switch (v.getId()) {
                // The left image and left text share one callback.
                case R.id.base_iv_left:
                case R.id.base_tv_left:
                    clickListener.onLeftClick();
                    break;
                case R.id.base_tv_right:
                case R.id.base_iv_right:
                    clickListener.onRightClick();
                    break;
                // The search box itself is passed so the handler can read its text.
                case R.id.base_et_left:
                    clickListener.onLeftBtnClick(leftSearch);
                    break;
                case R.id.base_tv_center:
                    clickListener.onCenterClick();
                    break;
                case R.id.base_check_right:
                    clickListener.onRightClick();
                    break;
                case R.id.base_iv_right_second:
                case R.id.base_tv_right_second:
                    clickListener.onRightSecondClick();
                    break;
            }
        }
    }


    public void setOnTitleBtnClickListener(TitleBarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置中间文字图片
     *
     * @param resid 图片资源id，不大于0时不设置
     */
    public void setCenTxtRightImg(int resid) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. The call also replaces all four sides, which clears any icon
        // setCenterResId put on the left. Any exception, such as a missing resource, is swallowed
        // and leaves the title as it was.
        if (resid > 0) {
            try {
                Drawable icon = this.getContext().getResources()
                        .getDrawable(resid);
                icon.setBounds(0, 0, icon.getMinimumWidth(),
                        icon.getMinimumHeight());
                centerText.setCompoundDrawables(null, null, icon, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Getters expose the child views for direct changes; visibility set through them is reset by
     * the next matching set...Style call.
     */
    public TextView getRightTextView() {
        return rightText;
    }

    public EditText getEtSearch() {
        return leftSearch;
    }

    public EditText getEtCenter() {
        return centerEdit;
    }


    public ImageView getRightImageView() {
        return rightImage;
    }

    public TextView getLeftTextView() {
        return leftText;
    }


    public TextView getCentTextView() {
        return centerText;
    }


    public void setTitleBackground(int resId, boolean isColor) {
        // isColor picks how resId is read: true for a color resource such as R.color.white, false
        // for a drawable.
        if (isColor) {
            bgLayout.setBackgroundColor(getResources().getColor(resId));
        } else {
            bgLayout.setBackgroundDrawable(getResources().getDrawable(resId));
        }
    }

    /**
     * onLeftBtnClick receives the search box; onRightClick covers the first right image and text.
     */
    public interface TitleBarClickListener {
        void onLeftClick();

        void onRightClick();

        void onCenterClick();

        void onRightSecondClick();

        void onLeftBtnClick(View v);
    }


    /**
     * 设置中间文字图片
     *
     * @param resid 图片资源id，不大于0时不设置
     */
    public void setCenterResId(int resid) {
        // Works like setCenTxtRightImg but puts the icon on the left, which clears any right-hand
        // icon.
        if (resid > 0) {
            try {
                Drawable icon = this.getContext().getResources()
                        .getDrawable(resid);
                icon.setBounds(0, 0, icon.getMinimumWidth(),
                        icon.getMinimumHeight());
                centerText.setCompoundDrawables(icon, null, null, null);
            } catch (Exception e) {
            }
        }
    }

    // 设置背景透明度
    public void setTransparentBg(int alpha) {
        // alpha runs from 0 (fully transparent) to 255 (opaque), for example 128 for half; with no
        // background nothing changes.
        if (bgLayout.getBackground() != null)
            bgLayout.getBackground().setAlpha(alpha);
    }

    /**
     * 设置中间radio监听
     */
    public void setRadioListener(RadioListener radioListener) {
        this.radioListener = radioListener;
    }

    /**
     * position is 0 for the left radio and 1 for the right.
     */
    public interface RadioListener {

        void onRadioChecked(int position);

    }

}
