/*
 * Shows a combined list in which page 1 is messages from ApiClient2 followed by the first page of
 * notes from ReqManager, and later pages are notes only. For page 1, loadMessageList runs first
 * and maps the messages into EntityNote in the shared notes field. On each path it takes it then
 * calls loadNoteList, which appends the notes and sends the result to the inherited handler. The
 * first notes page also saves the server time to preferences and posts a login-info update event.
 * An EventBizRefresh event writes a new phone number into the matching item through the adapter.
 */
package com.cyderix.b2b.ui.feature.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.EntityNote;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespNoteList;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.MessageListModel;
import com.cyderix.b2b.net.model.mapper.EntityNoteDataMapper;
import com.cyderix.b2b.ui.feature.shop.adapter.NotificationAdapter;
import com.cyderix.commonlib.net.HttpCallbacks.ResponseCallback;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MsgNotificationActivity extends BaseRefreshActivity {

    /**
     * The adapter is kept so that the event handler can look items up; it is null until
     * createAdapter runs.
     */
    private NotificationAdapter adapter;

    /**
     * This is the page-1 buffer shared by the two loaders. It is cleared when the message request
     * returns, filled with messages, then extended with notes, and the same object is sent to the
     * handler, possibly twice.
     */
    private List<EntityNote> notes = new ArrayList<>();

    /**
     * 跳转入口
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MsgNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "消息通知", 0);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new NotificationAdapter(this);
        return adapter;
    }

    @Override
    public void requestPage(int page, int pageSize) {
        // For page 1 the notes request starts only from inside the message callbacks, so messages
        // always come before notes.
        if (page == 1) {
            loadMessageList(page, pageSize);
        } else {
            loadNoteList(page, pageSize);
        }
    }

    private void loadNoteList(final int page, final int pageSize) {
        ReqManager.getInstance().reqNoteList(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                RespNoteList response = (RespNoteList) result;
                // A rejected or empty notes result sends nothing, so any messages shown earlier
                // stay as they are.
                if (!onAccept(response) || response.getResult() == null) {
                    return;
                }
                // Only on the first page is the server time stored in the "user_config"
                // preferences under "msg_notification_id_key", followed by an
                // EventUpdateLoginInfo(false, true) post.
                if (page == 1) {
                    //保存通知的ServerTime
                    PreferenceUtil.save(MsgNotificationActivity.this, "user_config", "msg_notification_id_key", response.getResult().getServerTime());
                    EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(false, true));
                }
                Message message = new Message();
                message.arg1 = response.getResult().getPageCount();
                message.arg2 = pageSize;
                List<EntityNote> noteList = response.getResult().getUCarList();
                //合并消息和通知
                if (page == 1) {
                    // Notes are appended after the messages already in the buffer; for example, 3
                    // messages and 10 notes give a 13-item page.
                    notes.addAll(noteList);
                }
                // Later pages send only the new notes.
                message.obj = page == 1 ? notes : noteList;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(Object result) {
                // Example: if 5 messages were buffered and the notes request fails on page 1, the
                // 5 messages are still sent as a single page (arg1 = 1) before onReject runs. With
                // an empty buffer, only onReject runs.
                if (page == 1 && notes.size() > 0) {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = pageSize;
                    message.obj = notes;
                    message.what = 1;
                    handler.sendMessage(message);
                }
                onReject((RespNoteList) result);
            }
        }, page);
    }

    private void loadMessageList(final int page, final int pageSize) {
        ApiClient2.queryMessageList(new Callback<BaseModel<List<MessageListModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<MessageListModel>>> apiCall, Response<BaseModel<List<MessageListModel>>> apiResponse) {
                // On these early returns only the notes load.
                notes.clear();
                if (apiResponse == null) {
                    loadNoteList(page, pageSize);
                    return;
                }
                if (!MsgNotificationActivity.this.onAccept(apiResponse.body())) {
                    loadNoteList(page, pageSize);
                    return;
                }
                if (apiResponse.body().getData() == null) {
                    loadNoteList(page, pageSize);
                    return;
                }
                final List<MessageListModel> messageListModels = apiResponse.body().getData();
                notes.clear();
                // The buffer is replaced with the messages mapped to EntityNote.
                notes.addAll(new EntityNoteDataMapper().transform(messageListModels));

                //账号类型不为"3"时先展示消息
                EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                // With login info present and an account type other than "3", messages are shown
                // at once as a one-page list. Otherwise they wait in the buffer and appear only
                // when the first notes request succeeds or fails.
                if (entityLoginInfo != null && !"3".equals(entityLoginInfo.getAccountType())) {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = pageSize;
                    message.obj = notes;
                    message.what = 1;
                    handler.sendMessage(message);
                }

                //继续加载通知列表
                loadNoteList(page, pageSize);
            }

            @Override
            public void onFailure(Call<BaseModel<List<MessageListModel>>> apiCall, Throwable throwable) {
                // Notes still load when messages fail, and the old list is dropped first.
                notes.clear();
                loadNoteList(page, pageSize);
            }
        });
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.ic_xiaoxi_kong;
    }

    @Override
    public String getEmptyText() {
        return "暂无消息";
    }


    //通过bizId找到本地数据，更新手机号显示，刷新item
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventBizRefresh event) {
        // Events that arrive before createAdapter or without a payload are ignored.
        if (event == null || adapter == null) {
            return;
        }

        // The position is negative when no item matches the bizId, which the check below tests.
        int position = adapter.findPositionBySjid(event.getBizId());//通过bizId查询所在位置
        EntityNote temp = (EntityNote) adapter.getItem(position);

        // Only event types 6002 and 6005 with a non-empty phone and sjStatus 2 change the item.
        // The phone is written into the existing EntityNote, and setItem refreshes that position.
        if (position >= 0 && temp != null && (event.getType() == 6002 || event.getType() == 6005) && !TextUtils.isEmpty(event.getPhone()) && event.getSjStatus() == 2) {
            temp.setPhone(event.getPhone());
            adapter.setItem(temp, position);
        }
    }
}
