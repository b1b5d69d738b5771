/*
 * Brand page of the statistics screen. It shows ten placeholder rows until data arrives, then
 * requests brand counts and rates for the fragment's date and area id and sends the resulting list
 * to the base class's handler. A successful response marks the data loaded, which stops the base
 * class from refreshing each time the page becomes visible.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityBrandPercent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespBrandCountRate;
import com.cyderix.b2b.ui.feature.tool.adapter.BrandStatisticsAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：品牌统计页
 */
public class FragmentBrandStatisticsData extends FragmentCarStatisticsData {
    private static final int PAGE_SIZE = 10;

    public static FragmentBrandStatisticsData newInstance(Bundle args) {
        FragmentBrandStatisticsData fragment = new FragmentBrandStatisticsData();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createStatisticsAdapter() {
        // Each of the four lists gets PAGE_SIZE entries with an empty name and "0", so the adapter
        // has rows to show before the first response; getBrandItemList combines them into the
        // adapter's items.
        BrandStatisticsAdapter adapter = new BrandStatisticsAdapter(getActivity());

        //首次加载占位
        RespBrandCountRate resp = new RespBrandCountRate();
        RespBrandCountRate.BrandPercentResult result = new RespBrandCountRate.BrandPercentResult();

        List<EntityBrandPercent> listCount = new ArrayList<>();
        List<EntityBrandPercent> listRate = new ArrayList<>();
        List<EntityBrandPercent> listSeriesCount = new ArrayList<>();
        List<EntityBrandPercent> listSeriesRate = new ArrayList<>();
        for (int i = 0; i < PAGE_SIZE; i++) {

            listCount.add(new EntityBrandPercent("", "0"));
            listRate.add(new EntityBrandPercent("", "0"));
            listSeriesCount.add(new EntityBrandPercent("", "0"));
            listSeriesRate.add(new EntityBrandPercent("", "0"));
        }

        result.setBrandcount(listCount);
        result.setBrandrate(listRate);
        result.setSeriescount(listSeriesCount);
        result.setSeriesrate(listSeriesRate);
        resp.setResult(result);

        adapter.setItems(resp.getBrandItemList(), true);
        return adapter;
    }

    @Override
    public View getHeaderView() {
        // Returning null means no header is added to the list.
        return null;
    }

    @Override
    public void requestPage(int pageSize, final int pageIndex) {
        // pageSize is not sent; only the date and area id set by the activity go with the request.
        ReqManager.getInstance().reqBrandCountRate(new HttpCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object reason) {
                RespBrandCountRate response = (RespBrandCountRate) reason;
                handleReject(response);
            }

            @Override
            public void onSuccess(Object response) {
                RespBrandCountRate resp = (RespBrandCountRate) response;
                handleAccept(resp);
            }

            public void handleAccept(RespBrandCountRate response) {
                // onAccept clears the refreshing flag first. When it returns false or the result
                // is null, the data is not marked loaded, so the page refreshes again the next
                // time it becomes visible.
                if (!onAccept(response) || response.getResult() == null) {
                    return;
                }
                //构建msg，通知界面更新
                Message msg = new Message();
                // The handler message carries the page index in arg2 and the brand item list in
                // obj.
                msg.arg1 = 1;
                msg.arg2 = pageIndex;
                msg.obj = response.getBrandItemList();
                msg.what = 1;
                handler.sendMessage(msg);
                setDataLoaded(true);
            }

            public void handleReject(RespBrandCountRate reason) {
                // onReject clears the refreshing flag, so the activity's arrows and date picker
                // respond again after a failure.
                onReject(reason);
            }
        }, getDate(), getAreaId());
    }
}
