/*
 * Two-level location picker for a car's license location. initData requests all provinces with
 * their cities and lists the provinces once the response arrives. A tap on a province opens a
 * right-hand city panel, and a tap on a city writes the city and province into the EntityCarDetail
 * and finishes with RESULT_OK. selectedProvince is set on the province tap and read by
 * finishWithCity, so a city is always chosen after its province. A province whose pid is "----"
 * skips the city level and finishes at once with result code 400, carrying the province itself.
 */
package com.cyderix.b2b.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.LocationAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityCarDetail;
import com.cyderix.b2b.entity.EntityCity;
import com.cyderix.b2b.entity.EntityLoc;
import com.cyderix.b2b.entity.EntityProvince;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetAllCityList;
import com.cyderix.b2b.widget.MFloatLayout;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.List;

/***
 * 车牌号所在地选择Activity
 *
 */
public class CarLicenseLocSelectActivity extends CustomBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * When COME_FROM_KEY holds this value, the title changes; any other value, or -1 when the key
     * is absent, gives the license location title.
     */
    public static final int FROM_RECEIVE_LOC = 3001;//收车地点
    public static final String COME_FROM_KEY = "come_from_key";
    @Bind(R.id.license_loc_lv_province)
    ListView mLvProvince;
    @Bind(R.id.license_layout_content)
    FrameLayout mLayoutContent;
    private LocationAdapter provinceAdapter;
    private MFloatLayout cityPanel;
    private ListView cityListView;
    /**
     * Makes showCityPanel inflate and attach the panel only once; later province taps reuse
     * cityListView with a new adapter.
     */
    private boolean cityPanelShown = false;
    private EntityCarDetail carDetail;
    private EntityProvince selectedProvince;
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_license_loc_select);
        setHeaderLeft(1012,null,0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initListener() {
        super.initListener();
        mLvProvince.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        if(null!= getIntent()){
            carDetail = getIntent().getParcelableExtra("car_detail");
            fromType = getIntent().getIntExtra(COME_FROM_KEY,-1);
        }

        // The title depends on fromType, so it is set here, after the intent has been read, rather
        // than in onCreate.
        setHeaderMiddle(1031,fromType == FROM_RECEIVE_LOC ? "收车地点" : "车牌所在地",0);

        // The loading view shown here is hidden in onSuccess.
        showLoading();
        ReqManager.getInstance().reqGetCity(loadCitiesCallback);
    }

    //省级行政区被点击，展示该省的 市/区县
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The province adapter is built from EntityProvince items, so the cast holds for this
        // list.
        EntityProvince province = (EntityProvince) parent.getAdapter().getItem(position);
        if (null == province)
            return;
        this.selectedProvince = province;

        if(this.selectedProvince.getPid().equals("----")){
            //特殊处理
            Intent intent = new Intent();
            intent.putExtra("city_info",province);
            intent.putExtra("is_city_or_province", false);
            // Result code 400 with is_city_or_province set to false lets the caller tell this
            // province-only result from the RESULT_OK city result that carries car_detail.
            setResult(400, intent);
            finish();
        }else{
            // The panel must exist first, because showCities returns early while cityListView is
            // null.
            showCityPanel();
            showCities(province);
        }
    }

    //展示市/区县面板
    public void showCityPanel() {
        if (!cityPanelShown) {
            cityPanelShown = true;
            cityPanel = (MFloatLayout) LayoutInflater.from(this).inflate(R.layout.layout_cus_listview, null, false);
            cityListView = (ListView) ButterKnife.findById(cityPanel, R.id.cus_lv);
            // The panel is 70% of the screen width, full height and right-aligned; for example, a
            // 1080 px wide screen gives a 756 px panel.
            int dialogWidth = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            flParams.gravity = Gravity.RIGHT;
            mLayoutContent.addView(cityPanel, flParams);
            cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from whichever adapter showCities last set, which is the most recently
                    // tapped province's cities.
                    EntityCity city = (EntityCity) cityListView.getItemAtPosition(position);
                    if (null == city)
                        return;
                    //选定退出
                    finishWithCity(city);
                }
            });
        }
    }

    //展示面板城市
    public void showCities(EntityProvince selectedProvice) {
        if(null == selectedProvice || null == cityListView) return;
        List<EntityCity> citys = selectedProvice.getCitys();
        List<EntityLoc> cityLists = new ArrayList<EntityLoc>();
        // Copied into a List of EntityLoc because LocationAdapter takes that type, which
        // EntityCity items can be added to.
        cityLists.addAll(citys);
        cityListView.setAdapter(new LocationAdapter(this,R.layout.item_phlv_cus, cityLists));
    }

    public void finishWithCity(EntityCity city) {
        Intent intent = new Intent();
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }

        // Only the three license fields are written; any other fields of a detail that was passed
        // in are returned unchanged.
        carDetail.setLicenseCityId(city.getCity_Id());//市级主键Id
        carDetail.setLicenseCityName(city.getCity_Name());//市级名称
        carDetail.setLicenseProviceId(selectedProvince.getPid());//省级主键Id

        intent.putExtra("car_detail", carDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies any params onto the intent, such as car_detail and COME_FROM_KEY read in initData,
     * and starts with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void start(Context context, Bundle params){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarLicenseLocSelectActivity.class);
        if(null != params){
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }

    //获取所有的省级/市级/区县等信息
    private final NetCallbacks.ResponseCallback<RespGetAllCityList> loadCitiesCallback = new NetCallbacks.ResponseCallback<RespGetAllCityList>() {
        @Override
        public void onFailure(RespGetAllCityList resp) {
            CarLicenseLocSelectActivity.this.handleFailedResp(resp);
        }

        @Override
        public void onSuccess(RespGetAllCityList resp) {
            // Loading is hidden before the null checks, so it also goes away for an empty
            // response.
            hideLoading();
            if (null == resp || null == resp.getResult())
                return;
            List<EntityProvince> provinces = resp.getResult();
            List<EntityLoc> provinceLists = new ArrayList<EntityLoc>();
            // An empty province list leaves the list view without an adapter.
            if (null != provinces && provinces.size() > 0) {
                provinceLists.addAll(provinces);//添加省级行政信息
                provinceAdapter = new LocationAdapter(CarLicenseLocSelectActivity.this,R.layout.item_phlv_cus, provinceLists);
                mLvProvince.setAdapter(provinceAdapter);
            }
        }
    };
}
