/*
 * Shows one report image loaded from a URL passed in the launch intent and lets the user save it
 * to the device album. initData loads the image and adds the right-hand action only when loading
 * succeeds. Tapping that action opens the save popup built in initView. Choosing save runs
 * saveReportToAlbum, which fetches the bitmap again and hands it to the d_2 task with a target
 * file path; that task's a(Uri) callback registers the file with the media store. The URL field is
 * the state shared between loading and saving.
 */
package com.cyderix.b2b.activity.tool.keepfit;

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
import com.cyderix.b2b.util.AppConstants;
import com.cyderix.b2b.util.DateUtils;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.util.ViewFinder;
import com.cyderix.b2b.widget.DropDownPopup;
import com.cyderix.b2b.widget.PinchImageView;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.util.ui.ToastUtils;
import com.yalantis.ucrop.a.a_2;
import com.yalantis.ucrop.task.d_2;

import java.io.File;

public class KeepFitReportActivity extends CustomBaseActivity {

    /**
     * Intent extra key written by start and read back in initData; both must use the same key.
     */
    private static final String REPORT_URL_KEY = "report_url";

    @Bind(R.id.keep_fit_report_iv)
    PinchImageView mIvReport;
    private String          mReportUrl;
    /**
     * Created in initView through initSavePopup and used by onRightActionClick, so the right
     * action relies on initView having already run.
     */
    private DropDownPopup   mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_keep_fit_report);

        setLeftAction(1012, null, 0);

        setCenterAction(1031, "维保报告", 0);

    }

    @Override
    public void initData() {
        super.initData();

        mReportUrl = getIntent().getStringExtra(REPORT_URL_KEY);
        // With a null or empty URL nothing is loaded, so the save action is never added and no
        // error is shown.
        if(!TextUtils.isEmpty(mReportUrl)) {
            ImageLoader.getInstance().displayImage(mReportUrl, mIvReport, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadSuccess() {
                    // 加载成功,显示保存按钮
                    setRightAction(1023, "保存", 0);
                }

                @Override
                public void onLoadFailed() {
                    // 加载失败,并且不提供失败重试
                    ToastUtils.show(KeepFitReportActivity.this, "服务端异常,获取数据失败!");

                }
            });
        }

    }

    @Override
    public void onRightActionClick() {
        super.onRightActionClick();

        // Keeps the popup from being shown a second time while it is already open.
        if (!mPopupWindow.isPopupShowing()) {
            mPopupWindow.showPopup(this);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Caps the image at the screen size minus 30dp on each axis; for example, a 1080px-wide
        // screen at density 3 loses 90px, which gives a 990px maximum width.
        int width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 30.0F);
        int height = ScreenUtils.getScreenHeight(this) - ScreenUtils.dp2px(this, 30.0F);

        mIvReport.setMaxWidth(width);
        mIvReport.setMaxHeight(height);
        // ImageView applies the max width and height only while adjustViewBounds is on, which also
        // keeps the image's aspect ratio inside those bounds.
        mIvReport.setAdjustViewBounds(true);

        initSavePopup();

    }

    private void initSavePopup() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_save_pic_popup, null);

        TextView savePicView = ViewFinder.find(contentView, R.id.popwin_tv_save_pic);
        TextView cancelView = ViewFinder.find(contentView, R.id.popwin_tv_cancel);
        savePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is closed before saving starts, and the result is reported only by
                // toast.
                mPopupWindow.dismissPopup();

                saveReportToAlbum();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismissPopup();
            }
        });

        mPopupWindow = new DropDownPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);

        mPopupWindow.setTouchable(true);
        mPopupWindow.update();

    }

    public void saveReportToAlbum() {

        File dir = new File(AppConstants.IMAGE_SAVE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the DateUtils timestamp followed by a fixed suffix and .jpg, so saves made
        // at different timestamps go to separate files and don't overwrite each other.
        String filterFlag = DateUtils.getTimeStamp();
        final String fileName = filterFlag + "维保报告.jpg";
        final String filePath = dir + File.separator + fileName;

        // The bitmap is fetched again from mReportUrl rather than taken from the displayed view; a
        // null bitmap ends the save quietly, with no toast.
        ImageLoader.getInstance().loadBitmap(mReportUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if(bitmap != null) {
                    // The d_2 task receives the bitmap, the target path, the value 100 and a
                    // callback; its a(Uri) branch registers the file and its a(Throwable) branch
                    // shows the failure toast.
                    new d_2(bitmap, filePath, 100, new a_2() {
                        @Override
                        public void a(@NonNull Uri uri) {
                            try {
                                // Inserts the saved file into the MediaStore images table under
                                // fileName; an exception here or in the broadcast is caught and
                                // shown as a save failure, so the success toast appears only after
                                // both steps return.
                                MediaStore.Images.Media.insertImage(KeepFitReportActivity.this.getContentResolver(), filePath, fileName, null);
                                //发送广播，通知图库更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                                ToastUtils.show(KeepFitReportActivity.this, "已保存到系统相册");
                            } catch (Exception e) {
                                ToastUtils.show(KeepFitReportActivity.this, "图片保存失败");
                            }
                        }

                        @Override
                        public void a(@NonNull Throwable e) {
                            ToastUtils.show(KeepFitReportActivity.this, "图片保存失败");
                        }
                    }, false).execute();
                }
            }
        });
    }

    /**
     * Puts the URL in the extra; FLAG_ACTIVITY_CLEAR_TOP makes Android clear the activities above
     * an existing instance in the task instead of stacking another copy on top.
     */
    public static void start(Context context, String url) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitReportActivity.class);
        intent.putExtra(REPORT_URL_KEY, url);

        context.startActivity(intent);
    }
}
