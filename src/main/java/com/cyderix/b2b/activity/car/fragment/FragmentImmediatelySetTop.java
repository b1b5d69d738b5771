/*
 * Screen for an immediate set-top purchase. initData reads the car id and type flag from the
 * arguments, shows loading and fetches the discount options; selectDiscount then pre-checks the
 * option whose settop days equal "7" and fills the adapter. When the adapter reports a selection,
 * onDiscountSelected stores the chosen days and requests pay info, and payInfoCallback writes the
 * amounts into three cell views and records whether funds suffice. Callers read the outcome
 * through getType, getSettopDays and isEnoughMoney2. initView must run before initData, because
 * initData attaches the adapter to carList.
 */
package com.cyderix.b2b.activity.car.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.SetTopDiscountAdapter;
import com.cyderix.b2b.listener.OnDiscountSelectListener;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.entity.EntityDiscountInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetDeductionList;
import com.cyderix.b2b.entity.resp.RespGetSetTopPayInfo;
import com.cyderix.b2b.widget.CustomCellView;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.List;

/**
 * 立即置顶
 */
public class FragmentImmediatelySetTop extends BaseFragment implements OnDiscountSelectListener {

    /**
     * Sent as the type argument of every pay-info request and returned by getType.
     */
    public final int TYPE = 1;
    private XRecyclerView carList;

    private SetTopDiscountAdapter discountAdapter;

    private CustomCellView needPayView;
    private CustomCellView discountView;
    private CustomCellView actualPayView;
    /**
     * 选中的置顶天数，用于生成置顶支付数据
     */
    private String selectedSettopDays;

    /**
     * 是否足够支付立即置顶
     */
    private boolean hasEnoughMoney;
    /**
     * 车源ID
     */
    private String ucarId;
    /**
     * 是否是特殊类型车源
     */
    private boolean isSpecialType;

    /**
     * One callback is shared by all pay-info requests, so responses from successive selections
     * overwrite the views in the order they arrive.
     */
    NetCallbacks.ResponseCallback<RespGetSetTopPayInfo> payInfoCallback = new NetCallbacks.ResponseCallback<RespGetSetTopPayInfo>() {
        @Override
        public void onSuccess(RespGetSetTopPayInfo data) {
            if (isResponseValid(data)) {
                if (data.getResult() == null) {
                    return;
                }
                // Only a valid response with a result updates this flag; otherwise it keeps its
                // previous value, which starts as false.
                hasEnoughMoney = data.getResult().isEnoughMoney();
                needPayView.setDesc(data.getResult().getShouldPay() + "\u8f66\u6e90\u5e01");
                actualPayView.setDesc(data.getResult().getRealPay() + "\u8f66\u6e90\u5e01");

                // If the remaining sum is "3", the longer format shows both the deduction and 3;
                // if it is empty or negative, only the deduction is shown. A non-numeric value
                // makes parseInt throw, and the catch then leaves discountView unchanged.
                try {
                    if (!TextUtils.isEmpty(data.getResult().getRemainingSum())
                            && Integer.parseInt(data.getResult().getRemainingSum()) >= 0) {
                        discountView.setDesc(String.format("%s\u6b21(\u5957\u9910\u8fd8\u5269%s\u6b21)",
                                data.getResult().getDeduction(), data.getResult().getRemainingSum()));
                    } else {
                        discountView.setDesc(String.format("%s\u6b21",
                                data.getResult().getDeduction()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(RespGetSetTopPayInfo data) {
            FragmentImmediatelySetTop.this.onResponseFailed(data);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_immediately_set_top;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);

        carList = ButterKnife.findById(parentView, R.id.frg_imdty_settop_lv_settop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carList.setLayoutManager(layoutManager);
        // Refresh and load-more are both turned off, so the list only shows the fetched options.
        carList.setPullRefreshEnabled(false);
        carList.setLoadingMoreEnabled(false);
        carList.setRefreshProgressStyle(22);
        carList.setLoadingMoreProgressStyle(7);
        carList.setArrowImageView(R.mipmap.ic_down_arrow);
        carList.setEmptyView(new View(getContext()));

        needPayView = ButterKnife.findById(parentView, R.id.frg_imdty_settop_ccv_need_pay);
        discountView = ButterKnife.findById(parentView, R.id.frg_imdty_settop_ccv_discount);
        actualPayView = ButterKnife.findById(parentView, R.id.frg_imdty_settop_ccv_accual_pay);
    }

    @Override
    public void initData() {
        // Without arguments ucarId stays null, and it is passed as is to later pay-info requests.
        if (getArguments() != null) {
            isSpecialType = getArguments().getInt("ucar_gen_type_key", 0) == 6991;
            ucarId = getArguments().getString("ucar_id_key");
        }
        discountAdapter = new SetTopDiscountAdapter(getActivity());
        discountAdapter.setOnDiscountSelectListener(this);
        carList.setAdapter(discountAdapter);
        getBaseActivity().showLoading();
        ReqManager.getInstance().reqGetDeductionList(new NetCallbacks.ResponseCallback<RespGetDeductionList>() {
            @Override
            public void onSuccess(RespGetDeductionList data) {
                if (isResponseValid(data)) {
                    if (data.getResult() == null) {
                        return;
                    }
                    // A valid response with no result returns without filling the list.
                    selectDiscount(data.getResult());

                }
            }

            @Override
            public void onFailure(RespGetDeductionList data) {
                FragmentImmediatelySetTop.this.onResponseFailed(data);
            }
        });
    }

    @Override
    public void onRefreshNothing() {

    }

    public static FragmentImmediatelySetTop newInstance(Bundle args) {
        FragmentImmediatelySetTop fragment = new FragmentImmediatelySetTop();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectDiscount(List<EntityDiscountInfo> models) {
        if (discountAdapter == null || models == null) {
            return;
        }
        for (EntityDiscountInfo model : models) {

            // Every option whose days equal "7" is checked and all others are cleared; if none
            // match, no option is checked.
            if ("7".equals(model.getSettopDays())) {
                model.setChecked(true);
            } else {
                model.setChecked(false);
            }
        }

        discountAdapter.setData(models, true);

    }

    /**
     * 点击立即置顶中折扣的x次，默认选中的tag为x次，有对应的天数，生成支付信息
     */
    @Override
    public void onDiscountSelected(int pos) {
        // Positions outside the adapter data are ignored, so no request is sent for them.
        if (discountAdapter == null || pos < 0 || pos >= discountAdapter.getDataCount()) {
            return;
        }
        EntityDiscountInfo selectedModel = (EntityDiscountInfo) discountAdapter.getItem(pos);
        if (selectedModel != null) {

            selectedSettopDays = selectedModel.getSettopDays();
            // The three trailing parameters are always sent as empty strings.
            ReqManager.getInstance().reqGetSetTopPayinfo(payInfoCallback, ucarId, TYPE,
                    selectedSettopDays, "", "", "");

        }
    }

    /**
     * Deselecting changes nothing: the chosen days, the amounts shown and the funds flag keep the
     * last selection.
     */
    @Override
    public void onDiscountDeselected(int pos) {

    }

    public int getType() {
        return TYPE;
    }

    public String getSettopDays() {
        return selectedSettopDays;
    }

    public boolean isEnoughMoney2() {
        return hasEnoughMoney;
    }
}
