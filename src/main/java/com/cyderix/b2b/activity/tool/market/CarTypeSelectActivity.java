/*
 * Two-level car picker. It shows a refreshable list of brands fetched with reqGetMasterBrandList2.
 * Once a brand is tapped, a list of that brand's series appears as a panel over the right half of
 * the screen. The series list always gets a shared "all" entry at its head. Tapping a series
 * returns it to the caller under the extra "car_info" with result code 401 and closes the screen.
 * requestData does not fill the list itself: it posts the brand result as a Message to the
 * inherited handler.
 */
package com.cyderix.b2b.activity.tool.market;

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
import com.cyderix.b2b.adapter.BrandSelectAdapter;
import com.cyderix.b2b.adapter.SeriesSelectAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.listener.OnItemClickListener;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityBrandSelect;
import com.cyderix.b2b.entity.EntitySeriesSelect;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetMasterBrandList2;
import com.cyderix.b2b.widget.SideBar;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

import java.util.List;

public class CarTypeSelectActivity extends BaseRefreshActivity {
    private BrandSelectAdapter brandAdapter;
    private SeriesSelectAdapter seriesAdapter;

    @Bind(R.id.base_refresh_root)
    ViewGroup mLayoutRoot;
    @Bind(R.id.car_type_sb_sort)
    SideBar mSbSort;
    @Bind(R.id.car_type_tv_toast)
    TextView mTvToast;

    private XRecyclerView floatRecyclerView;
    /**
     * Set once the series panel has been inflated and attached, so later brand taps only replace
     * its data.
     */
    private boolean floatViewAdded;

    /**
     * Shared "全部" entry, created on the first brand tap and reused for every brand. Its id "----"
     * identifies it when a series is picked.
     */
    private EntitySeriesSelect allSeriesSelect;
    /**
     * Brand id and name of the last tapped row, read when a series is chosen to build the result.
     */
    private String brandId;
    private String brandName;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setToolbarLeft(1012, null, 0);
        setToolbarTitle(1031, "车型选择", 0);
        // The side bar and its toast text stay hidden on this screen.
        mTvToast.setVisibility(View.GONE);
        mSbSort.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type_select;
    }

    @Override
    public BaseListAdapter createAdapter() {
        brandAdapter = new BrandSelectAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EntityBrandSelect entity = brandAdapter.getItem(position);
                if (entity != null) {
                    if (allSeriesSelect == null) {
                        allSeriesSelect = new EntitySeriesSelect();
                        allSeriesSelect.setSerieid("----");
                        allSeriesSelect.setSeriename("全部");
                    }
                    brandId = entity.getBrandid();
                    brandName = entity.getBrandname();
                    showSeries(entity.getList());
                }
            }
        });
        return brandAdapter;
    }

    @Override
    public void requestData(final int page, final int extra) {
        ReqManager.getInstance().reqGetMasterBrandList2(new NetCallbacks.ResponseCallback<RespGetMasterBrandList2>() {
            @Override
            public void onSuccess(RespGetMasterBrandList2 resp) {
                if (checkResponse(resp)) {
                    if (resp.getResult() != null) {
                        // Message layout: what and arg1 are both 1, arg2 carries the caller's
                        // extra, and obj holds the result.
                        Message msg = new Message();
                        msg.arg1 = 1;
                        msg.arg2 = extra;
                        msg.obj = resp.getResult();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(RespGetMasterBrandList2 resp) {
                handleError(resp);
            }
        });
    }

    public void showSeries(List<EntitySeriesSelect> list) {
        if (list != null) {
            // keep the "all series" entry at the top
            if (list.contains(allSeriesSelect)) {
                list.remove(allSeriesSelect);
            }
            list.add(0, allSeriesSelect);

            // The panel is inflated and set up only once. Pull-refresh and load-more are both
            // turned off on it.
            if (!floatViewAdded) {
                floatViewAdded = true;
                View floatRecyclerView = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
                this.floatRecyclerView = (XRecyclerView) ButterKnife.findById(floatRecyclerView, R.id.float_rv_layout);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.b(LinearLayoutManager.VERTICAL);
                this.floatRecyclerView.setLayoutManager(linearLayoutManager);
                this.floatRecyclerView.setRefreshProgressStyle(22);
                this.floatRecyclerView.setLoadingMoreProgressStyle(7);
                this.floatRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
                this.floatRecyclerView.setPullRefreshEnabled(false);
                this.floatRecyclerView.setLoadingMoreEnabled(false);

                seriesAdapter = new SeriesSelectAdapter(this, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EntitySeriesSelect entity = seriesAdapter.getItem(position);
                        if (entity != null) {
                            entity.setBrandId(brandId);
                            Intent intent = new Intent();
                            // Picking the "----" entry returns the brand name as the series name
                            // and a null series id. Any other series is returned as the brand
                            // name, a space and the series name, so brand "A" with series "B"
                            // gives "A B".
                            if (entity.getSerieid().equals("----")) {
                                entity.setSeriename(brandName);
                                entity.setSerieid(null);
                            } else {
                                entity.setSeriename(brandName + " " + entity.getSeriename());
                            }
                            intent.putExtra("car_info", entity);
                            setResult(401, intent);
                        }
                        // The screen closes even when the tapped item is null; in that case no
                        // result is set.
                        finish();
                    }
                });
                this.floatRecyclerView.b(seriesAdapter, true);

                int windowWidth = ScreenUtils.getScreenWidth(this);
                // The panel is half the screen width and full height, pinned to the right of the
                // root layout. A 1080 px screen, for example, gives a 540 px panel.
                int width = windowWidth / 2;

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.RIGHT;
                mLayoutRoot.addView(floatRecyclerView, lp);
            }

            // Each brand tap, the first one included, replaces the panel contents with that
            // brand's list.
            if (this.floatRecyclerView != null && seriesAdapter != null) {
                seriesAdapter.setData(list, true);
            }
        }
    }
}
