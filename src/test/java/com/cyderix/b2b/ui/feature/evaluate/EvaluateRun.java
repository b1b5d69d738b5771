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

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps the evaluation tests share: sub-screens that hand a pick back, pickers, cells. */
final class EvaluateRun {
    private EvaluateRun() {
    }

    /** The start, for a result, of the screen that parent opened (earlier starts are passed over). */
    static ShadowActivity.IntentForResult opened(Activity parent, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(parent).getNextStartedActivityForResult();
        } while (started != null && !type.getName().equals(started.intent.getComponent().getClassName()));
        if (started == null) {
            throw new AssertionError(type.getSimpleName() + " was not opened");
        }
        return started;
    }

    /** Hands a pick back from the screen parent opened, as that screen does when it closes. */
    static void handBack(Activity parent, Class<? extends Activity> type, Intent pick) {
        shadowOf(parent).receiveResult(opened(parent, type).intent, Activity.RESULT_OK, pick);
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

    /** Whether a toast with this text was shown since the test began. */
    static boolean toasted(String text) {
        AppRun.settle();
        for (android.widget.Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView() == null ? null : findText(toast.getView());
            if (view != null && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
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

    /** Saves an evaluation through the app's client, as the form's save does, and returns its id. */
    static String saveEvaluation(String owner, String mobile) {
        com.cyderix.b2b.net.model.EvaluationModel model = new com.cyderix.b2b.net.model.EvaluationModel();
        model.getBasicInfo().setVinCode("LSVAM4187C2184802");
        model.getBasicInfo().setBrandName("大众");
        model.getBasicInfo().setMotorcycleTypeId("111");
        model.getBasicInfo().setOdographNum("3.5");
        model.getProprietary().setName(owner);
        model.getProprietary().setMobile(mobile);
        final boolean[] done = {false};
        com.cyderix.b2b.net.ApiClient2.saveEvaluation(model, new retrofit2.Callback<com.cyderix.b2b.net.model.BaseModel>() {
            @Override
            public void onResponse(retrofit2.Call<com.cyderix.b2b.net.model.BaseModel> call, retrofit2.Response<com.cyderix.b2b.net.model.BaseModel> response) {
                done[0] = true;
            }

            @Override
            public void onFailure(retrofit2.Call<com.cyderix.b2b.net.model.BaseModel> call, Throwable t) {
                done[0] = true;
            }
        });
        AppRun.waitFor(() -> done[0]);
        com.google.gson.JsonArray held = new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray();
        return held.get(held.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    static CusCellViewEnhance cell(Activity activity, int id) {
        return (CusCellViewEnhance) activity.findViewById(id);
    }
}
