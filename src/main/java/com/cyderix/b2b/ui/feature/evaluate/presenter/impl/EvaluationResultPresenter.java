/*
 * Turns the prices of up to five cities into bar widths for the evaluation result view.
 * setCityList stores the list and reads the cityId of each of its first five entries as a price,
 * keeping the lowest and highest. It then shows or hides the prompt and passes those entries to
 * the view. updateScores sets the range of widths from one score. getPriceBarWidth maps a price
 * from the price range onto the width range, so both setters should run before it.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter.impl;

import android.text.TextUtils;

import com.cyderix.b2b.net.model.CityModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.CityListCallback;
import com.cyderix.b2b.ui.feature.evaluate.view.EvaluationResultView;

import java.util.List;

public class EvaluationResultPresenter implements CityListCallback {
    private EvaluationResultView view;

    private int minScore;
    private int maxScore;
    private float minPrice;
    private float maxPrice;

    private List<CityModel> cityList;

    public EvaluationResultPresenter(EvaluationResultView view) {
        this.view = view;
    }
    public void updateScores(int score){
        // Integer arithmetic: a score of 100 gives a range of 20 to 60, and a score of 7 gives 1
        // to 4.
        setMaxScore(score * 3 / 5);
        setMinScore(score * 1 / 5);
    }

    private float computeMaxPrice(List<CityModel> cityList) {
        float maxPrice = 0.0f;
        try {
            if (null != cityList && cityList.size() > 0) {
                // Only the first five entries count. A cityId that fails to parse ends the scan
                // with the highest price found so far, and a null or empty list gives 0.
                int maxCount = cityList.size() > 5 ? 5 : cityList.size();
                for (int ix = 0; ix < maxCount; ix++) {
                    float singlePrice = Float.valueOf(cityList.get(ix).getCityId());
                    if (singlePrice > maxPrice) {
                        maxPrice = singlePrice;
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return maxPrice;
    }

    private float computeMinPrice(List<CityModel> carCity) {
        // Starting at 100000 means a null or empty list, or a first entry that fails to parse,
        // leaves the minimum at 100000.
        float minPrice = 100000.0f;
        try {
            if (null != carCity && carCity.size() > 0) {
                int maxCount = carCity.size() > 5 ? 5 : carCity.size();
                for (int ix = 0; ix < maxCount; ix++) {
                    float singlePrice = Float.valueOf(carCity.get(ix).getCityId());
                    if (singlePrice < minPrice) {
                        minPrice = singlePrice;
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return minPrice;
    }

    @Override
    public void onDetach() {

    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    @Override
    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
        setMaxPrice(computeMaxPrice(cityList));
        setMinPrice(computeMinPrice(cityList));
        view.setPromptVisible(null==cityList || cityList.size()<=0);
        loadCities();
    }

    @Override
    public void loadCities() {
        List<CityModel> carCity = getCityList();
        if(null!=carCity && carCity.size()>0){
            int maxCount = carCity.size()> 5 ? 5 : carCity.size();
            for(int ix=0;ix<maxCount;ix++){
                // ix, from 0 to 4, tells the view which prompt slot the city fills.
                view.showPrompt(carCity.get(ix).getCityId(), carCity.get(ix).getCityName(),ix);
            }
        }
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    // Maps a price linearly from [minPrice, maxPrice] onto [minScore, maxScore]
    @Override
    public int getPriceBarWidth(String price) {
        int currentScore = 0;
        if(!TextUtils.isEmpty(price)) {
            try{
                // Equal bounds, as with a single city, would divide by zero, so such a price gets
                // the full maximum width.
                if (getMaxPrice() == getMinPrice()) {
                    currentScore = getMaxScore();
                } else {
                    // With scores 20 to 60 and prices 10 to 30, a price of "20" gives 20 + 10 ×
                    // (40 / 20) = 40. A price that fails to parse leaves the width at 0.
                    currentScore = (int)(getMinScore() + (Float.valueOf(price) - getMinPrice()) * ((getMaxScore() - getMinScore()) / (getMaxPrice() - getMinPrice())));
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        return currentScore;
    }
}
