/*
 * Shows two business-opportunity lists in a swipeable pager, kept in step with a two-option radio
 * control in the title bar. initView sets up the title bar and creates the pager adapter. loadData
 * then builds the sale fragment at index 0 and the buy fragment at index 1 from the intent's
 * business source and gives them to that adapter, so it needs initView to have run first. Swiping
 * selects the matching radio, and checking a radio moves the pager. Bus events can reload every
 * page, or jump to one tab and reload it.
 */
package com.cyderix.b2b.ui.feature.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.ui.feature.business.fragment.FragmentBuyCarBiz;
import com.cyderix.b2b.ui.feature.business.fragment.FragmentSaleCarBiz;
import com.cyderix.b2b.ui.widget.MViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * 商机中心类
 */
public class BusinessRefactorActivity extends CustomBaseActivity implements ViewPager.OnPageChangeListener, TitleBarView.RadioListener {
    /**
     * Intent key for the int business source read in loadData; a launch without it reads as 0.
     */
    public final static String EXTRA_BUSINESS_SOURCE = "business_source";
    private MFragmentPagerAdapter adapter;
    private MViewPager viewPager;
    private TitleBarView titleBar;
    private ArrayList<BaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_business_refactor);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_RADIO_CHAT, "", 0);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        viewPager = ButterKnife.findById(rootView, R.id.frg_business_refactor_vp);
        initViewPager();
    }


    @Override
    public void loadData() {
        int businessSource = getIntent().getIntExtra(EXTRA_BUSINESS_SOURCE, 0);
        // The null check builds the pages only once, so a repeated loadData call keeps the
        // existing fragments and their state.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(FragmentSaleCarBiz.Factory.newInstance(businessSource));
            fragments.add(FragmentBuyCarBiz.Factory.newInstance(businessSource));
            // Order matters here: onRadioChecked casts index 0 to FragmentSaleCarBiz and index 1
            // to FragmentBuyCarBiz, so swapping these adds breaks those casts.
            adapter.replaceFragments(fragments);
            // The first page starts as the primary one, matching the pager's initial position 0.
            fragments.get(0).isPrimaryPage = true;
        }
    }

    @Override
    public void initListeners() {
    }


    private void initViewPager() {
        adapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setScanScroll(true);
        titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRadioListener(BusinessRefactorActivity.this);
        }
    }

    @Override
    public void onLeftClick() {
        // Back from the title bar is swallowed while helper reports back as blocked; otherwise the
        // base handling runs.
        if (helper != null && helper.isBackBlocked()) return;
        super.onLeftClick();
    }

    @Override
    public void onRightSecondClick() {

    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Same rule for the hardware back key: while helper blocks back, the key is reported as
        // intercepted.
        if (helper != null && helper.isBackBlocked()) return true;
        return super.isBackKeyIntercepted();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        if (titleBar != null) {
            titleBar.selectRadio(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onRadioChecked(int position) {
        // The tapped page is marked primary before the pager moves to it, and then the other page
        // is flagged for its initial load; for example, tapping position 0 flags the buy fragment
        // at index 1.
        fragments.get(position).isPrimaryPage = true;
        viewPager.setCurrentItem(position);
        if (position == 0) {
            ((FragmentBuyCarBiz) fragments.get(1)).needsInitialLoad();
        } else if (position == 1) {
            ((FragmentSaleCarBiz) fragments.get(0)).needsInitialLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventHandleBusiness(EntityEvent.EventHandleBusiness event) {
        ToastUtils.debug("收到推送", "====跳转2" + event.getType());
        // Type 7001 reloads each existing page, 7002 shows and reloads index 0, and 7003 does the
        // same for index 1; any other type only logs the debug toast.
        if (event.getType() == 7001) {
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (getFragment(i) != null) {
                        getFragment(i).loadData();
                    }
                }
            }
        } else if (event.getType() == 7002) {
            switchToTab(0);
        } else if (event.getType() == 7003) {
            switchToTab(1);
        }
    }

    private BaseFragment getFragment(int position) {
        // Returns null for a negative or too-large position, or before loadData has built the
        // list, so callers skip instead of throwing; with two pages, position 2 gives null.
        if (position < 0 || fragments == null || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    private void switchToTab(int position) {
        // Does nothing unless both the page and the pager exist; the page reloads even if it was
        // already showing.
        if (getFragment(position) != null && viewPager != null) {
            viewPager.setCurrentItem(position);
            getFragment(position).loadData();
        }
    }

    public static void start(Context context, int businessSource) {
        Intent intent = new Intent(context, BusinessRefactorActivity.class);
        intent.putExtra(EXTRA_BUSINESS_SOURCE, businessSource);
        context.startActivity(intent);
    }
}
