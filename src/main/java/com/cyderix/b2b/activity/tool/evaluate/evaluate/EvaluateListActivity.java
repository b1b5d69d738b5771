/*
 * Shows the evaluation management screen: a three-page pager (EvaluateFragment,
 * EvaluateStateFragment, EvaluateFilterFragment) under brand, status and filter tabs and four
 * count labels. initData creates the presenter and the pages, and onResume asks the presenter for
 * counts for the staff member's company, which come back through updateCounts. Filter choices from
 * the car selection result and the status page are written into the shared
 * ParamBody.FilterParamBody instance and broadcast over EventBus. The subscribers here send the
 * pager back to page 0 and restyle the tab titles, and onDestroy clears the shared instance.
 */
package com.cyderix.b2b.activity.tool.evaluate.evaluate;

import android.app.Activity;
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
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.evaluation.CarSelectActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.EvaluatePresenterImpl;
import com.cyderix.b2b.presenter.EvaluatePresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.callback.EvaluateListView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.ParamBody;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.YCViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估管理
 */
public class EvaluateListActivity extends CustomBaseActivity implements EvaluateListView {

    @Bind(R.id.evaluate_mag_iv_filter)
    ImageView mIvFilter;
    @Bind(R.id.evaluate_mag_tv_filter)
    TextView mTvFilter;
    @Bind(R.id.evaluate_mag_iv_status)
    ImageView mIvStatus;
    @Bind(R.id.evaluate_mag_tv_status)
    TextView mTvStatus;
    @Bind(R.id.evaluate_mag_vp)
    YCViewPager mVp;
    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;
    @Bind(R.id.evaluate_manager_ci_evaluating)
    TextView mTvCiEvaluating;
    @Bind(R.id.evaluate_manager_ci_purchase_book)
    TextView mTvCiPurchaseBook;
    @Bind(R.id.evaluate_manager_ci_purchase)
    TextView mTvCiPurchase;
    @Bind(R.id.evaluate_manager_ci_purchase_fail)
    TextView mTvCiPurchaseFail;
    /**
     * Page order is fixed by initData: index 0 is EvaluateFragment, 1 is EvaluateStateFragment and
     * 2 is EvaluateFilterFragment. onActivityResult casts index 2, so reordering the pages breaks
     * that cast.
     */
    private ArrayList<BaseFragment> fragments;
    private MFragmentPagerAdapter pagerAdapter;
    /**
     * Only onPageSelected updates this field; onViewClicked reads it to decide whether a tab tap
     * opens that tab's page or returns to page 0.
     */
    private int currentPage;//评估tab右侧当前页 0默认1状态2筛选
    private EvaluatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_mag);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleLeft(1012, null, R.mipmap.ic_return);
        setTitleMiddle(1031, "评估管理",-1);
        setTitleRight(1022, null, R.mipmap.ic_add_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is created in initData, so this check skips the counts request if onResume
        // runs before the presenter exists.
        if (presenter != null) {
            loadEvaluateStats();
        }
    }

    /**
     * Follows login info, then account detail, then staff info, and sends the request only when
     * every link is present. Otherwise no request is made and the count labels keep their current
     * text.
     */
    private void loadEvaluateStats() {
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        StaffBaseInfoModel staffBaseInfo = null;
        if (loginInfo != null && loginInfo.getPaiAccountDetail() != null) {
            staffBaseInfo = loginInfo.getPaiAccountDetail().getStaffBaseInfoVO();
        }
        if (staffBaseInfo != null) {
            presenter.requestEvaluateStats(staffBaseInfo.getCompanyId(), this);
        }
    }

    @Override
    public void initViewPager() {
        super.initViewPager();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the icons change, so the tab toggles in onViewClicked compare
                // against the page actually shown.
                currentPage = position;
                // At most one arrow is highlighted: page 1 lights the status arrow, page 2 the
                // filter arrow, and page 0 neither. Any other position leaves the icons as they
                // are.
                switch (position) {
                    case 0://默认
                        setArrowIcon(mIvStatus, false);
                        setArrowIcon(mIvFilter, false);
                        break;
                    case 1://状态
                        setArrowIcon(mIvStatus, true);
                        setArrowIcon(mIvFilter, false);
                        break;
                    case 2://筛选
                        setArrowIcon(mIvStatus, false);
                        setArrowIcon(mIvFilter, true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAddClicked() {
        super.onAddClicked();
        //新增评估
        StatisticsUtil.onEvent(this, "Assess_new");
        // Logs the statistics event first, then opens the creation screen with no preset argument.
        CreateEvaluateActivity.start(this, null, 3020);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new EvaluatePresenterImpl(this);

        fragments = new ArrayList<>();
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        fragments.add(evaluateFragment);
        EvaluateStateFragment stateFragment = new EvaluateStateFragment();
        fragments.add(stateFragment);
        EvaluateFilterFragment filterFragment = new EvaluateFilterFragment();
        fragments.add(filterFragment);
        // The adapter is attached to the pager before replaceFragments fills it with the three
        // pages.
        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.replaceFragments(fragments);
        mVp.setScrollable(false);
        // With the limit equal to the page count (3), no page is destroyed when another is shown,
        // so the status and filter pages keep their state.
        mVp.setOffscreenPageLimit(fragments.size());
        mVp.setCurrentItem(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any code other than RESULT_OK are ignored, so a cancelled selection leaves
        // the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 1360 is the request code that onViewClicked passes when it opens car selection.
                case 1360:
                    String carBrandID = data.getStringExtra("key_car_brand_id");
                    String carSeriesID = data.getStringExtra("key_car_serials_id");
                    String carModelID = data.getStringExtra("key_car_model_id");
                    // Brand, series and model are written into the shared filter instance,
                    // replacing earlier values even when the new ones are empty.
                    ParamBody.FilterParamBody paramBody = ParamBody.FilterParamBody.getInstance();
                    paramBody.seriesId = carSeriesID;
                    paramBody.brandId = carBrandID;
                    paramBody.motorcycleTypeId = carModelID;
                    // The tab keeps the text 品牌 either way; only its color changes. Example: empty
                    // brand, series and model IDs give isDefault true and the default color, while
                    // a non-empty brand ID alone gives the highlight color.
                    setFilterText(mTvBrand, "品牌", "品牌", TextUtils.isEmpty(carBrandID) && TextUtils.isEmpty(carSeriesID) && TextUtils.isEmpty(carModelID));
                    // Broadcasting the updated shared instance lets FilterParamBody subscribers
                    // react to the new car filter.
                    EventBus.getDefault().post(paramBody);

                    break;
                case 1768:
                    if (fragments != null) {
                        // The size check guards the cast below, which expects the filter page at
                        // index 2.
                        if (fragments.size() == 3) {
                            EvaluateFilterFragment fragment = (EvaluateFilterFragment) fragments.get(2);
                            String staffName = data.getStringExtra("appraiser_name_key");
                            String staffId = data.getStringExtra("appraiser_id_key");
                            // The appraiser name and ID from the result are handed to the filter
                            // page.
                            fragment.setStaff(staffName, staffId);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Runs on the main thread for each FilterParamBody event it receives, whatever changed. It
     * moves the pager to page 0, which resets currentPage through onPageSelected when another page
     * was showing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody) {
        //更新搜索条件
        if (paramBody != null) {
            mVp.setCurrentItem(0);///状态、筛选条件改变后跳转该item
        }
    }

    /**
     * A null view is skipped, for example after the fields have been unbound.
     */
    private void setArrowIcon(ImageView ivArrow, boolean isActivited) {
        if (ivArrow != null) {
            ivArrow.setImageResource(isActivited ? R.mipmap.icon_arrow_blue : R.mipmap.icon_arrow);
        }
    }

    /**
     * isDefault picks both the text and the color: true shows defFilterStr in the first color,
     * false shows filterStr in the second. The brand and filter callers pass the same string
     * twice, so for them only the color marks an active filter.
     */
    private void setFilterText(TextView tvFilter, String defFilterStr, String filterStr, boolean isDefault) {
        if (tvFilter != null) {
            tvFilter.setText(!isDefault ? filterStr : defFilterStr);
            tvFilter.setTextColor(isDefault ? getResources().getColor(R.color.color_495362) : getResources().getColor(R.color.color_368cda));
        }
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_status, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_mag_tv_brand:
                //跳转选择车型
                CarSelectActivity.start(this, true, 1360);
                break;
            case R.id.evaluate_mag_tv_status:
                // Toggle: a status tap opens page 1, or returns to page 0 when page 1 is already
                // shown; from page 2 it goes straight to page 1.
                mVp.setCurrentItem(currentPage != 1 ? 1 : 0);
                break;
            case R.id.evaluate_mag_tv_filter:
                // The filter tab works the same way: it opens page 2, or returns to page 0 when
                // page 2 is already shown.
                mVp.setCurrentItem(currentPage != 2 ? 2 : 0);
                break;
        }
    }

    /**
     * Status events restyle the status tab with the chosen name and treat 不限 as no filter. Other
     * events restyle the filter tab, where a count of 0 means no filter is set. Example: a
     * stateName of 不限 shows 状态 in the default color.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle eventFilterTitle) {
        //更新筛选标题
        if (eventFilterTitle != null) {
            if (eventFilterTitle.isState) {//说明是状态更新
                setFilterText(mTvStatus, "状态", eventFilterTitle.stateName, "不限".equals(eventFilterTitle.stateName));
            } else {
                setFilterText(mTvFilter, "筛选", "筛选", eventFilterTitle.count == 0);
            }
        }
    }

    /**
     * getInstance returns a shared instance, so without the clean below its filters would carry
     * into the next opening of this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空筛选条件
        ParamBody.FilterParamBody.getInstance().clean();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, EvaluateListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void updateCounts(List<KeyValueModel> models) {
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                KeyValueModel model = models.get(i);
                if (model != null) {
                    // Names map to labels as 1 evaluating, 2 purchase book, 3 purchase fail and 4
                    // purchase; 3 and 4 are not in field order. Other names and null entries are
                    // skipped, and a label with no entry in the list keeps its old text.
                    switch (model.getName()) {
                        case "1":
                            mTvCiEvaluating.setText(model.getValue());
                            break;
                        case "2":
                            mTvCiPurchaseBook.setText(model.getValue());
                            break;
                        case "3":
                            mTvCiPurchaseFail.setText(model.getValue());
                            break;
                        case "4":
                            mTvCiPurchase.setText(model.getValue());
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onStaffInfoLoaded(RespStaffBaseInfo baseInfo) {

    }
}
