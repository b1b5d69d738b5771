/*
 * Shows a maintenance report image whose URL arrives as an intent extra, and lets the user save it
 * to the system gallery. start puts the URL into the intent. loadData loads it into the pinch-zoom
 * view and adds a Save title item only after that load succeeds. initView caps the view size and
 * builds the save popup, which onRightClick shows. The popup's save button calls saveReportImage,
 * which loads the bitmap from the same URL, writes it as a JPEG under the camera directory,
 * inserts it into MediaStore and broadcasts a media scan.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.b2b.engine.util.city.DateUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.ui.widget.BasePopupWindow;
import com.cyderix.b2b.ui.widget.PinchImageView;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.task.SaveBitmapTask;

import java.io.File;

/**
 * 保养报告
 */
public class KeepFitReportActivity extends CustomBaseActivity {
    /**
     * Intent extra key shared by start, which writes the URL, and loadData, which reads it back.
     */
    private static final String REPORT_URL_KEY = "report_url";
    @Bind(R.id.keep_fit_report_iv)
    PinchImageView mIvReport;
    /**
     * Set in loadData and reused by saveReportImage, so saving loads the same image that is
     * displayed.
     */
    private String reportUrl;
    /**
     * Built once in initView. onRightClick dereferences it, so initView must run before any
     * right-item click.
     */
    private BasePopupWindow savePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keep_fit_report);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "维保报告", 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        //获取报告url
        reportUrl = getIntent().getStringExtra(REPORT_URL_KEY);
        // A null or empty URL loads nothing, so the Save item is never added and no error toast
        // appears.
        if (!TextUtils.isEmpty(reportUrl)) {
            //加载报告图，imageview显示
            GlideImageLoader.getInstance().loadImageWithCallback(reportUrl, mIvReport, new GlideImageLoader.LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    // The Save item is added here only, so the user cannot open the save popup for
                    // an image that failed to load.
                    setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
                }

                @Override
                public void onLoadFailed() {
                    ToastUtils.show(KeepFitReportActivity.this, "服务端异常,获取数据失败!");
                }
            });
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        //弹出保存框
        if (!savePopup.isPopupShowing()) {
            savePopup.showInActivity(this);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //限制图片最大宽高
        int reportWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30.0F);
        int reportHeight = DensityUtil.getScreenHeight(this) - DensityUtil.dip2px(this, 30.0F);
        mIvReport.setMaxWidth(reportWidth);
        mIvReport.setMaxHeight(reportHeight);
        // Max width and height only take effect when the view adjusts its bounds to the image's
        // aspect ratio.
        mIvReport.setAdjustViewBounds(true);
        //初始化保存弹框
        initSavePopup();
    }

    /**
     * Inflates the full-screen save popup and wires its two buttons. Both buttons dismiss the
     * popup first.
     */
    private void initSavePopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_save_pic_popup, null);
        TextView tvSavePic = (TextView) ViewFinder.findView(contentView, R.id.popwin_tv_save_pic);
        TextView tvCancel = (TextView) ViewFinder.findView(contentView, R.id.popwin_tv_cancel);

        tvSavePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before saving keeps the popup off screen while the asynchronous save
                // runs.
                savePopup.dismissIfShowing();
                saveReportImage();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePopup.dismissIfShowing();
            }
        });
        // The popup is created after the listeners are set, but they only read savePopup when
        // clicked, by which time the field has been assigned.
        savePopup = new BasePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        savePopup.setTouchable(true);
        savePopup.update();
    }

    public void saveReportImage() {
        File appDir = new File(AppConstants.cameraDirPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The timestamp prefix gives each save a new file name, so repeated saves do not overwrite
        // each other.
        final String fileName = DateUtils.getCurrentTimestamp() + "维保报告.jpg";
        // appDir's string form is its path, so this joins the directory and file name.
        final String filePath = appDir + File.separator + fileName;
        //保存到照片
        GlideImageLoader.getInstance().loadBitmap(reportUrl, new GlideImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // A null bitmap ends the save silently, with no toast.
                if (bitmap != null) {
                    // Quality 100 writes the JPEG at full quality. The callback runs once the file
                    // is on disk, and only then is the gallery updated.
                    SaveBitmapTask ucropTask = new SaveBitmapTask(bitmap, filePath, 100, new BitmapCropCallback() {
                        @Override
                        public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                            try {
                                //第一步先保存到系统相册
                                MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                                //第二步发送一条广播通知刷新相册，来确保图片能展示出来
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                                ToastUtils.show(KeepFitReportActivity.this, "已保存到系统相册");
                            } catch (Exception e) {
                                ToastUtils.show(KeepFitReportActivity.this, "图片保存失败");
                            }
                        }

                        @Override
                        public void onCropFailure(@NonNull Throwable e) {
                            ToastUtils.show(KeepFitReportActivity.this, "图片保存失败");
                        }
                    }, false);
                    // The write runs as an async task, so this method returns before the file
                    // exists.
                    ucropTask.execute();
                }
            }
        });
    }

    /**
     * 显示保养报告
     *
     * @param context   上下文
     * @param reportUrl 报告url
     */
    public static void start(Context context, String reportUrl) {
        Intent intent = new Intent();
        // CLEAR_TOP reuses an existing instance on the back stack and finishes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitReportActivity.class);
        intent.putExtra(REPORT_URL_KEY, reportUrl);
        context.startActivity(intent);
    }
}
