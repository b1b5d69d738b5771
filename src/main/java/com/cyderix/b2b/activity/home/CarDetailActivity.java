/*
 * Shows one car package for bidding: the package header and gallery, a pager of its cars, the
 * details of the selected car and the current top bid, plus dialogs for placing a bid and topping
 * up the deposit. CarDetailPresenter holds the data and calls back through showPackage,
 * showCarDetail, showBidInfo, updateCountdown and onBidResult, while the activity renders and
 * forwards user actions. initView must run before initListener, which hands the ShareDialog made
 * in initView its callback. presenter is created in initData, and the click, page and dialog
 * handlers use it without a null check. Scrolling fades the title bar and status strip from
 * transparent to opaque.
 */
package com.cyderix.b2b.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.library.util.DensityUtil;
import com.common.library.util.KeyboardUtil;
import com.common.library.util.ToastHelper;
import com.common.library.util.ViewInjector;
import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.mine.KeepFitRecordActivity;
import com.cyderix.b2b.activity.mine.RechargeConfirmActivity;
import com.cyderix.b2b.activity.mine.evaluation.EvaluationResultActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.CarDetailPresenter;
import com.cyderix.b2b.presenter.impl.EvaluationPresenter;
import com.cyderix.b2b.listener.DataListener;
import com.cyderix.b2b.listener.EvaluationListener;
import com.cyderix.b2b.listener.OnItemSelectListener;
import com.cyderix.b2b.listener.ShareStateListener;
import com.cyderix.b2b.model.BidInfoModel;
import com.cyderix.b2b.model.CarDetailModel;
import com.cyderix.b2b.model.CarPackagelModel;
import com.cyderix.b2b.model.EventModel;
import com.cyderix.b2b.model.ShareCarModel;
import com.cyderix.b2b.model.resp.RespReqEvaluation;
import com.cyderix.b2b.util.DateFormatUtil;
import com.cyderix.b2b.widget.BidDialog;
import com.cyderix.b2b.widget.FlyBanner;
import com.cyderix.b2b.widget.GalleryView;
import com.cyderix.b2b.widget.GradationScrollView;
import com.cyderix.b2b.widget.RechargeDialog;
import com.cyderix.b2b.widget.ShareDialog;
import com.cyderix.b2b.widget.ShowInfoView;
import com.cyderix.b2b.widget.TitleBarView;
import com.cyderix.b2b.widget.carview.CardPagerAdapter;
import com.cyderix.b2b.widget.carview.ShadowTransformer;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 车辆详情
 */
public class CarDetailActivity extends CustomBaseActivity implements ShareStateListener, DataListener, FlyBanner.BannerItemListener, GradationScrollView.ScrollViewListener, ShareDialog.ShareCallback {

    @Bind(R.id.car_detail_v_status_bar)
    View mVStatusBar;//状态栏高度View

    @Bind(R.id.car_detail_layout_title_bar)
    TitleBarView mCarDetailTitleBar;//背景图标题
    @Bind(R.id.car_detail_layout_content)
    GradationScrollView mSvContent;
    @Bind(R.id.car_detail_tv_package_status)
    TextView mTvPackageStatus;
    @Bind(R.id.car_detail_gallery_head)
    GalleryView mGallery;
    @Bind(R.id.car_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.car_detail_tv_promotion_cars)
    TextView mTvPromotionCars;
    @Bind(R.id.car_detail_tv_promotion)
    TextView mTvPromotion;
    @Bind(R.id.car_detail_tv_promotion_desc)
    TextView mTvPromotionDesc;
    @Bind(R.id.car_detail_tv_car_count)
    TextView mTvCarCount;
    @Bind(R.id.car_detail_vp)
    ViewPager mVpCars;// 车辆选择vp

    /** 车辆基本参数 */
    @Bind(R.id.car_detail_siv_base)
    ShowInfoView mSivBase;
    @Bind(R.id.car_detail_siv_shou_xu)
    ShowInfoView mSivShouXu;
    @Bind(R.id.car_detail_siv_config)
    ShowInfoView mSivConfig;
    @Bind(R.id.car_detail_tv_colligate_car_status)
    TextView mTvCarStatus;
    @Bind(R.id.car_detail_tv_car_status_level)
    TextView mTvCarLevel;
    @Bind(R.id.car_detail_tv_car_purpose)
    TextView mTvCarPurpose;
    @Bind(R.id.car_detail_tv_car_body)
    TextView mTvCarBody;
    @Bind(R.id.car_detail_tv_car_decorate)
    TextView mTvCarDecorate;
    @Bind(R.id.car_detail_tv_car_performance)
    TextView mTvCarPerformance;
    @Bind(R.id.car_detail_tv_test_drive)
    TextView mTvCarTestDrive;

    /** 车辆细节图片显示 */
    @Bind(R.id.car_detail_layout_car_detail_pic)
    ViewGroup mLayoutCarDetailPic;
    @Bind(R.id.car_detail_tv_car_detail_pic)
    TextView mTvCarDetailPic;
    @Bind(R.id.car_detail_gallery_foot)
    GalleryView mGalleryFoot;

    /** 车辆评估、售后保养 */
    @Bind(R.id.car_detail_tv_evaluation)
    TextView mTvEvaluation;
    @Bind(R.id.car_detail_tv_keep_fit)
    TextView mTvKeepFit;

    /** 报价显示 */
    @Bind(R.id.car_detail_layout_auction)
    ViewGroup mLayoutAuction;
    @Bind(R.id.car_detail_tv_price)
    TextView mTvPrice;
    @Bind(R.id.car_detail_tv_auction_count)
    TextView mTvAuctionCount;
    @Bind(R.id.car_detail_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.car_detail_tv_auction_date)
    TextView mTvAuctionDate;


    /**
     * Holds the package id and the current car index. Created in initData and released in
     * onDestroy after that method has read the id from it.
     */
    private CarDetailPresenter presenter;
    private EvaluationPresenter evaluationPresenter;// 车辆评估
    private RechargeDialog rechargeDialog;//充值dialog
    private BidDialog bidDialog;//出价dialog
    /**
     * Rebuilt on every showPackage call that has cars, with one card per car name in the order of
     * model.getCars().
     */
    private CardPagerAdapter cardAdapter;
    private ShadowTransformer shadowTransformer;
    private ShareDialog shareHelper;// 分享辅助
    /**
     * Set in initListener from 200 dp. onScrollChanged divides by it, so it must be set before the
     * first scroll callback.
     */
    private int scrollThreshold;// 滚动阈值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentLayout runs before ViewInjector.inject so that the @Bind views exist when the
        // fields are filled.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_detail);
        ViewInjector.inject(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCarDetailTitleBar.setCenterResId(R.mipmap.ic_time);
        shareHelper = new ShareDialog(this);
        // Alpha 0 matches scroll position 0, so the header starts fully transparent with the white
        // share icon. Both dialogs are built once here and reused for the life of the screen.
        setTitleAlpha(0);
        setupBidDialog();
        setupRechargeDialog();
    }

    private void setupBidDialog() {
        bidDialog = new BidDialog(this);
        bidDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed price is read at click time and sent with this activity, so the
                // presenter can report back to this screen.
                presenter.bid(CarDetailActivity.this.bidDialog.getInputPrice(), CarDetailActivity.this);
            }
        });
        bidDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs however the dialog closes, so the keyboard opened for the price field never
                // stays up after the dialog is gone.
                KeyboardUtil.hide(CarDetailActivity.this, null);
            }
        });
    }

    private void setupRechargeDialog() {
        rechargeDialog = new RechargeDialog(this);
        rechargeDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
                //跳转至充值界面
                RechargeConfirmActivity.start(CarDetailActivity.this, presenter.getRechargeAmount(), presenter.getRechargeOrderNo(), presenter.getRechargeType());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mCarDetailTitleBar.setOnTitleBtnClickListener(this);
        mGallery.setOnItemListener(this);
        mSvContent.setScrollViewListener(this);
        // Converts 200 dp to pixels for this device; for example, at density 3.0 the threshold is
        // 600 px.
        scrollThreshold = DensityUtil.dp2px(this, 200.0F);
        shareHelper.setShareCallback((ShareDialog.ShareCallback) this);
        mVpCars.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before getCurrentCar is called, so the detail section
                // follows the card that was just selected.
                presenter.setCurrentIndex(position);
                showCarDetail(presenter.getCurrentCar());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new CarDetailPresenter(this);
        // The id is read under the same key that start writes. The loading indicator is shown
        // before loadPackage, whose data is delivered through showPackage.
        presenter.setCarDetailId(getIntent().getStringExtra("car_detail_id_key"));
        showLoading();
        presenter.loadPackage(this);
        evaluationPresenter = new EvaluationPresenter(this);
    }

    @Override
    public void onItemPreselected(int position) {

    }

    @Override
    public void onItemSelected(int position) {
        // The position is shown as decimal text in the head gallery's page label. The foot gallery
        // gets its own listener in showCarDetail.
        if (mGallery != null) {
            mGallery.setCurPage(String.format("%s", position));
        }
    }

    /**
     * The auction layout is bound here too but has no case of its own, so its clicks take the
     * default branch. The evaluation branch shows the loading indicator before the request, and
     * its result arrives in onEvaluationResult. The keep-fit branch passes the current car's cost,
     * date and url, and does nothing while no car is selected.
     */
    @OnClick({R.id.car_detail_tv_evaluation, R.id.car_detail_tv_keep_fit, R.id.car_detail_layout_auction})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.car_detail_tv_evaluation:
                if (evaluationPresenter != null) {
                    showLoading();
                    evaluationPresenter.requestEvaluation((EvaluationListener) this);
                }
                break;
            case R.id.car_detail_tv_keep_fit:
                CarDetailModel model = presenter.getCurrentCar();
                if (model != null) {
                    KeepFitRecordActivity.start(CarDetailActivity.this, model.getWbcost(), model.getWbdate(), model.getWburl());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void updateCountdown(long second) {
        // Each tick with a non-negative remaining time rewrites the centre title with the
        // formatted time left and also reloads the bid info, so the price block refreshes on every
        // tick. A negative value changes neither the title nor the bid info.
        if (second >= 0) {
            mCarDetailTitleBar.setCenterText(1031, String.format("<font color='#ff7919'>%s</font>", String.format("距结束 %s", DateFormatUtil.formatSeconds((int) second, false))));
            presenter.loadBidInfo(this);
        }
    }

    @Override
    public void onBidResult(boolean isEnoughPromised, String diff) {
        // When the deposit is short, the bid dialog closes and the recharge dialog shows diff
        // placed as-is inside an HTML fragment. Otherwise only a success toast appears.
        if (!isEnoughPromised) {
            if (bidDialog != null) {
                bidDialog.dismiss();
            }

            if (rechargeDialog != null) {
                rechargeDialog.setContent(String.format("保证金余额不足<br/>需要充值<font color='#ff6d02'>%s</font>元", diff));
                rechargeDialog.show();
            }
        } else {
            ToastHelper.with(this).show("出价成功", R.mipmap.ic_success);
        }
    }

    @Override
    public void showPackage(CarPackagelModel model) {
        if (model != null && mTvPackageStatus != null && mTvTitle != null) {
            // Status 0 and 20 hide the label, 30 and 50 each get their own text and colour, and
            // any other value gets the third text in gray_5. For example, status 30 shows the
            // first text in green_3, and status 40 shows the third text in gray.
            mTvPackageStatus.setVisibility(model.getIntStatus() == 0 || (model.getIntStatus() == 20) ? View.GONE : View.VISIBLE);
            mTvPackageStatus.setText(model.getIntStatus() == 30 ? "已订车" : (model.getIntStatus() == 50 ? "已售出" : "已失效"));
            mTvPackageStatus.setTextColor(getResources().getColor(model.getIntStatus() == 30 ? R.color.green_3 : (model.getIntStatus() == 50 ? R.color.green_2 : R.color.gray_5)));
            mTvTitle.setText(model.getPkname());
            mTvPromotionCars.setText(model.getCarnames());
            mTvPromotion.setVisibility(TextUtils.isEmpty(model.getActivityname()) ? View.GONE : View.VISIBLE);
            mTvPromotion.setText(model.getActivityname());
            mTvPromotionDesc.setText(model.getActivitydetail());
            mTvCarCount.setText(String.format("共%s台", model.getPknumber()));
            mGallery.setImages(presenter.getGalleryImages());
            mGallery.setPageDesc(String.format("编号:%s", presenter.getPackageNo()));
            List<CarDetailModel> cars = model.getCars();
            // The pager is set up only when the package has at least one car. A new adapter and
            // transformer replace any earlier ones on each call.
            if (cars != null && cars.size() > 0) {
                cardAdapter = new CardPagerAdapter();
                cardAdapter.setOnItemSelectListener(new OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int pos) {
                        // Tapping a card moves the pager to it. When pos differs from the current
                        // page, this fires onPageSelected, which redraws the detail section.
                        mVpCars.setCurrentItem(pos);
                    }
                });
                for (CarDetailModel car : cars) {
                    cardAdapter.addCardItem(car.getCarname());
                }
                mVpCars.setAdapter(cardAdapter);
                shadowTransformer = new ShadowTransformer(mVpCars, cardAdapter);
                shadowTransformer.enableScaling(true);
                mVpCars.setPageTransformer(false, shadowTransformer);
                // The offscreen limit equals the car count, so every card stays created on both
                // sides of the current one.
                mVpCars.setOffscreenPageLimit(cars.size());
                // With one car the pager opens on it. With two or more it opens on index 1; for
                // example, with 3 cars it starts on the second card, and cars.get(1) fills the
                // detail section directly.
                mVpCars.setCurrentItem(cars.size() == 1 ? 0 : 1);
                showCarDetail(cars.size() == 1 ? cars.get(0) : cars.get(1));
            }
        }
    }

    @Override
    public void showCarDetail(CarDetailModel model) {
        if (model != null) {
            // The three info blocks are built by the presenter from the model. The text rows below
            // take model fields in a fixed pairing (level into mTvCarStatus, engine into
            // mTvCarDecorate and so on), so changing what a row shows means changing the getter
            // here.
            mSivBase.setData(presenter.getBaseInfo(model));
            mSivShouXu.setData(presenter.getProcedureInfo(model));
            mSivConfig.setData(presenter.getConfigInfo(model));
            mTvCarStatus.setText(model.getLevel());
            mTvCarLevel.setText(model.getOther());
            mTvCarPurpose.setText(model.getAccident());
            mTvCarBody.setText(model.getAppearancecheck());
            mTvCarDecorate.setText(model.getEngine());
            mTvCarPerformance.setText(model.getDecorate());
            mTvCarTestDrive.setText(model.getElectrical());
            // The picture section is hidden when the list is null or empty. A non-null empty list
            // still gets a count of 0 and an empty image list.
            mLayoutCarDetailPic.setVisibility(model.getPics() != null && model.getPics().size() > 0 ? View.VISIBLE : View.GONE);
            if (model.getPics() != null) {
                mTvCarDetailPic.setText(String.format("车况细节图(%s张)", model.getPics().size()));
                mGalleryFoot.setImages(presenter.getPicUrls(model.getPics()));
                mGalleryFoot.setOnItemListener(new FlyBanner.BannerItemListener() {
                    @Override
                    public void onItemPreselected(int position) {
                    }

                    @Override
                    public void onItemSelected(int position) {
                        if (mGalleryFoot != null) {
                            mGalleryFoot.setCurPage(String.format("%s", position));
                            // getPicDesc receives position - 1, so position 1 asks for the
                            // description at index 0, while the page label shows position itself.
                            mGalleryFoot.setPageDesc(String.format("%s", presenter.getPicDesc(model.getPics(), position - 1)));
                        }
                    }
                });
            }
            mTvKeepFit.setVisibility(model.isWb() ? View.VISIBLE : View.GONE);
            // The evaluation inputs are refreshed for every car shown, so a later evaluation tap
            // uses the car now on screen. The type "2" matches the one passed to
            // EvaluationResultActivity.
            if (evaluationPresenter != null) {
                evaluationPresenter.setCarId(model.getCarid());
                evaluationPresenter.setCityId(model.getCityid());
                evaluationPresenter.setOnSaleDate(model.getOnsaledate());
                evaluationPresenter.setMileage(model.getInnermileage());
                evaluationPresenter.setEvaluationType("2");
            }
        }
    }

    @Override
    public void showBidInfo(BidInfoModel info) {
        if (info != null && mTvPrice != null) {
            // Only a count of exactly "0" counts as no bids: the placeholder replaces the price,
            // and the count, phone and date rows are hidden although their text is still set. Any
            // other count, null included, shows topprice with the unit suffix.
            boolean noBidding = "0".equals(info.getPricenum());
            mTvPrice.setText(noBidding ? "暂无报价" : String.format("%s万", info.getTopprice()));
            mTvAuctionCount.setVisibility(noBidding ? View.GONE : View.VISIBLE);
            mTvPhone.setVisibility(noBidding ? View.GONE : View.VISIBLE);
            mTvAuctionDate.setVisibility(noBidding ? View.GONE : View.VISIBLE);
            mTvAuctionCount.setText(String.format("%s次报价", info.getPricenum()));
            mTvPhone.setText(info.getTopphone());
            mTvAuctionDate.setText(info.getTopdate());

            // The bid dialog's own price and remaining-bid line are refreshed with each bid info
            // update, even while it is closed.
            if (bidDialog != null) {
                bidDialog.setMyPrice(String.format("%s万元", info.getMyprice()));
                bidDialog.setBidCountTip(String.format("您已出价%s次，还可出价%s次", info.getMypricecount(), info.getLeftcount()));
            }
        }
    }

    @Override
    public boolean validateBidInput() {
        boolean isInputValid = true;
        String msg = null;
        // Only emptiness is checked. A non-empty price closes the bid dialog and returns true; an
        // empty one shows a warning toast, leaves the dialog open and returns false.
        if (TextUtils.isEmpty(bidDialog.getInputPrice())) {
            isInputValid = false;
            msg = "请输入您的报价金额";
        }

        if (!isInputValid) {
            ToastHelper.with(this).show(msg, R.mipmap.ic_warnning);
        } else {
            bidDialog.dismiss();
        }
        return isInputValid;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public void onShareRequested() {
        super.onShareRequested();
        // The share sheet opens only once the presenter has a share model; until then a failure
        // toast is shown instead.
        if (presenter.getShareModel() != null) {
            if (shareHelper != null) {
                shareHelper.show(this);
            }
        } else {
            ToastHelper.with(this).show("分享信息获取失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void shareCar(SHARE_MEDIA shareMedia) {
        ShareCarModel model = presenter.getShareModel();
        if (model != null) {
            // Title, text, link and picture come from the presenter's ShareCarModel. The callbacks
            // go through showToast, which posts to the UI thread, so they can be called from any
            // thread.
            shareHelper.share(this, model.getName(), model.getContent(), "", model.getLinkurl(), model.getPic(), shareMedia, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showToast("正在分享", R.mipmap.ic_success);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功", R.mipmap.ic_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败", R.mipmap.ic_warnning);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("分享取消", R.mipmap.ic_warnning);
                }
            });
        }
    }

    private void showToast(final String message, final int icon) {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it to that
        // thread otherwise.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.with(CarDetailActivity.this).show(message, icon);
            }
        });
    }

    @Override
    public void onShareClosed(SHARE_MEDIA shareMedia) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 标题栏在滚动阈值内由透明渐变为不透明
        if (t <= 0) {
            setTitleAlpha(0);
        } else if (t > 0 && t <= scrollThreshold) {
            // With a 600 px threshold, t = 150 gives (150 / 600) * 255 = 63.75, cast to 63. t =
            // 600 gives 255, and any larger t takes the next branch, which also gives 255.
            setTitleAlpha((int) (((float) t / scrollThreshold) * 255));
        } else {
            setTitleAlpha(255);
        }
    }

    private void setTitleAlpha(int alpha) {
        mCarDetailTitleBar.setTransparentBg(alpha);
        // The status strip must have a background drawable, because its alpha is set directly.
        mVStatusBar.getBackground().setAlpha(alpha);

        // Buttons are reset only at the two extremes: the white share icon when fully transparent,
        // the regular one when fully opaque. Alphas in between keep whichever icon was set last.
        if (alpha == 0 || alpha == 255) {
            mCarDetailTitleBar.setLeftButton(1012, null, R.mipmap.ic_return);
            mCarDetailTitleBar.setRightButton(1022, null, alpha == 0 ? R.mipmap.ic_share_white : R.mipmap.ic_share);
        }
    }

    @Override
    public void onEvaluationResult(RespReqEvaluation model) {
        if (model != null) {
            // The result screen opens only when a response object arrived; a null result does
            // nothing.
            EvaluationResultActivity.start(this, "2", model);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onFailure(String tip) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Two events let other EventBus subscribers refresh: one for the order list, and one
        // carrying this car's detail id. The id is read from the presenter, so this must come
        // before release().
        EventBus.getDefault().post(new EventModel.EventOrderListRefresh());
        EventBus.getDefault().post(new EventModel.EventRefreshItem(presenter.getCarDetailId()));
        presenter.release();
    }


    public static void start(Context paramContext, String paramString) {
        Intent localIntent = new Intent();
        // If this screen is already in the task, CLEAR_TOP closes the activities above it. The id
        // is stored under the key that initData reads.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.putExtra("car_detail_id_key", paramString);
        localIntent.setClass(paramContext, CarDetailActivity.class);
        paramContext.startActivity(localIntent);
    }
}
