package com.cyderix.b2b.net.api;

import c.y;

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

import e.b.c_2;
import e.b.e_2;
import e.b.f;
import e.b.l;
import e.b.o;
import e.b.q;
import e.b.t;
import e.b_2;

import java.util.List;

/**
 * The paths below have no leading slash, and the base URLs end with one. Keep both conventions
 * when adding endpoints.
 */
public interface ApiService {
    /**
     * ApiClient.getBaseUrl repeats this address as a literal, so the two must be changed together.
     */
    String DEBUG_BASE_URL = "http://192.168.156.210:13005/";
    /**
     * BASE_URL and PRODUCTION_BASE_URL currently point to the same host.
     */
    String BASE_URL = "https://api.dealer.example/"; //emulation
    String PRODUCTION_BASE_URL = "https://api.dealer.example/"; //release
    //预埋的密钥
    String apiSecret = "YOUR_API_SECRET";


    //region 接口的url地址
    String CITY_LIST_PATH = "city/getCityList"; //云城市列表接口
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
         * Both paging values are strings. ApiClient sends the page number and a fixed page size of
         * "20".
         */
        @f(a = WB_HISTORY_PATH)
        b_2<BaseModel<RespGetKeepFitQuertHistoryList>> fetchKeepFitHistory(@t(a = "pageindex") String pageindex, @t(a = "pagesize") String pagesize);
    }

    //拍卖车辆详情查询
    interface CarDetailApi {
        /**
         * auid receives the pkgcode that ApiClient passes in.
         */
        @f(a = CAR_DETAIL_PATH)
        b_2<BaseModel<CarPackagelModel>> fetchCarDetail(@t(a = "auid") String auid);
    }

    //分享车辆信息查询
    interface ShareCarApi {
        @f(a = SHARE_CAR_INFO_PATH)
        b_2<BaseModel<ShareCarModel>> fetchShareCarInfo(@t(a = "auid") String auid);
    }

    //竞标信息查询
    interface BidInfoApi {
        /**
         * The query name is "id", but ApiClient fills it with a pkgcode.
         */
        @f(a = BID_INFO_PATH)
        b_2<BaseModel<BidInfoModel>> fetchBidInfo(@t(a = "id") String id);
    }

    //用户出价
    interface UserBidApi {
        /**
         * Price and pkgcode travel in the query string exactly as given, with no number
         * formatting.
         */
        @f(a = USER_BID_PATH)
        b_2<BaseModel<StatusPriceModel>> postBid(@t(a = "price") String price, @t(a = "pkgcode") String pkgcode);
    }

    //用户个人信息修改
    interface ModifyCityApi {
        @o(a = MODIFY_CITY_INFO_PATH)
        @e_2 //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        b_2<BaseModel> postCityInfo(@c_2(a = "proid") String proid, @c_2(a = "cityid") String cityid, @c_2(a = "districtid") String districtid);
    }

    //用户信息修改
    interface ModifyInfoApi {
        @o(a = MODIFY_INFO_PATH)
        @e_2 //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        b_2<BaseModel> postInfo(@c_2(a = "field") String field, @c_2(a = "content") String content);
    }

    //图片上传--表单编码不能与Multipart同用
    interface UploadPicApi {
        @l
        @o(a = UPLOAD_PIC_PATH)
        b_2<BaseModel<PicModel>> upload(@q y.b_2 file);
    }

    //获取区县列表
    interface DistrictListApi {
        /**
         * The parameter is named in the plural, but ApiClient passes a single city id under
         * "cityid".
         */
        @f(a = DISTRICT_LIST_BY_CITY_IDS_PATH)
        b_2<BaseModel<List<AreaModel>>> fetchDistricts(@t(a = "cityid") String cityids);
    }

    //获取城市列表
    interface CityListApi {
        /**
         * The parameter is named in the plural, but ApiClient passes a single province id under
         * "proid".
         */
        @f(a = CITY_LIST_BY_PRO_IDS_PATH)
        b_2<BaseModel<List<AreaModel>>> fetchCities(@t(a = "proid") String proids);
    }

    //获取省份列表
    interface ProvinceListApi {
        @f(a = GROUP_PRO_LIST_PATH)
        b_2<BaseModel<List<ProvModel>>> fetchProvinces();
    }

    //流程环节 保养适配 1查询
    interface WbQueryApi {
        @o(a = WB_QUERY_PATH)
        @e_2 //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        b_2<BaseModel<KeepFitQueryModel>> postKeepFitQuery(@c_2(a = "vincode") String vincode);
    }

    //流程环节 车辆评估
    interface GjQueryApi {
        /**
         * ApiClient's buyCarDate is sent under the form field "bugcardate". The field name, not
         * the Java name, is what the request carries.
         */
        @o(a = GJ_QUERY_PATH)
        @e_2 //表示请求正文中用表单的形式编码传输数据 application/x-www-form-urlencoded
        b_2<BaseModel<RespReqEvaluation>> postEvaluation(@c_2(a = "carid") String carid,
                                                         @c_2(a = "cityid") String cityid,
                                                         @c_2(a = "bugcardate") String bugcardate,
                                                         @c_2(a = "mileage") String mileage,
                                                         @c_2(a = "condition") String condition);
    }

}
