/*
 * Searches car sources by the model name typed into the title bar's search box and shows the
 * matches in a paged list. The keyboard is opened 200 ms after the view is set up; the keyboard's
 * search action hides it, checks that text was entered and starts a refresh, and loadData then
 * sends the current text with the page index. Each accepted response is posted to the base class's
 * refresh handler with the page count, page size and car list. A main-thread event of the car-list
 * refresh type also triggers a refresh.
 */
package com.cyderix.b2b.activity.car;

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
import com.cyderix.b2b.adapter.SearchCarAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetSearchCarList;
import com.cyderix.commonlib.net.NetCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 查找车源
 */
public class SearchCarActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener {

    private EditText searchEditText;

    // what == 0 显示软键盘，否则隐藏软键盘
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showInputMethod(searchEditText);
            } else {
                hideInputMethod(searchEditText);
            }
        }
    };

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public int getContentBgColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleLeft(1015, null, 0);
        setTitleRight(1023, "取消", 0);
        searchEditText = getTitleView().getEtSearch();
        searchEditText.setOnEditorActionListener(this);
        // The 200 ms delay lets the keyboard open after the rest of view setup has run.
        handler.sendEmptyMessageDelayed(0, 200L);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new SearchCarAdapter(this);
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // The box is read at each load, so later pages use whatever text it holds at that moment.
        String modelName = searchEditText.getText().toString();
        ReqManager.getInstance().reqGetSearchCarList(pageIndex, modelName, new SearchCarCallback(pageSize));
    }

    private void trySearch() {
        // An empty box only shows a hint; no request is sent.
        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
            ToastUtils.show(SearchCarActivity.this, "请输入车型...");
        } else {
            refresh();
        }
    }

    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        finish();
    }

    private class SearchCarCallback implements NetCallbacks.ResponseCallback<RespGetSearchCarList> {

        private int pageSize;

        public SearchCarCallback(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public void onSuccess(RespGetSearchCarList respGetSearchCarList) {
            handleResult(respGetSearchCarList);
        }

        @Override
        public void onFailure(RespGetSearchCarList respGetSearchCarList) {
            handleError(respGetSearchCarList);
        }

        public void handleResult(RespGetSearchCarList result) {
            // Rejected responses or a missing result end here without a message to the refresh
            // handler; only onFailure calls showError.
            if (!checkResponse(result) || result.getResult() == null) {
                return;
            }

            // Packs the page for the base class: arg1 is the page count, arg2 the requested page
            // size, obj the car list, and what is 1.
            Message msg = new Message();
            msg.arg1 = result.getResult().getPageCount();
            msg.arg2 = pageSize;
            msg.obj = result.getResult().getUCarList();
            msg.what = 1;
            mRefreshHandler.sendMessage(msg);
        }

        public void handleError(RespGetSearchCarList error) {
            showError(error);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                // The hide message runs 200 ms later while the search check runs now; other editor
                // actions are ignored.
                handler.sendEmptyMessageDelayed(1, 200L);
                trySearch();
                break;
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * 跳转
     */
    public static void start(Context context) {
        // A null context is ignored instead of building the intent.
        if (null == context) {
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, SearchCarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getEmptyText() {
        return "未获取到相关车源";
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshCount(EntityEvent.EventRefreshCount countEvent) {
        if (countEvent != null && countEvent.getType() == EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST) {
            refresh();
        }
    }
}
