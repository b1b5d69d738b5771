/*
 * Car-list page driven by filters: marketing type, sort, brand and series are updated on the main
 * thread by EventOnSaleFilter events and sent with each reqOnSaleCarList call. Response handling
 * follows the other list page: an empty first page gets a placeholder row, the page goes to the
 * base handler as a Message, and then refreshCount runs. It also sets the action text and posts
 * EventIsCanPublish during the resume publish check.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.cyderix.b2b.adapter.OnSaleCarAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.entity.EntityCarInfo;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarListNew;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 在售车源相关
 */
public class FragmentOnSale extends FragmentCarPage {

    /**
     * 营销类型筛选
     */
    private int marketingType;

    /**
     * 排序类型筛选
     */
    private int sortType2;
    /**
     * 品牌筛选
     */
    private String brand;
    /**
     * 车系筛选
     */
    private String series;

    @Override
    public BaseListAdapter createAdapter() {
        super.createAdapter();
        // This adapter does not take the list type; the super call still caches it for getTitle.
        return new OnSaleCarAdapter(getActivity());
    }

    public static FragmentOnSale newInstance(Bundle args) {
        FragmentOnSale fragment = new FragmentOnSale();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData(final int page, final int whichLoad) {
        // The int filters are sent as strings through concatenation. sortType2 is used here
        // instead of the base sortType, and brand and series stay null until a filter event sets
        // them.
        ReqManager.getInstance().reqOnSaleCarList("" + marketingType, "" + sortType2,
                brand, series, page, new NetCallbacks.ResponseCallback<RespGetCarListNew>() {
                    @Override
                    public void onSuccess(RespGetCarListNew data) {
                        if (isResponseValid(data)) {
                            if (data.getResult() == null) {
                                return;
                            }
                            // Unlike the other list page this does not call setTabIndex, so a
                            // hidden page that has already loaded keeps its old count, because
                            // refreshCount skips hidden pages.
                            List<EntityCarInfo> models = data.getResult().getUCarList();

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
                        FragmentOnSale.this.onResponseFailed(data);
                    }
                });
    }

    @Override
    public String getActionText() {
        // The parent action text is discarded.
        super.getActionText();
        return "\u53bb\u53d1\u8f66";
    }

    @Override
    public void onResumeCheckPublish() {
        super.onResumeCheckPublish();
        // Posted every time this resume check runs.
        EventBus.getDefault().post(new EntityEvent.EventIsCanPublish());
    }

    /**
     * Negative numbers and empty strings mean keep the current value, so a field once set is only
     * replaced and never reset. For example, marketing -1 with sort 2 changes only sortType2, to
     * 2. Handling the event does not reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventOnSaleFilter(EntityEvent.EventOnSaleFilter event) {
        if (event != null) {
            //营销类型
            if (event.getMarketing() >= 0) {
                marketingType = event.getMarketing();
            }
            //排序类型
            if (event.getSort() >= 0) {
                sortType2 = event.getSort();
            }

            //品牌
            if (!TextUtils.isEmpty(event.getBrand())) {
                brand = event.getBrand();
            }

            //车系
            if (!TextUtils.isEmpty(event.getSeries())) {
                series = event.getSeries();
            }
        }
    }
}
