/*
 * Models a detail response for one car. Result carries identifying strings plus the nested price
 * and stock groups cunxiao, maiche, shouche, liutong, xinche and zhoubian, each described by one
 * of the static nested classes. EntitySaleStock also turns its percentlist into two parallel
 * arrays, area names and percents, for callers that need them side by side. Result is a non-static
 * inner class and needs an enclosing RespGJDetail, while every other nested class is static and
 * stands alone.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;

import java.util.List;

public class RespGJDetail extends EntityBase {
	/**
	 * The field and the nested type share the name Result. The accessors write RespGJDetail.Result
	 * to name the type explicitly.
	 */
	private Result Result;
	
	public RespGJDetail.Result getResult() {
		return Result;
	}

	public void setResult(RespGJDetail.Result result) {
		Result = result;
	} 

	/**
	 * Every text field here is a String, including drivingmileage and the dates, so any parsing
	 * into numbers or dates is left to callers.
	 */
	public class Result{
		private String id;
		private String carname;
		private String drivingmileage;
		private String onsaledate;
		private String querydate;
		private String carpic;
		private String cityname;
		
		/**
		 * maiche, shouche and liutong share the EntityBuyCarPrice shape, with low, high and
		 * recommended prices held as strings. xinche instead uses float prices in
		 * EntityNewCarPrice.
		 */
		private EntitySaleStock cunxiao;
		private EntityBuyCarPrice maiche;
		private EntityBuyCarPrice shouche;
		private EntityBuyCarPrice liutong;
		private EntityNewCarPrice xinche;
		/**
		 * Stays null when unset, so callers iterating it need a null check.
		 */
		private List<EntityNearbyPrice> zhoubian;
		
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
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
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
		public EntitySaleStock getCunxiao() {
			return cunxiao;
		}
		public void setCunxiao(EntitySaleStock cunxiao) {
			this.cunxiao = cunxiao;
		}
		public EntityBuyCarPrice getLiutong() {
			return liutong;
		}
		public void setLiutong(EntityBuyCarPrice liutong) {
			this.liutong = liutong;
		}
		public EntityBuyCarPrice getMaiche() {
			return maiche;
		}
		public void setMaiche(EntityBuyCarPrice maiche) {
			this.maiche = maiche;
		}
		public EntityBuyCarPrice getShouche() {
			return shouche;
		}
		public void setShouche(EntityBuyCarPrice shouche) {
			this.shouche = shouche;
		}
		public EntityNewCarPrice getXinche() {
			return xinche;
		}
		public void setXinche(EntityNewCarPrice xinche) {
			this.xinche = xinche;
		}
		public List<EntityNearbyPrice> getZhoubian() {
			return zhoubian;
		}
		public void setZhoubian(List<EntityNearbyPrice> zhoubian) {
			this.zhoubian = zhoubian;
		}
	} 
	public static class EntityNearbyPrice{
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
	 * Prices are primitive floats, so an unset value reads as 0.0 rather than null, unlike the
	 * string prices in EntityBuyCarPrice.
	 */
	public static class EntityNewCarPrice{
		private float guideprice;
		private float recommendprce;
		private float newcarprice;
		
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
	 * Prices are kept as strings, so an unset price is null and any arithmetic needs parsing
	 * first.
	 */
	public static class EntityBuyCarPrice{
		private String lowprice;
		private String highprice;
		private String recommendprce;
		public String getHighprice() {
			return highprice;
		}
		public void setHighprice(String highprice) {
			this.highprice = highprice;
		}
		public String getLowprice() {
			return lowprice;
		}
		public void setLowprice(String lowprice) {
			this.lowprice = lowprice;
		}
		public String getRecommendprce() {
			return recommendprce;
		}
		public void setRecommendprce(String recommendprce) {
			this.recommendprce = recommendprce;
		}   
	}
	/**
	 * One dated row of havecount and salecount, all kept as strings.
	 */
	public static class EntitySaleStockItem{
		private String date;
		private String havecount;
		private String salecount;
		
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
	/**
	 * percent is a primitive double, so an unset value reads as 0.0.
	 */
	public static class EntitySaleStockPercent{
		private String areaname;
		private double percent;
		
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
	/**
	 * countlist holds the dated rows, percentlist the per-area shares, and havelimit a text flag
	 * read through hasLimit.
	 */
	public static class EntitySaleStock{
		private List<EntitySaleStockItem> countlist;
		private String havelimit;
		private List<EntitySaleStockPercent> percentlist;


		public String getHavelimit() {
			return havelimit;
		}

		public void setHavelimit(String havelimit) {
			this.havelimit = havelimit;
		}

		/**
		 * True only when havelimit is exactly the string "1". A null, "0", " 1" or any other text
		 * gives false.
		 */
		public boolean hasLimit(){
			return "1".equals(this.havelimit);
		}

		/**
		 * Returns null when percentlist is null and an empty array when it is empty. Otherwise
		 * index i holds the area name of entry i, matching getPercentArr index for index. For the
		 * entries [{A, 30.5}, {B, 69.5}] it returns [A, B].
		 */
		public String[] getAreaArr(){
			String []areaArr = null;
			if(percentlist != null){
				areaArr = new String[percentlist.size()];
				for(int i=0;i<percentlist.size();i++){
					areaArr[i] = percentlist.get(i).getAreaname();
				}
			}
			return areaArr;
		}
		/**
		 * Same null and empty behaviour as getAreaArr. The example list gives [30.5, 69.5], so
		 * each percent lines up with its area name at the same index.
		 */
		public double[] getPercentArr(){
			double []percentArr = null;
			if(percentlist != null){
				percentArr = new double[percentlist.size()];
				for(int i=0;i<percentlist.size();i++){
					percentArr[i] = percentlist.get(i).getPercent();
				}
			}
			return percentArr;
		}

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
		  
	}
}
