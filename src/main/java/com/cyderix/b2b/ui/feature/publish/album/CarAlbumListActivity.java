/*
 * Shows albums in a two-column grid. The first page puts albums cached by TempAlbumManager, a
 * take-photo entry, and filler and title items ahead of the server's album list, and later pages
 * hold only server albums. requestPage is the paging hook of BaseRefreshActivity: its callback
 * builds the page and hands it to the inherited handler as a message, while failures go to
 * onReject. A sticky refresh event reloads the list through refreshList, and opening and finishing
 * the page play paired slide-up animations.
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源相册页面
 */
public class CarAlbumListActivity extends BaseRefreshActivity {

    /**
     * 跳转入口
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        // If an instance already exists in the task, the activities above it are closed rather
        // than stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarAlbumListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getGridSpanCount() {
        // appendAlbumEntries pads the local section to an even item count so that it fills whole
        // rows of this width.
        return 2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // This is the enter animation; finish() plays the matching exit pair.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

        //设置标题
        setCenterItem(TitleBarView.CENTER_TEXT, "车源相册", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        int padding = DensityUtil.dp2px(this, 15.0f);
        // Padding is set on the left and top only; the right and bottom stay zero.
        mRecyclerView.setPadding(padding, padding, 0, 0);
        // PublishAlbumListActivity builds the same adapter with 0 instead of 1.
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

    /**
     * 加载相册列表，第一页时在前面插入本地相册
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
                // A failed or incomplete response is dropped: nothing is sent to the handler and
                // onReject is not called on this path.
                if (!onAccept(response) || response.getResult() == null || response.getResult().getUCarList() == null) {
                    return;
                }
                // Only page 1 gets the local section, inserted at index 0 of the server list. A
                // refresh therefore rebuilds it, while load-more pages carry server albums alone.
                if (page == 1) {
                    //第一页时在前面插入本地相册
                    response.getResult().getUCarList().addAll(0, appendAlbumEntries(loadLocalAlbums()));
                }
                Message message = new Message();
                // arg1 carries the server's total page count, arg2 the requested page size and obj
                // the merged list, all sent under what 1.
                message.arg1 = response.getResult().getPageCount();
                message.arg2 = pageSize;
                message.obj = response.getResult().getUCarList();
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(Object result) {
                // The failure result is cast to RespAlbumList before onReject sees it.
                onReject((RespAlbumList) result);
            }
        }, page);
    }

    /**
     * 获取本地缓存的相册列表
     *
     * @return 本地相册列表
     */
    private List<EntityAlbumList> loadLocalAlbums() {
        List<EntityAlbumList> localList = new ArrayList<>();
        // Any exception while reading the local store is printed, and the albums built so far are
        // still returned, so the server list is shown anyway.
        try {
            List<AlbumRecord> records = TempAlbumManager.getInstance().listAlbums();
            if (records != null) {
                for (AlbumRecord record : records) {
                    EntityAlbumList albumList = new EntityAlbumList();
                    albumList.setLocalId(true);
                    albumList.setName(record.getName());
                    // The numeric id is turned into a string by concatenation, as is the photo
                    // count on the next line.
                    albumList.setId(record.getId() + "");
                    albumList.setCount(TempAlbumManager.getInstance().countPhotos(record.getId()) + "");
                    albumList.setFail(TempAlbumManager.getInstance().allPhotosUploaded(record.getId()));
                    AlbumPhoto albumPhoto = TempAlbumManager.getInstance().findFirstPhoto(record.getId());
                    // An album with no photo is left without a first picture.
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
     * 给相册List添加拍照入口和分组标题
     *
     * @param list 待添加集合
     * @return 修改后集合
     */
    private List<EntityAlbumList> appendAlbumEntries(List<EntityAlbumList> list) {
        // A null list is passed back unchanged.
        if (list == null) {
            return null;
        }

        //添加拍照创建相册入口
        EntityAlbumList mLocal = new EntityAlbumList();
        mLocal.setTakePic(true);
        mLocal.setName("拍照创建相册");
        // The take-photo entry goes in first so that the parity check below counts it.
        list.add(0, mLocal);

        // Example: two local albums plus the take-photo entry make 3 items, so one blank type-3392
        // item is added to reach 4. With no local albums the entry alone makes 1 item and also
        // gets a blank partner.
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

        // The title and a blank item fill one row of two, so the server albums that follow start
        // on a fresh row.
        list.add(fakeTitle);
        list.add(example);

        return list;
    }

    /**
     * Activity Finish时应该播放动画
     */
    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish() so that it replaces the default
        // closing transition.
        overridePendingTransition(R.anim.push_up_in_finish, R.anim.push_up_out_finish);
    }


    /**
     * 相册首页点击返回按钮重载（如果返回true为拦截，否则不拦截）
     */
    @Override
    public boolean isBackKeyIntercepted() {
        // Back is always intercepted here and closes the page through finish().
        finish();
        return true;
    }

    /**
     * 监听刷新相册事件
     *
     * @param event 刷新相册事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void eventRefreshAlbumList(EntityEvent.EventRefreshAlbumList event) {
        // Because the subscription is sticky, an event posted sticky before this page registered
        // still reaches it once it registers.
        if (event != null) {
            refreshList();
        }
    }

}
