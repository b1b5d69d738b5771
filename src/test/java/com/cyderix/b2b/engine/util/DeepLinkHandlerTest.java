/*
 * Feeds URLs to the DeepLinkHandler singleton and checks which activity it starts or whether it
 * finishes the host. Routing depends on the query: action picks the behaviour, platform must be
 * present, value becomes the order id extra, and type picks the operation code. Each test builds
 * its own host so started intents do not leak between tests. Within the sale-order test one host
 * is reused, and each getNextStartedActivity consumes one intent.
 */
package com.cyderix.b2b.engine.util;

import android.app.Activity;
import android.content.Intent;

import com.cyderix.b2b.ui.feature.StartActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.SaleCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the deep links that web pages and VIEW intents send. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {
    /**
     * A single shared instance is used by every test; each test supplies its own host activity.
     */
    private final DeepLinkHandler links = DeepLinkHandler.getInstance();

    @Test
    public void aLinkWithoutItsPlatformOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same order link as below but without platform=h5, so the handler ignores it.
        links.handle(host, "https://m.app.cardealer.example/order?action=openSaleCar&value=O9");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void saleOrderLinksOpenTheOrderToEditOrToView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        links.handle(host, "https://m.app.cardealer.example/order?action=openSaleCar&platform=h5&value=O9&type=edit&orderType=book");
        Intent edit = shadowOf(host).getNextStartedActivity();
        assertEquals(SaleCarActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("O9", edit.getStringExtra("car_detail_id_key"));
        // With type=edit the order operation extra is 3122.
        assertEquals(3122, edit.getIntExtra("order_ope_type", 0));

        // Without type or orderType the handler sets 3124 instead, and O10 is passed through as
        // the id.
        links.handle(host, "https://m.app.cardealer.example/order?action=openSaleCar&platform=h5&value=O10");
        assertEquals(3124, shadowOf(host).getNextStartedActivity().getIntExtra("order_ope_type", 0));
    }

    @Test
    public void popToPreviousPageClosesTheScreenOnTop() {
        StartActivity top = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertFalse(top.isFinishing());
        // popToPreviousPage finishes the very activity given as host, which is why the test uses a
        // real StartActivity rather than a bare Activity.
        links.handle(top, "https://m.app.cardealer.example/done?action=popToPreviousPage&platform=h5");
        assertTrue(top.isFinishing());
    }
}
