package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarReferencePrice;
import com.cyderix.b2b.net.entity.EntityMarketingItem;
import com.cyderix.b2b.net.entity.EntityPage;

import java.util.List;

/**
 * 车源详情信息
 */
public class RespUcarInfoDetail extends EntityBase {

	/**
	 * The payload type is MarketingDetailResult; MarketingOpe and MarketingListInfo are reached
	 * through its tuiguang and infolist fields.
	 */
	private MarketingDetailResult Result;
	
	
	/**  
	* result  
	* @return MarketingDetailResult  
	*/
	public MarketingDetailResult getResult() {
		return Result;
	}

	/**  
	 * @param result
	 */
	public void setResult(MarketingDetailResult result) {
		Result = result;
	}



	/**
	 * Non-static inner class holding two sets of flags: the is-prefixed fields and the bare
	 * market, refresh and settop fields are separate, and setting one never changes its partner.
	 */
	public class MarketingOpe{
		/**
		 * 操作字段
		 */
		private String ismarket;
		private String isrefresh;
		/**
		 * 付费置顶
		 */
		private String issettop;
		/**
		 * 界面是否可以操作的标志
		 */
		private String market;
		private String refresh;
		private String settop;
		
		
		
		/**  
		* ismarket  
		* @return String  
		*/
		public String getIsmarket() {
			return ismarket;
		}
		/**  
		 * @param ismarket
		 */
		public void setIsmarket(String ismarket) {
			this.ismarket = ismarket;
		}
		/**  
		* isrefresh  
		* @return String  
		*/
		public String getIsrefresh() {
			return isrefresh;
		}
		/**  
		 * @param isrefresh
		 */
		public void setIsrefresh(String isrefresh) {
			this.isrefresh = isrefresh;
		}
		/**  
		* issettop  
		* @return String  
		*/
		public String getIssettop() {
			return issettop;
		}
		/**  
		 * @param issettop
		 */
		public void setIssettop(String issettop) {
			this.issettop = issettop;
		}
		/**  
		* market  
		* @return String  
		*/
		public String getMarket() {
			return market;
		}
		/**  
		 * @param market
		 */
		public void setMarket(String market) {
			this.market = market;
		}
		/**  
		* refresh  
		* @return String  
		*/
		public String getRefresh() {
			return refresh;
		}
		/**  
		 * @param refresh
		 */
		public void setRefresh(String refresh) {
			this.refresh = refresh;
		}
		/**  
		* settop  
		* @return String  
		*/
		public String getSettop() {
			return settop;
		}
		/**  
		 * @param settop
		 */
		public void setSettop(String settop) {
			this.settop = settop;
		}
		
		
	}
	
	/**
	 * Paged list wrapper: paging fields come from EntityPage, the items from list, which may be
	 * null.
	 */
	public class MarketingListInfo extends EntityPage{
		private List<EntityMarketingItem> list;

		/**  
		* list  
		* @return List<EntityMarketingItem>  
		*/
		public List<EntityMarketingItem> getList() {
			return list;
		}

		/**  
		 * @param list
		 */
		public void setList(List<EntityMarketingItem> list) {
			this.list = list;
		}
		
		
	
	}
	
	/**
	 * Extends EntityCarReferencePrice, so its inherited fields travel with these; all own values
	 * are Strings, including numeric-looking maxclick and maxpv.
	 */
	public class MarketingDetailResult extends EntityCarReferencePrice{
		/**
		 * 售价:标准化显示元和万元
		 */
		private String displayprice;
		private String carinfo1;
		private String carinfo2;
		private String carname;
		private String carpic;
		/**
		 * Kept as text; parse before comparing, since string order puts "9" after "10".
		 */
		private String maxclick;
		private String maxpv;
		private String ucarid;
		/**
		 * 操作对象
		 */
		private MarketingOpe tuiguang;
		/**
		 * 信息列表
		 */
		private MarketingListInfo infolist;
		
		/**
		 * Held as raw text; nothing here parses or validates the date.
		 */
		private String lastdate;
		
		/**  
		* displayprice  
		* @return String  
		*/
		public String getDisplayprice() {
			return displayprice;
		}
		/**  
		 * @param displayprice
		 */
		public void setDisplayprice(String displayprice) {
			this.displayprice = displayprice;
		}
		/**  
		* carinfo1  
		* @return String  
		*/
		public String getCarinfo1() {
			return carinfo1;
		}
		/**  
		 * @param carinfo1
		 */
		public void setCarinfo1(String carinfo1) {
			this.carinfo1 = carinfo1;
		}
		/**  
		* carinfo2  
		* @return String  
		*/
		public String getCarinfo2() {
			return carinfo2;
		}
		/**  
		 * @param carinfo2
		 */
		public void setCarinfo2(String carinfo2) {
			this.carinfo2 = carinfo2;
		}
		/**  
		* carname  
		* @return String  
		*/
		public String getCarname() {
			return carname;
		}
		/**  
		 * @param carname
		 */
		public void setCarname(String carname) {
			this.carname = carname;
		}
		/**  
		* carpic  
		* @return String  
		*/
		public String getCarpic() {
			return carpic;
		}
		/**  
		 * @param carpic
		 */
		public void setCarpic(String carpic) {
			this.carpic = carpic;
		}
		/**  
		* maxclick  
		* @return String  
		*/
		public String getMaxclick() {
			return maxclick;
		}
		/**  
		 * @param maxclick
		 */
		public void setMaxclick(String maxclick) {
			this.maxclick = maxclick;
		}
		/**  
		* maxpv  
		* @return String  
		*/
		public String getMaxpv() {
			return maxpv;
		}
		/**  
		 * @param maxpv
		 */
		public void setMaxpv(String maxpv) {
			this.maxpv = maxpv;
		}
		/**  
		* ucarid  
		* @return String  
		*/
		public String getUcarid() {
			return ucarid;
		}
		/**  
		 * @param ucarid
		 */
		public void setUcarid(String ucarid) {
			this.ucarid = ucarid;
		}
		/**  
		* tuiguang  
		* @return MarketingOpe  
		*/
		public MarketingOpe getTuiguang() {
			// Returns the nested object itself; null if tuiguang was never set, so check before
			// reading flags.
			return tuiguang;
		}
		/**  
		 * @param tuiguang
		 */
		public void setTuiguang(MarketingOpe tuiguang) {
			this.tuiguang = tuiguang;
		}
		/**  
		* infolist  
		* @return MarketingListInfo  
		*/
		public MarketingListInfo getInfolist() {
			// Null if infolist was never set; its own list can also be null.
			return infolist;
		}
		/**  
		 * @param infolist
		 */
		public void setInfolist(MarketingListInfo infolist) {
			this.infolist = infolist;
		}
		/**  
		* lastdate  
		* @return String  
		*/
		public String getLastdate() {
			return lastdate;
		}
		/**  
		 * @param lastdate
		 */
		public void setLastdate(String lastdate) {
			this.lastdate = lastdate;
		}
	}
}
