/*
 * A variant title bar inflated from trans_bg_title_layout, configured through setLeftStyle,
 * setRightStyle and setCenterStyle with codes that each map to fixed icons or labels instead of
 * caller-supplied resources. View clicks route through onClick into an optional
 * TransBgTitleBtnClickListener. The two center radio buttons go through onCheckedChanged,
 * selectTab and an optional TransBgRadioListener. A badge over the left icon is created on first
 * use by setBadge. The left and right setters reset their slot before showing the chosen view,
 * while setCenterStyle changes only the views its case names.
 */
package com.cyderix.b2b.widget;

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
import com.cyderix.b2b.util.ViewFinder;
import com.cyderix.commonlib.util.ScreenUtils;

/**
 * 自定义透明背景的标题栏
 */
public class TransBgTitleBarView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // 左侧视图
    public static final int TRANS_LEFT_BACK = 1012;// 透明后退按钮
    /**
     * TRANS_LEFT_BACK_TITLE and TRANS_TITLE show leftText without setting its text, so the label
     * comes from whatever was set through getLeftTextView.
     */
    public static final int TRANS_LEFT_BACK_TITLE = 1013;//透明后退按钮+标题
    public static final int TRANS_TITLE = 1014;// 标题文字
    public static final int TRANS_LEFT_SEARCH = 1015;// 左侧搜索

    /**
     * Shows the search box in place of any left icon. The box is given a rounded background and a
     * search IME action in initViews.
     */
    public static final int TRANS_SEARCH_EDIT = 1017;//输入框


    // 右侧视图
    public static final int TRANS_RIGHT_TEXT = 1021;// 文字
    public static final int TRANS_RIGHT_CHAT = 1022;// 透明聊天按钮
    public static final int TRANS_RIGHT_SHARE = 1023;// 透明分享按钮
    public static final int TRANS_RIGHT_SAVE = 1024;// 透明收藏按钮
    public static final int TRANS_RIGHT_SEARCH = 1025;// 透明搜索按钮
    public static final int TRANS_RIGHT_RECORD = 1026;//历史记录按钮
    public static final int TRANS_RIGHT_CHECK = 1027;//选择按钮

    // 中间视图
    public static final int TRANS_CENTER_TEXT = 1031;// 透明文字标题
    /**
     * Both tab codes show the same radio group and differ only in the fixed labels written onto
     * the two buttons.
     */
    public static final int TRANS_CENTER_BROWSE_TABS = 1034;// 透明浏览/致电记录按钮
    public static final int TRANS_CENTER_SELL_TABS = 1035;// 透明卖车商机/收车商机按钮
    /**
     * Hides the whole center container. No case in setCenterStyle shows it again, so the center
     * stays hidden for this instance afterwards.
     */
    public static final int TRANS_HIDE_CENTER = 1099;// 隐藏中间部分

    /**
     * Stored for inflation, drawable lookups and badge creation.
     */
    private Context context;

    /**
     * inflate with this as root returns the root itself, so this is the bar, and showRootView
     * changes the bar's own visibility.
     */
    private View rootView;

    private ImageView leftIcon;
    private TextView leftText;
    private ImageView rightIcon;
    private TextView rightText;
    private CheckBox rightCheck;
    private TextView centerText;
    private EditText searchEdit;
    private View centerTabGroup;
    //左侧单选按钮
    private RadioButton leftRadio;
    //右侧单选按钮
    private RadioButton rightRadio;
    //标题的监听事件
    private TransBgTitleBtnClickListener titleBtnListener;
    //单选的监听事件
    private TransBgRadioListener radioListener;
    /**
     * Parent of the center text and tab group; only TRANS_HIDE_CENTER changes it.
     */
    private View centerLayout;
    /**
     * Created on the first setBadge call and reused after that.
     */
    private BadgeView badgeView;

    public TransBgTitleBarView(Context context) {
        super(context);
        // Each constructor stores context before initViews, because inflation in initViews reads
        // it.
        this.context = context;
        initViews();
    }

    public TransBgTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.trans_bg_title_layout, this);

        // 初始化左边区域
        leftIcon = (ImageView) ViewFinder.find(rootView, R.id.base_iv_left);
        leftText = (TextView) ViewFinder.find(rootView, R.id.base_tv_left);
        searchEdit = (EditText) ViewFinder.find(rootView, R.id.base_et_left);
        // Its click is forwarded, with the box itself, to onTransBgLeftBtnClick.
        searchEdit.setBackgroundResource(R.drawable.rounded_rectangle_gray_line_white_bg);

        // 初始化右边区域
        rightIcon = (ImageView) ViewFinder.find(rootView, R.id.base_iv_right);
        rightText = (TextView) ViewFinder.find(rootView, R.id.base_tv_right);
        rightCheck = (CheckBox) ViewFinder.find(rootView, R.id.base_check_right);

        //初始化监听
        leftIcon.setOnClickListener(this);
        leftText.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);


        // 初始化中间区域
        centerLayout = ViewFinder.find(rootView, R.id.base_layout_center);
        centerText = (TextView) ViewFinder.find(rootView, R.id.base_tv_center);
        centerText.setOnClickListener(this);
        centerTabGroup = ViewFinder.find(rootView, R.id.base_rg_center);
        leftRadio = (RadioButton) ViewFinder.find(rootView, R.id.base_rb_left);
        rightRadio = (RadioButton) ViewFinder.find(rootView, R.id.base_rb_right);
        // Check-change listeners mean that programmatic setChecked calls reach onCheckedChanged as
        // well as taps.
        leftRadio.setOnCheckedChangeListener(this);
        rightRadio.setOnCheckedChangeListener(this);

        //初始化监听
        rightIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // The check box is wired for clicks only, so a tap reports onRightClick and callers read
        // its state through getLocalRight.
        rightCheck.setOnClickListener(this);
    }

    /**
     * 设置左侧按钮
     *
     * @param btnId   按钮id
     * @param btnText 按钮文本
     */
    public void setLeftStyle(int btnId, String btnText) {
        // Makes the bar visible again before any left change, undoing an earlier GONE on the whole
        // bar.
        showRootView();
        // 设置默认状态
        leftIcon.setVisibility(View.GONE);
        searchEdit.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        switch (btnId) {
            case TRANS_LEFT_BACK:// 透明后退按钮
                leftIcon.setVisibility(View.VISIBLE);// 显示按钮
                leftIcon.setImageResource(R.mipmap.ic_trans_bg_title_back);
                break;
            case TRANS_LEFT_BACK_TITLE:// 后退按钮加标题
                leftIcon.setVisibility(View.VISIBLE);// 显示按钮
                leftIcon.setImageResource(R.mipmap.ic_trans_bg_title_back);
                leftText.setVisibility(View.VISIBLE);
                break;
            case TRANS_TITLE:
                leftText.setVisibility(View.VISIBLE);

                break;
            case TRANS_LEFT_SEARCH:
                leftIcon.setVisibility(View.VISIBLE);// 显示按钮
                leftIcon.setImageResource(R.mipmap.ic_title_search);
                break;
            case TRANS_SEARCH_EDIT:
                leftIcon.setVisibility(View.GONE);
                searchEdit.setVisibility(View.VISIBLE);
                break;
            default:
                leftIcon.setVisibility(View.GONE);
                searchEdit.setVisibility(View.GONE);
                leftText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置右侧按钮
     *
     * @param btnId   按钮id
     * @param btnText 按钮文本
     */
    public void setRightStyle(int btnId, String btnText) {
        showRootView();
        // 设置默认状态
        rightCheck.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        switch (btnId) {
            case TRANS_RIGHT_TEXT:
                rightText.setVisibility(View.VISIBLE);
                // btnText is parsed as HTML, so characters such as < and & are read as markup.
                rightText.setText(Html.fromHtml(btnText));
                break;
            case TRANS_RIGHT_CHAT:// 透明聊天按钮
                rightIcon.setVisibility(View.VISIBLE);// 显示按钮
                rightIcon.setImageResource(R.mipmap.ic_title_chat);
                break;
            case TRANS_RIGHT_SHARE:// 透明分享按钮
                rightIcon.setVisibility(View.VISIBLE);// 显示按钮
                rightIcon.setImageResource(R.mipmap.ic_title_share);
                break;
            case TRANS_RIGHT_SAVE:// 透明收藏按钮
                rightIcon.setVisibility(View.VISIBLE);// 显示按钮
                rightIcon.setImageResource(R.mipmap.ic_title_save);
                break;
            case TRANS_RIGHT_SEARCH:
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.ic_title_search);
                break;
            case TRANS_RIGHT_RECORD:
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(R.mipmap.ic_title_record);
                break;
            case TRANS_RIGHT_CHECK:
                rightCheck.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置中间按钮
     *
     * @param btnId   按钮id
     * @param btnText 按钮文本
     */
    public void setCenterStyle(int btnId, String btnText) {
        showRootView();
        // Nothing is reset here; only the views named by the case change, so an unknown code
        // leaves the center as it was.
        switch (btnId) {
            case TRANS_CENTER_TEXT:
                centerText.setVisibility(View.VISIBLE);
                // Set as plain text, unlike the HTML-parsed right label.
                centerText.setText(btnText);
                centerTabGroup.setVisibility(View.GONE);
                break;
            case TRANS_CENTER_BROWSE_TABS:// 透明浏览/致电记录按钮
                centerText.setVisibility(View.GONE);
                centerTabGroup.setVisibility(View.VISIBLE);
                // The labels are fixed, and no tab is selected until selectTab runs or the user
                // taps one.
                leftRadio.setText("浏览记录");
                rightRadio.setText("致电记录");
                break;
            case TRANS_CENTER_SELL_TABS:// 卖车商机/收车商机按钮
                centerText.setVisibility(View.GONE);
                centerTabGroup.setVisibility(View.VISIBLE);
                leftRadio.setText("卖车商机");
                rightRadio.setText("收车商机");
                break;
            case TRANS_HIDE_CENTER://隐藏中间部分
                centerLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the newly checked button is handled, so the button losing its check fires no
        // callback.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.base_rb_left:
                    selectTab(0);
                    if (radioListener != null) {
                        radioListener.onRadioSelected(0);
                    }
                    break;
                case R.id.base_rb_right:
                    selectTab(1);
                    if (radioListener != null) {
                        radioListener.onRadioSelected(1);
                    }
                    break;
            }
        }
    }

    /**
     * Clears both buttons first so the final setChecked(true) is always a change, which reaches
     * onCheckedChanged; a call from outside the handler therefore also notifies the radio
     * listener. The selected tab gets sj_rb_bg with white text and the other a transparent
     * background with blue_2 text. Indexes other than 0 or 1 leave both unchecked.
     */
    public void selectTab(int index) {
        leftRadio.setChecked(false);
        rightRadio.setChecked(false);
        switch (index) {
            case 0:
                leftRadio.setChecked(true);
                leftRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                leftRadio.setTextColor(getResources().getColor(R.color.white));
                rightRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                rightRadio.setTextColor(getResources().getColor(R.color.blue_2));
                break;
            case 1:
                rightRadio.setChecked(true);
                leftRadio.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                leftRadio.setTextColor(getResources().getColor(R.color.blue_2));
                rightRadio.setBackgroundResource(R.drawable.sj_rb_bg);
                rightRadio.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * 动态隐藏右边图标
     */
    public void hideRightIcons() {
        // INVISIBLE keeps the space of the right icon and text in the layout; the check box is not
        // touched.
        rightIcon.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏左边图标
     */
    public void hideLeftIcon() {
        // Only the icon is hidden; a visible left text or search box stays.
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * 显示透明标题栏
     */
    private void showRootView() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are dropped. The right icon, text and check box all report
        // onRightClick.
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
                    titleBtnListener.onTransBgLeftBtnClick(searchEdit);
                    break;
                case R.id.base_tv_center:
                    titleBtnListener.onCenterClick();
                    break;
                case R.id.base_check_right:
                    titleBtnListener.onRightClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置标题按钮事件监听器
     *
     * @param titleBtnListener 标题按钮事件监听器
     */
    public void setOnTitleBtnClickListener(TransBgTitleBtnClickListener titleBtnListener) {
        // Replaces any earlier listener; passing null turns click dispatch off.
        this.titleBtnListener = titleBtnListener;
    }

    /**
     * 按钮点击监听回调接口
     */
    public interface TransBgTitleBtnClickListener {
        //左侧按钮点击
        void onLeftClick();

        //右侧按钮点击
        void onRightClick();

        //中间按钮点击
        void onCenterClick();

        //左侧搜索框点击
        void onTransBgLeftBtnClick(View etSearch);
    }

    /**
     * 设置中间文字右侧图标
     *
     * @param resId 图片资源id
     */
    public void setCenTxtRightImg(int resId) {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws at the
        // given bounds. The other three sides are cleared, and any loading exception is swallowed,
        // leaving the text as it was.
        if (resId > 0) {
            try {
                Drawable img = context.getResources().getDrawable(resId);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                centerText.setCompoundDrawables(null, null, img, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 创建消息提醒控件
     *
     * @param txt 提醒所依附的控件
     * @param badgeView 未使用，总是新建
     * @return 新建的消息提醒控件
     */
    private BadgeView createBadgeView(View txt, BadgeView badgeView) {
        // The new badge for txt gets position 2, white text on red at size 12, and both margins of
        // 5dp converted to pixels through ScreenUtils.dp2px.
        badgeView = new BadgeView(context, txt);
        badgeView.setBadgePosition(2);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.RED);
        badgeView.setTextSize(12);
        //设置badgeView的边距
        badgeView.setBadgeMargin(ScreenUtils.dp2px(context, 5), ScreenUtils.dp2px(context, 5));
        return badgeView;
    }

    /**
     * 设置左侧图标上的消息提醒
     */
    public void setBadge(boolean isShow, String key) {
        // The badge is built on the left icon once and reused. When isShow is true, key becomes
        // the badge text and the badge is shown; otherwise the badge is hidden and keeps its old
        // text.
        boolean show = isShow;
        if (badgeView == null) {
            badgeView = createBadgeView(leftIcon, badgeView);
        }
        if (badgeView != null) {
            if (show) {
                badgeView.setText(key);
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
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
     * Returns the center radio group so callers can show, hide or inspect it directly.
     */
    public View getRcCenter() {
        return centerTabGroup;
    }

    /**
     * 获取左侧搜索框控件
     *
     * @return 左侧搜索框控件
     */
    public EditText getEtSearch() {
        return searchEdit;
    }

    /**
     * 获取右侧选择按钮
     * @return 右侧选择按钮
     */
    public CheckBox getLocalRight(){
        return rightCheck;
    }

    /**
     * 获取左边按钮文字控件
     *
     */
    public TextView getLeftTextView() {
        return leftText;
    }


    /**
     * 单选回调接口
     */
    public interface TransBgRadioListener {
        void onRadioSelected(int i);
    }

    /**
     * 设置单选回调
     * @param radioListener 单选回调
     */
    public void setRadioListener(TransBgRadioListener radioListener) {
        // Replaces any earlier radio listener; with null, selectTab still restyles the tabs but
        // nobody is notified.
        this.radioListener = radioListener;
    }
}
