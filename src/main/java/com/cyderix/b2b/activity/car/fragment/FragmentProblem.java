/*
 * Lists cars of the problem type page by page. loadData asks the server for one page and passes
 * the list to the inherited handler as a Message. An empty first page becomes a single placeholder
 * item. The latest server time and row count are kept, so that when the tab becomes visible with
 * rows present, the time is saved to preferences and an event asks for the refresh tip to be
 * hidden.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.frame.core.util.SpUtils;
import com.cyderix.b2b.adapter.ProblemCarAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.entity.EntityCarInfo;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarListNew;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理问题车源
 */
public class FragmentProblem extends FragmentCarPage {
    private String serverTime;
    private int rowCount;

    @Override
    public BaseListAdapter createAdapter() {
        // The parent's adapter setup still runs, but its result is replaced by ProblemCarAdapter.
        super.createAdapter();
        return new ProblemCarAdapter(getActivity());
    }

    public static FragmentProblem newInstance(Bundle args) {
        FragmentProblem carDealedFragment = new FragmentProblem();
        carDealedFragment.setArguments(args);
        return carDealedFragment;
    }

    @Override
    public void loadData(final int page, final int what) {
        ReqManager.getInstance().reqGetCarListNew(getProblemType(), sortType, page, new NetCallbacks.ResponseCallback<RespGetCarListNew>() {
            @Override
            public void onFailure(RespGetCarListNew response) {
                handleErrorResponse(response);
            }

            @Override
            public void onSuccess(RespGetCarListNew response) {
                handleSuccess(response);
            }

            public void handleSuccess(RespGetCarListNew response) {
                if (isResponseSuccess(response) && response.getResult() != null) {
                    setTabIndex(response.getResult().getRowCount());
                    List<EntityCarInfo> dataList = response.getResult().getUCarList();
                    // Only page 1 gets the placeholder; later pages pass their list through
                    // unchanged, null included.
                    if (page == 1) {
                        if (dataList == null) {
                            dataList = new ArrayList<EntityCarInfo>();
                        }
                        if (dataList.size() == 0) {
                            EntityCarInfo emptyItem = new EntityCarInfo();
                            emptyItem.setEmptyItem(true);
                            dataList.add(emptyItem);
                        }
                    }
                    // what 1 marks a data message; arg1 carries the page count, arg2 echoes the
                    // caller's what, and obj holds the list.
                    Message msg = new Message();
                    msg.arg1 = response.getResult().getPageCount();
                    msg.arg2 = what;
                    msg.obj = dataList;
                    msg.what = 1;
                    handler.sendMessage(msg);
                    // Both values are stored for setUserVisibleHint.
                    serverTime = response.getResult().getServerTime();
                    rowCount = response.getResult().getRowCount();
                    refreshCount(response.getResult().getRowCount());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // serverTime is cleared after saving, so a later visible call with rows still posts the
        // event but writes nothing.
        if (isVisibleToUser && rowCount > 0) {
            if (!TextUtils.isEmpty(serverTime)) {
                SpUtils.putString(getActivity(), "refresh_time_key", "problem_refresh_key", serverTime);
            }
            serverTime = "";
            EventBus.getDefault().post(new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_TIP_GONE));
        }
    }
}
