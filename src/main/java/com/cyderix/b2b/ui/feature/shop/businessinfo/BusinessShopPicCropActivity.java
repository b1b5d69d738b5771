/*
 * Crops a chosen shop picture and saves it as the account's shop image. loadData compresses the
 * picked file through ImageCompressor and loads it into the uCrop image view, with an output file
 * from getCropOutputPath. Save crops to JPEG and uploads the result through UploadManager; once
 * the upload reports back, it submits the picture name as the "image" field. An accepted response
 * posts an EventUpdateLoginInfo with the picture URL, which BusinessShopPicActivity uses to
 * refresh, and then the screen closes. The loading dialog shows when save starts and is dismissed
 * on crop failure or when the URL or name is empty.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 裁剪店面图片
 */
public class BusinessShopPicCropActivity extends CustomBaseActivity implements TransformImageView.TransformImageListener {
    @Bind(R.id.business_shop_pic_crop_ucv)
    UCropView mCropView;
    @Bind(R.id.business_shop_pic_crop_tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.business_shop_pic_crop_tv_save)
    TextView mTvSave;

    /**
     * Taken from mCropView in initView. initListeners, loadImage and cropAndSave all use it, so it
     * must be set before those run.
     */
    private GestureCropImageView mCropImageView;
    /**
     * The compressed source file, not the original pick; the crop view loads from it.
     */
    private Uri mImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_shop_pic_crop);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mCropImageView = mCropView.getCropImageView();
        OverlayView overlayView = mCropView.getOverlayView();

        // Pinch scaling stays on while rotation is off. 1.3333334 is 4/3, and freestyle crop lets
        // the user move the frame away from that ratio.
        mCropImageView.setScaleEnabled(true);
        mCropImageView.setRotateEnabled(false);
        mCropImageView.setTargetAspectRatio(1.3333334f);//默认4:3

        overlayView.setShowCropGrid(true);
        overlayView.setShowCropFrame(true);
        overlayView.setFreestyleCropEnabled(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mCropImageView.setTransformImageListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.business_shop_pic_crop_tv_cancel:
                finish();
                break;
            case R.id.business_shop_pic_crop_tv_save:
                cropAndSave();
                break;
        }
    }

    /**
     * Required by TransformImageListener; the scale, rotate and load callbacks need no handling
     * here.
     */
    @Override
    public void onScale(float v) {

    }

    @Override
    public void onRotate(float v) {

    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {

    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Calls setImageToWrapCropBounds so the image again covers the crop frame.
     */
    public void a(float v, int i, int i1) {
        mCropImageView.setImageToWrapCropBounds();
    }

    @Override
    public void loadData() {
        super.loadData();
        String _pic = getIntent().getStringExtra("sel_pic_path");
        // With no path, nothing loads. A compression exception finishes the activity, while an
        // empty compressed path just leaves the view empty.
        if (!TextUtils.isEmpty(_pic)) {
            Uri _target = Uri.fromFile(new File(ImageCompressor.getInstance().getCropOutputPath()));//裁剪图片保存路径
            try {
                String _compress = ImageCompressor.getInstance().compress(_pic);
                if (!TextUtils.isEmpty(_compress)) {
                    ImageCompressor.getInstance().prepareSource(_compress);
                    mImageUri = Uri.fromFile(new File(_compress));//裁剪图片产生的来源图片
                    loadImage(mImageUri, _target);
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    private void loadImage(Uri inputUri, Uri outputUri) {
        if (inputUri != null && outputUri != null) {
            try {
                // Any exception while setting the source and output uris closes the screen.
                mCropImageView.setImageUri(mImageUri, outputUri);
            } catch (Exception e) {
                finish();
            }
        }
    }

    /**
     * 裁剪并保存
     */
    private void cropAndSave() {
        // Crops at full JPEG quality into the output uri given in loadImage. Success hands the
        // file path to uploadPic; failure only hides the loading dialog.
        showLoading();
        mCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new com.yalantis.ucrop.callback.BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                uploadPic(resultUri.getPath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPic(String localPath) {
        if (!TextUtils.isEmpty(localPath)) {
            final EntityNetPic pic = new EntityNetPic();
            pic.setLocalPath(localPath);
            pic.bindUploadProgress(new ProgressCallback() {
                @Override
                public void onProgress(long current, long total) {
                }

                @Override
                public void onResult(int resultCode, Object resultData) {
                    // resultCode is not checked; the empty checks in submitPicture on the URL and
                    // name decide whether the account request is sent.
                    submitPicture(pic.getPictureUrl(false), pic.getPictureName());
                }

                @Override
                public void onTip(String tip, String filePath) {
                }
            });
            // Uploads to the endpoint that ReqManager supplies; the progress and tip callbacks are
            // ignored.
            UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), pic);
        }
    }

    /**
     * Sends the uploaded picture name, not its URL, as the "image" field; the URL goes only into
     * the event for listeners.
     */
    private void submitPicture(final String picUrl, String PicName) {
        if (!TextUtils.isEmpty(picUrl) && !TextUtils.isEmpty(PicName)) {
            ReqManager.getInstance().reqModifyAccountInfo(new HttpCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(Object extra) {
                    this.handleSuccess((EntityBase) extra);
                }

                @Override
                public void onFailure(Object extra) {
                    this.handleFailure((EntityBase) extra);
                }

                public void handleSuccess(EntityBase base) {
                    if (BusinessShopPicCropActivity.this.onAccept(base)) {
                        // The picture URL fills the first argument and the other three stay null,
                        // so listeners update only the shop picture.
                        EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(picUrl, null, null, null));
                        ToastUtils.show(BusinessShopPicCropActivity.this, "保存成功", R.mipmap.ic_success);
                        BusinessShopPicCropActivity.this.finish();
                    }
                }

                public void handleFailure(EntityBase base) {
                    BusinessShopPicCropActivity.this.onReject(base);
                }
            }, "image", PicName);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Opens the cropper for a local picture path. FLAG_ACTIVITY_CLEAR_TOP clears any activities
     * above an existing instance in the task.
     */
    public static void launch(Context context, String picPath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BusinessShopPicCropActivity.class);
        intent.putExtra("sel_pic_path", picPath);
        context.startActivity(intent);
    }
}
