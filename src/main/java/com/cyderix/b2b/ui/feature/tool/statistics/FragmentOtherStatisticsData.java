/*
 * Shows attention-rate breakdowns by engine displacement and by mileage as two groups in one
 * adapter, with no header view. createStatisticsAdapter fills both groups with zero-percent rows.
 * requestPage fetches the real breakdown for the date and area and posts it, reshaped by
 * convertToGroups into the same displacement-then-mileage order.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespProCarOtherStatistics;
import com.cyderix.b2b.ui.feature.tool.adapter.OtherStatisticsAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.List;

public class FragmentOtherStatisticsData extends FragmentCarStatisticsData {

	@Override
	public View getHeaderView() {
		// Returning null gives this page no header.
		return null;
	}

    @Override
    public BaseRecyclerAdapter createStatisticsAdapter() {
        List<List<EntityAttentionRate>> data = new ArrayList<>();
        OtherStatisticsAdapter mAdapter = new OtherStatisticsAdapter(getActivity());
        List<EntityAttentionRate> details = new ArrayList<>();
        EntityAttentionRate item1 = new EntityAttentionRate();
        item1.setName("1.0升以下");
        item1.setPercent("0");
        EntityAttentionRate item2 = new EntityAttentionRate();
        item2.setName("1.0-1.6升");
        item2.setPercent("0");
        EntityAttentionRate item3 = new EntityAttentionRate();
        item3.setName("1.6-2.0升");
        item3.setPercent("0");
        EntityAttentionRate item4 = new EntityAttentionRate();
        item4.setName("2.0-3.0升");
        item4.setPercent("0");
        EntityAttentionRate item5 = new EntityAttentionRate();
        item5.setName("3.0升以上");
        item5.setPercent("0");
        details.add(item1);
        details.add(item2);
        details.add(item3);
        details.add(item4);
        details.add(item5);
        List<EntityAttentionRate> miles = new ArrayList<>();
        EntityAttentionRate item01 = new EntityAttentionRate();
        item01.setName("1万公里以下");
        item01.setPercent("0");
        EntityAttentionRate item02 = new EntityAttentionRate();
        item02.setName("1-3万公里");
        item02.setPercent("0");
        EntityAttentionRate item03 = new EntityAttentionRate();
        item03.setName("3-5万公里");
        item03.setPercent("0");
        EntityAttentionRate item04 = new EntityAttentionRate();
        item04.setName("5-10万公里");
        item04.setPercent("0");
        EntityAttentionRate item05 = new EntityAttentionRate();
        item05.setName("10万公里以上");
        item05.setPercent("0");
        miles.add(item01);
        miles.add(item02);
        miles.add(item03);
        miles.add(item04);
        miles.add(item05);
        data.add(details);
        data.add(miles);
        mAdapter.setItems(data, true);
        return mAdapter;
    }

    public static FragmentOtherStatisticsData newInstance(Bundle bundle) {
		FragmentOtherStatisticsData fragment = new FragmentOtherStatisticsData();
        fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void requestPage(int page, final int limit) {
		ReqManager.getInstance().reqProCarByOther(new HttpCallbacks.ResponseCallback() {

            public void handleSuccess(RespProCarOtherStatistics response) {
                if (onAccept(response) && response.getResult() != null) {
					Message msg = new Message();
					msg.arg1 = 1;
					msg.arg2 = limit;
					msg.obj = convertToGroups(response.getResult());
					msg.what = 1;
					handler.sendMessage(msg);
					setDataLoaded(true);
				}
            }

            public void handleFailure(RespProCarOtherStatistics response) {
                onReject(response);
            }

            @Override
			public void onFailure(Object response) {
				onReject((RespProCarOtherStatistics) response);
			}

			@Override
			public void onSuccess(Object response) {
				handleSuccess((RespProCarOtherStatistics) response);
			}
        } , getDate(), getAreaId());
	}

    /**
     * Adds mileage first, then inserts displacement at index 0, so when both are present the
     * result is [displacement, mileage], matching the placeholder order. A null group is left out:
     * with only mileage the result is [mileage], and with neither it is empty. result must not be
     * null, which the caller checks before calling.
     */
    private List<List<EntityAttentionRate>> convertToGroups(RespProCarOtherStatistics.EntityProCarOtherStatistics result) {
        List<List<EntityAttentionRate>> groups = new ArrayList<>();
        if (result.getMileagecount() != null) {
            groups.add(result.getMileagecount());
        }

        if (result.getExhaustcount() != null) {
            groups.add(0, result.getExhaustcount());
        }

        return groups;
    }
}
