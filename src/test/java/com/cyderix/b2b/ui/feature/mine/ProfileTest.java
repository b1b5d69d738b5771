/*
 * Robolectric tests of the profile screen and of changing the phone number in settings, checked
 * against the users store that AppRun.standIn returns. pickPicture plays the whole path of a
 * picked picture. It resets the static state of Dexter and FileProvider, writes a one-colour PNG,
 * answers the album intent with it, does the crop's work by copying the picture to the output URI,
 * and waits for the upload toast. shows then reads the centre pixel of a drawn view, so the
 * picture tests run in native graphics mode with a different colour per picture.
 * reopenedWithAvatar opens the mine tab and then the profile again, and checks the avatar on both.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.AuthInformationActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.BindPromptActivity;
import com.cyderix.b2b.ui.feature.mine.account.ConfirmBindAccountActivity;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.employee.DutySelectActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;
import com.karumi.dexter.Dexter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/** My profile (name, company, duty, company type, the area picker's district, avatar and shop picture), and the change of phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MineTestCase {

    /**
     * Fetches the users store on every call, so each assertion sees the current store.
     */
    private static String users() {
        return AppRun.standIn("store?name=users");
    }

    /**
     * Three different colours, so the avatar, the shop picture and the shop account's avatar
     * cannot be mistaken for each other by shows.
     */
    private static final int GREEN = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int ORANGE = Color.rgb(0xEF, 0x6C, 0x00);
    private static final int TEAL = Color.rgb(0x00, 0x89, 0x7B);

    /** Picks a picture of one colour for the cell: "相册", Dexter's screens, the album's answer, the system crop's. */
    static void pickPicture(MyInfoDataActivity profile, int cell, int colour, String uploaded) throws Exception {
        // Dexter's static instance is set to null so the permission request builds a fresh one
        // rather than reusing one left by an earlier test in the same JVM.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // FileProvider keeps the roots of the first test's storage in a static cache: this test's own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        profile.findViewById(cell).performClick();
        AppRun.settle();
        // The picture cell opens a popup window. 相册 is clicked in the latest one, and AuthTest
        // then answers the permission screens that follow.
        AppRun.find(shadowOf(app).getLatestPopupWindow().getContentView(), "相册").performClick();
        AuthTest.answerPermissionScreens();
        Intent album = shadowOf(app).getNextStartedActivity();
        // The app must ask for content with ACTION_GET_CONTENT. This test answers that intent
        // itself.
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // a photo of the phone's gallery (under Robolectric the public folders lie outside the storage, so named here)
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/" + Integer.toHexString(colour) + ".png");
        photo.getParentFile().mkdirs();
        // An 80 by 60 bitmap filled with the one colour. PNG is lossless, so the file holds
        // exactly that colour.
        Bitmap picture = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's answer is the photo's file URI in the result data.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the system's crop reads the picture through the app's FileProvider and writes it where it is told
        Intent crop = shadowOf(app).getNextStartedActivity();
        try (InputStream in = app.getContentResolver().openInputStream(crop.getData());
             OutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            // Re-encoded as JPEG at quality 90, which can shift the colour slightly. This is why
            // shows allows a tolerance.
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop answers with an empty intent, since its output is already in the file the app
        // named.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload ends in the given toast, such as 头像上传成功 or 店面照片上传成功, so this waits for it.
        AppRun.waitFor(() -> uploaded.equals(AppRun.lastToast()));
        assertEquals(uploaded, AppRun.lastToast());
    }

    /** Whether the view shows about this colour in its middle (a JPEG shifts it a little). */
    static boolean shows(View view, int colour) {
        // Draws the view into a bitmap of its own size. createBitmap throws for zero width or
        // height, so the view must already be laid out.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int pixel = shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // The sum of the absolute red, green and blue differences must be under 30, and alpha is
        // ignored. For example, 0x2F7C33 against GREEN differs by 1 + 1 + 1 = 3 and matches.
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 30;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are checked by their pixels
    public void myProfileSavesTheDutyTheCompanyTypeTheDistrictAndItsPictures() throws Exception {
        // Storage permissions are granted because the authentication photos and both profile
        // pictures go through the album.
        HomeActivity home = MineRun.startWithStorage();
        AppRun.signIn(home, "13800000801", R.id.home_rb_mine);
        // the authentication sends its 门头 and 执照 photos first; it opens the home screen again once sent
        AuthInformationActivity auth = AuthTest.openAuthentication(home);
        AuthTest.addPhoto(auth, 0, "shop.png");
        AuthTest.addPhoto(auth, 1, "licence.png");
        auth.findViewById(R.id.tv_auth_submit).performClick();
        AppRun.waitFor(auth::isFinishing);
        // Drops the activity starts the authentication left queued, among them the home screen it
        // opens again.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.home_rb_mine).performClick();
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        // the tab opens the profile screen once it shows the profile it loaded
        android.widget.TextView phone = (android.widget.TextView) mine.getView().findViewById(R.id.tv_mine_phone);
        // The profile screen is opened only after the header shows the loaded phone.
        AppRun.waitFor(() -> "13800000801".contentEquals(phone.getText()));
        assertEquals("13800000801", phone.getText().toString());
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity profile = AppRun.follow(MyInfoDataActivity.class);
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_name)).getEtDesc().setText("李雷");
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_name)).getEtDesc().setText("雷锋车行");
        AppRun.find(profile.getWindow().getDecorView(), "保存").performClick();
        // With no business type set, saving stops at this toast. It is read right after the click.
        assertEquals("no company type yet: nothing is sent", "请选择商家类型", AppRun.lastToast());
        AppRun.settle();

        profile.findViewById(R.id.cell_my_info_data_job).performClick();
        DutySelectActivity duty = AppRun.follow(DutySelectActivity.class);
        // The duty 评估师 is picked here. The stored dutyNames below show it after 店长.
        RegisterTest.pick(duty.mRecyclerView, "评估师");
        duty.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        profile.findViewById(R.id.cell_my_info_data_business_type).performClick();
        BusinessTypeSelectActivity type = AppRun.follow(BusinessTypeSelectActivity.class);
        RegisterTest.pick(type.mRecyclerView, "公司");
        type.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        // The confirmed type shows in the cell's description.
        assertEquals("公司", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_type))
                .getTvDesc().getText().toString());
        // a type tapped and left with back is forgotten: opened again, the type shown is what is confirmed
        profile.findViewById(R.id.cell_my_info_data_business_type).performClick();
        type = AppRun.follow(BusinessTypeSelectActivity.class);
        RegisterTest.pick(type.mRecyclerView, "个体");
        // Backing out after picking 个体 discards it. The confirm below, pressed without a pick,
        // must keep 公司.
        type.onBackPressed();
        profile.findViewById(R.id.cell_my_info_data_business_type).performClick();
        type = AppRun.follow(BusinessTypeSelectActivity.class);
        AppRun.settle();
        type.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        assertEquals("公司", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_type))
                .getTvDesc().getText().toString());
        profile.findViewById(R.id.cell_my_info_data_business_area).performClick();
        RegisterTest.pickArea(profile, "北京", "北京市", "海淀区");
        // The area cell shows the city and the district joined by ->.
        assertEquals("北京市->海淀区", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_area))
                .getTvDesc().getText().toString());
        // Both pictures upload before the save, each waiting for its own toast.
        pickPicture(profile, R.id.cell_my_info_avatar, GREEN, "头像上传成功");
        pickPicture(profile, R.id.cell_shop_info_avatar, ORANGE, "店面照片上传成功");

        AppRun.find(profile.getWindow().getDecorView(), "保存").performClick();
        AppRun.waitFor(profile::isFinishing);
        assertEquals("修改信息成功", AppRun.lastToast());
        // The regex uses (?s) so that . spans lines, and [^}]* keeps the company name in the same
        // JSON object as the mobile. The stored duties read 店长,评估师, and 公司 is stored as
        // companyType 2.
        assertTrue("the stand-in keeps the profile: " + users(), users().matches("(?s).*\"mobile\":\"13800000801\"[^}]*"
                + "\"companyName\":\"雷锋车行\".*") && users().contains("\"staffName\":\"李雷\"")
                && users().contains("\"regionName\":\"海淀区\"") && users().contains("\"dutyNames\":\"店长,评估师\"")
                && users().contains("\"companyType\":\"2\""));
        // the avatar on the mine tab, opened again, and both pictures on the reopened profile
        MyInfoDataActivity again = reopenedWithAvatar(home, mine, GREEN);
        // The shop picture's icon view inside its cell is polled for ORANGE.
        View logo = again.findViewById(R.id.cell_shop_info_avatar).findViewById(R.id.cus_cell_enhance_iv_icon);
        AppRun.waitFor(() -> shows(logo, ORANGE));
        assertTrue("and the shop picture", shows(logo, ORANGE));
        assertEquals("公司", ((CusCellViewEnhance) again.findViewById(R.id.cell_my_info_data_business_type))
                .getTvDesc().getText().toString());
        // the profile's shop picture leaves the authentication's photos: 门头 and 执照 each show theirs first
        AuthInformationActivity shown = AuthTest.openAuthentication(home);
        for (int tab = 0; tab < 2; tab++) {
            View first = AuthTest.tiles(shown, tab).getChildAt(1); // after the list's refresh header
            // Each tab's first tile after the refresh header is a photo with its delete badge
            // showing, not an empty add tile.
            assertEquals("a photo, with its delete badge", View.VISIBLE, first.findViewById(R.id.item_rv_upload_iv_del).getVisibility());
        }
        // and the authentication, sent again, leaves the profile's shop picture
        shown.findViewById(R.id.tv_auth_submit).performClick();
        AppRun.waitFor(shown::isFinishing);
        // Drops the queued activity starts again, as after the first submission.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View kept = reopenedWithAvatar(home, mine, GREEN).findViewById(R.id.cell_shop_info_avatar).findViewById(R.id.cus_cell_enhance_iv_icon);
        AppRun.waitFor(() -> shows(kept, ORANGE));
        assertTrue("the shop picture after the authentication", shows(kept, ORANGE));
    }

    /** The Mine tab, opened again, shows the avatar of that colour, and so does the profile it opens. */
    private static MyInfoDataActivity reopenedWithAvatar(HomeActivity home, MineFragment mine, int colour) {
        // Leaving for the index tab and returning to mine opens the mine tab again.
        home.findViewById(R.id.home_rb_index).performClick();
        home.findViewById(R.id.home_rb_mine).performClick();
        View avatar = mine.getView().findViewById(R.id.iv_mine_avatar);
        // The avatar is polled because the image loads asynchronously.
        AppRun.waitFor(() -> shows(avatar, colour));
        assertTrue("the mine tab shows the avatar", shows(avatar, colour));
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity again = AppRun.follow(MyInfoDataActivity.class);
        // The profile's avatar is read from its cell's inner icon view.
        View icon = again.findViewById(R.id.cell_my_info_avatar).findViewById(R.id.cus_cell_enhance_iv_icon);
        AppRun.waitFor(() -> shows(icon, colour));
        assertTrue("the profile shows the avatar", shows(icon, colour));
        return again;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar is checked by its pixels
    public void shopAccountKeepsItsNameAddressAndAvatar() throws Exception {
        HomeActivity home = MineRun.startWithStorage();
        // This sign-in passes no tab, and the customer fragment is reached by
        // HomeActivity.TAB_CUSTOMER.
        AppRun.signIn(home, "13800000090");
        // the phone binds the shop's member account, which the app then loads as a shop account (type 3)
        ((FragmentCustomer) home.getFragments().get(HomeActivity.TAB_CUSTOMER)).getView()
                .findViewById(R.id.tv_private_business_opportunity).performClick();
        // The opportunity cell leads to the bind prompt, and its tv_go_bind opens the bind form.
        AppRun.follow(BindPromptActivity.class).findViewById(R.id.tv_go_bind).performClick();
        BindAccountActivity bind = AppRun.follow(BindAccountActivity.class);
        ((EditText) bind.findViewById(R.id.etLoginAccount)).setText("shunda01");
        ((EditText) bind.findViewById(R.id.etLoginPassword)).setText("shunda123");
        bind.findViewById(R.id.tvBindAccount).performClick();
        ConfirmBindAccountActivity confirm = AppRun.follow(ConfirmBindAccountActivity.class);
        confirm.findViewById(R.id.tvBindAccount).performClick();
        // Polls until the login info reports account type 3, the shop account the bind loads.
        AppRun.waitFor(() -> "3".equals(CydeRixApplicationLike.getInstance().getEntityLoginInfo().getAccountType()));
        home.findViewById(R.id.home_rb_mine).performClick();
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        // the shop's name (its member account's) and id on the Mine tab and its 商家名称
        android.widget.TextView name = (android.widget.TextView) mine.getView().findViewById(R.id.tv_mine_name);
        // Only the part after the hyphen, the shop's name, is checked. The part before it is not.
        AppRun.waitFor(() -> name.getText().toString().endsWith("-顺达二手车行"));
        assertTrue(name.getText().toString(), name.getText().toString().endsWith("-顺达二手车行"));
        // The shop's id shows as ID: followed by its number.
        assertEquals("ID:80001", ((android.widget.TextView) mine.getView().findViewById(R.id.tv_shop_business_id)).getText().toString());
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity profile = AppRun.follow(MyInfoDataActivity.class);
        assertEquals("顺达二手车行", ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_name))
                .getEtDesc().getText().toString());
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_name)).getEtDesc().setText("顺达店主");
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_location)).getEtDesc()
                .setText("朝阳区东三环中路1号");
        // The shop account saves its avatar through the same album and crop path.
        pickPicture(profile, R.id.cell_my_info_avatar, TEAL, "头像上传成功");
        AppRun.find(profile.getWindow().getDecorView(), "保存").performClick();
        AppRun.waitFor(profile::isFinishing);
        assertEquals("修改信息成功", AppRun.lastToast());

        // the avatar on the mine tab, opened again, and the 头像 and address on the reopened profile
        MyInfoDataActivity again = reopenedWithAvatar(home, mine, TEAL);
        // The reopened profile shows the saved address in its editable field.
        assertEquals("朝阳区东三环中路1号", ((CusCellViewEnhance) again.findViewById(R.id.cell_my_info_data_business_location))
                .getEtDesc().getText().toString());
    }

    @Test
    public void settingsChangeThePhoneWithACodeSentToTheNewOne() {
        // A plain start, since this test picks no pictures.
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000802", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        settings.findViewById(R.id.cell_change_phone).performClick();
        ModifyUserPhone change = AppRun.follow(ModifyUserPhone.class);

        ((EditText) change.findViewById(R.id.login_verify_et_phone)).setText("1380000");
        change.findViewById(R.id.login_verify_tv_get_code).performClick();
        // A seven-digit number is rejected with this toast before any code is sent.
        assertEquals("请填写正确的手机号", AppRun.lastToast());
        String mobile = "13800000803";
        ((EditText) change.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        change.findViewById(R.id.login_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        ((EditText) change.findViewById(R.id.login_verify_et_code)).setText(new com.google.gson.JsonParser()
                .parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString());
        // The next step sends the new number with the code that the SMS endpoint reports for it.
        change.findViewById(R.id.modify_phone_tv_next_step).performClick();
        AppRun.waitFor(change::isFinishing);

        assertEquals("修改成功", AppRun.lastToast());
        // The old number must be gone from the store, so the change replaces the mobile instead of
        // adding a second one.
        assertTrue("the stand-in has the new number", users().contains("\"mobile\":\"" + mobile + "\"")
                && !users().contains("\"mobile\":\"13800000802\""));
    }
}
