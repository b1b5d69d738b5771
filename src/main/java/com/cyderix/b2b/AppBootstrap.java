/*
 * Maps a build-type string to the common library's communication environment and, at startup, also
 * sets that library's log switch and creates the local storage directories. initialize runs three
 * steps in order: the log switch, then the environment from BuildInfo.buildType, then the
 * directories.
 */
package com.cyderix.b2b;

import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.commonlib.ApiConfig;
import com.cyderix.commonlib.util.toast.ToastUtils;

public class AppBootstrap {
	/**
	 * 使用编译的环境
	 */
	private static void applyBuildEnvironment() {
		// TEST is the fallback: "release" selects FORMAL, "emulation" selects EMULATE, and any
		// other build type keeps TEST. With buildType "release", this resolves to FORMAL.
		ApiConfig.Environment2 environment = ApiConfig.Environment2.TEST;

        if(BuildInfo.buildType.equals("release"))
			environment = ApiConfig.Environment2.FORMAL;
        else if(BuildInfo.buildType.equals("emulation"))
			environment = ApiConfig.Environment2.EMULATE;
		ApiConfig.setEnvironment(environment);
	}
	/**
	 * 动态控制应用通讯环境
	 * @param environment
	 */
	public static void setEnvironment(String environment) {
		// Uses the same mapping as applyBuildEnvironment, but for a string passed in at runtime.
		// The literal-first equals lets a null argument fall through to TEST instead of throwing.
		ApiConfig.Environment2 env = ApiConfig.Environment2.TEST;
		
		if("release".equals(environment))
			env = ApiConfig.Environment2.FORMAL;
		else if("emulation".equals(environment))
			env = ApiConfig.Environment2.EMULATE;
		ApiConfig.setEnvironment(env);
	}
	/**
	 * 设置公共库日志的输出开关
	 */
	private static void disableCommonLibLog() {
		// Passes BuildInfo.isLogEnabled to ToastUtils.setDebug, so the common library's debug
		// output follows the build's log flag.
		ToastUtils.setDebug(BuildInfo.isLogEnabled);
	}
	/**
	 * 初始化启动配置
	 */
	public static void initialize() {
		disableCommonLibLog();	//设置日志的输出开关
		applyBuildEnvironment();// 指定使用的环境
        registerPrefKeys();
	}
    /**
     * 设置本地库存配置的文件夹
     */
    private static void registerPrefKeys() {
        FileUtils.createDirectory(AppConstants.rootDirPath);// 根目录
        FileUtils.createDirectory(AppConstants.filesDirPath);// 文件目录
        FileUtils.createDirectory(AppConstants.carsDirPath);// 车辆信息目录
        FileUtils.createDirectory(AppConstants.albumsDirPath);// 相关相册目录
        FileUtils.createDirectory(AppConstants.screenShotDirPath);// 截屏目录
        FileUtils.createDirectory(AppConstants.logsDirPath);// 日志存储目录
        FileUtils.createDirectory(AppConstants.h5DirPath);// h5目录
    }
}
