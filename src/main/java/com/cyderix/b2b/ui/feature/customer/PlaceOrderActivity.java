/*
 * Order screen that holds three fragments in a pager: the order list for a customer at page 0, a
 * state panel at 1 and a filter panel at 2. Tapping the status or filter label opens its panel, or
 * returns to page 0 if that panel is already showing. Each page change turns the open panel's
 * arrow icon blue. Main-thread EventBus events send the pager back to the list when filter
 * parameters are published, and recolour a label according to how many conditions are active. An
 * appraiser chosen in a child screen is forwarded to the filter panel. On destroy, the shared
 * filter-parameter singleton is cleared.
 */
package com.cyderix.b2b.ui.feature.customer;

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
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderFilterFragment;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderFragment;
import com.cyderix.b2b.ui.feature.customer.fragment.PlaceOrderStateFragment;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * 下单
 */
public class PlaceOrderActivity extends CustomBaseActivity{

    @Bind(R.id.place_order_iv_status)
    ImageView mIvStatus;
    @Bind(R.id.place_order_tv_status)
    TextView mTvStatus;
    @Bind(R.id.place_order_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.place_order_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.place_order_vp)
    YCViewPager mVp;

    private ArrayList<BaseFragment> frags;
    /**
     * Starts at 0, the first page shown, and is changed only in onPageSelected. onViewClicked
     * reads it to decide which page to toggle to.
     */
    private int currentPgNum;

    public static void start(Context context,CustomerModel customer){
        Intent intent=new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is reused and the
        // activities above it are finished, rather than a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.customerInfoKey,customer);
        intent.setClass(context,PlaceOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_place_order_new);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK,null,R.mipmap.ic_return);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT,"下单",-1);
    }

    @Override
    public void loadData() {
        super.loadData();

        // The list order is relied on elsewhere: onPageSelected and onViewClicked use positions 1
        // and 2, and onActivityResult casts index 2 to PlaceOrderFilterFragment.
        PlaceOrderFragment f=new PlaceOrderFragment();

        f.setCustomer((CustomerModel) getIntent().getSerializableExtra(AppConstants.customerInfoKey));
        frags=new ArrayList<>();
        frags.add(f);
        frags.add(new PlaceOrderStateFragment());
        frags.add(new PlaceOrderFilterFragment());

        MFragmentPagerAdapter viewPagerAdapter=new MFragmentPagerAdapter(this.getSupportFragmentManager());
        mVp.setAdapter(viewPagerAdapter);
        viewPagerAdapter.replaceFragments(frags);
        mVp.setScrollable(false);
        // A limit of 3, the page count, keeps all three fragments alive, so the panels keep their
        // selections while the list is shown.
        mVp.setOffscreenPageLimit(frags.size());
        mVp.setCurrentItem(0);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPgNum = position;
                // Only the arrow of the panel being shown is blue. Page 0 resets both arrows to
                // the plain icon.
                switch (position){
                    case 0:
                        setArrowIcon(mIvStatus,false);
                        setArrowIcon(mIvFilter,false);
                        break;
                    case 1:
                        setArrowIcon(mIvStatus,true);
                        setArrowIcon(mIvFilter,false);
                        break;
                    case 2:
                        setArrowIcon(mIvStatus,false);
                        setArrowIcon(mIvFilter,true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    // frags is set only in loadData. The null and size checks skip the cast when
                    // the pages do not exist yet.
                    if(null == frags || frags.size() !=3)
                        break;
                    //选择估价师
                    PlaceOrderFilterFragment filterFrag=(PlaceOrderFilterFragment)frags.get(2);
                    filterFrag.updateStaffFilter(
                            data.getStringExtra("appraiser_name_key"),
                            data.getStringExtra("appraiser_id_key")
                    );
                    break;

            }
        }
    }

    private void setArrowIcon(ImageView arrow, boolean isblue) {
        if(null == arrow)
            return;
        arrow.setImageResource(isblue ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow);
    }

    private void setFilterTitle(TextView filterTitle, String text1, String text2, boolean isBlack) {
        if(null == filterTitle)
            return;
        // Black text with color_495362 means no active conditions; blue color_368cda means at
        // least one. For example, count 0 gives black and count 2 gives blue.
        filterTitle.setText(isBlack?text1:text2);
        filterTitle.setTextColor(getResources().getColor(isBlack?R.color.color_495362:R.color.color_368cda));
    }

    /**
     * 刷新参数
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody) {
        // Publishing new filter parameters closes whichever panel is open by going back to the
        // list page.
        mVp.setCurrentItem(0);
    }

    /**
     * 标题
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle eventFilterTitle){
        // isState chooses which label to recolour: the status label, or otherwise the filter
        // label.
        if(eventFilterTitle.isState)
            setFilterTitle(mTvStatus, "状态", "状态", eventFilterTitle.count == 0);
        else
            setFilterTitle(mTvFilter,"筛选","筛选",eventFilterTitle.count == 0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FilterParamBody is shared through getInstance(). Clearing it here means the next opening
        // of this screen starts with no filters.
        ParamBody.FilterParamBody.getInstance().clean();
    }

    @OnClick({R.id.place_order_tv_status,R.id.place_order_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.place_order_tv_status:
                // This acts as a toggle. From page 0 or 2, a status tap opens page 1; from page 1
                // it returns to 0. The filter label works the same way with page 2.
                mVp.setCurrentItem(currentPgNum != 1 ? 1 : 0);
                break;
            case R.id.place_order_tv_filter:
                mVp.setCurrentItem(currentPgNum != 2 ? 2 : 0);
                break;
        }
    }
}
