/*
 * Runs the merchant certification screen. It shows the company name and business type from the
 * logged-in account, three picture tabs, and actions that send picture ids to CompanyPresenter.
 * loadData reads the auth type and the starting tab from the intent, sets the presenter's mode,
 * and asks it for pictures; these arrive through showPictures as PicUploadFragments appended to
 * fragments in tab order. showEditMode, showInfoForm and showReadOnly switch which blocks are
 * visible, and the save callbacks close the screen. A business type picked on another screen comes
 * back as a KeyValueModel delivered by EventBus.
 */
package com.cyderix.b2b.ui.feature.mine.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadFragment;
import com.cyderix.b2b.ui.feature.mine.adapter.BaseInfoTabPagerAdapter;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.CompanyPresenter;
import com.cyderix.b2b.ui.feature.mine.view.PicUploadView;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * ${商家认证}
 */
public class AuthInformationActivity extends CustomBaseActivity implements PicUploadView {
    @Bind(R.id.tab_auth_information)
    TabLayout mTabLayout;
    @Bind(R.id.cell_auth_business_name)
    CusCellViewEnhance mCellAuthBusinessName;
    @Bind(R.id.cell_auth_business_type)
    CusCellViewEnhance mCellAuthBusinessType;
    @Bind(R.id.lin_auth_business_info)
    LinearLayout mLlAuthBusinessInfo;
    @Bind(R.id.vp_auth_pic)
    YCViewPager mVpAuthPic;
    @Bind(R.id.tv_auth_submit)
    TextView mTvAuthSubmit;
    @Bind(R.id.layout_auth_info)
    LinearLayout mLlAuthInfo;
    /**
     * Positions 0, 1 and 2 hold the shop, license and other tabs. getFragment, collectPicIds and
     * onActivityResult all rely on that index order.
     */
    private ArrayList<PicUploadFragment> fragments;
    /**
     * Submit falls back to this value when no type has been picked through atuhTypeSelected. It
     * stays "" when the login info lacks staff details.
     */
    private String companyType = "";  //原始商家类型
    /**
     * Kept current by the page listener so that onActivityResult can route results to the visible
     * tab's fragment.
     */
    private int currentPage = 0;

    private KeyValueModel selectedBusinessType;
    private String[] tabTitles = new String[]{"店铺门头图片", "营业执照图片", "其他图片"};
    /**
     * Comes from the "index" extra and defaults to 0. start() never sets that extra, so a screen
     * launched through start() opens on the first tab.
     */
    private int initialPage;//tab到第几页显示
    /**
     * Created in loadData; every submit button depends on it, so clicks are only handled correctly
     * once loadData has run.
     */
    private CompanyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_auth_information);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mVpAuthPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Falls back to -1 when the extra is missing, and that value goes to setMode unchanged.
        int authType = getIntent().getIntExtra("key_auth_type", -1);
        initialPage = getIntent().getIntExtra("index", 0);

        presenter = new CompanyPresenter(this);
        presenter.setMode(authType);

        setLeftItem(TitleBarView.LEFT_BACK, null, 0);

        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        // Each link of the chain is null-checked. If any link is missing, both cells keep their
        // layout defaults and companyType stays "".
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            String companyName = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyName();
            // A null or empty company name is shown as "".
            mCellAuthBusinessName.setEtDesc(TextUtils.isEmpty(companyName) ? "" : companyName);
            companyType = entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyType();
            mCellAuthBusinessType.setDesc(entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getMerchantType());
        }

        // The list is created empty before loadPictures because showPictures appends to it. The
        // adapter and the offscreen limit below see whatever it holds at this moment.
        fragments = new ArrayList<>();
        presenter.loadPictures();
        BaseInfoTabPagerAdapter adapter = new BaseInfoTabPagerAdapter(getSupportFragmentManager());
        mVpAuthPic.setAdapter(adapter);
        adapter.setFragmentsAndTitles(fragments, tabTitles);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mVpAuthPic);

        // The limit equals the number of fragments present now; with three tabs it keeps every tab
        // alive. If the list is still empty, ViewPager raises any limit below 1 to 1.
        mVpAuthPic.setOffscreenPageLimit(fragments.size());
        mVpAuthPic.setCurrentItem(initialPage);
    }


    /**
     * Only the auth type is passed, so initialPage becomes 0.
     */
    public static void start(Context context, int authType) {
        Intent intent = new Intent(context, AuthInformationActivity.class);
        intent.putExtra("key_auth_type", authType);
        context.startActivity(intent);
    }

    /**
     * Posts EventAuthOver, opens HomeActivity and then finishes this screen.
     * showCompanyPicturesSaved repeats exactly these steps.
     */
    @Override
    public void showSaveSuccess(String message) {
        ToastHelper.getInstance(this).showWithIcon(message, R.mipmap.ic_success);
        EventBus.getDefault().post(new EventModel.EventAuthOver());
        HomeActivity.launch(this);
        finish();
    }

    @Override
    public void showCompanyPicturesSaved(String message) {
        ToastHelper.getInstance(this).showWithIcon(message, R.mipmap.ic_success);
        EventBus.getDefault().post(new EventModel.EventAuthOver());
        HomeActivity.launch(this);
        finish();
    }

    /**
     * Unlike the two save callbacks, this one closes the screen with no toast, no event and no
     * navigation.
     */
    @Override
    public void showSubmitSuccess(String message) {
        finish();
    }

    /**
     * The three modes differ only in which blocks are visible. Edit shows the business info and
     * submit button; the info form shows only the confirm/cancel block; read-only hides all three
     * and jumps back to initialPage.
     */
    @Override
    public void showEditMode() {
        mLlAuthBusinessInfo.setVisibility(View.VISIBLE);
        setCenterItem(TitleBarView.CENTER_TEXT, "认证材料填写", 0);
        mTvAuthSubmit.setVisibility(View.VISIBLE);
        mLlAuthInfo.setVisibility(View.GONE);
    }

    @Override
    public void showInfoForm() {
        mLlAuthBusinessInfo.setVisibility(View.GONE);
        setCenterItem(TitleBarView.CENTER_TEXT, "认证信息填写", 0);
        mTvAuthSubmit.setVisibility(View.GONE);
        mLlAuthInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReadOnly() {
        mLlAuthBusinessInfo.setVisibility(View.GONE);
        setCenterItem(TitleBarView.CENTER_TEXT, "认证材料", 0);
        mTvAuthSubmit.setVisibility(View.GONE);
        mLlAuthInfo.setVisibility(View.GONE);
        mVpAuthPic.setCurrentItem(initialPage);
    }

    @Override
    public void showPictures(List<PicModel> picsShop, List<PicModel> picsLicense, List<PicModel> picsOther) {
        // The tabs are built in the same order as getPicType's indexes 0 to 2. The casts work only
        // when the presenter passes list types that implement Serializable, such as ArrayList.
        fragments.add(PicUploadFragment.newInstance((Serializable) picsShop, 4, "2", getPicType(0)));  //门头4   营业执照3  其他图片20
        fragments.add(PicUploadFragment.newInstance((Serializable) picsLicense, 1, "2", getPicType(1)));
        fragments.add(PicUploadFragment.newInstance((Serializable) picsOther, 4, "2", getPicType(2)));
    }

    @OnClick({R.id.tv_auth_submit, R.id.btn_auth_info_cacle, R.id.btn_auth_info_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_submit:
                EventReporter.onEvent(this, "My_Merchant_audit");
                String companyName = mCellAuthBusinessName.getEtDesc().getText().toString();
                // A type picked in the picker overrides the login value; otherwise the original
                // companyType is sent, which may be "".
                String type = companyType;
                if (selectedBusinessType != null) {
                    type = selectedBusinessType.getValue();
                }
                // A null result means the shop or license tab was empty and a toast has already
                // said so, so nothing is sent.
                List<String> picIds = collectPicIds(true);
                if (picIds == null) {
                    dismissLoadingDialog();
                    return;
                }
                // Here the dialog appears only after the pictures pass the check, whereas confirm
                // shows it first and has to dismiss it on failure.
                showLoadingDialog();
                presenter.saveCompany(companyName, type, picIds, this);
                break;
            case R.id.btn_auth_info_cacle:
                // Cancel collects with needImages false. Empty tabs never block it and it never
                // gets null, so only the pictures are saved, with no name or type.
                List<String> savePicIds = collectPicIds(false);
                presenter.saveCompanyPictures(savePicIds, this);
                break;

            case R.id.btn_auth_info_confirm:
                // Confirm sends empty name and type strings along with the picture ids, and it
                // requires both the shop and license tabs to be non-empty.
                showLoadingDialog();
                List<String> picBack = collectPicIds(true);
                if (picBack == null) {
                    dismissLoadingDialog();
                    return;
                }
                presenter.saveCompany("", "", picBack, this);
                break;
        }
    }

    /**
     * When needImages is true, the method checks the shop tab and then the license tab, stopping
     * with a toast and returning null at the first empty one. Otherwise it concatenates shop,
     * license and other pictures in that order and turns each id into a string. Example: one shop
     * picture with id 5, license ids 7 and 8, and no other pictures give ["5", "7", "8"].
     */
    private List<String> collectPicIds(boolean needImages) {
        List<String> picIds = null;
        List<PicModel> picShop = getFragment(0).getPicModels();
        if (needImages && picShop.isEmpty()) {
            ToastHelper.getInstance(this).show("请添加门店图片");
        } else {
            List<PicModel> picLicense = getFragment(1).getPicModels();
            if (needImages && picLicense.isEmpty()) {
                ToastHelper.getInstance(this).show("请添加营业执照图片");
            } else {
                List<PicModel> picOther = getFragment(2).getPicModels();
                List<PicModel> pics = new ArrayList<>();
                pics.addAll(picShop);
                pics.addAll(picLicense);
                pics.addAll(picOther);

                picIds = new ArrayList<>();
                for (PicModel picModel : pics) {
                    picIds.add(Long.toString(picModel.getId()));
                }
            }
        }
        return picIds;
    }

    /**
     * Returns null for any index outside 0..size-1, for example before showPictures has added the
     * tabs.
     */
    private PicUploadFragment getFragment(int index) {
        if (index >= 0 && index < fragments.size()) {
            return fragments.get(index);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the fragment on the currently selected tab; nothing is forwarded
        // when that position has no fragment.
        PicUploadFragment fragment = getFragment(currentPage);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Maps tab index 0, 1 or 2 to "4", "3" or "20"; any other index yields "".
     */
    private String getPicType(int index) {
        String type = "";
        switch (index) {
            case 0:      //店铺
                type = "4";
                break;
            case 1:      //执照
                type = "3";
                break;
            case 2:      //其他
                type = "20";
                break;
        }
        return type;
    }

    @OnClick(R.id.cell_auth_business_type)
    public void onViewClicked() {
        // Passes 2 and the cell's currently shown type text to the picker. The choice comes back
        // through atuhTypeSelected, not through onActivityResult.
        BusinessTypeSelectActivity.start(this, 2, mCellAuthBusinessType.getTvDesc().getText().toString());
    }


    /**
     * Runs on the main thread because it updates the cell. The stored model replaces companyType
     * on the next submit.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void atuhTypeSelected(KeyValueModel model) {
        selectedBusinessType = model;
        mCellAuthBusinessType.setDesc(model.getName());
    }
}
