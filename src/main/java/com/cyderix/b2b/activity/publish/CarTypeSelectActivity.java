/*
 * Lets the user pick a car by brand, then series, then model, and returns the pick to the caller
 * as an EntityCarDetail. createAdapter reads the launch extras and chooses the main list: brands,
 * or models directly in MODE_SELECT_CAR_TYPE. Tapping a brand opens a right-side series panel,
 * tapping a series opens a narrower model panel, and tapping a model calls returnCarResult. The
 * ids masterBrandId, carSerialId and carId are shared state: taps write them, and the panels'
 * refresh listeners read them when a refresh runs.
 */
package com.cyderix.b2b.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.cyderix.b2b.adapter.base.BaseListAdapter;
import com.cyderix.b2b.adapter.CarTypeAdapter;
import com.cyderix.b2b.adapter.CarSerialAdapter;
import com.cyderix.b2b.adapter.CarBrandAdapter;
import com.cyderix.b2b.listener.OnItemClickListener;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.entity.EntityCarBrand;
import com.cyderix.b2b.entity.EntityCarDetail;
import com.cyderix.b2b.entity.EntityCarSeria;
import com.cyderix.b2b.entity.EntityCarType;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetCarBasicsList;
import com.cyderix.b2b.entity.resp.RespGetMasterBrandList;
import com.cyderix.b2b.entity.resp.RespGetSerialListByBrandId;
import com.cyderix.b2b.widget.SideBar;
import com.cyderix.commonlib.utils.ScreenUtils;
import com.cyderix.commonlib.net.NetCallbacks;

public class CarTypeSelectActivity extends BaseRefreshActivity {
    //view
    @Bind(R.id.base_refresh_root)
    ViewGroup mLayoutRoot;
    @Bind(R.id.car_type_sb_sort)
    SideBar mSbSort;
    @Bind(R.id.car_type_tv_toast)
    TextView mTvToast;

    /**
     * Root of the model panel, kept so a later brand tap can hide it and showCarTypePanel can show
     * it again without inflating a second copy.
     */
    private View carTypePanel;
    /**
     * Lists inside the series and model panels. Each stays null until its panel is first shown,
     * and the load methods do nothing while it is null.
     */
    private XRecyclerView serialRecycler;
    private XRecyclerView carTypeRecycler;

    //ui变化
    public static final int MODE_SELECT_BRAND = 1230;
    public static final int MODE_SELECT_CAR_TYPE = 1231;
    public static final int MODE_EDIT_CAR = 1232;
    /**
     * Guard flags so each panel is inflated and added to mLayoutRoot only once; later calls reuse
     * it.
     */
    private boolean serialPanelShown;
    private boolean carTypePanelShown;

    //访问参数
    private String masterBrandId;
    private String carSerialId;
    private String carId;

    //从外部传进来的参数
    private Intent intent;
    /**
     * Holds -1 when the req_code extra is missing, and is passed on as the request code when
     * NewCarActivity is opened.
     */
    private int reqCode;
    private EntityCarDetail carDetail;
    /**
     * Stays MODE_SELECT_BRAND until createAdapter reads the intent.
     */
    private int uiMode = MODE_SELECT_BRAND;
    //是否是发布车辆的界面过来
    private boolean releaseCarPage;
    //是否强制填写车型
    private boolean forceCarType;

    //用于回复所在设置车型
    private CarBrandAdapter brandAdapter;
    /**
     * brandAdapter is created only outside MODE_SELECT_CAR_TYPE. carTypeAdapter is created only in
     * that mode or when the model panel is built. Code that uses either one checks it for null.
     */
    private CarSerialAdapter serialAdapter;
    private CarTypeAdapter carTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type_select;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        this.setLeftTitle(1012, null, 0);
        this.setCenterTitle(1031, "\u8f66\u578b\u9009\u62e9", 0);

        // Touching a letter jumps the main brand list to the first brand of that section. In
        // MODE_SELECT_CAR_TYPE, brandAdapter is null, so nothing happens.
        mSbSort.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(!TextUtils.isEmpty(s) && brandAdapter != null){
                    char section = s.charAt(0);
                    int pos = brandAdapter.getPositionForSection(section);
                    scrollToPosition(mRecyclerView, pos);
                }
            }
        });
        // uiMode holds the intent's mode here only if createAdapter has already run; otherwise it
        // is still the default brand mode and the side bar shows.
        mSbSort.setVisibility(uiMode != MODE_SELECT_BRAND ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Keeps the launch intent, which returnCarResult later reuses as the result intent.
        intent = getIntent();
        if (intent != null) {
            reqCode = intent.getIntExtra("req_code", -1);
            carDetail = intent.getParcelableExtra("car_detail");
            uiMode = intent.getIntExtra("car_select_ui_mode_key", MODE_SELECT_BRAND);
            releaseCarPage = intent.getBooleanExtra("release_car_page", false);
            forceCarType = intent.getBooleanExtra("is_force_car_type", false);
        }
        // For an existing car, its ids seed the selection so edit mode can load that brand's
        // series and that series' models.
        if (carDetail != null) {
            masterBrandId = carDetail.getMasterBrandId();
            carSerialId = carDetail.getCarSerialId();
            carId = carDetail.getCarId();
        }

        BaseListAdapter adapter;
        // MODE_SELECT_CAR_TYPE skips the brand step and lists the models of carSerialId in the
        // main list; every other mode lists brands.
        if (uiMode == MODE_SELECT_CAR_TYPE) {
            carTypeAdapter = new CarTypeAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    EntityCarType carType = carTypeAdapter.getItem(pos);
                    if (carType != null) {
                        carId = carType.getCar_Id();
                        // The brand id prefers a non-empty value from carDetail and otherwise
                        // falls back to masterBrandId. For example, an empty carDetail brand with
                        // masterBrandId null gives a null brand id in the result.
                        returnCarResult(carId,
                                carType.getCar_Name(),
                                carSerialId,
                                carDetail != null && !TextUtils.isEmpty(carDetail.getMasterBrandId()) ?
                                        carDetail.getMasterBrandId() : masterBrandId,
                                carType.getCar_YearType());
                    }
                }
            });
            adapter = carTypeAdapter;
        } else {
            //品牌适配器
            brandAdapter = new CarBrandAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    EntityCarBrand carBrand = brandAdapter.getItem(pos);
                    if (carBrand != null) {
                        masterBrandId = carBrand.getBs_Id();
                        // This brand id ends the pick at the brand itself. The brand entity goes
                        // back with result code 401 and is_brand_or_seria set to true, and no
                        // series panel opens.
                        if(carBrand.getBs_Id().equals("----")){
                            Intent intent = new Intent();
                            intent.putExtra("car_info", carBrand);
                            intent.putExtra("is_brand_or_seria", true);
                            setResult(401, intent);
                            finish();
                        } else {
                            // A model panel left over from an earlier series is hidden, so it does
                            // not stay over the new brand's series list.
                            if (carTypePanel != null) {
                                carTypePanel.setVisibility(View.GONE);
                            }
                            // masterBrandId is set above, before this call, so the series refresh
                            // loads the tapped brand.
                            showSerialPanel();
                        }
                    }
                }
            });
            adapter = brandAdapter;
        }

        return adapter;
    }

    @Override
    public void loadData(final int what, final int pageIndex) {
        // The what argument is unused. Both branches post the result list to handler as a message
        // with what 1, arg1 1 and arg2 pageIndex, rather than touching the adapter inside the
        // callback.
        if (uiMode == MODE_SELECT_CAR_TYPE) {
            // With no series id, this mode makes no request at all.
            if (!(TextUtils.isEmpty(carSerialId))) {
                ReqManager.getInstance().reqGetCarBasicsList(
                        carSerialId,
                        new NetCallbacks.ResponseCallback<RespGetCarBasicsList>() {
                            @Override
                            public void onFailure(final RespGetCarBasicsList respBean) {
                                // A failure only goes to handleRespError; no message is posted.
                                handleRespError(respBean);
                            }

                            @Override
                            public void onSuccess(RespGetCarBasicsList respBean) {
                                if (isValidResponse(respBean) && respBean.getResult() != null) {
                                    if (isValidResponse(respBean) && respBean.getResult() != null) {
                                        Message msg = new Message();
                                        msg.arg1 = 1;
                                        msg.arg2 = pageIndex;
                                        msg.obj = respBean.getResult();
                                        msg.what = 1;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }
                        });
            }
        } else {
            ReqManager.getInstance().reqGetMasterBrandList(
                    new NetCallbacks.ResponseCallback<RespGetMasterBrandList>() {

                        @Override
                        public void onFailure(final RespGetMasterBrandList respBean) {
                            handleRespError(respBean);
                        }

                        @Override
                        public void onSuccess(RespGetMasterBrandList respBean) {
                            if (isValidResponse(respBean) && respBean.getResult() != null) {
                                Message msg = new Message();
                                msg.arg1 = 1;
                                msg.arg2 = pageIndex;
                                msg.obj = respBean.getResult();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Scrolls so the item sits at the top of the list, with offset 0. A null list, a negative
     * position or a missing layout manager is ignored. The cast expects a LinearLayoutManager.
     */
    private void scrollToPosition(XRecyclerView recyclerView, int position){
        if(recyclerView != null && position >= 0){
            LinearLayoutManager linearLayout = (LinearLayoutManager)recyclerView.getLayoutManager();
            if(linearLayout != null){
                linearLayout.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        if (!releaseCarPage) {
            finish();
        } else {
            if (intent == null) {
                intent = new Intent();
            }
            intent.setClass(this, NewCarActivity.class);
            intent.putExtra("release_car_page", false);
            intent.putExtra("car_detail_new", false);
            startActivityForResult(intent, reqCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        //不是强制车型编辑,所以显示"填写车型"
        if (!forceCarType) {
            setRightTitle(1023, "\u586b\u5199\u8f66\u578b", 0);
        }
        if (uiMode == MODE_EDIT_CAR) {
            showSerialPanel();
            showCarTypePanel();
        }
    }

    /**
     * Acts only in MODE_EDIT_CAR with a carDetail. A new Handler delays the work by 500 ms. Each
     * list then scrolls to its stored id only when that id is non-empty and the list's adapter
     * exists.
     */
    private void scrollToSelected() {
        //滚到所选的车型配置(品牌,车系,车型)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uiMode == MODE_EDIT_CAR && carDetail != null) {
                    if(!TextUtils.isEmpty(carDetail.getMasterBrandId()) && brandAdapter != null){
                        int pos = brandAdapter.getPositionById(carDetail.getMasterBrandId());
                        scrollToPosition(mRecyclerView, pos);
                    }
                    if (!TextUtils.isEmpty(carDetail.getCarSerialId()) && serialAdapter != null){
                        int pos = serialAdapter.getPositionById(carDetail.getCarSerialId());
                        scrollToPosition(serialRecycler, pos);
                    }

                    if (!TextUtils.isEmpty(carDetail.getCarId()) && carTypeAdapter != null){
                        int pos = carTypeAdapter.getPositionById(carDetail.getCarId());
                        scrollToPosition(carTypeRecycler, pos);
                    }
                }
            }
        }, 500);
    }

    /**
     * Loads the series of brandId into serialAdapter. It does nothing for an empty id, or before
     * showSerialPanel has built the panel, because it needs serialRecycler to end the refresh.
     */
    private void loadSerialList(String brandId) {
        if (!TextUtils.isEmpty(brandId) && serialAdapter != null && serialRecycler != null) {
            ReqManager.getInstance().reqGetSerialListByBrandId(brandId,
                    new NetCallbacks.ResponseCallback<RespGetSerialListByBrandId>() {
                        @Override
                        public void onFailure(final RespGetSerialListByBrandId respBean) {
                            // refreshComplete runs on both failure and success, so the
                            // pull-to-refresh indicator stops either way.
                            serialRecycler.refreshComplete();
                            handleRespError(respBean);
                        }

                        @Override
                        public void onSuccess(RespGetSerialListByBrandId respBean) {
                            serialRecycler.refreshComplete();
                            if (isValidResponse(respBean) && respBean.getResult() != null) {
                                serialAdapter.setData(respBean.getResult(), true);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Same pattern as loadSerialList, for the model panel. A successful load also schedules
     * scrollToSelected, which scrolls only in edit mode.
     */
    private void loadCarTypeList(String carSerialId) {
        if (!TextUtils.isEmpty(carSerialId) && carTypeAdapter!= null && this.carTypeRecycler != null) {
            ReqManager.getInstance().reqGetCarBasicsList(
                    carSerialId,
                    new NetCallbacks.ResponseCallback<RespGetCarBasicsList>() {
                        @Override
                        public void onFailure(final RespGetCarBasicsList respBean) {
                            carTypeRecycler.refreshComplete();
                            handleRespError(respBean);
                        }

                        @Override
                        public void onSuccess(RespGetCarBasicsList respBean) {
                            carTypeRecycler.refreshComplete();
                            if (isValidResponse(respBean) && respBean.getResult() != null) {
                                if (isValidResponse(respBean) && respBean.getResult() != null) {
                                    carTypeAdapter.setData(respBean.getResult(), true);
                                    scrollToSelected();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * On the first call, builds the series panel: a vertical list with pull-to-refresh on and
     * load-more off, a CarSerialAdapter, and a refresh listener. Later calls reuse the same panel.
     */
    public void showSerialPanel() {
        if (!serialPanelShown) {
            serialPanelShown = true;
            View panelLayout = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
            serialRecycler = ButterKnife.findById(panelLayout, R.id.float_rv_layout);
            //RecyclerView
            LinearLayoutManager linearLayout = new LinearLayoutManager(this);
            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            serialRecycler.setLayoutManager(linearLayout);
            serialRecycler.setRefreshProgressStyle(22);
            serialRecycler.setLoadingMoreProgressStyle(7);
            serialRecycler.setArrowImageView(R.mipmap.ic_down_arrow);
            serialRecycler.setPullRefreshEnabled(true);
            serialRecycler.setLoadingMoreEnabled(false);

            //RecyclerView的适配器
            serialAdapter = new CarSerialAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    EntityCarSeria carSeria = serialAdapter.getItem(pos);
                    // Storing carSerialId before showCarTypePanel lets the model refresh load the
                    // tapped series.
                    if (carSeria != null) {
                        carSerialId = carSeria.getCs_Id();
                        showCarTypePanel();
                    }
                }
            });
            //设置刷新监听
            serialRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Reads masterBrandId at refresh time, so the one panel serves whichever brand
                    // was tapped last.
                    loadSerialList(masterBrandId);
                }

                @Override
                public void onLoadMore() {

                }
            });

            //设置recyclerView的适配器
            serialRecycler.b(serialAdapter, false);
            // The panel is 75% of the screen width and right-aligned; for example, a 1080 px wide
            // screen gives 810 px.
            int panelWidth = (int) (ScreenUtils.getScreenWidth(this) * 0.75);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
            mLayoutRoot.addView(panelLayout, params);
        }
        if (serialRecycler != null) {
            serialRecycler.G();
        }
    }

    public void showCarTypePanel() {
        // Shows the existing model panel again, since a brand tap may have hidden it. On the first
        // call it builds the panel the same way as the series panel, with a CarTypeAdapter and a
        // refresh listener that loads carSerialId's models.
        if (carTypePanel != null) {
            carTypePanel.setVisibility(View.VISIBLE);
        }
        if (!carTypePanelShown) {
            carTypePanelShown = true;
            carTypePanel = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
            carTypeRecycler = ButterKnife.findById(carTypePanel, R.id.float_rv_layout);
            //RecyclerView
            LinearLayoutManager linearLayout = new LinearLayoutManager(this);
            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            carTypeRecycler.setLayoutManager(linearLayout);
            carTypeRecycler.setRefreshProgressStyle(22);
            carTypeRecycler.setLoadingMoreProgressStyle(7);
            carTypeRecycler.setArrowImageView(R.mipmap.ic_down_arrow);
            carTypeRecycler.setPullRefreshEnabled(true);
            carTypeRecycler.setLoadingMoreEnabled(false);

            //RecyclerView的适配器
            this.carTypeAdapter = new CarTypeAdapter(this, new OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    EntityCarType carType = carTypeAdapter.getItem(pos);
                    if (carType != null) {
                        carId = carType.getCar_Id();
                        returnCarResult(carId, carType.getCar_Name(),
                                carSerialId,
                                masterBrandId,
                                carType.getCar_YearType());
                    }
                }
            });
            //设置刷新监听
            this.carTypeRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadCarTypeList(carSerialId);
                }

                @Override
                public void onLoadMore() {

                }
            });

            //设置recyclerView的适配器
            this.carTypeRecycler.b(this.carTypeAdapter, false);
            // Half the screen width, for example 540 px on a 1080 px screen. It is added after the
            // series panel, with the same right gravity.
            int width = ScreenUtils.getScreenWidth(this) / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
            mLayoutRoot.addView(carTypePanel, params);
        }

        if (this.carTypeRecycler != null) {
            this.carTypeRecycler.G();
        }
    }

    /**
     * 更新选择的车型
     *
     * @param carId       车型id
     * @param carName     车型名字
     * @param serialId    车系id
     * @param masterId    车品牌id
     * @param yearBeatYop 年款
     */
    public void returnCarResult(String carId, String carName, String serialId, String masterId, String yearBeatYop) {
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }
        carDetail.setCarId(carId);
        carDetail.setCarName(carName);
        carDetail.setCarSerialId(serialId);
        carDetail.setMasterBrandId(masterId);
        carDetail.setYearType(yearBeatYop);
        carDetail.setGearBoxType("3");
        carDetail.setExhaust("");//排量(无)

        intent.putExtra("car_detail", carDetail);
        intent.putExtra("car_detail_new", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens this screen with FLAG_ACTIVITY_CLEAR_TOP, adding the bundle as extras when one is
     * given. It uses startActivity, so no result reaches the caller.
     */
    public static void start(Context context, Bundle bundle){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarTypeSelectActivity.class);
        if (null != bundle){
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
