/*
 * Shows a RecyclerView of albums mixed with divider rows, choosing layout and holder fields from
 * each EntityAlbumList's getType value. What a click does is fixed by the mode given at
 * construction. In MODE_UPLOAD, a take-photo entry starts a permission chain through
 * PermissionPresenter, whose outcome returns to onPermissionResult and ends in
 * CustomCameraActivity. Any other album with an id and count opens AlbumUploadPicActivity. In any
 * other mode, onAlbumClicked loads the album's pictures, either from TempAlbumManager or from the
 * server, stores them as the application's shared pic list, posts EventJumpToPublishCar and
 * finishes the activity.
 */
package com.cyderix.b2b.ui.feature.publish.adapter;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.adapter.RecyclerViewHolder;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityAlbumList;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAlbumPicList;
import com.cyderix.b2b.ui.feature.publish.CustomCameraActivity;
import com.cyderix.b2b.ui.feature.publish.album.AlbumUploadPicActivity;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.AlbumCellView;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends BaseRecyclerAdapter implements PermissionCallback {

    /**
     * Built with this adapter as its callback, so permission outcomes come back to
     * onPermissionResult.
     */
    private PermissionPresenter photoHelper = new PermissionPresenter(this);

    /**
     * Only MODE_UPLOAD is tested in onClick; MODE_SELECT and any other value take the
     * onAlbumClicked path.
     */
    public static final int MODE_SELECT = 0;
    public static final int MODE_UPLOAD = 1;
    private int mode;

    /**
     * Both creation entry points delegate to createAlbumViewHolder, so the base adapter and
     * RecyclerView build the same holder type.
     */
    @Override
    public RecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    /**
     * Binding is routed into bindItem, which holds all per-row logic.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    public AlbumListAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
        // Runs the base creation hook first; its return value is not used.
        super.createItemHolder(parent, viewType);
        View view = null;
        // The view type picks the layout and is passed on to the holder, so the holder looks up
        // only the views that layout contains.
        if (viewType == 3391) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_album_list, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_rv_album_list_divide, parent, false);
        }
        AlbumViewHolder holder = new AlbumViewHolder(view, viewType);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A position without an item reports the album type; bindItem's null check then leaves
        // that row untouched.
        EntityAlbumList model = (EntityAlbumList) getItem(position);

        // 3391 is the album row type; any other type is a divider
        return model != null ? model.getType() : 3391;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int positionStart) {
        super.bindItem(holder, positionStart);
        final AlbumViewHolder mHolder = (AlbumViewHolder) holder;
        // The model is final so the click listener below captures the item bound at this moment; a
        // recycled holder gets a fresh listener on each bind.
        final EntityAlbumList model = (EntityAlbumList) getItem(positionStart);
        if (model != null) {
            if (getItemViewType(positionStart) == 3391) {
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mode == MODE_UPLOAD) {  //相册 进入处理批量上传
                            // A take-photo tile never opens an album; it first asks for storage
                            // write permission, and the camera request follows in
                            // onPermissionResult.
                            if (model.isTakePic()) {
                                photoHelper.requestStorageWrite(activity);
                                return;
                            }
                            // Id and count must both be non-empty; they are then parsed as long
                            // and int, so non-numeric text throws NumberFormatException here.
                            if (!TextUtils.isEmpty(model.getId()) && !TextUtils.isEmpty(model.getCount())) {
                                AlbumUploadPicActivity.startForAlbum(activity, Long.valueOf(Long.parseLong(model.getId())), model.getName(), Integer.parseInt(model.getCount()), model.isLocalId());
                            }
                        } else {
                            onAlbumClicked(model);
                        }
                    }
                });
                // The take-photo tile shows a placeholder cover and the bare name, with no count.
                if (model.isTakePic()) {
                    mHolder.coverView.showTakePhotoPlaceholder();
                    mHolder.nameText.setText(model.getName());
                } else {
                    // The cover is requested at 125 dp converted to pixels, with the item's fail
                    // flag passed through to the cell.
                    mHolder.coverView.bindPhoto(model.getFirstpic(), DensityUtil.dp2px(activity, 125.0F), model.isFail());
                    // Name and count are joined as HTML, with the count in grey: name "A" and
                    // count "12" render as A(12), where (12) is #999999.
                    mHolder.nameText.setText(Html.fromHtml(String.format("%s<font color='#999999'>(%s)</font>", model.getName(), model.getCount())));
                }
            } else {
                // Divider rows only display the model's name.
                mHolder.divideText.setText(model.getName());
            }
        }
    }

    /**
     * Local albums resolve synchronously from the temporary album store; the others go through an
     * asynchronous server request keyed by the album id.
     */
    private void onAlbumClicked(final EntityAlbumList model) {
        if (model.isLocalId()) {
            // The id is parsed as a long here, so a local album with a non-numeric id throws
            // before any event is posted.
            CydeRixApplicationLike.getInstance().setPicList((ArrayList) loadLocalPics(Long.parseLong(model.getId())));
            EventBus.getDefault().post(new EntityEvent.EventJumpToPublishCar());
            activity.finish();
            return;
        }
        ReqManager.getInstance().reqAlbumPicList(new HttpCallbacks.ResponseCallback<RespAlbumPicList>() {

            @Override
            public void onFailure(RespAlbumPicList response) {
                // Failure handling is left entirely to the hosting activity.
                activity.onReject(response);
            }

            @Override
            public void onSuccess(RespAlbumPicList response) {
                // The jump happens only if the activity accepts the response and both the result
                // and its pic list are non-null; otherwise the screen stays open.
                if (activity.onAccept(response)) {
                    if (response.getResult() != null && response.getResult().getPicList() != null) {
                        CydeRixApplicationLike.getInstance().setPicList((ArrayList) response.getResult().getPicList());
                        EventBus.getDefault().post(new EntityEvent.EventJumpToPublishCar());
                        activity.finish();
                    }

                }
            }
        }, model.getId());
    }

    /**
     * A non-positive id, or a null photo list, yields an empty list. Each AlbumPhoto is copied
     * into an EntityNetPic carrying only its local path and server URL.
     */
    private List<EntityNetPic> loadLocalPics(long localid) {
        List<EntityNetPic> list = new ArrayList<EntityNetPic>();
        if (localid > 0) {
            list.clear();
            List<AlbumPhoto> ls = TempAlbumManager.getInstance().listPhotosOfAlbum(localid);
            if (ls != null) {
                for (AlbumPhoto albumPhoto : ls) {

                    EntityNetPic item = new EntityNetPic();
                    item.setLocalPath(albumPhoto.getPath());
                    item.setPictureUrl(albumPhoto.getServerUrl());
                    list.add(item);

                }
            }

        }
        return list;
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String result) {
        // Only which permission reported matters; the result string is not examined. After the
        // storage-write report the camera permission is requested. Any other report launches
        // CustomCameraActivity with model 2, using the adapter's activity field rather than the
        // parameter.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            photoHelper.requestCamera(this.activity);
        } else {
            CustomCameraActivity.launchWithModel(this.activity, 2);
        }
    }

    /**
     * Album rows fill nameText and coverView, and divider rows fill only divideText; the remaining
     * fields stay null, so bindItem must read only the fields that match the row type.
     */
    public static class AlbumViewHolder extends RecyclerViewHolder {

        TextView nameText, divideText;
        AlbumCellView coverView;

        public AlbumViewHolder(View itemView, int viewType) {
            super(itemView);
            int type = viewType;
            if (type == 3391) {
                nameText = (TextView) ViewFinder.findView(itemView, R.id.item_rv_album_list_tv_car_name);
                coverView = (AlbumCellView) ViewFinder.findView(itemView, R.id.item_rv_album_list_iv_car_pic);
            } else {
                divideText = (TextView) ViewFinder.findView(itemView, R.id.item_rv_album_list_divide_tv);
            }
        }

    }

}
