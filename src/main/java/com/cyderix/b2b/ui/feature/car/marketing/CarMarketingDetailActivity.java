/*
 * Shows one car's marketing statistics as a paged list, using the car id taken from the launching
 * intent. Each response is turned into rows: a car-info row is put first on page 1, then a
 * filter-header row or an empty placeholder, and the rows go to the inherited handler. A floating
 * filter bar appears once the list's own filter header scrolls off the top. Its check boxes and
 * the adapter's filter stay in step in both directions. A dimming "more" popup offers price
 * change, mark as sold, edit and share. The load mode and the last date from the previous response
 * are sent with every page request.
 */
package com.cyderix.b2b.ui.feature.car.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.ApiResult;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityMarketingItem;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.net.entity.resp.RespUcarInfoDetail;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.ui.feature.car.adapter.MarketingDetailAdapter;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;
import com.cyderix.b2b.ui.feature.tool.market.ShareStyleSelectActivity;
import com.cyderix.b2b.ui.widget.BasePopupWindow;
import com.cyderix.commonlib.net.HttpCallbacks.ResponseCallback;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the check-box listener for the floating bar and as the adapter's callback when a
 * filter is toggled inside the list.
 */
public class CarMarketingDetailActivity extends BaseRefreshActivity
        implements CompoundButton.OnCheckedChangeListener,
        MarketingDetailAdapter.OnFilterCheckedListener {
  /**
   * Floating copy of the list's filter header. It is hidden at start and shown only by the scroll
   * listener.
   */
  @Bind(R.id.item_rv_marketing_detail_layout_filter)
  View mLayoutFilter;
  // region --------------------views-----------------------------------------------
  @Bind(R.id.marketing_detail_tv_accurate)
  TextView mTvAccurate;
  @Bind(R.id.marketing_detail_tv_refresh)
  TextView mTvRefresh;
  @Bind(R.id.item_rv_marketing_detail_cbx_spend)
  CheckBox mCbxSpend;
  @Bind(R.id.item_rv_marketing_detail_cbx_exposure)
  CheckBox mCbxExposure;
  @Bind(R.id.item_rv_marketing_detail_cbx_click)
  CheckBox mCbxClick;
  @Bind(R.id.item_rv_marketing_detail_cbx_business)
  CheckBox mCbxBusiness;
  // endregion
  private BasePopupWindow morePopup;
  private MarketingDetailAdapter marketingAdapter;
  /**
   * Promotion flags parsed from the last detail result. A flag is true only when the server value
   * is exactly "1", and all are false until the first load succeeds.
   */
  private boolean isMarketing;
  private boolean isSettop;
  private boolean isRefresh;
  /**
   * Cached detail of the last initial load. The price and sold actions do nothing while it is
   * still null.
   */
  private RespUcarInfoDetail.MarketingDetailResult detailResult;
  /**
   * True when the last page had no items. While it is set, the floating bar is neither shown nor
   * measured.
   */
  private boolean noItems;
  private String ucarId;

  @Override
  public int getRefreshLayoutId() {
    return R.layout.activity_car_marketing_detail;
  }

  @Override
  public int getBackgroundColorRes() {
    return R.color.detail_content_bg;
  }

  @Override
  public boolean isAutoRefresh() {
    return false;
  }

  @Override
  public boolean isPullRefreshEnabled() {
    return false;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    setLeftItem(TitleBarView.LEFT_BACK, null, 0);

    setCenterItem(TitleBarView.CENTER_TEXT, "车源营销详情", 0);
    // 埋点
    EventReporter.onEvent(this, "2_1_1");
    // This may be null if the extra is missing, so edit and share check it with TextUtils.isEmpty
    // before using it.
    ucarId = getIntent().getStringExtra("ucar_id_key");
    // The popup is built once here and reused on every right-title click.
    initMorePopup();
    mLayoutFilter.setVisibility(View.GONE);
  }

  @Override
  public void initListeners() {
    super.initListeners();
    mCbxSpend.setOnCheckedChangeListener(this);
    mCbxExposure.setOnCheckedChangeListener(this);
    mCbxClick.setOnCheckedChangeListener(this);
    mCbxBusiness.setOnCheckedChangeListener(this);
    // The recommend-row listener is attached only if createAdapter has already run. Otherwise this
    // step is skipped.
    if (marketingAdapter != null) {
      marketingAdapter.setRecommendClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          CarDetailActivity.startWithTransition(CarMarketingDetailActivity.this, ucarId,
              false, marketingAdapter.getRecommendPicture());
        }
      });
    }
    // Works out whether the list's filter header has scrolled above the top edge. It does this by
    // adding up scroll distances instead of asking the header for its position.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int scrollOffset = 0;

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx,
                    int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!noItems) {
          // Scrolling down gives positive dy, so scrollOffset goes down by the distance scrolled.
          scrollOffset -= dy;
          // For example, with seekTop 300 and 350 px scrolled down, 300 + (-350) = -50 < 0 and the
          // bar shows. After scrolling back 100 px the sum is 50 and the bar hides.
          mLayoutFilter.setVisibility(seekTop + scrollOffset < 0 ? View.VISIBLE : View.GONE);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 记录列表中筛选栏的初始位置
        if (seekTop == 0 && !noItems && marketingAdapter != null) {
          View filterView = marketingAdapter.getFilterView();
          if (filterView != null) {
            seekTop = filterView.getTop();
          }
        }
      }
    });
  }

  /**
   * The filter header's top offset in the list, captured by the scroll listener. It stays 0 until
   * that capture.
   */
  private int seekTop = 0;

  @Override
  public void loadData() {
    super.loadData();
    showLoadingDialog();
    // Loading goes through onRefresh so that the mode and lastDate are reset before the first
    // request.
    onRefresh();
  }

  @Override
  public BaseRecyclerAdapter createAdapter() {
    // The adapter is kept here because the filter, the recommend click and the price update all
    // call it directly.
    marketingAdapter = new MarketingDetailAdapter(this, this);
    return marketingAdapter;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Maps each check box to filter type 1–4, the same numbering onFilterChecked uses. An unknown
    // id leaves type 0.
    int checkType = 0;
    switch (buttonView.getId()) {
      case R.id.item_rv_marketing_detail_cbx_spend:
        checkType = 1;
        break;
      case R.id.item_rv_marketing_detail_cbx_exposure:
        checkType = 2;
        break;
      case R.id.item_rv_marketing_detail_cbx_click:
        checkType = 3;
        break;
      case R.id.item_rv_marketing_detail_cbx_business:
        checkType = 4;
        break;
    }
    if (marketingAdapter != null) {
      marketingAdapter.applyFilter(checkType, isChecked);
    }
  }

  @Override
  public void onFilterChecked(int type, boolean isChecked) {
    switch (type) {
      case 4:
        mCbxBusiness.setChecked(isChecked);
        break;
      case 3:
        mCbxClick.setChecked(isChecked);
        break;
      case 2:
        mCbxExposure.setChecked(isChecked);
        break;
      case 1:
        mCbxSpend.setChecked(isChecked);
        break;
    }
  }

  /**
   * Mode sent as the request's load-mode parameter. The constructor starts it at modeInit,
   * onRefresh resets it to modeInit, and onLoadMore sets modeLoadMore.
   */
  private int loadMode;
  private final int modeRefresh = 5;
  private final int modeInit = 7;
  private final int modeLoadMore = 2;
  /**
   * Date from the last successful response, sent back with the next request. onRefresh clears it
   * to an empty string.
   */
  private String lastDate;

  public CarMarketingDetailActivity() {
    loadMode = modeInit;
  }

  @Override
  public void requestPage(final int action, final int pageNo) {
    ReqManager.getInstance().reqUcarInfoDetail(new ResponseCallback<RespUcarInfoDetail>() {

      @Override
      public void onSuccess(RespUcarInfoDetail entity) {
        if (onAccept(entity)) {
          if (entity.getResult() != null) {
            // lastDate is updated on every successful page, including load-more pages, so the next
            // request continues from this response.
            lastDate = entity.getResult().getLastdate();
            // The promotion header is rebound only on init or refresh, not when another page is
            // appended.
            if (loadMode == modeInit || loadMode == modeRefresh) {
              bindDetail(entity.getResult());
            }

            if (entity.getResult().getInfolist() != null) {
              // rows is the same list object as getList(), so rows added to getList() below also
              // appear in rows.
              List<EntityMarketingItem> rows = entity.getResult().getInfolist().getList();
              if (entity.getResult().getInfolist().getList() != null && entity
                  .getResult()
                  .getInfolist()
                  .getList().size() > 0) {
                noItems = false;
                for (int index = 0; index < entity.getResult().getInfolist()
                    .getList().size(); index++) {
                  EntityMarketingItem item =
                      entity.getResult().getInfolist().getList()
                          .get(index);
                  // Every item gets the page-wide maximum click and view counts, presumably for
                  // scaling its bars against the largest value.
                  item.setClickMaxCount(entity.getResult().getMaxclick());
                  item.setPvMaxCount(entity.getResult().getMaxpv());
                }
                // On page 1 the filter-header row goes first. The car-info row is then added in
                // front of it, giving the order: car info, filter header, items.
                if (action == 1) {
                  // 添加顶部占位
                  EntityMarketingItem filterItem =
                      new EntityMarketingItem();
                  filterItem.setType(5052);
                  entity.getResult().getInfolist().getList()
                      .add(0, filterItem);
                }

              } else {
                noItems = true;
                // 无数据占位
                EntityMarketingItem emptyItem =
                    new EntityMarketingItem();
                emptyItem.setType(5053);
                // A null list is replaced by a new one, so the empty placeholder, and the car-info
                // row on page 1, can still be posted.
                if (rows == null) {
                  rows = new ArrayList<EntityMarketingItem>();
                }
                rows.add(0, emptyItem);
              }
              // 添加车源信息项
              if (action == 1) {
                EntityMarketingItem carInfoItem =
                    new EntityMarketingItem();
                // The car-info row carries the picture, the name and two info values in the click,
                // view and max-count fields instead of statistics.
                carInfoItem.setType(5054);
                carInfoItem.setClick(entity.getResult().getCarpic());
                carInfoItem.setPv(entity.getResult().getCarname());
                carInfoItem.setClickMaxCount(entity.getResult()
                    .getCarinfo1());
                carInfoItem.setPvMaxCount(entity.getResult().getCarinfo2());
                rows.add(0, carInfoItem);
              }
              // The message carries the total page count in arg1, the requested page in arg2 and
              // the rows in obj. Nothing is sent when the response has no info list.
              Message message = new Message();
              message.arg1 = entity.getResult().getInfolist()
                  .getPageCount();
              message.arg2 = pageNo;
              message.obj = rows;
              message.what = 1;
              handler.sendMessage(message);
            }
          }

        }
      }

      @Override
      public void onFailure(RespUcarInfoDetail entity) {
        onReject(entity);
      }
    }, ucarId, getLoadModeParam(), action, lastDate);
  }

  /**
   * The integer mode is sent as its decimal text, e.g. modeInit gives "7".
   */
  private String getLoadModeParam() {
    return "" + loadMode;
  }

  private void bindDetail(RespUcarInfoDetail.MarketingDetailResult result) {
    if (result != null) {
      this.detailResult = result;

      if (result.getTuiguang() != null) {
        // 精准推广
        mTvAccurate.setText(result.getTuiguang().getMarket());
        // Values other than "1", including null, count as off.
        isMarketing = "1".equals(result.getTuiguang().getIsmarket());
        isSettop = "1".equals(result.getTuiguang().getIssettop());
        // 刷新推广
        mTvRefresh.setText(result.getTuiguang().getRefresh());
        isRefresh = "1".equals(result.getTuiguang().getIsrefresh());
      }
    }
  }

  @OnClick({R.id.marketing_detail_tv_accurate, R.id.marketing_detail_tv_refresh})
  public void onViewClicked(View view) {
    // 请求码按推广是否已开启区分
    switch (view.getId()) {
      case R.id.marketing_detail_tv_accurate:
        // isMarketing and isRefresh come from the last bindDetail, so before the first successful
        // load both buttons send 6991.
        EventReporter.onEvent(this, "2_1_1_1");
        AccurateGeneralizeActivity.startGeneralizeActivity(this, AccurateGeneralizeActivity.class,
            isMarketing ? 6990 : 6991, ucarId);
        break;
      case R.id.marketing_detail_tv_refresh:
        EventReporter.onEvent(this, "2_1_1_3");
        RefreshGeneralizeActivity.startGeneralizeActivity(this, RefreshGeneralizeActivity.class,
            isRefresh ? 6990 : 6991, ucarId);
        break;
    }
  }

  @Override
  public void onRightClick() {
    super.onRightClick();
    // 埋点
    EventReporter.onEvent(this, "2_1_1_4");
    showMorePopup();
  }

  private void initMorePopup() {
    // Inflated without a parent because the popup window becomes the content's container.
    ViewGroup content = (ViewGroup) LayoutInflater.from(this).inflate(
        R.layout.layout_onsale_car_generalize_detail_more_popup, null);
    TextView tvModifyPrice = (TextView) ViewFinder.findView(content, R.id.more_popwin_tv_modify_price);
    TextView tvSaleOut = (TextView) ViewFinder.findView(content, R.id.more_popwin_tv_sale_out);
    TextView tvEdit = (TextView) ViewFinder.findView(content, R.id.more_popwin_tv_edit);
    TextView tvShare = (TextView) ViewFinder.findView(content, R.id.more_popwin_tv_share);
    TextView tvCancel = (TextView) ViewFinder.findView(content, R.id.more_popwin_tv_cancel);
    tvModifyPrice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventReporter.onEvent(CarMarketingDetailActivity.this, "2_1_1_5");
        // Every item closes the popup before it acts, so the dismiss listener restores the
        // window's alpha first.
        morePopup.dismissIfShowing();
        if (detailResult != null) {
          showModifyPriceDialog(detailResult);
        }
      }
    });
    tvSaleOut.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventReporter.onEvent(CarMarketingDetailActivity.this, "2_1_1_6");
        morePopup.dismissIfShowing();
        if (detailResult != null) {
          // Action 4 is the state-update code sent for marking the car as sold.
          confirmUpdateState(4, "确认售出该车辆？", detailResult);
        }
      }
    });
    tvEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventReporter.onEvent(CarMarketingDetailActivity.this, "2_1_1_7");
        morePopup.dismissIfShowing();
        if (!TextUtils.isEmpty(ucarId)) {
          // 编辑
          PublishCarActivity.start(CarMarketingDetailActivity.this, ucarId, "2",
              false, "onsale_edit_type");
        }
      }
    });
    tvShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventReporter.onEvent(CarMarketingDetailActivity.this, "2_1_1_8");
        morePopup.dismissIfShowing();
        shareDetail();
      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismissMorePopup();
      }
    });

    // The popup fills the window. The dim comes from lowering the window alpha in showMorePopup,
    // not from the popup itself.
    morePopup = new BasePopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        false);
    // 动画效果
    morePopup.setAnimationStyle(R.style.popwin_anim_style_2);
    morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // This undoes the 0.7 alpha set in showMorePopup however the popup closes: cancel, back
        // key, or an item click.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
      }
    });
    // 触摸点击事件
    morePopup.setTouchable(true);
    morePopup.update();
  }

  /**
   * 分享
   */
  public void shareDetail() {
    if (!TextUtils.isEmpty(ucarId)) {
      Intent intent = new Intent(this, ShareStyleSelectActivity.class);
      // The share screen gets this car id as its parameter, with a state of 0 and a share source
      // of 2.
      intent.putExtra("selected_sub_page_state", 0);
      intent.putExtra("selected_sub_page_param", ucarId);
      intent.putExtra("selected_sub_page_share_source", 2);
      startActivity(intent);
    }
  }

  // 显示修改提示
  private void confirmUpdateState(final int action, final String message,
                                  final RespUcarInfoDetail.MarketingDetailResult car) {
    // Nothing happens if car is null. Otherwise the request is sent only after the user confirms
    // the dual-button alert.
    if (car != null) {
      showAlertDual(this, message, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showLoadingDialog();
          ReqManager.getInstance().reqUpdateUcarState(action, car.getUcarid(),
              new ResponseCallback<RespGetConfirmResult>() {
                @Override
                public void onSuccess(RespGetConfirmResult respGetConfirmResult) {
                  if (onAccept((ApiResult) respGetConfirmResult)) {
                    // After a successful state change, other screens are told to refresh the car
                    // list, and this screen closes.
                    EventBus.getDefault().post(
                        new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                    finish();
                  }
                }

                @Override
                public void onFailure(RespGetConfirmResult respGetConfirmResult) {
                  onReject(respGetConfirmResult);
                }
              });
        }
      }, null);
    }
  }

  private void showModifyPriceDialog(final RespUcarInfoDetail.MarketingDetailResult car) {
    if (car != null) {
      // The detail object is captured so the displayed price can be updated after the server
      // accepts the new one.
      final RespUcarInfoDetail.MarketingDetailResult finalCr = car;
      showPriceInputDialog(this, car, car.getDisplayprice(),
          new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
              showLoadingDialog();
              // The clicked view is cast to EditText, so the dialog must pass its input field as
              // the view.
              final EditText et = (EditText) view;

              ReqManager.getInstance().reqModifyPrice(car.getUcarid(),
                  et.getText().toString(), new ResponseCallback<EntityBase>() {

                    @Override
                    public void onSuccess(EntityBase respCommon) {
                      if (onAccept(respCommon)) {
                        // The input is read again after success and formatted. The adapter label
                        // then shows the formatted price followed by the unit suffix.
                        String price = CommonUtils.formatPrice(et.getText().toString());
                        finalCr.setDisplayprice(price);
                        if (marketingAdapter != null) {
                          marketingAdapter.updateRecommendMaxCount(price + "万元");
                        }
                        ToastUtils.show(CarMarketingDetailActivity.this, "价格修改成功");
                        EventBus.getDefault().post(
                            new EntityEvent.EventRefreshCount(EntityEvent.EventRefreshCount.TYPE_REFRESH_CAR_LIST));
                      }
                    }

                    @Override
                    public void onFailure(EntityBase respCommon) {
                      onReject(respCommon);
                    }
                  });
            }
          }, null);
    }
  }

  private void dismissMorePopup() {
    if (morePopup != null) {
      morePopup.dismissIfShowing();
    }
  }

  @Override
  public void onRefresh() {
    // Resets to the first-load state before the base class starts the request, so page 1 again
    // rebinds the header and rebuilds the placeholder rows.
    loadMode = modeInit;
    lastDate = "";
    super.onRefresh();
  }

  @Override
  public void onLoadMore() {
    // In load-more mode the header is not rebound, and lastDate is kept from the previous page.
    loadMode = modeLoadMore;
    super.onLoadMore();
  }

  private void showMorePopup() {
    // A second right-title click while the popup is open does nothing, so the alpha is not lowered
    // twice.
    if (!morePopup.isPopupShowing()) {
      final WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.alpha = 0.7f;
      getWindow().setAttributes(lp);
      morePopup.showInActivity(this);
    }
  }

  @Override
  public boolean isBackKeyIntercepted() {
    boolean isDismiss = false;
    // Back closes an open popup and reports the key as handled. Otherwise the base class decides.
    if (morePopup != null && morePopup.isShowing()) {
      morePopup.dismissIfShowing();
      isDismiss = true;
    } else {
      isDismiss = super.isBackKeyIntercepted();
    }
    return isDismiss;
  }

  @Override
  public String getEmptyText() {
    return "该车暂无数据";
  }

  public static void start(Context context, String ucarId) {
    Intent intent = new Intent();
    // With CLEAR_TOP, if this activity is already in the task, the activities above it are
    // cleared.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setClass(context, CarMarketingDetailActivity.class);
    intent.putExtra("ucar_id_key", ucarId);
    context.startActivity(intent);
  }

  /**
   * Runs on the main thread. A close event finishes the screen, and any other event reloads from
   * the first page.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void eventMarketingDetailRefresh(EntityEvent.EventMarketingDetailRefresh refresh) {
    if (refresh != null) {
      if (refresh.isClose()) {
        finish();
      } else {
        loadMode = modeRefresh;
        onRefresh();
      }
    }
  }
}
