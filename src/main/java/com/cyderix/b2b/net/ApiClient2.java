/*
 * Wraps the app's backend HTTP API in static methods. A static initializer builds one OkHttp
 * client with a header interceptor and timeouts, then a Retrofit instance on the base URL from
 * getBaseUrl. Each request method creates the matching ApiService2 proxy from that shared instance
 * and enqueues the call with the caller's Callback. Some methods turn a parameter object into JSON
 * with Gson and encrypt it with AesCbc before sending; others set fields on the caller's model to
 * null before conversion. Image uploads copy and compress the file on a pooled thread before
 * sending it as multipart. rebuildRetrofit swaps in an instance aimed at the current nav target,
 * which changes only requests created after it returns.
 */
package com.cyderix.b2b.net;

import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.cyderix.b2b.engine.util.ThreadPoolManager;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.HeaderInterceptor;
import com.cyderix.b2b.engine.util.ImageFileCache;
import com.cyderix.b2b.engine.util.json.JsonConverterFactory;
import com.cyderix.b2b.net.api.ApiService2;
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
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter;
import com.cyderix.security.AesCbc;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * All state is static, so callers never create an instance; they pick a method and pass a
 * Callback. Every request method returns before the network call finishes and reports the result
 * or failure only through that callback.
 */
public class ApiClient2 {

    /**
     * Shared by every Retrofit instance this class builds, including those from rebuildRetrofit,
     * so the header interceptor and timeouts set in the static block apply to every Retrofit
     * request sent from here. The value assigned on this line is replaced by the static block when
     * the class loads.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    /**
     * Read at call time by each request method and replaced as a whole by rebuildRetrofit, so a
     * request uses the base URL of whichever instance is current when its method runs.
     */
    private static Retrofit retrofit;

    static {
        // The static block runs once, when the class is first used, so every request method finds
        // the client and the retrofit field already built.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor.Builder().build();
        // Connecting gives up after 15 seconds, while reading and writing each get 60 seconds,
        // which leaves room for image uploads and large responses.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Converter order matters. Retrofit asks each factory in the order it was added, so the
        // scalars factory handles String and primitive types, such as the Callback<String> in
        // fetchLoginToken. Every other type, including the BaseModel wrappers, falls through to
        // the JSON factory. The RxJava adapter is registered, but the methods here all call
        // enqueue with a Callback.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Picks the base URL by comparing build-name string literals. With the literals as written,
     * the outer test holds, so the first fixed URL is returned. The inner branch returns the
     * stored nav target when it is non-empty; when it is empty, further literal comparisons pick a
     * fixed URL.
     */
    public static String getBaseUrl() {
        String url = AppConstants.getCurrentNavTarget();
        // build type comparisons, fixed at compile time
        if("release".equals("release")){
            return "https://biz.carmarket.example/";
        }else {
            if(TextUtils.isEmpty(url)){
                if("emulation".equals("release")){
                    return "https://test-h5-biz.carmarket.example/";
                }
                else if("debug".equals("release")){
                    return "http://192.168.155.56/";
                }
                else{
                    return "http://192.168.155.26/";
                }
            }
            else {
                return url;
            }
        }
    }

    /**
     * Builds a new Retrofit on the same shared client, with the current nav target as the base
     * URL, and publishes it by assigning the static field. There is no fallback here, unlike
     * getBaseUrl. Retrofit throws for a null target, a malformed URL, or a URL whose path does not
     * end in a slash, and the old instance then stays in place. Calls that are already enqueued
     * keep the instance that created them.
     */
    public static void rebuildRetrofit(){
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(AppConstants.getCurrentNavTarget())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Wraps the scene names in an IndexTopParamBody and hands it to the home-top service. The
     * array is not checked, so a null or empty array goes into the parameter body as given.
     */
    public static final void queryIndexTime(String[] scenes, Callback<BaseModel<IndexTimeModel>> callback){
        ApiService2.HomeTopApi service = retrofit.create(ApiService2.HomeTopApi.class);
        ParamBody.IndexTopParamBody body = new ParamBody.IndexTopParamBody(scenes);
        service.fetchHomeTopCars(body).enqueue(callback);

    }

    /**
     * Same shape as queryIndexTime, but the scene names go into a RushToBuyParamBody for the
     * rush-to-buy service.
     */
    public static final void queryRushToBuy(String[] scenes, Callback<BaseModel<RushToBuyModel>> callback){
        ApiService2.RushToBuyApi service = retrofit.create(ApiService2.RushToBuyApi.class);
        ParamBody.RushToBuyParamBody body = new ParamBody.RushToBuyParamBody(scenes);
        service.fetchRushToBuy(body).enqueue(callback);
    }

    /**
     * Needs only the callback. Retrofit on Android runs the callback on the main thread by
     * default, so callers can update views from onResponse and onFailure.
     */
    public static final void queryPopularOptions(Callback<BaseModel<List<PopularOptionsModel>>> callback){
        ApiService2.PopularOptionsApi service = retrofit.create(ApiService2.PopularOptionsApi.class);
        service.fetchPopularOptions().enqueue(callback);
    }

    public static final void queryAdInfo(Callback<BaseModel<AdInfoModel>> callback){
        ApiService2.AdInfoApi service = retrofit.create(ApiService2.AdInfoApi.class);
        service.fetchAdvertisementInfo().enqueue(callback);
    }

    public static final void queryMessageList(Callback<BaseModel<List<MessageListModel>>> callback){
        ApiService2.MessageListApi service  =retrofit.create(ApiService2.MessageListApi.class);
        service.fetchMessageList().enqueue(callback);
    }

    /**
     * 注册
     * @param mobile
     * @param code
     * @param password
     * @param callback
     */
    public static final void register(String mobile, String code, String password,String carpic,String carFPacture, String ken, Callback<BaseModel> callback) {
        // The parameter body holds mobile, code, password and the two picture values. ken is not
        // part of it; it is passed to the service next to the ciphertext.
        ApiService2.RegisterApi service = retrofit.create(ApiService2.RegisterApi.class);
        ParamBody.RegisterParamBody body = new ParamBody.RegisterParamBody(mobile, code, password,carpic,carFPacture);
        // The JSON is built first and then encrypted, so the server receives only the AesCbc
        // ciphertext of the Gson string. Every field must be set on the body before this point. A
        // fresh Gson is made on each call, and its default settings leave null fields out of the
        // JSON.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.fillBasicRegisterInfo(ken, reqString).enqueue(callback);
    }

    /**
     * 简单注册
     * @param mobile
     * @param code
     * @param callback
     */
    public static final void registerSimple(String mobile, String code, Callback<BaseModel<RegisterSimpleModel>> callback) {
        // Uses the same JSON-then-encrypt path as register, but the body holds only mobile and
        // code, and nothing is sent next to the ciphertext.
        ApiService2.RegisterApi service = retrofit.create(ApiService2.RegisterApi.class);
        ParamBody.RegisterSimpleParamBody body = new ParamBody.RegisterSimpleParamBody(mobile, code);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.simpleRegister(reqString).enqueue(callback);
    }

    /**
     * 登录
     * @param account
     * @param password
     * @param callback
     */
    public static final void login(String account, String password, int accountType, String loginToken, Callback<BaseModel<LoginTokenModel>> callback) {
        ApiService2.LoginApi service = retrofit.create(ApiService2.LoginApi.class);
        // accountType and loginToken travel inside the encrypted body together with the
        // credentials. bindMobile and bindAccount reuse this same body type with -1 as the account
        // type.
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, accountType, loginToken);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.login(reqString).enqueue(callback);
    }

    /**
     * 一键登录token
     * @param callback
     */
    public static final void fetchLoginToken(Callback<String> callback) {
        // The callback is typed String, so the scalars converter hands the response body over as
        // raw text instead of parsing it into a BaseModel.
        ApiService2.LoginApi service = retrofit.create(ApiService2.LoginApi.class);
        service.fetchMessageLog().enqueue(callback);
    }

    /**
     * 绑定手机
     * @param account
     * @param password
     * @param loginToken
     * @param callback
     */
    public static final void bindMobile(String account, String password, String loginToken, Callback<BaseModel<BindMobileModel>> callback) {
        // Reuses the login parameter body with -1 as the account type and the given token, then
        // encrypts it the same way login does. The service proxy is created after encryption; the
        // two steps do not depend on each other.
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, -1, loginToken);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.BindMobileApi service = retrofit.create(ApiService2.BindMobileApi.class);
        service.bindMobile(reqString).enqueue(callback);
    }

    /**
     * 检测绑定的手机号
     * @param loginToken
     * @param callback
     */
    public static final void checkBindMobile(String loginToken, Callback<BaseModel<BindMobileModel>> callback) {
        // Sends only the token, without encryption, to the confirm endpoint. The result has the
        // same BindMobileModel type that bindMobile returns.
        ApiService2.BindMobileApi service = retrofit.create(ApiService2.BindMobileApi.class);
        service.confirmBindMobile(loginToken).enqueue(callback);
    }

    /**
     * 绑定账号
     * @param account
     * @param password
     * @param callback
     */
    public static final void bindAccount(String account, String password, Callback<BaseModel<BindAccountModel>> callback) {
        // Sends the same encrypted login body as bindMobile, but with a null token, which default
        // Gson leaves out of the JSON before encryption.
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, -1, null);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.BindAccountApi service = retrofit.create(ApiService2.BindAccountApi.class);
        service.bindAccount(reqString).enqueue(callback);
    }

    /**
     * 检测绑定的账号
     * @param loginToken
     * @param callback
     */
    public static final void checkBindAccount(String loginToken, Callback<BaseModel<BindAccountModel>> callback) {
        // The account counterpart of checkBindMobile; the token is again sent without encryption.
        ApiService2.BindAccountApi service = retrofit.create(ApiService2.BindAccountApi.class);
        service.confirmBindAccount(loginToken).enqueue(callback);
    }

    /**
     * 账号信息完整性
     * @param callback
     */
    public static final void queryAccountInfoIntegrity(Callback<BaseModel<AccountInfoIntegrity>> callback) {
        // Needs only the callback; the result shows which parts of the account information are
        // complete.
        ApiService2.AccountIntegrityApi service = retrofit.create(ApiService2.AccountIntegrityApi.class);
        service.fetchAccountIntegrity().enqueue(callback);
    }

    /**
     * 实名认证
     * @param name
     * @param certificateNo
     * @param callback
     */
    public static final void verifyIdentity(String name, String certificateNo, Callback<BaseModel<IdentityCertificationModel>> callback) {
        // The name and certificate number go only inside the AesCbc ciphertext, built by the same
        // Gson-then-encrypt steps as login.
        ApiService2.IdentityVerifyApi service = retrofit.create(ApiService2.IdentityVerifyApi.class);
        ParamBody.VerifyIdentityParamBody body = new ParamBody.VerifyIdentityParamBody(name, certificateNo);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.verifyIdentity(reqString).enqueue(callback);
    }

    /**
     * 查询订单状态列表
     * @param callback
     */
    public static final void queryOrderStatus(Callback<BaseModel<List<OrderStatusModel>>> callback) {
        // Reads the order status list through the transaction statistics service and returns it as
        // a typed list.
        ApiService2.TransactionStatisticsApi service = retrofit.create(ApiService2.TransactionStatisticsApi.class);
        service.fetchOrderStatusList().enqueue(callback);
    }

    /**
     * 估价师列表
     * @param callback
     */
    public static final void queryAppraisers(Callback<BaseModel<List<AppraiserModel>>> callback) {
        // Reads the assessor list; the callback gets it as AppraiserModel entries.
        ApiService2.AssessorApi service = retrofit.create(ApiService2.AssessorApi.class);
        service.fetchAssessors().enqueue(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendSmsCaptcha(String mobile, Callback<BaseModel<UuidModel>> callback) {
        // Each of the three SMS senders passes the mobile number without encryption to its own
        // service: this one, sendRegistrationSms and sendBindSms differ only in the interface
        // used. All three answer with a UuidModel.
        ApiService2.SmsCaptchaApi service = retrofit.create(ApiService2.SmsCaptchaApi.class);
        service.sendSmsCaptcha(mobile).enqueue(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendRegistrationSms(String mobile, Callback<BaseModel<UuidModel>> callback) {
        ApiService2.RegistrationSmsApi service = retrofit.create(ApiService2.RegistrationSmsApi.class);
        service.sendRegistrationSms(mobile).enqueue(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendBindSms(String mobile, Callback<BaseModel<UuidModel>> callback) {
        ApiService2.BindSmsApi service = retrofit.create(ApiService2.BindSmsApi.class);
        service.sendBindSms(mobile).enqueue(callback);
    }

    /**
     * carId and type go to the picture query service unchecked; the response is a list of
     * PictureInfoModel.
     */
    public static final void queryPictureInfo(String carId, String type, Callback<BaseModel<List<PictureInfoModel>>> callback){
        ApiService2.PictureQueryApi service = retrofit.create(ApiService2.PictureQueryApi.class);
        service.queryPictures(carId, type).enqueue(callback);
    }

    /**
     * The picture id and the RequestPicModel body are sent as given; the callback gets an untyped
     * BaseModel.
     */
    public static final void updatePicture(String id, RequestPicModel body, Callback<BaseModel> callback){
        ApiService2.PictureInfoUpdateApi service = retrofit.create(ApiService2.PictureInfoUpdateApi.class);
        service.updatePictureInfo(id, body).enqueue(callback);
    }

    /**
     * Returns at once. A null or empty path means nothing is sent and the callback is never
     * called, so a caller waiting for it must handle that case itself. Otherwise the file work
     * runs on the shared thread pool, which keeps disk I/O and compression off the calling thread,
     * and the request is enqueued from that pool thread.
     */
    public static final void uploadImage(final String carId, final String type, final String path, final Callback<BaseModel<PicModel>> callback){
        Logger.d("====图片上传原始路径：" + path, new Object[0]);
        if(!TextUtils.isEmpty(path)){
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The image is first copied into the cache, and compressImage is given that
                    // cache path, not the caller's path. If compression throws, fullPath is set
                    // back to the caller's path, so the upload still goes ahead with the
                    // uncompressed source.
                    String fullPath = ImageFileCache.getInstance().cacheFile(path);

                    try{
                        ImageFileCache.getInstance().compressImage(fullPath);
                    }catch (Exception e){
                        fullPath = path;
                    }


                    Logger.d("====图片上传压缩路径：" + fullPath, new Object[0]);
                    // OkHttp reads the file only when it writes the request body. A missing or
                    // unreadable file therefore reaches the callback as a failure instead of
                    // throwing here.
                    File file = new File(fullPath);

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    // carId and type go with the part to the picture upload service, telling it
                    // which car and picture type the image belongs to.
                    ApiService2.PictureUploadApi service = retrofit.create(ApiService2.PictureUploadApi.class);
                    service.uploadPicture(carId, type, body).enqueue(callback);
                }
            });
        }

    }

    /**
     * Uses the same null or empty guard, pool-thread copy, compression and fallback as
     * uploadImage. It takes no car id or type and sends only the part to the registration picture
     * service.
     */
    public static void uploadImageSimple(final String path, final Callback<BaseModel<PicModel>> callback){
        Logger.d("====图片上传原始路径：" + path, new Object[0]);
        if(!TextUtils.isEmpty(path)){
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String fullPath = ImageFileCache.getInstance().cacheFile(path);

                    try{
                        ImageFileCache.getInstance().compressImage(fullPath);
                    }catch (Exception e){
                        fullPath = path;
                    }


                    Logger.d("====图片上传压缩路径：" + fullPath, new Object[0]);
                    File file = new File(fullPath);

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    ApiService2.RegisterPictureUploadApi service = retrofit.create(ApiService2.RegisterPictureUploadApi.class);
                    service.uploadRegisterPicture(body).enqueue(callback);
                }
            });
        }
    }

    /**
     * Sets the picture lists, inventory, sale info and sell description to null before sending, so
     * the saved assessment carries none of their values. This changes the caller's model, so a
     * caller that reuses it sees those fields as null. A null body skips this step and goes to the
     * service unchanged.
     */
    public static final void saveEvaluation(EvaluationModel body, Callback<BaseModel> callback){
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
            body.setInventory(null);
            body.setSaleInfo(null);
            body.setSellDescription(null);
        }

        ApiService2.AssessSaveApi service = retrofit.create(ApiService2.AssessSaveApi.class);
        service.saveAssessment(body).enqueue(callback);
    }

    /**
     * Reads an assessment by car id through the assessment detail service.
     */
    public static final void queryEvaluation(String carId, Callback<BaseModel<EvaluationModel>> callback){
        ApiService2.AssessDetailApi service = retrofit.create(ApiService2.AssessDetailApi.class);
        service.fetchAssessment(carId).enqueue(callback);
    }

    /**
     * Sets the same six fields to null on the caller's model as saveEvaluation does, then sends
     * type and carId with it to the assessment update service.
     */
    public static final void updateEvaluation(String type, String carId, EvaluationModel body,
        Callback<BaseModel> callback){

        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
            body.setInventory(null);
            body.setSaleInfo(null);
            body.setSellDescription(null);
        }
        ApiService2.AssessUpdateApi service = retrofit.create(ApiService2.AssessUpdateApi.class);
        service.updateAssessment(type, carId, body).enqueue(callback);
    }

    /**
     * 保存草稿
     * @param body
     * @param callback
     */
    public static final void saveEvaluationDraft(EvaluationModel body, Callback<BaseModel> callback){
        // Drafts set only the three picture fields to null, unlike saveEvaluation. Inventory, sale
        // info and sell description stay on the model and go with it to the car save service.
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.CarSaveApi service = retrofit.create(ApiService2.CarSaveApi.class);
        service.saveCar(body).enqueue(callback);
    }

    /**
     * Reads the record through the car detail service, while queryEvaluation reads the assessment
     * detail service; both return an EvaluationModel.
     */
    public static final void queryEvaluationById(String carId, Callback<BaseModel<EvaluationModel>> callback){
        ApiService2.CarDetailApi service = retrofit.create(ApiService2.CarDetailApi.class);
        service.fetchCar(carId).enqueue(callback);
    }

    public static final void updateEvaluationDraft(String type, String carId, EvaluationModel body,
                                             Callback<BaseModel> callback){
        // Sets the same three picture fields to null as saveEvaluationDraft, then sends the model
        // with type and carId to the car update service.
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.CarUpdateApi service = retrofit.create(ApiService2.CarUpdateApi.class);
        service.updateCar(type, carId, body).enqueue(callback);
    }

    public static final void submitEvaluationDraft(String type, String carId, EvaluationModel body,
                                                   Callback<BaseModel> callback){
        // Sets the same picture fields to null as the other draft methods, but sends to the
        // platform car update service instead of the car update one.
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.PlatformCarUpdateApi service = retrofit.create(ApiService2.PlatformCarUpdateApi.class);
        service.updatePlatformCar(type, carId, body).enqueue(callback);
    }


    /**
     *  企业信息
     */

    /**
     * 企业信息查询
     * @param callback
     */
    public static final void queryBaseInfo(Callback<BaseModel<RespBaseInfo>> callback){
        // Reads company base information as a RespBaseInfo; it needs only the callback.
        ApiService2.BaseInfoApi service = retrofit.create(ApiService2.BaseInfoApi.class);
        service.fetchBaseInfo().enqueue(callback);
    }

    /**
     * 查询员工列表
     * @param callback
     */
    public static final void queryStaffList(Callback<BaseModel<List<StaffInfoVOModel>>> callback){
        // Reads the staff list as StaffInfoVOModel entries, the same model that addEmployee and
        // updateStaffInfo send.
        ApiService2.StaffListApi service = retrofit.create(ApiService2.StaffListApi.class);
        service.fetchStaffList().enqueue(callback);
    }

    /**
     * 查询职位
     * @param callback
     */
    public static final void queryKeyValues(Callback<BaseModel<List<KeyValueModel>>> callback){
        // Reads the duty list through DutyApi and delivers it as key-value pairs.
        ApiService2.DutyApi service  = retrofit.create(ApiService2.DutyApi.class);
        service.fetchDuties().enqueue(callback);
    }

    /**
     * 修改主账号信息
     * @param body
     * @param callback
     */
    public static final void editStaffBaseInfo(StaffBaseInfoEditModel body, Callback<BaseModel> callback){
        // Sends the edit model to the primary-account update service as given.
        ApiService2.PrimaryAccountUpdateApi service = retrofit.create(ApiService2.PrimaryAccountUpdateApi.class);
        service.updatePrimaryAccount(body).enqueue(callback);
    }

    public static final void saveStaffInfo(StaffInfoVOModel body, Callback<BaseModel> callback){
        // Sends the staff model to the child-account update service, while editStaffBaseInfo sends
        // its model to the primary-account one.
        ApiService2.ChildAccountUpdateApi service = retrofit.create(ApiService2.ChildAccountUpdateApi.class);
        service.updateChildAccount(body).enqueue(callback);
    }

    /**
     * Takes no parameters and reports only an untyped BaseModel, so a caller learns success or
     * failure but gets no typed payload.
     */
    public static final void fetchStaffSummary(Callback<BaseModel> callback){
        // Goes through ApiService2.StaffUnbindApi.
        ApiService2.StaffUnbindApi service = retrofit.create(ApiService2.StaffUnbindApi.class);
        service.unbind().enqueue(callback);
    }

    /**
     * 新增子账号
     * @param body
     * @param callback
     */
    public static final void addEmployee(StaffInfoVOModel body, Callback<BaseModel<RespAddEmployee>> callback){
        // The save service's result is parsed as RespAddEmployee, while updateStaffInfo reports
        // only an untyped BaseModel.
        ApiService2.StaffSaveApi service = retrofit.create(ApiService2.StaffSaveApi.class);
        service.saveStaff(body).enqueue(callback);
    }

    /**
     * 修改员工信息
     * @param body
     * @param callback
     */
    public static final void updateStaffInfo(StaffInfoVOModel body, Callback<BaseModel> callback){
        ApiService2.StaffUpdateApi service = retrofit.create(ApiService2.StaffUpdateApi.class);
        service.updateStaff(body).enqueue(callback);
    }

    /**
     * 删除员工信息
     * @param id
     * @param callback
     */
    public static final void queryStaffById(String id, Callback<BaseModel> callback){

        // Goes through ApiService2.StaffDeleteApi with the given id, as the doc comment above says.
        ApiService2.StaffDeleteApi service = retrofit.create(ApiService2.StaffDeleteApi.class);
        // The id is the only argument, and the callback gets an untyped BaseModel.
        service.deleteStaff(id).enqueue(callback);
    }

    /**
     * The type chooses which assessment status counts are returned, delivered as key-value pairs.
     */
    public static final void queryKeyValuesByType(String type, Callback<BaseModel<List<KeyValueModel>>> callback){
        ApiService2.AssessStatusCountApi service = retrofit.create(ApiService2.AssessStatusCountApi.class);
        service.fetchStatusCount(type).enqueue(callback);
    }

    /**
     * 评估车辆列表
     * @param body
     * @param callback
     */
    public static void queryEvaluateList(ParamBody.FilterParamBody body, Callback<BaseModel<RespEvaluateList>> callback){
        // queryEvaluateSummary takes the same filter body and also returns RespEvaluateList; this
        // method queries the assessment service, and that one queries the car service.
        ApiService2.AssessQueryApi service = retrofit.create(ApiService2.AssessQueryApi.class);
        service.queryAssessments(body).enqueue(callback);
    }

    public static void queryEvaluateSummary(ParamBody.FilterParamBody body, Callback<BaseModel<RespEvaluateList>> callback){
        ApiService2.CarQueryApi service = retrofit.create(ApiService2.CarQueryApi.class);
        service.queryCars(body).enqueue(callback);
    }

    /**
     * 查询配置信息
     * @param callback
     */
    public static final void queryBusinessPreference(String belongArea, Callback<BaseModel<BusinessPreference>> callback){
        // belongArea is passed straight to the preference service to choose which business
        // preference comes back.
        ApiService2.PreferenceApi service = retrofit.create(ApiService2.PreferenceApi.class);
        service.fetchPreference(belongArea).enqueue(callback);
    }

    /**
     * 保存配置信息
     * @param body
     * @param callback
     */
    public static final void saveBusinessPreference(BusinessPreference body, Callback<BaseModel<SavePreferenceResult>> callback){

        // Sends the preference model as given; the result is parsed as SavePreferenceResult.
        ApiService2.PreferenceSaveApi service = retrofit.create(ApiService2.PreferenceSaveApi.class);
        service.savePreference(body).enqueue(callback);
    }

    public static final void submitBaseInfo(FillBaseInfoModel body, Callback<BaseModel> callback){
        // Fills in company basic information for the first time. updateBaseInfo sends the same
        // model type to the company save service instead.
        ApiService2.CompanyFillBasicInfoApi service = retrofit.create(ApiService2.CompanyFillBasicInfoApi.class);
        service.fillBasicInfo(body).enqueue(callback);
    }

    public static final void updateBaseInfo(FillBaseInfoModel body, Callback<BaseModel> callback){
        ApiService2.CompanySaveApi service = retrofit.create(ApiService2.CompanySaveApi.class);
        service.saveCompany(body).enqueue(callback);
    }

    public static final void submitPictures(List<String> body, Callback<BaseModel> callback){
        // Sends the list of picture strings to the fill-authentication service, while
        // uploadPictures sends its list to the save-authentication service. Neither method uploads
        // files; the strings are sent as given.
        ApiService2.CompanyFillAuthenticationApi service = retrofit.create(ApiService2.CompanyFillAuthenticationApi.class);
        service.fillAuthenticationInfo(body).enqueue(callback);
    }

    public static final void uploadPictures(List<String> body, Callback<BaseModel> callback){
        ApiService2.CompanySaveAuthenticationApi service = retrofit.create(ApiService2.CompanySaveAuthenticationApi.class);
        service.saveAuthenticationInfo(body).enqueue(callback);
    }

    public static final void saveCompanyInfo(CompanyVoModel body, Callback<BaseModel> callback){

        ApiService2.CompanyEditAuditApi service = retrofit.create(ApiService2.CompanyEditAuditApi.class);
        // Sends the company model to the edit-audit service as given.
        service.editAuditData(body).enqueue(callback);
    }

    public static final void queryAds(Callback<BaseModel<List<AdModel>>> callback){
        ApiService2.AdvertisingApi service = retrofit.create(ApiService2.AdvertisingApi.class);
        // Reads the advertising list as AdModel entries.
        service.fetchAdvertising().enqueue(callback);
    }

    /**
     * Takes only the callback and reports an untyped BaseModel.
     */
    public static final void queryServiceConfig(Callback<BaseModel> callback){
        // Goes through ApiService2.LogoutApi.
        ApiService2.LogoutApi service = retrofit.create(ApiService2.LogoutApi.class);
        service.logout().enqueue(callback);
    }

    /**
     * 手机号是否已经存在
     * @param mobile
     * @param acntType
     * @param callback
     */
    public static final void checkMobileExist(String mobile, String acntType, Callback<BaseModel<RespCheckMobileExistModel>> callback){
        // The mobile number and account type are sent without encryption; the answer is parsed as
        // RespCheckMobileExistModel.
        ApiService2.CustomerMobileStatusApi service = retrofit.create(ApiService2.CustomerMobileStatusApi.class);
        service.checkMobileExists(mobile, acntType).enqueue(callback);
    }
    /**
     * 新增客户
     * @param body
     * @param callback
     */
    public static final void addCustomer(CustomerInfoModel body, Callback<BaseModel<RespAddEmployee>> callback){
        // The result uses RespAddEmployee, the same type that addEmployee receives.
        ApiService2.AddCustomerApi service = retrofit.create(ApiService2.AddCustomerApi.class);
        service.addCustomer(body).enqueue(callback);
    }
    /**
     * 保存客户
     * @param body
     * @param callback
     */
    public static final void updateCustomer(CustomerModel body, Callback<BaseModel> callback){
        // Sets customer type, source, identity number, payee, bank and account details to null on
        // the caller's model before it goes to the base-info service. The caller's object is
        // changed in place. A null body skips this step and is passed on.
        if(null != body){
            body.setCustomerType(null);
            body.setCustomerTypeName(null);
            body.setSourceName(null);
            body.setIdentityNo(null);
            body.setPayee(null);
            body.setOpeningBank(null);
            body.setCustomerType(null);
            body.setOtherAccount(null);
            body.setBankCardNumber(null);
        }
        ApiService2.CustomerBaseInfoApi service = retrofit.create(ApiService2.CustomerBaseInfoApi.class);
        service.updateCustomerBaseInfo(body).enqueue(callback);
    }

    /**
     * 客户列表
     * @param body
     * @param callback
     */
    public static final void queryCustomerList(ReqCustomerListModel body, Callback<BaseModel<RespGetCustomerList>> callback){
        ApiService2.CustomerListApi service = retrofit.create(ApiService2.CustomerListApi.class);
        // The filter model is sent as given; the callback gets a RespGetCustomerList.
        service.fetchCustomerList(body).enqueue(callback);
    }

    /**
     * 客户详情
     * @param customerId
     * @param callback
     */
    public static final void queryCustomerDetail(String customerId, Callback<BaseModel<RespCustomerDetailInfo>> callback){
        ApiService2.CustomerDetailApi service = retrofit.create(ApiService2.CustomerDetailApi.class);
        // Reads one customer's details by customerId as a RespCustomerDetailInfo.
        service.fetchCustomerDetail(customerId).enqueue(callback);
    }

    /**
     * 买车需求
     * @param customerId
     * @param callback
     */
    public static final void queryBuyCarDemand(String customerId, Callback<BaseModel<RespBuyCarDemand>> callback){
        ApiService2.BuyDemandApi service = retrofit.create(ApiService2.BuyDemandApi.class);
        // Reads buy demand for a customer; querySellCarDemand reads the sell-demand cars for a
        // customer by the same kind of id.
        service.fetchBuyDemand(customerId).enqueue(callback);
    }
    /**
     * 卖车需求
     * @param customerId
     * @param callback
     */
    public static final void querySellCarDemand(String customerId, Callback<BaseModel<RespSellCarDemandModel>> callback){
        ApiService2.SellDemandCarsApi service = retrofit.create(ApiService2.SellDemandCarsApi.class);
        service.fetchSellDemandCars(customerId).enqueue(callback);
    }

    /**
     * 跟进记录
     * @param customerId
     * @param callback
     */
    public static final void queryFollowRecords(String customerId, Callback<BaseModel<List<FollowRecordModel>>> callback){
        ApiService2.FollowRecordApi service = retrofit.create(ApiService2.FollowRecordApi.class);
        // Reads a customer's follow-up records as a list of FollowRecordModel.
        service.fetchFollowRecords(customerId).enqueue(callback);
    }

    /**
     * 变更跟进人
     * @param customerId
     * @param body
     * @param callback
     */
    public static final void changeBelong(String customerId, ReqChangeBelongModel body, Callback<BaseModel> callback){
        ApiService2.ChangeFollowerApi service = retrofit.create(ApiService2.ChangeFollowerApi.class);
        // customerId and the change model are both passed to the change-follower service.
        service.changeFollower(customerId, body).enqueue(callback);
    }


    /**
     * 添加跟进
     * @param body
     * @param callback
     */
    public static final void addFollowRecord(ReqFollowModel body, Callback<BaseModel> callback){
        ApiService2.FollowUpSaveApi service = retrofit.create(ApiService2.FollowUpSaveApi.class);
        // Sends the follow-up model as given to the follow-up save service.
        service.saveFollowUp(body).enqueue(callback);
    }

    /**
     * 添加卖车需求
     * @param body
     * @param callback
     */
    public static final void saveSellCarDemand(SellCarDemandModel body, Callback<BaseModel> callback){
        // Unlike most methods here, the request is made only when the body is non-null; with a
        // null body nothing is sent and the callback is never called. Display names, creator
        // fields, assessor name and create time are set to null on the caller's model first.
        if(null != body){
            body.setMotorcycleTypeName(null);
            body.setSeriesName(null);
            body.setBrandName(null);
            body.setIsEmpty(null);
            body.setCreateName(null);
            body.setCreateUserId(null);
            body.setIsEmpty(null);
            body.setAssessorName(null);
            body.setCreateTime(null);
            ApiService2.SellDemandSaveApi service = retrofit.create(ApiService2.SellDemandSaveApi.class);
            service.saveSellDemand(body).enqueue(callback);
        }

    }
    /**
     * 添加买车需求
     * @param body
     * @param callback
     */
    public static final void saveBuyCarDemand(BuyCarDemandModel body, Callback<BaseModel> callback){

        // Sends the purchase demand model as given, with no fields set to null, unlike
        // saveSellCarDemand.
        ApiService2.PurchaseDemandSaveApi service = retrofit.create(ApiService2.PurchaseDemandSaveApi.class);
        service.savePurchaseDemand(body).enqueue(callback);
    }

    /**
     * 品牌列表
     * @param callback
     */
    public static final void queryCarTypeGroups(Callback<BaseModel<List<CarTypeGroupModel>>> callback){
        // First step of a three-step lookup: this method reads brands, queryCarTypeGroupsByBrand
        // takes a brand id and reads series, and queryCarTypeGroupsBySeries takes a series id and
        // reads car models. All three return CarTypeGroupModel lists.
        ApiService2.BrandApi service = retrofit.create(ApiService2.BrandApi.class);
        service.fetchBrands().enqueue(callback);
    }

    /**
     * 车系分组列表
     * @param callback
     */
    public static final void queryCarTypeGroupsByBrand(String id, Callback<BaseModel<List<CarTypeGroupModel>>> callback){

        ApiService2.SeriesApi service = retrofit.create(ApiService2.SeriesApi.class);
        service.fetchSeries(id).enqueue(callback);
    }

    /**
     * 车型列表
     * @param callback
     */
    public static final void queryCarTypeGroupsBySeries(String id, Callback<BaseModel<List<CarTypeGroupModel>>> callback){
        ApiService2.CarModelApi service = retrofit.create(ApiService2.CarModelApi.class);
        service.fetchCarModels(id).enqueue(callback);
    }

    /**
     * 省份列表
     * @param callback
     */
    public static final void queryAreas(Callback<BaseModel<List<AreaModel>>> callback){
        // Reads the province list. queryAreasByParent takes an id and reads cities, and
        // queryAreasByCity takes an id and reads areas; all three return AreaModel lists.
        ApiService2.ProvinceApi service = retrofit.create(ApiService2.ProvinceApi.class);
        service.fetchProvinces().enqueue(callback);
    }

    /**
     * 根据市ID查区
     * @param callback
     */
    public static final void queryAreasByParent(String id, Callback<BaseModel<List<AreaModel>>> callback){
        ApiService2.CityApi service = retrofit.create(ApiService2.CityApi.class);
        service.fetchCities(id).enqueue(callback);
    }

    /**
     * 城市列表
     * @param callback
     */
    public static final void queryCities(Callback<BaseModel<List<CityListModel>>> callback){
        ApiService2.CityListApi service = retrofit.create(ApiService2.CityListApi.class);
        // Reads the city list as CityListModel entries, separate from the letter and province
        // groupings below.
        service.fetchCityList().enqueue(callback);
    }

    /**
     * 城市定位列表
     * @param callback
     */
    public static final void queryCityChars(Callback<BaseModel<List<CtityCharModel>>> callback){
        ApiService2.CityByLetterApi service = retrofit.create(ApiService2.CityByLetterApi.class);
        // Returns cities grouped by letter, while queryProvinces returns them grouped by province.
        service.fetchCitiesByLetter().enqueue(callback);
    }

    public static final void queryProvinces(Callback<BaseModel<List<CtityProvinceModel>>> callback){
        ApiService2.CityByProvinceApi service = retrofit.create(ApiService2.CityByProvinceApi.class);
        service.fetchCitiesByProvince().enqueue(callback);
    }

    public static final void queryAreasByCity(String id, Callback<BaseModel<List<AreaModel>>> callback){
        ApiService2.AreaApi service = retrofit.create(ApiService2.AreaApi.class);
        service.fetchAreas(id).enqueue(callback);
    }

    /**
     * 采购详情
     * @param id
     * @param callback
     */
    public static final void queryPurchaseOrderInfo(String id, Callback<BaseModel<RespPurchaseOrderInfoModel>> callback){
        ApiService2.PurchaseOrderDetailApi service = retrofit.create(ApiService2.PurchaseOrderDetailApi.class);
        // Reads one purchase order's details by id. The RespPurchaseOrderInfoModel it returns is
        // the same type that updatePurchaseOrder sends back.
        service.fetchPurchaseOrder(id).enqueue(callback);
    }

    /**
     * 采购列表
     * @param callback
     */
    public static final void queryPurchaseOrderList(String type,  ParamBody.ReqPurchaseOrderListParamModel body, Callback<BaseModel<RespPurchaseOrderListModel>> callback){
        ApiService2.PurchaseOrderListApi service = retrofit.create(ApiService2.PurchaseOrderListApi.class);
        // The filter model goes to the purchase order list service.
        service.fetchPurchaseOrderList(body).enqueue(callback);
    }

    /**
     * 编辑采购详情
     * @param id
     * @param body
     * @param callback
     */
    public static final void updatePurchaseOrder(String id, RespPurchaseOrderInfoModel body, Callback<BaseModel> callback){
        // No null checks here: body, its assess info and its customer must all be non-null, or a
        // NullPointerException is thrown on the calling thread before any request is made. Staff,
        // status, description and company names, the customer's type, source and bank fields, car
        // info and material pictures are set to null on the caller's model.
        body.getAssessInfo().setStaffName(null);
        body.getAssessInfo().setPurchaseStatus(null);
        body.getAssessInfo().setInternalDesc(null);
        body.getAssessInfo().setCompanyName(null);
        body.getCustomer().setCustomerType(null);
        body.getCustomer().setCustomerTypeName(null);
        body.getCustomer().setSourceName(null);
        body.getCustomer().setPayee(null);
        body.getCustomer().setOpeningBank(null);
        body.getCustomer().setCustomerType(null);

        body.getCustomer().setOtherAccount(null);
        body.getCustomer().setBankCardNumber(null);
        body.setCarInfo(null);
        body.setMaterialPicture(null);

        ApiService2.PurchaseOrderUpdateApi service = retrofit.create(ApiService2.PurchaseOrderUpdateApi.class);
        service.updatePurchaseOrder(id, body).enqueue(callback);
    }

    /**
     * 我的钱包
     * @param callback
     */
    public static final void queryWallet(Callback<BaseModel<RespMyWalletData>> callback){
        // Reads the wallet summary through the deposit statistics service.
        ApiService2.DepositStatisticsApi service = retrofit.create(ApiService2.DepositStatisticsApi.class);
        service.fetchWalletData().enqueue(callback);
    }
    /**
     * 我要充值
     * @param callback
     */
    public static final void recharge(ParamBody.ReqRechargeModel body, Callback<BaseModel<RechargeConfirmModel>> callback){
        // The recharge body is sent without encryption; the response is parsed as a
        // RechargeConfirmModel.
        ApiService2.DepositRechargeApi service = retrofit.create(ApiService2.DepositRechargeApi.class);
        service.recharge(body).enqueue(callback);
    }

    /**
     * 提现
     * @param body
     * @param callback
     */
    public static final void withdraw(ParamBody.ReqWithDrawalsModel body, Callback<BaseModel> callback){
        // Withdrawal parameters follow the same Gson-then-AesCbc path as login, while recharge and
        // submitRechargeResult send their bodies without encryption.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.DepositWithdrawApi service = retrofit.create(ApiService2.DepositWithdrawApi.class);
        service.withdraw(reqString).enqueue(callback);
    }

    /**
     * 查询充值记录
     * @param body
     * @param callback
     */
    public static final void queryFundDetail(ReqFundDetailModel body, Callback<BaseModel<RespRechargeRecord>> callback){
        ApiService2.DepositRecordApi service = retrofit.create(ApiService2.DepositRecordApi.class);
        // The filter model goes to the deposit record service; the response is a
        // RespRechargeRecord.
        service.fetchDepositRecords(body).enqueue(callback);
    }

    public static final void queryConfigText(Callback<BaseModel<String>> callback){
        // Reads bank information, whose payload inside BaseModel is parsed as a plain string.
        ApiService2.BankInfoApi service = retrofit.create(ApiService2.BankInfoApi.class);
        service.fetchBankInfo().enqueue(callback);
    }

    /**
     * 提交充值结果
     * @param body
     * @param callback
     */
    public  static final void submitRechargeResult(ParamBody.ReqRechargeResult body, Callback<BaseModel> callback){
        // Sends the recharge result body without encryption to the recharge callback service.
        ApiService2.RechargeCallbackApi service = retrofit.create(ApiService2.RechargeCallbackApi.class);
        service.notifyRechargeResult(body).enqueue(callback);
    }

    /**
     * 库存总览
     * @param type
     * @param callback
     */
    public static final void queryInventorySummary(String type, Callback<BaseModel<InventorySummaryModel>> callback){
        ApiService2.StockSummaryApi service = retrofit.create(ApiService2.StockSummaryApi.class);
        // type is passed to the stock summary service and chooses which summary comes back.
        service.fetchStockSummary(type).enqueue(callback);
    }

    /**
     * 在库车源
     * @param id
     * @param callback
     */
    public static final void queryInventoryDetail(String id, Callback<BaseModel<InventoryDetailModel>> callback){
        ApiService2.InventoryDetailApi service = retrofit.create(ApiService2.InventoryDetailApi.class);
        // Reads the details of one inventory item by id as an InventoryDetailModel.
        service.fetchInventoryDetail(id).enqueue(callback);
    }

    public static final void querySaleCarDetail(String carId, Callback<BaseModel<SaleCarDetailModel>> callback){
        // Reads a sales order by car id, while queryCarDetail reads one by order id; both return
        // SaleCarDetailModel.
        ApiService2.SalesOrderByCarApi service = retrofit.create(ApiService2.SalesOrderByCarApi.class);
        service.fetchSalesOrderByCar(carId).enqueue(callback);
    }

    public static final void queryCarDetail(String orderId, Callback<BaseModel<SaleCarDetailModel>> callback){
        ApiService2.SalesOrderDetailApi service = retrofit.create(ApiService2.SalesOrderDetailApi.class);
        service.fetchSalesOrder(orderId).enqueue(callback);
    }

    public static final void submitSaleCar(SaleCarDetailModel body, String carId,  Callback<BaseModel<RespSaleCarModel>> callback){

        // Sets car info, the sale date string, material pictures and the url to null. If a
        // customer is attached, also sets its create time, id, region name, WeChat id, gender and
        // region to null, so the order is added without the customer's id. All changes are made on
        // the caller's model. body and carId are passed to the add service in that order.
        if(null != body){
            body.setCarInfo(null);
            body.setSaleDateStr(null);
            body.setMaterialPictrue(null);
            body.setUrl(null);
            if(body.getCustomer() != null){
                body.getCustomer().setCreateTime(null);
                body.getCustomer().setId(null);
                body.getCustomer().setRegionName(null);
                body.getCustomer().setWechatId(null);
                body.getCustomer().setGender(null);
                body.getCustomer().setRegion(null);

            }
        }

        ApiService2.SalesOrderAddApi service = retrofit.create(ApiService2.SalesOrderAddApi.class);
        service.addSalesOrder(body, carId).enqueue(callback);
    }

    public static final void updateSaleCar(SaleCarDetailModel body, String orderId,  Callback<BaseModel> callback){
        // Sets the same four top-level fields to null as submitSaleCar, but only the source name
        // on the customer, so the customer id stays when the existing order is updated by orderId.
        if(null != body){
            body.setCarInfo(null);
            body.setSaleDateStr(null);
            body.setMaterialPictrue(null);
            body.setUrl(null);
            if(body.getCustomer() != null){
                body.getCustomer().setSourceName(null);
            }
        }
        ApiService2.SalesOrderUpdateApi service = retrofit.create(ApiService2.SalesOrderUpdateApi.class);
        service.updateSalesOrder(body, orderId).enqueue(callback);
    }
    public static final void retireInventory(String carId, String salePrice, String saleDesc, String retiredDesc, Callback<BaseModel> callback){
        ApiService2.InventoryRetiredApi service = retrofit.create(ApiService2.InventoryRetiredApi.class);
        // The four values are wrapped in one InventoryRetiredParamBody, with salePrice as a
        // string, and sent to the retire service.
        service.retire(new ParamBody.InventoryRetiredParamBody(carId, salePrice, saleDesc, retiredDesc)).enqueue(callback);
    }

    public static final void cancelInventory(String carId, Callback<BaseModel> callback){
        ApiService2.InventoryUnstorageApi service = retrofit.create(ApiService2.InventoryUnstorageApi.class);
        // Calls the un-storage service for the car, while cancelSale calls the restorage service
        // for the same kind of car id.
        service.removeFromInventory(carId).enqueue(callback);
    }

    public static final void cancelSale(String carId, Callback<BaseModel> callback){
        ApiService2.InventoryRestorageApi service = retrofit.create(ApiService2.InventoryRestorageApi.class);
        service.restoreToInventory(carId).enqueue(callback);
    }

    public static final void updateSalePrice(String carId, SalePriceModel body, Callback<BaseModel> callback){
        // Total and purchase price are set to null on the caller's model before the body and carId
        // go to the set-price service. A null body is passed on unchanged.
        if(null != body){
            body.setTotalPrice(null);
            body.setPurchasePrice(null);
        }
        ApiService2.InventorySetPriceApi service = retrofit.create(ApiService2.InventorySetPriceApi.class);
        service.setPrice(carId, body).enqueue(callback);
    }

    public static final void changeInventoryState(String id, String state , Callback<BaseModel> callback){
        ApiService2.InventoryStateChangeApi service = retrofit.create(ApiService2.InventoryStateChangeApi.class);
        // The state is wrapped in a parameter body, and the body is passed before the id, the
        // order the service method takes them in.
        service.changeInventoryState(new ParamBody.InventoryStateChangeParamBody(state), id).enqueue(callback);
    }

    public static final void queryShareCar(String carId, String type,Callback<BaseModel<ShareCarModel>> callback){
        ApiService2.ShareAutoApi service = retrofit.create(ApiService2.ShareAutoApi.class);
        // carId and type choose the share data to return; queryShareCarList uses a filter body and
        // returns the same ShareCarModel type.
        service.fetchAutoShare(carId, type).enqueue(callback);
    }

    public static final void queryShareCarList(ParamBody.FilterParamBody body,Callback<BaseModel<ShareCarModel>> callback){
        ApiService2.ShareListApi service = retrofit.create(ApiService2.ShareListApi.class);
        service.fetchShareList(body).enqueue(callback);
    }

    public static final void saveFollowNoPurchase(EvaluationFollowNoPurchaseModel body,Callback<BaseModel> callback){
        ApiService2.FollowUpApi service = retrofit.create(ApiService2.FollowUpApi.class);
        // Follow-up without purchase reports an untyped BaseModel; saveFollowWithPurchase returns
        // a RespPurchaseModel for the follow-up with purchase.
        service.followUpWithoutPurchase(body).enqueue(callback);
    }

    public static final void saveFollowWithPurchase(EvaluationFollowWithPurchaseModel body,Callback<BaseModel<RespPurchaseModel>> callback){
        ApiService2.FollowUpPurchaseApi service = retrofit.create(ApiService2.FollowUpPurchaseApi.class);
        service.followUpWithPurchase(body).enqueue(callback);
    }

    public static final void queryPurchaseMag(Callback<BaseModel<PurchaseMagModel>> callback){
        // Reads the purchase order summary; queryPurchaseMagList reads the sales order summary
        // into the same PurchaseMagModel type.
        ApiService2.PurchaseOrderSummaryApi service = retrofit.create(ApiService2.PurchaseOrderSummaryApi.class);
        service.fetchPurchaseOrderSummary().enqueue(callback);
    }

    public static final void queryPurchaseMagList(Callback<BaseModel<PurchaseMagModel>> callback){
        ApiService2.SalesOrderSummaryApi service = retrofit.create(ApiService2.SalesOrderSummaryApi.class);
        service.fetchSalesOrderSummary().enqueue(callback);
    }

    public static final void changeAssessBelong(String staffId, String assessId, Callback<BaseModel> callback){
        ApiService2.AssessBelongApi service = retrofit.create(ApiService2.AssessBelongApi.class);
        // Both ids are wrapped in one parameter body, staff id first and then assessment id.
        service.changeAssessBelong(new ParamBody.InventoryAssessBelongChangeParamBody(staffId, assessId)).enqueue(callback);
    }

    public static final void queryConfigString(Callback<BaseModel<String>> callback){
        // Reads the business list, whose payload inside BaseModel is parsed as a plain string.
        ApiService2.BusinessListApi service = retrofit.create(ApiService2.BusinessListApi.class);
        service.fetchBusinessList().enqueue(callback);
    }

    public static final void queryReferees(String mobile, Callback<BaseModel<List<RefreesData>>> callback){
        ApiService2.RefereesApi service = retrofit.create(ApiService2.RefereesApi.class);
        // The mobile number is sent as the lookup key; the matching referees come back as a list.
        service.fetchRefereesByMobile(mobile).enqueue(callback);
    }

    public static final void queryVersion(Callback<BaseModel<VersionModel>> callback){
        ApiService2.AppVersionApi service = retrofit.create(ApiService2.AppVersionApi.class);
        // Reads the app version information as a VersionModel.
        service.fetchAppVersion().enqueue(callback);
    }

    public static final void cancelByCode(String platformId, Callback<BaseModel> callback){
        // Retracts a listing from the platform by its platform id; syncPublish publishes one with
        // both the platform and assessment ids.
        ApiService2.PlatformRetractApi service = retrofit.create(ApiService2.PlatformRetractApi.class);
        service.retractFromPlatform(platformId).enqueue(callback);
    }

    public static final void syncPublish(String platformId,String assessId, Callback<BaseModel> callback){
        // The two ids are wrapped in a PublishSyncParamBody, platform id first.
        ParamBody.PublishSyncParamBody body = new ParamBody.PublishSyncParamBody(platformId, assessId);
        ApiService2.PlatformPublishApi service = retrofit.create(ApiService2.PlatformPublishApi.class);
        service.publishToPlatform(body).enqueue(callback);
    }

    public static final void queryCouponCount(Callback<BaseModel<CouponCountModel>> callback){
        ApiService2.CouponCountApi service = retrofit.create(ApiService2.CouponCountApi.class);
        // Reads the coupon count as a CouponCountModel.
        service.fetchCouponCount().enqueue(callback);
    }
    /**
     * 发送变更手机号验证码
     * @param mobile
     * @param callback
     */
    public static final void sendMobileModifySms(String mobile, Callback<BaseModel<UuidModel>> callback) {
        ApiService2.MobileModifySmsApi service = retrofit.create(ApiService2.MobileModifySmsApi.class);
        // Sends the mobile number without encryption to the mobile-modify SMS service; the answer
        // is a UuidModel.
        service.sendMobileModifySms(mobile).enqueue(callback);
    }

    public static final void submitRecord(String mobile, String uuid, String acntType, Callback<BaseModel> callback) {
        ApiService2.SelfMobileModifyApi service = retrofit.create(ApiService2.SelfMobileModifyApi.class);
        // The mobile number, uuid and account type are sent as separate arguments, without
        // encryption, to the self mobile-modify service.
        service.modifySelfMobile(mobile, uuid, acntType).enqueue(callback);
    }

    public static final void collectLocation(String lat, String lon, String token, Callback<BaseModel> callback){
        ApiService2.EventCollectApi service = retrofit.create(ApiService2.EventCollectApi.class);
        // Latitude, longitude and token are passed as strings in a CollectLocationInfo body, with
        // no parsing or range checks here.
        service.collectEvent(new ParamBody.CollectLocationInfo(lat, lon, token)).enqueue(callback);
    }

    public static final void requestAsync(String url, com.zhy.http.okhttp.callback.FileCallBack callback){
        // Goes through OkHttpUtils instead of this class's Retrofit instance, so no base URL is
        // applied and url must be absolute. The request is a GET, and the FileCallBack receives
        // the response as a file.
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(callback);
    }

    /**
     * Prefers the protocol value from the presenter's cached base info, and falls back to the
     * fixed protocol page when the presenter or its protocol entry is null. The result of
     * getBaseInfo is not checked, so it must be non-null whenever a presenter exists. An empty
     * value string is returned as it is.
     */
    public static final String getProtocolUrl(){
        BaseInfoPresenter presenter = BaseInfoPresenter.getInstance();
        if(null != presenter){
            KeyValueModel keyValueModel = presenter.getBaseInfo().getProtocol();
            if(null != keyValueModel){
                return keyValueModel.getValue();
            }
        }
        return "https://h5-biz.carmarket.example/#/mine/protocol";
    }
}
