/*
 * Fragment that lists set-top duration options and shows the cost of the chosen one for a single
 * car. loadData reads the car id from the arguments, attaches an adapter that reports selections
 * back to this fragment, fetches the deduction list and pre-checks the 7-day option. Each
 * selection requests set-top pay info for that car and the chosen days; the shared callback fills
 * the need-pay, discount and actual-pay cells and records whether the balance is enough. The
 * getters let the host read the chosen days, the pay type and the balance flag.
 */
package com.cyderix.b2b.ui.feature.car.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.IndexChangeListener;
import com.cyderix.b2b.base.BaseFragment;
import com.cyderix.b2b.net.entity.EntityDiscountInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetDeductionList;
import com.cyderix.b2b.net.entity.resp.RespGetSetTopPayInfo;
import com.cyderix.b2b.ui.feature.car.adapter.SetTopAdapter;
import com.cyderix.b2b.ui.widget.CustomCellView;
import com.cyderix.commonlib.net.HttpCallbacks;

import java.util.List;

@SuppressWarnings("unused")
public class FragmentImmediatelySetTop extends BaseFragment implements IndexChangeListener{
    private XRecyclerView settopList;
    private CustomCellView needPayCell;
    private CustomCellView discountCell;
    private CustomCellView actualPayCell;
    private SetTopAdapter discountAdapter;
    private String ucarId;
    private boolean isSetTopGeneralize;
    /**
     * Null until the user first selects an option, even though the 7-day option starts out
     * checked.
     */
    private String settopDays;
    //判断帐户金额是否充足
    private boolean enoughMoney;
    /**
     * Sent as the pay type in every pay-info request and exposed through getImmediatePayType.
     */
    public final int payType = 1;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_immediately_set_top;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        settopList = ButterKnife.findById(view, R.id.frg_imdty_settop_lv_settop);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        settopList.setLayoutManager(manager);
        settopList.setPullRefreshEnabled(false);
        settopList.setLoadingMoreEnabled(false);
        settopList.setRefreshProgressStyle(22);
        settopList.setLoadingMoreProgressStyle(7);
        settopList.setArrowImageView(R.mipmap.ic_down_arrow);
        settopList.setEmptyView(new View(getContext()));
        needPayCell = ButterKnife.findById(view, R.id.frg_imdty_settop_ccv_need_pay);
        discountCell = ButterKnife.findById(view, R.id.frg_imdty_settop_ccv_discount);
        actualPayCell = ButterKnife.findById(view, R.id.frg_imdty_settop_ccv_accual_pay);
    }

    @Override
    public void loadData() {
        // Without arguments, ucarId stays null and isSetTopGeneralize stays false, but the
        // deduction list is still requested.
        if (getArguments() != null) {
            // True only when the generalize type argument equals 6991; it defaults to false when
            // the key is absent.
            isSetTopGeneralize = getArguments().getInt("ucar_gen_type_key", 0) == 6991;
            ucarId = getArguments().getString("ucar_id_key");
        }
        discountAdapter = new SetTopAdapter(getActivity());
        discountAdapter.setSelectListener(this);
        settopList.setAdapter(discountAdapter);
        getBaseActivity().showLoadingDialog();
        ReqManager.getInstance().reqGetDeductionList(new HttpCallbacks.ResponseCallback<RespGetDeductionList>() {
            @Override
            public void onSuccess(RespGetDeductionList resp) {
                if (onAccept(resp)) {
                    if (resp.getResult() != null) {
                        applyDiscountList(resp.getResult());
                    }
                }
            }

            @Override
            public void onFailure(RespGetDeductionList errorMsg) {
                onReject(errorMsg);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @SuppressWarnings("NonConstantFieldWithUpperCaseName")
    public static FragmentImmediatelySetTop newInstance(Bundle paramBundle) {
        FragmentImmediatelySetTop fragmentImmediatelySetTop = new FragmentImmediatelySetTop();
        fragmentImmediatelySetTop.setArguments(paramBundle);
        return fragmentImmediatelySetTop;
    }

    /**
     * Checks every option whose days equal "7" and unchecks all the others, so if no option is "7"
     * nothing starts checked.
     */
    private void applyDiscountList(List<EntityDiscountInfo> list) {
        if (discountAdapter != null && list != null) {
            //默认选中7天
            for (EntityDiscountInfo cell : list) {
                if ("7".equals(cell.getSettopDays())) {
                    cell.setChecked(true);
                }else {
                    cell.setChecked(false);
                }
            }
            discountAdapter.setItems(list, true);
        }
    }

    @Override
    public void onIndexAdded(int selectedPosition) {
        // Out-of-range positions and null items are ignored, so no request is sent for them.
        if (discountAdapter != null && selectedPosition >= 0 && selectedPosition < discountAdapter.getItemCount()) {
            EntityDiscountInfo cell = (EntityDiscountInfo) discountAdapter.getItem(selectedPosition);
            if (cell != null) {
                //天数
                settopDays = cell.getSettopDays();
                // Each selection sends a new request through the one shared callback, so the cells
                // and enoughMoney show whichever response arrives last.
                ReqManager.getInstance().reqGetSetTopPayinfo(payInfoCallback,ucarId,payType,settopDays,"","","");
            }
        }
    }

    public int getImmediatePayType() {
        return payType;
    }

    public String getSettopDays() {
        return settopDays;
    }

    public boolean isEnoughMoney() {
        return enoughMoney;
    }

    @Override
    public void onIndexRemoved(int selectedPosition) {

    }

    HttpCallbacks.ResponseCallback<RespGetSetTopPayInfo> payInfoCallback = new HttpCallbacks.ResponseCallback<RespGetSetTopPayInfo>() {
        @Override
        public void onSuccess(RespGetSetTopPayInfo resp) {
            if (onAccept(resp)) {
                if (resp.getResult() != null){
                    enoughMoney = resp.getResult().isEnoughMoney();
                    needPayCell.setDesc(resp.getResult().getShouldPay()+"车源币");
                    actualPayCell.setDesc(resp.getResult().getRealPay()+"车源币");
                    try {
                        // An empty or negative remaining sum shows only the deduction, e.g. "3次";
                        // with a remaining sum of 5 the cell reads "3次(套餐还剩5次)". A non-numeric sum
                        // makes parseInt throw, which is caught here, so the discount cell keeps
                        // its old text while the other two cells are already updated.
                        if (TextUtils.isEmpty(resp.getResult().getRemainingSum()) || Integer.parseInt(resp.getResult().getRemainingSum()) < 0) {
                            discountCell.setDesc(String.format("%s次", resp.getResult().getDeduction()));
                        } else {
                            //剩余次数不为负数时一并显示
                            discountCell.setDesc(String.format("%s次(套餐还剩%s次)", resp.getResult().getDeduction(), resp.getResult().getRemainingSum()));
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(RespGetSetTopPayInfo errorMsg) {
            onReject(errorMsg);
        }
    };



}
