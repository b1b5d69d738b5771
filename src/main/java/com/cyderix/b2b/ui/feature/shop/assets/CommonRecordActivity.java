/*
 * Shows a paged list of asset records for one of six record kinds and a centered dialog with one
 * record's details. The kind comes in as an int intent extra and picks the empty-list text, the
 * adapter mode, the request URL and the dialog labels; a string extra gives the title. requestPage
 * sends the request, and RecordCallback packs each successful page into a Message for the
 * inherited handler. showRecordDetail is public and builds a fresh dialog on each call.
 */
package com.cyderix.b2b.ui.feature.shop.assets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityAssetRecord;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetAssetRecord;
import com.cyderix.b2b.ui.feature.shop.adapter.AssetRecordAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class CommonRecordActivity extends BaseRefreshActivity {
    /**
     * Record kinds; their values match the ints MyAssetsActivity puts in the
     * "selected_sub_page_state" extra.
     */
    public static final int STATE_BUY = 0;
    public static final int STATE_MONEY = 1;
    public static final int STATE_TOP = 2;
    public static final int STATE_REFRESH = 3;
    public static final int STATE_RELEASE = 4;
    public static final int STATE_KEEP_FIT = 5;
    private String pageParam;
    private int pageState;
    /**
     * Rows are read at pageState - 1, so row 0 holds the six STATE_MONEY labels and rows 1 to 4
     * hold the three labels for STATE_TOP through STATE_KEEP_FIT.
     */
    private static final String[][] detailLabels = {
            {"精准推广消费：", "置顶消费：", "刷新消费：", "发车消费：", "维保消费：", "过期额："},
            {"套餐使用量（天）：", "车源币购买量（天）：", "车源币消耗额（车源币）："},
            {"套餐使用量（次）：", "车源币购买量（次）：", "车源币消耗额（车源币）："},
            {"套餐使用量（辆）：", "车源币购买量（辆）：", "车源币消耗额（车源币）："},
            {"套餐使用量（次）：", "车源币购买量（次）：", "车源币消耗额（车源币）："}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so pageState and pageParam are set before
        // any base-class setup that reads them; a missing state extra defaults to STATE_BUY.
        pageState = getIntent().getIntExtra("selected_sub_page_state", 0);
        pageParam = getIntent().getStringExtra("selected_sub_page_param");
        // A missing or empty title falls back to the purchase-record title.
        if (TextUtils.isEmpty(pageParam)) {
            pageParam = "购买记录";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isDividerEnabled() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, pageParam, 0);
    }

    @Override
    public String getEmptyText() {
        // Any state outside 0 to 5 gets the generic text.
        if (pageState == STATE_BUY) {
            return "暂无购买记录";
        } else if (pageState == STATE_MONEY) {
            return "暂无车源币消耗记录";
        } else if (pageState == STATE_TOP) {
            return "暂无置顶记录";
        } else if (pageState == STATE_REFRESH) {
            return "暂无刷新记录";
        } else if (pageState == STATE_RELEASE) {
            return "暂无发车记录";
        } else if (pageState == STATE_KEEP_FIT) {
            return "暂无维保记录";
        }
        return "暂无记录";
    }

    @Override
    public int getEmptyIconRes() {
        return R.mipmap.record;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter gets the same state, so rows are laid out per record kind.
        return new AssetRecordAdapter(this, pageState);
    }

    /**
     * mContent fills the date field; a null entity shows nothing.
     */
    public void showRecordDetail(String mContent, EntityAssetRecord.EntityRecordDetail mEntity) {
        if (mEntity != null) {
            View view = getLayoutInflater().inflate(R.layout.record_detail_dialog, null);
            ((TextView) view.findViewById(R.id.record_detail_date)).setText(mContent);
            ((TextView) view.findViewById(R.id.record_detail_value1)).setText(mEntity.getDetailTitle1());
            ((TextView) view.findViewById(R.id.record_detail_value2)).setText(mEntity.getDetailTitle2());
            ((TextView) view.findViewById(R.id.record_detail_value3)).setText(mEntity.getDetailTitle3());
            ((TextView) view.findViewById(R.id.record_detail_value4)).setText(mEntity.getDetailTitle4());
            ((TextView) view.findViewById(R.id.record_detail_value5)).setText(mEntity.getDetailTitle5());
            ((TextView) view.findViewById(R.id.record_detail_value6)).setText(mEntity.getDetailTitle6());
            TextView title1 = (TextView) view.findViewById(R.id.record_detail_title1);
            TextView title2 = (TextView) view.findViewById(R.id.record_detail_title2);
            TextView title3 = (TextView) view.findViewById(R.id.record_detail_title3);
            TextView title4 = (TextView) view.findViewById(R.id.record_detail_title4);
            TextView title5 = (TextView) view.findViewById(R.id.record_detail_title5);
            TextView title6 = (TextView) view.findViewById(R.id.record_detail_title6);
            View mDivider4 = view.findViewById(R.id.record_detail_title4_diver);
            View mDivider5 = view.findViewById(R.id.record_detail_title5_diver);
            View mDivider6 = view.findViewById(R.id.record_detail_title6_diver);
            // Example: STATE_REFRESH (3) reads row 2, the "(辆)" labels.
            title1.setText(detailLabels[pageState - 1][0]);
            title2.setText(detailLabels[pageState - 1][1]);
            title3.setText(detailLabels[pageState - 1][2]);
            // Only STATE_MONEY fills six label rows; other kinds hide rows 4 to 6 and their
            // dividers, though all six value texts are still set.
            if (pageState == STATE_MONEY) {
                mDivider4.setVisibility(View.VISIBLE);
                mDivider5.setVisibility(View.VISIBLE);
                mDivider6.setVisibility(View.VISIBLE);
                ((View) title4.getParent()).setVisibility(View.VISIBLE);
                ((View) title5.getParent()).setVisibility(View.VISIBLE);
                ((View) title6.getParent()).setVisibility(View.VISIBLE);
                title4.setText(detailLabels[pageState - 1][3]);
                title5.setText(detailLabels[pageState - 1][4]);
                title6.setText(detailLabels[pageState - 1][5]);
            } else {
                ((View) title4.getParent()).setVisibility(View.GONE);
                mDivider4.setVisibility(View.GONE);
                ((View) title5.getParent()).setVisibility(View.GONE);
                mDivider5.setVisibility(View.GONE);
                ((View) title6.getParent()).setVisibility(View.GONE);
                mDivider6.setVisibility(View.GONE);
            }
            View closer = view.findViewById(R.id.record_detail_dialog_close);
            // The close view's listener is the only shown code that dismisses this dialog.
            final RecordDetailDialog mDialog = new RecordDetailDialog(this, view, R.style.record_dialog);
            closer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void requestPage(int page, int pagesize) {
        // STATE_BUY uses the purchase endpoint; every other kind uses the consume endpoint, and
        // the state goes with the request.
        String url = pageState == STATE_BUY ? "report/BuyRecord30.api" : "report/ConsumeList30.api";
        ReqManager.getInstance().reqGetAssetRecord(url, page, pageState, new RecordCallback(pagesize));
    }

    /**
     * Both success paths lead to onLoadSuccess and both failure paths lead to onReject.
     */
    private class RecordCallback implements HttpCallbacks.ResponseCallback<RespGetAssetRecord> {

        /**
         * Holds the page size passed by requestPage, despite its name.
         */
        private int requestTag;

        private RecordCallback(int mTag) {
            this.requestTag = mTag;
        }

        public void onLoadSuccess(RespGetAssetRecord mResponse) {
            // The loading dialog is dismissed even when the response is empty and no message is
            // sent.
            dismissLoadingDialog();
            if (mResponse != null && mResponse.getResult() != null) {
                Message mMessage = new Message();
                // arg1 carries the page count, arg2 the page size and obj the record list, all
                // under what 1 for the inherited handler.
                mMessage.arg1 = mResponse.getResult().getPageCount();
                mMessage.arg2 = this.requestTag;
                mMessage.obj = mResponse.getResult().getList();
                mMessage.what = 1;
                handler.sendMessage(mMessage);
            }
        }

        public void onLoadFailed(RespGetAssetRecord mResponse) {
            onReject(mResponse);
        }

        @Override
        public void onFailure(RespGetAssetRecord mResponse) {
            onLoadFailed(mResponse);
        }

        @Override
        public void onSuccess(RespGetAssetRecord mResponse) {
            onLoadSuccess(mResponse);
        }
    }

    /**
     * Uses the given theme and centers its window; it is skipped when getWindow returns null.
     */
    private class RecordDetailDialog extends Dialog {
        private RecordDetailDialog(Context context, View view, int theme) {
            super(context, theme);
            setContentView(view);
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams mLayoutParams = window.getAttributes();
                mLayoutParams.gravity = Gravity.CENTER;
                window.setAttributes(mLayoutParams);
            }
        }
    }
}
