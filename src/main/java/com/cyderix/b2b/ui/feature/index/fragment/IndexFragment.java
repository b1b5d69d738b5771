/*
 * Shows the home tab: a refreshable list whose header holds an image banner, a vertically flipping
 * text-ad strip, a horizontal rush-to-buy list with a countdown, a four-column popular-options
 * grid and a list of B2B buttons. loadData creates the presenter and, when the stored token is
 * empty, calls requestPage, which asks the presenter for ads, popular options and, through
 * onCityChange, rush-to-buy cars for the selected city; results come back through the
 * IndexDataView methods. The shared BaseInfoPresenter singleton supplies the first contents of the
 * rush and popular sections, the search and web-page URLs, and the B2B buttons. Methods marked as
 * sticky main-thread subscribers refresh the B2B buttons, the city label and the rush-to-buy data
 * when base info, city or location change. When the countdown ends it re-runs onCityChange, which
 * reloads rush-to-buy and so starts the next countdown.
 */
package com.cyderix.b2b.ui.feature.index.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseRefreshFragment;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.engine.util.AdRedirectHelper;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.CountDownHelper;
import com.cyderix.b2b.engine.util.city.CitySelectionManager;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.glide.BannerImageLoader;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.B2BModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.IndexItemModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushToBuyModel;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.index.SearchCarActivity;
import com.cyderix.b2b.ui.feature.index.adapter.NewListAdapter;
import com.cyderix.b2b.ui.feature.index.adapter.PopularCarAdapter;
import com.cyderix.b2b.ui.feature.index.adapter.RushCarAdapter;
import com.cyderix.b2b.ui.feature.index.callback.IndexDataView;
import com.cyderix.b2b.ui.feature.index.presenter.IndexPresenter;
import com.cyderix.b2b.ui.feature.index.presenter.impl.IndexPresenterImpl;
import com.cyderix.b2b.ui.feature.mine.adapter.B2BAdapter;
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.b2b.ui.feature.pai.FragmentPai;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.b2b.ui.widget.CustomRecyclerView;
import com.cyderix.b2b.ui.widget.SearchTitleBar;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.DrawableHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表页
 */

public class IndexFragment extends BaseRefreshFragment implements BaseRecyclerAdapter.Callback, IndexDataView {

    TextView hourText;
    TextView minuteText;
    TextView secondText;
    LinearLayout countDownLayout;
    TextView changciText;
    TextView carNumberText;
    TextView viewMorePaiText;
    CustomRecyclerView rushCarList;
    TextView attentionText;
    RelativeLayout myAttentionLayout;
    RelativeLayout countDownContainer;
    TextView setPriceText;
    RelativeLayout myOfferLayout;

    TextView viewMoreHotCarsText;
    RecyclerView hotCarsRecycler;
    RecyclerView b2bRecycler;
    private B2BAdapter b2bAdapter;
    /**
     * Holds at most one running timer; startCountDown and onDestroy cancel it before dropping the
     * reference, so two timers never write to the same text views.
     */
    private CountDownHelper countDownHelper;
    /**
     * Stays null until bindMineView reads the base info; while null and logged in, requestPage
     * posts a request to fetch base info.
     */
    private RespBaseInfo baseInfo;

    @Bind(R.id.rl_index_search_layout)
    SearchTitleBar mSearchTitleBar;

    /**
     * Created only in loadData, so requestPage must not run before it, and onCityChange skips the
     * rush-to-buy load while this is still null.
     */
    private IndexPresenter presenter;
    private Banner banner;
    private View middleAdLayout;
    private ViewFlipper adFlipper;
    private NewListAdapter indexAdapter;
    private RushCarAdapter rushAdapter;
    private PopularCarAdapter popularAdapter;


    @Override
    public BaseRecyclerAdapter createAdapter() {
        indexAdapter = new NewListAdapter(getActivity());
        return indexAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * The hint can arrive before the view exists, so the list gets focus only once mRecyclerView
     * has been created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (null != mRecyclerView) {
            mRecyclerView.setFocusable(true);
            mRecyclerView.requestFocus();
        }
    }

    /**
     * Builds the list header by hand and fills the rush and popular sections from cached base
     * info, before any network result, so the header is not empty on first display.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Padding the title bar by the status bar height keeps its content below the status bar.
        int statusHeight = DensityUtil.getStatusBarHeight(getContext());
        mSearchTitleBar.setPadding(0, statusHeight, 0, 0);
        mSearchTitleBar.showMessageIcon();
        mSearchTitleBar.setSearchClick(new SearchTitleBar.SearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // The search page opens only when base info has a non-empty home-search value; the
                // "homepage" string goes to SearchCarActivity together with that value.
                if (null != BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch()
                        && !TextUtils.isEmpty(BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch().getValue())) {
                    SearchCarActivity.start(getBaseActivity(), "homepage", BaseInfoPresenter.getInstance().getBaseInfo().getHomeSearch().getValue());
                }
            }
        });

        mRecyclerView.setFocusable(true);
        mRecyclerView.requestFocus();
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                }
            }
        });

        // Inflating with the list as parent but without attaching gives the header list-compatible
        // layout params, and addHeaderView adds it as a header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_layout_index_list, mRecyclerView, false);
        banner = (Banner) headView.findViewById(R.id.banner);
        banner.setImageLoader(new BannerImageLoader());
        adFlipper = (ViewFlipper) headView.findViewById(R.id.flipper);
        middleAdLayout = headView.findViewById(R.id.ll_middle_ad);


        hourText = (TextView) headView.findViewById(R.id.index_fargment_count_down_tv_hour);
        minuteText = (TextView) headView.findViewById(R.id.index_fargment_count_down_tv_minute);
        secondText = (TextView) headView.findViewById(R.id.index_fargment_count_down_tv_second);
        changciText = (TextView) headView.findViewById(R.id.index_fargment_tv_changci);
        countDownLayout = (LinearLayout) headView.findViewById(R.id.index_fragment_ll_count_down_layout);
        carNumberText = (TextView) headView.findViewById(R.id.index_fargment_tv_car_number);

        viewMorePaiText = (TextView) headView.findViewById(R.id.index_fargment_pai_tv_view_more);
        rushCarList = (CustomRecyclerView) headView.findViewById(R.id.index_fargment_hot_listview);
        attentionText = (TextView) headView.findViewById(R.id.index_fragment_tv_attention);
        myAttentionLayout = (RelativeLayout) headView.findViewById(R.id.index_fragment_rl_my_attention);

        setPriceText = (TextView) headView.findViewById(R.id.index_fragment_tv_set_price);
        myOfferLayout = (RelativeLayout) headView.findViewById(R.id.index_fragment_rl_my_offer);
        viewMoreHotCarsText = (TextView) headView.findViewById(R.id.index_fargment_hot_cars_tv_view_more);
        hotCarsRecycler = (RecyclerView) headView.findViewById(R.id.index_fragment_rv_hot_cars);
        b2bRecycler = (RecyclerView) headView.findViewById(R.id.index_fargment_b2b_recyclerview);
        countDownContainer = (RelativeLayout) headView.findViewById(R.id.index_fragment_rl_count_down);

        LinearLayoutManager b2bLayoutManager = new LinearLayoutManager(getContext());

        b2bRecycler.setLayoutManager(b2bLayoutManager);
        // The nested lists here and below are made non-focusable so they do not take focus from
        // the outer list, which requestFocus gave it above.
        b2bRecycler.setFocusable(false);
        b2bAdapter = new B2BAdapter(getContext(), 1);
        b2bRecycler.setAdapter(b2bAdapter);

        // Popular options are laid out four per row.
        GridLayoutManager carLayout = new GridLayoutManager(getContext(), 4);
        hotCarsRecycler.setLayoutManager(carLayout);
        hotCarsRecycler.setFocusable(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rushCarList.setLayoutManager(manager);
        rushCarList.setFocusable(false);

        rushAdapter = new RushCarAdapter(getContext());
        popularAdapter = new PopularCarAdapter(getContext(), this);

        rushCarList.setAdapter(rushAdapter);

        // With a non-empty cached rush list, the countdown area and list are shown at 150dp;
        // otherwise both are hidden and the list height is set to 0, which showRushToBuy repeats
        // for fresh data.
        if (null != BaseInfoPresenter.getInstance().getBaseInfo().getRushCarList() && BaseInfoPresenter.getInstance().getBaseInfo().getRushCarList().size() > 0) {
            rushAdapter.updateItems(BaseInfoPresenter.getInstance().getBaseInfo().getRushCarList(), true);
            countDownContainer.setVisibility(View.VISIBLE);
            rushCarList.setVisibility(View.VISIBLE);
            DrawableHelper.setViewHeight(rushCarList, DensityUtil.dip2px(getContext(), 150));
        } else {
            rushCarList.setVisibility(View.GONE);
            countDownContainer.setVisibility(View.GONE);
            DrawableHelper.setViewHeight(rushCarList, DensityUtil.dip2px(getContext(), 0));
        }

        hotCarsRecycler.setAdapter(popularAdapter);
        // The cached popular options are shown first; showPopularOptions later replaces them with
        // the presenter's result.
        popularAdapter.updateItems(BaseInfoPresenter.getInstance().getBaseInfo().getPopularOptions(), true);


        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the list width and is
        // as tall as its content.
        headView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        mRecyclerView.addHeaderView(headView);


    }


    /**
     * The fragment itself handles these clicks in onClick, keyed on view id.
     */
    @Override
    public void initListeners() {
        viewMorePaiText.setOnClickListener(this);

        viewMoreHotCarsText.setOnClickListener(this);
        myAttentionLayout.setOnClickListener(this);
        myOfferLayout.setOnClickListener(this);
    }


    /**
     * The presenter must exist before requestPage runs, so it is created here first.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter = new IndexPresenterImpl(this);
        // The data argument is null; showIndexItems ignores it and posts its own one-item list for
        // page 1 with size 222.
        showIndexItems(1, 222, null);
        String token = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(),
                "user_config", "tong_token_key", "");
        // The remote sections are requested here only when no token is stored under tong_token_key
        // in user_config.
        if (TextUtils.isEmpty(token)) {
            requestPage(1, 222);
        }

    }

    /**
     * Any earlier timer is cancelled first, so repeated rush-to-buy results restart the countdown
     * rather than run side by side.
     */
    private void startCountDown(long duration) {
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
            countDownHelper = null;
        }

        // Ticks every 1000 ms and passes the remaining milliseconds to updateCountDown.
        countDownHelper = new CountDownHelper(duration, 1000L, new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millis) {
                updateCountDown(millis);
            }

            @Override
            public void onFinish() {
                // Reloads rush-to-buy data for the stored city once the countdown reaches zero.
                onCityChange(null);
            }
        });

        countDownHelper.startTimer();
    }

    /**
     * Cancelling the timer here stops ticks from writing to views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
            countDownHelper = null;
        }
        super.onDestroy();
    }

    /**
     * splitDuration returns seconds at index 0, minutes at index 1 and hours at index 2, going by
     * how the three fields are filled.
     */
    private void updateCountDown(long millis) {
        String[] hourMin = DateUtils.splitDuration(millis);
        hourText.setText(hourMin[2]);
        minuteText.setText(hourMin[1]);
        secondText.setText(hourMin[0]);
    }

    /**
     * Posts a message with what = 1 to the inherited handler, carrying the page number in arg1,
     * the page size in arg2 and a new list holding one empty IndexItemModel; the data argument is
     * not used.
     */
    @Override
    public void showIndexItems(int pageNo, int pageSize, List data) {
        List<IndexItemModel> itemList = new ArrayList<>();
        itemList.add(new IndexItemModel());
        Message msg = new Message();
        msg.arg1 = pageNo;
        msg.arg2 = pageSize;
        msg.obj = itemList;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void showAd(AdInfoModel model) {
        setupBanner(model.getHomeBananer());
        setupAdFlipper(model.getHomeMiddle());
    }

    /**
     * A null model changes nothing. Otherwise the rush list is replaced, the section is shown at
     * 150dp or hidden at height 0 depending on whether the car list has items, and the labels and
     * countdown are updated.
     */
    @Override
    public void showRushToBuy(RushToBuyModel model) {
        if (null != model) {
            rushAdapter.setItems(model.getCarlist(), true);
            if (null != model.getCarlist() && model.getCarlist().size() > 0) {
                countDownContainer.setVisibility(View.VISIBLE);
                rushCarList.setVisibility(View.VISIBLE);
                DrawableHelper.setViewHeight(rushCarList, DensityUtil.dip2px(getContext(), 150));
            } else {
                rushCarList.setVisibility(View.GONE);
                countDownContainer.setVisibility(View.GONE);
                DrawableHelper.setViewHeight(rushCarList, DensityUtil.dip2px(getContext(), 0));
            }

            // Shows the start hour from formatMillisHour followed by 点场, and the next line shows
            // the rushBuyCars value followed by 辆车正在疯抢.
            changciText.setText(String.format("%s点场", DateUtils.formatMillisHour(model.getStartTime())));
            carNumberText.setText(String.format("%s辆车正在疯抢", model.getRushBuyCars()));

            String countDown = model.getCountDown();
            // The countdown string is read as a number of milliseconds; a non-numeric string
            // throws, is caught and printed, and no new timer starts.
            try {
                if (!TextUtils.isEmpty(countDown)) {
                    countDownLayout.setVisibility(View.VISIBLE);
                    long duration = Long.valueOf(countDown);
                    startCountDown(duration);
                } else {
                    countDownLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds the base-info price options to the end of the list it is given, then replaces the grid
     * items with that combined list.
     */
    @Override
    public void showPopularOptions(List<PopularOptionsModel> models) {
        models.addAll(BaseInfoPresenter.getInstance().getBaseInfo().getPopularOptionsPrice());
        popularAdapter.setItems(models, true);
    }


    /**
     * With ads, the banner is resized, gets a click handler and a 3-second page delay, and starts
     * with one image URL per ad; with null or no ads it is cleared.
     */
    private void setupBanner(final List<AdInfoModel.AdItem> ads) {
        // The banner stays visible in both branches; an empty ad list only clears its images and
        // click handler.
        banner.setVisibility(View.VISIBLE);
        if (null != ads && ads.size() > 0) {
            // Height is the screen width divided by 2.0833333, so a 1080 px wide screen gives 1080
            // / 2.0833333 = 518.4, cast to 518 px.
            banner.getLayoutParams().height = (int) (DensityUtil.getScreenWidth(getContext()) / 2.0833333f);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // The click position indexes the same list the images were built from, so each
                    // page opens its own ad.
                    AdInfoModel.AdItem ad = ads.get(position);
                    AdRedirectHelper.open(getActivity(), ad);
                }
            });

            banner.setDelayTime(3000);
            List<Object> images = new ArrayList<>();
            for (AdInfoModel.AdItem item : ads) {
                images.add(item.getImgUrl());
            }
            banner.setImages(images);
            banner.start();

        } else {
            banner.setOnBannerListener(null);
            banner.update(new ArrayList<>());
        }
    }

    /**
     * With ads, the strip is shown and refilled with one clickable 11dp text line per ad title,
     * then started; with null or no ads the whole middle-ad layout is hidden.
     */
    private void setupAdFlipper(List<AdInfoModel.AdItem> ads) {
        if (null != ads && ads.size() > 0) {
            middleAdLayout.setVisibility(View.VISIBLE);
            // Flipping is stopped before the children are replaced, and restarted after the new
            // children are added.
            if (adFlipper.isFlipping()) {
                adFlipper.stopFlipping();
            }
            // Despite the variable names, these move rather than fade: a new line enters from one
            // view height below, and the old one leaves upward by one view height.
            Animation fadeIn = createFlipAnimation(1, 0);
            Animation fadeOut = createFlipAnimation(0, -1);

            adFlipper.setInAnimation(fadeIn);
            adFlipper.setOutAnimation(fadeOut);
            // Old ad lines are removed first, so each call shows only the current ads.
            adFlipper.removeAllViews();
            for (final AdInfoModel.AdItem ad : ads) {
                TextView textView = new TextView(getContext());
                textView.setTextColor(getResources().getColor(R.color.color_FF757E8B));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                textView.setText(ad.getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdRedirectHelper.open(getActivity(), ad);
                    }
                });
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                adFlipper.addView(textView, lp);
            }


            adFlipper.startFlipping();
        } else {
            middleAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * X stays at 0 while Y moves from fromValue to toValue, measured in multiples of the view's
     * own height, over 600 ms with deceleration.
     */
    private Animation createFlipAnimation(float fromValue, float toValue) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromValue, Animation.RELATIVE_TO_SELF, toValue);
        anim.setDuration(600L);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    /**
     * The page arguments are not used: each call refreshes the city label and rush-to-buy data,
     * the ads and the popular options, and it needs the presenter from loadData.
     */
    @Override
    public void requestPage(int pageNo, int pageSize) {

        onCityChange(null);
        presenter.loadAd(this);
        presenter.loadPopularOptions(this);

        // Base info is requested through the event bus only for a logged-in user whose base info
        // has not yet been bound by bindMineView.
        if (LoginGuard.isLoggedIn() && null == baseInfo) {
            EventBus.getDefault().post(new EventModel.EventGetBaseInfo(AppConstants.customerStage6));
        }
    }

    /**
     * A retry reuses the refresh path through onRefresh.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        onRefresh();
    }

    /**
     * Both "view more" links switch the host HomeActivity to tab 1; the attention and offer rows
     * open web pages whose URLs come from base info.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.index_fargment_pai_tv_view_more:
            case R.id.index_fargment_hot_cars_tv_view_more:
                ((HomeActivity) getActivity()).selectTab(1);
                break;
            case R.id.index_fragment_rl_my_attention:
                // The web page opens only when ensureLoggedIn returns false, and the same holds
                // for the offer row below.
                if (!LoginGuard.ensureLoggedIn(getActivity())) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), BaseInfoPresenter.getInstance().getBaseInfo().getMyFocus().getValue(), "我的关注");
                }
                break;
            case R.id.index_fragment_rl_my_offer:
                if (!LoginGuard.ensureLoggedIn(getActivity())) {
                    WebViewEnhanceActivity.startWebPageWithTitle(getActivity(), BaseInfoPresenter.getInstance().getBaseInfo().getMyBid().getValue(), "我的出价");
                }
                break;
        }
    }


    /**
     * Binds the B2B buttons directly on lazy load, so they are filled even when no base-info event
     * has been delivered.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        bindMineView(new EventModel.EventBaseInfoRefresh());
    }

    /**
     * Sticky, so the latest base-info event is also delivered at subscription; a null or empty
     * button list leaves the current buttons as they are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void bindMineView(EventModel.EventBaseInfoRefresh refresh) {
        baseInfo = BaseInfoPresenter.getInstance().getBaseInfo();
        if (null != baseInfo) {
            List<B2BModel> b2bModels = baseInfo.getHomeB2BButton();
            if (b2bModels != null && b2bModels.size() > 0) {
                b2bAdapter.setItems(b2bModels, true);
            }
        }
    }


    /**
     * Sticky on the main thread; it is also called directly with null by requestPage, the
     * countdown's end and onLocation, since it reads the city from storage and not from the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onCityChange(CitySelectionManager.CityChangedEvent event) {
        LocalStorageCityModel cityModel = CitySelectionManager.getInstance(getBaseActivity()).getStorageCityModel();
        if (cityModel != null) {
            if (null != mSearchTitleBar) {
                String appKey;
                // The label depends on how many city names are stored: with three names it is "城市
                // 3", with one it is that name, and with none or a null array it is 全国.
                if (null != cityModel.getText() && cityModel.getText().length > 1) {
                    appKey = String.format("城市 %s", cityModel.getText().length);
                } else if (null != cityModel.getText() && cityModel.getText().length == 1) {
                    appKey = cityModel.getText()[0];
                } else {
                    appKey = "全国";
                }
                mSearchTitleBar.setCityName(appKey);
            }
            // Nothing loads before loadData has created the presenter; the request is made with
            // the stored city's region.
            if (null != presenter) {
                presenter.loadRushToBuy(cityModel.getRegion(), this);
            }
        }
    }


    /**
     * Only a successful location result refreshes the city label and rush-to-buy data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onLocation(EntityEvent.EventLocation locationEvent) {
        // 定位成功
        if (locationEvent.isLoactionSuc()) {
            onCityChange(null);
        }

    }


    /**
     * Handles item clicks reported by the adapters that were given this fragment as callback; only
     * PopularCarAdapter items are acted on, and items from any other adapter are ignored.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void apply(Object item, BaseRecyclerAdapter adapter) {
        if (adapter instanceof PopularCarAdapter) {
            PopularOptionsModel optionsModel = (PopularOptionsModel) item;
            // The element at index 1 of getFragments() must be a FragmentPai. The option is dispatched
            // to it before its tab is selected.
            FragmentPai pai = (FragmentPai) ((HomeActivity) getActivity()).getFragments().get(1);
            pai.dispatchPopularOptions(optionsModel);
            ((HomeActivity) getActivity()).selectTab(1);
        }
    }
}
