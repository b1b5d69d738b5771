package com.cyderix.b2b.ui.feature.tool;

import static com.cyderix.b2b.ui.feature.index.AppRun.follow;
import static com.cyderix.b2b.ui.feature.index.AppRun.settle;
import static com.cyderix.b2b.ui.feature.index.AppRun.standIn;
import static com.cyderix.b2b.ui.feature.index.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;

import com.cyderix.b2b.ui.feature.shop.ShopRun;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordActivity;
import com.cyderix.b2b.ui.feature.tool.statistics.CarStatisticsDataActivity;
import com.cyderix.b2b.ui.feature.tool.valuation.ValuationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tools reached from the mine tab through the tools grid: H1 keep-fit query, H2 valuation, H3 market statistics. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    private static ToolsActivity tools(String mobile) {
        HomeActivity home = ShopRun.mineTab(mobile);
        home.findViewById(R.id.custom_cell_tools).performClick();
        ToolsActivity tools = follow(ToolsActivity.class);
        settle();
        return tools;
    }

    @Test
    public void keepFitQueryNeedsAWholeVin() {
        ToolsActivity tools = tools("13800000091");
        ShopRun.tap(tools.getWindow().getDecorView(), "维保查询");
        KeepFitRecordActivity keepFit = follow(KeepFitRecordActivity.class);
        TextView left = keepFit.findViewById(R.id.tv_keep_fit_left_count);
        waitFor(() -> left.getText().length() > 0);
        assertEquals("您当前的维保查询余量：10次", left.getText().toString());
        EditText vin = keepFit.findViewById(R.id.keep_fit_et_vin);
        vin.setText("LSVAM4187C22847");
        assertFalse(keepFit.findViewById(R.id.keep_fit_btn_search).isEnabled());
        vin.setText("LSVAM4187C2284712345");
        assertEquals(17, vin.getText().length());
        // a whole VIN still waits for the licence photo
        assertFalse(keepFit.findViewById(R.id.keep_fit_btn_search).isEnabled());
    }

    @Test
    public void valuationAsksForTheMissingFieldFirst() {
        ToolsActivity tools = tools("13800000092");
        ShopRun.tap(tools.getWindow().getDecorView(), "收车估价");
        ValuationActivity valuation = follow(ValuationActivity.class);
        valuation.findViewById(R.id.btn_valuation).performClick();
        assertEquals("您还没有选择收车地点！", ShopRun.lastToast());
    }

    @Test
    public void statisticsAskForTheMonthsCounts() {
        ToolsActivity tools = tools("13800000093");
        ShopRun.tap(tools.getWindow().getDecorView(), "风向标");
        CarStatisticsDataActivity statistics = follow(CarStatisticsDataActivity.class);
        waitFor(() -> standIn("requests").contains("Vane/ProCarCount.api"));
        assertTrue(standIn("requests").contains("Vane/ProCarCount.api"));
        String month = ((TextView) statistics.findViewById(R.id.statistics_data_tv_date)).getText().toString();
        assertTrue(month, month.matches("\\d{4}年\\d{1,2}月"));
    }
}
