/*
 * Static facade over one Retrofit instance that builds request calls for the API and runs them
 * asynchronously. The static initializer builds the OkHttp client with a header interceptor and a
 * long connect timeout, then a Retrofit bound to the base URL chosen by getBaseUrl. Each public
 * method creates the matching ApiService interface proxy, builds a Call from its arguments and
 * enqueues it, so results reach the caller only through the given Callback. Picture upload first
 * caches and compresses the image on a thread pool before enqueuing.
 */
package com.cyderix.b2b.net;

import android.text.TextUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import com.orhanobut.logger.Logger;
import com.cyderix.b2b.engine.util.ThreadPoolManager;
import com.cyderix.b2b.engine.util.HeaderInterceptor;
import com.cyderix.b2b.engine.util.ImageFileCache;
import com.cyderix.b2b.engine.util.json.JsonConverterFactory;
import com.cyderix.b2b.net.api.ApiService;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BidInfoModel;
import com.cyderix.b2b.net.model.CarPackagelModel;
import com.cyderix.b2b.net.model.KeepFitQueryModel;
import com.cyderix.b2b.net.model.PicModel;
import com.cyderix.b2b.net.model.ProvModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.StatusPriceModel;
import com.cyderix.b2b.net.model.resp.RespGetKeepFitQuertHistoryList;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * Replaced by the configured client in the static block; only that configured client is handed
     * to Retrofit.
     */
    private static OkHttpClient httpClient = new OkHttpClient();
    private static Retrofit retrofit;
    /**
     * Page size sent with every history query, kept as a String because the query parameters are
     * Strings.
     */
    private static String PAGE_SIZE = "20";

    static {
        HeaderInterceptor config = new HeaderInterceptor.Builder().build();
        // Every request passes through HeaderInterceptor, and a connection may take up to 120
        // seconds before failing.
        httpClient = new OkHttpClient.Builder().addInterceptor(config).connectTimeout(120L, TimeUnit.SECONDS).build();
        // Retrofit tries converter factories in order: the scalars factory handles String and
        // primitive bodies, and every other type falls through to the JSON converter.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())//解析json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Both checks compare constant literals: "emulation" never equals "release" and "release"
     * always does, so this returns PRODUCTION_BASE_URL and the local address is never used.
     */
    private static String getBaseUrl() {
        String baseUrl = "http://192.168.156.210:13005/";
        if ("emulation".equals("release")) {
            baseUrl = ApiService.BASE_URL;//模拟环境
        } else if ("release".equals("release")) {
            baseUrl = ApiService.PRODUCTION_BASE_URL;//预发布环境
        }
        return baseUrl;
    }

    //保养适配查询
    public static void queryKeepFit(String vinCode, Callback<BaseModel<KeepFitQueryModel>> callback) {
        // Each call builds a fresh interface proxy with retrofit.create; enqueue runs the request
        // off the calling thread and reports to the callback.
        Call<BaseModel<KeepFitQueryModel>> keepFitQueryCall = retrofit.create(ApiService.WbQueryApi.class).postKeepFitQuery(vinCode);
        keepFitQueryCall.enqueue(callback);
    }

    //保养适配查询历史记录
    public static void queryKeepFitHistory(int pageNum, Callback<BaseModel<RespGetKeepFitQuertHistoryList>> callback) {
        // Page numbers go out as text with a fixed page size, e.g. pageNum 3 sends pageindex "3"
        // and pagesize "20".
        Call<BaseModel<RespGetKeepFitQuertHistoryList>> keepFitHistoryCall = retrofit.create(ApiService.WbHistoryApi.class).fetchKeepFitHistory(pageNum + "", PAGE_SIZE);
        keepFitHistoryCall.enqueue(callback);
    }

    //车辆评估
    public static void queryEvaluation(String carId, String cityId, String buyCarDate, String mileage, String condition, Callback<BaseModel<RespReqEvaluation>> callback) {
        // Arguments pass straight through in order; buyCarDate goes out as the form field spelled
        // "bugcardate" in ApiService.
        Call<BaseModel<RespReqEvaluation>> evaluationCall = retrofit.create(ApiService.GjQueryApi.class).postEvaluation(carId, cityId, buyCarDate, mileage, condition);
        evaluationCall.enqueue(callback);
    }

    //城市查询1
    public static void getProvinces(Callback<BaseModel<List<ProvModel>>> callback) {
        Call<BaseModel<List<ProvModel>>> provinceListCall = retrofit.create(ApiService.ProvinceListApi.class).fetchProvinces();
        provinceListCall.enqueue(callback);
    }

    //城市查询2
    public static void getCitiesByProvince(String proId, Callback<BaseModel<List<AreaModel>>> callback) {
        // Looks up cities for one province id; getDistrictsByCity below does the same for the
        // districts of one city.
        Call<BaseModel<List<AreaModel>>> provinceListCall = retrofit.create(ApiService.CityListApi.class).fetchCities(proId);
        provinceListCall.enqueue(callback);
    }

    //城市查询3
    public static void getDistrictsByCity(String cityId, Callback<BaseModel<List<AreaModel>>> callback) {
        Call<BaseModel<List<AreaModel>>> provinceListCall = retrofit.create(ApiService.DistrictListApi.class).fetchDistricts(cityId);
        provinceListCall.enqueue(callback);
    }

    //图片上传
    public static void uploadPicture(final String filePath, final Callback<BaseModel<PicModel>> callback) {
        Logger.d("====图片上传原始路径：" + filePath);
        // A null or empty path returns at once and the callback is never called.
        if (!TextUtils.isEmpty(filePath)) {
            // Caching and compression touch files, so they run on the pool instead of the caller's
            // thread; the request is also enqueued from that pool thread.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    //先创建文件的缓存
                    String cacheFile = ImageFileCache.getInstance().cacheFile(filePath);
                    // Only compression is guarded: if it throws, the original path is uploaded
                    // uncompressed, while a failure in cacheFile above is not caught here.
                    try {
                        //压缩图片
                        ImageFileCache.getInstance().compressImage(cacheFile);
                    } catch (Exception e) {
                        //压缩异常,直接用原文件路径
                        cacheFile = filePath;
                    }
                    Logger.d("====图片上传压缩路径：" + cacheFile);
                    File file = new File(cacheFile);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);
                    Call<BaseModel<PicModel>> upPicCall = retrofit.create(ApiService.UploadPicApi.class).upload(part);
                    upPicCall.enqueue(callback);
                }
            });
        }
    }

    //修改用户信息
    public static void modifyUserInfo(String field, String content, Callback<BaseModel> callback) {
        // Sends one field name together with its new content as form fields.
        Call<BaseModel> modifyInfoCall = retrofit.create(ApiService.ModifyInfoApi.class).postInfo(field, content);
        modifyInfoCall.enqueue(callback);
    }

    //修改用户个人信息
    public static void modifyCityInfo(String proId, String cityId, String districtId, Callback<BaseModel> callback) {
        Call<BaseModel> modifyInfoCall = retrofit.create(ApiService.ModifyCityApi.class).postCityInfo(proId, cityId, districtId);
        modifyInfoCall.enqueue(callback);
    }

    //查询竞标
    public static void getBidInfo(String pkgcode, Callback<BaseModel<BidInfoModel>> callback) {
        Call<BaseModel<BidInfoModel>> bidInfoCall = retrofit.create(ApiService.BidInfoApi.class).fetchBidInfo(pkgcode);
        bidInfoCall.enqueue(callback);
    }

    //提交竞价
    public static void submitBid(String price, String pkgcode, Callback<BaseModel<StatusPriceModel>> callback) {
        // The price comes first, matching postBid's parameter order.
        Call<BaseModel<StatusPriceModel>> bidInfoCall = retrofit.create(ApiService.UserBidApi.class).postBid(price, pkgcode);
        bidInfoCall.enqueue(callback);
    }

    //拍卖车辆详情
    public static void getCarDetail(String pkgcode, Callback<BaseModel<CarPackagelModel>> callback) {
        // The package code is sent as the auid query parameter, as it is for getShareCarInfo
        // below.
        Call<BaseModel<CarPackagelModel>> carDetailCall = retrofit.create(ApiService.CarDetailApi.class).fetchCarDetail(pkgcode);
        carDetailCall.enqueue(callback);
    }

    //分享车辆详情
    public static void getShareCarInfo(String pkgcode, Callback<BaseModel<ShareCarModel>> callback) {
        Call<BaseModel<ShareCarModel>> multiCall = retrofit.create(ApiService.ShareCarApi.class).fetchShareCarInfo(pkgcode);
        multiCall.enqueue(callback);
    }

}
