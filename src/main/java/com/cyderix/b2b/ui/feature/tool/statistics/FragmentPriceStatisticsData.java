/*
 * Draws car-source counts and attention rates as a line chart grouped by price or by car age, with
 * 2903 selecting price. getHeaderView reads the type and builds the chart from placeholder values
 * in resources. requestPage fetches the real groups, and updateChart rebuilds the parallel title,
 * count, rate and detail lists and redraws the chart. Tapping a group opens a page with the
 * attention-rate breakdowns collected for the groups.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.EntityAttentionRate;
import com.cyderix.b2b.net.entity.EntityProvCarByCondition;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespProCarByCondition;
import com.cyderix.b2b.ui.widget.chartview.LineChartNewView;
import com.cyderix.b2b.ui.widget.chartview.OnChartViewClickListener;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentPriceStatisticsData extends FragmentCarStatisticsData
		implements OnChartViewClickListener {
	/**
	 * 统计类型，按车源价格或者车源车龄
	 */
	private int statType;

	private String chartTitle;

	private List<String> titleList; // x
	private List<String> countList; // y
	private List<String> rateList; // 关注度
	private List<List<EntityAttentionRate>> attentionRateGroups;
	private LineChartNewView chartView;

	@Override
	public View getHeaderView() {
		// statType must be set before initChartData and requestPage, since both branch on it.
		statType = getStatisticsType();
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_price, null, false);
		headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		chartView = ButterKnife.findById(headerView, R.id.view_statistics_line_chart);
		chartView.setOnChartViewClickListener(this);
		
		initChartData();
		return headerView;
	}

	/**
	 * Creates the four lists that updateChart later clears and refills; onGroupClick also relies
	 * on attentionRateGroups existing.
	 */
	private void initChartData() {
		countList = new ArrayList<>();
		rateList = new ArrayList<>();
		titleList = new ArrayList<>();
		attentionRateGroups = new ArrayList<>();

		chartTitle = (statType == 2903)
				? "车源价格的车源量及关注度分布(%)" : "车源车龄的车源量及关注度分布(%)";
		// One shared array gives both the placeholder counts and the placeholder rates. It needs
		// at least as many entries as the chosen title array, because the loop indexes it by title
		// position.
		List<String> countData = Arrays.asList(getActivity().getResources().getStringArray(R.array.car_age_and_price_data));
		List<String> titles;
		if (statType == 2903) {
			titles = Arrays.asList(getActivity().getResources().getStringArray(R.array.car_price_title));
		} else {
			titles = Arrays.asList(getActivity().getResources().getStringArray(R.array.car_age_title));
		}
		for (int i = 0; i < titles.size(); i++) {
			titleList.add(titles.get(i));
			countList.add(countData.get(i));
			rateList.add(countData.get(i));
		}
		// The last argument is false here for the placeholder values and true in updateChart for
		// server data.
		chartView.setChartData(countList, rateList, titleList, chartTitle, false);
	}

	public static FragmentPriceStatisticsData newInstance(Bundle bundle) {
		FragmentPriceStatisticsData fragment = new FragmentPriceStatisticsData();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void requestPage(int page, final int limit) {
		ReqManager.getInstance().reqProCarByPriceOrAge(new HttpCallbacks.ResponseCallback() {

            public void handleSuccess(RespProCarByCondition response) {
                // Posts a single blank entry so the list has one row, then draws the real values
                // into the chart header.
                if (onAccept(response) && response.getResult() != null) {
					List<Object> data = new ArrayList<>();
					data.add(" ");
					Message msg = new Message();
					msg.arg1 = 1;
					msg.arg2 = limit;
					msg.obj = data;
					msg.what = 1;
					handler.sendMessage(msg);
					updateChart(response.getResult());
					setDataLoaded(true);
				}
            }

            public void handleFailure(RespProCarByCondition response) {
                onReject(response);
            }

            @Override
			public void onFailure(Object response) {
				onReject((RespProCarByCondition) response);
			}

			@Override
			public void onSuccess(Object response) {
				handleSuccess((RespProCarByCondition) response);
			}
        }, getDate(), getAreaId(), statType == 2903);
	}

	/**
	 * A null list leaves the chart as it was. Otherwise all four lists are cleared and refilled
	 * together, skipping null entries, so index i means the same group in every list.
	 */
	private void updateChart(List<EntityProvCarByCondition> items) {
		if (items != null) {
			attentionRateGroups.clear();
			countList.clear();
			titleList.clear();
			rateList.clear();
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i) != null) {
					EntityProvCarByCondition item = items.get(i);
					if (item != null) {
						countList.add(item.getCount());
						rateList.add(item.getRate());
						titleList.add(item.getTitle());
						attentionRateGroups.add(item.getDetails());
					}
				}
			}
			chartView.setChartData(countList, rateList, titleList, chartTitle, true);
		}
	}

	@Override
	public void onGroupClick(int index) {
		// index picks the tapped group in attentionRateGroups. Out of range, nothing happens, which
		// includes every call before the first response.
		if (attentionRateGroups != null && attentionRateGroups.size() > index) {
            // Passes the tapped index along with all groups and titles; both lists were filled in
            // the same loop, so their entries line up.
            Loop3DPagerActivity.launch(getActivity(), index, attentionRateGroups, titleList);
		}
	}
}
