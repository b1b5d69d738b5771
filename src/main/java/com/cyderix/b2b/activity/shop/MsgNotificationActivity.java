/*
 * Lists message notifications in a paged, pull-to-refresh page that merges two sources. For page 1
 * it first fetches messages through AgreementConfig and maps them into noteList. It then fetches
 * page 1 of notes through ReqManager and appends them, so the first page shows messages followed
 * by notes; later pages fetch notes only. Each result reaches the inherited handler as a message
 * with what 1, arg1 the page count, arg2 the caller's tag and obj the list. An EventBus subscriber
 * updates a row's phone number when a matching business refresh event arrives.
 */
package com.cyderix.b2b.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.frame.core.util.SpUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.adapter.NoteAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.config.AgreementConfig;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.EntityNote;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespNoteList;
import com.cyderix.b2b.model.BaseModel;
import com.cyderix.b2b.model.MessageListModel;
import com.cyderix.b2b.model.mapper.EntityNoteDataMapper;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import e.Call;
import e.Callback;
import e.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息通知
 */

public class MsgNotificationActivity extends BaseRefreshActivity {

    private NoteAdapter adapter;

    /**
     * Combined page-1 list, shared by the message and note callbacks. It is cleared on every
     * message response or failure, filled with mapped messages, then extended with the first page
     * of notes.
     */
    private List<EntityNote> noteList = new ArrayList<>();

    @Override
    public int getContentBgColor() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTopHeadLeft(1012, null, 0);
        setTopHeadMiddle(1031, "消息通知", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new NoteAdapter(this);
        return adapter;
    }

    /**
     * Page 1 goes through requestMessages, which calls requestNotes on every path. For example,
     * page 3 calls requestNotes directly and shows only that page's notes.
     */
    @Override
    public void loadData(int page, int tag) {

        if (page == 1) {
            requestMessages(page, tag);
        } else {
            requestNotes(page, tag);
        }
    }

    private void requestNotes(final int page, final int tag) {
        ReqManager.getInstance().reqNoteList(new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object object) {
                handleError((RespNoteList) object);
            }

            @Override
            public void onSuccess(Object object) {
                handleNotes((RespNoteList) object);
            }

            // An invalid response or a null result posts nothing.
            public void handleNotes(RespNoteList object) {
                if (!MsgNotificationActivity.this.isResponseValid(object)) {
                    return;
                }
                if (object.getResult() != null) {
                    if (page == 1) {
                        // Only the first page stores the server time under msg_notification_id_key
                        // and posts an EventUpdateLoginInfo(false, true) event.
                        SpUtils.put(MsgNotificationActivity.this, "user_config", "msg_notification_id_key", object.getResult().getServerTime());
                        EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(false, true));
                    }
                    Message msg = new Message();
                    msg.arg1 = object.getResult().getPageCount();
                    msg.arg2 = tag;
                    List<EntityNote> netNoteList = object.getResult().getUCarList();
                    if (page == 1) {
                        noteList.addAll(netNoteList);
                    }
                    // Page 1 posts the shared list, which holds the messages plus these notes;
                    // later pages post only the new notes. In both cases arg1 is the server's page
                    // count.
                    msg.obj = page == 1 ? noteList : netNoteList;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            public void handleError(RespNoteList object) {
                // When notes fail on page 1 but messages were loaded, the messages are still
                // posted as a single page (arg1 1) before the failure is reported.
                if (page == 1 && noteList.size() > 0) {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.arg2 = tag;
                    msg.obj = noteList;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                MsgNotificationActivity.this.handleFailure(object);
            }
        }, page);

    }

    private void requestMessages(final int page, final int tag) {

        AgreementConfig.requestMessageList(new Callback<BaseModel<List<MessageListModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<MessageListModel>>> call, Response<BaseModel<List<MessageListModel>>> response) {

                if (!isResponseValid(response.body()) || null == response.body().getData()) {
                    // Without messages only the notes load, into an emptied list.
                    noteList.clear();
                    requestNotes(page, tag);
                    return;
                }
                if (null != response.body().getData()) {
                    List<MessageListModel> messageListModels = response.body().getData();
                    noteList.clear();
                    noteList.addAll(new EntityNoteDataMapper().transform(messageListModels));

                    EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                    // Messages are posted at once, before the notes arrive, unless there is no
                    // login info or the account type is "3". In those cases they appear only when
                    // handleNotes posts the combined list.
                    if (entityLoginInfo != null
                            && !"3".equals(entityLoginInfo.getAccountType())) {
                        Message msg = new Message();
                        msg.arg1 = 1;
                        msg.arg2 = tag;
                        msg.obj = noteList;
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                    // Notes are requested even after the messages are posted. handleNotes then
                    // appends to noteList and posts the same list again with the notes' page
                    // count.
                    requestNotes(page, tag);
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<MessageListModel>>> call, Throwable t) {
                // A failed message request still loads notes. noteList is cleared first so the
                // notes do not append to the old list.
                noteList.clear();
                requestNotes(page, tag);
            }

        });
    }

    @Override
    public int getEmptyIcon() {
        return R.mipmap.ic_xiaoxi_kong;
    }

    @Override
    public String getEmptyText() {
        return "暂无消息";
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // 添加 CLEAR_TOP 标记, 如果栈中已有这个 Activity, 则关闭它上面的 Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MsgNotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread for each business refresh event. Only events of type 6002 or 6005
     * that carry a non-empty phone and sjStatus 2 change the row whose biz id matches.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventBizRefresh eventRefresh) {
        if (eventRefresh == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        int pos = adapter.findPosition(eventRefresh.getBizId());
        EntityNote entityNote = (EntityNote) adapter.getItem(pos);
        // Returns without changes when the position is negative or the item there is null.
        if (pos < 0 || entityNote == null) {
            return;
        }
        if (eventRefresh.getType() == 6002
                || eventRefresh.getType() == 6005) {
            if (!TextUtils.isEmpty(eventRefresh.getPhone()) && eventRefresh.getSjStatus() == 2) {
                entityNote.setPhone(eventRefresh.getPhone());
                adapter.updateItem(entityNote, pos);
            }
        }
    }
}
