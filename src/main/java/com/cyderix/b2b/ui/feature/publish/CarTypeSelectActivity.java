/*
 * Lets the user pick a car step by step: a brand list in the main refreshable list with a letter
 * side bar, then a series panel, then a car-type panel, each sliding in over the right side of
 * mLayoutRoot. Intent extras read in createAdapter choose the mode and seed brandId, serialId and
 * carId from a passed EntityCarDetail. MODE_CAR_TYPE lists the types of the seeded series
 * directly, while MODE_EDIT opens both panels in loadData and scrolls every list to the seeded
 * car. The selection ids are shared fields: each tap overwrites its level, and the panels' refresh
 * listeners read them to load the next level. Picking a type fills carDetail and returns it to the
 * caller through setResult.
 */
package com.cyderix.b2b.ui.feature.publish;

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
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityCarBrand;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityCarSeria;
import com.cyderix.b2b.net.entity.EntityCarType;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarBasicsList;
import com.cyderix.b2b.net.entity.resp.RespGetMasterBrandList;
import com.cyderix.b2b.net.entity.resp.RespGetSerialListByBrandId;
import com.cyderix.b2b.ui.feature.publish.adapter.CarBrandAdapter;
import com.cyderix.b2b.ui.feature.publish.adapter.CarSeriaAdapter;
import com.cyderix.b2b.ui.feature.publish.adapter.CarTypeAdapter;
import com.cyderix.b2b.ui.widget.SideBar;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class CarTypeSelectActivity extends BaseRefreshActivity {
    private CarBrandAdapter brandAdapter;
    private CarSeriaAdapter seriaAdapter;
    private CarTypeAdapter carTypeAdapter;
    private XRecyclerView seriaRecyclerView;
    private XRecyclerView carTypeRecyclerView;
    private View carTypePanelView;
    /**
     * Set the first time a panel is inflated and added to mLayoutRoot; later calls only show and
     * reload it.
     */
    private boolean seriaPanelCreated;
    private boolean carTypePanelCreated;
    /**
     * Values of the car_select_ui_mode_key extra. Any value other than MODE_CAR_TYPE uses the
     * brand adapter, and MODE_EDIT also opens both panels in loadData.
     */
    public static final int MODE_BRAND = 1230;
    public static final int MODE_CAR_TYPE = 1231;
    public static final int MODE_EDIT = 1232;

    private int uiMode = MODE_BRAND;
    /**
     * Current selection path. The brand and series ids are read by the panels' refresh listeners,
     * so each must be set before its panel is refreshed.
     */
    private String brandId;
    private String serialId;
    private String carId;

    /**
     * Car passed by the caller. It seeds the ids and is filled and returned by
     * finishWithCarDetail, which creates it when none was passed.
     */
    private EntityCarDetail carDetail;

    /**
     * The launching intent, kept so it can be reused both as the result intent and as the intent
     * that starts NewCarActivity.
     */
    private Intent intent;
    private boolean releaseCarPage;
    private boolean forceCarType;
    /**
     * Taken from the req_code extra, -1 when absent, and forwarded when NewCarActivity is started
     * for result.
     */
    private int requestCode;

    @Bind(R.id.base_refresh_root)
    ViewGroup mLayoutRoot;
    @Bind(R.id.car_type_sb_sort)
    SideBar mSbSort;
    @Bind(R.id.car_type_tv_toast)
    TextView mTvToast;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_car_type_select;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "车型选择", 0);
        // Only the first character of the touched letter is used. brandAdapter maps it to a row,
        // and scrollToPosition ignores a negative row. While brandAdapter is null, as in
        // MODE_CAR_TYPE, touches do nothing.
        mSbSort.setOnTouchingLetterChangedListener(new SideBar.TouchingLetterListener() {
            @Override
            public void onLetterChanged(String s) {
                if (!TextUtils.isEmpty(s) && brandAdapter != null) {
                    int index = brandAdapter.getPositionForSection(s.charAt(0));
                    scrollToPosition(mRecyclerView, index);
                }
            }
        });
        // Shown only when uiMode equals MODE_BRAND, so both MODE_EDIT and MODE_CAR_TYPE hide it.
        mSbSort.setVisibility(uiMode == MODE_BRAND ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The extras are read here, because the mode picks which adapter the main list gets.
        intent = getIntent();
        if (intent != null) {
            requestCode = intent.getIntExtra("req_code", -1);
            carDetail = intent.getParcelableExtra("car_detail");
            uiMode = intent.getIntExtra("car_select_ui_mode_key", MODE_BRAND);
            releaseCarPage = intent.getBooleanExtra("release_car_page", false);
            forceCarType = intent.getBooleanExtra("is_force_car_type", false);
        }
        // Seeding the ids lets MODE_EDIT and MODE_CAR_TYPE load series and types without any tap.
        if (carDetail != null) {
            brandId = carDetail.getMasterBrandId();
            serialId = carDetail.getCarSerialId();
            carId = carDetail.getCarId();
        }

        BaseRecyclerAdapter adapter = null;
        // In this mode the main list holds car types and brandAdapter stays null, so the brand
        // steps of the side bar and of scrollToSelected are skipped.
        if (uiMode == MODE_CAR_TYPE) {
            adapter = carTypeAdapter = new CarTypeAdapter(this, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    EntityCarType type = carTypeAdapter.getType(index);
                    if (type != null) {
                        carId = type.getCar_Id();
                        // The brand id comes from carDetail when it holds a non-empty one,
                        // otherwise from the brandId field. For example, a detail with master
                        // brand "12" returns "12" whatever brandId holds.
                        finishWithCarDetail(carId, type.getCar_Name(), serialId,
                                (carDetail != null && !TextUtils.isEmpty(carDetail.getMasterBrandId())) ? carDetail.getMasterBrandId() : brandId, type.getCar_YearType());
                    }
                }
            });
        } else {
            adapter = brandAdapter = new CarBrandAdapter(this, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    EntityCarBrand brand = brandAdapter.getBrand(index);
                    if (brand != null) {
                        // Stored before the panel is refreshed, because the series panel's refresh
                        // listener loads the series of brandId.
                        brandId = brand.getBs_Id();
                        // the "----" entry returns the brand itself instead of opening the series panel
                        if (brand.getBs_Id().equals("----")) {
                            // This entry skips the series step and returns the brand entity
                            // itself, flagged with is_brand_or_seria, under result code 401.
                            Intent data = new Intent();
                            data.putExtra("car_info", brand);
                            data.putExtra("is_brand_or_seria", true);
                            setResult(401, data);
                            finish();
                        } else {
                            // A new brand hides the car-type panel left from an earlier series;
                            // showSeriaPanel then reloads the series list for the new brand.
                            if (carTypePanelView != null) {
                                carTypePanelView.setVisibility(View.GONE);
                            }
                            showSeriaPanel();
                        }
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void requestPage(final int page, final int pageSize) {
        // Each branch fetches its whole list in one request and posts it to the inherited handler
        // as a message with what 1, arg1 1, arg2 pageSize and the list as obj.
        if (uiMode == MODE_CAR_TYPE) {
            // Without a seeded serialId no request is sent in car-type mode.
            if (!TextUtils.isEmpty(serialId)) {
                ReqManager.getInstance().reqGetCarBasicsList(serialId, new HttpCallbacks.ResponseCallback<RespGetCarBasicsList>() {
                    @Override
                    public void onSuccess(RespGetCarBasicsList respGetCarBasicsList) {
                        if (onAccept(respGetCarBasicsList) && respGetCarBasicsList.getResult() != null) {
                            if (onAccept(respGetCarBasicsList)) {
                                if (respGetCarBasicsList.getResult() != null) {
                                    Message message = new Message();
                                    message.arg1 = 1;
                                    message.arg2 = pageSize;
                                    message.obj = respGetCarBasicsList.getResult();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(RespGetCarBasicsList respGetCarBasicsList) {
                        // Failed responses go to the inherited onReject.
                        onReject(respGetCarBasicsList);
                    }
                });
            }
        } else {
            ReqManager.getInstance().reqGetMasterBrandList(new HttpCallbacks.ResponseCallback<RespGetMasterBrandList>() {
                @Override
                public void onSuccess(RespGetMasterBrandList respGetMasterBrandList) {
                    if (onAccept(respGetMasterBrandList) && respGetMasterBrandList.getResult() != null) {
                        Message message = new Message();
                        message.arg1 = 1;
                        message.arg2 = pageSize;
                        message.obj = respGetMasterBrandList.getResult();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(RespGetMasterBrandList respGetMasterBrandList) {
                    onReject(respGetMasterBrandList);
                }
            });

        }
    }

    /**
     * Puts the row at the top of the list with zero offset. Null lists, a missing layout manager
     * and negative positions are ignored. The cast requires a LinearLayoutManager, which both
     * panels set.
     */
    private void scrollToPosition(XRecyclerView recyclerView, int position) {
        if (recyclerView != null && position >= 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    /**
     * When not opened from the release page this only closes. Otherwise it retargets the launching
     * intent to NewCarActivity with release_car_page and car_detail_new set to false, and waits
     * for its result under the forwarded code.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (!releaseCarPage) {
            finish();
        } else {
            if (intent == null) {
                intent = new Intent();
            }
            intent.setClass(this, NewCarActivity.class);
            intent.putExtra("release_car_page", false);
            intent.putExtra("car_detail_new", false);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * An OK result from the started screen is passed straight back to this activity's caller, and
     * this screen closes. Any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * In MODE_EDIT both panels open at once. Their refreshes load the series of the seeded brandId
     * and the types of the seeded serialId.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (!forceCarType) {
            setRightItem(TitleBarView.RIGHT_TEXT, "填写车型", 0);
        }
        if (uiMode == MODE_EDIT) {
            showSeriaPanel();
            showCarTypePanel();
        }
    }

    /**
     * Posts a run 500 ms later, called after the type list is filled. It acts only in MODE_EDIT
     * with a carDetail, and scrolls each list only when its adapter exists and the matching id in
     * carDetail is non-empty.
     */
    private void scrollToSelected() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uiMode == MODE_EDIT && carDetail != null) {
                    if (!TextUtils.isEmpty(carDetail.getMasterBrandId()) && brandAdapter != null) {
                        int index = brandAdapter.getPositionForBrandId(carDetail.getMasterBrandId());
                        scrollToPosition(mRecyclerView, index);
                    }
                    if (!TextUtils.isEmpty(carDetail.getCarSerialId()) && seriaAdapter != null) {
                        int index = seriaAdapter.getPositionForSeriaId(carDetail.getCarSerialId());
                        scrollToPosition(seriaRecyclerView, index);
                    }
                    if (!TextUtils.isEmpty(carDetail.getCarId()) && carTypeAdapter != null) {
                        int index = carTypeAdapter.getPositionForTypeId(carDetail.getCarId());
                        scrollToPosition(carTypeRecyclerView, index);
                    }
                }
            }
        }, 500);
    }

    /**
     * Called from the series panel's pull-to-refresh. It sends nothing for an empty id or before
     * the panel is built. refreshComplete runs on success and on failure, so the refresh indicator
     * ends either way.
     */
    private void loadSerialList(String masterBrandId) {
        if (!TextUtils.isEmpty(masterBrandId) && seriaAdapter != null && seriaRecyclerView != null) {
            ReqManager.getInstance().reqGetSerialListByBrandId(masterBrandId, new HttpCallbacks.ResponseCallback<RespGetSerialListByBrandId>() {
                @Override
                public void onSuccess(RespGetSerialListByBrandId respGetSerialListByBrandId) {
                    seriaRecyclerView.refreshComplete();
                    if (onAccept(respGetSerialListByBrandId)) {
                        if (respGetSerialListByBrandId.getResult() != null) {
                            seriaAdapter.setItems(respGetSerialListByBrandId.getResult(), true);
                        }
                    }
                }

                @Override
                public void onFailure(RespGetSerialListByBrandId respGetSerialListByBrandId) {
                    seriaRecyclerView.refreshComplete();
                    onReject(respGetSerialListByBrandId);
                }
            });
        }
    }

    /**
     * Same pattern as loadSerialList, for the car-type panel. After filling the list it schedules
     * scrollToSelected, so edit mode's scrolling waits for the types to arrive.
     */
    private void loadCarTypeList(String seriaId) {
        if (!TextUtils.isEmpty(seriaId) && carTypeAdapter != null && carTypeRecyclerView != null) {
            ReqManager.getInstance().reqGetCarBasicsList(seriaId, new HttpCallbacks.ResponseCallback<RespGetCarBasicsList>() {
                @Override
                public void onSuccess(RespGetCarBasicsList respGetCarBasicsList) {
                    carTypeRecyclerView.refreshComplete();
                    if (onAccept(respGetCarBasicsList) && respGetCarBasicsList.getResult() != null) {
                        if (onAccept(respGetCarBasicsList)) {
                            if (respGetCarBasicsList.getResult() != null) {
                                carTypeAdapter.setItems(respGetCarBasicsList.getResult(), true);
                                scrollToSelected();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(RespGetCarBasicsList respGetCarBasicsList) {
                    carTypeRecyclerView.refreshComplete();
                    onReject(respGetCarBasicsList);
                }
            });
        }
    }

    /**
     * The first call inflates the panel, enables pull-to-refresh only, and adds it at the right at
     * three quarters of the screen width. Every call then refreshes it, and XRecyclerView.refresh
     * invokes onRefresh, which reloads the series of brandId.
     */
    public void showSeriaPanel() {
        if (!seriaPanelCreated) {
            seriaPanelCreated = true;
            View panelView = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
            seriaRecyclerView = ButterKnife.findById(panelView, R.id.float_rv_layout);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            seriaRecyclerView.setLayoutManager(layoutManager);

            seriaRecyclerView.setRefreshProgressStyle(22);
            seriaRecyclerView.setLoadingMoreProgressStyle(7);
            seriaRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
            seriaRecyclerView.setPullRefreshEnabled(true);
            seriaRecyclerView.setLoadingMoreEnabled(false);
            seriaAdapter = new CarSeriaAdapter(this, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    EntityCarSeria seria = seriaAdapter.getSeria(index);
                    if (seria != null) {
                        // Set before showCarTypePanel, whose refresh loads the types of serialId.
                        serialId = seria.getCs_Id();
                        showCarTypePanel();
                    }
                }
            });
            seriaRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadSerialList(brandId);
                }

                @Override
                public void onLoadMore() {

                }
            });
            seriaRecyclerView.swapAdapter(seriaAdapter, false);
            // With a 1080 px wide screen this is 810 px. The car-type panel is 540 px and, being
            // added later to the same root, is drawn over the right part of this one.
            int with = (int) (DensityUtil.getScreenWidth(this) * 0.75);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
            mLayoutRoot.addView(panelView, lp);
        }
        if (seriaRecyclerView != null) {
            seriaRecyclerView.refresh();
        }
    }

    public void showCarTypePanel() {
        // Makes a panel visible again after a brand tap has hidden it.
        if (carTypePanelView != null) {
            carTypePanelView.setVisibility(View.VISIBLE);
        }
        if (!carTypePanelCreated) {
            carTypePanelCreated = true;
            carTypePanelView = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);
            carTypeRecyclerView = ButterKnife.findById(carTypePanelView, R.id.float_rv_layout);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            carTypeRecyclerView.setLayoutManager(layoutManager);

            carTypeRecyclerView.setRefreshProgressStyle(22);
            carTypeRecyclerView.setLoadingMoreProgressStyle(7);
            carTypeRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
            carTypeRecyclerView.setPullRefreshEnabled(true);
            carTypeRecyclerView.setLoadingMoreEnabled(false);
            carTypeAdapter = new CarTypeAdapter(this, new IndexListener() {
                @Override
                public void onIndexSelected(int index) {
                    EntityCarType type = carTypeAdapter.getType(index);
                    if (type != null) {
                        carId = type.getCar_Id();
                        // Unlike the car-type-mode listener in createAdapter, this passes the
                        // brandId field directly.
                        finishWithCarDetail(carId, type.getCar_Name(), serialId, brandId, type.getCar_YearType());
                    }
                }
            });
            carTypeRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadCarTypeList(serialId);
                }

                @Override
                public void onLoadMore() {

                }
            });
            carTypeRecyclerView.swapAdapter(carTypeAdapter, false);
            int with = DensityUtil.getScreenWidth(this) / 2;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
            mLayoutRoot.addView(carTypePanelView, lp);
        }
        if (carTypeRecyclerView != null) {
            carTypeRecyclerView.refresh();
        }
    }

    /**
     * Overwrites the id, name, series, brand and year type of carDetail, and always sets gear box
     * type "3" and an empty exhaust, whatever the passed-in detail held. The detail goes back in
     * the launching intent with RESULT_OK.
     */
    public void finishWithCarDetail(String modelId, String modelName, String seriaId, String brandId, String modelType) {
        if (carDetail == null) {
            carDetail = new EntityCarDetail();
        }
        carDetail.setCarId(modelId);
        carDetail.setCarName(modelName);
        carDetail.setCarSerialId(seriaId);
        carDetail.setMasterBrandId(brandId);
        carDetail.setYearType(modelType);
        carDetail.setGearBoxType("3");
        carDetail.setExhaust("");

        intent.putExtra("car_detail", carDetail);
        intent.putExtra("car_detail_new", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts the activity with startActivity and CLEAR_TOP, so a caller using this method receives
     * none of the results set by this class. The bundle's keys must match the extras read in
     * createAdapter.
     */
    public static void start(Context context, Bundle data) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, CarTypeSelectActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }
}
