/*
 * Adds a new staff member or edits an existing one, and the mode depends only on whether the
 * intent carries a staff model. initData fills the shared staffInfo from the intent or from the
 * logged-in user's company, and showStaff copies it into the form cells. The avatar upload, the
 * duty event and the save click all write into that same staffInfo before StaffRequester sends it.
 * Results return through onAddResult or onEditResult, which post an EventBus event and close the
 * screen on success. initData must run before any click, since it creates the picker, uploader and
 * requester.
 */
package com.cyderix.b2b.activity.mine.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.logic.manager.AvatarPicker;
import com.cyderix.b2b.logic.manager.PicUploader;
import com.cyderix.b2b.logic.manager.UserInfoManager;
import com.cyderix.b2b.logic.manager.StaffRequester;
import com.cyderix.b2b.contract.StaffEditView;
import com.cyderix.b2b.contract.PicUploadCallback;
import com.cyderix.b2b.contract.StaffFormValidator;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * <p/>
 * desc：增加员工/修改员工
 */
public class EditEmployeeActivity extends CustomBaseActivity implements StaffEditView, StaffFormValidator {
    @Bind(R.id.iv_edit_employee_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.lin_edit_employee_avatar)
    LinearLayout mLinAvatar;
    @Bind(R.id.tv_edit_employee_name)
    CusCellViewEnhance mTvName;
    @Bind(R.id.tv_edit_employee_mobile)
    CusCellViewEnhance mTvMobile;
    @Bind(R.id.tv_edit_employee_duty)
    CusCellViewEnhance mTvDuty;
    @Bind(R.id.tv_edit_employee_company)
    CusCellViewEnhance mTvCompany;
    @Bind(R.id.tv_edit_employee_save)
    TextView mTvSave;

    //子条目位置
    private int itemPosition;
    private PicUploader picUploader;
    private StaffInfoVOModel staffInfo;
    private StaffRequester staffRequester;



    /**
     * Stays -1 until initData runs; onViewClicked treats every value other than 0 as an edit.
     */
    private int mode = -1;//操作模式(0：增加员工；1：修改员工)
    private AvatarPicker avatarPicker;

    private String pendingPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_add_employee);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitleBarLeft(1012, null, 0);
        // Mobile cell gets a phone keypad and at most 11 characters.
        mTvMobile.getEtDesc().setInputType(InputType.TYPE_CLASS_PHONE);
        mTvMobile.setMaxLength(11);
        mTvMobile.setInputFilter(2, R.string.input_type_3);
        // Names are capped at 6 characters by the cell itself, so checkName only tests for
        // emptiness.
        mTvName.setMaxLength(6);
    }

    @Override
    public void initData() {
        super.initData();
        picUploader = new PicUploader();
        staffRequester = new StaffRequester(this);
        avatarPicker = new AvatarPicker(this);
        // A screen opened through start() has no extra here, so the position stays -1.
        itemPosition = getIntent().getIntExtra("KEY_ITEM_POSITION", -1);
        // Only a non-null serialized model selects edit mode, so startForEdit called with a null
        // model still opens the add form.
        if (getIntent() != null && getIntent().getSerializableExtra("key_staffinfo_model") != null) {
            mode = 1;
            setTitleBarCenter(1031, "修改员工信息", 0);
            staffInfo = (StaffInfoVOModel) getIntent().getSerializableExtra("key_staffinfo_model");
        } else {
            mode = 0;
            setTitleBarCenter(1031, "员工添加", 0);

            if (staffInfo == null) {
                staffInfo = new StaffInfoVOModel();
            }
            // Company fields are filled only when the user info has a staff base record; otherwise
            // the company cell stays blank.
            if (UserInfoManager.getInstance().getUserInfo().getStaffBaseInfoVO() != null) {
                //如果是员工账号，提取出所在公司ID
                staffInfo.setCompanyId(UserInfoManager.getInstance().getUserInfo().getStaffBaseInfoVO().getCompanyId());
                staffInfo.setCompanyName(UserInfoManager.getInstance().getUserInfo().getStaffBaseInfoVO().getCompanyName());
            }
        }
        if (staffInfo == null) {
            staffInfo = new StaffInfoVOModel();
        }
        if (!TextUtils.isEmpty(staffInfo.getImage())) {
            // The avatar is loaded at 30dp square converted to pixels, for example 60px at density
            // 2.
            ImageLoader.with(this).display(staffInfo.getImage(), DensityUtil.dip2px(this, 30.0F), DensityUtil.dip2px(this, 30.0F), mIvAvatar);
        }
        showStaff(staffInfo);
    }

    /**
     * The argument is only tested for null; the values shown come from the staffInfo field. Empty
     * values leave a cell's current text untouched, and the company cell is always made read-only.
     */
    public void showStaff(StaffInfoVOModel staffInfoVOModel) {
        if (staffInfoVOModel != null) {
            if (!TextUtils.isEmpty(staffInfo.getStaffName())) {
                mTvName.setEtDesc(staffInfo.getStaffName());
            }

            if (!TextUtils.isEmpty(staffInfo.getMobile())) {
                mTvMobile.setEtDesc(staffInfo.getMobile());
            }

            if (!TextUtils.isEmpty(staffInfo.getDutyNames())) {
                // Duty uses setDesc rather than the editable text, because it is chosen on another
                // screen.
                mTvDuty.setDesc(staffInfo.getDutyNames());
            }

            if (!TextUtils.isEmpty(staffInfo.getCompanyName())) {
                mTvCompany.setEtDesc(staffInfo.getCompanyName());
            }
            mTvCompany.getEtDesc().setEnabled(false);
            mTvCompany.getEtDesc().setFocusable(false);
        }
    }

    @OnClick({R.id.lin_edit_employee_avatar, R.id.tv_edit_employee_duty, R.id.tv_edit_employee_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_edit_employee_avatar:
                avatarPicker.pickAvatar(this, true);
                break;
            case R.id.tv_edit_employee_duty:
                // The value 1 passed here is the same function value that getSelectDuty accepts.
                DutySelectActivity.start(this, 1, staffInfo.getDutyNames());
                break;
            case R.id.tv_edit_employee_save:
                // Only name and mobile are read from the form here; duty, company and picture were
                // already written into staffInfo.
                staffInfo.setMobile(mTvMobile.getEtDesc().getText().toString());
                staffInfo.setStaffName(mTvName.getEtDesc().getText().toString());
                if (mode == 0) {
                    //员工添加
                    staffRequester.addStaff(staffInfo, this);
                } else {
                    //员工更新
                    staffRequester.editStaff(itemPosition, staffInfo, this);
                }
                break;
        }
    }

    @Override
    public void onAddResult(boolean result, StaffInfoVOModel staffInfoVOModel) {
        // Clears the progress that showLoading put up.
        hideProgress();
        if (result) {
            ToastHelper.with(this).show("添加员工成功");
            // The event carries the model returned by the requester, not the local staffInfo.
            EventBus.getDefault().post(new EventModel.EventAddEmployee(staffInfoVOModel));
            finish();
        } else {
            ToastHelper.with(this).show("添加员工失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void onEditResult(boolean result, int position, StaffInfoVOModel staffInfoVOModel) {
        hideProgress();
        if (result) {
            ToastHelper.with(this).show("修改信息成功");
            // The position is the itemPosition given to editStaff, so listeners can update that
            // row.
            EventBus.getDefault().post(new EventModel.EventEditEmployee(position, staffInfoVOModel));
            finish();
        } else {
            ToastHelper.with(this).show("修改信息失败", R.mipmap.ic_warnning);
        }

    }

    @Override
    public boolean checkName() {
        boolean pass = false;
        String msg = null;
        if (TextUtils.isEmpty(mTvName.getEtDesc().getText().toString())) {
            pass = false;
            msg = "请输入员工姓名";
        } else {
            pass = true;
        }

        if (!pass) {
            ToastHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return pass;
    }

    @Override
    public boolean checkMobile() {
        boolean pass = false;
        String msg = null;
        String mobile = mTvMobile.getEtDesc().getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            pass = false;
            msg = "请输入员工手机号";
        } else {
            // The pattern comes from a string resource, and String.matches requires the whole
            // input to match it.
            if (!mobile.matches(getResources().getString(R.string.regular_phone))) {
                pass = false;
                msg = "请输入正确的员工手机号";
            } else {
                pass = true;
            }
        }
        if (!pass) {
            ToastHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return pass;
    }

    @Override
    public boolean checkDuty() {
        boolean pass = false;
        String msg = null;
        // Checks the duty ids rather than the names; they come from the edited model or from
        // getSelectDuty.
        if (TextUtils.isEmpty(staffInfo.getDutyIds())) {
            pass = false;
            msg = "请选择职务";
        } else {
            pass = true;
        }

        if (!pass) {
            ToastHelper.with(this).show(msg, R.mipmap.ic_warnning);
        }
        return pass;
    }

    @Override
    public boolean validateAll() {
        // The && chain stops at the first failure, so only one warning toast appears. With both
        // name and mobile empty, only the name prompt is shown.
        return checkName() && checkMobile() && checkDuty();


    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The avatar picker sees each result before the base class does.
        avatarPicker.handleActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadAvatar(String fileName) {
        // Each call replaces the uploader's callback. On success the picture id is stored as a
        // string and the image URL is both stored and displayed.
        picUploader.setCallback(new PicUploadCallback() {
            @Override
            public void onUploadSuccess(PicModel currentPic) {
                // Progress is hidden in both callbacks, matching the showProgress call below.
                hideProgress();
                if (currentPic != null && staffInfo != null) {
                    staffInfo.setStaffPicture(String.valueOf(currentPic.getId()));
                    staffInfo.setImage(currentPic.getUrl());
                    ImageLoader.with(EditEmployeeActivity.this).display(currentPic.getUrl(), DensityUtil.dip2px(EditEmployeeActivity.this, 30.0F), DensityUtil.dip2px(EditEmployeeActivity.this, 30.0F), mIvAvatar);
                }
            }

            @Override
            public void onUploadFailed() {
                hideProgress();
            }
        });
        showProgress();
        picUploader.upload("4", "8", fileName, this);
    }

    /**
     * With no extras, initData opens add mode with itemPosition -1.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EditEmployeeActivity.class));
    }

    public static void startForEdit(Context context, int itemPosition, StaffInfoVOModel staffInfoVOModel) {
        Intent intent = new Intent(context, EditEmployeeActivity.class);
        intent.putExtra("key_staffinfo_model", staffInfoVOModel);
        intent.putExtra("KEY_ITEM_POSITION", itemPosition);
        context.startActivity(intent);
    }

    //获取职务
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void getSelectDuty(KeyValueModel keyValue) {
        if (keyValue != null && staffInfo != null && keyValue.getFunction() == 1) {
            if (keyValue.getType() == 0) {
                //职务
                staffInfo.setDutyNames(keyValue.getName());
                staffInfo.setDutyIds(keyValue.getValue());
            }
            showStaff(staffInfo);
        }
    }
}
