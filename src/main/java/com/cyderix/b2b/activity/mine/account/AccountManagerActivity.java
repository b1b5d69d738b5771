/*
 * Shows the account settings screen: a profile header, plus cells for changing the mobile number,
 * clearing the cache, opening an about page and logging out. onCreate sets the layout, and the
 * initView and loadData hooks from CustomBaseActivity set the navigation and title and then
 * refresh the profile. Every tap on a bound view reaches onViewClicked, which either opens another
 * screen or shows a one-item action sheet to confirm clearing or logout. An EventBus subscriber
 * refreshes the profile when a login-refresh event is delivered on the main thread.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TaskRunner;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.PersonalInfoActivity;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.config.AboutUrlProvider;
import com.cyderix.b2b.callback.AccountManagerView;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.util.AppDataUtil;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.cyderix.b2b.widget.ActionSheetDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户管理
 */
public class AccountManagerActivity extends CustomBaseActivity implements AccountManagerView {

    /**
     * The fields are package-private rather than private because the binder class in this package
     * assigns them directly.
     */
    @Bind(R.id.iv_account_manager_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_account_manager_name)
    TextView mTvName;
    @Bind(R.id.iv_account_manager_sex)
    ImageView mIvSex;
    @Bind(R.id.tv_account_manager_city)
    TextView mTvCity;
    @Bind(R.id.cell_account_manager_upadte_mobile)
    CustomCellViewPai mCellUpadteMobile;
    @Bind(R.id.cell_account_manager_clear_cache)
    CustomCellViewPai mCellClearCache;
    @Bind(R.id.cell_account_manager_about)
    CustomCellViewPai mCellAbout;
    @Bind(R.id.tv_account_manager_logout)
    TextView mTvLogout;
    @Bind(R.id.lin_account_manager_info_layout)
    LinearLayout mLinInfoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_account_manager);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setNavigationItem(1012, null, 0);
        setTitleItem(1031, "账号管理", 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        refreshInfo();
    }

    private void refreshInfo() {
    }


    /**
     * One handler serves all five ids. The binder passes in the tapped view, so the switch on
     * getId picks the action.
     */
    @OnClick({R.id.lin_account_manager_info_layout, R.id.cell_account_manager_upadte_mobile, R.id.cell_account_manager_clear_cache, R.id.cell_account_manager_about, R.id.tv_account_manager_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_account_manager_info_layout://个人信息设置
                openPersonalInfo();
                break;
            case R.id.cell_account_manager_upadte_mobile: // 变更手机号码
                ModifyPhoneActivity.start(this);
                break;
            case R.id.cell_account_manager_clear_cache://清除缓存
                final ActionSheetDialog isClearDialog = new ActionSheetDialog(this, true);
                List<String> isUpBtnNames = new ArrayList<>();
                isUpBtnNames.add("清除");
                // The sheet holds a single item, so index 0 is the only selection that triggers
                // the clear.
                isClearDialog.setItems(isUpBtnNames, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int striIndex) {
                        if (striIndex == 0) {//清除缓存
                            onCacheCleared();
                        }
                    }
                });
                isClearDialog.show(this);
                break;
            case R.id.cell_account_manager_about://关于我们
                WebViewActivity.start(this, AboutUrlProvider.getAboutUrl(), "关于我们");
                break;
            case R.id.tv_account_manager_logout://退出登录
                final ActionSheetDialog isQuiteDialog = new ActionSheetDialog(this, true);
                List<String> quitBtnNames = new ArrayList<>();
                quitBtnNames.add("退出");
                isQuiteDialog.setItems(quitBtnNames, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int striIndex) {
                        if (striIndex == 0) {//要退出
                            // Order matters here. Login data is cleared before the event is
                            // posted, so a subscriber that runs during post already sees the
                            // logged-out state. The event asks for home tab 0, and only after that
                            // does this screen close.
                            AppDataUtil.clearLoginInfo();

                            EventModel.EventSwitchHomeTab eventModel = new EventModel.EventSwitchHomeTab(0);
                            EventBus.getDefault().post(eventModel);

                            finish();
                        }
                    }
                });
                isQuiteDialog.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * 清除缓存
     */
    private void onCacheCleared() {
        // The success tip and the 0.00M label appear at once, before the background deletion has
        // run, so the UI does not wait for the file work.
        TipHelper.with(AccountManagerActivity.this).showWithIcon("清除缓存成功", R.mipmap.ic_success);
        mCellClearCache.setDesc("0.00M");
        // Deletion runs through TaskRunner, away from the click handler, and uses the activity as
        // its context.
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppDataUtil.clearCache(AccountManagerActivity.this);
            }
        });

    }

    @Override
    public void openPersonalInfo() {
        startActivity(new Intent(this, PersonalInfoActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventLogin(EventModel.EventRefreshLogin loginInfo) {
        // Null events are ignored. Any non-null refresh event reloads the profile.
        if (loginInfo != null) {
            refreshInfo();
        }
    }

}
