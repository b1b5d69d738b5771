/*
 * Shows the cities chosen as a buy or sell region and returns the edited code list to the caller.
 * start sends the current codes and a sell flag. initData reads them, builds a code-to-name map
 * from the bundled city JSON and calls startRefresh. loadData then turns each code into a City.
 * The add button opens SelectCityActivity, whose result replaces both selectedCodes and
 * selectedCities, and the adapter's remove callback deletes from both, so the two lists stay in
 * step. Leaving by the top-left button or the back key hands selectedCodes and the flag back with
 * RESULT_OK.
 */
package com.cyderix.b2b.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.index.SelectCityActivity;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.CarAreaAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.model.CityListModel;
import com.cyderix.b2b.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarAreaActivity extends BaseRefreshActivity {

    /**
     * Code-to-name lookup built by loadCityNames from every group in the asset file; loadData
     * converts no codes while it is null.
     */
    private Map<String, String> cityNames;

    /**
     * Codes passed in by the caller and returned by putResult; this same list object is edited in
     * place on removal and on a new selection.
     */
    private ArrayList<String> selectedCodes;

    /**
     * City objects shown by the adapter, kept with the same membership as selectedCodes.
     */
    private List<CityListModel.City> selectedCities = new ArrayList<>();

    private CarAreaAdapter adapter;

    /**
     * True for the sell-region screen; it picks the title, is passed to the adapter and is echoed
     * back in the result.
     */
    private boolean sellMode;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTopLeft(1012, null, 0);
        setTopRight(1023, "添加", 0);
    }

    @Override
    public void initData() {
        super.initData();
        selectedCodes = getIntent().getStringArrayListExtra("key_select_car_area");
        sellMode = getIntent().getBooleanExtra("key_select_car_area_type", false);
        setTopTitle(1031, sellMode ? "卖车区域" : "收车区域", 0);
        // The name map must exist before the list is loaded, because loadData resolves names from
        // it and skips conversion while it is null.
        loadCityNames();
        startRefresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh and load-more are both off: the list is built once from local data with
        // no paging.
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new CarAreaAdapter(this, sellMode, new CarAreaAdapter.OnCityRemoveListener() {
            @Override
            public void onCityRemoved(CityListModel.City city) {
                // Removes by code from both lists; break stops right after the one removal, so the
                // for-each loop never goes on over a list it has just changed.
                selectedCodes.remove(city.getCityCode());
                for (CityListModel.City selectedCity : selectedCities) {
                    if (city.getCityCode().equals(selectedCity.getCityCode())) {
                        selectedCities.remove(selectedCity);
                        break;
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public void loadData(int type, int page) {
        // With no codes or no name map, the current, possibly empty, selectedCities is still
        // posted; a code absent from the map yields a City with a null name.
        if (selectedCodes != null && selectedCodes.size() > 0 && cityNames != null) {
            for (String code : selectedCodes) {
                // "0" 表示全国
                if ("0".equals(code)) {
                    selectedCities.add(CityListModel.City.createNationCity());
                } else {
                    String name = cityNames.get(code);
                    selectedCities.add(new CityListModel.City(code, name));
                }
            }
        }

        // The list goes to the base class handler as what 1, with arg2 carrying the page number.
        Message m = new Message();
        m.arg1 = 0;
        m.arg2 = page;
        m.obj = selectedCities;
        m.what = 1;
        handler.sendMessage(m);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10003 is the request code answered by the city picker, and its "select_cities" list
        // replaces both lists outright; for example, picking two cities after three were shown
        // leaves exactly those two codes.
        if (resultCode == RESULT_OK && requestCode == 10003) {
            selectedCities.clear();
            selectedCodes.clear();
            List<CityListModel.City> fromH5 = (List<CityListModel.City>) data.getSerializableExtra("select_cities");
            selectedCities.addAll(fromH5);
            for (CityListModel.City city : fromH5) {
                selectedCodes.add(city.getCityCode());
            }
            adapter.setData(selectedCities, true);
        }
    }

    @Override
    public void onTopLeftClick() {
        putResult();
        finish();
    }

    @Override
    public boolean onBackKey() {
        // The result is set before the base back handling so the caller receives it when the
        // screen closes.
        putResult();
        return super.onBackKey();
    }

    /**
     * Returns the codes and mode under the same keys start used, so the caller reads them back the
     * same way.
     */
    private void putResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("key_select_car_area", selectedCodes);
        intent.putExtra("key_select_car_area_type", sellMode);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onTopRightClick() {
        SelectCityActivity.start(this, selectedCities, 2, 3);
    }

    /**
     * Flattens each group's cities into one code-to-name map; a code repeated across groups keeps
     * the last name read.
     */
    public Map<String, String> loadCityNames() {
        cityNames = new HashMap<>();
        List<CityListModel> cities = JsonUtils.readAssetList("json/city_list.json", CityListModel.class);
        for (CityListModel city : cities) {
            for (CityListModel.City city1 : city.getCitys()) {
                cityNames.put(city1.getCityCode(), city1.getCityName());
            }
        }
        return cityNames;
    }

    public static void start(Activity activity, List<String> selectedCarAreaCodes, boolean sellMode) {
        Intent intent = new Intent(activity, SelectCarAreaActivity.class);
        // A null list becomes an empty ArrayList so initData reads a non-null list; the caller
        // gets the result under request code 10002.
        intent.putStringArrayListExtra("key_select_car_area", (ArrayList<String>) (selectedCarAreaCodes == null ? new ArrayList<String>() : selectedCarAreaCodes));
        intent.putExtra("key_select_car_area_type", sellMode);
        activity.startActivityForResult(intent, 10002);
    }

    @Override
    public int getEmptyIcon() {
        return R.mipmap.icon_empty;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }
}
