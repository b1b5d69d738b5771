/*
 * Shows car-source counts and attention rates grouped either by vehicle level or by country of
 * origin, chosen by a statistics type where 2905 selects level. getHeaderView reads that type into
 * statType and sets the matching title. createStatisticsAdapter fills the adapter with zero-valued
 * rows of the same grouping, and requestPage asks the server for that grouping and posts the
 * result to the base handler. statType is assigned only in getHeaderView, so until that runs it is
 * 0, and both the placeholders and the request take the country branch.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.net.entity.EntityProvCarByCondition;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespProCarByCondition;
import com.cyderix.b2b.ui.feature.tool.adapter.LevelStatisticsAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源级别或国别统计数据
 */
public class FragmentLevelStatisticsData extends FragmentCarStatisticsData {
	/**
	 * 统计类型，按车源国别或者车源级别
	 */
	private int statType;

	@Override
	public View getHeaderView() {
		// Inflated without a parent, so the layout params set explicitly here, full width and
		// content height, are the ones the list uses.
		View headerView = LayoutInflater.from(getActivity())
				.inflate(R.layout.head_layout_level, null, false);
		headerView.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		statType = getStatisticsType();
		TextView titleTv = ButterKnife.findById(headerView, R.id.tv_level_head_title);
		// 2905 picks the level title; any other value, including 0, picks the country title.
		String title = (statType == 2905)
				? "车源级别的车源量及关注度分布(%)":"车源国别的车源量及关注度分布(%)";
		titleTv.setText(title);
		return headerView;
	}

	public static FragmentLevelStatisticsData newInstance(Bundle bundle) {
		// The bundle is stored as the fragment's arguments.
		FragmentLevelStatisticsData fragment = new FragmentLevelStatisticsData();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public BaseRecyclerAdapter createStatisticsAdapter() {
		LevelStatisticsAdapter mAdapter = new LevelStatisticsAdapter(getActivity());
		List<EntityProvCarByCondition> levels = new ArrayList<>();
        List<EntityProvCarByCondition> countries = new ArrayList<>();
        EntityProvCarByCondition item1 = new EntityProvCarByCondition();
        item1.setCount("0");
        item1.setRate("0");
        item1.setTitle("紧凑车型");
        EntityProvCarByCondition item2 = new EntityProvCarByCondition();
        item2.setCount("0");
        item2.setRate("0");
        item2.setTitle("SUV");
        EntityProvCarByCondition item3 = new EntityProvCarByCondition();
        item3.setCount("0");
        item3.setRate("0");
        item3.setTitle("中型车");
        EntityProvCarByCondition item4 = new EntityProvCarByCondition();
        item4.setCount("0");
        item4.setRate("0");
        item4.setTitle("小型车");
        EntityProvCarByCondition item5 = new EntityProvCarByCondition();
        item5.setCount("0");
        item5.setRate("0");
        item5.setTitle("中大型车");
        EntityProvCarByCondition item6 = new EntityProvCarByCondition();
        item6.setCount("0");
        item6.setRate("0");
        item6.setTitle("MPV");
        EntityProvCarByCondition item7 = new EntityProvCarByCondition();
        item7.setCount("0");
        item7.setRate("0");
        item7.setTitle("微型车");
        EntityProvCarByCondition item8 = new EntityProvCarByCondition();
        item8.setCount("0");
        item8.setRate("0");
        item8.setTitle("面包车");
        EntityProvCarByCondition item9 = new EntityProvCarByCondition();
        item9.setCount("0");
        item9.setRate("0");
        item9.setTitle("豪华车");
        levels.add(item1);
        levels.add(item2);
        levels.add(item3);
        levels.add(item4);
        levels.add(item5);
        levels.add(item6);
        levels.add(item7);
        levels.add(item8);
        levels.add(item9);

        EntityProvCarByCondition item01 = new EntityProvCarByCondition();
        item01.setCount("0");
        item01.setRate("0");
        item01.setTitle("德系");
        EntityProvCarByCondition item02 = new EntityProvCarByCondition();
        item02.setCount("0");
        item02.setRate("0");
        item02.setTitle("国产");
        EntityProvCarByCondition item03 = new EntityProvCarByCondition();
        item03.setCount("0");
        item03.setRate("0");
        item03.setTitle("日系");
        EntityProvCarByCondition item04 = new EntityProvCarByCondition();
        item04.setCount("0");
        item04.setRate("0");
        item04.setTitle("美系");
        EntityProvCarByCondition item05 = new EntityProvCarByCondition();
        item05.setCount("0");
        item05.setRate("0");
        item05.setTitle("韩系");
        EntityProvCarByCondition item06 = new EntityProvCarByCondition();
        item06.setCount("0");
        item06.setRate("0");
        item06.setTitle("法系");
        countries.add(item01);
        countries.add(item02);
        countries.add(item03);
        countries.add(item04);
        countries.add(item05);
        countries.add(item06);

        // 2905 selects the level rows; any other value, including the default 0, selects the
        // country rows.
        if (statType == 2905) {
            mAdapter.setItems(levels, true);
        } else {
            mAdapter.setItems(countries, true);
        }
		return mAdapter;
	}

	@Override
	public void requestPage(int page, final int limit) {
		ReqManager.getInstance().reqProCarByCountryOrLevel(new HttpCallbacks.ResponseCallback() {

            public void handleSuccess(RespProCarByCondition response) {
                if (onAccept(response) && response.getResult() != null) {
					Message msg = new Message();
					msg.arg1 = 1;
					msg.arg2 = limit;
					msg.obj = response.getResult();
					msg.what = 1;
					handler.sendMessage(msg);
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
        },getDate(), getAreaId(), statType == 2905);
	}
}
