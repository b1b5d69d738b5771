/*
 * Shows and edits the signed-in user's profile, choosing the layout from the login info's account
 * type: "1" boss with business and contact sections, "2" staff with read-only business fields and
 * an unbind action, and "3" merchant account filled from the account content. initData, or a state
 * restore, builds an editable request model and a display model from the login info and then fills
 * the cells. Taps open pickers or selection screens whose answers return through onActivityResult
 * or EventBus events and update both models. Saving validates the cells and sends the update; on
 * success it posts a refresh event and closes the screen.
 */
package com.cyderix.b2b.activity.mine.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.SpUtils;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.CertificateInformationActivity;
import com.cyderix.b2b.activity.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.activity.mine.employee.DutySelectActivity;
import com.cyderix.b2b.activity.shop.businessinfo.BusinessInfoEditActivity;
import com.cyderix.b2b.activity.shop.businessinfo.BusinessShopPicActivity;
import com.cyderix.b2b.activity.shop.businessinfo.ShopQrCodeActivity;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.presenter.impl.ProfilePresenter;
import com.cyderix.b2b.presenter.impl.AvatarPresenter;
import com.cyderix.b2b.presenter.impl.ImageUploader;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.view.ProfileView;
import com.cyderix.b2b.view.CertificateView;
import com.cyderix.b2b.view.IUploadPicCallback;
import com.cyderix.b2b.model.CompanyVoModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.MyDataDisplayInfoModel;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.StaffInfoVOModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.dialog.DialogButtonListener;
import com.cyderix.b2b.widget.dialog.ConfirmDialog;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description 我的资料
 */

public class MyInfoDataActivity extends CustomEditBaseActivity implements ProfileView, CertificateView {
    /**
     * Request code passed when onViewClicked launches the certificate screen and matched in
     * onActivityResult; it must differ from 1301 and from the codes the avatar picker handles in
     * the default branch.
     */
    public static final int REQUEST_CERTIFICATE = 18;

    /**
     * Cells looked up by id in the view binder; they are null before binding and after unbind.
     */
    @Bind(R.id.cell_my_info_avatar)
    CusCellViewEnhance mAvatar;
    @Bind(R.id.cell_my_info_data_name)
    CusCellViewEnhance mName;
    @Bind(R.id.cell_my_info_data_job)
    CusCellViewEnhance mJob;
    @Bind(R.id.cell_my_info_data_account)
    CusCellViewEnhance mAccount;
    @Bind(R.id.view_gray_area_shop)
    View mShopAreaView;
    @Bind(R.id.txt_admin_shop_info)
    TextView mAdminShopInfo;
    @Bind(R.id.cell_shop_info_avatar)
    CusCellViewEnhance mShopAvatar;
    @Bind(R.id.cell_my_info_data_business_name)
    CusCellViewEnhance mBusinessName;
    @Bind(R.id.lin_business_info)
    LinearLayout linBusinessInfo;
    @Bind(R.id.cell_my_info_data_business_location)
    CusCellViewEnhance mBusinessLocation;
    @Bind(R.id.cell_my_info_data_business_type)
    CusCellViewEnhance mBusinessType;
    @Bind(R.id.cell_my_info_data_business_area)
    CusCellViewEnhance mBusinessArea;
    @Bind(R.id.cell_my_info_data_car_count)
    CusCellViewEnhance mCarCount;
    @Bind(R.id.cell_my_info_data_employee_count)
    CusCellViewEnhance mEmployeeCount;
    @Bind(R.id.cell_shop_short_name)
    CusCellViewEnhance mShopShortName;
    @Bind(R.id.cell_shop_qr_code)
    CusCellViewEnhance mShopQRCode;
    @Bind(R.id.cell_my_info_data_business_phone)
    CusCellViewEnhance mBusinessPhone;
    @Bind(R.id.cell_shop_company_introduce)
    CusCellViewEnhance mShopIntroduce;
    @Bind(R.id.cell_my_info_data_business_job)
    CusCellViewEnhance mBusinessJob;
    @Bind(R.id.cell_my_info_data_unbind)
    CusCellViewEnhance mUnBind;
    @Bind(R.id.lin_contact_info)
    LinearLayout linContactInfo;
    @Bind(R.id.cell_my_info_data_charge_person_name)
    CusCellViewEnhance mChargePersonName;
    @Bind(R.id.cell_my_info_data_contact_phone)
    CusCellViewEnhance mContactPhone;
    @Bind(R.id.cell_my_info_data_charge_person_card)
    CusCellViewEnhance mChargePersonCard;

    /**
     * Starts picture selection from onViewClicked and receives the activity results that reach the
     * default branch of onActivityResult.
     */
    private AvatarPresenter picker;

    /**资源加载接口*/
    private ImageUploader uploadPresenter;

    /**
     * Target of the next upload, set on each picture tap and read again in uploadPicture and its
     * callback; as a single field, the most recent tap decides how an upload that finishes later
     * is applied.
     */
    private int picType;
    /**
     * Fixed codes for picType: 0 for the user avatar, 1 for the shop photo, 2 for the
     * person-in-charge card.
     */
    private final int typeAvatar = 0;
    private final int typeShop = 1;
    private final int typeCard = 2;

    /**
     * The code checks for "1" (boss), "2" (staff) and "3" (merchant account); when null,
     * bindAccountView fills no cells at all.
     */
    private String accountType;
    private RespStaffBaseInfo staffBaseInfo;
    private EntityLoginInfo loginInfo;
    private EntityLoginInfo.EntityAccountContent accountContent;
    /**
     * Request body under edit: built in buildEditModel, changed by pickers, events and upload
     * results, and read field by field when saving.
     */
    private StaffBaseInfoEditModel editModel;
    /**
     * Labels the cells show while editModel holds the ids; for example, after an area pick the
     * area cell shows "city->area" while companyVO keeps the region id.
     */
    private MyDataDisplayInfoModel displayInfo;
    /**
     * Certificate pictures and their ids as strings. Both stay null until the certificate screen
     * returns or a boss save needs them, and both are filled in the same order, so index i of one
     * matches index i of the other.
     */
    private List<PictureInfoModel> certificatePics;
    private List<String> certificatePicIds;
    private boolean isAdmin = false;

    /**
     * Used for boss and staff saves and for the unbind request.
     */
    private ProfilePresenter profilePresenter;//信息变更接口

    @Bind(R.id.cell_contact_info_certificate)
    CusCellViewEnhance mCertificate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_info_data);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Saves the profile. Checks run in sequence and each failing check overwrites errorMsg, so
     * only the last failure is shown; for a merchant account with an empty name, phone "123" and
     * an empty address, the address tip appears. Merchant accounts ("3") send their fields
     * directly through ReqManager, boss accounts ("1") copy all company cells into companyVO and
     * call updateCompanyInfo, and staff accounts ("2") call updateStaffInfo.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        // Without a loaded model there is nothing to send, so the tap does nothing; buildEditModel
        // leaves both parts null when the login data lacks staff info.
        if (editModel == null || editModel.getStaffInfoVO() == null || editModel.getCompanyVO() == null) {
            return;
        }

        String errorMsg = "";
        StaffInfoVOModel staffInfoModel = editModel.getStaffInfoVO();

        staffInfoModel.setStaffName(mName.getEtDesc().getText().toString());
        // Admin type and company id are cleared on the staff model before any request, so the
        // staff model passed to the presenter carries null for both.
        staffInfoModel.setAdminType(null);
        staffInfoModel.setCompanyId(null);
        if (TextUtils.isEmpty(staffInfoModel.getStaffName())) {
            errorMsg = "请填写姓名";
        }

        if ("3".equals(accountType)) {
            String phone = mBusinessPhone.getEtDesc().getText().toString();
            String address = mBusinessLocation.getEtDesc().getText().toString();
            if (TextUtils.isEmpty(phone)) {
                errorMsg = "请填写联系电话";
            } else if (TextUtils.isEmpty(address)) {
                errorMsg = "请填写详细地址";
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                TipHelper.with(this).showWithIcon(errorMsg, R.mipmap.ic_warnning);
                return;
            }
            // The merchant path reads phone and address straight from the cells rather than from
            // editModel. onSuccess reports success only when checkResponse accepts the body;
            // failures of the call itself go to onRequestFailed.
            ReqManager.getInstance().reqUpdateProfile(staffInfoModel.getStaffPicture(), staffInfoModel.getId(),
                    staffInfoModel.getStaffName(), phone, address, staffInfoModel.getDutyIds(),
                    staffInfoModel.getDutyNames(), staffInfoModel.getMobile(), new NetCallbacks.ResponseCallback<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase data) {
                            if (MyInfoDataActivity.this.checkResponse(data)) {
                                MyInfoDataActivity.this.onUpdateResult(true);
                            }
                        }

                        @Override
                        public void onFailure(EntityBase data) {
                            MyInfoDataActivity.this.onRequestFailed(data);
                        }
                    });
        } else {
            // For non-merchant accounts the account cell holds the mobile number, limited to 11
            // digits in bindAccountView and matched against the regular_phone pattern from
            // resources.
            staffInfoModel.setMobile(mAccount.getEtDesc().getText().toString());
            if (TextUtils.isEmpty(staffInfoModel.getMobile())) {
                errorMsg = "请填写手机号";
            } else if (!staffInfoModel.getMobile().matches(getResources().getString(R.string.regular_phone))) {
                errorMsg = "请填写正确的手机号";
            }

            //老板
            if ("1".equals(accountType)) {
                // Every company cell is copied even when empty, so clearing a cell sends an empty
                // value. Type and region are not read from cells, because those cells show names;
                // their values come only from the loaded data or from the pickers.
                CompanyVoModel companyVoModel = editModel.getCompanyVO();
                companyVoModel.setTel(mContactPhone.getEtDesc().getText().toString());
                companyVoModel.setContact(mChargePersonName.getEtDesc().getText().toString());
                companyVoModel.setScale(mEmployeeCount.getEtDesc().getText().toString());
                companyVoModel.setAddress(mBusinessLocation.getEtDesc().getText().toString());
                companyVoModel.setParkingSpace(mCarCount.getEtDesc().getText().toString());
                companyVoModel.setCompanyName(mBusinessName.getEtDesc().getText().toString());
                //店铺名
                if (TextUtils.isEmpty(companyVoModel.getCompanyName())) {
                    errorMsg = "请填写商家名称";
                } else if (TextUtils.isEmpty(companyVoModel.getType())) {
                    //商家类型
                    errorMsg = "请选择商家类型";
                } else if (TextUtils.isEmpty(companyVoModel.getRegion())) {
                    //区域id
                    errorMsg = "请选择所在区域";
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    TipHelper.with(this).showWithIcon(errorMsg, R.mipmap.ic_warnning);
                    return;
                }
                //上传时保证所有资料齐全 此处需要营业执照数据的信息
                if (certificatePics == null) {
                    certificatePics = loginInfo.getPaiAccountDetail().getCertificatePics();
                }
                //回显资料
                loginInfo.getPaiAccountDetail().setCertificatePics(certificatePics);
                // Ids are derived only if the certificate screen did not already supply them:
                // pictures with ids 5 and 9 give ["5", "9"], and a null picture list gives an
                // empty list rather than null.
                if (certificatePicIds == null) {
                    certificatePicIds = new ArrayList<>();
                    if (certificatePics != null) {
                        for (PictureInfoModel item : certificatePics) {
                            certificatePicIds.add(String.valueOf(item.getId()));
                        }
                    }
                }
                editModel.getCompanyVO().setCertificatePicIds(certificatePicIds);
                profilePresenter.updateCompanyInfo(editModel, this);
            } else if ("2".equals(accountType)) {//员工账号
                // Staff saves depend only on the name and mobile checks above.
                if (!TextUtils.isEmpty(errorMsg)) {
                    TipHelper.with(this).showWithIcon(errorMsg, R.mipmap.ic_warnning);
                    return;
                }
                profilePresenter.updateStaffInfo(staffInfoModel, this);
            }

        }
        // Reached after each request has been issued; the validation returns above skip it.
        showLoading();
    }

    /**
     * Sets the title bar, whose right action is handled by onTitleRightClick, and input limits
     * shared by all account types: phone cells take at most 11 digits, names 6 characters with the
     * name filter on mName, business name 18, address 20, and car and employee counts at most 5
     * digits.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleCenter(1031, "我的资料", 0);
        setTitleLeft(1012, null, 0);
        setTitleRight(1023, "保存", 0);

        mBusinessPhone.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
        mBusinessPhone.setMaxLength(11);
        mContactPhone.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
        mContactPhone.setMaxLength(11);
        mName.setMaxLength(6);
        mName.applyNameFilter();
        mBusinessName.setMaxLength(18);
        mChargePersonName.setMaxLength(6);
        mBusinessLocation.setMaxLength(20);
        mCarCount.setMaxLength(5);
        mCarCount.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
        mEmployeeCount.setMaxLength(5);
        mEmployeeCount.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
    }

    /**
     * Creates the presenters before anything can trigger them, then reads the login info from the
     * application object. If the login info is missing, the type, staff and content fields stay
     * null and bindAccountView fills nothing.
     */
    @Override
    public void initData() {
        super.initData();
        picker = new AvatarPresenter(this);
        profilePresenter = new ProfilePresenter(this);
        uploadPresenter = new ImageUploader();
        loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null) {
            staffBaseInfo = loginInfo.getPaiAccountDetail();
            accountContent = loginInfo.getAccountContent();
            accountType = loginInfo.getAccountType();
        }

        bindAccountView();
    }

    /**
     * Keeps the login info across recreation of the activity so that onRestoreInstanceState can
     * rebuild the screen from it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (loginInfo != null) {
            outState.putSerializable("loginInfo", loginInfo);
        }
    }

    /**
     * Rebuilds both models and all cells from the saved login info, replacing what initData built.
     * picType and the certificate lists are not saved, so they start over at their defaults.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Serializable tempLogin = savedInstanceState.getSerializable("loginInfo");
        if (tempLogin != null) {
            loginInfo = (EntityLoginInfo) tempLogin;
            staffBaseInfo = loginInfo.getPaiAccountDetail();
            accountContent = loginInfo.getAccountContent();
            accountType = loginInfo.getAccountType();
            bindAccountView();
        }
    }

    /**
     * 多种情况 老板、员工，还有个商家账号
     */
    private void bindAccountView() {
        // buildDisplayInfo must run first, because fillEditFields reads the editModel and
        // displayInfo it creates.
        buildDisplayInfo();
        if (accountType != null) {
            // Merchant accounts get their own binder. Every other non-null type hides the
            // merchant-only cells, turns the account cell into an 11-digit number field and fills
            // the cells from editModel.
            if ("3".equals(accountType)) {
                bindShopView();
            } else {
                mShopShortName.setVisibility(View.GONE);
                mShopQRCode.setVisibility(View.GONE);
                mShopIntroduce.setVisibility(View.GONE);
                mBusinessPhone.setVisibility(View.GONE);

                mAccount.setInputType(InputType.TYPE_CLASS_NUMBER, R.string.input_type_3);
                mAccount.setMaxLength(11);
                fillEditFields();
            }
        }
    }

    /**
     * 绑定商家账号
     */
    private void bindShopView() {
        // For merchant accounts the account, full name and short name are read-only. The account
        // text comes from the stored "username" preference, defaulting to an empty string, not
        // from the login info.
        mAccount.getEtDesc().setEnabled(false);
        mBusinessName.getEtDesc().setEnabled(false);
        mShopShortName.getEtDesc().setEnabled(false);

        linBusinessInfo.setVisibility(View.VISIBLE);

        mBusinessType.setVisibility(View.GONE);
        mBusinessArea.setVisibility(View.GONE);
        mCarCount.setVisibility(View.GONE);
        mEmployeeCount.setVisibility(View.GONE);
        String account = SpUtils.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "username", "");
        mAccount.setEtDesc(account);
        // The null check uses the cached accountContent while the reads go through
        // loginInfo.getAccountContent(); both refer to the same object as assigned in initData or
        // on restore.
        if (accountContent != null) {
            mShopIntroduce.setDesc(loginInfo.getAccountContent().getCompanyIntroduction());
            mShopShortName.setEtDesc(loginInfo.getAccountContent().getCompanyShortName());
            mBusinessName.setEtDesc(loginInfo.getAccountContent().getCompanyFullName());
            mBusinessLocation.setEtDesc(loginInfo.getAccountContent().getCompanyAddress());
            mBusinessPhone.setEtDesc(loginInfo.getAccountContent().getPhone());
            mShopAvatar.setImageUrl(loginInfo.getAccountContent().getCompanyimage());
        }

        if (staffBaseInfo != null) {
            // The first staff picture, when present and non-null, supplies the avatar; otherwise
            // the avatar cell is not loaded here.
            if (staffBaseInfo.getStaffPicture() != null && staffBaseInfo.getStaffPicture().size() > 0
                    && staffBaseInfo.getStaffPicture().get(0) != null) {
                mAvatar.loadImage(((PictureInfoModel) staffBaseInfo.getStaffPicture().get(0)).getCdnName(), R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new);
            }
            if (staffBaseInfo.getStaffBaseInfoVO() != null) {
                mName.setEtDesc(staffBaseInfo.getStaffBaseInfoVO().getStaffName());
                mJob.setDesc(staffBaseInfo.getStaffBaseInfoVO().getDutyNames());
            }
        }
    }

    /**
     * 构建显示信息
     */
    private void buildDisplayInfo() {
        // Without login data both models are left unbuilt, and the null checks in saving, pickers
        // and uploads then return early.
        if (loginInfo == null || staffBaseInfo == null) {
            return;
        }

        // editModel is rebuilt before the check below, so an account without staff base info still
        // gets an editModel, but one whose two parts are null.
        buildEditModel(staffBaseInfo);
        StaffBaseInfoModel baseInfoModel = staffBaseInfo.getStaffBaseInfoVO();
        if (baseInfoModel == null) {
            return;
        }
        // A new display model replaces the old one on each bind, so labels from an earlier binding
        // do not carry over.
        displayInfo = new MyDataDisplayInfoModel();
        displayInfo.setIsAdmin(baseInfoModel.getIsAdmin());
        if (staffBaseInfo.getStaffPicture() != null && staffBaseInfo.getStaffPicture().size() > 0
                && staffBaseInfo.getStaffPicture().get(0) != null) {
            displayInfo.setAvatarUrl(((PictureInfoModel) staffBaseInfo.getStaffPicture().get(0)).getCdnName());
        }

        if (staffBaseInfo.getLogo() != null && staffBaseInfo.getLogo().size() > 0
                && staffBaseInfo.getLogo().get(0) != null) {
            displayInfo.setLogoUrl(((PictureInfoModel) staffBaseInfo.getLogo().get(0)).getCdnName());
        }
        if (baseInfoModel.getCityName() != null && baseInfoModel.getRegionName() != null) {
            // Area text joins city and region, so city "A" and region "B" give "A->B"; it is set
            // only when both names exist.
            displayInfo.setArea(String.format("%s->%s", baseInfoModel.getCityName(), baseInfoModel.getRegionName()));
        }
        displayInfo.setMerchantType(baseInfoModel.getMerchantType());
        // Shows the uploaded label when principalCard has at least one entry, and the not-uploaded
        // label when it is empty or null.
        displayInfo.setIsUploadCard(staffBaseInfo.getPrincipalCard() != null && staffBaseInfo.getPrincipalCard().size() > 0 ? "已上传" : "未上传");
        displayInfo.setSelDutyNames(baseInfoModel.getDutyNames());
        // Status "0" shows not uploaded, "1" shows uploaded, and any other value shows incomplete;
        // the same three labels are recomputed from the pictures when the certificate screen
        // returns.
        if (loginInfo.getPaiAccountDetail().getCertificatePicStatus().equals("0")) {
            mCertificate.setDesc("未上传");
        } else if (loginInfo.getPaiAccountDetail().getCertificatePicStatus().equals("1")) {
            mCertificate.setDesc("已上传");
        } else {
            mCertificate.setDesc("不完整");
        }
    }

    /**
     * A new editModel is assigned before the null checks, so on missing data it exists with both
     * parts unset; the parts are attached only after every copy has run. The staff phone becomes
     * the mobile, staffId becomes the id, and companyType becomes the company type.
     */
    private void buildEditModel(RespStaffBaseInfo data) {
        editModel = new StaffBaseInfoEditModel();
        CompanyVoModel companyVoModel = new CompanyVoModel();//商家信息
        StaffInfoVOModel staffInfoVOModel = new StaffInfoVOModel();//员工信息

        if (data == null) {
            return;
        }

        StaffBaseInfoModel staffBaseInfoModel = data.getStaffBaseInfoVO();
        if (staffBaseInfoModel == null) {
            return;
        }

        companyVoModel.setAddress(staffBaseInfoModel.getAddress());
        companyVoModel.setCompanyName(staffBaseInfoModel.getCompanyName());
        companyVoModel.setContact(staffBaseInfoModel.getContact());
        companyVoModel.setScale(staffBaseInfoModel.getScale());
        companyVoModel.setRegion(staffBaseInfoModel.getRegion());
        companyVoModel.setTel(staffBaseInfoModel.getTel());
        companyVoModel.setType(staffBaseInfoModel.getCompanyType());
        companyVoModel.setParkingSpace(staffBaseInfoModel.getParkingSpace());

        staffInfoVOModel.setCompanyId(staffBaseInfoModel.getCompanyId());
        staffInfoVOModel.setCompanyName(staffBaseInfoModel.getCompanyName());
        staffInfoVOModel.setMobile(staffBaseInfoModel.getStaffPhone());
        staffInfoVOModel.setDutyIds(staffBaseInfoModel.getDutyIds());
        staffInfoVOModel.setDutyNames(staffBaseInfoModel.getDutyNames());
        staffInfoVOModel.setId(staffBaseInfoModel.getStaffId());
        staffInfoVOModel.setStaffName(staffBaseInfoModel.getStaffName());

        editModel.setCompanyVO(companyVoModel);
        editModel.setStaffInfoVO(staffInfoVOModel);
    }

    /**
     * Fills the cells for non-merchant accounts. The check on both parts also guarantees that
     * displayInfo exists, since buildEditModel attaches the parts under the same condition (staff
     * base info present) on which buildDisplayInfo creates displayInfo. Optional values are
     * written only when non-empty, so an empty server field leaves the cell's current text.
     */
    private void fillEditFields() {
        if (editModel == null) {
            return;
        }

        CompanyVoModel companyVoModel = editModel.getCompanyVO();
        StaffInfoVOModel staffInfoVOModel = editModel.getStaffInfoVO();

        if (companyVoModel == null || staffInfoVOModel == null) {
            return;
        }

        isAdmin = "1".equals(displayInfo.getIsAdmin());
        mAvatar.loadImage(displayInfo.getAvatarUrl(), R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new);
        mName.setEtDesc(staffInfoVOModel.getStaffName());
        mAccount.setEtDesc(staffInfoVOModel.getMobile());
        if (!TextUtils.isEmpty(companyVoModel.getCompanyName())) {
            mBusinessName.setEtDesc(companyVoModel.getCompanyName());
        }

        // Boss accounts see the business and contact sections and can edit the account number.
        if ("1".equals(accountType)) {//老板
            mShopAreaView.setVisibility(View.GONE);
            mAdminShopInfo.setVisibility(View.VISIBLE);
            linBusinessInfo.setVisibility(View.VISIBLE);
            linContactInfo.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(staffInfoVOModel.getDutyNames())) {
                mJob.setDesc(staffInfoVOModel.getDutyNames());
            }
            if (!TextUtils.isEmpty(companyVoModel.getParkingSpace())) {
                mCarCount.setEtDesc(companyVoModel.getParkingSpace());
            }
            if (!TextUtils.isEmpty(companyVoModel.getTel())) {
                mContactPhone.setEtDesc(companyVoModel.getTel());
            }
            if (!TextUtils.isEmpty(companyVoModel.getContact())) {
                mChargePersonName.setEtDesc(companyVoModel.getContact());
            }
            if (!TextUtils.isEmpty(companyVoModel.getScale())) {
                mEmployeeCount.setEtDesc(companyVoModel.getScale());
            }
            if (!TextUtils.isEmpty(companyVoModel.getAddress())) {
                mBusinessLocation.setEtDesc(companyVoModel.getAddress());
            }
            if (!TextUtils.isEmpty(displayInfo.getMerchantType())) {
                mBusinessType.setDesc(displayInfo.getMerchantType());
            }
            if (!TextUtils.isEmpty(displayInfo.getArea())) {
                mBusinessArea.setDesc(displayInfo.getArea());
            }
            if (!TextUtils.isEmpty(displayInfo.getIsUploadCard())) {
                mChargePersonCard.setDesc(displayInfo.getIsUploadCard());
            }
            if (!TextUtils.isEmpty(displayInfo.getLogoUrl())) {
                mShopAvatar.setImageUrl(displayInfo.getLogoUrl());
            }

            mAccount.getEtDesc().setEnabled(true);
            mName.setLineVisible(true);
            mAccount.setLineVisible(false);
        } else if ("2".equals(accountType)) {//店员
            mJob.setVisibility(View.GONE);
            mShopAvatar.setVisibility(View.GONE);
            mBusinessJob.setVisibility(View.VISIBLE);
            mUnBind.setVisibility(View.VISIBLE);
            linBusinessInfo.setVisibility(View.GONE);

            mBusinessJob.getEtDesc().setEnabled(false);
            mBusinessName.getEtDesc().setEnabled(false);
            mAccount.getEtDesc().setEnabled(false);


            if (!TextUtils.isEmpty(staffInfoVOModel.getDutyNames())) {
                mBusinessJob.setEtDesc(staffInfoVOModel.getDutyNames());
            }
        }
    }

    /**
     * Dispatches by request code: the certificate screen, the area picker launched with 1301, and
     * everything else (including 3633) goes to the avatar picker. super is called only on the
     * paths that break; the returns skip it.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case REQUEST_CERTIFICATE:
                if (resultCode == Activity.RESULT_OK) {
                    // The three extras are read unchecked, so a successful certificate result must
                    // carry a non-null intent with all three pictures, each possibly with an empty
                    // CDN name.
                    PictureInfoModel idCard = (PictureInfoModel) data.getSerializableExtra("certificate_information_id_card");
                    PictureInfoModel idCardHandHeld = (PictureInfoModel) data.getSerializableExtra("certificate_information_id_card_handheld");
                    PictureInfoModel storeHead = (PictureInfoModel) data.getSerializableExtra("certificate_information_store_head");

                    // The lists are cleared in place, so a list already handed to the login info
                    // by an earlier save shows the new set. A picture with an empty CDN name goes
                    // into neither list.
                    if (certificatePics != null) {
                        certificatePics.clear();
                    } else {
                        certificatePics = new ArrayList<>();
                    }

                    if (certificatePicIds != null) {
                        certificatePicIds.clear();
                    } else {
                        certificatePicIds = new ArrayList<>();
                    }

                    if (!TextUtils.isEmpty(idCard.getCdnName())) {
                        certificatePics.add(idCard);
                        certificatePicIds.add(String.valueOf(idCard.getId()));
                    }
                    if (!TextUtils.isEmpty(idCardHandHeld.getCdnName())) {
                        certificatePics.add(idCardHandHeld);
                        certificatePicIds.add(String.valueOf(idCardHandHeld.getId()));
                    }
                    if (!TextUtils.isEmpty(storeHead.getCdnName())) {
                        certificatePics.add(storeHead);
                        certificatePicIds.add(String.valueOf(storeHead.getId()));
                    }

                    // None of the three present gives not uploaded, all three give uploaded, and
                    // one or two give incomplete; for example, only the ID card present gives
                    // incomplete.
                    if (TextUtils.isEmpty(idCard.getCdnName()) && TextUtils.isEmpty(idCardHandHeld.getCdnName()) && TextUtils.isEmpty(storeHead.getCdnName())) {
                        mCertificate.setDesc("未上传");
                    } else if (!TextUtils.isEmpty(idCard.getCdnName()) && !TextUtils.isEmpty(idCardHandHeld.getCdnName()) && !TextUtils.isEmpty(storeHead.getCdnName())) {
                        mCertificate.setDesc("已上传");
                    } else {
                        mCertificate.setDesc("不完整");
                    }
                    break;
                }
                return;
            case 1301:
                // The region id goes into companyVO for saving, while the cell shows the
                // "city->area" label; a null intent leaves everything unchanged.
                if (data == null || editModel == null || editModel.getCompanyVO() == null || editModel.getStaffInfoVO() == null) {
                    return;
                }

                CompanyVoModel companyVoModel = editModel.getCompanyVO();
                if (companyVoModel != null) {
                    companyVoModel.setRegion(data.getStringExtra("sel_area_id"));
                    if (displayInfo != null) {
                        displayInfo.setArea(String.format("%s->%s"
                                , data.getStringExtra("sel_city_name")
                                , data.getStringExtra("sel_area_name")));
                    }
                    mBusinessArea.setDesc(displayInfo.getArea());
                    break;
                }
                return;
            default:
                picker.handleActivityResult(this, reqCode, resultCode, data);
                break;
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    /**
     * Handles the eleven cells wired as click targets. Picture cells set picType before starting
     * the picker so the later upload knows its target. For merchant accounts with account content,
     * the shop image cell opens the shop picture screen instead of the picker.
     */
    @OnClick({R.id.cell_my_info_avatar,
            R.id.cell_shop_info_avatar,
            R.id.cell_shop_company_introduce,
            R.id.cell_my_info_data_unbind,
            R.id.cell_shop_qr_code,
            R.id.cell_my_info_data_business_type,
            R.id.cell_my_info_data_business_area,
            R.id.cell_my_info_data_charge_person_card,
            R.id.cell_contact_info_certificate,
            R.id.cell_my_info_data_job,
            R.id.cell_my_info_data_business_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cell_my_info_avatar:
                picType = typeAvatar;
                picker.pickPicture(this, true);
                break;
            case R.id.cell_shop_info_avatar:
                if ("3".equals(accountType) && loginInfo != null && accountContent != null) {
                    BusinessShopPicActivity.start(this, loginInfo.getAccountContent().getCompanyimage());
                    return;
                }
                picType = typeShop;
                picker.pickPicture(this, true);
                break;
            case R.id.cell_my_info_data_charge_person_card:
                picType = typeCard;
                picker.pickPicture(this, false);
                break;
            case R.id.cell_shop_company_introduce:
                if (loginInfo != null && accountContent != null) {
                    BusinessInfoEditActivity.start(this, 3633, loginInfo.getAccountContent().getCompanyIntroduction());
                }
                break;
            case R.id.cell_my_info_data_business_type:
                //启动业务类型选择
                BusinessTypeSelectActivity.start(this, 0, mBusinessType.getTvDesc().getText().toString());
                break;
            case R.id.cell_my_info_data_business_area:
                SelectAreaActivity.startNewArea(this, true, 1301);
                break;

            case R.id.cell_contact_info_certificate:
                CertificateInformationActivity.start(this, REQUEST_CERTIFICATE, staffBaseInfo.getCertificatePics());
                break;
            case R.id.cell_shop_qr_code:
                ShopQrCodeActivity.start(this);
                break;
            case R.id.cell_my_info_data_job:
                // getSelectDuty handles KeyValueModel events of type 0 by setting duty names and
                // ids.
                DutySelectActivity.LAUNCHER.start(this, 0, displayInfo.getSelDutyNames());
                break;
            case R.id.cell_my_info_data_unbind:
                showUnbindDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only the confirm button starts the unbind request; the outcome arrives in onUnbindResult,
     * which hides the loader.
     */
    private void showUnbindDialog() {
        showConfirmDialog("", "您确定要和该公司\n解除绑定吗？", "确定", "取消", new DialogButtonListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                MyInfoDataActivity.this.showLoading();
                MyInfoDataActivity.this.profilePresenter.unbindCompany(MyInfoDataActivity.this);
            }
        }, null, true, true);
    }

    /**
     * Any Context can start this screen; a caller outside an activity must add
     * FLAG_ACTIVITY_NEW_TASK itself, because none is set here.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, MyInfoDataActivity.class));
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /***
     * 上传结束后操作
     */
    public void onPicUploaded(String type, String subType, PicModel data) {
        // Applies a finished upload to the models and cells. An avatar upload stores its id on the
        // staff model. Shop and card uploads append their id to companyVO's picIds, creating the
        // list when it is null or empty, so two shop uploads with ids 11 and 12 leave ["11",
        // "12"].
        if (editModel == null || editModel.getCompanyVO() == null || editModel.getStaffInfoVO() == null || displayInfo == null) {
            return;
        }

        String showingMsg = "";
        // This branch reads data without a null check; the callback in uploadPicture calls this
        // method only with non-null data.
        if (picType == typeAvatar) {
            showingMsg = "头像上传成功";
            editModel.getStaffInfoVO().setStaffPicture(String.valueOf(data.getId()));
            displayInfo.setAvatarUrl(data.getUrl());
            mAvatar.setImageUrl(displayInfo.getAvatarUrl());
        } else if (data != null) {
            if (picType == typeShop) {
                displayInfo.setLogoUrl(data.getUrl());
                showingMsg = "店面照片上传成功";
                mShopAvatar.setImageUrl(displayInfo.getLogoUrl());
            } else {
                displayInfo.setIsUploadCard("已上传");
                showingMsg = "负责人名片上传成功";
                mChargePersonCard.setDesc(displayInfo.getIsUploadCard());
            }
            List<String> picIds = editModel.getCompanyVO().getPicIds();
            if (picIds != null && picIds.size() > 0) {
                picIds.add(String.valueOf(data.getId()));
                editModel.getCompanyVO().setPicIds(picIds);
            } else {
                List<String> newPicIds = new ArrayList<>();
                newPicIds.add(String.valueOf(data.getId()));
                editModel.getCompanyVO().setPicIds(newPicIds);
            }
        }

        TipHelper.with(MyInfoDataActivity.this).show(showingMsg);
    }

    /**
     * 界面使用接口，提供操作信息后，显示操作状态
     * @param success : 操作是否成功
     */
    @Override
    public void onUpdateResult(boolean success) {
        // On success, posts a base-info refresh event tagged with this screen as its source and
        // closes the screen; on failure the screen stays open with the edits kept.
        hideLoading();
        TipHelper.with(this).show(success ? "修改信息成功" : "修改失败");

        if (success) {
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.EVENT_FROM_MY_INFO));
            finish();
        }
    }

    @Override
    public void onUnbindResult(boolean success) {
        // Unlike onUpdateResult, the screen stays open after either outcome.
        hideLoading();
        TipHelper.with(this).show(success ? "解绑成功" : "解绑失败");
    }

    /**
     * Uploads a picked file. Each call replaces the previous callback. picType is read both when
     * the upload starts and when it ends, giving type "4" with subtype "8" for the avatar, "2"/"7"
     * for the shop photo and "2"/"6" for the card. If picType changes in between, the result is
     * applied to the newer target.
     */
    @Override
    public void uploadPicture(String filePath) {
        //设置回调
        uploadPresenter.setCallback(new IUploadPicCallback() {
            @Override
            public void onUploaded(PicModel data) {
                hideProgress();
                // A null result only hides the progress, just as a failed upload does.
                if (data != null) {
                    if (editModel == null || editModel.getStaffInfoVO() == null) {
                        return;
                    }
                    String type = "";
                    String subType = "";
                    if (picType == typeAvatar) {
                        subType = "8";
                    } else {
                        subType = picType == typeShop ? "7" : "6";
                    }
                    type = picType == typeAvatar ? "4" : "2";
                    onPicUploaded(type, subType, data);
                }
            }

            @Override
            public void onUploadFailed() {
                hideProgress();
            }
        });
        showProgress();
        String type = "";
        String subType = "";
        if (picType == typeAvatar) {
            subType = "8";
        } else {
            subType = picType == typeShop ? "7" : "6";
        }
        type = picType == typeAvatar ? "4" : "2";
        uploadPresenter.upload(type, subType, filePath, this);
    }

    /**
     * Sticky, so a KeyValueModel posted as sticky before this screen subscribes is still delivered
     * once it does. Only function 0 is handled: type 0 sets the duty names, ids and job cell, and
     * type 1 stores the merchant type id in companyVO and its name for display. Other values are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void getSelectDuty(KeyValueModel valueModel) {
        if (valueModel == null || editModel == null || editModel.getStaffInfoVO() == null || editModel.getCompanyVO() == null || displayInfo == null) {
            return;
        }
        if (valueModel.getFunction() == 0) {
            if (valueModel.getType() == 0) {
                editModel.getStaffInfoVO().setDutyNames(valueModel.getName());
                editModel.getStaffInfoVO().setDutyIds(valueModel.getValue());
                displayInfo.setSelDutyNames(valueModel.getName());
                mJob.setDesc(valueModel.getName());
            } else if (valueModel.getType() == 1) {
                editModel.getCompanyVO().setType(valueModel.getValue());
                displayInfo.setMerchantType(valueModel.getName());
                mBusinessType.setDesc(valueModel.getName());
            }
        }
    }


    /**
     * 刷新图片
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUpdateLoginInfo(EntityEvent.EventUpdateLoginInfo dataModel) {
        // Writes a new shop picture URL or introduction into the shared login info and the
        // matching cell. Each value is applied only when non-empty, and nothing happens without
        // account content.
        if (dataModel == null || loginInfo == null || accountContent == null) {
            return;
        }
        if (!TextUtils.isEmpty(dataModel.getPicUrl())) {
            loginInfo.getAccountContent().setCompanyimage(dataModel.getPicUrl());
            mShopAvatar.setImageUrl(dataModel.getPicUrl());
        }
        if (!TextUtils.isEmpty(dataModel.getIntroduce())) {
            loginInfo.getAccountContent().setCompanyIntroduction(dataModel.getIntroduce());
            mShopIntroduce.setDesc(loginInfo.getAccountContent().getCompanyIntroduction());
        }
    }
}
