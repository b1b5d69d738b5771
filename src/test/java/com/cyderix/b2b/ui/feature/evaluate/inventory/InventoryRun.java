package com.cyderix.b2b.ui.feature.evaluate.inventory;

import android.view.View;
import android.widget.PopupWindow;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

/** Steps the inventory tests share: sign in through tab 2, pick a popup item, change a car's stock state. */
public final class InventoryRun {
    private InventoryRun() {
    }

    /** Taps the inventory tab of a fresh start, signs in on the login screen it opens, comes back. */
    public static InventoryManagerFragment signInFromCarTab(HomeActivity home, String mobile) {
        AppRun.signIn(home, mobile, R.id.home_rb_car);
        return (InventoryManagerFragment) home.getFragments().get(2);
    }

    /** Taps the item with this text in the popup that shows last (the title bar menus). */
    public static void pickFromPopup(String text) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = AppRun.find(popup.getContentView(), text);
        if (item == null) {
            throw new AssertionError("no popup item " + text + " in " + AppRun.texts(popup.getContentView()));
        }
        item.performClick();
        AppRun.settle();
    }

    /** 更改库存状态 on a car's detail: taps this state on the screen it opens, saves, and hands it back. */
    public static void changeStockState(InventoryCarDetailActivity detail, String state) {
        AppRun.settle();
        detail.onRightClick();
        pickFromPopup("更改库存状态");
        InventoryStateSelActivity states = AppRun.follow(InventoryStateSelActivity.class);
        View row = AppRun.find(states.getWindow().getDecorView(), state);
        while (!(row instanceof CusCellViewEnhance)) {
            row = (View) row.getParent();
        }
        row.performClick();
        InventorySaleTest.tap(states, R.id.car_color_tv_save);
        org.robolectric.Shadows.shadowOf(detail).receiveResult(states.getIntent(),
                org.robolectric.Shadows.shadowOf(states).getResultCode(), org.robolectric.Shadows.shadowOf(states).getResultIntent());
        AppRun.waitFor(() -> "库存状态更改成功".equals(AppRun.lastToast()));
    }
}
