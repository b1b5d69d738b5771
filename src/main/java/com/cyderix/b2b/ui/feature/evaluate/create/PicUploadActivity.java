/*
 * Hosts three picture-upload tabs, for vehicle, driving licence and other photos, each backed by
 * its own PicUploadFragment inside a view pager. start packs a starting tab type and three picture
 * lists into the intent. loadData builds the three fragments from those extras, attaches them with
 * titles and selects the starting tab. A page listener records the visible tab so onActivityResult
 * can forward results to that fragment. Save returns the three lists with RESULT_OK, and isEdited
 * reports whether any tab holds a picture.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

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
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.base.adapter.MFragmentPagerAdapterEnhance;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.ui.widget.YCViewPager;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicUploadActivity extends CustomEditBaseActivity {
    @Bind(R.id.pic_upload_tv_save)
    TextView mTvSave;
    @Bind(R.id.pic_upload_tab)
    TabLayout mTab;
    @Bind(R.id.pic_upload_vp)
    YCViewPager mVp;

    /**
     * The order here must match fragment indexes 0 to 2 and the codes in typeAt.
     */
    private String[] tabTitles = new String[] {"车辆照片", "行驶证照片", "其他照片"};
    private ArrayList<PicUploadFragment> fragments;
    /**
     * Set only by onPageSelected and 0 until then; onActivityResult uses it to pick the fragment
     * that receives the result.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pic_upload);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        setCenterItem(TitleBarView.CENTER_TEXT, "照片上传", -1);
    }

    @Override
    public boolean isEdited() {
        // getPicModels strips the add tile from each fragment's list, so the sizes below count
        // only real pictures. For example, a vehicle list of [picture, add tile] counts as 1.
        List<PicModel> carPics = fragmentAt(0).getPicModels();
        List<PicModel> licensePics = fragmentAt(1).getPicModels();
        List<PicModel> otherPics = fragmentAt(2).getPicModels();
        // A null list in any tab gives false, even when another tab has pictures.
        return carPics != null && licensePics != null && otherPics != null && (carPics.size() > 0 || licensePics.size() > 0 || otherPics.size() > 0);
    }

    @Override
    public String getDiscardMessage() {
        return "确定放弃保存\n已上传的照片？";
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // May be null; indexOfType then selects the first tab.
        String startTabType = getIntent().getStringExtra("key_picture_type");
        fragments = new ArrayList<>();
        // The arguments are the initial list, the maximum count (30 vehicle, 3 licence, 30 other),
        // upload type "1" and the info code from typeAt.
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("car_pic_ids_key"), 30, "1", typeAt(0)));
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("license_pic_ids_key"), 3, "1", typeAt(1)));
        fragments.add(PicUploadFragment.newInstance(getIntent().getSerializableExtra("other_pic_ids_key"), 30, "1", typeAt(2)));
        MFragmentPagerAdapterEnhance pagerAdapter = new MFragmentPagerAdapterEnhance(getSupportFragmentManager());
        mVp.setAdapter(pagerAdapter);
        pagerAdapter.replaceFragmentsWithTitles(fragments, tabTitles);
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.setupWithViewPager(mVp);
        // A limit equal to the fragment count keeps all three pages alive, so their lists survive
        // tab switches.
        mVp.setOffscreenPageLimit(fragments.size());
        // indexOfType maps "2" to 1 and "20" to 2; any other value, including null, maps to 0.
        mVp.setCurrentItem(indexOfType(startTabType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment on the visible tab. fragmentAt returns null for
        // out-of-range positions, and that case is skipped.
        PicUploadFragment fragment = fragmentAt(currentPage);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    private PicUploadFragment fragmentAt(int position) {
        // Reads fragments without a null check, so it relies on loadData having run.
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    private String typeAt(int position) {
        // Positions outside 0 to 2 return an empty string.
        String type = "";
        switch (position) {
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            case 2:
                type = "20";
                break;
        }
        return type;
    }

    private int indexOfType(String type) {
        // Inverse of typeAt for the codes "2" and "20"; every other value falls back to index 0.
        return "2".equals(type) ? 1 : "20".equals(type) ? 2 : 0;
    }

    public static void start(Activity activity, String type, List<PicModel> carPics, List<PicModel> licensePics, List<PicModel> otherPics, int code) {
        Intent intent = new Intent();
        // CLEAR_TOP is set so that an existing instance higher in the stack is cleared before this
        // one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, PicUploadActivity.class);

        intent.putExtra("key_picture_type", type);
        // Each cast succeeds only if the runtime list class implements Serializable. A null list
        // passes through as a null extra.
        intent.putExtra("car_pic_ids_key", (Serializable) carPics);
        intent.putExtra("license_pic_ids_key", (Serializable) licensePics);
        intent.putExtra("other_pic_ids_key", (Serializable) otherPics);

        activity.startActivityForResult(intent, code);
    }

    @OnClick(R.id.pic_upload_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // If the fragments were never built, the result is still RESULT_OK but carries no picture
        // extras.
        if (fragments != null && fragments.size() == 3) {
            // The keys match those read in start, so the caller reads the returned lists under the
            // same names it sent.
            intent.putExtra("car_pic_ids_key", (Serializable) fragmentAt(0).getPicModels());
            intent.putExtra("license_pic_ids_key", (Serializable) fragmentAt(1).getPicModels());
            intent.putExtra("other_pic_ids_key", (Serializable) fragmentAt(2).getPicModels());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
