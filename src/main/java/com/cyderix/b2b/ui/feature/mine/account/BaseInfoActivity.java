/*
 * Shows and edits a merchant's basic profile (contact, phone, address, parking spaces, staff
 * count, merchant type and a credential picture) and sends it through FillInfoPresenter. loadData
 * builds editModel and displayInfo from the login info held by the application, then copies them
 * into the views. fillModel collects the request: type and picture ids from editModel at start,
 * the merchant type from a sticky event posted by the selector, the picture id from the upload
 * callback, and the text fields at click time. Save sends without checks while confirm validates
 * first; on success the values go back into editModel and the auth information screen opens.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.CompanyVoModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.FillBaseInfoModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.MyDataDisplayInfoModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.view2.MessageCallback;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.FillInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.view.SwitchStateView;
import com.cyderix.b2b.ui.feature.upload.PhotoPicker;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息填写页面
 */
public class BaseInfoActivity extends CustomBaseActivity implements MessageCallback, SwitchStateView {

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
    private FillInfoPresenter presenter;
    private PicUploadPresenter picUploader;
    private PhotoPicker photoPicker;
    /**
     * SAVE_MODE is used by the mBtnCacle button and skips validation; SUBMIT_MODE is used by the
     * confirm button and validates every field first.
     */
    private static final int SAVE_MODE = 1;
    private static final int SUBMIT_MODE = 2;
    /**
     * Snapshot of company and staff data taken from the login info; after a successful save or
     * submit it receives the sent values, so a later fillViews shows them.
     */
    private StaffBaseInfoEditModel editModel;
    /**
     * Display-only values such as the merchant type name and the upload status text, which are not
     * part of the request.
     */
    private MyDataDisplayInfoModel displayInfo;
    /**
     * Request body for both presenter calls.
     */
    private FillBaseInfoModel fillModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_base_info);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter and helpers must exist before any click or result callback, since
        // onViewClicked, onActivityResult and onMessage use them without null checks.
        presenter = new FillInfoPresenter(this);
        photoPicker = new PhotoPicker(this);
        picUploader = new PicUploadPresenter();
        // Must run before fillViews, which writes nothing while editModel or displayInfo is null;
        // fillModel is created before fillViews(true) because that call writes type and picture
        // ids into it.
        initInfo();
        fillModel = new FillBaseInfoModel();
        fillViews(true);
    }

    /**
     * 根据登录信息建立编辑实体和显示实体
     */
    private void initInfo() {
        EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Without login details editModel and displayInfo stay null, so fillViews fills nothing
        // and getSelectDuty ignores every event.
        if (loginInfo == null || loginInfo.getPaiAccountDetail() == null) {
            return;
        }
        RespStaffBaseInfo baseInfo = loginInfo.getPaiAccountDetail();
        buildEditModel(baseInfo);  //根据基本信息构建
        StaffBaseInfoModel baseInfoVO = baseInfo.getStaffBaseInfoVO();  //个人资料
        displayInfo = new MyDataDisplayInfoModel();   //个人资料显示实体

        // 填充头像
        if (baseInfo.getStaffPicture() != null && baseInfo.getStaffPicture().size() > 0 && baseInfo.getStaffPicture().get(0) != null) {
            displayInfo.setAvatarUrl(baseInfo.getStaffPicture().get(0).getCdnName());
        }
        // 填充logo
        if (baseInfo.getLogo() != null && baseInfo.getLogo().size() > 0 && baseInfo.getLogo().get(0) != null) {
            displayInfo.setLogoUrl(baseInfo.getLogo().get(0).getCdnName());
        }
        // 填充其它信息
        if (baseInfoVO != null) {
            displayInfo.setIsAdmin(baseInfoVO.getIsAdmin());
            // With city "A" and region "B" this gives "A->B"; String.format writes a null name as
            // "null".
            displayInfo.setArea(String.format("%s->%s", baseInfoVO.getCityName(), baseInfoVO.getRegionName()));
            displayInfo.setMerchantType(baseInfoVO.getMerchantType());  //商家类型
            displayInfo.setSelDutyNames(baseInfoVO.getDutyNames());
        }
        //证件上传状态
        displayInfo.setIsUploadCard(baseInfo.getPrincipalCard() != null && baseInfo.getPrincipalCard().size() > 0 ? "已上传" : "未上传");
    }

    /**
     * editModel is always replaced with a new object, but companyVO and staffInfoVO are attached
     * only when the staff info is present; the other methods check getCompanyVO for null before
     * using it.
     */
    private void buildEditModel(RespStaffBaseInfo baseInfo) {
        editModel = new StaffBaseInfoEditModel();
        CompanyVoModel companyVO = new CompanyVoModel();
        StaffInfoVOModel staffInfoVO = new StaffInfoVOModel();
        if (baseInfo != null) {
            StaffBaseInfoModel baseInfoVO = baseInfo.getStaffBaseInfoVO();
            if (baseInfoVO != null) {
                companyVO.setAddress(baseInfoVO.getAddress());
                companyVO.setCompanyName(baseInfoVO.getCompanyName());
                companyVO.setContact(baseInfoVO.getContact());
                companyVO.setScale(baseInfoVO.getScale());
                companyVO.setRegion(baseInfoVO.getRegion());
                companyVO.setTel(baseInfoVO.getTel());
                companyVO.setType(baseInfoVO.getCompanyType());
                companyVO.setParkingSpace(baseInfoVO.getParkingSpace());

                staffInfoVO.setCompanyId(baseInfoVO.getCompanyId());
                staffInfoVO.setCompanyName(baseInfoVO.getCompanyName());
                staffInfoVO.setMobile(baseInfoVO.getStaffPhone());
                staffInfoVO.setDutyIds(baseInfoVO.getDutyIds());
                staffInfoVO.setDutyNames(baseInfoVO.getDutyNames());
                staffInfoVO.setId(baseInfoVO.getStaffId());
                staffInfoVO.setStaffName(baseInfoVO.getStaffName());

                editModel.setCompanyVO(companyVO);
                editModel.setStaffInfoVO(staffInfoVO);
            }
        }
    }

    /**
     * needIds is true only on the first fill, so the refill after a selector event keeps the
     * chosen type and any uploaded picture ids in fillModel.
     */
    private void fillViews(boolean needIds) {
        if (editModel != null && displayInfo != null && editModel.getCompanyVO() != null) {
            CompanyVoModel companyVO = editModel.getCompanyVO();
            // The null check guards against views that are not bound yet; the other fields set
            // below are used without their own checks.
            if (mEtBusinessType != null) {
                mEtBusinessType.setText(displayInfo.getMerchantType()); //商家类型
                mEtName.setText(companyVO.getContact());
                mEtPhone.setText(companyVO.getTel());
                mTvUploadStatus.setText(displayInfo.getIsUploadCard());
                mEtAddress.setText(companyVO.getAddress());

                // An empty or "0" value leaves the field untouched, e.g. "0" stays blank while
                // "12" is shown, so a stored zero must be re-entered before submit passes its
                // empty check.
                if (!TextUtils.isEmpty(companyVO.getParkingSpace()) && !"0".equals(companyVO.getParkingSpace())) {
                    mEtCarNum.setText(companyVO.getParkingSpace());
                }
                if (!TextUtils.isEmpty(companyVO.getScale()) && !"0".equals(companyVO.getScale())) {
                    mEtEmployeeCount.setText(companyVO.getScale());
                }
                if (needIds) {
                    fillModel.setType(companyVO.getType());
                    fillModel.setPicIds(companyVO.getPicIds());
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setCenterItem(TitleBarView.CENTER_TEXT, "基本信息填写", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
    }

    @OnClick({R.id.lin_base_info_business_type, R.id.lin_base_info_card, R.id.btn_base_info_cacle, R.id.btn_base_info_confirm, R.id.et_base_info_business_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_base_info_business_type:
            case R.id.et_base_info_business_type:
                // 2 is the function code that getSelectDuty later matches to accept the result;
                // the current merchant type text is passed along with it.
                BusinessTypeSelectActivity.start(this, 2, mEtBusinessType.getText().toString());
                break;
            case R.id.lin_base_info_card:
                // The picked picture comes back through onActivityResult, which hands every result
                // to the picker.
                photoPicker.showPickDialog(this, false);
                break;
            case R.id.btn_base_info_cacle:
                saveOrSubmit(SAVE_MODE);
                break;
            case R.id.btn_base_info_confirm:
                saveOrSubmit(SUBMIT_MODE);
                break;
        }
    }

    /**
     * The text fields are copied on every click; type and picIds are not read from views here
     * because they are set only by the selector event and the upload callback.
     */
    private void saveOrSubmit(int mode) {
        if (fillModel != null) {
            fillModel.setAddress(mEtAddress.getText().toString());
            fillModel.setContact(mEtName.getText().toString());
            fillModel.setParkingSpace(mEtCarNum.getText().toString());
            fillModel.setScale(mEtEmployeeCount.getText().toString());
            fillModel.setTel(mEtPhone.getText().toString());
            // Save sends whatever is entered, empty strings included.
            if (mode == SAVE_MODE) {
                presenter.submitBaseInfo(fillModel, this);
            } else {
                // Rules are checked in this order and only the first failure is shown; with both
                // type and contact empty, only the type message appears.
                String message = "";
                if (TextUtils.isEmpty(fillModel.getType())) {
                    message = "请选择商家类型";
                } else if (TextUtils.isEmpty(fillModel.getContact())) {
                    message = "请填写负责人姓名";
                } else if (TextUtils.isEmpty(fillModel.getTel())) {
                    message = "请填写联系电话";
                } else if (!fillModel.getTel().matches(getResources().getString(R.string.regular_phone))) {
                    message = "请填写正确的联系电话";
                } else if (TextUtils.isEmpty(fillModel.getAddress())) {
                    message = "请填写详细地址";
                } else if (TextUtils.isEmpty(fillModel.getParkingSpace())) {
                    message = "请填写车位数量";
                } else if (TextUtils.isEmpty(fillModel.getScale())) {
                    message = "请填写员工数量";
                }

                // An empty message means every rule passed.
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.getInstance(this).show(message, R.mipmap.ic_warnning);
                } else {
                    presenter.updateBaseInfo(fillModel, this);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 照片回调
        photoPicker.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onMessage(String msg) {
        // 图片回调中设置Model
        picUploader.setListener(new PicListener() {
            @Override
            public void onPicLoaded(PicModel pic) {
                dismissLoadingDialog();
                // One id replaces any earlier list, so only the latest uploaded picture is sent.
                if (pic != null && editModel != null && editModel.getCompanyVO() != null) {
                    List<String> picIdsList = new ArrayList<>();
                    String id = String.valueOf(pic.getId());
                    picIdsList.add(id);
                    fillModel.setPicIds(picIdsList);
                    displayInfo.setIsUploadCard("已上传");
                    mTvUploadStatus.setText(displayInfo.getIsUploadCard());
                }
            }

            @Override
            public void onCleared() {
                dismissLoadingDialog();
            }
        });
        showLoadingDialog();
        // msg is passed to the uploader as the picture to send.
        picUploader.uploadImage("2", "6", msg, this);
    }

    @Override
    public void onSaveResult(boolean isOk) {
        // Save and submit handle their results identically: on success editModel is updated and
        // the auth information screen opens with 1; on failure only a toast is shown.
        if (isOk) {
            saveEditedInfo();
            AuthInformationActivity.start(this,1);
        } else {
            ToastHelper.getInstance(this).show("保存信息失败");
        }
    }

    @Override
    public void onSubmitResult(boolean isOk) {
        if (isOk) {
            saveEditedInfo();
            AuthInformationActivity.start(this,1);
        } else {
            ToastHelper.getInstance(this).show("保存信息失败");
        }
    }

    /**
     * The success toast is shown even when editModel has no companyVO; otherwise every fillModel
     * field is copied back into companyVO.
     */
    private void saveEditedInfo() {
        ToastHelper.getInstance(this).show("保存信息成功");
        if (editModel != null && editModel.getCompanyVO() != null) {
            CompanyVoModel companyVO = editModel.getCompanyVO();
            companyVO.setAddress(fillModel.getAddress());
            companyVO.setPicIds(fillModel.getPicIds());
            companyVO.setType(fillModel.getType());
            companyVO.setTel(fillModel.getTel());
            companyVO.setScale(fillModel.getScale());
            companyVO.setContact(fillModel.getContact());
            companyVO.setParkingSpace(fillModel.getParkingSpace());
        }
    }

    /**
     * Being sticky, the most recent KeyValueModel is also delivered when this subscriber registers
     * after it was posted, on the main thread because views are updated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void getSelectDuty(KeyValueModel model) {
        // BusinessTypeSelectActivity/or 别的地方调用
        // 都会获取到model
        // 通过模式来判断调用来源
        if (model != null && displayInfo != null && fillModel != null) {
            // Function 2 marks results requested at the business-type click; only type 1 carries a
            // merchant type, yet any function-2 event rewrites the text fields from editModel.
            if (model.getFunction() == 2) {
                if (model.getType() == 1) {
                    fillModel.setType(model.getValue());
                    displayInfo.setMerchantType(model.getName());
                }
                fillViews(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void authOver(EventModel.EventAuthOver event) {
        // Closes this screen once the auth flow reports it is over.
        this.finish();
    }
}
