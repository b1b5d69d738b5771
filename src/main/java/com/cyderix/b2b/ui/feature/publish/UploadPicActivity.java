/*
 * Screen for building an ordered grid of photos held in a list taken from the application object.
 * Each cell is an EntityNetPic, and a placeholder entry with upload state 0 is kept last whenever
 * there is room. Tapping the placeholder runs the storage-permission chain that opens
 * AlbumActivity. Tapping a real photo opens EditPicActivity on the compressor's output for a local
 * file, or on a downloaded copy for a network picture. Results from onActivityResult or the album
 * event either append pictures or replace the tapped one, and each such change goes through
 * refreshPicList; drags reorder the list and renumber photos in TempAlbumManager.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.ItemTouchHelperCallback;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.ui.feature.publish.adapter.UploadPicAdapter;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.net.http.Response;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.log.LogUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 上传照片页面
 *
 */
public class UploadPicActivity extends BaseRefreshActivity implements ResultCallback, PermissionCallback, UploadPicAdapter.UploadPicClickListener {

    @Bind(R.id.upload_pic_btn_publish_car)
    Button mBtnPublishCar;
    @Bind(R.id.upload_pic_btn_upload)
    Button mBtnUpload;

    /**
     * Requests write, then read, storage permission; it is created in initView, so it is null
     * before that.
     */
    private PermissionPresenter pickerHelper;
    private UploadPicAdapter picAdapter;
    /**
     * Taken from the application's getPicList in loadData and null until then, which several
     * handlers below check.
     */
    private ArrayList<EntityPicBase> picList;
    /**
     * Add-cell entry with upload state 0, created once so refreshPicList and finishEditing always
     * look for the same instance.
     */
    private EntityNetPic addPicPlaceholder;
    /**
     * picList index of the last tapped cell, read when a single-picture result replaces that
     * entry.
     */
    private int selectedIndex;
    /**
     * Holds the tapped cell's upload state, is reused as the request code for EditPicActivity and
     * is overwritten by every onActivityResult; 0 selects append, any other value selects replace.
     */
    public int requestCode;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_upload_pic;
    }


    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public int getGridSpanCount() {
        return 3;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "上传照片", 0);
        pickerHelper = new PermissionPresenter(this);
        mBtnUpload.setEnabled(true);
        mBtnPublishCar.setOnClickListener(this);
        mBtnUpload.setOnClickListener(this);
        // The publish button stays hidden, and both buttons lead to finishEditing with discard
        // false.
        mBtnPublishCar.setVisibility(View.GONE);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Pads only the left and top by 15dp, converted to pixels for the device density.
        int padding = DensityUtil.dip2px(this, 15.0F);
        mRecyclerView.setPadding(padding, padding, 0, 0);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Zero change duration means setPicList rebinds cells without the default cross-fade.
        animator.setChangeDuration(0L);
        mRecyclerView.setItemAnimator(animator);

        picAdapter = new UploadPicAdapter(this);
        picAdapter.setPicListener(this);
        picAdapter.setPicClickListener(this);

        //list加拖动功能
        ItemTouchHelperCallback touchListener = new ItemTouchHelperCallback(new com.jcodecraeer.xrecyclerview.ItemTouchHelperAdapter() {
            @Override
            public void onItemDismiss(int i) {
            }

            @Override
            public void onItemMove(int oldPos, int newPos) {
                // Adapter positions are one ahead of picList indices, so adapter position 1 maps
                // to index 0.
                int start = oldPos - 1;
                int finish = newPos - 1;
                // The move goes ahead only when isUploading is true for both indices; otherwise
                // neither the list nor the adapter changes.
                if (!picAdapter.isUploading(start) || !picAdapter.isUploading(finish)) {
                    return;
                }
                // Moves one element by adjacent swaps and keeps the others in order: dragging from
                // position 1 to 4 gives start 0 and finish 3, swaps (0,1), (1,2) and (2,3), and
                // leaves the first item at index 3 with the three behind it shifted up by one.
                if (start < finish) {
                    for (int j = start; j < finish; j++) {
                        Collections.swap(picList, j, j + 1);
                    }
                } else {
                    for (int j = start; j > finish; j--) {
                        Collections.swap(picList, j, j - 1);
                    }
                }
                //更新PICLIST
                for (int i = 0; i < picList.size(); i++) {
                    // Renumbers every entry with its 1-based order after the swaps; each entry,
                    // placeholder included, is cast to EntityNetPic.
                    TempAlbumManager.getInstance().updatePhoto(((EntityNetPic) picList.get(i)).getPhotoId(),
                            i + 1, null, null);
                }
                // The adapter is told last, after picList already holds the new order.
                picAdapter.moveItem(oldPos, newPos);
            }
        }, mRecyclerView, true, false);
        // Attaching the callback enables drag reordering on the grid; onItemDismiss is empty, so
        // dismiss callbacks change nothing.
        ItemTouchHelper helper = new ItemTouchHelper(touchListener);
        helper.attachToRecyclerView(mRecyclerView);

        return picAdapter;
    }

    /**
     * Nothing to fetch: paging and refresh are disabled, and the data comes from the application's
     * list.
     */
    @Override
    public void requestPage(int page, int count) {
    }

    @Override
    public void loadData() {
        super.loadData();
        // picList must be set here before refreshPicList, which dereferences it.
        picList = CydeRixApplicationLike.getInstance().getPicList();
        // Built only on the first load, so later loads reuse the instance that refreshPicList
        // searches for.
        if (null == addPicPlaceholder) {
            addPicPlaceholder = new EntityNetPic();
            addPicPlaceholder.setUpload_state(0);
        }
        refreshPicList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's disk cache on leaving, only prints any exception so that onDestroy
        // carries on, then asks for a garbage collection.
        try {
            GlideImageLoader.getInstance().clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both buttons do the same thing: keep the photos and return RESULT_OK.
            case R.id.upload_pic_btn_upload://上传照片
                finishEditing(false);
                break;
            case R.id.upload_pic_btn_publish_car:
                finishEditing(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onLeftClick() {
        showDiscardDialog();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
    }

    /**
     * Returning true consumes the back key, so the discard dialog decides instead of the default
     * finish.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        showDiscardDialog();
        return true;
    }

    /**
     * The confirm listener finishes and clears the list only when the application's list reports
     * no entries; the cancel listener does nothing.
     */
    private void showDiscardDialog() {
        showAlertDual(this, "是否放弃编辑?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEditing(CydeRixApplicationLike.getInstance().getPicList().size() <= 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stored before handling because handleSelectedPics branches on it.
        this.requestCode = requestCode;
        // When no Intent comes back, nothing changes.
        if (data != null) {
            handleSelectedPics(data.getStringArrayExtra("sel_pic_list"));
        }
    }

    private void handleSelectedPics(String[] selList) {
        // An empty selection, or a list that loadData has not set yet, leaves everything as it is.
        if (selList == null || selList.length <= 0 || picList == null) {
            return;
        }
        for (String path : selList) {
            LogUtil.d("selList", "==选中的图片：" + path);
        }

        switch (requestCode) {
            // Code 0, the placeholder path, appends one new EntityNetPic per path. They land after
            // the placeholder until refreshPicList moves it back to the end.
            case 0:
                for (int i = 0; i < selList.length; i++) {
                    EntityNetPic pic = new EntityNetPic();
                    pic.setLocalPath(selList[i]);
                    picList.add(pic);
                }
                break;
            // Any other code puts the first selected path on the cell at selectedIndex; a null
            // entry or empty path returns without a refresh.
            default:
                String path = selList[0];
                EntityNetPic pic = (EntityNetPic) picList.get(selectedIndex);
                if (pic != null && !TextUtils.isEmpty(path)) {
                    pic.setLocalPath(path);
                } else {
                    return;
                }
                break;
        }
        refreshPicList();
    }
    /**
     * Keeps the placeholder last: it is removed, then appended only while fewer than 15 entries
     * remain. With 14 photos the list becomes 15 entries including the placeholder; with 15 photos
     * no placeholder is added, so no add cell shows. The adapter gets the list once it exists.
     */
    private void refreshPicList() {
        if (picList.contains(addPicPlaceholder)) {
            picList.remove(addPicPlaceholder);
        }
        if (picList.size() < 15) {
            picList.add(addPicPlaceholder);
        }
        if (picAdapter != null) {
            picAdapter.setPicList(picList, true, true);
        }
    }

    /**
     * Strips the placeholder so only photos remain, empties the list when discard is true, and
     * always finishes with RESULT_OK and the starting Intent.
     */
    private void finishEditing(boolean discard) {
        if (picList != null) {
            picList.remove(addPicPlaceholder);
            if (discard) {
                picList.clear();
            }
        }
        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }

        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * ResultCallback registered on the adapter: removes the given entry and re-runs
     * refreshPicList, so a freed slot brings the placeholder back.
     */
    @Override
    public void onResult(Object extra) {
        if (picList != null && extra != null) {
            picList.remove(extra);
            refreshPicList();
        }
    }

    /**
     * Photo count without the placeholder: 14 photos plus the placeholder gives 14, and a null or
     * empty list gives 0. The value is passed to AlbumActivity.
     */
    private int getPicCount() {
        return (picList == null || picList.isEmpty()) ? 0
                : picList.contains(addPicPlaceholder) ? picList.size() - 1 : picList.size();
    }

    @Override
    public void onPicClicked(EntityPicBase pic) {
        if (pic == null || picAdapter == null || picList == null || picList.size() <= 0) {
            return;
        }
        EntityNetPic netPic = (EntityNetPic) pic;
        selectedIndex = picAdapter.indexOfItem(pic);
        // The upload state doubles as the request code; the placeholder's 0 starts the permission
        // chain instead of opening the editor.
        requestCode = netPic.getUpload_state();
        if (requestCode == 0) {
            pickerHelper.requestStorageWrite(this);
            return;
        }
        // Network pictures are downloaded first, and local ones go straight to the editor with
        // compression.
        if (netPic.isNetPic()) {//下载网络图片
            downloadPic(netPic);
        } else {
            openEditPic(netPic.getPictureUrl(), true);
        }
    }

    private void downloadPic(EntityNetPic pic) {
        if (pic == null) return;
        String fileUrl = pic.getPictureUrl(false);
        HttpCallbacks.ResponseCallback resCb = new HttpCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object error) {
                onDownloadFailed((File) error);
            }

            @Override
            public void onSuccess(Object result) {
                openDownloadedFile((File) result);
            }

            public void onDownloadFailed(File file) {

            }

            public void openDownloadedFile(File file) {
                // A downloaded file is opened without compression; a null file opens nothing.
                if (file != null) {
                    openEditPic(file.toString(), false);
                }
            }
        };
        Response.ProgressListener cb = new Response.ProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
            }
        };
        // Progress updates are ignored; only the success result leads to the editor.
        ReqManager.getInstance().reqDownloadFile(resCb, fileUrl, cb);
    }

    private void openEditPic(String path, boolean needCompress) {
        if (TextUtils.isEmpty(path))
            return;
        try {
            // Compresses when asked. An empty resulting path skips the editor, and any exception
            // is printed, so the tap then has no effect.
            String filePath = needCompress ? ImageCompressor.getInstance().compress(path) : path;
            if (!TextUtils.isEmpty(filePath)) {
                ImageCompressor.getInstance().prepareSource(filePath);
                Intent intent = new Intent(this, EditPicActivity.class);
                // CLEAR_TOP reuses an EditPicActivity already on the stack. The result comes back
                // under the stored requestCode, so onActivityResult replaces the tapped cell.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("sel_pic_path", filePath);
                startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread because it changes the list the adapter shows. Each path in the
     * event becomes a new picture, as with request code 0, and picList must already be set by
     * loadData.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshAlbumPicList(EntityEvent.EventRefreshAlbumPicList event) {
        if (event == null || event.getmPicList() == null)
            return;
        for (int i = 0; i < event.getmPicList().size(); i++) {
            EntityNetPic pic = new EntityNetPic();
            pic.setLocalPath(event.getmPicList().get(i));
            picList.add(pic);
        }
        refreshPicList();
    }

    /**
     * Second step of the chain started by the placeholder tap: a write result requests read
     * permission, and any other result opens AlbumActivity with the current photo count.
     */
    @Override
    public void onPermissionResult(BaseActivity act, String perm, String permGrp) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
            pickerHelper.requestStorageRead(this);
        } else {
            AlbumActivity.startForResult(this, getPicCount(), null, false, 0, 0);
        }
    }

}
