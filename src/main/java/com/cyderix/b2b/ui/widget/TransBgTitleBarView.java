/*
 * Builds a title bar variant whose slots are filled from fixed icon and label presets chosen by
 * style code, not from resources the caller supplies. Each set...Style call first makes the bar
 * visible through showRoot and then switches on its code. The left and right methods hide their
 * slot's views first, while the center method toggles the text and radio group itself. Clicks on
 * the children go to a TransBgClickListener and radio checks go to a TransBgRadioListener, and a
 * badge can be shown over the left image. Both constructors run initViews, which must find every
 * child id in the layout.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.commonlib.util.DensityUtil;

/**
 * 顶部标题栏(透明效果)
 */
public class TransBgTitleBarView extends LinearLayout implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View rootView;
    /**
     * Constructor context, used for inflation, resources and the badge.
     */
    private Context context;
    /**
     * Several codes share values with TitleBarView constants of other meanings (1013 is
     * LEFT_BACK_TEXT here), so only this class's constants belong in its setters.
     */
    public static final int LEFT_BACK = 1012;//后退
    public static final int LEFT_BACK_TEXT = 1013;//后退和文字
    public static final int LEFT_TEXT = 1014;//文字
    public static final int LEFT_SEARCH = 1015;//搜索
    public static final int LEFT_EDIT = 1017;//编辑框
    /**
     * Each right image code maps to one built-in icon in setRightStyle; only RIGHT_TEXT uses
     * caller text.
     */
    public static final int RIGHT_TEXT = 1021;//文字
    public static final int RIGHT_CHAT = 1022;//微聊
    public static final int RIGHT_SHARE = 1023;//分享
    public static final int RIGHT_SAVE = 1024;//保存
    public static final int RIGHT_SEARCH = 1025;//搜索
    public static final int RIGHT_RECORD = 1026;//记录
    public static final int RIGHT_CHECK = 1027;//check
    public static final int CENTER_TEXT = 1031;//文字
    public static final int CENTER_RECORD = 1034;//浏览通话记录
    public static final int CENTER_SELL = 1035;//卖车商机,收车商机
    /**
     * Hides the whole center layout, text and radios together.
     */
    public static final int CENTER_HIDE = 1099;//隐藏中间部分
    private RadioButton radioLeft;
    private RadioButton radioRight;

    private ImageView leftImage;
    private TextView leftText;
    private EditText leftSearch;
    private TextView rightText;
    private ImageView rightImage;
    private CheckBox rightCheck;
    /**
     * setBadge creates it on first use.
     */
    private BadgeView badgeView;
    private View centerLayout;
    private TextView centerText;
    private View centerRadioGroup;
    // action and listener
    private TransBgClickListener clickListener;
    private TransBgRadioListener radioListener;

    public TransBgTitleBarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TransBgTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this bar as parent attaches the layout and returns the bar itself, so
        // rootView is this view.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.trans_bg_title_layout, this);
        leftImage = (ImageView) ViewFinder.findView(rootView,
                R.id.base_iv_left);
        leftText = (TextView) ViewFinder.findView(rootView,
                R.id.base_tv_left);
        leftSearch = (EditText) ViewFinder.findView(rootView,
                R.id.base_et_left);
        leftSearch.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);
        rightImage = (ImageView) ViewFinder.findView(rootView,
                R.id.base_iv_right);
        rightText = (TextView) ViewFinder.findView(rootView,
                R.id.base_tv_right);
        rightCheck = (CheckBox) ViewFinder.findView(rootView, R.id.base_check_right);
        leftImage.setOnClickListener(this);
        leftText.setOnClickListener(this);
        leftSearch.setOnClickListener(this);
        leftSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        centerLayout = ViewFinder.findView(rootView, R.id.base_layout_center);
        centerText = (TextView) ViewFinder.findView(rootView,
                R.id.base_tv_center);
        centerText.setOnClickListener(this);
        centerRadioGroup = ViewFinder.findView(rootView, R.id.base_rg_center);
        radioLeft = (RadioButton) ViewFinder.findView(rootView, R.id.base_rb_left);
        radioRight = (RadioButton) ViewFinder.findView(rootView, R.id.base_rb_right);
        radioLeft.setOnCheckedChangeListener(this);
        radioRight.setOnCheckedChangeListener(this);
        rightImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // Unlike the left views' setup, the right check box also gets a click listener here, so
        // its taps reach onClick.
        rightCheck.setOnClickListener(this);
    }

    public void setLeftStyle(int leftStyle, String text) {
        // Hiding all three left views before the switch makes each call replace the previous
        // style, so the default branch adds nothing to that.
        showRoot();
        leftImage.setVisibility(View.GONE);
        leftSearch.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        switch (leftStyle) {
            case LEFT_BACK://后退
                leftImage.setVisibility(View.VISIBLE);
                leftImage
                        .setImageResource(R.mipmap.ic_trans_bg_title_back);
                break;
            case LEFT_BACK_TEXT://后退和文字
                leftImage.setVisibility(View.VISIBLE);
                leftImage
                        .setImageResource(R.mipmap.ic_trans_bg_title_back);
                leftText.setVisibility(View.VISIBLE);
                // Text is set as given, not parsed as HTML as the right text is.
                leftText.setText(text);
                break;
            case LEFT_TEXT://文字
                leftText.setVisibility(View.VISIBLE);
                leftText.setText(text);
                break;
            case LEFT_SEARCH://搜索
                // LEFT_SEARCH only shows a search icon in the image slot, and its clicks still go
                // to onLeftClick. LEFT_EDIT is the one that shows the edit box.
                leftImage.setVisibility(View.VISIBLE);
                leftImage.setImageResource(R.mipmap.ic_title_search);
                break;
            case LEFT_EDIT://编辑框
                leftImage.setVisibility(View.GONE);
                leftSearch.setVisibility(View.VISIBLE);
                break;
            default://默认隐藏
                leftImage.setVisibility(View.GONE);
                leftSearch.setVisibility(View.GONE);
                leftText.setVisibility(View.GONE);
                break;
        }
    }

    public void setRightStyle(int rightStyle, String text) {
        showRoot();
        // Hiding the three right views first means an unknown code leaves the right slot empty.
        rightCheck.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        switch (rightStyle) {
            case RIGHT_CHAT:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.ic_title_chat);
                break;
            case RIGHT_SEARCH:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.ic_title_search);
                break;
            case RIGHT_SAVE:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.ic_title_save);
                break;
            case RIGHT_SHARE:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.ic_title_share);
                break;
            case RIGHT_RECORD:
                rightImage.setVisibility(View.VISIBLE);
                rightImage.setImageResource(R.mipmap.ic_title_record);
                break;
            case RIGHT_TEXT:
                rightText.setVisibility(View.VISIBLE);
                // Parsed as HTML, so markup in text renders.
                rightText.setText(Html.fromHtml(text));
                break;
            case RIGHT_CHECK:
                rightCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setCenterStyle(int centerStyle, String text) {
        showRoot();
        // The whole centerLayout is shown first. CENTER_HIDE then hides it again.
        centerLayout.setVisibility(View.VISIBLE);
        switch (centerStyle) {
            case CENTER_TEXT:
                // CENTER_TEXT and the two radio codes each set both children, so switching between
                // them never shows text and radios together; an unknown code changes neither.
                centerText.setVisibility(View.VISIBLE);
                centerText.setText(text);
                centerRadioGroup.setVisibility(View.GONE);
                break;
            case CENTER_RECORD:
                centerText.setVisibility(View.GONE);
                centerRadioGroup.setVisibility(View.VISIBLE);
                // Only relabels the radios; the checked one stays as it was until selectRadio is
                // called.
                radioLeft.setText("浏览记录");
                radioRight.setText("致电记录");
                break;
            case CENTER_SELL:
                centerText.setVisibility(View.GONE);
                centerRadioGroup.setVisibility(View.VISIBLE);
                radioLeft.setText("卖车商机");
                radioRight.setText("收车商机");
                break;
            case CENTER_HIDE:
                centerLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a button that became checked acts; the listener is told here, after selectRadio has
        // restyled the pair.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.base_rb_left:
                    selectRadio(0);
                    if (radioListener != null) {
                        radioListener.onRadioChecked(0);
                    }
                    break;
                case R.id.base_rb_right:
                    selectRadio(1);
                    if (radioListener != null) {
                        radioListener.onRadioChecked(1);
                    }
                    break;
            }
        }
    }

    public void selectRadio(int position) {
        // Both are cleared first so only one stays checked; a position other than 0 or 1 leaves
        // both unchecked and their styles unchanged.
        radioLeft.setChecked(false);
        radioRight.setChecked(false);
        switch (position) {
            case 0:
                radioLeft.setChecked(true);
                // The chosen radio gets the filled background and white text, the other a
                // transparent background and blue_2 text.
                radioLeft.setBackgroundResource(R.drawable.sj_rb_bg);
                radioLeft.setTextColor(getResources().getColor(R.color.white));
                radioRight.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                radioRight.setTextColor(getResources().getColor(R.color.blue_2));
                break;
            case 1:
                radioRight.setChecked(true);
                radioLeft.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                radioLeft.setTextColor(getResources().getColor(R.color.blue_2));
                radioRight.setBackgroundResource(R.drawable.sj_rb_bg);
                radioRight.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public void hideRightViews() {
        // INVISIBLE keeps the space these views take in the layout; the check box is not hidden
        // here.
        rightImage.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.INVISIBLE);
    }

    public void hideLeftViews() {
        // Only the image is hidden; the left text and search box keep their visibility.
        leftImage.setVisibility(View.GONE);
    }

    private void showRoot() {
        // Every set...Style call goes through here, so setting any style shows the bar again.
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is ignored.
        if (clickListener != null) {
            switch (v.getId()) {
                case R.id.base_iv_left:
                case R.id.base_tv_left:
                    // The left image and text both route to onLeftClick.
                    clickListener.onLeftClick();
                    break;
                case R.id.base_iv_right:
                case R.id.base_tv_right:
                    clickListener.onRightClick();
                    break;
                case R.id.base_et_left:
                    clickListener.onTransBgLeftBtnClick(leftSearch);
                    break;
                case R.id.base_tv_center:
                    clickListener.onCenterClick();
                    break;
                // The check box shares the right-side callback with the right image and text.
                case R.id.base_check_right:
                    clickListener.onRightClick();
                    break;
            }
        }
    }

    //set and get
    public void setOnTitleBtnClickListener(TransBgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCenTxtRightImg(int resid) {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables uses them as
        // given. Any exception, such as a missing resource, is swallowed.
        if (resid > 0) {
            try {
                Drawable icon = context.getResources().getDrawable(resid);
                icon.setBounds(0, 0,
                        icon.getMinimumWidth(),
                        icon.getMinimumHeight());
                centerText.setCompoundDrawables(null, null, icon, null);
            } catch (Exception e) {
            }
        }
    }

    private BadgeView createBadge(View v, BadgeView badgeView) {
        // The badge is anchored to v at position 2, with white text on red, size 12 and a margin
        // of 5 dp converted by DensityUtil.dp2px.
        BadgeView temp = new BadgeView(context, v);
        temp.setBadgePosition(2);
        temp.setTextColor(Color.WHITE);
        temp.setBadgeBackgroundColor(Color.RED);
        temp.setTextSize(12f);
        temp.setBadgeMargin(DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 5));
        return temp;
    }

    /**
     * 控制 badgeView 显示与隐藏
     *
     * @param isShow
     * @param text
     */
    public void setBadge(boolean isShow, String text) {
        // Built once over the left image and reused, so later calls only change its text and
        // visibility.
        if (badgeView == null) {
            badgeView = createBadge(leftImage, badgeView);
        }
        if (badgeView != null) {
            if (isShow) {
                badgeView.setText(text);
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
    }

    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * Returns the center radio group container.
     */
    public View getRcCenter() {
        return centerRadioGroup;
    }

    public EditText getEtSearch() {
        return leftSearch;
    }

    /**
     * Returns the right check box so callers can read or set its state.
     */
    public CheckBox getLocalRight() {
        return rightCheck;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    //interface
    public interface TransBgClickListener {
        /**
         * onTransBgLeftBtnClick receives the edit box; onRightClick also fires for the check box.
         */
        void onLeftClick();

        void onRightClick();

        void onTransBgLeftBtnClick(View v);

        void onCenterClick();
    }

    /**
     * 设置中间radio监听
     */
    public void setRadioListener(TransBgRadioListener radioListener) {
        this.radioListener = radioListener;
    }

    /**
     * position is 0 for the left radio and 1 for the right.
     */
    public interface TransBgRadioListener {
        void onRadioChecked(int position);
    }
}
