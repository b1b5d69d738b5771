package com.cyderix.b2b.ui.feature.evaluate;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateFragment;
import com.cyderix.b2b.ui.feature.evaluate.evaluate.EvaluateListActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E2: the evaluation list counts the company's evaluations per state and filters by the state tabs. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListTest {

    private static int rows(EvaluateListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluateFragment) {
                // the list's own header and footer rows are not evaluations
                return ((EvaluateFragment) f).mRecyclerView.getAdapter().getItemCount() - 2;
            }
        }
        throw new AssertionError("no evaluation list");
    }

    private static String badge(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_inventory_custom_tab_layout_tips)).getText().toString();
    }

    @Test
    public void listShowsTheCompanysEvaluationsByState() {
        // a fresh start holds no list filter (the JVM may keep one from an earlier test)
        ParamBody.FilterParamBody.getInstance().clean();
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000621");
        EvaluateRun.saveEvaluation("李女士", "13800000622");
        EvaluateRun.saveEvaluation("赵先生", "13800000623");

        EvaluateListActivity.start(home);
        EvaluateListActivity list = AppRun.follow(EvaluateListActivity.class);
        AppRun.settle();
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tab_evaluate_manager);
        assertEquals("2", badge(tabs, 0));
        assertEquals("0", badge(tabs, 2));
        assertEquals(2, rows(list));

        tabs.getTabAt(2).select();
        AppRun.settle();
        assertEquals(0, rows(list));

        tabs.getTabAt(0).select();
        AppRun.settle();
        assertEquals(2, rows(list));
    }
}
