/*
 * Shows one car package under auction: a header gallery and summary, a card pager of its cars, the
 * selected car's inspection details, and a live bid panel, under a title bar that fades in as the
 * content scrolls. launch passes the car ID as an intent extra. loadData reads that ID into a
 * BidPresenter and hands it this activity as its callback, and the show* methods render what the
 * presenter delivers. Paging the cards changes the presenter's selection and redraws the details,
 * which also seeds the EvaluateFormPresenter used by the re-evaluation button. The dialogs, the
 * page listener, sharing and onDestroy all dereference detailPresenter, so they rely on loadData
 * having created it.
 */
package com.cyderix.b2b.ui.feature.index;

import android.app.Activity;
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

import com.frame.core.util.ActivityInjector;
import com.frame.core.util.AppUtil;
import com.cyderix.commonlib.util.DensityUtil;
import com.frame.core.util.ToastHelper;
import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.model.BidInfoModel;
import com.cyderix.b2b.net.model.CarDetailModel;
import com.cyderix.b2b.net.model.CarPackagelModel;
import com.cyderix.b2b.net.model.EventModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;
import com.cyderix.b2b.ui.feature.evaluate.callback2.CarDetailCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.ReqEvaluationCallback;
import com.cyderix.b2b.ui.feature.evaluate.presenter.BidPresenter;
import com.cyderix.b2b.ui.feature.evaluate.presenter.EvaluateFormPresenter;
import com.cyderix.b2b.ui.feature.mine.KeepFitRecordActivity;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.EvaluationResultActivity;
import com.cyderix.b2b.ui.widget.AuctionPriceDialog;
import com.cyderix.b2b.ui.widget.AuctionRechargeDialog;
import com.cyderix.b2b.ui.widget.FlyBanner;
import com.cyderix.b2b.ui.widget.GalleryViewPai;
import com.cyderix.b2b.ui.widget.GradationScrollView;
import com.cyderix.b2b.ui.widget.ShareBoardPopup;
import com.cyderix.b2b.ui.widget.ShowInfoView;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.cyderix.b2b.ui.widget.carview.CardPagerAdapter;
import com.cyderix.b2b.ui.widget.carview.ShadowTransformer;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 车辆详情页面
 */
public class CarDetailActivity extends CustomBaseActivity implements CarDetailCallback,
        ReqEvaluationCallback, FlyBanner.ItemClickListener,
        GradationScrollView.ScrollViewListener, ShareBoardPopup.ShareBoardListener {
    @Bind(R.id.car_detail_v_status_bar)
    View mVStatusBar;
    @Bind(R.id.car_detail_tv_title)
    TextView mTvTitle;
    @Bind(R.id.car_detail_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.car_detail_tv_package_status)
    TextView mTvPackageStatus;
    @Bind(R.id.car_detail_layout_title_bar)
    TitleBarView mCarDetailTitleBar;
    @Bind(R.id.car_detail_layout_content)
    GradationScrollView mSvContent;
    @Bind(R.id.car_detail_gallery_head)
    GalleryViewPai mGallery;
    @Bind(R.id.car_detail_tv_promotion_cars)
    TextView mTvPromotionCars;
    @Bind(R.id.car_detail_tv_promotion)
    TextView mTvPromotion;
    @Bind(R.id.car_detail_tv_promotion_desc)
    TextView mTvPromotionDesc;
    @Bind(R.id.car_detail_tv_car_count)
    TextView mTvCarCount;
    @Bind(R.id.car_detail_vp)
    ViewPager mVpCars;
    @Bind(R.id.car_detail_siv_base)
    ShowInfoView mSivBase;//基础信息
    @Bind(R.id.car_detail_siv_shou_xu)
    ShowInfoView mSivShouXu;//手续信息
    @Bind(R.id.car_detail_siv_config)
    ShowInfoView mSivConfig;//配置信息
    @Bind(R.id.car_detail_tv_colligate_car_status)
    TextView mTvCarStatus;//综合车况
    @Bind(R.id.car_detail_tv_car_status_level)
    TextView mTvCarLevel;//车况等级
    @Bind(R.id.car_detail_tv_car_purpose)
    TextView mTvCarPurpose;//车辆用途
    @Bind(R.id.car_detail_tv_car_body)
    TextView mTvCarBody;//车身状况
    @Bind(R.id.car_detail_tv_car_decorate)
    TextView mTvCarDecorate;//车辆装具
    @Bind(R.id.car_detail_tv_car_performance)
    TextView mTvCarPerformance;//车辆性能
    @Bind(R.id.car_detail_tv_test_drive)
    TextView mTvCarTestDrive;//试车
    @Bind(R.id.car_detail_layout_car_detail_pic)
    ViewGroup mLayoutCarDetailPic;//车况细节图
    @Bind(R.id.car_detail_tv_car_detail_pic)
    TextView mTvCarDetailPic;
    @Bind(R.id.car_detail_gallery_foot)
    GalleryViewPai mGalleryFoot;
    @Bind(R.id.car_detail_tv_evaluation)
    TextView mTvEvaluation;//重新评估
    @Bind(R.id.car_detail_tv_keep_fit)
    TextView mTvKeepFit;//保养信息
    @Bind(R.id.car_detail_layout_auction)
    ViewGroup mLayoutAuction;//竞买信息
    @Bind(R.id.car_detail_tv_price)
    TextView mTvPrice;//最高价
    @Bind(R.id.car_detail_tv_auction_count)
    TextView mTvAuctionCount;//出价次数
    @Bind(R.id.car_detail_tv_auction_date)
    TextView mTvAuctionDate;//出价时间

    /**
     * Created in loadData; the bid and recharge listeners, the pager listener, onRightClick and
     * onDestroy use it without checking.
     */
    private BidPresenter detailPresenter;
    /**
     * Created in loadData only after the package request is issued, which is why showCarDetail and
     * onViewClick check it for null.
     */
    private EvaluateFormPresenter evaluatePresenter;
    /**
     * Built once in initView and reused for every bid; showBidInfo rewrites its title and
     * description on each update.
     */
    private AuctionPriceDialog bidDialog;
    private AuctionRechargeDialog depositDialog;
    /**
     * Created in initView, and initListeners registers this activity on it, so initView has to run
     * before initListeners.
     */
    private ShareBoardPopup shareHelper;
    /**
     * Replaced, together with cardPagerAdapter, each time showCarPackage receives a non-empty car
     * list.
     */
    private ShadowTransformer shadowTransformer;
    private CardPagerAdapter cardPagerAdapter;
    /**
     * Scroll distance, in pixels, over which the title bar fades from transparent to opaque. It is
     * 0 until initListeners sets it, and with 0 any positive scroll gives full opacity.
     */
    private int scrollThreshold;//开始滑动的阀值

    /**
     * 进入车辆详情页
     */
    public static void launch(Context context, String carId) {
        // Under the standard launch mode, FLAG_ACTIVITY_CLEAR_TOP without FLAG_ACTIVITY_SINGLE_TOP
        // also finishes an existing instance and creates a new one, so the new car ID passes
        // through onCreate and loadData.
        Intent intent = new Intent();
        //清除其上的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This key must stay identical to the one loadData reads back.
        intent.putExtra("car_detail_id_key", carId);
        intent.setClass(context, CarDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_car_detail_pai);
        // Binding has to follow setContentLayout, because the IDs it looks up belong to that
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        mCarDetailTitleBar.setCenterResId(R.mipmap.ic_time);
        shareHelper = new ShareBoardPopup(this);
        // Starts fully transparent to match scroll position 0; alpha 0 also sets the back and
        // share button styles.
        setTitleBarAlpha(0);
        initBidDialog();
        initDepositDialog();
    }

    private void initBidDialog() {
        bidDialog = new AuctionPriceDialog(this);
        bidDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever price is typed in the dialog; detailPresenter must exist by the
                // time the user submits.
                detailPresenter.submitBid(bidDialog.getPrice(), CarDetailActivity.this);
            }
        });
        bidDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Hides the keyboard however the dialog closes, including the dismisses in
                // canSubmit and showResult.
                AppUtil.hideSoftInput(CarDetailActivity.this, null);
            }
        });
    }

    /**
     * 充值弹窗构造
     */
    private void initDepositDialog() {
        depositDialog = new AuctionRechargeDialog(this);
        depositDialog.setRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the prompt first, then passes the presenter's total, remaining and needed
                // amounts to the recharge screen.
                depositDialog.dismiss();
                //跳转充值页面
                RechargeConfirmActivity.startWithTotal(CarDetailActivity.this,
                        detailPresenter.getTotalMoney(),
                        detailPresenter.getLeftMoney(),
                        detailPresenter.getNeedMoney()
                );
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCarDetailTitleBar.setOnTitleBtnClickListener(this);
        mGallery.setOnItemListener(this);
        mSvContent.setScrollViewListener(this);
        // 200dp converted to pixels for this screen's density; at 3x density, for example, the
        // threshold is 600px.
        scrollThreshold = DensityUtil.dp2px(this, 200.0F);
        shareHelper.setShareListener((ShareBoardPopup.ShareBoardListener) this);

        // Swipes and card taps both end here. The new position becomes the presenter's selection,
        // and the details are redrawn from the car it now returns.
        mVpCars.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                detailPresenter.setSelectedIndex(position);
                showCarDetail(detailPresenter.getSelectedCar());

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Page callback of the header gallery, registered in initListeners, not of the car pager; it
     * only writes the position as the gallery's page label.
     */
    @Override
    public void onPageSelected(int position) {
        if (mGallery != null) {
            mGallery.setCurPage(String.format("%s", position));
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * The presenter receives the car ID before loadCarPackage, so the request knows which package
     * to fetch, and the loading dialog is already up when it starts.
     */
    @Override
    public void loadData() {
        super.loadData();
        detailPresenter = new BidPresenter(this);
        detailPresenter.setCarId(getIntent().getStringExtra("car_detail_id_key"));
        //显示正在请求
        showLoadingDialog();
        detailPresenter.loadCarPackage(this);
        evaluatePresenter = new EvaluateFormPresenter(this);
    }

    /**
     * One handler serves three tappable areas, and the view's ID selects the branch.
     */
    @OnClick({R.id.car_detail_tv_evaluation, R.id.car_detail_tv_keep_fit, R.id.car_detail_layout_auction})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.car_detail_tv_evaluation://重新评估
                if (evaluatePresenter != null) {
                    //显示正在请求
                    showLoadingDialog();
                    // The result arrives in showReqEvaluation and uses the vehicle data that
                    // showCarDetail last copied into evaluatePresenter.
                    evaluatePresenter.queryEvaluation((RequestCallback) this);
                }
                break;
            case R.id.car_detail_tv_keep_fit://保养信息
                // Passes only the selected car's maintenance cost, date and URL; nothing opens
                // while the presenter has no selected car.
                CarDetailModel carDetailModel = detailPresenter.getSelectedCar();
                if (carDetailModel != null) {
                    KeepFitRecordActivity.launch(this, carDetailModel.getWbcost(), carDetailModel.getWbdate(), carDetailModel.getWburl());
                }
                break;
            case R.id.car_detail_layout_auction://竞买信息: 出价
                // The dialog opens without any check; the price is validated only on submit,
                // through the listener set in initBidDialog.
                bidDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCountdown(long millisLeft) {
        // A negative remaining time skips both the label update and the bid poll, so each poll is
        // driven by a non-negative countdown call. millisLeft is narrowed to int before DateUtils
        // formats it into the orange label.
        if (millisLeft >= 0) {
            mCarDetailTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT,
                    "<font color='#ff7919'>" + String.format("距结束 %s", DateUtils.formatDuration((int) millisLeft, false)) + "</font>"
                    , 0);
            detailPresenter.pollBidInfo(this);
        }
    }

    @Override
    public void showResult(boolean isSuccess, String info) {
        // A failed bid is treated as a deposit shortfall, with info as the amount to recharge;
        // info "500", for example, shows 500 in orange. The bid dialog closes so that the recharge
        // dialog appears alone.
        if (!isSuccess) {
            if (bidDialog != null) {
                bidDialog.dismiss();
            }
            if (depositDialog != null) {
                depositDialog.setReason(String.format("保证金余额不足<br/>需要充值<font color='#ff6d02'>%s</font>元", info));
                depositDialog.show();
            }
        } else {
            ToastHelper.getInstance(this).show("出价成功", R.mipmap.ic_success);
        }
    }

    /**
     * 显示打包信息
     */
    @Override
    public void showCarPackage(CarPackagelModel carPackagelModel) {
        if (carPackagelModel != null) {
            // Only the status and title views are checked for null; the other views bound at the
            // same time are assumed present as well.
            if (mTvPackageStatus != null && mTvTitle != null) {
                //将不可显示的状态隐藏
                mTvPackageStatus.setVisibility(carPackagelModel.getIntStatus() == 0 || carPackagelModel.getIntStatus() == 20 ? View.GONE : View.VISIBLE);
                // Text and color use one mapping: 30 and 50 each have their own label and color,
                // and every other code falls back to the expired label in gray. Status 40
                // therefore shows the expired text, while 0 and 20 set a text that stays hidden.
                mTvPackageStatus.setText(carPackagelModel.getIntStatus() == 30 ? "已订车" : carPackagelModel.getIntStatus() == 50 ? "已售出" : "已失效");
                mTvPackageStatus.setTextColor(getResources().getColor(carPackagelModel.getIntStatus() == 30 ? R.color.color_005780 : carPackagelModel.getIntStatus() == 50 ? R.color.color_0a662d : R.color.color_555555));
                mTvTitle.setText(carPackagelModel.getPkname());
                mTvPromotionCars.setText(carPackagelModel.getCarnames());
                // The promotion tag is hidden when the activity name is null or empty, but its
                // text is still set.
                mTvPromotion.setVisibility(TextUtils.isEmpty(carPackagelModel.getActivityname()) ? View.GONE : View.VISIBLE);
                mTvPromotion.setText(carPackagelModel.getActivityname());
                mTvPromotionDesc.setText(carPackagelModel.getActivitydetail());
                // Count label built from pknumber; a value of 5 reads 共5台.
                mTvCarCount.setText(String.format("共%s台", carPackagelModel.getPknumber()));
                mGallery.setImages(detailPresenter.getPackagePicUrls());
                mGallery.setPageDesc(String.format("编号:%s", detailPresenter.getPackageNumber()));

                List<CarDetailModel> carDetailModels = carPackagelModel.getCars();

                // A null or empty car list leaves the pager without a new adapter and leaves the
                // detail section as it was.
                if (carDetailModels != null && carDetailModels.size() > 0) {
                    cardPagerAdapter = new CardPagerAdapter();
                    // Tapping a card moves the pager to it, which fires the page listener from
                    // initListeners and redraws the details.
                    cardPagerAdapter.setIndexListener(new IndexListener() {
                        @Override
                        public void onIndexSelected(int position) {
                            mVpCars.setCurrentItem(position);
                        }
                    });
                    for (CarDetailModel carDetailModel : carDetailModels) {
                        cardPagerAdapter.addItem(carDetailModel.getCarname());
                    }
                    mVpCars.setAdapter(cardPagerAdapter);

                    shadowTransformer = new ShadowTransformer(mVpCars, cardPagerAdapter);
                    shadowTransformer.enableScaling(true);
                    mVpCars.setPageTransformer(false, shadowTransformer);
                    // The offscreen limit equals the car count, so every card stays attached while
                    // the transformer scales its neighbours.
                    mVpCars.setOffscreenPageLimit(carDetailModels.size());
                    // With several cars the pager starts on index 1, otherwise on 0; three cars,
                    // for example, open on the second card.
                    mVpCars.setCurrentItem(carDetailModels.size() == 1 ? 0 : 1);

                    // Draws the details directly for the car chosen by the same one-or-many rule,
                    // without waiting for a page callback.
                    showCarDetail(carDetailModels.size() == 1 ? carDetailModels.get(0) : carDetailModels.get(1));
                }
            }
        }
    }


    /**
     * 显示车况信息
     */
    @Override
    public void showCarDetail(final CarDetailModel carDetailModel) {
        // A null model leaves the previous car's details on screen.
        if (carDetailModel != null) {
            // The presenter builds the item lists for all three info panels from this one car.
            mSivBase.setData(detailPresenter.getBasicInfoItems(carDetailModel));
            mSivShouXu.setData(detailPresenter.getServiceInfoItems(carDetailModel));
            mSivConfig.setData(detailPresenter.getConfigInfoItems(carDetailModel));
            mTvCarStatus.setText(carDetailModel.getLevel());
            mTvCarLevel.setText(carDetailModel.getOther());
            mTvCarPurpose.setText(carDetailModel.getAccident());
            mTvCarBody.setText(carDetailModel.getAppearancecheck());
            mTvCarDecorate.setText(carDetailModel.getEngine());
            mTvCarPerformance.setText(carDetailModel.getDecorate());
            mTvCarTestDrive.setText(carDetailModel.getElectrical());

            // The picture section is visible only when the list is non-null and non-empty.
            mLayoutCarDetailPic.setVisibility(carDetailModel.getPics() != null && carDetailModel.getPics().size() > 0 ? View.VISIBLE : View.GONE);
            // A non-null but empty list still resets the count to 0 and clears the footer images
            // while the section stays hidden.
            if (carDetailModel.getPics() != null) {
                mTvCarDetailPic.setText(String.format("车况细节图(%s张)", carDetailModel.getPics().size()));
                mGalleryFoot.setImages(detailPresenter.convertPicUrls(carDetailModel.getPics()));
                // A new listener replaces the old one on each redraw. It captures this
                // carDetailModel, so captions always come from the car last shown.
                mGalleryFoot.setOnItemListener(new FlyBanner.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (mGalleryFoot != null) {
                            mGalleryFoot.setCurPage(String.format("%s", position));
                            // The page label uses the position as given, while the caption lookup
                            // uses position - 1; position 1, for example, asks for the caption of
                            // pics index 0.
                            mGalleryFoot.setPageDesc(String.format("%s", detailPresenter.getPicDesc(carDetailModel.getPics(), position - 1)));
                        }
                    }
                });
            }
            //显示保养信息
            mTvKeepFit.setVisibility(carDetailModel.isWb() ? View.VISIBLE : View.GONE);

            // Copies the shown car into the evaluation request, so the re-evaluation button always
            // acts on the car currently displayed; condition is fixed at "2".
            if (evaluatePresenter != null) {
                evaluatePresenter.setVin(carDetailModel.getCarid());
                evaluatePresenter.setPlateNumber(carDetailModel.getCityid());
                evaluatePresenter.setRegisterDate(carDetailModel.getOnsaledate());
                evaluatePresenter.setMileage(carDetailModel.getInnermileage());
                evaluatePresenter.setCondition("2");
            }
        }
    }

    /**
     * 显示竞拍信息
     */
    @Override
    public void showBidInfo(BidInfoModel bidInfoModel) {
        if (bidInfoModel != null && mTvPrice != null) {
            // Only the exact string "0" counts as no bids; null or any other count shows the top
            // price.
            boolean hasNoBids = "0".equals(bidInfoModel.getPricenum());
            // With bids, topprice "12.5" is shown as 12.5万.
            mTvPrice.setText(hasNoBids ? "暂无报价" : String.format("%s万", bidInfoModel.getTopprice()));
            mTvAuctionCount.setVisibility(hasNoBids ? View.GONE : View.VISIBLE);
            mTvPhone.setVisibility(hasNoBids ? View.GONE : View.VISIBLE);
            mTvAuctionDate.setVisibility(hasNoBids ? View.GONE : View.VISIBLE);

            // These texts are set even while hidden, so they are already current when a later
            // update makes the views visible.
            mTvAuctionCount.setText(String.format("%s次报价", bidInfoModel.getPricenum()));
            mTvPhone.setText(bidInfoModel.getTopphone());
            mTvAuctionDate.setText(bidInfoModel.getTopdate());

            // The dialog shows the user's own price and how many bids have been used and how many
            // remain.
            if (bidDialog != null) {
                bidDialog.setPriceTitle(String.format("%s万元", bidInfoModel.getMyprice()));
                bidDialog.setPriceDesc(String.format("您已出价%s次，还可出价%s次", bidInfoModel.getMypricecount(), bidInfoModel.getLeftcount()));
            }
        }
    }

    /**
     * Only an empty price blocks submission, with a warning toast. When the check passes, the bid
     * dialog closes before true is returned.
     */
    @Override
    public boolean canSubmit() {
        boolean canSubmit = true;
        String info = null;
        if (TextUtils.isEmpty(bidDialog.getPrice())) {
            info = "请输入您的报价金额";
            canSubmit = false;
        }
        if (!canSubmit) {
            ToastHelper.getInstance(this).show(info, R.mipmap.ic_warnning);
        } else {
            bidDialog.dismiss();
        }
        return canSubmit;
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    /**
     * The share board opens only after the presenter holds share data; otherwise a failure toast
     * is shown instead.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        if (detailPresenter.getShareCar() != null) {
            if (shareHelper != null) {
                shareHelper.showInActivity(this);
            }
        } else {
            ToastHelper.getInstance(this).show("分享信息获取失败", R.mipmap.ic_warnning);
        }
    }

    @Override
    public void onShareSelected(SHARE_MEDIA share_media) {
        // Share data is read again at selection time, so the shared content matches the
        // presenter's current state.
        final ShareCarModel shareCarModel = detailPresenter.getShareCar();
        if (shareCarModel != null) {
            // Each result callback posts its toast through showToastOnUiThread, so the toast
            // appears on the main thread whichever thread the share library calls back on.
            shareHelper.shareWeb(this, shareCarModel.getName(), shareCarModel.getContent(), "", shareCarModel.getLinkurl(), shareCarModel.getPic(), share_media, new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToastOnUiThread("分享成功", R.mipmap.ic_success);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToastOnUiThread("分享失败", R.mipmap.ic_warnning);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToastOnUiThread("分享取消", R.mipmap.ic_warnning);
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showToastOnUiThread("正在分享", R.mipmap.ic_success);
                }
            });
        }
    }

    @Override
    public void onShareCancelled(SHARE_MEDIA share_media) {

    }

    /**
     * runOnUiThread shows the toast at once when already on the main thread, and posts it
     * otherwise.
     */
    private void showToastOnUiThread(final String msg, final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.getInstance(CarDetailActivity.this).show(msg, resId);
            }
        });
    }

    /**
     * Alpha grows linearly with scroll and is clamped to 0..255. With a 600px threshold, y 300
     * gives scale 0.5 and alpha 127 after truncation, and y 900 gives 255.
     */
    @Override
    public void onScroll(int x, int y, int oldX, int oldY) {
        if (y <= 0) {
            setTitleBarAlpha(0);
        } else if (y > 0 && y <= scrollThreshold) {
            float scale = (float) y / scrollThreshold;
            float alpha = (255 * scale);
            setTitleBarAlpha((int) alpha);
        } else {
            setTitleBarAlpha(255);
        }
    }

    /**
     * Applies one alpha to the title bar background and to the status bar view's background
     * drawable so that both fade together; mVStatusBar must have a background. The button styles
     * are reset only at the ends of the range, 0 and 255.
     */
    private void setTitleBarAlpha(int alpha) {
        mCarDetailTitleBar.setTransparentBg(alpha);
        mVStatusBar.getBackground().setAlpha(alpha);
        //alpha = 0 || alpha == 255 重置按钮状态
        if (alpha == 0 || alpha == 255) {
            mCarDetailTitleBar.setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
            mCarDetailTitleBar.setRightStyle(TitleBarView.RIGHT_IMAGE, null, R.mipmap.ic_share);
        }
    }

    /**
     * Nothing opens when the result is null.
     */
    @Override
    public void showReqEvaluation(RespReqEvaluation result) {
        //启动报价结果Activity
        if (result != null) {
            EvaluationResultActivity.start(this, "2", result);
        }
    }

    @Override
    public boolean validateForm() {
        // This screen has no fields to check, so the form always passes.
        return true;
    }

    @Override
    public void showRegisterDate(String date) {
    }

    @Override
    public void showCondition(String condition) {
    }

    @Override
    public void openCarSelect() {

    }

    /**
     * Both refresh events and the timer cancel use detailPresenter, so they assume loadData ran
     * before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //通知列表刷新
        EventBus.getDefault().post(new EventModel.EventOrderListRefresh());
        // The item refresh carries the car ID the presenter received in loadData, so listeners can
        // update that one entry.
        EventBus.getDefault().post(new EventModel.EventRefreshItem(detailPresenter.getCarId()));
        //取消计时器
        detailPresenter.cancelTimer();
    }
}
