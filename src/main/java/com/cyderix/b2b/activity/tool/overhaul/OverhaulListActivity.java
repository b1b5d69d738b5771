/*
 * Hosts the overhaul management screen: a non-swipeable pager holds the list, appraiser and filter
 * pages, and three header tabs either switch between them or open brand selection. Filter values
 * from all pages go into the shared ParamBody.OverhaulFilterBody singleton. When that singleton is
 * posted on EventBus, updateParam brings the pager back to the list page while
 * OverhaulListFragment refreshes. A brand choice returns through onActivityResult with request
 * code 1360 and is written into the singleton and posted the same way, and currentPage decides
 * whether a tab click opens its page or returns to the list.
 */
package com.cyderix.b2b.activity.tool.overhaul;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.widget.YCViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * Description:整备管理Activity
 */
public class OverhaulListActivity extends CustomBaseActivity {
    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.evaluate_mag_iv_status)
    ImageView mIvAppraiser;
    @Bind(R.id.evaluate_mag_tv_status)
    TextView mTvAppraiser;
    @Bind(R.id.evaluate_mag_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.evaluate_mag_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.evaluate_mag_vp)
    YCViewPager mVp;

    /**
     * Starts at 0, which matches the first page set in initData, and is updated only by the
     * page-change listener.
     */
    private int currentPage;
    private MFragmentPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_mag);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(1012, null, R.mipmap.ic_return);
        setCenterItem(1031, "整备管理", -1);
        mTvAppraiser.setText("评估师");
    }

    @Override
    public void initData() {
        super.initData();

        // The page order matters: index 0 is the list, 1 the appraiser page and 2 the filter page,
        // and both onPageSelected and onViewClicked rely on these indices.
        OverhaulListFragment listFragment = new OverhaulListFragment();
        OverhualAppraiserAFragment appraiserAFragment = new OverhualAppraiserAFragment();
        OverhaulFilterFragment filterFragment = new OverhaulFilterFragment();

        fragments = new ArrayList<>();
        fragments.add(listFragment);
        fragments.add(appraiserAFragment);
        fragments.add(filterFragment);

        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());

        mVp.setAdapter(pagerAdapter);
        pagerAdapter.replaceFragments(fragments);
        // Swiping is off, so pages change only through the setCurrentItem calls in the tab handler
        // and updateParam.
        mVp.setScrollable(false);
        // An offscreen limit equal to the page count keeps all three fragments alive instead of
        // destroying those out of view, so their views and loaded data stay in place.
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        super.initListener();

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The arrow of the open tab uses the blue icon: page 1 sets it on the appraiser
                // arrow, page 2 on the filter arrow, and page 0 on neither.
                currentPage = position;
                switch (position) {
                    case 0:
                        setArrowIcon(mIvAppraiser, false);
                        setArrowIcon(mIvFilter,false);
                        break;
                    case 1:
                        setArrowIcon(mIvAppraiser, true);
                        setArrowIcon(mIvFilter,false);
                        break;
                    case 2:
                        setArrowIcon(mIvAppraiser, false);
                        setArrowIcon(mIvFilter,true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setArrowIcon(ImageView imageView, boolean isUP) {
        if (imageView != null)
            imageView.setImageResource(isUP ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the brand filter keeps its previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1360:
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String serial = data.getStringExtra("key_car_serials_id");
                    String model = data.getStringExtra("key_car_model_id");

                    ParamBody.OverhaulFilterBody filterBody = ParamBody.OverhaulFilterBody.getInstance();

                    filterBody.seriesId = serial;
                    filterBody.brandId = brandId;
                    filterBody.motorcycleTypeId = model;
                    // Both names are 品牌, so the text stays the same and only the colour changes:
                    // color_368cda when any of the three ids is set, color_495362 when all are
                    // empty.
                    setTabLabel(mTvBrand, "品牌", "品牌", TextUtils.isEmpty(brandId) && TextUtils.isEmpty(serial) && TextUtils.isEmpty(model));
                    // Posting sends the pager back to page 0 through updateParam and lets the list
                    // reload with the new brand.
                    EventBus.getDefault().post(filterBody);
                    break;
            }
        }
    }

    private void setTabLabel(TextView textView, String defaultName, String value, boolean isDefault) {
        if (textView != null) {
            textView.setText(isDefault ? defaultName : value);
            textView.setTextColor(getResources().getColor(isDefault ? R.color.color_495362 : R.color.color_368cda));
        }
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_status, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_mag_tv_brand:
                //选择品牌
                CarSelectActivity.start(this, true, 1360);
                break;
            case R.id.evaluate_mag_tv_status:
                //切换评估师页
                mVp.setCurrentItem(currentPage == 1 ? 0 : 1);
                break;
            case R.id.evaluate_mag_tv_filter:
                //打开查询
                mVp.setCurrentItem(currentPage == 2 ? 0 : 2);
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task instead
     * of stacking a second instance on top.
     */
    public static void start(Context paramContext) {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.setClass(paramContext, OverhaulListActivity.class);
        paramContext.startActivity(localIntent);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.OverhaulFilterBody filterBody) {
        if (filterBody != null) {
            mVp.setCurrentItem(0);
        }
    }

}
