/*
 * Brand page of the used-car statistics screen. Before any data arrives, its adapter is filled
 * with placeholder rows. requestData then fetches brand and series counts and rates for the
 * fragment's date and area, and hands successful results to the base class handler. It shows no
 * header.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.BrandPercentAdapter;
import com.cyderix.b2b.entity.EntityBrandPercent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespBrandCountRate;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.List;

public class FragmentBrandStatisticsData extends FragmentCarStatisticsData {
    public static FragmentBrandStatisticsData newInstance(Bundle arguments) {
        FragmentBrandStatisticsData f = new FragmentBrandStatisticsData();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public BaseListAdapter createAdapter() {
        BrandPercentAdapter adapter = new BrandPercentAdapter(getActivity());
        RespBrandCountRate mRespBrandCountRate;
        mRespBrandCountRate = new RespBrandCountRate();
        // Each of the four lists gets ten placeholder entries with a blank name and value "0", so
        // the adapter has rows to show before the first response; the rows come from
        // getBrandItemList on this placeholder response.
        RespBrandCountRate.BrandPercentResult result = new RespBrandCountRate.BrandPercentResult();

        List<EntityBrandPercent> brandcount = new ArrayList<>();
        List<EntityBrandPercent> brandrate = new ArrayList<>();
        List<EntityBrandPercent> seriescount = new ArrayList<>();
        List<EntityBrandPercent> seriesrate = new ArrayList<>();

        // 预置10条空数据作为占位
        for (int i = 0; i < 10; i++) {
            brandcount.add(new EntityBrandPercent("", "0"));
            brandrate.add(new EntityBrandPercent("", "0"));
            seriescount.add(new EntityBrandPercent("", "0"));
            seriesrate.add(new EntityBrandPercent("", "0"));
        }


        result.setBrandcount(brandcount);
        result.setBrandrate(brandrate);
        result.setSeriescount(seriescount);
        result.setSeriesrate(seriesrate);
        mRespBrandCountRate.setResult(result);

        adapter.setData(mRespBrandCountRate.getBrandItemList(), true);
        return adapter;
    }



    @Override
    public void requestData(int pageIndex, final int type) {
        // Date and area are read from the values the activity set before calling reload.
        ReqManager.getInstance().reqBrandCountRate(new NetCallbacks.ResponseCallback() {

            @Override
            public void onFailure(Object result) {
                handleFailure((RespBrandCountRate) result);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((RespBrandCountRate) result);
            }

            public void handleSuccess(RespBrandCountRate result) {
                // Only a valid response with a non-null result is posted to mHandler, as what 1
                // with arg1 1, the type in arg2 and the item list in obj. Only then is the
                // fragment marked loaded, so after an invalid response setUserVisibleHint reloads
                // it the next time it becomes visible.
                if (isResponseValid(result)&&(result.getResult()!=null)) {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = type;
                    message.obj = result.getBrandItemList();
                    message.what = 1;
                    mHandler.sendMessage(message);
                    setLoaded(true);

                }
            }

            public void handleFailure(RespBrandCountRate result) {
                // Failures go to the base class's onRequestFailed and do not set loaded.
                onRequestFailed(result);
            }
        }, getDate(), getAreaId());

    }

    @Override
    public View getHeaderView() {
        return null;
    }
}
