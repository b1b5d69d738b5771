/*
 * Shows a valuation result: three condition prices, the car's name and details, and a section of
 * per-city price bars. start passes a RespReqEvaluation and a type string as intent extras.
 * loadData reads them back, fills the price and detail views, and hands the screen width and city
 * list to an EvaluationResultPresenter. The EvaluationResultView methods setPromptVisible and
 * showPrompt update the city section, and showPrompt depends on that same presenter for bar
 * widths.
 */
package com.cyderix.b2b.ui.feature.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;
import com.cyderix.b2b.ui.feature.evaluate.view.EvaluationResultView;
import com.cyderix.b2b.ui.feature.evaluate.presenter.impl.EvaluationResultPresenter;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 评估结果Activity
 */
public class EvaluationResultActivity extends CustomBaseActivity implements EvaluationResultView {

    @Bind(R.id.valuation_min_price)
    TextView mMinPrice;              //最低价格
    @Bind(R.id.valuation_min_price_tips)
    TextView mMinPriceTips;          //最低价格提示

    @Bind(R.id.valuation_max_price_tips)
    TextView mMaxPriceTips;          //最高价格提示

    @Bind(R.id.valuation_car_recommend_price_tips)
    TextView mRecommendPriceTips;    //推荐价格提示

    @Bind(R.id.valuation_max_price)
    TextView mMaxPrice;              //最高价格

    @Bind(R.id.valuation_car_recommend_price)
    TextView mRecommendPrice;        //推荐价格

    @Bind(R.id.valuation_car_brand_info)
    TextView mCarBrandInfo;          //品牌车系信息

    @Bind(R.id.valuation_car_detail_info)
    TextView mCarDetailInfo;         //车辆年份&表显里程&排量

    @Bind(R.id.around_content_layout)
    LinearLayout mAroundContentLayout;    //周边价格布局

    @Bind(R.id.evaluation_result_title_bar)
    TitleBarView mTitleBar;

    @Bind(R.id.around_city_price_layout)
    LinearLayout mAroundCityPriceLayout;

    /**
     * Created in loadData; a showPrompt call made before then stops at the width lookup, and the
     * exception is caught there.
     */
    private EvaluationResultPresenter presenter;

    /**
     * The two extra keys must match the ones loadData reads with getStringExtra and
     * getSerializableExtra.
     */
    public static void start(Context context, String type, RespReqEvaluation evaluation) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);
        intent.putExtra("key_evaluation_entity", evaluation);
        intent.putExtra("key_evaluation_condiction", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluation_result);
        // Binding must come after setContentLayout so that the ids the generated binder looks up
        // already exist in the inflated content.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter = new EvaluationResultPresenter(this);
        presenter.updateScores(DensityUtil.getScreenWidth(this));
        String type = getIntent().getStringExtra("key_evaluation_condiction");
        RespReqEvaluation response = (RespReqEvaluation) getIntent().getSerializableExtra("key_evaluation_entity");
        // With no entity in the intent, every price and detail view keeps its layout text and no
        // city list reaches the presenter.
        if (response != null) {
            presenter.setCityList(response.getCitys());
            // type decides which price goes in which slot, and each tip names the price beside it.
            // For "1", min shows bad, recommend shows good and max shows normal. For "2", min
            // shows bad, recommend shows normal and max shows good. Any other value, null
            // included, puts bad in recommend, normal in min and good in max. Each value is shown
            // as-is with 万 appended, so a badprice of "3.5" shows as 3.5万.
            if ("1".equals(type)) {
                mMinPrice.setText(String.format("%s万", response.getBadprice()));
                mMinPriceTips.setText("车况略差");
                mRecommendPrice.setText(String.format("%s万", response.getGoodprice()));
                mRecommendPriceTips.setText("车况良好");
                mMaxPrice.setText(String.format("%s万", response.getNormalprice()));
                mMaxPriceTips.setText("车况一般");
            } else if ("2".equals(type)) {
                mMinPrice.setText(String.format("%s万", response.getBadprice()));
                mMinPriceTips.setText("车况略差");
                mRecommendPrice.setText(String.format("%s万", response.getNormalprice()));
                mRecommendPriceTips.setText("车况一般");
                mMaxPrice.setText(String.format("%s万", response.getGoodprice()));
                mMaxPriceTips.setText("车况良好");
            } else {
                mRecommendPrice.setText(String.format("%s万", response.getBadprice()));
                mRecommendPriceTips.setText("车况略差");
                mMinPrice.setText(String.format("%s万", response.getNormalprice()));
                mMinPriceTips.setText("车况一般");
                mMaxPrice.setText(String.format("%s万", response.getGoodprice()));
                mMaxPriceTips.setText("车况良好");
            }
            mCarBrandInfo.setText(response.getName());
            // A null or empty exhaust drops the third segment. %2s and %3s only pad a shorter
            // value with leading spaces, so a mileage of "5" shows as " 5"; longer values are
            // never cut.
            String detailInfo = TextUtils.isEmpty(response.getExhaust()) ? String.format("%s上牌 | %2s", response.getOnsaleyear(), response.getMeliage()) : String.format("%s上牌 | %2s | %3s", response.getOnsaleyear(), response.getMeliage(), response.getExhaust());
            mCarDetailInfo.setText(detailInfo);
        }
    }

    @Override
    public void setPromptVisible(boolean visible) {
        // Passing true sets the around-city section GONE, and passing false makes it VISIBLE.
        mAroundCityPriceLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPrompt(String score, String tips, int cityIndex) {
        try {
            // The child at cityIndex must be a LinearLayout whose first child is the city label
            // and whose second child is the price bar. getChildAt returns null past the last
            // child. That null, or a child of another type, ends in an exception that is only
            // printed below.
            LinearLayout layout = (LinearLayout) mAroundContentLayout.getChildAt(cityIndex);
            layout.setVisibility(View.VISIBLE);
            TextView city = (TextView) layout.getChildAt(0);
            TextView price = (TextView) layout.getChildAt(1);
            city.setText(tips);
            price.setText(String.format("%s万", score));
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) price.getLayoutParams();
            int textWidth = presenter.getPriceBarWidth(score);
            // The bar width is the presenter's figure for this score, written into the price
            // view's existing layout params.
            lp.width = textWidth;
            price.setBackgroundColor(getResources().getColor(R.color.color_01afff));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // The centre text is an HTML font tag that renders the title in white.
        mTitleBar.setCenterStyle(TitleBarView.CENTER_TEXT, "<font color='#ffffff'>行情估价</font>", 0);
        mTitleBar.setLeftStyle(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
        mTitleBar.setOnTitleBtnClickListener(this);
        mTitleBar.setTitleBackground(R.color.color_00ffffff, true);
    }
}
