/*
 * Drives the merchant registration screen, which collects a name, a shop name, a business type, an
 * area and an optional recommender phone. Picked values that are not plain text, such as the
 * business-type key and the province, city and area ids, are stored in a RegisterPresenter, which
 * the apply button calls to register. The check methods each validate one input and show a warning
 * tip when it fails. While the keyboard is up, a layout listener scrolls the recommender
 * suggestion list into view. A "registerReady" preference is set to false on create and to true
 * after a successful registration.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.core.util.AlertUtils;
import com.frame.core.util.DensityUtil;
import com.frame.core.util.NoDoubleClickListener;
import com.frame.core.util.SpUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.OnOptionSelectedListener;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.presenter.impl.RegisterPresenter;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.callback.ActivityCallback;
import com.cyderix.b2b.callback.DialogCallback;
import com.cyderix.b2b.model.BaseModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.util.DialogHelper;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
public class RegisterActivity extends CustomBaseActivity implements ActivityCallback, DialogCallback {
    @Bind(R.id.register_title_bar)
    TitleBarView mRegisterTitleBar;

    private AccountView accountPresenter;
    @Bind(R.id.register_et_name)
    EditText mEtName;
    @Bind(R.id.register_et_shop_name)
    EditText mEtShopName;
    @Bind(R.id.register_layout_area)
    ViewGroup mLayoutArea;
    @Bind(R.id.register_tv_shop_area)
    TextView mTvShopArea;
    @Bind(R.id.register_tv_apply)
    TextView mTvApply;
    @Bind(R.id.register_et_recommend)
    EditText mEtRecommend;
    @Bind(R.id.register_ll_recommend_container)
    LinearLayout mLiRecommendContainer;
    @Bind(R.id.register_sv)
    ScrollView mScrollView;
    @Bind(R.id.register_layout_business_type)
    LinearLayout mLinBustnessType;
    @Bind(R.id.register_tv_business_type)
    TextView mTvBusinessType;

    private RegisterPresenter registerPresenter;
    /**
     * Written by the global-layout listener and read by the scroll view's touch listener, so
     * scrolling follows keyboard state.
     */
    private boolean keyboardShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens this screen as not yet registered; onRegisterResult sets the flag to true on
        // success.
        setContentLayout(R.layout.activity_register);
        // 标记为未完成注册
        SpUtils.put(this, "user_config", "registerReady", false);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRegisterTitleBar.setTransparentBg(1);
        mRegisterTitleBar.setCenterView(1031, "<font color='#ffffff'>注册</font>", 0);
        // Watches the scroll view's layout and keeps the recommender container visible above the
        // keyboard.
        addKeyboardListener(mScrollView, mLiRecommendContainer);
    }

    /**
     * 软键盘监听
     */
    private void addKeyboardListener(final ScrollView scrollView, final View view) {
        // The listener runs on every layout pass, including the one caused by the keyboard opening
        // or closing.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                scrollView.getWindowVisibleDisplayFrame(r);
                //如果屏幕高度和Window可见区域底部的差大于200像素，则表示软键盘显示中，否则软键盘为隐藏状态。
                int heightDiff = scrollView.getRootView().getHeight() - r.bottom;
                if (heightDiff > 200) {// 说明键盘是弹出状态
                    keyboardShown = true;
                    // 获取推荐的container的可见性
                    if (view.getVisibility() == View.VISIBLE || mEtRecommend.hasFocus()) {
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        int vH = view.getHeight();
                        // This is how far the container's bottom edge sits below the visible area.
                        // For example, a top of 900 and a height of 500 give 1400 minus 1100, or
                        // 300, so the view scrolls 300 px further down. A value of 200 or less
                        // leaves the scroll position unchanged.
                        int scrollHeight = (location[1] + vH) - r.bottom;
                        if (scrollHeight > 200) {
                            // The offset is added to the current scroll position.
                            int target = scrollView.getScrollY() + scrollHeight;
                            scrollView.scrollTo(0, target);
                            scrollView.smoothScrollTo(0, target);
                        }
                    }
                } else {// 说明键盘是隐藏状态
                    // Once the keyboard is hidden, the view snaps back to the top and the flag
                    // turns off, which also blocks touch scrolling.
                    scrollView.scrollTo(0, 0);
                    scrollView.smoothScrollTo(0, 0);
                    keyboardShown = false;
                }
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        mRegisterTitleBar.setOnTitleBtnClickListener(this);
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 键盘隐藏的状态下消费touch事件，禁止滚动
                return !keyboardShown;
            }
        });
        mTvApply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the raw text of the three input fields to the presenter. The business
                // type and area were stored in the presenter earlier, when they were picked.
                registerPresenter.register(mEtName.getText().toString(), mEtShopName.getText().toString(), mEtRecommend.getText().toString(), RegisterActivity.this);
            }
        });
        mEtRecommend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The suggestion list shows only while the recommender field has focus.
                if (hasFocus) {// 此时应该联想的
                    setRecommendVisibility(View.VISIBLE);
                } else {
                    setRecommendVisibility(View.GONE);
                }
            }
        });
        mEtRecommend.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // If an edit starts at offset 10, the list is shown again, for example when typing
                // resumes after a picked suggestion hid it.
                if (start == 10) {
                    setRecommendVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the suggestions for non-empty text. When the field is cleared, the old
                // items are left as they were.
                if (mEtRecommend.getText().toString().length() > 0) {
                    // 显示联想内容
                    showRecommend(mEtRecommend.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean interceptBack() {
        // The button handler only logs a statistics event and does not close the screen. The
        // method then returns true.
        showAlertDialog("", "您的基础信息还没有填写完整", "知道了", "", new DialogButtonListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                StatisticsUtil.onEvent(RegisterActivity.this, "Register_know");
            }
        }, null, false, true);
        return true;
    }


    /**
     * 设置推荐的可见性
     */
    private void setRecommendVisibility(int visibility) {
        mLiRecommendContainer.setVisibility(visibility);
    }

    /**
     * Rebuilt on every showRecommend call and holds at most three prefix matches.
     */
    private List<KeyValueModel> recommendModels;

    /**
     * 显示推荐信息
     */
    private void showRecommend(final String content) {
        // No list is built while the presenter has no recommendation list.
        if (registerPresenter.getRecommendList() != null) {
            recommendModels = new ArrayList<>();

            List<KeyValueModel> kModels = registerPresenter.getRecommendList();
            for (int i = 0; i < kModels.size(); i++) {
                KeyValueModel kModel = kModels.get(i);
                // Keeps the first three entries, in list order, whose value starts with the typed
                // text.
                if (recommendModels.size() >= 3) {
                    break;
                }
                if (kModel.getValue().startsWith(content)) {
                    recommendModels.add(kModel);
                }
            }
            mLiRecommendContainer.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Sets fixed margins and padding in dp, converted to pixels, so the list sits 32 dp
            // below its container's top, inset 90 dp on each side.
            params.setMargins(DensityUtil.dip2px(this, 90), DensityUtil.dip2px(this, 32), DensityUtil.dip2px(this, 90), 0);
            mLiRecommendContainer.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 5), 0, 0);
            mLiRecommendContainer.setLayoutParams(params);
            for (int i = 0; i < recommendModels.size(); i++) {
                final KeyValueModel model = recommendModels.get(i);
                View recommendItem = LayoutInflater.from(this).inflate(R.layout.item_register_filter_business, null, false);
                TextView tvValue = (TextView) ButterKnife.findById(recommendItem, R.id.item_register_filter_tv_value);
                String tmpValue = model.getValue();
                // The typed prefix is drawn dark and the rest of the value plus the name light.
                // Because the value starts with the prefix, the substring at content.length() is
                // safe. For example, typing "138" against "13800001111" gives a dark "138" and a
                // light "00001111   name".
                tvValue.setText(Html.fromHtml(String.format("<font color='#495362'>%s</font></font><font color='#8492A6'>%s   %s</font>", tmpValue.substring(0, content.length()), tmpValue.substring(content.length(), tmpValue.length()), model.getName())));
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a suggestion hides the list, fills the field with the value and
                        // moves the cursor to the end.
                        setRecommendVisibility(View.GONE);
                        mEtRecommend.setText(model.getValue());
                        mEtRecommend.setSelection(mEtRecommend.getText().toString().length());
                    }
                });
                mLiRecommendContainer.addView(recommendItem);
            }

        }
    }

    /**
     * These two rows are also wired to this method by the ViewBinder, so this method handles
     * clicks from both.
     */
    @OnClick(value = {R.id.register_layout_business_type,
            R.id.register_layout_area})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_layout_business_type:
                //商家类型
                AlertUtils.hideSoftInput(RegisterActivity.this, mEtName);
                DialogHelper.showOptionDialog(RegisterActivity.this, "商家类型", AppConstants.getBusinessTypes(), new OnOptionSelectedListener() {
                    @Override
                    public void onSelected(String key, String value) {
                        // Shows the option's key and stores its value in the presenter.
                        // checkBusinessType needs both to be non-empty.
                        mTvBusinessType.setText(key);
                        registerPresenter.setBusinessType(value);
                    }
                });
                break;
            case R.id.register_layout_area:
                //选择地区
                SelectAreaActivity.startNewArea(this, true, 1301);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both presenters are created and attached here, so the apply button and the area result
        // depend on initData having run.
        accountPresenter = new AccountPresenter(this);
        accountPresenter.attachView(this);
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.attachView(this);
        // The company id is set only when the intent carries extras; start puts it under
        // "key_company_id".
        if (getIntent() != null && getIntent().getExtras() != null) {
            registerPresenter.setCompanyId(getIntent().getExtras().getString("key_company_id"));
        }
    }

    @Override
    public boolean checkPhone() {
        return true;
    }

    @Override
    public boolean checkVerifyCode() {
        return true;
    }

    @Override
    public boolean checkName() {

        // Each check follows the same pattern: set a message when the input fails, then show it as
        // a warning tip and return false.
        String msg = null;
        boolean result = true;
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            result = false;
            msg = "请检查姓名";
        }
        if (!result) {
            TipHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkBusinessType() {
        String msg = null;
        boolean result = true;
        if (TextUtils.isEmpty(mTvBusinessType.getText().toString()) || TextUtils.isEmpty(registerPresenter.getBusinessType())) {
            result = false;
            msg = "请选择商家类型";
        }
        if (!result) {
            TipHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkArea() {
        boolean result = true;
        String msg = null;
        if (TextUtils.isEmpty(mTvShopArea.getText().toString())) {
            result = false;
            msg = "请选择您所在位置";
        }
        if (!result) {
            TipHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkRecommendPhone() {
        boolean result = true;
        String msg = null;
        String phone = mEtRecommend.getText().toString();
        // An empty recommender phone passes, because the field is optional. Any other text must
        // fully match the regular_phone pattern.
        if (!TextUtils.isEmpty(phone) && !phone.matches(getResources().getString(R.string.regular_phone))) {
            result = false;
            msg = "请输入正确的推荐人手机号";
        }
        if (!result) {
            TipHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public boolean checkAll() {
        // Stops at the first failing check, so at most one warning tip shows at a time.
        return checkName() && checkShopName() && checkBusinessType() && checkArea() && checkRecommendPhone();
    }

    @Override
    public boolean checkShopName() {
        String msg = null;
        boolean result = true;
        if (TextUtils.isEmpty(mEtShopName.getText().toString())) {
            result = false;
            msg = "请填写商家名称";
        }
        if (!result) {
            TipHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return result;
    }

    @Override
    public void onAuthStateChanged(boolean currentAuthState) {

    }

    @Override
    public void onCountDown(long cdTimeMilli) {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {
        hideLoading();
    }

    @Override
    public void onRegisterResult(boolean isOk, BaseModel errorModel) {
        if (isOk) {
            // 注册成功，记录注册状态
            SpUtils.put(this, "user_config", "registerReady", true);
            // 通知获取基础信息
            EventBus.getDefault().postSticky(new EventModel.EventGetBaseInfo(AppConstants.BASE_INFO_FROM_REGISTER));
            // 刷新用户状态
            EventBus.getDefault().post(new EventModel.EventRefreshUserStatus());
            // The screen closes only on success; a failed result leaves the form open.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a missing result intent, or a presenter that has not been
        // created yet.
        if (requestCode == 1301 && data != null && registerPresenter != null) {
            registerPresenter.setProvinceId(data.getStringExtra("sel_prov_id"));
            registerPresenter.setProvinceName(data.getStringExtra("sel_prov_name"));
            registerPresenter.setCityId(data.getStringExtra("sel_city_id"));
            registerPresenter.setCityName(data.getStringExtra("sel_city_name"));
            registerPresenter.setAreaName(data.getStringExtra("sel_area_name"));
            registerPresenter.setAreaId(data.getStringExtra("sel_area_id"));
            // Shows the picked location as "province->city->area", built from the names stored in
            // the presenter.
            mTvShopArea.setText(String.format("%s->%s->%s", registerPresenter.getProvinceName(), registerPresenter.getCityName(), registerPresenter.getAreaName()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.destroy();
    }

    public static void start(Context context, String company) {
        Intent intent = new Intent();
        // With CLEAR_TOP, if this screen is already in the task, the activities above it are
        // removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_company_id", company);
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onShowMessage(BaseActivity activity, String title, String message) {
    }
}
