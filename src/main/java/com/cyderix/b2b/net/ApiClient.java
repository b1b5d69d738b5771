package com.cyderix.b2b.net;

import android.text.TextUtils;

import c.ad;
import c.x;
import c.y;
import c.z;

import com.b.a.j;
import com.frame.core.thread.ThreadPoolManager;
import com.cyderix.b2b.engine.util.HttpConfig;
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

import e.a.b.c_2;
import e.b_2;
import e.d_2;
import e.n;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static entry point for the API interfaces in ApiService. Each method builds the call and hands
 * it the caller's callback.
 */
public class ApiClient {
    private static z httpClient = new z();
    private static n retrofit;
    /**
     * Page size sent with every history request. It is a string because the query parameters are
     * strings.
     */
    private static String PAGE_SIZE = "20";

    static {
        // Runs once when the class loads, and every method shares the client and instance built
        // here.
        HttpConfig config = new HttpConfig.Builder().build();
        httpClient = new z.a_2().a(config).a(120L, TimeUnit.SECONDS).c();
        // getBaseUrl is read only here. A different base URL takes effect only after the class is
        // loaded again, for example in a new process.
        retrofit = new n.a_2()
                .a(httpClient)
                .a(getBaseUrl())
                .a(c_2.a())
                .a(JsonConverterFactory.create())//解析json数据
                .a(e.a.a.a_2.a())
                .a();
    }

    /**
     * Branches are checked in order and the first true one picks the URL. If none is true, the
     * literal debug address is returned.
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
    public static void queryKeepFit(String vinCode, d_2<BaseModel<KeepFitQueryModel>> callback) {
        b_2<BaseModel<KeepFitQueryModel>> keepFitQueryCall = retrofit.a(ApiService.WbQueryApi.class).postKeepFitQuery(vinCode);
        keepFitQueryCall.a(callback);
    }

    //保养适配查询历史记录
    public static void queryKeepFitHistory(int pageNum, d_2<BaseModel<RespGetKeepFitQuertHistoryList>> callback) {
        // pageNum is sent as its decimal string, so page 3 is sent as "3" together with PAGE_SIZE
        // "20".
        b_2<BaseModel<RespGetKeepFitQuertHistoryList>> keepFitHistoryCall = retrofit.a(ApiService.WbHistoryApi.class).fetchKeepFitHistory(pageNum + "", PAGE_SIZE);
        keepFitHistoryCall.a(callback);
    }

    //车辆评估
    public static void queryEvaluation(String carId, String cityId, String buyCarDate, String mileage, String condition, d_2<BaseModel<RespReqEvaluation>> callback) {
        b_2<BaseModel<RespReqEvaluation>> evaluationCall = retrofit.a(ApiService.GjQueryApi.class).postEvaluation(carId, cityId, buyCarDate, mileage, condition);
        evaluationCall.a(callback);
    }

    //城市查询1
    public static void getProvinces(d_2<BaseModel<List<ProvModel>>> callback) {
        b_2<BaseModel<List<ProvModel>>> provinceListCall = retrofit.a(ApiService.ProvinceListApi.class).fetchProvinces();
        provinceListCall.a(callback);
    }

    //城市查询2
    public static void getCitiesByProvince(String proId, d_2<BaseModel<List<AreaModel>>> callback) {
        b_2<BaseModel<List<AreaModel>>> provinceListCall = retrofit.a(ApiService.CityListApi.class).fetchCities(proId);
        provinceListCall.a(callback);
    }

    //城市查询3
    public static void getDistrictsByCity(String cityId, d_2<BaseModel<List<AreaModel>>> callback) {
        b_2<BaseModel<List<AreaModel>>> provinceListCall = retrofit.a(ApiService.DistrictListApi.class).fetchDistricts(cityId);
        provinceListCall.a(callback);
    }

    //图片上传
    public static void uploadPicture(final String filePath, final d_2<BaseModel<PicModel>> callback) {
        j.c("====图片上传原始路径：" + filePath);
        // A null or empty path does nothing, and the callback is never called.
        if (!TextUtils.isEmpty(filePath)) {
            // Caching and compressing touch the disk, so they run on the pool thread, and the
            // upload call is also issued from that thread.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    //先创建文件的缓存
                    String cacheFile = ImageFileCache.getInstance().cacheFile(filePath);
                    // If compression throws, the original file is uploaded instead of the cached
                    // copy.
                    try {
                        //压缩图片
                        ImageFileCache.getInstance().compressImage(cacheFile);
                    } catch (Exception e) {
                        //压缩异常,直接用原文件路径
                        cacheFile = filePath;
                    }
                    j.c("====图片上传压缩路径：" + cacheFile);
                    File file = new File(cacheFile);
                    ad requestFile = ad.a(x.a("image/*"), file);
                    // The part is named "pic". Its filename comes from whichever file is uploaded,
                    // either the cached copy or the original.
                    y.b_2 part = y.b_2.a("pic", file.getName(), requestFile);
                    b_2<BaseModel<PicModel>> upPicCall = retrofit.a(ApiService.UploadPicApi.class).upload(part);
                    upPicCall.a(callback);
                }
            });
        }
    }

    //修改用户信息
    public static void modifyUserInfo(String field, String content, d_2<BaseModel> callback) {
        b_2<BaseModel> modifyInfoCall = retrofit.a(ApiService.ModifyInfoApi.class).postInfo(field, content);
        modifyInfoCall.a(callback);
    }

    //修改用户个人信息
    public static void modifyCityInfo(String proId, String cityId, String districtId, d_2<BaseModel> callback) {
        b_2<BaseModel> modifyInfoCall = retrofit.a(ApiService.ModifyCityApi.class).postCityInfo(proId, cityId, districtId);
        modifyInfoCall.a(callback);
    }

    //查询竞标
    public static void getBidInfo(String pkgcode, d_2<BaseModel<BidInfoModel>> callback) {
        // pkgcode is sent as the "id" query parameter.
        b_2<BaseModel<BidInfoModel>> bidInfoCall = retrofit.a(ApiService.BidInfoApi.class).fetchBidInfo(pkgcode);
        bidInfoCall.a(callback);
    }

    //提交竞价
    public static void submitBid(String price, String pkgcode, d_2<BaseModel<StatusPriceModel>> callback) {
        b_2<BaseModel<StatusPriceModel>> bidInfoCall = retrofit.a(ApiService.UserBidApi.class).postBid(price, pkgcode);
        bidInfoCall.a(callback);
    }

    //拍卖车辆详情
    public static void getCarDetail(String pkgcode, d_2<BaseModel<CarPackagelModel>> callback) {
        // pkgcode is sent as the "auid" query parameter.
        b_2<BaseModel<CarPackagelModel>> carDetailCall = retrofit.a(ApiService.CarDetailApi.class).fetchCarDetail(pkgcode);
        carDetailCall.a(callback);
    }

    //分享车辆详情
    public static void getShareCarInfo(String pkgcode, d_2<BaseModel<ShareCarModel>> callback) {
        // pkgcode is sent as the "auid" query parameter, the same as for car details.
        b_2<BaseModel<ShareCarModel>> multiCall = retrofit.a(ApiService.ShareCarApi.class).fetchShareCarInfo(pkgcode);
        multiCall.a(callback);
    }

}
