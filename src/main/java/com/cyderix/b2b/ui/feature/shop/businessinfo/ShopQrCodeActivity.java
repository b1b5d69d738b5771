/*
 * Shows the store's QR code and lets the user save it as a JPEG to the gallery. loadData fetches
 * the code text from the server, turns it into a bitmap kept in qrBitmap, sizes the image view,
 * and only then adds the save item to the title bar. Tapping that item opens a popup built in
 * initView. Choosing save asks for write and then read storage permission through
 * PermissionPresenter, and the last permission callback runs saveQrCode on the stored bitmap.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetStoreQRCode;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.BasePopupWindow;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.QrCodeUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.yalantis.ucrop.task.SaveBitmapTask;

import java.io.File;

/**
 * 店铺二维码
 */
public class ShopQrCodeActivity extends CustomBaseActivity implements PermissionCallback {

    @Bind(R.id.shop_qrcode_iv)     ImageView mIvQrCode;
    /**
     * Created once in initView; onRightClick relies on it already existing.
     */
    private BasePopupWindow popupWindow;
    private PermissionPresenter picSaveHelper;
    /**
     * Set only after a successful fetch and decode; saveQrCode does nothing while it is null.
     */
    private Bitmap qrBitmap;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_shop_qrcode);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "店铺二维码", 0);
        picSaveHelper = new PermissionPresenter(this);
    }

    @Override public void loadData() {
        super.loadData();
        showLoadingDialog();
        ReqManager.getInstance().reqGetStoreQRCode(new HttpCallbacks.SimpleResponseCallback<RespGetStoreQRCode>() {
            @Override public void onSuccess(RespGetStoreQRCode entity) {
                dismissLoadingDialog();
                // A null entity or null result leaves the screen empty and adds no save item.
                if (entity != null && entity.getResult() != null) {
                    qrBitmap = QrCodeUtil.toBitmap(entity.getResult());
                    if (qrBitmap != null) {
                        mIvQrCode.setImageBitmap(qrBitmap);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                         ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The view is a square whose side is the screen width minus dip2px(80).
                        // With a screen width of 1080 and dip2px returning 240, the image is 840
                        // by 840.
                        params.height = DensityUtil.getScreenWidth(ShopQrCodeActivity.this) - DensityUtil.dip2px(ShopQrCodeActivity.this, 80);
                        params.width = DensityUtil.getScreenWidth(ShopQrCodeActivity.this) - DensityUtil.dip2px(ShopQrCodeActivity.this, 80);
                        mIvQrCode.setLayoutParams(params);
                        // The save item is added only here, so the save popup can be reached only
                        // once a bitmap exists.
                        setRightItem(TitleBarView.RIGHT_TEXT, "保存图片", 0);
                    }
                }
            }

            @Override public void onFailure(RespGetStoreQRCode entity) {
                ShopQrCodeActivity.this.onReject(entity);
            }
        });
    }

    /**
     * 保存二维码图片
     */
    @Override public void onRightClick() {
        super.onRightClick();
        // Guards against showing the popup a second time on repeated taps.
        if (!popupWindow.isPopupShowing()) {
            popupWindow.showInActivity(this);
        }
    }

    @Override public void initView(View view) {
        super.initView(view);
        initSavePopup();
    }

    private void initSavePopup() {
        // Inflated without a parent; the popup window created below gives it a layout that matches
        // the parent in both directions.
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_save_pic_popup, null);
        TextView savePicView = (TextView) ViewFinder.findView(popupView, R.id.popwin_tv_save_pic);
        TextView cancelView = (TextView) ViewFinder.findView(popupView, R.id.popwin_tv_cancel);
        savePicView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closes the popup, then starts the permission chain that ends in saveQrCode
                // through onPermissionResult.
                popupWindow.dismissIfShowing();
                picSaveHelper.requestStorageWrite(ShopQrCodeActivity.this);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popupWindow.dismissIfShowing();
            }
        });
        popupWindow = new BasePopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    public void saveQrCode() {
        File folder = new File(AppConstants.cameraDirPath);
        // Creates the camera directory, including any missing parent folders, before the file path
        // is built.
        if (!folder.exists()) folder.mkdirs();
        // The file name is fixed, so every save targets the same path.
        final String savePath = folder + File.separator + "店铺二维码"+ ".jpg";
        if (qrBitmap != null) {
            // Writes qrBitmap at quality 100 and reports back through the crop callback, which
            // gives the success or failure toast.
            new SaveBitmapTask(qrBitmap, savePath, 100, new com.yalantis.ucrop.callback.BitmapCropCallback() {

                @Override
                public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                    ToastUtils.show(ShopQrCodeActivity.this, "已保存到系统相册");
                    try {
                        // Also inserts a copy into MediaStore. Any exception is only printed, so
                        // the success toast already shown still stands and the scan broadcast
                        // below is still sent.
                        MediaStore.Images.Media.insertImage(getContentResolver(), savePath, "店铺二维码" + ".jpg", null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //会马上刷新相册
                    ShopQrCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
                }

                @Override
                public void onCropFailure(@NonNull Throwable t) {
                    ToastUtils.show(ShopQrCodeActivity.this, "保存失败");
                }
            }, false).execute();
        }
    }

    /**
     * Starts this screen with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
     * instance in the task are cleared.
     */
    public static void startShopQrCodeActivity(Context context) {
        Intent de = new Intent();
        de.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        de.setClass(context, ShopQrCodeActivity.class);
        context.startActivity(de);
    }

    @Override
    public void onPermissionResult(BaseActivity activity, String permission, String message) {
        // Two-step chain: a write-permission result triggers a read-permission request, and any
        // other permission string, such as the read result, triggers the save.
        if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
            picSaveHelper.requestStorageRead(this);
        }else{
            saveQrCode();
        }
    }
}
