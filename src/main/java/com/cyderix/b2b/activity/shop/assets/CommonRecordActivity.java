/*
 * Shows one kind of asset record in a paged, pull-to-refresh list, chosen by the subPageState
 * extra. The state picks the title fallback, the empty text, the adapter mode and the endpoint.
 * Buy records use one endpoint and every other state uses another, with the state passed along.
 * RecordCallback carries the load's tag and forwards each page to the inherited handler.
 * showRecordDetail opens a centered dialog whose labels come from DETAIL_TITLES, indexed by the
 * state minus one.
 */
package com.cyderix.b2b.activity.shop.assets;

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
import com.cyderix.b2b.adapter.AssetRecordAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityAssetRecord;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetAssetRecord;
import com.cyderix.commonlib.net.NetCallbacks;

/**
 * 描述：购买、车源币消耗、置顶、刷新、发车、维保记录都在这里显示
 */

public class CommonRecordActivity extends BaseRefreshActivity {

    /**
     * Values of the selected_sub_page_state extra. 0 is also what onCreate uses when the extra is
     * absent.
     */
    public static final int BUY_RECORD = 0;
    public static final int VEHICLE_COIN_RECORD = 1;
    public static final int TOP_RECORD = 2;
    public static final int REFRESH_RECORD = 3;
    public static final int SELL_RECORD = 4;
    public static final int MAINTAIN_RECORD = 5;

    /**
     * Rows are indexed by subPageState - 1, so they start at VEHICLE_COIN_RECORD; for example,
     * TOP_RECORD (2) reads row 1. Only the coin row has six labels; the others have three,
     * matching the three rows the dialog shows for them.
     */
    private static final String[][] DETAIL_TITLES = {
            // 车源币消耗
            {
                    "精准推广消费：", "置顶消费：", "刷新消费：", "发车消费：", "维保消费：",
                    "过期额："
            },
            // 置顶
            {"套餐使用量（天）：", "车源币购买量（天）：", "车源币消耗额（车源币）："},
            // 刷新
            {"套餐使用量（次）：", "车源币购买量（次）：", "车源币消耗额（车源币）："},
            // 发车
            {"套餐使用量（辆）：", "车源币购买量（辆）：", "车源币消耗额（车源币）："},
            // 维保
            {"套餐使用量（次）：", "车源币购买量（次）：", "车源币消耗额（车源币）："},
    };

    private int subPageState;
    private String subPageParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set when the inherited
        // setup runs. A missing or empty title falls back to the buy-record title.
        subPageState = getIntent().getIntExtra("selected_sub_page_state", 0);
        subPageParam = getIntent().getStringExtra("selected_sub_page_param");
        if (TextUtils.isEmpty(subPageParam)) {
            subPageParam = "购买记录";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTopHeadLeft(1012, null, 0);
        setTopHeadMiddle(1031, subPageParam, 0);
    }

    @Override
    public String getEmptyText() {
        // Each known state gets its own empty text and any other value gets the generic one. For
        // example, 4 (SELL_RECORD) gives 暂无发车记录.
        return subPageState == BUY_RECORD ?
                "暂无购买记录" :
                subPageState == VEHICLE_COIN_RECORD ?
                        "暂无车源币消耗记录" :
                        subPageState == TOP_RECORD ? "暂无置顶记录" :
                                subPageState == REFRESH_RECORD ? "暂无刷新记录" :
                                        subPageState == SELL_RECORD ? "暂无发车记录" :
                                                subPageState == MAINTAIN_RECORD ? "暂无维保记录" : "暂无记录";
    }

    @Override
    public int getEmptyIcon() {
        return R.mipmap.record;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new AssetRecordAdapter(this, subPageState);
    }

    /**
     * Fills all six value fields in every case, but label rows exist only for states 1 to 5. Rows
     * four to six are shown only for VEHICLE_COIN_RECORD. A null detail opens no dialog.
     */
    public void showRecordDetail(String date, EntityAssetRecord.EntityRecordDetail entityRecordDetail) {
        if (entityRecordDetail == null) return;
        View dialogContent =
                getLayoutInflater().inflate(R.layout.record_detail_dialog, null);
        ((TextView) dialogContent.findViewById(R.id.record_detail_date)).setText(date);
        ((TextView) dialogContent.findViewById(R.id.record_detail_value1)).setText(entityRecordDetail.getDetailTitle1());
        ((TextView) dialogContent.findViewById(R.id.record_detail_value2)).setText(entityRecordDetail.getDetailTitle2());
        ((TextView) dialogContent.findViewById(R.id.record_detail_value3)).setText(entityRecordDetail.getDetailTitle3());
        ((TextView) dialogContent.findViewById(R.id.record_detail_value4)).setText(entityRecordDetail.getDetailTitle4());
        ((TextView) dialogContent.findViewById(R.id.record_detail_value5)).setText(entityRecordDetail.getDetailTitle5());
        ((TextView) dialogContent.findViewById(R.id.record_detail_value6)).setText(entityRecordDetail.getDetailTitle6());

        TextView title1 = (TextView) dialogContent.findViewById(R.id.record_detail_title1);
        TextView title2 = (TextView) dialogContent.findViewById(R.id.record_detail_title2);
        TextView title3 = (TextView) dialogContent.findViewById(R.id.record_detail_title3);
        TextView title4 = (TextView) dialogContent.findViewById(R.id.record_detail_title4);
        TextView title5 = (TextView) dialogContent.findViewById(R.id.record_detail_title5);
        TextView title6 = (TextView) dialogContent.findViewById(R.id.record_detail_title6);
        View title4Diver = dialogContent.findViewById(R.id.record_detail_title4_diver);
        View title5Diver = dialogContent.findViewById(R.id.record_detail_title5_diver);
        View title6Diver = dialogContent.findViewById(R.id.record_detail_title6_diver);
        // Example: REFRESH_RECORD (3) reads row 2, giving the labels 套餐使用量（次）：, 车源币购买量（次）： and
        // 车源币消耗额（车源币）：.
        title1.setText(DETAIL_TITLES[subPageState - 1][0]);
        title2.setText(DETAIL_TITLES[subPageState - 1][1]);
        title3.setText(DETAIL_TITLES[subPageState - 1][2]);
        // Labels four to six each sit in a parent row. Showing or hiding the parent together with
        // its divider avoids leaving a blank row or a stray line.
        if (subPageState == VEHICLE_COIN_RECORD) {
            title4Diver.setVisibility(View.VISIBLE);
            title5Diver.setVisibility(View.VISIBLE);
            title6Diver.setVisibility(View.VISIBLE);
            ((View) title4.getParent()).setVisibility(View.VISIBLE);
            ((View) title5.getParent()).setVisibility(View.VISIBLE);
            ((View) title6.getParent()).setVisibility(View.VISIBLE);
            title4.setText(DETAIL_TITLES[subPageState - 1][3]);
            title5.setText(DETAIL_TITLES[subPageState - 1][4]);
            title6.setText(DETAIL_TITLES[subPageState - 1][5]);
        } else {
            ((View) title4.getParent()).setVisibility(View.GONE);
            title4Diver.setVisibility(View.GONE);
            ((View) title5.getParent()).setVisibility(View.GONE);
            title5Diver.setVisibility(View.GONE);
            ((View) title6.getParent()).setVisibility(View.GONE);
            title6Diver.setVisibility(View.GONE);
        }

        View closeButton = dialogContent.findViewById(R.id.record_detail_dialog_close);
        // The dialog is final so the close listener can dismiss it; it uses the record_dialog
        // style.
        final RecordDetailDialog dialog = new RecordDetailDialog(this, dialogContent, R.style.record_dialog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private class RecordDetailDialog extends Dialog {

        /**
         * The content view is set first; then the window's attributes are read, given center
         * gravity and written back.
         */
        public RecordDetailDialog(Context context, View dialogContent, int themeResId) {
            super(context, themeResId);
            this.setContentView(dialogContent);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void loadData(int page, int tag) {
        // For example, BUY_RECORD requests report/BuyRecord30.api, while TOP_RECORD requests
        // report/ConsumeList30.api. The state is passed to reqGetAssetRecord either way.
        String url = subPageState == BUY_RECORD ? "report/BuyRecord30.api" : "report/ConsumeList30.api";
        ReqManager.getInstance().reqGetAssetRecord(url, page, subPageState, new RecordCallback(tag));
    }

    /**
     * Keeps the tag of the load that made the request, so the posted page reaches the handler
     * marked with that tag.
     */
    private class RecordCallback implements NetCallbacks.ResponseCallback {

        private int tag;

        public RecordCallback(int tag) {
            this.tag = tag;
        }


        @Override
        public void onFailure(Object object) {
            handleError((RespGetAssetRecord) object);
        }

        @Override
        public void onSuccess(Object object) {
            handleRecords((RespGetAssetRecord) object);
        }

        public void handleRecords(RespGetAssetRecord object) {
            // Refreshing stops before the checks, so a null response or result still ends the
            // refresh but posts no page.
            stopRefresh();
            if (object == null || object.getResult() == null) {
                return;
            }
            Message msg = new Message();
            // arg1 carries the server's page count and obj the page's list; what 1 matches the
            // code MsgNotificationActivity posts for its lists.
            msg.arg1 = object.getResult().getPageCount();
            msg.arg2 = tag;
            msg.obj = object.getResult().getList();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        public void handleError(RespGetAssetRecord object) {
            // Failures pass the response object straight to the inherited handleFailure.
            handleFailure(object);
        }

    }
}
