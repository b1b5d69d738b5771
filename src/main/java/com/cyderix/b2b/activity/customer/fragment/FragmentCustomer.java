/*
 * Shows the customer tab: a header with add, search and three entry points, and below it a paged
 * business-opportunity list that appears only when the account is bound or its service is
 * disabled. Account state arrives through an EventBaseInfoRefresh event, which updates two flags
 * and calls refreshBindPrompt. That method switches between the refresh list and a lazily inflated
 * bind prompt, and starts loading only when the account is bound. loadPage requests a page through
 * ReqManager and hands the results to the inherited mHandler as a what=1 Message. It also keeps
 * tel400Count and leadsId from each response for the next request. The click handler reads the
 * same flags to choose between a warning dialog, the business screen and the bind prompt.
 */
package com.cyderix.b2b.activity.customer.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.StatusBarTinter;
import com.frame.core.util.TipDialog;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.common.AccountStatus;
import com.cyderix.b2b.activity.business.BusinessRefactorActivity;
import com.cyderix.b2b.activity.business.fragment.FragmentSaleCarBiz;
import com.cyderix.b2b.activity.customer.CustomerListRefactorActivity;
import com.cyderix.b2b.activity.customer.CustomerSearchActivity;
import com.cyderix.b2b.activity.mine.account.BindAccountActivity;
import com.cyderix.b2b.activity.mine.account.BindPromptActivity;
import com.cyderix.b2b.activity.tool.customer.AddCustomerActivity;
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity;
import com.cyderix.b2b.adapter.base.BaseHolderAdapter;
import com.cyderix.b2b.adapter.CustomerListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.manager.user.UserInfoManager;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetSJQuery;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class FragmentCustomer extends BaseRefreshFragment {
    /**
     * Type codes passed to BusinessRefactorActivity and to reqSJQuery; loadPage always sends
     * PRIVATE_BUSINESS_TYPE.
     */
    public static final int PUBLIC_BUSINESS_TYPE = 3;
    public static final int PRIVATE_BUSINESS_TYPE = 4;
    /**
     * leadsId and tel400Count are null before the first successful response. Each valid response
     * overwrites them and the next loadPage sends them back, so every later page request carries
     * the values returned with the page before it.
     */
    private String leadsId;
    private String tel400Count;
    /**
     * Created on the first loadPage and reused afterwards; the same "sjstatus" entry is put again
     * on every call.
     */
    private Map<String, String> queryParams;

    private View bindPromptView;
    /**
     * Both flags stay false until the first EventBaseInfoRefresh arrives, so until then a click on
     * either business entry opens the bind prompt.
     */
    private boolean accountServiceDisabled;
    private boolean isAccountBound;
    /**
     * Guards the stub: ViewStub.inflate can run only once because the stub removes itself from its
     * parent. Later calls reuse bindPromptView.
     */
    private boolean bindPromptInflated;

    @Bind(R.id.tv_private_business_opportunity)
    TextView mTvPrivateBusinessOpportunity;
    @Bind(R.id.view_stub_bind_prompt)
    ViewStub mViewStubBindPrompt;
    @Bind(R.id.base_frg_new_refresh_root)
    LinearLayout mLlRefresh;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @Bind(R.id.tv_my_customer)
    TextView mTvMyCustomer;
    @Bind(R.id.tv_public_business_opportunity)
    TextView mTvPublicBusinessOpportunity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public int getContentBgColor() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarTinter.tint(getHostActivity(), mRlHeadLayout, getResources().getColor(R.color.color_2784e2));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-applies the header colour each time the fragment is reported visible, not only
            // once in initView.
            StatusBarTinter.tint(getHostActivity(), mRlHeadLayout, getResources().getColor(R.color.color_2784e2));
        }
    }

    @OnClick({R.id.iv_add, R.id.tv_search, R.id.tv_my_customer, R.id.tv_public_business_opportunity, R.id.tv_private_business_opportunity})
    public void onViewClicked(View view) {
        // In both business cases the disabled check comes before the bound check. A disabled
        // account therefore gets the warning dialog even if it is also bound.
        switch (view.getId()) {
            case R.id.iv_add:
                AddCustomerActivity.start(getActivity(), 1);
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), CustomerSearchActivity.class));
                break;
            case R.id.tv_my_customer:
                CustomerListRefactorActivity.start(getActivity());
                break;
            case R.id.tv_private_business_opportunity:
                if (accountServiceDisabled) {
                    TipDialog.with(getActivity())
                            .show("易卖宝会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);
                } else if (isAccountBound) {
                    BusinessRefactorActivity.start(getActivity(), PRIVATE_BUSINESS_TYPE);
                } else {
                    BindPromptActivity.Companion.start(getActivity(), "私有商机");
                }
                break;
            case R.id.tv_public_business_opportunity:
                if (accountServiceDisabled) {
                    TipDialog.with(getActivity())
                            .show("易卖宝会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);
                } else if (isAccountBound) {
                    BusinessRefactorActivity.start(getActivity(), PUBLIC_BUSINESS_TYPE);
                } else {
                    BindPromptActivity.Companion.start(getActivity(), "公共商机");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUserInfo(EventModel.EventBaseInfoRefresh obj) {
        // Both flags are read again from AccountStatus on every event rather than taken from the
        // event object.
        accountServiceDisabled = AccountStatus.isServiceDisabled();
        isAccountBound = AccountStatus.isAccountBound();
        // Subscribed on the main thread, so refreshBindPrompt can change view visibility directly.
        refreshBindPrompt();
    }

    /** Shows the list when the account is bound or disabled, otherwise the bind prompt. */
    public void refreshBindPrompt() {
        // Done first because getEmptyText and getEmptyIcon depend on accountServiceDisabled. For
        // example, a disabled account gets the warning text and icon_bind_prompt; otherwise it
        // gets the empty-list text and icon_content_empty.
        mEmptyLayout.setEmptyContent(getEmptyText(), getEmptyIcon());
        // Disabled shows the list area without calling startRefresh, whereas bound shows it and
        // starts a load. The prompt is hidden only if it was ever inflated, because bindPromptView
        // is null before that.
        if (accountServiceDisabled) {
            if (bindPromptInflated) {
                bindPromptView.setVisibility(View.GONE);
            }
            mLlRefresh.setVisibility(View.VISIBLE);
        } else if (isAccountBound) {
            if (bindPromptInflated) {
                bindPromptView.setVisibility(View.GONE);
            }
            mLlRefresh.setVisibility(View.VISIBLE);
            startRefresh();
        } else {
            // Unbound case: the list area is hidden and the prompt is inflated on first use, or
            // simply shown again afterwards.
            mLlRefresh.setVisibility(View.GONE);
            if (!bindPromptInflated) {
                bindPromptView = mViewStubBindPrompt.inflate();
                bindPromptInflated = true;
            } else {
                bindPromptView.setVisibility(View.VISIBLE);
            }
            // These lookups and listeners run on every pass through this branch, and each pass
            // replaces the previous listeners on the same views.
            TextView userAgreementTextView = (TextView) bindPromptView.findViewById(R.id.tv_user_agreement);
            userAgreementTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            bindPromptView.findViewById(R.id.tv_to_bind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    BindAccountActivity.Companion.start(getActivity());
                }
            });
            userAgreementTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the app config has no about entry, the click does nothing.
                    if (UserInfoManager.getInstance().getAppConfig().getAbout() != null) {
                        WebViewEnhanceActivity.openUrl(getActivity(), UserInfoManager.getInstance().getAppConfig().getAbout().getValue());
                    }
                }
            });
        }
    }

    @Override
    public BaseHolderAdapter createAdapter() {
        return new CustomerListAdapter(getActivity());
    }

    @Override
    public void loadPage(final int pageIndex, final int loadCount) {
        if (queryParams == null) {
            queryParams = new HashMap<>(16);
        }
        queryParams.put("sjstatus", String.valueOf(1));
        // The three empty strings and the query key are sent unchanged on every page. Only
        // pageIndex and the two stored values change between calls.
        ReqManager.getInstance().reqSJQuery(FragmentSaleCarBiz.Companion.getQueryKey(), queryParams, PRIVATE_BUSINESS_TYPE, tel400Count, leadsId, "", "", "", pageIndex, new NetCallbacks.ResponseListener() {
            @Override
            public void onFailure(Object object) {
                handleFailure((RespGetSJQuery) object);
            }

            @Override
            public void onSuccess(Object object) {
                handleSuccess((RespGetSJQuery) object);
            }

            public void handleSuccess(RespGetSJQuery response) {
                // If the response is invalid or has no result, no message reaches the handler and
                // leadsId and tel400Count keep their old values.
                if (isResponseValid(response)) {
                    if (response.getResult() != null) {
                        Message mess = new Message();
                        // arg1 carries the server's page count, arg2 the requested loadCount and
                        // obj the list of rows. what=1 tells the inherited handler that this is a
                        // page of data.
                        mess.arg1 = response.getResult().getPageCount();
                        mess.arg2 = loadCount;
                        mess.obj = response.getResult().getUCarList();
                        mess.what = 1;
                        mHandler.sendMessage(mess);
                        // Stored after the message is posted, so they are used by the next
                        // loadPage call, not the current page.
                        tel400Count = response.getResult().getTel400count();
                        leadsId = response.getResult().getLeadsid();
                    }
                }
            }

            public void handleFailure(RespGetSJQuery response) {
                // Qualified with FragmentCustomer.this so the call goes to the fragment's method
                // rather than being looked up on the anonymous listener.
                FragmentCustomer.this.onRequestFailed(response);
            }
        });
    }

    @Override
    public String getEmptyText() {
        return accountServiceDisabled ? "易卖宝会员账号服务不可用<br/>如有疑问请联系客服" : "暂无新的待处理卖车商机";
    }

    @Override
    public int getEmptyIcon() {
        return accountServiceDisabled ? R.mipmap.icon_bind_prompt : R.mipmap.icon_content_empty;
    }
}
