/*
 * Shows and edits one purchase order. The screen is opened with an order id, asks a presenter for
 * the order, fills the cells from the returned model, lets the user change values through text
 * cells, option pickers and child screens, and sends the whole model back on save. The loaded
 * RespPurchaseOrderInfoModel held in purchaseOrderInfo is the shared state. Picker callbacks and
 * onActivityResult write selections into it as they happen, while typed text is copied into it
 * only when save is pressed. The presenter reports back through the PurchaseOrderCallback methods
 * showPurchaseOrder and showSaveResult, and loadData must have run before save because it creates
 * the presenter.
 */
package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.AssessInfoModel;
import com.cyderix.b2b.net.model.CarInfoModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.MaterialPictureModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PurchaseOrderCallback;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadNewActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.RemarkActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.evaluate.presenter.PurchaseOrderInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 采购订单详情
 */
public class PurchaseOrderActivity extends CustomEditBaseActivity implements PurchaseOrderCallback {

    @Bind(R.id.tv_purchase_order_status)
    TextView mTvStatus;
    @Bind(R.id.tv_purchase_order_money)
    TextView mTvMoney;
    @Bind(R.id.iv_purchase_order_car_pic)
    ImageView mIvCarPic;
    @Bind(R.id.tv_purchase_order_car_name)
    TextView mTvName;
    @Bind(R.id.tv_purchase_order_car_tips)
    TextView mTvCarTips;
    @Bind(R.id.tv_purchase_order_car_owner)
    TextView mTvCarOwner;
    @Bind(R.id.tv_purchase_order_car_appraiser)
    TextView mTvCarAppraiser;
    @Bind(R.id.cell_purchase_order_type)
    CusCellViewEnhance mCellType;
    @Bind(R.id.cell_purchase_order_price)
    CusCellViewEnhance mCellPrice;
    @Bind(R.id.cell_purchase_order_deposit)
    CusCellViewEnhance mCellDeposit;
    @Bind(R.id.cell_purchase_order_date)
    CusCellViewEnhance mCellDate;
    @Bind(R.id.cell_purchase_order_estimated_price)
    CusCellViewEnhance mCellEstimatedPrice;
    @Bind(R.id.cell_purchase_order_floor_price)
    CusCellViewEnhance mCellFloorPrice;
    @Bind(R.id.cell_purchase_order_transfer_type)
    CusCellViewEnhance mCellTransferType;
    @Bind(R.id.cell_purchase_order_appraiser)
    CusCellViewEnhance mCellAppraiser;
    @Bind(R.id.cell_purchase_order_customer_type)
    CusCellViewEnhance mCellCustomerType;
    @Bind(R.id.cell_purchase_order_name)
    CusCellViewEnhance mCellName;
    @Bind(R.id.cell_purchase_order_mobile)
    CusCellViewEnhance mCellMobile;
    @Bind(R.id.cell_purchase_order_id_number)
    CusCellViewEnhance mCellIdNumber;
    @Bind(R.id.cell_purchase_order_address)
    CusCellViewEnhance mCellAddress;
    @Bind(R.id.cell_purchase_order_source)
    CusCellViewEnhance mCellSource;
    @Bind(R.id.cell_purchase_order_payee)
    CusCellViewEnhance mCellPayee;
    @Bind(R.id.cell_purchase_order_payee_mobile)
    CusCellViewEnhance mCellPayeeMobile;
    @Bind(R.id.cell_purchase_order_bank)
    CusCellViewEnhance mCellBank;
    @Bind(R.id.cell_purchase_order_bank_card)
    CusCellViewEnhance mCellBankCard;
    @Bind(R.id.cell_purchase_order_other_account)
    CusCellViewEnhance mCellOtherAccount;
    @Bind(R.id.cell_purchase_order_customer_data_pic)
    CusCellViewEnhance mCellDataPic;
    @Bind(R.id.cell_purchase_order_remarls)
    CusCellViewEnhance mCellRemarls;
    @Bind(R.id.tv_purchase_order_save)
    TextView mTvSave;
    @Bind(R.id.cell_purchase_order_shop)
    CusCellViewEnhance mCellShop;

    /**
     * Created in loadData and used again by the save branch, so saving depends on loadData having
     * run.
     */
    private PurchaseOrderInfoPresenter presenter;
    /**
     * Null until showPurchaseOrder stores the loaded order. Once set, it is the object that save
     * sends, so every edit has to end up in it.
     */
    private RespPurchaseOrderInfoModel purchaseOrderInfo;


    /**
     * Only sets the layout; cell configuration is in initView and the network request is in
     * loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_purchase_order);
    }

    /**
     * Returns true in every state, whether or not anything was changed.
     */
    @Override
    public boolean isEdited() {
        return true;
    }

    /**
     * Sets the title and back button, then configures the input cells. Each of the four price
     * cells gets a RegexTextWatcher built with a pattern from string resources, and the text cells
     * get the limits passed to setMaxLength and setEtRange.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "采购订单", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);

        mCellPrice.setEtRange(2, R.string.input_type_1);
        mCellPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCellPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        // Deposit uses its own pattern and input-type resource. The three other price cells share
        // regular_double and input_type_1.
        mCellDeposit.setEtRange(2, R.string.input_type_3);
        mCellDeposit.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCellDeposit.getEtDesc(), getResources().getString(R.string.regular_deposit)));

        mCellEstimatedPrice.setEtRange(2, R.string.input_type_1);
        mCellEstimatedPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCellEstimatedPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCellFloorPrice.setEtRange(2, R.string.input_type_1);
        mCellFloorPrice.getEtDesc().addTextChangedListener(new RegexTextWatcher(mCellFloorPrice.getEtDesc(), getResources().getString(R.string.regular_double)));

        mCellName.setMaxLength(6);

        mCellMobile.setMaxLength(11);
        mCellMobile.setEtRange(2, R.string.input_type_3);

        mCellPayeeMobile.setMaxLength(11);
        mCellPayeeMobile.setEtRange(2, R.string.input_type_3);

        // The identity, bank card and other-account cells get limits only here. Save copies their
        // text without matching it against any pattern.
        mCellIdNumber.setEtRange(2, R.string.input_type_2);

        mCellIdNumber.setMaxLength(18);

        mCellAddress.setMaxLength(40);

        mCellPayee.setMaxLength(6);

        mCellBank.setMaxLength(21);
        mCellBankCard.setEtRange(2, R.string.input_type_3);

        mCellBankCard.setMaxLength(21);
        mCellOtherAccount.setEtRange(2, R.string.input_type_3);

        mCellOtherAccount.setMaxLength(21);

        // The shop cell only displays the company name taken from the login info in
        // showPurchaseOrder, so its edit text is disabled, and save never reads it.
        mCellShop.getEtDesc().setEnabled(false);

    }

    /**
     * The order id comes from the intent extra written by start. The loading dialog shown here is
     * dismissed at the end of showPurchaseOrder.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter = new PurchaseOrderInfoPresenter(this);
        presenter.loadPurchaseOrder(getIntent().getStringExtra(AppConstants.purchaseOrderIdKey), this);
        showLoadingDialog();
    }

    /**
     * Stores the order id under the same key that loadData and the save branch read back, so the
     * load and the update target the same order.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PurchaseOrderActivity.class);
        intent.putExtra(AppConstants.purchaseOrderIdKey, orderId);
        context.startActivity(intent);
    }


    /**
     * Option cells open a picker fed from the shared base-info lists, show the chosen label at
     * once, and store the chosen id in the loaded order when one exists. The appraiser, pictures
     * and remark cells open child screens whose results come back in onActivityResult under
     * request codes 1768, 1765 and 1762.
     */
    @OnClick({R.id.cell_purchase_order_type, R.id.cell_purchase_order_date, R.id.cell_purchase_order_transfer_type, R.id.cell_purchase_order_appraiser, R.id.cell_purchase_order_customer_type, R.id.cell_purchase_order_source, R.id.cell_purchase_order_customer_data_pic, R.id.cell_purchase_order_remarls, R.id.tv_purchase_order_save})
    public void onViewClicked(View view) {
        // Base info is read once per click for every case, including the date and save cases that
        // do not use it.
        RespBaseInfo baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        switch (view.getId()) {
            case R.id.cell_purchase_order_type://采购类型
                List<KeyValueModel> purchaseTypeList = baseInfo.getPurchaseType(true);
                // When base info has no list for this option, the tap does nothing and no picker
                // appears. The transfer-type, customer-type and source cases follow the same rule.
                if (purchaseTypeList != null) {
                    EngineUtils.showOptionPicker(this, "请选择采购类型", purchaseTypeList,
                            new TextInputListener() {
                                @Override
                                public void onTextEntered(String strOption, String strId) {
                                    // The label and id arrive together from the same picked entry.
                                    // The label goes to the cell and the id goes into the order,
                                    // so the displayed text and the saved value always agree.
                                    mCellType.setDesc(strOption);
                                    // Before the order has loaded, only the label changes and
                                    // nothing is stored.
                                    if (purchaseOrderInfo != null) {
                                        AssessInfoModel assessInfoModel = purchaseOrderInfo.getAssessInfo();
                                        assessInfoModel.setPurchaseType(strId);
                                    }
                                }
                            });
                }
                break;
           case R.id.cell_purchase_order_date://采购日期
                    // The picked date goes through DateUtils.formatYmd for both the label and the
                    // model. The save check on purchase time therefore passes only after a date is
                    // picked here or one came with the loaded order.
                    EngineUtils.showBirthDatePicker(this, "请选择采购日期", new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mCellDate.setDesc(DateUtils.formatYmd(date));
                            if (purchaseOrderInfo != null) {
                                AssessInfoModel assessInfoModel = purchaseOrderInfo.getAssessInfo();
                                assessInfoModel.setPurchaseTime(DateUtils.formatYmd(date));
                            }

                        }
                    });
            break;
            case R.id.cell_purchase_order_transfer_type://过户类型
                List<KeyValueModel> transferTypeList = baseInfo.getTransferType();
                if (transferTypeList != null) {
                    EngineUtils.showOptionPicker(this, "请选择过户类型", transferTypeList,
                            new TextInputListener() {
                                @Override
                                public void onTextEntered(String strOption, String strId) {
                                    mCellTransferType.setDesc(strOption);
                                    if (purchaseOrderInfo != null) {
                                        AssessInfoModel assessInfoModel = purchaseOrderInfo.getAssessInfo();
                                        assessInfoModel.setTransfer(strId);
                                    }
                                }
                            });
                }

                break;
            case R.id.cell_purchase_order_appraiser://评估师
                // Opens the appraiser list for a result under 1768; the chosen name and id are
                // applied in onActivityResult.
                AppraiserListActivity.start(this, 1768, AppConstants.typeSelectAppraiserKey, AppConstants.selectedModelWithNoneKey);
                break;
            case R.id.cell_purchase_order_customer_type://客户类型
                List<KeyValueModel> customerTypeList = baseInfo.getCustomerType();
                if (customerTypeList != null) {
                    EngineUtils.showOptionPicker(this, "请选择客户类型", customerTypeList,
                            new TextInputListener() {
                                @Override
                                public void onTextEntered(String strOption, String strId) {
                                    mCellCustomerType.setDesc(strOption);
                                    if (purchaseOrderInfo != null) {
                                        // Customer type is stored on the order itself. Purchase
                                        // type, date and transfer go into its assess info, and
                                        // source goes into its customer.
                                        purchaseOrderInfo.setCustomerType(strId);
                                    }
                                }
                            });
                }

                break;
            case R.id.cell_purchase_order_source://客户来源
                List<KeyValueModel> customerSource = baseInfo.getCustomerSource();
                if (customerSource != null) {
                    EngineUtils.showOptionPicker(this, "请选择来源", customerSource,
                            new TextInputListener() {
                                @Override
                                public void onTextEntered(String strOption, String strId) {
                                    mCellSource.setDesc(strOption);
                                    if (purchaseOrderInfo != null) {
                                        CustomerModel customerModel = purchaseOrderInfo.getCustomer();
                                        customerModel.setSource(strId);
                                    }
                                }
                            });
                }

                break;
            case R.id.cell_purchase_order_customer_data_pic://客户资料图片
                // Passes the current picture models to the upload screen. The returned ids and
                // pictures replace the order's lists in onActivityResult under 1765.
                PicUploadNewActivity.start(this, "3", purchaseOrderInfo.getPicModel(), 10, "9", 1765);
                break;
            case R.id.cell_purchase_order_remarls://备注
                // The remark screen opens only once the order and its assess info are loaded,
                // because the current remark is passed in and the result is written back into that
                // assess info.
                if (purchaseOrderInfo != null && purchaseOrderInfo.getAssessInfo() != null) {
                    RemarkActivity.launch(this, purchaseOrderInfo.getAssessInfo().getRemark(), 1762);
                }
                break;
            // Save first copies the text of every edit cell into the order's sub-models, then
            // validates, and only then sends. Because copying comes first, a failed check still
            // leaves the typed values in the model. Each failed check shows a toast and returns
            // before the loading dialog appears.
            case R.id.tv_purchase_order_save:
                if (purchaseOrderInfo != null) {
                    //1.保存验证
                    AssessInfoModel assessInfo = purchaseOrderInfo.getAssessInfo();
                    CustomerModel customer = purchaseOrderInfo.getCustomer();
                    // The price and date checks run only when assess info exists. Deposit,
                    // estimated and floor prices are copied but may be empty. For example,
                    // purchase price "120000" with no date picked stops at the date toast.
                    if (assessInfo != null) {
                        assessInfo.setPurchasePrice(mCellPrice.getEtDesc().getText().toString());
                        assessInfo.setEstimateSalePrice(mCellEstimatedPrice.getEtDesc().getText().toString());
                        assessInfo.setReservePrice(mCellDeposit.getEtDesc().getText().toString());
                        assessInfo.setSaleFloorPrice(mCellFloorPrice.getEtDesc().getText().toString());
                        if (TextUtils.isEmpty(assessInfo.getPurchasePrice())) {
                            ToastHelper.getInstance(this).show("请输入采购价");
                            return;
                        }

                        if (TextUtils.isEmpty(assessInfo.getPurchaseTime())) {
                            ToastHelper.getInstance(this).show("请选择采购日期");
                            return;
                        }
                    }

                    if (customer != null) {
                        customer.setAddress(mCellAddress.getEtDesc().getText().toString());
                        customer.setName(mCellName.getEtDesc().getText().toString());
                        customer.setMobile(mCellMobile.getEtDesc().getText().toString());
                        customer.setIdentityNo(mCellIdNumber.getEtDesc().getText().toString());
                        String mobile = mCellMobile.getEtDesc().getText().toString();
                        // An empty mobile is accepted. A non-empty one must match the
                        // regular_phone resource in full, since String.matches tests the whole
                        // string. The payee mobile below follows the same rule.
                        if (!TextUtils.isEmpty(mobile) && !mobile.matches(getResources().getString(R.string.regular_phone))) {
                            ToastHelper.getInstance(this).show("请输入正确的手机号");
                            return;
                        }
                    }
                    RespPurchaseOrderInfoModel.AccountRelation accountRelation = purchaseOrderInfo.getAccountRelation();
                    if (accountRelation != null) {
                        accountRelation.setPayee(mCellPayee.getEtDesc().getText().toString());
                        accountRelation.setMobile(mCellPayeeMobile.getEtDesc().getText().toString());
                        accountRelation.setOpeningBank(mCellBank.getEtDesc().getText().toString());
                        accountRelation.setBankCardNumber(mCellBankCard.getEtDesc().getText().toString());
                        accountRelation.setOtherAccount(mCellOtherAccount.getEtDesc().getText().toString());

                        String payeeMobile = mCellPayeeMobile.getEtDesc().getText().toString();
                        if (!TextUtils.isEmpty(payeeMobile) && !payeeMobile.matches(getResources().getString(R.string.regular_phone))) {
                            ToastHelper.getInstance(this).show("请输入正确的收款人手机号");
                            return;
                        }

                    }

                    // Shown only after every check has passed; showSaveResult reports the outcome.
                    showLoadingDialog();
                    // Car info is stripped from the object passed to updatePurchaseOrder. The field
                    // stays null on this instance afterwards, so anything that reads getCarInfo
                    // after a save attempt gets null.
                    purchaseOrderInfo.setCarInfo(null);
                    presenter.updatePurchaseOrder(getIntent().getStringExtra(AppConstants.purchaseOrderIdKey), purchaseOrderInfo,
                            this);

                }

                break;
        }

    }

    /**
     * Results are applied only for RESULT_OK, so cancelling a child screen leaves the cells and
     * the model unchanged. Each branch reads its extras by the key names the child screens use.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1765:
                    List<String> picUpList = (List<String>) data.getSerializableExtra("car_pic_ids_key");
                    List<PicModel> picUpModelList = (List<PicModel>) data.getSerializableExtra("car_pic_model_key");
                    if (picUpList != null) {
                        // The label is the picture count followed by 张. Three ids give "3张", and
                        // an empty list clears the label.
                        mCellDataPic.setDesc(picUpList.size() > 0 ? picUpList.size() + "张" : "");
                        purchaseOrderInfo.setPicIds(picUpList);
                    }

                    if (picUpModelList != null) {
                        List<MaterialPictureModel> modelList = new ArrayList<>();
                        // Converts each uploaded PicModel into a MaterialPictureModel, with its
                        // url as the CDN url and its numeric id turned into a string (id 42
                        // becomes "42"). The order then holds pictures in the same type that
                        // showPurchaseOrder reads.
                        for (int i = 0; i < picUpModelList.size(); i++) {
                            PicModel picModel = picUpModelList.get(i);
                            MaterialPictureModel model = new MaterialPictureModel();
                            model.setCdnUrl(picModel.getUrl());
                            model.setId(String.valueOf(picModel.getId()));
                            modelList.add(model);
                        }
                        purchaseOrderInfo.setMaterialPicture(modelList);
                    }
                    break;

                case 1768:
                    mCellAppraiser.setDesc(data.getStringExtra("appraiser_name_key"));
                    // Only the staff id goes into the model; the name is used only for display.
                    purchaseOrderInfo.getAssessInfo().setStaffId(data.getStringExtra("appraiser_id_key"));
                    break;
                case 1762://备注
                    String remark = data.getStringExtra("remark_key");
                    if (purchaseOrderInfo != null) {
                        mCellRemarls.setDesc(remark);
                        purchaseOrderInfo.getAssessInfo().setRemark(remark);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the order as shared state, then fills each cell only when its source value is
     * non-empty, so empty server fields leave the layout's default text. Purchase type, customer
     * type, transfer type and source arrive as ids and are turned into labels through base info
     * before display.
     */
    @Override
    public void showPurchaseOrder(@NonNull RespPurchaseOrderInfoModel orderInfo) {
        this.purchaseOrderInfo = orderInfo;
        AssessInfoModel assessInfo = orderInfo.getAssessInfo();
        CustomerModel customerModel = orderInfo.getCustomer();
        RespPurchaseOrderInfoModel.AccountRelation accountRelation = orderInfo.getAccountRelation();
        CarInfoModel carInfoModel = orderInfo.getCarInfo();
        List<MaterialPictureModel> materialPicture = orderInfo.getMaterialPicture();
        if (!TextUtils.isEmpty(orderInfo.getCustomerType())) {
            mCellCustomerType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerTypeName(orderInfo.getCustomerType()));
        }
        if (assessInfo != null) {
            // Unlike the other assess fields, purchase type is looked up and shown even when it is
            // empty.
            mCellType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getPurchaseTypeName(assessInfo.getPurchaseType()));
            if (!TextUtils.isEmpty(assessInfo.getRemark())) {
                mCellRemarls.setDesc(assessInfo.getRemark());
            }
            if (!TextUtils.isEmpty(assessInfo.getPurchasePrice())) {
                mCellPrice.setEtDesc(assessInfo.getPurchasePrice());
            }
            if (!TextUtils.isEmpty(assessInfo.getReservePrice())) {
                mCellDeposit.setEtDesc(assessInfo.getReservePrice());
            }
            if (!TextUtils.isEmpty(assessInfo.getPurchaseTime())) {
                mCellDate.setDesc(assessInfo.getPurchaseTime());
            }

            if (!TextUtils.isEmpty(assessInfo.getEstimateSalePrice())) {
                mCellEstimatedPrice.setEtDesc(assessInfo.getEstimateSalePrice());
            }

            if (!TextUtils.isEmpty(assessInfo.getSaleFloorPrice())) {
                mCellFloorPrice.setEtDesc(assessInfo.getSaleFloorPrice());
            }

            if (!TextUtils.isEmpty(assessInfo.getTransfer())) {
                mCellTransferType.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getTransferTypeName(assessInfo.getTransfer()));
            }

            if (!TextUtils.isEmpty(assessInfo.getStaffName())) {
                mCellAppraiser.setDesc(assessInfo.getStaffName());
            }

            mTvCarAppraiser.setText(String.format(" | 评估师：%s", assessInfo.getStaffName()));


        }

        if (customerModel != null) {
            if (!TextUtils.isEmpty(customerModel.getName())) {
                mCellName.setEtDesc(customerModel.getName());
            }

            if (!TextUtils.isEmpty(customerModel.getName())) {
                mTvCarOwner.setText(String.format("车主：%s", customerModel.getName()));
            }

            if (!TextUtils.isEmpty(customerModel.getMobile())) {
                mCellMobile.setEtDesc(customerModel.getMobile());
            }

            if (!TextUtils.isEmpty(customerModel.getIdentityNo())) {
                mCellIdNumber.setEtDesc(customerModel.getIdentityNo());
            }

            if (!TextUtils.isEmpty(customerModel.getAddress())) {
                mCellAddress.setEtDesc(customerModel.getAddress());
            }
            if (!TextUtils.isEmpty(customerModel.getSource())) {
                mCellSource.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSourceName(customerModel.getSource()));
            }
        }

        if (accountRelation != null) {
            if (!TextUtils.isEmpty(accountRelation.getPayee())) {
                mCellPayee.setEtDesc(accountRelation.getPayee());
            }

            if (!TextUtils.isEmpty(accountRelation.getMobile())) {
                mCellPayeeMobile.setEtDesc(accountRelation.getMobile());
            }

            if (!TextUtils.isEmpty(accountRelation.getOpeningBank())) {
                mCellBank.setEtDesc(accountRelation.getOpeningBank());
            }

            if (!TextUtils.isEmpty(accountRelation.getBankCardNumber())) {
                mCellBankCard.setEtDesc(accountRelation.getBankCardNumber());
            }

            if (!TextUtils.isEmpty(accountRelation.getOtherAccount())) {
                mCellOtherAccount.setEtDesc(accountRelation.getOtherAccount());
            }

        }

        // Rebuilds picIds from the loaded pictures, skipping null entries. A save made without
        // visiting the picture screen then still sends the existing picture ids.
        if (materialPicture != null) {
            mCellDataPic.setDesc(materialPicture.size() > 0 ? materialPicture.size() + "张" : "");
            List<String> picIds = new ArrayList<>();
            for (MaterialPictureModel pictureModel : purchaseOrderInfo.getMaterialPicture()) {
                if (pictureModel != null)
                    picIds.add(pictureModel.getId());
            }
            purchaseOrderInfo.setPicIds(picIds);
        }

        // The shop cell shows the company name of the logged-in account. It is filled only when
        // every step of that chain is present and the name is non-empty.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null && entityLoginInfo.getPaiAccountDetail()
                .getStaffBaseInfoVO() != null
                && !TextUtils.isEmpty(entityLoginInfo.getPaiAccountDetail()
                .getStaffBaseInfoVO().getCompanyName()))

        {
            mCellShop.setDesc(entityLoginInfo.getPaiAccountDetail()
                    .getStaffBaseInfoVO().getCompanyName());
        }


        if (carInfoModel != null) {
            mTvName.setText(carInfoModel.getBrandDescription());
            // %2s pads the mileage to at least two characters: mileage "5" shows as " 5万公里", while
            // "12" is unchanged.
            mTvCarTips.setText(String.format("%s上牌 | %2s万公里", carInfoModel.getFirstLicenseTag(), carInfoModel.getOdographNum()));
            GlideImageLoader.init(this).loadDefaultImage(carInfoModel.getHeadImage(), mIvCarPic);
        }
        dismissLoadingDialog();
    }

    /**
     * On success the screen shows a toast and closes. On failure it stays open with the user's
     * edits still in the cells, so save can be pressed again.
     */
    @Override
    public void showSaveResult(boolean isSuccess) {
        if (isSuccess) {
            ToastHelper.getInstance(this).show("保存成功");
            finish();
        } else {
            ToastHelper.getInstance(this).show("保存失败");
        }
    }
}
