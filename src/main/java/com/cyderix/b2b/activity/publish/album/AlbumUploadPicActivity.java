/*
 * Shows one album's pictures in a three-column grid where they can be renamed, edited, reordered,
 * deleted, uploaded or handed to PublishCarActivity. An intent extra picks the source: 2090 for
 * phone-local files, 2091 for an album in the AlbumCache database, and 2092 for a server album
 * loaded through ReqManager. For the local sources, most edits write to AlbumCache and then
 * rebuild mPicList, which ends with an add-picture entry. Upload results arrive as EventBus events
 * and are counted against a total taken when the upload starts. Once AlbumCache reports none left,
 * the album is committed to the server and the screen switches to source 2092.
 */
package com.cyderix.b2b.activity.publish.album;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.y;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.j;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.publish.AlbumActivity;
import com.cyderix.b2b.activity.publish.EditPicActivity;
import com.cyderix.b2b.activity.publish.PublishCarActivity;
import com.cyderix.b2b.adapter.PicAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.listener.PicDeleteListener;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.presenter.AccountView;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.db.AlbumEntity;
import com.cyderix.b2b.db.PhotoEntity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityNetPic;
import com.cyderix.b2b.entity.EntityPicBase;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespAddAlbum;
import com.cyderix.b2b.entity.resp.RespAlbumPicList;
import com.cyderix.b2b.callback.ActivityCallback;
import com.cyderix.b2b.uploadimage.helper.UploadImageHelper;
import com.cyderix.b2b.util.AlbumCache;
import com.cyderix.b2b.util.FileUtils;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.commonlib.utils.ScreenUtils;
import com.cyderix.commonlib.utils.toast.ToastUtils;
import com.cyderix.commonlib.net.NetCallbacks;
import com.cyderix.commonlib.net.http.progress.ProgressListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *
 * 创建相册界面
 */
public class AlbumUploadPicActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener, PicAdapter.OnPicClickListener, PicDeleteListener, ActivityCallback {

    @Bind(R.id.upload_pic_btn_upload)
    Button mBtnUpload;
    @Bind(R.id.upload_pic_btn_publish_car)
    Button mBtnPublishCar;
    private TextView mTvRight;
    /**
     * Placeholder entry with upload state 0 that is shown as the add-picture tile. onPicClick
     * opens the chooser for it, and computePicCount, clearPicFlags and publishCar strip it before
     * counting or handing the list on.
     */
    private EntityNetPic mAddPicItem;
    private PicAdapter mAdapter;
    /**
     * Holds EntityNetPic items. The local loaders clear and refill it in place, but loadAlbumPics
     * replaces it outright with the server list.
     */
    private List mPicList;
    private AccountView mPresenter;
    /**
     * Index of the last tapped item, read back in onActivityResult when the edited picture
     * returns.
     */
    private int mSelectedPos;
    /**
     * 2092 marks a server album: launch sets it for non-local albums, and syncAlbumToServer
     * switches to it after a commit. Most editing paths check for it.
     */
    private int mDataSource;
    private EditText mEtTitle;
    private String mAlbumName = DEFAULT_ALBUM_NAME;
    public static final String DEFAULT_ALBUM_NAME = "未命名";
    /**
     * When true, the upload button skips reqAddAlbum. It is read from AlbumCache for database
     * albums and set after reqAddAlbum succeeds.
     */
    private boolean mAlbumCreated;
    /**
     * Set while an upload runs; it blocks a second upload, picture taps and picture removal.
     */
    private boolean mUploading;
    /**
     * For source 2092 this is the server album id. For the local sources it is the database id,
     * where 0 means no album has been created yet.
     */
    private long mAlbumId;
    /**
     * Picture count shown in the title as name(count); it is recomputed without the add tile after
     * edits.
     */
    private int mPicCount;
    public static final int REQUEST_EDIT_PIC = 9077;
    public static final int REQUEST_SELECT_PIC = 9078;
    /**
     * Taken when an upload starts; the round ends when success plus failure events reach this
     * number.
     */
    private int mUploadTotal;
    private int mSuccessCount;
    private int mFailCount;

    @Override
    public boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_pic;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setTitleLeft(1012, null, 0);

        mPresenter = new AccountPresenter(this);
        // Only server albums open with a read-only title; both branches enable the delete button.
        if (mDataSource == 2092) {
            setTitleEditMode(false);
            updateRightButton(true,true);
        } else {
            setTitleEditMode(true);
            updateRightButton(true, true);
        }
        mRecyclerView.setFocusable(true);
        mRecyclerView.setFocusableInTouchMode(true);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Pads the grid by 15dp at the top and left only.
        int paddingTopDp = 15;
        int paddingTopPx = ScreenUtils.dp2px(this, paddingTopDp);
        mRecyclerView.setPadding(paddingTopPx, paddingTopPx, 0, 0);
        // 更改默认的动画
        RecyclerView.e_2 animator = new y();
        animator.c(0L);
        mRecyclerView.setItemAnimator(animator);

        // 初始化adapter
        mAdapter = new PicAdapter(this);
        mAdapter.setPicDeleteListener(this);
        mAdapter.setOnPicClickListener(this);

        // Drag-to-reorder callback whose move handler keeps mPicList, the stored sort order and
        // the adapter in step.
        j dragCallback = new j(
                new com.jcodecraeer.xrecyclerview.e_2() {
                    @Override
                    public void a(int fromPosition, int toPosition) {
                        // The positions given here run one above the list indices, so one is
                        // subtracted before touching mPicList. The adapter still receives the
                        // original positions below.
                        int from = fromPosition - 1;
                        int to = toPosition - 1;
                        //两端都可移动时才交换
                        if (!mAdapter.isMovable(from) || !mAdapter.isMovable(to)) {
                            return;
                        }

                        // Moves the item one step at a time so the others shift rather than swap.
                        // For example, from 1 to 3 swaps (1,2) then (2,3), which puts the item at
                        // index 3 and pulls the old indices 2 and 3 back to 1 and 2.
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(mPicList, i, i + 1);
                            }
                        } else {
                            for (int i = from; i > to; i--) {
                                Collections.swap(mPicList, i, i - 1);
                            }
                        }
                        //更新拖动的图片序列
                        for(int i=0 ;i<mPicList.size();i++){
                            AlbumCache.getInstance().updatePhotoSort(((EntityNetPic)mPicList.get(i)).getPhotoId(),i+1,null,null);
                        }

                        mAdapter.moveItem(fromPosition, toPosition);

                    }

                    @Override
                    public void a(int position) {

                    }
                }, mRecyclerView, true, false);
        // 开启拖拽
        final android.support.v7.widget.a.a_2 helper = new android.support.v7.widget.a.a_2(dragCallback);
        helper.a(mRecyclerView);
        return mAdapter;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition){

    }

    @Override
    public void loadData() {
        super.loadData();
        // A fresh list is created before any loader runs, because loadLocalPics and
        // reloadPicsFromDb return early when mPicList is null.
        mPicList = new ArrayList<>();
        mDataSource = getIntent().getIntExtra("car_album_data_source_key", 0);
        mAlbumId = getIntent().getLongExtra("album_id_key", 0);
        mPicCount = getIntent().getIntExtra("album_pic_count_key", 0);
        // May be null when the extra is absent; the title and upload paths fall back to
        // DEFAULT_ALBUM_NAME when the name is empty.
        mAlbumName = getIntent().getStringExtra("album_name_key");

        // Server albums open with upload disabled; the local sources start with upload enabled.
        if (mDataSource == 2092) {
            setUploadButton(false, "已上传");
            loadAlbumPics("" + mAlbumId);
        } else {
            setUploadButton(true, "立即上传");
            if (mDataSource == 2091) {
                //2091 数据库中的本地相册
                mAlbumCreated = AlbumCache.getInstance().isAlbumCreated(mAlbumId);
                // The stored album name takes precedence over the name passed in the intent.
                AlbumEntity album = AlbumCache.getInstance().getAlbum(mAlbumId);
                if (album != null) {
                    mAlbumName = album.getAlbumName();
                }
                //加载数据库图片
                reloadPicsFromDb();
            } else if (mDataSource == 2090){
                //2090 手机本地图片
                loadLocalPics();
            }
        }
    }


    /**
     * 加载已经上传到服务器的相片
     *
     * @param albumId 相册id
     */
    private void loadAlbumPics(String albumId) {
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        // On success, the server list replaces mPicList and refreshPicList pushes it to the
        // adapter. A response rejected by checkResponse, or one with no result, leaves the list
        // unchanged.
        ReqManager.getInstance().reqAlbumPicList(new NetCallbacks.ResponseCallback<RespAlbumPicList>() {

            @Override
            public void handleSuccess(RespAlbumPicList resp) {
                if(!checkResponse(resp)){
                    return;
                }
                if (resp.getResult() != null) {
                    mPicList = resp.getResult().getPicList();
                    refreshPicList();
                }
            }

            @Override
            public void handleFailure(RespAlbumPicList resp) {
                //交给父类处理错误
                showResponseError(resp);
            }
        }, albumId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空缓存
        try {
            // Errors while clearing the cache are printed and otherwise ignored, so destruction
            // continues.
            ImageLoader.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提示回收内存
        System.gc();
    }


    @OnClick({R.id.upload_pic_btn_upload, R.id.upload_pic_btn_publish_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload_pic_btn_upload:
                //相册上传
                if (!mUploading) {
                    mUploading = true;
                    if (TextUtils.isEmpty(mAlbumName)) {
                        mAlbumName = DEFAULT_ALBUM_NAME;
                    }
                    // Editing is locked first, and then the order matters. The album must exist
                    // before reloadPicsFromDb, which returns early for an id of 0. clearPicFlags
                    // must follow the reload, because it removes the add tile and takes the upload
                    // total from the database.
                    setTitleEditMode(false);
                    setUploadButton(true, "上传中...");
                    updateRightButton(true,false);
                    //确保创建
                    ensureAlbumCreated();
                    //重新装载数据库图片
                    reloadPicsFromDb();
                    //清空图片状态标志
                    clearPicFlags();

                    // If a server album already exists, the adapter is just refreshed. Otherwise
                    // reqAddAlbum creates one from the name and picture count, and its id is
                    // stored against the local album before the refresh.
                    if (mAlbumCreated) {
                        //刷新RecyclerView
                        notifyAdapterChanged();
                    } else {
                        //先创建服务器相册
                        ReqManager.getInstance().reqAddAlbum(new NetCallbacks.ResponseCallback<RespAddAlbum>() {

                            @Override
                            public void handleSuccess(RespAddAlbum resp) {
                                // A rejected response, like a request failure, rolls the buttons
                                // back and clears mUploading so the user can retry.
                                if(!checkResponse(resp)){
                                    mUploading = false;
                                    setUploadButton(true, "立即上传");
                                    updateRightButton(true, true);
                                    return;
                                }
                                if (resp.getResult() != null) {
                                    mAlbumCreated = true;
                                    //设置serverAlbumid
                                    AlbumCache.getInstance().setServerAlbumId(mAlbumId, resp.getResult().getAlbumid());
                                    //刷新RecyclerView
                                    notifyAdapterChanged();
                                }
                            }

                            @Override
                            public void handleFailure(RespAddAlbum resp) {
                                //交给父类处理错误
                                showResponseError(resp);
                                mUploading = false;
                                setUploadButton(true, "立即上传");
                                updateRightButton(true, true);
                            }
                        }, mAlbumName, ""+mPicCount);
                    }
                }
                break;
            // For the local sources, the album is saved and the list reloaded from the database
            // first, so the pictures handed to PublishCarActivity match what is stored.
            case R.id.upload_pic_btn_publish_car:
                //免费发车
                if (mDataSource != 2092) {
                    //非网络相册需要重新加载数据
                    ensureAlbumCreated();
                    reloadPicsFromDb();
                }
                publishCar();
                break;
        }
    }


    /**
     * 设置上传按钮呈现状态
     *
     * @param enable 是否可用
     * @param text   文本
     */
    private void setUploadButton(boolean enable, String text) {
        mBtnUpload.setEnabled(enable);
        mBtnUpload.setText(text);
    }

    /**
     * 设置标题为编辑模式
     */
    private void setTitleEditMode(boolean isEdit) {
        // In edit mode the title bar's edit field is fetched once and cached, then given the
        // current name and the editor listener, and the keyboard appears after 200 ms. Otherwise
        // the title reads name(count), e.g. 未命名(3).
        if (isEdit) {
            setTitleCenter(1033, null, 0);
            if (mEtTitle == null) {
                mEtTitle = getTitleBar().getEtCenter();
            }
            if (mEtTitle != null) {
                mEtTitle.setOnEditorActionListener(this);
                if (!TextUtils.isEmpty(mAlbumName)) {
                    mEtTitle.setText(mAlbumName);
                    mEtTitle.setSelection(mAlbumName.length());
                }
                //延时加载输入法
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showInputMethod(mEtTitle);
                    }
                }, 200);

            }
        } else {
            if (TextUtils.isEmpty(mAlbumName)) {
                mAlbumName = DEFAULT_ALBUM_NAME;
            }
            setTitleCenter(1031, String.format("%s(%s)", mAlbumName, mPicCount), 0);
        }
    }

    /**
     * 设置右边按钮
     */
    private void updateRightButton(boolean isDeleteMode, boolean enabled) {
        setTitleRight(1023,
                isDeleteMode ? "删除" : "保存", 0);
        // The right text view is fetched once and cached. Disabling it also greys its text.
        if (mTvRight == null) {
            mTvRight = getTitleBar().getRightTextView();
        }
        if (mTvRight != null) {
            mTvRight.setEnabled(enabled);
            mTvRight.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.gray_7));
        }
    }


    /**
     * 清空图片条目上面的标志
     */
    private void clearPicFlags() {
        if (mPicList == null || mAdapter == null) {
            return;
        }
        // Removing the add tile here keeps it off the grid for the whole upload round.
        if (mAddPicItem != null) {
            mPicList.remove(mAddPicItem);
        }
        for (EntityNetPic item : (List<EntityNetPic>) mPicList) {
            item.setShowDel(false);
        }
        mAdapter.setData(mPicList, true);
        //重新计算上传总数
        mUploadTotal = AlbumCache.getInstance().getPicCount(mAlbumId);
        mFailCount = 0;
        mSuccessCount = 0;
    }


    /**
     * 通知适配器重刷
     */
    private void notifyAdapterChanged() {
        if (mAdapter != null) {
            mAdapter.notifyRecyclerChanged(mRecyclerView);
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //输入完成
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Only the Done action commits. The typed name becomes the album name, the title
            // leaves edit mode, and ensureAlbumCreated saves or renames the album.
            mAlbumName = mEtTitle.getText().toString();
            //取消相册名可以编辑
            setTitleEditMode(false);
            updateRightButton(true,true);
            //确保创建相册
            ensureAlbumCreated();
            //隐藏键盘
            hideInputMethod(mEtTitle);
        }
        // Returning false leaves the action to the default handling as well.
        return false;
    }

    /**
     * 确保在数据库中建立相册
     */
    private void ensureAlbumCreated() {
        // A new album is created only when the id is 0, and createLocalAlbum acts only for source
        // 2090, so for other sources the id stays as given. The selected paths are stored only
        // when creation produced a positive id.
        if (mAlbumId == 0) {
            createLocalAlbum();
            if (mAlbumId > 0) {
                //图片插入数据库
                List<String> paths = AlbumCache.getInstance().getSelectedPaths();
                addPhotosToAlbum(mAlbumId, paths);
            }
        }
        // Server albums are never renamed from here.
        if(mDataSource!=2092)
        {
            //重命名相册名
            renameAlbumIfChanged();
        }
    }


    @Override
    public void finish(){
        // Posting before finishing makes every exit ask the album list to refresh, including the
        // finishes after delete and publish.
        postRefreshAlbumList();
        super.finish();
    }

    /**
     * 如果相册名称变化则修改上传信息
     */
    private void renameAlbumIfChanged() {
        // Nothing happens until the title field exists, which is only after edit mode has been
        // shown.
        if (mEtTitle != null) {
            String newName = mEtTitle.getText().toString();
            // An empty field keeps the current mAlbumName.
            if (!TextUtils.isEmpty(newName)) {
                //包含了数量
                int index = newName.indexOf("(");
                // Drops everything from the first '(' when it is not at the start. So 车库(12)
                // becomes 车库, while a name that starts with '(' is kept whole.
                if(index>0){
                    newName = newName.substring(0, index);
                }
                mAlbumName = newName;
            }
            AlbumEntity album = AlbumCache.getInstance().getAlbum(mAlbumId);
            // The name is saved locally first. The server rename is sent only if the album already
            // has a server id; if it fails, the local name is restored.
            if (album != null && !album.getAlbumName().equals(mAlbumName)) {
                final String oldName = album.getAlbumName();
                //更新相册名字
                AlbumCache.getInstance().renameAlbum(mAlbumId, mAlbumName);
                //重命名相册
                if (!TextUtils.isEmpty(album.getServerAlbumId())) {
                    ReqManager.getInstance().reqRenameAlbum(new NetCallbacks.ResponseCallback<EntityBase>() {

                        @Override
                        public void handleSuccess(EntityBase resp) {
                            if(!checkResponse(resp)){
                                AlbumCache.getInstance().renameAlbum(mAlbumId, oldName);
                                mAlbumName = oldName;
                            }
                        }

                        @Override
                        public void handleFailure(EntityBase resp) {
                            showResponseError(resp);
                            AlbumCache.getInstance().renameAlbum(mAlbumId, oldName);
                            mAlbumName = oldName;
                        }
                    }, album.getServerAlbumId(), mAlbumName);
                }
            }
        }
    }


    /**
     * 创建本地相册
     */
    private long createLocalAlbum() {
        // Creates a database album only for phone-local pictures that have no album yet, using the
        // default name if none was typed. The current id is returned either way.
        if (mDataSource == 2090 && mAlbumId == 0) {
            if (TextUtils.isEmpty(mAlbumName)) {
                mAlbumName = DEFAULT_ALBUM_NAME;
            }
            mAlbumId = AlbumCache.getInstance().createAlbum(mAlbumName);
        }
        return mAlbumId;
    }


    /**
     * 添加图片到相册
     *
     * @param albumId 相册id
     * @param paths   文件路径
     * @return 照片id集合
     */
    private long[] addPhotosToAlbum(long albumId, List<String> paths) {
        long[] photoIds = null;
        // Returns null when there is no positive album id or no path list; the callers here ignore
        // the returned ids.
        if (albumId > 0 && paths != null) {
            photoIds = AlbumCache.getInstance().addPhotos(albumId, paths);
        }
        return photoIds;
    }

    /**
     * 加载手机本地图片
     */
    private void loadLocalPics() {
        if (mPicList == null) {
            return;
        }
        // Rebuilds the list from AlbumCache's local paths. Each file gets a delete badge, and
        // mPicCount becomes the number of paths. If the path list is null, only the add tile
        // remains and the count is left as it was.
        mPicList.clear();
        List<String> paths = AlbumCache.getInstance().getLocalPicPaths();
        if (paths != null) {
            mPicCount = paths.size();
            EntityNetPic pic;
            for (String path : paths) {
                pic = new EntityNetPic();
                pic.setLocalPath(path);
                pic.setShowDel(true);
                mPicList.add(pic);
            }
        }
        refreshPicList();
    }

    /**
     * 重新加载缓存数据库数据
     */
    private void reloadPicsFromDb() {
        if (mAlbumId <= 0 || mPicList == null) {
            return;
        }
        // Rebuilds the list from the database in stored order; refreshPicList runs only when the
        // query returns a list.
        mPicList.clear();
        List<PhotoEntity> list = AlbumCache.getInstance().getPhotos(mAlbumId);
        int picCount = AlbumCache.getInstance().getPicCount(mAlbumId);
        if (list != null) {
            EntityNetPic pic = null;
            for (PhotoEntity photo : list) {
                pic = new EntityNetPic();
                pic.setLocalPath(photo.getLocalPath());
                pic.setPictureUrl(photo.getPictureUrl());
                pic.setUppId("" + photo.getPhotoId());
                // Stored upload state 2 maps to item state 4, and anything else to 1. Delete
                // badges show only while AlbumCache's count for the album is above zero, so a
                // fully uploaded album shows none.
                pic.setUpload_state(photo.getUploadState() == 2 ? 4 : 1);
                pic.setShowDel(picCount > 0);
                mPicList.add(pic);
            }
            refreshPicList();
        }
    }

    @Override
    public void onNavigateBack() {
        // Saves the album, and its name, before leaving through the title bar.
        ensureAlbumCreated();
        super.onNavigateBack();
    }

    @Override
    public boolean handleBackPressed() {
        // The system back key takes the same path and is always reported as handled.
        onNavigateBack();
        return true;
    }

    @Override
    public void onRightButtonClick() {
        super.onRightButtonClick();
        // The action depends on the current label text rather than on a stored mode.
        if ("删除".equals(mTvRight.getText().toString())) {
            showConfirmDialog(this, "您确定删除此相册吗?", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A server album is deleted remotely, and the screen closes only on success. A
                    // local album and its photos are removed from the database, and the screen
                    // closes at once.
                    if (mDataSource == 2092) {
                        //删除相册
                        ReqManager.getInstance().reqDeleteAlbum(new NetCallbacks.ResponseCallback<EntityBase>() {

                            @Override
                            public void handleSuccess(EntityBase resp) {
                                if(!checkResponse(resp)){
                                    return;
                                }
                                finish();
                            }

                            @Override
                            public void handleFailure(EntityBase resp) {
                                showResponseError(resp);
                            }
                        }, ""+mAlbumId);
                    } else {
                        //删除相册及照片
                        AlbumCache.getInstance().deleteAlbum(mAlbumId);
                        finish();
                    }
                }
            }, null);
        } else {
            //保存相册名
            renameAlbumIfChanged();
            //隐藏键盘
            hideInputMethod(mEtTitle);
            //更新按钮呈现为删除模式
            updateRightButton(true,true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any result that carries data is processed.
        if (data != null) {
            String[] picNames;
            switch (requestCode) {
                // New picks are stored in the album, which is created first if needed. Then the
                // list is reloaded and the count recomputed without the add tile.
                case REQUEST_SELECT_PIC:
                    picNames = data.getStringArrayExtra("sel_pic_list");
                    if (picNames != null && picNames.length > 0) {
                        //确保相册创建然后插入到数据组并刷新
                        ensureAlbumCreated();
                        addPhotosToAlbum(mAlbumId, Arrays.asList(picNames));
                        reloadPicsFromDb();
                        mPicCount = computePicCount();
                        updateRightButton(true,true);
                    }
                    break;
                case REQUEST_EDIT_PIC:
                    picNames = data.getStringArrayExtra("sel_pic_list");
                    if (picNames != null && picNames.length > 0) {
                        // The edited file replaces the stored path of the item tapped earlier,
                        // found through mSelectedPos with a bounds check. Items without a database
                        // photo id are not updated, but the list is still reloaded.
                        if (mPicList != null && mSelectedPos >= 0 && mSelectedPos < mPicList.size()) {
                            EntityNetPic item = (EntityNetPic) mPicList.get(mSelectedPos);
                            if (item.getPhotoId() > 0) {
                                //更新图片到数据库
                                AlbumCache.getInstance().updatePhotoPath(item.getPhotoId(), picNames[0]);
                            }
                            reloadPicsFromDb();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 刷新图片列表中的bean
     */
    private void refreshPicList() {
        //添加额外的照片添加bean
        if (mDataSource != 2092) {
            // The add tile is created once and reused; removing it first keeps a single tile at
            // the end of the list.
            if (mAddPicItem == null) {
                mAddPicItem = new EntityNetPic();
                mAddPicItem.setUpload_state(0);
            }
            //集合中包含则删除
            if (mPicList.contains(mAddPicItem)) {
                mPicList.remove(mAddPicItem);
            }
            // The tile is appended only below 15 entries: 14 pictures give 15 entries with the
            // tile, and 15 pictures give no tile.
            if(mPicList.size()<15) {
                mPicList.add(mAddPicItem);
            }
        }

        if (mAdapter != null) {
            mAdapter.setData(mPicList, true);
        }
    }

    /**
     * 免费发车按钮
     */
    private void publishCar() {
        if (mPicList != null) {
            // The add tile is removed before the list goes to PublishCarActivity. With no pictures
            // left, nothing is launched and the screen stays open.
            mPicList.remove(mAddPicItem);
            if (mPicList.size() > 0) {
                PublishCarActivity.launch(this,null,"5",true,mPicList,null);
                finish();
            }
        }
    }

    @Override
    public void onPicRemoved(Object data) {
        // Ignored during upload. Without an album id, the item is a phone-local file, so the file
        // is deleted and the list rebuilt from paths. Otherwise, only items with a database photo
        // id are deleted and reloaded, and the count is recomputed.
        if (data != null && !mUploading) {
            EntityNetPic item = (EntityNetPic) data;
            if (mAlbumId == 0) {
                //从本地文件中删除
                FileUtils.deleteFile(item.getLocalPath());
                loadLocalPics();
            } else {
                if (item.getPhotoId() > 0) {
                    //删除图片
                    AlbumCache.getInstance().deletePhoto(item.getPhotoId());
                    //重新加载数据库
                    reloadPicsFromDb();
                }
                mPicCount = computePicCount();
            }
            //重置右边按钮
            updateRightButton(true, true);
        }
    }


    /**
     * 计算图片列表数量
     */
    private int computePicCount() {
        // The add tile is not counted, so 4 entries that include it give 3; an empty or null list
        // gives 0.
        return mPicList == null || mPicList.isEmpty() ? 0 : mPicList.contains(mAddPicItem) ? mPicList.size() - 1 : mPicList.size();
    }


    @Override
    public void onPicClick(EntityPicBase data) {
        //图片编辑
        if (mDataSource != 2092 && data != null) {

            // Server albums cannot be edited here, and taps are ignored during upload.
            if (mAdapter != null && mPicList != null && mPicList.size() > 0) {
                if (!mUploading) {
                    // The position is remembered so the edit result can be applied to this item.
                    mSelectedPos = mPicList.indexOf(data);
                    EntityNetPic item = (EntityNetPic) data;
                    // State 0 marks the add tile, which opens the picture chooser. Network
                    // pictures are downloaded before editing. Others open through openEditPic with
                    // compression, unless AlbumCache reports them as uploaded.
                    if (item.getUpload_state() == 0) {
                        //选择图片
                        mPresenter.showPicChooser(this);
                    } else {
                        if (item.isNetPic()) {
                            //下载网络图片并显示
                            downloadAndEditPic(item);
                        } else {
                            if (!AlbumCache.getInstance().isPhotoUploaded(item.getPhotoId())) {
                                openEditPic(item.getPictureUrl(), true);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 下载网络图片并编辑
     *
     * @param item
     */
    private void downloadAndEditPic(EntityNetPic item) {
        if (item != null) {
            // Download failure and progress are ignored; the downloaded file opens without
            // compression.
            ReqManager.getInstance().reqDownloadFile(new NetCallbacks.ResponseCallback<File>() {
                @Override
                public void handleSuccess(File resp) {
                    if (resp != null) {
                        //打开编辑界面
                        openEditPic(resp.toString(), false);
                    }
                }

                @Override
                public void handleFailure(File resp) {
                }

            }, item.getPictureUrl(false), new ProgressListener() {
                @Override
                public void onProgress(long progress, long total) {
                }
            });
        }
    }


    /**
     * 打开编辑图片界面
     *
     * @param picUrl 选择的图片路径
     */
    private void openEditPic(String picUrl, boolean isCompress) {
        // An empty path, or an empty result from compression, returns without opening the editor.
        // Any exception is printed, and no screen opens.
        if (TextUtils.isEmpty(picUrl)) return;
        try {
            if (isCompress) {
                picUrl = UploadImageHelper.getInstance().compressPic(picUrl);
            }
            if (TextUtils.isEmpty(picUrl)) {
                return;
            }
            // The picture is cached before EditPicActivity starts; its result returns under
            // REQUEST_EDIT_PIC.
            UploadImageHelper.getInstance().cachePic(picUrl);
            Intent intent = new Intent(this, EditPicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("sel_pic_path", picUrl);
            startActivityForResult(intent, REQUEST_EDIT_PIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转到上传页面
     *
     * @param context
     */
    public static void launchLocalPics(Context context,String maxCount, String dirName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AlbumUploadPicActivity.class);
        intent.putExtra("album_pic_count_key", maxCount);
        intent.putExtra("album_pic_dir_name_key", dirName);
        // Opens the screen in phone-local mode.
        intent.putExtra("car_album_data_source_key", 2090);
        context.startActivity(intent);
    }

    /**
     * 跳转到上传页面
     *
     * @param context
     * @param albumId 相册id
     * @param name    相册名称
     */
    public static void launch(Context context, Long albumId, String name, int PhotoCount,boolean isLocalAlbum) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AlbumUploadPicActivity.class);
        // isLocalAlbum selects source 2091 for a database album and 2092 for a server album.
        intent.putExtra("car_album_data_source_key", isLocalAlbum ? 2091 : 2092);
        intent.putExtra("album_name_key", name);
        intent.putExtra("album_id_key", albumId);
        intent.putExtra("album_pic_count_key", PhotoCount);
        context.startActivity(intent);
    }


    /**
     * 接收上传结果事件
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUploadResult(EntityEvent.EvenUploadResult result) {
        // Events are ignored while there is no album.
        if (result == null || mAlbumId <= 0) {
            return;
        }
        if (result.isSuccess()) {
            mSuccessCount++;
        } else {
            mFailCount++;
        }
        // A zero count from AlbumCache means nothing is left to upload, so upload is disabled and
        // the album is committed to the server. Otherwise the round ends when successes plus
        // failures reach mUploadTotal. For example, with a total of 5, 3 successes and 2 failures
        // report 2 failed pictures after the fifth event and re-enable upload. Earlier events only
        // reload the list to show progress.
        if (AlbumCache.getInstance().getPicCount(mAlbumId) == 0) {
            //上传完毕
            updateRightButton(true,true);
            setUploadButton(false, "已上传");
            ToastUtils.show(this, "上传完成");
            //同步到服务器
            syncAlbumToServer();
            mUploading = false;
        } else {
            //成功+失败=总数
            if ((mSuccessCount + mFailCount) == mUploadTotal) {
                //重新加载
                reloadPicsFromDb();
                //显示图片上传失败
                updateRightButton(true, true);
                setUploadButton(true, "立即上传");
                ToastUtils.show(this, String.format("%s张图片上传失败<br/>点击红色按钮重新上传", mFailCount));
                mUploading = false;
            } else {
                //刷新
                reloadPicsFromDb();
            }
        }
    }


    /**
     * 同步当前相册到服务器
     */
    private void syncAlbumToServer() {
        // Sends the server album id with the album's picture ids; nothing is sent if the local
        // album record is missing.
        AlbumEntity entity = AlbumCache.getInstance().getAlbum(mAlbumId);
        if (entity != null) {
            //提交所有照片到服务器
            ReqManager.getInstance().reqAddAlbumOk(new NetCallbacks.ResponseCallback<RespAddAlbum>() {
                @Override
                public void handleSuccess(RespAddAlbum resp) {
                    if(!checkResponse(resp)){
                        return;
                    }
                    // The local album is deleted under its old id before mAlbumId takes the
                    // returned server id. Then the server pictures load and the screen switches to
                    // server mode.
                    if (resp.getResult() != null) {
                        //保存更新相册
                        //1、清除本地照片数据
                        AlbumCache.getInstance().deleteAlbum(mAlbumId);
                        //2、设置新的相册id
                        mAlbumId = Long.parseLong(resp.getResult().getAlbumid());
                        //重新加载相册图片
                        loadAlbumPics(resp.getResult().getAlbumid());
                        //切换为网络相册
                        mDataSource = 2092;
                    }
                }

                @Override
                public void handleFailure(RespAddAlbum resp) {
                    //交给父类处理错误
                    showResponseError(resp);
                }
            }, entity.getServerAlbumId(), AlbumCache.getInstance().getAlbumPicIds(mAlbumId));
        }
    }


    /**
     * 发送刷新相册列表
     */
    private void postRefreshAlbumList() {
        EventBus.getDefault().post(new EntityEvent.EventRefreshAlbumList());
    }


    /**
     * 接收增加图片到相册列表的事件
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventRefreshAlbumPicList(EntityEvent.EventRefreshAlbumPicList event) {
        // Subscribed as sticky, so an event posted before registration is still delivered. The
        // selected paths are added to the current album, the list is reloaded, and the title shows
        // the new count.
        if (event != null) {
            //选择的图片进入数据库中
            List<String> paths = AlbumCache.getInstance().getSelectedPaths();
            AlbumCache.getInstance().addPhotos(mAlbumId, paths);
            //重新加载
            reloadPicsFromDb();
            mPicCount = computePicCount();
            setTitleEditMode(false);
        }
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String eventType) {
        // The storage permission goes to the presenter. Any other permission saves the album and
        // opens the picker with the current count, in the current directory or else the album's
        // stored directory. If no directory is found, no picker opens.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            mPresenter.onStoragePermissionGranted(this);
        } else {
            ensureAlbumCreated();
            String path = AlbumCache.getInstance().getCurrentDir();
            if(TextUtils.isEmpty(path)){
                //相册记录中的目录
                AlbumEntity entity = AlbumCache.getInstance().getAlbum(mAlbumId);
                if (entity != null) {
                    path = entity.getDirPath();
                }
            }
            if(!TextUtils.isEmpty(path)){
                AlbumCache.getInstance().setCurrentDir(path);
                AlbumActivity.launch(this, computePicCount(), path, false, REQUEST_SELECT_PIC,1);
            }
        }
    }

}
