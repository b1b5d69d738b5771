/*
 * Receives Tinker's patch result after a merge and decides when the app process should die so the
 * patch loads on the next start. onPatchResult stops the patch process, shows a toast on the main
 * thread, and on success deletes the raw patch file. If checkIfNeedKill asks for a restart, the
 * process is killed at once when ForegroundChecker reports the app in the background. Otherwise
 * the kill waits until a ScreenOffWaiter sees the screen turn off.
 */
package com.cyderix.b2b.engine.util.tinker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyderix.b2b.engine.util.tinker.ForegroundChecker;
import com.cyderix.commonlib.util.toast.Logger;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class PatchResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.ResultService";

    //补丁处理结果的监听者
    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result is only logged; no toast, cleanup or restart follows.
        if (result == null) {
            Logger.info("SampleResultService received null result!!!!");
            return;
        }
        Logger.info("SampleResultService receive result:" + result.toString());
        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        //在主线程用Toast显示合并结果
        Handler toastHandler = new Handler(Looper.getMainLooper());
        // Toasts are shown from the main looper, so the message is posted there rather than shown
        // from the thread running onPatchResult.
        toastHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess) {
                    Toast.makeText(getApplicationContext(), "patch success, please restart process", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "patch fail, please check reason", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Only a successful merge deletes the raw patch and may restart; a failure leaves the file
        // in place and only shows the failure toast.
        if (result.isSuccess) {
            //当前合并下来的补丁包文件
            File file = new File(result.rawPatchFilePath);
            //delete the raw file  删除补丁文件
            if (file.exists()) {
                TinkerLog.i(TAG, "save delete raw patch file");
                SharePatchFileUtil.safeDeleteFile(file);
            }

            // When checkIfNeedKill returns false, the patch counts as already installed and the
            // process keeps running.
            if (checkIfNeedKill(result)) {
                // Killing while in the background avoids tearing down a visible screen; in the
                // foreground the kill waits until the screen goes off.
                if (ForegroundChecker.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    restartApp();
                } else {
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    // The waiter is not stored: its receiver, registered in the constructor, keeps
                    // the listener reachable until the screen-off broadcast arrives.
                    new ScreenOffWaiter(getApplicationContext(), new ScreenOffWaiter.ScreenOffListener() {
                        @Override
                        public void onScreenOff() {
                            //屏幕熄灭的时候直接退出进程,重新启动时加载补丁
                            restartApp();
                        }
                    });
                }
            } else {
                Logger.info("I have already install the newly patch version!");
            }
        }
    }

    //直接退出进程动态应用补丁
    private void restartApp() {
        Logger.debug(TAG, "app is background now, i can kill quietly");
        // Kills this process by its own pid; System.exit(0) then ends the JVM if execution
        // continues past the kill.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 等待屏幕熄灭的监听
     */
    static class ScreenOffWaiter {
        /**
         * Waits for one ACTION_SCREEN_OFF broadcast on the given context, then calls the listener;
         * nothing happens before that broadcast.
         */
        ScreenOffWaiter(Context context, final ScreenOffListener listener) {
            final IntentFilter screenOffIntentFilter = new IntentFilter();
            screenOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent becomes an empty action, which fails the screen-off check
                    // below.
                    String action = intent == null ? "" : intent.getAction();
                    Logger.debug(TAG, "ScreenReceiver action [%s] " + action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        // The receiver unregisters itself before calling the listener, so each
                        // waiter reacts to one screen-off only.
                        context.unregisterReceiver(this);
                        if (listener != null) {
                            listener.onScreenOff();
                        }
                    }
                }
            };
            // Registration happens in the constructor, so creating the waiter is enough to start
            // listening.
            context.registerReceiver(receiver, screenOffIntentFilter);
        }
        //屏幕熄灭的监听者
        interface ScreenOffListener {
            void onScreenOff();
        }
    }
}
