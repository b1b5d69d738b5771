/*
 * Gets one location fix and sends its coordinates, together with the city code given by the
 * caller, to the server through ApiClient2.collectLocation. startLocating stores the city code,
 * then sets up and starts the shared LocationManager. The first fix stops locating and is reported
 * only if its city is non-empty. The upload result is ignored.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.content.Context;
import android.text.TextUtils;

import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.map.location.LocationManager;
import com.cyderix.map.location.LocationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    获取坐标
*/
public class LocationPresenter {
    /**
     * Set on each startLocating call and read later in reportLocation, so a second call made
     * before the fix arrives changes the code that is sent.
     */
    private String cityCode;
    private Context context;
    public LocationPresenter(Context context) {
        this.context = context;
    }

    public void startLocating(final String cityCode) {
        this.cityCode = cityCode;
        LocationManager.getInstance().setPeriod(0);//定位周期
        LocationManager.getInstance().init(context.getApplicationContext());
        LocationManager.getInstance().setLocationReceiver(new LocationManager.OnReceiveLocation() {
            @Override
            public void setLocation(LocationModel model) {
                // Locating stops on the first fix even when its city is empty, and in that case
                // nothing is reported.
                LocationManager.getInstance().stop();   // 停止定位
                if (!TextUtils.isEmpty(model.getCity())) {
                    reportLocation(model);
                }
            }

            @Override
            public void onError() {

            }
        });
        LocationManager.getInstance().start();
    }

    private void reportLocation(LocationModel model) {
        if (model != null || model.getCity()==null) {
            String latitude = String.valueOf(model.getLatitude());
            String longitude = String.valueOf(model.getLongitude());
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                ApiClient2.collectLocation(cityCode, latitude, longitude, new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {

                    }
                });
            }
        }
    }
}
