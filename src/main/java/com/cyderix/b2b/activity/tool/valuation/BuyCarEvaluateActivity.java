/*
 * Shows a valuation report for one car, whose id arrives in the launching Intent built by launch.
 * initData requests the detail for that id; on a valid response the result is stored in
 * detailResult, the header is filled and loadCategory draws the panel for the current category.
 * initView builds eight round toggle buttons in a flow layout: the first six pick which panel
 * fills the shared chart container, and the last two open other screens instead. Until the
 * response arrives loadCategory does nothing, so a tap made earlier only records selectedCategory,
 * and showDetail renders that choice later.
 */
package com.cyderix.b2b.activity.tool.valuation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.activity.WebViewActivity;
import com.cyderix.b2b.activity.tool.keepfit.KeepFitRecordActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityLoginInfo;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGJDetail;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.ErrorLayoutView;
import com.cyderix.b2b.widget.FlowLayout;
import com.cyderix.b2b.widget.NormalDistributionLayout;
import com.cyderix.b2b.widget.SaleStockLayout;
import com.cyderix.b2b.widget.ValAroundPriceLayout;
import com.cyderix.b2b.widget.chartview.ColumnChartLayout;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.util.ViewUtils;
import com.cyderix.commonlib.net.NetCallbacks;

/**
 * Description: 详情
 */
public class BuyCarEvaluateActivity extends CustomBaseActivity {

    /**
     * Outer scroll container; loadCategory scrolls it to the bottom when the chart area grows
     * tall.
     */
    @Bind(R.id.buy_car_evaluate_layout_root)
    ScrollView mContent;

    @Bind(R.id.buy_car_evaluate_iv_car_pic)
    ImageView mIvCarPic;

    @Bind(R.id.buy_car_evaluate_tv_title)
    TextView mTvTitle;

    @Bind(R.id.buy_car_evaluate_tv_subtitle)
    TextView mTvSubTitle;

    @Bind(R.id.buy_car_evaluate_layout_category)
    FlowLayout mLayoutCategory;

    /**
     * Container whose height loadCategory sets each time a category is shown, sized to whichever
     * panel is visible.
     */
    @Bind(R.id.buy_car_evaluate_layout_chart)
    ViewGroup mLayoutChart;

    /**
     * Shared by three categories (purchase price, selling price and time to sell), each filling it
     * with its own label and low, recommended and high values.
     */
    @Bind(R.id.buy_car_evaluate_layout_buy_car_price)
    NormalDistributionLayout mLayoutBuyCarPrice;

    /**
     * Shown in place of a panel when the selected category has no data; its visibility adds extra
     * height to the chart area.
     */
    @Bind(R.id.buy_car_evaluate_layout_empty)
    ErrorLayoutView mLayoutEmpty;

    @Bind(R.id.buy_car_evaluate_layout_new_car_price)
    ColumnChartLayout mLayoutNewCarPrice;

    @Bind(R.id.buy_car_evaluate_layout_nearby_price)
    ValAroundPriceLayout mLayoutNearbyPrice;

    @Bind(R.id.buy_car_evaluate_layout_sale_stock_volume)
    SaleStockLayout mLayoutSaleStockVolume;

    /**
     * Null until a successful response arrives; every rendering path checks it first.
     */
    private RespGJDetail.Result detailResult;
    private static final String extraIdKey = "id_key";
    private String carId;

    /**
     * The buttons are not in a RadioGroup, so this reference is how the listener unchecks the old
     * choice when another is picked.
     */
    private RadioButton selectedRadio;
    /**
     * Order matters: positions 0 to 5 match the cases in loadCategory, and the last two positions
     * (6 and 7) are the buttons that open other screens.
     */
    private String[] categoryNames = new String[] {
            "收车价", "新车价", "卖车价", "周边价", "存销量", "流通率", "查违章", "查维保"
    };
    /**
     * Kept even while no data is loaded, so showDetail can draw the category the user picked
     * before the response came back.
     */
    private int selectedCategory;
    /**
     * Created only when a car id is present; loadCategory uses it to post the scroll after the new
     * height is applied.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_car_evaluate);
        setTitleBarLeft(1012, null, 0);
        setTitleBarCenter(1031, "收车估价", 0);
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        int itemWidth = ScreenUtils.dip2px(this, 60);
        // Spreads four 60dp buttons per row across the screen less 25dp on each side; the
        // remainder is split into three gaps. Example at 3 pixels per dp on a 1080px screen: 1080
        // - 4*180 - 2*75 = 210, so each gap is 70px.
        int availableWidth = ScreenUtils.getScreenWidth(this) - (itemWidth * 4) - (ScreenUtils.dip2px(this, 25) * 2);
        mLayoutCategory.setHorizontalSpacing(availableWidth / 3);
        if (mLayoutCategory != null) {
            final int normalColor = getResources().getColor(R.color.color_368cda);
            final int checkedColor = getResources().getColor(R.color.white);
            for (int i = 0; i < categoryNames.length; i++) {
                final RadioButton radio = new RadioButton(this);
                radio.setText(categoryNames[i]);
                radio.setTextColor(normalColor);
                final int index = i;
                // Handles both real taps and the programmatic check and uncheck calls below, so it
                // must tolerate being called with isChecked false.
                radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // the last two entries open other pages instead of switching the chart
                        if (index == categoryNames.length - 1 || index == categoryNames.length - 2) {
                            // Unchecks at once so these two buttons never stay selected and never
                            // replace the current chart.
                            radio.setChecked(false);
                            switch (index) {
                                // Opens a web page for the violation lookup only when the
                                // logged-in account carries a non-empty URL; otherwise the tap has
                                // no effect.
                                case 6:
                                    EntityLoginInfo loginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                                    if (loginInfo != null && loginInfo.getAccountContent() != null) {
                                        String peccancyUrl = loginInfo.getAccountContent().getPeccancyUrl();
                                        if (!TextUtils.isEmpty(peccancyUrl)) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("selected_sub_page_state", "违章查询");
                                            bundle.putString("selected_sub_page_param", peccancyUrl);
                                            intent.putExtras(bundle);
                                            intent.setClass(BuyCarEvaluateActivity.this, WebViewActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 7:
                                    KeepFitRecordActivity.launch(BuyCarEvaluateActivity.this);
                                    break;
                            }
                            return;
                        }
                        if (isChecked) {
                            radio.setTextColor(checkedColor);
                        } else {
                            radio.setTextColor(normalColor);
                        }
                        // Manual single-choice behaviour: unchecking the previous button calls its
                        // own listener with false, which resets its text colour.
                        if (selectedRadio != null && selectedRadio != radio) {
                            selectedRadio.setChecked(false);
                        }
                        selectedRadio = radio;

                        // Only the newly checked button loads its panel; the uncheck callback for
                        // the old button skips this.
                        if (isChecked) {
                            loadCategory(index);
                            selectedCategory = index;
                        }
                    }
                });
                // Set after the listener is attached so the first button's listener runs,
                // recording it in selectedRadio and leaving selectedCategory at 0; its
                // loadCategory call has no effect yet because detailResult is still null.
                radio.setChecked(i == 0);
                radio.setGravity(Gravity.CENTER);
                // A plain white drawable covers the default radio circle, so only the background
                // selector shows the checked state.
                radio.setButtonDrawable(new ColorDrawable(Color.WHITE));
                radio.setBackgroundResource(R.drawable.evaluate_category_checkbox_selector);
                mLayoutCategory.addView(radio, new ViewGroup.LayoutParams(itemWidth, itemWidth));
            }
        }
    }

    /**
     * Hides every panel, shows the one for the index or the empty view when its section is
     * missing, then sizes the chart container. The height starts at a base of 50 and adds the
     * visible panel's measured height converted from pixels to dp (case 1 adds the chart's own
     * reported height instead).
     */
    private void loadCategory(int index) {
        if (detailResult != null) {
            int chartHeight = 50;
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutBuyCarPrice.setVisibility(View.GONE);
            mLayoutNewCarPrice.setVisibility(View.GONE);
            mLayoutNearbyPrice.setVisibility(View.GONE);
            mLayoutSaleStockVolume.setVisibility(View.GONE);
            switch (index) {
                case 0:
                    if (detailResult.getShouche() == null) {
                        mLayoutEmpty.showEmpty("暂无收车价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        mLayoutBuyCarPrice.setData("80%商家收车价", detailResult.getShouche().getLowprice(),
                                detailResult.getShouche().getRecommendprce(), detailResult.getShouche().getHighprice());
                        chartHeight += ScreenUtils.px2dip(this, ViewUtils.measureHeight(mLayoutBuyCarPrice));
                    }
                    break;
                case 1:
                    if (detailResult.getXinche() == null) {
                        mLayoutEmpty.showEmpty("暂无新车价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutNewCarPrice.setVisibility(View.VISIBLE);
                        mLayoutNewCarPrice.setPrices(detailResult.getXinche().getRecommendprce(), detailResult.getXinche().getNewcarprice(),
                                detailResult.getXinche().getGuideprice());
                        chartHeight += mLayoutNewCarPrice.getChartHeight();
                    }
                    break;
                case 2:
                    if (detailResult.getMaiche() == null) {
                        mLayoutEmpty.showEmpty("暂无售价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        mLayoutBuyCarPrice.setData("80%车源售价", detailResult.getMaiche().getLowprice(),
                                detailResult.getMaiche().getRecommendprce(), detailResult.getMaiche().getHighprice());
                        chartHeight += ScreenUtils.px2dip(this, ViewUtils.measureHeight(mLayoutBuyCarPrice));
                    }
                    break;
                case 3:
                    // Nearby prices count as missing when the list is null or empty, not only when
                    // null.
                    if (detailResult.getZhoubian() == null || detailResult.getZhoubian().size() == 0) {
                        mLayoutEmpty.showEmpty("暂无周边售价", R.mipmap.ic_shuj);
                    } else {
                        mLayoutNearbyPrice.setVisibility(View.VISIBLE);
                        mLayoutNearbyPrice.setDatas(detailResult.getZhoubian());
                        chartHeight += ScreenUtils.px2dip(this, ViewUtils.measureHeight(mLayoutNearbyPrice) + 1);
                    }
                    break;
                case 4:
                    // Stock and sales data need both the area and percent arrays to be present and
                    // non-empty before the panel is shown.
                    if (detailResult.getCunxiao() == null || detailResult.getCunxiao().getAreaArr() == null ||
                            detailResult.getCunxiao().getPercentArr() == null ||
                            detailResult.getCunxiao().getAreaArr().length == 0 ||
                            detailResult.getCunxiao().getPercentArr().length == 0) {
                        mLayoutEmpty.showEmpty("暂无存销记录", R.mipmap.ic_shuj);
                    } else {
                        mLayoutSaleStockVolume.setVisibility(View.VISIBLE);
                        mLayoutSaleStockVolume.setData(detailResult.getCunxiao().hasLimit(), detailResult.getCunxiao().getAreaArr(),
                                detailResult.getCunxiao().getPercentArr());
                        mLayoutSaleStockVolume.setLineChart(detailResult.getCunxiao().getCountlist());
                        chartHeight += ScreenUtils.px2dip(this, ViewUtils.measureHeight(mLayoutSaleStockVolume));
                    }
                    break;
                case 5:
                    if (detailResult.getLiutong() == null) {
                        mLayoutEmpty.showEmpty("暂无售出用时记录", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        mLayoutBuyCarPrice.setData("80%车源售出所需时间", detailResult.getLiutong().getLowprice(),
                                detailResult.getLiutong().getRecommendprce(), detailResult.getLiutong().getHighprice());
                        chartHeight += ScreenUtils.px2dip(this, ViewUtils.measureHeight(mLayoutBuyCarPrice));
                    }
                    break;
            }
            // The empty view adds a fixed 250, so an empty category gives 50 + 250 = 300 in total.
            if (mLayoutEmpty.getVisibility() == View.VISIBLE) {
                chartHeight += 250;
            }
            ViewUtils.setHeight(this, mLayoutChart, chartHeight);
            // The scroll runs only above 300, so the empty case at exactly 300 never scrolls.
            // Example: a panel measured at 600px at 2 pixels per dp adds 300, giving 350, so the
            // view scrolls. Posting to the handler lets the new height be applied before
            // scrolling.
            if (handler != null && chartHeight > 300) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // scrollView自动拉到底部
                        mContent.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
        // Without an id nothing is requested and handler stays null, so the screen keeps its bare
        // layout.
        carId = getIntent().getStringExtra(extraIdKey);
        if(!TextUtils.isEmpty(carId)){
            handler = new Handler();
            showLoading();
            ReqManager.getInstance().reqGJDetail(new NetCallbacks.ResponseCallback<RespGJDetail>() {
                @Override
                public void onFailure(RespGJDetail result) {
                    onReqGJDetailFail(result);
                }

                @Override
                public void onSuccess(RespGJDetail result) {
                    onReqGJDetailSuccess(result);
                }
            }, carId);
        }
    }

    /**
     * Stores the result only when checkResponse accepts it and it carries a body; otherwise
     * nothing on screen changes.
     */
    private void onReqGJDetailSuccess(RespGJDetail result) {
        if(checkResponse(result)){
            if(result.getResult() != null){
                detailResult = result.getResult();
                showDetail();
            }
        }
    }

    /**
     * Renders the stored category rather than always the first, so an earlier tap is honoured.
     */
    private void showDetail() {
        if (detailResult != null) {
            setTitleBarRight(1023, detailResult.getCityname(), 0);
            ImageLoader.getInstance().displayImage(detailResult.getCarpic(), mIvCarPic);
            mTvTitle.setText(detailResult.getCarname());
            // Joins the on-sale date and the mileage as "date / mileage".
            mTvSubTitle.setText(String.format("%s / %s", detailResult.getOnsaledate(), detailResult.getDrivingmileage()));
            loadCategory(selectedCategory);
        }
    }

    private void onReqGJDetailFail(RespGJDetail result) {
        handleFailedResponse(result);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Puts the car id under the same key that initData reads back. FLAG_ACTIVITY_CLEAR_TOP clears
     * any activities above an existing instance of this screen in the task instead of stacking a
     * new copy above them.
     */
    public static void launch(Context context, String carId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BuyCarEvaluateActivity.class);
        intent.putExtra(extraIdKey, carId);
        context.startActivity(intent);
    }

}
