/*
 * Shows the car-source album list in a two-column grid. It merges albums kept on the device with
 * pages fetched from the server. Each load calls reqAlbumList. On page 1 only, the AlbumCache
 * albums are converted, wrapped by addSpecialItems with a take-photo tile, padding and a header
 * pair, and put in front of the server list. The whole list then goes to mHandler as a what=1
 * message. A sticky refresh event restarts loading, and the screen slides in and out with matching
 * push-up animations set in initView and finish.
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源相册列表界面
 */
public class CarAlbumListActivity extends BaseRefreshActivity {
    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The enter animation is set here; the matching exit animation is applied after
        // super.finish in finish.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        setTitleCenter(1031, "车源相册", 0);
        setTitleLeft(1012, null, 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        int padding = ScreenUtils.dip2px(this, 15);
        // Padding is set on the shared RecyclerView as a side effect of building the adapter: only
        // left and top get 15dp, while right and bottom stay 0.
        mRecyclerView.setPadding(padding, padding, 0, 0);
        return new AlbumListAdapter(this, 1);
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
                // A response that fails isRespValid or has no result or car list is dropped
                // without notice: nothing reaches mHandler, and onError is not called.
                if (isRespValid(resp) && resp.getResult() != null && resp.getResult().getUCarList() != null) {
                    if (pageIndex == 1) {
                        // Local items are prepended only for page 1, so later pages carry server
                        // albums alone and the local block appears once, at the top.
                        resp.getResult().getUCarList().addAll(0, addSpecialItems(loadLocalAlbums()));
                    }
                    // The message packs the server page count in arg1, the requested page size in
                    // arg2 and the merged list in obj for mHandler.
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
        // Any exception from the cache stops the loop and returns the albums converted so far,
        // possibly none, so page 1 still loads with the special items.
        try {
            List<AlbumEntity> album = AlbumCache.getInstance().getAlbums();
            if (album != null) {
                for (AlbumEntity entity : album) {
                    EntityAlbumList localAlbum = new EntityAlbumList();
                    localAlbum.setLocalId(true);
                    localAlbum.setName(entity.getName());
                    // Numeric ids and photo counts become strings by concatenation, and
                    // setLocalId(true) marks each entry as built from AlbumCache.
                    localAlbum.setId(entity.getId() + "");
                    localAlbum.setCount(AlbumCache.getInstance().getPhotoCount(entity.getId()) + "");
                    // This screen also records whether the album's upload failed, which the
                    // publish picker does not.
                    localAlbum.setFail(AlbumCache.getInstance().isUploadFailed(entity.getId()));
                    PhotoEntity photo = AlbumCache.getInstance().getFirstPhoto(entity.getId());
                    // An album with no photos leaves firstpic unset.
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
     * Puts the take-photo tile first, pads to an even count, then appends the 已上传相册 header and a
     * blank partner, all of type 3392 except the tile; a null list is returned as is. Example: two
     * local albums plus the tile make 3, which is odd, so one blank is added (4), and the header
     * pair brings it to 6. With no local albums the result is tile, blank, header, blank, for 4.
     * With getSpanCount at 2, the even count keeps the header pair on one row.
     */
    private List<EntityAlbumList> addSpecialItems(List<EntityAlbumList> list) {
        if (list != null) {
            EntityAlbumList takePic = new EntityAlbumList();
            takePic.setTakePic(true);
            takePic.setName("拍照创建相册");
            list.add(0, takePic);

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

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_up_in_finish, R.anim.push_up_out_finish);
    }

    @Override
    public boolean handleBackPressed() {
        // Returning true tells the base class the back press is consumed and exitPage handles
        // leaving.
        exitPage();
        return true;
    }

    public static void start(Context context) {
        Intent starter = new Intent();
        // CLEAR_TOP removes activities stacked above an existing instance of this screen in the
        // task instead of adding another copy on top.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.setClass(context, CarAlbumListActivity.class);
        context.startActivity(starter);
    }

    /**
     * 注册或者通知界面刷新数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void eventRefreshAlbumList(EntityEvent.EventRefreshAlbumList event) {
        // Because the subscription is sticky, the latest event of this type posted before
        // registration is also delivered when the activity registers, so a refresh asked for while
        // it was not registered still runs.
        if (event != null) {
            startRefresh();
        }
    }

}
