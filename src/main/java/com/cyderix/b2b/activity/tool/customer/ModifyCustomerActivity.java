/*
 * Screen for editing an existing customer, which arrives as a serializable intent extra. initData
 * shows that record in the form cells and passes the same model to a CustomerPresenter. Source and
 * area picks return through onActivityResult and are written directly into the presenter's
 * customer, while the text fields and gender are read back through collectFormData. Tapping save
 * calls presenter.submit. The CustomerEditView methods are the callbacks the presenter can use to
 * validate input, collect form data, show progress, warn about a duplicate and report the result.
 */
package com.cyderix.b2b.activity.tool.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.widget.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.account.SelectAreaActivity;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.logic.impl.CustomerPresenter;
import com.cyderix.b2b.logic.impl.DataManager;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.CustomerEditView;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;

/**
 * 名称：ModifyCustomerActivity <br>
 * 描述：修改客户资料<br>
 */
public class ModifyCustomerActivity extends CustomEditBaseActivity implements CustomerEditView {

    /**
     * These fields are not private so the view binder can assign them directly. fillForm and
     * collectFormData depend on them, so both may run only after binding.
     */
    @Bind(R.id.modify_customer_ccve_user_name)
    CusCellViewEnhance mCcveUserName;

    @Bind(R.id.modify_customer_ccve_user_mobile)
    CusCellViewEnhance mCcveUserMobile;

    @Bind(R.id.modify_customer_ccve_user_gender)
    CusCellViewEnhance mCcveUserGender;

    @Bind(R.id.modify_customer_ccve_user_weixin)
    CusCellViewEnhance mCcveUserWeixin;

    @Bind(R.id.modify_customer_ccve_user_form_source)
    CusCellViewEnhance mCcveUserFormSource;

    @Bind(R.id.modify_customer_ccve_user_from_area)
    CusCellViewEnhance mCcveUserFromArea;

    @Bind(R.id.modify_customer_ccve_user_detail_address)
    CusCellViewEnhance mCcveUserDetailAddress;

    private boolean isFormEditable = true;
    private boolean isAreaPicking = false;

    private CustomerPresenter presenter = null;

    /**
     * Both stay as empty strings unless the login info, its account detail and its staff info are
     * all present.
     */
    private String staffId = "";
    private String companyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_customer);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void initData() {
        setCenterItem(1031, "修改客户资料", 0);
        setLeftItem(1012, null, R.mipmap.ic_return);

        // Falls back to a blank model when no customer is passed. The form then fills with empty
        // values and the presenter never holds a null customer.
        CustomerModel model = (CustomerModel) getIntent().getExtras().getSerializable(AppConstants.EXTRA_CUSTOMER);
        if (model == null) {
            model = new CustomerModel();
        }
        fillForm(model);

        // 初始化处理登陆信息
        EntityLoginInfo info = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (info != null && info.getPaiAccountDetail() != null
                && info.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            StaffBaseInfoModel staffBaseInfoModel = info.getPaiAccountDetail().getStaffBaseInfoVO();

            staffId = staffBaseInfoModel.getStaffId();
            companyId = staffBaseInfoModel.getCompanyId();
        }
        // The presenter is created only after the form is filled. The save branch of
        // onChildTabClick calls it, so a save tap before initData would fail.
        presenter = new CustomerPresenter(this);
        presenter.setCustomer(model);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Input limits are 6 characters for the name, 11 numeric digits for the mobile number, 13
        // for WeChat and 30 for the address.
        mCcveUserName.setMaxLength(6);
        mCcveUserMobile.setMaxLength(11);
        mCcveUserMobile.setInputType(InputType.TYPE_CLASS_NUMBER,
                R.string.input_type_3);
        mCcveUserWeixin.setMaxLength(13);
        mCcveUserDetailAddress.setMaxLength(30);
    }

    /**
     * The request codes 1766 and 1301 passed to the pickers must match the branches in
     * onActivityResult, or the picked values are silently ignored.
     */
    @OnClick({R.id.modify_customer_ccve_user_form_source, //客户来源
            R.id.modify_customer_ccve_user_from_area, //地区选择
            R.id.modify_customer_tv_save})
    public void onChildTabClick(final View view) {
        switch (view.getId()) {
            case R.id.modify_customer_ccve_user_form_source: //客户来源
                CustomerFromActivity.start(this, 1766);
                break;
            case R.id.modify_customer_ccve_user_from_area: //地区选择
                isAreaPicking = false;
                SelectAreaActivity.startNewArea(this, true, 1301);
                break;
            case R.id.modify_customer_tv_save: //保存
                presenter.submit(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips both branches, so the displayed text and the model keep their
        // previous values.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1301) {
                String provId = data.getStringExtra("sel_prov_id");
                String areaId = data.getStringExtra("sel_area_id");
                String provName = data.getStringExtra("sel_prov_name");
                String cityName = data.getStringExtra("sel_city_name");
                String areaName = data.getStringExtra("sel_area_name");
                // 显示地区信息
                StringBuilder fromAreaInfo = new StringBuilder(provName).append("->").append(cityName)
                        .append("->").append(areaName);
                mCcveUserFromArea.setDesc(fromAreaInfo.toString());
                presenter.getCustomer().setRegion(areaId);
            } else if (requestCode == 1766) {  //修改,搜索客户来源
                String customerFromId = data.getStringExtra("key_customer_from_id");
                String customerFromName = data.getStringExtra("key_customer_from_name");
                // The cell shows the source name, while the model stores the source id.
                mCcveUserFormSource.setDesc(customerFromName);
                presenter.getCustomer().setSource(customerFromId);
            }
        }
    }

    @Override
    public boolean validateInput() {
        // Checks run in order, and only the first failure shows a warning tip. The values come
        // from the presenter's customer, not from the widgets, so any text not yet collected into
        // that model is not checked.
        boolean isOk = false;
        // 名称
        if (TextUtils.isEmpty(presenter.getCustomer().getName())) {
            TipHelper.with(this).show("请输入姓名",
                    R.mipmap.ic_warnning);
            return isOk;
        }
        // 电话号码
        String mobile = presenter.getCustomer().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            TipHelper.with(this).show("请输入电话号码",
                    R.mipmap.ic_warnning);
            return isOk;
        } else if (!mobile.matches(getResources().getString(R.string.regular_phone))) {
            TipHelper.with(this).show("请输入正确的电话号码",
                    R.mipmap.ic_warnning);
            return isOk;
        }
        isOk = true;
        return isOk;
    }

    @Override
    public boolean isValid() {
        return validateInput();
    }

    @Override
    public void showDuplicateDialog(boolean isUnique, final String customerId) {
        // A unique customer produces no dialog. Otherwise "是" opens the detail screen for the
        // existing customerId and "否" closes the dialog.
        if (!isUnique) {
            showConfirmDialog("", "该用户已经被创建，是否查看客户详情", "是", "否", new DialogButtonListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    //进入客户详情
                    CustomerDetailActivity.start(ModifyCustomerActivity.this, customerId);
                }
            }, new DialogButtonListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            }, true, true);
        }
    }

    @Override
    public void onModifyResult(boolean result) {
        // On success the screen closes. On failure it stays open with the form intact so the user
        // can save again.
        if (result) {
            TipHelper.with(this).show("修改客户资料成功");
            finish();
        } else {
            TipHelper.with(this).show("修改客户资料失败");
        }
    }

    @Override
    public CustomerModel collectFormData(CustomerModel model) {
        // Writes into the model passed in and returns that same object. Source and region are not
        // read from the widgets here because onActivityResult already stores their ids.
        model.setName(mCcveUserName.getEtDesc().getText().toString());
        model.setMobile(mCcveUserMobile.getEtDesc().getText().toString());
        // Gender is "0" only when the third checkbox is ticked, and "1" in every other case. A
        // customer loaded with an empty gender therefore saves as "1" unless the user ticks that
        // box.
        model.setGender(mCcveUserGender.getCb3().isChecked() ? "0" : "1");
        model.setWechatId(mCcveUserWeixin.getEtDesc().getText().toString());
        model.setAddress(mCcveUserDetailAddress.getEtDesc().getText().toString());
        return model;
    }

    public void fillForm(CustomerModel model) {
        mCcveUserName.getEtDesc().setText(model.getName());
        mCcveUserMobile.getEtDesc().setText(model.getMobile());
        //客户性别
        mCcveUserGender.getCb2().setChecked("1".equals(model.getGender()));
        mCcveUserGender.getCb3().setChecked("0".equals(model.getGender()));

        mCcveUserWeixin.getEtDesc().setText(model.getWechatId());
        mCcveUserDetailAddress.getEtDesc().setText(model.getAddress());
        // A region name such as "P,C,A" is shown as "P->C->A", and a null or empty name is shown
        // as blank.
        mCcveUserFromArea.setDesc(TextUtils.isEmpty(model.getRegionName()) ? "" : model.getRegionName().replace(",", "->"));
        // The cell shows the name looked up from the configuration data for the stored source id,
        // not the id itself.
        mCcveUserFormSource.setDesc(DataManager.getInstance().getConfigData().getCustomerSourceName(model.getSource()));
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    /**
     * 开启修改资料页面
     *
     * @param context
     */
    public static void start(Context context, CustomerModel customer) {
        // The customer travels as a Serializable extra, and initData reads it back under the same
        // key.
        Intent intent = new Intent(context, ModifyCustomerActivity.class);
        intent.putExtra(AppConstants.EXTRA_CUSTOMER, customer);
        context.startActivity(intent);
    }

}
