/*
 * Robolectric test of business preferences. A user follows a brand and one of its series, then
 * picks a sales model and whether operating cars are run, and saves. The test then checks the mine
 * cell, the last JSON entry in the preference store, and the screen reopened. The shown helper
 * joins the three cell descriptions with | so one equality check covers all of them. It ends by
 * signing in a user of another company, whose cell asks again, so the preferences are kept per
 * company.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.feature.shop.ShopRun;
import com.cyderix.b2b.ui.widget.CustomCellViewPai;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business preferences picked on the screen (followed cars included) are kept for the company and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest extends MineTestCase {

    @Test
    public void preferencesAreSavedForTheCompany() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000601", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        CustomCellViewPai cell = mine.getView().findViewById(R.id.custom_cell_business_preferences);
        // With nothing kept, the mine cell shows the ASKED prompt.
        assertEquals("nothing kept yet: the tab asks for them", ASKED, cell.getDesc());
        mine.getView().findViewById(R.id.custom_cell_business_preferences).performClick();
        BusinessPreferencesActivity preferences = AppRun.follow(BusinessPreferencesActivity.class);
        AppRun.settle();

        // a brand and one of its series to follow, picked on the brand screen
        preferences.findViewById(R.id.custom_cell_attention_car).performClick();
        AttentionCarActivity attention = AppRun.follow(AttentionCarActivity.class);
        AppRun.tap(attention.getWindow().getDecorView(), "添加");
        AttentionCarSelectionActivity brands = AppRun.follow(AttentionCarSelectionActivity.class);
        View menu = brands.findViewById(R.id.car_brand_menu);
        // The brand menu loads asynchronously, and a brand's series appear only after the brand is
        // tapped, so each tap first waits for its text.
        AppRun.waitFor(() -> AppRun.find(menu, "大众") != null);
        AppRun.tap(menu, "大众");
        AppRun.waitFor(() -> AppRun.find(menu, "帕萨特") != null);
        AppRun.tap(menu, "帕萨特");
        AppRun.settle();
        AppRun.tap(menu, "确定");
        // 确定 finishes the brand screen at once.
        assertTrue(brands.isFinishing());
        // Passes the brand screen's result to the attention screen, which then lists the picked
        // series.
        ShopRun.returnResult(attention, brands);
        AppRun.settle();
        // On failure the message lists every text on the attention screen.
        assertTrue(AppRun.texts(attention.getWindow().getDecorView()), AppRun.find(attention.getWindow().getDecorView(), "帕萨特") != null);
        // Back is sent as a down and up pair, the way a key press arrives, so the attention screen
        // closes and its result can be handed to the preferences screen.
        attention.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        attention.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShopRun.returnResult(preferences, attention);
        AppRun.settle();
        // and two options: the sales model and the operating cars (each picker's first option)
        preferences.findViewById(R.id.custom_cell_sales_model).performClick();
        // confirmPicker accepts the picker's first option for each of the two cells.
        AppRun.confirmPicker();
        preferences.findViewById(R.id.custom_cell_is_operating_car).performClick();
        AppRun.confirmPicker();
        // With one brand and one series followed and both first options picked, the cells read 零售,
        // 1个品牌,1个车系 and 是.
        assertEquals(SHOWN, shown(preferences));

        AppRun.find(preferences.getWindow().getDecorView(), "保存").performClick();
        AppRun.waitFor(preferences::isFinishing);
        assertEquals("保存经营偏好信息成功", AppRun.lastToast());
        // The mine cell changes from ASKED to 已完善 once saved.
        assertEquals("已完善", cell.getDesc());
        JsonArray kept = new JsonParser().parse(AppRun.standIn("store?name=preference")).getAsJsonArray();
        // The preference store is a JSON array, and the last element is the one this save wrote.
        JsonObject preference = kept.get(kept.size() - 1).getAsJsonObject();
        // The first option of each picker is stored as 1, which the messages name retail and
        // operating cars.
        assertEquals("retail", "1", preference.get("salesWay").getAsString());
        assertEquals("operating cars", "1", preference.get("operationCar").getAsString());
        assertTrue("the followed cars are kept: " + preference, preference.has("focusMasterAndBrands"));
        // The followed cars are stored as brands, each with its series array. The first series of
        // the first brand must be the picked one.
        JsonObject brand = preference.getAsJsonArray("focusMasterAndBrands").get(0).getAsJsonObject();
        assertEquals("大众", brand.get("brandName").getAsString());
        assertEquals("帕萨特", brand.getAsJsonArray("serials").get(0).getAsJsonObject().get("serialName").getAsString());

        // opened again, the screen shows what the company keeps
        mine.getView().findViewById(R.id.custom_cell_business_preferences).performClick();
        BusinessPreferencesActivity again = AppRun.follow(BusinessPreferencesActivity.class);
        // The reopened screen fills its cells after loading, so the joined text is polled.
        AppRun.waitFor(() -> SHOWN.equals(shown(again)));
        assertEquals(SHOWN, shown(again));

        // a user of another company, signed in next, is asked for its own
        again.finish();
        MineRun.signOut(mine);
        AppRun.signIn(home, "13800000602", R.id.home_rb_mine);
        // The same cell view, after a user of another company signs in, returns to the prompt.
        assertEquals(ASKED, cell.getDesc());
    }

    private static final String ASKED = "完善信息为您推荐精品车源";
    /**
     * The three descriptions in the order shown joins them: sales model, followed cars, operating
     * cars.
     */
    private static final String SHOWN = "零售|1个品牌,1个车系|是";

    /** The sales model, followed cars and operating cars the screen shows. */
    private static String shown(BusinessPreferencesActivity screen) {
        // The followed-cars count text sits between the sales model and the operating-car answer.
        return ((CustomCellViewPai) screen.findViewById(R.id.custom_cell_sales_model)).getDesc()
                + "|" + ((CustomCellViewPai) screen.findViewById(R.id.custom_cell_attention_car)).getDesc()
                + "|" + ((CustomCellViewPai) screen.findViewById(R.id.custom_cell_is_operating_car)).getDesc();
    }
}
