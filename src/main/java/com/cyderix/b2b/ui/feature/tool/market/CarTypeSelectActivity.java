/*
 * Two-level car picker: a refreshable brand list, plus a series list that floats over the right
 * half of the screen once a brand is tapped. requestPage fetches all brands and hands them to the
 * base class handler. A brand tap stores the brand's id and name and calls showSeries, which
 * builds the floating list on first use. showSeries fills that list with an "all" entry followed
 * by the brand's series. Tapping a series returns it in a "car_info" extra with result code 401
 * and finishes the screen.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityBrandSelect;
import com.cyderix.b2b.net.entity.EntitySeriesSelect;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetMasterBrandList2;
import com.cyderix.b2b.ui.feature.tool.adapter.BrandSelectAdapter;
import com.cyderix.b2b.ui.feature.tool.adapter.SeriesSelectAdapter;
import com.cyderix.b2b.ui.widget.SideBar;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.util.List;

/**
 * 车型选择
 */
public class CarTypeSelectActivity extends BaseRefreshActivity {

    /**
     * 品牌ID
     */
    private String brandId;
    // 品牌名称
    private String brandName;
    // 品牌适配器
    private BrandSelectAdapter brandAdapter;
    // 右边车系适配器
    private SeriesSelectAdapter seriesAdapter;

    // “全部”车系选项
    private EntitySeriesSelect defaultSeries;
    // 浮动加载的车系列表
    private XRecyclerView floatList;
    // 浮动列表是否已经添加
    private boolean floatViewAdded;

    @Bind(R.id.base_refresh_root)
    ViewGroup mLayoutRoot;

    @Bind(R.id.car_type_tv_toast)
    TextView mTvToast;
    @Bind(R.id.car_type_sb_sort)
    SideBar mSbSort;

    /**
     * The side bar index and its toast text start hidden, and no code in this class makes them
     * visible again.
     */
    @Override
    public void initView(View viewRoot) {
        super.initView(viewRoot);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "车型选择", 0);
        mTvToast.setVisibility(View.GONE);
        mSbSort.setVisibility(View.GONE);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_car_type_select;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // brandAdapter is assigned before the listener can fire, so the listener can read it
        // directly. The shared "all" entry is created on the first brand tap with the sentinel id
        // "----", then reused for every brand.
        brandAdapter = new BrandSelectAdapter(this, new IndexListener() {
            @Override
            public void onIndexSelected(int groupIndex) {
                EntityBrandSelect brandSelect = (EntityBrandSelect) brandAdapter.getItem(groupIndex);
                if (brandSelect != null) {
                    if (defaultSeries == null) {
                        defaultSeries = new EntitySeriesSelect();
                        defaultSeries.setSerieid("----");
                        defaultSeries.setSeriename("全部");
                    }
                    brandId = brandSelect.getBrandid();
                    brandName = brandSelect.getBrandname();
                    showSeries(brandSelect.getList());
                }
            }
        });
        return brandAdapter;
    }

    @Override
    public void requestPage(int pageIndex, final int loadMode) {
        // pageIndex is not sent, because the whole brand list arrives in one response. A result is
        // posted to the base class handler with what=1, arg1=1 and arg2=loadMode. A response
        // rejected by onAccept, or one with a null result, posts nothing.
        ReqManager.getInstance().reqGetMasterBrandList2(new HttpCallbacks.ResponseCallback<RespGetMasterBrandList2>() {
            @Override
            public void onSuccess(RespGetMasterBrandList2 response) {
                if (!onAccept(response)) {
                    return;
                }
                if (response.getResult() != null) {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.arg2 = loadMode;
                    msg.obj = response.getResult();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(RespGetMasterBrandList2 response) {
                onReject(response);
            }
        });
    }

    /**
     * 显示车系信息
     *
     * @param seriesSelects 车系信息列表
     */
    public void showSeries(List<EntitySeriesSelect> seriesSelects) {
        // A null list leaves the current series list unchanged. If the list already contains the
        // shared "all" entry, it is removed, then inserted at index 0, so a brand tapped again
        // still has it at the top. Both steps change the brand's own list.
        if (seriesSelects != null) {
            // 添加默认选项
            if (seriesSelects.contains(defaultSeries)) {
                seriesSelects.remove(defaultSeries);
            }
            seriesSelects.add(0, defaultSeries);

            // The floating list, its layout manager and seriesAdapter are built once; later calls
            // only replace the adapter's items.
            if (!floatViewAdded) {
                floatViewAdded = true;
                // 浮动车系选择列表
                // 将浮动列表添加到指定布局
                View root = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
                floatList = ButterKnife.findById(root, R.id.float_rv_layout);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                floatList.setLayoutManager(layoutManager);

                // --- 设置刷新、加载进度条样式
                floatList.setRefreshProgressStyle(22);
                floatList.setLoadingMoreProgressStyle(7);
                floatList.setArrowImageView(R.mipmap.ic_down_arrow);
                // Pull-to-refresh and load-more are both off, because the series come from the
                // brand entry rather than from a request.
                floatList.setPullRefreshEnabled(false);
                floatList.setLoadingMoreEnabled(false);

                seriesAdapter = new SeriesSelectAdapter(this, new IndexListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // The tapped entry is changed in place before it is returned. For the
                        // "----" sentinel, the name becomes the brand name and the id becomes
                        // null. For any other series, the brand is prefixed: brand "A" and series
                        // "B" give "A B". finish runs even when the item is null, and then no
                        // result is set.
                        EntitySeriesSelect seriesSelect = (EntitySeriesSelect) seriesAdapter.getItem(position);
                        if (seriesSelect != null) {
                            seriesSelect.setBrandId(brandId);
                            final Intent intent = new Intent();
                            if (seriesSelect.getSerieid().equals("----")) {
                                seriesSelect.setSeriename(brandName);
                                seriesSelect.setSerieid(null);
                            } else {
                                seriesSelect.setSeriename(brandName + " " + seriesSelect.getSeriename());
                            }
                            intent.putExtra("car_info", seriesSelect);
                            setResult(401, intent);
                        }
                        finish();
                    }
                });
                floatList.swapAdapter(seriesAdapter, true);
                // 车系选择列表宽度为屏幕的二分之一
                int screenWidth = DensityUtil.getScreenWidth(this) / 2;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
                mLayoutRoot.addView(root, params);
            }
            // Replaces the floating list's items with the current brand's series, with the "all"
            // entry first.
            if (floatList != null && seriesAdapter != null) {
                seriesAdapter.setItems(seriesSelects, true);
            }
        }
    }

}
