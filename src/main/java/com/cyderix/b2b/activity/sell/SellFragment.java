/*
 * Shows the sell list with a filter bar of three drop-down popups for city, price and vehicle
 * count. A SellPresenter handles the list and filters, and an ItemPresenter refreshes single
 * items. The base refresh code calls loadData, the presenter answers through onListLoaded, and the
 * result goes to mHandler as a what=1 message. Picking a price or count sets that filter, updates
 * the label and reloads. Picking a city stores it on the application object and posts
 * EventRefreshCity, whose handler applies the filter and reloads. Only one popup is open at a
 * time, and back closes an open popup first.
 */
package com.cyderix.b2b.activity.sell;

import android.os.Message;
import android.support.annotation.z;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.adapter.CityPickCallbacks;
import com.cyderix.b2b.adapter.SellAdapter;
import com.cyderix.b2b.base.adapter.BaseListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.presenter.impl.ItemPresenter;
import com.cyderix.b2b.presenter.impl.SellPresenter;
import com.cyderix.b2b.view.SellItemView;
import com.cyderix.b2b.view.SellView;
import com.cyderix.b2b.net.model.CityModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.StatusPriceModel;
import com.cyderix.b2b.widget.FilterPopup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class SellFragment extends BaseRefreshFragment implements SellView, SellItemView {

    //车辆所在城市、价格和数量筛选
    @Bind(R.id.frg_sell_layout_filter_ope)
    ViewGroup mLayoutFilter;
    @Bind(R.id.frg_sell_layout_filter_city)
    ViewGroup mLayoutCity;
    @Bind(R.id.frg_sell_filter_tv_city_name)
    TextView mTvCityName;
    @Bind(R.id.frg_sell_filter_iv_city_arrow)
    ImageView mIvCityArrow;
    @Bind(R.id.frg_sell_layout_filter_price)
    ViewGroup mLayoutPrice;
    @Bind(R.id.frg_sell_filter_tv_price)
    TextView mTvPrice;
    @Bind(R.id.frg_sell_filter_iv_price_arrow)
    ImageView mIvPriceArrow;
    @Bind(R.id.frg_sell_layout_filter_count)
    ViewGroup mLayoutCount;
    @Bind(R.id.frg_sell_filter_tv_count)
    TextView mTvCount;
    @Bind(R.id.frg_sell_filter_iv_count_arrow)
    ImageView mIvCountArrow;

    //车辆所在城市、价格和数量PopupWindow
    private FilterPopup cityPopup;
    private FilterPopup pricePopup;
    private FilterPopup countPopup;

    /**
     * The presenter is created in initPresenters; loadData and the pick listeners use it without a
     * null check, so it must exist before the first load or pick.
     */
    private SellPresenter presenter;
    private ItemPresenter itemPresenter;
    /**
     * The adapter is kept from createAdapter so setStatusPrices and eventRefreshItem can reach the
     * list adapter.
     */
    private SellAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return adapter = new SellAdapter(getActivity(), false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The popups are built here, so click, pick and back handling find them non-null once the
        // view is initialised.
        initCityFilter();
        initPriceFilter();
        initCountFilter();
    }

    @Override
    public void refreshView() {
        super.refreshView();
    }

    @OnClick({R.id.frg_sell_layout_filter_city, R.id.frg_sell_layout_filter_price,
            R.id.frg_sell_layout_filter_count})
    public void setOnClickListener(View view) {
        // Each filter layout toggles its own popup and arrow; any other id does nothing.
        switch (view.getId()) {
            case R.id.frg_sell_layout_filter_city:
                toggleFilter(cityPopup, mIvCityArrow);
                break;
            case R.id.frg_sell_layout_filter_price:
                toggleFilter(pricePopup, mIvPriceArrow);
                break;
            case R.id.frg_sell_layout_filter_count:
                toggleFilter(countPopup, mIvCountArrow);
                break;
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        presenter = new SellPresenter(this);
        // Status prices are requested once, when the presenters are created, and setStatusPrices
        // later hands them to the adapter.
        presenter.requestStatusPrices(this);

        itemPresenter = new ItemPresenter(this);
    }

    @Override
    public void loadData(int page, int pageSize) {
        // Paging goes to the presenter with this fragment as the view, and results come back
        // through onListLoaded.
        presenter.requestList(page, pageSize, this);
    }

    private void initCityFilter() {
        cityPopup = new FilterPopup(getActivity(), false);
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whenever this popup is dismissed, the arrow turns from 180 to 360, back to its
                // resting direction.
                rotateArrow(mIvCityArrow, false);
            }
        });
        cityPopup.setOnPickListener(new CityPickCallbacks.CityPickListener() {
            @Override
            public void onPicked(CityModel model) {
                // The city pick only stores the choice and posts EventRefreshCity; the filter,
                // label, popup closing and reload all happen in eventRefreshCity.
                if (model != null) {
                    CydeRixApplicationLike.getInstance().setDefCity(model);
                    EventBus.getDefault().post(new EventModel.EventRefreshCity());
                }
            }
        });
    }

    private void initPriceFilter() {
        pricePopup = new FilterPopup(getActivity(), false);
        pricePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrow(mIvPriceArrow, false);
            }
        });
        pricePopup.setOnPickListener(new CityPickCallbacks.CityPickListener() {
            @Override
            public void onPicked(CityModel model) {
                // Price options arrive as CityModel, with the id as the filter value and the name
                // as the label. Id "0" means no price filter, so the label goes back to 整包价格 in
                // color_333333; any other id shows the option name in color_01afff.
                if (model != null) {
                    presenter.setPriceFilter(model.getCityId());
                    boolean wholePrice = "0".equals(model.getCityId());
                    setFilterText(mTvPrice, wholePrice ? "整包价格" : model.getCityName(), wholePrice);
                    dismissPopup(pricePopup);
                    reloadData();
                }
            }
        });
    }

    private void initCountFilter() {
        countPopup = new FilterPopup(getActivity(), false);
        countPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrow(mIvCountArrow, false);
            }
        });
        countPopup.setOnPickListener(new CityPickCallbacks.CityPickListener() {
            @Override
            public void onPicked(CityModel model) {
                if (model != null) {
                    presenter.setCountFilter(model.getCityId());
                    boolean allCount = "0".equals(model.getCityId());
                    // Id "0" restores the 车辆台数 label in the default colour, and any other id shows
                    // the option name highlighted; the popup closes before reloadData fetches the
                    // filtered list.
                    setFilterText(mTvCount, allCount ? "车辆台数" : model.getCityName(), allCount);
                    dismissPopup(countPopup);
                    reloadData();
                }
            }
        });
    }

    private void setFilterText(TextView textView, String text, boolean isDefault) {
        // A null view or empty text leaves the label, colour included, unchanged.
        if (textView != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setTextColor(getResources().getColor(isDefault ? R.color.color_333333 : R.color.color_01afff));
        }
    }

    @Override
    public void onListLoaded(int pageCount, int pageIndex, @z List list) {
        // arg1 carries the page count, arg2 the page index and obj the list for mHandler under
        // what=1.
        Message message = new Message();
        message.arg1 = pageCount;
        message.arg2 = pageIndex;
        message.obj = list;
        message.what = 1;
        mHandler.sendMessage(message);
    }

    @Override
    public void showCityList(@z List<CityModel> list, int type) {
        // The type argument is ignored; any list received fills the city popup.
        if (cityPopup != null) {
            cityPopup.setData(list);
        }

    }

    @Override
    public void setCityList(@z List<CityModel> list) {
        // This list is shown in the price popup.
        if (pricePopup != null) {
            pricePopup.setData(list);
        }
    }

    @Override
    public void setCountList(@z List<CityModel> list) {
        if (countPopup != null) {
            countPopup.setData(list);
        }
    }

    @Override
    public void setStatusPrices(List<StatusPriceModel> list) {
        // A null list, or one that arrives before the adapter exists, is dropped.
        if (list != null && adapter != null) {
            adapter.setStatusPrices(list);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Popups are checked in the order city, price, count, and only the first open one is
        // closed before true consumes the key; with none open, the base class decides.
        if (cityPopup != null && cityPopup.isPopupShowing()) {
            dismissPopup(cityPopup);
        } else if (pricePopup != null && pricePopup.isPopupShowing()) {
            dismissPopup(pricePopup);
        } else if (countPopup != null && countPopup.isPopupShowing()) {
            dismissPopup(countPopup);
        } else {
            return super.handleBackPressed();
        }
        return true;
    }

    /**
     * 地址、价格和台数选择
     */
    private void toggleFilter(FilterPopup popup, ImageView arrow) {
        // Tapping a filter that is open closes it; otherwise its popup opens and its arrow turns
        // from 0 to 180.
        if (popup != null && popup.isPopupShowing()) {
            dismissPopup(popup);
        } else {
            showFilterPopup(popup);
            rotateArrow(arrow, true);
        }
    }

    private void showFilterPopup(FilterPopup popup) {
        if (popup != null) {
            // Opening the city popup closes the other two and asks for the city list every time,
            // with 0 as the type.
            if (popup == cityPopup) {
                dismissPopup(pricePopup);
                dismissPopup(countPopup);
                if (presenter != null) {
                    presenter.requestCityList(this, 0);
                }
            }

            if (popup == pricePopup) {
                dismissPopup(cityPopup);
                dismissPopup(countPopup);
                // The price and count lists are fetched only while their popup has no data, so
                // once loaded, their options are reused on later openings.
                if (!pricePopup.hasData() && presenter != null) {
                    presenter.requestPriceList(this);
                }
            }

            if (popup == countPopup) {
                dismissPopup(cityPopup);
                dismissPopup(pricePopup);
                if (!countPopup.hasData() && presenter != null) {
                    presenter.requestCountList(this);
                }
            }
            // All three popups are anchored to the filter bar.
            popup.showAt(mLayoutFilter);
        }
    }

    private void dismissPopup(FilterPopup popup) {
        if (popup != null) {
            popup.hide();
        }
    }

    /**
     * 箭头动画
     */
    private void rotateArrow(ImageView iv, boolean show) {
        if (iv != null) {
            // Opening turns the arrow 0 to 180 and closing turns it 180 to 360, which looks the
            // same as 0. Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f puts the pivot at the
            // icon's centre.
            float fromDegree = show ? 0 : 180;
            float toDegree = show ? 180 : 360;
            RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(300);
            rotateAnimation.setRepeatCount(0);
            // fillAfter keeps the end angle after the 300 ms run; without it the arrow would snap
            // back to its start.
            rotateAnimation.setFillAfter(true);
            iv.setAnimation(rotateAnimation);
            iv.startAnimation(rotateAnimation);
        }
    }

    /**
     * 注册或者通知界面刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshCity(EventModel.EventRefreshCity event) {
        if (event != null) {
            // Reads the city saved by the city pick listener; id "0" means no city filter and
            // restores the 所在地 label in the default colour.
            CityModel defCity = CydeRixApplicationLike.getInstance().getDefCity();
            presenter.setCityFilter(defCity.getCityId());
            boolean defCityValue = "0".equals(defCity.getCityId());
            setFilterText(mTvCityName, defCityValue ? "所在地" : defCity.getCityName(), defCityValue);
            dismissPopup(cityPopup);
            reloadData();
            if (cityPopup != null) {
                // The stored city id is recorded as the popup's selection after the reload is
                // started.
                cityPopup.setSelectedId(defCity.getCityId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshItem(EventModel.EventRefreshItem event) {
        if (event != null && adapter != null && itemPresenter != null) {
            // The event id finds the item in the adapter, and ItemPresenter refreshes that single
            // item instead of reloading the whole list.
            itemPresenter.setItem(adapter.findItem(event.getId()));
            itemPresenter.refreshItem(this);
        }
    }

}
