/*
 * Lets the user rotate, crop or mosaic a picture passed in as a file path, then returns the edited
 * file's path to the caller. The mosaic view shows the picture by default and also does the
 * rotating; the crop view replaces it only while cropping. editType holds the tool chosen last and
 * decides which save path runs. A saved crop or mosaic becomes the new sourceUri with a fresh
 * outputUri and is reloaded into the mosaic view, so edits build on each other. Only a save while
 * editType is ROTATE finishes the screen with a result.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityEditPicType;
import com.cyderix.b2b.uploadimage.task.ImageCompressor;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.yalantis.ucrop.mosaic.DrawMosaicView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;

/**
 * 编辑图片
 */
public class EditPicActivity extends CustomBaseActivity implements View.OnClickListener, DrawMosaicView.LoadFinishCallback,
        TransformImageView.TransformImageListener {
    /**
     * The picture currently being edited. It starts as the file passed in and is replaced by each
     * saved crop or mosaic result.
     */
    private Uri sourceUri;//原图路径  程序数据源
    /**
     * A fresh destination file from ImageCompressor, taken again each time sourceUri changes.
     */
    private Uri outputUri;//输出图片路径

    private GestureCropImageView cropImageView;

    /**
     * Picks the branch in saveEdits and decides whether the undo button is visible. It is reset to
     * ROTATE on load and after every successful crop or mosaic save.
     */
    private EntityEditPicType editType;//最近编辑方式
    /**
     * Set by a rotate and by any successful crop or mosaic save. If it is still false at the final
     * save, the returned path is null.
     */
    private boolean picEdited;//点击保存时是否编辑过图片

    /**
     * Degrees passed to the mosaic view on each tap of the rotate button.
     */
    private static final int ROTATE_ANGLE = 90;


    @Bind(R.id.edit_pic_dmv)
    DrawMosaicView mMosaicView;
    @Bind(R.id.edit_pic_ucv)
    UCropView mUCropView;
    //////////////////操作按钮布局
    @Bind(R.id.edit_pic_layout_ope)
    ViewGroup mLayoutOpe;
    @Bind(R.id.edit_pic_tv_rotate)
    TextView mTvRotate;
    @Bind(R.id.edit_pic_tv_crop)
    TextView mTvCrop;
    @Bind(R.id.edit_pic_tv_masaike)
    TextView mTvMaSaiKe;
    ////////////////取消布局按钮
    @Bind(R.id.edit_pic_layout_ope_step)
    ViewGroup mLayoutOpeStep;
    @Bind(R.id.edit_pic_tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.edit_pic_tv_previous)
    TextView mTvPrevious;
    @Bind(R.id.edit_pic_tv_save)
    TextView mTvSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_edit_pic);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "\u7f16\u8f91", 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "\u4fdd\u5b58", 0);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        cropImageView = mUCropView.getCropImageView();
        OverlayView overlayView = mUCropView.getOverlayView();


        mMosaicView.setMosaicBrushWidth(15);//设置马赛克笔触尺寸

        cropImageView.setScaleEnabled(true);//设置是否可缩放
        // Gesture rotation stays off here; the picture is turned only by the rotate button, which
        // acts on the mosaic view.
        cropImageView.setRotateEnabled(false);//设置是否可旋转
        // The crop frame starts at a 4:3 ratio, but with freestyle cropping enabled on the overlay
        // the user can drag it to other shapes.
        cropImageView.setTargetAspectRatio(4 / 3f);//设置裁剪的目标宽高比

        overlayView.setShowCropGrid(true);
        overlayView.setShowCropFrame(true);
        overlayView.setFreestyleCropEnabled(true);//设置裁剪框拖动手势
        // The screen starts with the main tool row and the mosaic view visible and the crop view
        // gone.
        showOpeLayout(true);
        showCropView(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both views report back to this activity, and their load callbacks close the loading
        // dialog opened by setupMosaic or setupCrop.
        cropImageView.setTransformImageListener(this);//设置裁剪监听
        mMosaicView.setLoadFinishCallback(this);//马赛克加载完成的回调
        mTvCrop.setOnClickListener(this);//裁剪
        mTvRotate.setOnClickListener(this);//旋转
        mTvMaSaiKe.setOnClickListener(this);//马赛克
        mTvCancel.setOnClickListener(this);//取消
        mTvPrevious.setOnClickListener(this);//上一次
        mTvSave.setOnClickListener(this);//保存
        mLayoutOpeStep.setOnClickListener(this);//屏蔽二级按钮布局的点击
    }

    @Override
    public void loadData() {
        super.loadData();
        loadSourcePic();
    }

    /**
     * Reads the "sel_pic_path" extra. If it is missing or empty nothing loads and sourceUri stays
     * null, so rotate, crop setup and every save then do nothing.
     */
    private void loadSourcePic() {
        editType = EntityEditPicType.ROTATE;
        String sourcePath = getIntent().getStringExtra("sel_pic_path");
        if (!TextUtils.isEmpty(sourcePath)) {
            picEdited = false;
            sourceUri = Uri.fromFile(new File(sourcePath));
            outputUri = Uri.fromFile(new File(ImageCompressor.getInstance().createImagePath()));
            setupMosaic(sourceUri, outputUri);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        saveEdits();
    }

    @Override
    public void onLeftClick() {
        showDiscardDialog();
    }

    @Override
    public boolean isBackKeyIntercepted() {
        showDiscardDialog();
        return true;
    }

    private void showDiscardDialog() {
        // Confirming finishes without setting a result. The second listener is empty, so the user
        // stays in the editor.
        showAlertDual(this, "\u662f\u5426\u653e\u5f03\u7f16\u8f91?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPicActivity.this.finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 旋转图片
     *
     * @param angle 旋转的角度
     */
    private void rotateImage(int angle) {
        // A negative angle, or a picture that never loaded, leaves both the image and picEdited
        // untouched.
        if (sourceUri != null && angle >= 0) {
            mMosaicView.rotate(angle, sourceUri.getPath());
            //标记为编辑过图片
            picEdited = true;
        }
    }

    /**
     * 显示或隐藏裁剪区域
     *
     * @param b true 显示裁剪视图，false 显示马赛克视图
     */
    private void showCropView(boolean b) {
        // Exactly one of the two views is visible at any time.
        mUCropView.setVisibility(b ? View.VISIBLE : View.GONE);
        mMosaicView.setVisibility(!b ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换操作按钮布局.
     *
     * @param b true 第一个操作布局，false 第二个操作布局。
     */
    private void showOpeLayout(boolean b) {
        mLayoutOpe.setVisibility(b ? View.VISIBLE : View.GONE);
        mLayoutOpeStep.setVisibility(b ? View.GONE : View.VISIBLE);
        // The title bar is hidden along with the main tool row, which leaves the step row's
        // cancel, undo and save buttons on screen.
        if (getTitleBar() != null) {
            getTitleBar().setVisibility(b ? View.VISIBLE : View.GONE);
        }
        // Undo appears only for the mosaic tool. INVISIBLE, unlike GONE, keeps its space in the
        // step row.
        mTvPrevious.setVisibility(editType == EntityEditPicType.MASAIKE ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupMosaic(Uri inputUri, Uri outputUri) {
        if (inputUri != null && outputUri != null) {
            showLoadingDialog();
            try {
                // Painting is turned off before the new picture loads, so each reload starts in
                // view mode. A load error goes to onLoadFailure, which shows a toast and closes
                // the screen.
                setMosaicEnabled(false);
                mMosaicView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailure(e);
            }
        }
    }

    private void setupCrop(Uri inputUri, Uri outputUri) {
        if (inputUri != null && outputUri != null) {
            // The dialog opened here is closed by the crop view's load callbacks.
            showLoadingDialog();
            try {
                cropImageView.setImageUri(sourceUri, outputUri);
            } catch (Exception e) {
                //加载裁剪失败直接退出
                finish();
            }
        }
    }

    /**
     * 打开或关闭马赛克
     *
     * @param enabled 是否开启马赛克
     */
    private void setMosaicEnabled(boolean enabled) {
        if (enabled) {
            showLoadingDialog();
        }
        mMosaicView.setEnableMaSaiKe(enabled);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tool branch sets editType before calling showOpeLayout, because showOpeLayout reads
        // it to decide whether undo is shown.
        switch (v.getId()) {
            case R.id.edit_pic_tv_rotate:
                //旋转
                editType = EntityEditPicType.ROTATE;
                showOpeLayout(true);
                showCropView(false);
                // Rotation stays in the main row and needs no confirmation step. The turned
                // picture is written out by the next save.
                rotateImage(ROTATE_ANGLE);
                setMosaicEnabled(false);
                break;
            case R.id.edit_pic_tv_crop:
                //裁剪
                editType = EntityEditPicType.CROP;
                showOpeLayout(false);
                showCropView(true);
                // Undo is greyed out and made unclickable while cropping.
                setPreviousStyle(false);
                //初始化裁剪视图
                setupCrop(sourceUri, outputUri);
                break;
            case R.id.edit_pic_tv_masaike:
                //马赛克
                editType = EntityEditPicType.MASAIKE;
                showOpeLayout(false);
                showCropView(false);
                setMosaicEnabled(true);
                break;
            case R.id.edit_pic_tv_cancel:
                //取消编辑
                showOpeLayout(true);
                showCropView(false);
                //取消编辑马赛克
                if (editType == EntityEditPicType.MASAIKE) {
                    setMosaicEnabled(false);
                    mMosaicView.clear();
                    editType = EntityEditPicType.ROTATE;
                }

                break;
            case R.id.edit_pic_tv_previous:
                //撤销上一次，仅编辑马赛克时需要开启此接口
                mMosaicView.undo();
                break;
            case R.id.edit_pic_tv_save:
                // The main layout is restored first. A crop or mosaic save then reloads its result
                // into the mosaic view, while a rotate save finishes the screen.
                showOpeLayout(true);
                showCropView(false);
                saveEdits();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMosaic();
    }

    private void saveEdits() {
        // Nothing is saved if the picture never loaded. Any type other than ROTATE or MASAIKE goes
        // to saveCrop; CROP is the only other type this class sets.
        if (editType != null && outputUri != null && sourceUri != null) {
            if (editType == EntityEditPicType.ROTATE) {
                saveRotate();
            } else if (editType == EntityEditPicType.MASAIKE) {
                saveMosaic();
            } else {
                saveCrop();
            }
        }
    }

    private void saveRotate() {
        // Writes out the mosaic view's current bitmap. On failure the dialog closes and the user
        // stays in the editor.
        mMosaicView.saveBitmap(sourceUri.getPath(), 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                dismissLoadingDialog();
                // Saving without any edit leaves picEdited false, so the caller receives the array
                // {null}.
                finishWithResult(picEdited ? resultUri.getPath() : null);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * On success the saved picture becomes sourceUri and gets a new outputUri. It is then reloaded
     * with painting off, so later edits build on it, and the next save, now a rotate, returns it.
     */
    private void saveMosaic() {
        showLoadingDialog();
        mMosaicView.saveBitmap(sourceUri.getPath(), 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                picEdited = true;
                editType = EntityEditPicType.ROTATE;
                sourceUri = resultUri;
                outputUri = Uri.fromFile(new File(ImageCompressor.getInstance().createImagePath()));
                setupMosaic(sourceUri, outputUri);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Chains the same way as saveMosaic, except the picture comes from the crop view as a JPEG and
     * is then shown again in the mosaic view.
     */
    private void saveCrop() {
        showLoadingDialog();
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                if (resultUri != null) {
                    picEdited = true;
                    editType = EntityEditPicType.ROTATE;
                    sourceUri = resultUri;
                    outputUri = Uri.fromFile(new File(ImageCompressor.getInstance().createImagePath()));
                    setupMosaic(sourceUri, outputUri);
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onLoadComplete() {
        dismissLoadingDialog();
    }


    // The mosaic view and the crop view report a failed load through the same
    // onLoadFailure(Exception) below.
    public void a(@NonNull Exception exception) {
        // Only closes the loading dialog; unlike onLoadFailure it shows no toast and does not
        // finish the screen.
        dismissLoadingDialog();
    }

    public void a(float currentScale, int currentAngle, int actionType) {
        // Asks the crop view to move and scale the image so it fills the crop bounds again.
        cropImageView.setImageToWrapCropBounds();
    }


    @Override//未用到
    public void onScale(float currentScale) {

    }

    @Override
    public void onRotate(float currentAngle) {

    }

    @Override
    public void onLoadComplete(@NonNull Bitmap bitmap) {
        dismissLoadingDialog();
    }

    @Override
    public void onLoadFailure(@NonNull Exception bitmapWorkerException) {
        dismissLoadingDialog();
        ToastUtils.show(this, "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25~");
        finish();
    }


    /**
     * 马赛克回调：设置撤销按钮状态
     *
     * @param b 撤销按钮是否可用
     */
    @Override
    public void onUndoStateChanged(boolean b) {
        setPreviousStyle(b);
    }

    private void releaseMosaic() {
        if (mMosaicView != null) {
            mMosaicView.release();
        }
    }

    /**
     * Blue with white text marks undo as available, and black with dark text marks it as
     * unavailable. Clickability follows the same flag, so the greyed state cannot start an undo.
     */
    private void setPreviousStyle(boolean b) {
        if (b) {
            mTvPrevious.setBackgroundResource(R.drawable.rounded_rectangle_blue_bg);
            mTvPrevious.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTvPrevious.setBackgroundResource(R.drawable.rounded_rectangle_black_bg);
            mTvPrevious.setTextColor(getResources().getColor(R.color.black_2));
        }
        mTvPrevious.setClickable(b);
    }

    /**
     * Returns the path as a one-element array under "sel_pic_list", even when the path is null. It
     * reuses the launching intent, so the caller's own extras come back too.
     */
    private void finishWithResult(String picPath) {
        Intent intent = getIntent();
        intent.putExtra("sel_pic_list", new String[]{picPath});
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
