package com.cyderix.b2b.ui.feature.publish;

import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.shop.ShopRun;
import com.cyderix.b2b.ui.feature.tool.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H6: a dealer without cars on sale is led from micro-marketing to publishing a car. */
@RunWith(RobolectricTestRunner.class)
public class PublishCarTest {




    @Test
    public void keepAsDraftNeedsAModel() {
        HomeActivity home = ShopRun.mineTab("13800000083");
        home.findViewById(R.id.custom_cell_tools).performClick();
        ToolsActivity tools = follow(ToolsActivity.class);
        settle();
        ShopRun.tap(tools.getWindow().getDecorView(), "微营销");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShopRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去发车") != null);
        Dialog noCars = ShadowDialog.getLatestDialog();
        ShopRun.tap(noCars.getWindow().getDecorView(), "去发车");
        PublishCarActivity publish = follow(PublishCarActivity.class);

        // no model yet: refused on the spot, nothing sent
        publish.onRightClick();
        assertEquals("请选择车型", ShopRun.lastToast());

        // model typed in by hand: car type picker -> "填写车型"
        publish.findViewById(R.id.release_car_ccv_car_type).performClick();
        CarTypeSelectActivity types = follow(CarTypeSelectActivity.class);
        types.onRightClick();
        NewCarActivity newCar = follow(NewCarActivity.class);
        ((EditText) newCar.findViewById(R.id.new_car_input_car)).setText("大众 朗逸 2016款");
        newCar.findViewById(R.id.new_car_btn_ok).performClick();
        ShopRun.returnResult(types, newCar);
        ShopRun.returnResult(publish, types);
        assertEquals("大众 朗逸 2016款", ((TextView) publish.findViewById(R.id.release_car_ccv_car_type)).getText().toString());

        // a car to publish needs its pictures first
        publish.findViewById(R.id.release_car_btn_release).performClick();
        assertEquals("请添加车辆图片", ShopRun.lastToast());

        publish.onRightClick();
        waitFor(publish::isFinishing);
        String cars = standIn("store?name=cars");
        assertTrue(cars, cars.contains("大众 朗逸 2016款") && cars.contains("draft"));
    }
}
