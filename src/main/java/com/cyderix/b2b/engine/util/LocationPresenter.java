/*
 * Runs a one-shot location lookup that sets the user's city. start loads the city list, whose
 * arrival in showCities triggers the permission request, and a granted location permission starts
 * the locator. The first fix's city name is matched exactly against the loaded list to get a city
 * code, with code "0" named "全国" as the fallback when nothing matches. The result is saved to
 * preferences and announced on EventBus, except where a different city is already saved, in which
 * case the user must confirm the switch in a dialog. Static helpers read and write the saved city
 * as JSON.
 */
package com.cyderix.b2b.engine.util;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.frame.core.util.PreferenceUtil;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.kotlin.CtityCharModel;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;
import com.cyderix.b2b.ui.feature.upload.CityPresenter;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.view2.CityView;
import com.cyderix.map.location.LocationManager;
import com.cyderix.map.location.LocationModel;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @desc: 定位功能的View和Presenter
 */
public class LocationPresenter implements CityView {
    private PermissionView permissionView;
    /**
     * Fully qualified because this class implements a different CityView type, and the picker
     * calls back into this object's showCities.
     */
    private com.cyderix.b2b.ui.feature.view.CityView cityPicker;
    private BaseActivity activity;
    private List<CityListModel> cities;
    /**
     * Set true when permission is granted and false on denial. This class does not reset it after
     * a fix arrives, and callers use setLocating for that.
     */
    private boolean locating;


    public LocationPresenter(BaseActivity activity) {
        this.activity = activity;
        cityPicker = new CityPresenter(this);
        permissionView = new PermissionPresenter(null);
    }

    public void start() {
        cityPicker.loadCityList(activity);
    }


    public void checkPermission() {
        permissionView.requestPermissions(activity, new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Only a denied location permission takes the denial path. A denied storage
                // permission alone still leads to onLocationPermissionGranted.
                for (PermissionDeniedResponse permissionResponse : report.getDeniedPermissionResponses()) {
                    String permissionName = permissionResponse.getPermissionName();
                    if (permissionName.equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || permissionName.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        onLocationPermissionDenied();
                        return;
                    }
                }
                onLocationPermissionGranted();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> denied, PermissionToken token) {
                // Continues the system request without showing any rationale of its own.
                token.continuePermissionRequest();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean isLocating() {
        return locating;
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }

    private void startLocation() {
        LocationManager.getInstance().setPeriod(0);
        LocationManager.getInstance().init(activity.getApplicationContext());
        LocationManager.getInstance().setLocationReceiver(new LocationManager.OnReceiveLocation() {
            @Override
            public void setLocation(LocationModel location) {
                // Updates stop on the first location received, so each startLocation yields a
                // single fix.
                LocationManager.getInstance().stop();
                // An empty city name overwrites the saved city with a blank City and posts a
                // failed location event instead of resolving.
                if (TextUtils.isEmpty(location.getCity())) {
                    CityListModel.City city = new CityListModel.City();
                    saveLocationCity(activity, city);
                    EventBus.getDefault().post(new EntityEvent.EventLocation(false, null));
                } else {
                    resolveCity(location);
                }
            }

            @Override
            public void onError() {

            }
        });
        LocationManager.getInstance().start();
    }

    private void onLocationPermissionGranted() {
        locating = true;
        startLocation();
    }

    private void onLocationPermissionDenied() {
        locating = false;
        showLocationDisabledDialog();
    }

    public void showLocationDisabledDialog() {
        activity.createUntitledConfirmDialog(activity, "获取不到地理位置信息，请检查系统定位服务是否正常开启", "设置", "忽略", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.openAppSettings(activity);
            }
        }, null);
    }

    private void updateCity(final CityListModel.City city) {
        final CityListModel.City persistentCity = getSavedCity(activity);
        // A nationwide result is saved without any prompt, even over a specific city saved
        // earlier.
        if ("0".equals(city.getCityCode())) {
            //全国
            saveCity(city);
        } else {
            if (persistentCity != null && !TextUtils.isEmpty(persistentCity.getCityCode())) {
                if (persistentCity != null && !TextUtils.isEmpty(persistentCity.getCityCode())) {
                    //持久化城市名称不为空，且与获取到的城市不同 则提示变更
                    if (!persistentCity.getCityCode().equals(city.getCityCode())) {
                        // Saves only if the user confirms. A matching saved code saves nothing and
                        // posts no event.
                        activity.createUntitledConfirmDialog(activity, "您的城市已变更\n是否切换至当前城市", "是", "否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveCity(city);
                            }
                        }, null);
                    }
                }
            } else {
                // With no saved city, or one with a blank code, the result is saved silently.
                saveCity(city);
            }
        }
    }

    private void saveCity(CityListModel.City city) {
        if (city != null) {
            saveLocationCity(activity, city);
            EventBus.getDefault().post(new EntityEvent.EventLocation(true, city));
        }
    }

    @Override
    public void showCities(List<CityListModel> cityList) {
        cities = cityList;
        // The permission check waits for the list to load so that resolveCity has cities to match
        // against.
        checkPermission();
    }

    @Override
    public void showProvinces(List<CtityProvinceModel> provinceList) {

    }

    @Override
    public void showCityChars(List<CtityCharModel> cityModelList) {

    }

    private void resolveCity(LocationModel locationModel) {
        // A fix that arrives before the city list has loaded is dropped, and no event is posted.
        if (locationModel == null || cities == null) {
            return;
        }
        CityListModel.City city = new CityListModel.City();
        city.setCityName(locationModel.getCity());
        boolean has = false;
        // Example: if the fix names city A and some province lists A with code 123, the result is
        // (A, 123). If no province lists it, the result becomes ("全国", "0").
        for (CityListModel provinceModel : cities) {
            // Stops scanning provinces once the inner loop has found a match.
            if (has) {
                break;
            }
            for (CityListModel.City cityModel : provinceModel.getCitys()) {
                if (cityModel.getCityName().equals(city.getCityName())) {
                    city.setCityCode(cityModel.getCityCode());
                    has = true;
                    break;
                }
            }
        }
        if (!has) {
            city.setCityCode("0");
            city.setCityName("全国");
        }
        updateCity(city);
    }

    public static CityListModel.City getSavedCity(Context context) {
        String cityJson = PreferenceUtil.getString(
                context,
                "spf_city_info", "key_location_city", "[]");
        CityListModel.City city = null;
        try {
            city = new Gson().fromJson(cityJson, new TypeToken<CityListModel.City>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    public static void saveCities(Context context, List<CityListModel.City> cities) {
        // The city list goes to preference file "city" under key "cities", apart from the located
        // city.
        PreferenceUtil.putString(context,
                "city", "cities", new Gson().toJson(cities));
    }

    public static void saveLocationCity(Context context, CityListModel.City city) {
        PreferenceUtil.putString(
                context,
                "spf_city_info", "key_location_city",
                new Gson().toJson(city));
    }

}
