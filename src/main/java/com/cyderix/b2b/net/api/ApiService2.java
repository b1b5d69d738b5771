/*
 * Declares the client side of a backend's HTTP API as Retrofit service interfaces. The String
 * constants hold endpoint paths, a few with brace placeholders such as {carId}, and each nested
 * interface binds one or two of them to methods returning Call objects, most of them wrapping a
 * BaseModel envelope. A Retrofit instance built elsewhere turns a nested interface into a proxy;
 * calling one of its methods only builds a Call, and nothing goes over the network until execute
 * or enqueue runs it. A Call runs once; clone it to send the same request again.
 */
package com.cyderix.b2b.net.api;

import com.cyderix.b2b.net.model.AccountInfoIntegrity;
import com.cyderix.b2b.net.model.AdInfoModel;
import com.cyderix.b2b.net.model.AdModel;
import com.cyderix.b2b.net.model.AppraiserModel;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.net.model.BuyCarDemandModel;
import com.cyderix.b2b.net.model.CarTypeGroupModel;
import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.CompanyVoModel;
import com.cyderix.b2b.net.model.CouponCountModel;
import com.cyderix.b2b.net.model.CustomerInfoModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EvaluationFollowNoPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationFollowWithPurchaseModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.FillBaseInfoModel;
import com.cyderix.b2b.net.model.FollowRecordModel;
import com.cyderix.b2b.net.model.IndexTimeModel;
import com.cyderix.b2b.net.model.InventoryDetailModel;
import com.cyderix.b2b.net.model.InventorySummaryModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.LoginTokenModel;
import com.cyderix.b2b.net.model.MessageListModel;
import com.cyderix.b2b.net.model.OrderStatusModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.PopularOptionsModel;
import com.cyderix.b2b.net.model.PurchaseMagModel;
import com.cyderix.b2b.net.model.RechargeConfirmModel;
import com.cyderix.b2b.net.model.RefreesData;
import com.cyderix.b2b.net.model.RegisterSimpleModel;
import com.cyderix.b2b.net.model.ReqChangeBelongModel;
import com.cyderix.b2b.net.model.ReqCustomerListModel;
import com.cyderix.b2b.net.model.ReqFollowModel;
import com.cyderix.b2b.net.model.ReqFundDetailModel;
import com.cyderix.b2b.net.model.RequestPicModel;
import com.cyderix.b2b.net.model.RespSaleCarModel;
import com.cyderix.b2b.net.model.RushToBuyModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;
import com.cyderix.b2b.net.model.SalePriceModel;
import com.cyderix.b2b.net.model.SavePreferenceResult;
import com.cyderix.b2b.net.model.SellCarDemandModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.StaffBaseInfoEditModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.UuidModel;
import com.cyderix.b2b.net.model.VersionModel;
import com.cyderix.b2b.net.model.kotlin.BindAccountModel;
import com.cyderix.b2b.net.model.kotlin.BindMobileModel;
import com.cyderix.b2b.net.model.kotlin.CtityCharModel;
import com.cyderix.b2b.net.model.kotlin.CtityProvinceModel;
import com.cyderix.b2b.net.model.kotlin.IdentityCertificationModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.net.model.resp.RespBaseInfo;
import com.cyderix.b2b.net.model.resp.RespBuyCarDemand;
import com.cyderix.b2b.net.model.resp.RespCheckMobileExistModel;
import com.cyderix.b2b.net.model.resp.RespCustomerDetailInfo;
import com.cyderix.b2b.net.model.resp.RespEvaluateList;
import com.cyderix.b2b.net.model.resp.RespGetCustomerList;
import com.cyderix.b2b.net.model.resp.RespMyWalletData;
import com.cyderix.b2b.net.model.resp.RespPurchaseModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderInfoModel;
import com.cyderix.b2b.net.model.resp.RespPurchaseOrderListModel;
import com.cyderix.b2b.net.model.resp.RespRechargeRecord;
import com.cyderix.b2b.net.model.resp.RespSellCarDemandModel;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService2 {


    String carUpdatePath = "v1/car/update/{carId}";
    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than the
     * base URL's path. With a base URL whose path is "/api/", carId 7 gives
     * "/v1/car/update/platform/7", while carUpdatePath without the slash gives
     * "/api/v1/car/update/7".
     */
    String platformCarUpdatePath = "/v1/car/update/platform/{carId}";
    String registerPicturePath = "v1/file/upload/registerPicture";
    String baseInfoPath = "v1/base/info";
    /**
     * Starts with a slash, so it replaces any path segments of the base URL instead of appending
     * to them; the same holds for every other constant here that begins with "/".
     */
    String assessStatusCountPath = "/v1/assess/status/count";
    String assessQueryPath = "v1/assess/query";
    String carQueryPath = "v1/car/query";
    String staffQueryPath = "v1/staff/query";
    String dutyPath = "v1/base/duty";
    String primaryAccountUpdatePath = "v1/staff/primaryAccount/update";
    String childAccountUpdatePath = "v1/staff/childAccount/update";
    String staffUnbindPath = "v1/staff/unbind";
    String staffSavePath = "v1/staff/save";
    String staffUpdatePath = "v1/staff/update";
    String staffDeletePath = "v1/staff/delete/{staffId}";
    String companyFillBasicInfoPath = "v1/company/fillBasicInfo";
    String companyFillAuthenticationPath = "v1/company/fillAuthenticationInfo";
    String companyPreferencePath = "v1/company/{companyId}/preference";
    String savePreferencePath = "v1/company/preference";
    String companySavePath = "v1/company/save";
    String companySaveAuthenticationPath = "v1/company/saveAuthenticationInfo";
    String companyEditAuditPath = "v1/company/editAuditData";
    String advertisingPath = "v1/base/advertising";
    String logoutPath = "v1/logout";
    String customerMobileStatusPath = "v1/crm/customers/{companyId}/{mobile}/mobileStatus";
    String customerSummaryPath = "v1/crm/customers/summary/{companyId}";
    /**
     * A full base URL rather than an endpoint path. It ends with "/", which
     * Retrofit.Builder.baseUrl requires; without it the builder throws IllegalArgumentException.
     */
    String intranetBaseUrl = "http://192.168.155.56/";
    String carDetailPath = "v1/car/car-detail/{carId}";
    String salesOrderByCarPath = "v1/sales-order/car/{carId}";
    String salesOrderByIdPath = "v1/sales-order/{salesOrderId}";
    String salesOrderAddPath = "v1/sales-order/add/{carId}";
    String salesOrderUpdatePath = "v1/sales-order/update/{salesOrderId}";
    String inventoryRetiredPath = "v1/inventory/retired";
    String inventoryUnstoragePath = "v1/inventory/unstorage/{carId}";
    String inventoryRestoragePath = "v1/inventory/re-storage/{carId}";
    String inventorySetPricePath = "v1/inventory/set-price";
    String inventoryStateChangePath = "v1/inventory/change-inventory-state/{carId}";
    String depositStatisticsPath = "v1/auction/deposit/statistic-deposit";
    String depositRechargePath = "v1/auction/deposit/recharge";
    String depositWithdrawPath = "v1/auction/deposit/withdraw";
    String depositRecordPath = "v1/auction/deposit/access-deposit-record";
    String bankInfoPath = "v1/auction/deposit/query-bank-info";
    String rechargeCallbackPath = "v1/auction/deposit/recharge-callback-app";
    String shareAutoPath = "v1/share/{type}/auto/{carId}";
    String shareListPath = "v1/share-manager/share/list";
    String followUpsNoPurchasePath = "v1/assess/follow-ups";
    /**
     * Shares its text with the prefix of purchaseOrderByIdPath and purchaseOrderQueryPath, so
     * those are separate endpoints only by their extra trailing segment.
     */
    String purchaseOrderSummaryPath = "v1/order/purchase";
    String salesOrderSummaryPath = "v1/sales-order/summary";
    String overhaulListPath = "v1/overhaul/list";
    String overhaulDetailPath = "v1/overhaul/detail/{carId}";
    String assessBelongPath = "v1/assess/assess-belong";
    /**
     * companyId is a path segment here, while AssessStatusCountApi sends a companyId as a query
     * parameter instead.
     */
    String stockSummaryPath = "v1/inventory/stock-summary/{companyId}";
    String followUpPurchasePath = "v1/assess/follow-up-purchase";

    /**
     * 客户相关接口
     */
    String customersPath = "v1/crm/customers";
    /**
     * The customer paths below nest under "v1/crm/customers"; the ones with {customerId} need that
     * id as a path argument, and each of them is sent from its own interface.
     */
    String customerBaseInfoPath = "v1/crm/customers/baseinfo";
    String customerListPath = "v1/crm/customers/list";
    String customerDetailPath = "v1/crm/customers/{customerId}/detail";
    String customerPurchaseDemandPath = "v1/crm/customers/{customerId}/purchase-demand";

    String customerSellDemandCarsPath = "v1/crm/customers/{customerId}/sell-demand-cars";
    String customerFollowupPath = "v1/crm/customers/{customerId}/followup";
    String followupCreatePath = "v1/crm/followups/followup";

    String customerFollowerPath = "v1/crm/customers/{customerId}/change-follower";

    String sellDemandsPath = "v1/crm/sell-demands";
    String purchaseDemandsPath = "v1/crm/purchase-demands";
    String brandPath = "v1/base/brand";
    String seriesPath = "v1/base/series/{brandId}";
    String motorcycleTypePath = "v1/base/motorcycletype/{seriesId}";
    String provincePath = "v1/base/province";
    String cityByCodePath = "v1/base/city/{code}";
    String cityPath = "v1/base/city";
    /**
     * Begins with an "auction/" segment but no leading slash, so it is still appended to the base
     * URL's path like the plain "v1/" paths.
     */
    String cityFilterByProvincePath = "auction/v1/base/filter-by-province";
    String cityFilterByLetterPath = "auction/v1/base/filter-by-letter";
    String cityListPath = "v1/base/city/list";
    String areaPath = "v1/base/area/{code}";
    String appCarHomePath = "v1/app/car/home";
    String purchaseOrderByIdPath = "v1/order/purchase/{purchaseOrderId}";
    String purchaseOrderQueryPath = "v1/order/purchase/query";
    String salesOrderListPath = "v1/sales-order/list/{customerId}";
    String purchaseOrderUpdatePath = "v1/order/purchase/update/{purchaseOrderId}";
    /**
     * Another full base URL ending in "/", in the form Retrofit.Builder.baseUrl accepts.
     */
    String intranetBackupBaseUrl = "http://192.168.155.26/";
    String businessListPath = "v1/base/business-list";
    String refereesByMobilePath = "auction/v1/base/query-referees-by-mobile/{mobile}";
    String appVersionPath = "/v1/version-manage/app-version";
    String platformRetractPath = "/v1/platform/retract-muti/{carId}";
    String pictureQueryPath = "v1/file/query/{pictureKey}/{type}";
    String carPictureInfoPath = "/v1/car/updatePictureInfo/{carId}";
    String messageListPath = "v1/message/list";
    String homeTopPath = "auction/v1/app/car/home-top";
    String advertisementQueryPath = "auction/v1/advertisement/query";
    String rushToBuyPath = "auction/v1/home/rush-to-buy";
    String popularOptionsPath = "auction/v1/home/popular-options";
    String protocolPageUrl = "https://h5-biz.carshop.example/#/mine/protocol";
    String platformPublishPath = "/v1/platform/publish";
    String couponCountPath = "/auction/v1/coupon/count";
    String mobileModifySmsPath = "v1/staff/modify-mobile-sms";
    String selfMobileChangePath = "v1/staff/modify-self-mobile";
    String eventCollectPath = "/auction/v1/event-collect";
    String testH5BaseUrl = "https://test-h5-biz.carshop.example/";
    String h5BaseUrl = "https://biz.carshop.example/";
    String companyBasicRegisterPath = "v1/company/{companyId}/fillBasicRegisterInfo";
    String companySimpleRegisterPath = "v1/company/simple-register";
    String unifyLoginPath = "v1/unify-login";
    String ucarMessageLogUrl = "http://192.168.155.26:8080/dealer/ucar-msg.log";
    String identityVerifyPath = "/v1/staff/verify-identity";
    String assessorPath = "v1/base/assessor";
    String staffBaseInfoPath = "v1/staff/baseInfo";
    String accountIntegrityPath = "v1/base/account-info/integrity";
    String transactionStatisticsPath = "auction/v1/orders/query/transaction-statistics";
    String smsCaptchaPath = "v1/send_sms_captcha";
    String registrationSmsCaptchaPath = "v1/company/sendRegistrationSmsCaptcha";
    String bindSmsPath = "v1/send-bind-sms";
    String bindMobilePath = "v1/bind-mobile";
    /**
     * The mobile number becomes a path segment, so it is percent-encoded by Retrofit before the
     * GET is sent.
     */
    String confirmBindMobilePath = "v1/confirm-bind-mobile/{mobile}";
    String bindAccountPath = "v1/bind-account";
    String confirmBindAccountPath = "v1/confirm-bind-account/{tctLoginId}";
    String pictureUploadPath = "v1/file/upload/{type}/{pictureInfo}";


    String assessSavePath = "v1/assess/save";
    String assessByIdPath = "v1/assess/{assessId}";
    String assessUpdatePath = "v1/assess/update/{assessId}";

    String carSavePath = "v1/car/save";
    String carByIdPath = "v1/car/{carId}";


    /**
     * Posts the location body to a root-relative path, so the request ignores any path prefix in
     * the base URL.
     */
    interface EventCollectApi {
        @POST(eventCollectPath)
        Call<BaseModel> collectEvent(@Body ParamBody.CollectLocationInfo param);
    }

    interface SelfMobileModifyApi {
        @FormUrlEncoded
        @POST(selfMobileChangePath)
        Call<BaseModel> modifySelfMobile(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                         @Field("uuid") String uuid);
    }

    /**
     * Returns a UuidModel inside the envelope; the mobile number travels as a form field, not as
     * JSON.
     */
    interface MobileModifySmsApi {
        @FormUrlEncoded
        @POST(mobileModifySmsPath)
        Call<BaseModel<UuidModel>> sendMobileModifySms(@Field("mobile") String mobile);
    }

    //获取优惠券数量
    interface CouponCountApi {
        /**
         * A bare GET with no arguments; the leading slash in couponCountPath makes it resolve from
         * the host root.
         */
        @GET(couponCountPath)
        Call<BaseModel<CouponCountModel>> fetchCouponCount();
    }

    interface PlatformPublishApi {
        @POST(platformPublishPath)
        Call<BaseModel> publishToPlatform(@Body ParamBody.PublishSyncParamBody param);
    }

    /**
     * Retracts through a GET whose only input is the carId path segment.
     */
    interface PlatformRetractApi {
        @GET(platformRetractPath)
        Call<BaseModel> retractFromPlatform(@Path("carId") String carId);
    }

    interface AppVersionApi {
        @GET(appVersionPath)
        Call<BaseModel<VersionModel>> fetchAppVersion();
    }

    /**
     * The payload is a List of RefreesData, so the envelope's data is converted into a list rather
     * than one object.
     */
    interface RefereesApi {
        @GET(refereesByMobilePath)
        Call<BaseModel<List<RefreesData>>> fetchRefereesByMobile(@Path("mobile") String mobile);
    }

    /**
     * The data type is String, so whatever the server returns in that slot is handed back as text
     * for the caller to parse.
     */
    interface BusinessListApi {
        @GET(businessListPath)
        Call<BaseModel<String>> fetchBusinessList();
    }

    interface StockSummaryApi {
        @GET(stockSummaryPath)
        Call<BaseModel<InventorySummaryModel>> fetchStockSummary(@Path("companyId") String companyId);
    }

    /**
     * Sends the belong-change parameters as the whole request body, converted by the converter
     * registered on the Retrofit instance.
     */
    interface AssessBelongApi {
        @POST(assessBelongPath)
        Call<BaseModel> changeAssessBelong(@Body ParamBody.InventoryAssessBelongChangeParamBody param);
    }

    /**
     * This one and PurchaseOrderSummaryApi return the same PurchaseMagModel type from different
     * paths, so a caller tells them apart only by which interface it used.
     */
    interface SalesOrderSummaryApi {
        @GET(salesOrderSummaryPath)
        Call<BaseModel<PurchaseMagModel>> fetchSalesOrderSummary();
    }

    interface PurchaseOrderSummaryApi {
        @GET(purchaseOrderSummaryPath)
        Call<BaseModel<PurchaseMagModel>> fetchPurchaseOrderSummary();
    }

    /**
     * Posts the follow-up together with purchase data and gets a RespPurchaseModel back;
     * FollowUpApi below posts to a different path and returns an envelope with no typed data.
     */
    interface FollowUpPurchaseApi {
        @POST(followUpPurchasePath)
        Call<BaseModel<RespPurchaseModel>> followUpWithPurchase(@Body EvaluationFollowWithPurchaseModel model);
    }

    interface FollowUpApi {
        @POST(followUpsNoPurchasePath)
        Call<BaseModel> followUpWithoutPurchase(@Body EvaluationFollowNoPurchaseModel model);
    }

    /**
     * Retrofit maps arguments by their annotations, not by position, so taking the body before the
     * carId changes nothing in the request.
     */
    interface InventoryStateChangeApi {
        @POST(inventoryStateChangePath)
        Call<BaseModel> changeInventoryState(@Body ParamBody.InventoryStateChangeParamBody param, @Path("carId") String carId);
    }

    /**
     * review is appended as "?review=value"; if review is null, Retrofit omits the parameter
     * instead of sending an empty value.
     */
    interface InventorySetPriceApi {
        @POST(inventorySetPricePath)
        Call<BaseModel> setPrice(@Query("review") String review, @Body SalePriceModel price);
    }

    interface InventoryRestorageApi {
        @POST(inventoryRestoragePath)
        Call<BaseModel> restoreToInventory(@Path("carId") String carId);
    }

    /**
     * Unlike the restorage call above, this state change is sent as a GET carrying only the carId
     * path segment.
     */
    interface InventoryUnstorageApi {
        @GET(inventoryUnstoragePath)
        Call<BaseModel> removeFromInventory(@Path("carId") String carId);
    }

    interface InventoryRetiredApi {
        @POST(inventoryRetiredPath)
        Call<BaseModel> retire(@Body ParamBody.InventoryRetiredParamBody param);
    }

    /**
     * Update and add below take the same SaleCarDetailModel body but different ids: an existing
     * salesOrderId here, a carId for a new order.
     */
    interface SalesOrderUpdateApi {
        @POST(salesOrderUpdatePath)
        Call<BaseModel> updateSalesOrder(@Body SaleCarDetailModel detail, @Path("salesOrderId") String salesOrderId);
    }

    interface SalesOrderAddApi {
        @POST(salesOrderAddPath)
        Call<BaseModel<RespSaleCarModel>> addSalesOrder(@Body SaleCarDetailModel detail, @Path("carId") String carId);
    }

    /**
     * Two ways to load the same SaleCarDetailModel: by the order's own id here, or by the car it
     * belongs to in SalesOrderByCarApi.
     */
    interface SalesOrderDetailApi {
        @GET(salesOrderByIdPath)
        Call<BaseModel<SaleCarDetailModel>> fetchSalesOrder(@Path("salesOrderId") String salesOrderId);
    }

    interface SalesOrderByCarApi {
        @GET(salesOrderByCarPath)
        Call<BaseModel<SaleCarDetailModel>> fetchSalesOrderByCar(@Path("carId") String carId);
    }

    interface InventoryDetailApi {
        @GET(carDetailPath)
        Call<BaseModel<InventoryDetailModel>> fetchInventoryDetail(@Path("carId") String carId);
    }

    /**
     * Posts a FilterParamBody, the same filter type CarQueryApi and AssessQueryApi send.
     */
    interface ShareListApi {
        @POST(shareListPath)
        Call<BaseModel<ShareCarModel>> fetchShareList(@Body ParamBody.FilterParamBody param);
    }

    interface ShareAutoApi {
        @GET(shareAutoPath)
        Call<BaseModel<ShareCarModel>> fetchAutoShare(@Path("type") String type, @Path("carId") String carId);
    }

    /**
     * Posts the recharge result object back to the server; the reply carries no typed data, so
     * callers can check only the envelope.
     */
    interface RechargeCallbackApi {
        @POST(rechargeCallbackPath)
        Call<BaseModel> notifyRechargeResult(@Body ParamBody.ReqRechargeResult result);
    }

    interface BankInfoApi {
        @GET(bankInfoPath)
        Call<BaseModel<String>> fetchBankInfo();
    }

    /**
     * A POST used as a query: the filter lives in ReqFundDetailModel as the body, not in query
     * parameters.
     */
    interface DepositRecordApi {
        @POST(depositRecordPath)
        Call<BaseModel<RespRechargeRecord>> fetchDepositRecords(@Body ReqFundDetailModel param);
    }

    /**
     * The String body goes to the first registered converter that accepts it, so whether the
     * server gets raw text or a quoted JSON string depends on how the Retrofit instance was built.
     * A null body makes Retrofit throw before anything is sent.
     */
    interface DepositWithdrawApi {
        @POST(depositWithdrawPath)
        Call<BaseModel> withdraw(@Body String body);
    }

    /**
     * Returns a RechargeConfirmModel for the posted recharge request.
     */
    interface DepositRechargeApi {
        @POST(depositRechargePath)
        Call<BaseModel<RechargeConfirmModel>> recharge(@Body ParamBody.ReqRechargeModel param);
    }

    interface DepositStatisticsApi {
        @GET(depositStatisticsPath)
        Call<BaseModel<RespMyWalletData>> fetchWalletData();
    }

    /**
     * Sends the whole RespPurchaseOrderInfoModel back as the body, the same type
     * PurchaseOrderDetailApi returns, so a fetched order can be edited and posted back.
     */
    interface PurchaseOrderUpdateApi {
        @POST(purchaseOrderUpdatePath)
        Call<BaseModel> updatePurchaseOrder(@Path("purchaseOrderId") String purchaseOrderId, @Body RespPurchaseOrderInfoModel order);
    }

    interface PurchaseOrderListApi {
        @POST(purchaseOrderQueryPath)
        Call<BaseModel<RespPurchaseOrderListModel>> fetchPurchaseOrderList(@Body ParamBody.ReqPurchaseOrderListParamModel param);
    }

    interface PurchaseOrderDetailApi {
        @GET(purchaseOrderByIdPath)
        Call<BaseModel<RespPurchaseOrderInfoModel>> fetchPurchaseOrder(@Path("purchaseOrderId") String purchaseOrderId);
    }

    /**
     * Area, city and province lookups below all yield AreaModel lists; the city and area calls
     * take a code as a path segment, the province call takes none.
     */
    interface AreaApi {
        @GET(areaPath)
        Call<BaseModel<List<AreaModel>>> fetchAreas(@Path("code") String code);
    }

    /**
     * Returns CtityProvinceModel entries from an "auction/" prefixed path; the by-letter variant
     * below returns CtityCharModel instead.
     */
    interface CityByProvinceApi {
        @GET(cityFilterByProvincePath)
        Call<BaseModel<List<CtityProvinceModel>>> fetchCitiesByProvince();
    }

    interface CityByLetterApi {
        @GET(cityFilterByLetterPath)
        Call<BaseModel<List<CtityCharModel>>> fetchCitiesByLetter();
    }

    /**
     * Bound to cityPath and returns CityListModel entries, unlike CityApi, which adds a code
     * segment and returns AreaModel.
     */
    interface CityListApi {
        @GET(cityPath)
        Call<BaseModel<List<CityListModel>>> fetchCityList();
    }

    interface CityApi {
        @GET(cityByCodePath)
        Call<BaseModel<List<AreaModel>>> fetchCities(@Path("code") String code);
    }

    interface ProvinceApi {
        @GET(provincePath)
        Call<BaseModel<List<AreaModel>>> fetchProvinces();
    }

    /**
     * Brand, series and car-model lookups all return CarTypeGroupModel lists; series takes a
     * brandId and car models a seriesId as path segments.
     */
    interface CarModelApi {
        @GET(motorcycleTypePath)
        Call<BaseModel<List<CarTypeGroupModel>>> fetchCarModels(@Path("seriesId") String seriesId);
    }

    interface SeriesApi {
        @GET(seriesPath)
        Call<BaseModel<List<CarTypeGroupModel>>> fetchSeries(@Path("brandId") String brandId);
    }

    interface BrandApi {
        @GET(brandPath)
        Call<BaseModel<List<CarTypeGroupModel>>> fetchBrands();
    }

    /**
     * Posts a BuyCarDemandModel; the sell-demand save below posts a SellCarDemandModel to a
     * sibling path.
     */
    interface PurchaseDemandSaveApi {
        @POST(purchaseDemandsPath)
        Call<BaseModel> savePurchaseDemand(@Body BuyCarDemandModel demand);
    }

    interface SellDemandSaveApi {
        @POST(sellDemandsPath)
        Call<BaseModel> saveSellDemand(@Body SellCarDemandModel demand);
    }

    /**
     * Posts to the general followups path, while FollowRecordApi reads records through the
     * customer-scoped followup path.
     */
    interface FollowUpSaveApi {
        @POST(followupCreatePath)
        Call<BaseModel> saveFollowUp(@Body ReqFollowModel followUp);
    }

    /**
     * Mixes a customerId path segment with a ReqChangeBelongModel body in one POST.
     */
    interface ChangeFollowerApi {
        @POST(customerFollowerPath)
        Call<BaseModel> changeFollower(@Path("customerId") String customerId, @Body ReqChangeBelongModel param);
    }

    interface FollowRecordApi {
        @GET(customerFollowupPath)
        Call<BaseModel<List<FollowRecordModel>>> fetchFollowRecords(@Path("customerId") String customerId);
    }

    /**
     * This and the demand, detail and follow-record lookups around it each need a non-null
     * customerId, since it fills the path.
     */
    interface SellDemandCarsApi {
        @GET(customerSellDemandCarsPath)
        Call<BaseModel<RespSellCarDemandModel>> fetchSellDemandCars(@Path("customerId") String customerId);
    }

    interface BuyDemandApi {
        @GET(customerPurchaseDemandPath)
        Call<BaseModel<RespBuyCarDemand>> fetchBuyDemand(@Path("customerId") String customerId);
    }

    interface CustomerDetailApi {
        @GET(customerDetailPath)
        Call<BaseModel<RespCustomerDetailInfo>> fetchCustomerDetail(@Path("customerId") String customerId);
    }

    /**
     * The customer list is filtered through a posted ReqCustomerListModel rather than query
     * parameters.
     */
    interface CustomerListApi {
        @POST(customerListPath)
        Call<BaseModel<RespGetCustomerList>> fetchCustomerList(@Body ReqCustomerListModel param);
    }

    interface CustomerBaseInfoApi {
        @POST(customerBaseInfoPath)
        Call<BaseModel> updateCustomerBaseInfo(@Body CustomerModel customer);
    }

    /**
     * Returns RespAddEmployee, the same response type StaffSaveApi uses for new staff.
     */
    interface AddCustomerApi {
        @POST(customersPath)
        Call<BaseModel<RespAddEmployee>> addCustomer(@Body CustomerInfoModel customer);
    }

    /**
     * Fills two placeholders, companyId then mobile, each encoded as its own path segment.
     */
    interface CustomerMobileStatusApi {
        @GET(customerMobileStatusPath)
        Call<BaseModel<RespCheckMobileExistModel>> checkMobileExists(@Path("companyId") String companyId, @Path("mobile") String mobile);
    }

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    interface LogoutApi {
        @POST(logoutPath)
        Call<BaseModel> logout();
    }

    interface AdvertisingApi {
        @GET(advertisingPath)
        Call<BaseModel<List<AdModel>>> fetchAdvertising();
    }

    interface CompanyEditAuditApi {
        @POST(companyEditAuditPath)
        Call<BaseModel> editAuditData(@Body CompanyVoModel company);
    }

    /**
     * The body is a list of picture strings; CompanyFillAuthenticationApi below posts the same
     * list type to a different path.
     */
    interface CompanySaveAuthenticationApi {
        @POST(companySaveAuthenticationPath)
        Call<BaseModel> saveAuthenticationInfo(@Body List<String> pictures);
    }

    interface CompanySaveApi {
        @POST(companySavePath)
        Call<BaseModel> saveCompany(@Body FillBaseInfoModel info);
    }

    interface CompanyFillAuthenticationApi {
        @POST(companyFillAuthenticationPath)
        Call<BaseModel> fillAuthenticationInfo(@Body List<String> pictures);
    }

    /**
     * Saving returns a SavePreferenceResult, while PreferenceApi reads a BusinessPreference by
     * companyId.
     */
    interface PreferenceSaveApi {
        @POST(savePreferencePath)
        Call<BaseModel<SavePreferenceResult>> savePreference(@Body BusinessPreference preference);
    }

    interface PreferenceApi {
        @GET(companyPreferencePath)
        Call<BaseModel<BusinessPreference>> fetchPreference(@Path("companyId") String companyId);
    }

    interface CompanyFillBasicInfoApi {
        @POST(companyFillBasicInfoPath)
        Call<BaseModel> fillBasicInfo(@Body FillBaseInfoModel info);
    }

    /**
     * Deletion is a POST whose only input is the staffId path segment; no body is sent.
     */
    interface StaffDeleteApi {
        @POST(staffDeletePath)
        Call<BaseModel> deleteStaff(@Path("staffId") String staffId);
    }

    interface StaffUpdateApi {
        @POST(staffUpdatePath)
        Call<BaseModel> updateStaff(@Body StaffInfoVOModel staff);
    }

    /**
     * Same StaffInfoVOModel body as StaffUpdateApi, but this call returns the new record's
     * RespAddEmployee data.
     */
    interface StaffSaveApi {
        @POST(staffSavePath)
        Call<BaseModel<RespAddEmployee>> saveStaff(@Body StaffInfoVOModel staff);
    }

    /**
     * A GET with no arguments; which account is unbound is not part of the request.
     */
    interface StaffUnbindApi {
        @GET(staffUnbindPath)
        Call<BaseModel> unbind();
    }

    interface ChildAccountUpdateApi {
        @POST(childAccountUpdatePath)
        Call<BaseModel> updateChildAccount(@Body StaffInfoVOModel staff);
    }

    /**
     * Uses a StaffBaseInfoEditModel body, unlike the child-account update above, which takes a
     * StaffInfoVOModel.
     */
    interface PrimaryAccountUpdateApi {
        @POST(primaryAccountUpdatePath)
        Call<BaseModel> updatePrimaryAccount(@Body StaffBaseInfoEditModel info);
    }

    /**
     * Returns KeyValueModel pairs, the same type AssessStatusCountApi returns.
     */
    interface DutyApi {
        @GET(dutyPath)
        Call<BaseModel<List<KeyValueModel>>> fetchDuties();
    }

    //企业下员工账号查询
    interface StaffListApi {
        @GET(staffQueryPath)
        Call<BaseModel<List<StaffInfoVOModel>>> fetchStaffList();
    }

    /**
     * This and AssessQueryApi post the same FilterParamBody and both return RespEvaluateList,
     * differing only in path.
     */
    interface CarQueryApi {
        @POST(carQueryPath)
        Call<BaseModel<RespEvaluateList>> queryCars(@Body ParamBody.FilterParamBody param);
    }

    interface AssessQueryApi {
        @POST(assessQueryPath)
        Call<BaseModel<RespEvaluateList>> queryAssessments(@Body ParamBody.FilterParamBody param);
    }

    /**
     * companyId is sent as "?companyId=value" and dropped from the URL when null; the path is
     * root-relative.
     */
    interface AssessStatusCountApi {
        @GET(assessStatusCountPath)
        Call<BaseModel<List<KeyValueModel>>> fetchStatusCount(@Query("companyId") String companyId);
    }

    //本人基本信息查询
    interface BaseInfoApi {
        @GET(baseInfoPath)
        Call<BaseModel<RespBaseInfo>> fetchBaseInfo();
    }

    interface RegisterPictureUploadApi {
        @Multipart
        @POST(registerPicturePath)
        Call<BaseModel<PicModel>> uploadRegisterPicture(@Part MultipartBody.Part file);
    }

    /**
     * Same signature as CarUpdateApi below; only the path differs, and this one starts with "/",
     * so it resolves from the host root.
     */
    interface PlatformCarUpdateApi {
        @POST(platformCarUpdatePath)
        Call<BaseModel> updatePlatformCar(@Path("carId") String carId, @Query("review") String review, @Body EvaluationModel model);
    }

    interface CarUpdateApi {
        @POST(carUpdatePath)
        Call<BaseModel> updateCar(@Path("carId") String carId, @Query("review") String review, @Body EvaluationModel model);
    }

    /**
     * Reads a car as an EvaluationModel, the same body type CarSaveApi and the update calls send.
     */
    interface CarDetailApi {
        @GET(carByIdPath)
        Call<BaseModel<EvaluationModel>> fetchCar(@Path("carId") String carId);
    }

    interface CarSaveApi {
        @POST(carSavePath)
        Call<BaseModel> saveCar(@Body EvaluationModel model);
    }

    /**
     * Mirrors CarUpdateApi for assessments: assessId fills the path, review is an optional query
     * value and the model is the body.
     */
    interface AssessUpdateApi {
        @POST(assessUpdatePath)
        Call<BaseModel> updateAssessment(@Path("assessId") String assessId, @Query("review") String review,
                                         @Body EvaluationModel model);
    }

    interface AssessDetailApi {
        @GET(assessByIdPath)
        Call<BaseModel<EvaluationModel>> fetchAssessment(@Path("assessId") String assessId);
    }

    interface AssessSaveApi {
        @POST(assessSavePath)
        Call<BaseModel> saveAssessment(@Body EvaluationModel model);
    }

    /**
     * A POST carrying only path values, so an empty body is sent with it.
     */
    interface PictureQueryApi {
        @POST(pictureQueryPath)
        Call<BaseModel<List<PictureInfoModel>>> queryPictures(@Path("pictureKey") String key, @Path("type") String type);
    }

    /**
     * Root-relative path; the carId fills the path and the RequestPicModel is the body.
     */
    interface PictureInfoUpdateApi {
        @POST(carPictureInfoPath)
        Call<BaseModel> updatePictureInfo(@Path("carId") String carId, @Body RequestPicModel pics);
    }

    /**
     * Path values and a multipart part in one request: type and pictureInfo shape the URL while
     * the file part is the only multipart section.
     */
    interface PictureUploadApi {
        @Multipart
        @POST(pictureUploadPath)
        Call<BaseModel<PicModel>> uploadPicture(@Path("type") String type, @Path("pictureInfo") String pictureInfo,
                                                @Part MultipartBody.Part file);
    }

    //绑定短信
    interface BindSmsApi {
        /**
         * Like the registration and captcha SMS calls below, sends the mobile number as a form
         * field and returns a UuidModel.
         */
        @FormUrlEncoded
        @POST(bindSmsPath)
        Call<BaseModel<UuidModel>> sendBindSms(@Field("mobile") String mobile);
    }

    //注册短信
    interface RegistrationSmsApi {
        @FormUrlEncoded
        @POST(registrationSmsCaptchaPath)
        Call<BaseModel<UuidModel>> sendRegistrationSms(@Field("mobile") String mobile);
    }

    interface SmsCaptchaApi {
        @FormUrlEncoded
        @POST(smsCaptchaPath)
        Call<BaseModel<UuidModel>> sendSmsCaptcha(@Field("mobile") String mobile);
    }

    /**
     * A plain GET returning a list of AppraiserModel.
     */
    interface AssessorApi {
        @GET(assessorPath)
        Call<BaseModel<List<AppraiserModel>>> fetchAssessors();
    }

    /**
     * A POST with no body returning a list of OrderStatusModel.
     */
    interface TransactionStatisticsApi {
        @POST(transactionStatisticsPath)
        Call<BaseModel<List<OrderStatusModel>>> fetchOrderStatusList();
    }

    /**
     * Root-relative POST whose String body is passed through the registered converter.
     */
    interface IdentityVerifyApi {
        @POST(identityVerifyPath)
        Call<BaseModel<IdentityCertificationModel>> verifyIdentity(@Body String body);
    }

    //账号信息完整度查询
    interface AccountIntegrityApi {
        /**
         * A plain GET returning an AccountInfoIntegrity object.
         */
        @GET(accountIntegrityPath)
        Call<BaseModel<AccountInfoIntegrity>> fetchAccountIntegrity();
    }

    /**
     * Binding takes a String body; confirming uses a GET with tctLoginId as a path segment. Both
     * return BindAccountModel.
     */
    interface BindAccountApi {
        @POST(bindAccountPath)
        Call<BaseModel<BindAccountModel>> bindAccount(@Body String body);

        @GET(confirmBindAccountPath)
        Call<BaseModel<BindAccountModel>> confirmBindAccount(@Path("tctLoginId") String tctLoginId);
    }

    /**
     * Same pair shape as BindAccountApi: a String-body POST, then a GET confirm keyed by the
     * mobile path segment.
     */
    interface BindMobileApi {
        @POST(bindMobilePath)
        Call<BaseModel<BindMobileModel>> bindMobile(@Body String body);

        @GET(confirmBindMobilePath)
        Call<BaseModel<BindMobileModel>> confirmBindMobile(@Path("mobile") String mobile);
    }

    /**
     * Groups a full-URL GET with the login POST; a proxy from one Retrofit instance can serve both
     * because the absolute URL bypasses the base URL.
     */
    interface LoginApi {
        /**
         * Returns Call<String> with no envelope, so the Retrofit instance needs a converter able
         * to produce a String from the response body.
         */
        @GET(ucarMessageLogUrl)
        Call<String> fetchMessageLog();

        @POST(unifyLoginPath)
        Call<BaseModel<LoginTokenModel>> login(@Body String body);
    }

    /**
     * The companyId that fillBasicRegisterInfo needs is a path argument, and the simple register
     * call returns RegisterSimpleModel.
     */
    interface RegisterApi {
        @POST(companySimpleRegisterPath)
        Call<BaseModel<RegisterSimpleModel>> simpleRegister(@Body String body);

        @POST(companyBasicRegisterPath)
        Call<BaseModel> fillBasicRegisterInfo(@Path("companyId") String companyId, @Body String body);
    }

    //消息列表
    interface MessageListApi {
        @GET(messageListPath)
        Call<BaseModel<List<MessageListModel>>> fetchMessageList();
    }

    /***************************************************************
     * 首页
     **************************************************************/
    interface AdInfoApi {
        /**
         * A POST with no arguments, so Retrofit sends an empty body.
         */
        @POST(advertisementQueryPath)
        Call<BaseModel<AdInfoModel>> fetchAdvertisementInfo();
    }

    interface PopularOptionsApi {
        @GET(popularOptionsPath)
        Call<BaseModel<List<PopularOptionsModel>>> fetchPopularOptions();
    }

    /**
     * Posts a RushToBuyParamBody and returns one RushToBuyModel in the envelope.
     */
    interface RushToBuyApi {
        @POST(rushToBuyPath)
        Call<BaseModel<RushToBuyModel>> fetchRushToBuy(@Body ParamBody.RushToBuyParamBody param);
    }

    /**
     * Posts an IndexTopParamBody and returns an IndexTimeModel.
     */
    interface HomeTopApi {
        @POST(homeTopPath)
        Call<BaseModel<IndexTimeModel>> fetchHomeTopCars(@Body ParamBody.IndexTopParamBody param);
    }
}
