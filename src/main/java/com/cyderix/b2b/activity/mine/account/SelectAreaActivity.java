/*
 * Lets the user pick a province, then a city, then optionally an area, and returns the choice to
 * the calling activity. AreaPresenter holds the selected ids and names across all three lists, and
 * each adapter's selection listener writes its level into it. Choosing a province shows the city
 * list and hides the area list. Choosing a city either returns at once when the request code is
 * 1302 or shows the area list. Choosing an area always returns. The result is an OK Intent that
 * holds six extras read back from the presenter.
 */
package com.cyderix.b2b.activity.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.AreaAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.impl.AreaPresenter;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.callback.AreaView;
import com.cyderix.b2b.model.AreaModel;

import java.util.List;

/**
 * 选择地区
 */
public class SelectAreaActivity extends BaseRefreshActivity implements AreaView {

    /**
     * Created in initData; the selection listeners check it for null, but the loading listeners
     * use it directly.
     */
    private AreaPresenter areaPresenter;
    /**
     * Read from the "req_code_key" extra; the value 1302 makes the city the last level chosen.
     */
    private int requestCode;

    @Bind(R.id.select_area_rv_city)
    XRecyclerView mRvCity;

    @Bind(R.id.select_area_rv_area)
    XRecyclerView mRvArea;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_area_pai;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        setLeftTitleView(1012, null, R.mipmap.ic_return);
        setCenterTitleView(1031, "选择地区", -1);
        setupCityList();
        setupAreaList();
    }

    @Override
    public BaseListAdapter createProvinceAdapter() {
        // The province adapter is kept in a field because the listener reads the selected item
        // back from it by position.
        provinceAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel item = (AreaModel) provinceAdapter.getItem(position);
                // A null item still shows the city list, but the stored province stays whatever
                // was chosen before.
                if (item != null && areaPresenter != null) {
                    areaPresenter.setProvinceId(item.getId());
                    areaPresenter.setProvinceName(item.getName());
                }
                //显示二级地区
                mRvCity.setVisibility(View.VISIBLE);
                mRvCity.G();
                //隐藏三级地区
                mRvArea.setVisibility(View.GONE);
            }
        });
        return provinceAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 1301 when the extra is missing, which leads to the full three-level path.
        requestCode = getIntent().getIntExtra("req_code_key", 1301);
        // The flag comes from the "sel_area_is_new" extra and is false when that extra is absent.
        areaPresenter = new AreaPresenter(this,getIntent().getBooleanExtra("sel_area_is_new",false));
    }

    @Override
    public void loadCities(int pageIndex, int provId) {
        // pageIndex is ignored; the call asks the presenter for the province list with the given
        // provId.
        areaPresenter.loadProvinceList(this, provId);
    }

    /**
     * provinceAdapter is assigned in createProvinceAdapter, and the other two in the setup methods
     * called from initView.
     */
    AreaAdapter provinceAdapter;
    AreaAdapter cityAdapter;
    AreaAdapter areaAdapter;

    private void setupCityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.b(1);
        mRvCity.setLayoutManager(layoutManager);
        mRvCity.setRefreshProgressStyle(22);
        mRvCity.setLoadingMoreProgressStyle(7);
        mRvCity.setArrowImageView(R.mipmap.ic_down_arrow);
        // Pull-to-refresh is enabled and load-more is disabled, so each list is fetched as one
        // page.
        mRvCity.setPullRefreshEnabled(true);
        mRvCity.setLoadingMoreEnabled(false);
        cityAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel item = (AreaModel) cityAdapter.getItem(position);
                if (item != null && areaPresenter != null) {
                    areaPresenter.setCityId(item.getId());
                    areaPresenter.setCityName(item.getName());
                }
                // 请求码为 1302 时选到城市即返回
                if (requestCode == 1302) {
                    returnResult();
                } else {
                    mRvArea.setVisibility(View.VISIBLE);
                    mRvArea.G();
                }
            }
        });
        mRvCity.setLoadingListener(new XRecyclerView.c_2() {
            @Override
            public void a() {
                // The city list is fetched for the province id currently stored in the presenter,
                // so it follows the latest province selection.
                areaPresenter.loadCityList(areaPresenter.getProvinceId(), SelectAreaActivity.this);
            }

            @Override
            public void b() {

            }
        });
        mRvCity.setAdapter(cityAdapter);
    }

    private void setupAreaList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.b(1);
        mRvArea.setLayoutManager(layoutManager);
        mRvArea.setRefreshProgressStyle(22);
        mRvArea.setLoadingMoreProgressStyle(7);
        mRvArea.setArrowImageView(R.mipmap.ic_down_arrow);
        mRvArea.setPullRefreshEnabled(true);
        mRvArea.setLoadingMoreEnabled(false);
        areaAdapter = new AreaAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                AreaModel item = (AreaModel) areaAdapter.getItem(position);
                if (item != null && areaPresenter != null) {
                    areaPresenter.setAreaId(item.getId());
                    areaPresenter.setAreaName(item.getName());
                }
                // An area selection always returns, even when the item is null, in which case the
                // previously stored area id and name go back.
                returnResult();
            }
        });
        mRvArea.setLoadingListener(new XRecyclerView.c_2() {
            @Override
            public void a() {
                // The area list is fetched for the city id currently stored in the presenter.
                areaPresenter.loadAreaList(areaPresenter.getCityId(), SelectAreaActivity.this);
            }

            @Override
            public void b() {

            }
        });
        mRvArea.setAdapter(areaAdapter);
    }

    @Override
    public void postAreaList(List list, int code) {
        // A null list is dropped silently; otherwise the list and the code travel in a Message
        // with what=1 and arg1=1 through the inherited handler.
        if (list != null) {
            Message message = new Message();
            message.arg1 = 1;
            message.arg2 = code;
            message.obj = list;
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onCityListLoaded(List list) {
        mRvCity.I();
        if (list != null) {
            // A null list leaves the existing city entries in place.
            cityAdapter.setData(list, true);
        }
    }

    @Override
    public void onAreaListLoaded(List list) {
        mRvArea.I();
        if (list != null) {
            areaAdapter.setData(list, true);
        }
    }

    /**
     * If the presenter is null, the result still comes back as RESULT_OK but carries no extras.
     * Levels that were never chosen return whatever the presenter's getters give.
     */
    private void returnResult() {
        Intent data = new Intent();
        if (areaPresenter != null) {
            data.putExtra("sel_prov_id", areaPresenter.getProvinceId());
            data.putExtra("sel_prov_name", areaPresenter.getProvinceName());
            data.putExtra("sel_city_id", areaPresenter.getCityId());
            data.putExtra("sel_city_name", areaPresenter.getCityName());
            data.putExtra("sel_area_id", areaPresenter.getAreaId());
            data.putExtra("sel_area_name", areaPresenter.getAreaName());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 打开地址选择页面
     *
     * @param activity 发起页面
     * @param reqCode  请求码
     */
    public static void start(Activity activity,int reqCode) {
        // Uses the default area data by passing false for isNewArea.
        startNewArea(activity,false,reqCode);
    }

    /**
     * 启动地址选择页面
     * @param activity  发起页面
     * @param isNewArea 是否使用新地址数据
     * @param reqCode   请求码
     */
    public static void startNewArea(Activity activity,boolean isNewArea, int reqCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, SelectAreaActivity.class);
        intent.putExtra("req_code_key",reqCode);
        intent.putExtra("sel_area_is_new",isNewArea);
        // reqCode is used both as the activity request code and as the "req_code_key" extra, so
        // the same value drives this screen's behaviour and the caller's onActivityResult.
        activity.startActivityForResult(intent, reqCode);
    }
}
