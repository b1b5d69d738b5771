package com.cyderix.b2b.net.entity;

import android.os.Parcelable;

import com.cyderix.b2b.uploadimage.listener.base.UploadTask;

import java.util.Map;

/**
 * A picture that UploadManager can upload: a local one (EntityLocalPic) or one that lives on the
 * server (EntityNetPic). The request parameters sent with the upload are set by the caller.
 */
public abstract class EntityPicBase implements Parcelable, UploadTask {
    private Map<String, String> param;

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    @Override
    public Map<String, String> getReqParam() {
        return param;
    }

    /**
     * A picture that never uploads (a local one) reports 0.
     */
    public int getUpload_state() {
        return 0;
    }

    public abstract void destory();
}
