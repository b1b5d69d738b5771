/*
 * Hosts three photo lists in tabs, one PicUploadFragment per tab, under the titles in tabTitles.
 * The caller passes the three current photo lists and a picture type that picks the opening tab.
 * loadData hands each list to its fragment together with a per-tab limit and type code.
 * Image-picker results that reach the activity are forwarded to the fragment of the page last
 * reported selected. Saving collects the three lists back into the result intent under the keys
 * start used.
 */
package com.cyderix.b2b.activity.tool.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.model.PicModel;
import com.cyderix.b2b.widget.YCViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片上传
 */

public class PicUploadActivity extends CustomEditBaseActivity {
    @Bind(R.id.pic_upload_tv_save)
    TextView mTvSave;
    @Bind(R.id.pic_upload_tab)
    TabLayout mTab;
    @Bind(R.id.pic_upload_vp)
    YCViewPager mVp;

    private MFragmentPagerAdapterEnhance pagerAdapter;

    /**
     * Index order matches tabTitles, the extras read in loadData and getPictureType.
     */
    private ArrayList<PicUploadFragment> fragments;
    /**
     * Starts at 0 and follows onPageSelected; onActivityResult uses it to pick the fragment.
     */
    private int currentPosition;
    private String[] tabTitles={"车辆照片","行驶证照片","其他照片"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pic_upload);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(1012,null,R.mipmap.ic_return);
        setTitleItem(1031,"照片上传",-1);
    }

    @Override
    public boolean hasContent() {
        // Needs loadData to have filled fragments first, since getFragment returns null outside
        // that list. getPicList also strips each fragment's add-button entry, so the sizes count
        // photos only.
        List<PicModel> pic0 = getFragment(0).getPicList();
        List<PicModel> pic1 = getFragment(1).getPicList();
        List<PicModel> pic2 = getFragment(2).getPicList();
        // True when all three lists exist and at least one holds a photo. Sizes 0, 2 and 0 give
        // true, while a null list in any tab gives false.
        return pic0!= null&& pic1 != null&& pic2 != null&& (pic0.size()>0|| pic1.size()>0|| pic2.size()>0);
    }

    @Override
    public String getDiscardMessage() {
        return "确定放弃保存\n已上传的照片？";
    }

    @Override
    public void refreshData() {
        super.refreshData();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        String picType = getIntent().getStringExtra("key_picture_type");
        fragments=new ArrayList<>();
        // The limits are 30, 3 and 30 photos. Every fragment gets "1" as its type and its tab's
        // code from getPictureType as its info.
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("car_pic_ids_key"),30,"1",getPictureType(0)));
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("license_pic_ids_key"),3,"1",getPictureType(1)));
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("other_pic_ids_key"),30,"1",getPictureType(2)));

        pagerAdapter=new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        // fragments and tabTitles line up by index, so the tab at position 1 shows the second
        // title and the second fragment.
        pagerAdapter.setItems(fragments,tabTitles);

        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.setupWithViewPager(mVp);
        // A limit of 3 keeps the other two pages alive beside the current one, so no tab's
        // fragment view is torn down while switching tabs.
        mVp.setOffscreenPageLimit(fragments.size());
        // A picType of "20" opens the third tab; null or an unknown type opens the first.
        mVp.setCurrentItem(getTabIndex(picType));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the selected page receives the result, so a picture chosen from one
        // tab is not delivered to the other tabs.
        PicUploadFragment fragment = getFragment(currentPosition);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    private PicUploadFragment getFragment(int index){
        // Returns null for a negative index or one past the end, for example 3 when there are
        // three fragments.
        return index>=0&&index<fragments.size()?fragments.get(index):null;
    }

    private String getPictureType(int position){
        // Any position other than 0, 1 or 2 yields an empty string.
        String picType="";
        switch (position) {
            case 0:
                picType="1";
                break;
            case 1:
                picType="2";
                break;
            case 2:
                picType="20";
                break;
        }
        return picType;
    }


    private int getTabIndex(String picType){
        // The inverse of getPictureType: "2" gives 1, "20" gives 2, and anything else, null
        // included, gives 0.
        return "2".equals(picType) ? 1 : "20".equals(picType)?2:0 ;
    }

    public static void start(Activity from,String picType, List<PicModel> carPicIds, List<PicModel> licensePicIds, List<PicModel> otherPicIds, int requestCode){
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(from, PicUploadActivity.class);
        intent.putExtra("key_picture_type",picType);
        // These casts need Serializable list implementations such as ArrayList.
        intent.putExtra("car_pic_ids_key", (Serializable) carPicIds);
        intent.putExtra("license_pic_ids_key", (Serializable) licensePicIds);
        intent.putExtra("other_pic_ids_key", (Serializable) otherPicIds);
        from.startActivityForResult(intent,requestCode);
    }

    @OnClick({R.id.pic_upload_tv_save})
    public void onViewClicked() {
        Intent data=new Intent();
        // Without exactly three fragments, the result is RESULT_OK with no photo extras.
        if (fragments!=null&&fragments.size()==3) {
            data.putExtra("car_pic_ids_key", (Serializable) getFragment(0).getPicList());
            data.putExtra("license_pic_ids_key", (Serializable) getFragment(1).getPicList());
            data.putExtra("other_pic_ids_key", (Serializable) getFragment(2).getPicList());
        }
        setResult(Activity.RESULT_OK,data);
        finish();
    }
}
