package com.cyderix.b2b.ui.feature.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.model.resp.RespReqEvaluation;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.mine.evaluation.EvaluationResultActivity;
import com.cyderix.b2b.ui.feature.mine.RechargeConfirmActivity;
import com.cyderix.b2b.ui.widget.TitleBarView;
import com.umeng.socialize.ShareAction;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The auction car detail, its bid info, a bid (refused for the deposit, then taken), re-evaluation and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarDetailBidTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Asserts that the user sees the view: shown, of some height, and wholly on the screen. */
    private static void seen(android.app.Activity screen, int id) {
        View view = screen.findViewById(id);
        String name = screen.getResources().getResourceEntryName(id);
        assertTrue(name + " is shown", view.isShown() && view.getHeight() > 0);
        Rect onScreen = new Rect();
        assertTrue(name + " is wholly on the screen", view.getGlobalVisibleRect(onScreen)
                && onScreen.height() == view.getHeight() && onScreen.width() == view.getWidth());
    }

    /** Taps the bid box, types the price and submits it; returns the dialog shown after. */
    private static Dialog bid(CarDetailActivity detail, String price) {
        detail.findViewById(R.id.car_detail_layout_auction).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.auction_price_et)).setText(price);
        dialog.findViewById(R.id.auction_price_tv_submit).performClick();
        AppRun.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void carDetailShowsTheLotAndABidNeedsTheDepositThenLandsInTheStore() throws Exception {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000041");
        // Nothing in the app opens this screen: its own starter does, with the lot's number.
        CarDetailActivity.launch(home, "P1001");
        CarDetailActivity detail = AppRun.follow(CarDetailActivity.class);
        AppRun.waitFor(() -> "暂无报价".equals(text(detail, R.id.car_detail_tv_price)));
        assertEquals("大众 帕萨特 2018款 330TSI", text(detail, R.id.car_detail_tv_title));
        assertEquals("共1台", text(detail, R.id.car_detail_tv_car_count));
        assertEquals("a lot that takes bids shows no 已订车, 已售出 or 已失效", android.view.View.GONE,
                detail.findViewById(R.id.car_detail_tv_package_status).getVisibility());
        assertEquals("A", text(detail, R.id.car_detail_tv_colligate_car_status));
        // what the user reads and taps is on the screen, under the gallery and above the bottom bar
        for (int id : new int[] {R.id.car_detail_tv_title, R.id.car_detail_tv_price, R.id.car_detail_layout_auction,
                R.id.car_detail_tv_evaluation}) {
            seen(detail, id);
        }

        // Re-evaluate: the car's valuation opens the result page.
        detail.findViewById(R.id.car_detail_tv_evaluation).performClick();
        AppRun.settle();
        RespReqEvaluation valued = (RespReqEvaluation) AppRun.follow(EvaluationResultActivity.class)
                .getIntent().getSerializableExtra("key_evaluation_entity");
        assertEquals("大众 帕萨特 2018款 330TSI", valued.getName());

        // Share: the title bar's right button, then QQ, shares the lot's page.
        ((TitleBarView) detail.findViewById(R.id.car_detail_layout_title_bar)).getRightImageView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_board_layout_qq).performClick();
        AppRun.settle();
        String shared = ShareAction.getSharedContents().get(ShareAction.getSharedContents().size() - 1);
        assertTrue(shared, shared.startsWith("QQ") && shared.contains("https://h5-biz.carmarket.example/#/car/P1001"));

        // An empty bid is refused on the screen.
        Dialog priceDialog = bid(detail, "");
        assertEquals("请输入您的报价金额", AppRun.lastToast());
        assertTrue(priceDialog.isShowing());

        // The wallet holds no deposit: the bid asks for a recharge, which opens the recharge page.
        Dialog recharge = bid(detail, "12");
        assertTrue(((TextView) recharge.findViewById(R.id.auction_recharge_tv_reason)).getText().toString().contains("5000.00"));
        recharge.findViewById(R.id.auction_recharge_tv).performClick();
        assertEquals("5000.00", AppRun.follow(RechargeConfirmActivity.class).getIntent().getStringExtra("difference"));

        // Set paid by the test alone: the deposit is there, so a bid below the start price is refused
        // by the server, and two higher bids are taken.
        new OkHttpClient().newCall(new Request.Builder().url("https://biz.carmarket.example/__standin/data?key=wallet")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"balance\":\"8000.00\",\"accessible\":\"8000.00\",\"withdrawing\":\"0.00\",\"frozen\":\"0.00\"}"))
                .build()).execute().close();
        bid(detail, "9");
        assertEquals("出价须高于当前最高价", AppRun.lastToast());
        bid(detail, "12");
        bid(detail, "13.5");
        assertEquals("出价成功", AppRun.lastToast());
        AppRun.waitFor(() -> "13.5万".equals(text(detail, R.id.car_detail_tv_price)));
        assertEquals("13.5万", text(detail, R.id.car_detail_tv_price));
        assertEquals("2次报价", text(detail, R.id.car_detail_tv_auction_count));
        assertEquals("13800000041", text(detail, R.id.car_detail_tv_phone));
        String bids = AppRun.standIn("store?name=bids");
        assertTrue(bids, bids.contains("\"price\":\"12\"") && bids.contains("\"price\":\"13.5\"") && bids.contains("P1001"));
    }
}
