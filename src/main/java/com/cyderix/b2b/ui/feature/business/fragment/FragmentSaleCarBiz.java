/*
 * Shows a pageable list of sale leads in a BaseRefreshFragment and edits rows in place when other
 * screens post events. Factory.newInstance stores the source in the arguments, and initView reads
 * it into businessSource. Each requestPage sends that source, the current filter map, and the
 * tel400Count and leadsId kept from the previous reply. Accepted replies go to the base handler as
 * a message. Filter events of type 10 replace filterValues and reload the list, and refresh events
 * patch or remove a single row.
 */
package com.cyderix.b2b.ui.feature.business.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntitySaleCarBiz;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSJQuery;
import com.cyderix.b2b.ui.feature.business.adapter.SaleCarBizAdapter;
import com.cyderix.commonlib.net.HttpCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

/**
 * 车辆商机
 */
public class FragmentSaleCarBiz extends BaseRefreshFragment {
    /**
     * Sent as the first argument of every lead query: 10 asks for sale leads (buy leads send 20),
     * the same code the filter events carry.
     */
    public static final int PAGE_SIZE = 10;
    private Map<String, String> filterValues;
    /**
     * Both start null and are overwritten from each accepted reply that has a result, so the next
     * query sends back the values from the latest such reply.
     */
    private String tel400Count;
    private String leadsId;
    private SaleCarBizAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments or the key is absent, since initView reads it
     * only when getArguments() is non-null and getInt defaults to 0.
     */
    private int businessSource;

    /** The lead type of this list, for other screens that query sale leads. */
    public static final class Companion {
        /**
         * Returns 10, the same value requestPage sends and eventBizFilter checks for.
         */
        public static int getQuerySource() {
            return PAGE_SIZE;
        }
    }

    public static final class Factory {
        /**
         * The source travels in the arguments bundle so it survives the system recreating the
         * fragment; initView reads it back under the same key.
         */
        public static FragmentSaleCarBiz newInstance(int source) {
            FragmentSaleCarBiz fragment = new FragmentSaleCarBiz();
            Bundle bundle = new Bundle();
            bundle.putInt("business_source", source);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Kept in a field as well as returned, because eventBizRefresh looks rows up through it.
        // Until createAdapter runs it is null, and eventBizRefresh does nothing.
        adapter = new SaleCarBizAdapter(getActivity());
        return adapter;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        if (getArguments() != null) {
            businessSource = getArguments().getInt("business_source");
        }
    }

    /** The other tab was chosen: this list has no drop-down of its own to close. */
    public void needsInitialLoad() {
    }

    @Override
    public void requestPage(int currentPage, final int dbOrderFlags) {
        // The handler receives nothing unless onAccept passes and the result is non-null. In
        // that case the list is left unchanged.
        ReqManager.getInstance().reqSJQuery(PAGE_SIZE, filterValues, businessSource, tel400Count, leadsId, "", "", "", currentPage, new HttpCallbacks.HttpFinishCallback<RespGetSJQuery>() {
            @Override
            public void handleSuccess(RespGetSJQuery respGetSJQuery) {
                if (onAccept(respGetSJQuery)) {
                    if (respGetSJQuery.getResult() != null) {
                        Message message = new Message();
                        message.arg1 = respGetSJQuery.getResult().getPageCount();
                        // dbOrderFlags is final so this callback can capture it and hand it back
                        // unchanged with the page.
                        message.arg2 = dbOrderFlags;
                        message.obj = respGetSJQuery.getResult().getUCarList();
                        message.what = 1;
                        handler.sendMessage(message);
                        // Saved after the message is sent, so the next page's query carries the
                        // values returned with this one.
                        tel400Count = respGetSJQuery.getResult().getTel400count();
                        leadsId = respGetSJQuery.getResult().getLeadsid();
                    }
                }
            }


            @Override
            public void handleFailure(RespGetSJQuery respGetSJQuery) {
                // A failed reply goes to onReject only; tel400Count and leadsId keep their earlier
                // values.
                onReject(respGetSJQuery);
            }
        });
    }



    @Override
    public int getEmptyIconRes() {
        return R.mipmap.img_sj_kong;
    }

    @Override
    public String getEmptyText() {
        return "抱歉没有找到商机线索<br/>您可以发布更多车源,以获取商机";
    }


    @Override
    public String getEmptySubText() {
        return "马上去发车";
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // The empty list's button ("马上去发车") asks the host whether a car may be published.
        EventBus.getDefault().post(new EntityEvent.EventIsCanPublish());
    }

    /**
     * 接收筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBizFilter(EntityEvent.EventBizFilter eventBizFilter) {
        // Events of any other type are ignored here, so filters meant for a different lead type
        // never change this list.
        if (eventBizFilter != null && eventBizFilter.getType() == 10) {
            filterValues = eventBizFilter.getSelVal();
            refreshList();
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventBizRefresh(EntityEvent.EventBizRefresh eventBizRefresh) {
        if (eventBizRefresh != null && adapter != null) {
            int pos = adapter.indexOfId(eventBizRefresh.getBizId());
            EntitySaleCarBiz entitySaleCarBiz = (EntitySaleCarBiz) adapter.getItem(pos);
            if (pos >= 0) {
                if (entitySaleCarBiz != null) {
                    // 6001 replaces only the remark. 6002 marks the lead handled (sjstatus 2,
                    // sjothertype 0, time text set) and copies the own-car flag, phone and refresh
                    // flag from the event. 6003 removes the row, and 6004 sets sjstatus 4. 6005
                    // always copies the refresh flag, and applies the 6002 changes only when the
                    // event's status is 2. Any other type leaves the row as it was.
                    if (eventBizRefresh.getType() == 6001) {//备注
                        entitySaleCarBiz.setMark(eventBizRefresh.getRemark());
                        adapter.setItem(entitySaleCarBiz, pos);
                    } else if (eventBizRefresh.getType() == 6002) {
                        entitySaleCarBiz.setSjstatus(2);
                        entitySaleCarBiz.setIsowncar(eventBizRefresh.getIsOwnCar());
                        entitySaleCarBiz.setPhone(eventBizRefresh.getPhone());
                        entitySaleCarBiz.setIsrefresh(eventBizRefresh.getIsRefresh());
                        entitySaleCarBiz.setSjothertype(0);
                        entitySaleCarBiz.setTime("刚刚已处理");
                        adapter.setItem(entitySaleCarBiz, pos);
                    } else if (eventBizRefresh.getType() == 6003) {//数据删除
                        adapter.removeItem(pos);
                    } else if (eventBizRefresh.getType() == 6004) {
                        entitySaleCarBiz.setSjstatus(4);
                        adapter.setItem(entitySaleCarBiz, pos);
                    } else if (eventBizRefresh.getType() == 6005) {
                        entitySaleCarBiz.setIsrefresh(eventBizRefresh.getIsRefresh());
                        // For example, a 6005 event with sjStatus 3 only updates isrefresh. With
                        // sjStatus 2 the row also shows 刚刚已处理 and takes the event's phone and
                        // own-car flag.
                        if (eventBizRefresh.getSjStatus() == 2) {//已处理状态更新下
                            entitySaleCarBiz.setSjstatus(eventBizRefresh.getSjStatus());
                            entitySaleCarBiz.setTime("刚刚已处理");
                            entitySaleCarBiz.setSjothertype(0);
                            entitySaleCarBiz.setPhone(eventBizRefresh.getPhone());
                            entitySaleCarBiz.setIsowncar(eventBizRefresh.getIsOwnCar());
                        }
                        adapter.setItem(entitySaleCarBiz, pos);
                    }
                }
            }
        }
    }
}
