/*
 * Hosts the evaluation list screen: a pager that cannot be swiped, holding EvaluateFragment, the
 * status fragment and the filter fragment, with three header labels that toggle pages and a brand
 * picker launched for a result. The purchase status from the start intent is read in initView and
 * passed to the first two fragments as arguments in initData, so initView must run first. Filter
 * criteria live in the shared ParamBody.FilterParamBody instance. This activity writes brand
 * fields into it and posts it on EventBus, returns to page 0 when such a body is delivered,
 * relabels the headers from title events and cleans the instance in onDestroy.
 */
package com.cyderix.b2b.activity.tools.evaluate.evaluate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tools.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.widget.YCViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class EvaluateListActivity extends CustomBaseActivity {

    private ArrayList<BaseFragment> mFragments;
    private MFragmentPagerAdapter mPagerAdapter;
    /**
     * Written only by the page listener; the status and filter toggles read it to choose between
     * opening their page and going back to page 0.
     */
    private int mCurrentPage;// 当前显示的tab页位置

    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.evaluate_mag_iv_status)
    ImageView mIvStatus;
    @Bind(R.id.evaluate_mag_tv_status)
    TextView mTvStatus;
    @Bind(R.id.evaluate_mag_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.evaluate_mag_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.evaluate_mag_vp)
    YCViewPager mVp;


    /**
     * Null when the intent has no extra; the status fragment then falls back to "0".
     */
    private String mPurchaseStatus;//启动时传入的收购状态

    /**
     * Added to the pager in initListeners; keeps mCurrentPage and the arrow icons in step with the
     * selected page.
     */
    PageAdapterChangeListener listener = new PageAdapterChangeListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_mag);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setLeftButton(1012, null, R.mipmap.ic_return);
        setCenterTitle(1031, "评估管理", Color.WHITE);
        setRightButton(1022, null, R.mipmap.ic_add);

        mPurchaseStatus = getIntent().getStringExtra(AppConstants.PURCHASE_STATUS);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mVp.addOnPageChangeListener(listener);
    }

    @Override
    public void onAddClick() {
        super.onAddClick();
        CreateEvaluateActivity.start(this, null, 3020);
    }

    @Override
    public void initData() {
        super.initData();
        mFragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.PURCHASE_STATUS, mPurchaseStatus);
        mFragments = new ArrayList<>();
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        evaluateFragment.setArguments(bundle);
        mFragments.add(evaluateFragment);
        EvaluateStateFragment evaluateStateFragment = new EvaluateStateFragment();
        evaluateStateFragment.setArguments(bundle);
        mFragments.add(evaluateStateFragment);
        mFragments.add(new EvaluateFilterFragment());
        mPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(mPagerAdapter);
        mPagerAdapter.setFragments(mFragments);
        // With swiping off, pages change only through the header labels and updateParam.
        mVp.setScrollable(false);
        // A limit equal to the page count (3) keeps every fragment alive, so the status and filter
        // pages keep their selections while hidden.
        mVp.setOffscreenPageLimit(mFragments.size());
        mVp.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the filter and the labels untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1360: {
                String brandId = data.getStringExtra("key_car_brand_id");
                String seriesId = data.getStringExtra("key_car_serials_id");
                String modelId = data.getStringExtra("key_car_model_id");

                // The ids are written into the shared body before it is posted, so subscribers
                // read the new values. All three ids empty counts as no brand filter.
                ParamBody.FilterParamBody body = ParamBody.FilterParamBody.getInstance();
                body.seriesId = seriesId;
                body.brandId = brandId;
                body.motorcycleTypeId = modelId;
                // Both label arguments are the same text, so only the colour changes between the
                // unfiltered and filtered states.
                setFilterLabel(mTvBrand, "品牌", "品牌", TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(modelId));
                EventBus.getDefault().post(body);
                break;
            }
            case 1768: {
                // The size check covers a result arriving before initData built the list; index 2
                // is the filter fragment, added last.
                if (mFragments != null && mFragments.size() == 3)
                    ((EvaluateFilterFragment) mFragments.get(2)).setAppraiser(data.getStringExtra("appraiser_name_key"), data.getStringExtra("appraiser_id_key"));
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody param) {
        if (param == null) return;
        mVp.setCurrentItem(0);
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_status, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_mag_tv_brand:
                CarSelectActivity.start(this, true, 1360);
                break;
            case R.id.evaluate_mag_tv_status:
                // The label toggles its page. For example, on page 0 or 2 a tap opens page 1, and
                // on page 1 a tap returns to 0. The filter label does the same with page 2.
                mVp.setCurrentItem(mCurrentPage != 1 ? 1 : 0);
                break;
            case R.id.evaluate_mag_tv_filter:
                mVp.setCurrentItem(mCurrentPage != 2 ? 2 : 0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle filterModel) {
        if (filterModel == null) return;
        if (filterModel.isState) {
            setFilterLabel(mTvStatus, "状态", filterModel.stateName, "不限".equals(filterModel.stateName));
        } else {
            setFilterLabel(mTvFilter, "筛选", "筛选", filterModel.count == 0);
        }
    }

    /**
     * topSelect picks the up arrow for the header whose page is open.
     */
    private void setArrowState(ImageView view, boolean topSelect) {
        if (view == null) return;
        view.setImageResource(topSelect ? R.mipmap.ic_drop_up_gray : R.mipmap.ic_drop_down_gray);
    }

    /**
     * When isDefaultParam is true, defaultLabel is shown in the main body colour; when false,
     * trueLabel is shown in the primary colour. A null view, as after unbind, is ignored.
     */
    private void setFilterLabel(TextView textView, String defaultLabel, String trueLabel, boolean isDefaultParam) {
        if (textView == null) return;
        textView.setText(isDefaultParam ? defaultLabel : trueLabel);
        textView.setTextColor(getResources().getColor(isDefaultParam ? R.color.main_body_color : R.color.colorPrimary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter body outlives this activity, so its criteria are cleaned when the screen
        // closes.
        ParamBody.FilterParamBody.getInstance().clean();
    }


    public static void start(Context context, String type) {
        Intent starter = new Intent();
        // If this screen is already in the task, the activities above it are closed instead of
        // another copy being stacked on top.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra(AppConstants.PURCHASE_STATUS, type);
        starter.setClass(context, EvaluateListActivity.class);
        context.startActivity(starter);
    }


    private class PageAdapterChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored first so the header toggles see the new page. Positions outside 0–2 leave the
            // icons unchanged.
            mCurrentPage = position;
            switch (position) {
                case 0:
                    setArrowState(mIvStatus, false);
                    setArrowState(mIvFilter, false);
                    break;
                case 1:
                    setArrowState(mIvStatus, true);
                    setArrowState(mIvFilter, false);
                    break;
                case 2:
                    setArrowState(mIvStatus, false);
                    setArrowState(mIvFilter, true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
