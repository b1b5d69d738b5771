/*
 * Shows the car-trading areas a user has picked, as city codes received through the intent, and
 * returns the edited code list to the caller. loadData reads the codes and the mode flag, builds a
 * code-to-name map from a bundled JSON asset, then calls onRefresh. requestPage turns each code
 * into a City and posts the list through the inherited handler. Removals come back from the
 * adapter callback, and a new selection comes from SelectCityActivity through onActivityResult.
 * Both paths keep selectedCodes and selectedCities in step, and saveResult hands selectedCodes
 * back when the user leaves by the title bar or the back key.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AssetUtils;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.ui.feature.index.SelectCityActivity;
import com.cyderix.b2b.ui.feature.mine.adapter.SelectCityAdapter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarAreaActivity extends BaseRefreshActivity {
    /**
     * Holds the list taken from the intent; edits change it in place, and saveResult returns this
     * list, so the caller gets the edited codes.
     */
    private ArrayList<String> selectedCodes; //已选的城市code
    //已选的城市，展示用
    private List<CityListModel.City> selectedCities = new ArrayList<>();
    /**
     * Maps every city code in every province of the asset file to its name; a code missing from
     * the file resolves to a null name.
     */
    private Map<String, String> cityNames;   //读取本地 城市name
    private SelectCityAdapter cityAdapter;
    /**
     * Chooses between the two title texts, is passed to the adapter, and is echoed back in the
     * result so the caller knows which area list came back.
     */
    private boolean sellMode;


    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "添加", 0);
    }


    @Override
    public void loadData() {
        super.loadData();
        // Null if the extra is absent; start always puts a list, though possibly an empty one.
        selectedCodes = getIntent().getStringArrayListExtra("key_select_car_area");
        sellMode = getIntent().getBooleanExtra("key_select_car_area_type", false);
        String title = sellMode ? "卖车区域" : "收车区域";
        setCenterItem(TitleBarView.CENTER_TEXT, title, 0);
        // Names must be loaded before onRefresh, because requestPage skips building the list while
        // cityNames is null.
        loadCityNames();
        onRefresh();
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        cityAdapter = new SelectCityAdapter(this, sellMode, new SelectCityAdapter.OnCityRemovedListener() {
            @Override
            public void onCityRemoved(CityListModel.City city) {
                // Removes the code by equals, then the first City with the same code. The loop
                // breaks right after removing, because iterating an ArrayList further after a
                // remove would throw ConcurrentModificationException.
                selectedCodes.remove(city.getCityCode());
                for (CityListModel.City selectedCity : selectedCities) {
                    if (city.getCityCode().equals(selectedCity.getCityCode())) {
                        selectedCities.remove(selectedCity);
                        break;
                    }
                }
            }
        });
        return cityAdapter;
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // With no codes or no name map, nothing is added and the current (possibly empty) list is
        // posted, so the empty text and icon can appear.
        if (selectedCodes != null && selectedCodes.size() > 0 && cityNames != null) {
            for (String code : selectedCodes) {
                // code "0" stands for the whole country
                if ("0".equals(code)) {
                    selectedCities.add(CityListModel.City.createNationCity());
                } else {
                    // A code absent from the asset gives a null name here.
                    String name = cityNames.get(code);
                    selectedCities.add(new CityListModel.City(code, name));
                }
            }
        }
        // The list is delivered through the inherited handler instead of being set on the adapter
        // directly; arg1 is always 0, whatever page was requested.
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = pageSize;
        msg.obj = selectedCities;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Only an OK result for request code 10003 is handled; other results leave the selection
        // unchanged.
        if (resultCode == RESULT_OK && 10003 == requestCode) {
            // Both collections are replaced wholesale rather than merged. For example, a selection
            // of A and B followed by a picker answer of B and C leaves exactly B and C.
            selectedCities.clear();
            selectedCodes.clear();

            // Unchecked cast: the extra is expected to be a list of City.
            List<CityListModel.City> item = (List<CityListModel.City>) intent.getSerializableExtra("select_cities");
            selectedCities.addAll(item);
            for (CityListModel.City city : item) {
                selectedCodes.add(city.getCityCode());
            }
            // The adapter is refreshed here directly, not through requestPage, so no codes are
            // looked up again.
            cityAdapter.setItems(selectedCities, true);
        }
    }

    @Override
    public void onLeftClick() {
        // The result is set before finish so the caller receives the edited codes.
        saveResult();
        finish();
    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Sets the result on the back key too, then leaves the interception decision to the base
        // class.
        saveResult();
        return super.isBackKeyIntercepted();
    }

    private void saveResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("key_select_car_area", selectedCodes);
        intent.putExtra("key_select_car_area_type", sellMode);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onRightClick() {
        // Seeds the picker with the current selection; its answer arrives in onActivityResult.
        SelectCityActivity.start(SelectCarAreaActivity.this, selectedCities, 2, 3);
    }


    public void loadCityNames() {
        cityNames = new HashMap<>();
        List<CityListModel> list = AssetUtils.<CityListModel>readAssetList("json/city_list.json", CityListModel.class);
        for (CityListModel provinceModel : list) {
            List<CityListModel.City> cities = provinceModel.getCitys();
            for (CityListModel.City city : cities) {
                cityNames.put(city.getCityCode(), city.getCityName());
            }
        }
    }


    public static void start(Activity activity, List<String> selectedCodes, boolean sellMode) {
        Intent intent = new Intent(activity, SelectCarAreaActivity.class);
        // Null becomes an empty list; a non-null argument must really be an ArrayList, or the cast
        // fails.
        ArrayList<String> data = null == selectedCodes ? new ArrayList<String>() : (ArrayList<String>) selectedCodes;
        intent.putStringArrayListExtra("key_select_car_area", data);
        intent.putExtra("key_select_car_area_type", sellMode);
        // The caller matches request code 10002 in its own onActivityResult to read the returned
        // codes and mode.
        activity.startActivityForResult(intent, 10002);
    }
}
