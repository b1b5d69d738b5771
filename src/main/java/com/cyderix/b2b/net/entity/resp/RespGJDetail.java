/*
 * Response model for one car's price detail: Result carries the car's identity, query context and
 * several price groups, each in its own nested type. New-car prices are floats, while the buy,
 * sell and circulation ranges and the nearby city prices are strings. EntitySaleStock groups the
 * local stock-to-sale counts with the nationwide area shares. It offers helpers that split the
 * share list into parallel arrays, and hasLimit turns the relocation flag into a boolean.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

import java.util.List;

public class RespGJDetail extends EntityBase {

    /**
     * The field and its type are both named Result; in type position the name means the inner
     * class, and as a field name it means this field.
     */
    private Result Result;

    public Result getResult() {
        return Result;
    }

    /**
     * The parameter shadows the field, which is why the assignment needs the explicit this.
     */
    public void setResult(Result Result) {
        this.Result = Result;
    }

    /**
     * One city's price near the queried car, as listed in Result.zhoubian; price stays a string,
     * so any numeric use needs parsing by the caller.
     */
    public static class EntityNearbyPrice {

        private String cityid;
        private String price;
        private String cityname;

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }

    /**
     * Non-static inner class, so it is tied to an enclosing RespGJDetail instance, while the other
     * nested entity types here are static.
     */
    public class Result {
        private String id;
        private String carname;
        private String carpic;
        private String onsaledate;// 上市日期
        private String querydate;// 查询日期
        private String cityname;// 城市名称
        private String drivingmileage;// 行驶公里数
        private EntityNewCarPrice xinche;// 新车指导价/团购价/最新购车优惠
        private EntityBuyCarPrice shouche;// 官方收车价
        private EntityBuyCarPrice maiche;// 官方卖车价
        private EntityBuyCarPrice liutong;// 流通价格
        private List<EntityNearbyPrice> zhoubian;// 周边卖价
        private EntitySaleStock cunxiao;// 存销比对象

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarname() {
            return carname;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public String getCarpic() {
            return carpic;
        }

        public void setCarpic(String carpic) {
            this.carpic = carpic;
        }

        public String getOnsaledate() {
            return onsaledate;
        }

        public void setOnsaledate(String onsaledate) {
            this.onsaledate = onsaledate;
        }

        public String getQuerydate() {
            return querydate;
        }

        public void setQuerydate(String querydate) {
            this.querydate = querydate;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getDrivingmileage() {
            return drivingmileage;
        }

        public void setDrivingmileage(String drivingmileage) {
            this.drivingmileage = drivingmileage;
        }

        public EntityNewCarPrice getXinche() {
            return xinche;
        }

        public void setXinche(EntityNewCarPrice xinche) {
            this.xinche = xinche;
        }

        public EntityBuyCarPrice getShouche() {
            return shouche;
        }

        public void setShouche(EntityBuyCarPrice shouche) {
            this.shouche = shouche;
        }

        public EntityBuyCarPrice getMaiche() {
            return maiche;
        }

        public void setMaiche(EntityBuyCarPrice maiche) {
            this.maiche = maiche;
        }

        public EntityBuyCarPrice getLiutong() {
            return liutong;
        }

        public void setLiutong(EntityBuyCarPrice liutong) {
            this.liutong = liutong;
        }

        public List<EntityNearbyPrice> getZhoubian() {
            return zhoubian;
        }

        public void setZhoubian(List<EntityNearbyPrice> zhoubian) {
            this.zhoubian = zhoubian;
        }
        public EntitySaleStock getCunxiao() {
            return cunxiao;
        }
        public void setCunxiao(EntitySaleStock cunxiao) {
            this.cunxiao = cunxiao;
        }
    }

    /**
     * New-car price figures are held as primitive float, so a value that was never set reads as 0
     * rather than null.
     */
    public static class EntityNewCarPrice {

        private float guideprice;// 新车指导价
        private float recommendprce;// 新车最新购车优惠
        private float newcarprice;// 新车团购价

        public float getGuideprice() {
            return guideprice;
        }

        public void setGuideprice(float guideprice) {
            this.guideprice = guideprice;
        }

        public float getRecommendprce() {
            return recommendprce;
        }

        public void setRecommendprce(float recommendprce) {
            this.recommendprce = recommendprce;
        }

        public float getNewcarprice() {
            return newcarprice;
        }

        public void setNewcarprice(float newcarprice) {
            this.newcarprice = newcarprice;
        }

    }

    /**
     * Low, high and recommended prices are kept as strings, unlike EntityNewCarPrice, so an absent
     * value is null rather than 0.
     */
    public static class EntityBuyCarPrice {

        private String lowprice;
        private String highprice;
        private String recommendprce;
        public String getLowprice() {
            return lowprice;
        }
        public void setLowprice(String lowprice) {
            this.lowprice = lowprice;
        }
        public String getHighprice() {
            return highprice;
        }
        public void setHighprice(String highprice) {
            this.highprice = highprice;
        }
        public String getRecommendprce() {
            return recommendprce;
        }
        public void setRecommendprce(String recommendprce) {
            this.recommendprce = recommendprce;
        }

    }

    /**
     * Groups the local stock-to-sale history and the nationwide area shares with the local
     * relocation-limit flag.
     */
    public static class EntitySaleStock {
        private String havelimit;// 当地是否限迁:1-限迁，其它为可迁入
        private List<EntitySaleStockItem> countlist;// 当地存销比
        private List<EntitySaleStockPercent> percentlist;// 全国车辆占比

        public List<EntitySaleStockItem> getCountlist() {
            return countlist;
        }

        public void setCountlist(List<EntitySaleStockItem> countlist) {
            this.countlist = countlist;
        }

        public List<EntitySaleStockPercent> getPercentlist() {
            return percentlist;
        }

        public void setPercentlist(List<EntitySaleStockPercent> percentlist) {
            this.percentlist = percentlist;
        }

        public String getHavelimit() {
            return havelimit;
        }
        public void setHavelimit(String havelimit) {
            this.havelimit = havelimit;
        }
        /**
         * Only the exact string "1" counts as limited; null or any other value, including " 1" or
         * "01", returns false.
         */
        public boolean hasLimit() {
            return "1".equals(havelimit);
        }

        // 转为地区数组
        public String[] getAreaArr() {
            // The array stays null when percentlist is null, so callers must check for null; an
            // empty list yields an empty array instead.
            String[] areaArr = null;
            if (percentlist != null) {
                // Array index i matches list index i, so this method and getPercentArr give
                // parallel arrays: entries [north 0.4, east 0.6] give names [north, east] and
                // percents [0.4, 0.6].
                areaArr = new String[percentlist.size()];
                for (int i = 0; i < percentlist.size(); i++) {
                    // Each list element must be non-null; a null area name is copied into the
                    // array as null.
                    areaArr[i] = percentlist.get(i).getAreaname();
                }
            }
            return areaArr;
        }

        // 转为百分比数组
        public double[] getPercentArr() {
            // Follows the same null rule as getAreaArr: a null list gives null, and an empty list
            // gives an empty array.
            double[] percentArr = null;
            if (percentlist != null) {
                percentArr = new double[percentlist.size()];
                for (int i = 0; i < percentlist.size(); i++) {
                    // percent is a primitive double, so an entry whose percent was never set
                    // contributes 0.0.
                    percentArr[i] = percentlist.get(i).getPercent();
                }
            }
            return percentArr;
        }
    }
    //存销比
    public static class EntitySaleStockItem {
        /**
         * Both counts are strings, so a ratio needs them parsed first, and null or non-numeric
         * values have to be handled at that point.
         */
        private String havecount; //库存数量
        private String salecount;//同城在售数量
        private String date;//年月

        public String getHavecount() {
            return havecount;
        }

        public void setHavecount(String havecount) {
            this.havecount = havecount;
        }

        public String getSalecount() {
            return salecount;
        }

        public void setSalecount(String salecount) {
            this.salecount = salecount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
    //全国车辆占比
    public static class EntitySaleStockPercent {
        private String areaname; //地区名称
        /**
         * Primitive double, so a share that was never set is 0.0, and that is the value
         * getPercentArr copies.
         */
        private double percent;//占比
        public double getPercent() {
            return percent;
        }
        public void setPercent(double percent) {
            this.percent = percent;
        }
        public String getAreaname() {
            return areaname;
        }
        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }
    }
}
