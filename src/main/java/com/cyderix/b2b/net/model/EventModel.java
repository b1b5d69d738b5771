/*
 * Groups static nested message classes that carry notifications between parts of the app. Most
 * have no fields, so the class type alone is the signal. The rest carry an index, source code, id,
 * URL, model or city list, mostly set in the constructor and read through getters. Being static,
 * each class can be created without an EventModel instance, and none of them validates or copies
 * what it is given.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class EventModel {

	/**
	 * 重新登陆
	 */
	public static class EventReLogin {
	}
	/**
	 * 退出登陆
	 */
	public static class EventLogout {
	}
	/**
	 * 用于tab切换
	 */
	public static class EventSwitchHomeTab {
		/**
		 * Stored exactly as passed, with no range check, so an out-of-range index reaches the
		 * receiver unchanged.
		 */
		private int index;

		public EventSwitchHomeTab(int index) {
			this.index = index;
		}

		public int getIndex() {
			return this.index;
		}
	}

	public static class EventBase {
	}

	/**
	 * 获取车商基础信息
	 */
	public static class EventGetBaseInfo {
		/**
		 * An int code passed through unchanged; its meaning is agreed between sender and receiver,
		 * not defined here.
		 */
		private int source;

		public EventGetBaseInfo(int source) {
			this.source = source;
		}

		public int getSource() {
			return source;
		}
	}
	
	public static class EventGetProfileInfo {
	}

	/**
	 * 刷新车商基础信息
	 */
	public static class EventBaseInfoRefresh {
		private int source;

		public EventBaseInfoRefresh(int source) {
			this.source = source;
		}

		/**
		 * Leaves source at its default 0, so a receiver cannot tell this apart from new
		 * EventBaseInfoRefresh(0).
		 */
		public EventBaseInfoRefresh() {
		}

		public int getSource() {
			return source;
		}
	}

	/**
	 * 修改偏好通知
	 */
	public static class EventSavePreferenceResult {
		private SavePreferenceResult savePreferenceResult;

		public EventSavePreferenceResult(SavePreferenceResult savePreferenceResult) {
			this.savePreferenceResult = savePreferenceResult;
		}

		public SavePreferenceResult getSavePreferenceResult() {
			return savePreferenceResult;
		}

		public void setSavePreferenceResult(SavePreferenceResult savePreferenceResult) {
			this.savePreferenceResult = savePreferenceResult;
		}

	}

	/**
	 * 刷新获取认证
	 */
	public static class EventIdentityCertificationResult {

	}
	

	/**
	 * 刷新订单列表
	 */
	public static class EventOrderRefresh {

	}

	/**
	 * 刷新求购列表
	 */
	public static class EventBuyCarDemandRefresh {

	}
	
	/**
	 * 修改采购订单信息
	 */
	public static class EventModifyPurchaseOrderInfo {

	}
	/**
	 * 刷新出售求购列表
	 */
	public static class EventModifySellCarDemandRefresh {

	}

	/**
	 * 刷新车商详情
	 */
	public static class EventAddOrModifyCustomerRefresh {


	}

	public static class EventChangeBelongRefresh {

	}

	/**
	 * 跟进之后刷新跟进记录
	 */
	public static class EventDoFollowRefresh {

	}

	public static class EventCustomerListRefresh {

	}

	public static class EventChangeAppraiserRefresh {

	}

	public static class EventRefreshWebView {

		/**
		 * Each constructor fills only one of these two fields. For example, new
		 * EventRefreshWebView("u") leaves isNeedBack false, and new EventRefreshWebView(true)
		 * leaves url null. The setters can fill the other field after construction.
		 */
		private boolean isNeedBack;
		private String url;

		public EventRefreshWebView(String url) {
			this.url = url;
		}

		public EventRefreshWebView() {
		}

		public EventRefreshWebView(boolean isNeedBack){
			this.isNeedBack = isNeedBack;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public boolean isNeedBack() {
			return isNeedBack;
		}

		public void setNeedBack(boolean needBack) {
			isNeedBack = needBack;
		}
	}

	/**
	 * 选择城市
	 */
	public static class EventSelectCity {

		/**
		 * The constructor stores the caller's list reference without copying it, so later changes
		 * the sender makes to that list show up through getSelectCities.
		 */
		List<CityListModel.City> selectCities;

		public EventSelectCity(List<CityListModel.City> selectCities) {
			this.selectCities = selectCities;

		}

		public List<CityListModel.City> getSelectCities() {
			return selectCities;
		}
	}
	
	
	public static class EventRefreshCity {
	}
	/**
	 * 认证成功
	 */
	public static class EventAuthOver {
	}

	
	/**
	 * 刷新用户状态
	 */
	public static class EventRefreshUserStatus {
	}
	
	/**
	 * 刷新登录
	 */
	public static class EventRefreshLogin {
		
	}

	/**
	 * 刷新订单评估列表
	 */
	public static class EventRefreshEvaluateList {
	}

	/**
	 * 刷新库存表格头统计数据
	 */
	public static class EventRefreshInventorySummary {

	}

	/**
	 * 刷新订单整备列表
	 */
	public static class EventRefreshOverhaulList {

	}

	/**
	 * 库存表格头点击
	 */
	public static class EventFilterTitle {

		/**
		 * isState tells the receiver which field is meaningful. The String constructor sets it
		 * true, the single-int constructor sets it false, and the two-argument constructor lets
		 * the caller choose. For example, new EventFilterTitle(5) gives count 5, isState false and
		 * stateName null.
		 */
		public String stateName;
		public int count;
		public boolean isState;
		
		public EventFilterTitle(String stateName) {
			this.stateName = stateName;
			this.isState = true;
		}
		
		public EventFilterTitle(int count) {
			this.count = count;
			this.isState = false;
		}
		/**
		 * Sets count but never stateName, so stateName stays null whatever isState is passed.
		 */
		public EventFilterTitle(int count,  boolean isState) {
			this.count = count;
			this.isState = isState;
		}

	}

	/**
	 * 刷新车辆列表item
	 */
	public static class EventRefreshItem {
		private String id;

		public EventRefreshItem(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

	}
	
	/**
	 * 刷新订单列表
	 */
	public static class EventOrderListRefresh {
	}
	

	/**
	 * 刷新我的钱包
	 */
	public static class EventMyWalletRefresh {
	}
	/**
	 * 编辑员工事件
	 */
	public static class EventEditEmployee {

		private StaffInfoVOModel model;
		private int position;
		/**
		 * The parameter order is position first, then model, which is the reverse of the field
		 * declarations above.
		 */
		public EventEditEmployee(int position,StaffInfoVOModel model) {
			this.model = model;
			this.position = position;
		}

		public int getPosition() {
			return position;
		}

		public StaffInfoVOModel getModel() {
			return model;
		}
	}

	/**
	 * 添加员工
	 */
	public static class EventAddEmployee {

		private StaffInfoVOModel model;
		public EventAddEmployee(StaffInfoVOModel model) {
			this.model = model;
		}
		public StaffInfoVOModel getModel() {
			return this.model;
		}
	}

	/**
	 * h5交互对象
	 */
	public static class EvenH5Interactive {
		/**
		 * Typed as Object, so a receiver must cast it to whatever type the sender supplied.
		 */
		private Object objectUrl;

		public EvenH5Interactive(Object obj) {
			objectUrl = obj;
		}
		
		public Object getObjectUrl(){
			return objectUrl;
		}
	}

	/**
	 * 刷新采购记录
	 */
	public static class EventModifyPurchaseOrder {
	}


	public static class EventWsInfo {
		/**
		 * Can be replaced through the setter after construction, so whoever holds the event may
		 * see a different model than the one it was built with.
		 */
		private PublishInfoModel mPublishInfoModel;

		public PublishInfoModel getPublishInfoModel() {
			return mPublishInfoModel;
		}

		public void setPublishInfoModel(PublishInfoModel publishInfoModel) {
			this.mPublishInfoModel = publishInfoModel;
		}

		public EventWsInfo(PublishInfoModel infoModel) {
			this.mPublishInfoModel = infoModel;
		}
	}

	public static class EventPublishRetract {

	}

	/**
	 * tab切换
	 * */
	public static class EventTabChange {
		int index;
		public EventTabChange(int index) {
			this.index = index;
		}
		public int getIndex() {
			return this.index;
		}
	}


	/**
	 * Holds one int like EventTabChange, but as a separate class it can be told apart from that
	 * event by type alone.
	 */
	public static class EventTabChanged {
		int position;
		public EventTabChanged(int position) {
			this.position = position;
		}
		public int getPosition() {
			return this.position;
		}
	}
}
