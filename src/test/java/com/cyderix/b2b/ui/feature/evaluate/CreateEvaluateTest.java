package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CarColorActivity;
import com.cyderix.b2b.ui.feature.evaluate.create.CreateEvaluateActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E1: a new evaluation from the evaluation list's "+": required fields first, then it is saved. */
@RunWith(RobolectricTestRunner.class)
public class CreateEvaluateTest {

    /** Taps save as a user does, more than the half second apart that the button lets through. */
    private static void save(CreateEvaluateActivity form) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.create_evaluate_tv_save).performClick();
    }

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
        save(form);
        assertEquals("请选择车型", EvaluateRun.lastToast());

        // the model comes back from the brand/series/model picker
        form.findViewById(R.id.create_evaluate_ccve_car_type).performClick();
        EvaluateRun.handBack(form, CarSelectActivity.class, new Intent()
                .putExtra("key_car_brand_name", "大众").putExtra("key_car_brand_id", "1")
                .putExtra("key_car_serials_name", "帕萨特").putExtra("key_car_serials_id", "11")
                .putExtra("key_car_model_name", "2018款 1.8T").putExtra("key_car_model_id", "111"));
        assertEquals("大众 帕萨特 2018款 1.8T", EvaluateRun.cell(form, R.id.create_evaluate_ccve_car_type).getTvDesc().getText().toString());
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_mileage).getEtDesc().setText("3.5");

        save(form);
        assertEquals("请选择车身颜色", EvaluateRun.lastToast());

        form.findViewById(R.id.create_evaluate_ccve_car_color).performClick();
        EvaluateRun.handBack(form, CarColorActivity.class, new Intent().putExtra("car_color_id_key", "2").putExtra("car_color_key", "白色"));

        form.findViewById(R.id.create_evaluate_ccve_first_license).performClick();
        AppRun.confirmPicker();
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().setText("王先生");
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("1380000");
        save(form);
        assertEquals("请输入正确的手机号", EvaluateRun.lastToast());

        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("13800000602");
        save(form);
        AppRun.waitFor(form::isFinishing);

        assertTrue(EvaluateRun.lastToast(), EvaluateRun.toasted("新建成功"));
        assertTrue(form.isFinishing());
        String held = AppRun.standIn("store?name=assess");
        assertTrue(held, held.contains("13800000602") && held.contains("\"motorcycleTypeId\":\"111\""));
        assertFalse(held, held.contains("carPicture"));
    }

    @Test
    public void newCarSourceAlsoNeedsThePurchaseAndIsKeptAsACarDraft() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000603");
        // what a sale-lead page posts when the dealer may publish: the home screen opens a new car source
        de.greenrobot.event.EventBus.getDefault().post(new com.cyderix.b2b.net.entity.EntityEvent.EventIsCanPublish());
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        assertEquals("新建车源", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());

        form.findViewById(R.id.create_evaluate_ccve_car_type).performClick();
        EvaluateRun.handBack(form, CarSelectActivity.class, new Intent()
                .putExtra("key_car_brand_name", "丰田").putExtra("key_car_brand_id", "2")
                .putExtra("key_car_model_name", "卡罗拉").putExtra("key_car_model_id", "222"));
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_mileage).getEtDesc().setText("6");
        form.findViewById(R.id.create_evaluate_ccve_car_color).performClick();
        EvaluateRun.handBack(form, CarColorActivity.class, new Intent().putExtra("car_color_id_key", "1").putExtra("car_color_key", "黑色"));
        form.findViewById(R.id.create_evaluate_ccve_first_license).performClick();
        AppRun.confirmPicker();
        save(form);
        assertEquals("请选择采购日期", EvaluateRun.lastToast());

        form.findViewById(R.id.create_evaluate_ccve_purchase_time).performClick();
        AppRun.confirmPicker();
        save(form);
        assertEquals("请输入采购价格", EvaluateRun.lastToast());

        EvaluateRun.cell(form, R.id.create_evaluate_ccve_purchase_price).getEtDesc().setText("9.5");
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().setText("孙先生");
        EvaluateRun.cell(form, R.id.create_evaluate_ccve_phone).getEtDesc().setText("13800000604");
        save(form);
        AppRun.waitFor(form::isFinishing);

        assertTrue(EvaluateRun.lastToast(), EvaluateRun.toasted("录入车辆成功"));
        String held = AppRun.standIn("store?name=assess");
        assertTrue(held, held.contains("13800000604") && held.contains("\"purchasePrice\":\"9.5\"")
                && held.contains("\"inventoryState\":\"3\""));

        // in stock on sale with the form's stock status 未入库, so the sale menu (not a sold car's) is offered
        com.google.gson.JsonArray cars = new com.google.gson.JsonParser().parse(held).getAsJsonArray();
        InventoryCarDetailActivity.start(home, cars.get(cars.size() - 1).getAsJsonObject().get("id").getAsString());
        InventoryCarDetailActivity detail = AppRun.follow(InventoryCarDetailActivity.class);
        android.widget.TextView stock = (android.widget.TextView) detail.findViewById(R.id.inventory_car_detail_tv_inventory_status);
        AppRun.waitFor(() -> stock.getText().length() > 0);
        assertEquals("未入库", stock.getText().toString());
        assertEquals("在售未同步", ((android.widget.TextView) detail.findViewById(R.id.inventory_car_detail_tv_car_status)).getText().toString());
        detail.onRightClick();
        assertTrue(AppRun.find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "出售") != null);
    }

    @Test
    public void listingEditLoadsTheStoredCarAndAsksForItsPhotosFirst() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000605");
        String id = EvaluateRun.saveEvaluation("周女士", "13800000606");
        // as the car's web page opens it for a listing that failed review
        CreateEvaluateActivity.startWithOptions(home, id, 3024, 1);
        CreateEvaluateActivity form = AppRun.follow(CreateEvaluateActivity.class);
        AppRun.settle();
        assertEquals("上架编辑", ((android.widget.TextView) form.findViewById(R.id.base_tv_center)).getText().toString());
        assertEquals("LSVAM4187C2184802", EvaluateRun.cell(form, R.id.create_evaluate_ccve_vin).getEtDesc().getText().toString());
        assertEquals("周女士", EvaluateRun.cell(form, R.id.create_evaluate_ccve_name).getEtDesc().getText().toString());

        save(form);
        assertEquals("请上传车辆照片", EvaluateRun.lastToast());
        assertFalse(form.isFinishing());
    }
}
