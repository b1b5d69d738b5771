/*
 * Sends each dealer API call as an asynchronous form POST and turns the answer into the caller's
 * typed object. Each public req method builds its fields with params, which puts the common fields
 * first and the call's own pairs after them. It then hands the fields and a target class to post;
 * post builds the request and a Gson reader and gives both to send, which enqueues the call and
 * routes the result through deliver. updateReqParams writes the tokens, offset and device number
 * that every later params call reads, so a call made before it sends empty strings and offset 0.
 * The two download methods skip post and JSON and give send their own readers.
 */
package com.cyderix.b2b.net.entity.resp;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyderix.b2b.net.entity.EntityActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.commonlib.ApiConfig;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.net.NetHttpClient;
import com.cyderix.commonlib.net.ProgressListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The requests of the dealer API (ApiConfig's paths under ApiConfig.resolveBaseUrl() and
 * getPathPrefix()). Each one is a form POST of its parameters plus the common ones (the client id,
 * the two login tokens, the device number and the time corrected by the server offset), sent through
 * NetHttpClient's client. The answer is parsed into the caller's Resp class: Status 100 reaches
 * onSuccess, any other status onFailure with the answer, and a lost connection or an unreadable
 * answer onFailure with null. Callbacks run on the main thread.
 */
public class ReqManager {
    /**
     * post counts an answer as successful only when this String equals answer.getStatus() by
     * equals. An answer that parses but carries any other status still goes to onFailure, together
     * with the parsed object.
     */
    private static final String SUCCESS_STATUS = "100";
    /**
     * Set by init, or created by getInstance only when init has not run. init always builds a
     * fresh object and replaces any earlier one.
     */
    private static ReqManager instance;

    private final Context context;
    /**
     * Bound to the main looper, so deliver can hand every result to the main thread even though
     * OkHttp finishes calls on its own background threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Gson instance, shared by every post call to parse the answers.
     */
    private final Gson gson = new Gson();
    /**
     * cookie, userid and equipmentNumber stay null until updateReqParams is called, and params
     * sends each null one as an empty string. syncOffset is in seconds and is added to the device
     * clock for the timestamp field; it is 0 until set.
     */
    private String cookie;
    private String userid;
    private long syncOffset;
    private String equipmentNumber;

    /**
     * context may be null when getInstance created the object; only reqDownloadFile reads it.
     */
    private ReqManager(Context context) {
        this.context = context;
    }

    /**
     * Replaces the instance with a new one whose tokens, offset and device number are all unset,
     * so values given earlier through updateReqParams are lost. Call init first, then
     * updateReqParams.
     */
    public static synchronized void init(Context context) {
        instance = new ReqManager(context);
    }

    /**
     * Without a prior init, this creates an instance with no context. reqDownloadFile then cannot
     * fall back to the cache folder when NetHttpClient gives no download folder.
     */
    public static synchronized ReqManager getInstance() {
        if (instance == null) {
            instance = new ReqManager(null);
        }
        return instance;
    }

    /**
     * The login tokens (tong token as cookie, token as userid), the server time offset in seconds and
     * the device number sent with every later request.
     */
    public void updateReqParams(String cookie, String userid, long syncOffset, String equipmentNumber) {
        // All four values are replaced together, and a null string makes later requests send an
        // empty field. Parameter maps already built by params keep their old values.
        this.cookie = cookie;
        this.userid = userid;
        this.syncOffset = syncOffset;
        this.equipmentNumber = equipmentNumber;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    /** The address that UploadManager posts a car picture to. */
    public String getReqlUploadPic() {
        // The address is rebuilt from ApiConfig on every call and is not cached here.
        return url(ApiConfig.uploadPicPath);
    }

    /** The address that UploadManager posts an album picture to. */
    public String getAlbumReqUploadPic() {
        return url(ApiConfig.uploadAlbumPicPath);
    }

    // region 账户、资料

    public void reqGetProfile(HttpCallbacks.ResponseCallback<? super RespStringResultEntity> callback) {
        // With no pairs, params yields only the five common fields, so this request carries
        // nothing else.
        post(ApiConfig.profilePath, params(), RespStringResultEntity.class, callback);
    }

    public void reqUpdateProfile(String picture, String staffId, String name, String phone, String address,
                                 String dutyIds, String dutyNames, String mobile,
                                 HttpCallbacks.ResponseCallback<EntityBase> callback) {
        // The pairs alternate name and value: each argument goes out under the lower-case name
        // before it, such as staffId as "staffid". Any null argument is sent as an empty string.
        post(ApiConfig.updateProfilePath, params("picture", picture, "staffid", staffId, "name", name,
                "phone", phone, "address", address, "dutyids", dutyIds, "dutynames", dutyNames,
                "mobile", mobile), EntityBase.class, callback);
    }

    public void reqModifyAccountInfo(HttpCallbacks.ResponseCallback<EntityBase> callback, String field, String content) {
        // The callback comes first here; field and content are sent under those same names.
        post(ApiConfig.modifyFieldPath, params("field", field, "content", content), EntityBase.class, callback);
    }

    public void reqGetStoreQRCode(HttpCallbacks.ResponseCallback<? super RespGetStoreQRCode> callback) {
        post(ApiConfig.storeQrCodePath, params(), RespGetStoreQRCode.class, callback);
    }

    public void reqGetMemberAsset(HttpCallbacks.ResponseCallback<? super RespGetMemberAsset> callback) {
        post(ApiConfig.memberAssetPath, params(), RespGetMemberAsset.class, callback);
    }

    /** @param url one of the record paths (ApiConfig.buyRecordPath, consumeListPath) */
    public void reqGetAssetRecord(String url, int page, int state, HttpCallbacks.ResponseCallback<? super RespGetAssetRecord> callback) {
        // url is a path, not a full address, because post joins it to the base through url(). page
        // and state become text through String.valueOf in params, so page 2 goes out as "2".
        post(url, params("pageindex", page, "state", state), RespGetAssetRecord.class, callback);
    }

    public void reqNoteList(HttpCallbacks.ResponseCallback<? super RespNoteList> callback, int page) {
        post(ApiConfig.noteListPath, params("pageindex", page), RespNoteList.class, callback);
    }

    public void reqSign(HttpCallbacks.ResponseCallback<? super RespSign> callback, String locId) {
        // locId is sent as "locid".
        post(ApiConfig.signInPath, params("locid", locId), RespSign.class, callback);
    }

    public void reqSignHistory(HttpCallbacks.ResponseCallback<? super RespSignHistory> callback) {
        post(ApiConfig.signInHistoryPath, params(), RespSignHistory.class, callback);
    }

    public void reqSignRecordResultList(HttpCallbacks.ResponseCallback<? super RespSignRecordResultList> callback) {
        post(ApiConfig.signInRewardPath, params(), RespSignRecordResultList.class, callback);
    }

    // endregion

    // region 联系人、分享

    public void reqGetLinkMan(HttpCallbacks.ResponseCallback<? super RespGetLinkMan> callback) {
        post(ApiConfig.linkmanListPath, params(), RespGetLinkMan.class, callback);
    }

    public void reqGetShareLinkMan(HttpCallbacks.ResponseCallback<? super RespGetLinkMan> callback) {
        // Uses the same answer class as reqGetLinkMan; only the path differs.
        post(ApiConfig.shareLinkmanListPath, params(), RespGetLinkMan.class, callback);
    }

    public void reqModifyLinkMan(HttpCallbacks.ResponseCallback<EntityBase> callback, String linkmanId, String name, String phone) {
        post(ApiConfig.linkmanEditPath, params("linkmanid", linkmanId, "name", name, "phone", phone), EntityBase.class, callback);
    }

    public void reqGetActBanner(HttpCallbacks.ResponseCallback<? super RespGetSharead> callback) {
        post(ApiConfig.shareAdPath, params(), RespGetSharead.class, callback);
    }

    public void reqGetShareStyleList(String carId, String linkManId, HttpCallbacks.ResponseCallback<? super RespGetShareStyleList> callback) {
        // carId goes out as "ucarid" and linkManId as "linkmanid".
        post(ApiConfig.carTemplatePath, params("ucarid", carId, "linkmanid", linkManId), RespGetShareStyleList.class, callback);
    }

    public void reqCountLogData(HttpCallbacks.ResponseCallback<? super RespGetConfirmResult> callback, ContentValues values) {
        Map<String, String> map = params();
        // Each entry of values is read back with getAsString and added after the common fields. A
        // key equal to a common name, such as "timestamp", replaces that value: LinkedHashMap
        // keeps the key's first position but takes the new value.
        for (String key : values.keySet()) {
            map.put(key, values.getAsString(key));
        }
        post(ApiConfig.shareLogPath, map, RespGetConfirmResult.class, callback);
    }

    /** @param type "1" to be told about cars on sale, or null */
    public void reqGetMicroMarketState(HttpCallbacks.ResponseCallback<? super RespGetMicoMarketResult> callback, String type) {
        // A null type is sent as an empty string.
        post(ApiConfig.checkOnSaleCarPath, params("type", type), RespGetMicoMarketResult.class, callback);
    }

    public void reqGetNewsList(int page, HttpCallbacks.ResponseCallback<? super RespGetNewsList> callback) {
        post(ApiConfig.newsListPath, params("pageindex", page), RespGetNewsList.class, callback);
    }

    public void reqGetNewsOperate(EntityActivity activity, HttpCallbacks.ResponseCallback<? super RespGetNewsOperate> callback) {
        // activity's getters are read at call time, so changes made to it after this call do not
        // reach the request.
        post(ApiConfig.newsOperatePath, params("dniid", activity.getDniid(), "title", activity.getTitle(),
                "content", activity.getContent(), "starttime", activity.getStarttime(),
                "endtime", activity.getEndtime()), RespGetNewsOperate.class, callback);
    }

    public void reqDeleteNews(String dniid, HttpCallbacks.ResponseCallback<EntityBase> callback) {
        post(ApiConfig.newsDeletePath, params("dniid", dniid), EntityBase.class, callback);
    }

    public void reqGetNewsCarsList(int page, String dniid, HttpCallbacks.ResponseCallback<? super RespGetCarSelectList> callback) {
        post(ApiConfig.newsCarsListPath, params("pageindex", page, "dniid", dniid), RespGetCarSelectList.class, callback);
    }

    public void reqGetNewsEditCars(String type, String dniid, String ucarIds, HttpCallbacks.ResponseCallback<EntityBase> callback) {
        post(ApiConfig.newsEditCarsPath, params("type", type, "dniid", dniid, "ucarids", ucarIds), EntityBase.class, callback);
    }

    public void reqGetOnSaleCarList(int page, String brandId, String seriesId, String dniid,
                                     HttpCallbacks.ResponseCallback<? super RespGetCarSelectList> callback) {
        post(ApiConfig.shareCarListPath, params("pageindex", page, "brandid", brandId, "serialid", seriesId,
                "dniid", dniid), RespGetCarSelectList.class, callback);
    }

    // endregion

    // region 车源

    /** Publishes a car, or keeps it as a draft (fields "ucarid" empty for a new car, "isdraft"). */
    public void reqPublishCar(HttpCallbacks.ResponseCallback<? super RespGetPublish> callback, Map<String, String> fields) {
        Map<String, String> map = params();
        // fields is copied in after the common fields, so any key it shares with them, such as
        // "userid", overrides the common value. fields must not be null, since putAll is called on
        // it directly; reqSJQuery, by contrast, checks its filter for null.
        map.putAll(fields);
        post(ApiConfig.publishCarPath, map, RespGetPublish.class, callback);
    }

    public void reqGetCarDetail(HttpCallbacks.ResponseCallback<? super RespGetCarDetail> callback, String carId) {
        post(ApiConfig.carDetailPath, params("ucarid", carId), RespGetCarDetail.class, callback);
    }

    public void reqGetReadOnlyCarDetail(String ucarId, HttpCallbacks.ResponseCallback<? super RespGetCarDetail> callback) {
        // Uses the same answer class as reqGetCarDetail on a different path, and the callback
        // comes last here.
        post(ApiConfig.carReadonlyDetailPath, params("ucarid", ucarId), RespGetCarDetail.class, callback);
    }

    public void reqModifyPrice(String ucarId, String price, HttpCallbacks.ResponseCallback<EntityBase> callback) {
        post(ApiConfig.modifyPricePath, params("ucarid", ucarId, "price", price), EntityBase.class, callback);
    }

    public void reqUpdateUcarState(int type, String ucarId, HttpCallbacks.ResponseCallback<? super RespGetConfirmResult> callback) {
        // type is an int and is sent as its decimal text.
        post(ApiConfig.updateCarStatePath, params("type", type, "ucarid", ucarId), RespGetConfirmResult.class, callback);
    }

    public void reqPublishDraft(HttpCallbacks.ResponseCallback<? super RespGetPublish> callback, String ucarId) {
        post(ApiConfig.publishDraftPath, params("ucarid", ucarId), RespGetPublish.class, callback);
    }

    public void reqIsCanPublishCar(HttpCallbacks.ResponseCallback<? super RespIsCanPublishCar> callback, String ucarId) {
        post(ApiConfig.canPublishCarPath, params("ucarid", ucarId), RespIsCanPublishCar.class, callback);
    }

    public void reqIsCanReappealCar(HttpCallbacks.ResponseCallback<? super RespGetConfirmResult> callback, String ucarId) {
        post(ApiConfig.canReappealPath, params("ucarid", ucarId), RespGetConfirmResult.class, callback);
    }

    public void reqAppeal(String ucarId, String reason, String pictures, HttpCallbacks.ResponseCallback<? super RespGetConfirmResult> callback) {
        // pictures goes out as "pics".
        post(ApiConfig.appealPath, params("ucarid", ucarId, "reason", reason, "pics", pictures), RespGetConfirmResult.class, callback);
    }

    public void reqCarStateDetail(HttpCallbacks.ResponseCallback<? super RespStateDetail> callback, String ucarId) {
        post(ApiConfig.viewStatisticsPath, params("ucarid", ucarId), RespStateDetail.class, callback);
    }

    public void reqUcarInfoDetail(HttpCallbacks.ResponseCallback<? super RespUcarInfoDetail> callback, String ucarId, String loadMode,
                                  int action, String lastDate) {
        // action is an int and lastDate a string; both are sent as text, with a null lastDate sent
        // empty.
        post(ApiConfig.ucarInfoDetailPath, params("ucarid", ucarId, "loadmode", loadMode, "action", action,
                "lastdate", lastDate), RespUcarInfoDetail.class, callback);
    }

    public void reqGetAddCarFollow(String phone2, String phone3, int type, int source,
                                   HttpCallbacks.ResponseCallback<? super RespGetConfirmResult> callback) {
        // type and source are ints and are sent as decimal text.
        post(ApiConfig.carFollowAddPath, params("phone2", phone2, "phone3", phone3, "type", type, "source", source),
                RespGetConfirmResult.class, callback);
    }

    public void reqVinCarInfo(HttpCallbacks.ResponseCallback<? super RespVinCarInfo> callback, String vin, String license) {
        post(ApiConfig.weiBaoCarInfoPath, params("vin", vin, "license", license), RespVinCarInfo.class, callback);
    }

    // endregion

    // region 推广

    public void reqGetMarketingList(String type, int page, HttpCallbacks.ResponseCallback<? super RespGetMarketingList> callback) {
        post(ApiConfig.marketingListPath, params("type", type, "pageindex", page), RespGetMarketingList.class, callback);
    }

    public void reqGetMarketInfoByUcar(HttpCallbacks.ResponseCallback<? super RespGetMarketInfoByUcar> callback, String ucarId, int type) {
        post(ApiConfig.marketInfoPath, params("ucarid", ucarId, "type", type), RespGetMarketInfoByUcar.class, callback);
    }

    public void reqSetMarkey(HttpCallbacks.ResponseCallback<EntityBase> callback, String ucarId, String budget, String timeRange,
                             String isFirst, String type, String contain) {
        post(ApiConfig.setMarketPath, params("ucarid", ucarId, "budget", budget, "timerange", timeRange,
                "isfirst", isFirst, "type", type, "contain", contain), EntityBase.class, callback);
    }

    /** @param type 1 accurate promotion, 2 top, 3 refresh */
    public void reqGetCancelAd(HttpCallbacks.ResponseCallback<EntityBase> callback, String ucarId, int type) {
        post(ApiConfig.cancelAdPath, params("ucarid", ucarId, "type", type), EntityBase.class, callback);
    }

    public void reqGetDeductionList(HttpCallbacks.ResponseCallback<? super RespGetDeductionList> callback) {
        post(ApiConfig.deductionListPath, params(), RespGetDeductionList.class, callback);
    }

    public void reqGetSetTopPayinfo(HttpCallbacks.ResponseCallback<? super RespGetSetTopPayInfo> callback, String ucarId, int payType,
                                    String days, String startTime, String endTime, String weekEnd) {
        post(ApiConfig.setTopPayInfoPath, params("ucarid", ucarId, "paytype", payType, "days", days,
                "starttime", startTime, "endtime", endTime, "weekend", weekEnd), RespGetSetTopPayInfo.class, callback);
    }

    public void reqGetSetTop(HttpCallbacks.ResponseCallback<EntityBase> callback, int payType, String ucarId, String days,
                             String startTime, String endTime, String weekEnd) {
        // Takes the same values as reqGetSetTopPayinfo, but payType comes before ucarId in the
        // argument order; the field names sent are the same.
        post(ApiConfig.setTopPath, params("paytype", payType, "ucarid", ucarId, "days", days,
                "starttime", startTime, "endtime", endTime, "weekend", weekEnd), EntityBase.class, callback);
    }

    public void reqGetExtendTpypayInfo(HttpCallbacks.ResponseCallback<? super RespGetExtendTpypayInfo> callback, String ucarId, String days) {
        post(ApiConfig.extendPayInfoPath, params("ucarid", ucarId, "days", days), RespGetExtendTpypayInfo.class, callback);
    }

    public void reqGetRefreshPayinfo(String ucarIds, int type, String days, String times,
                                     HttpCallbacks.ResponseCallback<? super RespGetRefreshPayInfo> callback) {
        post(ApiConfig.refreshPayInfoPath, params("ucarids", ucarIds, "type", type, "days", days, "times", times),
                RespGetRefreshPayInfo.class, callback);
    }

    public void reqGetSetRefresh(String ucarIds, int type, String days, String times, HttpCallbacks.ResponseCallback<EntityBase> callback) {
        // Sends the same fields as reqGetRefreshPayinfo; only the path and the answer class
        // differ.
        post(ApiConfig.setRefreshPath, params("ucarids", ucarIds, "type", type, "days", days, "times", times),
                EntityBase.class, callback);
    }

    // endregion

    // region 商机

    public void reqSJQuery(int type, Map<String, String> filter, int source, String tel400Count, String leadsId,
                           String brandId, String serialId, String carId, int page,
                           HttpCallbacks.ResponseCallback<? super RespGetSJQuery> callback) {
        // The named pairs come first; each int (type, source, page) goes out as its decimal text
        // and each null string as empty.
        Map<String, String> map = params("type", type, "source", source, "tel400count", tel400Count, "leadsid", leadsId,
                "brandid", brandId, "serialid", serialId, "carid", carId, "pageindex", page);
        // filter is optional. Its entries are added last, so a filter key equal to a named field,
        // such as "pageindex", replaces that value.
        if (filter != null) {
            map.putAll(filter);
        }
        post(ApiConfig.sjQueryPath, map, RespGetSJQuery.class, callback);
    }

    public void reqSJOptions(int type, HttpCallbacks.ResponseCallback<? super RespGetSJOptions> callback) {
        post(ApiConfig.sjOptionsPath, params("type", type), RespGetSJOptions.class, callback);
    }

    public void reqSJOperation(String sjId, int type, HttpCallbacks.ResponseCallback<? super RespGetSJOperation> callback) {
        post(ApiConfig.sjOperationPath, params("sjid", sjId, "type", type), RespGetSJOperation.class, callback);
    }

    public void reqSaveRemarks(String sjId, String remark, HttpCallbacks.ResponseCallback<EntityBase> callback) {
        // remark goes out as "mark".
        post(ApiConfig.markPath, params("sjid", sjId, "mark", remark), EntityBase.class, callback);
    }

    // endregion

    // region 品牌、城市、行情

    public void reqGetMasterBrandList(HttpCallbacks.ResponseCallback<? super RespGetMasterBrandList> callback) {
        post(ApiConfig.masterBrandListPath, params(), RespGetMasterBrandList.class, callback);
    }

    public void reqGetMasterBrandList2(HttpCallbacks.ResponseCallback<? super RespGetMasterBrandList2> callback) {
        // Differs from reqGetMasterBrandList in both the path and the answer class.
        post(ApiConfig.brandsPath, params(), RespGetMasterBrandList2.class, callback);
    }

    public void reqGetSerialListByBrandId(String brandId, HttpCallbacks.ResponseCallback<? super RespGetSerialListByBrandId> callback) {
        post(ApiConfig.serialListByBrandPath, params("brandid", brandId), RespGetSerialListByBrandId.class, callback);
    }

    public void reqGetCarBasicsList(String serialId, HttpCallbacks.ResponseCallback<? super RespGetCarBasicsList> callback) {
        post(ApiConfig.carBasicsListPath, params("serialid", serialId), RespGetCarBasicsList.class, callback);
    }

    public void reqGetCity(HttpCallbacks.ResponseCallback<? super RespGetAllCityList> callback) {
        post(ApiConfig.allCitiesPath, params(), RespGetAllCityList.class, callback);
    }

    public void reqGetProList(HttpCallbacks.ResponseCallback<? super RespGetProList> callback) {
        post(ApiConfig.proListPath, params(), RespGetProList.class, callback);
    }

    public void reqGetCityList(HttpCallbacks.ResponseCallback<? super RespGetCityList> callback, String proId) {
        // proId goes out as "proid".
        post(ApiConfig.citysPath, params("proid", proId), RespGetCityList.class, callback);
    }

    public void reqProCarCount(HttpCallbacks.ResponseCallback<? super RespProCarCount> callback, String date) {
        post(ApiConfig.proCarCountPath, params("date", date), RespProCarCount.class, callback);
    }

    public void reqBrandCountRate(HttpCallbacks.ResponseCallback<? super RespBrandCountRate> callback, String date, String areaId) {
        post(ApiConfig.brandCountRatePath, params("date", date, "areaid", areaId), RespBrandCountRate.class, callback);
    }

    public void reqProCarByCountryOrLevel(HttpCallbacks.ResponseCallback<? super RespProCarByCondition> callback, String date,
                                          String areaId, boolean byLevel) {
        // byLevel picks only the path; the fields and the answer class are the same for both. For
        // example, true posts to levelCountRatePath and false to countryCountRatePath.
        post(byLevel ? ApiConfig.levelCountRatePath : ApiConfig.countryCountRatePath,
                params("date", date, "areaid", areaId), RespProCarByCondition.class, callback);
    }

    public void reqProCarByPriceOrAge(HttpCallbacks.ResponseCallback<? super RespProCarByCondition> callback, String date,
                                      String areaId, boolean byPrice) {
        // Works the same way: byPrice true selects priceCountRatePath and false selects
        // ageCountRatePath.
        post(byPrice ? ApiConfig.priceCountRatePath : ApiConfig.ageCountRatePath,
                params("date", date, "areaid", areaId), RespProCarByCondition.class, callback);
    }

    public void reqProCarByOther(HttpCallbacks.ResponseCallback<? super RespProCarOtherStatistics> callback, String date, String areaId) {
        post(ApiConfig.otherCountRatePath, params("date", date, "areaid", areaId), RespProCarOtherStatistics.class, callback);
    }

    // endregion

    // region 估价、维保

    public void reqValuation(HttpCallbacks.ResponseCallback<? super RespValuation> callback, String brandId, String serialId, String carId,
                             String provinceId, String cityId, String licensedTime, String mileage) {
        // provinceId goes out as "proid"; every other argument goes out under its lower-case name.
        post(ApiConfig.gjQueryPath, params("brandid", brandId, "serialid", serialId, "carid", carId,
                "proid", provinceId, "cityid", cityId, "licensedtime", licensedTime, "mileage", mileage),
                RespValuation.class, callback);
    }

    public void reqGJDetail(HttpCallbacks.ResponseCallback<? super RespGJDetail> callback, String id) {
        post(ApiConfig.gjDetailPath, params("id", id), RespGJDetail.class, callback);
    }

    public void reqValuationHistoryList(HttpCallbacks.ResponseCallback<? super RespGetValuationHistory> callback, int page) {
        post(ApiConfig.gjHistoryPath, params("pageindex", page), RespGetValuationHistory.class, callback);
    }

    public void reqQueryWBByVinCode(HttpCallbacks.ResponseCallback<? super RespQueryWbByVinCode> callback, String vin, String picName) {
        post(ApiConfig.weiBaoQueryPath, params("vin", vin, "picname", picName), RespQueryWbByVinCode.class, callback);
    }

    public void reqGetWBRecordIsExist(HttpCallbacks.ResponseCallback<? super RespIsWbRecodeExist> callback, String vin, String picName) {
        // Sends the same vin and picName fields as reqQueryWBByVinCode, on a different path.
        post(ApiConfig.existWeiBaoPath, params("vin", vin, "picname", picName), RespIsWbRecodeExist.class, callback);
    }

    public void reqWBCostInfo(HttpCallbacks.ResponseCallback<? super RespKeepFitCostInfo> callback) {
        post(ApiConfig.weiBaoCostInfoPath, params(), RespKeepFitCostInfo.class, callback);
    }

    public void reqGetWBHistory(HttpCallbacks.ResponseCallback<? super RespGetWBHistory> callback, String vin, int page) {
        post(ApiConfig.weiBaoHistoryPath, params("vin", vin, "pageindex", page), RespGetWBHistory.class, callback);
    }

    public void reqWBDetail(HttpCallbacks.ResponseCallback<? super RespKeepFitDetail> callback, String vin) {
        post(ApiConfig.weiBaoDetailPath, params("vin", vin), RespKeepFitDetail.class, callback);
    }

    public void reqWBDelete(HttpCallbacks.ResponseCallback<EntityBase> callback, String id) {
        post(ApiConfig.weiBaoDeletePath, params("id", id), EntityBase.class, callback);
    }

    public void reqCancelWBShow(HttpCallbacks.ResponseCallback<EntityBase> callback, String id) {
        post(ApiConfig.cancelWeiBaoShowPath, params("id", id), EntityBase.class, callback);
    }

    public void reqWBCarList(HttpCallbacks.ResponseCallback<? super RespKeepFitCarList> callback, String vin) {
        post(ApiConfig.weiBaoGetCarInfoPath, params("vin", vin), RespKeepFitCarList.class, callback);
    }

    public void reqWBSHow(HttpCallbacks.ResponseCallback<EntityBase> callback, String id, String serialNumber) {
        // serialNumber goes out as "ucarserialnumber".
        post(ApiConfig.publishWeiBaoShowPath, params("id", id, "ucarserialnumber", serialNumber), EntityBase.class, callback);
    }

    // endregion

    // region 相册

    public void reqAlbumList(HttpCallbacks.ResponseCallback<? super RespAlbumList> callback, int page) {
        post(ApiConfig.albumListPath, params("pageindex", page), RespAlbumList.class, callback);
    }

    public void reqAlbumPicList(HttpCallbacks.ResponseCallback<? super RespAlbumPicList> callback, Object albumId) {
        // albumId is an Object turned to text by String.valueOf, so an Integer 12 goes out as "12"
        // and null as an empty string.
        post(ApiConfig.picListPath, params("albumid", albumId), RespAlbumPicList.class, callback);
    }

    public void reqAddAlbum(HttpCallbacks.ResponseCallback<? super RespAddAlbum> callback, String name, String picCount) {
        post(ApiConfig.addAlbumPath, params("albumname", name, "piccount", picCount), RespAddAlbum.class, callback);
    }

    public void reqAddAlbumOk(HttpCallbacks.ResponseCallback<? super RespAddAlbum> callback, String albumId, String pictures) {
        // Parses into the same answer class as reqAddAlbum.
        post(ApiConfig.addAlbumDonePath, params("albumid", albumId, "pics", pictures), RespAddAlbum.class, callback);
    }

    public void reqRenameAlbum(HttpCallbacks.ResponseCallback<EntityBase> callback, String albumId, String name) {
        post(ApiConfig.renameAlbumPath, params("albumid", albumId, "albumname", name), EntityBase.class, callback);
    }

    public void reqDeleteAlbum(HttpCallbacks.ResponseCallback<EntityBase> callback, String albumId) {
        post(ApiConfig.deleteAlbumPath, params("albumid", albumId), EntityBase.class, callback);
    }

    // endregion

    // region 下载

    /** Fetches a page (an H5 template) and hands over its text; null on failure. */
    public void reqDownloadPageData(final HttpCallbacks.ResponseCallback<String> callback, String url) {
        // url is a full address used as is, not joined by url(). The request is a GET with no
        // common parameters. The base Reader's isSuccess counts any non-null text as success, so
        // an empty page still reaches onSuccess.
        send(new Request.Builder().url(url).build(), new Reader<String>() {
            @Override
            public String read(ResponseBody body) throws IOException {
                // Reads the whole body into memory as one string; send closes the body afterwards.
                return body.string();
            }
        }, callback);
    }

    /**
     * Saves a file into NetHttpClient's download folder under its last path segment, reporting the
     * bytes as they come; the callback gets the file, or null on failure.
     */
    public void reqDownloadFile(HttpCallbacks.ResponseCallback<File> callback, final String url, final ProgressListener listener) {
        send(new Request.Builder().url(url).build(), new Reader<File>() {
            @Override
            public File read(ResponseBody body) throws IOException {
                // The cache folder is used only when NetHttpClient gives no folder and a context
                // is known. If both are missing, dir stays null, and new File(null, name) resolves
                // name against the process's working directory.
                String dir = NetHttpClient.getInstance().getDownloadDir();
                if (dir == null && context != null) {
                    dir = context.getCacheDir().getPath();
                }
                // Takes the text after the last slash, then drops everything from the first ? or #
                // onward. A url ending in /files/a.apk?v=2 gives "a.apk"; a url ending in a slash
                // gives an empty name, which the next line replaces with "download".
                String name = url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
                // FileOutputStream truncates a file of the same name, so a repeated download
                // overwrites the earlier one.
                File file = new File(dir, name.isEmpty() ? "download" : name);
                // contentLength is -1 when the server sends no length, and that -1 is passed to
                // the listener as total.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // Both streams close even when a read or write throws; the IOException then
                // reaches send, which reports failure with null.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    // read may return fewer than 8192 bytes, so progress is reported once per read
                    // rather than in fixed steps. A 20000-byte body might report 8192, 16384 and
                    // 20000, or more calls with smaller steps.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (listener != null) {
                            // onProgress runs on OkHttp's background thread inside send, not on
                            // the main thread where the final callback runs.
                            listener.onProgress(done, total);
                        }
                    }
                }
                return file;
            }
        }, callback);
    }

    // endregion

    private String url(String path) {
        // Plain concatenation: no separator is added between the base, the prefix and the path.
        return ApiConfig.resolveBaseUrl() + ApiConfig.getPathPrefix() + path;
    }

    /** The common parameters, then the given name/value pairs (a null value is sent empty). */
    private Map<String, String> params(Object... pairs) {
        // LinkedHashMap keeps insertion order, so the form sends the common fields first and then
        // the pairs in the order given.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("clientid", ApiConfig.clientId);
        map.put("cookie", cookie == null ? "" : cookie);
        map.put("userid", userid == null ? "" : userid);
        map.put("equipmentnumber", equipmentNumber == null ? "" : equipmentNumber);
        // Device seconds plus the server offset: a clock reading of 1000000000500 ms gives
        // 1000000000 seconds, and an offset of -30 makes the field 999999970.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000 + syncOffset));
        // Walks the pairs two at a time. The test i + 1 < length stops before a trailing name with
        // no value, so with an odd count the last item is dropped. Names also pass through
        // String.valueOf.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
        }
        return map;
    }

    private <T extends EntityBase> void post(String path, Map<String, String> params, final Class<T> type,
                                             HttpCallbacks.ResponseCallback<? super T> callback) {
        // Each entry becomes a form field in map order, and FormBody URL-encodes the names and
        // values.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        // url(path) resolves the base address at the moment the request is built.
        Request request = new Request.Builder().url(url(path)).post(form.build()).build();
        send(request, new Reader<T>() {
            @Override
            public T read(ResponseBody body) throws IOException {
                // charStream decodes with the charset the response declares, or UTF-8 otherwise.
                // Gson returns null for an empty body, which isSuccess then reports as failure;
                // malformed JSON throws a RuntimeException that send catches.
                return gson.fromJson(body.charStream(), type);
            }

            @Override
            public boolean isSuccess(T answer) {
                // A parsed answer with any other status goes to onFailure, but the object itself
                // is still passed, so the caller can read what the server returned.
                return answer != null && SUCCESS_STATUS.equals(answer.getStatus());
            }
        }, callback);
    }

    private <T> void send(Request request, final Reader<T> reader, final HttpCallbacks.ResponseCallback<? super T> callback) {
        // enqueue returns at once, so every req method returns before the answer arrives, and
        // results come only through the callback.
        NetHttpClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped: the callback gets null and cannot tell a lost
                // connection from an unreadable answer.
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T answer = null;
                // An HTTP status outside 200-299, or a missing body, leaves answer null without
                // reading, so a JSON error page is never parsed. The try block closes the body in
                // every case.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        answer = reader.read(body);
                    }
                } catch (IOException | RuntimeException e) {
                    answer = null;
                }
                // isSuccess is called even for a null answer; both the base Reader and post's
                // override return false then.
                deliver(callback, answer, reader.isSuccess(answer));
            }
        });
    }

    private <T> void deliver(final HttpCallbacks.ResponseCallback<? super T> callback, final T answer, final boolean success) {
        // With no callback the result is dropped, but the request itself has still been sent.
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onSuccess always gets a non-null answer, since every isSuccess rejects null;
                // onFailure may get null.
                if (success) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFailure(answer);
                }
            }
        });
    }

    /**
     * read turns the body into the result on OkHttp's thread, and isSuccess decides between
     * onSuccess and onFailure. By default any non-null result counts as success; post overrides
     * this with the status check.
     */
    private abstract static class Reader<T> {
        abstract T read(ResponseBody body) throws IOException;

        boolean isSuccess(T answer) {
            return answer != null;
        }
    }
}
