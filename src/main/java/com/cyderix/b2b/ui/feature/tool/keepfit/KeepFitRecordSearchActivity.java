/*
 * Searches maintenance-query history by a VIN typed into the title-bar search field and lists the
 * results page by page. initView shows the keyboard 200 ms later through inputHandler. The search
 * key hides it again and calls onRefresh. requestPage reads the current input and hands each page
 * of results to the base handler as a what=1 message. updateView keeps the listed items in line
 * with EventKeepFit events from the detail screen, updating or removing the affected entry.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetWBHistory;
import com.cyderix.b2b.ui.feature.tool.adapter.KeepFitRecordAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class KeepFitRecordSearchActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener {

    private EditText searchInput;
    private KeepFitRecordAdapter recordAdapter;

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The left title-bar item is the search field itself, and searchInput refers to it.
        setLeftItem(TitleBarView.LEFT_SEARCH, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "取消", 0);
        searchInput = getTitleBar().getEtSearch();
        searchInput.setHint("请输入VIN码");
        // Message 0 shows the keyboard after a 200 ms delay.
        inputHandler.sendEmptyMessageDelayed(0, 200);
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public void onLeftBtnClick(View v) {
        // The editor-action listener is attached here only when the clicked left view is an
        // EditText. onEditorAction below runs only after that has happened.
        if (v != null && v instanceof EditText) {
            searchInput.setOnEditorActionListener(this);
        }
    }

    @Override
    public boolean isAutoRefresh() {
        // No automatic refresh, so no request goes out until the user searches.
        return false;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning false lets the default editor handling
        // continue.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Any message other than 0 hides the keyboard, here 200 ms after the search key is
            // pressed.
            inputHandler.sendEmptyMessageDelayed(1, 200);
            onRefresh();
        }
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        recordAdapter = new KeepFitRecordAdapter(this);
        return recordAdapter;
    }

    @Override
    public void requestPage(final int pageIndex, final int pageSize) {
        // An empty input sends no request and posts nothing to the handler, so the list stays as
        // it was.
        String input = searchInput.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            if (recordAdapter != null) {
                // The adapter receives the same text that is sent as the search term.
                recordAdapter.setKeyword(input);
            }
            ReqManager.getInstance().reqGetWBHistory(new HttpCallbacks.ResponseCallback<RespGetWBHistory>() {
                @Override
                public void onSuccess(RespGetWBHistory respSubmitCarBan) {
                    if (onAccept(respSubmitCarBan)) {
                        if (respSubmitCarBan.getResult() != null) {
                            // Packs the page count into arg1, the page size into arg2 and the car
                            // list into obj, and marks it what=1 for the base handler.
                            Message message = new Message();
                            message.arg1 = respSubmitCarBan.getResult().getPageCount();
                            message.arg2 = pageSize;
                            message.obj = respSubmitCarBan.getResult().getUCarList();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }

                @Override
                public void onFailure(RespGetWBHistory respSubmitCarBan) {
                    onReject(respSubmitCarBan);
                }
            }, input, pageIndex);
        }
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.ic_keepfit_search_empty;
    }

    @Override
    public String getEmptyText() {
        return "没有搜索结果";
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventKeepFit event) {
        if (event != null) {
            EntityKeepFitRecord keepFit = event.getKeepFit();
            if (keepFit != null) {
                if (recordAdapter != null) {
                    int index = recordAdapter.indexOfItem(keepFit);
                    if (index >= 0) {
                        if (event.getType() == 1003) {
                            keepFit.setUnShow();
                            recordAdapter.setItem(keepFit, index);
                        } else if (event.getType() == 1002) {
                            keepFit.setShow();
                            recordAdapter.setItem(keepFit, index);
                        } else if (event.getType() == 1001) {
                            recordAdapter.removeItem(index);
                        }
                    }
                }
            }
        }
    }

    //-------------------- 输入控制 --------------------

    private final Handler inputHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 shows the keyboard and any other value hides it. Returning false leaves
            // the message unconsumed.
            if (msg.what == 0) {//弹出输入框
                showInputMethod(searchInput);
            } else {
                hideInputMethod(searchInput);
            }
            return false;
        }
    });

    //-------------------- 界面跳转 --------------------

    public static void start(Context context) {
        // Starts with no extras. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task
        // and clears the activities above it.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitRecordSearchActivity.class);
        context.startActivity(intent);
    }
}
