package com.cyderix.b2b.ui.feature.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.EvaluationModel;
import com.cyderix.b2b.net.model.SaleCarDetailModel;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.customer.fragment.FragmentCustomer;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.AppraiserListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.MineRun;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** My customers list the added ones, narrowed by source, order type, creation date and creator, and the search finds one. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    @Test
    public void myCustomersListsTheAddedOnesAndTheSearchFindsOne() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000002");
        FragmentCustomer tab = (FragmentCustomer) home.getFragments().get(3);
        CustomerRun.addCustomer(tab, "李四", "13911110001");
        CustomerRun.addCustomer(tab, "王五", "13911110002", "转介绍");
        sellTo("13911110001");
        // 王五 was created ten days ago: the edit sends the creation time back (the stand-in keeps milliseconds)
        CustomerModel earlier = new CustomerModel();
        earlier.setId(idOf("13911110002"));
        earlier.setCreateTime(String.valueOf(System.currentTimeMillis() - 10 * 86400000L));
        ApiClient2.updateCustomer(earlier, ignored());
        AppRun.waitFor(() -> AppRun.standIn("store?name=customers").contains(earlier.getCreateTime()));
        // a colleague signs in and adds 赵六
        AppRun.addColleague("孙八", "13800000072");
        MineRun.signOut((MineFragment) home.getFragments().get(4));
        AppRun.signIn(home, "13800000072");
        CustomerRun.addCustomer(tab, "赵六", "13911110021");

        tab.getView().findViewById(R.id.tv_my_customer).performClick();
        CustomerListRefactorActivity list = AppRun.follow(CustomerListRefactorActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.base_refresh_rv);
        // the list counts its refresh header and footer as rows: read the rows it shows
        AppRun.waitFor(() -> shown(rows).contains("李四") && shown(rows).contains("王五"));
        String mine = shown(rows);
        assertTrue(mine, mine.contains("李四") && mine.contains("王五"));
        // each row names the day it was created
        assertTrue(mine, mine.contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + "创建"));
        // 来源 转介绍 lists 王五 alone
        AppRun.tap(list.getWindow().getDecorView(), "来源 ▼");
        shown(list.getWindow().getDecorView());
        String referred = pick(rows, () -> AppRun.tap(list.getWindow().getDecorView(), "转介绍"));
        assertTrue(referred, !referred.contains("李四") && referred.contains("王五"));
        // the filter confirmed untouched (不限 everywhere) replaces that query and lists both again
        String unfiltered = pick(rows, () -> list.findViewById(R.id.filter_tv_ok).performClick());
        assertTrue(unfiltered, unfiltered.contains("李四") && unfiltered.contains("王五"));
        // 订单类型 销售订单 lists 李四 alone, who bought a car
        AppRun.tap(list.getWindow().getDecorView(), "筛选 ▼");
        AppRun.find(list.getWindow().getDecorView(), "销售订单").performClick();
        String sold = pick(rows, () -> list.findViewById(R.id.filter_tv_ok).performClick());
        assertTrue(sold, sold.contains("李四") && !sold.contains("王五"));
        // 重置, then 创建时间 近7天 leaves out 王五; 创建人 孙八 then lists hers alone
        View decor = list.getWindow().getDecorView();
        AppRun.tap(decor, "筛选 ▼");
        list.findViewById(R.id.filter_tv_reset).performClick();
        // the buttons take a second click only once the first has settled
        AppRun.settle();
        shown(decor);
        AppRun.find(decor, "近7天").performClick();
        String recent = pick(rows, () -> list.findViewById(R.id.filter_tv_ok).performClick());
        assertTrue(recent, recent.contains("李四") && recent.contains("赵六") && !recent.contains("王五"));
        AppRun.tap(decor, "筛选 ▼");
        list.findViewById(R.id.frg_customer_list_filter_ccve).performClick();
        ShadowActivity.IntentForResult creator = shadowOf(list).getNextStartedActivityForResult();
        AppraiserListActivity staff = Robolectric.buildActivity(AppraiserListActivity.class, creator.intent).setup().get();
        AppRun.waitFor(() -> AppRun.find(staff.getWindow().getDecorView(), "孙八") != null);
        AppRun.tap(staff.getWindow().getDecorView(), "孙八");
        shadowOf(list).receiveResult(creator.intent, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        String hers = pick(rows, () -> list.findViewById(R.id.filter_tv_ok).performClick());
        assertTrue(hers, hers.contains("赵六") && !hers.contains("李四"));

        tab.getView().findViewById(R.id.tv_search).performClick();
        CustomerSearchActivity search = AppRun.follow(CustomerSearchActivity.class);
        ((EditText) search.findViewById(R.id.base_et_left)).setText("李四");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.base_refresh_rv);
        AppRun.settle();
        AppRun.waitFor(() -> shown(found).contains("13911110001"));
        assertTrue(AppRun.find(found, "13911110001") != null);
        assertTrue(AppRun.find(found, "13911110002") == null);
    }

    /** Takes a car into stock and sells it to the customer with this mobile, as the sale form sends it. */
    private static void sellTo(String mobile) {
        EvaluationModel car = new EvaluationModel();
        car.getBasicInfo().setBrandName("大众 朗逸");
        car.getInventory().setInventoryState("1");
        ApiClient2.saveEvaluationDraft(car, ignored());
        AppRun.waitFor(() -> AppRun.standIn("store?name=assess").contains("大众 朗逸"));
        com.google.gson.JsonArray held = new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=assess")).getAsJsonArray();
        SaleCarDetailModel order = new SaleCarDetailModel();
        order.setCustomer(new CustomerModel());
        order.getCustomer().setMobile(mobile);
        ApiClient2.submitSaleCar(order, held.get(held.size() - 1).getAsJsonObject().get("id").getAsString(), ignored());
        AppRun.waitFor(() -> AppRun.standIn("store?name=followups").contains("\"followWay\":\"6\""));
    }

    /** The stand-in's id of the customer with this mobile. */
    private static String idOf(String mobile) {
        for (com.google.gson.JsonElement c : new com.google.gson.JsonParser().parse(AppRun.standIn("store?name=customers")).getAsJsonArray()) {
            if (c.toString().contains(mobile)) {
                return c.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    private static <T> Callback<T> ignored() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        };
    }

    /** Makes a pick that asks for the list again, and returns the rows then shown. */
    private static String pick(RecyclerView rows, Runnable tap) {
        int asked = AppRun.standIn("requests").split("crm/customers/list", -1).length;
        tap.run();
        AppRun.waitFor(() -> AppRun.standIn("requests").split("crm/customers/list", -1).length > asked);
        AppRun.settle();
        return shown(rows);
    }

    /** The texts of the rows the list lays out on a phone's screen. */
    private static String shown(View rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        return AppRun.texts(rows);
    }
}
