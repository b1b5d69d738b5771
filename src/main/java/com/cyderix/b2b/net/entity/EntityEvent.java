/*
 * Groups event payload classes as static nested classes, each carrying the data for a single kind
 * of notification. Several carry no fields at all and are told apart by their class alone. Others
 * carry an int type code, chosen by the caller or fixed by the constructor used, that receivers
 * branch on. The code values are only unique within their own class, so a code must be compared
 * against constants of the same class. Most payloads are filled once in a constructor and then
 * read through getters.
 */
package com.cyderix.b2b.net.entity;

import android.text.TextUtils;

import com.cyderix.b2b.net.model.CityListModel;
import com.cyderix.b2b.net.model.LocalStorageCityModel;

import java.util.List;
import java.util.Map;

public class EntityEvent {
    /**
     * Marker with no data; only its class carries meaning.
     */
    public static class EventIsCanPublish {
    }
    
    public static class EventLocation {
        private boolean isLoactionSuc;
        private String cityCode;
        private String cityName;
        private String[] cityCodes;
        private String[] cityNames;
        private LocalStorageCityModel cityModel;
        
        public LocalStorageCityModel getCityModel() {
            return cityModel;
        }
        
        public void setCityModel(LocalStorageCityModel cityModel) {
            this.cityModel = cityModel;
        }
        
        public String[] getCityCodes() {
            return cityCodes;
        }
        
        /**
         * The arrays are stored and returned by reference, not copied.
         */
        public void setCityCodes(String[] cityCodes) {
            this.cityCodes = cityCodes;
        }
        
        public String[] getCityNames() {
            return cityNames;
        }
        
        public void setCityNames(String[] cityNames) {
            this.cityNames = cityNames;
        }
        
        public String getCityCode() {
            return cityCode;
        }
        
        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
        
        public String getCityName() {
            return cityName;
        }
        
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
        
        public boolean isLoactionSuc() {
            return isLoactionSuc;
        }
        
        public void setLoactionSuc(boolean loactionSuc) {
            isLoactionSuc = loactionSuc;
        }
        
        /**
         * On success with a non-null city, copies its code and name into both the single fields
         * and one-element arrays. On failure or a null city, every field falls back to 全国 with
         * code "0". cityModel is built from the arrays after either branch, so it matches them at
         * construction, but later calls to setCityCodes or setCityNames do not update it.
         */
        public EventLocation(boolean isLoactionSuc, CityListModel.City city) {
            this.isLoactionSuc = isLoactionSuc;
            if (isLoactionSuc && city != null) {
                this.cityCode = city.getCityCode();
                this.cityName = city.getCityName();
                this.cityCodes = new String[]{city.getCityCode()};
                this.cityNames = new String[]{city.getCityName()};
            } else {
                this.cityName = "全国";
                this.cityCode = "0";
                this.cityCodes = new String[]{"0"};
                this.cityNames = new String[]{"全国"};
            }
            cityModel = new LocalStorageCityModel(cityCodes, cityNames);
        }
    }
    
    /**
     * Marker with no fields, like EventIsCanPublish.
     */
    public static class EventRefreshAlbumList {
    
    }
    
    public static class EventRefreshAlbumPicList {
        /**
         * The setter stores the list reference it receives, so later changes by the sender show
         * through to readers of this event.
         */
        private List<String> mPicList;
        
        public List<String> getmPicList() {
            return mPicList;
        }
        
        public void setmPicList(List<String> mPicList) {
            this.mPicList = mPicList;
        }
    }
    
    
    public static class EventUpdateLoginInfo {
        private String picUrl;
        private String address;
        private String phone;
        private String introduce;//个人介绍
        private boolean updateSign;//编辑签名
        private boolean updateMsg;
        
        /**
         * Fills only the profile text fields and leaves updateSign and updateMsg false. The other
         * constructor does the reverse and leaves all four strings null, so receivers must know
         * which form was sent.
         */
        public EventUpdateLoginInfo(String picUrl, String address, String phone, String introduce) {
            this.picUrl = picUrl;
            this.address = address;
            this.phone = phone;
            this.introduce = introduce;
        }
        
        public EventUpdateLoginInfo(boolean updateSign, boolean updateMsg) {
            this.updateSign = updateSign;
            this.updateMsg = updateMsg;
        }
        
        public String getPicUrl() {
            return picUrl;
        }
        
        public String getAddress() {
            return address;
        }
        
        public String getPhone() {
            return phone;
        }
        
        public String getIntroduce() {
            return introduce;
        }
        
        public boolean isUpdateSign() {
            return updateSign;
        }
        
        public boolean isUpdateMsg() {
            return updateMsg;
        }
    }
    
    public static class EventLinkMan {
        
        private EntityLinkMan mLinkMan;
        private boolean mIsAdded;
        private int mPosition;
        
        /**
         * Wraps the given id, name and mobile in a new EntityLinkMan; isAdded and position are
         * kept beside it rather than in it.
         */
        public EventLinkMan(int mDvlId, String mLinkmanName, String mLinkmanMobile, boolean isAdded, int position) {
            mLinkMan = new EntityLinkMan();
            mLinkMan.setDVLId(mDvlId);
            mLinkMan.setLinkmanName(mLinkmanName);
            mLinkMan.setLinkmanMobile(mLinkmanMobile);
            this.mIsAdded = isAdded;
            mPosition = position;
        }
        
        public boolean getIsAdded() {
            return mIsAdded;
        }
        
        public void setIsAdded(boolean isAdded) {
            this.mIsAdded = isAdded;
        }
        
        /**
         * The position is stored as given, with no range check.
         */
        public int getPosition() {
            return mPosition;
        }
        
        public void setPosition(int mPosition) {
            this.mPosition = mPosition;
        }
        
        public EntityLinkMan getmLinkMan() {
            return mLinkMan;
        }
    }
    
    /**
     * The success flag is fixed at construction; there is no setter.
     */
    public static class EvenUploadResult {
        private boolean isSuccess;
        
        public EvenUploadResult(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
        
        public boolean isSuccess() {
            return isSuccess;
        }
    }
    
    public static class EvenH5Interactive {
        private Object objectUrl;
        
        /**
         * objectUrl is typed Object, so receivers must cast it to whatever type the sender passed.
         */
        public EvenH5Interactive(Object objectUrl) {
            this.objectUrl = objectUrl;
        }
        
        public Object getObjectUrl() {
            return objectUrl;
        }
    }
    
    public static class EventJumpToPublishCar {
    
    }
    
    public static class EventHandleBusiness {
        /**
         * Codes 7001 to 7004; TYPE_BIZ shares 7001 with EventBatchRefresh.TYPE_REFRESH.
         */
        public static final int TYPE_BIZ = 7001;
        public static final int TYPE_BIZ_SELL = 7002;
        public static final int TYPE_BIZ_BUY = 7003;
        public static final int TYPE_BIZ_400 = 7004;
        
        private int mType;
        
        /**
         * The no-argument form means TYPE_BIZ.
         */
        public EventHandleBusiness() {
            mType = TYPE_BIZ;
        }
        
        public EventHandleBusiness(int mType) {
            this.mType = mType;
        }
        
        /**
         * Sets the type to TYPE_BIZ_400, the same result as passing that code to the int
         * constructor.
         */
        public EventHandleBusiness(String mUid, String mPhoneNumber) {
            mType = TYPE_BIZ_400;
        }
        
        public int getType() {
            return mType;
        }
    }
    
    public static class EventMarketingDetailRefresh {
        private boolean isClose;
        
        /**
         * isClose stays false unless the boolean constructor passes true.
         */
        public EventMarketingDetailRefresh() {
            isClose = false;
        }
        
        public EventMarketingDetailRefresh(boolean isClose) {
            this.isClose = isClose;
        }
        
        public boolean isClose() {
            return isClose;
        }
    }
    
    public static class EventBizRefresh {
        /**
         * Codes 6001 to 6005; TYPE_PHONE shares 6002 with EventBatchRefresh.TYPE_UPDATE_ITEM.
         */
        public static final int TYPE_REMARK = 6001;
        public static final int TYPE_PHONE = 6002;
        public static final int TYPE_IGNORE = 6003;
        public static final int TYPE_OUT_DATE = 6004;
        public static final int TYPE_REFRESH = 6005;
        
        private int mType;//类型
        private String mBizId;
        private int mSjStatus;//数据状态
        private String mRemark;//备注
        private String mPhone;//商家电话
        private String mIsOwnCar;//是否代客
        private String mIsRefresh;//是否已刷新
        
        /**
         * The data argument is routed by type: TYPE_REMARK puts it in mRemark, and TYPE_PHONE and
         * TYPE_REFRESH put it in mPhone. Any other type, such as 6003 TYPE_IGNORE, drops it and
         * leaves both fields null. The remaining arguments are stored whatever the type.
         */
        public EventBizRefresh(int type, String bizid, String data, String isOwnCar, String isRefresh, int sjstatus) {
            this.mType = type;
            this.mBizId = bizid;
            this.mIsOwnCar = isOwnCar;
            this.mIsRefresh = isRefresh;
            this.mSjStatus = sjstatus;
            if (type == TYPE_REMARK) {
                mRemark = data;
            } else if (type == TYPE_PHONE || type == TYPE_REFRESH) {
                mPhone = data;
            }
        }
        
        public int getSjStatus() {
            return mSjStatus;
        }
        
        /**
         * mSjStatus, mIsRefresh and mIsOwnCar have setters, unlike mType and mBizId, so a receiver
         * can update them on the same event instance.
         */
        public void setSjStatus(int sjStatus) {
            this.mSjStatus = sjStatus;
        }
        
        public String getIsRefresh() {
            return mIsRefresh;
        }
        
        public void setIsRefresh(String mIsRefresh) {
            this.mIsRefresh = mIsRefresh;
        }
        
        public int getType() {
            return mType;
        }
        
        public String getRemark() {
            return mRemark;
        }
        
        public String getPhone() {
            return mPhone;
        }
        
        public String getIsOwnCar() {
            return mIsOwnCar;
        }
        
        public void setIsOwnCar(String isOwnCar) {
            this.mIsOwnCar = isOwnCar;
        }
        
        
        public String getBizId() {
            return mBizId;
        }
    }
    
    public static class EventBizFilter {
        private int mType;
        private Map<String, String> selVal;
        
        /**
         * The type code and the selected values are stored as given; no constants for the type are
         * defined here.
         */
        public EventBizFilter(int type, Map<String, String> selVal) {
            this.mType = type;
            this.selVal = selVal;
        }
        
        public int getType() {
            return mType;
        }
        
        public Map<String, String> getSelVal() {
            return selVal;
        }
    }
    
    public static class EventBatchRefresh {
        public static final int TYPE_REFRESH = 7001;
        public static final int TYPE_UPDATE_ITEM = 6002;
        private int mType;
        private List<EntityOnSaleCarInfo> mCheckData;
        
        /**
         * Without a list the type is TYPE_REFRESH and getCheckData returns null; passing a list
         * selects TYPE_UPDATE_ITEM instead.
         */
        public EventBatchRefresh() {
            mType = TYPE_REFRESH;
        }
        
        public EventBatchRefresh(List<EntityOnSaleCarInfo> mCheckData) {
            mType = TYPE_UPDATE_ITEM;
            this.mCheckData = mCheckData;
        }
        
        public int getType() {
            return mType;
        }
        
        public List<EntityOnSaleCarInfo> getCheckData() {
            return mCheckData;
        }
    }
    
    public static class EventOnSaleFilter {
        private int marketing = -1;
        private int sort = -1;
        private String brand;
        private String series;
        
        /**
         * Negative numbers keep the default -1 and empty strings keep null. For example, (-5, 2,
         * "", "X") gives marketing -1, sort 2, brand null and series "X".
         */
        public EventOnSaleFilter(int marketing, int sort, String brand, String series) {
            if (marketing >= 0) {
                this.marketing = marketing;
            }
            if (sort >= 0) {
                this.sort = sort;
            }
            
            if (!TextUtils.isEmpty(brand)) {
                this.brand = brand;
            }
            
            if (!TextUtils.isEmpty(series)) {
                this.series = series;
            }
        }
        
        public int getMarketing() {
            return marketing;
        }
    
        public int getSort() {
            return sort;
        }
        
        public String getBrand() {
            return brand;
        }
        
        public String getSeries() {
            return series;
        }
    }
    
    public static class EventWBReportPic {
        private String mImgUrl;
        
        public EventWBReportPic(String imgUrl) {
            this.mImgUrl = imgUrl;
        }
        
        public String getImgUrl() {
            return mImgUrl;
        }
    }
    
    public static class EventKeepFit {
        /**
         * Codes 1001 to 1003; the constructor stores any int without checking it against them.
         */
        public static final int TYPE_DEL = 1001;
        public static final int TYPE_SHOW = 1002;
        public static final int TYPE_CANCEL_SHOW = 1003;
        
        private int type;
        private EntityKeepFitRecord mKeepFit;
        
        public EventKeepFit(int type, EntityKeepFitRecord entityKeepFitRecord) {
            this.type = type;
            this.mKeepFit = entityKeepFitRecord;
        }
        
        public EntityKeepFitRecord getKeepFit() {
            return mKeepFit;
        }
        
        public int getType() {
            return type;
        }
    }
    
    public static class EventRefreshCount {
        /**
         * These are static but not final, so they are not compile-time constants: they cannot be
         * case labels in a switch, and any code could reassign them. Each is chained from
         * TYPE_REFRESH_TIP, so they start out as 1, 2, 3, 4 and 5.
         */
        public static int TYPE_REFRESH_TIP = 1;
        public static int TYPE_REFRESH_TIP_GONE = TYPE_REFRESH_TIP + 1;
        public static int TYPE_REFRESH_COUNT_DEL = TYPE_REFRESH_TIP_GONE + 1;
        public static int TYPE_REFRESH_CAR_LIST = TYPE_REFRESH_COUNT_DEL + 1;
        public static int TYPE_REFRESH_COUNT = TYPE_REFRESH_CAR_LIST + 1;
        
        private int mType;
        private EntityCarStatusType mStatusType;
        private String mUCarId;
        
        /**
         * Each constructor sets at most one of mUCarId and mStatusType and nulls the other, so
         * receivers should null-check according to the type.
         */
        public EventRefreshCount(int type) {
            this.mType = type;
            this.mStatusType = null;
            this.mUCarId = null;
        }
        
        public EventRefreshCount(int type, String ucarId) {
            this.mType = type;
            this.mUCarId = ucarId;
            mStatusType = null;
        }
        
        public EventRefreshCount(int type, EntityCarStatusType typeModel) {
            this.mType = type;
            this.mStatusType = typeModel;
            mUCarId = null;
        }
        
        public int getType() {
            return mType;
        }
        
        public String getUCarId() {
            return mUCarId;
        }
        
        public EntityCarStatusType getStatusType() {
            return mStatusType;
        }
    }
    
    public static class EventParseMeta {
        private String content;
        
        /**
         * Holds the text as given; nothing here parses it.
         */
        public EventParseMeta(String content) {
            this.content = content;
        }
        
        public String getContent() {
            return content;
        }
    }
    
    public static class EventUpdateCheckReport {
        private String mCheckReport;
        
        public EventUpdateCheckReport(String checkReport) {
            this.mCheckReport = checkReport;
        }
        
        public String getCheckReport() {
            return mCheckReport;
        }
    }
}
