/*
 * Response model for a car's marketing and promotion state: Result pairs an
 * EntityGeneralizeCarInfo with flags, times and money figures, all kept as strings. Values are
 * carried as received, so any numeric or date handling happens in callers after parsing. Every
 * field is null until it is set.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityGeneralizeCarInfo;

public class RespGetMarketInfoByUcar extends EntityBase {

	/**
	 * The field and the inner class share the name Result; in type position the name refers to the
	 * class.
	 */
	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	/**
	 * Non-static inner class, so it belongs to an enclosing RespGetMarketInfoByUcar instance.
	 */
	public class Result {
		private EntityGeneralizeCarInfo carinfo;
		/**
		 * The accessors use carInfo casing while the field is carinfo, so code that binds by field
		 * name and code that binds by accessor name see different keys.
		 */
		public EntityGeneralizeCarInfo getCarInfo() {
			return carinfo;
		}
		public void setCarInfo(EntityGeneralizeCarInfo carinfo) {
			this.carinfo = carinfo;
		}
		/**
		 * ismaiche, isfirst and timepoint are lowercase fields while the later fields start with a
		 * capital letter; the accessors for isfirst and timepoint add inner capitals, as in
		 * getIsFirst and getTimePoint.
		 */
		private String ismaiche;
		private String isfirst;
		private String timepoint;

		/**
		 * The capitalized fields from AppointDetail to ValidExtend are all strings, including
		 * RealPay, RefreshCount and ValidDateStart, so no number or date check happens here.
		 */
		private String AppointDetail;
		private String AppointTime;
		private String CarTitle;
		private String Deduction;
		private String IsMarket;
		private String MarketBudget;
		private String MarketRemark;
		private String PictureUrl;
		private String PromotePrice;
		private String RealPay;
		private String RefreshCount;
		private String RemainingSum;
		private String SettopRealDays;
		private String ShouldPay;
		private String ValidDateEnd;
		private String ValidDateStart;
		private String ValidExtend;
		public String getIsmaiche() {
			return ismaiche;
		}
		public void setIsmaiche(String ismaiche) {
			this.ismaiche = ismaiche;
		}
		public String getIsFirst() {
			return isfirst;
		}
		public String getTimePoint() {
			return timepoint;
		}
		public void setIsFirst(String isfirst) {
			this.isfirst = isfirst;
		}
		public void setTimePoint(String timepoint) {
			this.timepoint = timepoint;
		}


		public String getAppointDetail() {
			return AppointDetail;
		}

		/**
		 * These setters assign without this because each parameter starts lowercase and so does
		 * not shadow the capitalized field.
		 */
		public void setAppointDetail(String appointDetail) {
			AppointDetail = appointDetail;
		}

		public String getAppointTime() {
			return AppointTime;
		}

		public void setAppointTime(String appointTime) {
			AppointTime = appointTime;
		}

		public String getCarTitle() {
			return CarTitle;
		}

		public void setCarTitle(String carTitle) {
			CarTitle = carTitle;
		}

		public String getDeduction() {
			return Deduction;
		}

		public void setDeduction(String deduction) {
			Deduction = deduction;
		}

		public String getIsMarket() {
			return IsMarket;
		}

		public void setIsMarket(String isMarket) {
			IsMarket = isMarket;
		}

		public String getMarketBudget() {
			return MarketBudget;
		}

		public void setMarketBudget(String marketBudget) {
			MarketBudget = marketBudget;
		}

		public String getMarketRemark() {
			return MarketRemark;
		}

		public void setMarketRemark(String marketRemark) {
			MarketRemark = marketRemark;
		}

		public String getPictureUrl() {
			return PictureUrl;
		}

		public void setPictureUrl(String pictureUrl) {
			PictureUrl = pictureUrl;
		}

		public String getPromotePrice() {
			return PromotePrice;
		}

		public void setPromotePrice(String promotePrice) {
			PromotePrice = promotePrice;
		}

		public String getRealPay() {
			return RealPay;
		}

		public void setRealPay(String realPay) {
			RealPay = realPay;
		}

		public String getRefreshCount() {
			return RefreshCount;
		}

		public void setRefreshCount(String refreshCount) {
			RefreshCount = refreshCount;
		}

		public String getRemainingSum() {
			return RemainingSum;
		}

		public void setRemainingSum(String remainingSum) {
			RemainingSum = remainingSum;
		}

		public String getSettopRealDays() {
			return SettopRealDays;
		}

		public void setSettopRealDays(String settopRealDays) {
			SettopRealDays = settopRealDays;
		}

		public String getShouldPay() {
			return ShouldPay;
		}

		public void setShouldPay(String shouldPay) {
			ShouldPay = shouldPay;
		}

		public String getValidDateEnd() {
			return ValidDateEnd;
		}

		public void setValidDateEnd(String validDateEnd) {
			ValidDateEnd = validDateEnd;
		}

		public String getValidDateStart() {
			return ValidDateStart;
		}

		public void setValidDateStart(String validDateStart) {
			ValidDateStart = validDateStart;
		}

		public String getValidExtend() {
			return ValidExtend;
		}

		public void setValidExtend(String validExtend) {
			ValidExtend = validExtend;
		}
	}

}
