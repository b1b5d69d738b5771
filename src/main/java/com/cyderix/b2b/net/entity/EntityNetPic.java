/*
 * Models one picture that is either already on the server or a local file waiting to be uploaded,
 * and implements the upload contract declared by EntityPicBase. setLocalPath starts a new upload
 * cycle: it clears every server-derived field and returns the state to 1, so isNeedUpload reports
 * true. The uploader then reads getUploadFilePath, reports progress through the bound
 * ProgressCallback, and hands the server reply to doResult. doResult fills in the MD5, name and
 * URL and records state 3 or 4. The picture can be passed between components as a Parcel, which
 * carries the data fields but not the callback or the delete flag.
 */
package com.cyderix.b2b.net.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cyderix.b2b.net.entity.resp.RespUploadPic;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.commonlib.util.JsonHelper;

public class EntityNetPic extends EntityPicBase {

    /**
     * 上传状态，上传成功后为 3，上传失败后为 4
     */
    private int upload_state = 1;

    /**
     * 图片Md5(上传后由服务端返回)
     */
    @SerializedName(value = "PictureMd5", alternate = "picturemd5")
    private String PictureMd5;

    /**
     * 图片名称(上传后由服务端返回)
     */
    private String PictureName;

    /**
     * 图片地址，本地图片上传后由服务端返回
     */
    @SerializedName(value = "PictureUrl", alternate = "picturepath")
    private String PictureUrl;

    /**
     * 描述
     */
    @SerializedName(value = "PictureDesc", alternate = "picturedesc")
    private String PictureDesc;

    /**
     * 大图路径
     */
    private String PicturePathBig;

    /**
     * 图片唯一Id
     */
    private String UppId;

    /**
     * 默认图片提示
     */
    private String defaultTip;

    /**
     * 本地图片路径
     */
    private String localPath;


    /**
     * Set to the same value as localPath by setLocalPath. doResult may later replace localPath
     * with a reported file path, but it leaves this value as it was.
     */
    private String PicturePathSource;

    public String getPicturePathSource() {
        return PicturePathSource;
    }

    public void setPicturePathSource(String picturePathSource) {
        PicturePathSource = picturePathSource;
    }

    /**
     * Held only between bindUploadProgress and destory, and never written to a Parcel, so a
     * parceled copy has no callback.
     */
    private ProgressCallback mIUploadProgress;

    @Override
    public int getUpload_state() {
        return upload_state;
    }

    public void setUpload_state(int upload_state) {
        this.upload_state = upload_state;
    }

    public String getPictureMd5() {
        return PictureMd5;
    }

    public void setPictureMd5(String pictureMd5) {
        PictureMd5 = pictureMd5;
    }

    /**
     * Null, empty and the literal text "null" all come back as "", so callers can show the result
     * without a null check.
     */
    public String getPictureName() {
        if (TextUtils.isEmpty(PictureName) || "null".equals(PictureName)) {
            return "";
        } else {
            return PictureName;
        }
    }

    public void setPictureName(String pictureName) {
        PictureName = pictureName;
    }

    /**
     * Prefers the local file, so a picture that is still uploading, or has just been uploaded,
     * shows from disk.
     */
    public String getPictureUrl() {
        return getPictureUrl(true);
    }

    /**
     * 获取图片路径
     *
     * @param isPreferLocal 优先使用本地路径
     */
    public String getPictureUrl(boolean isPreferLocal) {

        if (isPreferLocal) {
            if (TextUtils.isEmpty(localPath)) {
                //有大图时返回大图
                if (TextUtils.isEmpty(PicturePathBig)) {
                    return PictureUrl;
                } else {
                    return PicturePathBig;
                }
            } else {
                return localPath;
            }
        } else {
            //有大图时返回大图
            if (TextUtils.isEmpty(PicturePathBig)) {
                return PictureUrl;
            } else {
                return PicturePathBig;
            }
        }
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getPictureDesc() {
        return PictureDesc;
    }

    public void setPictureDesc(String pictureDesc) {
        PictureDesc = pictureDesc;
    }

    public String getPicturePathBig() {
        return PicturePathBig;
    }

    public void setPicturePathBig(String picturePathBig) {
        PicturePathBig = picturePathBig;
    }

    public EntityNetPic() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new parceled field must be
     * added at the same position in both methods, or every later field is read into the wrong
     * slot.
     */
    public EntityNetPic(Parcel in) {
        this.upload_state = in.readInt();
        PictureMd5 = in.readString();
        PictureName = in.readString();
        PictureUrl = in.readString();
        PictureDesc = in.readString();
        PicturePathBig = in.readString();
        UppId = in.readString();
        defaultTip = in.readString();
        localPath = in.readString();
        PicturePathSource = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(upload_state);
        dest.writeString(PictureMd5);
        dest.writeString(PictureName);
        dest.writeString(PictureUrl);
        dest.writeString(PictureDesc);
        dest.writeString(PicturePathBig);
        dest.writeString(UppId);
        dest.writeString(defaultTip);
        dest.writeString(localPath);
        dest.writeString(PicturePathSource);
    }

    /**
     * Declared without a type argument, so createFromParcel returns the concrete EntityNetPic type
     * through covariant overrides.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public EntityNetPic createFromParcel(Parcel source) {
            return new EntityNetPic(source);
        }

        @Override
        public EntityNetPic[] newArray(int size) {
            return new EntityNetPic[size];
        }
    };

    public String getUppId() {
        return UppId;
    }

    public void setUppId(String uppId) {
        UppId = uppId;
    }

    public String getDefaultTip() {
        return defaultTip;
    }

    public void setDefaultTip(String defaultTip) {
        this.defaultTip = defaultTip;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Choosing a new file discards the MD5, name, URLs, id and tip. Because PictureUrl and
     * PicturePathBig become null, isNetPic turns false, and isNeedUpload is true for any non-empty
     * path.
     */
    public void setLocalPath(String localPath) {
        this.upload_state = 1;
        PictureMd5 = null;
        PictureName = null;
        PictureUrl = null;
        PictureDesc = null;
        PicturePathBig = null;
        UppId = null;
        defaultTip = null;
        this.localPath = localPath;


        //设置图片原路径
        PicturePathSource = localPath;
    }

    @Override
    public int doResult(int code, String filePath, Object data) {
        int errorCode = 1;
        // The uploader can report the file it actually sent. A non-empty filePath replaces
        // localPath whatever the outcome, while an empty one keeps the old path.
        if (!TextUtils.isEmpty(filePath)) {
            this.localPath = filePath;
        }
        if (code == 0) {
            try {
                JsonHelper jsonHelper = new JsonHelper();
                RespUploadPic resp = (RespUploadPic) jsonHelper.fromJson(data.toString(), RespUploadPic.class);
                if (resp != null && resp.isSuccess()) {
                    errorCode = 0;
                    PictureMd5 = resp.getResult().getPictureMd5();
                    PictureName = resp.getResult().getPictureName();
                    PictureUrl = resp.getResult().getPictureUrl();
                } else {
                    errorCode = 1;
                }
            } catch (Exception e) {
                errorCode = 1;
            }
        } else {
            errorCode = 1;
        }
        if (errorCode == 1) {
            //上传失败,状态更新
            this.upload_state = 4;
        } else {
            //上传成功
            this.upload_state = 3;
        }
        return errorCode;
    }

    @Override
    public boolean isNeedUpload() {
        // Example: after a successful upload PictureUrl starts with "http", so isNetPic is true
        // and no second upload happens even though localPath is still set.
        boolean needUpload = !isNetPic()

                && !TextUtils.isEmpty(localPath)
                && upload_state != 0
                && upload_state != 2
                && upload_state != 3;


        return needUpload;
    }

    @Override
    public String getUploadFilePath() {
        return localPath;
    }

    @Override
    public void bindUploadProgress(ProgressCallback IUploadProgress) {
        mIUploadProgress = IUploadProgress;
    }

    @Override
    public ProgressCallback getUploadProgress() {
        return mIUploadProgress;
    }

    /**
     * Releases only the progress callback; the picture data stays usable.
     */
    @Override
    public void destory() {
        mIUploadProgress = null;
    }


    /**
     * Ignores localPath and checks PicturePathBig or PictureUrl. A plain prefix test, so "https"
     * URLs also count.
     */
    public boolean isNetPic() {
        String pictureUrl = getPictureUrl(false);
        boolean isNetPic = !TextUtils.isEmpty(pictureUrl) && pictureUrl.startsWith("http");
        return isNetPic;
    }


    private boolean showDel;

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }

    /**
     * An empty or null UppId yields 0; otherwise the id text is parsed as a long.
     */
    public long getPhotoId() {
        long id = 0;
        if (!TextUtils.isEmpty(getUppId())) {
            id = Long.parseLong(getUppId());
        }
        return id;
    }

}
