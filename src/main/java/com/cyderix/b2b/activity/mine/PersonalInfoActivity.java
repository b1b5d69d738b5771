/*
 * Shows and edits the user's profile: avatar, name, sex, location and company name. initData
 * creates two presenters. PersonalInfoPresenter loads the profile, fills the cells through the
 * show methods and saves edits. AvatarPresenter picks a new picture and handles its results. A
 * click either opens another screen, whose result comes back through onActivityResult, or, for
 * sex, opens a dialog that saves straight away. Saves report back through showUpdateResult. When
 * the screen is destroyed it posts a login refresh event.
 */
package com.cyderix.b2b.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.CacheUtil;
import com.frame.core.util.DensityUtil;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AvatarPresenter;
import com.cyderix.b2b.presenter.impl.PersonalInfoPresenter;
import com.cyderix.b2b.view.CertificateView;
import com.cyderix.b2b.view.ItemSelectListener;
import com.cyderix.b2b.view.PersonalInfoView;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.cyderix.b2b.widget.ActionSheetDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人信息
 */

public class PersonalInfoActivity extends CustomBaseActivity implements PersonalInfoView, CertificateView {
    @Bind(R.id.iv_personal_info_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.lin_personal_info_avatar)
    LinearLayout mLinAvatar;
    @Bind(R.id.cell_personal_info_name)
    CustomCellViewPai mCellName;
    @Bind(R.id.cell_personal_info_sex)
    CustomCellViewPai mCellSex;
    @Bind(R.id.cell_personal_info_location)
    CustomCellViewPai mCellLocation;
    @Bind(R.id.cell_personal_info_business_name)
    CustomCellViewPai mCellBusinessName;

    private PersonalInfoPresenter infoPresenter;
    private AvatarPresenter avatarPresenter;

    private int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_personal_info);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitleBarText(1031, "个人信息", 0);
        addTitleBarButton(1012, null, 0);
    }

    @Override
    public void initData() {
        super.initData();

        // Both presenters are created here because onViewClicked and onActivityResult call into
        // them directly.
        infoPresenter = new PersonalInfoPresenter(this);
        infoPresenter.loadInfo();
        avatarPresenter = new AvatarPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy each time the screen closes, whether or not anything was
        // edited.
        EventBus.getDefault().post(new EventModel.EventRefreshLogin());
        super.onDestroy();
    }

    @OnClick({R.id.lin_personal_info_avatar, R.id.cell_personal_info_name, R.id.cell_personal_info_sex
            , R.id.cell_personal_info_location, R.id.cell_personal_info_business_name, R.id.iv_personal_info_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择头像
            case R.id.iv_personal_info_avatar:
            case R.id.lin_personal_info_avatar:
                avatarPresenter.pickAvatar(this, true);
                break;
            //姓名
            case R.id.cell_personal_info_name:
                // The current name is passed as the starting text. The edited name comes back in
                // onActivityResult under request code 1401.
                startUpdateInfo(1401, mCellName.getDesc());
                break;
            //性别
            case R.id.cell_personal_info_sex:
                ActionSheetDialog dialog = new ActionSheetDialog(this, true);
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                // Positions map to strings by adding one: the first item saves "1" and the second
                // saves "2", both under type 1403.
                dialog.setItems(list, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        infoPresenter.updateInfo(1403, (position + 1) + "", PersonalInfoActivity.this);
                    }
                });
                dialog.show(PersonalInfoActivity.this);
                break;
            //省市
            case R.id.cell_personal_info_location:
                selectArea();
                break;
            //公司名
            case R.id.cell_personal_info_business_name:
                startUpdateInfo(1402, mCellBusinessName.getDesc());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //位置信息请求
            case 1301:
                // A null Intent skips the update, for example when the area screen returns without
                // data.
                if (null != data) {
                    infoPresenter.updateLocation(data.getStringExtra("sel_prov_id"), data.getStringExtra("sel_prov_name")
                            , data.getStringExtra("sel_city_id"), data.getStringExtra("sel_city_name")
                            , data.getStringExtra("sel_area_id"), data.getStringExtra("sel_area_name"), this);
                }
                break;
            //姓名
            case 1401:
                if (null != data) {
                    String name = data.getStringExtra("update_info_type_key");
                    infoPresenter.updateInfo(1401, name, this);
                }
                break;
            //公司名称
            case 1402:
                if (null != data) {
                    String name = data.getStringExtra("update_info_type_key");
                    infoPresenter.updateInfo(1402, name, this);
                }
                break;
            //头像相关
            default:
                avatarPresenter.handleActivityResult(this, requestCode, resultCode, data);
                break;
        }
        // super still runs after each case, so the base class sees every result too.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void selectArea() {
        SelectAreaActivity.start(this, 1301);
    }

    @Override
    public void onPickCancel() {
        //实现方法，但不做操作
    }

    @Override
    public void onUploadStarted(String reqId) {
        //实现方法，但不做操作
    }

    @Override
    public void startUpdateInfo(int requestType, String oldName) {
        UpdateInfoActivity.start(this, requestType, oldName);
    }

    @Override
    public void showAvatar(String url) {
        // mIvAvatar is null after unbind, so a late callback does nothing. An empty or null url
        // shows the default picture; otherwise the image loads at 45dp by 45dp, converted to
        // pixels for this screen.
        if (null != mIvAvatar) {
            if (TextUtils.isEmpty(url)) {
                mIvAvatar.setImageResource(R.mipmap.morentouxiang);
            } else {
                ImageLoader.getInstance(this).load(url, DensityUtil.dp2px(this, 45f), DensityUtil.dp2px(this, 45f), mIvAvatar);
            }
        }
    }

    @Override
    public void showName(String name) {
        mCellName.setDesc(name);
    }

    @Override
    public void showSex(String sex) {
        mCellSex.setDesc(sex);
    }

    @Override
    public void showLocation(String location) {
        mCellLocation.setDesc(location);
    }

    @Override
    public void showBusinessName(String businessName) {
        mCellBusinessName.setDesc(businessName);
    }

    @Override
    public void showUpdateResult(int requestType) {
        // Type 1404 first clears the cached avatar entry, then passes the same key to
        // AvatarPresenter and changes the message. Every other type shows the generic success
        // text.
        String info = "信息修改成功";
        switch (requestType) {
            case 1404:
                info = "头像更换成功";
                CacheUtil.clear(AppConstants.AVATAR_CACHE_KEY);
                avatarPresenter.onAvatarUpdated(this, AppConstants.AVATAR_CACHE_KEY);
                break;
            default:
                break;
        }
        TipHelper.getInstance(this).show(info, R.mipmap.ic_success);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Starts the screen with no extras; the profile is loaded by the presenter in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

}
