/*
 * Holds the server clock offset and the device identifier, and passes both to ReqManager together
 * with a cookie and user id. init must run first; until then getInstance returns null.
 * syncServerTime turns a server time string into an offset in seconds, stores it under
 * user_config, and refreshes the request parameters with a null cookie and user id.
 */
package com.cyderix.b2b.engine.util.city;

import android.content.Context;
import android.text.TextUtils;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.commonlib.util.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RequestParamsManager {
	
	private Context context;
	
	private static RequestParamsManager instance = null;
	
	private static final SimpleDateFormat COMPACT_FORMAT = new SimpleDateFormat(
	"yyyyMMddHHmmss");
	private static final SimpleDateFormat SHORT_FORMAT = new SimpleDateFormat(
	"yy-MM-dd HH:mm");
	
	private long syncOffset;
	
	private String equipmentNumber;
	
	
	private RequestParamsManager(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Only the first context is kept, and it is stored as given rather than as the application
	 * context.
	 */
	public static synchronized void init(Context context)
	{
		if (instance == null)
		{   
			instance = new RequestParamsManager(context);
		}
	}
	
	public static RequestParamsManager getInstance()
	{
		return instance;
	}
	
	public static String currentTimestamp() {
		Date date = new Date(System.currentTimeMillis());
		return COMPACT_FORMAT.format(date);
	}
	
	private final static String SPF = "user_config";
	
	/**
	 * 服务器同步时间
	 * @param context
	 * @param syncTime
	 */
	public void syncServerTime(Context context, String syncTime) {
		// Loads the stored offset first, so a parse failure keeps the previous value.
		syncOffset = PreferenceUtil.getLong(context, SPF, "synchronizationTime", 0l);
		try {
			// Server time is read at minute precision in UTC+8. The offset is positive when the
			// server is ahead: a device at 10:00:30 and a server at 10:02 give 90.
			SHORT_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			Date date = SHORT_FORMAT.parse(syncTime);
			long dateTimeStamp = date.getTime();
			long diff = dateTimeStamp - System.currentTimeMillis();
			syncOffset = diff/1000;
			PreferenceUtil.putLong(context, SPF, "synchronizationTime", diff/1000);
		} catch (Exception e) {
		}
		updateRequestParams((String)null, (String)null);
	}
	
	/**
	 * The device id is looked up once and cached, then written to preferences on every call.
	 */
	private String loadEquipmentNumber()
	{
		if (TextUtils.isEmpty(equipmentNumber))
		{
			try {
				equipmentNumber = DeviceUtil.getDeviceId(context);
			}catch (Exception e)
			{
				
			} 
		}
		PreferenceUtil.putString(context, SPF, "equipmentNumber", equipmentNumber);
		return equipmentNumber;
	}
	
	public void updateRequestParams(String cookie, String userid)
	{
		ReqManager.getInstance().updateReqParams(cookie, userid, syncOffset, loadEquipmentNumber());
	}
}
