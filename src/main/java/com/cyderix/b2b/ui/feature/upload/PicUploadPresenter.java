/*
 * Wraps the ApiClient2 picture endpoints for a picture screen: uploading a file, querying picture
 * info by key and type, and saving a list of picture ids against an id. Each response body is
 * first given to the caller's RequestCallback.onAccept, and its data is used only when that
 * returns true. An accepted upload is kept as currentPic and pushed to the optional PicListener,
 * while a failed upload calls onError and then tells the listener to clear. loadPictures and
 * updatePictures report to the PictureView, which only the one-argument constructor supplies.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.RequestPicModel;
import com.cyderix.b2b.ui.feature.view.FilterView;
import com.cyderix.b2b.ui.feature.view2.PictureView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片 presenter
 */

public class PicUploadPresenter implements FilterView {
    /**
     * Stays null with the no-argument constructor, in which case loadPictures and updatePictures
     * cannot report results.
     */
    private PictureView view;
    /**
     * The last accepted upload or the value passed to setPic; each accepted upload replaces it.
     */
    private PicModel currentPic;
    /**
     * Optional; every use checks it for null first.
     */
    private PicListener listener;

    public PicUploadPresenter() {
    }

    public PicUploadPresenter(PictureView view) {
        this.view = view;
    }

    @Override
    public void release() {

    }

    /**
     * 上传图片
     * @param callback  callback
     */
    @Override
    public void uploadImage(String type, String pictureInfo, String filePath, @NonNull final RequestCallback callback) {
        ApiClient2.uploadImage(type, pictureInfo, filePath, new Callback<BaseModel<PicModel>>() {
            @Override
            public void onResponse(Call<BaseModel<PicModel>> call, Response<BaseModel<PicModel>> response) {
                // The callback decides whether the body counts as success; only then is its data
                // stored as currentPic and passed to the listener.
                if (callback.onAccept(response.body())) {
                    currentPic = response.body().getData();
                    if (listener != null) listener.onPicLoaded(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<PicModel>> call, Throwable t) {
                // On a network failure the caller hears of the error first, then the listener is
                // told to clear; currentPic itself is left as it was.
                callback.onError(t);
                if (listener != null) listener.onCleared();
            }
        });
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadImageSimple(String filePath, @NonNull final RequestCallback callback) {
        // Same flow as uploadImage, but the request carries only the file path.
        ApiClient2.uploadImageSimple(filePath, new Callback<BaseModel<PicModel>>() {
            @Override
            public void onResponse(Call<BaseModel<PicModel>> call, Response<BaseModel<PicModel>> response) {
                if (callback.onAccept(response.body())) {
                    currentPic = response.body().getData();
                    if (listener != null) listener.onPicLoaded(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<BaseModel<PicModel>> call, Throwable t) {
                callback.onError(t);
                if (listener != null) listener.onCleared();
            }
        });
    }

    /**
     * 获取图片信息
     */
    @Override
    public void loadPictures(String pictureKey, String type, @NonNull final RequestCallback callback) {
        ApiClient2.queryPictureInfo(pictureKey, type, new Callback<BaseModel<List<PictureInfoModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<PictureInfoModel>>> call, Response<BaseModel<List<PictureInfoModel>>> response) {
                if (callback.onAccept(response.body())) {
                    List<PictureInfoModel> pictureModels = response.body().getData();
                    // The list goes to the view as returned; the presenter does not keep it.
                    view.showPictures(pictureModels);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<PictureInfoModel>>> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * 更新图片列表
     */
    @Override
    public void updatePictures(String id, List<String> picId, @NonNull final RequestCallback callback) {
        RequestPicModel picModel = new RequestPicModel();
        // The ids are wrapped in a RequestPicModel, which becomes the request body for the given
        // id.
        picModel.setPics(picId);
        ApiClient2.updatePicture(id, picModel, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (callback.onAccept(response.body())) {
                    // The view hears only of success; after a failure only callback.onError runs
                    // and onPicturesSaved is not called.
                    view.onPicturesSaved(true);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                callback.onError(t);
            }

        });
    }

    /**
     * <p>获取 图片</p>
     * @return {@link PicModel}
     */
    public PicModel getPic() {
        // Never returns null: the first call creates an empty PicModel and stores it, so later
        // changes to it persist and are seen by hasPicUrl.
        if (currentPic == null)
            currentPic = new PicModel();
        return currentPic;
    }

    public boolean hasPicUrl() {
        // false when no picture has been set or uploaded, or when its URL is null or empty; an
        // empty placeholder from getPic counts as having no URL.
        return currentPic != null && !TextUtils.isEmpty(currentPic.getUrl());
    }

    /**
     * 获取 list
     * @param picModels {@link PicModel} 的集合
     * @return list id
     */
    public List<String> toIdList(List<PicModel> picModels) {
        List<String> ids = new ArrayList<>();
        // Keeps input order and gives an empty list for empty input; a null list throws
        // NullPointerException in the for-each.
        for (PicModel model : picModels) {
            // Appending "" turns the id into its string form whatever its declared type.
            ids.add(model.getId() + "");
        }
        return ids;
    }

    /**
     * <p>设置 图片 对象</p>
     * @param pic pic
     */
    public void setPic(PicModel pic) {
        // null is allowed; the next getPic then creates a new empty PicModel.
        this.currentPic = pic;
    }

    /**
     * <p>设置 监听器</p>
     * @param listener listener
     */
    public void setListener(PicListener listener) {
        this.listener = listener;
    }
}
