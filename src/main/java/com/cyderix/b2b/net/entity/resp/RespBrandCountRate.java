/*
 * Response for brand and series listing-count and attention figures: Result holds four
 * EntityBrandPercent lists, and getBrandItemList turns them into titled EntityBrandItem rows.
 * Callers can read the raw lists through the getters or take the converted list. The conversion
 * reads Result at call time, so it must run after Result is set.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBrandItem;
import com.cyderix.b2b.net.entity.EntityBrandPercent;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌车源量、关注度请求结果
 */
public class RespBrandCountRate extends EntityBase {
    // 结果对象
    private BrandPercentResult Result;

    public BrandPercentResult getResult() {
        return Result;
    }

    public void setResult(BrandPercentResult result) {
        Result = result;
    }

    // 结果
    public static class BrandPercentResult {
        private List<EntityBrandPercent> brandcount;// 品牌车源量
        private List<EntityBrandPercent> brandrate;// 品牌关注度
        private List<EntityBrandPercent> seriescount;// 车系车源量
        private List<EntityBrandPercent> seriesrate;// 车系关注度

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

    // 转为适配器列表
    public List<EntityBrandItem> getBrandItemList() {
        // Builds a new list on each call; when Result is null it returns this empty list, never
        // null.
        List<EntityBrandItem> brandItemList = new ArrayList<EntityBrandItem>();
        // When Result is set, exactly four items are always added in a fixed order: brand count,
        // brand rate, series count, series rate. An inner list that is null is still passed to
        // EntityBrandItem unchanged, so a null sublist never drops an item or shifts the order.
        if (Result != null) {// 品牌车源量
            brandItemList.add(new EntityBrandItem(Result.getBrandcount(),
                    "品牌车源量TOP10(%)"));
            // 品牌关注度
            brandItemList.add(new EntityBrandItem(Result.getBrandrate(),
                    "品牌关注度TOP10(%)"));
            // 车系车源量
            brandItemList.add(new EntityBrandItem(Result.getSeriescount(),
                    "车系车源量TOP10(%)"));
            // 车系关注度
            brandItemList.add(new EntityBrandItem(Result.getSeriesrate(),
                    "车系关注度TOP10(%)"));
        }
        return brandItemList;
    }
}
