package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G5: the business preferences of the company are loaded and saved back. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest extends MineTestCase {

    @Test
    public void preferencesAreSavedForTheCompany() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000601", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.dismiss2().get(4);
        mine.getView().findViewById(R.id.custom_cell_business_preferences).performClick();
        BusinessPreferencesActivity preferences = AppRun.follow(BusinessPreferencesActivity.class);
        AppRun.settle();

        AppRun.find(preferences.getWindow().getDecorView(), "保存").performClick();
        AppRun.waitFor(preferences::isFinishing);

        assertEquals("保存经营偏好信息成功", AppRun.lastToast());
        assertTrue("the stand-in keeps them for the company",
                AppRun.standIn("store?name=preference").contains("companyId"));
    }
}
