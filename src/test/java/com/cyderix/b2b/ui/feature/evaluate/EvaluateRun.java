package com.cyderix.b2b.ui.feature.evaluate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.robolectric.shadows.ShadowActivity;

/** Steps the evaluation tests share: sub-screens that hand a pick back, toasts, a saved evaluation, cells. */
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

    /** AppRun.lastToast, after letting posted work run first (as these tests read it without waiting). */
    static String lastToast() {
        AppRun.settle();
        return AppRun.lastToast();
    }

    /** Whether a toast with this text was shown since the test began. */
    static boolean toasted(String text) {
        AppRun.settle();
        for (android.widget.Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView view = toast.getView() == null ? null : AppRun.firstText(toast.getView());
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /** Saves an evaluation of a 大众 帕萨特 (model 111) through the app's client, as the form's save does, and returns its id. */
    static String saveEvaluation(String owner, String mobile) {
        return saveEvaluation(owner, mobile, "11", "帕萨特", "111");
    }

    /** The same, of another series and model of brand 大众 (id 1), as the form keeps the car picked. */
    static String saveEvaluation(String owner, String mobile, String seriesId, String seriesName, String modelId) {
        com.cyderix.b2b.net.model.EvaluationModel model = new com.cyderix.b2b.net.model.EvaluationModel();
        model.getBasicInfo().setVinCode("LSVAM4187C2184802");
        model.getBasicInfo().setBrandId("1");
        model.getBasicInfo().setBrandName("大众");
        model.getBasicInfo().setSeriesId(seriesId);
        model.getBasicInfo().setSeriesName(seriesName);
        model.getBasicInfo().setMotorcycleTypeId(modelId);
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
