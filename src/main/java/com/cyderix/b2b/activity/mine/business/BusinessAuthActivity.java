/*
 * Shows the merchant certification page for the logged-in account: logo, company name, merchant
 * type, certification status, up to three document pictures and a submit button. initView posts
 * EventGetBaseInfo on the EventBus. When an EventBaseInfoRefresh arrives, dealTips calls loadData,
 * which copies the account detail from the application's login info into fields and then calls
 * refreshViews to fill the widgets. The submit button opens AuthInformationActivity, and an
 * EventAuthOver event closes this screen.
 */
package com.cyderix.b2b.activity.mine.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.mine.account.AuthInformationActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;
import com.cyderix.b2b.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BusinessAuthActivity extends CustomBaseActivity {

    /**
     * Account detail taken from the login info. staffBaseInfo is its nested base info, and both
     * must be non-null for refreshViews to fill any text.
     */
    private RespStaffBaseInfo staffInfo;
    private StaffBaseInfoModel staffBaseInfo;
    /**
     * CDN name of the first logo picture; it keeps its last value when the login info has no
     * usable logo.
     */
    private String logoCdnName;
    private boolean hasHeadPicture;
    private boolean hasLicensePicture;
    private boolean hasOtherPicture;

    @Bind(R.id.tv_business_auth_fail)
    TextView tvBusinessAuthFail;
    @Bind(R.id.business_auth_fail_head)
    LinearLayout businessAuthFailHead;
    @Bind(R.id.img_business_auth_icon)
    ImageView imgBusinessAuthIcon;
    @Bind(R.id.tv_business_auth_name)
    TextView tvBusinessAuthName;
    @Bind(R.id.tv_business_auth_name2)
    TextView tvBusinessAuthName2;
    @Bind(R.id.tv_business_auth_status)
    TextView tvBusinessAuthStatus;
    @Bind(R.id.img_business_auth_pic1)
    ImageView imgBusinessAuthPic1;
    @Bind(R.id.img_business_auth_pic2)
    ImageView imgBusinessAuthPic2;
    @Bind(R.id.img_business_auth_pic3)
    ImageView imgBusinessAuthPic3;
    @Bind(R.id.tv_business_auth_submit)
    TextView tvBusinessAuthSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_auth);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setHeadCenter(1031, "商家认证", 0);
        setHeadLeft(1012, null, 0);

        //获取店铺信息
        EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.BASE_INFO_BUSINESS_AUTH));

    }

    /**
     * Pushes the current field values into the views. The logo load sits before the null check, so
     * it runs even when no account detail has been read; everything else needs both staffInfo and
     * staffBaseInfo.
     */
    private void refreshViews() {
        //车商图标
        ImageLoader.getInstance(BusinessAuthActivity.this).loadIconImage(logoCdnName, imgBusinessAuthIcon);
        if (staffInfo != null && staffBaseInfo != null) {
            tvBusinessAuthName.setText(staffBaseInfo.getCompanyName());//车商名称
            if (staffInfo.getStaffBaseInfoVO() != null) {
                tvBusinessAuthName2.setText(staffInfo.getStaffBaseInfoVO().getMerchantType());//车商类型
            }

            // The status text here and the submit label below are both looked up by the same
            // status string.
            tvBusinessAuthStatus.setText(AppConstants.AUTH_STATUS_TEXTS.get(staffBaseInfo.getStatus()));//认证状态

            //认证按钮
            tvBusinessAuthSubmit.setText(AppConstants.AUTH_SUBMIT_TEXTS.get(staffBaseInfo
                    .getStatus()));
            // Status "1" greys out the submit button and disables it; other statuses enable it again.
            if ("1".equals(staffBaseInfo.getStatus())) {
                tvBusinessAuthSubmit.setEnabled(false);
                tvBusinessAuthSubmit
                        .setBackgroundColor(getResources().getColor(R.color.color_999999));

            } else {
                tvBusinessAuthSubmit.setEnabled(true);
                tvBusinessAuthSubmit
                        .setBackgroundColor(getResources().getColor(R.color.color_368cda));
            }

            // Only the first picture of each list is shown, one list per image view: head picture
            // to pic1, business license to pic2, other to pic3. The isEmpty and size checks test
            // the same condition. A view whose list is empty keeps whatever it showed before.
            if (staffInfo.getHeadPicture() != null
                    && !staffInfo.getHeadPicture().isEmpty()
                    && staffInfo.getHeadPicture().size() > 0
                    && staffInfo.getHeadPicture().get(0) != null) {//个人头像
                hasHeadPicture = true;
                ImageLoader.getInstance(BusinessAuthActivity.this).loadImage(staffInfo.getHeadPicture().get(0).getCdnName(),
                        imgBusinessAuthPic1);
            }

            if (staffInfo.getBusinessLicense() != null
                    && !staffInfo.getBusinessLicense().isEmpty()
                    && staffInfo.getBusinessLicense().size() > 0) {//营业执照
                hasLicensePicture = true;
                ImageLoader.getInstance(BusinessAuthActivity.this).loadImage(staffInfo.getBusinessLicense().get(0).getCdnName(),
                        imgBusinessAuthPic2);
            }

            if (staffInfo.getOther() != null
                    && !staffInfo.getOther().isEmpty()
                    && staffInfo.getOther().size() > 0) {//其它
                hasOtherPicture = true;
                ImageLoader.getInstance(BusinessAuthActivity.this).loadImage(staffInfo.getOther().get(0).getCdnName(),
                        imgBusinessAuthPic3);
            }


            //若认证不通过，显示认证原因
            if ("2".equals(staffBaseInfo.getStatus())
                    && !TextUtils.isEmpty(staffBaseInfo.getCompanyAudit())) {//认证不通过原因
                // The failure banner needs status "2" and a non-empty audit text. In any other
                // case it is hidden, so a banner left from an earlier load disappears once the
                // status changes.
                businessAuthFailHead.setVisibility(View.VISIBLE);
                tvBusinessAuthFail.setText(staffBaseInfo.getCompanyAudit());
            } else {
                businessAuthFailHead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The shared login info is read on every call, so a reload after it changes picks up the
        // new detail.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // With no login info or no account detail, the fields keep their previous values and
        // refreshViews redraws from them.
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null) {
            staffInfo = entityLoginInfo.getPaiAccountDetail();
            staffBaseInfo = staffInfo.getStaffBaseInfoVO();
            if (staffInfo.getLogo() != null && !staffInfo.getLogo().isEmpty()) {
                // Only the first logo entry is used, and a null entry leaves logoCdnName
                // unchanged.
                PictureInfoModel pictureInfoModel = staffInfo.getLogo().get(0);
                if (pictureInfoModel != null) {
                    logoCdnName = pictureInfoModel.getCdnName();
                }
            }
        }
        //刷新所有界面信息
        refreshViews();
    }


    /**
     * 刷新基本信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealTips(EventModel.EventBaseInfoRefresh eventTips) {
        // The event's contents are not read; any non-null refresh event triggers a full reload.
        if (eventTips != null) {
            loadData();
        }
    }

    /**
     * Starts the screen with no extras, since everything shown comes from the login info.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessAuthActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_business_auth_name, R.id.tv_business_auth_name2,
            R.id.img_business_auth_pic1, R.id.img_business_auth_pic2,
            R.id.img_business_auth_pic3, R.id.tv_business_auth_submit})
    public void onViewClicked(View view) {
        // All six ids listed above route here, but only the submit button has a case; clicks on
        // the names and pictures do nothing.
        switch (view.getId()) {
            case R.id.tv_business_auth_submit: {
                // Reachable only while the button is enabled, which refreshViews allows only when
                // the status is not "1".
                AuthInformationActivity.start(BusinessAuthActivity.this, 2);
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void authOver(EventModel.EventAuthOver authOver) {
        // Closes this screen whenever any EventAuthOver is delivered, whatever its contents.
        finish();
    }


}
