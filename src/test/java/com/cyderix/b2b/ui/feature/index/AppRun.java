package com.cyderix.b2b.ui.feature.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.StaffInfoVOModel;
import com.cyderix.b2b.net.model.resp.RespAddEmployee;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.StartActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        HomeActivity home = follow(HomeActivity.class);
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
        signIn(home, mobile, R.id.home_rb_business);
    }

    /** Taps the given tab, signs in on the login screen it opens with the SMS code, and taps the tab again. */
    public static void signIn(HomeActivity home, String mobile, int tab) {
        home.findViewById(tab).performClick();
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
        home.findViewById(tab).performClick();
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

    /** The first text view in view and below it (a toast's text beside its icon). */
    public static android.widget.TextView firstText(android.view.View view) {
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

    /** The view in view and below it that shows exactly text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows text, or the nearest parent of it that takes taps. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** All texts shown in view and below it, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Confirms the picker dialog that is showing (its "确定" button), which takes its current option. */
    public static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = find(dialog.getWindow().getDecorView(), "确定");
        if (ok == null) {
            throw new AssertionError("no picker is showing");
        }
        ok.performClick();
        settle();
    }

    /** Types text into the edit field of the form cell with this id. */
    public static void type(Activity screen, int cell, String text) {
        ((CusCellViewEnhance) screen.findViewById(cell)).getEtDesc().setText(text);
    }

    /**
     * The screen of this type that the step started, created as the system would. It may start after
     * other work of the app (a permission request of start-up work): it is waited for, and what was
     * started before it is left for the steps that answer it.
     */
    public static <T extends Activity> T follow(Class<T> type) {
        org.robolectric.shadows.ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> isOf(started.peekNextStartedActivity(), type));
        // what started after it is passed over
        StringBuilder passed = new StringBuilder();
        Intent next;
        while ((next = started.getNextStartedActivity()) != null && !isOf(next, type)) {
            passed.append(next).append(' ');
        }
        if (next == null) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + (passed.length() == 0 ? "none" : passed));
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean isOf(Intent intent, Class<?> type) {
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /** Adds a colleague to the signed-in user's company, as the staff screen does, and waits for the stand-in to keep it. */
    public static void addColleague(String name, String mobile) {
        StaffInfoVOModel colleague = new StaffInfoVOModel();
        colleague.setStaffName(name);
        colleague.setMobile(mobile);
        ApiClient2.addEmployee(colleague, new Callback<BaseModel<RespAddEmployee>>() {
            @Override
            public void onResponse(Call<BaseModel<RespAddEmployee>> call, Response<BaseModel<RespAddEmployee>> response) {
            }

            @Override
            public void onFailure(Call<BaseModel<RespAddEmployee>> call, Throwable t) {
            }
        });
        waitFor(() -> standIn("store?name=staff").contains(name));
    }
}
