/*
 * Drives the evaluation follow-up form under Robolectric. Each test signs in, saves an evaluation
 * through the app's client, and reaches the form through a deep link that openFollowUp builds, not
 * through a tap. The link's JSON param carries two values: the purchase status decides whether the
 * purchase fields show, and assessPrice is prefilled into the form. Each save is checked twice:
 * first for the validation toast with the form still open, then for the success toast and the
 * activity finishing. The plain follow-up is also checked against the record kept in the assess
 * follow-up store.
 */
package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.DeepLinkHandler;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.EvaluateFollowActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page's follow-up link opens the follow-up form; a remark is required, then it is sent; a car is bought once. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateFollowTest {

    /**
     * Builds the link with the evaluation id as value and a URI-encoded JSON param, so the quotes
     * and non-ASCII name survive the query string. The isSupported check fails fast if the handler
     * would ignore the link, before handle starts the form that AppRun.follow then returns.
     */
    private static EvaluateFollowActivity openFollowUp(HomeActivity home, String id, String status) {
        String param = "{\"name\":\"王先生\",\"mobile\":\"13800000612\",\"purchaseStatus\":\"" + status
                + "\",\"assessPrice\":\"8.8\"}";
        String link = "cyderix://page?action=editFollowUpInfo&platform=app&value=" + id + "&param=" + android.net.Uri.encode(param);
        assertTrue(DeepLinkHandler.getInstance().isSupported(link));
        DeepLinkHandler.getInstance().handle(home, link);
        return AppRun.follow(EvaluateFollowActivity.class);
    }

    @Test
    public void followUpWithoutPurchaseNeedsARemarkAndIsSent() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000611");
        String id = EvaluateRun.saveEvaluation("王先生", "13800000612");
        // Status "1" is a follow-up without a purchase: the form must hide the purchase container
        // and prefill the price from the link's assessPrice.
        EvaluateFollowActivity form = openFollowUp(home, id, "1");
        assertEquals("8.8", EvaluateRun.cell(form, R.id.evaluate_follow_ccve_evaluate_price).getEtDesc().getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.evaluate_follow_layout_purchase_container).getVisibility());

        // The first save runs before any remark is typed, so validation must refuse it and leave
        // the form open.
        form.findViewById(R.id.evaluate_follow_tv_save).performClick();
        assertEquals("请填写备注", EvaluateRun.lastToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.evaluate_follow_et_remark)).setText("车主下周再议");
        form.findViewById(R.id.evaluate_follow_tv_save).performClick();
        // The save answers asynchronously, so the test waits for the form to finish before reading
        // toasts and the store.
        AppRun.waitFor(form::isFinishing);

        assertTrue(EvaluateRun.toasted("保存成功"));
        assertTrue(form.isFinishing());
        // The kept follow-up must hold three values: the evaluation id, the typed remark, and the
        // price that came in only through the link. Together they show all three reached the saved
        // record.
        String held = AppRun.standIn("store?name=assessFollowups");
        assertTrue(held, held.contains(id) && held.contains("车主下周再议") && held.contains("8.8"));
    }

    @Test
    public void purchasedFollowUpShowsThePurchaseFieldsAndChecksThem() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000613");
        String id = EvaluateRun.saveEvaluation("王先生", "13800000614");
        // Status "4" shows the purchase fields, and the owner name from the link's param is
        // prefilled into the name cell.
        EvaluateFollowActivity form = openFollowUp(home, id, "4");
        assertEquals(View.VISIBLE, form.findViewById(R.id.evaluate_follow_layout_purchase_container).getVisibility());
        assertEquals("王先生", EvaluateRun.cell(form, R.id.evaluate_follow_ccve_name).getEtDesc().getText().toString());

        ((EditText) form.findViewById(R.id.evaluate_follow_et_remark)).setText("已收车");
        // With a remark present but no purchase type picked, the save is stopped at the purchase
        // type check instead.
        form.findViewById(R.id.evaluate_follow_tv_save).performClick();
        assertEquals("请选择采购类型", EvaluateRun.lastToast());
        assertFalse(form.isFinishing());

        buy(form);
        AppRun.waitFor(form::isFinishing);
        assertTrue(EvaluateRun.toasted("保存成功"));
        // the car is bought: a second purchase of the same evaluation is refused
        EvaluateFollowActivity again = openFollowUp(home, id, "4");
        ((EditText) again.findViewById(R.id.evaluate_follow_et_remark)).setText("再次收车");
        // Reopening the same evaluation and buying again must be refused. The wait is on the toast
        // because the refusal only comes back after the save's request answers.
        buy(again);
        AppRun.waitFor(() -> "该车辆已采购".equals(EvaluateRun.lastToast()));
        assertFalse(again.isFinishing());
    }

    /** Picks the purchase type and date, types the price and saves. */
    private static void buy(EvaluateFollowActivity form) {
        // Each picker is confirmed on its default row. Settle lets the picked values land in their
        // cells before the save reads them.
        form.findViewById(R.id.evaluate_follow_ccve_purchase_type).performClick();
        AppRun.confirmPicker();
        EvaluateRun.cell(form, R.id.evaluate_follow_ccve_purchase_price).getEtDesc().setText("8.6");
        form.findViewById(R.id.evaluate_follow_ccve_purchase_date).performClick();
        AppRun.confirmPicker();
        AppRun.settle();
        form.findViewById(R.id.evaluate_follow_tv_save).performClick();
    }
}
