/*
 * Robolectric test of the signed-in mine tab. It checks the phone loaded into the header and that
 * the shop cell opens a web page. It then checks that logging out from settings closes that
 * screen, shows 退出成功 and empties the stored token. findType is a recursive view search for other
 * tests in the package.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.frame.core.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tab 4 after login, and the settings (log out). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestCase {

    /**
     * Depth-first, pre-order search for the first view of the given type, starting with root
     * itself. A match deep inside an earlier child wins over a direct child further on. It returns
     * null when the tree holds none.
     */
    static <T extends View> T findType(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsTheAccountAndSettingsLogOut() {
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000201", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        TextView phone = (TextView) mine.getView().findViewById(R.id.tv_mine_phone);
        // The phone text is polled because the profile loads after sign-in.
        AppRun.waitFor(() -> "13800000201".contentEquals(phone.getText()));
        assertEquals("the profile of the stand-in", "13800000201", phone.getText().toString());

        // 我的店铺 opens the shop's page that the profile names
        mine.getView().findViewById(R.id.custom_cell_shop_detail).performClick();
        com.cyderix.b2b.ui.feature.WebViewActivity shop = AppRun.follow(com.cyderix.b2b.ui.feature.WebViewActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) shop.findViewById(R.id.webView);
        // The failure message is the last loaded URL. The check needs the shop screen still open
        // and the page URL to start with the shop path.
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl()), !shop.isFinishing()
                && org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().startsWith("https://h5-biz.carshop.example/#/shop/C"));

        mine.getView().findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        settings.findViewById(R.id.tvAccountManagerLogout).performClick();
        AppRun.settle();
        // Log-out asks for confirmation in a dialog. ShadowDialog returns the most recently shown
        // dialog, and its 退出 is then clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.find(confirm.getWindow().getDecorView(), "退出").performClick();
        AppRun.waitFor(settings::isFinishing);

        assertTrue("logged out, the screen closes", settings.isFinishing());
        assertEquals("退出成功", AppRun.lastToast());
        // token_key is empty after log-out. The default passed here is also empty, so a removed
        // key passes this check too.
        assertEquals("", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "user_config", "token_key", ""));
    }
}
