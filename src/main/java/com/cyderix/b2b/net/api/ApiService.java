/*
 * Declares the Retrofit endpoint interfaces, their relative paths and the base URL constants used
 * by ApiClient. Each nested interface holds one method whose annotations choose GET, form-encoded
 * POST or multipart POST and name the parameters sent over the wire. Paths have no leading slash,
 * so Retrofit resolves them under the base URL's path.
 */
package com.cyderix.b2b.net.api;

import okhttp3.MultipartBody;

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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

public interface ApiService {
    /**
     * The same local address is also hard-coded as the default in ApiClient.getBaseUrl.
     */
    String DEBUG_BASE_URL = "http://192.168.156.210:13005/";
    /**
     * BASE_URL and PRODUCTION_BASE_URL hold the same address, so either selection reaches the same
     * host.
     */
    String BASE_URL = "https://api.dealer.example/"; //emulation
    String PRODUCTION_BASE_URL = "https://api.dealer.example/"; //release
    //预埋的密钥
    String apiSecret = "YOUR_API_SECRET";


    //region 接口的url地址
    String CITY_LIST_PATH = "city/getCityList"; //云城市列表接口
    /**
     * Paths are relative, so each one is appended to the base URL that ApiClient configures.
     */
    String WB_HISTORY_PATH = "login/wbHistory"; //云保养适配查询历史记录
    String WB_QUERY_PATH = "login/wbQuery";    //云保查询
    String GJ_QUERY_PATH = "login/gjQuery";   //云评估
    String GROUP_PRO_LIST_PATH = "city/getGroupProList"; //【城市】获取省份列表
    String CITY_LIST_BY_PRO_IDS_PATH = "city/getCityListByProIds"; //【城市】获取城市列表
    String DISTRICT_LIST_BY_CITY_IDS_PATH = "city/getDistrictListByCityIds"; //【城市】获取区县列表
    String UPLOAD_PIC_PATH = "pic/uploadPic";   //上传图片
    String MODIFY_INFO_PATH = "login/modifyInfo";   //修改用户信息
    String MODIFY_CITY_INFO_PATH = "login/modifyCityInfo";   //修改用户个人信息
    String USER_BID_PATH = "login/userBid";   //用户竞标
    String BID_INFO_PATH = "login/getBidInfo";   //查询出价
    String CAR_DETAIL_PATH = "car/getCarDetail";   //查询车辆详情
    String SHARE_CAR_INFO_PATH = "car/getShareCarInfo";   //分享车辆信息
    //endregion

    //云保养适配查询历史记录
    interface WbHistoryApi {
        /**
         * Paging values travel as query parameters; ApiClient supplies a page number and a fixed
         * size.
         */
        @GET(WB_HISTORY_PATH)
        Call<BaseModel<RespGetKeepFitQuertHistoryList>> fetchKeepFitHistory(@Query("pageindex") String pageindex, @Query("pagesize") String pagesize);
    }

    //拍卖车辆详情查询
    interface CarDetailApi {
        /**
         * auid carries the package code passed in by ApiClient.getCarDetail.
         */
        @GET(CAR_DETAIL_PATH)
        Call<BaseModel<CarPackagelModel>> fetchCarDetail(@Query("auid") String auid);
    }

    //分享车辆信息查询
    interface ShareCarApi {
        @GET(SHARE_CAR_INFO_PATH)
        Call<BaseModel<ShareCarModel>> fetchShareCarInfo(@Query("auid") String auid);
    }

    //竞标信息查询
    interface BidInfoApi {
        /**
         * The package code is sent under the parameter name id.
         */
        @GET(BID_INFO_PATH)
        Call<BaseModel<BidInfoModel>> fetchBidInfo(@Query("id") String id);
    }

    //用户出价
    interface UserBidApi {
        /**
         * Despite the name, the bid goes out as a GET with price and pkgcode in the query string.
         */
        @GET(USER_BID_PATH)
        Call<BaseModel<StatusPriceModel>> postBid(@Query("price") String price, @Query("pkgcode") String pkgcode);
    }

    //用户个人信息修改
    interface ModifyCityApi {
        @POST(MODIFY_CITY_INFO_PATH)
        @FormUrlEncoded //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        Call<BaseModel> postCityInfo(@Field("proid") String proid, @Field("cityid") String cityid, @Field("districtid") String districtid);
    }

    //用户信息修改
    interface ModifyInfoApi {
        @POST(MODIFY_INFO_PATH)
        @FormUrlEncoded //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        Call<BaseModel> postInfo(@Field("field") String field, @Field("content") String content);
    }

    //图片上传--表单编码不能与Multipart同用
    interface UploadPicApi {
        /**
         * Multipart and FormUrlEncoded exclude each other, so this endpoint takes a single
         * prepared MultipartBody.Part.
         */
        @Multipart
        @POST(UPLOAD_PIC_PATH)
        Call<BaseModel<PicModel>> upload(@Part MultipartBody.Part file);
    }

    //获取区县列表
    interface DistrictListApi {
        /**
         * Takes one city id under cityid, even though the path name is plural.
         */
        @GET(DISTRICT_LIST_BY_CITY_IDS_PATH)
        Call<BaseModel<List<AreaModel>>> fetchDistricts(@Query("cityid") String cityids);
    }

    //获取城市列表
    interface CityListApi {
        @GET(CITY_LIST_BY_PRO_IDS_PATH)
        Call<BaseModel<List<AreaModel>>> fetchCities(@Query("proid") String proids);
    }

    //获取省份列表
    interface ProvinceListApi {
        /**
         * Takes no parameters, so every call asks for the same province list.
         */
        @GET(GROUP_PRO_LIST_PATH)
        Call<BaseModel<List<ProvModel>>> fetchProvinces();
    }

    //流程环节 保养适配 1查询
    interface WbQueryApi {
        /**
         * Posts one VIN under the vincode form field.
         */
        @POST(WB_QUERY_PATH)
        @FormUrlEncoded //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        Call<BaseModel<KeepFitQueryModel>> postKeepFitQuery(@Field("vincode") String vincode);
    }

    //流程环节 车辆评估
    interface GjQueryApi {
        /**
         * The field named bugcardate receives the purchase date argument.
         */
        @POST(GJ_QUERY_PATH)
        @FormUrlEncoded //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        Call<BaseModel<RespReqEvaluation>> postEvaluation(@Field("carid") String carid,
                                                         @Field("cityid") String cityid,
                                                         @Field("bugcardate") String bugcardate,
                                                         @Field("mileage") String mileage,
                                                         @Field("condition") String condition);
    }

}
