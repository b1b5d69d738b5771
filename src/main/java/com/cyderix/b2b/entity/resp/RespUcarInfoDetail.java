/*
 * Response wrapper for one car's detail, whose Result is built from three inner types.
 * MarketingDetailResult extends EntityCarReferencePrice and adds the car's id, picture, name,
 * date, price and summary text. It also holds two nested objects: a MarketingOpe with paired flag
 * and value strings for marketing, refresh and set-top, and a MarketingListInfo with a paged list
 * of EntityMarketingItem entries. Every value is a string or a nested object, and nothing here
 * parses or checks them.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarReferencePrice;
import com.cyderix.b2b.entity.EntityMarketingItem;
import com.cyderix.b2b.entity.EntityPage;

import java.util.List;

public class RespUcarInfoDetail extends EntityBase {
	private MarketingDetailResult Result;

	public MarketingDetailResult getResult() {
		return Result;
	}

	public void setResult(MarketingDetailResult result) {
		Result = result;
	}

	/**
	 * Non-static inner class extending EntityCarReferencePrice, so it inherits that type's fields
	 * and each instance belongs to an enclosing RespUcarInfoDetail.
	 */
	public class MarketingDetailResult extends EntityCarReferencePrice {

		private String ucarid;
		private String lastdate;
		private String carpic;
		private String carname;
		/**
		 * Either nested object is null when never set, so callers must check tuiguang and infolist
		 * before reading their fields.
		 */
		private MarketingOpe tuiguang;
		private MarketingListInfo infolist;

		/**
		 * 当前报价
		 */
		private String displayprice;
		/**
		 * 一行摘要信息
		 */
		private String carinfo1;
		/**
		 * 二行摘要信息
		 */
		private String carinfo2;
		/**
		 * 详情页最大PV
		 */
		private String maxpv;
		/**
		 * 列表页最大点击量
		 */
		private String maxclick;

		public String getDisplayprice() {
			return displayprice;
		}

		public void setDisplayprice(String displayprice) {
			this.displayprice = displayprice;
		}

		public String getCarinfo1() {
			return carinfo1;
		}

		public void setCarinfo1(String carinfo1) {
			this.carinfo1 = carinfo1;
		}

		public String getCarinfo2() {
			return carinfo2;
		}

		public void setCarinfo2(String carinfo2) {
			this.carinfo2 = carinfo2;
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

		public String getMaxclick() {
			return maxclick;
		}

		public void setMaxclick(String maxclick) {
			this.maxclick = maxclick;
		}

		public String getMaxpv() {
			return maxpv;
		}

		public void setMaxpv(String maxpv) {
			this.maxpv = maxpv;
		}

		public String getUcarid() {
			return ucarid;
		}

		public void setUcarid(String ucarid) {
			this.ucarid = ucarid;
		}

		public MarketingOpe getTuiguang() {
			return tuiguang;
		}

		public void setTuiguang(MarketingOpe tuiguang) {
			this.tuiguang = tuiguang;
		}

		public MarketingListInfo getInfolist() {
			return infolist;
		}

		public void setInfolist(MarketingListInfo infolist) {
			this.infolist = infolist;
		}

		public String getLastdate() {
			return lastdate;
		}

		public void setLastdate(String lastdate) {
			this.lastdate = lastdate;
		}

	}

	/**
	 * Each is-prefixed field is paired with a plain field of the same base name, such as ismarket
	 * with market; both are stored as independent strings and nothing here links them.
	 */
	public class MarketingOpe {
		private String ismarket;
		private String market;
		private String isrefresh;
		private String refresh;
		private String issettop;
		private String settop;

		public String getIsmarket() {
			return ismarket;
		}

		public void setIsmarket(String ismarket) {
			this.ismarket = ismarket;
		}

		public String getIsrefresh() {
			return isrefresh;
		}

		public void setIsrefresh(String isrefresh) {
			this.isrefresh = isrefresh;
		}

		public String getIssettop() {
			return issettop;
		}

		public void setIssettop(String issettop) {
			this.issettop = issettop;
		}

		public String getMarket() {
			return market;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		public String getRefresh() {
			return refresh;
		}

		public void setRefresh(String refresh) {
			this.refresh = refresh;
		}

		public String getSettop() {
			return settop;
		}

		public void setSettop(String settop) {
			this.settop = settop;
		}

	}

	/**
	 * Extends EntityPage, so the item list comes with that base type's paging fields.
	 */
	public class MarketingListInfo extends EntityPage {
		private List<EntityMarketingItem> list;

		public List<EntityMarketingItem> getList() {
			return list;
		}

		public void setList(List<EntityMarketingItem> list) {
			this.list = list;
		}
	}
}
