/*
 * Shows a city list with letter headers, a current-location row and a nationwide entry, and
 * returns the user's choice to the caller. start packs the initial selection, mode and data source
 * into the intent. initView reads them and wires up the side index bar and the adapter. loadData
 * then starts a one-shot location fix, fills four placeholder rows and asks CityPresenter for the
 * list, which arrives in showCities. Both the location callback and showCities call
 * matchLocatedCity, so the located row is filled in by whichever arrives last. Single mode returns
 * a city on tap; multi mode returns the selected list when confirm is pressed.
 */
package com.cyderix.b2b.ui.feature.index;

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

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.kotlin.CtityCharModel;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;
import com.cyderix.b2b.ui.feature.index.adapter.CitySelectAdapter;
import com.cyderix.b2b.ui.feature.upload.CityPresenter;
import com.cyderix.b2b.ui.feature.view2.CityView;
import com.cyderix.b2b.ui.widget.SideBarPai;
import com.cyderix.map.location.LocationManager;
import com.cyderix.map.location.LocationModel;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 城市选择界面
 */
public class SelectCityActivity extends CustomBaseActivity implements CityView {

    /**
     * Boolean extra. When it is missing, initView passes true to the adapter's setAllowEmpty, and
     * start never sets it.
     */
    public static final String EXTRA_SELECT_EMPTY_CITY = "select_empty_city";

    /**
     * Result key under which returnSelectedCities puts the selected list in multi mode; single
     * mode returns its city under the key "city" instead.
     */
    public static final String EXTRA_SELECT_CITIES = "select_cities";

    public static final String EXTRA_INIT_SELECT_CITIES = "init_select_cities";

    //选择城市：单选
    public static final int MODE_SINGLE = 1;
    //选择城市：多选
    public static final int MODE_MULTI = 2;

    public static final String EXTRA_SELECT_MODE = "select_mode";

    /**
     * Any value other than SOURCE_SEARCH or SOURCE_DEFAULT makes requestCities load nothing,
     * leaving only the four placeholder rows.
     */
    public static final String EXTRA_CITY_SOURCE = "city_source";

    public static final int SOURCE_SEARCH = 3;

    //默认展示
    public static final int SOURCE_DEFAULT = 4;

    //选择模式：单选或多选
    private int selectMode;

    //城市来源
    private int citySource;

    private CityPresenter presenter;

    private CitySelectAdapter adapter;

    @Bind(R.id.rv_cities)
    RecyclerView mRecyclerView;

    @Bind(R.id.side_bar)
    SideBarPai mBar;

    @Bind(R.id.ll_select_content)
    LinearLayout mLlSelectContent;

    @Bind(R.id.btn_select_num)
    Button mBtnSelectNum;

    /**
     * Latest location fix, null until the receiver fires. matchLocatedCity overwrites its city and
     * id when no list entry matches.
     */
    private LocationModel location;

    /**
     * Initial selection read from the intent and applied in showCities once the list exists. start
     * always supplies a non-null list; a null value is simply skipped.
     */
    private List<CityListModel.City> selectedCities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_city);
    }

    @Override
    protected void onDestroy() {
        // Stopping updates and clearing the receiver keeps a late fix from calling
        // matchLocatedCity after the activity is destroyed.
        LocationManager.getInstance().stop();
        LocationManager.getInstance().setLocationReceiver(null);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "城市选择", -1);

        selectedCities = (List<CityListModel.City>) getIntent().getSerializableExtra(EXTRA_INIT_SELECT_CITIES);
        // When the extras are absent, the defaults are multi mode, SOURCE_DEFAULT and allowing an
        // empty selection.
        selectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        citySource = getIntent().getIntExtra(EXTRA_CITY_SOURCE, SOURCE_DEFAULT);
        boolean isAllowEmpty = getIntent().getBooleanExtra(EXTRA_SELECT_EMPTY_CITY, true);

        // The literal 1 equals MODE_SINGLE. Single mode hides the bar holding the count and
        // confirm button, because a tap returns at once.
        if (selectMode == 1){
            mLlSelectContent.setVisibility(View.GONE);
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mBar.setOnTouchingLetterChangedListener(new SideBarPai.TouchingLetterListener() {
            @Override
            public void onLetterChanged(String s) {
                // Ignores touches that come before the adapter exists or carry no letter; only the
                // first character is used to look up the section.
                if (TextUtils.isEmpty(s) || adapter == null) {
                    return;
                }
                int position = adapter.getPositionForSection(s.charAt(0));
                // A negative position means no section starts with that letter, so the list stays
                // where it is. Offset 0 puts the section's first row at the top.
                if (position >= 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
        adapter = new CitySelectAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int position) {
                // In single mode a tap ends the activity through returnCity; in multi mode it only
                // refreshes the count label.
                if (selectMode == MODE_SINGLE) {
                    returnCity(position);
                } else {
                    updateSelectNum();
                }
            }
        });
        adapter.setSelectMode(selectMode);
        adapter.setAllowEmpty(isAllowEmpty);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Reads the adapter's current selection. If the first entry has code "0" (the nationwide row),
     * the label shows 全国; otherwise it shows the count. For example, three cities give 已选择：3个 and
     * none gives 已选择：0个.
     */
    private void updateSelectNum() {
        List<CityListModel.City> cities = adapter.getSelectedCities();
        if (cities.size() > 0 && cities.get(0).getCityCode().equals("0")) {
            mBtnSelectNum.setText("已选择：全国");
        } else {
            mBtnSelectNum.setText(String.format("已选择：%s个", cities.size()));
        }
    }

    @Override
    public void loadData() {
        presenter = new CityPresenter(this);

        // Location starts before the list is requested, and either result may come back first;
        // matchLocatedCity copes with both orders.
        startLocation();
        fillDefaultCities();
        requestCities();

    }

    /**
     * Builds the fixed top rows: index 0 is a header, index 1 the location placeholder, index 2
     * the "*" header and index 3 nationwide with code "0". matchLocatedCity depends on these
     * positions, and returnCity ignores the rows that have no city code.
     */
    private void fillDefaultCities() {
        List<CityListModel.City> list = new ArrayList<>();
        CityListModel.City head = new CityListModel.City();
        head.setCityName("当前定位");
        head.setType(6002);
        list.add(head);

        CityListModel.City city = new CityListModel.City();
        city.setCityName("正在定位中...");
        list.add(city);

        head = new CityListModel.City();
        head.setCityName("*");
        head.setType(6002);
        list.add(head);


        CityListModel.City all = new CityListModel.City();
        all.setCityName("全国");
        all.setCityCode("0");
        list.add(all);

        adapter.setItems(list, false);
    }

    private void requestCities() {
        if (citySource == SOURCE_SEARCH) {
            presenter.loadCityListFromJson();
        } else if (citySource == SOURCE_DEFAULT) {
            presenter.loadCityList(this);
        }
    }

    @OnClick({R.id.btn_select_sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_select_sure:
                returnSelectedCities();
                break;
        }
    }

    /**
     * Flattens the groups into one list, with each header row (type 6002, named by the group's
     * spell) followed by its cities. For example, group A with two cities and group B with one
     * give five rows.
     */
    @Override
    public void showCities(List<CityListModel> list) {

        List<CityListModel.City> data = new ArrayList<>();
        for (CityListModel model : list) {

            CityListModel.City head = new CityListModel.City();
            head.setCityName(model.getSpell());
            head.setType(6002);

            data.add(head);

            data.addAll(model.getCitys());
        }

        adapter.setItems(data, false);

        // The location is matched before the initial selection is reapplied, so the count label is
        // computed after both.
        matchLocatedCity();
        if (selectedCities != null) {
            adapter.selectCities(selectedCities);
            updateSelectNum();
        }
    }

    @Override
    public void showProvinces(List<CtityProvinceModel> list) {

    }

    @Override
    public void showCityChars(List<CtityCharModel> list) {

    }


    private void startLocation() {
        LocationManager.getInstance().setPeriod(0);
        LocationManager.getInstance().init(getApplicationContext());
        LocationManager.getInstance().setLocationReceiver(new LocationManager.OnReceiveLocation() {
            @Override
            public void setLocation(LocationModel model) {
                // Stops after the first fix, so location is set once per start.
                LocationManager.getInstance().stop();
                location = model;

                matchLocatedCity();
            }

            @Override
            public void onError() {

            }
        });
        LocationManager.getInstance().start();
    }

    private void matchLocatedCity() {
        // Waits until both a fix and the real list exist. With only the four placeholder rows the
        // count is 4, so a fix that arrives early waits for showCities to call again.
        if (location == null || adapter.getItemCount() <= 4) {
            return;
        }
        boolean isMatch = false;
        // Matches by exact city name from index 4 onward; the first hit copies its code into
        // location.
        for (int i = 4; i < adapter.getItemCount(); i++) {
            CityListModel.City data = (CityListModel.City) adapter.getItem(i);
            if (data.getCityName().equals(location.getCity())) {
                location.setCityId(data.getCityCode());
                isMatch = true;
                break;
            }
        }

        // With no match, the location falls back to nationwide with code "0".
        if (!isMatch) {
            location.setCityId("0");
            location.setCity("全国");
        }

        // Index 1 is the placeholder row from fillDefaultCities. It takes the located name and
        // code, and its selected flag follows whether the adapter's selection already contains it.
        CityListModel.City item = (CityListModel.City) adapter.getItem(1);
        item.setCityName(location.getCity());
        item.setCityCode(location.getCityId());
        item.setSelect(adapter.getSelectedCities().contains(item));

        adapter.toggleCitySelection(1);
    }

    private void returnCity(int position) {
        CityListModel.City item = (CityListModel.City) adapter.getItem(position);
        // Header and placeholder rows carry no city code, so tapping them in single mode does
        // nothing.
        if (TextUtils.isEmpty(item.getCityCode())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("city", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnSelectedCities() {
        List<CityListModel.City> list = adapter.getSelectedCities();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_CITIES, (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * @param activity 启动该Activity的上下文对象
     * @param selectedCities   初始已经选择的城市
     * @param selectMode     选择模式：1-单选、2-多选
     * @param citySource   数据来源方式：SOURCE_SEARCH 或 SOURCE_DEFAULT
     */
    public static void start(Activity activity, List<CityListModel.City> selectedCities,int selectMode, int citySource) {
        Intent intent = new Intent(activity, SelectCityActivity.class);

        // A null selection becomes an empty list, so initView always reads a non-null value. The
        // result reaches the caller's onActivityResult under request code 10003.
        intent.putExtra(EXTRA_INIT_SELECT_CITIES, (Serializable) (selectedCities == null ? new ArrayList<CityListModel.City>() : selectedCities));
        intent.putExtra(EXTRA_SELECT_MODE, selectMode);
        intent.putExtra(EXTRA_CITY_SOURCE, citySource);

        activity.startActivityForResult(intent, 10003);
    }

}
