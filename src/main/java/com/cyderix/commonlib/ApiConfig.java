/*
 * Central table of relative server endpoint paths, status codes and environment-dependent hosts
 * for the app's API. Each path has no host and no leading slash, and the paths are grouped by
 * their first segment. The private environment field is TEST unless setEnvironment changes it, and
 * it decides which base URL and web host the resolve methods pick. resolveBaseUrl both returns the
 * chosen base URL and writes it into the public baseUrl field, so baseUrl only follows a
 * setEnvironment call once resolveBaseUrl runs again; getMemberUrl and getSellCarsUrl run it on
 * every call. The page URL builders join these resolved hosts with fixed page paths.
 */
package com.cyderix.commonlib;

/**
 * 网络接口常量
 */
public class ApiConfig {

    /**
     * 服务器环境
     */
    public enum Environment2 {
        /**
         * Read only by resolveBaseUrl and resolveWebHost; FORMAL and EMULATE get separate base
         * URLs but share one web host.
         */
        TEST, EMULATE, FORMAL
    }

    /**
     * 账户
     */
    public static final String loginPath = "account/Login.api";
    /**
     * Account endpoints; this class spells the segment both as account and as Account (see
     * loginInfoPath and profilePath), so copy each string exactly as written.
     */
    public static final String imTokenPath = "account/gettokenim.api";

    /**
     * Linkman, ad, version and share endpoints; shareLinkmanListPath sits under share, not under
     * linkman.
     */
    public static final String linkmanListPath = "linkman/getlist.api";
    public static final String adGetPath = "ad/get.api";
    public static final String versionGetPath = "version/get.api";
    public static final String shareLinkmanListPath = "share/LinkmanList.api";

    /**
     * Car list and share-template endpoints; the three template paths differ only in the word
     * before template (car, linkman, store).
     */
    public static final String carListNewPath = "ucarbasic/getcarlistnew.api";
    public static final String shareAdPath = "share/getsharead.api";
    public static final String carTemplatePath = "share/cartemplate.api";
    public static final String linkmanTemplatePath = "share/linkmantemplate.api";
    public static final String storeTemplatePath = "share/storetemplate.api";
    public static final String onSaleCarListPath = "ucarbasic/GetOnsaleCarList.api";


    /**
     * Detail path under the ec segment, unlike the car list paths above, which use ucarbasic.
     */
    public static final String onSaleCarDetailPath = "ec/getonsalecardetail.api";
    public static final String shareCarListPath = "share/carlist.api";
    public static final String newsListPath = "share/getnewslist.api";
    public static final String newsDeletePath = "share/newsdelete.api";
    public static final String newsOperatePath = "share/newsoperate.api";
    public static final String newsCarsListPath = "share/getnewscarslist.api";
    public static final String newsEditCarsPath = "share/newseditucars.api";
    /**
     * The constant name keeps the path's spelling probrom as it stands, so a search for either
     * finds this string.
     */
    public static final String probromCountPath = "ucarbasic/GetProbromCount.api";
    public static final String searchCarPath = "ucarbasic/SearchCar.api";
    /**
     * 获取在售品牌信息
     */
    public static final String onSaleBrandPath = "CarBrand/GetOnSaleBrand.api";

    /**
     * 获取在售车系信息
     */
    public static final String onSaleSeriesPath = "CarBrand/GetOnSaleSeries.api";

    /**
     * 获取账户资金信息
     */
    public static final String memberAssetPath = "account/GetMemberAssetNew.api";

    /**
     * 获取购买记录
     */
    public static final String buyRecordPath = "report/BuyRecord30.api";
    /**
     * 获取消耗明细列表
     */
    public static final String consumeListPath = "report/ConsumeList30.api";

    /**
     * 获取客户IM聊天列表信息
     */
    public static final String imUserListPath = "im/GetIMUserList.api";

    /**
     * 获取客户访问记录数
     */
    public static final String visitLogCountPath = "im/OnlyGetVisitLogCount.api";


    /**
     * 发布车源
     */
    public static final String publishCarPath = "ucarbasic/publish30.api";

    /**
     * 车源详情
     */
    public static final String carDetailPath = "ucarbasic/getcardetail.api";

    /**
     * The two WeiBao car-info paths differ only by the Get prefix and the WB letters, so pick the
     * right one by its full string.
     */
    public static final String carPricePath = "ucarbasic/carprice.api";

    public static final String weiBaoCarInfoPath = "WeiBao/WBCarInfo.api";

    public static final String weiBaoGetCarInfoPath = "WeiBao/GetCarInfo.api";
    /**
     * 保存草稿
     */
    public static final String publishDraftPath = "ucarbasic/PublishDraft.api";
    /**
     * These checks use the capitalized UcarBasic segment, while publishDraftPath just above uses
     * ucarbasic.
     */
    public static final String canPublishCarPath = "UcarBasic/IsCanPublishCarAndDefault.api";
    public static final String canReappealPath = "UcarBasic/IsCanReappeal.api";

    /**
     * 车源行情
     */
    public static final String marketInfoPath = "ucarbasic/GetMarketInfoByUcar.api";
    public static final String cancelAdPath = "ec/CancelAd.api";

    /**
     * Promotion endpoints under ec; appealPath is the one ucarbasic entry in this run, and
     * extendPayInfoPath points at a path spelled GetExtendTpypayInfo, which must stay as written.
     */
    public static final String setMarketPath = "ec/SetMarket.api";
    public static final String deductionListPath = "ec/GetDeductionList.api";
    public static final String setTopPayInfoPath = "ec/GetSetTopPayInfo.api";
    public static final String setTopPath = "ec/SetTop.api";
    public static final String extendPayInfoPath = "ec/GetExtendTpypayInfo.api";
    public static final String refreshPayInfoPath = "ec/GetRefreshPayInfo.api";
    public static final String setRefreshPath = "ec/SetRefresh.api";
    public static final String appealPath = "ucarbasic/appeal.api";
    public static final String marketingListPath = "ec/GetMarketingList.api";

    public static final String viewStatisticsPath = "ucarbasic/viewstatistics.api";

    /**
     * 在售车辆预览
     */
    public static final String checkOnSaleCarPath = "share/CheckOnSaleCar.api";

    /**
     * 车源订单列表
     */
    public static final String ordersListPath = "CarsOrder/getlist30.api";
    /**
     * 车源订单确认售出
     */
    public static final String confirmSoldPath = "CarsOrder/confirmsold.api";

    /**
     * SJ endpoints for query, operation, read, options, query count, detail and mark; markPath is
     * the only one whose constant name lacks the sj prefix.
     */
    public static final String sjQueryPath = "SJ/SJQuery.api";

    public static final String sjOperationPath = "SJ/operation.api";

    public static final String sjReadPath = "SJ/SJRead.api";

    public static final String sjOptionsPath = "SJ/SJOptions.api";

    public static final String sjQueryCountPath = "SJ/SJQueryCount.api";

    public static final String sjDetailPath = "SJ/SJDetail.api";

    public static final String markPath = "SJ/mark.api";

    /**
     * Together with weiBaoCarInfoPath, weiBaoGetCarInfoPath and weiBaoCostInfoPath, these make up
     * every WeiBao path in this class.
     */
    public static final String weiBaoHistoryPath = "WeiBao/WBHistory.api";

    public static final String cancelWeiBaoShowPath = "WeiBao/CancelWBShow.api";
    public static final String weiBaoDeletePath = "WeiBao/WBDelete.api";
    public static final String publishWeiBaoShowPath = "WeiBao/PublishWBShow.api";
    public static final String weiBaoDetailPath = "WeiBao/WBDetail.api";
    public static final String existWeiBaoPath = "WeiBao/ExistWB.api";
    public static final String weiBaoQueryPath = "WeiBao/WBQuery.api";
    /**
     * GJ endpoints; gjHistoryPath below completes the set of three.
     */
    public static final String gjQueryPath = "GJ/GJQuery.api";
    public static final String gjDetailPath = "GJ/GJDetail.api";

    public static final String gjHistoryPath = "GJ/GJHistory.api";


    /**
     * Numeric status codes named after their own values; statusCode0 and statusCode100 are
     * declared further down.
     */
    public static final int statusCode500016 = 500016;

    public static final int statusCode500015 = 500015;
    /**
     * 签到
     */
    public static final String signInPath = "Qiandao/SignIn.api";
    /**
     * 签到记录
     */
    public static final String signInHistoryPath = "Qiandao/SignInHistory.api";
    /**
     * 签到奖励
     */
    public static final String signInRewardPath = "Qiandao/SignInReward.api";
    /**
     * 获取登录后相关信息
     */
    public static final String loginInfoPath = "Account/GetLoginInfo.api";


    /**
     * 获取个人资料
     */
    public static final String profilePath = "Account/GetProfile.api";
    /**
     * 修改个人资料
     */
    public static final String updateProfilePath = "Account/UpdateProfile.api";
    /**
     * 获取已出售车辆成交信息
     */
    public static final String saleRecordsPath = "UcarBasic/GetSaleRecords.api";
    /**
     * Vane statistics endpoints; citysPath uses a lowercase vane segment while the rest use Vane,
     * and the six CountRate paths differ only in the dimension named before CountRate.
     */
    public static final String proCarCountPath = "Vane/ProCarCount.api";
    public static final String proListPath = "Vane/GetProList.api";
    public static final String citysPath = "vane/GetCitys.api";
    public static final String brandCountRatePath = "Vane/BrandCountRate.api";
    public static final String countryCountRatePath = "Vane/CountryCountRate.api";
    public static final String levelCountRatePath = "Vane/LevelCountRate.api";
    public static final String priceCountRatePath = "Vane/PriceCountRate.api";
    public static final String ageCountRatePath = "Vane/AgeCountRate.api";
    public static final String otherCountRatePath = "Vane/OtherCountRate.api";
    /**
     * 相册列表
     */
    public static final String albumListPath = "Album/AlbumList.api";
    /**
     * 相册图片列表
     */
    public static final String picListPath = "Album/PicList.api";
    /**
     * 新增相册
     */
    public static final String addAlbumPath = "Album/AddAlbum.api";
    /**
     * 上传相册图片
     */
    public static final String uploadAlbumPicPath = "Album/UploadAlbumPic.api";
    /**
     * 删除相册
     */
    public static final String deleteAlbumPath = "Album/DeleteAlbum.api";
    /**
     * The path ends in AddAlbumOK even though the constant's name ends in Done.
     */
    public static final String addAlbumDonePath = "Album/AddAlbumOK.api";
    /**
     * 重命名相册
     */
    public static final String renameAlbumPath = "Album/Rename.api";

    public static final String uploadPicPath = "ucarbasic/uploadpic.api";
    public static final String ucarInfoDetailPath = "UcarBasic/UcarInfoDetail.api";
    /**
     * Unlike every other path here, this one already begins with the maichetong segment that
     * getPathPrefix also contains.
     */
    public static final String hotFixPath = "maichetong/Account/AHotFix.api";
    public static final String linkmanEditPath = "linkman/edit.api";
    /**
     * 保存设置的字段
     */
    public static final String modifyFieldPath = "account/ModifyFiled.api";
    public static final String weiBaoCostInfoPath = "WeiBao/WBCostInfo.api";
    public static final String noteListPath = "Note/GetNoteList.api";
    public static final String shareLogPath = "share/log.api";
    /**
     * 二维码图片地址，末尾拼接 id
     */
    public static final String codeImageUrl = "http://appdealer.cardealer-cn.example/dealerapp/web/CreateCodeImg.aspx?type=10&id=";
    /**
     * 城市 /city/getall.api
     */
    public static final String allCitiesPath = "city/getall.api";
    /**
     * 品牌车系车型列表 /CarBrand/GetCarBasicsList.api
     */
    public static final String carBasicsListPath = "CarBrand/GetCarBasicsList.api";
    /**
     * 根据品牌 id 获取车系列表 /CarBrand/GetSerialListByBrandId.api
     */
    public static final String serialListByBrandPath = "CarBrand/GetSerialListByBrandId.api";
    /**
     * 获取品牌列表 /CarBrand/GetMasterBrandList.api
     */
    public static final String masterBrandListPath = "CarBrand/GetMasterBrandList.api";
    /**
     * 品牌列表 /share/brands.api
     */
    public static final String brandsPath = "share/brands.api";

    /**
     * Read-only detail, price, state and follow endpoints; updateCarStatePath's segment is spelled
     * updateucarstate.
     */
    public static final String carReadonlyDetailPath = "ucarbasic/getcarreadonlydetail.api";
    public static final String modifyPricePath = "ucarbasic/modifyprice.api";
    public static final String updateCarStatePath = "ucarbasic/updateucarstate.api";
    public static final String carFollowAddPath = "carfollow/add.api";


    /**
     * 店铺二维码 /share/storeqrcode.api
     */
    public static final String storeQrCodePath = "share/storeqrcode.api";


    /**
     * 状态码
     */
    public static final int statusCode0 = 0;
    public static final int statusCode100 = 100;

    public static final String clientId = "YOUR_CLIENT_ID";
    /**
     * Static fields initialize in textual order, and environment and the three base URLs are
     * declared above baseUrl, so they already hold their values when baseUrl's initializer calls
     * resolveBaseUrl; moved below it, the switch would read a null environment and throw a
     * NullPointerException.
     */
    private static Environment2 environment = Environment2.TEST;
    /**
     * Base URLs hold scheme and host only, with no trailing slash, so pathPrefix's leading slash
     * joins them without doubling.
     */
    private static String testBaseUrl = "http://192.168.177.210:10062";
    private static String formalBaseUrl = "https://appdealerapi.cardealer.example";
    private static String emulateBaseUrl = "http://appdealerapi.huidu.cardealer.example";
    /**
     * Web hosts for resolveWebHost; webHost serves both FORMAL and EMULATE.
     */
    private static String testWebHost = "http://192.168.156.210:8005";
    private static String webHost = "http://m.app.cardealer.example";
    /**
     * First computed during class initialization with TEST, then rewritten by each resolveBaseUrl
     * call, but never by setEnvironment itself.
     */
    public static String baseUrl = resolveBaseUrl();
    /**
     * Starts and ends with a slash; getMemberUrl and getSellCarsUrl strip its /maichetong/ part to
     * reach the /dealerapp level.
     */
    private static String pathPrefix = "/dealerapp/maichetong/";

    /**
     * Only changes the selector; code that reads the baseUrl field directly must call
     * resolveBaseUrl afterwards, because until then the field keeps the previous environment's
     * URL.
     */
    public static void setEnvironment(Environment2 environment) {
        ApiConfig.environment = environment;
    }

    /**
     * Stores the chosen URL in baseUrl as a side effect before returning it; TEST shares its
     * branch with default.
     */
    public static String resolveBaseUrl() {
        switch (environment) {
            case FORMAL:
                baseUrl = formalBaseUrl;
                break;
            case EMULATE:
                baseUrl = emulateBaseUrl;
                break;
            case TEST:
            default:
                baseUrl = testBaseUrl;
                break;
        }
        return baseUrl;
    }

    /**
     * Same switch as resolveBaseUrl but without a side effect: FORMAL and EMULATE both return
     * webHost, and TEST returns testWebHost.
     */
    public static String resolveWebHost() {
        String host;
        switch (environment) {
            case FORMAL:
                host = webHost;
                break;
            case EMULATE:
                host = webHost;
                break;
            case TEST:
            default:
                host = testWebHost;
        }
        return host;
    }

    public static String getPathPrefix() {
        return pathPrefix;
    }

    /**
     * Refreshes baseUrl, appends the prefix, then removes each /maichetong/ match: for base h,
     * h/dealerapp/maichetong/ becomes h/dealerapp, and the result is h/dealerapp/member.html.
     * replaceAll takes a regex, but this pattern has no special characters, so it matches
     * literally.
     */
    public static String getMemberUrl() {
        return (resolveBaseUrl() + getPathPrefix())

                .replaceAll("/maichetong/", "") + "/member.html";
    }

    /**
     * Built from resolveWebHost, so unlike the member and sell-cars URLs it leaves baseUrl
     * untouched.
     */
    public static String getJianceReportUrl() {
        return resolveWebHost() + "/Jiance/Jiancebaogao";
    }

    public static String getJianceViewUrl() {
        return resolveWebHost() + "/JianceViewOnly/Jiancebaogao";
    }

    /**
     * Same steps as getMemberUrl but ending in /sellcars.html: for base h the result is
     * h/dealerapp/sellcars.html, and baseUrl is refreshed on the way.
     */
    public static String getSellCarsUrl() {
        return (resolveBaseUrl() + getPathPrefix())

                .replaceAll("/maichetong/", "") + "/sellcars.html";
    }

    /**
     * A key string rather than an endpoint path; nothing here joins it with a host.
     */
    public static final String imRongTokenKey = "im_rong_token";
}
