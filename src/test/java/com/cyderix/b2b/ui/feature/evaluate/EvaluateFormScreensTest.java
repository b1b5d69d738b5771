/*
 * Checks the round trips from the new-evaluation form to four sub-screens. A tap on a form cell
 * starts a screen for a result; the test builds that screen itself from the started intent, fills
 * it, saves, and feeds its result back to the form through the shadow's receiveResult. The static
 * started field links open to close, so each open must be followed by its own close before the
 * next open. Each round trip ends by reading the form cell's description.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.AdActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.ProcedureInfoActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.RemarkActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.TrimColorActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens the evaluation form opens take the entry and hand it back into the form. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateFormScreensTest {

    /**
     * Holds the intent of the screen opened last. Close passes it to receiveResult so the form's
     * onActivityResult gets the request that started that screen.
     */
    private static android.content.Intent started;

    /** Opens the screen that a tap on the form's cell starts, as the system would. */
    private static <T extends Activity> T open(CreateEvaluateActivity form, int cell, Class<T> type) {
        // EvaluateRun.opened passes over earlier starts, so only the start of the wanted type is
        // used even if the tap started other screens.
        form.findViewById(cell).performClick();
        started = EvaluateRun.opened(form, type).intent;
        // setup runs create, start and resume, so the screen's views exist and can be filled right
        // away.
        T screen = Robolectric.buildActivity(type, started).setup().get();
        AppRun.settle();
        return screen;
    }

    /** Saves on the screen and hands its result back to the form, as the system does when it closes. */
    private static void close(CreateEvaluateActivity form, Activity screen, int save) {
        screen.findViewById(save).performClick();
        // Save must finish the screen; a screen still open has not settled its result for the form
        // to receive.
        assertTrue(screen.isFinishing());
        // The result code and intent are read from the screen's shadow, so whatever the screen set
        // on save reaches the form unchanged.
        shadowOf(form).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppRun.settle();
    }

    /**
     * Reads a form cell's description text, where the form shows what a sub-screen handed back.
     */
    private static String desc(Activity form, int id) {
        return ((CusCellViewEnhance) form.findViewById(id)).getTvDesc().getText().toString();
    }

    @Test
    public void remarkAdvertisementTrimColourAndProceduresComeBackFromTheirScreens() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000611");
        EvaluateListActivity.start(home);
        // The list's right title button starts the create form, which AppRun.follow picks up.
        AppRun.follow(EvaluateListActivity.class).onRightClick();
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);

        RemarkActivity remark = open(form, R.id.create_evaluate_ccve_remark, RemarkActivity.class);
        ((EditText) remark.findViewById(R.id.remark_et)).setText("漆面有划痕");
        close(form, remark, R.id.remark_tv_save);
        assertEquals("漆面有划痕", desc(form, R.id.create_evaluate_ccve_remark));

        AdActivity ad = open(form, R.id.create_evaluate_ccve_advertisement, AdActivity.class);
        ((EditText) ad.findViewById(R.id.et_ad_content)).setText("一手车 准新车");
        close(form, ad, R.id.tv_ad_submit);
        assertEquals("一手车 准新车", desc(form, R.id.create_evaluate_ccve_advertisement));

        // the trim colours are the base info's list; the second row is picked
        TrimColorActivity trim = open(form, R.id.create_evaluate_ccve_trim_color, TrimColorActivity.class);
        android.view.ViewGroup rows = (android.view.ViewGroup) trim.findViewById(R.id.trim_color_layout_content);
        // At least two rows must exist because the second one is picked.
        assertTrue(rows.getChildCount() >= 2);
        CusCellViewEnhance second = (CusCellViewEnhance) rows.getChildAt(1);
        second.performClick();
        // The title is read from the same row that was clicked, and the form's trim colour cell
        // must then show exactly that text.
        String picked = second.getTvTitle().getText().toString();
        close(form, trim, R.id.trim_color_tv_save);
        assertEquals(picked, desc(form, R.id.create_evaluate_ccve_trim_color));

        ProcedureInfoActivity procedure = open(form, R.id.create_evaluate_ccve_procedure, ProcedureInfoActivity.class);
        ((CusCellViewEnhance) procedure.findViewById(R.id.procedure_ccve_commercial_insurance_amount)).getEtDesc().setText("3000");
        close(form, procedure, R.id.procedure_tv_save);
        // Only a non-empty summary is required, since the form builds the procedure text itself
        // from the entries. The message shows the text if the check fails.
        assertTrue(desc(form, R.id.create_evaluate_ccve_procedure), desc(form, R.id.create_evaluate_ccve_procedure).length() > 0);
    }
}
