/*
 * Hosts the customer list for one customer status, with two more pages behind tabs: a
 * sales-ownership list and a filter panel. The status comes in as an int extra and is kept as a
 * string. That string sets the title and is passed to the list and filter fragments. Tapping a tab
 * moves the pager to its page, and tapping it again returns to the list. EventBus events from the
 * other pages send the pager back to the list and refresh the tab styling.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.logic.impl.DataManager;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.ui.widget.YCViewPager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class CustomerListActivity extends CustomBaseActivity {

    @Bind(R.id.customer_list_tv_seller_area)
    TextView mTvSellerArea;
    @Bind(R.id.customer_list_iv_seller_area)
    ImageView mIvSellerArea;
    @Bind(R.id.customer_list_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.customer_list_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.customer_list_vp)
    YCViewPager mVp;

    /**
     * Created once in initData, with the three pages in fixed order: list, sales ownership,
     * filter.
     */
    private MFragmentPagerAdapter pagerAdapter;
    /**
     * Page order matters: onActivityResult reads index 2 as the filter fragment, and the
     * page-change listener matches positions 0 to 2.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * The status int turned into text, for example 3 becomes "3"; a missing extra becomes "-1".
     */
    private String customerStatus;
    /**
     * Updated only by the page-change listener, and read by onViewClicked to decide whether a
     * second tap returns to page 0.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_customer_list);
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        setLeftButton(1012, null, R.mipmap.ic_return);

        setRightButton(1022, null, R.mipmap.ic_add_white);

        Intent intent = getIntent();
        // The status must be read here, before initData uses it to build the fragment arguments.
        customerStatus = String.valueOf(intent.getIntExtra(AppConstants.EXTRA_CUSTOMER_STATUS, -1));
        // Each known status constant gets its own fixed title. Any other value, including the "-1"
        // from a missing extra unless a constant equals -1, falls to the last branch.
        if (String.valueOf(AppConstants.CUSTOMER_STATUS_ALL).equals(customerStatus)) {
            setCenterTitle(1031, "全部客户", -1);
        } else if (String.valueOf(AppConstants.CUSTOMER_STATUS_UNASSIGNED).equals(customerStatus)) {
            setCenterTitle(1031, "待分配客户", -1);
        } else if (String.valueOf(AppConstants.CUSTOMER_STATUS_FOLLOWING).equals(customerStatus)) {
            setCenterTitle(1031, "跟进中客户", -1);
        } else if (String.valueOf(AppConstants.CUSTOMER_STATUS_DEFEATED).equals(customerStatus)) {
            setCenterTitle(1031, "战败客户", -1);
        } else if (String.valueOf(AppConstants.CUSTOMER_STATUS_DEAL).equals(customerStatus)) {
            setCenterTitle(1031, "成交客户", -1);
        } else {
            setCenterTitle(1031, "无效客户", -1);
        }
    }

    @Override
    public void initData() {
        super.initData();

        fragments = new ArrayList<>();

        CustomerListFragment statusFragment = new CustomerListFragment();
        Bundle bundle = new Bundle();
        // The list and filter fragments share this one bundle, so both see the same status string.
        bundle.putString(AppConstants.KEY_FOLLOW_STATUS, customerStatus);
        statusFragment.setArguments(bundle);

        // pages: customer list, sales ownership, filter
        fragments.add(statusFragment);
        fragments.add(new CustomerListSaleBelongingFragment());
        CustomerListFilterFragment filterFragment = new CustomerListFilterFragment();
        filterFragment.setArguments(bundle);
        fragments.add(filterFragment);

        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.replaceFragments(fragments);
        mVp.setScrollable(false);
        // A limit equal to the page count (3) keeps every page alive, so the filter page keeps its
        // selections and the list page keeps its query while another page is showing.
        mVp.setOffscreenPageLimit(fragments.size());
        // Page changes in this class come only from onViewClicked and the two updateParam
        // handlers.
        mVp.setCurrentItem(0);
    }

    @Override
    public void onRightButtonClick() {
        // The add-customer screen opens only when a user is logged in, but the base handler runs
        // either way.
        if (DataManager.getInstance().getCurrentUser() != null) {
            StatisticsUtil.onEvent(this, "Customer_new");
            AddCustomerActivity.start(this);
        }
        super.onRightButtonClick();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The arrow for the page being shown turns to the highlighted image and the other
                // turns back. On page 0 both arrows are plain.
                currentPage = position;
                switch (position) {
                    case 0:
                        updateArrowIcon(mIvSellerArea, false);
                        updateArrowIcon(mIvFilter, false);
                        break;
                    case 1:
                        updateArrowIcon(mIvSellerArea, true);
                        updateArrowIcon(mIvFilter, false);
                        break;
                    case 2:
                        updateArrowIcon(mIvSellerArea, false);
                        updateArrowIcon(mIvFilter, true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1768 is the one the filter page passes when it opens the appraiser list.
        // The picked name and id are handed to that page, which is found by its fixed index 2.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    if (fragments != null && fragments.size() == 3) {
                        CustomerListFilterFragment fragment = (CustomerListFilterFragment) fragments.get(2);
                        fragment.setCreator(
                                data.getStringExtra("appraiser_name_key"),
                                data.getStringExtra("appraiser_id_key"));
                    }
                    break;
            }
        }
    }

    /**
     * true shows the highlighted arrow and false the plain one; a null view is skipped.
     */
    private void updateArrowIcon(ImageView imageView, boolean change) {
        if (imageView != null) {
            if (change) {
                imageView.setImageResource(R.mipmap.icon_arrow_blue);
            } else {
                imageView.setImageResource(R.mipmap.icon_arrow);
            }
        }
    }

    /**
     * Both shown callers pass the same text for origin and modified, so only the color really
     * changes. change true picks origin and the first color, and false picks modified and the
     * second.
     */
    private void setTabText(TextView textView, String origin, String modified, boolean change) {
        if (textView != null) {
            if (change) {
                textView.setText(origin);
            } else {
                textView.setText(modified);
            }
            textView.setTextColor(getResources().getColor(change ? R.color.color_495362 : R.color.color_368cda));
        }
    }

    /**
     * Opens the screen for one status; initView reads it back under the same extra key.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CustomerListActivity.class);
        intent.putExtra(AppConstants.EXTRA_CUSTOMER_STATUS, status);
        context.startActivity(intent);
    }

    @OnClick({R.id.customer_list_tv_seller_area, R.id.customer_list_tv_filter})
    public void onViewClicked(View view) {
        // Each tab toggles its page. Tapping the seller area on page 1 goes to 0, and from page 0
        // or 2 it goes to 1. Tapping the filter on page 2 goes to 0, and from any other page it
        // goes to 2.
        switch (view.getId()) {
            case R.id.customer_list_tv_seller_area:
                mVp.setCurrentItem(currentPage == 1 ? 0 : 1);
                break;
            case R.id.customer_list_tv_filter:
                mVp.setCurrentItem(currentPage == 2 ? 0 : 2);
                break;
            default:
                break;
        }
    }

    /**
     * A filter query or a picked appraiser returns the pager to the list; the list fragment itself
     * reloads in its own handlers.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ReqCustomerListModel.CustomerListQuery param) {
        if (param != null) {
            mVp.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(AppraiserModel param) {
        if (param != null) {
            mVp.setCurrentItem(0);
        }
    }

    /**
     * isState chooses which tab to restyle. A count of 0 gives change true, so the tab shows its
     * first color and, for example, a count of 2 gives the second.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle title) {
        if (title != null) {
            if (title.isState) {
                setTabText(mTvSellerArea, "销售归属", "销售归属", title.count == 0);
            } else {
                setTabText(mTvFilter, "筛选", "筛选", title.count == 0);
            }
        }
    }

}
