package com.cyderix.b2b.ui.feature.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryRun;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.sweetalert.SweetAlertDialog3;
import com.cyderix.commonlib.net.HttpCallbacks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** D5: a published car's detail shows it, and its price is changed from there (a zero price is refused). */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    @After
    public void settle() {
        AppRun.settle();
    }

    @Test
    public void publishedCarDetailShowsTheCarAndModifiesItsPrice() {
        HomeActivity home = AppRun.startHome();
        InventoryRun.signInFromCarTab(home, "13800000706");
        Map<String, String> fields = new HashMap<>();
        fields.put("carname", "大众 朗逸 2014款");
        fields.put("saleprice", "12.3");
        fields.put("vin", "LSVAA4182E2100006");
        fields.put("isdraft", "0");
        AtomicReference<String> ucarId = new AtomicReference<>();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish published) {
                ucarId.set(published.getResult().getUcarID());
            }

            @Override
            public void onFailure(RespGetPublish published) {
            }
        }, fields);
        AppRun.waitFor(() -> ucarId.get() != null);

        CarDetailActivity.start(home, ucarId.get(), true);
        CarDetailActivity detail = AppRun.follow(CarDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.car_detail_tv_title);
        AppRun.waitFor(() -> title.getText().length() > 0);
        assertEquals("大众 朗逸 2014款", title.getText().toString());

        detail.findViewById(R.id.car_detail_tv_ope_modify_price).performClick();
        SweetAlertDialog3 price = (SweetAlertDialog3) ShadowDialog.getLatestDialog();
        EditText input = price.getInputTextView();
        input.setText("0");
        InventoryRun.find(price.getWindow().getDecorView(), "确定修改").performClick();
        AppRun.settle();
        assertEquals("输入价格应在0.2-999.99万元", InventoryRun.lastToast());
        input.setText("11.5");
        InventoryRun.find(price.getWindow().getDecorView(), "确定修改").performClick();
        AppRun.waitFor(() -> AppRun.standIn("store?name=ucarbasic/modifyprice.api").contains("11.5"));
        String kept = AppRun.standIn("store?name=ucarbasic/modifyprice.api");
        assertTrue("the stand-in keeps the new price: " + kept, kept.contains("11.5") && kept.contains(ucarId.get()));
    }
}
