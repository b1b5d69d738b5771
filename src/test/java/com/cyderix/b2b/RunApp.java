package com.cyderix.b2b;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.StartActivity;
import com.cyderix.b2b.ui.feature.mine.account.LoginActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app in its host, Robolectric, as a user would. The
 * back-end stand-in comes up, Robolectric creates the Application from the manifest, StartActivity
 * is launched and each activity it starts is followed (on HomeActivity each of the five tabs is
 * tapped, signing in when a tab asks for it). Every screen is printed (class, title, visible
 * texts) and saved as a PNG under target/screens/. Not a test: surefire runs it only when named,
 * mvn -B test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private static final int MAX_SCREENS = 20;
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void run() throws Exception {
        StandIn.ensureStarted();
        dir.mkdirs();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        while (activity != null && shot < MAX_SCREENS) {
            idle(Duration.ofMillis(500));
            show(activity, "");
            if (activity instanceof HomeActivity) {
                tapTabs((HomeActivity) activity);
            }
            activity = follow(activity, Duration.ofSeconds(3));
        }
    }

    /**
     * Taps each tab of the bottom bar and shows it. A tab that asks for a login shows the login
     * screen; the first time, the run signs in there with the SMS code that the stand-in issues,
     * and the tab is tapped again.
     */
    private void tapTabs(HomeActivity home) throws Exception {
        int[] tabs = {R.id.home_rb_index, R.id.home_rb_pai, R.id.home_rb_car, R.id.home_rb_business, R.id.home_rb_mine};
        for (int id : tabs) {
            CompoundButton tab = home.findViewById(id);
            tab.performClick();
            idle(Duration.ofSeconds(1));
            show(home, "tab " + tab.getText());
            Activity opened = follow(home, Duration.ZERO);
            if (opened == null) {
                continue;
            }
            show(opened, "opened by tab " + tab.getText());
            if (opened instanceof LoginActivity && signIn((LoginActivity) opened)) {
                tab.performClick();
                idle(Duration.ofSeconds(1));
                show(home, "tab " + tab.getText() + ", signed in");
            } else {
                opened.finish();
                idle(Duration.ofMillis(100));
            }
        }
    }

    /** Signs in with a phone number and the SMS code that the stand-in sends it; true when the login screen closes. */
    private boolean signIn(LoginActivity login) throws Exception {
        String mobile = System.getProperty("app.mobile", "13800000001");
        ((EditText) login.findViewById(R.id.login_verify_et_phone)).setText(mobile);
        login.findViewById(R.id.login_verify_tv_get_code).performClick();
        String sms = "";
        for (int i = 0; i < 200 && !sms.contains("code"); i++) {
            waitReal();
            sms = standIn("sms?mobile=" + mobile);
        }
        if (!sms.contains("code")) {
            return false;
        }
        String code = new JsonParser().parse(sms).getAsJsonObject().get("code").getAsString();
        ((EditText) login.findViewById(R.id.login_verify_et_code)).setText(code);
        show(login, "code " + code + " typed");
        login.findViewById(R.id.login_tv).performClick();
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            waitReal();
        }
        return login.isFinishing();
    }

    /** Answers of the stand-in come on other threads in real time: wait a little, then run what they posted. */
    private void waitReal() throws InterruptedException {
        Thread.sleep(50);
        idle(Duration.ofMillis(50));
    }

    private static String standIn(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("https://biz.carmarket.example/__standin/" + path).build()).execute()) {
            return response.body().string();
        }
    }

    /** The activity that this one starts within the given time, created and shown, or null. */
    private Activity follow(Activity from, Duration wait) {
        idle(wait);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (Exception | LinkageError e) {
            System.out.println("== cannot open " + next.getComponent().getClassName() + ": " + e);
            return null;
        }
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity, String note) throws Exception {
        shot++;
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== screen " + shot + ": " + activity.getClass().getName() + (note.isEmpty() ? "" : " (" + note + ")"));
        System.out.println("   title: " + activity.getTitle());
        System.out.println("   texts: " + texts);
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
