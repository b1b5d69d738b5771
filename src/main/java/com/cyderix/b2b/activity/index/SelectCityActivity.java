/*
 * Shows a scrolling city list, lets the user pick one or many cities, and returns the choice to
 * the calling screen as an activity result. initView reads the launch extras and builds the
 * adapter. initData then adds four fixed rows, starts a one-shot location request and loads the
 * city groups through the presenter. The location fix and the loaded list can arrive in either
 * order, so both paths call syncLocatedCity, which acts only once both exist. In single mode a tap
 * on a city returns it at once; in multiple mode the confirm button returns the adapter's
 * selection.
 */
package com.cyderix.b2b.activity.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.location.core.LocationHelper;
import com.cyderix.location.core.LocationInfo;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.SelectCityAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.CityListPresenter;
import com.cyderix.b2b.callback.ItemSelectListener;
import com.cyderix.b2b.callback.CityListCallback;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.widget.SideBarPai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends CustomBaseActivity implements CityListCallback {

    /**
     * 选择城市模式：单选
     */
    public static final int MODE_SINGLE = 1;
    /**
     * 选择城市模式：多选
     */
    public static final int MODE_MULTIPLE = 2;

    public static final int SOURCE_LOCAL = 3;
    public static final int SOURCE_REMOTE = 4;
    /**
     * 初始选择的城市
     */
    public static final String EXTRA_INIT_SELECT_CITIES = "init_select_cities";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    /**
     * 城市数据来源
     */
    public static final String EXTRA_CITY_SOURCE = "city_source";
    public static final String EXTRA_SELECT_CITIES = "select_cities";
    /**
     * When this extra is absent it reads as true. start never sets it, so launches through start
     * always get true.
     */
    public static final String EXTRA_SELECT_EMPTY_CITY = "select_empty_city";

    @Bind(R.id.rv_cities)
    RecyclerView mRecyclerView;
    @Bind(R.id.city_select_sb)
    SideBarPai mBar;
    @Bind(R.id.ll_bottom_select_content)
    LinearLayout llSelectContent;
    @Bind(R.id.btn_select_num)
    Button btnSelectNum;
    private CityListPresenter mPresenter;
    private LocationInfo mLocation;
    private SelectCityAdapter mAdapter;
    private List<CityListModel.City> mInitCities;
    private int mSelectMode;
    private int mCitySource;
    private boolean mSelectEmptyCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_city);
    }

    @Override
    protected void onDestroy() {
        // Stopping the locator and dropping the listener keeps a late fix from calling back into
        // this destroyed activity.
        LocationHelper.getInstance().stop();
        LocationHelper.getInstance().setOnLocationListener(null);
        super.onDestroy();
    }

    @Override
    public void initView(View v) {
        setLeftView(1012, null, R.mipmap.ic_return);
        setCenterView(1031, "\u57ce\u5e02\u9009\u62e9", -1);

        mInitCities = (List<CityListModel.City>) getIntent().getSerializableExtra(EXTRA_INIT_SELECT_CITIES);
        // Missing mode and source extras fall back to MODE_MULTIPLE and SOURCE_REMOTE.
        mSelectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        mCitySource = getIntent().getIntExtra(EXTRA_CITY_SOURCE, SOURCE_REMOTE);
        mSelectEmptyCity = getIntent().getBooleanExtra(EXTRA_SELECT_EMPTY_CITY, true);

        // Single mode returns on the first tap, so the bottom count and confirm bar is hidden.
        if (mSelectMode == MODE_SINGLE) {
            llSelectContent.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.b(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);


        mBar.setOnTouchingLetterChangedListener(new SideBarPai.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Touches with no letter, or before the adapter exists, are ignored. A negative
                // position means no group starts with that letter, so the list does not scroll.
                if (TextUtils.isEmpty(letter) || mAdapter == null) {
                    return;
                }
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position >= 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (manager != null) {
                        manager.b(position, 0);
                    }
                }
            }
        });
        // The adapter reports every selection change here. Single mode ends the screen through
        // returnCity, while multiple mode only refreshes the count on the button.
        mAdapter = new SelectCityAdapter(this, new ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (mSelectMode == MODE_SINGLE) {
                    returnCity(position);
                    return;
                }
                updateSelectedCount();
            }
        });
        mAdapter.setSelectMode(mSelectMode);
        mAdapter.setSelectEmptyCity(mSelectEmptyCity);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows a fixed label when the first selected city has code "0", which is the fixed entry
     * added by addLocationItems. Otherwise it shows the number of selected cities, so three
     * selected cities give a count of 3.
     */
    private void updateSelectedCount() {
        List<CityListModel.City> citys = mAdapter.getSelectedCities();
        if (citys.size() > 0 && citys.get(0).getCityCode().equals("0")) {
            btnSelectNum.setText("\u5df2\u9009\u62e9\uff1a\u5168\u56fd");
        } else {
            btnSelectNum.setText(String.format("\u5df2\u9009\u62e9\uff1a%s\u4e2a", citys.size()));
        }
    }


    @Override
    public void initData() {
        // The order matters: initView must already have made mAdapter, and the fixed rows are
        // added before loading starts.
        mPresenter = new CityListPresenter(this);
        initLocator();
        addLocationItems();

        loadCities();
    }

    /**
     * Builds four fixed rows at positions 0 to 3: a header, a placeholder at position 1, a second
     * header, and an entry with city code "0". syncLocatedCity later overwrites the placeholder
     * with the located city. It relies on this layout and starts its search at index 4.
     */
    private void addLocationItems() {
        List<CityListModel.City> cities = new ArrayList<>();

        //添加定位的数据
        CityListModel.City title = new CityListModel.City();
        title.setCityName("\u5f53\u524d\u5b9a\u4f4d");
        title.setType(6002); // 分组标题
        cities.add(title);

        CityListModel.City loading = new CityListModel.City();
        loading.setCityName("\u6b63\u5728\u5b9a\u4f4d\u4e2d...");
        cities.add(loading);

        title = new CityListModel.City();
        title.setCityName("*");
        title.setType(6002);
        cities.add(title);

        CityListModel.City fullCountry = new CityListModel.City();
        fullCountry.setCityName("\u5168\u56fd");
        fullCountry.setCityCode("0");
        cities.add(fullCountry);

        //把定位的数据添加到适配器中
        mAdapter.setData(cities, false);
    }

    /**
     * 加载要显示的城市列表
     */
    private void loadCities() {
        // Any other source value loads nothing, which leaves only the four fixed rows.
        if (mCitySource == SOURCE_LOCAL) {
            mPresenter.loadLocalCities();
        } else if (mCitySource == SOURCE_REMOTE) {
            mPresenter.loadRemoteCities(this);
        }
    }


    @OnClick({R.id.btn_select_sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_select_sure: { //点击完成
                confirmSelection();
                break;
            }
        }
    }


    @Override
    public void onCitiesLoaded(List<CityListModel> data) {
        // Flattens the groups: each group becomes one header row, named by its spell value,
        // followed by its cities. Two groups of 3 and 2 cities therefore give 7 rows.
        List<CityListModel.City> citys = new ArrayList<>();
        for (CityListModel city : data) {
            CityListModel.City item = new CityListModel.City();
            item.setCityName(city.getSpell());
            item.setType(6002);
            citys.add(item);
            citys.addAll(city.getCitys());
        }
        mAdapter.setData(citys, false);
        // Runs the location sync again in case the fix arrived before this list, when
        // syncLocatedCity had skipped for lack of city rows. It then restores the initial
        // selection and updates the button count.
        syncLocatedCity();
        if (mInitCities != null) {
            mAdapter.setSelectedCities(mInitCities);
            updateSelectedCount();
        }
    }

    /**
     * 初始化定位模块
     */
    private void initLocator() {
        // The locator is stopped on the first fix, so only one location is used. onDestroy stops
        // it again in case no fix ever arrived.
        LocationHelper.getInstance().setScanSpan(0);
        LocationHelper.getInstance().init(getApplicationContext());
        LocationHelper.getInstance().setOnLocationListener(new LocationHelper.OnLocationListener() {
            @Override
            public void onLocated(LocationInfo location) {
                LocationHelper.getInstance().stop();
                mLocation = location;
                syncLocatedCity();
            }
        });
        LocationHelper.getInstance().start();
    }

    /**
     * 同步城市定位的数据到已经加载的城市列表中
     */
    private void syncLocatedCity() {
        // A count of 4 or less means only the fixed rows exist, so nothing can be matched yet and
        // the method waits for its next call.
        if (mLocation != null && mAdapter.getItemCount() > 4) {

            boolean exist = false;
            // Matches by exact city name against the loaded rows only. A match copies that row's
            // code onto the location. No match replaces the location with code "0" and the same
            // name as the fixed code-"0" row.
            for (int i = 4; i < mAdapter.getItemCount(); i++) {
                CityListModel.City city = (CityListModel.City) mAdapter.getItem(i);
                if (city.getCityName().equals(mLocation.getCityName())) {
                    mLocation.setCityCode(city.getCityCode());
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                mLocation.setCityCode("0");
                mLocation.setCityName("\u5168\u56fd");
            }
            //更新定位城市的条目
            CityListModel.City city = (CityListModel.City) mAdapter.getItem(1);
            city.setCityName(mLocation.getCityName());
            city.setCityCode(mLocation.getCityCode());
            // The select flag is recomputed from the adapter's selection, so the rewritten row
            // shows the right state if that city is already chosen.
            city.setSelect(mAdapter.getSelectedCities().contains(city));
            mAdapter.notifyItemChanged(1);
        }
    }

    /**
     * 单选时，选中城市直接返回到上层界面
     */
    private void returnCity(int position) {
        CityListModel.City city = (CityListModel.City) mAdapter.getItem(position);
        // Header rows have no city code, and neither does the placeholder at position 1 before a
        // fix arrives, so a tap on them leaves the screen open.
        if (TextUtils.isEmpty(city.getCityCode())) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        this.finish();
    }

    /**
     * 确认已选中的城市，点击已选中后触发
     */
    private void confirmSelection() {
        List<CityListModel.City> cities = mAdapter.getSelectedCities();

        Intent data = new Intent();
        // The cast requires the adapter's selected list to be serializable for the result intent.
        data.putExtra(EXTRA_SELECT_CITIES, (Serializable) cities);
        setResult(RESULT_OK, data);
        this.finish();
    }

    public static void start(Activity activity, List<CityListModel.City> initCities, int selectMode, int citySource) {
        Intent data = new Intent(activity, SelectCityActivity.class);
        // A null initial list becomes an empty one, so mInitCities is non-null and the count is
        // refreshed after loading. The result comes back under request code 10003.
        data.putExtra(EXTRA_INIT_SELECT_CITIES, (Serializable) (initCities == null ? new ArrayList() : initCities));
        data.putExtra(EXTRA_SELECT_MODE, selectMode);
        data.putExtra(EXTRA_CITY_SOURCE, citySource);
        activity.startActivityForResult(data, 10003);
    }
}
