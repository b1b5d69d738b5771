/*
 * Shows the first sell screen with two entries. One opens a titled web screen built from the
 * cached configuration; the other opens the batch-sell screen.
 */
package com.cyderix.b2b.activity.sell;

import android.view.View;

import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.data.cache.DataManager;
import com.cyderix.b2b.net.model.KeyValueModel;

/**
 * 描述：卖车first fragment
 */

public class SellNewFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sell_new;
    }


    @OnClick({R.id.frg_sell_layout_auction, R.id.frg_sell_layout_batch_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_sell_layout_auction:
                // If the cached config has no long-auction entry, the tap does nothing. Otherwise
                // the entry's value is passed to the web screen with the fixed title 长时拍.
                KeyValueModel keyValueModel = DataManager.getInstance().getConfig().getAuctionLong();
                if (keyValueModel != null) {
                    WebViewEnhanceActivity.startWithTitle(getActivity(), keyValueModel.getValue(), "长时拍");
                }
                break;
            case R.id.frg_sell_layout_batch_sell:
                BatchSellActivity.start(getActivity());
                break;
        }
    }

}
