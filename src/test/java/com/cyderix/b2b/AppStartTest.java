/*
 * Robolectric test that starts the manifest's Application and checks in one pass what startup
 * leaves behind. The delegate instance points back to the application, the database stores and
 * returns a record, and the release base URL and the H5 folder are set up. Push registration
 * yields a token once the main looper has run, and a version name is present.
 */
package com.cyderix.b2b;

import android.app.Application;
import android.os.Looper;

import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.engine.util.AppConstants;
import com.cyderix.commonlib.ApiConfig;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's Application starts through Tinker's loader into CydeRixApplicationLike. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsItsDelegateDatabaseAndEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CydeRixApplication);
        CydeRixApplicationLike like = CydeRixApplicationLike.getInstance();
        assertSame(app, like.getApplication());

        // greenDAO database cyderix_db with its album table
        AlbumRecord record = new AlbumRecord();
        record.setName("车源相册");
        // Inserting a record and loading it by the returned row id shows that the DAO session is
        // open, and the next check confirms the cyderix_db file exists.
        long id = like.getDaoSession().getAlbumDao().insert(record);
        assertEquals("车源相册", like.getDaoSession().getAlbumDao().load(id).getName());
        assertTrue(app.getDatabasePath("cyderix_db").exists());

        // environment of this build (release) and the storage folders
        assertTrue(ApiConfig.resolveBaseUrl().startsWith("https://appdealerapi.cardealer.example"));
        assertTrue(new File(AppConstants.h5DirPath).isDirectory());

        // push registered: the device token arrives on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PushAgent.getInstance(app).getRegistrationId().isEmpty());
        assertNotNull(like.getVersionName());
    }
}
