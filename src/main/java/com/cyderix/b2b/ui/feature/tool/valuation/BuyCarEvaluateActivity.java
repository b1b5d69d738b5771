/*
 * Shows a used-car valuation for the id passed in the launch intent: a header with picture, name
 * and two detail values, and a row of category buttons that each switch the chart area to one kind
 * of price or sales data. initView builds the buttons and checks the first one. loadData requests
 * the detail, stores it in mResult and calls showResult, which fills the header and renders
 * whichever category is selected. showCategory is the single renderer: it hides every panel, shows
 * one panel or an empty message, and resizes the chart container to fit. Two of the buttons open
 * other screens instead of showing a category.
 */
package com.cyderix.b2b.ui.feature.tool.valuation;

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
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityLoginInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGJDetail;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordActivity;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.FlowLayout;
import com.cyderix.b2b.ui.widget.NormalDistributionLayout;
import com.cyderix.b2b.ui.widget.SaleStockLayout;
import com.cyderix.b2b.ui.widget.ValAroundPriceLayout;
import com.cyderix.b2b.ui.widget.chartview.ColumnChartLayout;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.DrawableHelper;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class BuyCarEvaluateActivity extends CustomBaseActivity {

    /**
     * Intent extra key written by start and read by loadData; it carries the id sent with the
     * detail request.
     */
    private static final String EXTRA_ID_KEY = "id_key";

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
    @Bind(R.id.buy_car_evaluate_layout_chart)
    ViewGroup mLayoutChart;

    @Bind(R.id.buy_car_evaluate_layout_buy_car_price)
    NormalDistributionLayout mLayoutBuyCarPrice;
    @Bind(R.id.buy_car_evaluate_layout_empty)
    ErrorLayoutView mLayoutEmpty;
    @Bind(R.id.buy_car_evaluate_layout_new_car_price)
    ColumnChartLayout mLayoutNewCarPrice;
    @Bind(R.id.buy_car_evaluate_layout_nearby_price)
    ValAroundPriceLayout mLayoutNearbyPrice;
    @Bind(R.id.buy_car_evaluate_layout_sale_stock_volume)
    SaleStockLayout mLayoutSaleStockVolume;

    /**
     * Null until a successful response arrives; showCategory draws nothing while it is null.
     */
    private RespGJDetail.Result mResult;

    /**
     * Order matters: indices 0 to 5 are the cases rendered by showCategory, while the last two, 6
     * and 7, are handled as actions in the button listener.
     */
    private String[] mCategoryNames = new String[]{"收车价", "新车价", "卖车价", "周边价", "存销量", "流通率", "查违章", "查维保"};
    /**
     * Remembered so showResult can render the chosen category once the response arrives.
     */
    private int mSelectedCategory;
    /**
     * The buttons sit in a FlowLayout rather than a RadioGroup, so single selection is kept by
     * hand: this holds the last button that went through the selection branch, and the listener
     * unchecks it when another one is chosen.
     */
    private RadioButton mCheckedCategoryButton;

    /**
     * Created only in loadData when an id is present, so the auto-scroll in showCategory can only
     * happen on that path.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_buy_car_evaluate);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "收车估价", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // four buttons per row with 25dp padding on each side, the rest split into three gaps
        int perWidth = DensityUtil.dip2px(this, 60.0F);
        int actualWidth = perWidth * 4;
        // For example, on a 1080 px wide screen at 3x density each button is 180 px, the four take
        // 720, the side padding takes 150, which leaves 210 px and a spacing of 70 px.
        int remainder = DensityUtil.getScreenWidth(this) - actualWidth - DensityUtil.dip2px(this, 25.0F) * 2;
        int horizontalSpacing = remainder / 3;
        mLayoutCategory.setHorizontalSpacing(horizontalSpacing);

        if (mLayoutCategory != null) {
            // Text colors for unchecked and checked buttons; the background selector supplies the
            // rest of the checked look.
            int mColorNorComplete = getResources().getColor(R.color.color_368cda);
            int mColorSelectedComplete = getResources().getColor(R.color.white);

            for(int i = 0; i < mCategoryNames.length; i++){
                // Each button's listener captures its own index as position and the button itself
                // as child.
                RadioButton child = new RadioButton(this);
                child.setText(mCategoryNames[i]);
                child.setTextColor(mColorNorComplete);
                final int position = i;
                child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The last two entries do not stay selected: the button is unchecked at
                        // once and the index picks the screen to open, so they never change
                        // mCheckedCategoryButton or the chart.
                        if (position == (mCategoryNames.length - 1 )|| position == (mCategoryNames.length - 2 )) {
                            child.setChecked(false);
                            switch (position){
                                case 6://查违章
                                    // The violation lookup opens the web view only when the
                                    // logged-in account carries a non-empty URL; otherwise the tap
                                    // does nothing.
                                    EntityLoginInfo entityLoginInfo = CydeRixApplicationLike.getInstance().getEntityLoginInfo();
                                    if (entityLoginInfo != null && entityLoginInfo.getAccountContent() != null) {
                                        String url = entityLoginInfo.getAccountContent().getPeccancyUrl();
                                        if (!TextUtils.isEmpty(url)) {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            // The web view screen reads its page title and URL
                                            // from these two keys.
                                            bundle.putString("selected_sub_page_state", "违章查询");
                                            bundle.putString("selected_sub_page_param", url);
                                            intent.putExtras(bundle);
                                            intent.setClass(BuyCarEvaluateActivity.this, WebViewActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 7://查维保
                                    KeepFitRecordActivity.start(BuyCarEvaluateActivity.this);
                                    break;
                            }
                        } else {
                            if (isChecked) {
                                child.setTextColor(mColorSelectedComplete);
                            } else {
                                child.setTextColor(mColorNorComplete);
                            }

                            // Unchecking the old button re-enters this listener for it with
                            // isChecked false, which resets its text color and briefly records it
                            // here; the assignment below then points at the new button.
                            if (mCheckedCategoryButton != null && mCheckedCategoryButton != child) {
                                mCheckedCategoryButton.setChecked(false);
                            }
                            mCheckedCategoryButton = child;

                            // Only a check renders; the unchecked callback for the previous button
                            // leaves the chart alone.
                            if (isChecked) {
                                showCategory(position);
                                mSelectedCategory = position;
                            }
                        }
                    }
                });

                // Checking the first button fires the listener now, before any data exists.
                // showCategory then returns early, but mSelectedCategory is set to 0 for showResult.
                if ((i == 0)) {
                    child.setChecked(true);
                } else {
                    child.setChecked(false);
                }

                child.setGravity(Gravity.CENTER);
                // A white ColorDrawable replaces the radio indicator, so only the selector
                // background shows the state.
                child.setButtonDrawable(new ColorDrawable(Color.WHITE));
                child.setBackgroundResource(R.drawable.evaluate_category_checkbox_selector);
                // Each button is a perWidth square, so four fit per row with the spacing computed
                // above.
                mLayoutCategory.addView(child, new ViewGroup.LayoutParams(perWidth, perWidth));
            }

        }
    }

    /**
     * Renders one category from mResult into the chart area. Every panel is hidden first; then the
     * case for position either shows one panel or puts an error message in the empty view when its
     * data is missing. height starts at 50 and gains the shown panel's height, mostly measured in
     * px and converted with px2dip, or 250 for the empty view; the container is then set to that
     * height.
     */
    private void showCategory(int position){
        if (mResult != null) {
            int height = 50;

            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutBuyCarPrice.setVisibility(View.GONE);
            mLayoutNewCarPrice.setVisibility(View.GONE);
            mLayoutNearbyPrice.setVisibility(View.GONE);
            mLayoutSaleStockVolume.setVisibility(View.GONE);

            // Positions outside 0 to 5 match no case, leaving all panels hidden and the height at
            // 50.
            switch (position){
                case 0:
                    if (mResult.getShouche() == null) {
                        mLayoutEmpty.showError("暂无收车价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        // This distribution panel is shared by cases 0, 2 and 5; only the label
                        // and the source object differ.
                        mLayoutBuyCarPrice.setDistribution("80%商家收车价",
                                mResult.getShouche().getLowprice(),
                                mResult.getShouche().getRecommendprce(),
                                mResult.getShouche().getHighprice());
                        height +=  DensityUtil.px2dip(BuyCarEvaluateActivity.this,  DrawableHelper.getMeasuredHeight(mLayoutBuyCarPrice));
                    }
                    break;
                case 1:
                    if (mResult.getXinche() == null) {
                        mLayoutEmpty.showError("暂无新车价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutNewCarPrice.setVisibility(View.VISIBLE);
                        mLayoutNewCarPrice.setPrices(mResult.getXinche().getRecommendprce(),
                                mResult.getXinche().getNewcarprice(),
                                mResult.getXinche().getGuideprice());
                        // Unlike the other cases, this height is added without a px2dip
                        // conversion.
                        int width = mLayoutNewCarPrice.getContentHeight();
                        height +=  width;
                    }
                    break;
                case 2:
                    if (mResult.getMaiche() == null) {
                        mLayoutEmpty.showError("暂无售价分布", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        mLayoutBuyCarPrice.setDistribution("80%车源售价",
                                mResult.getMaiche().getLowprice(),
                                mResult.getMaiche().getRecommendprce(),
                                mResult.getMaiche().getHighprice());
                        height +=  DensityUtil.px2dip(BuyCarEvaluateActivity.this,  DrawableHelper.getMeasuredHeight(mLayoutBuyCarPrice));
                    }
                    break;
                case 3:
                    // An empty list counts as no data, the same as null.
                    if (mResult.getZhoubian() == null || mResult.getZhoubian().size() == 0) {
                        mLayoutEmpty.showError("暂无周边售价", R.mipmap.ic_shuj);
                    } else {
                        mLayoutNearbyPrice.setVisibility(View.VISIBLE);
                        mLayoutNearbyPrice.setDatas(mResult.getZhoubian());
                        height +=   DensityUtil.px2dip(BuyCarEvaluateActivity.this, DrawableHelper.getMeasuredHeight(mLayoutNearbyPrice) + 1);
                    }
                    break;
                case 4:
                    // Both arrays must be present and non-empty before the radar chart is filled.
                    if (mResult.getCunxiao() == null
                            || mResult.getCunxiao().getAreaArr() == null
                            || mResult.getCunxiao().getPercentArr() == null
                            || mResult.getCunxiao().getAreaArr().length == 0
                            || mResult.getCunxiao().getPercentArr().length == 0) {
                        mLayoutEmpty.showError("暂无存销记录", R.mipmap.ic_shuj);
                    } else {
                        mLayoutSaleStockVolume.setVisibility(View.VISIBLE);
                        mLayoutSaleStockVolume.setRadarData(mResult.getCunxiao().hasLimit(),
                                mResult.getCunxiao().getAreaArr(),
                                mResult.getCunxiao().getPercentArr());
                        mLayoutSaleStockVolume.setLineChart(mResult.getCunxiao().getCountlist());
                        height +=  DensityUtil.px2dip(BuyCarEvaluateActivity.this,  DrawableHelper.getMeasuredHeight(mLayoutSaleStockVolume));
                    }
                    break;
                case 5:
                    if (mResult.getLiutong() == null) {
                        mLayoutEmpty.showError("暂无售出用时记录", R.mipmap.ic_shuj);
                    } else {
                        mLayoutBuyCarPrice.setVisibility(View.VISIBLE);
                        // Case 5 reuses the price distribution panel with a label for time to
                        // sell, fed from the low, recommended and high values of getLiutong.
                        mLayoutBuyCarPrice.setDistribution("80%车源售出所需时间",
                                mResult.getLiutong().getLowprice(),
                                mResult.getLiutong().getRecommendprce(),
                                mResult.getLiutong().getHighprice());
                        height +=  DensityUtil.px2dip(BuyCarEvaluateActivity.this,  DrawableHelper.getMeasuredHeight(mLayoutBuyCarPrice));
                    }
                    break;
            }

            // Worked case: an empty message gives 50 + 250 = 300, which does not pass the check
            // below, so that case never scrolls.
            if (mLayoutEmpty.getVisibility() == View.VISIBLE) {
                height += 250;
            }

            // The container gets an explicit height, so the ScrollView's content length follows
            // the panel just shown.
            DrawableHelper.setViewHeight(BuyCarEvaluateActivity.this, mLayoutChart, height);

            // Posting defers fullScroll until after the new height has been laid out. A 360 px
            // panel at 3x density adds 120 and gives 170, too small to scroll.
            if (mHandler != null && height > 300) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mContent.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }

        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void loadData() {
        super.loadData();

        // Without an id no request is made, mResult stays null and the chart area stays empty.
        String id = getIntent().getStringExtra(EXTRA_ID_KEY);
        if (!TextUtils.isEmpty(id)) {
            mHandler = new Handler();
            showLoadingDialog();
            ReqManager.getInstance().reqGJDetail(new HttpCallbacks.ResponseCallback<RespGJDetail>(){
                @Override
                public void onSuccess(RespGJDetail response) {
                    // onAccept decides whether the response counts as success; a rejected response
                    // or a null result leaves mResult as it was.
                    if (onAccept(response) && response.getResult() != null) {
                        mResult = response.getResult();
                        showResult();
                    }
                }

                @Override
                public void onFailure(RespGJDetail failure) {
                    onReject(failure);
                }
            }, id);
        }
    }

    /**
     * Fills the header from mResult, then redraws the chart for mSelectedCategory, which the user
     * may have changed while the request was pending.
     */
    private void showResult() {
        if (mResult != null) {
            setRightItem(TitleBarView.RIGHT_TEXT, mResult.getCityname(), 0);
            GlideImageLoader.getInstance().loadDefaultImage(mResult.getCarpic(), mIvCarPic);
            mTvTitle.setText(mResult.getCarname());
            // The subtitle joins the two values with " / " between them.
            mTvSubTitle.setText(String.format("%s / %s", mResult.getOnsaledate(), mResult.getDrivingmileage()));
            showCategory(mSelectedCategory);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Launch entry point; the id is the only input the screen reads from its intent.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        // CLEAR_TOP removes any activities above an existing instance of this screen in the task
        // instead of stacking another copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BuyCarEvaluateActivity.class);
        intent.putExtra(EXTRA_ID_KEY, id);
        context.startActivity(intent);
    }

}
