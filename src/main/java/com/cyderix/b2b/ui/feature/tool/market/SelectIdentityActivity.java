/*
 * Lets the user pick one of their contacts before sharing. loadData shows a loading dialog and
 * requests the contact list. The callback fills mIdntityList with a LinkManListAdapter whose item
 * clicks go to itemClickListener, and a click opens ShareStyleSelectActivity with that contact's
 * ID. An empty list shows a message instead.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetLinkMan;
import com.cyderix.b2b.ui.feature.tool.adapter.LinkManListAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 选择身份-》 联系人
 */
public class SelectIdentityActivity extends CustomBaseActivity {

    @Bind(R.id.market_select_identity_list)
    ListView mIdntityList;

    private final HttpCallbacks.ResponseCallback<RespGetLinkMan> linkManCallback = new HttpCallbacks.ResponseCallback<RespGetLinkMan>() {
        @Override
        public void onSuccess(RespGetLinkMan response) {
            handleSuccess(response);
        }

        @Override
        public void onFailure(RespGetLinkMan response) {
            handleError(response);
        }

        public void handleSuccess(RespGetLinkMan response) {
            dismissLoadingDialog();
            // The dialog is closed before these checks, so a reply without a result leaves the
            // list empty and shows no message.
            if (response != null && response.getResult() != null) {
                List<EntityLinkMan> linkMans = response.getResult();
                if (linkMans != null && linkMans.size() > 0) {
                    LinkManListAdapter adapter = new LinkManListAdapter(SelectIdentityActivity.this, R.layout.item_link_man2, linkMans);
                    adapter.setChangeListener(itemClickListener);
                    mIdntityList.setAdapter(adapter);
                } else {
                    showMessage("暂无联系人信息!");
                }
            }

        }

        public void handleError(RespGetLinkMan response) {
            onReject(response);
        }
    };
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on each item view carrying its EntityLinkMan as its tag, which the
            // adapter has to set.
            EntityLinkMan linkMan = (EntityLinkMan) v.getTag();
            Intent intent = new Intent(SelectIdentityActivity.this, ShareStyleSelectActivity.class);
            // 1 marks the contact path, unlike the 2 sent from the store row of
            // MicroMarketingActivity; the contact ID is passed as a string.
            intent.putExtra("selected_sub_page_state", 1);
            intent.putExtra("selected_sub_page_param", linkMan.getDVLId()+"");
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_market_select_identity);
        setCenterItem(TitleBarView.CENTER_TEXT, "请选择联系人", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }


    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog("正在加载联系人...");
        // The shared callback field handles both outcomes, and failures go to onReject.
        ReqManager.getInstance().reqGetShareLinkMan(linkManCallback);
    }

    
}
