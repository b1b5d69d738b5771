package com.cyderix.b2b.engine.util.tinker;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.engine.util.tinker.service.PatchResultService;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.entry.ApplicationLike;

/**
 * Sets up Tinker for the app: installs it once with PatchResultService as the receiver of patch
 * results, lets a failed patch be retried, and watches whether the app is in the foreground.
 */
public class TinkerHelper {
    private static ApplicationLike applicationLike;
    private static boolean installed;
    private static boolean tinkerEnabled = true;

    public static synchronized void install(ApplicationLike appLike) {
        if (installed) {
            return;
        }
        applicationLike = appLike;
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                PatchResultService.class,
                new UpgradePatch());
        installed = true;
    }

    /** A patch whose installation was cut off is tried again at the next start. */
    public static void initPatch() {
        if (applicationLike != null) {
            UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(true);
        }
    }

    public static void setTinkerEnabled(boolean enabled) {
        tinkerEnabled = enabled;
    }

    /** True once Tinker is installed and enabled: patches may be received. */
    public static boolean isTinkerReady() {
        return installed && tinkerEnabled && Tinker.isTinkerInstalled();
    }

    public static void registerListeners(CydeRixApplicationLike appLike) {
        appLike.registerActivityLifecycleCallbacks(new ForegroundChecker());
    }
}
