/*
 * Searches maintenance records by the VIN typed into the title bar's search field and lists the
 * matches page by page in the base refresh list. Pull-to-refresh is off, so a load starts only
 * when the IME search action calls startRefresh. loadSearchResults fetches a page and hands the
 * response to mHandler as a message. mInputHandler opens the keyboard shortly after the view is
 * built and closes it on search, while updateView keeps listed rows in step with record events
 * posted from other screens.
 */
package com.cyderix.b2b.activity.tool.keepfit;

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
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.KeepFitRecordAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityKeepFitRecord;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetWBHistory;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 维保记录 按VIN码搜索
 */
public class KeepFitRecordSearchActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener {
    private KeepFitRecordAdapter mAdapter;
    private EditText mEtSearch;

    @Override
    public int getContentBgColor() {
        return R.color.detail_content_bg;
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        setTitleLeft(1015, null, 0);
        setTitleRight(1023, "取消", 0);
        mEtSearch = getTitleBar().getEtSearch();
        mEtSearch.setHint("请输入VIN码");

        // 延迟弹起键盘
        mInputHandler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * A message with what 0 shows the keyboard for mEtSearch and any other value hides it; both
     * are posted with a 200 ms delay, the show from initView after mEtSearch is assigned and the
     * hide from onEditorAction.
     */
    private final Handler mInputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showInputMethod(mEtSearch);
            } else {
                hideInputMethod(mEtSearch);
            }
        }
    };

    @Override
    public void onLeftBtnClick(View v) {
        // Only an EditText argument attaches this activity as mEtSearch's editor listener; any
        // other view, or null, does nothing, and until then onEditorAction is not called.
        if (v != null && v instanceof EditText) {
            mEtSearch.setOnEditorActionListener(this);
        }
    }

    @Override
    public void onCancelClick() {
        super.onCancelClick();
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a load; returning false also lets the IME handle the
        // action in its usual way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mInputHandler.sendEmptyMessageDelayed(1, 200);
            startRefresh();
        }
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        mAdapter = new KeepFitRecordAdapter(this);
        return mAdapter;
    }

    @Override
    public void loadSearchResults(final int pageIndex, final int pageSize) {
        // An empty field makes this a no-op: no request is sent and mHandler gets nothing for this
        // page.
        String keyWord = mEtSearch.getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            if (mAdapter != null) {
                mAdapter.setKeyword(keyWord);
            }
            ReqManager.getInstance().reqGetWBHistory(new NetCallbacks.ResponseCallback() {
                @Override
                public void onFailure(Object result) {
                    handleFailure((RespGetWBHistory) result);
                }

                @Override
                public void onSuccess(Object error) {
                    handleSuccess((RespGetWBHistory) error);
                }

                public void handleSuccess(RespGetWBHistory respGetWBHistory) {
                    if (!KeepFitRecordSearchActivity.this.isResponseSuccess(respGetWBHistory)) {
                        return;
                    }
                    if (respGetWBHistory.getResult() != null) {
                        // The page reaches mHandler as message what 1, with arg1 the total page
                        // count, arg2 the requested page size and obj the record list; a null
                        // result sends no message.
                        Message msg = new Message();
                        msg.arg1 = respGetWBHistory.getResult().getPageCount();
                        msg.arg2 = pageSize;
                        msg.obj = respGetWBHistory.getResult().getUCarList();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                }

                public void handleFailure(RespGetWBHistory error) {
                    KeepFitRecordSearchActivity.this.handleResponseError(error);
                }
            }, keyWord, pageIndex);
        }
    }

    @Override
    public int getEmptyIcon() {
        return R.mipmap.ic_keepfit_search_empty;
    }

    @Override
    public String getEmptyText() {
        return "没有搜索结果";
    }

    /**
     * Uses the same CLEAR_TOP launch as the result screen, so an existing search screen in the
     * task comes forward with activities above it cleared.
     */
    public static void start(Context context) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setClass(context, KeepFitRecordSearchActivity.class);
        context.startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateView(EntityEvent.EventKeepFit event) {
        if (event != null) {
            EntityKeepFitRecord keepFitRecord = event.getKeepFit();
            if (keepFitRecord != null) {
                if (mAdapter != null) {
                    // Records not in the list are ignored. For 1003 and 1002 the event's own
                    // record object receives the new show state and replaces the row at that
                    // index, while 1001 removes the row; other types leave the list unchanged.
                    int index = mAdapter.indexOf(keepFitRecord);
                    if (index >= 0) {
                        switch (event.getType()) {
                            case 1003:
                                keepFitRecord.setUnShow();
                                mAdapter.updateItem(keepFitRecord, index);
                                break;
                            case 1002:
                                keepFitRecord.setShow();
                                mAdapter.updateItem(keepFitRecord, index);
                                break;
                            case 1001:
                                mAdapter.removeItem(index);
                                break;
                        }
                    }
                }
            }
        }
    }
}
