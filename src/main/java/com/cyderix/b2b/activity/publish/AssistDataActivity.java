/*
 * Screen where the user supplies two pictures, a driver picture and a car picture, then returns
 * both to the caller. initData reads both EntityNetPic extras and puts an empty entity in place of
 * any that is missing. A tap on a picture view opens AlbumActivity with a request code, and
 * onActivityResult stores the one chosen path on the matching entity, clears its flag and starts
 * the upload. The upload listeners set those flags again, and the complete button passes only when
 * both entities have a URL and both flags are true. Back asks for confirmation and clears the
 * local paths before finishing without a result.
 */
package com.cyderix.b2b.activity.publish;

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
import com.cyderix.b2b.listener.PicDeleteListener;
import com.cyderix.b2b.listener.UploadResultListener;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityNetPic;
import com.cyderix.b2b.widget.UploadVehiclePicView;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.util.toast.ToastUtils;

public class AssistDataActivity extends CustomBaseActivity{

    /**
     * Passed with each preloaded picture to setNetPicture.
     */
    public static final String ASSIST_DATA_SOURCE = "assist_data";
    private static final String  DRIVER_TYPE = "driver";
    private static final String  CAR_TYPE = "car";
    /**
     * Both request codes are passed to AlbumActivity; onActivityResult uses them to choose which
     * entity gets the returned path.
     */
    private static final int REQUEST_DRIVER_PICTURE = 0x1001;
    private static final int REQUEST_CAR_PICTURE = 0x1002;

    @Bind(R.id.release_driver_picture)
    UploadVehiclePicView upDriverPicture;

    @Bind(R.id.release_car_picture)
    UploadVehiclePicView upCarPicture;

    @Bind(R.id.tv_complete)
    TextView tvComplete;

    @Bind(R.id.iv_car_picture)
    ImageView ivCarPicture;

    @Bind(R.id.iv_driver_picture)
    ImageView ivDriverPicture;

    @Bind(R.id.fl_driver)
    RelativeLayout fl_driver;

    @Bind(R.id.fl_car)
    RelativeLayout fl_car;


    /**
     * After initData runs with an intent, neither is null, because a missing extra is replaced by
     * an empty entity; returnResult sends both back.
     */
    private EntityNetPic carPicture, driverPicture;
    /**
     * Set when a picture view is tapped, before the album opens. The result slot is chosen by the
     * request code, since this field is not kept if the activity is recreated.
     */
    private String pictureType;
    private boolean hasDriverPicture = false;
    /**
     * Plays the same role for the car picture as driverPictureValid does for the driver picture:
     * it is true for a preloaded picture or after a successful upload. It is set false while a new
     * upload runs or after one fails, and checkCarPicture requires it.
     */
    private boolean hasCarPicture = false;

    /**
     * Cleared before each upload and after a failed one, and set again on success.
     * checkDriverPicture rejects the driver picture while this is false.
     */
    private boolean driverPictureValid = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_assist_data);
        setHeaderLeft(1012, null, 0);
        setHeaderMiddle(1031, "辅助资料", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        upDriverPicture.setImagescaleType(ImageView.ScaleType.CENTER_INSIDE);
        upCarPicture.setImagescaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Both views get the same 240 by 160 size and 8 corner radius, given in dp and converted
        // to pixels by ScreenUtils.
        upCarPicture.setPicSize(ScreenUtils.dipToPx(this, 240.0F), ScreenUtils.dipToPx(this, 160.0F));
        upCarPicture.setRadius(ScreenUtils.dipToPx(this, 8.0F));
        upCarPicture.setDefaultImg(R.mipmap.assist_car);

        upDriverPicture.setPicSize(ScreenUtils.dipToPx(this, 240.0F), ScreenUtils.dipToPx(this, 160.0F));
        upDriverPicture.setRadius(ScreenUtils.dipToPx(this, 8.0F));
        upDriverPicture.setDefaultImg(R.mipmap.assistdata_driver);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            driverPicture = getIntent().getParcelableExtra("assist_data_driver_picture");
            carPicture = getIntent().getParcelableExtra("assist_data_car_picture");

            // A picture passed in counts as already valid, so the user can press complete without
            // uploading it again.
            if (driverPicture != null) {
                hasDriverPicture = true;
                fl_driver.setBackgroundColor(getResources().getColor(R.color.gray_13));
                upDriverPicture.setCanEdit(true);
                upDriverPicture.setNetPicture(driverPicture, ASSIST_DATA_SOURCE);
                driverPictureValid = true;
                // The placeholder ImageView stays visible only while the entity has no URL. For
                // example, an empty URL gives VISIBLE and any URL gives GONE.
                ivDriverPicture.setVisibility(TextUtils.isEmpty(driverPicture.getPictureUrl())?View.VISIBLE:View.GONE);
            }else {
                hasDriverPicture = false;
                // The empty entity lets later setLocalPath calls run without null checks;
                // checkDriverPicture still fails until it carries a URL.
                driverPicture = new EntityNetPic();
            }
            if (carPicture != null) {
                fl_car.setBackgroundColor(getResources().getColor(R.color.gray_13));
                upCarPicture.setCanEdit(true);
                upCarPicture.setNetPicture(carPicture, ASSIST_DATA_SOURCE);
                hasCarPicture = true;
                ivCarPicture.setVisibility(!TextUtils.isEmpty(carPicture.getPictureUrl())?View.GONE:View.VISIBLE);
            }else {
                carPicture = new EntityNetPic();
            }
        }


    }

    @Override
    public void initListener() {
        // Both picture views, like the complete button below, send clicks to this activity's
        // onClick.
        upDriverPicture.setOnClickListener(this);
        upCarPicture.setOnClickListener(this);
        // The upload callbacks only flip the validity flags and the background; complete reads the
        // flags later.
        upDriverPicture.setUploadSucListener(new UploadResultListener() {
            @Override
            public void onUploadSuccess(Object object) {
                driverPictureValid = true;
                fl_driver.setBackgroundColor(getResources().getColor(R.color.gray_13));
            }

            @Override
            public void onUploadFailed(Object object) {
                // After a failed upload the placeholder stays hidden and the flag stays false, so
                // complete keeps showing the driver message.
                ivDriverPicture.setVisibility(View.GONE);
                driverPictureValid = false;
            }
        });
        upCarPicture.setUploadSucListener(new UploadResultListener() {
            @Override
            public void onUploadSuccess(Object object) {
                hasCarPicture = true;
                fl_car.setBackgroundColor(getResources().getColor(R.color.gray_13));
            }

            @Override
            public void onUploadFailed(Object object) {
                ivCarPicture.setVisibility(View.GONE);
                hasCarPicture = false;
            }
        });

        tvComplete.setOnClickListener(this);
        // Deleting clears the local path, shows the placeholder again and makes the background
        // transparent; the validity flag is left as it is.
        upDriverPicture.setDelListener(new PicDeleteListener() {
            @Override
            public void onDelete(Object obj) {
                driverPicture.setLocalPath("");
                ivDriverPicture.setVisibility(View.VISIBLE);
                fl_driver.setBackgroundColor(getResources().getColor(R.color.trans));
            }
        });

        upCarPicture.setDelListener(new PicDeleteListener() {
            @Override
            public void onDelete(Object obj) {
                ivCarPicture.setVisibility(View.VISIBLE);
                carPicture.setLocalPath("");
                fl_car.setBackgroundColor(getResources().getColor(R.color.trans));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.release_driver_picture:
                // Only recorded here; onActivityResult picks the target from the request code
                // instead.
                pictureType = DRIVER_TYPE;
                // Opens AlbumActivity with the driver request code, so the returned path goes to
                // driverPicture.
                AlbumActivity.startForResult(this, 0,  null, true, REQUEST_DRIVER_PICTURE);
                break;
            case R.id.release_car_picture:
                pictureType = CAR_TYPE;
                AlbumActivity.startForResult(this, 0,  null, true, REQUEST_CAR_PICTURE);
                break;
            case R.id.tv_complete:
                // The driver picture is checked first, and the car check runs only if it passes,
                // so at most one toast appears per tap.
                if (checkDriverPicture(true)) {
                    if (checkCarPicture(true)) {
                        returnResult();
                    }
                }
                break;
        }
    }

    /**
     * Uses the same extra keys that start sends, so the caller reads the results with the keys it
     * used to launch.
     */
    public void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("assist_data_driver_picture", driverPicture);
        intent.putExtra("assist_data_car_picture", carPicture);

        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Passes only when the entity exists, has a non-empty picture URL and driverPictureValid is
     * true. When isShow is set, the failure message is shown as a toast.
     */
    private boolean checkDriverPicture(boolean isShow){
        String msg = "";
        boolean result = true;
        ToastUtils.showDebug("isUpDriverPictureRepeatAgainFailed="+driverPictureValid);

        if (driverPicture == null || TextUtils.isEmpty(driverPicture.getPictureUrl()) || !driverPictureValid) {
            msg = "请上传行驶证原件照片与手机当日日期合影照片";
            result = false;
        }

        if (isShow && msg!=null && !msg.equals("")) {
            ToastUtils.show(this, msg);
        }

        return result;
    }

    /**
     * Follows the same rule as checkDriverPicture, but relies on hasCarPicture as its flag.
     */
    private boolean checkCarPicture(boolean isShow){
        String msg = "";
        boolean result = true;
        if (carPicture == null || TextUtils.isEmpty(carPicture.getPictureUrl()) || !hasCarPicture) {
            msg = "请上传车源与店头合影照片";
            result = false;
        }

        if (isShow && !TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg);
        }

        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String[] newAddPics = null;
        // Only RESULT_OK with data is handled, so a cancelled album leaves the current picture
        // untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if(data!=null){
                    switch (requestCode){
                        case REQUEST_DRIVER_PICTURE:
                        case REQUEST_CAR_PICTURE:
                            if (data != null) {
                                newAddPics = data.getStringArrayExtra("sel_pic_list");
                                // Exactly one path is accepted; an empty or multi-picture
                                // selection is ignored.
                                if ((newAddPics != null) && (newAddPics.length == 1)) {
                                    if (requestCode == REQUEST_DRIVER_PICTURE) {
                                        ivDriverPicture.setVisibility(View.GONE);
                                        driverPicture.setLocalPath(newAddPics[0]);
                                        // The flag is cleared before the upload starts, so
                                        // complete stays blocked until onUploadSuccess sets it
                                        // again.
                                        driverPictureValid = false;
                                        upDriverPicture.uploadLocalPicture(driverPicture);
                                    } else {
                                        ivCarPicture.setVisibility(View.GONE);
                                        carPicture.setLocalPath(newAddPics[0]);
                                        hasCarPicture = false;
                                        upCarPicture.uploadLocalPicture(carPicture);
                                    }
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onHeaderBackClick() {
        if (hasDriverPicture) {
        }
        // Confirming clears both local paths and finishes with no result set; the cancel button
        // has no listener, so it only closes the dialog.
        showConfirmDialog(this, "退出后您进行的操作将不会被保存，确定退出?", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(carPicture!=null){
                    carPicture.setLocalPath("");
                }
                if(driverPicture!=null){
                    driverPicture.setLocalPath("");
                }
                finish();
            }
        }, null);
    }

    @Override
    public boolean interceptBackPressed() {
        // Sends the back key to the same confirmation; returning true reports the press as
        // handled.
        onHeaderBackClick();
        return true;
    }

    /**
     * Launches for result with request code 0x03ef, which the caller's onActivityResult must match
     * to read the two extras returned by returnResult.
     */
    public static void start(Activity activity, EntityNetPic driverPicture, EntityNetPic carPicture){
        Intent intent = new Intent(activity, AssistDataActivity.class);
        intent.putExtra("assist_data_driver_picture",  driverPicture);
        intent.putExtra("assist_data_car_picture",  carPicture);
        activity.startActivityForResult(intent, 0x03ef);
    }
}
