/*
 * Drives sign-up through Robolectric. The login screen leads to the SMS form, and the code read
 * back through AppRun.standIn completes registration and opens the company form. On that form a
 * referee is chosen from suggestions, a type from a dialog and an area from SelectAreaActivity,
 * and then the form is submitted. The static helpers at, touch, pick and pickArea are shared
 * steps. pickArea must run after the caller's click has started the area screen, because it
 * follows that activity and hands its result back by hand.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.CompleteInfoActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.feature.mine.account.RegisterActivity;
import com.cyderix.b2b.ui.feature.mine.account.SelectAreaActivity;
import com.frame.core.util.PreferenceUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Register from the login screen with an SMS code; the company form next, with the area picker and a referee
 * picked from the suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends MineTestCase {

    @Test
    public void registerWithTheSmsCodeOpensTheCompanyForm() {
        // Each test starts from a fresh home screen, and registration is reached as a link on the
        // login screen, so login is opened first.
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = AppRun.follow(RegisterActivity.class);

        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText("1380000");
        // The toast is asserted straight after the click with no wait, so the check on this
        // seven-digit number has to run synchronously inside the click.
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        assertEquals("a short number is refused", "请输入正确的手机号码", AppRun.lastToast());
        // Drains what the refused click left queued before the next step runs.
        AppRun.settle();

        String mobile = "13800000301";
        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText(mobile);
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        // The code request is asynchronous, and waiting for its toast makes sure the code exists
        // before it is read back.
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        // AppRun.standIn answers the sms query for this mobile with a JSON object whose code field
        // is the code sent; it is typed into the field as a user would.
        String code = new JsonParser().parse(AppRun.standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) register.findViewById(R.id.verify_verify_et_code)).setText(code);
        register.findViewById(R.id.register_verify_tv).performClick();
        // Registration ends by finishing the activity, so the wait polls for that before anything
        // is checked.
        AppRun.waitFor(register::isFinishing);

        assertTrue(register.isFinishing());
        assertEquals("账号注册成功", AppRun.lastToast());
        // An empty string is the default, so a non-empty value means the registration wrote
        // user_config/token_key.
        assertFalse("the registration token is kept", PreferenceUtil.getString(RuntimeEnvironment.getApplication(),
                "user_config", "token_key", "").isEmpty());
        // The company form has to be the next activity started after registration.
        AppRun.follow(CompleteInfoActivity.class);

        // left without the company's info: the next start signs out; signed in again, the form opens again
        HomeActivity again = AppRun.startHome();
        // Signing in again with the same mobile through the mine tab must bring the company form
        // back, because the profile is still incomplete.
        AppRun.signIn(again, mobile, R.id.home_rb_mine);
        AppRun.follow(CompleteInfoActivity.class);
    }

    /** Where view is in its window. */
    static int[] at(View view) {
        // Index 0 receives x and index 1 receives y, in pixels from the window's top-left corner.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** A finger's tap on the middle of view, delivered to its window as a touch is. */
    static void touch(View view) {
        int[] at = at(view);
        // Centre of the view in window coordinates: a view at (100, 400) that is 200 by 60 gives x
        // = 100 + 100 = 200 and y = 400 + 30 = 430.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching to the root, instead of calling performClick, lets the hierarchy's hit
        // testing choose the view, so whatever lies on top at that point takes the tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN at the same point 50 ms later by event time, which makes a short tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click from a touch is posted to the main looper rather than run during dispatch, so
        // the looper is idled before the caller checks the outcome.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows text, once the list has it. */
    static void pick(android.support.v7.widget.RecyclerView list, String text) {
        // A RecyclerView only creates rows during layout, and its data may arrive later. Each poll
        // therefore measures it at 1080 wide and up to 1920 tall, lays it out, and then searches
        // for the text.
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return AppRun.find(list, text) != null;
        });
        ((View) AppRun.find(list, text).getParent()).performClick();
        AppRun.settle();
    }

    /** Picks province, city and district on the area screen and hands its result back to the caller. */
    public static void pickArea(android.app.Activity caller, String province, String city, String district) {
        // The caller's click must already have started SelectAreaActivity, which follow picks up
        // here.
        SelectAreaActivity area = AppRun.follow(SelectAreaActivity.class);
        // The picks go province, then city, then district, and each call to pick waits until its
        // list has the wanted row.
        pick(area.mRecyclerView, province);
        pick((android.support.v7.widget.RecyclerView) area.findViewById(R.id.select_area_rv_city), city);
        pick((android.support.v7.widget.RecyclerView) area.findViewById(R.id.select_area_rv_area), district);
        // Picking the district must finish the area screen with its result set.
        assertTrue(area.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // request intent, result code and result intent are passed to the caller by hand.
        shadowOf(caller).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        AppRun.settle();
    }

    @Test
    public void theNewCompanyFillsItsNameTypeAndArea() {
        HomeActivity home = AppRun.startHome();
        LoginActivity login = MineRun.openLogin(home);
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = AppRun.follow(RegisterActivity.class);
        String mobile = "13800000302";
        ((EditText) register.findViewById(R.id.register_verify_et_phone)).setText(mobile);
        register.findViewById(R.id.register_verify_tv_get_code).performClick();
        AppRun.waitFor(() -> "验证码已发送".equals(AppRun.lastToast()));
        ((EditText) register.findViewById(R.id.verify_verify_et_code)).setText(new JsonParser()
                .parse(AppRun.standIn("sms?mobile=" + mobile)).getAsJsonObject().get("code").getAsString());
        register.findViewById(R.id.register_verify_tv).performClick();
        AppRun.waitFor(register::isFinishing);
        // Registration runs as in the first test but with another mobile, so this test has its own
        // user.
        CompleteInfoActivity form = AppRun.follow(CompleteInfoActivity.class);

        // the referee's mobile typed into the focused field: the referees whose number starts so show
        // just below it, laid over the form, and the one tapped fills the field
        View apply = form.findViewById(R.id.register_tv_apply);
        // Captured before typing, to compare against once the suggestions show.
        int[] applyAt = at(apply);
        EditText referee = (EditText) form.findViewById(R.id.register_et_recommend);
        // Keys dispatched to the decor view go to the focused view, so the field must hold focus
        // for the digits to reach it.
        assertTrue(referee.requestFocus());
        for (char digit : "139123".toCharArray()) {
            // KEYCODE_0 through KEYCODE_9 are consecutive, so digit - '0' is an offset from
            // KEYCODE_0: '9' gives KEYCODE_0 + 9, which is KEYCODE_9. Real key events run the
            // field's text watchers the way typing does.
            form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
            form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        assertEquals("139123", referee.getText().toString());
        android.view.ViewGroup suggested = (android.view.ViewGroup) form.findViewById(R.id.register_ll_recommend_container);
        // Suggestions load asynchronously after typing, so the wait polls the container's texts
        // until the expected name appears.
        AppRun.waitFor(() -> AppRun.texts(suggested).contains("陈经理"));
        AppRun.settle();
        // As the pattern reads the joined texts, each entry is followed by |. The order is fixed:
        // 13912345678 first, then 13912340000, and both start with the typed 139123.
        assertTrue(AppRun.texts(suggested), AppRun.texts(suggested).matches("13912345678\\s+陈经理\\|.*13912340000\\s+刘经理\\|.*"));
        View first = suggested.getChildAt(0);
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when the view is wholly clipped, so this shows the
        // first row is actually on screen and not merely attached.
        assertTrue("the suggestion shows", first.isShown() && first.getGlobalVisibleRect(shown) && shown.height() > 0);
        // In window coordinates, the row's top must be at or below the field's bottom edge.
        assertTrue("below the field", shown.top >= at(referee)[1] + referee.getHeight());
        // Unchanged coordinates for the apply button show the list lies over the form rather than
        // pushing the form's views down.
        assertArrayEquals("laid over the form, which stays in place", applyAt, at(apply));
        // This uses a real touch rather than performClick, so the row receives the tap only if it
        // is the topmost view at its centre.
        touch(first);
        assertEquals("13912345678", referee.getText().toString());
        assertEquals("the pick closes the list", View.GONE, suggested.getVisibility());
        AppRun.settle();

        ((EditText) form.findViewById(R.id.register_et_name)).setText("王强");
        ((EditText) form.findViewById(R.id.register_et_shop_name)).setText("顺风车行");
        // With name and shop filled but no type, apply is refused at once with a toast.
        form.findViewById(R.id.register_tv_apply).performClick();
        assertEquals("no type yet: nothing is sent", "请选择商家类型", AppRun.lastToast());
        AppRun.settle();

        form.findViewById(R.id.register_layout_business_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's NumberPicker is set to value 1. Once confirmed, this shows as the type
        // label here and is stored as companyType 2, as checked at the end.
        MineTabTest.findType(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        AppRun.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("公司", ((TextView) form.findViewById(R.id.register_tv_business_type)).getText().toString());
        AppRun.settle();

        form.findViewById(R.id.register_layout_area).performClick();
        // The area label joins the parts with ->, in the order province, district, city, as
        // asserted below.
        pickArea(form, "广东", "广州市", "天河区");
        assertEquals("广东->天河区->广州市", ((TextView) form.findViewById(R.id.register_tv_shop_area)).getText().toString());

        // With every field now set, apply submits, and the form finishes once the request is
        // accepted.
        form.findViewById(R.id.register_tv_apply).performClick();
        AppRun.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        String users = AppRun.standIn("store?name=users");
        // [^}]* keeps each match inside one JSON object, so the company name and the referee are
        // tied to this mobile's record and not to some other user in the store.
        assertTrue("the stand-in keeps the company: " + users, users.matches(
                "(?s).*\"mobile\":\"13800000302\"[^}]*\"companyName\":\"顺风车行\".*")
                && users.contains("\"regionName\":\"天河区\"") && users.contains("\"companyType\":\"2\"")
                && users.matches("(?s).*\"mobile\":\"13800000302\"[^}]*\"referrerMobile\":\"13912345678\".*"));
    }
}
