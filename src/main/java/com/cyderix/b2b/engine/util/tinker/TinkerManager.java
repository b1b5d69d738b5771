package com.cyderix.b2b.engine.util.tinker;

import android.content.Context;

import com.cyderix.b2b.BuildInfo;
import com.cyderix.commonlib.ApiConfig;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the hot patch for this version from the API host and hands it to Tinker. The server
 * answers 404 while there is no patch, and then nothing happens.
 */
public class TinkerManager {
    private static TinkerManager instance;
    private final OkHttpClient client = new OkHttpClient();

    private TinkerManager() {
    }

    public static synchronized TinkerManager getInstance(Context context) {
        if (instance == null) {
            instance = new TinkerManager();
        }
        return instance;
    }

    /** The address of this version's patch. */
    public String getPatchUrl() {
        return ApiConfig.resolveBaseUrl() + "/patch/" + BuildInfo.tinkerVersionName + "/patch_signed.apk";
    }

    /** Downloads the patch, when there is one, and asks Tinker to apply it; true if it was handed on. */
    public boolean downloadPatch(Context context) {
        if (!TinkerHelper.isTinkerReady()) {
            return false;
        }
        File patch = new File(context.getCacheDir(), "patch_signed.apk");
        try (Response response = client.newCall(new Request.Builder().url(getPatchUrl()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(patch)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            return false;
        }
        TinkerInstaller.onReceiveUpgradePatch(context, patch.getAbsolutePath());
        return true;
    }
}
