/*
 * Hosts the business-leads screen: a `ViewPager` with a sale tab at position 0 and a buy tab at
 * position 1, kept in step with the title bar radio, plus a drop-down filter popup. Tab changes
 * map the position to `bizType` 10 or 20 and reload the filter options for that type. Selections
 * from `FilterAdapter` are stored in `filterParams` and trigger a match-count request, which
 * enables or relabels the finish button. Finish posts an `EventBizFilter` carrying `bizType` and
 * `filterParams` over `EventBus` for the child fragments. `initView` must run before `loadData`,
 * since `loadData` uses the pager adapter it creates.
 */
package com.cyderix.b2b.activity.business.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.FilterAdapter;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJOptions;
import com.cyderix.b2b.entity.resp.RespGetSJQueryCount;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.ui.widget.MViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.widget.DropDownPopup;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Map;

/**
 * 商机
 */
public class FragmentBusinessRefactor extends BaseFragment implements ViewPager.OnPageChangeListener, FilterAdapter.OnFilterChangeListener,TitleBarView.TitleRadioListener {
    private View rootView;
    private MViewPager viewPager;
    private TextView finishButton;
    private DropDownPopup filterPopup;
    private TitleBarView titleBar;
    private ArrayList<BaseFragment> fragments;
    /**
     * `bizType` is 10 for tab 0 and 20 for tab 1, set in `applyPageType`. It is sent with the
     * options request, the count request and the finish event.
     */
    private int bizType = 10;
    /**
     * `filterParams` holds the latest selection from `FilterAdapter` and is shared by both tabs.
     * While it is still null, `requestQueryCount` sends nothing.
     */
    private Map<String, String> filterParams;
    private MFragmentPagerAdapter pagerAdapter;
    private FilterAdapter filterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_refactor;
    }

    @Override
    public void initView(View view) {
        rootView = view;
        viewPager = (MViewPager) ButterKnife.findById(rootView, R.id.frg_business_refactor_vp);
        // The pager must exist before the popup, and both before `loadData` calls
        // `replaceFragments`.
        initViewPager();
        initFilterPopup();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // 重新刷新商机
        if (getFragment(0) != null) {
            getFragment(0).loadData();
        }
        if (getFragment(1) != null) {
            getFragment(1).loadData();
        }
    }

    @Override
    public void loadData() {
        // The null check makes the children get created and the first options request get sent
        // only once; later calls do nothing.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new FragmentSaleCarBiz());
            fragments.add(new FragmentBuyCarBiz());
            // List order fixes the page positions that `applyPageType` maps to types: sale at 0,
            // buy at 1.
            pagerAdapter.replaceFragments(fragments);
            // 默认请求当前类型的筛选项
            requestOptions(bizType,false);
        }
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        pagerAdapter = new MFragmentPagerAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setScanScroll(true);
        // The cast requires the host activity to be a `CustomBaseActivity`. If it has no title
        // bar, radio syncing is skipped, but the popup still anchors to the null `titleBar`.
        titleBar = ((CustomBaseActivity) getActivity()).getTitleBar();
        if (titleBar != null) {
            titleBar.setRadioListener(this);
        }
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        togglePopup();

    }

    @Override
    public void onTitleLeftClick() {

    }

    /**
     * 初始化筛选popup
     */
    private void initFilterPopup() {
        final ViewGroup contentView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_biz_filter_popup, null);
        XRecyclerView xrv = (XRecyclerView) ViewFinder.find(contentView, R.id.biz_filter_pop_rv);
        TextView resetText = (TextView) ViewFinder.find(contentView, R.id.biz_filter_pop_tv_reset);
        finishButton = (TextView) ViewFinder.find(contentView, R.id.biz_filter_pop_tv_finish);
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置
                requestOptions(bizType,true);
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 完成
                EventBus.getDefault().post(new EntityEvent.EventBizFilter(bizType,filterParams));
                hidePopup();
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrv.setPullRefreshEnabled(false);
        xrv.setLoadingMoreEnabled(false);
        filterAdapter = new FilterAdapter(getActivity(), this);
        xrv.setAdapter(filterAdapter);
        // 弹窗高度为屏幕高度减去70dp
        int pHeight = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.dp2px(getActivity(), 70.0F);
        filterPopup = new DropDownPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, pHeight, false);
        filterPopup.setAnimationStyle(R.style.popwin_anim_style);
        filterPopup.setTouchable(true);
        filterPopup.update();
    }

    /**
     * 请求options
     *
     * @param isReset 是否重置
     */
    private void requestOptions(int type,final boolean isReset) {
        ReqManager.getInstance().reqSJOptions(type,new NetCallbacks.ResponseCallback<RespGetSJOptions>() {
            @Override
            public void onSuccess(RespGetSJOptions respGetSJOptions) {
                // `resetSelection` runs after `setOptions`, so the clear applies to the newly
                // loaded options; a response that fails `isResponseOk` changes nothing.
                if (isResponseOk(respGetSJOptions)) {
                    filterAdapter.setOptions(respGetSJOptions.getResult());
                    if (isReset) {
                        filterAdapter.resetSelection();
                    }
                }
            }

            @Override
            public void onFailure(RespGetSJOptions respGetSJOptions) {
                handleResponseError(respGetSJOptions);
            }
        });
    }

    /**
     * 请求查询数量
     */
    private void requestQueryCount(int type,Map<String, String> params) {

        // Null params send no request and leave the button as it was.
        if (params != null) {
            // The button is disabled while counting, so finish can't be pressed against a count
            // that hasn't arrived.
            finishButton.setText("查询中...");
            finishButton.setEnabled(false);
            ReqManager.getInstance().reqSJQueryCount(type,params, new NetCallbacks.ResponseCallback<RespGetSJQueryCount>() {
                @Override
                public void onSuccess(RespGetSJQueryCount respGetSJQueryCount) {
                    if (isResponseOk(respGetSJQueryCount)) {
                        if (respGetSJQueryCount.getResult() != null) {
                            // A count of 5 enables the button as "完成". A count of 0 disables it
                            // and shows the no-match text.
                            finishButton.setEnabled(respGetSJQueryCount.getResult().getCount() > 0);
                            finishButton.setText(respGetSJQueryCount.getResult().getCount() > 0 ? "完成" : "无符合条件的商机");
                        }
                    }
                }

                @Override
                public void onFailure(RespGetSJQueryCount respGetSJQueryCount) {
                    handleResponseError(respGetSJQueryCount);
                    // On failure the button goes back to enabled "完成", so the user can still apply
                    // the filter.
                    finishButton.setEnabled(true);
                    finishButton.setText("完成");
                }
            });
        }
    }

    @Override
    public void onFilterChanged(Map<String, String> selFilter) {
        // The params are stored before counting, so finish posts the same selection that was
        // counted.
        filterParams = selFilter;
        // 类型获取数量
        requestQueryCount(bizType,filterParams);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The popup closes whenever this fragment stops being visible to the user.
        if (!isVisibleToUser) {
            hidePopup();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // This keeps the title radio in step with swipes, then moves `bizType` to the new page.
        if (titleBar != null) {
            titleBar.selectRadio(position);
        }
        applyPageType(position);
    }

    @Override
    public void onRadioSelected(int position) {
        // `setCurrentItem` triggers `onPageSelected` when the page actually changes, and that
        // updates `bizType` and the options.
        viewPager.setCurrentItem(position);
        hidePopup();
    }

    private void applyPageType(int position) {
        // Positions other than 0 and 1 leave `bizType` unchanged but still re-request the options.
        if (position == 0) {
            bizType = 10;
            MobclickAgent.onEvent(getActivity(), "1_1");
        } else if (position == 1) {
            MobclickAgent.onEvent(getActivity(), "1_2");
            bizType = 20;
        }
        // 重新请求类型
        requestOptions(bizType,false);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean handleBackPressed() {
        // An open popup takes the back press first. Only when it is closed does back reach the
        // base handling.
        if (filterPopup != null && filterPopup.isPopupShowing()) {
            hidePopup();
            return true;
        }
        return super.handleBackPressed();
    }

    /**
     * 切换筛选tab显示状态
     */
    private void togglePopup() {
        if (filterPopup != null) {
            if (filterPopup.isPopupShowing()) {
                hidePopup();
            } else {
                showPopup();
            }
        }
    }

    /**
     * 隐藏筛选popup
     */
    private void hidePopup() {
        if (filterPopup != null) {
            filterPopup.dismissPopup();
        }
    }


    /**
     * 显示筛选popup
     */
    private void showPopup() {
        if (filterPopup != null) {
            filterPopup.showBelow(titleBar);
            // The count is requested 300 ms after the popup opens, using `filterParams` as they
            // are at that moment.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestQueryCount(bizType,filterParams);
                }
            }, 300);
        }
    }

    /**
     * =================================事件总线===========================================
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventHandleBusiness(EntityEvent.EventHandleBusiness eventTurnToTab) {
        ToastUtils.show("收到推送","====跳转2"+eventTurnToTab.getType());
        if (eventTurnToTab != null) {
            // Type 7001 reloads every child created so far, 7002 selects and reloads tab 0, and
            // 7003 does the same for tab 1.
            if (eventTurnToTab.getType() == 7001) {
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (getFragment(i) != null) {
                            getFragment(i).loadData();
                        }
                    }
                }
            } else if (eventTurnToTab.getType() == 7002) {
                switchToTab(0);
            } else if (eventTurnToTab.getType() == 7003) {
                switchToTab(1);
            } else if (eventTurnToTab.getType() == 7004) {
            }
        }
    }

    /**
     * Returns null for a negative or out-of-range position, or when the children haven't been
     * created yet.
     */
    private BaseFragment getFragment(int position) {
        if (position >= 0) {
            if (fragments != null && position < fragments.size()) {
                return fragments.get(position);
            }
        }
        return null;
    }

    /**
     * Switching also reloads the target tab. It does nothing when that tab doesn't exist yet.
     */
    private void switchToTab(int position) {
        if (getFragment(position) != null && viewPager != null) {
            viewPager.setCurrentItem(position);
            getFragment(position).loadData();
        }
    }
}
