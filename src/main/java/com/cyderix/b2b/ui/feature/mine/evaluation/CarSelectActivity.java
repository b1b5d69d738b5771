/*
 * Runs a three-level car picker: the inherited refresh list shows brands, a tapped brand with a
 * non-empty id reveals and refreshes the series list, a tapped series with a non-empty id reveals
 * and refreshes the type list, and a tapped type ends the pick. AreaFilterPresenter stores each
 * level's id and name as it is tapped and does the loading, answering through showBrands,
 * showSeries and showModels. An item whose id is empty returns at that level, and returnResult
 * copies the stored values into six result extras. The letter side bar scrolls the brand list to
 * the tapped letter's section.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.AreaCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.AreaFilterPresenter;
import com.cyderix.b2b.ui.feature.index.adapter.AreaAdapter;
import com.cyderix.b2b.ui.widget.SideBarPai;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class CarSelectActivity extends BaseRefreshActivity implements AreaCallback {

    @Bind(R.id.car_select_rv_series)
    XRecyclerView mRvSeries;//车系

    @Bind(R.id.car_select_rv_type)
    XRecyclerView mRvType;//车型

    @Bind(R.id.car_select_sb)
    SideBarPai mBar;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_car_select;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);//返回
        setCenterItem(TitleBarView.CENTER_TEXT, "车型选择", -1);//车型选择

        mBar.setOnTouchingLetterChangedListener(new SideBarPai.TouchingLetterListener() {
            @Override
            public void onLetterChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // getPositionForSection maps the letter's first character to a brand row, and
                    // a negative position means no brand starts with it, so nothing scrolls.
                    // Offset 0 puts that row at the top of mRecyclerView, the inherited list that
                    // shows brands.
                    int position = brandAdapter.getPositionForSection(s.charAt(0));
                    if (position >= 0) {
                        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (manager != null) {
                            manager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
            }
        });

        initSeriesList();
        initTypeList();
    }


    private AreaFilterPresenter selectPresenter;

    @Override
    public void loadData() {
        super.loadData();
        // When key_list_has_limit is absent it defaults to false, the same value
        // startForResult(Activity, int) passes.
        selectPresenter = new AreaFilterPresenter(this, getIntent().getBooleanExtra("key_list_has_limit", false));
    }

    AreaAdapter brandAdapter;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        brandAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) brandAdapter.getItem(position);
                if (areaModel != null) {
                    // The brand's name is stored with setSeriesId, and returnResult reads it back
                    // through getSeriesId as key_car_brand_name.
                    selectPresenter.setBrandId(areaModel.getId());
                    selectPresenter.setSeriesId(areaModel.getName());
                    // An empty id returns at once with only this tap's brand values set; the
                    // series and type values are whatever the presenter already holds.
                    if (TextUtils.isEmpty(areaModel.getId())) {
                        returnResult();
                    } else {
                        // refresh fires the series list's onRefresh, which calls loadSeries. The
                        // type list is hidden so one left from an earlier series stays out of view
                        // until a new series is tapped.
                        mRvSeries.setVisibility(View.VISIBLE);
                        mRvSeries.refresh();
                        mRvType.setVisibility(View.GONE);
                    }
                }
            }
        });
        return brandAdapter;
    }

    @Override
    public void requestPage(int reqPageIndex, int prevPageIndex) {
        selectPresenter.loadBrands(this, prevPageIndex);
    }

    AreaAdapter seriesAdapter;

    private void initSeriesList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvSeries.setLayoutManager(manager);
        mRvSeries.setRefreshProgressStyle(22);
        mRvSeries.setLoadingMoreProgressStyle(7);
        mRvSeries.setArrowImageView(R.mipmap.ic_down_arrow);
        // Series data is loaded by onAccept from this list's loading listener. It arrives through
        // showSeries, which replaces seriesAdapter's items.
        mRvSeries.setPullRefreshEnabled(true);
        mRvSeries.setLoadingMoreEnabled(false);
        seriesAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) seriesAdapter.getItem(position);
                if (areaModel != null) {
                    // The series id goes in through setModelId and its name through setGradeId,
                    // which returnResult reads back as key_car_serials_id and
                    // key_car_serials_name.
                    selectPresenter.setModelId(areaModel.getId());
                    selectPresenter.setGradeId(areaModel.getName());

                    if (TextUtils.isEmpty(areaModel.getId())) {
                        returnResult();
                    } else {
                        mRvType.setVisibility(View.VISIBLE);

                        mRvType.refresh();
                    }
                }
            }
        });
        mRvSeries.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is stopped before the request starts, and showSeries stops it
                // again once items arrive.
                mRvSeries.refreshComplete();
                selectPresenter.loadSeries(CarSelectActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRvSeries.setAdapter(seriesAdapter);
    }

    AreaAdapter typeAdapter;

    private void initTypeList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvType.setLayoutManager(manager);
        mRvType.setRefreshProgressStyle(22);
        mRvType.setLoadingMoreProgressStyle(7);
        mRvType.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvType.setPullRefreshEnabled(true);
        mRvType.setLoadingMoreEnabled(false);
        typeAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) typeAdapter.getItem(position);
                if (areaModel != null) {
                    // A type tap always returns: its name is stored with setTypeId and its id with
                    // setColorId, which are read back as key_car_model_name and key_car_model_id.
                    selectPresenter.setTypeId(areaModel.getName());
                    selectPresenter.setColorId(areaModel.getId());
                    returnResult();
                }
            }
        });
        mRvType.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRvType.refreshComplete();
                selectPresenter.loadModels(CarSelectActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRvType.setAdapter(typeAdapter);
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("key_car_brand_name", selectPresenter.getSeriesId());
        intent.putExtra("key_car_brand_id", selectPresenter.getBrandId());
        intent.putExtra("key_car_serials_name", selectPresenter.getGradeId());
        intent.putExtra("key_car_serials_id", selectPresenter.getModelId());
        intent.putExtra("key_car_model_name", selectPresenter.getTypeId());
        intent.putExtra("key_car_model_id", selectPresenter.getColorId());
        // RESULT_OK with these extras is what EvaluationActivity's onActivityResult reads under
        // request code 1360.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showBrands(List<AreaModel> models, int level) {
        Message message = new Message();
        message.arg1 = level;
        // Brands are not set on brandAdapter directly. They are posted to the inherited handler
        // with what 1, carrying the presenter's level in arg1 and a fixed 222 in arg2.
        message.arg2 = 222;
        message.obj = models;
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void showSeries(List<AreaModel> list) {
        seriesAdapter.setItems(list, true);
        mRvSeries.refreshComplete();
    }

    @Override
    public void showModels(List<AreaModel> list) {
        // Replaces the type items from loadModels and stops the type list's pull indicator, the
        // same way showSeries does for series.
        typeAdapter.setItems(list, true);
        mRvType.refreshComplete();
    }


    public static void startForResult(Activity activity, int requestCode) {
        startForResult(activity, false, requestCode);
    }

    public static void startForResult(Activity activity, boolean hasLimit, int requestCode) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing CarSelectActivity in the
        // task instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_list_has_limit", hasLimit);
        intent.setClass(activity, CarSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, boolean hasLimit, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_list_has_limit", hasLimit);
        intent.setClass(fragment.getActivity(), CarSelectActivity.class);
        // Launching through the fragment sends the result to the fragment's onActivityResult.
        // fragment.getActivity() must be non-null, so the fragment has to be attached.
        fragment.startActivityForResult(intent, requestCode);
    }

}
