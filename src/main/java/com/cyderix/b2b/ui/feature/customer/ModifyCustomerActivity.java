/*
 * Lets the user edit a customer passed in through an Intent and save the changes through a
 * CustomerSavePresenter2. loadData creates the presenter, fills the form from the passed
 * CustomerModel and gives that same model to the presenter. From then on the presenter's model is
 * the shared state, updated both by picker results and by prepareCustomerModel. The source and
 * area cells open picker activities whose results come back through onActivityResult. The save
 * button calls presenter.save, and this activity answers through the CustomerModelView callbacks
 * for validation, loading state and the outcome.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.CustomerSavePresenter2;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerModelView;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class ModifyCustomerActivity extends CustomEditBaseActivity implements CustomerModelView {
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

    private CustomerSavePresenter2 presenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_customer);
    }


    @Override
    public boolean isEdited() {
        return true;
    }

    public static void start(Context context, CustomerModel model) {
        Intent intent = new Intent(context, ModifyCustomerActivity.class);
        intent.putExtra(AppConstants.modifyCustomerModelKey, model);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "修改客户资料", 0);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);

        // The presenter is built before the Intent check, but it is given a model only when the
        // Intent carries extras; every click and result handler goes through it.
        presenter = new CustomerSavePresenter2(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // 从Intent获取客户信息
            CustomerModel modifyCustomerModel =
                    (CustomerModel) getIntent().getExtras().getSerializable(AppConstants.modifyCustomerModelKey);
            // A missing customer extra becomes an empty model, so the form is filled with blank
            // values instead of failing.
            if (modifyCustomerModel == null)
                modifyCustomerModel = new CustomerModel();


            //用本地数据填充数据
            fillForm(modifyCustomerModel);

            presenter.setCustomerModel(modifyCustomerModel);

        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Length limits handed to each cell: 6 for name, 11 for mobile, 13 for mCcveUserWeixin and
        // 30 for the detail address; gender, source and area get none.
        mCcveUserName.setMaxLength(6);

        mCcveUserMobile.setMaxLength(11);
        mCcveUserMobile.setEtRange(2, R.string.input_type_3);

        mCcveUserWeixin.setMaxLength(13);
        mCcveUserDetailAddress.setMaxLength(30);
    }

    @OnClick({R.id.modify_customer_ccve_user_form_source, R.id.modify_customer_ccve_user_from_area, R.id.modify_customer_tv_save})
    public void onChildTabClick(View view) {
        // The two pickers are started with different request codes, 1766 for the source and 1301
        // for the area, which onActivityResult matches to decide which cell and model field to
        // update.
        switch (view.getId()) {
            case R.id.modify_customer_ccve_user_form_source:
                CustomerFromActivity.start(this, 1766);
                break;
            case R.id.modify_customer_ccve_user_from_area:
                SelectAreaActivity.start(this, true, 1301);
                break;
            case R.id.modify_customer_tv_save:
                presenter.save(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used, so cancelling a picker leaves both the cell text and
        // the model unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1301) {
                data.getStringExtra("sel_prov_id");
                String areaId = data.getStringExtra("sel_area_id");
                String provinceName = data.getStringExtra("sel_prov_name");
                String cityName = data.getStringExtra("sel_city_name");
                String areaName = data.getStringExtra("sel_area_name");
                // The cell shows the three names joined by arrows, e.g. province P, city C and
                // area A give "P->C->A", while the model stores only the area id.
                StringBuilder areaNameBuilder = new StringBuilder(provinceName).append("->").
                        append(cityName).append("->").append(areaName);

                mCcveUserFromArea.setDesc(areaNameBuilder.toString());

                presenter.getCustomerModel().setRegion(areaId);

            } else if (requestCode == 1766) {
                //选择客户来源
                String sourceId = data.getStringExtra("key_customer_from_id");
                String sourceName = data.getStringExtra("key_customer_from_name");
                // 显示到UI
                mCcveUserFormSource.setDesc(sourceName);

                // 放到客户对象中
                presenter.getCustomerModel().setSource(sourceId);
            }
        }
    }

    @Override
    public boolean isCustomerValid() {
        // Checks run in order: empty name, empty mobile, then the mobile against the
        // R.string.regular_phone pattern; the first failure shows a warning toast and returns
        // false. The values come from the presenter's model, not the cells, so form edits count
        // only after prepareCustomerModel has copied them in.
        if (TextUtils.isEmpty(presenter.getCustomerModel().getName())) {
            ToastHelper.getInstance(this).showWithIcon("请输入姓名", R.mipmap.ic_warnning);
            return false;
        } else {
            String mobileText = presenter.getCustomerModel().getMobile();
            if (TextUtils.isEmpty(mobileText)) {
                ToastHelper.getInstance(this).showWithIcon("请输入电话号码", R.mipmap.ic_warnning);
                return false;
            } else if (!mobileText.matches(getResources().getString(R.string.regular_phone))) {
                ToastHelper.getInstance(this).showWithIcon("请输入正确的电话号码", R.mipmap.ic_warnning);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isInputValid() {
        // Uses the same name and mobile check as isCustomerValid.
        return isCustomerValid();
    }

    @Override
    public void showModelResult(boolean isSuccess, final String id) {
        // Only a failure is handled: the first button opens CustomerDetailActivity for the
        // returned id, and the second just dismisses the dialog; success does nothing here.
        if (!isSuccess) {// 如果修改客户不成功
            // 判断是不是客户已经存在了，这里提示是否查看客户详情
            showConfirmDialog("", "该用户已经被创建，是否查看客户详情", "是", "否", new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    CustomerDetailActivity.start(ModifyCustomerActivity.this, id);
                }
            }, new DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            }, true, true);
        }
    }

    @Override
    public void showSaveResult(boolean success) {
        // On success the activity finishes; on failure it stays open with the form as entered.
        if (success) {
            ToastHelper.getInstance(this).show("修改客户资料成功");
            finish();
        } else {
            ToastHelper.getInstance(this).show("修改客户资料失败");
        }
    }

    @Override
    public CustomerModel prepareCustomerModel(CustomerModel model) {
        // Copies the editable cells into the given model and returns that same instance; source
        // and region are not set here because onActivityResult writes them.
        model.setName(mCcveUserName.getEtDesc().getText().toString());
        model.setMobile(mCcveUserMobile.getEtDesc().getText().toString());
        // Gender comes only from cb3: checked gives "0", and anything else, including neither box
        // checked, gives "1".
        model.setGender(mCcveUserGender.getCb3().isChecked() ? "0" : "1");
        model.setWechatId(mCcveUserWeixin.getEtDesc().getText().toString());
        model.setAddress(mCcveUserDetailAddress.getEtDesc().getText().toString());

        return model;
    }

    public void fillForm(CustomerModel modifyCustomerModel) {
        mCcveUserName.getEtDesc().setText(modifyCustomerModel.getName());
        mCcveUserMobile.getEtDesc().setText(modifyCustomerModel.getMobile());
        // Gender "1" checks cb2 and "0" checks cb3; any other value, including null, leaves both
        // unchecked.
        mCcveUserGender.getCb2().setChecked("1".equals(modifyCustomerModel.getGender()));
        mCcveUserGender.getCb3().setChecked("0".equals(modifyCustomerModel.getGender()));
        mCcveUserWeixin.getEtDesc().setText(modifyCustomerModel.getWechatId());
        mCcveUserDetailAddress.getEtDesc().setText(modifyCustomerModel.getAddress());
        // Stored region names use commas, so "P,C,A" is shown as "P->C->A", the same form
        // onActivityResult builds; an empty or null name shows an empty cell.
        mCcveUserFromArea.setDesc(TextUtils.isEmpty(modifyCustomerModel.getRegionName()) ? "" : modifyCustomerModel.getRegionName().replace(",", "->"));
        // The source is stored as an id, and its display name is looked up in the shared base
        // info.
        mCcveUserFormSource.setDesc(BaseInfoPresenter.getInstance().getBaseInfo().
                getCustomerSourceName(modifyCustomerModel.getSource()));
    }

    @Override
    public void onModelSaveStart() {
        showLoadingDialog();
    }

    @Override
    public void onModelSaveFinish() {
        dismissLoadingDialog();
    }
}
