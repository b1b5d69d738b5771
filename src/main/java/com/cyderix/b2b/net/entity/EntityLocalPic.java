/*
 * A picture that lives only as a local file path. It parcels just that path, and its upload hooks
 * report nothing to upload: isNeedUpload is false, getUploadFilePath is null and doResult returns
 * 0. A progress callback can be bound and read back, and destory clears it.
 */
package com.cyderix.b2b.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;

public class EntityLocalPic extends EntityPicBase {
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public EntityLocalPic createFromParcel(Parcel source) {
            return new EntityLocalPic(source);
        }

        @Override
        public EntityLocalPic[] newArray(int size) {
            return new EntityLocalPic[size];
        }
    };

    private String localPicPath;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel starts with no callback bound.
     */
    private ProgressCallback mIUploadProgress;

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }


    public EntityLocalPic() {
    }

    public EntityLocalPic(Parcel in) {
        // Must read in the same order writeToParcel writes; the path is the only value on both
        // sides.
        this.localPicPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPicPath);
    }

    /**
     * Ignores its arguments and always returns 0.
     */
    @Override
    public int doResult(int code, String path, Object data) {
        return 0;
    }

    @Override
    public boolean isNeedUpload() {
        return false;
    }

    @Override
    public String getUploadFilePath() {
        return null;
    }

    /**
     * 绑定本地图片上传进度
     */
    @Override
    public void bindUploadProgress(ProgressCallback callback) {
        this.mIUploadProgress = callback;
    }

    /**
     * 获取进度
     */
    @Override
    public ProgressCallback getUploadProgress() {
        return mIUploadProgress;
    }

    @Override
    public void destory() {
        // Drops the callback reference, so getUploadProgress returns null afterwards.
        this.mIUploadProgress=null;
    }
}
