/*
 * Shows the merchant's certification status from login info cached in the application. loadData
 * copies the account detail, base info and logo URL into fields, then calls showAuthInfo.
 * showAuthInfo fills the name, merchant type, status label, action button, three pictures and the
 * failure reason. initView posts an event asking for base info. A delivered refresh event reruns
 * loadData, and an auth-over event closes the screen. The submit button opens
 * AuthInformationActivity with 2.
 */
package com.cyderix.b2b.ui.feature.mine.business;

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
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;
import com.cyderix.b2b.net.model.resp.RespStaffBaseInfo;
import com.cyderix.b2b.ui.feature.mine.account.AuthInformationActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 商家中心.商家认证<br>
 */
public class BusinessAuthActivity extends CustomBaseActivity  {
    /**
     * Filled by the generated view binder from the layout set in onCreate.
     */
    @Bind(R.id.tv_business_auth_fail)
    TextView mTvBusinessAuthFail;
    @Bind(R.id.business_auth_fail_head)
    LinearLayout mLlBusinessAuthFailHead;
    @Bind(R.id.img_business_auth_icon)
    ImageView mIvBusinessAuthIcon;
    @Bind(R.id.tv_business_auth_name)
    TextView mTvBusinessAuthName;
    @Bind(R.id.tv_business_auth_name2)
    TextView mTvBusinessAuthName2;
    @Bind(R.id.tv_business_auth_status)
    TextView mTvBusinessAuthStatus;
    @Bind(R.id.img_business_auth_pic1)
    ImageView mIvBusinessAuthPic1;
    @Bind(R.id.img_business_auth_pic2)
    ImageView mIvBusinessAuthPic2;
    @Bind(R.id.img_business_auth_pic3)
    ImageView mIvBusinessAuthPic3;
    @Bind(R.id.tv_business_auth_submit)
    TextView mTvBusinessAuthSubmit;
    /**
     * Stays at its earlier value, null at first, unless loadData finds a first logo entry that
     * isn't null.
     */
    private String logoUrl;
    /**
     * Set together with baseInfo in loadData. showAuthInfo fills its fields only when both are
     * non-null.
     */
    private RespStaffBaseInfo staffInfo;
    private StaffBaseInfoModel baseInfo;

    /**
     * Starts the screen with no extras; everything shown comes from the cached login info.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,BusinessAuthActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_business_auth);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        setCenterItem(TitleBarView.CENTER_TEXT, "商家认证", 0);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        // Posts a base-info request carrying the stage constant. dealTips below reloads the screen
        // when a refresh event arrives.
        EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage5));
    }

    private void showAuthInfo() {
        // Runs before the null check, so the logo loads even when the staff or base info is
        // missing.
        GlideImageLoader.init(this).loadCircleOnly(logoUrl, mIvBusinessAuthIcon);
        if (staffInfo != null && baseInfo != null) {
            mTvBusinessAuthName.setText(baseInfo.getCompanyName());
            if(staffInfo.getStaffBaseInfoVO()!=null) {
                mTvBusinessAuthName2.setText(staffInfo.getStaffBaseInfoVO().getMerchantType());
            }
            // The status string keys both lookup maps, so one status chooses the label text and
            // the button's action text.
            mTvBusinessAuthStatus.setText(AppConstants.authStatusLabels.get(baseInfo.getStatus()));
            mTvBusinessAuthSubmit.setText(AppConstants.authStatusActions.get(baseInfo.getStatus()));
            // Status "1" disables and greys the submit button. Other statuses enable it again.
            if ("1".equals(baseInfo.getStatus())){
                mTvBusinessAuthSubmit.setEnabled(false);
                mTvBusinessAuthSubmit.setBackgroundColor(getResources().getColor(R.color.color_999999));
            } else {
                mTvBusinessAuthSubmit.setEnabled(true);
                mTvBusinessAuthSubmit.setBackgroundColor(getResources().getColor(R.color.color_368cda));
            }
            // Each picture view shows only the first entry of its list. The first head picture
            // must also be non-null before it is loaded.
            if (staffInfo.getHeadPicture() != null && !staffInfo.getHeadPicture().isEmpty()
                    && staffInfo.getHeadPicture().size() > 0 && staffInfo.getHeadPicture().get(0) != null) {
                GlideImageLoader.init(this).loadDefaultImage(
                        staffInfo.getHeadPicture().get(0).getCdnName(), mIvBusinessAuthPic1);
            }
            // pic2 takes the first business-licence picture and pic3 the first picture from the
            // other list.
            if (staffInfo.getBusinessLicense() != null && !staffInfo.getBusinessLicense().isEmpty()
                    && staffInfo.getBusinessLicense().size() > 0) {
                GlideImageLoader.init(this).loadDefaultImage(
                        staffInfo.getBusinessLicense().get(0).getCdnName(), mIvBusinessAuthPic2);
            }
            if (staffInfo.getOther() != null && !staffInfo.getOther().isEmpty()
                    && staffInfo.getOther().size() > 0) {
                GlideImageLoader.init(this).loadDefaultImage(
                        staffInfo.getOther().get(0).getCdnName(), mIvBusinessAuthPic3);
            }
            // The failure header is shown only for status "2" with a non-empty audit text. Every
            // other case hides it, so an old reason disappears after a refresh.
            if ("2".equals(baseInfo.getStatus())&&!TextUtils.isEmpty(baseInfo.getCompanyAudit())){
                mLlBusinessAuthFailHead.setVisibility(View.VISIBLE);
                mTvBusinessAuthFail.setText(baseInfo.getCompanyAudit());
            }else{
                mLlBusinessAuthFailHead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without login info or its account detail, the fields keep their earlier values, yet
        // showAuthInfo still runs.
        final EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null&&entityLoginInfo.getPaiAccountDetail()!=null){
            staffInfo = entityLoginInfo.getPaiAccountDetail();
            baseInfo = staffInfo.getStaffBaseInfoVO();
            // Only the first logo entry is used. A null first entry leaves logoUrl unchanged.
            if (staffInfo.getLogo() != null && !staffInfo.getLogo().isEmpty()) {
                PictureInfoModel headPic = staffInfo.getLogo().get(0);
                if (headPic != null) {
                    logoUrl = headPic.getCdnName();
                }
            }
        }
        showAuthInfo();

    }

    /**
     * Runs on the main thread because loadData ends by updating views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void dealTips(EventModel.EventBaseInfoRefresh eventBaseInfo){
        loadData();
    }
    /**
     * All three ids come here, but only the submit id has a case. Clicks on either name view do
     * nothing.
     */
    @OnClick({R.id.tv_business_auth_name, R.id.tv_business_auth_name2, R.id.tv_business_auth_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_business_auth_submit:
                AuthInformationActivity.start(this, 2);
                break;
        }
    }
    /**
     * Closes this screen once an auth-over event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void authOver(EventModel.EventAuthOver eventAuthOver){
        finish();
    }
}
