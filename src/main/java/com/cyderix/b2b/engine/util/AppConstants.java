/*
 * Holds fixed values shared across screens, plus one piece of mutable state, currentNavTarget,
 * which any caller can read or replace through its static getter and setter. byStatus turns a list
 * of texts into a map keyed by position as a string. options turns a flat list of alternating
 * names and values into KeyValueModel items, and every get...Options call builds a new list.
 */
package com.cyderix.b2b.engine.util;

import android.os.Environment;

import com.cyderix.b2b.net.model.KeyValueModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide constants: storage folders, Intent and preference keys, JS bridge action names, the
 * view types of the customer detail list, and the option lists of the preference forms.
 */
public class AppConstants {

    // storage folders (AppBootstrap creates them)
    public static final String rootDirPath = Environment.getExternalStorageDirectory().getPath() + "/cyderix/";
    /**
     * Every folder path ends with a slash, so a file name can be appended directly, as avatarPath
     * does.
     */
    public static final String filesDirPath = rootDirPath + "files/";
    public static final String carsDirPath = rootDirPath + "cars/";
    public static final String albumsDirPath = rootDirPath + "albums/";
    public static final String screenShotDirPath = rootDirPath + "screenshot/";
    /**
     * Same string as screenShotDirPath, so both names point to one folder.
     */
    public static final String screenshotsDirPath = screenShotDirPath;
    public static final String logsDirPath = rootDirPath + "logs/";
    public static final String h5DirPath = rootDirPath + "h5/";
    public static final String cameraDirPath = rootDirPath + "camera/";
    public static final String avatarPath = filesDirPath + "avatar.jpg";
    public static final String cropAvatarPath = filesDirPath + "avatar_crop.jpg";

    // the API target chosen on the test screen (preference file apiInfoKey, key apiKeyName)
    public static final String apiInfoKey = "api_info";
    public static final String apiKeyName = "api_key_name";
    /**
     * API_SP_NAME and API_SP_KEY alias the two values above, so both spellings reach the same
     * preference.
     */
    public static final String API_SP_NAME = apiInfoKey;
    public static final String API_SP_KEY = apiKeyName;
    /**
     * Null until setCurrentNavTarget is first called; being static, it lasts only as long as the
     * process.
     */
    private static String currentNavTarget;

    public static String getCurrentNavTarget() {
        return currentNavTarget;
    }

    public static void setCurrentNavTarget(String target) {
        currentNavTarget = target;
    }

    // JS bridge action names
    public static final String webViewName = "openWebView";
    public static final String changeTitleAction = "changeTitle";
    public static final String goToNativePageAction = "goToNativePage";
    public static final String goToBuyCarPageAction = "goToBuyCarPage";
    public static final String goToIndexPageAction = "goToIndexPage";
    public static final String openPaymentAction = "openPayment";
    public static final String setAuctionCitiesAction = "setAuctionCities";
    public static final String hideLoadingAction = "hideLoading";
    public static final String changeAuctionListAction = "changeAuctionList";
    public static final String auctionListFilterAction = "auctionListFilter";
    public static final String toLongtimeAuctionAction = "toLongtimeAuction";

    // Intent extras
    public static final String customerIdKey = "customerId";
    public static final String customerInfoKey = "customerInfo";
    public static final String customerLevelKey = "customerLevel";
    public static final String followStatusKey = "followStatus";
    public static final String carStatusKey = "carStatus";
    public static final String purchaseOrderIdKey = "purchaseOrderId";
    public static final String appraiserListAssessIdKey = "assessId";
    public static final String selectTypeKey = "selectType";
    public static final String selectModelKey = "selectModel";
    public static final String buyCarDemandModelKey = "buyCarDemandModel";
    public static final String sellCarDemandModelKey = "sellCarDemandModel";
    public static final String modifyCustomerModelKey = "modifyCustomerModel";
    public static final String commercialInsuranceAmountKey = "commercialInsuranceAmount";
    public static final String compulsoryInsuranceAmountKey = "compulsoryInsuranceAmount";
    public static final String installationAmountKey = "installationAmount";
    public static final String mortgageServiceChargeKey = "mortgageServiceCharge";
    public static final String otherAmountKey = "otherAmount";
    public static final String qualityGuaranteeAmountKey = "qualityGuaranteeAmount";
    public static final String KEY_OVERHAUL_ID = "overhaulId";

    // what the staff picker selects, and whether it offers "none"
    public static final String typeSelectAppraiserKey = "selectAppraiser";
    public static final String typeSelectAppraiserNoLimitKey = "selectAppraiserNoLimit";
    public static final String typeSelectSaleKey = "selectSale";
    public static final String typeSelectAdviserKey = "selectAdviser";
    public static final String typeSelectCreatorKey = "selectCreator";
    public static final String selectedModelWithNoneKey = "withNone";
    public static final String selectedModelWithoutNoneKey = "withoutNone";

    // customer detail list: item types (the model's type is the adapter's view type)
    public static final int typeBuyDemand = 0; // purchase demand
    public static final int typeSellDemand = 1; // sale demand
    public static final int typeEmptyDemand = 2; // add a demand
    public static final int typeAssessCar = 3; // evaluated car
    public static final int typeFollowRecord = 4; // follow-up record
    public static final int typeAssessTitle = 5; // evaluated cars title
    public static final int typeEmptyFollow = 6; // no records

    // where a base-info refresh comes from
    public static final int customerStage0 = 0;
    public static final int customerStage1 = 1;
    public static final int customerStage2 = 2;
    public static final int customerStage3 = 3;
    public static final int customerStage4 = 4;
    public static final int customerStage5 = 5;
    public static final int customerStage6 = 6;
    public static final int customerStage7 = 7;
    public static final int customerStage8 = 8;

    // filters
    public static final int carStatusA1 = 1;
    public static final int carStatusA2 = 2;
    /**
     * Sort modes are ints, while the overhaul types below are strings.
     */
    public static final int sortModeZero = 0;
    public static final int sortModeOne = 1;
    public static final int sortModeTwo = 2;
    public static final String overhaulTypeOne = "1"; // return the car
    public static final String overhaulTypeTwo = "2"; // cancel the reservation

    // business authentication, by status 0 none, 1 checking, 2 passed, 3 refused
    public static final Map<String, String> authStatusLabels = byStatus("未认证", "审核中", "已认证", "认证失败");
    /**
     * For statuses "1" and "2" the action text is the same, so a checking and a passed status lead
     * to the same action.
     */
    public static final Map<String, String> authStatusActions = byStatus("去认证", "查看", "查看", "重新认证");

    /**
     * Keys are positions as strings: texts[0] goes under "0", texts[1] under "1", and so on. A
     * status outside 0 to 3 has no key, so get returns null. The returned HashMap can be changed
     * by any caller.
     */
    private static Map<String, String> byStatus(String... texts) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < texts.length; i++) {
            map.put(String.valueOf(i), texts[i]);
        }
        return map;
    }

    public static List<KeyValueModel> getSaleTypeOptions() {
        // Values are codes given as strings, not list indices; here the third option has value
        // "3".
        return options("零售", "1", "批发", "2", "零售和批发", "3");
    }

    public static List<KeyValueModel> getRegistrationYearOptions() {
        return options("1年以内", "1", "1-3年", "2", "3-5年", "3", "5-8年", "4", "8年以上", "5");
    }

    public static List<KeyValueModel> getGradeOptions() {
        return options("A级", "1", "B级", "2", "C级", "3", "D级", "4");
    }

    public static List<KeyValueModel> getYesNoOptions() {
        return options("是", "1", "否", "0");
    }

    public static List<KeyValueModel> getCompanyTypeOptions() {
        return options("个体", "1", "公司", "2");
    }

    /**
     * Reads pairs: for getYesNoOptions, 4 strings give 2 items, "是" with "1" and then "否" with
     * "0". An odd count drops the last string, since the length is halved by integer division.
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw.
     */
    private static List<KeyValueModel> options(String... nameValues) {
        KeyValueModel[] list = new KeyValueModel[nameValues.length / 2];
        for (int i = 0; i < list.length; i++) {
            list[i] = new KeyValueModel(nameValues[2 * i], nameValues[2 * i + 1]);
        }
        return Arrays.asList(list);
    }
}
