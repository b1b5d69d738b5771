/*
 * Lists albums in a two-column grid for choosing one to publish with. The first page puts albums
 * cached by TempAlbumManager, plus filler and title items, ahead of the server's list, and later
 * pages hold only server albums. requestPage builds each page in its network callback and passes
 * it to the inherited handler as a message, or hands failures to onReject. The skip button closes
 * the page and posts EventJumpToPublishCar instead of choosing an album. Unlike
 * CarAlbumListActivity, there is no take-photo entry, no fail flag, no refresh subscription and no
 * custom animation.
 */
package com.cyderix.b2b.ui.feature.publish.album;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.net.entity.EntityAlbumList;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespAlbumList;
import com.cyderix.b2b.ui.feature.publish.adapter.AlbumListAdapter;
import com.cyderix.commonlib.net.HttpCallbacks.ResponseCallback;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册Activity,用来选择指定车源发布相册
 */
public class PublishAlbumListActivity extends BaseRefreshActivity {

    /**
     * 跳转入口
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        // Activities above an existing instance in the task are closed rather than stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, PublishAlbumListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getGridSpanCount() {
        // The padding in appendAlbumEntries assumes rows of this width.
        return 2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //设置标题
        setCenterItem(TitleBarView.CENTER_TEXT, "选择相册", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        // The right title button skips album selection; see onRightClick.
        setRightItem(TitleBarView.RIGHT_TEXT, "跳过", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        int padding = DensityUtil.dp2px(this, 15.0f);
        mRecyclerView.setPadding(padding, padding, 0, 0);
        // The adapter gets 0 here, where CarAlbumListActivity passes 1.
        return new AlbumListAdapter(this, 0);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The page is finished first, and then the event goes to the default EventBus for its
        // subscribers to handle.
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


    /**
     * 加载相册列表，第一页时在前面插入本地相册
     * <p/>
     * <br/>区别：这里列表中不添加拍照创建相册入口
     *
     * @param page     页码
     * @param pageSize 页面数据量
     */
    @Override
    public void requestPage(final int page, final int pageSize) {
        ReqManager.getInstance().reqAlbumList(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                RespAlbumList response = (RespAlbumList) result;
                // A failed or incomplete response sends nothing to the handler and skips
                // onReject.
                if (!onAccept(response) || response.getResult() == null || response.getResult().getUCarList() == null) {
                    return;
                }
                // Local albums are merged into page 1 only, so a refresh rebuilds them while later
                // pages carry server albums alone.
                if (page == 1) {
                    //第一页时在前面插入本地相册
                    response.getResult().getUCarList().addAll(0, appendAlbumEntries(loadLocalAlbums()));
                }
                Message message = new Message();
                // arg1 holds the server's total page count, arg2 the requested page size and obj
                // the list, all sent under what 1.
                message.arg1 = response.getResult().getPageCount();
                message.arg2 = pageSize;
                message.obj = response.getResult().getUCarList();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(Object result) {
                onReject((RespAlbumList) result);
            }
        }, page);
    }

    /**
     * 获取本地缓存的相册列表，与CarAlbumListActivity相比不设置上传失败标记
     */
    private List<EntityAlbumList> loadLocalAlbums() {
        List<EntityAlbumList> localList = new ArrayList<>();
        // An exception while reading local albums is printed, and whatever was built is still
        // returned, so the server list still shows.
        try {
            List<AlbumRecord> records = TempAlbumManager.getInstance().listAlbums();
            if (records != null) {
                for (AlbumRecord record : records) {
                    EntityAlbumList albumList = new EntityAlbumList();
                    albumList.setLocalId(true);
                    albumList.setName(record.getName());
                    // The id and photo count are stored as strings built by concatenation.
                    albumList.setId(record.getId() + "");
                    albumList.setCount(TempAlbumManager.getInstance().countPhotos(record.getId()) + "");
                    AlbumPhoto albumPhoto = TempAlbumManager.getInstance().findFirstPhoto(record.getId());
                    // Albums without a photo keep no first picture.
                    if (albumPhoto != null) {
                        albumList.setFirstpic(albumPhoto.getPath());
                    }
                    localList.add(albumList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localList;
    }

    /**
     * 添加分组标题及占位项，与CarAlbumListActivity相比不添加拍照入口
     */
    private List<EntityAlbumList> appendAlbumEntries(List<EntityAlbumList> list) {
        // A null list is returned unchanged.
        if (list == null) {
            return null;
        }

        // Example: three local albums make an odd count, so a blank type-3392 item is added to
        // reach 4, giving two full rows. With no local albums the size is 0 and no filler is
        // added.
        if (list.size() % 2 != 0) {
            EntityAlbumList placeholder = new EntityAlbumList();
            placeholder.setType(3392);
            placeholder.setName("");
            list.add(placeholder);
        }

        //添加"已上传相册"分组标题及占位项
        EntityAlbumList fakeTitle = new EntityAlbumList();
        fakeTitle.setType(3392);
        fakeTitle.setName("已上传相册");

        EntityAlbumList example = new EntityAlbumList();
        example.setType(3392);
        example.setName("");

        // The title and a blank item make one full row, so the server albums begin on a new row.
        list.add(fakeTitle);
        list.add(example);

        return list;
    }
}
