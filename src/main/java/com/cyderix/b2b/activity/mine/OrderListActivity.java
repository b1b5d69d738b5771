/*
 * Shows a user's orders for one status code, as one or two OrderListFragment pages in a pager.
 * start puts the code in the Intent under "order_list_type". initData reads it back, sets the
 * title from it and builds the fragments, giving each one its own status code under the same
 * Bundle key. Codes 20 and 60 get two tabbed pages that can be swiped; any other code gets a
 * single page with the tab strip hidden. An EventBus refresh event makes every page reload.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.fragment.OrderListFragment;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.ui.widget.YCViewPager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class OrderListActivity extends CustomBaseActivity {

    @Bind(R.id.tab_order_list)
    TabLayout mTabLayout;
    @Bind(R.id.vp_order_list)
    YCViewPager mViewPager;

    private ArrayList<BaseFragment> fragments;
    private MFragmentPagerAdapterEnhance pagerAdapter;

    /**
     * Tab labels for the two-page case, one label per fragment in list order: the first array is
     * used for code 60 and the second for code 20.
     */
    private String[] transferTitles = {"未过户", "已过户"};
    private String[] cancelTitles = {"违约未成交", "已失效"};

    private int pageIndex = 0;

    /**
     * Status code read from the Intent. It is -1 when the extra is absent, which gives an empty
     * title and the single-page layout.
     */
    private int orderListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_list);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        addTitleBarButton(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();
        orderListType = getIntent().getIntExtra("order_list_type", -1);
        setTitleByType(orderListType);

        fragments = new ArrayList<>();
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        //特殊状态，传入下一个列表状态值
        if (20 == orderListType) {
            bundle.putInt("order_list_type", orderListType + 1);
        } else {
            bundle.putInt("order_list_type", orderListType);
        }
        orderListFragment.setArguments(bundle);
        fragments.add(orderListFragment);

        pagerAdapter = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        //显示Tab分类
        if (60 == orderListType || 20 == orderListType) {
            Bundle bundle2 = new Bundle();
            // For code 60 the shift is on the other page: the first page keeps 60 and the second
            // page gets 61.
            if (orderListType == 60) {
                bundle2.putInt("order_list_type", orderListType + 1);
            } else {
                bundle2.putInt("order_list_type", orderListType);
            }

            OrderListFragment orderListFragment2 = new OrderListFragment();
            orderListFragment2.setArguments(bundle2);
            fragments.add(orderListFragment2);
            pagerAdapter.setItems(fragments, 60 == orderListType ? transferTitles : cancelTitles);
            //设置TabLayout模式
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setScrollable(true);
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            // With a single page the adapter gets the list without titles, swiping is turned off
            // and the tab strip is removed from the layout.
            pagerAdapter.replaceFragments(fragments);
            //隐藏Tab栏
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setScrollable(false);
            mViewPager.setOffscreenPageLimit(1);
        }

        //初始化ViewPager
        mViewPager.setAdapter(pagerAdapter);

    }

    /**
     * 根据传入的状态码，设置标题
     */
    private void setTitleByType(int orderStatus) {
        String title = "";
        // Codes not listed, including the -1 default, leave the title as the empty string.
        switch (orderStatus) {
            case 10:
                title = "竞拍中";
                break;
            case 20:
                title = "未成交";
                break;
            case 30:
                title = "待验车";
                break;
            case 40:
                title = "待缴款";
                break;
            case 50:
                title = "待提车";
                break;
            case 60:
                title = "已完成";
                break;
            default:
                break;
        }
        setTitleBarText(1031, title, 0);
    }

    /**
     * EventBus监听刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshData(EventModel.EventOrderListRefresh event) {
        if (event == null) return;
        // Returns early if an event arrives before initData has built the list. Each page is then
        // cast to BaseRefreshFragment, so the loop relies on every fragment added in initData
        // being one.
        if (fragments == null || fragments.size() <= 0) return;
        for (int i = 0; i < fragments.size(); i++) {
            ((BaseRefreshFragment) (fragments.get(i))).refresh();
        }
    }

    /**
     * Entry point for other screens. orderType becomes the extra read in initData, so it chooses
     * both the title and the page layout.
     */
    public static void start(Context context, int orderType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("order_list_type", orderType);
        context.startActivity(intent);
    }

}
