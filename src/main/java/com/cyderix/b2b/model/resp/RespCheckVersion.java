/*
 * Response holder that carries the latest Android version information as a single VersionModel,
 * read and set through plain accessors.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.net.model.VersionModel;

/**
 * 获取最新版本数据类
 */

public class RespCheckVersion {

    private VersionModel android;

    public VersionModel getAndroid() {
        return android;
    }

    public void setAndroid(VersionModel android) {
        this.android = android;
    }
}
