/*
 * Drives a car-package bid screen: it loads the package detail, runs a countdown from its
 * remaining time, submits bids and refreshes bid info, reporting each step to the
 * CarDetailCallback view. loadCarPackage stores the package, its number and remaining millis,
 * starts the timer, and then always chains to loadShareCarInfo, whether the detail load succeeded
 * or failed. Each timer tick updates the countdown and counts up tickCount, which pollBidInfo uses
 * to throttle reloads of bid info. submitBid needs the package number from an earlier
 * loadCarPackage, and an accepted successful bid reloads the bid info at once. The remaining
 * getters turn the stored package, the selected car and the share info into lists and strings for
 * display.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.BidInfoModel;
import com.cyderix.b2b.net.model.CarDetailModel;
import com.cyderix.b2b.net.model.CarPackagelModel;
import com.cyderix.b2b.net.model.CarPicModel;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ShareCarModel;
import com.cyderix.b2b.net.model.ShowInfoItemModel;
import com.cyderix.b2b.net.model.StatusPriceModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateStatusCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.CarDetailCallback;

import java.util.ArrayList;
import java.util.List;

public class BidPresenter implements EvaluateStatusCallback {
    private CarDetailCallback view;
    /**
     * Created lazily by createTimer and cleared by cancelTimer. While it is non-null, createTimer
     * builds no second timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * tickLimit and tickCount together throttle bid-info reloads: pollBidInfo reloads only after
     * tickLimit timer ticks.
     */
    private final int tickLimit = 5;
    private String carId;
    private String packageNo;
    /**
     * -1 means no package time has been loaded yet. createTimer builds no timer while this value
     * is negative.
     */
    private long remainingMillis = -1;
    private int tickCount = 5;
    private CarPackagelModel packageModel;
    private ShareCarModel shareCarModel;
    /**
     * Index into the package's car list. getSelectedCar checks it against the list's bounds.
     */
    private int selectedIndex = 0;
    private String needMoney;
    private String leftMoney;
    private String totalMoney;
    /**
     * Set once the remaining time is found to be zero and not reset in this class, so every later
     * tick shows 0.
     */
    boolean expired = false;


    public BidPresenter(CarDetailCallback view) {
        this.view = view;
    }

    /**
     * Builds the timer only when none exists and remainingMillis is known (0 or more). It does not
     * start the timer; startTimer does that.
     */
    private void createTimer() {
        if (countDownTimer == null) {
            if (remainingMillis >= 0) {
                // No time left: mark as expired and still run a short timer so the view reports zero
                if (remainingMillis == 0) {
                    expired = true;
                    remainingMillis = 2000;
                }
                // Ticks every 1000 ms. Each tick, expired or not, adds one to tickCount, which is
                // roughly one per second and sets the pace of pollBidInfo reloads.
                countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                    @Override
                    public void onTick(long l) {
                        if (expired) {
                            view.showCountdown(0);
                            tickCount++;
                        } else {
                            view.showCountdown(l);
                            tickCount++;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
            }
        }
    }

    @Override
    public void submitBid(final String price, @NonNull final RequestCallback callback) {
        // canSubmit is checked first. When it returns false, no request is sent and no callback
        // fires.
        if (view.canSubmit()) {
            // getPackageNo stays null until loadCarPackage has stored an accepted package.
            ApiClient.submitBid(price, getPackageNo(), new retrofit2.Callback<BaseModel<StatusPriceModel>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<StatusPriceModel>> apiCall, retrofit2.Response<BaseModel<StatusPriceModel>> apiResponse) {
                    if (callback.onAccept(apiResponse.body())) {
                        final StatusPriceModel statusPriceModel = apiResponse.body().getData();
                        if (statusPriceModel != null) {
                            // The three money values are kept for the getters whatever the status,
                            // and each accepted response overwrites them.
                            needMoney = statusPriceModel.getNeedmoney();
                            leftMoney = statusPriceModel.getLeftmoney();
                            totalMoney = statusPriceModel.getTotalmoney();
                            // Only the exact string "1" counts as success. Anything else,
                            // including null, is reported to the view as a failed bid.
                            boolean status = "1".equals(statusPriceModel.getStatus());
                            view.showResult(status, statusPriceModel.getNeedmoney());
                            if (status) {
                                // A successful bid refreshes bid info immediately, outside the
                                // tick throttle, and does not reset tickCount.
                                loadBidInfo(callback);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseModel<StatusPriceModel>> apiCall, Throwable throwable) {
                    // After a transport failure, both the callback and the view are told. The view
                    // gets status false with a fixed message in place of the need-money value.
                    callback.onError(throwable);
                    view.showResult(false, "出价失败");
                }
            });
        }
    }

    @Override
    public void loadBidInfo(@NonNull final RequestCallback callback) {
        // Unlike the other loads, this one does not pass the body through onAccept. The data of
        // any non-null body goes to the view, even when that data is null.
        ApiClient.getBidInfo(carId, new retrofit2.Callback<BaseModel<BidInfoModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<BidInfoModel>> apiCall, retrofit2.Response<BaseModel<BidInfoModel>> apiResponse) {
                if (apiResponse != null && apiResponse.body() != null) {
                    view.showBidInfo(apiResponse.body().getData());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<BidInfoModel>> apiCall, Throwable throwable) {

            }
        });
    }

    // Reloads the bid info once enough timer ticks have passed since the last load
    @Override
    public void pollBidInfo(@NonNull RequestCallback callback) {
        // With tickLimit 5 and one tick per second, a caller polling pollBidInfo reloads about every
        // five seconds. startTimer presets tickCount to 5, so the first poll reloads at once.
        if (tickCount >= tickLimit) {
            tickCount = 0;
            loadBidInfo(callback);
        }
    }

    @Override
    public void loadCarPackage(@NonNull final RequestCallback callback) {
        ApiClient.getCarDetail(carId, new retrofit2.Callback<BaseModel<CarPackagelModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<CarPackagelModel>> apiCall, retrofit2.Response<BaseModel<CarPackagelModel>> apiResponse) {
                if (callback.onAccept(apiResponse.body())) {
                    // packageModel is replaced even when the data is null, and the getters then
                    // return null.
                    packageModel = apiResponse.body().getData();
                    if (packageModel != null) {
                        packageNo = packageModel.getPkno();
                        remainingMillis = packageModel.getTimLeftMil();
                        // An existing timer is reused rather than rebuilt, so a newly loaded
                        // remainingMillis takes effect only after cancelTimer has cleared the old
                        // timer.
                        startTimer();
                        view.showCarPackage(packageModel);
                    }
                }
                // Share info is requested only after the detail call returns, accepted or not, and
                // also after a failure below. The two requests in this chain therefore never run
                // at the same time.
                loadShareCarInfo(callback);
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<CarPackagelModel>> apiCall, Throwable throwable) {
                callback.onError(throwable);
                loadShareCarInfo(callback);
            }
        });
    }

    @Override
    public void loadShareCarInfo(@NonNull final RequestCallback callback) {
        ApiClient.getShareCarInfo(carId, new retrofit2.Callback<BaseModel<ShareCarModel>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<ShareCarModel>> apiCall, retrofit2.Response<BaseModel<ShareCarModel>> apiResponse) {
                if (callback.onAccept(apiResponse.body())) {
                    // The share info is kept only for getShareCar, and the view is not notified
                    // here.
                    shareCarModel = apiResponse.body().getData();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<ShareCarModel>> apiCall, Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void startTimer() {
        createTimer();
        if (countDownTimer != null) {
            // Presetting tickCount to the limit makes the next pollBidInfo reload bid info
            // immediately.
            tickCount = tickLimit;
            countDownTimer.start();
        }
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getPackageNo() {
        return packageNo;
    }

    /**
     * Clearing the reference lets the next startTimer build a fresh timer from the current
     * remainingMillis. Resetting tickCount makes the next poll reload at once.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            tickCount = tickLimit;
        }
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so callers must check the result
     * for null.
     */
    private List<String> toPicUrls(List<CarPicModel> carPicModels) {
        List<String> picUrls = null;
        if (carPicModels != null && carPicModels.size() > 0) {
            picUrls = new ArrayList<>();
            for (CarPicModel carPicModel : carPicModels) {
                picUrls.add(carPicModel.getPic());
            }
        }
        return picUrls;
    }

    private CarPicModel getPicAt(List<CarPicModel> carPicModels, int index) {
        CarPicModel carPicModel = null;
        // A negative or out-of-range index yields null instead of an exception.
        if (carPicModels != null && carPicModels.size() > 0 && index >= 0 && index < carPicModels.size()) {
            carPicModel = carPicModels.get(index);
        }
        return carPicModel;
    }

    public List<String> getPackagePicUrls() {
        List<String> picUrls = null;
        if (packageModel != null) {
            picUrls = toPicUrls(packageModel.getPkpics());
        }
        return picUrls;
    }

    public List<String> convertPicUrls(List<CarPicModel> carPicModels) {
        return toPicUrls(carPicModels);
    }

    public String getPackageNumber() {
        String number = null;
        if (packageModel != null) {
            number = packageModel.getPkno();
        }
        return number;
    }

    public String getPicDesc(List<CarPicModel> carPicModels, int index) {
        CarPicModel carPicModel = getPicAt(carPicModels, index);
        String desc = null;
        if (carPicModel != null) {
            desc = carPicModel.getPicdesc();
        }
        return desc;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns null when no package is loaded, when its car list is null, or when selectedIndex is
     * out of range, for example index 3 with three cars.
     */
    public CarDetailModel getSelectedCar() {
        CarDetailModel detailModel = null;
        if (packageModel != null) {
            List<CarDetailModel> detailModels = packageModel.getCars();
            if (detailModels != null && selectedIndex >= 0 && selectedIndex < detailModels.size()) {
                detailModel = detailModels.get(selectedIndex);
            }
        }
        return detailModel;
    }

    public ShareCarModel getShareCar() {
        return shareCarModel;
    }

    /**
     * Returns null for a null car and an empty list when the car has no basic entries. Null
     * entries are skipped but still use up an index.
     */
    public List<ShowInfoItemModel> getBasicInfoItems(CarDetailModel carDetailModel) {
        List<ShowInfoItemModel> items = null;
        if (carDetailModel != null) {
            items = new ArrayList<>();
            if (carDetailModel.getJiben() != null) {
                for (int i = 0; i < carDetailModel.getJiben().size(); i++) {
                    KeyValueModel kv = carDetailModel.getJiben().get(i);
                    if (kv != null) {
                        // The label is the name plus ": ", so a name A gives "A: ". The third
                        // argument is true from list position 8 on (i > 7), counting any skipped
                        // null entries.
                        ShowInfoItemModel item = new ShowInfoItemModel(String.format("%s: ", kv.getName()), kv.getValue(), i > 7);
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Built the same way as getBasicInfoItems, including the null rules and the i > 7 flag, but
     * from getShouxu.
     */
    public List<ShowInfoItemModel> getServiceInfoItems(CarDetailModel carDetailModel) {
        List<ShowInfoItemModel> items = null;
        if (carDetailModel != null) {
            items = new ArrayList<>();
            if (carDetailModel.getShouxu() != null) {
                for (int i = 0; i < carDetailModel.getShouxu().size(); i++) {
                    KeyValueModel kv = carDetailModel.getShouxu().get(i);
                    if (kv != null) {
                        ShowInfoItemModel item = new ShowInfoItemModel(String.format("%s: ", kv.getName()), kv.getValue(), i > 7);
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Built the same way as getBasicInfoItems, including the null rules and the i > 7 flag, but
     * from getPeizhi.
     */
    public List<ShowInfoItemModel> getConfigInfoItems(CarDetailModel carDetailModel) {
        List<ShowInfoItemModel> items = null;
        if (carDetailModel != null) {
            items = new ArrayList<>();
            if (carDetailModel.getPeizhi() != null) {
                for (int i = 0; i < carDetailModel.getPeizhi().size(); i++) {
                    KeyValueModel kv = carDetailModel.getPeizhi().get(i);
                    if (kv != null) {
                        ShowInfoItemModel item = new ShowInfoItemModel(String.format("%s: ", kv.getName()), kv.getValue(), i > 7);
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }
}
