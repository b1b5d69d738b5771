package com.cyderix.b2b.net;

import android.text.TextUtils;

import c.ad;
import c.x;
import c.y;
import c.z;

import com.a.a.f;
import com.b.a.j;
import com.frame.core.thread.ThreadPoolManager;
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

import e.a.b.c_2;
import e.d_2;
import e.n;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static entry point for the app's HTTP calls. Each method builds its request, gets a service
 * interface from the current retrofit field and hands the callback over. Nothing is returned, so
 * results arrive only through the callback. A method that sends nothing never calls it.
 */
public class ApiClient2 {

    private static z httpClient = new z();
    /**
     * Not final, because rebuildRetrofit replaces it. Every method reads this field at call time
     * and asks it for a fresh service, so a rebuild applies to all later calls. Calls already sent
     * keep the instance they were made with.
     */
    private static n retrofit;

    static {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor.Builder().build();
        // Built before retrofit below, which takes this client. rebuildRetrofit reuses the same
        // client, so the header interceptor and the 15, 60 and 60 second settings survive a
        // rebuild.
        httpClient = new z.a_2()
                .a(headerInterceptor)
                .a(15, TimeUnit.SECONDS)
                .b(60, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .c();
        // Runs once, at class load. The base address is whatever getBaseUrl returns the first time
        // any member of this class is touched. Later changes to the nav target take effect only
        // through rebuildRetrofit.
        retrofit = new n.a_2()
                .a(httpClient)
                .a(getBaseUrl())
                .a(c_2.a())
                .a(JsonConverterFactory.create())
                .a(e.a.a.a_2.a())
                .a();
    }

    /**
     * Gives the base address for the static setup. With the literals as written the first
     * comparison is true, so the first fixed address is returned.
     */
    public static String getBaseUrl() {
        String url = AppConstants.getCurrentNavTarget();
        // build type comparisons, fixed at compile time
        if("release".equals("release")){
            return "https://biz.carmarket.example/";
        }else {
            // Reached only if the literal in the first comparison is changed. A non-empty nav
            // target is then used as is. A null or empty one falls back to the address picked by
            // the remaining literal comparisons.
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
     * Points later calls at the current nav target. The other builder calls match the static
     * block, so only the address changes. Unlike getBaseUrl there is no fallback here, so the nav
     * target should be set before this is called.
     */
    public static void rebuildRetrofit(){
        retrofit = new n.a_2()
                .a(httpClient)
                .a(AppConstants.getCurrentNavTarget())
                .a(c_2.a())
                .a(JsonConverterFactory.create())
                .a(e.a.a.a_2.a())
                .a();
    }

    public static final void queryIndexTime(String[] scenes, d_2<BaseModel<IndexTimeModel>> callback){
        ApiService2.HomeTopCars service = retrofit.a(ApiService2.HomeTopCars.class);
        ParamBody.IndexTopParamBody body = new ParamBody.IndexTopParamBody(scenes);
        service.queryIndexTime(body).a(callback);

    }

    public static final void queryRushToBuy(String[] scenes, d_2<BaseModel<RushToBuyModel>> callback){
        ApiService2.RushToBuy service = retrofit.a(ApiService2.RushToBuy.class);
        ParamBody.RushToBuyParamBody body = new ParamBody.RushToBuyParamBody(scenes);
        service.queryRushToBuy(body).a(callback);
    }

    public static final void queryPopularOptions(d_2<BaseModel<List<PopularOptionsModel>>> callback){
        ApiService2.PopularOptionsList service = retrofit.a(ApiService2.PopularOptionsList.class);
        service.queryPopularOptions().a(callback);
    }

    public static final void queryAdInfo(d_2<BaseModel<AdInfoModel>> callback){
        ApiService2.AdvertisementQuery service = retrofit.a(ApiService2.AdvertisementQuery.class);
        service.queryAdInfo().a(callback);
    }

    public static final void queryMessageList(d_2<BaseModel<List<MessageListModel>>> callback){
        ApiService2.MessageList service  =retrofit.a(ApiService2.MessageList.class);
        service.queryMessageList().a(callback);
    }

    /**
     * 注册
     * @param mobile
     * @param code
     * @param password
     * @param callback
     */
    public static final void register(String mobile, String code, String password,String carpic,String carFPacture, String ken, d_2<BaseModel> callback) {
        // The body is turned into a string with gson.b and passed through AesCbc.encrypt. Only
        // that string is sent, and ken is passed beside it, outside the encrypted part.
        ApiService2.RegisterSimple service = retrofit.a(ApiService2.RegisterSimple.class);
        ParamBody.RegisterParamBody body = new ParamBody.RegisterParamBody(mobile, code, password,carpic,carFPacture);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.register(ken, reqString).a(callback);
    }

    /**
     * 简单注册
     * @param mobile
     * @param code
     * @param callback
     */
    public static final void registerSimple(String mobile, String code, d_2<BaseModel<RegisterSimpleModel>> callback) {
        // Same encrypt-then-send steps as register, with only mobile and code in the body.
        ApiService2.RegisterSimple service = retrofit.a(ApiService2.RegisterSimple.class);
        ParamBody.RegisterSimpleParamBody body = new ParamBody.RegisterSimpleParamBody(mobile, code);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.registerSimple(reqString).a(callback);
    }

    /**
     * 登录
     * @param account
     * @param password
     * @param callback
     */
    public static final void login(String account, String password, int accountType, String loginToken, d_2<BaseModel<LoginTokenModel>> callback) {
        // The whole login body is encrypted before sending. accountType and loginToken travel
        // inside it together with account and password.
        ApiService2.UnifyLogin service = retrofit.a(ApiService2.UnifyLogin.class);
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, accountType, loginToken);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.login(reqString).a(callback);
    }

    /**
     * 一键登录token
     * @param callback
     */
    public static final void fetchLoginToken(d_2<String> callback) {
        ApiService2.UnifyLogin service = retrofit.a(ApiService2.UnifyLogin.class);
        service.fetchLoginToken().a(callback);
    }

    /**
     * 绑定手机
     * @param account
     * @param password
     * @param loginToken
     * @param callback
     */
    public static final void bindMobile(String account, String password, String loginToken, d_2<BaseModel<BindMobileModel>> callback) {
        // Reuses the login body shape. -1 fills the account type slot, so the caller cannot choose
        // it here. The whole body is encrypted as in login.
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, -1, loginToken);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.MobileBind service = retrofit.a(ApiService2.MobileBind.class);
        service.bindMobile(reqString).a(callback);
    }

    /**
     * 检测绑定的手机号
     * @param loginToken
     * @param callback
     */
    public static final void checkBindMobile(String loginToken, d_2<BaseModel<BindMobileModel>> callback) {
        // The token goes to the service as given, without the AesCbc step that bindMobile uses.
        ApiService2.MobileBind service = retrofit.a(ApiService2.MobileBind.class);
        service.checkBindMobile(loginToken).a(callback);
    }

    /**
     * 绑定账号
     * @param account
     * @param password
     * @param callback
     */
    public static final void bindAccount(String account, String password, d_2<BaseModel<BindAccountModel>> callback) {
        // Same body as bindMobile but with a null loginToken, so only account and password carry
        // caller data.
        ParamBody.LoginParamBody body = new ParamBody.LoginParamBody(account, password, -1, null);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.AccountBind service = retrofit.a(ApiService2.AccountBind.class);
        service.bindAccount(reqString).a(callback);
    }

    /**
     * 检测绑定的账号
     * @param loginToken
     * @param callback
     */
    public static final void checkBindAccount(String loginToken, d_2<BaseModel<BindAccountModel>> callback) {
        ApiService2.AccountBind service = retrofit.a(ApiService2.AccountBind.class);
        service.checkBindAccount(loginToken).a(callback);
    }

    /**
     * 账号信息完整性
     * @param callback
     */
    public static final void queryAccountInfoIntegrity(d_2<BaseModel<AccountInfoIntegrity>> callback) {
        ApiService2.AccountIntegrity service = retrofit.a(ApiService2.AccountIntegrity.class);
        service.queryAccountInfoIntegrity().a(callback);
    }

    /**
     * 实名认证
     * @param name
     * @param certificateNo
     * @param callback
     */
    public static final void verifyIdentity(String name, String certificateNo, d_2<BaseModel<IdentityCertificationModel>> callback) {
        // Name and certificate number are sent only inside the encrypted string, not as separate
        // arguments.
        ApiService2.IdentityVerify service = retrofit.a(ApiService2.IdentityVerify.class);
        ParamBody.VerifyIdentityParamBody body = new ParamBody.VerifyIdentityParamBody(name, certificateNo);
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        service.verifyIdentity(reqString).a(callback);
    }

    /**
     * 查询订单状态列表
     * @param callback
     */
    public static final void queryOrderStatus(d_2<BaseModel<List<OrderStatusModel>>> callback) {
        ApiService2.OrderStatusList service = retrofit.a(ApiService2.OrderStatusList.class);
        service.queryOrderStatus().a(callback);
    }

    /**
     * 估价师列表
     * @param callback
     */
    public static final void queryAppraisers(d_2<BaseModel<List<AppraiserModel>>> callback) {
        ApiService2.AssessorList service = retrofit.a(ApiService2.AssessorList.class);
        service.queryAppraisers().a(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendSmsCaptcha(String mobile, d_2<BaseModel<UuidModel>> callback) {
        ApiService2.SmsCaptchaSend service = retrofit.a(ApiService2.SmsCaptchaSend.class);
        service.fetchSmsCaptcha(mobile).a(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendRegistrationSms(String mobile, d_2<BaseModel<UuidModel>> callback) {
        ApiService2.RegistrationSmsSend service = retrofit.a(ApiService2.RegistrationSmsSend.class);
        service.fetchRegistrationSmsSend(mobile).a(callback);
    }

    /**
     * 发送验证码
     * @param mobile
     * @param callback
     */
    public static final void sendBindSms(String mobile, d_2<BaseModel<UuidModel>> callback) {
        ApiService2.BindSmsSend service = retrofit.a(ApiService2.BindSmsSend.class);
        service.fetchBindSmsSend(mobile).a(callback);
    }

    public static final void queryPictureInfo(String carId, String type, d_2<BaseModel<List<PictureInfoModel>>> callback){
        ApiService2.PictureQuery service = retrofit.a(ApiService2.PictureQuery.class);
        service.queryPictureInfo(carId, type).a(callback);
    }

    public static final void updatePicture(String id, RequestPicModel body, d_2<BaseModel> callback){
        ApiService2.PictureUpdate service = retrofit.a(ApiService2.PictureUpdate.class);
        service.updatePicture(id, body).a(callback);
    }

    /**
     * Does nothing, and never calls the callback, when path is null or empty. Otherwise the work
     * runs on a ThreadPoolManager thread, so this method returns before the file is read.
     */
    public static final void uploadImage(final String carId, final String type, final String path, final d_2<BaseModel<PicModel>> callback){
        j.c("====图片上传原始路径：" + path, new Object[0]);
        if(!TextUtils.isEmpty(path)){
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // cacheFile runs outside the try below, so a failure here is not covered by
                    // the fallback to the original path.
                    String fullPath = ImageFileCache.getInstance().cacheFile(path);

                    // If compression throws, fullPath is reset to the original path instead of the
                    // cached copy. The upload still goes out, just not from the cache.
                    try{
                        ImageFileCache.getInstance().compressImage(fullPath);
                    }catch (Exception e){
                        fullPath = path;
                    }


                    j.c("====图片上传压缩路径：" + fullPath, new Object[0]);
                    File file = new File(fullPath);

                    ad requestFile =
                            ad.a(x.a("image/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    y.b_2 body =
                            y.b_2.a("file", file.getName(), requestFile);

                    // The service is fetched on the worker thread. It therefore uses whatever
                    // retrofit holds when the task runs, not when uploadImage was called.
                    ApiService2.PictureUpload service = retrofit.a(ApiService2.PictureUpload.class);
                    service.uploadImage(carId, type, body).a(callback);
                }
            });
        }

    }

    /**
     * Same flow as uploadImage, including the no-op on an empty path and the compression fallback.
     * It posts to RegisterPictureUpload with no car id or type.
     */
    public static void uploadImageSimple(final String path, final d_2<BaseModel<PicModel>> callback){
        j.c("====图片上传原始路径：" + path, new Object[0]);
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


                    j.c("====图片上传压缩路径：" + fullPath, new Object[0]);
                    File file = new File(fullPath);

                    ad requestFile =
                            ad.a(x.a("image/*"), file);

                    // MultipartBody.Part is used to send also the actual file name
                    y.b_2 body =
                            y.b_2.a("file", file.getName(), requestFile);

                    ApiService2.RegisterPictureUpload service = retrofit.a(ApiService2.RegisterPictureUpload.class);
                    service.uploadImage(body).a(callback);
                }
            });
        }
    }

    /**
     * Clears six fields on the caller's own object before sending, so the caller sees them as null
     * afterwards. Copy the model first if those values are still needed. A null body skips the
     * clearing and is still sent.
     */
    public static final void saveEvaluation(EvaluationModel body, d_2<BaseModel> callback){
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
            body.setInventory(null);
            body.setSaleInfo(null);
            body.setSellDescription(null);
        }

        ApiService2.AssessSave service = retrofit.a(ApiService2.AssessSave.class);
        service.saveEvaluation(body).a(callback);
    }

    public static final void queryEvaluation(String carId, d_2<BaseModel<EvaluationModel>> callback){
        ApiService2.AssessById service = retrofit.a(ApiService2.AssessById.class);
        service.queryEvaluation(carId).a(callback);
    }

    /**
     * Clears the same six fields as saveEvaluation, in place on the caller's object. A null body
     * is still sent.
     */
    public static final void updateEvaluation(String type, String carId, EvaluationModel body,
        d_2<BaseModel> callback){

        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
            body.setInventory(null);
            body.setSaleInfo(null);
            body.setSellDescription(null);
        }
        ApiService2.AssessUpdate service = retrofit.a(ApiService2.AssessUpdate.class);
        service.updateEvaluation(type, carId, body).a(callback);
    }

    /**
     * 保存草稿
     * @param body
     * @param callback
     */
    public static final void saveEvaluationDraft(EvaluationModel body, d_2<BaseModel> callback){
        // Drafts clear only the three picture fields. Unlike saveEvaluation, inventory, sale info
        // and sell description stay in the request.
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.CarSave service = retrofit.a(ApiService2.CarSave.class);
        service.saveCarDraft(body).a(callback);
    }

    public static final void queryEvaluationById(String carId, d_2<BaseModel<EvaluationModel>> callback){
        ApiService2.CarById service = retrofit.a(ApiService2.CarById.class);
        service.queryCarById(carId).a(callback);
    }

    /**
     * Clears the same three picture fields as saveEvaluationDraft, in place on the caller's
     * object.
     */
    public static final void updateEvaluationDraft(String type, String carId, EvaluationModel body,
                                             d_2<BaseModel> callback){
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.CarUpdate service = retrofit.a(ApiService2.CarUpdate.class);
        service.updateCarDraft(type, carId, body).a(callback);
    }

    /**
     * Clears the same three picture fields as saveEvaluationDraft before the platform update, in
     * place on the caller's object.
     */
    public static final void submitEvaluationDraft(String type, String carId, EvaluationModel body,
                                                   d_2<BaseModel> callback){
        if(null != body){
            body.setCarPicture(null);
            body.setLicensePicture(null);
            body.setOtherPicture(null);
        }
        ApiService2.PlatformCarUpdate service = retrofit.a(ApiService2.PlatformCarUpdate.class);
        service.platformUpdate(type, carId, body).a(callback);
    }


    /**
     *  企业信息
     */

    /**
     * 企业信息查询
     * @param callback
     */
    public static final void queryBaseInfo(d_2<BaseModel<RespBaseInfo>> callback){
        ApiService2.BaseInfoGet service = retrofit.a(ApiService2.BaseInfoGet.class);
        service.queryBaseInfo().a(callback);
    }

    /**
     * 查询员工列表
     * @param callback
     */
    public static final void queryStaffList(d_2<BaseModel<List<StaffInfoVOModel>>> callback){
        ApiService2.StaffList service = retrofit.a(ApiService2.StaffList.class);
        service.queryStaffList().a(callback);
    }

    /**
     * 查询职位
     * @param callback
     */
    public static final void queryKeyValues(d_2<BaseModel<List<KeyValueModel>>> callback){
        ApiService2.DutyList service  = retrofit.a(ApiService2.DutyList.class);
        service.queryKeyValues().a(callback);
    }

    /**
     * 修改主账号信息
     * @param body
     * @param callback
     */
    public static final void editStaffBaseInfo(StaffBaseInfoEditModel body, d_2<BaseModel> callback){
        ApiService2.PrimaryAccountUpdate service = retrofit.a(ApiService2.PrimaryAccountUpdate.class);
        service.editStaffInfo(body).a(callback);
    }

    public static final void saveStaffInfo(StaffInfoVOModel body, d_2<BaseModel> callback){
        ApiService2.ChildAccountUpdate service = retrofit.a(ApiService2.ChildAccountUpdate.class);
        service.saveStaffInfo(body).a(callback);
    }

    public static final void fetchStaffSummary(d_2<BaseModel> callback){
        // Goes through ApiService2.StaffUnbind.
        ApiService2.StaffUnbind service = retrofit.a(ApiService2.StaffUnbind.class);
        service.fetchStaffSummary().a(callback);
    }

    /**
     * 新增子账号
     * @param body
     * @param callback
     */
    public static final void addEmployee(StaffInfoVOModel body, d_2<BaseModel<RespAddEmployee>> callback){
        ApiService2.StaffAdd service = retrofit.a(ApiService2.StaffAdd.class);
        service.addEmployee(body).a(callback);
    }

    /**
     * 修改员工信息
     * @param body
     * @param callback
     */
    public static final void updateStaffInfo(StaffInfoVOModel body, d_2<BaseModel> callback){
        ApiService2.StaffUpdate service = retrofit.a(ApiService2.StaffUpdate.class);
        service.updateStaffInfo(body).a(callback);
    }

    /**
     * 删除员工信息
     * @param id
     * @param callback
     */
    public static final void queryStaffById(String id, d_2<BaseModel> callback){

        // Goes through ApiService2.StaffDelete with the given id, as the doc comment above says.
        ApiService2.StaffDelete service = retrofit.a(ApiService2.StaffDelete.class);
        service.queryStaffById(id).a(callback);
    }

    public static final void queryKeyValuesByType(String type, d_2<BaseModel<List<KeyValueModel>>> callback){
        ApiService2.KeyValueByType service = retrofit.a(ApiService2.KeyValueByType.class);
        service.queryKeyValuesByType(type).a(callback);
    }

    /**
     * 评估车辆列表
     * @param body
     * @param callback
     */
    public static void queryEvaluateList(ParamBody.FilterParamBody body, d_2<BaseModel<RespEvaluateList>> callback){
        ApiService2.AssessQuery service = retrofit.a(ApiService2.AssessQuery.class);
        service.queryEvaluateList(body).a(callback);
    }

    public static void queryEvaluateSummary(ParamBody.FilterParamBody body, d_2<BaseModel<RespEvaluateList>> callback){
        ApiService2.CarQuery service = retrofit.a(ApiService2.CarQuery.class);
        service.queryEvaluateSummary(body).a(callback);
    }

    /**
     * 查询配置信息
     * @param callback
     */
    public static final void queryBusinessPreference(String belongArea, d_2<BaseModel<BusinessPreference>> callback){
        ApiService2.CompanyPreferenceGet service = retrofit.a(ApiService2.CompanyPreferenceGet.class);
        service.queryBusinessPreference(belongArea).a(callback);
    }

    /**
     * 保存配置信息
     * @param body
     * @param callback
     */
    public static final void saveBusinessPreference(BusinessPreference body, d_2<BaseModel<SavePreferenceResult>> callback){

        ApiService2.CompanyPreferenceSave service = retrofit.a(ApiService2.CompanyPreferenceSave.class);
        service.saveBusinessPreference(body).a(callback);
    }

    public static final void submitBaseInfo(FillBaseInfoModel body, d_2<BaseModel> callback){
        ApiService2.CompanyBasicInfoFill service = retrofit.a(ApiService2.CompanyBasicInfoFill.class);
        service.submitBaseInfo(body).a(callback);
    }

    public static final void updateBaseInfo(FillBaseInfoModel body, d_2<BaseModel> callback){
        ApiService2.CompanySave service = retrofit.a(ApiService2.CompanySave.class);
        service.updateBaseInfo(body).a(callback);
    }

    public static final void submitPictures(List<String> body, d_2<BaseModel> callback){
        ApiService2.CompanyAuthenticationFill service = retrofit.a(ApiService2.CompanyAuthenticationFill.class);
        service.submitPictures(body).a(callback);
    }

    public static final void uploadPictures(List<String> body, d_2<BaseModel> callback){
        ApiService2.CompanyAuthenticationSave service = retrofit.a(ApiService2.CompanyAuthenticationSave.class);
        service.uploadPictures(body).a(callback);
    }

    public static final void saveCompanyInfo(CompanyVoModel body, d_2<BaseModel> callback){

        ApiService2.CompanyAuditEdit service = retrofit.a(ApiService2.CompanyAuditEdit.class);
        service.saveCompanyInfo(body).a(callback);
    }

    public static final void queryAds(d_2<BaseModel<List<AdModel>>> callback){
        ApiService2.AdvertisingList service = retrofit.a(ApiService2.AdvertisingList.class);
        service.queryAds().a(callback);
    }

    public static final void queryServiceConfig(d_2<BaseModel> callback){
        // Goes through ApiService2.Logout.
        ApiService2.Logout service = retrofit.a(ApiService2.Logout.class);
        service.queryServiceConfig().a(callback);
    }

    /**
     * 手机号是否已经存在
     * @param mobile
     * @param acntType
     * @param callback
     */
    public static final void checkMobileExist(String mobile, String acntType, d_2<BaseModel<RespCheckMobileExistModel>> callback){
        ApiService2.CustomerMobileStatus service = retrofit.a(ApiService2.CustomerMobileStatus.class);
        service.checkMobileExist(mobile, acntType).a(callback);
    }
    /**
     * 新增客户
     * @param body
     * @param callback
     */
    public static final void addCustomer(CustomerInfoModel body, d_2<BaseModel<RespAddEmployee>> callback){
        ApiService2.CustomerAdd service = retrofit.a(ApiService2.CustomerAdd.class);
        service.addCustomer(body).a(callback);
    }
    /**
     * 保存客户
     * @param body
     * @param callback
     */
    public static final void updateCustomer(CustomerModel body, d_2<BaseModel> callback){
        // Clears type, source, identity and bank-related fields on the passed object, so the
        // request carries null for them. The caller's copy loses those values too. A null body is
        // still sent.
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
        ApiService2.CustomerBaseInfoSave service = retrofit.a(ApiService2.CustomerBaseInfoSave.class);
        service.updateCustomer(body).a(callback);
    }

    /**
     * 客户列表
     * @param body
     * @param callback
     */
    public static final void queryCustomerList(ReqCustomerListModel body, d_2<BaseModel<RespGetCustomerList>> callback){
        ApiService2.CustomerList service = retrofit.a(ApiService2.CustomerList.class);
        service.queryCustomerList(body).a(callback);
    }

    /**
     * 客户详情
     * @param customerId
     * @param callback
     */
    public static final void queryCustomerDetail(String customerId, d_2<BaseModel<RespCustomerDetailInfo>> callback){
        ApiService2.CustomerDetail service = retrofit.a(ApiService2.CustomerDetail.class);
        service.queryCustomerDetail(customerId).a(callback);
    }

    /**
     * 买车需求
     * @param customerId
     * @param callback
     */
    public static final void queryBuyCarDemand(String customerId, d_2<BaseModel<RespBuyCarDemand>> callback){
        ApiService2.CustomerPurchaseDemand service = retrofit.a(ApiService2.CustomerPurchaseDemand.class);
        service.queryBuyCarDemand(customerId).a(callback);
    }
    /**
     * 卖车需求
     * @param customerId
     * @param callback
     */
    public static final void querySellCarDemand(String customerId, d_2<BaseModel<RespSellCarDemandModel>> callback){
        ApiService2.CustomerSellDemandCars service = retrofit.a(ApiService2.CustomerSellDemandCars.class);
        service.querySellCarDemand(customerId).a(callback);
    }

    /**
     * 跟进记录
     * @param customerId
     * @param callback
     */
    public static final void queryFollowRecords(String customerId, d_2<BaseModel<List<FollowRecordModel>>> callback){
        ApiService2.CustomerFollowupList service = retrofit.a(ApiService2.CustomerFollowupList.class);
        service.queryFollowRecords(customerId).a(callback);
    }

    /**
     * 变更跟进人
     * @param customerId
     * @param body
     * @param callback
     */
    public static final void changeBelong(String customerId, ReqChangeBelongModel body, d_2<BaseModel> callback){
        ApiService2.CustomerFollowerChange service = retrofit.a(ApiService2.CustomerFollowerChange.class);
        service.changeBelong(customerId, body).a(callback);
    }


    /**
     * 添加跟进
     * @param body
     * @param callback
     */
    public static final void addFollowRecord(ReqFollowModel body, d_2<BaseModel> callback){
        ApiService2.FollowupCreate service = retrofit.a(ApiService2.FollowupCreate.class);
        service.addFollowRecord(body).a(callback);
    }

    /**
     * 添加卖车需求
     * @param body
     * @param callback
     */
    public static final void saveSellCarDemand(SellCarDemandModel body, d_2<BaseModel> callback){
        // The request is built and sent only inside this check. A null body sends nothing and the
        // callback is never called. A non-null body loses its display names, creator data and
        // create time in place.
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
            ApiService2.SellDemandCreate service = retrofit.a(ApiService2.SellDemandCreate.class);
            service.saveSellCarDemand(body).a(callback);
        }

    }
    /**
     * 添加买车需求
     * @param body
     * @param callback
     */
    public static final void saveBuyCarDemand(BuyCarDemandModel body, d_2<BaseModel> callback){

        ApiService2.BuyDemandCreate service = retrofit.a(ApiService2.BuyDemandCreate.class);
        service.saveBuyCarDemand(body).a(callback);
    }

    /**
     * 品牌列表
     * @param callback
     */
    public static final void queryCarTypeGroups(d_2<BaseModel<List<CarTypeGroupModel>>> callback){
        ApiService2.BrandList service = retrofit.a(ApiService2.BrandList.class);
        service.queryCarTypeGroups().a(callback);
    }

    /**
     * 车系分组列表
     * @param callback
     */
    public static final void queryCarTypeGroupsByBrand(String id, d_2<BaseModel<List<CarTypeGroupModel>>> callback){

        ApiService2.SeriesByBrand service = retrofit.a(ApiService2.SeriesByBrand.class);
        service.queryCarTypeGroupsByBrand(id).a(callback);
    }

    /**
     * 车型列表
     * @param callback
     */
    public static final void queryCarTypeGroupsBySeries(String id, d_2<BaseModel<List<CarTypeGroupModel>>> callback){
        ApiService2.MotorcycleTypeBySeries service = retrofit.a(ApiService2.MotorcycleTypeBySeries.class);
        service.queryCarTypeGroupsBySeries(id).a(callback);
    }

    /**
     * 省份列表
     * @param callback
     */
    public static final void queryAreas(d_2<BaseModel<List<AreaModel>>> callback){
        ApiService2.ProvinceList service = retrofit.a(ApiService2.ProvinceList.class);
        service.queryAreas().a(callback);
    }

    /**
     * 根据市ID查区
     * @param callback
     */
    public static final void queryAreasByParent(String id, d_2<BaseModel<List<AreaModel>>> callback){
        ApiService2.CitiesByCode service = retrofit.a(ApiService2.CitiesByCode.class);
        service.queryAreasByParent(id).a(callback);
    }

    /**
     * 城市列表
     * @param callback
     */
    public static final void queryCities(d_2<BaseModel<List<CityListModel>>> callback){
        ApiService2.CityList service = retrofit.a(ApiService2.CityList.class);
        service.queryCities().a(callback);
    }

    /**
     * 城市定位列表
     * @param callback
     */
    public static final void queryCityChars(d_2<BaseModel<List<CtityCharModel>>> callback){
        ApiService2.CityByLetter service = retrofit.a(ApiService2.CityByLetter.class);
        service.queryCityChars().a(callback);
    }

    public static final void queryProvinces(d_2<BaseModel<List<CtityProvinceModel>>> callback){
        ApiService2.CityByProvince service = retrofit.a(ApiService2.CityByProvince.class);
        service.queryProvinces().a(callback);
    }

    public static final void queryAreasByCity(String id, d_2<BaseModel<List<AreaModel>>> callback){
        ApiService2.AreaByCode service = retrofit.a(ApiService2.AreaByCode.class);
        service.queryAreasByCity(id).a(callback);
    }

    /**
     * 采购详情
     * @param id
     * @param callback
     */
    public static final void queryPurchaseOrderInfo(String id, d_2<BaseModel<RespPurchaseOrderInfoModel>> callback){
        ApiService2.PurchaseOrderById service = retrofit.a(ApiService2.PurchaseOrderById.class);
        service.queryPurchaseOrderInfo(id).a(callback);
    }

    /**
     * 采购列表
     * @param callback
     */
    public static final void queryPurchaseOrderList(String type,  ParamBody.ReqPurchaseOrderListParamModel body, d_2<BaseModel<RespPurchaseOrderListModel>> callback){
        ApiService2.PurchaseOrderQuery service = retrofit.a(ApiService2.PurchaseOrderQuery.class);
        service.queryPurchaseOrderList(body).a(callback);
    }

    /**
     * 编辑采购详情
     * @param id
     * @param body
     * @param callback
     */
    public static final void updatePurchaseOrder(String id, RespPurchaseOrderInfoModel body, d_2<BaseModel> callback){
        // body, its assess info and its customer must all be non-null. If any of them is null, a
        // NullPointerException is thrown here before any request is made. The clearing changes the
        // caller's own object, including dropping carInfo and materialPicture.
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

        ApiService2.PurchaseOrderUpdate service = retrofit.a(ApiService2.PurchaseOrderUpdate.class);
        service.updatePurchaseOrder(id, body).a(callback);
    }

    /**
     * 我的钱包
     * @param callback
     */
    public static final void queryWallet(d_2<BaseModel<RespMyWalletData>> callback){
        ApiService2.DepositStatistics service = retrofit.a(ApiService2.DepositStatistics.class);
        service.queryWallet().a(callback);
    }
    /**
     * 我要充值
     * @param callback
     */
    public static final void recharge(ParamBody.ReqRechargeModel body, d_2<BaseModel<RechargeConfirmModel>> callback){
        ApiService2.DepositRecharge service = retrofit.a(ApiService2.DepositRecharge.class);
        service.recharge(body).a(callback);
    }

    /**
     * 提现
     * @param body
     * @param callback
     */
    public static final void withdraw(ParamBody.ReqWithDrawalsModel body, d_2<BaseModel> callback){
        // Encrypted as in login before sending. recharge and the other deposit calls send their
        // bodies directly instead.
        f gson = new f();
        String jsonStr = gson.b(body);
        String reqString = AesCbc.encrypt(jsonStr);
        ApiService2.DepositWithdraw service = retrofit.a(ApiService2.DepositWithdraw.class);
        service.withdraw(reqString).a(callback);
    }

    /**
     * 查询充值记录
     * @param body
     * @param callback
     */
    public static final void queryFundDetail(ReqFundDetailModel body, d_2<BaseModel<RespRechargeRecord>> callback){
        ApiService2.DepositRecordQuery service = retrofit.a(ApiService2.DepositRecordQuery.class);
        service.queryFundDetail(body).a(callback);
    }

    public static final void queryConfigText(d_2<BaseModel<String>> callback){
        ApiService2.BankInfoQuery service = retrofit.a(ApiService2.BankInfoQuery.class);
        service.queryConfigText().a(callback);
    }

    /**
     * 提交充值结果
     * @param body
     * @param callback
     */
    public  static final void submitRechargeResult(ParamBody.ReqRechargeResult body, d_2<BaseModel> callback){
        ApiService2.RechargeCallback service = retrofit.a(ApiService2.RechargeCallback.class);
        service.submitRechargeResult(body).a(callback);
    }

    /**
     * 库存总览
     * @param type
     * @param callback
     */
    public static final void queryInventorySummary(String type, d_2<BaseModel<InventorySummaryModel>> callback){
        ApiService2.StockSummary service = retrofit.a(ApiService2.StockSummary.class);
        service.queryInventorySummary(type).a(callback);
    }

    /**
     * 在库车源
     * @param id
     * @param callback
     */
    public static final void queryInventoryDetail(String id, d_2<BaseModel<InventoryDetailModel>> callback){
        ApiService2.CarDetail service = retrofit.a(ApiService2.CarDetail.class);
        service.queryInventoryDetail(id).a(callback);
    }

    public static final void querySaleCarDetail(String carId, d_2<BaseModel<SaleCarDetailModel>> callback){
        ApiService2.SalesOrderByCar service = retrofit.a(ApiService2.SalesOrderByCar.class);
        service.querySaleCarDetail(carId).a(callback);
    }

    public static final void queryCarDetail(String orderId, d_2<BaseModel<SaleCarDetailModel>> callback){
        ApiService2.SalesOrderById service = retrofit.a(ApiService2.SalesOrderById.class);
        service.queryCarDetail(orderId).a(callback);
    }

    public static final void submitSaleCar(SaleCarDetailModel body, String carId,  d_2<BaseModel<RespSaleCarModel>> callback){

        // A null body skips the clearing and is still sent. For a new sale the customer's id,
        // create time, region, wechat id and gender are also cleared, which updateSaleCar keeps.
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

        ApiService2.SalesOrderAdd service = retrofit.a(ApiService2.SalesOrderAdd.class);
        service.submitSaleCar(body, carId).a(callback);
    }

    public static final void updateSaleCar(SaleCarDetailModel body, String orderId,  d_2<BaseModel> callback){
        // Only the customer's sourceName is cleared here, so the customer id stays in the request,
        // unlike in submitSaleCar.
        if(null != body){
            body.setCarInfo(null);
            body.setSaleDateStr(null);
            body.setMaterialPictrue(null);
            body.setUrl(null);
            if(body.getCustomer() != null){
                body.getCustomer().setSourceName(null);
            }
        }
        ApiService2.SalesOrderUpdate service = retrofit.a(ApiService2.SalesOrderUpdate.class);
        service.updateSaleCar(body, orderId).a(callback);
    }
    public static final void retireInventory(String carId, String salePrice, String saleDesc, String retiredDesc, d_2<BaseModel> callback){
        ApiService2.InventoryRetire service = retrofit.a(ApiService2.InventoryRetire.class);
        // The four values are wrapped into one body, so carId travels inside it rather than as a
        // separate argument.
        service.retireInventory(new ParamBody.InventoryRetiredParamBody(carId, salePrice, saleDesc, retiredDesc)).a(callback);
    }

    public static final void cancelInventory(String carId, d_2<BaseModel> callback){
        ApiService2.InventoryUnstorage service = retrofit.a(ApiService2.InventoryUnstorage.class);
        service.cancelInventory(carId).a(callback);
    }

    public static final void cancelSale(String carId, d_2<BaseModel> callback){
        ApiService2.InventoryRestorage service = retrofit.a(ApiService2.InventoryRestorage.class);
        service.cancelSale(carId).a(callback);
    }

    public static final void updateSalePrice(String carId, SalePriceModel body, d_2<BaseModel> callback){
        // Total and purchase price are nulled on the caller's model, so this request carries only
        // the other price fields.
        if(null != body){
            body.setTotalPrice(null);
            body.setPurchasePrice(null);
        }
        ApiService2.InventoryPriceSet service = retrofit.a(ApiService2.InventoryPriceSet.class);
        service.updateSalePrice(carId, body).a(callback);
    }

    public static final void changeInventoryState(String id, String state , d_2<BaseModel> callback){
        ApiService2.InventoryStateChange service = retrofit.a(ApiService2.InventoryStateChange.class);
        // Only state goes into the body; id is passed to the service as a separate argument.
        service.changeInventoryState(new ParamBody.InventoryStateChangeParamBody(state), id).a(callback);
    }

    public static final void queryShareCar(String carId, String type,d_2<BaseModel<ShareCarModel>> callback){
        ApiService2.ShareAuto service = retrofit.a(ApiService2.ShareAuto.class);
        service.queryShareCar(carId, type).a(callback);
    }

    public static final void queryShareCarList(ParamBody.FilterParamBody body,d_2<BaseModel<ShareCarModel>> callback){
        ApiService2.ShareList service = retrofit.a(ApiService2.ShareList.class);
        service.queryShareCarList(body).a(callback);
    }

    public static final void saveFollowNoPurchase(EvaluationFollowNoPurchaseModel body,d_2<BaseModel> callback){
        ApiService2.FollowUpNoPurchase service = retrofit.a(ApiService2.FollowUpNoPurchase.class);
        service.saveFollowNoPurchase(body).a(callback);
    }

    public static final void saveFollowWithPurchase(EvaluationFollowWithPurchaseModel body,d_2<BaseModel<RespPurchaseModel>> callback){
        ApiService2.FollowUpWithPurchase service = retrofit.a(ApiService2.FollowUpWithPurchase.class);
        service.saveFollowWithPurchase(body).a(callback);
    }

    public static final void queryPurchaseMag(d_2<BaseModel<PurchaseMagModel>> callback){
        ApiService2.PurchaseOrderSummary service = retrofit.a(ApiService2.PurchaseOrderSummary.class);
        service.queryPurchaseMag().a(callback);
    }

    public static final void queryPurchaseMagList(d_2<BaseModel<PurchaseMagModel>> callback){
        ApiService2.SalesOrderSummary service = retrofit.a(ApiService2.SalesOrderSummary.class);
        service.queryPurchaseMagList().a(callback);
    }

    public static final void changeAssessBelong(String staffId, String assessId, d_2<BaseModel> callback){
        ApiService2.AssessBelongChange service = retrofit.a(ApiService2.AssessBelongChange.class);
        service.changeAssessBelong(new ParamBody.InventoryAssessBelongChangeParamBody(staffId, assessId)).a(callback);
    }

    public static final void queryConfigString(d_2<BaseModel<String>> callback){
        ApiService2.BusinessList service = retrofit.a(ApiService2.BusinessList.class);
        service.queryConfigString().a(callback);
    }

    public static final void queryReferees(String mobile, d_2<BaseModel<List<RefreesData>>> callback){
        ApiService2.RefereesByMobile service = retrofit.a(ApiService2.RefereesByMobile.class);
        service.queryReferees(mobile).a(callback);
    }

    public static final void queryVersion(d_2<BaseModel<VersionModel>> callback){
        ApiService2.AppVersion service = retrofit.a(ApiService2.AppVersion.class);
        service.queryVersion().a(callback);
    }

    public static final void cancelByCode(String platformId, d_2<BaseModel> callback){
        ApiService2.PlatformRetract service = retrofit.a(ApiService2.PlatformRetract.class);
        service.cancelByCode(platformId).a(callback);
    }

    public static final void syncPublish(String platformId,String assessId, d_2<BaseModel> callback){
        ParamBody.PublishSyncParamBody body = new ParamBody.PublishSyncParamBody(platformId, assessId);
        ApiService2.PlatformPublish service = retrofit.a(ApiService2.PlatformPublish.class);
        service.syncPublish(body).a(callback);
    }

    public static final void queryCouponCount(d_2<BaseModel<CouponCountModel>> callback){
        ApiService2.CouponCount service = retrofit.a(ApiService2.CouponCount.class);
        service.queryCouponCount().a(callback);
    }
    /**
     * 发送变更手机号验证码
     * @param mobile
     * @param callback
     */
    public static final void sendMobileModifySms(String mobile, d_2<BaseModel<UuidModel>> callback) {
        ApiService2.MobileModifySms service = retrofit.a(ApiService2.MobileModifySms.class);
        service.fetchMobileSmsSend(mobile).a(callback);
    }

    public static final void submitRecord(String mobile, String uuid, String acntType, d_2<BaseModel> callback) {
        ApiService2.SelfMobileChange service = retrofit.a(ApiService2.SelfMobileChange.class);
        service.submitRecord(mobile, uuid, acntType).a(callback);
    }

    /**
     * lat, lon and token are sent as strings in one body. No parsing or range check happens here.
     */
    public static final void collectLocation(String lat, String lon, String token, d_2<BaseModel> callback){
        ApiService2.CollectEvent service = retrofit.a(ApiService2.CollectEvent.class);
        service.collectEvent(new ParamBody.CollectLocationInfo(lat, lon, token)).a(callback);
    }

    /**
     * Goes through a separate HTTP helper rather than httpClient or retrofit. url is used as
     * given, not resolved against the base address.
     */
    public static final void requestAsync(String url, com.zhy.http.okhttp.b.c_2 callback){
        com.zhy.http.okhttp.b_2.d().a(url).a().b(callback);
    }

    /**
     * Prefers the protocol value from the cached base info. With no presenter, or no protocol
     * entry, it returns the fixed address below.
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
