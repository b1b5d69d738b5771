/*
 * Shows the customer tab: a header with add, search, my-customer and two opportunity entries above
 * a paged list of sale-car opportunities loaded through ReqManager. A base-info refresh event sets
 * two flags from LoginGuard. refreshBindState then shows the list, reloading it when permission is
 * held, or hides it behind a bind-account prompt inflated from a ViewStub. requestPage sends each
 * page to the base handler and keeps tel400Count and leadsId from the last response for the next
 * request. The same two flags steer the opportunity clicks to a toast, the opportunity screen or
 * the bind prompt screen.
 */
package com.cyderix.b2b.ui.feature.customer.fragment;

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

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJQuery;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.business.adapter.SaleCarBizAdapter;
import com.cyderix.b2b.ui.feature.business.fragment.FragmentSaleCarBiz;
import com.cyderix.b2b.ui.feature.customer.AddCustomerActivity;
import com.cyderix.b2b.ui.feature.customer.CustomerListRefactorActivity;
import com.cyderix.b2b.ui.feature.customer.CustomerSearchActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindPromptActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.commonlib.net.HttpCallbacks;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class FragmentCustomer extends BaseRefreshFragment {

    /**
     * 私有商机标识
     */
    public static final int SJ_STATUS_TYPE = 4;

    /**
     * Type passed to BusinessRefactorActivity for the public entry. The private entry passes
     * SJ_STATUS_TYPE instead, which requestPage also sends as the query type.
     */
    private static final int DEFAULT_TYPE = 3;

    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @Bind(R.id.tv_my_customer)
    TextView mTvMyCustomer;
    @Bind(R.id.tv_private_business_opportunity)
    TextView mTvPrivateBusinessOpportunity;
    @Bind(R.id.tv_public_business_opportunity)
    TextView mTvPublicBusinessOpportunity;
    @Bind(R.id.view_stub_bind_prompt)
    ViewStub mViewStubBindPrompt;
    @Bind(R.id.base_frg_new_refresh_root)
    LinearLayout mLlRefresh;


    /**
     * Created on the first request and reused after that. Each call overwrites sjstatus with 1.
     */
    private Map<String, String> queryParams;

    /**
     * tel400Count and leadsId are copied from the last accepted page and sent with the next
     * reqSJQuery call. They are null until the first response arrives.
     */
    private String tel400Count;

    private String leadsId;

    /**
     * A ViewStub can be inflated only once. This flag stays true after the stub of the current
     * view is inflated, and bindPromptView is null until then.
     */
    private boolean hasBindPrompt;
    private View bindPromptView;

    /**
     * Only eventUserInfo sets these flags. Until that event arrives both are false, and
     * refreshBindState would take the bind-prompt branch.
     */
    private boolean isServiceUnavailable;
    private boolean hasBusinessPermission;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A new view brings a new, uninflated stub, so the flag is reset here. A stale true would
        // skip inflate and call setVisibility on the prompt of a destroyed view.
        hasBindPrompt = false;
        bindPromptView = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The event is delivered on the main thread, so refreshBindState can touch views. The
     * fragment's view must be bound when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUserInfo(EventModel.EventBaseInfoRefresh event) {
        isServiceUnavailable = LoginGuard.isTctApproved();
        hasBusinessPermission = LoginGuard.hasFullToken();
        refreshBindState();
    }

    public void refreshBindState() {
        // The empty text and icon are set first because both depend on isServiceUnavailable.
        mEmptyLayout.setErrorText(getEmptyText());
        mEmptyLayout.setErrorImg(getEmptyIconRes());
        // The checks run in order: an unavailable service wins over permission, and only the
        // permission branch reloads the list. With both flags false, the list is hidden and the
        // prompt is shown.
        if (isServiceUnavailable) {
            if (hasBindPrompt) {
                bindPromptView.setVisibility(View.GONE);
            }
            mLlRefresh.setVisibility(View.VISIBLE);
        } else if (hasBusinessPermission) {
            if (hasBindPrompt) {
                bindPromptView.setVisibility(View.GONE);
            }
            mLlRefresh.setVisibility(View.VISIBLE);
            refreshList();
        } else {
            mLlRefresh.setVisibility(View.GONE);
            if (!hasBindPrompt) {
                // inflate can run only once per stub. Later calls reuse the kept view and just
                // make it visible.
                bindPromptView = mViewStubBindPrompt.inflate();
                hasBindPrompt = true;
            } else bindPromptView.setVisibility(View.VISIBLE);

            // The underline and both click listeners are applied again on every show, replacing
            // the earlier listeners.
            final TextView moreInfo = ((TextView) bindPromptView.findViewById(R.id.tv_more_info));
            moreInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            bindPromptView.findViewById(R.id.tv_bind_account).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BindAccountActivity.Companion.start(getActivity());
                }
            });

            moreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The about page opens only when the base info has an about entry.
                    if (BaseInfoPresenter.getInstance().getBaseInfo().getAbout() != null)
                        WebViewEnhanceActivity.startWebPage(getActivity(),
                                BaseInfoPresenter.getInstance().getBaseInfo().getAbout().getValue());
                }
            });
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SaleCarBizAdapter(getActivity());
    }

    @Override
    public void requestPage(final int pageIndex, final int pageSize) {

        if (queryParams == null) queryParams = new HashMap<>(16);
        queryParams.put("sjstatus", "1");
        // SJ_STATUS_TYPE, the saved tel400Count and leadsId, three empty strings and pageIndex go
        // to the query. The page size is not sent to the server; it only travels in the message.
        ReqManager.getInstance().reqSJQuery(FragmentSaleCarBiz.Companion.getQuerySource(), queryParams, SJ_STATUS_TYPE,
                tel400Count, leadsId, "", "", "", pageIndex, new HttpCallbacks.HttpFinishCallback<RespGetSJQuery>() {
                    @Override
                    public void handleSuccess(RespGetSJQuery response) {
                        // onAccept decides whether the response counts. A null result returns
                        // without posting a message or updating the saved values.
                        if (onAccept(response)) {
                            if (response.getResult() == null) {
                                return;
                            }
                            // The message carries arg1 = page count, arg2 = the requested page
                            // size, obj = the car list and what = 1, for the base class handler.
                            Message message = new Message();
                            message.arg1 = response.getResult().getPageCount();
                            message.arg2 = pageSize;
                            message.obj = response.getResult().getUCarList();
                            message.what = 1;
                            handler.sendMessage(message);
                            // These are saved after posting, so the next page request sends back
                            // the values from this response.
                            tel400Count = response.getResult().getTel400count();
                            leadsId = response.getResult().getLeadsid();
                        }
                    }

                    @Override
                    public void handleFailure(RespGetSJQuery response) {
                        // onReject handles every failure; no message reaches the handler.
                        onReject(response);
                    }
                });
    }

    @Override
    public String getEmptyText() {
        // The HTML-style break in the text is left for the empty layout to render.
        return isServiceUnavailable ? "示例平台会员账号服务不可用<br/>如有疑问请联系客服" : "暂无新的待处理卖车商机";
    }

    @Override
    public int getEmptyIconRes() {
        return isServiceUnavailable ? R.mipmap.icon_bind_prompt : R.mipmap.icon_content_empty;
    }

    @OnClick({R.id.iv_add, R.id.tv_search, R.id.tv_my_customer, R.id.tv_private_business_opportunity,
            R.id.tv_public_business_opportunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens the add-customer screen with 1.
                AddCustomerActivity.launch(getActivity(), 1);
                break;
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), CustomerSearchActivity.class));
                break;
            case R.id.tv_my_customer:
                CustomerListRefactorActivity.start(getActivity());
                break;
            case R.id.tv_private_business_opportunity:
                // Same three-way check as refreshBindState. An unavailable service shows a toast,
                // permission opens the private opportunities with SJ_STATUS_TYPE, and otherwise
                // the bind prompt screen opens, labelled for this entry.
                if (isServiceUnavailable) {
                    ToastHelper.with(getActivity())
                            .show("示例平台会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);

                } else if (hasBusinessPermission) {
                    BusinessRefactorActivity.start(getActivity(),FragmentCustomer.SJ_STATUS_TYPE);
                } else {
                    BindPromptActivity.Companion.start(getActivity(), "私有商机");
                }
                break;
            case R.id.tv_public_business_opportunity:
                if (isServiceUnavailable) {
                    ToastHelper.with(getActivity())
                            .show("示例平台会员账号服务不可用<br/>如有疑问请联系客服", R.mipmap.ic_warnning);

                } else if (hasBusinessPermission) {
                    // The public entry differs from the private one only in passing DEFAULT_TYPE
                    // and its own prompt label.
                    BusinessRefactorActivity.start(getActivity(),DEFAULT_TYPE);
                } else {
                    BindPromptActivity.Companion.start(getActivity(), "公共商机");
                }
                break;
            default:
                break;
        }
    }
}
