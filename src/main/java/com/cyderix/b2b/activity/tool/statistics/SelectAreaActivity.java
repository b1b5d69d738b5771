/*
 * Lets the user pick a region from a refreshable province list, a letter side bar that scrolls
 * that list to a section, and a panel on the right half that lists the chosen province's cities.
 * loadProvinceList fetches provinces and passes them to the base class handler as a Message.
 * Tapping a province stores its id and name and opens the panel, whose pull-to-refresh requests
 * cities for the stored id. Tapping a city puts that city in the result under "area_select_key"
 * with RESULT_OK and finishes, so callers launch the screen through start() and read the choice in
 * onActivityResult.
 */
package com.cyderix.b2b.activity.tool.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.cyderix.b2b.adapter.CityAdapter;
import com.cyderix.b2b.adapter.ProvinceAdapter;
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.listener.OnItemClickListener;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityAreaSelect;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCityList;
import com.cyderix.b2b.entity.resp.RespGetProList;
import com.cyderix.b2b.widget.SideBar;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

public class SelectAreaActivity extends BaseRefreshActivity {
    ProvinceAdapter adapter;
    @Bind(R.id.select_area_root_layout)
    ViewGroup mLayoutContent;
    @Bind(R.id.select_area_sb)
    SideBar mSbSelection;
    /**
     * Guards showAreaPanel so the city panel is inflated and added to mLayoutContent once; later
     * province taps reuse the same panel and list.
     */
    private boolean floatViewAdded = false;
    private XRecyclerView floatRecyclerView;
    /**
     * Set together on each province tap: the id drives the city request, and the name replaces the
     * catch-all city entry's name.
     */
    private String provinceName;
    private String provinceId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitleBarLeft(1012, null, 0);
        setTitleBarCenter(1031, "选择地区", 0);
    }

    @Override
    public BaseListAdapter createAdapter() {
        TextView headerView = new TextView(this);
        headerView.setTextSize(18);
        headerView.setTextColor(getResources().getColor(R.color.black_2));
        // Header sizes are given in dp and converted to pixels for the current screen: 40 dp tall,
        // with 15 dp of left padding.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 40)));
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(ScreenUtils.dp2px(this, 15), 0, 0, 0);
        headerView.setBackgroundColor(getResources().getColor(R.color.gray_5));
        headerView.setText("省份");
        mRecyclerView.p(headerView);

        adapter = new ProvinceAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The click position indexes the adapter's items; a null item is ignored and no
                // panel opens.
                EntityAreaSelect entityAreaSelect = (EntityAreaSelect) adapter.getItem(position);
                if (null != entityAreaSelect) {
                    provinceId = entityAreaSelect.getId();
                    provinceName = entityAreaSelect.getName();
                    // The id and name are stored before the panel is shown because the panel's
                    // refresh reads provinceId.
                    showAreaPanel();

                }

            }
        });
        return adapter;
    }

    @Override
    public void initListener() {
        mSbSelection.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // An empty letter is ignored, and only its first character is looked up; a
                // negative position means the list is not scrolled.
                if (!TextUtils.isEmpty(s)) {
                    ProvinceAdapter adapter = (ProvinceAdapter) mAdapter;
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position >= 0) {
                        // Scrolling goes through the list's own layout manager and is skipped if
                        // none is set.
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (null != mLayoutManager) {
                            mLayoutManager.b(position, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadProvinceList(int requestType, final int mode) {
        ReqManager.getInstance().reqGetProList(new NetCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Object obj) {
                handleFailure((RespGetProList) obj);
            }

            @Override
            public void onSuccess(Object obj) {
                handleSuccess((RespGetProList) obj);
            }

            public void handleSuccess(RespGetProList resp) {
                // A response that fails checkResp or has no result stops here and never reaches
                // the handler.
                if (!checkResp(resp)) {
                    return;
                }
                if (null == resp.getResult()) {
                    return;
                }
                // what and arg1 are both 1, arg2 carries the caller's mode unchanged, and obj
                // holds the area list for the base class handler.
                Message msg = new Message();
                msg.arg1 = 1;
                msg.arg2 = mode;
                msg.obj = resp.getAreaList();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

            public void handleFailure(RespGetProList resp) {
                // Failures go to the base class error handling.
                SelectAreaActivity.this.handleRespError(resp);
            }
        });
    }

    public void showAreaPanel() {
        // Only the first call builds the panel; after that, each call calls G() on the panel list
        // whenever the list exists.
        if (!floatViewAdded) {
            floatViewAdded = true;
            View floatView = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
            floatRecyclerView = ButterKnife.findById(floatView, R.id.float_rv_layout);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.b(LinearLayoutManager.VERTICAL);
            floatRecyclerView.setLayoutManager(mLayoutManager);
            floatRecyclerView.setRefreshProgressStyle(22);
            floatRecyclerView.setLoadingMoreProgressStyle(7); //设置加载更多样式
            floatRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
            // Pull-to-refresh is the only path that loads cities, since load-more is switched off.
            floatRecyclerView.setPullRefreshEnabled(true);
            floatRecyclerView.setLoadingMoreEnabled(false);
            //初始化适配器
            final CityAdapter cityAdapter = new CityAdapter(this);
            cityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    EntityAreaSelect entityAreaSelect = (EntityAreaSelect) cityAdapter.getItem(position);
                    if (null != entityAreaSelect) {
                        // The first row, or any row named 不限, is renamed to the province name
                        // before it is returned, so that choice stands for the whole province; the
                        // rename changes the adapter's own item.
                        if (position == 0 || "不限".equals(entityAreaSelect.getName())) {
                            entityAreaSelect.setName(provinceName);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("area_select_key", entityAreaSelect);
                        // Callers read the chosen entity from this extra key in onActivityResult.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                }
            });
            floatRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                //列表下拉刷新和加载更多监听器
                @Override
                public void onRefresh() {
                    // If no province has been stored yet, a refresh sends no request.
                    if (!TextUtils.isEmpty(provinceId)) {
                        ReqManager.getInstance().reqGetCityList(new NetCallbacks.ResponseCallback() {
                            @Override
                            public void onFailure(Object obj) {
                                handleFailure((RespGetCityList) obj);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                handleSuccess((RespGetCityList) obj);
                            }

                            public void handleSuccess(RespGetCityList resp) {
                                // I() is called before any check, so it runs for every response;
                                // the failure path does the same.
                                floatRecyclerView.I();
                                if (!checkResp(resp)) {
                                    return;
                                }
                                if (null == resp.getResult()) {
                                    return;
                                }
                                if (null != cityAdapter) {
                                    cityAdapter.setData(resp.getResult(), true);
                                }
                            }

                            public void handleFailure(RespGetCityList resp) {
                                floatRecyclerView.I();
                                SelectAreaActivity.this.handleRespError(resp);
                            }
                        }, provinceId);
                    }
                }

                @Override
                public void onLoadMore() {

                }
            });
            floatRecyclerView.b(cityAdapter, false);
            int x = ScreenUtils.getScreenWidth(this);

            // The panel is half the screen wide, rounded down, and full height: a 1080 px screen
            // gives 540 px, and gravity RIGHT pins it to the right edge.
            int leftMargin = x / 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(leftMargin, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT;
            mLayoutContent.addView(floatView, layoutParams);
        }
        if (null != floatRecyclerView) {
            floatRecyclerView.G();
        }

    }

    public static void start(Activity activity, int requestCode) {

        Intent intent = new Intent();
        // CLEAR_TOP clears any activities above an existing instance in the task; requestCode
        // comes back to the caller with the result.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, SelectAreaActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


}
