/*
 * Shows fund records on three tabs (recharge, withdrawal and expense), each a FundDetailFragment
 * that receives its record type through arguments. initView fixes the tab mode and links the tab
 * bar to the pager. loadData then builds the three fragments, hands them to the pager adapter with
 * the titles, and opens the tab whose index came in the intent.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.ui.feature.mine.fragment.FundDetailFragment;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;

/**
 * 资金明细
 */
public class FundDetailsActivity extends CustomBaseActivity {
    @Bind(R.id.tab_fund_details)
    TabLayout mTabLayout;
    @Bind(R.id.vp_fund_details)
    YCViewPager mViewPager;

    /**
     * Titles pair with fragments by position, so this order must match the order in which
     * fragments are added in loadData.
     */
    private String[] tabTitles = {"充值明细", "提现明细", "支出明细"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fund_details);
        setCenterItem(TitleBarView.CENTER_TEXT, "资金明细", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Fixed mode gives the three tabs equal width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setScrollable(false);
        // With three pages, a limit of 3 keeps every fragment alive when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();
        // This is an index into the tabs, not a record type: 0 is recharge, 1 withdrawal and 2
        // expense. It defaults to the first tab.
        int detailType = getIntent().getIntExtra("fund_detail_type", 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        FundDetailFragment rechargeFragment = new FundDetailFragment();
        Bundle rechargeBundle = new Bundle();
        // Record type codes travel under key_fund_detail_type. The withdrawal page gets 30 and the
        // expense page 20, so tab order is not code order.
        rechargeBundle.putInt("key_fund_detail_type", 10);
        rechargeFragment.setArguments(rechargeBundle);
        fragments.add(rechargeFragment);

        FundDetailFragment withdrawFragment = new FundDetailFragment();
        Bundle withdrawBundle = new Bundle();
        withdrawBundle.putInt("key_fund_detail_type", 30);
        withdrawFragment.setArguments(withdrawBundle);
        fragments.add(withdrawFragment);

        FundDetailFragment expenseFragment = new FundDetailFragment();
        Bundle expenseBundle = new Bundle();
        expenseBundle.putInt("key_fund_detail_type", 20);
        expenseFragment.setArguments(expenseBundle);
        fragments.add(expenseFragment);

        MFragmentPagerAdapterEnhance adapterEnhance = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        adapterEnhance.replaceFragmentsWithTitles(fragments, tabTitles);
        // The adapter is set before the page is chosen below, so detailType indexes these three
        // pages; ViewPager clamps an out-of-range index to the nearest page.
        mViewPager.setAdapter(adapterEnhance);

        //设置页面
        mViewPager.setCurrentItem(detailType);
    }

    /**
     * type is the tab index read back in loadData, not a record type code.
     */
    public static void startWithType(Context context,int type) {
        Intent intent=new Intent(context,FundDetailsActivity.class);
        intent.putExtra("fund_detail_type",type);
        context.startActivity(intent);
    }
    /**
     * Opens on the first tab.
     */
    public static void start(Context context){
        startWithType(context,0);
    }
}
