package com.cyderix.b2b.ui.feature.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.StartActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as a user starts it, and waits for answers of the back-end stand-in. */
public final class AppRun {
    private AppRun() {
    }

    /** Idles the main looper until cond holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets posted and delayed work run, and answers that are on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The start screen, then the home screen that it opens after its countdown. */
    public static HomeActivity startHome() {
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        return home;
    }

    /** What the back-end stand-in holds, or answers on its own paths (e.g. "store?name=customers"). */
    public static String standIn(String path) {
        try {
            return new OkHttpClient().newCall(new Request.Builder()
                    .url("https://biz.carmarket.example/__standin/" + path).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the customer tab, signs in on the login screen it opens with the SMS code, and comes back. */
    public static void signIn(HomeActivity home, String mobile) {
        home.findViewById(R.id.home_rb_business).performClick();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        waitFor(() -> standIn("sms?mobile=" + mobile).contains("code"));
        // The login screen takes the code only once the app has the answer to its code request.
        waitFor(() -> "验证码已发送".equals(lastToast()));
        String code = new com.google.gson.JsonParser().parse(standIn("sms?mobile=" + mobile))
                .getAsJsonObject().get("code").getAsString();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        login.findViewById(R.id.login_tv).performClick();
        waitFor(login::isFinishing);
        settle();
        home.findViewById(R.id.home_rb_business).performClick();
        settle();
    }

    /** The text of the latest toast, also when it shows an icon beside the text. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static android.widget.TextView firstText(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen that activity started last, created as the system would. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
