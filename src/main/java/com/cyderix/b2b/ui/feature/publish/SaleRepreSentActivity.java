/*
 * Loads the sales contacts from the server once into a ListView and returns the tapped contact to
 * the caller under "key_link_man". The request is sent only from loadData, after the adapter is
 * created, so the callback always has an adapter to fill.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetLinkMan;
import com.cyderix.b2b.ui.feature.publish.adapter.LinkManAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 选择销售代表
 */
public class SaleRepreSentActivity extends CustomBaseActivity {

    @Bind(R.id.sale_represent_lv)
    ListView mLvSale;
    private LinkManAdapter adapter;
    /**
     * A null response or null result leaves the list unchanged but still closes the loading
     * dialog. Failures are handed to the base class's onReject.
     */
    HttpCallbacks.ResponseCallback<RespGetLinkMan> linkManCallback = new HttpCallbacks.ResponseCallback<RespGetLinkMan>() {
        @Override
        public void onSuccess(RespGetLinkMan respGetLinkMan) {
            dismissLoadingDialog();
            if (!(respGetLinkMan == null || respGetLinkMan.getResult() == null)) {
                adapter.setItems(respGetLinkMan.getResult());
            }
        }

        @Override
        public void onFailure(RespGetLinkMan respGetLinkMan) {
            onReject(respGetLinkMan);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sale_represent);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u9500\u552e\u4ee3\u8868", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

    }


    @Override
    public void loadData() {
        super.loadData();
        adapter = new LinkManAdapter(this, R.layout.item_lv_sale_represent);
        mLvSale.setAdapter(adapter);
        showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u8054\u7cfb\u4eba...");
        ReqManager.getInstance().reqGetLinkMan(linkManCallback);
        // Taps read the item at that position straight from the adapter, so they only return a
        // contact after the callback has filled it.
        mLvSale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EntityLinkMan linkMan = adapter.getItem(position);
                returnLinkMan(linkMan);
            }
        });
    }

    public void returnLinkMan(EntityLinkMan linkMan) {
        // Reuses the launching intent as the result, so the caller gets its own extras back along
        // with the chosen contact.
        Intent intent = getIntent();
        intent.putExtra("key_link_man", linkMan);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
