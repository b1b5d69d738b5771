/*
 * Shows the user's customer list with a four-tab drop-down menu. The source, status and belong
 * tabs are single-choice lists, and the last tab is a filter form. Each choice writes into the
 * shared query field and calls refreshList. requestPage then stamps the login's company id onto
 * that query, hands it to the CustomerPagePresenter and loads a page, which comes back through
 * showPagedList as a handler message. The creator picker result and bus events from other screens
 * also feed in.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.listener.KeyValueListener;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.AppraiserPagePresenter;
import com.cyderix.b2b.ui.feature.customer.demand.presenter.CustomerPagePresenter;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerAdapter;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerSaleBelongAdapter;
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerStatusAdapter;
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.widget.DividerItemDecoration;
import com.cyderix.b2b.ui.widget.customer.CustomerListFilterView;
import com.cyderix.b2b.ui.widget.dropdownmenu.PopDropdownMenu;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的客户
 */
public class CustomerListRefactorActivity extends BaseRefreshActivity implements KeyValueListener,PagedListCallback,CustomerListFilterView.FilterClickListener {

    @Bind(R.id.drop_down_menu)
    PopDropdownMenu mPopDropDownMenu;
    /**
     * Created in loadData; requestPage reads the list query from it and asks it for each page.
     */
    private CustomerPagePresenter presenter;
    private CustomerListFilterView filterView;

    private RecyclerView sourceRecycler;
    private RecyclerView statusRecycler;
    private RecyclerView belongRecycler;
    private RvCustomerSaleBelongAdapter belongAdapter;
    /**
     * Query shared by all tabs: onKeyValueSelected edits one field of it, onFilterConfirm replaces
     * it whole, and requestPage sends it; loadData starts it empty.
     */
    private ReqCustomerListModel.CustomerListQuery query;

    /**
     * Titles pair by position with tabViews as added in setupDropDownMenu, so index 3 is the
     * filter form used in onFilterConfirm and indices 0 to 2 equal the TYPE_ constants.
     */
    private String[] tabTitles = {"来源","状态","归属","筛选"};
    private List<View> tabViews = new ArrayList<>();

    /**
     * Given to each tab's adapter and handed back in onKeyValueSelected to tell which tab was
     * picked; each value also equals that tab's menu index.
     */
    private static final int TYPE_SOURCE = 0;
    private static final int TYPE_STATUS = 1;
    private static final int TYPE_BELONG = 2;

    @Override
    public int getRefreshLayoutId() {
        return R.layout.activity_customer_list_refactor;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.detail_content_bg;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        getTitleBar().setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        getTitleBar().setRightStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_add_white);
        getTitleBar().setCenterStyle(TitleBarView.CENTER_TEXT, "我的客户", -1);
        setupDropDownMenu();
    }
    /**
     * Views must be added in the same order as tabTitles, and the three recyclers must exist
     * before setDropDownMenu, so the setup methods run first.
     */
    private void setupDropDownMenu(){
        filterView = new CustomerListFilterView(this);
        filterView.setFilterClickListener(this);
        setupSourceTab();
        setupStatusTab();
        setupBelongTab();
        tabViews.add(sourceRecycler);
        tabViews.add(statusRecycler);
        tabViews.add(belongRecycler);
        tabViews.add(filterView);
        mPopDropDownMenu.setDropDownMenu(Arrays.asList(tabTitles),tabViews);
    }

    @Override
    public void onCreatorClick() {
        // 1768 is the request code matched in onActivityResult, where the picked appraiser becomes
        // the filter's creator.
        AppraiserListActivity.start(this, 1768, AppConstants.typeSelectCreatorKey, AppConstants.selectedModelWithNoneKey);
    }

    @Override
    public void onFilterConfirm(ReqCustomerListModel.CustomerListQuery filterQuery) {
        mPopDropDownMenu.setMenuOpen(false);
        // The filter tab is shown as default when hasCustomerQueryFilter returns 0 for the new
        // query.
        mPopDropDownMenu.setTabDefault(3, EngineUtils.hasCustomerQueryFilter(filterQuery, AppConstants.carStatusA1) == 0);
        // Replaces the whole query, so source, status and belong values set earlier stay only if
        // filterQuery carries them.
        query = filterQuery;
        refreshList();
    }

    private void setupSourceTab(){
        sourceRecycler = new RecyclerView(this);
        configureRecycler(sourceRecycler, -1);
        RvCustomerSaleBelongAdapter adapter = new RvCustomerSaleBelongAdapter(this, this, TYPE_SOURCE);
        sourceRecycler.setAdapter(adapter);

        // Without loaded base info the adapter gets no items and the source tab stays empty.
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            List<KeyValueModel> defaultKvs = BaseInfoPresenter.getInstance().getBaseInfo().getCustomerSourceContainUnlimit();
            markUnlimitedChecked(defaultKvs);
            adapter.setItems(defaultKvs, true);
        }
    }
    private void setupBelongTab(){
        belongRecycler = new RecyclerView(this);
        configureRecycler(belongRecycler, -1);
        belongAdapter = new RvCustomerSaleBelongAdapter(this, this, TYPE_BELONG);
        belongRecycler.setAdapter(belongAdapter);

        // Appraisers are loaded once and turned into belong choices through this callback, not
        // through the activity's own showPagedList.
        AppraiserPagePresenter appraiserPresenter = new AppraiserPagePresenter(new PagedListCallback() {
            @Override
            public void showPagedList(int type, int page, @NonNull List list) {
                List<KeyValueModel> models = new ArrayList<KeyValueModel>();
                // 只保留状态为 "1" 的评估师
                for (int i = 0; i < list.size(); i++) {
                    AppraiserModel appraiserModel = (AppraiserModel) list.get(i);
                    if ("1".equals(appraiserModel.getStatus())) {
                        models.add(new KeyValueModel(appraiserModel.getName(), appraiserModel.getId()));
                    }
                }
                // Two fixed rows go in front after filtering: all customers with value "",
                // checked, at index 0, and not assigned with value "-1" at index 1; so three
                // active appraisers give five rows.
                models.add(0, new KeyValueModel("所有客户", "", true));
                models.add(1, new KeyValueModel("暂无分配", "-1", false));
                if (belongAdapter != null) {
                    belongAdapter.setItems(models, true);
                }
            }
        });
        // Asks for the first page of appraisers; the result arrives in the callback above.
        appraiserPresenter.loadAppraisers(1, 222, this);
    }

    @Override
    public void onKeyValueSelected(int type,KeyValueModel keyValue) {
        // Closes the menu first; filterQuery is built only to test the belong value, while the
        // change itself goes into the shared query.
        mPopDropDownMenu.setMenuOpen(false);
        ReqCustomerListModel.CustomerListQuery filterQuery = new ReqCustomerListModel.CustomerListQuery();
        // A null value becomes "", the same value the all customers row carries.
        String value = keyValue.getValue() == null ? "" : keyValue.getValue();
        if (type == TYPE_SOURCE) {
            // A list tab counts as default when the picked row is named 不限, the row
            // markUnlimitedChecked checks at start.
            mPopDropDownMenu.setTabDefault(0, "不限".equals(keyValue.getName()));
            query.setSource(value);
        } else if (type == TYPE_BELONG) {
            filterQuery.setFollowId(value);
            // Picking not assigned, for example, sets followId "-1" on a query holding nothing
            // else; the tab is default only when hasCustomerQueryFilter returns 0 for it.
            mPopDropDownMenu.setTabDefault(2, EngineUtils.hasCustomerQueryFilter(filterQuery, AppConstants.carStatusA2) == 0);
            query.setFollowId(value);
        } else if(type == TYPE_STATUS) {
            mPopDropDownMenu.setTabDefault(1, "不限".equals(keyValue.getName()));
            query.setFollowStatus(value);
        }
        refreshList();
    }
    private void setupStatusTab(){
        statusRecycler = new RecyclerView(this);
        // Span count 4 gives a four-column grid with 16 dp top and bottom padding instead of a
        // divided list.
        configureRecycler(statusRecycler, 4);
        RvCustomerStatusAdapter adapter = new RvCustomerStatusAdapter(this, this, TYPE_STATUS);
        statusRecycler.setAdapter(adapter);

        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            List<KeyValueModel> defaultKvs = BaseInfoPresenter.getInstance().getBaseInfo().getBuildFollowStates();
            markUnlimitedChecked(defaultKvs);
            adapter.setItems(defaultKvs, true);
        }
    }
    /**
     * Checks each row named 不限 and unchecks all others, so the list opens with that row selected;
     * the models are changed in place.
     */
    private void markUnlimitedChecked(List<KeyValueModel> keyValueModels) {
        for (int i = 0; i < keyValueModels.size(); i++) {
            KeyValueModel kv = keyValueModels.get(i);
            if ("不限".equals(kv.getName())) {
                kv.setChecked(true);
            } else {
                kv.setChecked(false);
            }
        }
    }

    /**
     * A negative spanCount gives a vertical list with dividers and only 12 dp left padding; any
     * other value gives a grid of that many columns with 12 dp left and 16 dp top and bottom
     * padding.
     */
    private void configureRecycler(RecyclerView recyclerView,int spanCount) {
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        if (spanCount < 0) {
            LinearLayoutManager layout = new LinearLayoutManager(this);
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layout);
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    this, 1));
        } else {
            recyclerView.setLayoutManager(
                    new GridLayoutManager(this, spanCount));
        }
        recyclerView.setPadding(DensityUtil.dpToPx(this, 12.0F), spanCount < 0 ? 0 : DensityUtil.dpToPx(this, 16.0F), 0,
                spanCount < 0 ? 0 : DensityUtil.dpToPx(this, 16.0F));
        // 取消动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // 每个元素大小固定
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Creates the presenter that requestPage needs and resets the query to empty, so every tab
        // starts unfiltered.
        presenter = new CustomerPagePresenter(this);
        query = new ReqCustomerListModel.CustomerListQuery();
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RvCustomerAdapter(this);
    }

    /**
     * Packs the result into a message with what 1, the type in arg1, the page in arg2 and the list
     * in obj, and sends it to the inherited handler instead of touching the adapter here.
     */
    @Override
    public void showPagedList(int type, int page, @NonNull List list) {
        Message message = new Message();
        message.arg1 = type;
        message.arg2 = page;
        message.obj = list;
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void requestPage(int page, int loadType) {
        // Login info is read on every request; the company id is set only when each nested object
        // exists.
        EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
        if (entityLoginInfo != null && entityLoginInfo.getPaiAccountDetail() != null
                && entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO() != null) {
            query.setCompanyId(entityLoginInfo.getPaiAccountDetail().getStaffBaseInfoVO().getCompanyId());
        }
        // When query is null, the presenter keeps the query it already holds.
        if (query != null) {
            presenter.getListQuery().setQuery(query);
        }
        // Passes this activity as the callback, so the page comes back through showPagedList.
        presenter.loadPage(page, loadType, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1768 from onCreatorClick is handled; its
        // extras carry the chosen appraiser's name and id.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1768:
                    if (filterView != null) {
                        filterView.setCreator(data.getStringExtra("appraiser_name_key"),
                                data.getStringExtra("appraiser_id_key"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onRightClick() {

        super.onRightClick();
        // Opening the add screen and sending the Customer_new analytics event both need loaded
        // base info; without it, only the base handling runs.
        if (BaseInfoPresenter.getInstance().getBaseInfo() != null) {
            EventReporter.onEvent(this, "Customer_new");
            AddCustomerActivity.launch(this, 0);
        }
    }

    @Override
    public void onLeftClick() {
        // An open drop-down menu is closed first; the normal back action runs only when the menu
        // is already closed.
        if (mPopDropDownMenu.isMenuOpen()) {
            mPopDropDownMenu.setMenuOpen(false);
        } else {
            super.onLeftClick();
        }
    }

    @Override
    public boolean isBackKeyIntercepted() {
        // Returning true consumes the back key, so it closes the menu instead of the screen.
        if (mPopDropDownMenu.isMenuOpen()) {
            mPopDropDownMenu.setMenuOpen(false);
            return true;
        } else {
            return super.isBackKeyIntercepted();
        }
    }

    /**
     * 打开“我的客户”页面
     */
    public static void start(Context context) {
        // Passes no extras; the query starts empty in loadData.
        Intent newIntent = new Intent(context, CustomerListRefactorActivity.class);
        context.startActivity(newIntent);
    }

    /**
     * Each subscriber below runs on the main thread and reloads the list for any non-null event of
     * its type.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFollowRecord(EventModel.EventDoFollowRefresh event) {
        if (event != null)
            refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void mofifyBuyCarDemand(EventModel.EventBuyCarDemandRefresh event) {
        if (event != null)
            refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void modifyPurchaseOrderInfo(EventModel.EventModifyPurchaseOrderInfo event) {
        if (event != null)
            refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void modifySaleOrderInfo(EventModel.EventRefreshEvaluateList event) {
        if (event != null)
            refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void addOrModifyCustomerInfo(EventModel.EventAddOrModifyCustomerRefresh event) {
        if (event != null)
            refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshSellCarDemand(EventModel.EventModifySellCarDemandRefresh event) {
        if (event != null)
            refreshList();
    }

    /**
     * Subscribes to the same event type as refreshFollowRecord, so both methods receive each such
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void doFollow(EventModel.EventDoFollowRefresh event) {
        if (event != null) {
            refreshList();
        }
    }

    /**
     * Reloads on a belong-change event, since a customer's follow id is what the belong tab
     * filters on.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeBelong(EventModel.EventChangeBelongRefresh event) {
        if (event != null) {
            refreshList();
        }
    }

}
