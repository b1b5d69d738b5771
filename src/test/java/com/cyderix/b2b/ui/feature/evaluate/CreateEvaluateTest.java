package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** E1: a new evaluation from the evaluation list's "+": required fields first, then it is saved. */
@RunWith(RobolectricTestRunner.class)
public class CreateEvaluateTest {

    @Test
    public void newEvaluationRefusesMissingFieldsThenIsSaved() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000601");
        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        list.onRightClick();
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        assertEquals("新建评估", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());

        // nothing picked yet: the car model is asked for first
        form.findViewById(R.id.create_evaluate_tv_save).performClick();
        assertEquals("请选择车型", EvaluateRun.lastToast());

        // the model comes back from the brand/series/model picker
        form.findViewById(R.id.create_evaluate_ccve_car_type).performClick();
        Intent model = new Intent()
                .putExtra("key_car_brand_name", "大众").putExtra("key_car_brand_id", "1")
                .putExtra("key_car_serials_name", "帕萨特").putExtra("key_car_serials_id", "11")
                .putExtra("key_car_model_name", "2018款 1.8T").putExtra("key_car_model_id", "111");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, model);
        assertEquals("大众 帕萨特 2018款 1.8T", EvaluateRun.cell(form, R.id.create_evaluate_ccve_car_type).getTvDesc().getText().toString());
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_mileage).getEtDesc().setText("3.5");

        form.findViewById(R.id.create_evaluate_tv_save).performClick();
        assertEquals("请选择车身颜色", EvaluateRun.lastToast());

        form.findViewById(R.id.create_evaluate_ccve_car_color).performClick();
        CarColorActivity colors = EvaluateRun.openForResult(form, CarColorActivity.class);
        ((android.view.ViewGroup) colors.findViewById(R.id.car_color_layout_content)).getChildAt(0).performClick();
        colors.findViewById(R.id.car_color_tv_save).performClick();
        EvaluateRun.handBack(form, colors);

        form.findViewById(R.id.create_evaluate_ccve_first_license).performClick();
        EvaluateRun.confirmPicker();
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().setText("王先生");
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("1380000");
        form.findViewById(R.id.create_evaluate_tv_save).performClick();
        assertEquals("请输入正确的手机号", EvaluateRun.lastToast());

        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("13800000602");
        form.findViewById(R.id.create_evaluate_tv_save).performClick();
        AppRun.waitFor(form::isFinishing);

        assertEquals("新建成功", EvaluateRun.lastToast());
        assertTrue(form.isFinishing());
        String held = AppRun.standIn("store?name=assess");
        assertTrue(held, held.contains("13800000602") && held.contains("\"motorcycleTypeId\":\"111\""));
        assertFalse(held, held.contains("carPicture"));
    }
}
