/*
 * Application subclass that registers social-share platform keys when it is constructed, then on
 * startup publishes itself as a process-wide singleton, sets up image loading and the share API,
 * and holds the city the user has chosen. The static accessors read sInstance, so they work only
 * after onCreate has run.
 */
package com.cyderix.b2b;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.c.a.j;
import com.cyderix.b2b.model.CityModel;
import com.cyderix.b2b.util.ImageLoader;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * Application
 */
public class PaiApplication extends Application {

    /**
     * Assigned in onCreate and null until then, so before that point getInstance returns null and
     * getAppContext or getAppResources throw.
     */
    private static PaiApplication sInstance;
    private CityModel cityModel;

    {

        // This instance initializer runs while the Application object is built, before onCreate,
        // so the platform keys are registered before UMShareAPI.get is called.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        //新浪微博 appkey/appsecret
        PlatformConfig.setSinaWeibo("", "","");

        Config.isJumptoAppStore = true;
        Config.DEBUG = true;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before ImageLoader.init, because getAppContext dereferences sInstance.
        sInstance = this;
        //图片加载
        ImageLoader.init(getAppContext());
        j.a(new com.c.a.a_2() {
            @Override
            public boolean a(int level, String msg) {
                return false;
            }
        });
        UMShareAPI.get(this);

    }


    public static synchronized PaiApplication getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public static Resources getAppResources() {
        return sInstance.getResources();
    }

    /**
     * Falls back lazily to a nationwide default with code "0" when no city was set, so callers
     * never receive null.
     */
    public CityModel getCityModel() {
        if (this.cityModel == null) {
            cityModel = new CityModel("全国", "0");
        }

        return cityModel;
    }

    /**
     * Null is ignored, so once a city is set it can be replaced but never cleared.
     */
    public void setCityModel(CityModel cityModel) {
        if (cityModel != null) {
            this.cityModel = cityModel;
        }
    }
}
