/*
 * Shows a refreshable car list with a header holding a city label, an ad banner and shortcut
 * buttons, on top of the list and paging machinery of BaseRefreshFragment. The base class calls
 * loadData with an offset and limit, which asks the ad presenter for cars in the city currently
 * stored in PaiApplication. Results come back through onListLoaded and are handed to the inherited
 * mHandler. Banner images arrive separately through showAds, and banner taps are passed back to
 * the ad presenter, while openWebPage and openCarDetail are view callbacks that open a web page or
 * a car detail screen. EventBus events either reload the whole list after a city change or refresh
 * a single row through the car list presenter.
 */
package com.cyderix.b2b.activity.index;

import android.os.Message;
import android.support.annotation.z;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.PaiApplication;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.home.CarDetailActivity;
import com.cyderix.b2b.activity.home.SwitchCityActivity;
import com.cyderix.b2b.activity.home.WebViewActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationActivity;
import com.cyderix.b2b.adapter.BaseListAdapter;
import com.cyderix.b2b.adapter.IndexListAdapter;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.d.IAdPresenter;
import com.cyderix.b2b.d.a.CarListPresenter;
import com.cyderix.b2b.d.a.AdPresenter;
import com.cyderix.b2b.e.IndexView;
import com.cyderix.b2b.e.AdView;
import com.cyderix.b2b.model.AdModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.StatusPriceModel;
import com.cyderix.b2b.widget.FlyBanner;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseRefreshFragment implements View.OnClickListener, IndexView, AdView {

    private TextView cityText;

    private FlyBanner banner;

    private Button buyCarButton;

    private Button marketButton;

    private Button keepFitButton;

    private ViewGroup onSaleLayout;

    private ViewGroup cityLayout;

    private IAdPresenter adPresenter;

    /**
     * Same instance that createAdapter returns to the base class, kept here so showStatusPrices
     * and eventRefreshItem can reach it; it stays null until createAdapter has run.
     */
    private IndexListAdapter adapter;

    private CarListPresenter carListPresenter;

    @Override
    public BaseListAdapter createAdapter() {
        adapter = new IndexListAdapter(getActivity());
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_index_list, null, false);

        cityLayout = ButterKnife.findById(headView, R.id.frg_index_head_layout_city);
        cityText = ButterKnife.findById(headView, R.id.frg_index_head_tv_city);
        banner = ButterKnife.findById(headView, R.id.frg_index_head_banner);
        buyCarButton = ButterKnife.findById(headView, R.id.frg_index_head_btn_buy_car);
        marketButton = ButterKnife.findById(headView, R.id.frg_index_head_btn_market);
        keepFitButton = ButterKnife.findById(headView, R.id.frg_index_head_btn_keep_fit);
        onSaleLayout = ButterKnife.findById(headView, R.id.frg_index_head_layout_on_sale);

        // The header was inflated with a null parent, so the root layout attributes from XML are
        // dropped; these explicit full-width, wrap-height params replace them before the header is
        // added to the list.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecyclerView.addHeaderView(headView);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.content_bg));
    }

    @Override
    public void bindEvents() {
        // Depends on initView having filled the header fields; if it ran first, the first
        // setOnClickListener would throw a NullPointerException.
        super.bindEvents();

        cityText.setOnClickListener(this);
        buyCarButton.setOnClickListener(this);
        marketButton.setOnClickListener(this);
        keepFitButton.setOnClickListener(this);
        onSaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The buy-car button and the on-sale area post the same EventSwitchHomeTab(1) event, so
        // the tab change itself happens in whichever subscriber handles that event, not in this
        // fragment.
        switch (v.getId()) {
            case R.id.frg_index_head_btn_buy_car:
                //买车
                EventBus.getDefault().post(new EventModel.EventSwitchHomeTab(1));
                break;
            case R.id.frg_index_head_tv_city:
                //切换城市
                SwitchCityActivity.startSwitchCityActivity(getActivity());
                break;
            case R.id.frg_index_head_layout_on_sale:
                EventBus.getDefault().post(new EventModel.EventSwitchHomeTab(1));
                break;
            case R.id.frg_index_head_btn_market:
                EvaluationActivity.start(getActivity());
                break;

        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();

        adPresenter = new AdPresenter(this);
        carListPresenter = new CarListPresenter(this);
    }

    /**
     * Reads the name from the application-wide city model on each call, so a change to that model
     * shows up on the next list load.
     */
    private void refreshCityName() {
        cityText.setText(PaiApplication.getInstance().getCityModel().getCityName());
    }

    @Override
    public void showAds(@z List<AdModel> models) {
        // A null list leaves the banner as it was. Picture URLs are collected in the same order as
        // the models, so banner position i matches models.get(i); the listener relies on this when
        // it passes the whole list and the position, e.g. a tap on the third image sends position
        // 2 and so refers to the third AdModel.
        if (models != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                AdModel model = models.get(i);
                list.add(model.getPic());
            }

            banner.setImagesUrl(list);

            banner.setOnItemListener(new FlyBanner.BannerItemListener() {
                @Override
                public void onItemPreselected(int position) {
                    adPresenter.onAdClick(models, position);
                }

                @Override
                public void onItemSelected(int position) {

                }
            });
        }
    }

    @Override
    public void openWebPage(String title, String url) {
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.startWebView(getActivity(), url, title);
        }
    }

    @Override
    public void openCarDetail(String carId) {
        CarDetailActivity.start(getActivity(), carId);
    }

    @Override
    public void onListLoaded(int offset, int limit, @z List list) {
        // Runs before the rows are handed over, so the header label shows the city whose cars were
        // just loaded.
        refreshCityName();

        // The paging window travels in arg1/arg2 and the rows in obj under what = 1, leaving the
        // adapter update to the inherited mHandler; e.g. offset 20 and limit 10 arrive as arg1 =
        // 20 and arg2 = 10.
        Message msg = new Message();
        msg.arg1 = offset;
        msg.arg2 = limit;
        msg.obj = list;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void showStatusPrices(List<StatusPriceModel> statusPrices) {
        // Null prices, or an adapter not yet created, leave the list untouched.
        if (statusPrices != null) {
            if (adapter != null) {
                adapter.setStatusPrices(statusPrices);
            }
        }
    }

    @Override
    public void loadData(int offset, int limit) {
        // The city id is read at call time rather than cached, which is what lets a reload after a
        // city change fetch the new city's cars.
        adPresenter.loadCarList(PaiApplication.getInstance().getCityModel().getCityId(), offset, limit, this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshCity(EventModel.EventRefreshCity event) {
        // Any non-null city event triggers a full reload; nothing inside the event is read.
        if (event != null) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventRefreshItem(EventModel.EventRefreshItem event) {
        // The row is looked up in the adapter by the event's id and handed to the car list
        // presenter before load, so the presenter works on the adapter's current item; the guards
        // cover events that arrive before the adapter or presenter exist.
        if (event != null && adapter != null && carListPresenter != null) {
            carListPresenter.setItem(adapter.findItem(event.getId()));
            carListPresenter.load(this);
        }
    }

}
