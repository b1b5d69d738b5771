/*
 * Holds configuration data delivered in a response: single KeyValueModel entries, lists of
 * B2BModel buttons, a SystemModel, a registration flag and many KeyValueModel option lists that
 * pair a display name with a stored value. Most members are plain accessors. Several getters fill
 * their field with a fixed default list the first time they find it null and keep it cached, so a
 * later setter call replaces whatever the getter produced. Lists offered as choices usually pass
 * through buildList, which returns a fresh copy with one existing type -1 entry dropped and, when
 * asked, a new leading 不限 entry. The ...Name methods hand a value and one of these lists to
 * EngineUtils.findNameByValue, and the getMinMax methods turn a selected band into a pair of bound
 * strings.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.net.model.B2BModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.RushCarInfo;
import com.cyderix.b2b.net.model.SystemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so every field starts null until a setter or a lazily filling getter
 * assigns it; the null check in those getters depends on this.
 */
public class RespBaseInfo {

	/**
	 * 竞拍跟进
	 */
	private KeyValueModel auctionFollow;

	private KeyValueModel auctionCarTrailer;

	/**
	 * 竞拍跟踪反馈
	 */
	private KeyValueModel auctionFeedback;

	private KeyValueModel auctionLimit;

	private KeyValueModel auctionLong;

	private SystemModel system;

	/**
	 * 是否允许注册
	 */
	private String registerReady;
	// ----------首页-----------

	/**
	 * b2b目录
	 */
	private List<B2BModel> homeB2BButton;

	/**
	 * b2b目录
	 */
	private List<B2BModel> personalB2BButton;

	private KeyValueModel homeSearch;

	/**
	 * 我的关注
	 */
	private KeyValueModel myFocus;

	/**
	 * 我的出价
	 */
	private KeyValueModel myBid;

	// ----------公共类-----------

	private List<KeyValueModel> platforms;

	private List<KeyValueModel> category;

	// ---------采购--------

	private KeyValueModel purchaseInfo;

	private KeyValueModel purchaseMgr;

	private KeyValueModel purchaseList;

	private KeyValueModel purchaseListN1;

	private KeyValueModel purchaseListN2;

	private KeyValueModel overhaulList;

	private KeyValueModel protocol;

	// ---------采购 end------------

	private KeyValueModel about;

	private KeyValueModel pushserver;

	// ---------销售 --------

	private KeyValueModel assessDetail;

	private KeyValueModel licenseMgr;

	private KeyValueModel licenseDetail;

	private KeyValueModel licenseDetailN1;

	private KeyValueModel salesMgr;

	private KeyValueModel salesDetail;

	private KeyValueModel salesDetailN1;

	private KeyValueModel salesList;

	private KeyValueModel salesListN1;

	private KeyValueModel salesListN2;

	private KeyValueModel departList;

	/**
	 * 出车明细
	 */
	private KeyValueModel departDetail;

	private KeyValueModel departDetailN1;

	private List<KeyValueModel> overhaulStatus;

	private List<KeyValueModel> repairStatus;

	private KeyValueModel departFailDetail;

	private KeyValueModel bankCardMgr;
	
	private KeyValueModel publishManage;

	private KeyValueModel publishPage;

	private KeyValueModel exclusiveErvice;
	
	private KeyValueModel coupon;

	private KeyValueModel helpCenter;

	// ----------字典类----------
	/**
	 * 过户方式
	 */
	private List<KeyValueModel> transferType;

	/**
	 * 反馈类型
	 */
	private List<KeyValueModel> feedbackType;
	
	private List<KeyValueModel> partTag;
	
	/**
	 * 选装配置
	 */
	private List<KeyValueModel> optionVal;
	
	private List<KeyValueModel> tag;
	
	private List<KeyValueModel> transferState;

	/**
	 * 支付方式
	 */
	private List<KeyValueModel> paymentMethod;
	
	/**
	 * 支付类型
	 */
	private List<KeyValueModel> paymentType;
	
	/**
	 * 支付项目
	 */
	private List<KeyValueModel> paymentItem;
	
	/**
	 * 维修项目名
	 */
	private List<KeyValueModel> overhaulItemName;

	/**
	 * 客户创建时间
	 */
	private List<KeyValueModel> customerCreateDate;

	private List<KeyValueModel> priceList;

	/**
	 * 客户里程
	 */
	private List<KeyValueModel> customerMileage;

	/**
	 * 客户级别
	 */
	private List<KeyValueModel> customerLevels;

	/**
	 * Read through getEvaluationStatus, whose name differs from this field, so a search for a
	 * matching getter name will not find it.
	 */
	private List<KeyValueModel> evaluateStatus;

	private List<KeyValueModel> blowdown;

	private List<KeyValueModel> followUp;

	/**
	 * 跟进状态
	 */
	private List<KeyValueModel> followStates;

	private List<KeyValueModel> followDealStates;

	/**
	 * 跟进类型
	 */
	private List<KeyValueModel> followTypes;

	/**
	 * 跟进方式
	 */
	private List<KeyValueModel> followWays;

	/**
	 * 卖车评级
	 */
	private List<KeyValueModel> sellCarGrade;

	private List<KeyValueModel> visitState;

	private List<KeyValueModel> airCondition;

	/**
	 * 订单类型
	 */
	private List<KeyValueModel> orderType;

	private List<KeyValueModel> validateCar;

	private List<KeyValueModel> proprietaryProperty;

	private List<KeyValueModel> roundStatus;

	private List<KeyValueModel> urgent;


	/**
	 * Builds four entries with values "1" to "4" on the first call while the field is null. Later
	 * calls hand back the same cached list object, not a copy, so a caller that adds or removes
	 * items changes what every later call and getCustomerLevelName see.
	 */
	public List<KeyValueModel> getCustomerLevels() {
		if(customerLevels == null){
			customerLevels = new ArrayList<>();
			customerLevels.add(new KeyValueModel("H级", "1"));
			customerLevels.add(new KeyValueModel("A级", "2"));
			customerLevels.add(new KeyValueModel("B级", "3"));
			customerLevels.add(new KeyValueModel("C级", "4"));
		}
		return customerLevels;
	}

	/**
	 * Wraps the cached levels through buildList with containAll true. The returned copy has five
	 * entries with the 不限 item first, while the cached list keeps its four.
	 */
	public List<KeyValueModel> getBuildCustomerLevels() {
		return buildList(getCustomerLevels(), true);
	}

	/**
	 * Searches the four-entry cached list, so the 不限 item added by getBuildCustomerLevels is never
	 * a candidate here.
	 */
	public String getCustomerLevelName(String value) {
		return EngineUtils.findNameByValue(getCustomerLevels(), value);
	}

	/**
	 * Uses the same lazy fill as getCustomerLevels, with values "1" to "4". The cached list itself
	 * is returned, and getEvaluateStatusName searches that same object.
	 */
	public List<KeyValueModel> getEvaluationStatus() {
		if(evaluateStatus == null){
			evaluateStatus = new ArrayList<>();

			evaluateStatus.add(new KeyValueModel("评估中", "1"));
			evaluateStatus.add(new KeyValueModel("采购预定", "2"));
			evaluateStatus.add(new KeyValueModel("战败", "3"));
			evaluateStatus.add(new KeyValueModel("确认采购", "4"));
		}
		return evaluateStatus;
	}

	/**
	 * 获取订单类型.
	 *
	 * @return 订单类型 订单类型
	 */
	public List<KeyValueModel> getOrderType() {

		// Fills the two order types only once. Unlike getCustomerLevels, the method returns a
		// buildList copy, so callers get three entries with the 不限 item first and cannot change
		// the cached pair through the result.
		if(orderType == null){
			orderType = new ArrayList<>();
			orderType.add(new KeyValueModel("销售订单","1"));
			orderType.add(new KeyValueModel("采购订单","2"));
		}

		return buildList(orderType, true);
	}

	/**
	 * 订单状态
	 */
	private List<KeyValueModel> orderStatus;

	/**
	 * 公司状态
	 */
	private List<KeyValueModel> companyStatus;

	/**
	 * 车源状态
	 */
	private List<KeyValueModel> inventoryStatus;

	private List<KeyValueModel> saleType;

	/**
	 * 推广状态
	 */
	private List<KeyValueModel> promotionState;

	private List<KeyValueModel> reviewState;

	/**
	 * 图片类型
	 */
	private List<KeyValueModel> pictureType;

	/**
	 * 商家类型
	 */
	private List<KeyValueModel> merchantType;

	private List<KeyValueModel> purchaseType;

	/**
	 * 车辆性质
	 */
	private List<KeyValueModel> carProperty;

	/**
	 * 采购状态
	 */
	private List<KeyValueModel> purchaseStatus;

	/**
	 * 车辆变速箱
	 */
	private List<KeyValueModel> gearbox;

	/**
	 * 车辆进气形式
	 */
	private List<KeyValueModel> intakeMode;

	private List<KeyValueModel> manned;

	/**
	 * 车辆养护情况
	 */
	private List<KeyValueModel> maintenance;

	/**
	 * 驱动形式
	 */
	private List<KeyValueModel> driveMode;

	/**
	 * 车身类型
	 */
	private List<KeyValueModel> carType;

	private List<KeyValueModel> pictureInfoType;

	/**
	 * 使用性质
	 */
	private List<KeyValueModel> useProperty;

	/**
	 * 车身颜色
	 */
	private List<KeyValueModel> bodyColor;
	/**
	 * 内室颜色
	 */
	private List<KeyValueModel> interiorColor;

	/**
	 * 车身类型
	 */
	private List<KeyValueModel> bodyType;

	/**
	 * 燃料类型
	 */
	private List<KeyValueModel> fuel;
	
	/**
	 * 客流来源
	 */
	private List<KeyValueModel> customerSource;

	/**
	 * 车辆状态
	 */
	private List<KeyValueModel> carState;

	/**
	 * These six lists have no defaults; their getters return the field exactly as set, including
	 * null when no setter ran.
	 */
	private List<KeyValueModel> salesOrderPayStatus;
	private List<KeyValueModel> followupOrderType;
	private List<KeyValueModel> followupOrderStatus;
	private List<KeyValueModel> depositRecordType;
	private List<KeyValueModel> depositRecordTypeDesc;
	private List<KeyValueModel> depositRecordTypeType;


	/**
	 * Reads the field directly rather than through getCustomerSource. A null source yields a list
	 * holding only the 不限 entry, because buildList treats null as empty.
	 */
	public List<KeyValueModel> getCustomerSourceContainUnlimit(){
		return buildList(customerSource, true);
	}

	/* ------------------get and set------------------- */

	/**
	 * 降价
	 */
	private List<KeyValueModel> priceChange;
	
	
	/**
	 * Caches three entries on the first call and returns a new four-entry copy led by the 不限 item
	 * on every call, so edits to a returned list do not reach the cache.
	 */
	public List<KeyValueModel> getFollowUp() {
		if(followUp ==null){
			followUp = new ArrayList<>();
			followUp.add(new KeyValueModel("一次到店", "1"));
			followUp.add(new KeyValueModel("多次到店", "2"));
			followUp.add(new KeyValueModel("未到店", "3"));
		}
		return buildList(followUp, true);
	}

	/**
	 * Has no default list. While customerMileage is unset the result holds only the 不限 entry.
	 * getMileageName searches this built copy.
	 */
	public List<KeyValueModel> getCustomerMileage() {
		return buildList(customerMileage, true);
	}

	public void setCustomerMileage(List<KeyValueModel> customerMileage) {
		this.customerMileage = customerMileage;
	}

	public List<KeyValueModel> getCustomerSource() {
		return customerSource;
	}

	public void setCustomerSource(List<KeyValueModel> customerSource) {
		this.customerSource = customerSource;
	}

	/**
	 * Passes the raw field, which stays null until setCustomerSource runs; no 不限 entry is involved
	 * in this lookup.
	 */
	public String getCustomerSourceName(String value) {
		return EngineUtils.findNameByValue(getCustomerSource(), value);
	}

	/**
	 * Caches only values "1" and "4", whose labels match the same values in getFollowStates. The
	 * other states "2", "3" and "5" are left out of this shorter list.
	 */
	public List<KeyValueModel> getFollowDealStates() {
		if(followDealStates == null){
			followDealStates = new ArrayList<>();
			followDealStates.add(new KeyValueModel("跟进中", "1"));
			followDealStates.add(new KeyValueModel("无效", "4"));
		}
		return followDealStates;
	}

	/**
	 * No default here either; the result is the set list, or an empty one when unset, led by the
	 * 不限 entry.
	 */
	public List<KeyValueModel> getCustomerCreateDate() {
		return buildList(customerCreateDate,true);
	}

	public void setCustomerCreateDate(List<KeyValueModel> customerCreateDate) {
		this.customerCreateDate = customerCreateDate;
	}

	/**
	 * Caches seven bands with values "1" to "7" and returns an eight-entry copy whose first item
	 * is the 不限 entry. The band values line up with cases 1 to 7 in getMinMaxPrice; for example
	 * value "3" pairs with the label that case 3 turns into {"5", "10"}.
	 */
	public List<KeyValueModel> getPriceList() {
		if(priceList == null){
			priceList = new ArrayList<>();
			priceList.add(new KeyValueModel("3万以下","1"));
			priceList.add(new KeyValueModel("3-5万","2"));
			priceList.add(new KeyValueModel("5-10万","3"));
			priceList.add(new KeyValueModel("10-15万","4"));
			priceList.add(new KeyValueModel("15-30万","5"));
			priceList.add(new KeyValueModel("30-50万","6"));
			priceList.add(new KeyValueModel("50万以上","7"));
		}
		return buildList(priceList,true);
	}

	/**
	 * Returns a two-element array of bound strings chosen by the model's int value: value 2 yields
	 * {"3", "5"} and value 7 yields {"50", ""}. A null model returns the array as created. Any int
	 * value outside 0 to 7 also leaves both elements as they were created, because the switch has
	 * no default branch.
	 */
	public String[] getMinMaxPrice(KeyValueModel model){
		String[] result = new String[]{"",""};
		if(model == null){
			return result;
		}else{
			switch (model.getIntVal()){
				// Case 0 writes the values the array already holds, so it returns the same result
				// as an unmatched value.
				case 0:
					result[0] = "";
					result[1] = "";
					break;
				case 1:
					result[0] = "";
					result[1] = "3";
					break;
				case 2:
					result[0] = "3";
					result[1] = "5";
					break;
				case 3:
					result[0] = "5";
					result[1] = "10";
					break;
				case 4:
					result[0] = "10";
					result[1] = "15";
					break;
				case 5:
					result[0] = "15";
					result[1] = "30";
					break;
				case 6:
					result[0] = "30";
					result[1] = "50";
					break;
				case 7:
					result[0] = "50";
					result[1] = "";
					break;
			}
		}
		return result;
	}
	
	
	/**
	 * Replaces the cached bands; getMinMaxPrice keeps its fixed cases regardless of what this list
	 * contains.
	 */
	public void setPriceList(List<KeyValueModel> priceList) {
		this.priceList = priceList;
	}

	/**
	 * Searches the built mileage copy, which includes the leading 不限 entry added by
	 * getCustomerMileage().
	 */
	public String getMileageName(String value){
		return EngineUtils.findNameByValue(getCustomerMileage(),value);
	}

	/**
	 * Works like getCustomerMileage() but lets the caller leave out the leading entry or give it a
	 * different second argument; the field itself is never changed.
	 */
	public List<KeyValueModel> getCustomerMileage(boolean containAll,String labelAll) {
		return buildList(customerMileage, containAll,labelAll);
	}

	/**
	 * Follows the same pattern as getMinMaxPrice, with cases 0 to 5: value 4 gives {"0", "8"} and
	 * value 5 gives {"8", ""}. A null model or an unmatched value returns the array as created.
	 */
	public String[] getMinMaxMileage(KeyValueModel model){
		String[] result = new String[]{"",""};
		if(model == null){
			return result;
		}else{
			switch (model.getIntVal()){
				case 0:
					result[0] = "";
					result[1] = "";
					break;
				case 1:
					result[0] = "";
					result[1] = "1";
					break;
				case 2:
					result[0] = "";
					result[1] = "3";
					break;
				case 3:
					result[0] = "0";
					result[1] = "5";
					break;
				case 4:
					result[0] = "0";
					result[1] = "8";
					break;
				case 5:
					result[0] = "8";
					result[1] = "";
					break;
			}
		}
		return result;
	}



	/**
	 * Builds a fresh copy led by the 不限 entry on each call; getCarStateName searches that copy.
	 */
	public List<KeyValueModel> getCarState() {
		return buildList(carState,true);
	}

	public String getCarStateName(String value) {
		return EngineUtils.findNameByValue(getCarState(), value);
	}

	public void setCarState(List<KeyValueModel> carState) {
		this.carState = carState;
	}

	/**
	 * Caches five follow states whose first entry has value "5". List order therefore differs from
	 * value order, and code that picks an item by position gets "5" first.
	 */
	public List<KeyValueModel> getFollowStates() {

		if (followStates == null) {
			followStates = new ArrayList<>();
			followStates.add(new KeyValueModel("待分配", "5"));
			followStates.add(new KeyValueModel("跟进中", "1"));
			followStates.add(new KeyValueModel("成交", "2"));
			followStates.add(new KeyValueModel("战败", "3"));
			followStates.add(new KeyValueModel("无效", "4"));
		}
		return followStates;
	}
	
	/**
	 * Returns a six-entry copy with the 不限 item ahead of the five cached states.
	 */
	public List<KeyValueModel> getBuildFollowStates() {
		return buildList(getFollowStates(),true);
	}
	

	/**
	 * Searches the cached five-entry list, not the copy from getBuildFollowStates.
	 */
	public String getFollowStateName(String value) {
		return EngineUtils.findNameByValue(getFollowStates(), value);
	}

	/**
	 * Caches three follow types. setFollowTypes can replace them, and if it stores null the next
	 * call here rebuilds the three defaults.
	 */
	public List<KeyValueModel> getFollowType() {

		if (followTypes == null) {
			followTypes = new ArrayList<>();
			followTypes.add(new KeyValueModel("电话", "1"));
			followTypes.add(new KeyValueModel("短信", "2"));
			followTypes.add(new KeyValueModel("到店", "3"));
		}
		return followTypes;
	}
	
	public String getFollowTypeName(String value) {
		return EngineUtils.findNameByValue(getFollowType(),value);
	}

	/**
	 * Values "4" and "5" carry the same label, so getFollowWayName returns the same name for both.
	 */
	public List<KeyValueModel> getFollowWays() {
		if(followWays == null){
			followWays = new ArrayList<>();
			followWays.add(new KeyValueModel("创建", "1"));
			followWays.add(new KeyValueModel("跟进", "2"));
			followWays.add(new KeyValueModel("编辑", "3"));
			followWays.add(new KeyValueModel("变更", "4"));
			followWays.add(new KeyValueModel("变更", "5"));
			followWays.add(new KeyValueModel("订单", "6"));
		}

		return followWays;
	}

	public String getFollowWayName(String value){
		return EngineUtils.findNameByValue(getFollowWays(), value);
	}

	public void setFollowTypes(List<KeyValueModel> followTypes) {
		this.followTypes = followTypes;
	}

	public List<KeyValueModel> getDepositRecordType() {
		return depositRecordType;
	}

	public void setDepositRecordType(List<KeyValueModel> depositRecordType) {
		this.depositRecordType = depositRecordType;
	}

	public List<KeyValueModel> getDepositRecordTypeDesc() {
		return depositRecordTypeDesc;
	}

	public void setDepositRecordTypeDesc(List<KeyValueModel> depositRecordTypeDesc) {
		this.depositRecordTypeDesc = depositRecordTypeDesc;
	}

	public List<KeyValueModel> getDepositRecordTypeType() {
		return depositRecordTypeType;
	}

	public void setDepositRecordTypeType(List<KeyValueModel> depositRecordTypeType) {
		this.depositRecordTypeType = depositRecordTypeType;
	}
	
	public List<KeyValueModel> getFollowupOrderType() {
		return followupOrderType;
	}

	public void setFollowupOrderType(List<KeyValueModel> followupOrderType) {
		this.followupOrderType = followupOrderType;
	}

	public List<KeyValueModel> getFollowupOrderStatus() {
		return followupOrderStatus;
	}

	public void setFollowupOrderStatus(List<KeyValueModel> followupOrderStatus) {
		this.followupOrderStatus = followupOrderStatus;
	}

	public List<KeyValueModel> getPartTag() {
		return partTag;
	}

	public void setPartTag(List<KeyValueModel> partTag) {
		this.partTag = partTag;
	}
	public List<KeyValueModel> getOptionVal() {
		return optionVal;
	}

	public void setOptionVal(List<KeyValueModel> optionVal) {
		this.optionVal = optionVal;
	}

	public List<KeyValueModel> getTag() {
		return tag;
	}

	public void setTag(List<KeyValueModel> tag) {
		this.tag = tag;
	}

	public List<KeyValueModel> getTransferState() {
		return transferState;
	}

	public void setTransferState(List<KeyValueModel> transferState) {
		this.transferState = transferState;
	}

	public List<KeyValueModel> getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(List<KeyValueModel> paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public List<KeyValueModel> getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(List<KeyValueModel> paymentType) {
		this.paymentType = paymentType;
	}

	public List<KeyValueModel> getPaymentItem() {
		return paymentItem;
	}

	public void setPaymentItem(List<KeyValueModel> paymentItem) {
		this.paymentItem = paymentItem;
	}

	public List<KeyValueModel> getOverhaulItemName() {
		return overhaulItemName;
	}

	public void setOverhaulItemName(List<KeyValueModel> overhaulItemName) {
		this.overhaulItemName = overhaulItemName;
	}

	public List<KeyValueModel> getSalesOrderPayStatus() {
		return salesOrderPayStatus;
	}

	public void setSalesOrderPayStatus(List<KeyValueModel> salesOrderPayStatus) {
		this.salesOrderPayStatus = salesOrderPayStatus;
	}

	public List<KeyValueModel> getCustomerType() {
		return customerType;
	}

	public void setCustomerType(List<KeyValueModel> customerType) {
		this.customerType = customerType;
	}


	public String getRegisterReady() {
		return registerReady;
	}

	public void setRegisterReady(String registerReady) {
		this.registerReady = registerReady;
	}

	public List<B2BModel> getHomeB2BButton() {
		return homeB2BButton;
	}

	public void setHomeB2BButton(List<B2BModel> homeB2BButton) {
		this.homeB2BButton = homeB2BButton;
	}

	public List<B2BModel> getPersonalB2BButton() {
		return personalB2BButton;
	}

	public void setPersonalB2BButton(List<B2BModel> personalB2BButton) {
		this.personalB2BButton = personalB2BButton;
	}

	public KeyValueModel getHomeSearch() {
		return homeSearch;
	}

	public void setAbout(KeyValueModel about) {
		this.about = about;
	}

	public KeyValueModel getAbout() {
		return about;
	}

	public KeyValueModel getPushserver() {
		return pushserver;
	}

	public void setPushserver(KeyValueModel pushserver) {
		this.pushserver = pushserver;
	}

	public KeyValueModel getPurchaseInfo() {
		return purchaseInfo;
	}

	public void setPurchaseInfo(KeyValueModel purchaseInfo) {
		this.purchaseInfo = purchaseInfo;
	}

	public KeyValueModel getAssessDetail() {
		return assessDetail;
	}

	public void setAssessDetail(KeyValueModel assessDetail) {
		this.assessDetail = assessDetail;
	}

	public KeyValueModel getDepartList() {
		return departList;
	}

	public void setDepartList(KeyValueModel departList) {
		this.departList = departList;
	}

	public KeyValueModel getDepartDetail() {
		return departDetail;
	}

	public KeyValueModel getDepartDetailN1() {
		return departDetailN1;
	}

	public void setDepartDetail(KeyValueModel departDetail) {
		this.departDetail = departDetail;
	}

	public KeyValueModel getPublishManage() {
		return publishManage;
	}

	public void setPublishManage(KeyValueModel publishManage) {
		this.publishManage = publishManage;
	}


	public KeyValueModel getPublishPage() {
		return publishPage;
	}

	public void setPublishPage(KeyValueModel publishPage) {
		this.publishPage = publishPage;
	}


	public KeyValueModel getLicenseDetail() {
		return licenseDetail;
	}

	public KeyValueModel getLicenseDetailN1() {
		return licenseDetailN1;
	}


	public void setLicenseDetail(KeyValueModel licenseDetail) {
		this.licenseDetail = licenseDetail;
	}

	public KeyValueModel getLicenseMgr() {
		return licenseMgr;
	}

	public void setLicenseMgr(KeyValueModel licenseMgr) {
		this.licenseMgr = licenseMgr;
	}

	public KeyValueModel getProtocol() {
		return protocol;
	}

	public void setProtocol(KeyValueModel protocol) {
		this.protocol = protocol;
	}

	/**
	 * containAll decides whether the copy starts with the 不限 entry. The two-argument overload
	 * below also sets that entry's second argument, which is otherwise empty.
	 */
	public List<KeyValueModel> getBlowdown(boolean containAll) {
		return buildList(blowdown, containAll);
	}

	public List<KeyValueModel> getBlowdown(boolean containAll,String labelAll) {
		return buildList(blowdown, containAll,labelAll);
	}

	public void setBlowdown(List<KeyValueModel> blowdown) {
		this.blowdown = blowdown;
	}

	public KeyValueModel getPurchaseMgr() {
		return purchaseMgr;
	}

	public void setPurchaseMgr(KeyValueModel purchaseMgr) {
		this.purchaseMgr = purchaseMgr;
	}

	public KeyValueModel getSalesMgr() {
		return salesMgr;
	}

	public void setSalesMgr(KeyValueModel salesMgr) {
		this.salesMgr = salesMgr;
	}

	public KeyValueModel getSalesDetail() {
		return salesDetail;
	}

	public KeyValueModel getSalesDetailN1() {
		return salesDetailN1;
	}

	public void setSalesDetail(KeyValueModel salesDetail) {
		this.salesDetail = salesDetail;
	}

	public KeyValueModel getPurchaseList() {
		return purchaseList;
	}

	public void setPurchaseList(KeyValueModel purchaseList) {
		this.purchaseList = purchaseList;
	}

	public KeyValueModel getSalesList() {
		return salesList;
	}

	public void setSalesList(KeyValueModel salesList) {
		this.salesList = salesList;
	}


	public KeyValueModel getPurchaseListN1() {
		return purchaseListN1;
	}

	public KeyValueModel getPurchaseListN2() {
		return purchaseListN2;
	}

	public KeyValueModel getSalesListN1() {
		return salesListN1;
	}

	public KeyValueModel getSalesListN2() {
		return salesListN2;
	}

	public KeyValueModel getOverhaulList() {
		return overhaulList;
	}

	public KeyValueModel getExclusiveErvice() {
		return exclusiveErvice;
	}
	
	public KeyValueModel getCoupon() {
		return coupon;
	}

	public void setCoupon(KeyValueModel coupon) {
		this.coupon = coupon;
	}

	public void setExclusiveErvice(KeyValueModel exclusiveErvice) {
		this.exclusiveErvice = exclusiveErvice;
	}

	public KeyValueModel getHelpCenter() {
		return helpCenter;
	}

	public void setHelpCenter(KeyValueModel helpCenter) {
		this.helpCenter = helpCenter;
	}

	public KeyValueModel getBankCardMgr() {
		return bankCardMgr;
	}

	public void setBankCardMgr(KeyValueModel bankCardMgr) {
		this.bankCardMgr = bankCardMgr;
	}

	public KeyValueModel getDepartFailDetail() {
		return departFailDetail;
	}

	public void setDepartFailDetail(KeyValueModel departFailDetail) {
		this.departFailDetail = departFailDetail;
	}

	public void setOverhaulList(KeyValueModel overhaulList) {
		this.overhaulList = overhaulList;
	}

	/**
	 * Repair and overhaul status lists have no defaults, and both getters always add the leading
	 * 不限 entry.
	 */
	public List<KeyValueModel> getRepairStatus() {
		return buildList(repairStatus, true);
	}

	public void setRepairStatus(List<KeyValueModel> repairStatus) {
		this.repairStatus = repairStatus;
	}

	public List<KeyValueModel> getOverhaulStatus() {
		return buildList(overhaulStatus, true);
	}

	public void setOverhaulStatus(List<KeyValueModel> overhaulStatus) {
		this.overhaulStatus = overhaulStatus;
	}

	/**
	 * 客户类型
	 */
	private List<KeyValueModel> customerType;


	/**
	 * Gets 获取过户方式.
	 *
	 * @return transfer type transfer type
	 */
	public List<KeyValueModel> getTransferType() {
		return transferType;
	}

	public String getTransferTypeName(String typeValue) {
		return EngineUtils.findNameByValue(getTransferType(), typeValue);
	}

	/**
	 * Sets 获取过户方式.
	 *
	 * @param transferType the transfer type 过户方式
	 */
	public void setTransferType(List<KeyValueModel> transferType) {
		this.transferType = transferType;
	}


	/**
	 * Has no no-argument form. getBodyTypeName passes true, so its lookup list includes the 不限
	 * entry.
	 */
	public List<KeyValueModel> getBodyType(boolean containAll) {
		return buildList(bodyType, containAll);
	}
	public String getBodyTypeName(String typeValue) {


		return EngineUtils.findNameByValue(getBodyType(true), typeValue);
	}

	public String getCustomerTypeName(String typeValue) {
		return EngineUtils.findNameByValue(getCustomerType(), typeValue);
	}



	/**
	 * Sets 车身类型 .
	 *
	 * @param bodyType 车身类型
	 */
	public void setBodyType(List<KeyValueModel> bodyType) {
		this.bodyType = bodyType;
	}

	/**
	 * Gets 车身颜色.
	 *
	 * @return 车身颜色 car body color
	 */
	public List<KeyValueModel> getBodyColor() {
		// Always adds the leading entry. getBodyColorName searches this copy, while the
		// two-argument form below lets callers choose the leading entry.
		return buildList(bodyColor, true);
	}


	public List<KeyValueModel> getBodyColor(boolean containAll,String labelAll) {
		return buildList(bodyColor, containAll,labelAll);
	}
	/**
	 * Sets 车身颜色.
	 *
	 * @param bodyColor the body color 车身颜色表
	 */
	public void setBodyColor(List<KeyValueModel> bodyColor) {
		this.bodyColor = bodyColor;
	}

	public String getBodyColorName(String typeValue) {
		return EngineUtils.findNameByValue(getBodyColor(), typeValue);
	}


	public List<KeyValueModel> getFuel() {
		return fuel;
	}
	
	public String getFuelName(String typeValue) {
		return EngineUtils.findNameByValue(getFuel(), typeValue);
	}

	public void setFuel(List<KeyValueModel> fuel) {
		this.fuel = fuel;
	}

	public List<KeyValueModel> getSaleType() {
		return saleType;
	}
	
	public String getSaleTypeName(String typeValue) {
		return EngineUtils.findNameByValue(getSaleType(), typeValue);
	}


	public void setSaleType(List<KeyValueModel> saleType) {
		this.saleType = saleType;
	}

	/**
	 * Returns a copy led by the 不限 entry; getInventoryStatusName searches that copy.
	 */
	public List<KeyValueModel> getInventoryStatus() {
		return buildList(inventoryStatus, true);
	}
	
	public String getInventoryStatusName(String typeValue) {
		return EngineUtils.findNameByValue(getInventoryStatus(), typeValue);
	}

	public void setInventoryStatus(List<KeyValueModel> inventoryStatus) {
		this.inventoryStatus = inventoryStatus;
	}

	public List<KeyValueModel> getCompanyStatus() {
		return companyStatus;
	}

	public void setCompanyStatus(List<KeyValueModel> companyStatus) {
		this.companyStatus = companyStatus;
	}

	public List<KeyValueModel> getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(List<KeyValueModel> orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Searches the built blowdown list with the 不限 entry included.
	 */
	public String getBlowdownName(String typeValue) {
		return EngineUtils.findNameByValue(getBlowdown(true), typeValue);
	}


	/**
	 * Passes an empty second argument for the leading entry, so callers wanting a different one
	 * use the three-argument form.
	 */
	private List<KeyValueModel> buildList(List<KeyValueModel> list, boolean containAll) {
		return buildList(list,containAll,"");
	}

	/**
	 * 复制列表并去掉已有的"不限"项(type 为 -1)，containAll 时在首位插入新的"不限"项.
	 */
	private List<KeyValueModel> buildList(List<KeyValueModel> list, boolean containAll,String labelAll) {
		// Copying into a new ArrayList keeps the removal and insertion below from changing the
		// field or the caller's list.
		List<KeyValueModel> listTmp = new ArrayList<>();
		// A null input is treated as empty, so the result is either empty or holds only the new
		// leading entry.
		if (list == null) {
			list = new ArrayList<>();
		}
		listTmp.addAll(list);

		// Looks for the first entry whose type is -1, skipping null elements. The loop stops at
		// the first match, so only one such entry is removed. For example [A, X(-1), B] becomes
		// [A, B], and with containAll it becomes [不限, A, B].
		int index = -1;
		for(int i = 0;i< listTmp.size();i++){
			KeyValueModel model = listTmp.get(i);
			if(model != null && model.getType() == -1){
				index = i;
				break;
			}
		}
		if (index > -1) {
			listTmp.remove(index);
		}

		if (containAll) {
			// Inserts at index 0 after the removal step, with labelAll as the second argument and
			// -1 as the third, so the entry added here is not removed again in the same call.
			listTmp.add(0, new KeyValueModel("不限", labelAll, -1));
		}
		return listTmp;
	}

	public SystemModel getSystem() {
		return system;
	}

	public void setSystem(SystemModel system) {
		this.system = system;
	}

	public List<KeyValueModel> getPurchaseType(boolean containAll) {
		return buildList(purchaseType, containAll);
	}

	/**
	 * containAll controls the leading entry, as it does for the other boolean getters.
	 */
	public List<KeyValueModel> getPromotionState(boolean containAll) {
		return buildList(promotionState, containAll);
	}

	/**
	 * Searches the raw promotionState field rather than a built copy, so the field may be null
	 * here and the 不限 entry is never among the candidates.
	 */
	public String getPromotionStateName(String value) {
		return EngineUtils.findNameByValue(promotionState,value);
	}

	public List<KeyValueModel> getReviewState(boolean containAll) {
		return buildList(reviewState, containAll);
	}

	/**
	 * The no-argument forms return the stored field itself, without copying and without the
	 * leading entry.
	 */
	public List<KeyValueModel> getPromotionState() {
		return promotionState;
	}

	public List<KeyValueModel> getReviewState() {
		return reviewState;
	}
	/**
	 * Looks the name up in the copy that includes the 不限 entry.
	 */
	public String getPurchaseTypeName(String typeValue) {
		return EngineUtils.findNameByValue(getPurchaseType(true), typeValue);
	}


	public void setPurchaseType(List<KeyValueModel> purchaseType) {
		this.purchaseType = purchaseType;
	}

	/**
	 * Gets 车辆性质.
	 *
	 * @return 车辆性质 car property
	 */
	public List<KeyValueModel> getCarProperty() {
		return carProperty;
	}
	
	public String getCarPropertyName(String value) {
		return EngineUtils.findNameByValue(getCarProperty(), value);
	}

	/**
	 * Sets 车辆性质.
	 *
	 * @param carProperty 车辆性质
	 */
	public void setCarProperty(List<KeyValueModel> carProperty) {
		this.carProperty = carProperty;
	}

	/**
	 * Gets 车内颜色.
	 *
	 * @return 车内颜色 color of the car
	 */
	public List<KeyValueModel> getInteriorColor() {
		return interiorColor;
	}

	public String getInteriorColorName(String value) {
		return EngineUtils.findNameByValue(getInteriorColor(), value);
	}

	/**
	 * Sets 车内颜色.
	 *
	 * @param interiorColor 车内颜色
	 */
	public void setInteriorColor(List<KeyValueModel> interiorColor) {
		this.interiorColor = interiorColor;
	}

	/**
	 * Gets 驱动形式.
	 *
	 * @return 驱动形式 drive mode
	 */
	public List<KeyValueModel> getDriveMode() {
		return driveMode;
	}
	public String getDriveModeName(String value) {
		return EngineUtils.findNameByValue(getDriveMode(), value);
	}

	/**
	 * Sets 驱动形式.
	 *
	 * @param driveMode 驱动形式
	 */
	public void setDriveMode(List<KeyValueModel> driveMode) {
		this.driveMode = driveMode;
	}

	/**
	 * Gets 车身类型.
	 *
	 * @return 车身类型 car type
	 */
	public List<KeyValueModel> getCarType() {
		return carType;
	}
	public String getCarTypeName(String value) {
		return EngineUtils.findNameByValue(getCarType(), value);
	}

	/**
	 * Sets 车身类型.
	 *
	 * @param carType 车身类型
	 */
	public void setCarType(List<KeyValueModel> carType) {
		this.carType = carType;
	}

	public List<KeyValueModel> getPictureInfoType() {
		return pictureInfoType;
	}

	public void setPictureInfoType(List<KeyValueModel> pictureInfoType) {
		this.pictureInfoType = pictureInfoType;
	}

	/**
	 * Gets 使用性质.
	 *
	 * @return 使用性质 use property
	 */
	public List<KeyValueModel> getUseProperty() {
		return useProperty;
	}
	public String getUsePropertyName(String value) {
		return EngineUtils.findNameByValue(getUseProperty(), value);
	}

	/**
	 * Sets 使用性质.
	 *
	 * @param useProperty 使用性质
	 */
	public void setUseProperty(List<KeyValueModel> useProperty) {
		this.useProperty = useProperty;
	}

	public List<KeyValueModel> getMaintenance() {
		return maintenance;
	}

	public String getMaintenanceName(String value) {
		return EngineUtils.findNameByValue(getMaintenance(), value);
	}

	/**
	 * Sets 车辆养护情况.
	 *
	 * @param maintenance 车辆养护情况
	 */
	public void setMaintenance(List<KeyValueModel> maintenance) {
		this.maintenance = maintenance;
	}


	/**
	 * Gets 车辆进气形式.
	 *
	 * @return 车辆进气形式 intake mode
	 */
	public List<KeyValueModel> getIntakeMode() {
		return intakeMode;
	}
	
	
	public String getIntakeModeName(String value) {
		
		return EngineUtils.findNameByValue(getIntakeMode(),value);
	}

	/**
	 * Sets 车辆进气形式.
	 *
	 * @param intakeMode 车辆进气形式
	 */
	public void setIntakeMode(List<KeyValueModel> intakeMode) {
		this.intakeMode = intakeMode;
	}

	public List<KeyValueModel> getManned() {
		return manned;
	}
	
	public String getMannedName(String value) {
		return EngineUtils.findNameByValue(getManned(),value);
	}

	public void setManned(List<KeyValueModel> manned) {
		this.manned = manned;
	}

	public List<KeyValueModel> getPurchaseStatus(boolean containAll) {
		return buildList(purchaseStatus, containAll);
	}

	/**
	 * 采购状态，不含值为 "4" 的项.
	 */
	public List<KeyValueModel> getPurchaseStatusNoQrcg() {
		// Starts from getPurchaseStatus(false), a copy without the leading entry, and keeps every
		// entry whose value is not "4". For example, values 1, 2, 3, 4 give 1, 2, 3. Calling
		// equals on the literal means an entry with a null value is kept rather than causing a
		// failure.
		List<KeyValueModel> list = new ArrayList<>();
		for (KeyValueModel keyValue : getPurchaseStatus(false)) {
			if (!"4".equals(keyValue.getValue())) {
				list.add(keyValue);
			}
		}
		return list;
	}
	
	

	public String getPurchaseStatusName(String value) {
		// Uses the built list with containAll true, while getPurchaseStatusNoQrcg starts from the
		// copy without it.
		return EngineUtils.findNameByValue(getPurchaseStatus(true), value);
	}

	/**
	 * Sets 采购状态.
	 *
	 * @param purchaseStatus 采购状态
	 */
	public void setPurchaseStatus(List<KeyValueModel> purchaseStatus) {
		this.purchaseStatus = purchaseStatus;
	}

	/**
	 * Gets 车辆变速箱.
	 *
	 * @return 车辆变速箱 gearbox
	 */
	public List<KeyValueModel> getGearbox(boolean containAll) {
		return buildList(gearbox, containAll);
	}
	
	/**
	 * Same as the one-argument form but sets the leading entry's second argument from labelAll.
	 */
	public List<KeyValueModel> getGearbox(boolean containAll,String labelAll) {
		return buildList(gearbox, containAll,labelAll);
	}

	public String getGearboxName(String value) {
		return EngineUtils.findNameByValue(getGearbox(true), value);
	}

	/**
	 * Sets 车辆变速箱.
	 *
	 * @param gearbox 车辆变速箱
	 */
	public void setGearbox(List<KeyValueModel> gearbox) {
		this.gearbox = gearbox;
	}

	/**
	 * Gets 商家类型.
	 *
	 * @return 商家类型 merchant type
	 */
	public List<KeyValueModel> getMerchantType() {
		return merchantType;
	}

	/**
	 * Sets 商家类型.
	 *
	 * @param merchantType 商家类型
	 */
	public void setMerchantType(List<KeyValueModel> merchantType) {
		this.merchantType = merchantType;
	}

	/**
	 * Gets 图片类型.
	 *
	 * @return 图片类型 picture type
	 */
	public List<KeyValueModel> getPictureType() {
		return pictureType;
	}

	/**
	 * Sets 图片类型.
	 *
	 * @param pictureType 图片类型
	 */
	public void setPictureType(List<KeyValueModel> pictureType) {
		this.pictureType = pictureType;
	}

	public void setAirCondition(List<KeyValueModel> airCondition) {
		this.airCondition = airCondition;
	}

	public List<KeyValueModel> getAirCondition() {
		return this.airCondition;
	}

	public String getAirConditionTypeName(String typeValue) {
		return EngineUtils.findNameByValue(getAirCondition(), typeValue);
	}

	/**
	 * Gets 卖车评级.
	 */
	public List<KeyValueModel> getSellCarGrade() {
		return sellCarGrade;
	}

	public void setSellCarGrade(List<KeyValueModel> sellCarGrade) {
		this.sellCarGrade = sellCarGrade;
	}

	public String getSellCarGradeName(String typeValue) {
		return EngineUtils.findNameByValue(getSellCarGrade(), typeValue);
	}

	/**
	 * Builds four price entries on every call and stores nothing in this object, so each caller
	 * gets an independent list.
	 */
	public List<PopularOptionsModel> getPopularOptionsPrice() {
		List<PopularOptionsModel> list = new ArrayList<>();
		list.add(new PopularOptionsModel("5万以下","price","0","5"));
		list.add(new PopularOptionsModel("5-10万","price","5","10"));
		list.add(new PopularOptionsModel("10-15万","price","10","15"));
		list.add(new PopularOptionsModel("15万以上","price","15",""));
		return list;
	}

	public String getEvaluateStatusName(String typeValue) {
		return EngineUtils.findNameByValue(getEvaluationStatus(), typeValue);
	}

	/**
	 * Puts eight single-argument brand entries first, then four price entries built separately
	 * with the same arguments as getPopularOptionsPrice. A new list is created on each call.
	 */
	public List<PopularOptionsModel> getPopularOptions() {
		List<PopularOptionsModel> list = new ArrayList<>();
		list.add(new PopularOptionsModel("大众"));
		list.add(new PopularOptionsModel("奥迪"));
		list.add(new PopularOptionsModel("宝马"));
		list.add(new PopularOptionsModel("奔驰"));
		list.add(new PopularOptionsModel("丰田"));
		list.add(new PopularOptionsModel("别克"));
		list.add(new PopularOptionsModel("本田"));
		list.add(new PopularOptionsModel("现代"));
		list.add(new PopularOptionsModel("5万以下","price","0","5"));
		list.add(new PopularOptionsModel("5-10万","price","5","10"));
		list.add(new PopularOptionsModel("10-15万","price","10","15"));
		list.add(new PopularOptionsModel("15万以上","price","15",""));
		return list;
	}


	/**
	 * Caches two entries whose values start at "0", unlike the other defaults that start at "1".
	 * setVisitState can replace them.
	 */
	public List<KeyValueModel> getVisitState() {

		if(visitState == null){
			visitState = new ArrayList<>();
			visitState.add(new KeyValueModel("暂不回访","0"));
			visitState.add(new KeyValueModel("回访","1"));
		}

		return visitState;
	}

	public void setVisitState(List<KeyValueModel> visitState) {
		this.visitState = visitState;
	}

	public String getVisitStateName(String typeValue) {
		return EngineUtils.findNameByValue(getVisitState(), typeValue);
	}


	public KeyValueModel getAuctionFollow() {
		return auctionFollow;
	}

	public void setAuctionFollow(KeyValueModel auctionFollow) {
		this.auctionFollow = auctionFollow;
	}


	public KeyValueModel getAuctionCarTrailer() {
		return auctionCarTrailer;
	}

	public void setAuctionCarTrailer(KeyValueModel auctionCarTrailer) {
		this.auctionCarTrailer = auctionCarTrailer;
	}


	public KeyValueModel getAuctionFeedback() {
		return auctionFeedback;
	}

	public void setAuctionFeedback(KeyValueModel auctionFeedback) {
		this.auctionFeedback = auctionFeedback;
	}

	public KeyValueModel getAuctionLimit() {
		return auctionLimit;
	}

	public void setAuctionLimit(KeyValueModel auctionLimit) {
		this.auctionLimit = auctionLimit;
	}

	public KeyValueModel getAuctionLong() {
		return auctionLong;
	}

	public void setAuctionLong(KeyValueModel auctionLong) {
		this.auctionLong = auctionLong;
	}

	/**
	 * Creates six RushCarInfo objects with identical arguments in a new list on every call, and
	 * keeps nothing in this object.
	 */
	public List<RushCarInfo> getRushCarList() {
		List<RushCarInfo> list = new ArrayList<>();
		for(int i=0;i<6;i++){
			list.add(new RushCarInfo("车源正在抢拍中","报价"));
		}
		return list;
	}

	public KeyValueModel getMyFocus() {
		return myFocus;
	}

	public void setMyFocus(KeyValueModel myFocus) {
		this.myFocus = myFocus;
	}

	public KeyValueModel getMyBid() {
		return myBid;
	}

	public void setMyBid(KeyValueModel myBid) {
		this.myBid = myBid;
	}
}
