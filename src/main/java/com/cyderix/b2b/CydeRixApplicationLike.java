/*
 * Holds the app's process-wide state and runs its startup as the delegate that TinkerApplication
 * forwards lifecycle calls to. When the base context attaches, it stores itself in a static field
 * and installs multidex and Tinker. onCreate then initialises push, networking, uploads, images,
 * sharing, the database and the bootstrap config. Static getters expose the context and resources
 * through that stored instance. Login info is cached in memory and backed by preferences, while
 * the default city, link man and picture list are shared mutable fields with lazy defaults. exit
 * releases the clients and kills the process.
 */
package com.cyderix.b2b;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.frame.core.NetImageClient;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.db.DaoMaster;
import com.cyderix.b2b.db.DaoSession;
import com.cyderix.b2b.engine.analytics.UmengHelper;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.AssetUtils;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.ShareHelper2;
import com.cyderix.b2b.engine.util.city.RequestParamsManager;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.engine.util.tinker.TinkerHelper;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.EntityNotificationDispatch;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.model.CityModel;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.commonlib.net.NetHttpClient;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class CydeRixApplicationLike extends DefaultApplicationLike {
	
	/**
	 * Set in onBaseContextAttached and again in onCreate. getAppContext and getAppResources
	 * dereference it, so calling them before the base context attaches throws a
	 * NullPointerException.
	 */
	private static CydeRixApplicationLike mInstance;

	private DaoSession daoSession;
	
	private EntityLoginInfo mEntityLoginInfo;
	
	private EntityLinkMan mEntityLinkMan;
	
	private CityModel mDefCity;
	
	/**
	 * Held with a wildcard so any EntityPicBase subtype list can be stored; getPicList hands it
	 * back cast to ArrayList<EntityPicBase>.
	 */
	private ArrayList<? extends EntityPicBase> mPicList;
	
	/**
	 * Filled by initLocalVersion; stays 0 if the package lookup fails.
	 */
	private int mVersionCode;
	
	private String mVersionName;
	
	public CydeRixApplicationLike(Application application, int tinkerFlags,
	                               boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
	                               long applicationStartMillisTime, Intent tinkerResultIntent) {
	     // Runs before any context is attached, so only static configuration happens here: share
	     // platform keys and share library flags.
	     super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
		//微信 appid appsecret
		PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		Config.isJumptoAppStore = true;

		Config.DEBUG=true;
	 }

	@Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed before the Tinker calls, so classes in secondary dex files can
        // load during patch setup.
        MultiDex.install(base);
        // Assigned here, before TinkerHelper runs, so the static accessors already work while
        // Tinker installs.
        mInstance = this;
        TinkerHelper.install(this);
        TinkerHelper.initPatch();
        TinkerHelper.setTinkerEnabled(true);
        TinkerHelper.registerListeners(this);
    }
	
	/**
	 * This delegate is not itself an Application, so callers register lifecycle callbacks through
	 * it and it forwards them to the real one.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		init();
	}
	
	/**
	 * The lock only guards the read; nothing is created lazily, and this returns null before the
	 * base context attaches.
	 */
	public static final synchronized CydeRixApplicationLike getInstance() {
		return mInstance;
	}
	
	/**
	 * Order matters here. NetHttpClient.init must precede getInstance().setUserAgent.
	 * getCurUserAgent lazily loads the version name through getVersionName, so the agent already
	 * carries it before initLocalVersion runs. AppBootstrap.initialize (environment and
	 * directories) runs after the network and upload managers are set up.
	 */
	public void init() {
		initUMHBData();
        initUMengNotification();
        initEntityLinkMan();
		NetHttpClient.init(AppConstants.filesDirPath, AppConstants.filesDirPath);
		NetHttpClient.getInstance().setUserAgent(getCurUserAgent());
		ReqManager.init(getApplication());
		UploadManager.init(getCurUserAgent(), AppConstants.carsDirPath);
		RequestParamsManager.init(getApplication());
		GlideImageLoader.init(getApplication());
		ShareHelper2.initialize(getApplication());
		initLocalVersion();
		setupDatabase();
		AppBootstrap.initialize();
		UMShareAPI.get(getApplication()); // 友盟分享配置初始化
		// This adapter's isLoggable returns false for every priority and tag, so all Logger output
		// is discarded.
		Logger.addLogAdapter(new AndroidLogAdapter() {
			@Override
			public boolean isLoggable(int i, String s) {
				return false;
			}
		});
		// Only non-release builds restore a navigation target saved in preferences under
		// apiInfoKey/apiKeyName.
		if(!BuildInfo.buildType.equals("release")){
			AppConstants.setCurrentNavTarget(PreferenceUtil.getString(getApplication(),
					AppConstants.apiInfoKey, AppConstants.apiKeyName, ""));
		}
		AssetUtils.setAppContext(getApplication());
	}


	
	/**
	 * 初始化友盟数据
	 * */
	private void initUMHBData() {
		// The app key, channel and message secret are read from manifest metadata under the
		// UMENG_* names.
		UmengHelper.setDebugMode(true);
		UmengHelper.init(getApplication(),
				CommonUtils.getMetaData(getAppContext(), "UMENG_APPKEY"),
				CommonUtils.getMetaData(getAppContext(), "UMENG_CHANNEL"),
				1,
				CommonUtils.getMetaData(getAppContext(), "UMENG_MESSAGE_SECRET"));
	}
	
	/**
	 * 获取上下文实例
	 * 
	 * @return Context
	 */
	public static Context getAppContext() {
		return mInstance.getApplication().getApplicationContext();
	}

	/**
	 * 获取资源实例
	 * 
	 * @return Resources
	 */
	public static Resources getAppResources() {
		return mInstance.getApplication().getResources();
	}
	
	/**
	 * Lazily creates the "全国" city with id "0" on first use, then keeps returning that same
	 * object.
	 */
	public CityModel getDefCity() {
		if (mDefCity == null)
			mDefCity = new CityModel("全国", "0");
		return mDefCity;
	}

	/**
	 * A null argument is ignored, so once a city is set it cannot be reset to the lazy default.
	 */
	public void setDefCity(CityModel mDefCity) {
		if (mDefCity != null) {
			this.mDefCity = mDefCity;
		}
	}
	
	/**
	 * 退出
	 */
	public void exit() {
		
		// The run-state flag is written as false before teardown. The clients are released,
		// analytics are told the process is ending, and then the process is killed and the VM
		// exited.
		PreferenceUtil.put(getApplication(), "APP_RUN_STATE", "APP_RUN_STATE_KEY", false);
		ShareHelper2.release();
		NetHttpClient.getInstance().release();
		NetImageClient.getInstance().release();
		UploadManager.getInstance();
		UploadManager.release();
		MobclickAgent.onKillProcess(getApplication());
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
	
	/**
	 * 初始化友盟消息推送
	 */
	private void initUMengNotification() {
		PushAgent pushAgent = PushAgent.getInstance(getApplication());
		// Both callbacks are empty, so the registration result is not acted on.
		pushAgent.register(new IUmengRegisterCallback() {
		@Override
		public void onSuccess(String s) {
		}
			@Override
			public void onFailure(String s, String s1) {

			}
		});
		
		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
				// Push extras are posted as a sticky event. After restartApp brings the app up, a
				// subscriber that registers later still receives the last dispatch.
				EntityNotificationDispatch dispatch = buildDispatch(msg);
				if (dispatch != null) {
					EventBus.getDefault().postSticky(dispatch);
				}
                CommonUtils.restartApp(context);
            }

			/**
			 * 根据推送消息的附加参数构建分发实体
			 * @param msg
			 * @return
			 */
			private EntityNotificationDispatch buildDispatch(UMessage msg) {
				// Returns an empty entity when the message or its extras are missing. Otherwise
				// each field is copied from its extras key, e.g. "ucarid" into UCarId.
				EntityNotificationDispatch result = new EntityNotificationDispatch();
				if (msg == null || msg.extra == null || result == null) return result;
				result.setType(msg.extra.get("type"));
				result.setUCarId(msg.extra.get("ucarid"));
				result.setUrl(msg.extra.get("url"));
				result.setVinCode(msg.extra.get("vincode"));
				result.setUserId(msg.extra.get("userid"));
				result.setSjId(msg.extra.get("sjid"));
				result.setSjType(msg.extra.get("sjtype"));
				result.setNoteDetail(msg.extra.get("notedetail"));
				return result;
			}
        };
		pushAgent.setNotificationClickHandler(notificationClickHandler);
        
        UmengMessageHandler messageHandler = new UmengMessageHandler(){
	        @Override
	        public Notification getNotification(Context context, UMessage msg) {
	            int builderId = msg.builder_id;
	            NotificationCompat.Builder defaultBuilder = new NotificationCompat.Builder(context);
	            // Tapping the notification dismisses it; its title and text come from the push
	            // message and its timestamp is the current time.
	            defaultBuilder.setSmallIcon(R.mipmap.custom_notification_logo)
		                      .setTicker("")
		           	   		  .setWhen(System.currentTimeMillis())
		           	   		  .setAutoCancel(true)
		           	   		  .setContentTitle(msg.title)
		           	   		  .setContentText(msg.text);
	            // Attaches a big-text style to the same builder, so long message text can expand
	            // in the shade.
	            new NotificationCompat.BigTextStyle(defaultBuilder).bigText(msg.text);
	            
	            return defaultBuilder.build();
	        }
        };
        
        pushAgent.setMessageHandler(messageHandler);
       
	}
	
	/**
	 * 获取当前软件的客户UserAgent "%s/%s/Android %s"，参数依次为AppName,VersionName,系统版本、语言、手机型号及Build ID
	 * 
	 * @return
	 */
	private String getCurUserAgent() {
		// Builds the device part of the agent. For example, release "9", locale zh_CN, model
		// "Pixel" and build id "PQ3A" with version "1.5.5" give "<app>/1.5.5/Android 9; zh-cn;
		// Pixel Build-PQ3A".
		Locale loc = Locale.getDefault();
		StringBuffer sb = new StringBuffer();
		String version = android.os.Build.VERSION.RELEASE;
		// An empty OS release string is replaced by "1.0".
		if (version.length() > 0) {
			sb.append(version);
		} else {
			sb.append("1.0");
		}
		sb.append("; ");
		String language = loc.getLanguage();
		if (language != null) {
			sb.append(language.toLowerCase());
			String country = loc.getCountry();
			if (country != null) {
				sb.append("-");
				sb.append(country.toLowerCase());
			}
		} else {
			sb.append("en");
		}
		// The device model is added only on final (REL codename) platform builds.
		if ("REL".equals(android.os.Build.VERSION.CODENAME)) {
			String model = android.os.Build.MODEL;
			if (model.length() > 0) {
				sb.append("; ");
				sb.append(model);
			}
		}
		String id = android.os.Build.ID;
		if (id.length() > 0) {
			sb.append(" Build-");
			sb.append(id);
		}
		return String.format("%s/%s/Android %s",
				"taochetong", getVersionName(),
				sb.toString());
	}
	
	public int getVersionCode() {
		return mVersionCode;
	}
	
	/** 获取APP的versionName  **/
	public String getVersionName() {
		// Retries the package lookup whenever the name is still empty, for instance if an earlier
		// lookup threw.
		if (TextUtils.isEmpty(mVersionName)) {
			initLocalVersion();
		}
		return mVersionName;
	}

	/**
	 * 获取本地的versionName和versionCode
	 */
	public void initLocalVersion() {
		// Any exception is swallowed: the fields keep their previous values and nothing is written
		// to preferences.
		try {
			PackageInfo pinfo = getApplication().getPackageManager()
					.getPackageInfo(getApplication().getPackageName(),
							PackageManager.GET_CONFIGURATIONS);
			mVersionCode = pinfo.versionCode;
			mVersionName = pinfo.versionName;
			// Also stores the version name under user_config so it can be read without a package
			// lookup.
			PreferenceUtil.put(getApplication(), "user_config",
					"versionName", mVersionName);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取登录信息
	 * 
	 * @return EntityLoginInfo
	 */
	public EntityLoginInfo getEntityLoginInfo() {
		// Loads from preferences only while the cache is null. If nothing is stored, every call
		// reads preferences again and returns null.
		if (mEntityLoginInfo == null) {
			mEntityLoginInfo = (EntityLoginInfo) PreferenceUtil.getObject(getAppContext(), "user_config", "loginInfo");
		}
		return mEntityLoginInfo;
	}

	/**
	 * 保存登录信息
	 * 
	 * @param entityLoginInfo
	 */
	public void setEntityLoginInfo(EntityLoginInfo entityLoginInfo) {
		// A null argument clears only the cached field. The stored copy remains, so the next
		// getEntityLoginInfo reloads it.
		mEntityLoginInfo = entityLoginInfo;
		if (entityLoginInfo != null)
			PreferenceUtil.put(getAppContext(), "user_config", "loginInfo",
					entityLoginInfo);
	}
	
	
	/**
	 * 初始化当前环境的对接人信息
	 */
	private void initEntityLinkMan() {
		// The new instance is kept only when initData reports success; otherwise the field stays
		// null.
		if (mEntityLinkMan == null) {
			EntityLinkMan temp = new EntityLinkMan();
			if(temp.initData(getApplication()))
				mEntityLinkMan = temp;
		} 
	}
	
	public EntityLinkMan getEntityLinkMan() {
		return mEntityLinkMan;
	}


	public void setEntityLinkMan(EntityLinkMan entityLinkMan) {
		// A non-null link man replaces the field and is saved; null deletes the stored data and
		// clears the field.
		if (entityLinkMan != null) {
			mEntityLinkMan = entityLinkMan;
			mEntityLinkMan.saveData(getApplication());
		}else{
			EntityLinkMan.deleteData(getApplication());
			mEntityLinkMan = entityLinkMan;
		}
	}
	private void setupDatabase() {
		// Opens or creates the cyderix_db database synchronously during init. getDaoSession
		// returns null until this has run.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
				getApplication(), "cyderix_db", null);
		SQLiteDatabase db = helper.getWritableDatabase();
		DaoMaster daoMaster = new DaoMaster(db);
		daoSession = daoMaster.newSession();
	}
	
	public DaoSession getDaoSession() {
		return daoSession;
	}
	
	/**
	 * Calls destory on every picture, then clears and drops the list, so getPicList starts a fresh
	 * one. A null or empty list is left untouched.
	 */
	public void clearPicList(){
		if(mPicList != null && !mPicList.isEmpty()){
			Iterator<? extends EntityPicBase> iterator = mPicList.iterator();
			while(iterator.hasNext()){
				EntityPicBase entityPic = iterator.next();
				entityPic.destory();
			}
			mPicList.clear();
			mPicList = null;
		}
	}
	
	public void setPicList(ArrayList<? extends EntityPicBase> picList){
		mPicList = picList;
	}
	
	/**
	 * Lazily creates an empty list. Otherwise it returns the very list passed to setPicList, typed
	 * as its base element.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<EntityPicBase> getPicList(){
		if(mPicList==null){
			mPicList = new ArrayList<EntityPicBase>();
		}
		return (ArrayList<EntityPicBase>) mPicList;
	}
}
