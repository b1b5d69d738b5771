/*
 * Car-list page for the list type given in its arguments: it builds a DraftCarAdapter with that
 * type and loads pages through reqGetCarListNew, using the base sortType. Each valid response
 * updates the tab count, passes the page to the base handler as a Message, and then reports the
 * row count through refreshCount. Failures go to onResponseFailed.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.os.Bundle;
import android.os.Message;

import com.cyderix.b2b.adapter.DraftCarAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.entity.EntityCarInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarListNew;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.ArrayList;
import java.util.List;

public class FragmentDraft extends FragmentCarPage {

    @Override
    public BaseListAdapter createAdapter() {
        // The super call caches problemType so that getProblemType can pass it to the adapter.
        super.createAdapter();
        return new DraftCarAdapter(getActivity(), getProblemType());
    }

    public static FragmentDraft newInstance(Bundle args) {
        FragmentDraft fragment = new FragmentDraft();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData(final int page, final int whichLoad) {

        ReqManager.getInstance().reqGetCarListNew(getProblemType(), sortType, page,
                new NetCallbacks.ResponseCallback<RespGetCarListNew>() {
                    @Override
                    public void onSuccess(RespGetCarListNew data) {
                        if (isResponseValid(data)) {
                            // A valid response with no result returns quietly, with no message
                            // sent and no count update.
                            if (data.getResult() == null) {
                                return;
                            }
                            // The count is stored here as well as in refreshCount, so a hidden,
                            // already-loaded page still ends up with the new row count.
                            setTabIndex(data.getResult().getRowCount());
                            List<EntityCarInfo> models = data.getResult().getUCarList();

                            // On page 1, a null or empty list becomes a single item flagged as
                            // empty, so the adapter gets one placeholder row; later pages pass the
                            // list through unchanged, even when it is null.
                            if (page == 1) {
                                if (models == null) {
                                    models = new ArrayList<>();
                                }

                                if (models.size() == 0) {
                                    EntityCarInfo emptyItem = new EntityCarInfo();
                                    emptyItem.setEmptyItem(true);
                                    models.add(emptyItem);
                                }
                            }

                            // The base handler receives the page count in arg1, the load kind in
                            // arg2, the list in obj and 1 in what.
                            Message message = new Message();
                            message.arg1 = data.getResult().getPageCount();
                            message.arg2 = whichLoad;
                            message.obj = models;
                            message.what = 1;
                            handler.sendMessage(message);
                            //刷新车源的数量
                            refreshCount(data.getResult().getRowCount());
                        }
                    }

                    @Override
                    public void onFailure(RespGetCarListNew data) {
                        FragmentDraft.this.onResponseFailed(data);
                    }
                });
    }
}
