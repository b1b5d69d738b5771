/*
 * A three-part title bar, inflated from title_layout_pai into this LinearLayout, whose left,
 * center, right and second-right slots each hold several alternative child views. Callers pick
 * what a slot shows by passing one of the public codes to setLeftView, setCenterView, setRightView
 * or setRightSecondView. Each setter first hides every view of its slot, then reveals the one that
 * matches the code. Clicks on the slot views funnel through onClick into a single
 * TitleBtnClickListener. The two center radio buttons report through onCheckedChanged, which
 * restyles them via selectRadio before notifying the TitleRadioListener.
 */
package com.cyderix.b2b.widget;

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
 * 自定义标题栏
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    // 左侧视图
    public static final int LEFT_BACK_ICON = 1012;// 后退按钮
    /**
     * Left codes are read only by setLeftView. Any other value, such as a right or center code,
     * falls to the default branch and leaves every left view hidden.
     */
    public static final int LEFT_TEXT = 1013;//后退文字
    public static final int LEFT_CLOSE_TEXT = 1014;//关闭
    public static final int LEFT_SEARCH = 1015;


    // 中间视图
    public static final int CENTER_TEXT = 1031;//文字标题
    /**
     * Center codes are read only by setCenterView. CENTER_RADIO shows the radio group with fixed
     * labels, and CENTER_SEARCH shows the center EditText.
     */
    public static final int CENTER_RADIO = 1032;//按钮
    public static final int CENTER_SEARCH = 1033;//搜索框

    /**
     * Matches no case in any setter, so passing it to a setter hides that setter's whole slot
     * through the reset that runs before the switch.
     */
    public static final int HIDE_ALL = 1099;//隐藏所有

    // 右侧视图
    public static final int RIGHT_ICON = 1022;//图标
    /**
     * Right codes serve both setRightView and setRightSecondView, but the second slot has no check
     * box, so RIGHT_CHECK there hides both of its views.
     */
    public static final int RIGHT_TEXT = 1023;//文字
    public static final int RIGHT_CHECK=1024;//选择按钮



    /**
     * Container whose background is changed by setBackgroundColorOrDrawable and setTransparentBg.
     */
    private ViewGroup bgLayout;


    private ImageView leftIcon;
    private TextView leftText;
    private ImageView rightIcon;
    private TextView rightText;
    private ImageView rightSecondIcon;
    private TextView rightSecondText;
    private CheckBox rightCheck;
    private TextView centerText;
    private View centerRadioGroup;
    private RadioButton leftRadio;
    private RadioButton rightRadio;
    private EditText centerEdit;
    private EditText leftSearchEdit;

    /**
     * Both listeners start null and can be set at any time. While the click listener is null,
     * clicks do nothing; while the radio listener is null, radio changes still restyle the buttons
     * but notify nobody.
     */
    private TitleBtnClickListener titleBtnListener;
    private TitleRadioListener radioListener;

    public TitleBarView(Context context) {
        // Delegates with null attributes so both constructors end in the same initViews setup.
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Inflating with this as root attaches the layout's children to this bar, so the lookups
        // below search that attached tree and each cast assumes the layout's view type for the id.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.title_layout_pai,
                this);
        bgLayout = (ViewGroup) ButterKnife.findById(rootView, R.id.base_title_bg_layout);

        // 初始化左边区域
        leftIcon = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_left);
        leftText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_left);
        leftSearchEdit=(EditText) ButterKnife.findById(rootView, R.id.base_et_left);
        // The left search box gets a rounded background and a search IME action. It is registered
        // for clicks so that a tap reaches onLeftBtnClick with the box itself.
        leftSearchEdit.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
        leftIcon.setOnClickListener(this);
        leftText.setOnClickListener(this);
        leftSearchEdit.setOnClickListener(this);
        leftSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // 初始化中间区域
        centerText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_center);
        centerEdit=(EditText) ButterKnife.findById(rootView, R.id.base_et_center);
        // Only the center text is clickable; the center EditText gets no listener here, and
        // callers reach it through getEtCenter.
        centerText.setOnClickListener(this);

        centerRadioGroup =  ButterKnife.findById(rootView, R.id.base_rg_center);
        leftRadio = (RadioButton) ButterKnife.findById(rootView, R.id.base_rb_left);
        rightRadio = (RadioButton) ButterKnife.findById(rootView, R.id.base_rb_right);

        // Check-change listeners, rather than click listeners, mean that programmatic setChecked
        // calls also reach onCheckedChanged, not just taps.
        leftRadio.setOnCheckedChangeListener(this);
        rightRadio.setOnCheckedChangeListener(this);

        // 初始化右边区域
        rightIcon = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_right);
        rightText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_right);
        rightCheck = (CheckBox) ButterKnife.findById(rootView, R.id.base_check_right);
        rightIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // The check box is wired to the click listener, so a tap is reported as onRightClick
        // without its checked state.
        rightCheck.setOnClickListener(this);

        // 初始化右边第二区域
        rightSecondIcon = (ImageView) ButterKnife.findById(rootView, R.id.base_iv_right_second);
        rightSecondText = (TextView) ButterKnife.findById(rootView, R.id.base_tv_right_second);
        rightSecondIcon.setOnClickListener(this);
        rightSecondText.setOnClickListener(this);

        // Applies the default bar color as a color resource; callers can override it later through
        // the same method.
        setBackgroundColorOrDrawable(R.color.color_2784e2,true);
    }

    /**
     * 设置左侧按钮
     * @param btnId 按钮id
     * @param btnText 按钮文本
     * @param iconResId 按钮图标id
     */
    public void setLeftView(int btnId, String btnText,int iconResId) {
        // Each setter makes the whole bar visible first, so configuring any slot undoes an earlier
        // GONE on the bar.
        setVisibility(VISIBLE);
        // 设置默认显示
        leftIcon.setVisibility(View.GONE);
        leftSearchEdit.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        // 根据btnId显示相应的按钮
        switch (btnId) {
            case LEFT_BACK_ICON:
                leftIcon.setVisibility(View.VISIBLE);// 显示按钮
                // A non-positive iconResId falls back to ic_return, so passing 0 shows the
                // standard back image.
                if(iconResId>0){
                    leftIcon.setImageResource(iconResId);
                }else {
                    leftIcon.setImageResource(R.mipmap.ic_return);
                }
                break;
            case LEFT_TEXT:
                // Null or empty text leaves the text hidden, so LEFT_TEXT with an empty string
                // shows nothing on the left.
                if (!TextUtils.isEmpty(btnText)) {
                    leftText.setVisibility(View.VISIBLE);
                    leftText.setText(Html.fromHtml(btnText));
                }
                break;
            case LEFT_CLOSE_TEXT:
                leftIcon.setVisibility(View.VISIBLE);
                if(iconResId>0){
                    leftIcon.setImageResource(iconResId);
                }else {
                    leftIcon.setImageResource(R.mipmap.ic_return);
                }
                leftText.setVisibility(View.VISIBLE);
                // Empty text falls back to the literal 关闭 label; non-empty text is parsed as HTML
                // like the other text slots.
                leftText.setText(TextUtils.isEmpty(btnText) ? "关闭" : Html.fromHtml(btnText));
                break;
            case LEFT_SEARCH:
                leftSearchEdit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置右侧按钮
     * @param btnId  按钮id
     * @param btnText 按钮文本
     * @param iconResId 按钮图标id
     */
    public void setRightView(int btnId, String btnText, int iconResId) {
        setVisibility(View.VISIBLE);
        // 设置默认状态
        rightCheck.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        // 根据btnId显示相应的按钮
        switch (btnId) {
            case RIGHT_ICON:
                rightIcon.setVisibility(View.VISIBLE);// 显示按钮
                // Unlike the left slot, there is no fallback image: a non-positive iconResId shows
                // the icon with whatever image it already had.
                if(iconResId>0){
                    rightIcon.setImageResource(iconResId);
                }
                break;
            case RIGHT_TEXT:
                rightText.setVisibility(View.VISIBLE);
                // btnText is parsed with Html.fromHtml before display, so characters such as < and
                // & are read as markup.
                rightText.setText(Html.fromHtml(btnText));
                break;
            case RIGHT_CHECK:
                rightCheck.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * 设置右侧第二按钮
     * @param btnId  按钮id
     * @param btnText 按钮文本
     * @param iconResId 按钮图标id
     */
    public void setRightSecondView(int btnId, String btnText, int iconResId) {
        setVisibility(View.VISIBLE);
        // 设置默认状态
        rightSecondIcon.setVisibility(View.GONE);
        rightSecondText.setVisibility(View.GONE);
        // 根据btnId显示相应的按钮
        switch (btnId) {
            case RIGHT_ICON:
                rightSecondIcon.setVisibility(View.VISIBLE);// 显示按钮
                if(iconResId>0){
                    rightSecondIcon.setImageResource(iconResId);
                }
                break;
            case RIGHT_TEXT:
                rightSecondText.setVisibility(View.VISIBLE);
                rightSecondText.setText(Html.fromHtml(btnText));
                break;
            default:
                break;
        }
    }

    /**
     * 设置中间按钮
     * @param btnId  按钮id
     * @param txt 文本
     * @param resId 按钮图标id
     */
    public void setCenterView(int btnId, String txt, int resId) {
        setVisibility(View.VISIBLE);
        // All three center views are hidden first. CENTER_TEXT, CENTER_RADIO and CENTER_SEARCH
        // each bring back exactly one of them.
        centerText.setVisibility(View.GONE);
        centerRadioGroup.setVisibility(View.GONE);
        centerEdit.setVisibility(View.GONE);

        switch (btnId) {
            case CENTER_TEXT:
                centerText.setVisibility(View.VISIBLE);
                centerText.setText(Html.fromHtml(txt));
                // A positive resId adds a left drawable to the title. A value of 0 leaves whatever
                // compound drawables the text already carries.
                setCenterResId(resId);
                break;
            case CENTER_RADIO:
                centerRadioGroup.setVisibility(View.VISIBLE);
                // The labels are fixed, and txt and resId play no part in this mode. No button is
                // selected until selectRadio runs or the user taps one.
                leftRadio.setText("卖车商机");
                rightRadio.setText("收车商机");
                break;

            case CENTER_SEARCH:
                centerEdit.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the button becoming checked is handled, so the unchecked event of the button losing
        // its selection triggers no callback.
        if(b) {
            switch (compoundButton.getId()) {
                case R.id.base_rb_left:
                    selectRadio(0);
                    if (radioListener != null) {
                        radioListener.onRadioSelected(0);
                    }
                    break;
                case R.id.base_rb_right:
                    selectRadio(1);
                    if (radioListener != null) {
                        radioListener.onRadioSelected(1);
                    }
                    break;
            }
        }
    }

    /**
     * 选中中间单选按钮并切换样式
     * @param index 0为左侧按钮，1为右侧按钮
     */
    public void selectRadio(int index) {
        leftRadio.setChecked(false);
        rightRadio.setChecked(false);
        switch (index) {
            case 0:
                leftRadio.setChecked(true);
                // The selected button gets the sj_rb_bg background and color_FF4E95DB text, and
                // the other gets a transparent background and white text; case 1 mirrors this.
                leftRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                leftRadio.setTextColor(getResources().getColor(R.color.color_FF4E95DB));
                rightRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                rightRadio.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                rightRadio.setChecked(true);
                leftRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                leftRadio.setTextColor(getResources().getColor(R.color.white));
                rightRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                rightRadio.setTextColor(getResources().getColor(R.color.color_FF4E95DB));
                break;
            // An index other than 0 or 1 leaves both buttons unchecked and keeps their last
            // colors.
            default:
                break;
        }
    }

    /**
     * 隐藏右侧视图
     */
    public void hideRightViews() {
        // Hides only the first right slot; the second right icon and text stay as they are.
        rightCheck.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * Disabling also greys the text with gray_7. A disabled TextView delivers no clicks, so
     * onRightClick is not fired from it.
     */
    public void setRightTxtEnable(boolean enable){
        rightText.setEnabled(enable);
        rightText.setTextColor(getResources().getColor(enable?R.color.white:R.color.gray_7));
    }

    /**
     * 隐藏左侧视图
     */
    public void hideLeftViews() {
        leftIcon.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        leftSearchEdit.setVisibility(View.GONE);

    }
    @Override
    public void onClick(View view) {
        // Ids are mapped so that the left icon and text share onLeftClick, and the right icon,
        // text and check box all share onRightClick.
        if (titleBtnListener != null) {
            switch (view.getId()) {
                case R.id.base_iv_left:
                case R.id.base_tv_left:
                    titleBtnListener.onLeftClick();
                    break;
                case R.id.base_tv_right:
                case R.id.base_iv_right:
                    titleBtnListener.onRightClick();
                    break;
                case R.id.base_et_left:
                    // The search box itself is passed so the listener can read or focus it without
                    // calling getEtSearch.
                    titleBtnListener.onLeftBtnClick(leftSearchEdit);
                    break;
                case R.id.base_tv_center:
                    titleBtnListener.onCenterClick();
                    break;
                case R.id.base_check_right:
                    titleBtnListener.onRightClick();
                    break;
                case R.id.base_iv_right_second:
                case R.id.base_tv_right_second:
                    titleBtnListener.onRightSecondClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置标题栏按钮点击监听接口
     *
     * @param titleBtnListener 点击监听接口
     */
    public void setOnTitleBtnClickListener(TitleBtnClickListener titleBtnListener) {
        // Replaces any earlier listener; passing null turns click dispatch off.
        this.titleBtnListener = titleBtnListener;

    }

    /**
     * 按钮点击监听回调接口
     */
    public interface TitleBtnClickListener {
        //左侧按钮点击
        void onLeftClick();
        //右侧按钮点击
        void onRightClick();
        //右侧第二按钮点击
        void onRightSecondClick();
        //中间按钮点击
        void onCenterClick();
        //左侧搜索框点击
        void onLeftBtnClick(View editText);
    }

    /**
     * 获取右侧按钮控件
     *
     * @return 右侧按钮控件
     */
    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * 获取左侧搜索框控件
     *
     * @return 左侧搜索框控件
     */
    public EditText getEtSearch() {
        return leftSearchEdit;
    }

    /**
     * 获取中间搜索按钮控件
     *
     * @return 中间搜索按钮控件
     */
    public EditText getEtCenter(){
        return centerEdit;
    }

    /**
     * 获取右边图标按钮
     * @return 右边图标按钮
     */
    public ImageView getRightImageView(){
        return rightIcon;
    }

    /**
     * 获取左边按钮文字控件
     *
     */
    public TextView getLeftTextView() {
        return leftText;
    }


    /**
     * 获取中间文本按钮控件
     * @return 中间文本按钮控件
     */
    public TextView getCentTextView() {
        return centerText;
    }

    /**
     * 设置标题栏背景(或者设置标题栏背景色)
     * @param bgResId 颜色或图片资源id
     * @param useColor true时按颜色设置，false时按图片设置
     */
    public void setBackgroundColorOrDrawable(int bgResId,boolean useColor) {
        // useColor decides how bgResId is resolved: true reads it as a color resource, false as a
        // drawable resource.
        if(useColor)
            bgLayout.setBackgroundColor(getResources().getColor(bgResId));
        else
            bgLayout.setBackgroundDrawable(getResources().getDrawable(bgResId));
    }

    /**
     * 设置背景透明度
     * @param alpha 透明度(0~255)
     */
    public void setTransparentBg(int alpha) {
        // mutate gives this background its own state, so the alpha change does not spread to other
        // views sharing the same drawable resource. A null background makes this a no-op. For
        // example, alpha 128 draws the background at about half opacity.
        if (bgLayout.getBackground() != null) {
            bgLayout.getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * 设置中间按钮
     * @param resId 
     *            图片资源
     */
    public void setCenterResId(int resId) {
        // setCompoundDrawables draws at the drawable's bounds, so the bounds are set to its
        // minimum size first. Any exception while loading, such as an unknown id, is swallowed and
        // the text keeps its previous drawables.
        if (resId > 0) {
            try {
                Drawable img = getContext().getResources().getDrawable(resId);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                centerText.setCompoundDrawables(img, null, null, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets only the right compound drawable and clears the other three, so a left image from
     * setCenterResId disappears. setCenterResId likewise clears the right one.
     */
    public void setCenTxtRightImg(int resId){
        if (resId > 0) {
            try {
                Drawable img = getContext().getResources().getDrawable(resId);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                centerText.setCompoundDrawables(null, null, img, null);
            } catch (Exception e) {
            }
        }

    }

    /**
     * 单选回调接口
     */
    public interface TitleRadioListener {
        void onRadioSelected(int index);
    }




    /**
     * 设置单选回调
     * @param radioListener 单选回调
     */
    public void setRadioListener(TitleRadioListener radioListener) {
        // Replaces any earlier radio listener; with null, selectRadio still restyles the buttons
        // but nobody is told.
        this.radioListener = radioListener;
    }
}
