/*
 * Three-level area picker for startActivityForResult callers. The inherited refreshable list shows
 * the first level. Tapping an entry shows and refreshes the second list; a tap there either
 * returns at once (request code 1302) or shows and refreshes the third list, where a tap always
 * returns. Each tap stores the chosen id and name on the AreaPresenter, which holds the selection
 * and loads each level, and finishWithResult reads them back into result extras. The list
 * callbacks use the presenter, so loadData must have created it before any tap or refresh.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.ui.feature.index.adapter.AreaAdapter;
import com.cyderix.b2b.ui.feature.upload.AreaPresenter;
import com.cyderix.b2b.ui.feature.view2.ItemListView;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

public class SelectAreaActivity extends BaseRefreshActivity implements ItemListView {

    @Bind(R.id.select_area_rv_city)
    XRecyclerView mRvCity;
    @Bind(R.id.select_area_rv_area)
    XRecyclerView mRvArea;

    private AreaPresenter areaPresenter;
    private AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    /**
     * The caller's request code is read from the intent and defaults to 1301 when absent; 1302
     * limits the pick to two levels.
     */
    private int requestCode;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_select_area_pai;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "选择地区", -1);
        initCityList();
        initAreaList();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The first-level adapter is the one handed to the inherited list, and its listener
        // resolves the tapped item by position.
        provinceAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) provinceAdapter.getItem(position);
                // The selection is stored only when both the item and the presenter exist, but the
                // second list is shown and refreshed in every case.
                if (null != areaModel && null != areaPresenter) {
                    areaPresenter.setProvinceId(areaModel.getId());
                    areaPresenter.setCityLabel(areaModel.getName());
                }
                mRvCity.setVisibility(View.VISIBLE);
                // refresh() fires the listener set in initCityList, which loads entries for the
                // province id just stored.
                mRvCity.refresh();
                // Hides the third list so entries from an earlier second-level pick are not left
                // showing.
                mRvArea.setVisibility(View.GONE);
            }
        });
        return provinceAdapter;
    }

    @Override
    public void loadData() {
        super.loadData();
        requestCode = getIntent().getIntExtra("req_code_key", 1301);
        boolean isNew = getIntent().getBooleanExtra("sel_area_is_new", false);
        // isNew defaults to false and is passed through to the presenter unchanged.
        areaPresenter = new AreaPresenter(this, isNew);
    }

    @Override
    public void requestPage(int page, int loadType) {
        // The page number is not used; only the load type reaches the presenter.
        areaPresenter.loadAreas(this, loadType);
    }

    private void initCityList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(manager);
        mRvCity.setRefreshProgressStyle(22);
        mRvCity.setLoadingMoreProgressStyle(7);
        mRvCity.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvCity.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; load-more is off and its callback is empty.
        mRvCity.setLoadingMoreEnabled(false);
        cityAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) cityAdapter.getItem(position);
                if (null != areaModel && null != areaPresenter) {
                    // This level's id goes in through setDistrictLabel and its name through
                    // setTownLabel, and finishWithResult returns them as sel_city_id and
                    // sel_city_name.
                    areaPresenter.setDistrictLabel(areaModel.getId());
                    areaPresenter.setTownLabel(areaModel.getName());
                }
                // 只需选到城市时直接返回结果
                if (requestCode == 1302) {
                    finishWithResult();
                } else {
                    mRvArea.setVisibility(View.VISIBLE);
                    mRvArea.refresh();
                }
            }
        });
        mRvCity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Loads second-level entries for whatever province id the presenter currently
                // holds.
                areaPresenter.loadSubAreas(areaPresenter.getProvinceId(), SelectAreaActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRvCity.setAdapter(cityAdapter);
    }

    private void initAreaList() {
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvArea.setLayoutManager(llManager);
        mRvArea.setRefreshProgressStyle(22);
        mRvArea.setLoadingMoreProgressStyle(7);
        mRvArea.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvArea.setPullRefreshEnabled(true);
        mRvArea.setLoadingMoreEnabled(false);
        areaAdapter = new AreaAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                AreaModel areaModel = (AreaModel) areaAdapter.getItem(position);
                if (null != areaModel && null != areaPresenter) {
                    // The third-level id and name are stored via setStreetLabel and
                    // setCommunityLabel, and are returned as sel_area_id and sel_area_name.
                    areaPresenter.setStreetLabel(areaModel.getId());
                    areaPresenter.setCommunityLabel(areaModel.getName());
                }
                finishWithResult();
            }
        });
        mRvArea.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The parent key here is getDistrictLabel, which holds the id stored by a
                // second-level tap.
                areaPresenter.loadTowns(areaPresenter.getDistrictLabel(), SelectAreaActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRvArea.setAdapter(areaAdapter);
    }

    @Override
    public void showProvinces(List list, int loadType) {
        // A null list is dropped. Otherwise the list and load type go to the inherited handler as
        // message 1 with arg1 = 1.
        if (null != list) {
            Message message = new Message();
            message.arg1 = 1;
            message.arg2 = loadType;
            message.obj = list;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void showCities(List list) {
        // The refresh indicator is stopped before the null check, so it ends even when no list
        // arrives.
        mRvCity.refreshComplete();
        if (null != list) {
            cityAdapter.setItems(list, true);
        }
    }

    @Override
    public void showDistricts(List list) {
        // Fills the area list, replacing its items rather than adding to them.
        mRvArea.refreshComplete();
        if (null != list) {
            areaAdapter.setItems(list, true);
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // With no presenter the result is still RESULT_OK but carries no extras.
        if (null != areaPresenter) {
            data.putExtra("sel_prov_id", areaPresenter.getProvinceId());
            data.putExtra("sel_prov_name", areaPresenter.getCityLabel());
            data.putExtra("sel_city_id", areaPresenter.getDistrictLabel());
            data.putExtra("sel_city_name", areaPresenter.getTownLabel());
            data.putExtra("sel_area_id", areaPresenter.getStreetLabel());
            data.putExtra("sel_area_name", areaPresenter.getCommunityLabel());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    public static void start(Activity activity, int requestCode) {
        // Defaults isNew to false.
        start(activity, false, requestCode);
    }

    public static void start(Activity activity, boolean isNew, int requestCode) {
        Intent starter = new Intent();
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.setClass(activity, SelectAreaActivity.class);
        starter.putExtra("req_code_key", requestCode);
        starter.putExtra("sel_area_is_new", isNew);
        // The request code is used twice: as the req_code_key extra that sets the pick depth, and
        // as the code returned with the result.
        activity.startActivityForResult(starter, requestCode);
    }
}
