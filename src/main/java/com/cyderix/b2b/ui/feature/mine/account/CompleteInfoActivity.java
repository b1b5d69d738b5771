/*
 * Drives a registration form where the user enters a name, shop name, business type, shop area and
 * an optional referee phone, then submits it through an ApplyPresenter created in loadData. The
 * presenter keeps the chosen type id and the values returned by the area screen, while the
 * activity answers its validation and result callbacks. Typing in the referee field starts a 500
 * ms debounced search whose results fill the suggestion container. A layout listener tracks the
 * soft keyboard and scrolls that container into view. A success flag in preferences is cleared on
 * create and set on a successful apply, after which events are posted and the screen closes.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.AppUtil;
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener;
import com.cyderix.commonlib.util.DensityUtil;
import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.RefreesData;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.ApplyPresenter;
import com.cyderix.b2b.ui.feature.mine.view.RefereeView;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 完善信息界面
 */
public class CompleteInfoActivity extends CustomBaseActivity implements PermissionCallback, RefereeView {

    @Bind(R.id.register_title_bar)
    TitleBarView mRegisterTitleBar;
    @Bind(R.id.register_et_name)
    EditText mEtName;
    @Bind(R.id.register_et_shop_name)
    EditText mEtShopName;
    @Bind(R.id.register_tv_shop_area)
    TextView mTvShopArea;
    @Bind(R.id.register_tv_apply)
    TextView mTvApply;
    @Bind(R.id.register_et_recommend)
    EditText mEtRecommend;
    @Bind(R.id.register_ll_recommend_container)
    LinearLayout mLlRecommendContainer;
    @Bind(R.id.register_sv)
    ScrollView mScrollView;
    @Bind(R.id.register_tv_business_type)
    TextView mTvBusinessType;

    /**
     * Created in loadData and used by the click, search, validation and teardown paths, so each of
     * those relies on loadData having run first.
     */
    private ApplyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register);
        // Each visit starts with success_login false; only onApplyResult sets it back to true.
        PreferenceUtil.put(this, "user_config", "success_login", false);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRegisterTitleBar.setTransparentBg(1);
        EngineUtils.setDigitsInput(mEtRecommend, 2, R.string.input_type_3);
        mRegisterTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT,
                "<font color='#ffffff'>注册</font>",
                0);
        // The recommend container is the view kept above the keyboard, because it holds the
        // referee suggestions.
        bindKeyboardScroll(mScrollView, mLlRecommendContainer);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mRegisterTitleBar.setOnTitleBtnClickListener(this);
        // Returning true consumes the touch, so the scroll view does not scroll while the keyboard
        // is hidden. Once keyboardShowing is true, touches pass through and the user can scroll.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !keyboardShowing;
            }
        });
        mTvApply.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Passes the raw text of the three fields. Type and area are not passed here
                // because the picker and the area screen have already handed their values to the
                // presenter.
                presenter.submitApplication(mEtName.getText().toString(),
                        mEtShopName.getText().toString(),
                        mEtRecommend.getText().toString(),CompleteInfoActivity.this);
            }
        });
        mEtRecommend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Suggestions are visible only while the referee field has focus and are hidden as
                // soon as it loses focus.
                if (hasFocus) {
                    setRecommendVisibility(View.VISIBLE);
                } else {
                    setRecommendVisibility(View.GONE);
                }
            }
        });
        mEtRecommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // start is the index where the edit begins, so 10 means the change touches the
                // eleventh character, for example the last digit of an eleven-digit number. At
                // that point the list is shown again even if a pick had hidden it.
                if (start == 10) {
                    setRecommendVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change restarts the search delay. Clearing the field starts no
                // search and leaves the last suggestions in place.
                if (mEtRecommend.getText().toString().length() > 0){
                    searchRecommend(mEtRecommend.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Back is always consumed: returning true keeps the activity open. The dialog only reminds
        // the user and reports an event when its button is pressed.
        showConfirmDialog("", "您的基础信息还没有填写完整",
                "知道了", "", new DialogClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        EventReporter.onEvent(CompleteInfoActivity.this,"Register_know");
                    }
                }, null, false, true);
        return true;
    }
    /**
     * 绑定键盘滚动事件
     */
    private void bindKeyboardScroll(final ScrollView scrollView, final View targetView) {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                scrollView.getWindowVisibleDisplayFrame(r);
                int screenHeight = scrollView.getRootView()
                        .getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // Root height minus the visible bottom approximates the keyboard height. For
                // example, 1920 minus 1100 gives 820, which is above 200, so the keyboard counts
                // as open. A gap of 200 or less, such as a navigation bar, counts as closed.
                if (keypadHeight > 200) {
                    keyboardShowing = true;
                    if (targetView.getVisibility() == View.VISIBLE || mEtRecommend.hasFocus()) {
                        int[] location = new int[2];
                        targetView.getLocationInWindow(location);
                        // This is how far the target's bottom lies below the visible area. A
                        // target bottom at 1400 with r.bottom 1100 gives 300 and scrolls by 300;
                        // an overlap of 200 or less is left alone.
                        int scrollHeight = location[1] + targetView.getHeight() - r.bottom;
                        if (scrollHeight > 200) {
                            scrollView.scrollTo(0, scrollHeight);
                            scrollView.smoothScrollTo(0, scrollHeight);
                        }
                    }
                } else {
                    // When the keyboard closes, the form returns to the top, and touch scrolling
                    // is blocked again through keyboardShowing.
                    scrollView.scrollTo(0, 0);
                    scrollView.smoothScrollTo(0, 0);
                    keyboardShowing = false;
                }
            }
        });
    }

    /**
     * 设置推荐人相关视图显示隐藏
     */
    private void setRecommendVisibility(int visibility) {
        mLlRecommendContainer.setVisibility(visibility);
    }

    @Override
    public void showRecommendList(final List<RefreesData> results) {
        List<RefreesData> tempList = new ArrayList<>();
        // At most three suggestions are shown. subList returns a view over results, not a copy.
        if (results.size() > 3) {
            tempList = results.subList(0, 3);
        } else
            tempList = results;
        // Old rows are removed first so that each search shows only its own results. An empty list
        // leaves the container empty, but its visibility is unchanged.
        mLlRecommendContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Margins and padding are given in dp and converted to pixels for the device density. The
        // layout params are reapplied on every call.
        layoutParams.setMargins(DensityUtil.dpToPx(this,90f),DensityUtil.dpToPx(this,32f),DensityUtil.dpToPx(this,90f),0);
        mLlRecommendContainer.setPadding(DensityUtil.dpToPx(this,15f),DensityUtil.dpToPx(this,5f),0,0);
        mLlRecommendContainer.setLayoutParams(layoutParams);
        for (int i = 0; i < tempList.size(); i++) {
            final RefreesData referee = tempList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_register_filter_business, mLlRecommendContainer, false);
            TextView tv = ButterKnife.findById(view, R.id.item_register_filter_tv_value);
            String mobile = referee.getMobile();
            // The mobile number is split at the length of the keyword the search used. The first
            // part is shown in the darker colour as the typed prefix, and the rest follows in the
            // lighter colour with the referee name. For keyword 138 and mobile 13812345678, 138 is
            // dark and 12345678 plus the name are light.
            tv.setText(Html.fromHtml(
                    String.format(
                            "<font color='#495362'>%s</font></font>" +
                                    "<font color='#8492A6'>%s   %s</font>",
                            mobile.substring(0, searchKeyword.length()),
                            mobile.substring(searchKeyword.length(), mobile.length()),
                            referee.getName())));
            // Picking a row hides the list, fills the field with the full number and moves the
            // cursor to its end. setText also fires the text watcher, which starts another search.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRecommendVisibility(View.GONE);
                    mEtRecommend.setText(referee.getMobile());
                    mEtRecommend.setSelection(mEtRecommend.getText().toString().length());
                }
            });
            mLlRecommendContainer.addView(view);
        }
    }

    // 搜索关键字
    private String searchKeyword;
    /**
     * The handler is created with the activity on the main thread, so the timer thread hands the
     * keyword over by message rather than calling the presenter itself. searchKeyword is recorded
     * here so that showRecommendList knows how many leading digits to highlight.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyword = (String) msg.obj;
            presenter.loadReferees(keyword, CompleteInfoActivity.this);
            searchKeyword = keyword;
        }
    };
    private Timer timer;
    private TimerTask timerTask;

    private void searchRecommend(final String keyword) {
        // Cancelling the previous timer drops its pending task, so only the last keyword typed
        // within 500 ms is searched. Typing 1, 3, 8 quickly yields a single search for 138.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread, not the main thread.
                Message message = new Message();
                message.what = 1;
                message.obj = keyword;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 500);
    }

    @OnClick({R.id.register_layout_business_type, R.id.register_layout_area})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.register_layout_business_type:
                // Hides the keyboard before the picker opens, using the name field as the view for
                // the call.
                AppUtil.hideSoftInput(this, mEtName);
                // 选择商家类型
                EngineUtils.showOptionPicker(this, "商家类型", AppConstants.getCompanyTypeOptions(),
                        new TextInputListener(){
                    @Override
                    public void onTextEntered(String result, String id) {
                        mTvBusinessType.setText(result);
                        // The selected option id goes to the presenter; checkBusinessType needs
                        // both this id and the shown text.
                        presenter.setBankAccount(id);
                    }
                });
                break;
            case R.id.register_layout_area:
                // Request code 1301 ties the area screen's result to onActivityResult below.
                SelectAreaActivity.start(this,true,1301);
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        PermissionPresenter permissionPresenter = new PermissionPresenter(this);
        permissionPresenter.requestPhoneState(this);
        presenter = new ApplyPresenter(this);
        // The company id given to start arrives under key_company_id and is passed to the
        // presenter through setEmail. With no extras, nothing is set.
        if (getIntent() != null && getIntent().getExtras() != null){
            presenter.setEmail(getIntent().getExtras().getString("key_company_id"));
        }

    }

    @Override
    public boolean checkPhone() {
        // The form has no phone or code field, so both of these checks always pass.
        return true;
    }

    @Override
    public boolean checkCode() {
        return true;
    }

    @Override
    public boolean checkName() {
        String msg = null;
        boolean b = true;
        // Only emptiness is checked, so a name made of spaces passes.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            b = false;
            msg = "请检查姓名";
        }
        if (!b) {
            ToastHelper.get(this)
                    .show(msg, R.mipmap.ic_warnning);
        }
        return b;
    }

    @Override
    public boolean checkBusinessType() {
        String msg = null;
        boolean b = true;
        // Fails if either the shown label or the id stored by the picker is empty.
        if (TextUtils.isEmpty(mTvBusinessType.getText().toString()) || TextUtils.isEmpty(presenter.getBankAccount())) {
            b = false;
            msg = "请选择商家类型";
        }
        if (!b) {
            ToastHelper.get(this)
                    .show(msg, R.mipmap.ic_warnning);
        }
        return b;
    }

    @Override
    public boolean checkShopArea() {
        String msg = null;
        boolean b = true;
        if (TextUtils.isEmpty(mTvShopArea.getText().toString())) {
            b = false;
            msg = "请选择您所在位置";
        }
        if (!b) {
            ToastHelper.get(this)
                    .show(msg, R.mipmap.ic_warnning);
        }
        return b;
    }

    @Override
    public boolean checkRecommend() {
        String msg = null;
        boolean b = true;
        String phone = mEtRecommend.getText().toString();
        // The referee is optional. An empty field passes, and only a non-empty one must match the
        // phone pattern from the string resources.
        if (!TextUtils.isEmpty(phone) && !phone.matches(getResources().getString(R.string.regular_phone))) {
            b = false;
            msg = "请输入正确的推荐人手机号";
        }
        if (!b) {
            ToastHelper.get(this)
                    .show(msg, R.mipmap.ic_warnning);
        }
        return b;
    }

    @Override
    public boolean checkAll() {
        // The && chain stops at the first failing check, so only one warning toast appears. Checks
        // run in the order name, shop name, type, area, referee.
        return checkName()
                && checkShopName()
                && checkBusinessType()
                && checkShopArea()
                && checkRecommend();
    }

    @Override
    public boolean checkShopName() {
        String msg = null;
        boolean b = true;
        if (TextUtils.isEmpty(mEtShopName.getText().toString())) {
            b = false;
            msg = "请填写商家名称";
        }
        if (!b) {
            ToastHelper.get(this)
                    .show(msg, R.mipmap.ic_warnning);
        }
        return b;
    }

    /**
     * Written by the layout listener in bindKeyboardScroll and read by the scroll view's touch
     * listener.
     */
    private boolean keyboardShowing = false;

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String result) {

    }

    @Override
    public void showCodeResult(boolean isRetry) {

    }

    @Override
    public void updateCountdown(long time) {

    }

    @Override
    public void resetCodeButton() {

    }

    @Override
    public void fillVerifyCode(String msg) {

    }

    @Override
    public void dismissLoading() {
        // Dismissing the loading state also cancels the presenter's timer.
        presenter.cancelTimer();
    }

    @Override
    public void onApplyResult(boolean result, BaseModel model) {
        // Only success is handled; on failure the form stays open and success_login stays false.
        if (result) {
            // 成功登录
            PreferenceUtil.put(this, "user_config", "success_login", true);
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage0));
            EventBus.getDefault().post(new EventModel.EventRefreshUserStatus());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent content) {
        super.onActivityResult(requestCode, resultCode, content);
        // Results with another request code, a result without data, or one arriving before the
        // presenter exists are ignored.
        if (requestCode == 1301
                && content != null && presenter != null) {
            // Each extra goes to the setter it is paired with here, and the label below reads
            // three of them back through the matching getters.
            presenter.setCompanyName(content.getStringExtra("sel_prov_id"));
            presenter.setBusinessLicense(content.getStringExtra("sel_prov_name"));
            presenter.setLegalPerson(content.getStringExtra("sel_city_id"));
            presenter.setAddress(content.getStringExtra("sel_city_name"));
            presenter.setContactPhone(content.getStringExtra("sel_area_name"));
            presenter.setContactName(content.getStringExtra("sel_area_id"));

            // Builds the label from three values held by the presenter, joined by arrows, for
            // example A->B->C.
            mTvShopArea.setText(String.format("%s->%s->%s",presenter.getBusinessLicense(),presenter.getContactPhone(),presenter.getAddress()));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, which onDestroy expects loadData to have created.
        presenter.release();
    }

    public static void start(Context context,String companyId) {
        Intent i = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
        // in the task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // loadData reads this id back from the extras.
        i.putExtra("key_company_id",companyId);
        i.setClass(context, CompleteInfoActivity.class);
        context.startActivity(i);
    }

}
