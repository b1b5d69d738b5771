/*
 * Fetches the user's contacts and lists them, and tapping one opens the share-style picker for
 * that contact. loadData, called by the base, shows a loading dialog and sends the request through
 * the shared callback field. On success the callback closes the dialog, then either builds the
 * adapter wired to the item click listener or shows a no-contacts message. The click listener
 * takes the contact from the tapped view's tag and passes its id on as an extra.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.LinkManAdapter2;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityLinkMan;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetLinkMan;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.List;

/**
 * 选择联系人
 */
public class SelectIdentityActivity extends CustomBaseActivity {

    @Bind(R.id.market_select_identity_list)
    ListView mIdntityList;
    /**
     * The adapter is created only when a reply holds at least one contact, and it stays null
     * otherwise.
     */
    private LinkManAdapter2 linkManAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_market_select_identity);
        setTitleOperate(1031, "请选择联系人", 0);
        setLeftOperate(1012, null, 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog("正在加载联系人...");
        ReqManager.getInstance().reqGetLinkMan2(responseCallback);
    }
    /**
     * This callback is held in a field and reused for every load.
     */
    private final NetCallbacks.ResponseCallback<RespGetLinkMan> responseCallback = new NetCallbacks.ResponseCallback<RespGetLinkMan>() {
        @Override
        public void onSuccess(RespGetLinkMan response) {
            handleSuccess(response);
        }

        @Override
        public void onFailure(RespGetLinkMan response) {
            handleFailure(response);
        }

        public void handleSuccess(RespGetLinkMan response) {
          dismissLoading();
            // A null response or result shows nothing further. Only an empty list gets the
            // no-contacts message.
            if (response != null&&response.getResult()!=null){
                List<EntityLinkMan> list = response.getResult();
                if(list!=null&&list.size()>0) {
                    linkManAdapter = new LinkManAdapter2(SelectIdentityActivity.this, R.layout.item_link_man2, list);
                    linkManAdapter.setItemClickListener(itemClickListener);
                    mIdntityList.setAdapter(linkManAdapter);
                }else{
                    showMessage("暂无联系人信息!");
                }
            }
        }

        public void handleFailure(RespGetLinkMan response) {
            handleResponseError(response);
        }
    };

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast expects the tapped view's tag to hold the contact.
            EntityLinkMan entity = (EntityLinkMan) v.getTag();
            Intent intent = new Intent(SelectIdentityActivity.this, ShareStyleSelectActivity .class);
            intent.putExtra("selected_sub_page_state", 1);
            // Appending "" turns the contact id into a String for the extra.
            intent.putExtra("selected_sub_page_param",entity.getDVLId()+"");
            startActivity(intent);
        }
    };
}
