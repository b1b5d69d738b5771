/*
 * Runs a still-photo camera on the android.hardware.Camera API, where cameraModel (0 to 3 from the
 * launch intent) picks the save folder and what happens when shooting ends. onResume opens the
 * camera and starts the preview into the SurfaceView, and onPause and surfaceDestroyed release it
 * again. takePicture hands each JPEG to a background executor that rotates, saves and records it,
 * while the callback thread restarts the preview. Zoom state is kept in step across the seek bar,
 * the +/- buttons and a two-finger pinch, with the seek bar's change listener applying pinch
 * changes to the camera. An orientation listener tracks how the phone is held; outside model 3 it
 * animates cover bars over the 4:3 preview, and its reading also sets the rotation applied to each
 * shot.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.CameraImageHelper;
import com.cyderix.b2b.engine.util.TempAlbumManager;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.ui.feature.publish.album.AlbumUploadPicActivity;
import com.cyderix.b2b.uploadimage.task.UploadExecutor;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SurfaceHolder.Callback so preview restarts follow the surface's lifetime, and
 * OnClickListener for the shutter, the finish/cancel text and the zoom buttons.
 */
public class CustomCameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener
{
    /**
     * The zoom buttons move by maxZoom divided by this, so about nine presses cover the full
     * range; maxZoom 30 gives a step of 3.
     */
    private final static int ZOOM_STEP_DIVISOR = 9;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private SurfaceView surfaceView;
    private ImageView cameraButton;
    private TextView countText;
    private int screenWidth;
    private int screenHeight;
    private int bottomPanelHeight;
    private View topCameraView;
    private View coverTopView;
    private View coverBottomView;
    private LinearLayout zoomSeekBarLayout;
    private SeekBar zoomSeekBar; // 焦距变量
    /**
     * Set to 1 to 4 by the orientation listener and read on the background thread in takePicture,
     * where it picks a rotation of 90, 180, 270 or 360 degrees.
     */
    private int rotationIndex;   // 根据手机放置方向得到的旋转序号
    /**
     * 0 when the phone is near upright or upside down, 1 when it is on its side; drives the cover
     * bar animation.
     */
    private int orientationState;
    /**
     * Height each cover bar grows to; together the two bars trim the 4:3 portrait preview to a 4:3
     * landscape frame. For width 1080 the preview is 1440 tall, and (1440 - 810) / 2 = 315 px per
     * bar, leaving 810 = 1080 * 3 / 4 visible.
     */
    private int animateOffset;
    /**
     * Paths of the compressed copies taken in this session, under saveDir; posted to listeners or
     * counted when shooting ends.
     */
    private List<String> capturedPaths;
    /**
     * Starts at the count passed in the intent, so the 15-picture cap covers pictures already in
     * the album as well as new ones.
     */
    private int selectedCount = 0;
    // 需要改变焦距镜头变焦距时使用
    private int maxZoom;
    /**
     * Current zoom index in 0..maxZoom, updated by the seek bar listener and the +/- buttons.
     */
    private int zoomLevel = 0;
    /**
     * Created in initData; the zoom bar hide callbacks are posted with zoomSeekBar as token, so
     * removeCallbacksAndMessages(zoomSeekBar) cancels a pending hide.
     */
    private Handler handler;
    /**
     * Folder for compressed copies in models 0 to 2, or the path given to the save helper and
     * returned in model 3; stays null for any other model value.
     */
    private String saveDir;
    /**
     * 0 to 3 from the intent; -1 when the extra is absent, which matches none of the model
     * branches.
     */
    private int cameraModel = -1;
    private OrientationEventListener orientationListener;
    /**
     * Starts at -1 so the first orientation reading always triggers an animation; also read in
     * takePicture, where 1 means the shot was taken sideways.
     */
    int lastOrientation = -1;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_publish_car_custom_camera;
    }

    @Override
    protected void initLayout()
    {
        ButterKnife.bind(this);

        if (getIntent() != null)
        {
            selectedCount = getIntent().getIntExtra("selected_pic_count_key", 0);
            String picDirName = getIntent().getStringExtra("album_pic_dir_name_key");
            cameraModel = getIntent().getIntExtra("key_camera_model", -1);
            // Models 1 and 3 write to the folder passed by the caller, model 0 to the fixed cars
            // folder and model 2 to a temporary album folder prepared here.
            if(cameraModel == 0)
            {
                saveDir = AppConstants.carsDirPath;
            }
            else if(cameraModel == 1)
            {
                saveDir = picDirName;
            }
            else if(cameraModel == 2)
            {
                saveDir = TempAlbumManager.getInstance().prepareTempAlbumDir();
            }
            else if(cameraModel == 3)
            {
                saveDir = picDirName;
            }
        }

        // initViews must run before initData, which sets countText's final text and creates the
        // handler the seek bar listener posts to.
        initViews();
        initData();
    }

    public void initViews()
    {
        FrameLayout surfaceViewLayout = ButterKnife.findById(this, R.id.surfaceview_layout);
        cameraButton = ButterKnife.findById(this, R.id.img_camera);
        countText = ButterKnife.findById(this, R.id.tv_pic_count);

        zoomSeekBar = ButterKnife.findById(this, R.id.seekbar);
        ImageView addSeekBar = ButterKnife.findById(this, R.id.iv_seek_bar_add_btn);
        ImageView reduceSeekBar = ButterKnife.findById(this, R.id.iv_seek_bar_reduce_btn);
        zoomSeekBarLayout = ButterKnife.findById(this, R.id.lin_seek_bar_layout);
        surfaceView = ButterKnife.findById(this, R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();

        topCameraView = ButterKnife.findById(this, R.id.punlish_car_custom_camera_top_view);
        coverTopView = ButterKnife.findById(this, R.id.publish_car_custom_cover_top_view);
        coverBottomView = ButterKnife.findById(this, R.id.publish_car_custom_cover_bottom_view);

        RelativeLayout homecamera_bottom_relative = ButterKnife.findById(this, R.id.homecamera_bottom_relative);

        // Screen size drives every layout computation below and the preview size chosen in
        // startPreview.
        screenWidth = DensityUtil.getScreenWidth(this);
        screenHeight = DensityUtil.getScreenHeight(this);

        cameraButton.setOnClickListener(this);
        countText.setOnClickListener(this);
        addSeekBar.setOnClickListener(this);
        reduceSeekBar.setOnClickListener(this);

        surfaceView.setOnTouchListener(new PinchZoomListener());

        // Outside model 3 the preview is a 4:3 portrait area under a 20 dp top gap, with the
        // bottom panel filling the rest.
        if (cameraModel != 3)
        {
            // Bottom panel height is what remains after the 4:3 preview and the 20 dp gap, plus
            // the status bar height; a 1080x1920 screen at 3x density with a 72 px status bar
            // gives 1920 - 1440 - 60 + 72 = 492.
            bottomPanelHeight = screenHeight - screenWidth * 4 / 3 - DensityUtil.dip2px(this, 20) + DensityUtil.getStatusBarHeight(this);
            animateOffset = (screenWidth * 4 / 3 - screenWidth * 3 / 4) / 2;
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomPanelHeight);
            // -1 is the value of RelativeLayout.TRUE, so the panel is aligned to the parent's
            // bottom.
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            homecamera_bottom_relative.setLayoutParams(bottomParams);
            // The preview container is raised above the panel, then the shutter above the preview,
            // so the shutter stays visible.
            surfaceViewLayout.bringToFront();
            cameraButton.bringToFront();
            surfaceViewLayout.setPadding(0, DensityUtil.dip2px(this, 20), 0, 0);
            countText.setVisibility(View.VISIBLE);
        }
        else
        {
            // Model 3 shows a full-screen preview with transparent top and bottom bars; the cancel
            // text set here is replaced by initData's setText, which runs afterwards.
            surfaceViewLayout.setPadding(0, 0, 0, 0);
            topCameraView.setBackgroundResource(R.color.trans);
            homecamera_bottom_relative.setBackgroundResource(R.color.trans);
            countText.setVisibility(View.VISIBLE);
            countText.setText("取 消");
        }

        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Also fires for setProgress calls from the +/- buttons, onResume and the pinch
                // listener when the value changes, so this is where pinch zoom reaches the camera.
                if (null != camera && (camera.getParameters().isSmoothZoomSupported() || camera.getParameters().isZoomSupported()))
                {
                    Camera.Parameters params = camera.getParameters();
                    params.setZoom(progress);
                    camera.setParameters(params);
                    zoomLevel = progress;

                    // Cancel the earlier hide and schedule a new one, so the bar disappears 3
                    // seconds after the last change.
                    handler.removeCallbacksAndMessages(zoomSeekBar);
                    handler.postAtTime(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            zoomSeekBarLayout.setVisibility(View.GONE);
                        }
                    }, zoomSeekBar, SystemClock.uptimeMillis() + 3000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
    }

    public void initData()
    {
        handler = new Handler();
        capturedPaths = new ArrayList<>();
        // Shows 完成(n) when pictures already exist, otherwise 取消; this overrides the text set in
        // initViews.
        countText.setText(selectedCount > 0 ? String.format("完成(%s)", String.valueOf(selectedCount)) : "取消");
        OrientationEventListener listener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL)
        {
            @Override
            public void onOrientationChanged(int i)
            {
                // Readings map to four sectors: 315 to 45 degrees gives index 1, 45 to 135 index
                // 2, 135 to 225 index 3, 225 to 315 index 4. A reading of 100 gives index 2 and
                // state 1; ORIENTATION_UNKNOWN (-1) matches none and keeps the previous values.
                if ((i >= 0 && i <= 45) || i >= 315)
                {
                    rotationIndex = 1;
                    orientationState = 0;
                }

                if (i > 45 && i < 135)
                {
                    rotationIndex = 2;
                    orientationState = 1;
                }

                if (i >= 135 && i <= 225)
                {
                    rotationIndex = 3;
                    orientationState = 0;
                }

                if (i > 225 && i < 315)
                {
                    rotationIndex = 4;
                    orientationState = 1;
                }

                // Model 3 has no cover bars, so there the orientation only feeds the rotation.
                if (cameraModel != 3)
                {
                    updateOrientation(orientationState);
                }
            }
        };

        orientationListener = listener;
        // Without a usable sensor the listener stays off and rotationIndex keeps its default 0,
        // which takePicture maps to 360 degrees.
        if (listener.canDetectOrientation())
        {
            listener.enable();
        }
        else
        {
            listener.disable();
        }
    }

    private void updateOrientation(int orientationState)
    {
        // Only a change of state animates, so the many readings within one sector do nothing.
        if (lastOrientation != orientationState)
        {
            lastOrientation = orientationState;
            if (orientationState == 0)
            {
                showCoverViews();
            }
            else if (orientationState == 1)
            {
                hideCoverViews();
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_camera:
                // Disabled until the background save re-enables it, blocking a second takePicture
                // while one is being processed.
                cameraButton.setEnabled(false);
                showLoadingDialog("处理中...");
                takePicture();
                break;
            case R.id.tv_pic_count:
                // 销毁整个CameraView
                releaseCamera();
                // Each model ends differently: model 0 posts the captured paths, model 1 posts an
                // event without them, model 2 opens the upload screen with the number taken, model
                // 3 just closes.
                if (cameraModel == 0)
                {
                    EntityEvent.EventRefreshAlbumPicList event = new EntityEvent.EventRefreshAlbumPicList();
                    event.setmPicList(capturedPaths);
                    EventBus.getDefault().post(event);
                    finish();
                }
                else if (cameraModel == 1)
                {
                    EntityEvent.EventRefreshAlbumPicList event = new EntityEvent.EventRefreshAlbumPicList();
                    EventBus.getDefault().post(event);
                    finish();
                }
                else if (cameraModel == 2)
                {
                    if (capturedPaths != null && capturedPaths.size() > 0)
                    {
                        AlbumUploadPicActivity.startFromLocal((Context) this, String.valueOf(capturedPaths.size()), "");
                        finish();
                    }
                    else
                    {
                        finish();
                    }
                }
                else if (cameraModel == 3)
                {
                    finish();
                }
                break;
            case R.id.iv_seek_bar_reduce_btn:
                // 点击'-'号的时候，每次点击减去最大变焦的1/9
                if (null != camera && (camera.getParameters().isSmoothZoomSupported() || camera.getParameters().isZoomSupported()))
                {
                    // One step is maxZoom / 9, rounded down but at least 1, and the level clamps at 0. For
                    // example, with maxZoom 30 and level 2, the result is 0.
                    int step = Math.max(1, maxZoom / ZOOM_STEP_DIVISOR);
                    if (zoomLevel > step)
                    {
                        zoomLevel = zoomLevel - step;
                    }
                    else
                    {
                        zoomLevel = 0;
                    }
                    Camera.Parameters params = camera.getParameters();
                    params.setZoom(zoomLevel);
                    camera.setParameters(params);
                    zoomSeekBar.setProgress(zoomLevel);
                }
                break;
            case R.id.iv_seek_bar_add_btn:
                // 点击'+'号的时候，每次点击增加最大变焦的1/9
                if (null != camera && (camera.getParameters().isSmoothZoomSupported() || camera.getParameters().isZoomSupported()))
                {
                    // With maxZoom 30 the step is 3, so level 28 becomes 30 because 28 is not
                    // below 27.
                    int step = Math.max(1, maxZoom / ZOOM_STEP_DIVISOR);
                    if (zoomLevel < maxZoom - step)
                    {
                        zoomLevel = zoomLevel + step;
                    }
                    else
                    {
                        zoomLevel = maxZoom;
                    }
                    Camera.Parameters params = camera.getParameters();
                    params.setZoom(zoomLevel);
                    camera.setParameters(params);
                    zoomSeekBar.setProgress(zoomLevel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Grows both cover bars from 0 to animateOffset over 300 ms, masking the preview to a
     * landscape frame while the phone is upright.
     */
    public void showCoverViews()
    {
        ValueAnimator anim = ValueAnimator.ofInt(0, animateOffset);
        //改变布局高度
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                // ofInt yields Integer values, so the string round trip gives the current bar
                // height in pixels.
                int height = Integer.parseInt(valueAnimator.getAnimatedValue().toString());

                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(screenWidth, height);
                // 20 dp matches the top padding of the preview container, so the top bar starts at
                // the preview's top edge.
                topParams.setMargins(0, DensityUtil.dip2px(CustomCameraActivity.this, 20), 0, 0);
                coverTopView.setLayoutParams(topParams);

                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, height);
                // The top margin puts the bottom bar's lower edge on the bottom panel's upper edge
                // as its height grows.
                bottomParams.setMargins(0, screenHeight - bottomPanelHeight - height, 0, 0);
                coverBottomView.setLayoutParams(bottomParams);

                RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Keeps the zoom bar 42 dp above the bottom cover bar, with 12 dp side margins.
                seekBarParams.setMargins(DensityUtil.dip2px(CustomCameraActivity.this, 12),
                        screenHeight - bottomPanelHeight - height - DensityUtil.dip2px(CustomCameraActivity.this, 42),
                        DensityUtil.dip2px(CustomCameraActivity.this, 12), 0);
                zoomSeekBarLayout.setLayoutParams(seekBarParams);
            }
        });
        anim.start();

        // Raised above the preview so the covers and the zoom bar draw on top of it.
        topCameraView.bringToFront();
        coverTopView.bringToFront();
        coverBottomView.bringToFront();
        zoomSeekBarLayout.bringToFront();
    }

    /**
     * Reverse of showCoverViews: shrinks both bars from animateOffset to 0 so the full 4:3 preview
     * shows while the phone is sideways.
     */
    public void hideCoverViews()
    {
        ValueAnimator anim = ValueAnimator.ofInt(animateOffset, 0);
        //改变布局高度
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                int height = Integer.parseInt(valueAnimator.getAnimatedValue().toString());

                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(screenWidth, height);
                topParams.setMargins(0, DensityUtil.dip2px(CustomCameraActivity.this, 20), 0, 0);
                coverTopView.setLayoutParams(topParams);

                RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, height);
                bottomParams.setMargins(0, screenHeight - bottomPanelHeight - height, 0, 0);
                coverBottomView.setLayoutParams(bottomParams);

                RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                seekBarParams.setMargins(DensityUtil.dip2px(CustomCameraActivity.this, 12),
                        screenHeight - bottomPanelHeight - height - DensityUtil.dip2px(CustomCameraActivity.this, 42),
                        DensityUtil.dip2px(CustomCameraActivity.this, 12), 0);
                zoomSeekBarLayout.setLayoutParams(seekBarParams);
            }
        });
        anim.start();

        zoomSeekBarLayout.bringToFront();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The camera is null on first start and after onPause, which releases it, so each resume
        // opens it anew.
        if (null == camera)
        {
            camera = CameraImageHelper.getInstance().openCamera();
            if (null != surfaceHolder && null != camera)
            {
                // Registered here so surface events restart the preview; surfaceDestroyed removes
                // the callback again.
                surfaceHolder.addCallback(this);
                startPreview(camera, surfaceHolder);
            }
            else
            {
                // Reached when the camera cannot be opened or the holder is missing; the dialog's
                // click finishes the activity.
                showTipDialog("请在您的手机系统设置中允许示例应用打开您的相机和相册", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                });
            }
        }

        if (null != camera)
        {
            // The zoom range comes from the opened camera, and the seek bar restarts at 0 on each
            // resume.
            maxZoom = camera.getParameters().getMaxZoom();
            zoomSeekBar.setMax(maxZoom);
            zoomSeekBar.setProgress(0);
        }
    }

    @Override
    protected void onPause()
    {
        // The camera is released before the activity pauses, so it is not held while the screen is
        // in the background.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Stops sensor updates, which otherwise stay enabled for the activity's whole life.
        if (null != orientationListener)
        {
            orientationListener.disable();
        }
        super.onDestroy();
    }

    private void startPreview(Camera camera, SurfaceHolder surfaceHolder)
    {
        try
        {
            if (null != camera)
            {
                // Model 3 matches the whole screen's aspect; the others a 4:3 portrait area the
                // width of the screen.
                if (cameraModel == 3)
                {
                    setCameraSize(camera, screenWidth, screenHeight);
                }
                else
                {
                    setCameraSize(camera, screenWidth, screenWidth * 4 / 3);
                }
                camera.setPreviewDisplay(surfaceHolder);
                CameraImageHelper.getInstance().setCameraDisplayOrientation(this, camera);
                camera.startPreview();
            }
        }
        catch (IOException e)
        {
            // An IOException from setPreviewDisplay is only logged, and the preview is left not
            // started.
            e.printStackTrace();
        }
    }

    private void takePicture()
    {
        if (null != camera)
        {
            // Only the JPEG callback is given; there are no shutter or raw callbacks.
            camera.takePicture(null, null, new Camera.PictureCallback()
            {

                @Override
                public void onPictureTaken(final byte[] data, Camera camera)
                {
                    // Counted when the JPEG arrives, before saving finishes, so the 15 cap and the
                    // later checks use the new count.
                    selectedCount++;
                    if (null != countText)
                    {
                        countText.setText(String.format("完成(%s)", String.valueOf(selectedCount)));
                    }

                    // Decoding, rotating and writing run on the UploadExecutor so the camera
                    // callback returns quickly and the preview can restart below.
                    UploadExecutor.getInstance().execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // 1、压缩bitmap-这里要做一个优化，否则很容易导致内存溢出
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decodes at a quarter of the width and height, so 4000x3000 becomes
                            // 1000x750, one sixteenth of the pixels.
                            options.inSampleSize = 4;

                            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                            Bitmap adaptationBitmap = null;
                            int needRotation = 0;

                            // Index from the orientation listener at save time: 1 gives 90, 2
                            // gives 180, 3 gives 270, anything else 360 degrees.
                            if (rotationIndex == 1)
                            {
                                needRotation = 90;
                            }
                            else if (rotationIndex == 2)
                            {
                                needRotation = 180;
                            }
                            else if (rotationIndex == 3)
                            {
                                needRotation = 270;
                            }
                            else
                            {
                                needRotation = 360;
                            }
                            //使手机在任何情况下都是正的方向显示
                            adaptationBitmap = CameraImageHelper.getInstance().rotateBitmap(needRotation, bmp);

                            // Model 3 saves one picture, returns saveDir in the result intent and
                            // closes; no original copy or path list is kept.
                            if (cameraModel == 3)
                            {
                                CameraImageHelper.saveBitmapToPath(CustomCameraActivity.this, adaptationBitmap, saveDir);
                                Intent intent = getIntent();
                                intent.putExtra("custom_camera_image_path", saveDir);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            else
                            {
                                // The current time in milliseconds names both the original file
                                // and the compressed copy.
                                String pic_uuid = System.currentTimeMillis() + ".jpeg";
                                String saveDirPath = saveDir + File.separator;
                                // 原图路径
                                String originalPath = AppConstants.cameraDirPath + File.separator + pic_uuid;

                                // 2、保存原图
                                CameraImageHelper.writeBytesToFile(originalPath, data);
                                // The full-resolution JPEG bytes were written unchanged to the
                                // camera folder; the media scanner is told so galleries list the
                                // file.
                                CameraImageHelper.notifyMediaScanner(CustomCameraActivity.this, originalPath);

                                // 3、处理照片的旋转
                                Bitmap temp = CameraImageHelper.getInstance().adjustBitmapForOrientation(CustomCameraActivity.this, adaptationBitmap, lastOrientation == 1);

                                // 4、记录照片路径
                                capturedPaths.add(saveDirPath + pic_uuid);

                                // 5、保存压缩后的图片
                                CameraImageHelper.saveCompressedBitmap(CustomCameraActivity.this, temp, saveDirPath, pic_uuid, false);

                                // 释放图片
                                if (bmp != null && !bmp.isRecycled())
                                {
                                    // Freed right after saving to limit memory while several shots
                                    // may be processed in turn.
                                    bmp.recycle();
                                }
                                if (adaptationBitmap != null && !adaptationBitmap.isRecycled())
                                {
                                    adaptationBitmap.recycle();
                                }

                                // At 15 pictures the camera is released on the UI thread and
                                // shooting ends per model, the same way as tapping the
                                // finish/cancel text.
                                if (selectedCount >= 15)
                                {
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            releaseCamera();
                                            ToastUtils.show(CustomCameraActivity.this, "每个相册最多保存15张图片");
                                        }
                                    });

                                    if (cameraModel == 0)
                                    {
                                        EntityEvent.EventRefreshAlbumPicList event = new EntityEvent.EventRefreshAlbumPicList();
                                        event.setmPicList(capturedPaths);
                                        EventBus.getDefault().post(event);
                                        finish();
                                    }
                                    else if (cameraModel == 1)
                                    {
                                        EntityEvent.EventRefreshAlbumPicList event = new EntityEvent.EventRefreshAlbumPicList();
                                        EventBus.getDefault().post(event);
                                        finish();
                                    }
                                    else if (cameraModel == 2)
                                    {
                                        if (capturedPaths != null && capturedPaths.size() > 0)
                                        {
                                            AlbumUploadPicActivity.startFromLocal((Context) CustomCameraActivity.this, String.valueOf(capturedPaths.size()), "");
                                            finish();
                                        }
                                        else
                                        {
                                            finish();
                                        }
                                    }
                                }

                                // Below the cap the shutter becomes usable again only after this
                                // save completes.
                                if (selectedCount < 15)
                                {
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            cameraButton.setEnabled(true);
                                        }
                                    });
                                }
                            }
                            // Runs after both the model 3 path and the other models' save.
                            dismissLoadingDialog();
                        }
                    });

                    // takePicture stops the preview, so it is restarted here unless the cap is
                    // reached or model 3 is closing.
                    if (selectedCount < 15)
                    {
                        if (cameraModel != 3)
                        {
                            if (null != CustomCameraActivity.this.camera && null != surfaceHolder)
                            {
                                startPreview(CustomCameraActivity.this.camera, surfaceHolder);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Picks picture and preview sizes whose width/height equals the target area's height/width,
     * then sizes the SurfaceView to the picture's aspect. It reads and writes the parameters of
     * the activity's camera field; for a 1080x1440 target the wanted ratio is about 1.333.
     */
    private void setCameraSize(Camera camera, int width, int height)
    {
        // Returns early only when both the argument and the field are null.
        if (null == camera && null == this.camera)
        {
            return;
        }

        Camera.Parameters parameters = this.camera.getParameters();

        // Camera sizes are compared as width over height against the target's height over width,
        // so landscape sensor sizes are matched to a portrait area.
        List<Camera.Size> cameraSizes = parameters.getSupportedPictureSizes();
        if (null == cameraSizes)
        {
            return;
        }

        Camera.Size pictureSize = findBestSize(cameraSizes, (height / (float) width));
        if (pictureSize == null)
        {
            return;
        }

        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        if (previewSizes == null)
        {
            return;
        }

        Camera.Size previewSize = findBestSize(previewSizes, (height / (float) width));
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        // The SurfaceView is resized to the picture aspect across the full width; 4000x3000 at
        // width 1080 gives height 1440.
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) ((pictureSize.width / (float) pictureSize.height) * width)));

        parameters.setJpegQuality(100);
        // Continuous picture focus is used only where supported; otherwise the focus mode is left
        // as it was.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
        {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        this.camera.cancelAutoFocus();
        CameraImageHelper.getInstance().setCameraDisplayOrientation(this, this.camera);
        // All changes are applied in one setParameters call at the end.
        this.camera.setParameters(parameters);
    }

    /**
     * Exact match on width/height with the widest winning; if none matches, the widest exactly 4:3
     * size; null if neither exists. For standard 4/3 with 1920x1080, 1600x1200 and 640x480 it
     * returns 1600x1200.
     */
    private Camera.Size findBestSize(List<Camera.Size> list, final float standard)
    {
        Camera.Size selectedSize = null;
        for (Camera.Size size : list)
        {
            // Equal fractions compare equal because both sides are single float divisions rounded
            // the same way, as with 1600/1200 and 1440/1080.
            if (size.width / (float) size.height - standard == 0)
            {
                if (selectedSize == null || size.width > selectedSize.width)
                {
                    selectedSize = size;
                }
            }
        }

        if (null == selectedSize)
        {
            for (Camera.Size size : list)
            {
                final float ratio = size.width / (float) size.height;
                if (ratio == 4.0f / 3.0f)
                {
                    if (null == selectedSize)
                    {
                        selectedSize = size;
                    }
                    else if (size.width > selectedSize.width)
                    {
                        selectedSize = size;
                    }
                }
            }
        }

        return selectedSize;
    }

    /**
     * 各种释放：
     * 1) 停止camera的预览
     * 2) 释放camera对象
     */
    private void releaseCamera()
    {
        // Nulling the field makes repeat calls do nothing and lets onResume open a new camera.
        if (null != camera)
        {
            // The preview callback is cleared first so no frame is delivered during release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        if (null != camera)
        {
            // Covers the case where the surface is created after onResume has opened the camera.
            startPreview(camera, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        if (null != camera)
        {
            // The preview is stopped before sizes and display are set again for the changed
            // surface.
            camera.stopPreview();
            startPreview(camera, holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Removed so a later surface event cannot reach this activity until onResume adds the
        // callback again.
        holder.removeCallback(this);
        releaseCamera();
    }

    /**
     * Two-finger pinch on the preview: every 5 px change in finger distance moves zoom by one
     * step, shown on the seek bar, whose listener applies it to the camera.
     */
    private final class PinchZoomListener implements View.OnTouchListener
    {
        private static final int MODE_NONE = 0;
        private static final int MODE_ZOOM = 1;
        private int touchMode = 0;
        private float lastDistance;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture starts outside zoom mode until a second finger lands.
                    touchMode = MODE_NONE;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Second finger down: cancel any pending hide, show the bar and take the
                    // starting distance.
                    if (zoomSeekBar != null)
                    {
                        handler.removeCallbacksAndMessages(zoomSeekBar);
                        zoomSeekBarLayout.setVisibility(View.VISIBLE);
                        touchMode = MODE_ZOOM;
                        lastDistance = getPointerDistance(motionEvent);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The zoom bar hides 3 seconds after the last finger lifts, unless a later
                    // change cancels it.
                    handler.postAtTime(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            zoomSeekBarLayout.setVisibility(View.GONE);
                        }
                    }, zoomSeekBar, SystemClock.uptimeMillis() + 3000);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == MODE_ZOOM && null != camera)
                    {
                        // getPointerDistance reads pointer index 1, so at least two pointers are
                        // needed.
                        if (motionEvent.getPointerCount() >= 2)
                        {
                            float movingDistance = getPointerDistance(motionEvent);
                            // Truncated toward zero, so under 5 px of change gives 0 and
                            // lastDistance is kept, letting small moves add up; 200 to 213 px
                            // gives +2.
                            int zoom = (int) ((movingDistance - lastDistance) / 5);
                            if (zoom >= 1 || zoom <= -1)
                            {
                                int currentZoom = zoom + camera.getParameters().getZoom();
                                // Clamped to 0..maxZoom; zoom 29 plus 3 with maxZoom 30 gives 30.
                                if (currentZoom > maxZoom)
                                {
                                    currentZoom = maxZoom;
                                }
                                if (currentZoom < 0)
                                {
                                    currentZoom = 0;
                                }
                                camera.getParameters().setZoom(currentZoom);
                                // setProgress fires the seek bar listener when the value changes,
                                // which sets the zoom on the camera and records zoomLevel.
                                zoomSeekBar.setProgress(currentZoom);
                                lastDistance = movingDistance;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Consumes every event, including ACTION_DOWN, so the later MOVE and POINTER events
            // reach this listener.
            return true;
        }

        /**
         * Straight-line distance between the first two pointers; offsets of 30 and 40 px give 50.
         */
        private float getPointerDistance(MotionEvent event)
        {
            float distanceX = event.getX(1) - event.getX(0);
            float distanceY = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
        }
    }

    /*
     * @param context  上下文
     * @param model  拍照模式
     */
    public static void launchWithModel(Context context, int model)
    {
        // Starts with only the model, so the count starts at 0 and the folder extra is absent,
        // leaving saveDir null for models 1 and 3.
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("key_camera_model", model);
        context.startActivity(intent);
    }

    /*
     * @param context  上下文
     * @param count  已拍张数
     * @param albumPicDirPath  相册文件路径
     * @param model  拍照模式
     */
    public static void launchWithAlbum(Context context, int count, String albumPicDirPath, int model)
    {
        // Passes the existing picture count, which counts toward the 15 cap, and the album folder
        // used by models 1 and 3.
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("selected_pic_count_key", count);
        intent.putExtra("album_pic_dir_name_key", albumPicDirPath);
        intent.putExtra("key_camera_model", model);
        context.startActivity(intent);
    }

    /*
     * @param context  上下文
     * @param requestCode   请求码
     * @param picDirPath   相册文件路径
     * @param cameraModel  拍照模式
     */
    public static void launchForResult(Context context, int requestCode, String picDirPath, int cameraModel)
    {
        // Casts context to BaseActivity, so it must be called with one; a model 3 caller gets the
        // saved path back under custom_camera_image_path.
        Intent intent = new Intent(context, CustomCameraActivity.class);
        intent.putExtra("request_code_key", requestCode);
        intent.putExtra("album_pic_dir_name_key", picDirPath);
        intent.putExtra("key_camera_model", cameraModel);
        ((BaseActivity) context).startActivityForResult(intent, requestCode);
    }
}
