/*
 * Collects two photos, a driver picture and a car picture, and hands both back to the activity
 * that started this screen. start passes any existing pictures as extras, and loadData shows them.
 * A tap on a picture opens AlbumActivity. onActivityResult then binds the chosen file and starts
 * its upload. Upload and delete listeners keep one "upload ok" flag per picture in step with the
 * widgets. Complete returns both pictures only when each has a picture URL and its flag is set.
 * Back asks for confirmation, then clears local paths and finishes without a result.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.listener.ItemChangeListener;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.ui.widget.UploadVehiclePicView;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * @Title class AssistDataActivity
 * @Description 辅助资料
 */
public class AssistDataActivity extends CustomBaseActivity {

    /**
     * Tags which picker was opened last; onActivityResult uses the request code, not this tag, to
     * choose which picture receives the result.
     */
    private static final String DRIVER_TYPE = "driver";

    private static final String CAR_TYPE = "car";

    /**
     * Tag passed to bindPic for both pictures when they are loaded from the intent.
     */
    public static final String ASSIST_DATA_TAG = "assist_data";

    /**
     * Request codes for the two album picks; they must differ, because onActivityResult uses them
     * to route the chosen file.
     */
    private static final int REQUEST_DRIVER_PIC = 4097;

    private static final int REQUEST_CAR_PIC = 4098;

    @Bind(R.id.release_driver_picture)
    UploadVehiclePicView mUpDriverPicture;

    @Bind(R.id.release_car_picture)
    UploadVehiclePicView mUpCarPicture;

    @Bind(R.id.tv_complete)
    TextView mTvComplete;

    @Bind(R.id.iv_car_picture)
    ImageView mIvCarPicture;

    @Bind(R.id.iv_driver_picture)
    ImageView mIvDriverPicture;

    @Bind(R.id.fl_driver)
    RelativeLayout mRlDriver;

    @Bind(R.id.fl_car)
    RelativeLayout mRlCar;
    private String pickType;

    /**
     * Once loadData has run with an intent, both pictures are non-null, because an empty
     * EntityNetPic is put in place of a missing extra.
     */
    private EntityNetPic carPicture;

    private EntityNetPic driverPicture;

    private boolean hadDriverPic = false;

    /**
     * Each flag is true when its picture came in through the intent or its upload reported
     * success. A new pick or a removal clears it, and checkCarPic or checkDriverPic require it.
     */
    private boolean carUploadOk = false;

    private boolean driverUploadOk = false;

    /**
     * The caller must handle request 1007 in onActivityResult. Either picture may be null;
     * loadData then substitutes an empty EntityNetPic. The extra keys must match those read in
     * loadData and written in returnPictures.
     */
    public static void start(Activity act, EntityNetPic driverPicture, EntityNetPic carPicture) {
        Intent intent = new Intent(act, AssistDataActivity.class);
        intent.putExtra("assist_data_driver_picture", driverPicture);
        intent.putExtra("assist_data_car_picture", carPicture);
        act.startActivityForResult(intent, 1007);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_assist_data);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "辅助资料", 0);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Both pickers get the same 240 by 160 dp picture size and 8 dp corner radius, converted
        // to pixels for this screen's density. Each picker has its own placeholder image.
        mUpDriverPicture.setImagescaleType(ImageView.ScaleType.CENTER_INSIDE);
        mUpCarPicture.setImagescaleType(ImageView.ScaleType.CENTER_INSIDE);
        mUpCarPicture.setPicSize(DensityUtil.dip2px(this, 240.0F), DensityUtil.dip2px(this, 160.0F));
        mUpCarPicture.setRadius(DensityUtil.dip2px(this, 8.0F));
        mUpCarPicture.setDefaultImg(R.mipmap.assist_car);
        mUpDriverPicture.setPicSize(DensityUtil.dip2px(this, 240.0F), DensityUtil.dip2px(this, 160.0F));
        mUpDriverPicture.setRadius(DensityUtil.dip2px(this, 8.0F));
        mUpDriverPicture.setDefaultImg(R.mipmap.assistdata_driver);
    }

    @Override
    public void loadData() {
        if (getIntent() != null) {
            driverPicture = getIntent().getParcelableExtra("assist_data_driver_picture");
            carPicture = getIntent().getParcelableExtra("assist_data_car_picture");
            // A picture passed in by the caller counts as already uploaded, so Complete accepts it
            // without a new upload as long as it has a URL.
            if (driverPicture != null) {
                hadDriverPic = true;
                mRlDriver.setBackgroundColor(getResources().getColor(R.color.gray_13));
                mUpDriverPicture.setCanEdit(true);
                mUpDriverPicture.bindPic(driverPicture, ASSIST_DATA_TAG);
                driverUploadOk = true;
                // The extra image is shown only when the picture has no URL yet.
                mIvDriverPicture.setVisibility(TextUtils.isEmpty(driverPicture.getPictureUrl()) ? View.VISIBLE
                        : View.GONE);
            } else {
                hadDriverPic = false;
                // An empty object lets setLocalPath and bindAndUpload work later without null
                // checks.
                driverPicture = new EntityNetPic();
            }
            if (carPicture != null) {
                mRlCar.setBackgroundColor(getResources().getColor(R.color.gray_13));
                mUpCarPicture.setCanEdit(true);
                mUpCarPicture.bindPic(carPicture, ASSIST_DATA_TAG);
                carUploadOk = true;
                mIvCarPicture.setVisibility(TextUtils.isEmpty(carPicture.getPictureUrl()) ? View.VISIBLE
                        : View.GONE);
            } else {
                carPicture = new EntityNetPic();
            }
        }

    }

    @Override
    public void initListeners() {
        mUpDriverPicture.setOnClickListener(this);
        mUpCarPicture.setOnClickListener(this);
        // onItemAdded marks the driver upload as done and greys the frame; onItemRemoved hides the
        // extra image and blocks Complete again.
        mUpDriverPicture.setUploadSucListener(new ItemChangeListener() {

            @Override
            public void onItemAdded(Object pic) {
                driverUploadOk = true;
                mRlDriver.setBackgroundColor(getResources().getColor(R.color.gray_13));
            }

            @Override
            public void onItemRemoved(Object pic) {
                mIvDriverPicture.setVisibility(View.GONE);
                driverUploadOk = false;
            }
        });

        mUpCarPicture.setUploadSucListener(new ItemChangeListener() {

            @Override
            public void onItemAdded(Object pic) {
                carUploadOk = true;
                mRlCar.setBackgroundColor(getResources().getColor(R.color.gray_13));

            }

            @Override
            public void onItemRemoved(Object pic) {
                mIvCarPicture.setVisibility(View.GONE);
                carUploadOk = false;

            }
        });
        mTvComplete.setOnClickListener(this);
        // Deleting the driver picture clears its local path, shows the extra image again and makes
        // the frame transparent.
        mUpDriverPicture.setDelListener(new ResultCallback() {

            @Override
            public void onResult(Object entity) {
                driverPicture.setLocalPath("");
                mIvDriverPicture.setVisibility(View.VISIBLE);
                mRlDriver.setBackgroundColor(getResources().getColor(R.color.trans));
            }
        });
        mUpCarPicture.setDelListener(new ResultCallback() {

            @Override
            public void onResult(Object entity) {
                mIvCarPicture.setVisibility(View.VISIBLE);
                carPicture.setLocalPath("");
                mRlCar.setBackgroundColor(getResources().getColor(R.color.trans));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_driver_picture:
                pickType = DRIVER_TYPE;
                // pickType is set before the album opens; the request code tells the result
                // which picture it is for.
                AlbumActivity.startForResult(this, 0, null, true, REQUEST_DRIVER_PIC);

                break;
            case R.id.release_car_picture:
                pickType = CAR_TYPE;
                AlbumActivity.startForResult(this, 0, null, true, REQUEST_CAR_PIC);

                break;
            case R.id.tv_complete:

                // && stops at the first failing check, so only one toast appears; if the driver
                // picture fails, the car check does not run.
                if (checkDriverPic() && checkCarPic()) {
                    returnPictures();
                }
                break;
        }

    }

    /**
     * The result uses the same extra keys that start writes, so the caller reads both pictures
     * back under the keys it sent them with.
     */
    public void returnPictures() {
        Intent intent = new Intent();
        intent.putExtra("assist_data_driver_picture", driverPicture);
        intent.putExtra("assist_data_car_picture", carPicture);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // 检测行驶证照片
    private boolean checkDriverPic() {
        boolean res = false;
        String tip = "";
        // A picture passes only with a non-empty URL and a confirmed upload. For example, a file
        // just picked in onActivityResult has driverUploadOk false, so this check shows the toast
        // until the upload succeeds.
        if (driverPicture == null || TextUtils.isEmpty(driverPicture.getPictureUrl()) || !driverUploadOk) {
            tip = "请上传行驶证原件照片与手机当日日期合影照片";
        }
        else {
            res = true;
        }
        // tip is non-empty exactly when res is false, so a toast goes with every failure.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(this, tip);
        }
        return res;
    }

    // 检测车源与店头合影照片
    private boolean checkCarPic() {
        boolean res = false;
        String tip = "";
        if (carPicture == null || TextUtils.isEmpty(carPicture.getPictureUrl()) || !carUploadOk) {
            tip = "请上传车源与店头合影照片";
        }
        else {
            res = true;
        }
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.show(this, tip);
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without data are ignored, and the current picture stays as
        // it is.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_DRIVER_PIC:
                case REQUEST_CAR_PIC:
                    String[] uris = data.getStringArrayExtra("sel_pic_list");
                    // Exactly one selected path is accepted; a missing array, or one with zero or
                    // several entries, changes nothing.
                    if (uris != null && uris.length == 1) {
                        // Any request code other than REQUEST_DRIVER_PIC goes to the car
                        // picture.
                        if (requestCode == REQUEST_DRIVER_PIC) {
                            mIvDriverPicture.setVisibility(View.GONE);
                            driverPicture.setLocalPath(uris[0]);
                            // The flag is cleared before the upload starts, so Complete stays
                            // blocked until onItemAdded reports success.
                            driverUploadOk = false;
                            mUpDriverPicture.bindAndUpload(driverPicture);
                        }
                        else {
                            mIvCarPicture.setVisibility(View.GONE);
                            carPicture.setLocalPath(uris[0]);
                            carUploadOk = false;
                            mUpCarPicture.bindAndUpload(carPicture);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onLeftClick() {
        if (hadDriverPic) {}
        // On confirm, both local paths are cleared and the screen finishes without setResult. The
        // caller therefore gets Android's default cancelled result and no pictures.
        createUntitledConfirmDialog(AssistDataActivity.this, "退出后您进行的操作将不会被保存，确定退出?", "确定", "取消",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (carPicture != null) {
                            carPicture.setLocalPath("");
                        }
                        if (driverPicture != null) {
                            driverPicture.setLocalPath("");
                        }
                        finish();

                    }
                }, null);
    }

    /**
     * The hardware back key goes through the same confirmation as the title bar's back item, and
     * the method returns true.
     */
    @Override
    public boolean isBackKeyIntercepted() {
        onLeftClick();
        return true;
    }
}
