/*
 * Robolectric test of company authentication reached from the messages list, plus static helpers
 * other tests use. openAuthentication walks from the home index tab through the notice and the
 * business screen to AuthInformationActivity; tiles and addPhoto then work on its picture tabs,
 * with addPhoto choosing a gallery image and clearing Dexter's permission screens through
 * answerPermissionScreens. The test fills the name and type, checks that a submit without pictures
 * is refused, adds one picture to each of the first two tabs and reads the company record from
 * AppRun.standIn. AppRun.settle and waitFor let asynchronous work finish between steps.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.PicUploadFragment;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.AuthInformationActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessAuthActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.shop.MsgNotificationActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The authentication notice opens the company authentication, which sends the name, type and pictures. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends MineTestCase {

    /** Shows the tab and answers its tiles: its photos, then the add tile. */
    static RecyclerView tiles(AuthInformationActivity auth, int tab) {
        ((ViewPager) auth.findViewById(R.id.vp_auth_pic)).setCurrentItem(tab);
        // Settling lets the pager attach and show the tab's fragment before its view is read.
        AppRun.settle();
        // PicUploadFragments are collected in the fragment manager's order, and the tab number
        // indexes this list, so that order has to match the pager's positions.
        java.util.List<PicUploadFragment> tabs = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : auth.getSupportFragmentManager().getFragments()) {
            if (f instanceof PicUploadFragment) {
                tabs.add((PicUploadFragment) f);
            }
        }
        return (RecyclerView) tabs.get(tab).getView().findViewById(R.id.frg_pic_upload_rv);
    }

    /** Picks a photo of the gallery for the tab shown: the add tile, "相册", Dexter's screens, the album's answer. */
    static void addPhoto(AuthInformationActivity auth, int tab, String name) throws Exception {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears Dexter's static field named instance, so each photo pick starts with no earlier
        // request held there.
        instance.set(null, null);
        RecyclerView tiles = tiles(auth, tab);
        View add = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // The last child with a click listener wins; with none, add stays null and the click
            // below throws.
            add = tiles.getChildAt(i).hasOnClickListeners() ? tiles.getChildAt(i) : add;
        }
        add.performClick();
        AppRun.settle();
        AppRun.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册")
                .performClick();
        answerPermissionScreens();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery is asked for with ACTION_GET_CONTENT; any other action fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, next.getAction());
        File photo = new File(auth.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40 by 30 PNG in the cache dir is returned as the album's answer, through its file URI
        // as data.
        shadowOf(auth).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls until the pictures listing from AppRun.standIn contains the "key" value "2", then
        // drains pending work.
        AppRun.waitFor(() -> AppRun.standIn("store?name=pictures").contains("\"key\":\"2\""));
        AppRun.settle();
    }

    /** Dexter asks through its own screen: opens the ones asked for, as the system does (permissions granted). */
    public static void answerPermissionScreens() {
        Intent next;
        // peek leaves a queued intent in place, so a non-Dexter launch, or one with no component
        // such as an implicit intent, stays for the caller.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && next.getComponent() != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Building and setting up DexterActivity runs the permission request against the
            // permissions already granted, after which settle lets its callbacks run.
            Robolectric.buildActivity(DexterActivity.class, next).setup();
            AppRun.settle();
        }
    }

    /** Opens the authentication as the notice leads there: the index tab's messages, 商家认证提醒, the submit. */
    static AuthInformationActivity openAuthentication(HomeActivity home) {
        home.findViewById(R.id.home_rb_index).performClick();
        AppRun.settle();
        home.getFragments().get(0).getView().findViewById(R.id.iv_search_bar_message).performClick();
        MsgNotificationActivity notices = AppRun.follow(MsgNotificationActivity.class);
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.base_refresh_rv);
        // The list is measured and laid out inside the poll, since a RecyclerView binds rows only
        // on layout and rows arrive asynchronously.
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 6000);
            return AppRun.find(list, "商家认证提醒") != null;
        });
        View row = AppRun.find(list, "商家认证提醒");
        // Climbs from the matched text to the direct child of the list, so the click lands on the
        // row view itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        BusinessAuthActivity business = AppRun.follow(BusinessAuthActivity.class);
        business.findViewById(R.id.tv_business_auth_submit).performClick();
        return AppRun.follow(AuthInformationActivity.class);
    }

    @Test
    public void theNoticeLeadsToTheAuthenticationWithTwoPictures() throws Exception {
        HomeActivity home = MineRun.startWithStorage();
        AppRun.signIn(home, "13800000901", R.id.home_rb_mine);
        AuthInformationActivity auth = openAuthentication(home);

        ((CusCellViewEnhance) auth.findViewById(R.id.cell_auth_business_name)).getEtDesc().setText("顺达车行");
        auth.findViewById(R.id.cell_auth_business_type).performClick();
        BusinessTypeSelectActivity type = AppRun.follow(BusinessTypeSelectActivity.class);
        RegisterTest.pick(type.mRecyclerView, "个体");
        type.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        auth.findViewById(R.id.tv_auth_submit).performClick();
        // The name and type are set but no picture yet, so submit stops at this toast.
        assertEquals("no picture yet: nothing is sent", "请添加门店图片", AppRun.lastToast());
        AppRun.settle();

        addPhoto(auth, 0, "shop.png");
        addPhoto(auth, 1, "licence.png");
        auth.findViewById(R.id.tv_auth_submit).performClick();
        // Polling on isFinishing waits for the asynchronous submit to close the screen.
        AppRun.waitFor(auth::isFinishing);

        assertTrue("the screen closes once sent", auth.isFinishing());
        String companies = AppRun.standIn("store?name=companies");
        // The pattern needs a picIds array of exactly two numeric strings, one for each picture
        // added, and the chosen type is stored as "1".
        assertTrue("the stand-in keeps the name, the type and both pictures: " + companies,
                companies.contains("\"companyName\":\"顺达车行\"") && companies.contains("\"type\":\"1\"")
                && companies.matches("(?s).*\"picIds\":\\[\"\\d+\",\"\\d+\"\\].*"));
    }
}
