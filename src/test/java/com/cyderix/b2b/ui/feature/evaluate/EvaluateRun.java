package com.cyderix.b2b.ui.feature.evaluate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps the evaluation tests share: sub-screens that hand a pick back, pickers, cells. */
final class EvaluateRun {
    private EvaluateRun() {
    }

    /** The screen that parent started for a result last, created as the system would. */
    static <T extends Activity> T openForResult(Activity parent, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(parent).peekNextStartedActivityForResult();
        if (started == null || !type.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + started);
        }
        AppRun.follow(type);
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands what child finished with back to parent, as the system does when child closes. */
    static void handBack(Activity parent, Activity child) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.settle();
    }

    /** Confirms the picker dialog that is showing (its "确定" button). */
    static void confirmPicker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = find(dialog.getWindow().getDecorView(), "确定");
        if (ok == null) {
            throw new AssertionError("no picker is showing");
        }
        ok.performClick();
        AppRun.settle();
    }

    static View find(View view, String text) {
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

    /** The text of the latest toast (ToastHelper shows it in a view beside its icon). */
    static String lastToast() {
        AppRun.settle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View text = toast.getView() == null ? null : findText(toast.getView());
        return text != null ? ((TextView) text).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static View findText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static CusCellViewEnhance cell(Activity activity, int id) {
        return (CusCellViewEnhance) activity.findViewById(id);
    }
}
