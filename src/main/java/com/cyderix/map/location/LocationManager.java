/*
 * Holds one shared Baidu LocationClient and turns each location fix into a LocationModel for one
 * registered receiver. Call setPeriod before init, because init copies period into the client
 * option as the scan span. After init, start either starts the client or, if it is already
 * running, asks for one new fix. The listener is registered only when the client is first created,
 * and the receiver is read again on every callback, so it can be replaced at any time.
 */
package com.cyderix.map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * com.cyderix.map.location.LocationManager
 */

public class LocationManager {

    /**
     * volatile is needed by the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile LocationManager sInstance = null;
    //定位客户端
    private LocationClient mLocationClient = null;
    //定位监听
    private MyLocationListener myListener = new MyLocationListener();
    //定位接口
    private OnReceiveLocation locationReceiver;
    //定位周期
    private int period;

    /**
     * 初始化定位管理器
     */
    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (sInstance == null) {
            synchronized (LocationManager.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (sInstance == null) {
                    sInstance = new LocationManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化定位
     */
    public void init(final Context ctx) {
        // The client is built only once, from the first context passed in, so the listener is
        // never registered twice; later calls only replace the option.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(ctx);
            mLocationClient.registerLocationListener(myListener);
        }

        // A fresh option is built on every call, so a new period takes effect only on the next
        // init.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setWifiCacheTimeOut(300000);
        option.setEnableSimulateGps(false);
        option.setLocationNotify(true);
        //设置扫描间隔
        option.setScanSpan(period);
        // Without this call, none of the settings above reach the client.
        mLocationClient.setLocOption(option);
    }

    /**
     * 开始定位
     */
    public void start() {
        if (mLocationClient != null) {
            // A client that is already running gets a single new fix request instead of a second
            // start.
            if (mLocationClient.isStarted()) {
                mLocationClient.requestLocation();
            } else {
                mLocationClient.start();
            }
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        // stop only acts on a client that exists and is running, so calling it before init or
        // twice does nothing.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * 设置定位周期
     */
    public void setPeriod(int newPeriod) {
        // This value is only read by init.
        this.period = newPeriod;
    }

    /**
     * 设置定位结果接收器，需实现OnReceiveLocation中得方法
     *
     * @param receiver OnReceiveLocation接口
     */
    public void setLocationReceiver(OnReceiveLocation receiver) {
        this.locationReceiver = receiver;
    }

    /**
     * 定义接口，主要用于对定位结果的接收
     */
    public interface OnReceiveLocation {
        /**
         * Called once for each non-null fix, with the address fields copied in.
         */
        void setLocation(LocationModel location);

        /**
         * Called for any diagnostic message, with no details passed on.
         */
        void onError();
    }

    /**
     * 实现定位结果接收
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored, and onError is not called for it.
            if (location != null) {
                LocationModel locationModel = new LocationModel();
                locationModel.setLatitude(location.getLatitude());
                locationModel.setLongitude(location.getLongitude());
                locationModel.setAddr(location.getAddrStr());
                locationModel.setCountry(location.getCountry());
                locationModel.setProvince(location.getProvince());
                locationModel.setCity(location.getCity());
                locationModel.setCityId(location.getCityCode());
                locationModel.setDistrict(location.getDistrict());
                locationModel.setDistrictId(location.getAdCode());
                locationModel.setStreet(location.getStreet());
                // With no receiver set, the fix is dropped.
                if (locationReceiver != null) {
                    locationReceiver.setLocation(locationModel);
                }
            }
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            // Every diagnostic message is reported as an error, whatever its codes and text.
            if (locationReceiver != null) {
                locationReceiver.onError();
            }
        }
    }


}
