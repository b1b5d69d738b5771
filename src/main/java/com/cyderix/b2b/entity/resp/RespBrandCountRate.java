/*
 * Holds four percentage lists in BrandPercentResult and turns them into titled EntityBrandItem
 * entries for display. The four lists are brand count, brand rate, series count and series rate.
 * getBrandItemList reads Result at call time, so it only shows data once Result has been assigned.
 * Each call builds a fresh list.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBrandItem;
import com.cyderix.b2b.entity.EntityBrandPercent;

import java.util.ArrayList;
import java.util.List;

public class RespBrandCountRate extends EntityBase {

    private BrandPercentResult Result;


    public BrandPercentResult getResult() {
        return Result;
    }


    public void setResult(BrandPercentResult result) {
        Result = result;
    }


    /**
     * Always returns a new list. It is empty when Result is null; otherwise it holds exactly four
     * items in the fixed order brandcount, brandrate, seriescount, seriesrate, each paired with
     * its TOP10 title. A null inner list is handed to EntityBrandItem as it is.
     */
    public List<EntityBrandItem> getBrandItemList() {
        List<EntityBrandItem> list = new ArrayList<>();
        if (Result != null) {
            list.add(new EntityBrandItem(Result.getBrandcount(), "品牌车源量TOP10(%)"));
            list.add(new EntityBrandItem(Result.getBrandrate(), "品牌关注度TOP10(%)"));
            list.add(new EntityBrandItem(Result.getSeriescount(), "车系车源量TOP10(%)"));
            list.add(new EntityBrandItem(Result.getSeriesrate(), "车系关注度TOP10(%)"));
        }
        return list;
    }


    /**
     * Static nested class, so it can be built without an enclosing RespBrandCountRate.
     */
    public static class BrandPercentResult {
        private List<EntityBrandPercent> brandcount;
        private List<EntityBrandPercent> brandrate;
        private List<EntityBrandPercent> seriescount;
        private List<EntityBrandPercent> seriesrate;

        public List<EntityBrandPercent> getBrandcount() {
            return brandcount;
        }

        public void setBrandcount(List<EntityBrandPercent> brandcount) {
            this.brandcount = brandcount;
        }

        public List<EntityBrandPercent> getBrandrate() {
            return brandrate;
        }

        public void setBrandrate(List<EntityBrandPercent> brandrate) {
            this.brandrate = brandrate;
        }

        public List<EntityBrandPercent> getSeriescount() {
            return seriescount;
        }

        public void setSeriescount(List<EntityBrandPercent> seriescount) {
            this.seriescount = seriescount;
        }

        public List<EntityBrandPercent> getSeriesrate() {
            return seriesrate;
        }

        public void setSeriesrate(List<EntityBrandPercent> seriesrate) {
            this.seriesrate = seriesrate;
        }
    }
}
