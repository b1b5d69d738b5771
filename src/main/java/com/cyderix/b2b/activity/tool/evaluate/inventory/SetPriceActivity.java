/*
 * Screen for setting sale prices: it shows read-only cost figures and lets the user edit five
 * prices plus two yes/no choices. initData builds a SetPricePresenter from the launching intent
 * and fills the widgets from the presenter's model through showPrices. The save button hands
 * control to presenter.save. The activity implements the SetPriceView callbacks validateInput,
 * readInputs, submit and showSaveResult for the presenter to use. A successful save posts a
 * refresh event on EventBus and closes the screen.
 */
package com.cyderix.b2b.activity.tool.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.SetPricePresenter;
import com.cyderix.b2b.view.SetPriceView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.SalePriceModel;
import com.cyderix.b2b.util.RegexTextWatcher;
import com.cyderix.b2b.widget.CusCellViewEnhance;

import de.greenrobot.event.EventBus;

/**
 * 定价
 */

public class SetPriceActivity extends CustomBaseActivity implements SetPriceView {
    @Bind(R.id.set_price_tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.set_price_tv_purchase_price)
    TextView mTvPurchasePrice;
    @Bind(R.id.set_price_tv_transfer_price)
    TextView mTvTransferPrice;
    @Bind(R.id.set_price_ccve_network_price)
    CusCellViewEnhance mCcveNetworkPrice;
    @Bind(R.id.set_price_ccve_exhibition_price)
    CusCellViewEnhance mCcveExhibitionPrice;
    @Bind(R.id.set_price_ccve_sale_floor_price)
    CusCellViewEnhance mCcveSaleFloorPrice;
    @Bind(R.id.set_price_ccve_sale_manager_floor_price)
    CusCellViewEnhance mCcveSaleManagerFloorPrice;
    @Bind(R.id.set_price_ccve_whole_sale_floor_price)
    CusCellViewEnhance mCcveWholeSaleFloorPrice;
    @Bind(R.id.set_price_ccve_has_transfer_fee)
    CusCellViewEnhance mCcveHasTransferFee;
    @Bind(R.id.set_price_ccve_support_instalment)
    CusCellViewEnhance mCcveSupportInstalment;
    @Bind(R.id.set_price_tv_save)
    TextView mTvSave;

    /**
     * Created in initData from the intent extras and used by the save click.
     */
    private SetPricePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_set_price);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setTitleCenter(1031, "定价", 0);
        setTitleLeft(1012, null, 0);

        // Each of the five editable price cells gets the same setup: an input mode through
        // setInputMode, and a RegexTextWatcher on its edit text built from the regular_double
        // pattern resource.
        mCcveNetworkPrice.setInputMode(2, R.string.input_type_1);
        mCcveNetworkPrice.getEtDesc()
                .addTextChangedListener(new RegexTextWatcher(mCcveNetworkPrice.getEtDesc(),
                        getResources().getString(R.string.regular_double)));

        mCcveExhibitionPrice.setInputMode(2, R.string.input_type_1);
        mCcveExhibitionPrice.getEtDesc()
                .addTextChangedListener(new RegexTextWatcher(mCcveExhibitionPrice.getEtDesc(),
                        getResources().getString(R.string.regular_double)));

        mCcveSaleFloorPrice.setInputMode(2, R.string.input_type_1);
        mCcveSaleFloorPrice.getEtDesc()
                .addTextChangedListener(new RegexTextWatcher(mCcveSaleFloorPrice.getEtDesc(),
                        getResources().getString(R.string.regular_double)));

        mCcveSaleManagerFloorPrice.setInputMode(2, R.string.input_type_1);
        mCcveSaleManagerFloorPrice.getEtDesc()
                .addTextChangedListener(new RegexTextWatcher(mCcveSaleManagerFloorPrice.getEtDesc(),
                        getResources().getString(R.string.regular_double)));

        mCcveWholeSaleFloorPrice.setInputMode(2, R.string.input_type_1);
        mCcveWholeSaleFloorPrice.getEtDesc()
                .addTextChangedListener(new RegexTextWatcher(mCcveWholeSaleFloorPrice.getEtDesc(),
                        getResources().getString(R.string.regular_double)));

    }

    @Override
    public void initData() {
        super.initData();
        // The model comes from the 'sale_price_key' extra, the key that start stores it under, and
        // the id comes from 'car_detail_id_key'. The widgets are then filled from
        // presenter.getSalePrice() rather than from the extra directly.
        presenter = new SetPricePresenter(this, getIntent()
                .getStringExtra("car_detail_id_key"), (SalePriceModel) getIntent()
                .getSerializableExtra("sale_price_key"));
        showPrices(presenter.getSalePrice());
    }

    @Override
    public void showPrices(SalePriceModel salePriceModel) {

        // A null model leaves every widget as the layout set it.
        if (salePriceModel != null) {
            //总成本
            mTvTotalPrice.setText(String.format("总成本：%s万元", salePriceModel.getTotalPrice()));

            //采购价
            mTvPurchasePrice.setText(String.format("采购价：%s万元    实际整备费：%s元", salePriceModel
                    .getPurchasePrice(), salePriceModel
                    .getOverhaulPrice()));

            //过户费
            mTvTransferPrice.setText(String.format("过户费：%s元", salePriceModel
                    .getTransferPrice()));

            //网络标价
            mCcveNetworkPrice.setEtDesc(salePriceModel.getNetworkPrice());

            //展厅报价
            mCcveExhibitionPrice.setEtDesc(salePriceModel.getExhibitionPrice());

            //业务员底价
            mCcveSaleFloorPrice.setEtDesc(salePriceModel.getSaleFloorPrice());

            //经理底价
            mCcveSaleManagerFloorPrice.setEtDesc(salePriceModel.getSaleManagerFloorPrice());

            //批发底价
            mCcveWholeSaleFloorPrice.setEtDesc(salePriceModel.getWholesaleFloorPrice());

            //是否包过户费
            mCcveHasTransferFee.getCb2().setChecked("1".equals(salePriceModel
                    .getHasTransferFee()));
            // Each checkbox pair mirrors a string flag: '1' checks cb2 and '0' checks cb3. Any
            // other value, including '-1' or null, leaves both boxes unchecked.
            mCcveHasTransferFee.getCb3().setChecked("0".equals(salePriceModel
                    .getHasTransferFee()));

            //是否支持分期
            mCcveSupportInstalment.getCb2().setChecked("1".equals(salePriceModel
                    .getSupportInstalment()));
            mCcveSupportInstalment.getCb3().setChecked("0".equals(salePriceModel
                    .getSupportInstalment()));

        }
    }


    /**
     * Copies the five price texts verbatim, possibly empty, into the given model and encodes each
     * checkbox pair back to a string. cb2 checked gives '1', otherwise cb3 checked gives '0',
     * otherwise '-1'; cb2 wins if both are ticked. A null model is ignored.
     */
    @Override
    public void readInputs(SalePriceModel salePriceModel) {
        if (salePriceModel != null) {
            //网络标价
            salePriceModel.setNetworkPrice(mCcveNetworkPrice.getEtDesc().getText().toString());

            //展厅报价
            salePriceModel.setExhibitionPrice(mCcveExhibitionPrice.getEtDesc().getText().toString());

            //业务员底价
            salePriceModel.setSaleFloorPrice(mCcveSaleFloorPrice.getEtDesc().getText().toString());

            //经理底价
            salePriceModel.setSaleManagerFloorPrice(mCcveSaleManagerFloorPrice.getEtDesc().getText()
                    .toString());

            //批发底价
            salePriceModel.setWholesaleFloorPrice(mCcveWholeSaleFloorPrice.getEtDesc()
                    .getText()
                    .toString());

            //是否包过户费
            salePriceModel.setHasTransferFee(mCcveHasTransferFee.getCb2().isChecked() ?
                    "1" : (mCcveHasTransferFee.getCb3()
                    .isChecked() ? "0" : "-1"));

            //是否支持分期
            salePriceModel.setSupportInstalment(mCcveSupportInstalment.getCb2()
                    .isChecked() ?
                    "1" : (mCcveSupportInstalment.getCb3()
                    .isChecked() ? "0" : "-1"));

            //去除过户费，整备费
            salePriceModel.setOverhaulPrice(null);
            // Both are set to null, so a model passed through here carries no overhaul or transfer
            // price, even though showPrices displayed them.
            salePriceModel.setTransferPrice(null);
        }
    }

    @Override
    public void submit() {
        // Only shows the progress indicator; nothing is sent from this method.
        showProgress();
    }

    @Override
    public boolean validateInput() {
        // Only the network price is required: an empty field fails with a warning tip. A value
        // made only of spaces passes, because TextUtils.isEmpty checks length and does not trim.
        // The other four prices may stay empty.
        boolean yes = true;
        String errorMsg = null;
        if (TextUtils.isEmpty(mCcveNetworkPrice.getEtDesc().getText().toString())) {
            yes = false;
            errorMsg = "请输入网络标价";
        }

        if (!yes) {
            TipHelper.with(this)
                    .show(errorMsg, R.mipmap.ic_warnning);
        }
        return yes;
    }

    @Override
    public void showSaveResult(boolean yes) {
        // A success or failure tip is shown either way. Only on success does it post
        // EventRefreshEvaluateList and finish, so after a failure the screen stays open with the
        // user's input for another try.
        TipHelper.with(this)
                .show(yes ? "定价成功" : "定价失败", yes ? R.mipmap.ic_success : R.mipmap.ic_warnning);

        if (yes) {
            EventBus.getDefault()
                    .post(new EventModel.EventRefreshEvaluateList());
            finish();
        }
    }

    @OnClick(R.id.set_price_tv_save)
    public void onViewClicked() {
        // Saving is handed to the presenter, with this activity as its SetPriceView.
        presenter.save(this);
    }

    public static void start(Context context, SalePriceModel model) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if a SetPriceActivity is already in the task, the
        // activities above it are closed instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The model is stored under the key that initData reads back with getSerializableExtra.
        intent.putExtra("sale_price_key", model);
        intent.setClass(context, SetPriceActivity.class);
        context.startActivity(intent);
    }
}
