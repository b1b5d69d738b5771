/*
 * Lists the brands and series the user follows, lets the user remove entries, and opens a
 * selection screen to replace the list. The mSelectedBrands list received at launch is edited in
 * place by the adapter listener and by onActivityResult. buildAttentionModels flattens that list
 * into rows for the adapter. Confirm and back both hand the current list back to the caller as the
 * result.
 */
package com.cyderix.b2b.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.AttentionCarAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.model.AttentionCarModel;
import com.cyderix.b2b.model.BusinessPreference.FocusMasterAndBrandsBean;
import com.cyderix.b2b.model.BusinessPreference.FocusMasterAndBrandsBean.SerialsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttentionCarActivity extends BaseRefreshActivity {

    /**
     * Holds brands with their series. A brand with no series stands for the whole brand and is
     * shown as a single brand row.
     */
    private List<FocusMasterAndBrandsBean> mSelectedBrands;
    private AttentionCarAdapter mAdapter;


    @Override
    public void initView(View v) {
        super.initView(v);
        setCenterView(1031, "\u5173\u6ce8\u54c1\u724c,\u8f66\u7cfb", 0);
        setLeftView(1012, null, 0);
        setRightView(1023, "\u6dfb\u52a0", 0);
    }

    @Override
    public void initData() {
        super.initData();
        mSelectedBrands = (List<FocusMasterAndBrandsBean>) getIntent().getSerializableExtra("key_attention_car");
        autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 is the one AttentionCarSelectionActivity.start uses. The returned
        // list replaces the contents of the existing list, not the list object itself.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            mSelectedBrands.clear();
            List<FocusMasterAndBrandsBean> remoteBrands = (List<FocusMasterAndBrandsBean>) data.getSerializableExtra("key_select_car");
            mSelectedBrands.addAll(remoteBrands);
            mAdapter.setData(buildAttentionModels(), true);//由于车辆品牌发生了变化，所以需要更新本地的关注列表
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createAdapter() {
        mAdapter = new AttentionCarAdapter(this, new AttentionCarAdapter.OnAttentionCarChangeListener() {
            @Override
            public void onAttentionCarChanged(AttentionCarModel car) {
                // A brand row removes its brand outright. Returning right after the remove stops
                // the loop from stepping on over a changed list, which would throw a
                // ConcurrentModificationException.
                if (car.isBrand()) {
                    for (FocusMasterAndBrandsBean brand : mSelectedBrands) {
                        if (car.getBrandId().equals(brand.getBrandId())) {
                            mSelectedBrands.remove(brand);
                            return;
                        }
                    }
                    return;
                }
                // A series row removes that series from its brand. A brand left with no series is
                // removed too, since buildAttentionModels would otherwise turn it into a
                // whole-brand row.
                for (FocusMasterAndBrandsBean brand : mSelectedBrands) {
                    if (car.getBrandId().equals(brand.getBrandId())) {
                        List<SerialsBean> list = brand.getSerials();
                        if (list != null) {

                            for (SerialsBean serials : list) {
                                if (car.getSerialsId().equals(serials.getSerialId())) {
                                    list.remove(serials);
                                    break;
                                }
                            }
                        }
                        //删除一个车辆关系后，如果已经没有关系了，则要把当前品牌从已选品牌列表中移除
                        if (list.size() == 0) {
                            mSelectedBrands.remove(brand);
                        }
                        return;
                    }
                }
            }
        });
        return mAdapter;
    }

    @Override
    public void sendListMessage(int flag, int loadDataType) {
        // The rows are built synchronously and posted to mHandler as message 1, with the load type
        // in arg2.
        List<AttentionCarModel> list = buildAttentionModels();
        Message message = new Message();
        message.arg1 = 0;
        message.arg2 = loadDataType;
        message.obj = list;
        message.what = 1;
        mHandler.sendMessage(message);
    }

    private List<AttentionCarModel> buildAttentionModels() {
        // Example: brand A with series s1 and s2, plus brand B with no series, give three rows:
        // A/s1, A/s2 and brand B.
        List<AttentionCarModel> list = new ArrayList<>();
        for (FocusMasterAndBrandsBean brand : mSelectedBrands) {
            if (brand.getSerials() == null || brand.getSerials().size() == 0) {
                //创建一个以品牌为单位的数据
                AttentionCarModel model = new AttentionCarModel(brand.getBrandId(), brand.getBrandName());
                model.setBrand(true);
                list.add(model);
                continue;
            }
            for (SerialsBean serials : brand.getSerials()) {
                //创建一个以车系为单位的数据
                AttentionCarModel model = new AttentionCarModel(brand.getBrandId(), brand.getBrandName(), serials.getSerialName(), serials.getSerialId());
                model.setBrand(false);
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public void onConfirm() {
        saveResult();
        finish();
    }

    @Override
    public boolean onBackClicked() {
        saveResult();
        return super.onBackClicked();
    }

    private void saveResult() {
        Intent data = new Intent();
        data.putExtra("key_select_attention_car", (Serializable) mSelectedBrands);
        setResult(RESULT_OK, data);
    }


    public static void start(Activity activity, List<FocusMasterAndBrandsBean> brands) {
        Intent data = new Intent(activity, AttentionCarActivity.class);
        // Launches with request code 10001 and never passes null, so mSelectedBrands is set for
        // the in-place edits.
        data.putExtra("key_attention_car", (Serializable) (brands == null ? new ArrayList() : brands));
        activity.startActivityForResult(data, 10001);
    }

    /**
     * 打开车辆选择界面
     */
    @Override
    public void openCarSelection() {
        // The current list goes to the selection screen, which marks these cars as chosen and
        // returns its new list to onActivityResult.
        AttentionCarSelectionActivity.start(this, mSelectedBrands);
    }

    /**
     * 设置空布局的默认显示图片
     */
    @Override
    public int getEmptyIconRes() {
        return R.mipmap.icon_empty;
    }

    /**
     * 设置空布局的默认显示文字
     */
    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u6570\u636e";
    }
}
