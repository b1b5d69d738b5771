/*
 * Prepares a multi-image share of a car listing to the WeChat timeline screen. share builds the
 * image URL list, clears previously saved share images, starts loadAndShare and formats the
 * description into the static shareText field. loadAndShare downloads every URL in parallel and
 * saves each bitmap with its list index, then waits on a latch. sendToWeChat then lists the saved
 * files, copies shareText to the clipboard, calls the callback and starts the share screen on the
 * UI thread. shareText is static state written by share and read by sendToWeChat.
 */
package com.cyderix.b2b.engine.util;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.city.FileUtils;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareHelper {
    /**
     * 微信分享的描述内容.
     */
    private static String shareText;

    private static final String IMAGE_SHARE = "http://appdealer.example/dealerapp/web/CreateCodeImg.aspx";
    /**
     * At most 9 listing photos are used, and the generated code image is added to them, so up to
     * 10 URLs are sent.
     */
    private static final int IMAGE_MAX_SIZE = 9;

    public static void share(final List<EntityNetPic> imageList, EntityCarDetail carDetail, String shortUrl, BaseActivity activity, ShareCallback callback) {
        List<String> sharePics = new ArrayList<String>();

        if (imageList == null || imageList.isEmpty()) {
            sharePics.add(buildShareUrl(shortUrl));
        } else {
            int size = imageList.size() > ShareHelper.IMAGE_MAX_SIZE ? ShareHelper.IMAGE_MAX_SIZE : imageList.size();
            for (int i = 0; i < size; i++) {
                sharePics.add(imageList.get(i).getPicturePathBig());
            }

            // With more than 4 photos the code image is inserted at position 4, e.g. 7 photos give
            // p0 p1 p2 p3 code p4 p5 p6; with 4 or fewer it goes last.
            if (sharePics.size() > 4) {
                sharePics.add(4, buildShareUrl(shortUrl));
            } else {
                sharePics.add(buildShareUrl(shortUrl));
            }
        }

        // Cleared before any download starts, so files from an earlier share are not listed with
        // this one.
        FileUtils.clearWxImages(); // 每次都先清空数据

        loadAndShare(activity, sharePics, callback);

        String companyName = "";
        if (CydeRixApplicationLike.getInstance().getEntityLoginInfo() != null
                && CydeRixApplicationLike.getInstance().getEntityLoginInfo().getAccountContent() != null
                && CydeRixApplicationLike.getInstance().getEntityLoginInfo().getAccountContent().getCompanyFullName() != null) {
            companyName = CydeRixApplicationLike.getInstance().getEntityLoginInfo().getAccountContent().getCompanyFullName();
        }
        // Fills the string resource in order with car name, licensed time as year and month,
        // mileage, price, phone, company name (empty when any part of the login info is null) and
        // listing URL; carDetail must be non-null.
        shareText = String.format(activity.getResources().getString(R.string.wechat_multi_share_title), carDetail.getCarName(),
                CommonUtils.toChineseYearMonth(carDetail.getLicensedTime()),
                carDetail.getDrivingMileage(), carDetail.getSalePrice(), carDetail.getMobilePhone(),
                companyName, carDetail.getUcarUrl());
    }

    private static String buildShareUrl(String shortUrl) {
        return IMAGE_SHARE + "?type=10&id=" + shortUrl;
    }

    private static void loadAndShare(final BaseActivity activity, final List<String> sharePics, final ShareCallback callback) {
        final int count = sharePics.size();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 创建一个计数器，结束后才唤醒
                CountDownLatch latch = new CountDownLatch(count);

                // 每张图片一个下载任务
                ExecutorService threadPool = Executors.newCachedThreadPool();
                // The latch starts at the URL count and each task counts down once when it
                // finishes, so await returns after every task has run, whether or not its bitmap
                // was null.
                for (int i = 0; i < count; i++) {
                    threadPool.execute(new ImageLoadTask(activity, sharePics.get(i), i, latch));
                }

                try {
                    // 等待所有图片下载完成
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Lets the finished pool threads exit; then the share is sent and the loading
                // dialog dismissed, in that order.
                threadPool.shutdown();

                sendToWeChat(activity, callback);

                activity.dismissLoadingDialog();

            }
        });
        // Stops new submissions only; the one runnable already queued still runs.
        executor.shutdown();
    }

    private static void sendToWeChat(final BaseActivity activity, final ShareCallback callback) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");

                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
                intent.putExtra("Kdescription", ShareHelper.shareText);

                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                List<File> files = FileUtils.listWxImages();
                // With no saved files a failure toast is shown and the callback is never called.
                if (files == null || files.isEmpty()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(activity.getBaseContext(), "分享失败");
                        }
                    });
                    return;
                }

                for (File f : files) {
                    imageUris.add(Uri.fromFile(f));
                }

                // The text goes to the clipboard as well as into the Kdescription extra.
                copyToClipboard(shareText, activity);

                // Called only on the success path, before the share screen starts.
                callback.onReadyToShare();
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 是否安装微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Installed means the package manager returns info for com.tencent.mm;
        // NameNotFoundException leaves the result false.
        boolean isInstalled = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm",
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            isInstalled = true;
        }

        return isInstalled;
    }

    public static void copyToClipboard(String text, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        ToastUtils.show(context, "车辆信息已复制到剪贴板");
    }

    /**
     * One task per URL: loads the bitmap synchronously, saves it only when non-null, using the
     * index as its name argument, then counts the latch down.
     */
    static class ImageLoadTask implements Runnable {

        private String url;
        private int index;
        private CountDownLatch latch;
        private BaseActivity activity;

        public ImageLoadTask(BaseActivity activity, String url, int i, CountDownLatch latch) {
            this.url = url;
            this.index = i;
            this.latch = latch;
            this.activity = activity;
        }

        @Override
        public void run() {
            Bitmap bitmap = GlideImageLoader.getInstance().loadBitmapSync(url);
            if (bitmap != null) {
                FileUtils.saveBitmapToWx(activity, bitmap, "" + index);
            }
            latch.countDown();// 计数减一，全部任务完成后等待的线程继续执行
        }
    }

    public interface ShareCallback {
        void onReadyToShare();
    }
}
