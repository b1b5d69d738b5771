/*
 * Shows a two-pane car brand picker: a brand list with an alphabet side bar, and a right-hand
 * drawer listing the series of the tapped brand. Picks build up in selectedMap, one list of series
 * per brand, and the id "0" stands for "all" at both brand and series level. loadData fetches the
 * brands, and each brand tap fetches that brand's series into the drawer. The adapters report
 * picks back through the two listener callbacks, and the confirm button turns the map into
 * FocusMasterAndBrandsBean entries for the CarSelectListener, which must be set first.
 * setCarSelectLists seeds earlier picks and should run before loadData so that allSelected reaches
 * the brand adapter.
 */
package com.cyderix.b2b.ui.widget.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.frame.core.util.ToastHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.net.model.CarTypeGroupModel;
import com.cyderix.b2b.net.model.CarTypeModel;
import com.cyderix.b2b.ui.widget.SideBarPai;
import com.cyderix.b2b.ui.widget.filter.selector.BrandFilterAdapter;
import com.cyderix.b2b.ui.widget.filter.selector.SerialFilterAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarBrandMenuView extends FrameLayout implements View.OnClickListener, BrandFilterAdapter
        .OnBrandSelectListener, SerialFilterAdapter.OnSerialSelectListener {

    private XRecyclerView brandRecyclerView;
    private XRecyclerView serialRecyclerView;
    private BrandFilterAdapter brandAdapter;
    private SerialFilterAdapter serialAdapter;
    private SideBarPai sideBar;
    private DrawerLayout drawerLayout;
    private LinearLayout bottomContent;
    private Button selectCountButton;
    private Button sureButton;
    /**
     * Maps each brand to its chosen series in insertion order, so the confirmed list follows pick
     * order; keys are matched with CarTypeModel's equals and hashCode. An all-brands pick is
     * stored as the id "0" key with an empty list.
     */
    private Map<CarTypeModel, List<CarTypeModel>> selectedMap = new LinkedHashMap<>();
    /**
     * Created lazily by getCarSelectLists and refilled on every confirm, so the listener receives
     * the same list instance each time.
     */
    private List<BusinessPreference.FocusMasterAndBrandsBean> carSelectLists;
    /**
     * Set only by setCarSelectLists, when a seeded entry has brand id "0"; it is passed to the
     * brand adapter on load and read when the bottom bar is first shown.
     */
    private boolean allSelected = false;
    /**
     * Mirrors whether the right drawer is open; it is toggled by hand around openDrawer and
     * closeDrawer, and set again by the drawer listener.
     */
    private boolean drawerOpen = false;

    private CarSelectListener selectListener;

    public CarBrandMenuView(@NonNull Context context) {
        this(context, null);
    }

    public CarBrandMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Inflation must come first, because bindViews looks the children up by id and setListeners
     * needs the adapters and views that bindViews creates.
     */
    private void init() {
        View.inflate(getContext(), R.layout.layout_menu_brand_selection, this);
        bindViews();
        setListeners();
    }

    private void bindViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.layout_brand_drawer);
        drawerLayout.setScrimColor(0);
        drawerLayout.setInterceptForTap(false);
        // The drawer listener in setListeners unlocks it while it is open and relocks it when it
        // closes.
        drawerLayout.setDrawerLockMode(1); // locked closed

        initBrandList();
        initSerialList();

        sideBar = (SideBarPai) findViewById(R.id.car_select_sb);

        bottomContent = (LinearLayout) findViewById(R.id.lin_bottom_select_content);
        selectCountButton = (Button) findViewById(R.id.btn_car_num);
        sureButton = (Button) findViewById(R.id.btn_select_sure);
    }


    private void initSerialList() {
        serialRecyclerView = (XRecyclerView) findViewById(R.id.car_select_rv_serial);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(1); // vertical
        serialRecyclerView.setLayoutManager(linearLayoutManager);
        serialRecyclerView.setRefreshProgressStyle(22);
        serialRecyclerView.setLoadingMoreProgressStyle(7);
        serialRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        serialRecyclerView.setPullRefreshEnabled(false); // 是否允许刷新
        serialRecyclerView.setLoadingMoreEnabled(false); // 是否加载更多
        ((SimpleItemAnimator) serialRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        serialAdapter = new SerialFilterAdapter(getContext());
        serialRecyclerView.setAdapter(serialAdapter);
    }

    private void initBrandList() {
        brandRecyclerView = (XRecyclerView) findViewById(R.id.car_select_rv_brand);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(1); // vertical
        brandRecyclerView.setLayoutManager(linearLayoutManager);
        brandRecyclerView.setRefreshProgressStyle(22);
        brandRecyclerView.setLoadingMoreProgressStyle(7);
        brandRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);
        brandRecyclerView.setPullRefreshEnabled(false); // 是否允许刷新
        brandRecyclerView.setLoadingMoreEnabled(false); // 是否加载更多
        ((SimpleItemAnimator) brandRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        brandAdapter = new BrandFilterAdapter(getContext());
        brandRecyclerView.setAdapter(brandAdapter);
    }

    /**
     * Wires the side bar to the brand list, the drawer state to drawerOpen, and both adapters and
     * the confirm button back into this view.
     */
    private void setListeners() {
        sideBar.setOnTouchingLetterChangedListener(new SideBarPai.TouchingLetterListener() {
            @Override
            public void onLetterChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // The adapter maps the first letter to the first brand row of that section,
                    // and a negative result means no brand starts with it, so nothing scrolls. An
                    // offset of 0 brings that row to the top of the list.
                    int position = brandAdapter.getPositionForSection(s.charAt(0));
                    if (position >= 0) {
                        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) brandRecyclerView
                                .getLayoutManager());
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }

                }
            }
        });

        // Keeps drawerOpen true only while the drawer is open, however it was opened or closed,
        // and moves the lock with it: unlocked while open, locked closed once shut.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpen = true;
                drawerLayout.setDrawerLockMode(0); // unlocked
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpen = false;
                drawerLayout.setDrawerLockMode(1); // locked closed
            }
        });

        brandAdapter.setOnBrandSelectListener(this);
        serialAdapter.setOnSerialSelectListener(this);
        sureButton.setOnClickListener(this);
    }

    /**
     * Never returns null; the same list is reused and cleared on each confirm.
     */
    public List<BusinessPreference.FocusMasterAndBrandsBean> getCarSelectLists() {
        // 初始化品牌车系对象
        if (carSelectLists == null)
            carSelectLists = new ArrayList<>();
        return carSelectLists;
    }

    /**
     * Seeds selectedMap from earlier picks, building a fresh brand CarTypeModel from each bean's
     * id and name. A brand id "0" sets allSelected and gets an empty series list, while other
     * brands get the bean's series converted to CarTypeModel. Null beans are skipped; a null list
     * argument throws when it is iterated.
     */
    public void setCarSelectLists(List<BusinessPreference.FocusMasterAndBrandsBean> carSelectLists) {
        for (BusinessPreference.FocusMasterAndBrandsBean selectsBean : carSelectLists) {
            if (selectsBean != null) {
                CarTypeModel carBrand = new CarTypeModel();
                carBrand.setId(selectsBean.getBrandId());
                carBrand.setName(selectsBean.getBrandName());
                // Creates the map entry even for "0", so an all-brands pick still makes the map
                // non-empty and shows the bottom bar.
                List<CarTypeModel> selectedSerials = getSelectedSerials(carBrand);
                if ("0".equals(selectsBean.getBrandId())) {
                    allSelected = true;
                } else {
                    selectedSerials.addAll(selectsBean.transformCarTypeModel(selectsBean.getSerials()));
                }
            }
        }
        // The bottom bar is shown only when something was seeded; otherwise it keeps the
        // visibility set by the layout.
        if (selectedMap.size() > 0) {
            bottomContent.setVisibility(VISIBLE);
            setBottomSelectContent(allSelected);
        }

    }

    /**
     * Replaces the brand list on a successful response that carries data. A body that fails
     * isSuccess or has no data leaves the list unchanged without a message; only a transport
     * failure shows the loading-fail toast.
     */
    private void loadBrandGroups() {
        ApiClient2.queryCarTypeGroups(new Callback<BaseModel<List<CarTypeGroupModel>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<CarTypeGroupModel>>> call, Response<BaseModel<List<CarTypeGroupModel>>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null) {
                        List<CarTypeGroupModel> carGroups = response.body().getData();
                        brandAdapter.setData(carGroups, allSelected);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<List<CarTypeGroupModel>>> call, Throwable t) {
                ToastHelper.with(getContext()).show(getContext().getString(R.string.loading_fail), R.mipmap.ic_warnning);
            }
        });
    }

    public void setCarSelectListener(CarSelectListener listener) {
        this.selectListener = listener;
    }

    public void loadData() {
        loadBrandGroups();
    }

    /**
     * Shows "all" when the flag is true, otherwise the total number of chosen series across all
     * brands. Example: {A: [s1, s2], B: []} sums to 2, and an all-brands entry adds 0 because its
     * list is empty.
     */
    private void setBottomSelectContent(boolean allSelected) {
        if (allSelected) {
            selectCountButton.setText("已选择:全部");
        } else {
            if (selectedMap == null || selectedMap.size() == 0) {
                selectCountButton.setText(String.format("已选择:%s个", 0));
            } else {
                int sum = 0;
                for (CarTypeModel brand : selectedMap.keySet()) {
                    sum = selectedMap.get(brand) != null ? sum + selectedMap.get(brand).size() : sum;
                }
                selectCountButton.setText(String.format("已选择:%s个", sum));
            }
        }

    }

    /**
     * Handles a brand row tap. Brand id "0" closes the drawer, clears every pick, and then either
     * records the all-brands entry or hides the bottom bar. For any other brand, a true flag
     * toggles the drawer open or closed, while a false flag refreshes the count, drops any
     * all-brands entry and opens the drawer with that brand's series.
     */
    @Override
    public void onBrandSelected(CarTypeModel model, boolean isSelected) {
        if (model == null || TextUtils.isEmpty(model.getId()))
            return;
        // Shown up front; the all-brands branch may hide it again below.
        bottomContent.setVisibility(VISIBLE);
        if ("0".equals(model.getId())) {
            if (drawerOpen) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                drawerOpen = !drawerOpen;
            }
            // Picking or unpicking "all" wipes any per-brand series already chosen.
            selectedMap.clear();
            bottomContent.setVisibility(isSelected ? VISIBLE : GONE);
            if (isSelected) {
                // Adds the "0" key with an empty list, which onClick turns into a single
                // all-brands bean.
                getSelectedSerials(model);
                setBottomSelectContent(true);
            } else {
                selectedMap.remove(model);
            }
        } else {
            if (isSelected) {
                if (drawerOpen) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                drawerOpen = !drawerOpen;
            } else {
                setBottomSelectContent(false);
                // Looks up the adapter's "0" model so that the key matches the one stored when all
                // brands was picked.
                if (brandAdapter.findModelById("0") != null && selectedMap.containsKey(brandAdapter.findModelById
                        ("0"))) {
                    selectedMap.remove(brandAdapter.findModelById("0"));
                }
                loadSerials(model, true);
            }
        }

    }

    /**
     * Opens the right drawer and fetches the series of one brand; only a brand with a non-empty id
     * is queried. The callback captures the brand and, on success, hands the adapter that brand's
     * current picks so it can mark them; the picks may be null if none were made yet.
     */
    private void loadSerials(final CarTypeModel model, boolean isSelected) {
        drawerLayout.openDrawer(Gravity.RIGHT, isSelected);
        // onBrandSelected always passes true; with false, the drawer is also unlocked at once
        // instead of waiting for the open callback.
        if (!isSelected) {
            drawerLayout.setDrawerLockMode(0); // unlocked

        }
        if (!TextUtils.isEmpty(model.getId()))
            ApiClient2.queryCarTypeGroupsByBrand(model.getId(), new Callback<BaseModel<List<CarTypeGroupModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<CarTypeGroupModel>>> call, Response<BaseModel<List<CarTypeGroupModel>>> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        if (response.body().getData() != null) {
                            List<CarTypeGroupModel> serialGroups = response.body().getData();
                            serialAdapter.setData(model, serialGroups, selectedMap.get(model));
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<List<CarTypeGroupModel>>> call, Throwable t) {
                    ToastHelper.with(getContext()).show(getContext().getString(R.string.loading_fail), R.mipmap.ic_warnning);
                }
            });
    }

    /**
     * Applies one series toggle to the brand's list in selectedMap, taking the model's isSelect
     * flag as the new state, then refreshes the count. A null brand or model, or a series without
     * an id, only refreshes the count.
     */
    @Override
    public void onSerialSelected(CarTypeModel brand, CarTypeModel model) {
        if (model == null || brand == null || TextUtils.isEmpty(model.getId())) {
            setBottomSelectContent(false);
            return;
        }
        List<CarTypeModel> selectedModels = getSelectedSerials(brand);
        // Picking "all series" replaces the list with that single entry. Example: [s1, s2] becomes
        // [all].
        if ("0".equals(model.getId())) {  //全部车系
            if (model.isSelect()) {
                selectedModels.clear();
                selectedModels.add(model);
            } else {
                selectedModels.remove(model);
            }
        } else {
            if (model.isSelect()) {
                // Picking a single series first drops any "all series" entry, using the iterator
                // so it can remove while looping. Example: [all] followed by s5 gives [s5].
                // Removal relies on CarTypeModel equality.
                for (Iterator<CarTypeModel> iterator = selectedModels.iterator(); iterator.hasNext(); ) {
                    if ("0".equals(iterator.next().getId())) {
                        iterator.remove();
                    }
                }
                selectedModels.add(model);
            } else {
                selectedModels.remove(model);
            }
        }
        setBottomSelectContent(false);
    }

    /**
     * Returns the brand's list, creating and storing an empty one on first use, so callers can add
     * to it in place.
     */
    private List<CarTypeModel> getSelectedSerials(CarTypeModel brand) {
        List<CarTypeModel> checkModels = selectedMap.get(brand);
        if (checkModels == null) {
            checkModels = new ArrayList<>();
            selectedMap.put(brand, checkModels);
        }
        return checkModels;
    }

    /**
     * Only the confirm button is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_sure:
                // 将选择的品牌车系信息转移
                getCarSelectLists().clear();
                // Rebuilds the result in map order. An all-brands key becomes a bean with null
                // series, and other brands are added only when they have at least one series.
                // Example: {A: [s1], B: []} yields one bean, for A.
                for (CarTypeModel brand : selectedMap.keySet()) {
                    if ("0".equals(brand.getId())) {
                        getCarSelectLists().add(new BusinessPreference.FocusMasterAndBrandsBean(brand, null));
                    } else {
                        List<CarTypeModel> carTypeModelList = selectedMap.get(brand);
                        if (carTypeModelList != null && carTypeModelList.size() > 0)
                            getCarSelectLists().add(new BusinessPreference.FocusMasterAndBrandsBean(brand, carTypeModelList));
                    }
                }
                selectListener.onSelected(getCarSelectLists());
                break;
        }

    }

    /**
     * Receives the confirmed brands and series; the list is the view's own and is refilled on the
     * next confirm.
     */
    public interface CarSelectListener {
        void onSelected(List<BusinessPreference.FocusMasterAndBrandsBean> carTypeModels);
    }


}
