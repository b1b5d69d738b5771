/*
 * Shows an album's pictures in a three-column grid and handles creating, renaming, reordering,
 * deleting and uploading the album. The intent's data source value picks the mode: 2090 for loose
 * temporary files, 2091 for an album in TempAlbumManager's local store, and 2092 for an album on
 * the server, whose pictures can't be edited or added to. In the first two modes each change is
 * written to TempAlbumManager first and picList is then rebuilt from it, with an add tile kept
 * last while there is room. Upload results arrive as EventBus events; once none are pending, the
 * album is confirmed with the server, the local copy is dropped and the screen switches to mode
 * 2092.
 */
package com.cyderix.b2b.ui.feature.publish.album;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ItemTouchHelperAdapter;
import com.jcodecraeer.xrecyclerview.ItemTouchHelperCallback;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAddAlbum;
import com.cyderix.b2b.net.entity.resp.RespAlbumPicList;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.feature.publish.EditPicActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.publish.adapter.UploadPicAdapter;
import com.cyderix.b2b.ui.feature.view.PermissionView;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.net.http.Response;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AlbumUploadPicActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener, ResultCallback, PermissionCallback,UploadPicAdapter.UploadPicClickListener
{
    /**
     * Request codes passed to the album picker and the picture editor; onActivityResult uses them
     * to tell the two results apart.
     */
    public static final int REQ_SELECT_PIC = 9078;
    public static final int REQ_EDIT_PIC = 9077;
    /**
     * Fallback title used wherever albumName is empty, including when a local album is created or
     * an upload starts.
     */
    public static final String DEFAULT_ALBUM_NAME = "未命名";
    /**
     * onRightClick compares the right title-bar text with this label to choose between deleting
     * the album and saving a rename, so the label set in setRightButton and that check must stay
     * in step.
     */
    private static final String DELETE_LABEL = "删除";
    @Bind(R.id.upload_pic_btn_upload)
    Button mBtnUpload;
    @Bind(R.id.upload_pic_btn_publish_car)
    Button mBtnPublishCar;
    private EditText etAlbumName;
    private TextView rightTextView;
    private UploadPicAdapter picAdapter;
    /**
     * Raw list of EntityNetPic handed to the adapter through setItems; it may end with
     * addPlaceholder, and it is replaced outright when server pictures are loaded.
     */
    private List picList;
    /**
     * Created once and reused, so remove and contains work on the same object at every rebuild.
     */
    private EntityNetPic addPlaceholder;
    private String albumName = DEFAULT_ALBUM_NAME;
    /**
     * 0 means no local album exists yet. Otherwise it holds the TempAlbumManager id, which is
     * replaced by the parsed server id once addAlbumOnline succeeds.
     */
    private long albumId;
    /**
     * Mode taken from the intent (2090, 2091 or 2092); addAlbumOnline sets it to 2092 after a
     * finished upload.
     */
    private int dataSource;
    /**
     * Picture count shown in brackets after the name in the title, and sent when the album is
     * created on the server.
     */
    private int picCount;
    /**
     * Set from hasAlbumFile in mode 2091 or after saveNewAlbum succeeds; an upload click calls
     * saveNewAlbum only while it is false.
     */
    private boolean albumCreated;
    private PermissionView picPicker;
    /**
     * Index into picList of the last tapped picture, read back when the editor returns. indexOf
     * gives -1 for an item that isn't in the list, and onActivityResult rejects that value.
     */
    private int selectedPicIndex;
    /**
     * uploadTotal is the pending count taken when an upload starts. eventUploadResult compares the
     * success count plus the failure count against it to detect a batch that ended with failures.
     */
    private int uploadTotal;
    private int uploadSuccessCount;
    private int uploadFailCount;
    /**
     * Set when an upload starts and cleared in eventUploadResult or when creating the new album
     * fails. While set, deletions
     * (onResult), picture taps and repeated upload clicks are ignored.
     */
    private boolean uploading;


    /**
     * Pull refresh, auto refresh and load-more are all off, so the grid is filled only by loadData
     * and by the reloads that follow each change.
     */
    @Override
    public boolean isPullRefreshEnabled()
    {
        return false;
    }

    @Override
    public int getRefreshLayoutId()
    {
        return R.layout.activity_upload_pic;
    }


    @Override
    public boolean isAutoRefresh()
    {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled()
    {
        return false;
    }

    @Override
    public int getGridSpanCount()
    {
        return 3;
    }

    /**
     * picPicker is created here, so onPicClicked and onPermissionResult rely on initView having
     * run first.
     */
    @Override
    public void initView(View contentView)
    {
        super.initView(contentView);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        picPicker = new PermissionPresenter(this);
        mRecyclerView.setFocusable(true);
        mRecyclerView.setFocusableInTouchMode(true);
    }

    /**
     * Sets 15 dp padding on the left and top only. Change animations take zero time, so items
     * updated in place are redrawn without a fade. A drag helper is attached so pictures can be
     * reordered.
     */
    @Override
    public BaseRecyclerAdapter createAdapter()
    {
        int paddingLeft = DensityUtil.dip2px(this, 15.0F);
        mRecyclerView.setPadding(paddingLeft, paddingLeft, 0, 0);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setChangeDuration(0L);
        mRecyclerView.setItemAnimator(itemAnimator);
        picAdapter = new UploadPicAdapter(this);
        picAdapter.setPicListener(this);
        picAdapter.setPicClickListener(this);
        //拖拽更换图片顺序
        ItemTouchHelperCallback dragCallback = new ItemTouchHelperCallback(new ItemTouchHelperAdapter() {
            @Override
            public void onItemMove(int fromPosition, int toPosition)
            {
                //由于头部索引从1开始,此处调整索引后期顺序正常
                int start = fromPosition-1;
                int end = toPosition-1;
                // Both adjusted positions must pass picAdapter.isUploading; otherwise the drag is
                // dropped without touching picList or the store.
                if(!picAdapter.isUploading(start)||!picAdapter.isUploading(end))
                {
                    return;
                }
                // Moving one step at a time keeps the order of the items in between. Dragging from
                // adapter position 4 to 2 gives start 3 and end 1, swapping 3 with 2 and then 2
                // with 1. The item lands at index 1, and the two items it passed each shift right
                // by one.
                if(start>end)
                {
                    for (int i=start;i>end;i--)
                    {
                        Collections.swap(picList,i, i-1);
                    }
                }
                else if(start<end)
                {
                    for (int i=start;i<end;i++)
                    {
                        Collections.swap(picList, i, i + 1);
                    }
                }
                //保存顺序
                long picId;
                // Writes each picture's new 1-based position to TempAlbumManager by photo id, so
                // the order survives later reloads from the store.
                for (int i = 0; i <picList.size(); i++)
                {
                    picId = ((EntityNetPic)picList.get(i)).getPhotoId();
                    TempAlbumManager.getInstance().updatePhoto(picId,i+1,null,null);
                }
                // picList is already reordered at this point; the adapter is given the unadjusted
                // adapter positions.
                picAdapter.moveItem(fromPosition, toPosition);
            }

            @Override
            public void onItemDismiss(int position)
            {

            }
        }, mRecyclerView, true, false);
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(mRecyclerView);

        return picAdapter;
    }

    /**
     * Paging is off, so no page request is made.
     */
    @Override
    public void requestPage(int pageId, int pageSize)
    {

    }

    @Override
    public void loadData()
    {
        super.loadData();
        picList = new ArrayList<>();
        Intent intent = getIntent();
        // Mode, album id, count and name come from the extras set by startFromLocal or
        // startForAlbum. Missing numbers fall back to 0 and a missing name to null.
        this.dataSource = intent.getIntExtra("car_album_data_source_key", 0);
        this.albumId = intent.getLongExtra("album_id_key", 0L);
        this.picCount = intent.getIntExtra("album_pic_count_key", 0);
        this.albumName = intent.getStringExtra("album_name_key");
        //加载现有相片
        if (dataSource == 2092)
        {
            // An album already on the server can't be uploaded again, so the button is disabled
            // and the pictures are fetched from the server.
            setUploadButton(false, "已上传");
            loadAlbumPics("" + albumId);
        }
        else
        {
            setUploadButton(true, "立即上传");
            // Mode 2091 restores the name stored with the local album and rebuilds the list from
            // its photos; mode 2090 lists the temporary files instead.
            if (dataSource == 2091)
            {
                albumCreated = TempAlbumManager.getInstance().hasAlbumFile(albumId);
                AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumId);
                if (albumRecord != null)
                {
                    albumName = albumRecord.getName();
                }
                loadPicsFromDb();
            }
            else if (dataSource == 2090)
            {
                loadLocalPics();
            }
        }
        // Only modes other than 2092 open the name for editing; the right button starts as an
        // enabled delete in every mode.
        if (dataSource == 2092)
        {
            setTitleMode(false);
            setRightButton(true, true);
        }
        else
        {
            setTitleMode(true);
            setRightButton(true, true);
        }
    }

    /**
     * Does nothing for an empty id. An accepted response with a result replaces picList with the
     * server list and redraws it; a rejected request goes to onReject.
     */
    private void loadAlbumPics(String albumId)
    {
        if (!TextUtils.isEmpty(albumId))
        {
            ReqManager.getInstance().reqAlbumPicList(new HttpCallbacks.ResponseCallback<RespAlbumPicList>()
            {
                @Override
                public void onSuccess(RespAlbumPicList respAlbumPicList)
                {
                    if (AlbumUploadPicActivity.this.onAccept(respAlbumPicList))
                    {
                        if (respAlbumPicList.getResult() != null)
                        {
                            picList = respAlbumPicList.getResult().getPicList();
                            updatePicList();
                        }
                    }
                }

                @Override
                public void onFailure(RespAlbumPicList respAlbumPicList)
                {
                    AlbumUploadPicActivity.this.onReject(respAlbumPicList);
                }
            }, albumId);
        }
    }


    /**
     * Clears Glide's disk cache when the screen is destroyed; a failure there is only logged, so
     * destruction carries on.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try
        {
            GlideImageLoader.getInstance().clearDiskCache();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        System.gc();
    }

    @OnClick({R.id.upload_pic_btn_upload, R.id.upload_pic_btn_publish_car})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.upload_pic_btn_upload:
                if (!uploading)
                {
                    uploading = true;
                    this.albumName = TextUtils.isEmpty(albumName) ? DEFAULT_ALBUM_NAME : albumName;
                    setTitleMode(false);
                    setUploadButton(true, "上传中...");
                    setRightButton(true, false);
                    // Order matters here. syncAlbum may create the local album and set albumId,
                    // which loadPicsFromDb needs, and refreshPicList then takes that album's
                    // pending count as the batch size.
                    syncAlbum();
                    loadPicsFromDb();
                    refreshPicList();
                    // With an existing album the adapter step in scrollToLast runs at once;
                    // otherwise it runs only after saveNewAlbum succeeds.
                    if (albumCreated)
                    {
                        scrollToLast();
                    }
                    else
                    {
                        //通知服务器新建相册
                        saveNewAlbum();
                    }
                }
                break;
            case R.id.upload_pic_btn_publish_car:
                // A server album has nothing local to save, so it goes straight to publishing.
                if (dataSource != 2092)
                {
                    syncAlbum();
                    loadPicsFromDb();
                }
                publishCar();
                break;
        }
    }

    /**
     * Creates the album on the server with the current name and count. On success the local album
     * is renamed to the returned id and scrollToLast runs. On failure uploading is cleared and
     * both buttons are restored, so the user can try again.
     */
    private void saveNewAlbum()
    {
        ReqManager.getInstance().reqAddAlbum(new HttpCallbacks.ResponseCallback<RespAddAlbum>()
        {
            @Override
            public void onSuccess(RespAddAlbum respAddAlbum)
            {
                if (AlbumUploadPicActivity.this.onAccept(respAddAlbum))
                {
                    if (respAddAlbum.getResult() != null)
                    {
                        albumCreated = true;
                        TempAlbumManager.getInstance().renameAlbum(albumId, respAddAlbum.getResult().getAlbumid());
                        scrollToLast();
                    }
                }
            }

            @Override
            public void onFailure(RespAddAlbum respAddAlbum)
            {
                AlbumUploadPicActivity.this.onReject(respAddAlbum);
                uploading = false;
                setRightButton(true, true);
                setUploadButton(true, "立即上传");
            }
        }, albumName, "" + picCount);
    }

    private void setUploadButton(boolean isEnabled, String text)
    {
        mBtnUpload.setEnabled(isEnabled);
        mBtnUpload.setText(text);
    }

    /**
     * In edit mode the title becomes an editable field filled with the current name, with the
     * cursor at the end. Otherwise it shows the name followed by the count: name Cars with count 6
     * gives Cars(6).
     */
    private void setTitleMode(boolean editMode)
    {
        if (editMode)
        {
            setCenterItem(TitleBarView.CENTER_EDIT, null, 0);
            if (etAlbumName == null)
            {
                etAlbumName = getTitleBar().getEtCenter();
            }
            if (etAlbumName != null)
            {
                etAlbumName.setOnEditorActionListener(this);
                if (!TextUtils.isEmpty(albumName))
                {
                    etAlbumName.setText(albumName);
                    etAlbumName.setSelection(albumName.length());
                }
                // Posts the keyboard request 200 ms later on a Handler bound to the calling
                // thread's looper, rather than showing it at once.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showInputMethod(etAlbumName);
                    }
                }, 200);
            }
        }
        else
        {
            this.albumName = TextUtils.isEmpty(albumName) ? DEFAULT_ALBUM_NAME : albumName;
            setCenterItem(TitleBarView.CENTER_TEXT, String.format("%s(%s)", albumName, picCount), 0);
        }
    }

    /**
     * isDelete chooses the label that onRightClick later checks, and every call in this class
     * passes true. A disabled button is also drawn in grey.
     */
    private void setRightButton(boolean isDelete, boolean isEnabled)
    {
        setRightItem(TitleBarView.RIGHT_TEXT, isDelete ? DELETE_LABEL : "保存", 0);
        if (rightTextView == null)
        {
            rightTextView = getTitleBar().getRightTextView();
        }
        if (rightTextView != null)
        {
            rightTextView.setEnabled(isEnabled);
            rightTextView.setTextColor(getResources().getColor(isEnabled ? R.color.white : R.color.gray_7));
        }
    }

    /**
     * Removes the add tile, hides every delete badge and gives the adapter the list again. It then
     * resets the batch counters, taking the album's pending photo count as the total.
     */
    private void refreshPicList()
    {
        if (picList != null && picAdapter != null)
        {
            if (addPlaceholder != null)
            {
                picList.remove(addPlaceholder);
            }
            //列表图片不可删除
            for (Object uploadPic : picList)
            {
                ((EntityNetPic) uploadPic).setShowDel(false);
            }
            picAdapter.setItems(picList, true);
            this.uploadTotal = TempAlbumManager.getInstance().countPendingPhotos(albumId);
            this.uploadFailCount = 0;
            this.uploadSuccessCount = 0;
        }
    }

    /**
     * Only hands the recycler view to the adapter's cancelUploads; without an adapter it does
     * nothing.
     */
    private void scrollToLast()
    {
        if (picAdapter != null)
        {
            picAdapter.cancelUploads(mRecyclerView);
        }
    }

    /**
     * Pressing Done on the keyboard commits the typed name, leaves edit mode and saves the name
     * through syncAlbum. Returning false leaves the action unconsumed, so the field's default
     * handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            this.albumName = etAlbumName.getText().toString();
            setTitleMode(false);
            setRightButton(true, true);
            syncAlbum();
            hideInputMethod(etAlbumName);
        }
        return false;
    }

    //同步相册到本地数据库
    private void syncAlbum()
    {
        //尚无本地相册记录时新建
        if (albumId == 0)
        {
            // createLocalAlbum acts only in mode 2090, so in the other modes albumId can still be
            // 0 after this call.
            createLocalAlbum();
            // A newly created album takes in every file TempAlbumManager lists as current.
            if (albumId > 0)
            {
                saveAlbumPics(albumId, TempAlbumManager.getInstance().listCurrentFiles());
            }
        }
        // A server album's name is never renamed from here.
        if (dataSource != 2092)
        {
            renameAlbumIfChanged();
        }
    }
    /**
     * Every way out through finish, including delete and publish, first posts an event that asks
     * album lists to refresh.
     */
    @Override
    public void finish()
    {
        postRefreshEvent();
        super.finish();
    }

    /**
     * Reads the name from the title field, if that field was ever created, and stores it when it
     * differs from the stored album record.
     */
    private void renameAlbumIfChanged()
    {
        if (etAlbumName != null)
        {
            String tempAlbumName = etAlbumName.getText().toString();
            if (!TextUtils.isEmpty(tempAlbumName))
            {
                // Drops a bracketed count left in the field: in Cars(6) the bracket is at index 4,
                // so the name becomes Cars. A bracket at index 0 is not treated as a count, so the
                // whole text is kept.
                final int countSep = tempAlbumName.indexOf("(");
                albumName = countSep > 0 ? tempAlbumName.substring(0, countSep) : tempAlbumName;
            }
            AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumId);
            // The local record is updated first. The server is told only when the record has an
            // online id; if that request fails, the local name is restored.
            if (albumRecord != null && !albumRecord.getName().equals(albumName))
            {
                final String oldName = albumRecord.getName();
                TempAlbumManager.getInstance().updateAlbumPath(albumId, albumName);
                String onlineId = albumRecord.getOnlineId();
                if (!TextUtils.isEmpty(onlineId))
                {
                    ReqManager.getInstance().reqRenameAlbum(new HttpCallbacks.ResponseCallback<EntityBase>()
                    {
                        @Override
                        public void onSuccess(EntityBase entityBase)
                        {
                        }

                        @Override
                        public void onFailure(EntityBase entityBase)
                        {
                            AlbumUploadPicActivity.this.onReject(entityBase);
                            TempAlbumManager.getInstance().updateAlbumPath(albumId, oldName);
                            albumName = oldName;
                        }
                    }, onlineId, albumName);
                }
            }
        }
    }

    /**
     * Creates a local album only in mode 2090 when none exists yet, using the fallback name if
     * needed; the id it returns becomes albumId.
     */
    private void createLocalAlbum()
    {
        if (dataSource == 2090)
        {
            if (albumId == 0)
            {
                this.albumName = TextUtils.isEmpty(albumName) ? DEFAULT_ALBUM_NAME : albumName;
                this.albumId = TempAlbumManager.getInstance().createAlbum(albumName);
            }
        }
    }

    /**
     * Returns null without writing when there is no album yet or no list of paths; otherwise
     * returns what addPhotos gives back.
     */
    private long[] saveAlbumPics(long albumId, List<String> picList)
    {
        if (albumId > 0 && picList != null)
        {
            return TempAlbumManager.getInstance().addPhotos(albumId, picList);
        }
        return null;
    }

    /**
     * Rebuilds picList from the temporary files, each with its delete badge shown, and sets
     * picCount to the number of files. Does nothing before loadData has created the list.
     */
    private void loadLocalPics()
    {
        if (this.picList != null)
        {
            this.picList.clear();
            List<String> localPics = TempAlbumManager.getInstance().listTempFiles();
            if (localPics != null)
            {
                picCount = localPics.size();
                for (String localPic : localPics)
                {
                    EntityNetPic entityNetPic = new EntityNetPic();
                    entityNetPic.setLocalPath(localPic);
                    entityNetPic.setShowDel(true);
                    picList.add(entityNetPic);
                }
            }
            updatePicList();
        }
    }

    /**
     * Needs an album id and a list; otherwise picList is left as it is. updatePicList is skipped
     * when the store returns no photo list.
     */
    private void loadPicsFromDb()
    {
        if (albumId > 0 && picList != null)
        {
            picList.clear();
            List<AlbumPhoto> photoList = TempAlbumManager.getInstance().listPhotosOfAlbum(albumId);
            // This local count shadows the field. While any photo is still pending, every picture
            // shows its delete badge; once none are pending, no picture does.
            int uploadTotal = TempAlbumManager.getInstance().countPendingPhotos(albumId);
            if (photoList != null)
            {
                for (AlbumPhoto albumPhoto : photoList)
                {
                    EntityNetPic entityNetPic = new EntityNetPic();
                    entityNetPic.setLocalPath(albumPhoto.getPath());
                    entityNetPic.setPictureUrl(albumPhoto.getServerUrl());
                    entityNetPic.setUppId("" + albumPhoto.getId());
                    // Store status 2 maps to upload state 4 and any other status to 1; state 0 is
                    // what onPicClicked treats as the add tile.
                    entityNetPic.setUpload_state(albumPhoto.getStatus() == 2 ? 4 : 1);
                    entityNetPic.setShowDel(uploadTotal > 0);
                    picList.add(entityNetPic);
                }
                updatePicList();
            }
        }
    }

    @Override
    public void onLeftClick()
    {
        syncAlbum();
        super.onLeftClick();
    }

    /**
     * The back key takes the same path as the title-bar back item and is reported as handled, so
     * the album is synced before leaving either way.
     */
    @Override
    public boolean isBackKeyIntercepted()
    {
        onLeftClick();
        return true;
    }

    /**
     * The right label decides the action: the delete label opens a confirmation, and any other
     * label saves a pending rename and closes the keyboard.
     */
    @Override
    public void onRightClick()
    {
        super.onRightClick();
        if (DELETE_LABEL.equals(rightTextView.getText().toString()))
        {
            createUntitledConfirmDialog(this, "您确定删除此相册吗?", "确定", "取消", new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A server album is deleted by request, and the screen closes only when the
                    // response is accepted. A local album is removed from the store and the screen
                    // closes at once.
                    if (dataSource == 2092)
                    {
                        ReqManager.getInstance().reqDeleteAlbum(new HttpCallbacks.ResponseCallback<EntityBase>()
                        {
                            @Override
                            public void onSuccess(EntityBase entityBase)
                            {
                                if (AlbumUploadPicActivity.this.onAccept(entityBase))
                                {
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(EntityBase entityBase)
                            {
                                AlbumUploadPicActivity.this.onReject(entityBase);
                            }
                        }, "" + albumId);
                    }
                    else
                    {
                        TempAlbumManager.getInstance().deleteAlbum(albumId);
                        finish();
                    }
                }
            }, null);
        }
        else
        {
            renameAlbumIfChanged();
            hideInputMethod(etAlbumName);
            setRightButton(true, true);
        }
    }

    /**
     * Both results carry paths under sel_pic_list; a missing or empty array is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            String[] selPics = data.getStringArrayExtra("sel_pic_list");
            if (selPics != null && selPics.length > 0)
            {
                switch (requestCode)
                {
                    case REQ_EDIT_PIC:
                        // The saved index must still fall inside picList, so the -1 from an
                        // unknown item and any index past the end are skipped.
                        if (picList != null && selectedPicIndex >= 0 && selectedPicIndex < picList.size())
                        {
                            EntityNetPic entityNetPic = (EntityNetPic) picList.get(selectedPicIndex);
                            // Only a stored photo gets the edited path, but the list is reloaded
                            // either way.
                            if (entityNetPic.getPhotoId() > 0)
                            {
                                TempAlbumManager.getInstance().setPhotoPath(entityNetPic.getPhotoId(), selPics[0]);
                            }
                            loadPicsFromDb();
                        }
                        break;
                    case REQ_SELECT_PIC:
                        // syncAlbum runs first so that a first pick in mode 2090 has an album to
                        // add the paths to.
                        syncAlbum();
                        List<String> list = Arrays.asList(selPics);
                        saveAlbumPics(albumId, list);
                        loadPicsFromDb();
                        picCount = getRealPicCount();
                        setRightButton(true, true);
                        break;
                }
            }
        }
    }

    /**
     * Keeps the add tile as the single last entry while fewer than 15 pictures are present: 14
     * pictures show as 14 plus the tile, and 15 show no tile. Server albums never get the tile.
     */
    private void updatePicList()
    {
        if (dataSource != 2092)
        {
            if (addPlaceholder == null)
            {
                addPlaceholder = new EntityNetPic();
                addPlaceholder.setUpload_state(0);
            }
            if (picList.contains(addPlaceholder))
            {
                picList.remove(addPlaceholder);
            }
            if (picList.size() < 15)
            {
                picList.add(addPlaceholder);
            }
        }
        if (picAdapter != null)
        {
            picAdapter.setItems(picList, true);
        }
    }

    /**
     * Drops the add tile, opens the publishing screen with the pictures and closes this screen.
     * With no pictures nothing opens and the screen stays.
     */
    private void publishCar()
    {
        if (picList != null)
        {
            picList.remove(addPlaceholder);
            if (picList.size() > 0)
            {
                PublishCarActivity.start(this, null, "5", true, picList, null);
                finish();
            }
        }
    }

    /**
     * Delete callback from the adapter, ignored while uploading. Without an album, the file is
     * deleted from disk and the temporary files are listed again. With an album, only a stored
     * photo is removed and the list reloaded, and the count is recomputed from picList.
     */
    @Override
    public void onResult(Object entityBase)
    {
        if (entityBase != null && !uploading)
        {
            EntityNetPic deletedEntity = (EntityNetPic) entityBase;
            //local
            if (albumId == 0)
            {
                FileUtils.deleteFile(deletedEntity.getLocalPath());
                loadLocalPics();
            }
            else
            {
                if (deletedEntity.getPhotoId() > 0)
                {
                    TempAlbumManager.getInstance().deletePhoto(deletedEntity.getPhotoId());
                    loadPicsFromDb();
                }
                picCount = getRealPicCount();
            }
            setRightButton(true, true);
        }
    }

    /**
     * Counts pictures without the add tile: 7 entries including the tile give 6, and an empty or
     * null list gives 0.
     */
    private int getRealPicCount()
    {
        return picList == null || picList.isEmpty() ? 0 : picList.contains(addPlaceholder) ? picList.size() - 1 : picList.size();
    }

    /**
     * Taps do nothing on a server album, on an empty list or while uploading.
     */
    @Override public void onPicClicked(EntityPicBase basePic)
    {
        if (dataSource != 2092 && basePic != null && picAdapter != null && picList != null && picList.size() > 0 && !uploading)
        {
            selectedPicIndex = picList.indexOf(basePic);
            EntityNetPic entityNetPic = (EntityNetPic)basePic;
            // The add tile starts a permission chain: write access first, then read access, and
            // then onPermissionResult opens the picker.
            if (entityNetPic.getUpload_state() == 0)
            {
                picPicker.requestStorageWrite(AlbumUploadPicActivity.this);
            }
            else
            {
                //如果是网络图片先下载
                if (entityNetPic.isNetPic())
                {
                    // A network picture is downloaded first and then edited without compression. A
                    // local picture is compressed and opened only if the store has no edited path
                    // for its photo id yet.
                    downloadAndEdit(entityNetPic);
                }
                //编辑过的不重复编辑
                else if (!TempAlbumManager.getInstance().hasPhotoPath(entityNetPic.getPhotoId()))
                {
                    editPic(entityNetPic.getPictureUrl(), true);
                }
            }
        }
    }

    /**
     * Download failure and progress are ignored, so a failed download simply doesn't open the
     * editor.
     */
    private void downloadAndEdit(EntityNetPic entityNetPic)
    {
        if (entityNetPic != null)
        {
            ReqManager.getInstance().reqDownloadFile(new HttpCallbacks.ResponseCallback<File>()
            {

                @Override
                public void onSuccess(File localFile)
                {
                    if (localFile != null)
                    {
                        editPic(localFile.toString(), false);
                    }
                }

                @Override
                public void onFailure(File localFile)
                {
                }
            }, entityNetPic.getPictureUrl(false), new Response.ProgressListener()
            {
                @Override
                public void onProgress(long soFarBytes, long totalBytes)
                {

                }
            });

        }
    }

    /**
     * Optionally compresses the picture, prepares the result as the editor's source and opens the
     * editor under REQ_EDIT_PIC. An empty path or an empty compression result opens nothing, and
     * any exception is only logged.
     */
    private void editPic(String localPath, boolean compress)
    {
        if (!TextUtils.isEmpty(localPath))
        {
            try
            {
                final String compressed = compress ? ImageCompressor.getInstance().compressImage(localPath) : localPath;
                if (!TextUtils.isEmpty(compressed))
                {
                    ImageCompressor.getInstance().prepareSource(compressed);
                    Intent intent = new Intent(AlbumUploadPicActivity.this, EditPicActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("sel_pic_path", compressed);
                    startActivityForResult(intent, REQ_EDIT_PIC);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /*
    * 从本地图片进入该界面
    * picCount:选择的图片个数
    * path:本地保存的图片目录
    */
    public static void startFromLocal(Context context, String picCount, String path)
    {
        // Starts the screen in mode 2090; FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
        // instance of this screen that is already in the task.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AlbumUploadPicActivity.class);
        intent.putExtra("album_pic_count_key", picCount);
        intent.putExtra("album_pic_dir_name_key", path);
        intent.putExtra("car_album_data_source_key", 2090);
        context.startActivity(intent);
    }

    /**
     * albumName:相册名称
     * albumId:相册id
     * picCount:图片数量
     * syncLocal:是否同步本地相册
     */
    public static void startForAlbum(Context context, Long albumId, String albumName, int picCount, boolean syncLocal)
    {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, AlbumUploadPicActivity.class);
        // syncLocal selects mode 2091; otherwise the server mode 2092 is used.
        intent.putExtra("car_album_data_source_key", syncLocal ? 2091 : 2092);
        intent.putExtra("album_name_key", albumName);
        intent.putExtra("album_id_key", albumId);
        intent.putExtra("album_pic_count_key", picCount);
        context.startActivity(intent);
    }
    
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUploadResult(EntityEvent.EvenUploadResult result)
    {
        // Results are counted only once an album id exists.
        if (result != null && albumId > 0)
        {
            if (result.isSuccess())
            {
                uploadSuccessCount++;
            }
            else
            {
                uploadFailCount++;
            }
            //表示上传全部成功
            if (TempAlbumManager.getInstance().countPendingPhotos(albumId) == 0)
            {
                // With nothing pending, the batch is complete. The upload button locks and
                // addAlbumOnline confirms the album before uploading is cleared.
                setRightButton(true, true);
                setUploadButton(false, "已上传");
                ToastUtils.show(this, "上传完成");
                addAlbumOnline();
                //上传完成
                uploading = false;
            }
            else
            {
                //全部上传完成，但有失败的
                if (uploadSuccessCount + uploadFailCount == uploadTotal)
                {
                    // Photos are still pending but every counted result is in, so the batch ended
                    // with failures. For example, a total of 5 with 3 successes and 2 failures
                    // reports 2 in the message and re-enables upload for a retry.
                    loadPicsFromDb();
                    setRightButton(true, true);
                    setUploadButton(true, "立即上传");
                    ToastUtils.show(this, String.format("%s张图片上传失败<br/>点击红色按钮重新上传", uploadFailCount));
                    uploading = false;
                }
                else
                {
                    // Otherwise the list is reloaded so each finished picture shows its new state.
                    loadPicsFromDb();
                }
            }
        }
    }

    /**
     * Sends the stored online id and TempAlbumManager's photo summary to confirm the album. On an
     * accepted result, the local album is deleted and albumId becomes the server id
     * (Long.parseLong throws if that id isn't numeric). The pictures are then fetched from the
     * server and the mode is set to 2092.
     */
    private void addAlbumOnline()
    {
        AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumId);
        if (albumRecord != null)
        {
            ReqManager.getInstance().reqAddAlbumOk(new HttpCallbacks.ResponseCallback<RespAddAlbum>()
            {
                @Override
                public void onSuccess(RespAddAlbum respAddAlbum)
                {
                    if (AlbumUploadPicActivity.this.onAccept(respAddAlbum))
                    {
                        if (respAddAlbum.getResult() != null)
                        {
                            TempAlbumManager.getInstance().deleteAlbum(albumId);
                            albumId = Long.parseLong(respAddAlbum.getResult().getAlbumid());
                            loadAlbumPics(respAddAlbum.getResult().getAlbumid());
                            dataSource = 2092;
                        }
                    }
                }

                @Override
                public void onFailure(RespAddAlbum respAddAlbum)
                {
                    onReject(respAddAlbum);
                }
            }, albumRecord.getOnlineId(), TempAlbumManager.getInstance().buildPhotoSummary(albumId));
        }
    }

    private void postRefreshEvent()
    {
        EventBus.getDefault().post(new EntityEvent.EventRefreshAlbumList());
    }

    /**
     * Because the subscription is sticky, the last such event posted before this object registered
     * is also delivered. Adds the current files to the album, reloads the list, recounts and shows
     * the name with the new count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventRefreshAlbumPicList(EntityEvent.EventRefreshAlbumPicList event)
    {
        if (event != null)
        {
            TempAlbumManager.getInstance().addPhotos(albumId, TempAlbumManager.getInstance().listCurrentFiles());
            loadPicsFromDb();
            picCount = getRealPicCount();
            setTitleMode(false);
        }
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permissionType, String sourcePath)
    {
        // A write-permission result leads on to a read request; any other result opens the picker.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionType))
        {
            picPicker.requestStorageRead(this);
        }
        else
        {
            syncAlbum();
            // When TempAlbumManager has no current directory, the one stored with the album is
            // used and set as current. If neither exists, the picker isn't opened.
            String dirName = TempAlbumManager.getInstance().getCurrentDir();
            //从数据库中重新获取一次
            if (TextUtils.isEmpty(dirName))
            {
                AlbumRecord albumRecord = TempAlbumManager.getInstance().loadAlbum(albumId);
                if (albumRecord != null)
                {
                    dirName = albumRecord.getDirName();
                }
            }
            if (!TextUtils.isEmpty(dirName))
            {
                TempAlbumManager.getInstance().setCurrentDir(dirName);
                // The picker receives the present picture count, leaving out the add tile.
                AlbumActivity.startForResult(AlbumUploadPicActivity.this, getRealPicCount(), dirName, false, REQ_SELECT_PIC,1);
            }

        }
    }

}
