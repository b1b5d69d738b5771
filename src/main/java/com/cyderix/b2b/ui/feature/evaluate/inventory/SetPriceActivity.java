/*
 * Shows a car's cost summary and lets the user enter its listing and floor prices, then submits
 * them through SalePricePresenter. start passes a SalePriceModel in the intent. loadData builds
 * the presenter from it and fills the form from presenter.getSalePrice(). The save button calls
 * presenter.onTag("1", this), and the activity answers through its SalePriceCallback methods: it
 * fills or reads back the model, checks the required network price, shows a loading dialog and
 * reports the result. A successful result posts a list-refresh event and closes the screen.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.SalePriceModel;
import com.cyderix.b2b.ui.feature.evaluate.presenter.SalePricePresenter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.SalePriceCallback;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

/**
 * 底价设置
 */
public class SetPriceActivity extends CustomBaseActivity implements SalePriceCallback {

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
     * The presenter is created in loadData and stays null until then, so onViewClicked and the
     * resubmit dialog depend on loadData having run.
     */
    private SalePricePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_set_price);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "定价", 0); // 标题
        setLeftItem(TitleBarView.LEFT_BACK, null, 0); // 左侧图片

        // 配置ctb text
        mCcveNetworkPrice.setEtRange(2, R.string.input_type_1);
        // Each of the five editable price cells gets the same setup: setEtRange(2, input_type_1)
        // plus a RegexTextWatcher built from the cell's own EditText and the regular_double
        // string. The two yes/no cells get neither.
        mCcveNetworkPrice.getEtDesc().addTextChangedListener(
                new RegexTextWatcher(mCcveNetworkPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveExhibitionPrice.setEtRange(2, R.string.input_type_1);
        mCcveExhibitionPrice.getEtDesc().addTextChangedListener(
                new RegexTextWatcher(mCcveExhibitionPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveSaleFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveSaleFloorPrice.getEtDesc().addTextChangedListener(
                new RegexTextWatcher(mCcveSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveSaleManagerFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveSaleManagerFloorPrice.getEtDesc().addTextChangedListener(
                new RegexTextWatcher(mCcveSaleManagerFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
        mCcveWholeSaleFloorPrice.setEtRange(2, R.string.input_type_1);
        mCcveWholeSaleFloorPrice.getEtDesc().addTextChangedListener(
                new RegexTextWatcher(mCcveWholeSaleFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));
    }

    @Override
    public void loadData() {
        super.loadData();
        // start never puts car_detail_id_key, so a launch through start hands the presenter a null
        // id. A missing sale_price_key likewise yields a null model.
        presenter = new SalePricePresenter(this, getIntent().getStringExtra("car_detail_id_key"),
                (SalePriceModel) getIntent().getSerializableExtra("sale_price_key"));
        // The form is filled from the presenter's model rather than straight from the extra, and a
        // null model leaves every field as laid out.
        showSalePrice(presenter.getSalePrice());
    }

    @Override
    public void showSalePrice(SalePriceModel model) {
        if (model != null) {
            // %s prints a null getter as "null". For example, a total of "12.5" shows as
            // 总成本：12.5万元. Total and purchase are in 万元, while overhaul and transfer fees are in 元.
            mTvTotalPrice.setText(String.format("总成本：%s万元", model.getTotalPrice()));
            mTvPurchasePrice.setText(String.format("采购价：%s万元    实际整备费：%s元", model.getPurchasePrice(), model.getOverhaulPrice()));
            mTvTransferPrice.setText(String.format("过户费：%s元", model.getTransferPrice()));
            mCcveNetworkPrice.setEtDesc(model.getNetworkPrice());
            mCcveExhibitionPrice.setEtDesc(model.getExhibitionPrice());
            mCcveSaleFloorPrice.setEtDesc(model.getSaleFloorPrice());
            mCcveSaleManagerFloorPrice.setEtDesc(model.getSaleManagerFloorPrice());
            mCcveWholeSaleFloorPrice.setEtDesc(model.getWholesaleFloorPrice());
            // The two checkboxes form a yes/no pair: cb2 is checked for "1" and cb3 for "0". Any
            // other value, null included, leaves both unchecked because the literal's equals
            // handles null.
            mCcveHasTransferFee.getCb2().setChecked("1".equals(model.getHasTransferFee()));
            mCcveHasTransferFee.getCb3().setChecked("0".equals(model.getHasTransferFee()));
            mCcveSupportInstalment.getCb2().setChecked("1".equals(model.getSupportInstalment()));
            mCcveSupportInstalment.getCb3().setChecked("0".equals(model.getSupportInstalment()));
        }
    }

    @Override
    public void updateSalePrice(SalePriceModel model) {
        // Writes the form back into the given model; a null model is left untouched.
        if (model != null) {
            // Prices are copied as the typed text, empty strings included. Only the network price
            // is required by checkNetworkPrice.
            model.setNetworkPrice(mCcveNetworkPrice.getEtDesc().getText().toString());
            model.setExhibitionPrice(mCcveExhibitionPrice.getEtDesc().getText().toString());
            model.setSaleFloorPrice(mCcveSaleFloorPrice.getEtDesc().getText().toString());
            model.setSaleManagerFloorPrice(mCcveSaleManagerFloorPrice.getEtDesc().getText().toString());
            model.setWholesaleFloorPrice(mCcveWholeSaleFloorPrice.getEtDesc().getText().toString());
            // cb2 wins over cb3, so both checked gives "1" and neither gives "-1". A stored "2"
            // that the user never changes therefore comes back as "-1".
            String hasTransferFee = mCcveHasTransferFee.getCb2().isChecked() ? "1" : (mCcveHasTransferFee.getCb3().isChecked() ? "0" : "-1");
            model.setHasTransferFee(hasTransferFee);
            String supportInstalment = mCcveSupportInstalment.getCb2().isChecked() ? "1" : (mCcveSupportInstalment.getCb3().isChecked() ? "0" : "-1");
            model.setSupportInstalment(supportInstalment);
            // Overhaul and transfer prices are display-only here, and after this call the model no
            // longer carries them.
            model.setOverhaulPrice(null);
            model.setTransferPrice(null);
        }
    }

    @Override
    public void onRequestStart() {
        // Only shows the loading dialog; nothing in this class hides it.
        showLoadingDialog();
    }

    @Override
    public boolean checkNetworkPrice() {
        // passed starts true and only the empty network-price check clears it. TextUtils.isEmpty
        // treats "" as empty but not spaces, so "  " passes.
        String missingText = null;
        boolean passed = true;
        // 网络标价必填
        if (TextUtils.isEmpty(mCcveNetworkPrice.getEtDesc().getText().toString())) {
            passed = false;
            missingText = "请输入网络标价";
        }
        // The warning toast is shown here, so the caller only has to act on the returned boolean.
        if (!passed) {
            ToastHelper.with(SetPriceActivity.this).show(missingText, R.mipmap.ic_warnning);
        }
        // Returns false only when the network price field is empty.
        return passed;
    }

    @Override
    public void showPriceResult(boolean result, boolean price, String msg) {
        // price takes precedence over result. When it is set, msg goes into a confirm dialog,
        // cancel has no listener, and no toast or finish happens.
        if (price) {
            showConfirmDialog("重新提交审核", msg, "确定", "取消", new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog confirmDialog) {
                    // Resubmits with tag "0", where the save button uses "1".
                    presenter.onTag("0", SetPriceActivity.this);
                }
            }, null, true, false);
        } else {
            // Outside the resubmit case, result picks both the toast text and its icon.
            ToastHelper.with(SetPriceActivity.this).show(result ? "定价成功" : "定价失败", result ? R.mipmap.ic_success : R.mipmap.ic_warnning);
            if (result) {
                // Any EventBus subscriber to EventRefreshEvaluateList is told to refresh before
                // the screen closes. On failure the screen stays open, so the user can edit and
                // save again.
                EventBus.getDefault().post(new EventModel.EventRefreshEvaluateList());
                finish();
            }
        }
    }

    /**
     * Each debounced tap on save starts a submission with tag "1".
     */
    @OnClick(R.id.set_price_tv_save)
    public void onViewClicked() {
        // 保存
        presenter.onTag("1", this);
    }

    /**
     * Puts only the model in the intent, so the presenter's id argument arrives as null.
     */
    public static void start(Context cx, SalePriceModel model) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // loadData reads this back with getSerializableExtra and the same literal key, so both
        // strings must stay identical.
        intent.putExtra("sale_price_key", model);
        intent.setClass(cx, SetPriceActivity.class);
        cx.startActivity(intent);
    }
}
