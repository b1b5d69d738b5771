/*
 * Shows fund details in three tabs, each a FundDetailFragment that receives its own type code (40,
 * 30 or 20) under "key_fund_detail_type". The tab strip is tied to a pager whose swiping is turned
 * off. The adapter receives the fragment list and a title array in matching order. start passes a
 * page index that initData uses to pick the first tab shown.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.fragment.FundDetailFragment;
import com.cyderix.b2b.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.widget.YCViewPager;

import java.util.ArrayList;

public class FundDetailsActivity extends CustomBaseActivity {

    @Bind(R.id.tab_fund_details)
    TabLayout mTabLayout;
    @Bind(R.id.vp_fund_details)
    YCViewPager mViewPager;

    private MFragmentPagerAdapterEnhance pagerAdapter;
    private ArrayList<BaseFragment> fragments;

    /**
     * Titles are matched to fragments by index: title 0 goes with the first fragment added in
     * initData, and so on. Reordering one list without the other mislabels the tabs.
     */
    private String[] tabTitles = { "冻结中", "提现金额", "消耗金额" };
    private FundDetailFragment frozenFragment;
    private FundDetailFragment withdrawFragment;
    private FundDetailFragment consumeFragment;

    private int pageType = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fund_details);
        // The title bar is set up here in onCreate, after the content layout, instead of in
        // initView as the other screens do.
        setTitleCenter(1031, "资金明细", 0);
        setTitleLeft(1012, null, 0);
    }

    @Override public void initView(View parent) {
        super.initView(parent);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setScrollable(false);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never rebuilds
        // a fragment.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override public void onExit() {
        super.onExit();
    }

    @Override public void initData() {
        super.initData();
        // The index defaults to 0, the frozen tab. Index 1 is withdrawals and index 2 is
        // consumption, matching the order in which fragments are added below.
        pageType = getIntent().getIntExtra("fund_detail_type", 0);
        fragments = new ArrayList<BaseFragment>();

        frozenFragment = new FundDetailFragment();
        Bundle bFrozen = new Bundle();
        // Each fragment learns which list to show only from this argument. The title index and the
        // code must stay paired.
        bFrozen.putInt("key_fund_detail_type", 40);
        frozenFragment.setArguments(bFrozen);
        fragments.add(frozenFragment);

        withdrawFragment = new FundDetailFragment();
        Bundle bWithdraw = new Bundle();
        bWithdraw.putInt("key_fund_detail_type", 30);
        withdrawFragment.setArguments(bWithdraw);
        fragments.add(withdrawFragment);

        consumeFragment = new FundDetailFragment();
        Bundle bConsume = new Bundle();
        bConsume.putInt("key_fund_detail_type", 20);
        consumeFragment.setArguments(bConsume);
        fragments.add(consumeFragment);

        pagerAdapter = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        pagerAdapter.setItems(fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // This is called after the adapter is set so the index refers to real pages. ViewPager
        // clamps an out-of-range value, so 5 shows the last tab.
        mViewPager.setCurrentItem(pageType);
    }

    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, FundDetailsActivity.class);
        // Only the page index is passed. initData builds all three tabs whatever this value is.
        intent.putExtra("fund_detail_type", pageType);
        context.startActivity(intent);
    }
}
