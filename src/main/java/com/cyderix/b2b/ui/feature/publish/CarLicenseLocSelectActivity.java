/*
 * Lets the user pick a province and then a city from a list fetched from the server, and returns
 * the choice in car_detail. loadData reads the car detail and caller mode, sets the title, shows a
 * loading dialog and requests the list. On success, cityCallback fills the province list. A
 * province tap either returns that province at once or opens a right-hand panel of its cities. A
 * city tap writes the city and province ids into carDetail and finishes with RESULT_OK.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityCity;
import com.cyderix.b2b.net.entity.EntityLoc;
import com.cyderix.b2b.net.entity.EntityProvince;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetAllCityList;
import com.cyderix.b2b.ui.feature.publish.adapter.LocAdapter;
import com.cyderix.b2b.ui.widget.MFloatLayout;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CarLicenseLocSelectActivity extends CustomBaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.license_loc_lv_province)
    ListView mLvProvince;

    @Bind(R.id.license_layout_content)
    FrameLayout mLayoutContent;

    private EntityCarDetail carDetail;

    /**
     * The city panel is created once; later province taps reuse it and only swap its adapter.
     */
    private boolean cityPanelShown = false;

    private MFloatLayout floatLayout;

    private ListView cityListView;

    /**
     * Set on every province tap and read in returnLicenseCity for the province id. City taps are
     * only possible after the panel opens, so it is always set by then.
     */
    private EntityProvince selectedProvince;

    public static final String COME_FROM_KEY = "come_from_key";

    /**
     * The COME_FROM_KEY value that selects the first title; any other value, or a missing extra
     * (-1), gives the second title.
     */
    public static final int FROM_COLLECT_LOC = 3001;

    private int comeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_license_loc_select);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public void initView(View v) {
        super.initView(v);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        mLvProvince.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        if (getIntent() != null) {
            carDetail = getIntent().getParcelableExtra("car_detail");
            comeFrom = getIntent().getIntExtra(COME_FROM_KEY, -1);
        }
        setCenterItem(TitleBarView.CENTER_TEXT, comeFrom == FROM_COLLECT_LOC ? "收车地点" : "车牌所在地", 0);
        showLoadingDialog();
        ReqManager.getInstance().reqGetCity(cityCallback);
    }

    /**
     * Raw callback whose results are cast to RespGetAllCityList before handling.
     */
    private final HttpCallbacks.ResponseCallback<RespGetAllCityList> cityCallback = new HttpCallbacks.ResponseCallback() {

        @Override
        public void onFailure(Object fail) {
            handleFail((RespGetAllCityList) fail);
        }

        @Override
        public void onSuccess(Object suc) {
            handleSuccess((RespGetAllCityList) suc);
        }

        public void handleSuccess(RespGetAllCityList suc) {
            dismissLoadingDialog();
            // A null response, a null result or an empty list leaves the province list without an
            // adapter, but the loading dialog is still dismissed.
            if (suc != null) {
                if (suc.getResult() != null) {
                    List<EntityProvince> prov = suc.getResult();
                    List<EntityLoc> locs = new ArrayList<>();
                    if (prov != null && prov.size() > 0) {
                        // Provinces are copied into a List<EntityLoc> because LocAdapter takes
                        // EntityLoc items and Java list types are not covariant.
                        for (EntityProvince p : prov) {
                            locs.add(p);
                        }
                        LocAdapter locAdapter = new LocAdapter(CarLicenseLocSelectActivity.this,
                                R.layout.item_phlv_cus, locs);
                        mLvProvince.setAdapter(locAdapter);

                    }
                }
            }
        }

        // Failures go to the base activity's onReject.
        public void handleFail(RespGetAllCityList fail) {
            CarLicenseLocSelectActivity.this.onReject(fail);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because the province list's adapter is built only from EntityProvince
        // items in handleSuccess.
        EntityProvince region = (EntityProvince) parent.getAdapter().getItem(position);
        if (region != null) {
            selectedProvince = region;
            // A province whose pid equals "----" is returned directly as city_info with
            // is_city_or_province false. It uses result code 400, not RESULT_OK, and carDetail is
            // not touched.
            if (selectedProvince.getPid().equals("----")) {
                Intent intent = new Intent();
                intent.putExtra("city_info", region);
                intent.putExtra("is_city_or_province", false);
                setResult(400, intent);
                finish();
            }
            else {
                showCityPanel();
                showCities(region);
            }
        }

    }

    /**
     * 点击省级地区，显示城级地区列表
     */
    public void showCityPanel() {
        if (!cityPanelShown) {
            cityPanelShown = true;
            // Inflated without a parent; its size and position come from the params passed to
            // addView.
            floatLayout = (MFloatLayout) LayoutInflater.from(this).inflate(R.layout.layout_cus_listview, null, false);
            cityListView = ButterKnife.findById(floatLayout, R.id.cus_lv);
            // The panel is 70% of the screen width and full height, aligned right. On a 1080 px
            // wide screen it is 756 px wide.
            int w = (int) (0.7 * DensityUtil.getScreenWidth(this));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
            mLayoutContent.addView(floatLayout, params);
            cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items come from the LocAdapter built in showCities, so each one is an
                    // EntityCity.
                    EntityCity city = (EntityCity) cityListView.getItemAtPosition(position);
                    if (city != null) {
                        returnLicenseCity(city);
                    }
                }
            });
        }

    }

    /**
     * 显示城级地区
     * 
     * @param pr
     */
    public void showCities(EntityProvince pr) {
        // cityListView exists only after showCityPanel, which onItemClick always calls first.
        if (pr != null && cityListView != null) {
            List<EntityCity> cities = pr.getCitys();
            List<EntityLoc> locs = new ArrayList<>();
            for (EntityCity p : cities) {
                locs.add(p);
            }
            LocAdapter locAdapter = new LocAdapter(CarLicenseLocSelectActivity.this, R.layout.item_phlv_cus, locs);
            cityListView.setAdapter(locAdapter);
        }
    }

    /**
     * 返回所选城市
     * 
     * @param city
     */
    public void returnLicenseCity(EntityCity city) {
        // Unlike the province path, this path sets RESULT_OK and returns the full carDetail with
        // the city id, city name and selected province id.
        Intent intent = new Intent();
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }
        carDetail.setLicenseCityId(city.getCity_Id());
        carDetail.setLicenseCityName(city.getCity_Name());
        carDetail.setLicenseProviceId(selectedProvince.getPid());
        intent.putExtra("car_detail", carDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same launch pattern as CarBodyColorActivity.start: CLEAR_TOP, with the optional bundle
     * copied into the extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarLicenseLocSelectActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
