package com.cyderix.b2b;

/**
 * Build时自动生成的配置
 */
final public class BuildInfo {

	/**
	 * 应用包名
	 */
	public static final String packageName = "com.cyderix.b2b";
	
	/**
	 * 编译类型
	 */
	public static final String buildType = "release";
	/**
	 * 渠道
	 */
	public static final String channel = "YINGYONGBAO";
	/**
	 * 应用版本号
	 */
	public static final int versionCode = 15;
	/**
	 * 应用版本名称
	 */
	public static final String versionName = "1.5.5";
	/**
	 * debug模式
	 */
	public static final boolean isDebug = false;
	
	/**
	 * 日志是否开启
	 */
	public static final boolean isLogEnabled = false;
	/**
	 * Tinker热修复版本名称
	 */
	public static final String tinkerVersionName = "1.5.5";
}
