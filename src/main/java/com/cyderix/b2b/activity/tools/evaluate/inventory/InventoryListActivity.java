/*
 * Shows the inventory list for one inventory type, with brand, status and filter tabs over a
 * three-page pager: the list, a state panel and a filter panel. The type comes from the launching
 * intent in initView and is handed to the first two pages in initData, so initData relies on
 * initView having run first. Tapping status or filter toggles between that panel and the list, and
 * page changes flip the tab arrows. A brand pick is written into the shared FilterParamBody
 * singleton and posted on EventBus. Filter and refresh events return the pager to the list, and
 * onDestroy cleans the singleton.
 */
package com.cyderix.b2b.activity.tools.evaluate.inventory;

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
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapter;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.widget.YCViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * 库存列表界面
 */
public class InventoryListActivity extends CustomBaseActivity {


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
    @Bind(R.id.evaluate_mag_tv_brand)
    TextView mTvBrand;

    /**
     * Adapter that serves the fragments list to mVp; created in initData.
     */
    private MFragmentPagerAdapter pagerAdapter;
    /**
     * Pages by index: 0 is the list, 1 the state panel, 2 the filter panel. onActivityResult casts
     * index 2 to InventoryFilterFragment, so this order must not change.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Inventory type taken from the intent extra. It is null if the activity was started without
     * that extra.
     */
    private String sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluate_mag);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleBarLeft(1012, null, R.mipmap.ic_return);
        setTitleBarCenter(1031, "库存管理", -1);
        setTitleBarRight(1022, null, R.mipmap.ic_add);
        sourceType = getIntent().getStringExtra(AppConstants.KEY_INVENTORY_TYPE);
    }

    @Override
    public void onAddClick() {
        super.onAddClick();
        CreateEvaluateActivity.start(this, null, 3022);
    }

    @Override
    public void initData() {
        super.initData();

        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // One Bundle instance is given to both the list and the state fragment, so both receive
        // the same sourceType.
        bundle.putString(AppConstants.KEY_INVENTORY_TYPE, sourceType);
        InventoryFragment inventoryFragment = new InventoryFragment();
        inventoryFragment.setArguments(bundle);
        fragments.add(inventoryFragment);

        InventoryStateFragment inventoryStateFragment = new InventoryStateFragment();
        inventoryStateFragment.setArguments(bundle);
        fragments.add(inventoryStateFragment);

        // The filter page gets no arguments and does not receive sourceType.
        InventoryFilterFragment inventoryFilterFragment = new InventoryFilterFragment();
        fragments.add(inventoryFilterFragment);

        pagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(fragments);
        mVp.setScrollable(false);
        // An offscreen limit equal to the page count keeps every page alive, so each panel keeps
        // its state while the user switches away from it.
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
                // currentPosition is the only record of the shown page; onViewClicked reads it to
                // decide whether a tab tap opens its panel or goes back to the list.
                currentPosition = position;
                // The arrow points up only on the tab whose panel is open. For example, position 1
                // sets the status arrow up and the filter arrow down, and position 0 sets both
                // down.
                switch (position) {
                    case 0:
                        updateFilterIcon(mIvStatus, false);
                        updateFilterIcon(mIvFilter, false);
                        break;
                    case 1:
                        updateFilterIcon(mIvStatus, true);
                        updateFilterIcon(mIvFilter, false);
                        break;
                    case 2:
                        updateFilterIcon(mIvStatus, false);
                        updateFilterIcon(mIvFilter, true);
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
        // Cancelled results are ignored, so backing out of a picker leaves the current filter
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1360 is the request code used when the brand label starts CarSelectActivity in
                // onViewClicked.
                case 1360:
                    String brandId = data.getStringExtra("key_car_brand_id");
                    String seriesId = data.getStringExtra("key_car_serials_id");
                    String modelId = data.getStringExtra("key_car_model_id");
                    // The singleton is shared state: these assignments change the filter seen by
                    // every reader of getInstance, not a local copy.
                    ParamBody.FilterParamBody filterParamBody = ParamBody.FilterParamBody.getInstance();
                    filterParamBody.seriesId = seriesId;
                    filterParamBody.brandId = brandId;
                    filterParamBody.motorcycleTypeId = modelId;
                    // Both titles are the same, so only the color changes. It shows the default
                    // color when brand, series and model ids are all empty, and the primary color
                    // if any one is set.
                    updateTabText(mTvBrand, "品牌", "品牌", TextUtils.isEmpty(brandId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(modelId));
                    //更新列表
                    EventBus.getDefault().post(filterParamBody);
                    break;
                // The size check guards the cast and setAppraiser call on index 2 before the
                // fragments exist.
                case 1768:
                    if (fragments != null && fragments.size() == 3) {
                        ((InventoryFilterFragment) fragments.get(2)).setAppraiser(data.getStringExtra("appraiser_name_key"), data.getStringExtra("appraiser_id_key"));
                    }
                    break;
            }
        }
    }


    /**
     * 更新筛选图标
     *
     * @param imageView 待更新的
     * @param isUp      向上覆盖版true,向下原始图标false
     */
    private void updateFilterIcon(ImageView imageView, boolean isUp) {
        if (imageView != null) {
            imageView.setImageResource(isUp ? R.mipmap.ic_drop_up_gray : R.mipmap.ic_drop_down_gray);
        }
    }

    /**
     * 更新筛选项信息
     *
     * @param textView  待更新文本内容
     * @param oldTitle  原始文本
     * @param newTitle  新的文本
     * @param isDefault 是否是默认文本
     */
    private void updateTabText(TextView textView, String oldTitle, String newTitle, boolean isDefault) {
        if (textView != null) {
            // For example, with isDefault false the text becomes newTitle in colorPrimary; with
            // true it becomes oldTitle in main_body_color.
            textView.setText(isDefault ? oldTitle : newTitle);
            int color = isDefault ? R.color.main_body_color : R.color.colorPrimary;

            textView.setTextColor(getResources().getColor(color));
        }
    }

    @OnClick({R.id.evaluate_mag_tv_brand, R.id.evaluate_mag_tv_status, R.id.evaluate_mag_tv_filter})
    public void onViewClicked(View view) {
        // Status and filter act as toggles. With currentPosition 1, a status tap goes to page 0;
        // from page 0 or 2 it goes to page 1. The filter tab does the same with page 2.
        switch (view.getId()) {
            case R.id.evaluate_mag_tv_brand:
                // The result comes back to onActivityResult under request code 1360.
                CarSelectActivity.start(this, true, 1360);
                break;
            case R.id.evaluate_mag_tv_status:
                mVp.setCurrentItem(currentPosition != 1 ? 1 : 0);
                break;
            case R.id.evaluate_mag_tv_filter:
                mVp.setCurrentItem(currentPosition != 2 ? 2 : 0);
                break;
        }
    }

    /**
     * Puts sourceType in the intent for initView to read. FLAG_ACTIVITY_CLEAR_TOP reuses an
     * existing instance in the task and closes the activities above it.
     */
    public static void start(Context context, String sourceType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppConstants.KEY_INVENTORY_TYPE, sourceType);
        intent.setClass(context, InventoryListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any posted FilterParamBody, including the one from onActivityResult, sends the pager back to
     * the list page so the filtered list is shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateParam(ParamBody.FilterParamBody paramBody) {
        if (paramBody != null) {
            mVp.setCurrentItem(0);
        }
    }

    /**
     * isState picks the status label, otherwise the filter label. A count of 0 restores the
     * default color and any other count uses the primary color.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateFilterTitle(EventModel.EventFilterTitle title) {
        if (title != null) {
            if (title.isState) {
                updateTabText(mTvStatus, "状态", "状态", title.count == 0);
            } else {
                updateTabText(mTvFilter, "筛选", "筛选", title.count == 0);
            }
        }
    }

    /**
     * A refresh event also returns the pager to the list page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefresh(EventModel.EventRefreshEvaluateList refreshEvaluateList) {
        if (refreshEvaluateList != null) {
            mVp.setCurrentItem(0);
        }
    }

    /**
     * Starts at 0, matching setCurrentItem(0) in initData; it is changed only in onPageSelected.
     */
    private int currentPosition;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter singleton outlives this activity, so clean is called on it here when the
        // screen is destroyed.
        ParamBody.FilterParamBody.getInstance().clean();
    }
}
