/*
 * Drives a three-level car picker. The inherited refreshing list shows brands. Picking a brand
 * reveals the series list, picking a series reveals the model list, and picking a model closes the
 * screen. Each pick stores its id and name on CarSelectPresenter, which also loads every list, and
 * showSeriesList and showTypeList fill the two sub-lists. A brand or series whose id is empty ends
 * the selection early. finishWithResult hands all six stored values back to the caller as
 * RESULT_OK extras.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.AreaAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.CarSelectPresenter;
import com.cyderix.b2b.view.AreaListView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.model.AreaModel;
import com.cyderix.b2b.widget.SideBarPai;

import java.util.List;

public class CarSelectActivity extends BaseRefreshActivity implements AreaListView {

    AreaAdapter mBrandAdapter;//车品牌adapter
    AreaAdapter mSeriesAdapter;//车系列adapter
    AreaAdapter mTypeAdapter;//车类型adapter

    @Bind(R.id.car_select_sb)
    SideBarPai mBar;//字母栏
    @Bind(R.id.car_select_rv_series)
    XRecyclerView mRvSeries;//系列列表
    @Bind(R.id.car_select_rv_type)
    XRecyclerView mRvType;//类型

    /**
     * Created in initData. It holds the chosen brand, series and model ids and names, and every
     * list listener reads and writes it.
     */
    private CarSelectPresenter mPresenter;

    /**
     * Same as the three-argument start with hasLimit false.
     */
    public static void start(Activity activity, int requestCode) {
        start(activity, false, requestCode);
    }

    /**
     * hasLimit travels as the key_list_has_limit extra and is read back in initData for the
     * presenter. The picked car comes back to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, boolean hasLimit, int requestCode) {
        Intent intent = new Intent();
        // CLEAR_TOP means that if a CarSelectActivity is already in the task, the activities above
        // it are cleared rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_list_has_limit", hasLimit);
        intent.setClass(activity, CarSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_select;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleLeft(1012, null, R.mipmap.ic_return);
        setTitleCenter(1031, "车型选择", -1);
        mBar.setOnTouchingLetterChangedListener(new SideBarPai.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (TextUtils.isEmpty(s)) return;
                // Maps a touched letter to the first brand row for that letter. An empty string
                // and a negative position are both ignored.
                int position = mBrandAdapter.getPositionForSection(s.charAt(0));
                if (position >= 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                            .getLayoutManager();
                    // If the inherited mRecyclerView has no layout manager yet, the touch does
                    // nothing.
                    if (layoutManager != null) {
                        layoutManager.b(position, 0);
                    }
                }
            }
        });
        // Both sub-lists are set up here, so their adapters and listeners exist before any brand
        // pick makes them visible.
        initSeriesList();
        initTypeList();
    }

    @Override
    public void initData() {
        super.initData();
        // The flag defaults to false when the extra is missing, which is the case when
        // EvaluationActivity launches this screen with a plain intent.
        mPresenter = new CarSelectPresenter(this,getIntent().getBooleanExtra("key_list_has_limit",false));
    }

    @Override
    public BaseListAdapter createAdapter() {
        mBrandAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel model = (AreaModel) mBrandAdapter.getItem(position);
                if (model != null) {
                    // Id and name are stored before the branch, so finishWithResult can report the
                    // brand even when the selection ends here.
                    mPresenter.setBrandId(model.getId());
                    mPresenter.setBrandName(model.getName());
                    // An empty brand id closes the screen at once. The series and model extras
                    // then carry whatever the presenter holds for them.
                    if (TextUtils.isEmpty(model.getId())) {
                        finishWithResult();
                    } else {
                        // Showing the series list while hiding the model list keeps a model list
                        // from an earlier brand off the screen.
                        mRvSeries.setVisibility(View.VISIBLE);
                        mRvSeries.G();
                        mRvType.setVisibility(View.GONE);
                    }
                }
            }
        });
        return mBrandAdapter;
    }


    @Override
    public void loadBrandList(int flag, int page) {
        // flag is not used; only page reaches the presenter.
        mPresenter.loadBrands(this, page);
    }


    /**
     * Sets the series list up as a vertical list with pull-to-refresh on and load-more off.
     */
    private void initSeriesList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.b(LinearLayoutManager.VERTICAL);
        mRvSeries.setLayoutManager(manager);
        mRvSeries.setRefreshProgressStyle(22);
        mRvSeries.setLoadingMoreProgressStyle(7);
        mRvSeries.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvSeries.setPullRefreshEnabled(true);
        mRvSeries.setLoadingMoreEnabled(false);


        mSeriesAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel model = (AreaModel) mSeriesAdapter.getItem(position);
                if (model != null) {
                    mPresenter.setSeriesId( model.getId());
                    mPresenter.setSeriesName(model.getName());
                    // As with brands, an empty series id closes the screen with only the brand and
                    // series set. Any other id reveals the model list.
                    if (TextUtils.isEmpty(model.getId())) {
                        finishWithResult();
                    } else {
                        mRvType.setVisibility(View.VISIBLE);
                        mRvType.G();
                    }
                }
            }
        });
        // a() calls I() on the list and then asks the presenter for series. b() does nothing.
        mRvSeries.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void a() {
                mRvSeries.I();
                mPresenter.loadSeries(CarSelectActivity.this);
            }

            @Override
            public void b() {

            }
        });
        mRvSeries.setAdapter(mSeriesAdapter);
    }

    /**
     * Same configuration as the series list, applied to the model list.
     */
    private void initTypeList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.b(LinearLayoutManager.VERTICAL);
        mRvType.setLayoutManager(manager);
        mRvType.setRefreshProgressStyle(22);
        mRvType.setLoadingMoreProgressStyle(7);
        mRvType.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvType.setPullRefreshEnabled(true);
        mRvType.setLoadingMoreEnabled(false);


        mTypeAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel model = (AreaModel) mTypeAdapter.getItem(position);
                if (model != null) {
                    // A model pick always closes the screen, whatever its id, because models are
                    // the last level.
                    mPresenter.setModelName(model.getName());
                    mPresenter.setModelId(model.getId());
                    finishWithResult();
                }
            }
        });
        mRvType.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void a() {
                mRvType.I();
                mPresenter.loadModels(CarSelectActivity.this);
            }

            @Override
            public void b() {

            }
        });
        mRvType.setAdapter(mTypeAdapter);
    }

    /**
     * Writes the six presenter values under fixed keys, which EvaluationActivity reads for request
     * code 1360. Levels the user never reached carry whatever the presenter holds.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("key_car_brand_name", mPresenter.getBrandName());
        intent.putExtra("key_car_brand_id", mPresenter.getBrandId());
        intent.putExtra("key_car_serials_name", mPresenter.getSeriesName());
        intent.putExtra("key_car_serials_id", mPresenter.getSeriesId());
        intent.putExtra("key_car_model_name", mPresenter.getModelName());
        intent.putExtra("key_car_model_id", mPresenter.getModelId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void postAreaList(List<AreaModel> list, int areaCode) {
        // Packs the list into a Message for the inherited mHandler: what is 1, arg1 is areaCode,
        // arg2 is the constant 222 and obj is the list.
        Message msg = new Message();
        msg.arg1 = areaCode;
        msg.arg2 = 222;
        msg.obj = list;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void showSeriesList(List<AreaModel> models) {
        // Replaces the series adapter's data, then calls I() on the list, the same call a() makes
        // before reloading.
        mSeriesAdapter.setData(models, true);
        mRvSeries.I();
    }

    @Override
    public void showTypeList(List<AreaModel> models) {
        // Same pattern as showSeriesList, applied to the model list.
        mTypeAdapter.setData(models, true);
        mRvType.I();
    }
}
