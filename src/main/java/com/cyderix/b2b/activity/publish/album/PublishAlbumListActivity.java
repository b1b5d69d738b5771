/*
 * Lets the user pick an album during the publish flow, listing device albums ahead of server
 * albums in a two-column grid. Each page from reqAlbumList goes to mHandler as a what=1 message.
 * On page 1 the local albums, padded and followed by a header pair, are put in front of the server
 * list. Unlike the car album list, there is no take-photo tile and no upload-failure flag.
 * Skipping closes the screen and posts an event to move on to publishing a car.
 */
package com.cyderix.b2b.activity.publish.album;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.AlbumListAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.db.AlbumEntity;
import com.cyderix.b2b.db.PhotoEntity;
import com.cyderix.b2b.entity.EntityAlbumList;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespAlbumList;
import com.cyderix.b2b.util.AlbumCache;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册界面(刊登流程)
 */
public class PublishAlbumListActivity extends BaseRefreshActivity {
    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleCenter(1031, "选择相册", 0);
        setTitleLeft(1012, null, 0);
        setTitleRight(1023, "跳过", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        int padding = ScreenUtils.dip2px(this, 15);
        mRecyclerView.setPadding(padding, padding, 0, 0);
        // Left and top get 15dp padding only, and the adapter gets 0 as its second argument, where
        // the car album list passes 1.
        return new AlbumListAdapter(this, 0);
    }


    /**
     * 跳过,跳转到发布车源
     */
    @Override
    public void onSkip() {
        // The screen finishes before the event is posted. The event is not sticky, so only
        // subscribers registered at that moment receive EventJumpToPublishCar.
        super.onSkip();
        finish();
        EventBus.getDefault().post(new EntityEvent.EventJumpToPublishCar());
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.ic_keepfit_his_empty;
    }

    @Override
    public String getEmptyText() {
        return "暂无相册";
    }

    @Override
    public void loadAlbumList(final int pageIndex, final int pageSize) {
        ReqManager.getInstance().reqAlbumList(new NetCallbacks.ResponseCallback<RespAlbumList>() {
            @Override
            public void onSuccess(RespAlbumList resp) {
                // Invalid or incomplete responses send nothing to mHandler and are not passed to
                // onRespError.
                if (isRespValid(resp) && resp.getResult() != null && resp.getResult().getUCarList() != null) {
                    if (pageIndex == 1) {
                        // Only page 1 receives the local albums and header pair, so they appear
                        // once at the top of the merged list.
                        resp.getResult().getUCarList().addAll(0, addSpecialItems(loadLocalAlbums()));
                    }
                    Message message = new Message();
                    message.arg1 = resp.getResult().getPageCount();
                    message.arg2 = pageSize;
                    message.obj = resp.getResult().getUCarList();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(RespAlbumList resp) {
                onRespError(resp);
            }
        }, pageIndex);
    }

    /**
     * 加载本地相册
     */
    private List<EntityAlbumList> loadLocalAlbums() {
        List<EntityAlbumList> result = new ArrayList<>();
        // An exception from the cache ends conversion and returns the albums built so far, so the
        // first page still gets the header pair.
        try {
            List<AlbumEntity> album = AlbumCache.getInstance().getAlbums();
            if (album != null) {
                for (AlbumEntity entity : album) {
                    EntityAlbumList localAlbum = new EntityAlbumList();
                    localAlbum.setLocalId(true);
                    localAlbum.setName(entity.getName());
                    localAlbum.setId(entity.getId() + "");
                    // The album id and photo count are stored as strings, and no upload-failure
                    // flag is set here.
                    localAlbum.setCount(AlbumCache.getInstance().getPhotoCount(entity.getId()) + "");
                    PhotoEntity photo = AlbumCache.getInstance().getFirstPhoto(entity.getId());
                    if (photo != null) {
                        localAlbum.setFirstpic(photo.getPath());
                    }
                    result.add(localAlbum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pads to an even count, then appends the 已上传相册 header and a blank partner, both of type 3392;
     * a null list is returned as is. Example: three local albums get one blank (4), then the
     * header pair (6). With none, 0 is already even, so the list ends with just the two header
     * items.
     */
    private List<EntityAlbumList> addSpecialItems(List<EntityAlbumList> list) {
        if (list != null) {
            if (list.size() % 2 != 0) {
                EntityAlbumList second = new EntityAlbumList();
                second.setType(3392);
                second.setName("");
                list.add(second);
            }

            EntityAlbumList first = new EntityAlbumList();
            first.setType(3392);
            first.setName("已上传相册");

            EntityAlbumList second = new EntityAlbumList();
            second.setType(3392);
            second.setName("");
            list.add(first);
            list.add(second);
        }
        return list;
    }

    public static void start(Context context) {
        Intent starter = new Intent();
        // CLEAR_TOP removes activities stacked above an existing instance of this screen rather
        // than opening a second one.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.setClass(context, PublishAlbumListActivity.class);
        context.startActivity(starter);
    }

}
