/*
 * IntentService that, for each start intent, ignores its contents and has the TinkerManager
 * singleton download a patch using the base context.
 */
package com.cyderix.b2b.engine.util.tinker.service;

import android.app.IntentService;
import android.content.Intent;

import com.cyderix.b2b.engine.util.tinker.TinkerManager;

//打补丁服务
public class PatchDownLoadService extends IntentService {
    public PatchDownLoadService() {
        super("PatchDownLoadService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        TinkerManager.getInstance(getBaseContext()).downloadPatch(getBaseContext());
    }
}
