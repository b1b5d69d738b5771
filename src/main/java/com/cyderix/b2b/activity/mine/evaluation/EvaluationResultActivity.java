/*
 * Shows a used-car valuation result: three prices, car details and a strip of prices in nearby
 * cities. start packs a condition code and a RespReqEvaluation into the intent. initData reads
 * them back under the same keys, fills the price and car text, and hands the nearby cities to an
 * EvaluationResultPresenter. That presenter then calls back through the EvaluationResultView
 * methods, showAroundPrice and setAroundCityPriceVisible. showAroundPrice relies on the presenter
 * for each price bar's width, so the presenter must exist before those callbacks arrive.
 */
package com.cyderix.b2b.activity.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.frame.core.util.DensityUtil;
import com.frame.core.util.StatusBarUtils;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.presenter.impl.EvaluationResultPresenter;
import com.cyderix.b2b.view.EvaluationResultView;
import com.cyderix.b2b.model.resp.RespReqEvaluation;
import com.cyderix.b2b.widget.TitleBarView;

/**
 * 二手车行情估价 结果页面
 */
public class EvaluationResultActivity extends CustomBaseActivity implements EvaluationResultView{

    /**
     * Intent extra keys shared by start, which writes them, and initData, which reads them.
     * Changing either side alone makes the extras read back as null.
     */
    private static final String KEY_EVALUATION_CONDICTION = "key_evaluation_condiction";
    private static final String KEY_EVALUATION_ENTITY = "key_evaluation_entity";

    @Bind(R.id.valuation_min_price)
    TextView mMinPrice;

    @Bind(R.id.valuation_min_price_tips)
    TextView mMinPriceTips;

    @Bind(R.id.valuation_max_price_tips)
    TextView mMaxPriceTips;

    @Bind(R.id.valuation_car_recommend_price_tips)
    TextView mRecommendPriceTips;

    @Bind(R.id.valuation_min_layout)
    LinearLayout mMinLayout;

    @Bind(R.id.valuation_max_price)
    TextView mMaxPrice;

    @Bind(R.id.valuation_max_layout)
    LinearLayout mMaxLayout;

    @Bind(R.id.valuation_car_recommend_price)
    TextView mRecommendPrice;

    @Bind(R.id.valuation_car_recommend_layout)
    LinearLayout mRecommendLayout;

    @Bind(R.id.valuation_car_brand_info)
    TextView mCarBrandInfo;

    @Bind(R.id.valuation_car_detail_info)
    TextView mCarDetailInfo;

    @Bind(R.id.around_content_layout)
    LinearLayout mAroundContentLayout;

    @Bind(R.id.evaluation_result_title_bar)
    TitleBarView mTitleBar;

    @Bind(R.id.around_city_price_layout)
    LinearLayout mAroundCityPriceLayout;

    /**
     * Created in initData. showAroundPrice dereferences it, so those callbacks must not arrive
     * before initData.
     */
    private EvaluationResultPresenter presenter;

    /**
     * condiction is compared with "1" and "2" in initData, and any other value, null included,
     * takes the last branch. entity is read back with getSerializableExtra, so it travels as a
     * Serializable.
     */
    public static void start(Context context, String condiction, RespReqEvaluation entity) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);
        intent.putExtra(KEY_EVALUATION_ENTITY, entity);
        intent.putExtra(KEY_EVALUATION_CONDICTION, condiction);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_evaluation_result);

        StatusBarUtils.setTranslucentStatus(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new EvaluationResultPresenter(this);
        // The screen width is set before any cities are passed, on the same presenter that
        // getPriceBarWidth later runs on.
        presenter.setScreenWidth(DensityUtil.getScreenWidth(this));

        String condiction = getIntent().getStringExtra(KEY_EVALUATION_CONDICTION);
        RespReqEvaluation entity = (RespReqEvaluation) getIntent().getSerializableExtra(KEY_EVALUATION_ENTITY);
        // With no entity extra, nothing is filled and the views keep their layout defaults.
        if (entity != null) {
            presenter.setAroundCities(entity.getCitys());
            // the condition decides which price is shown in the recommended slot
            if ("1".equals(condiction)) {
                // For "1", the good-condition price sits in the recommended slot, the bad price at
                // min and the normal price at max. Each value is shown through %s plus 万, so a
                // price of 3.5 shows as "3.5万".
                mMinPrice.setText(String.format("%s万", entity.getBadprice()));
                mMinPriceTips.setText("车况略差");
                mRecommendPrice.setText(String.format("%s万", entity.getGoodprice()));
                mRecommendPriceTips.setText("车况良好");
                mMaxPrice.setText(String.format("%s万", entity.getNormalprice()));
                mMaxPriceTips.setText("车况一般");
            } else if ("2".equals(condiction)) {
                // For "2", normal is recommended, bad is at min and good is at max.
                mMinPrice.setText(String.format("%s万", entity.getBadprice()));
                mMinPriceTips.setText("车况略差");
                mRecommendPrice.setText(String.format("%s万", entity.getNormalprice()));
                mRecommendPriceTips.setText("车况一般");
                mMaxPrice.setText(String.format("%s万", entity.getGoodprice()));
                mMaxPriceTips.setText("车况良好");
            } else {
                // Any other code recommends the bad price and moves normal to min, with good at
                // max.
                mRecommendPrice.setText(String.format("%s万", entity.getBadprice()));
                mRecommendPriceTips.setText("车况略差");
                mMinPrice.setText(String.format("%s万", entity.getNormalprice()));
                mMinPriceTips.setText("车况一般");
                mMaxPrice.setText(String.format("%s万", entity.getGoodprice()));
                mMaxPriceTips.setText("车况良好");
            }

            mCarBrandInfo.setText(entity.getName());
            // The exhaust segment is added only when getExhaust is non-empty. Otherwise the line
            // ends after the mileage, for example "<year>上牌 | <mileage>".
            String detailInfo = TextUtils.isEmpty(entity.getExhaust()) ? String.format
                    ("%s上牌 | %2s", entity.getOnsaleyear(), entity
                            .getMeliage()) : String.format("%s上牌 | %2s | %3s",
                    entity.getOnsaleyear(), entity.getMeliage(), entity
                            .getExhaust());
            mCarDetailInfo.setText(detailInfo);
        }
    }

    @Override
    public void setAroundCityPriceVisible(boolean visible) {
        mAroundCityPriceLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showAroundPrice(String price, String content, int i) {
        try {
            LinearLayout layout = (LinearLayout) mAroundContentLayout.getChildAt(i);
            layout.setVisibility(View.VISIBLE);
            TextView tvPrice = (TextView) layout.getChildAt(0);
            TextView tvName = (TextView) layout.getChildAt(1);
            tvPrice.setText(content);
            tvName.setText(String.format("%s万", price));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            int width = presenter.getPriceBarWidth(price);
            params.width = width;
            tvName.setBackgroundColor(getResources().getColor(R.color.color_01afff));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title is passed as HTML font markup, which sets its colour to white.
        mTitleBar.setCenterView(1031, "<font color='#ffffff'>行情估价</font>", 0);
        mTitleBar.setLeftView(1012, null, R.mipmap.ic_return);
        // Title button clicks go to this activity.
        mTitleBar.setOnTitleBtnClickListener(this);
        mTitleBar.setBackgroundColorOrDrawable(R.color.color_00ffffff, true);
    }
}
