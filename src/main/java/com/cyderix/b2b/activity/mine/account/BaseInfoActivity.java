/*
 * Shows and edits a merchant's basic profile and submits it: contact name, phone, address, parking
 * spaces, staff count, business type and a card image. initData reads the logged-in account from
 * the application object into editModel and displayInfo, fills the fields, and seeds fillInfo, the
 * request object sent to BaseInfoPresenter. A click opens the business-type picker, starts a photo
 * pick, or copies the fields into fillInfo and saves. The picked image's uploaded id is stored in
 * fillInfo through uploadCard. After a successful save, fillInfo is copied back into the company
 * model and AuthInformationActivity is opened.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AvatarPresenter;
import com.cyderix.b2b.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.presenter.impl.ImageUploader;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.view.CertificateView;
import com.cyderix.b2b.view.IUploadPicCallback;
import com.cyderix.b2b.view.SaveCallback;
import com.cyderix.b2b.model.CompanyVoModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.FillBaseInfoModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.MyDataDisplayInfoModel;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.StaffInfoVOModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoActivity extends CustomBaseActivity implements SaveCallback, CertificateView {

    @Bind(R.id.et_base_info_name)
    EditText mEtName;
    @Bind(R.id.et_base_info_phone)
    EditText mEtPhone;
    @Bind(R.id.et_base_info_address)
    EditText mEtAddress;
    @Bind(R.id.et_base_info_car_num)
    EditText mEtCarNum;
    @Bind(R.id.et_base_info_employee_count)
    EditText mEtEmployeeCount;
    @Bind(R.id.btn_base_info_cacle)
    TextView mBtnCacle;
    @Bind(R.id.btn_base_info_confirm)
    TextView mBtnConfirm;
    @Bind(R.id.lin_base_info_business_type)
    LinearLayout mLinBusinessType;
    @Bind(R.id.tv_base_info_upload_status)
    TextView mTvUploadStatus;
    @Bind(R.id.et_base_info_business_type)
    EditText mEtBusinessType;
    @Bind(R.id.lin_base_info_card)
    LinearLayout mLinCard;


    /**
     * Starts the card image pick and receives every activity result forwarded from
     * onActivityResult.
     */
    private AvatarPresenter photoPickPresenter;
    private ImageUploader uploadPresenter;
    /**
     * Form data sent by saveBaseInfo. Its type and picIds come from the stored company, the picker
     * event and the upload callback; its text values are read from the fields only at save time.
     */
    private FillBaseInfoModel fillInfo;

    /**
     * Display values taken from the login info. It stays null when no account detail exists, and
     * refreshViews and getSelectDuty then do nothing.
     */
    private MyDataDisplayInfoModel displayInfo;
    /**
     * Company and staff snapshot from the login info; its company part is overwritten from
     * fillInfo only after a successful save.
     */
    private StaffBaseInfoEditModel editModel;
    private BaseInfoPresenter presenter;
    /**
     * Action codes for saveBaseInfo; any value other than ACTION_CANCEL takes the validating path.
     */
    private static final int ACTION_CANCEL = 1;
    private static final int ACTION_CONFIRM = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_base_info);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new BaseInfoPresenter(this);
        photoPickPresenter = new AvatarPresenter(this);
        uploadPresenter = new ImageUploader();
        // Must run before refreshViews, which returns early while editModel or displayInfo is
        // null.
        loadAccountInfo();
        // Created before refreshViews(true) because that call writes the stored type and picture
        // ids into it.
        fillInfo = new FillBaseInfoModel();


        refreshViews(true);
    }

    private void loadAccountInfo() {
        // Reads the account kept by the application; if it or its detail is null, nothing is built
        // and the fields stay empty.
        EntityLoginInfo entity = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entity != null && entity.getPaiAccountDetail() != null) {
            RespStaffBaseInfo base = entity.getPaiAccountDetail();
            fillEditModel(base);
            StaffBaseInfoModel info = base.getStaffBaseInfoVO();
            displayInfo = new MyDataDisplayInfoModel();
            // Only the first picture of each list is used, and only when the list is non-empty and
            // that element is non-null.
            if (base.getStaffPicture() != null && base.getStaffPicture().size() > 0 && base.getStaffPicture().get(0) != null) {
                displayInfo.setAvatarUrl(base.getStaffPicture().get(0).getCdnName());
            }
            if (base.getLogo() != null && base.getLogo().size() > 0 && base.getLogo().get(0) != null) {
                displayInfo.setLogoUrl(base.getLogo().get(0).getCdnName());
            }
            if (info != null) {
                displayInfo.setIsAdmin(info.getIsAdmin());
                // Joins city and region with an arrow, e.g. city "A" and region "B" give "A->B"; a
                // null name is printed as "null".
                displayInfo.setArea(String.format("%s->%s", info.getCityName(), info.getRegionName()));
                displayInfo.setMerchantType(info.getMerchantType());
                displayInfo.setSelDutyNames(info.getDutyNames());
            }
            // The card status label depends only on whether the principal card list has at least
            // one entry.
            displayInfo.setIsUploadCard(base.getPrincipalCard() != null && base.getPrincipalCard().size() > 0 ? "已上传" : "未上传");
        }
    }

    private void fillEditModel(RespStaffBaseInfo base) {
        // Replaced on each call. If the staff info is null it keeps no company part, so
        // refreshViews returns early and syncCompanyModel skips its copy.
        editModel = new StaffBaseInfoEditModel();
        CompanyVoModel company = new CompanyVoModel();

        StaffInfoVOModel staff = new StaffInfoVOModel();
        if (base != null) {
            StaffBaseInfoModel info = base.getStaffBaseInfoVO();
            if (info != null) {
                company.setAddress(info.getAddress());
                company.setCompanyName(info.getCompanyName());
                company.setContact(info.getContact());
                company.setScale(info.getScale());
                company.setRegion(info.getRegion());
                company.setTel(info.getTel());
                company.setType(info.getCompanyType());
                company.setParkingSpace(info.getParkingSpace());

                staff.setCompanyId(info.getCompanyId());
                staff.setCompanyName(info.getCompanyName());
                staff.setMobile(info.getStaffPhone());


                staff.setDutyIds(info.getDutyIds());
                staff.setDutyNames(info.getDutyNames());
                staff.setId(info.getStaffId());
                staff.setStaffName(info.getStaffName());

                editModel.setCompanyVO(company);
                editModel.setStaffInfoVO(staff);
            }
        }
    }

    private void refreshViews(boolean isCompany) {
        if (editModel == null || displayInfo == null || editModel.getCompanyVO() == null) {
            return;
        }
        CompanyVoModel company = editModel.getCompanyVO();
        // Checking one bound field stands for all of them, since binding sets them together.
        if (mEtBusinessType != null) {
            mEtBusinessType.setText(displayInfo.getMerchantType());
            mEtName.setText(company.getContact());
            mEtPhone.setText(company.getTel());
            mTvUploadStatus.setText(displayInfo.getIsUploadCard());
            mEtAddress.setText(company.getAddress());
            // Empty or "0" values are not written, so the field stays blank for a zero count.
            if (!TextUtils.isEmpty(company.getParkingSpace()) && !"0".equals(company.getParkingSpace())) {
                mEtCarNum.setText(company.getParkingSpace());
            }
            if (!TextUtils.isEmpty(company.getScale()) && !"0".equals(company.getScale())) {
                mEtEmployeeCount.setText(company.getScale());
            }
            // Only the initial call seeds fillInfo from the stored company; the picker event
            // passes false because it has already set fillInfo's type.
            if (isCompany) {
                fillInfo.setType(company.getType());
                fillInfo.setPicIds(company.getPicIds());
            }
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setHeaderTitle(1031, "基本信息填写", 0);
        setHeaderButton(1012, null, 0);
    }

    @OnClick({R.id.lin_base_info_business_type, R.id.lin_base_info_card, R.id.btn_base_info_cacle, R.id.btn_base_info_confirm
            , R.id.et_base_info_business_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_base_info_business_type:
            case R.id.et_base_info_business_type:
                // Passes 2, the same value getSelectDuty requires of an event's function, together
                // with the current business-type text.
                BusinessTypeSelectActivity.start(this, 2, mEtBusinessType.getText().toString());
                break;
            case R.id.lin_base_info_card:
                photoPickPresenter.pickPhoto(this, false);
                break;
            case R.id.btn_base_info_cacle:
                saveBaseInfo(ACTION_CANCEL);
                break;
            case R.id.btn_base_info_confirm:
                saveBaseInfo(ACTION_CONFIRM);
                break;
        }
    }

    // Cancel saves the entered data as it is; confirm validates it before submitting.
    private void saveBaseInfo(int action) {
        if (fillInfo == null) {
            return;
        }
        fillInfo.setAddress(mEtAddress.getText().toString());
        fillInfo.setContact(mEtName.getText().toString());
        fillInfo.setParkingSpace(mEtCarNum.getText().toString());
        fillInfo.setScale(mEtEmployeeCount.getText().toString());
        fillInfo.setTel(mEtPhone.getText().toString());
        if (action == ACTION_CANCEL) {
            // Cancel skips validation, so empty fields are saved as empty strings.
            presenter.saveInfo(fillInfo, this);
        } else {
            String tip = "";
            // Checks run in order and only the first failing one sets tip; e.g. an empty type and
            // an empty contact show only the type message.
            if (TextUtils.isEmpty(fillInfo.getType())) {
                tip = "请选择商家类型";
            } else if (TextUtils.isEmpty(fillInfo.getContact())) {
                tip = "请填写负责人姓名";
            } else if (TextUtils.isEmpty(fillInfo.getTel())) {
                tip = "请填写联系电话";
            } else if (!fillInfo.getTel().matches(this.getResources().getString(R.string.regular_phone))) {
                tip = "请填写正确的联系电话";
            } else if (TextUtils.isEmpty(fillInfo.getAddress())) {
                tip = "请填写详细地址";
            } else if (TextUtils.isEmpty(fillInfo.getParkingSpace())) {
                tip = "请填写车位数量";
            } else if (TextUtils.isEmpty(fillInfo.getScale())) {
                tip = "请填写员工数量";
            }


            // Any tip stops the save after it is shown; only a fully valid form reaches
            // submitInfo.
            if (!TextUtils.isEmpty(tip)) {

                TipHelper.getInstance(this).show(tip, R.mipmap.ic_warnning);
                return;
            }
            presenter.submitInfo(fillInfo, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, leaving it to the photo presenter to tell by requestCode
        // whether the result belongs to its pick.
        photoPickPresenter.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void uploadCard(String file) {
        // The callback is replaced on each call, so only the latest upload's outcome updates the
        // screen.
        uploadPresenter.setCallback(new IUploadPicCallback() {
            @Override
            public void onUploadSuccess(PicModel pic) {
                hideLoading();


                // The id list is rebuilt with one entry, so a new upload replaces earlier picture
                // ids instead of adding to them; the company model changes only when a save
                // succeeds.
                if (pic != null && editModel != null && editModel.getCompanyVO() != null) {
                    List<String> ids = new ArrayList<String>();
                    ids.add(String.valueOf(pic.getId()));
                    fillInfo.setPicIds(ids);
                    displayInfo.setIsUploadCard("已上传");
                    mTvUploadStatus.setText(displayInfo.getIsUploadCard());
                }
            }

            @Override
            public void onUploadFailed() {
                hideLoading();
            }
        });
        // Shown before the upload starts; both callbacks hide it again.
        showLoading();
        uploadPresenter.uploadImage("2", "6", file, BaseInfoActivity.this);
    }

    @Override
    public void onSaveSuccess(boolean success) {
        // On success the saved values are copied into editModel, then the authorization screen is
        // opened with 1; on failure only a message is shown.
        if (success) {
            syncCompanyModel();
            AuthInformationActivity.start(this, 1);
        } else {
            TipHelper.getInstance(BaseInfoActivity.this).show("保存信息失败");
        }
    }

    @Override
    public void onSaveResult(boolean success) {
        if (success) {
            syncCompanyModel();
            AuthInformationActivity.start(this, 1);
        } else {
            TipHelper.getInstance(BaseInfoActivity.this).show("保存信息失败");
        }
    }

    private void syncCompanyModel() {
        TipHelper.getInstance(this).show("保存信息成功");
        // Copies every submitted value from fillInfo into the company model. It is skipped when no
        // company part was loaded, though the success message still shows.
        if (editModel != null && editModel.getCompanyVO() != null)

        {
            CompanyVoModel company = editModel.getCompanyVO();
            company.setAddress(fillInfo.getAddress());
            company.setPicIds(fillInfo.getPicIds());
            company.setType(fillInfo.getType());
            company.setTel(fillInfo.getTel());
            company.setScale(fillInfo.getScale());
            company.setContact(fillInfo.getContact());
            company.setParkingSpace(fillInfo.getParkingSpace());
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void getSelectDuty(KeyValueModel keyValue) {
        // Accepts only events whose function is 2. As a sticky subscriber it can also receive the
        // last such event posted before it was registered.
        if (keyValue == null || displayInfo == null || fillInfo == null || keyValue.getFunction() != 2) {
            return;
        }
        // Only type 1 changes the merchant type, storing the value in fillInfo and the name for
        // display; other types only refresh.
        if (keyValue.getType() == 1) {
            fillInfo.setType(keyValue.getValue());
            displayInfo.setMerchantType(keyValue.getName());
        }
        refreshViews(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void authOver(EventModel.EventAuthOver over) {
        // Closes this screen when the authorization flow reports that it is over.
        finish();
    }

}
