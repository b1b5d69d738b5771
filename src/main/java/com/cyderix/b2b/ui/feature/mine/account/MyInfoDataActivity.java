/*
 * Shows and edits the signed-in user's profile and, by the stored account type, the linked
 * business's details. loadData reads login info from the application object, and initDisplay
 * derives an edit model, later sent to the server, and a display model of cell labels. It then
 * fills a read-only shop layout for type "3" or editable layouts otherwise. Child screens,
 * EventBus subscribers and picture uploads write back into those two models. onRightClick
 * validates the form and saves through ReqManager or StaffInfoPresenter, reporting to
 * onSaveResult. picType ties each picker click to how its upload result is applied.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.PreferenceUtil;
import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.listener.PicListener;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.model.CompanyVoModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.MyDataDisplayInfoModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.employee.DutySelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.StaffInfoPresenter;
import com.cyderix.b2b.ui.feature.mine.view.SwitchView;
import com.cyderix.b2b.ui.feature.shop.businessinfo.BusinessInfoEditActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.BusinessShopPicActivity;
import com.cyderix.b2b.ui.feature.shop.businessinfo.ShopQrCodeActivity;
import com.cyderix.b2b.ui.feature.upload.PhotoPicker;
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter;
import com.cyderix.b2b.ui.feature.view2.MessageCallback;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog;
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料
 */
public class MyInfoDataActivity extends CustomBaseActivity implements MessageCallback,SwitchView {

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
     * picType records which picker was opened (TYPE_AVATAR, TYPE_LOGO or TYPE_CARD). It is read
     * again when the upload finishes, so it must be set before showPickDialog is called.
     */
    private int picType;
    /**
     * Login data taken from the application object. When it is null at load, accountType stays
     * null and initDisplay fills nothing type-specific. It is the only state written in
     * onSaveInstanceState; the fields below are rebuilt from it on restore.
     */
    private EntityLoginInfo loginInfo;
    /**
     * Compared against the literals "1", "2" and "3". Null skips initDisplay's layout step
     * entirely. Any other value gets only the common fields from fillEditForm, and saving it does
     * nothing after the name check.
     */
    private String accountType;
    /**
     * The staff detail inside loginInfo; buildDisplayInfo builds nothing while it is null.
     */
    private RespStaffBaseInfo staffInfo;
    /**
     * Rebuilt from staffInfo on every initDisplay. Its staff and company parts are either both set
     * or both null, and onRightClick, onPicUploaded and getSelectDuty do nothing while they are
     * null.
     */
    private StaffBaseInfoEditModel editModel;// 保存信息编辑
    /**
     * Used both for saving (saveStaffBaseInfo, saveStaffInfo) and for unbinding; it is created in
     * loadData, so it is null until then.
     */
    private StaffInfoPresenter unbindPresenter;
    /**
     * Kept only for null checks; the handlers read the same content again through
     * loginInfo.getAccountContent().
     */
    private EntityLoginInfo.EntityAccountContent accountContent;
    /**
     * Opens the picker for avatar, logo and card, and also receives every activity result whose
     * request code onActivityResult does not handle explicitly.
     */
    private PhotoPicker avatarPicker;
    /**
     * Uploads the picked image in onMessage; its listener is replaced before every upload.
     */
    private PicUploadPresenter picUploader;
    /**
     * Labels and URLs shown in the cells: avatar and logo URLs, area text, merchant type, card
     * status and selected duties. It is created in the same buildDisplayInfo run that attaches the
     * edit model's parts, so code that finds those parts set can read it.
     */
    private MyDataDisplayInfoModel displayInfo;
    /**
     * Null until the certificate screen returns or a business save runs; saveBusinessInfo then
     * falls back to the list stored on the staff detail.
     */
    private List<PictureInfoModel> certificatePics;//证件照
    /**
     * IDs sent with a business save, in the same order as certificatePics. They are filled
     * together with it in onActivityResult, or derived from it at save time when still null.
     */
    private List<String> certificatePicIds;//证件照
    /**
     * The three picType values. onMessage maps them to upload codes as (type, category):
     * TYPE_AVATAR gives "8"/"4", TYPE_LOGO "7"/"2" and TYPE_CARD "6"/"2".
     */
    private final int TYPE_AVATAR = 0;
    private final int TYPE_LOGO = 1;
    private final int TYPE_CARD = 2;
    /**
     * Request code for the certificate screen's result, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CERTIFICATE = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_info_data);
    }

    /**
     * Save handler. It copies the name cell into the edit model and clears admin type and company
     * id on it. A non-empty name is required before dispatching: type "3" saves through
     * updateProfile, every other type through saveBusinessInfo. Nothing happens when the edit
     * model lacks either part, which is the case when the staff detail had no base info.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (editModel != null && editModel.getStaffInfoVO() != null && editModel.getCompanyVO() != null) {
            // 保存的数据
            StaffInfoVOModel staffInfoModel = editModel.getStaffInfoVO();
            // 姓名
            staffInfoModel.setStaffName(mName.getEtDesc().getText().toString());
            staffInfoModel.setAdminType(null);
            staffInfoModel.setCompanyId(null);
            if (TextUtils.isEmpty(staffInfoModel.getStaffName())) {
                ToastHelper.with(this).show("\u8bf7\u586b\u5199\u59d3\u540d", R.mipmap.ic_warnning);
            } else {
                if ("3".equals(accountType)) {
                    updateProfile(staffInfoModel);
                } else {
                    saveBusinessInfo(staffInfoModel);
                }
            }
        }
    }

    /**
     * Profile save for type "3". Phone is checked before address, so with both empty only the
     * phone warning shows. Picture, id, name, duty fields and mobile come from the edit model;
     * phone and address come straight from the cells. A success reaches onSaveResult(true) only
     * when onAccept accepts the response, and failures go to onReject.
     */
    private void updateProfile(StaffInfoVOModel staffInfoModel) {
        String info = "";
        String phone = mBusinessPhone.getEtDesc().getText().toString();
        String address = mBusinessLocation.getEtDesc().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            info = "\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd";
        } else if (TextUtils.isEmpty(address)) {
            info = "\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740";
        }
        if (!TextUtils.isEmpty(info)) {
            ToastHelper.with(this).show(info, R.mipmap.ic_warnning);
        } else {
            // onRequestStart shows the loading indicator; it does not hide anything.
            onRequestStart();
            // Both callback results are cast to EntityBase, so the response content must be of
            // that type or the cast throws.
            ReqManager.getInstance().reqUpdateProfile(staffInfoModel.getStaffPicture(), staffInfoModel.getId(), staffInfoModel.getStaffName(), phone, address, staffInfoModel.getDutyIds(), staffInfoModel.getDutyNames(), staffInfoModel.getMobile(), new HttpCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(Object content) {
                    handleSuccess((EntityBase) content);
                }

                @Override
                public void onFailure(Object content) {
                    handleFailure((EntityBase) content);
                }

                public void handleSuccess(EntityBase content) {
                    if (onAccept(content)) {
                        onSaveResult(true);
                    }
                }

                public void handleFailure(EntityBase content) {
                    onReject(content);
                }
            });
        }
    }

    /**
     * 保存商家信息
     */
    private void saveBusinessInfo(StaffInfoVOModel staffInfoModel) {
        // The mobile number is checked first, but for type "1" the company checks that follow
        // overwrite info. With an empty mobile and an empty company name, only the company-name
        // warning shows. The mobile warning appears only once name, type and region all pass.
        String info = "";
        // 手机号
        staffInfoModel.setMobile(mAccount.getEtDesc().getText().toString());
        if (TextUtils.isEmpty(staffInfoModel.getMobile())) {
            info = "\u8bf7\u586b\u5199\u624b\u673a\u53f7";
        } else if (!staffInfoModel.getMobile().matches(getResources().getString(R.string.regular_phone))) {
            info = "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7";
        }
        // Type "1" saves staff and company together, type "2" saves only the staff part, and any
        // other type returns without saving or a message.
        if ("1".equals(accountType)) {
            // Form values overwrite the copies taken from the staff detail. Type and region are
            // not read from the form; they come from buildEditModel or from later selections
            // applied in getSelectDuty and onActivityResult.
            CompanyVoModel companyVOModel = editModel.getCompanyVO();
            // 商家电话
            companyVOModel.setTel(mContactPhone.getEtDesc().getText().toString());
            // 联系负责人
            companyVOModel.setContact(mChargePersonName.getEtDesc().getText().toString());
            // 员工数量
            companyVOModel.setScale(mEmployeeCount.getEtDesc().getText().toString());
            // 商家详细地址
            companyVOModel.setAddress(mBusinessLocation.getEtDesc().getText().toString());
            // 停车位数量
            companyVOModel.setParkingSpace(mCarCount.getEtDesc().getText().toString());
            companyVOModel.setCompanyName(mBusinessName.getEtDesc().getText().toString());
            if (TextUtils.isEmpty(companyVOModel.getCompanyName())) {
                info = "\u8bf7\u586b\u5199\u5546\u5bb6\u540d\u79f0";
            } else if (TextUtils.isEmpty(companyVOModel.getType())) {
                info = "\u8bf7\u9009\u62e9\u5546\u5bb6\u7c7b\u578b";
            } else if (TextUtils.isEmpty(companyVOModel.getRegion())) {
                info = "\u8bf7\u9009\u62e9\u6240\u5728\u533a\u57df";
            }
            if (!TextUtils.isEmpty(info)) {
                ToastHelper.with(this).show(info, R.mipmap.ic_warnning);
            } else {
                //证件照
                if (certificatePics == null) {
                    // loginInfo is non-null here, because editModel's parts are only built when
                    // loginInfo and staffInfo both exist. If the certificate screen never
                    // returned, the stored list is used as is.
                    certificatePics = loginInfo.getPaiAccountDetail().getCertificatePics();
                }
                // Writes the list back onto the staff detail, which onSaveInstanceState saves
                // along with loginInfo.
                loginInfo.getPaiAccountDetail().setCertificatePics(certificatePics);
                // IDs are derived only when no certificate result filled them; for example, stored
                // pictures with ids 5 and 9 give ["5", "9"].
                if (certificatePicIds == null) {
                    certificatePicIds = new ArrayList<>();
                    for (PictureInfoModel certificatePic : certificatePics) {
                        certificatePicIds.add(String.valueOf(certificatePic.getId()));
                    }
                }
                editModel.getCompanyVO().setCertificatePicIds(certificatePicIds);
                // The result arrives through onSaveResult; the loading indicator is shown right
                // after the request is started.
                unbindPresenter.saveStaffBaseInfo(editModel, this);
                onRequestStart();
            }
        } else if ("2".equals(accountType)) {
            if (!TextUtils.isEmpty(info)) {
                ToastHelper.with(this).show(info, R.mipmap.ic_warnning);
            } else {
                // Staff-only save for type "2"; the company fields and certificate lists are not
                // sent, and the result arrives through onSaveResult.
                unbindPresenter.saveStaffInfo(staffInfoModel, this);
                onRequestStart();
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Returning true for a hardware Enter key event marks it handled, so the address field
        // does not act on Enter; returning false lets other editor actions keep their default
        // handling.
        mBusinessLocation.getEtDesc().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘动作键传入的 event 为 null
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Sets the title bar and per-cell length limits: 11 for both phone cells, 6 for the two names,
     * 18 for the business name, 20 for the address and 5 for the car and employee counts. The
     * account cell's limit is set later in initDisplay because it depends on the account type.
     */
    @Override
    public void initView(View headerView) {
        super.initView(headerView);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u6211\u7684\u8d44\u6599", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "\u4fdd\u5b58", 0);
        mBusinessPhone.setEtRange(2, R.string.input_type_3);
        mBusinessPhone.setMaxLength(11);
        mContactPhone.setEtRange(2, R.string.input_type_3);
        mContactPhone.setMaxLength(11);
        mName.setMaxLength(6);
        mName.setEtTextWatcher();
        mBusinessName.setMaxLength(18);
        mChargePersonName.setMaxLength(6);
        mBusinessLocation.setMaxLength(20);

        mCarCount.setMaxLength(5);
        mCarCount.setEtRange(2,R.string.input_type_3);
        mEmployeeCount.setMaxLength(5);
        mEmployeeCount.setEtRange(2,R.string.input_type_3);
    }

    /**
     * The picker, presenter and uploader are created before initDisplay and before any click can
     * need them. When the application has no login info, every derived field stays null and
     * initDisplay leaves the form unfilled.
     */
    @Override
    public void loadData() {
        super.loadData();
        avatarPicker = new PhotoPicker(this);
        unbindPresenter = new StaffInfoPresenter(this);
        picUploader = new PicUploadPresenter();
        loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (loginInfo != null) {
            staffInfo = loginInfo.getPaiAccountDetail();
            accountContent = loginInfo.getAccountContent();
            accountType = loginInfo.getAccountType();
        }
        initDisplay();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != loginInfo) {
            outState.putSerializable("loginInfo", loginInfo);
        }
    }

    /**
     * Re-derives the same fields as loadData and calls initDisplay again. That builds a new edit
     * model from the saved staff detail, so selections held in the previous edit model are
     * replaced by the stored values.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Serializable obj = savedInstanceState.getSerializable("loginInfo");
        if (null != obj) {
            loginInfo = (EntityLoginInfo) obj;
            staffInfo = loginInfo.getPaiAccountDetail();
            accountContent = loginInfo.getAccountContent();
            accountType = loginInfo.getAccountType();
            initDisplay();
        }
    }

    /**
     * buildDisplayInfo must run first because both fill methods read editModel and displayInfo.
     * For types other than "3", the shop-only cells are hidden and the account cell is limited to
     * 11 characters before fillEditForm fills it.
     */
    private void initDisplay() {
        //构建显示的数据
        buildDisplayInfo();
        if (accountType != null) {
            if ("3".equals(accountType)) {
                fillShopInfo();
            } else {
                mShopShortName.setVisibility(View.GONE);
                mShopQRCode.setVisibility(View.GONE);
                mShopIntroduce.setVisibility(View.GONE);
                mBusinessPhone.setVisibility(View.GONE);
                mAccount.setEtRange(2, R.string.input_type_3);
                mAccount.setMaxLength(11);
                fillEditForm();
            }
        }
    }


    /**
     * Read-only layout for type "3": account, business name and short name cannot be edited, and
     * the business-type, area and count cells are hidden. Values come from the account content and
     * staff detail rather than the edit model. The account shown is the username stored under
     * "user_config", or an empty string when none was stored.
     */
    private void fillShopInfo() {
        mAccount.getEtDesc().setEnabled(false);
        mAccount.setArrowVisible(false);
        mBusinessName.getEtDesc().setEnabled(false);
        mShopShortName.getEtDesc().setEnabled(false);
        linBusinessInfo.setVisibility(View.VISIBLE);
        mBusinessType.setVisibility(View.GONE);
        mBusinessArea.setVisibility(View.GONE);
        mCarCount.setVisibility(View.GONE);
        mEmployeeCount.setVisibility(View.GONE);
        String account = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "username", "");
        mAccount.setEtDesc(account);
        if (accountContent != null) {
            mShopIntroduce.setDesc(loginInfo.getAccountContent().getCompanyIntroduction());
            mShopShortName.setEtDesc(loginInfo.getAccountContent().getCompanyShortName());
            mBusinessName.setEtDesc(loginInfo.getAccountContent().getCompanyFullName());
            mBusinessLocation.setEtDesc(loginInfo.getAccountContent().getCompanyAddress());
            mBusinessPhone.setEtDesc(loginInfo.getAccountContent().getPhone());
            mShopAvatar.loadIcon(loginInfo.getAccountContent().getCompanyimage());
        }
        if (staffInfo != null) {
            // Only the first staff picture is shown; the checks skip loading for a null or empty
            // list or a null first entry.
            if (staffInfo.getStaffPicture() != null && staffInfo.getStaffPicture().size() > 0 && staffInfo.getStaffPicture().get(0) != null) {
                mAvatar.loadIconWithSize(staffInfo.getStaffPicture().get(0).getCdnName(), R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new);
            }
            if (staffInfo.getStaffBaseInfoVO() != null) {
                mName.setEtDesc(staffInfo.getStaffBaseInfoVO().getStaffName());
                mJob.setDesc(staffInfo.getStaffBaseInfoVO().getDutyNames());
            }
        }
    }

    //构建显示数据
    private void buildDisplayInfo() {
        // editModel is rebuilt before the base-info check, so it is replaced even when base info
        // is missing. In that case displayInfo stays a new, empty model and the method returns.
        if (loginInfo != null && staffInfo != null) {
            buildEditModel(staffInfo);
            StaffBaseInfoModel staffBaseInfo = staffInfo.getStaffBaseInfoVO();
            displayInfo = new MyDataDisplayInfoModel();
            if (staffBaseInfo == null) {
                return;
            }
            displayInfo.setIsAdmin(staffBaseInfo.getIsAdmin());
            if (staffInfo.getStaffPicture() != null && staffInfo.getStaffPicture().size() > 0 && staffInfo.getStaffPicture().get(0) != null) {
                displayInfo.setAvatarUrl(staffInfo.getStaffPicture().get(0).getCdnName());
            }
            if (staffInfo.getLogo() != null && staffInfo.getLogo().size() > 0 && staffInfo.getLogo().get(0) != null) {
                displayInfo.setLogoUrl(staffInfo.getLogo().get(0).getCdnName());
            }
            if (staffBaseInfo.getCityName() != null && staffBaseInfo.getRegionName() != null) {
                // For example, city "A" and region "B" give "A->B". If either is null, the area
                // stays unset and fillEditForm leaves that cell alone.
                displayInfo.setArea(String.format("%s->%s", staffBaseInfo.getCityName(), staffBaseInfo.getRegionName()));
            }
            displayInfo.setMerchantType(staffBaseInfo.getMerchantType());
            // The card status is one of two fixed labels, chosen by whether the principal card
            // list is non-empty.
            displayInfo.setIsUploadCard(staffInfo.getPrincipalCard() != null && staffInfo.getPrincipalCard().size() > 0 ? "\u5df2\u4e0a\u4f20" : "\u672a\u4e0a\u4f20");
            displayInfo.setSelDutyNames(staffBaseInfo.getDutyNames());
        }
    }


    // 创建编辑的实体
    private void buildEditModel(RespStaffBaseInfo info) {
        // Always replaces editModel, but attaches the company and staff parts only when the staff
        // detail carries base info, so both are set together or not at all. Company type comes
        // from getCompanyType, the staff id from getStaffId and the mobile from the staff phone.
        editModel = new StaffBaseInfoEditModel();
        CompanyVoModel companyVoModel = new CompanyVoModel();
        StaffInfoVOModel staffInfoModel = new StaffInfoVOModel();
        if (info != null) {
            StaffBaseInfoModel staffBaseInfoModel = info.getStaffBaseInfoVO();
            if (staffBaseInfoModel != null) {
                companyVoModel.setAddress(staffBaseInfoModel.getAddress());
                companyVoModel.setCompanyName(staffBaseInfoModel.getCompanyName());
                companyVoModel.setContact(staffBaseInfoModel.getContact());
                companyVoModel.setScale(staffBaseInfoModel.getScale());
                companyVoModel.setRegion(staffBaseInfoModel.getRegion());
                companyVoModel.setTel(staffBaseInfoModel.getTel());
                companyVoModel.setType(staffBaseInfoModel.getCompanyType());
                companyVoModel.setParkingSpace(staffBaseInfoModel.getParkingSpace());
                staffInfoModel.setCompanyId(staffBaseInfoModel.getCompanyId());
                staffInfoModel.setCompanyName(staffBaseInfoModel.getCompanyName());
                staffInfoModel.setMobile(staffBaseInfoModel.getStaffPhone());
                staffInfoModel.setDutyIds(staffBaseInfoModel.getDutyIds());
                staffInfoModel.setDutyNames(staffBaseInfoModel.getDutyNames());
                staffInfoModel.setId(staffBaseInfoModel.getStaffId());
                staffInfoModel.setStaffName(staffBaseInfoModel.getStaffName());
                editModel.setCompanyVO(companyVoModel);
                editModel.setStaffInfoVO(staffInfoModel);
            }
        }
    }

    // 填充表单
    private void fillEditForm() {
        // displayInfo is non-null here because the same buildDisplayInfo run that attached both
        // parts also created it. Avatar, name, account and a non-empty business name are filled
        // for any type. Type "1" then shows the business and contact sections and fills only
        // non-empty values. Type "2" hides the role and shop-photo cells and shows read-only
        // business role and unbind cells.
        if (editModel != null) {
            CompanyVoModel companyVO = editModel.getCompanyVO();
            StaffInfoVOModel staffInfoVO = editModel.getStaffInfoVO();
            if (companyVO != null && staffInfoVO != null) {
                mAvatar.loadIconWithSize(displayInfo.getAvatarUrl(), R.mipmap.morentouxiang_new, R.mipmap.morentouxiang_new);
                mName.setEtDesc(staffInfoVO.getStaffName());
                mAccount.setEtDesc(staffInfoVO.getMobile());
                if (!TextUtils.isEmpty(companyVO.getCompanyName())) {
                    mBusinessName.setEtDesc(companyVO.getCompanyName());
                }
                if ("1".equals(accountType)) {
                    mShopAreaView.setVisibility(View.GONE);
                    mAdminShopInfo.setVisibility(View.VISIBLE);
                    linBusinessInfo.setVisibility(View.VISIBLE);
                    linContactInfo.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(staffInfoVO.getDutyNames())) {
                        mJob.setDesc(staffInfoVO.getDutyNames());
                    }
                    if (!TextUtils.isEmpty(companyVO.getParkingSpace())) {
                        mCarCount.setEtDesc(companyVO.getParkingSpace());
                    }
                    if (!TextUtils.isEmpty(companyVO.getTel())) {
                        mContactPhone.setEtDesc(companyVO.getTel());
                    }
                    if (!TextUtils.isEmpty(companyVO.getContact())) {
                        mChargePersonName.setEtDesc(companyVO.getContact());
                    }
                    if (!TextUtils.isEmpty(companyVO.getScale())) {
                        mEmployeeCount.setEtDesc(companyVO.getScale());
                    }
                    if (!TextUtils.isEmpty(companyVO.getAddress())) {
                        mBusinessLocation.setEtDesc(companyVO.getAddress());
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
                        mShopAvatar.loadIcon(displayInfo.getLogoUrl());
                    }
                    // The account is shown read-only for type "1"; saveBusinessInfo still reads it
                    // as the mobile number and validates it.
                    mAccount.getEtDesc().setEnabled(false);
                    mName.setLineVisible(true);
                    mAccount.setLineVisible(false);
                } else if ("2".equals(accountType)) {
                    mJob.setVisibility(View.GONE);
                    mShopAvatar.setVisibility(View.GONE);
                    mBusinessJob.setVisibility(View.VISIBLE);
                    mUnBind.setVisibility(View.VISIBLE);
                    linBusinessInfo.setVisibility(View.GONE);
                    mBusinessJob.getEtDesc().setEnabled(false);
                    mBusinessName.getEtDesc().setEnabled(false);
                    mAccount.getEtDesc().setEnabled(false);
                    if (!TextUtils.isEmpty(staffInfoVO.getDutyNames())) {
                        mBusinessJob.setEtDesc(staffInfoVO.getDutyNames());
                    }
                }
            }

        }
    }

    /**
     * Codes 18 and 1301 are handled first and return early, skipping the base class, when their
     * result is not usable. Every other code goes to the photo picker and then to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CERTIFICATE:
                if (resultCode == Activity.RESULT_OK) {
                    // All three extras are dereferenced below, so the certificate screen must
                    // supply each of them, even one with an empty CDN name.
                    PictureInfoModel certificateInformationIDCardModel = (PictureInfoModel) data.getSerializableExtra("certificate_information_id_card");
                    PictureInfoModel certificateInformationIDCardHandheldModel = (PictureInfoModel) data.getSerializableExtra("certificate_information_id_card_handheld");
                    PictureInfoModel certificateInformationStoreHeadModel = (PictureInfoModel) data.getSerializableExtra("certificate_information_store_head");
                    // Both lists are cleared in place or created, then refilled in the same order,
                    // so certificatePics and certificatePicIds stay aligned. A picture with an
                    // empty CDN name is left out of both; if only the ID-card picture has one,
                    // each list ends with one entry.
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
                    if (!TextUtils.isEmpty(certificateInformationIDCardModel.getCdnName())) {
                        certificatePics.add(certificateInformationIDCardModel);
                        certificatePicIds.add(String.valueOf(certificateInformationIDCardModel.getId()));
                    }
                    if (!TextUtils.isEmpty(certificateInformationIDCardHandheldModel.getCdnName())) {
                        certificatePics.add(certificateInformationIDCardHandheldModel);
                        certificatePicIds.add(String.valueOf(certificateInformationIDCardHandheldModel.getId()));
                    }
                    if (!TextUtils.isEmpty(certificateInformationStoreHeadModel.getCdnName())) {
                        certificatePics.add(certificateInformationStoreHeadModel);
                        certificatePicIds.add(String.valueOf(certificateInformationStoreHeadModel.getId()));
                    }
                    break;
                }
                return;
            // Area result from the screen started with this code in onViewClicked. The area id
            // becomes the company's region and the label is rebuilt, for example "A" and "B" give
            // "A->B". With null data or an incomplete edit model, the method returns without
            // calling the base class.
            case 1301:
                if(data!=null){
                    if(editModel!=null&&editModel.getCompanyVO() != null&&editModel.getStaffInfoVO()!=null){
                        CompanyVoModel companyVoModel = editModel.getCompanyVO();
                        if(companyVoModel!=null){
                            companyVoModel.setRegion(data.getStringExtra("sel_area_id"));
                            if(displayInfo!=null){
                                displayInfo.setArea(String.format("%s->%s", data.getStringExtra("sel_city_name"), data.getStringExtra("sel_area_name")));
                                mBusinessArea.setDesc(displayInfo.getArea());
                            }
                            break;
                        }
                    }

                }
                return;
            default:
                // Codes not matched above, including the 3633 used when opening the introduction
                // editor, are passed to the picker's handler.
                avatarPicker.handleResult(this, requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One handler for the ten clickable cells, dispatched by view id. Picker cells set picType
     * before opening the picker. For type "3" with account content, the shop photo cell opens a
     * separate photo screen instead. The role and business-type cells pass 0 and the current
     * selection to their selection screens.
     */
    @OnClick({R.id.cell_my_info_avatar,
            R.id.cell_my_info_data_job,
            R.id.cell_my_info_data_unbind,
            R.id.cell_my_info_data_business_area,
            R.id.cell_shop_info_avatar,
            R.id.cell_shop_qr_code,
            R.id.cell_my_info_data_business_type,
            R.id.cell_my_info_data_charge_person_card,
            R.id.cell_shop_company_introduce,
            R.id.cell_my_info_data_business_job
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cell_my_info_avatar: // 我的资料 上传头像
                // picType is set before opening the album because onMessage picks the upload
                // codes from it.
                picType = TYPE_AVATAR;
                avatarPicker.showPickDialog(this, true);
                break;
            case R.id.cell_shop_info_avatar: // 商家信息 上传图像
                if ("3".equals(accountType) && loginInfo != null && accountContent != null) {
                    BusinessShopPicActivity.launch(this, loginInfo.getAccountContent().getCompanyimage());
                } else {
                    // Other types, or type "3" without account content, pick and upload a new
                    // logo, applied in onPicUploaded.
                    picType = TYPE_LOGO;
                    avatarPicker.showPickDialog(this, true);
                }
                break;
            case R.id.cell_my_info_data_job: // 角色
                // getSelectDuty applies a KeyValueModel with function 0 and type 0 as the role
                // selection.
                DutySelectActivity.Companion.start(this, 0,displayInfo.getSelDutyNames());
                break;
            case R.id.cell_my_info_data_unbind: // 解绑
                confirmUnbind();
                break;
            case R.id.cell_shop_qr_code: // 店铺二维码
                ShopQrCodeActivity.startShopQrCodeActivity(this);
                break;
            case R.id.cell_my_info_data_business_type: // 商家类型
                // The cell's current label is passed as the preselection; getSelectDuty applies
                // function 0, type 1 as the business type.
                BusinessTypeSelectActivity.start(this, 0, mBusinessType.getTvDesc().getText().toString());
                break;
            case R.id.cell_my_info_data_business_area: // 所在区域
                // 1301 must match the case in onActivityResult that reads the area extras.
                SelectAreaActivity.start(this,true,1301);
                break;
            case R.id.cell_my_info_data_charge_person_card: // 负责人名片
                picType = TYPE_CARD;
                avatarPicker.showPickDialog(this, false);
                break;
            case  R.id.cell_shop_company_introduce://公司简介
                if (loginInfo != null&&accountContent!=null) {
                    // Nothing opens when login info or account content is missing.
                    BusinessInfoEditActivity.launch(this,3633,loginInfo.getAccountContent().getCompanyIntroduction());
                }
                break;

        }
    }

    /**
     * Loading is shown only after the user confirms, and the cancel action is null. The presenter
     * reports back through onUnbindResult.
     */
    private void confirmUnbind() {
        showConfirmDialog("", "\u60a8\u786e\u5b9a\u8981\u548c\u8be5\u516c\u53f8\n\u89e3\u9664\u7ed1\u5b9a\u5417\uff1f", "\u786e\u5b9a", "\u53d6\u6d88", new DialogClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                onRequestStart();
                unbindPresenter.unbind(MyInfoDataActivity.this);
            }
        }, null, true, true);

    }

    /**
     * Plain launch with no extras; every value is read from the application object in loadData.
     */
    public static void start(Context from) {
        from.startActivity(new Intent(from, MyInfoDataActivity.class));
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    /**
     * Applies an upload result by picType. The avatar sets the staff picture id and the avatar
     * cell. Logo and card both append the id to the company's picIds, for example existing ["11"]
     * plus id 12 gives ["11", "12"]; a null or empty list becomes a new one-element list. picModel
     * is checked for null only outside the avatar branch; onMessage passes a non-null model.
     */
    public void onPicUploaded(String categoryId, String typeId, PicModel picModel) {
        if (editModel != null && editModel.getCompanyVO() != null && editModel.getStaffInfoVO() != null && displayInfo != null) {
            String msg = "";
            if (picType == TYPE_AVATAR) { // 头像
                msg = "\u5934\u50cf\u4e0a\u4f20\u6210\u529f";
                editModel.getStaffInfoVO().setStaffPicture(String.valueOf(picModel.getId()));
                displayInfo.setAvatarUrl(picModel.getUrl());
                mAvatar.loadIcon(displayInfo.getAvatarUrl());
            } else if (picModel != null) {
                if (picType == TYPE_LOGO) { // logo
                    displayInfo.setLogoUrl(picModel.getUrl());
                    msg = "\u5e97\u9762\u7167\u7247\u4e0a\u4f20\u6210\u529f";
                    mShopAvatar.loadIcon(displayInfo.getLogoUrl());
                } else { // 名片
                    displayInfo.setIsUploadCard("\u5df2\u4e0a\u4f20");
                    msg = "\u8d1f\u8d23\u4eba\u540d\u7247\u4e0a\u4f20\u6210\u529f";
                    mChargePersonCard.setDesc(displayInfo.getIsUploadCard());
                }

                List<String> picIds = editModel.getCompanyVO().getPicIds();
                if (picIds != null && picIds.size() > 0) {
                    picIds.add(String.valueOf(picModel.getId()));
                    editModel.getCompanyVO().setPicIds(picIds);
                } else {
                    List<String> files = new ArrayList<>();
                    files.add(String.valueOf(picModel.getId()));
                    editModel.getCompanyVO().setPicIds(files);
                }
            }
            ToastHelper.with(this).show(msg);
        }
    }


    /**
     * Shared by both save paths. On success it posts EventGetBaseInfo with customerStage4 on the
     * default EventBus and closes the screen. On failure the screen stays open with the form
     * intact.
     */
    @Override
    public void onSaveResult(boolean success) {
        dismissLoading();
        ToastHelper.with(this).show(success ? "\u4fee\u6539\u4fe1\u606f\u6210\u529f" : "\u4fee\u6539\u5931\u8d25");
        if (success) {
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage4));
            finish();
        }
    }

    /**
     * Goes to HomeActivity and finishes whether or not the unbind succeeded; the result toast is
     * shown after finish is called.
     */
    @Override
    public void onUnbindResult(boolean success) {
        dismissLoading();
        HomeActivity.launch(this);
        finish();
        ToastHelper.with(this).show(success ? "\u89e3\u7ed1\u6210\u529f" : "\u89e3\u7ed1\u5931\u8d25");
    }

    /**
     * Uploads the picked image data. The listener is set before uploadImage so the result is
     * caught, and loading is hidden in either listener callback. Upload and result handling both
     * derive their codes from picType, for example TYPE_LOGO gives typeId "7" and categoryId "2".
     * Changing picType while an upload is running changes how its result is applied.
     */
    @Override
    public void onMessage(String data) {
        picUploader.setListener(new PicListener() {
            @Override
            public void onPicLoaded(PicModel picModel) {
                hideLoading();
                // Only a non-null picture is applied, and only once the edit model has its staff
                // part.
                if (picModel != null && editModel != null && editModel.getStaffInfoVO() != null) {
                    String typeId = (picType == TYPE_AVATAR) ? "8" : (picType == TYPE_LOGO) ? "7" : "6";
                    String categoryId = (picType == TYPE_AVATAR) ? "4" : "2";
                    onPicUploaded(categoryId, typeId, picModel);
                }
            }

            @Override
            public void onCleared() {
                hideLoading();
            }
        });
        showLoading();
        String typeId = (picType == TYPE_AVATAR) ? "8" : (picType == TYPE_LOGO) ? "7" : "6";
        String categoryId = (picType == TYPE_AVATAR) ? "4" : "2";
        picUploader.uploadImage(categoryId, typeId, data, this);
    }

    /**
     * Applies a selection delivered as a KeyValueModel on the main thread. Only function 0 is
     * handled: type 0 sets duty names and ids on the staff part and the role cell, and type 1 sets
     * the company type from the value and shows the name. As a sticky subscriber it can also
     * receive such an event posted before subscribing. Events arriving before the edit model
     * exists are dropped.
     */
    @Subscribe(
            sticky = true, threadMode = ThreadMode.MainThread
    )
    public void getSelectDuty(KeyValueModel model) {
        if (model != null && editModel != null && editModel.getStaffInfoVO() != null && editModel.getCompanyVO() != null && displayInfo != null) {
            if (model.getFunction() == 0) {
                if (model.getType() == 0) { // 角色
                    editModel.getStaffInfoVO().setDutyNames(model.getName());
                    editModel.getStaffInfoVO().setDutyIds(model.getValue());
                    displayInfo.setSelDutyNames(model.getName());
                    mJob.setDesc(model.getName());
                } else if (model.getType() == 1) {
                    editModel.getCompanyVO().setType(model.getValue());
                    displayInfo.setMerchantType(model.getName());
                    mBusinessType.setDesc(model.getName());
                }
            }
        }

    }

    /**
     * Updates the shop image and the introduction in both the stored account content and on
     * screen. Each is updated only when the event carries a non-empty value, so an event with just
     * one leaves the other unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventUpdateLoginInfo(EntityEvent.EventUpdateLoginInfo event) {
        if (event != null && loginInfo != null&&accountContent!=null) {
            if (!TextUtils.isEmpty(event.getPicUrl())) {
                loginInfo.getAccountContent().setCompanyimage(event.getPicUrl());
                mShopAvatar.loadIcon(event.getPicUrl());
            }
            if(!TextUtils.isEmpty(event.getIntroduce())){
                loginInfo.getAccountContent().setCompanyIntroduction(event.getIntroduce());
                mShopIntroduce.setDesc(loginInfo.getAccountContent().getCompanyIntroduction());
            }
        }

    }

}
