/*
 * Runs the merchant verification screen: a business name and type form, three tabs of picture
 * uploads, and buttons to submit, cancel or confirm. loadData reads the auth type and start tab
 * from the Intent, creates AuthInfoPresenter with that type, and fills name and type from cached
 * login info. It then asks the presenter for pictures, which addPicFragments turns into one
 * fragment per tab. The three show methods switch which layout block is visible. Clicks collect
 * picture ids from the fragments for the presenter, and the chosen business type arrives as a
 * KeyValueModel event.
 */
package com.cyderix.b2b.activity.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.DensityUtil;
import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.HomeActivity;
import com.cyderix.b2b.activity.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.activity.tool.evaluate.create.PicUploadFragment;
import com.cyderix.b2b.adapter.BaseInfoTabPagerAdapter;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.AuthInfoPresenter;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.callback.AuthInfoView;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.KeyValueModel;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.util.StatisticsUtil;
import com.cyderix.b2b.widget.CusCellViewEnhance;
import com.cyderix.b2b.widget.YCViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证信息
 */
public class AuthInformationActivity extends CustomBaseActivity implements AuthInfoView {

    private BaseInfoTabPagerAdapter tabAdapter;
    /**
     * Created empty in loadData and filled by addPicFragments in tab order. getPicFragment,
     * collectPicIds and onActivityResult all index into it by tab.
     */
    private ArrayList<PicUploadFragment> picFragments;

    @Bind(R.id.tab_auth_information)
    TabLayout mTabLayout;
    @Bind(R.id.vp_auth_pic)
    YCViewPager vpAuthPic;

    /**
     * Starts at 0 and changes only in onPageSelected. onActivityResult uses it to pick the
     * fragment that receives results.
     */
    private int currentTabIndex = 0;
    @Bind(R.id.tv_auth_submit)
    TextView tvAuthSubmit;
    @Bind(R.id.layout_auth_info)
    LinearLayout layoutAuthInfo;//认证主界面
    @Bind(R.id.lin_auth_business_info)
    LinearLayout linAuthBusinessInfo;//企业信息布局
    @Bind(R.id.cell_auth_business_name)
    CusCellViewEnhance cellAuthBusinessName;//企业信息店铺名
    @Bind(R.id.cell_auth_business_type)
    CusCellViewEnhance cellAuthBusinessType;//企业信息店铺类别
    @Bind(R.id.btn_auth_info_cacle)
    TextView btnAuthInfoCacle;//取消认证
    @Bind(R.id.btn_auth_info_confirm)
    TextView btnAuthInfoConfirm;//确认认证

    private String[] tabTitles;
    /**
     * Read from the key_auth_type extra. It is -1 when the extra is missing, and 3 when the screen
     * is launched through startAtIndex.
     */
    private int authType;//认证类型
    private AuthInfoPresenter presenter;
    /**
     * Defaults to 0 when the index extra is absent, which is the case whenever start is used.
     */
    private int startIndex;//启动标签索引值
    /**
     * Used as the submitted type when no new type was picked. It stays empty if the login info
     * lacks staff details.
     */
    private String companyType = "";//之前的选择的经营类别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auth_information);

    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Only onPageSelected does any work here: it keeps currentTabIndex in step with the tab on
        // screen.
        vpAuthPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentTabIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        authType = getIntent().getIntExtra("key_auth_type", -1);
        startIndex = getIntent().getIntExtra("index", 0);
        presenter = new AuthInfoPresenter(this);
        // The presenter receives the auth type before anything asks it for data.
        presenter.setAuthType(authType);
        setNavigationItem(1012, null, 0);

        // 设置企业名称和经营类别
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Each level of the login info is null-checked. If any level is missing, the two cells
        // keep their layout defaults and companyType stays empty.
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            String companyName = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyName();
            // A null or empty company name is shown as empty text.
            cellAuthBusinessName.setEtDesc(TextUtils.isEmpty(companyName) ? "" : companyName);

            companyType = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyType();
            cellAuthBusinessType.setDesc(entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getMerchantType());
        }
        picFragments = new ArrayList<>();// 构造页面，以待添加数据
        // Called only after picFragments exists, because addPicFragments appends to that list.
        presenter.loadPics();

        //顶部滤栏
        tabTitles = new String[]{"店铺门头图片", "营业执照图片","其他图片"};
        tabAdapter = new BaseInfoTabPagerAdapter(getSupportFragmentManager());
        vpAuthPic.setAdapter(tabAdapter);
        tabAdapter.setItems(picFragments, tabTitles);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(vpAuthPic);
        // Uses the list size at this moment. With all three fragments added, the pager keeps every
        // page alive, so pictures picked on one tab survive switching tabs.
        vpAuthPic.setOffscreenPageLimit(picFragments.size());// 缓存全部页面
        vpAuthPic.setCurrentItem(startIndex);
    }

    /**
     * 类型值对应的标签索引
     */
    private int getIndexByType(String type) {
        // Maps "2" to tab 1, "20" to tab 2, and anything else to tab 0. equals is called on the
        // literal, so a null type yields 0 instead of throwing.
        return "2".equals(type) ? 1 : "20".equals(type) ? 2 : 0;
    }

    /**
     * 设置 tab 左右间距
     */
    public static void setTabPadding(final Context context, final TabLayout tabs, final int leftDip, final int rightDip) {
        // Reads TabLayout's private mTabStrip field through reflection to reach the LinearLayout
        // that holds the tab views. If the field is not found, the trace is printed and no tab is
        // changed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip != null) {
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            int left = DensityUtil.dip2px(context, leftDip);
            int right = DensityUtil.dip2px(context, rightDip);
            // Each tab gets width 0 and weight 1, so all tabs share the strip equally. The given
            // dip values are converted to pixels and used as each tab's side margins.
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    /**
     * 认证栏启动
     */
    public static void start(Context context, int authType) {
        // The index extra is left out, so the pager opens on tab 0.
        Intent intent = new Intent(context, AuthInformationActivity.class);
        intent.putExtra("key_auth_type", authType);
        context.startActivity(intent);
    }

    /**
     * 指定页码启动
     */
    public static void startAtIndex(Context context, int index) {
        Intent intent = new Intent(context, AuthInformationActivity.class);
        intent.putExtra("key_auth_type", 3);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public void onAuthSuccess(String aString) {
        // The event is posted before HomeActivity restarts and this screen finishes.
        // onAuthFinished repeats the same four steps.
        TipHelper.with(AuthInformationActivity.this).showWithIcon(aString, R.mipmap.ic_success);
        EventBus.getDefault().post(new EventModel.EventAuthOver());
        HomeActivity.restart(AuthInformationActivity.this);
        finish();
    }

    @Override
    public void onAuthFinished(String aString) {
        TipHelper.with(AuthInformationActivity.this).showWithIcon(aString, R.mipmap.ic_success);
        EventBus.getDefault().post(new EventModel.EventAuthOver());
        HomeActivity.restart(AuthInformationActivity.this);
        finish();
    }

    @Override
    public void onAuthCancelled(String aString) {
        // Closes without a tip or an event.
        finish();
    }

    @Override
    public void showBusinessForm() {
        // This state shows the business block and submit text and hides the auth block.
        // showAuthForm does the reverse, and showMaterialsForm hides all three, leaving only the
        // pictures.
        linAuthBusinessInfo.setVisibility(View.VISIBLE);
        setTitleItem(1031, "认证材料填写", 0);
        tvAuthSubmit.setVisibility(View.VISIBLE);
        layoutAuthInfo.setVisibility(View.GONE);
    }

    @Override
    public void showAuthForm() {
        linAuthBusinessInfo.setVisibility(View.GONE);
        setTitleItem(1031, "认证信息填写", 0);
        tvAuthSubmit.setVisibility(View.GONE);
        layoutAuthInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMaterialsForm() {
        linAuthBusinessInfo.setVisibility(View.GONE);
        setTitleItem(1031, "认证材料", 0);
        tvAuthSubmit.setVisibility(View.GONE);
        layoutAuthInfo.setVisibility(View.GONE);
        vpAuthPic.setCurrentItem(startIndex);
    }

    @Override
    public void addPicFragments(List<PicModel> storeHeadModels, List<PicModel> businessModels, List<PicModel> otherModels) {
        // The order of adds fixes tab order, which tabTitles, getPicType and collectPicIds all
        // rely on: 0 is store front, 1 is licence, 2 is other.
        picFragments.add(PicUploadFragment.newInstance((Serializable) storeHeadModels, 4, "2", getPicType(0)));
        picFragments.add(PicUploadFragment.newInstance((Serializable) businessModels, 1, "2", getPicType(1)));
        picFragments.add(PicUploadFragment.newInstance((Serializable) otherModels, 4, "2", getPicType(2)));
    }

    @OnClick({R.id.tv_auth_submit, R.id.btn_auth_info_cacle, R.id.btn_auth_info_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_submit://认证

                // The statistics event is recorded before validation, so taps that fail the
                // picture check are counted too.
                StatisticsUtil.onEvent(this, "My_Merchant_audit");
                String storeName = cellAuthBusinessName.getEtDesc().getText().toString();//店铺名
                String storeType = companyType;//店铺类型
                // A type picked through the type picker overrides the type taken from login info.
                if (selectedKeyValue != null) {
                    storeType = selectedKeyValue.getValue();
                }
                List<String> picIds = collectPicIds(true);//提交照片验证

                // A null result means a tip was already shown for missing store-front or licence
                // pictures, so nothing is submitted.
                if (picIds == null) {//未通过验证
                    hideLoading();
                    return;
                }
                showLoading();
                presenter.submitAuth(storeName, storeType, picIds, this);
                break;
            case R.id.btn_auth_info_cacle://取消认证
                // Cancelling skips the required check, so the ids of whatever pictures exist,
                // possibly none, are sent.
                List<String> picCancelIds = collectPicIds(false);
                presenter.cancelAuth(picCancelIds, this);
                break;
            case R.id.btn_auth_info_confirm://确认认证
                showLoading();
                List<String> picCaIds = collectPicIds(true);//提交照片验证
                if (picCaIds == null) {//未通过验证
                    hideLoading();
                    return;
                }

                // Confirming sends an empty name and type, with only the picture ids.
                presenter.submitAuth("", "", picCaIds, this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the id list in tab order: store front, then licence, then other. With required true,
     * an empty store-front or licence tab shows a tip and returns null, while the other tab may be
     * empty. For example, two store-front pictures, one licence and none other give three ids, the
     * first two from the store front.
     */
    @Nullable
    private List<String> collectPicIds(boolean required) {
        List<String> picIds = null;
        List<PicModel> storePics = getPicFragment(0).getPicList();//门头照
        if (required && storePics.isEmpty()) {
            TipHelper.with(this).show("请添加门店图片");
            return picIds;
        }
        List<PicModel> businessPics = getPicFragment(1).getPicList();//营业执照
        if (required && businessPics.isEmpty()) {
            TipHelper.with(this).show("请添加营业执照图片");
            return picIds;
        }
        List<PicModel> otherPics = getPicFragment(2).getPicList();
        List<PicModel> picModels = new ArrayList<>();
        picModels.addAll(storePics);
        picModels.addAll(businessPics);
        picModels.addAll(otherPics);

        picIds = new ArrayList<>();
        for (PicModel picModel : picModels) {
            // Each id is sent as the decimal string of its long value.
            picIds.add(Long.toString(picModel.getId()));
        }
        return picIds;
    }

    private PicUploadFragment getPicFragment(int tabIndex) {
        // Returns null for any index outside the list, for example before addPicFragments has run.
        return tabIndex >= 0 && tabIndex < picFragments.size() ? picFragments.get(tabIndex) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the currently selected tab receives the result; the other tabs
        // never see it.
        PicUploadFragment fragment = getPicFragment(currentTabIndex);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns "4", "3" and "20" for tabs 0 to 2, and an empty string for any other index.
     */
    private String getPicType(int position) {
        String fileType = "";
        switch (position) {
            case 0:
                fileType = "4"; ///门头照
                break;
            case 1:
                fileType = "3";////营业执照
                break;
            case 2:
                fileType = "20";
                break;
            default:
                break;
        }
        return fileType;
    }

    /**
     * Null until a type event arrives. Once set, it takes precedence over companyType when
     * submitting.
     */
    KeyValueModel selectedKeyValue;//选择的企业类型

    /**
     * 企业类型
     */
    @OnClick(R.id.cell_auth_business_type)
    public void onViewClicked() {
        // Passes 2 and the type currently on display. This method only opens the picker;
        // atuhTypeSelected is what updates the cell.
        BusinessTypeSelectActivity.start(this, 2, cellAuthBusinessType.getTvDesc().getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void atuhTypeSelected(KeyValueModel selectedKeyValue) {
        this.selectedKeyValue = selectedKeyValue;
        cellAuthBusinessType.setDesc(selectedKeyValue.getName());
    }
}
