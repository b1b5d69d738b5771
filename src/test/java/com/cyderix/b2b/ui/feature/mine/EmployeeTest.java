/*
 * Robolectric tests of staff management on the mine tab, driven through the UI with the helpers in
 * AppRun, MineRun, RegisterTest and ProfileTest. The first test moves one shared HomeActivity
 * between a manager account and an employee account by signing out and in, so its steps depend on
 * order. The company must be named before the employee is added, and the employee's avatar must be
 * saved before the manager's list is checked for it. The second test edits an existing staff row.
 * Both tests compare the screens with the staff store text that AppRun.standIn returns.
 */
package com.cyderix.b2b.ui.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.index.AppRun;
import com.cyderix.b2b.ui.feature.mine.account.MyInfoDataActivity;
import com.cyderix.b2b.ui.feature.mine.business.BusinessTypeSelectActivity;
import com.cyderix.b2b.ui.feature.mine.employee.DutySelectActivity;
import com.cyderix.b2b.ui.feature.mine.employee.EmployeeInfoActivity;
import com.cyderix.b2b.ui.feature.mine.employee.EmployeeManagerActivity;
import com.cyderix.b2b.ui.feature.mine.fragment.MineFragment;
import com.cyderix.b2b.ui.widget.CusCellViewEnhance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The manager lists the staff, adds an employee with a duty, who signs in to that company, saves her own name and avatar, which her row and details show, and sees its new name, and edits one. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeTest extends MineTestCase {

    /**
     * The employee's avatar colour. The same constant must go to pickPicture and to every
     * ProfileTest.shows check, because shows compares a drawn view's centre pixel against it
     * within a tolerance.
     */
    private static final int PINK = Color.rgb(0xE9, 0x1E, 0x63);

    /**
     * Searches the whole window from the decor view for the matching text and clicks it, then
     * settles so the click's effects are in place before the next assertion reads the screen.
     */
    private static void tap(Activity activity, String text) {
        AppRun.find(activity.getWindow().getDecorView(), text).performClick();
        AppRun.settle();
    }

    /**
     * RecyclerView binds no rows until it is measured and laid out, so this runs before a list is
     * searched for row text. The width is exactly 1080, and the height is at most 1920, so rows
     * below that height are never bound and cannot be found.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // her avatar is checked by its pixels
    public void managerAddsAnEmployeeWithADuty() throws Exception {
        // Storage permissions are granted up front because the avatar picked later goes through
        // the album and crop flow.
        HomeActivity home = MineRun.startWithStorage();
        AppRun.signIn(home, "13800000401", R.id.home_rb_mine);
        // The mine fragment is index 4 of the home fragments. This one instance is used across
        // every later sign-out and sign-in in this test.
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        // the manager names the company on the profile screen
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity profile = AppRun.follow(MyInfoDataActivity.class);
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_name)).getEtDesc().setText("张三");
        ((CusCellViewEnhance) profile.findViewById(R.id.cell_my_info_data_business_name)).getEtDesc().setText("顺达车行");
        // A business type is required before the profile saves (ProfileTest gets a 请选择商家类型 toast
        // without one), so 公司 is picked and confirmed with tv_select_duty.
        profile.findViewById(R.id.cell_my_info_data_business_type).performClick();
        BusinessTypeSelectActivity type = AppRun.follow(BusinessTypeSelectActivity.class);
        RegisterTest.pick(type.mRecyclerView, "公司");
        type.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();
        profile.findViewById(R.id.cell_my_info_data_business_area).performClick();
        RegisterTest.pickArea(profile, "北京", "北京市", "海淀区");
        AppRun.tap(profile.getWindow().getDecorView(), "保存");
        // The profile screen finishes once its save succeeds, so this waits for the company name
        // to be stored before the staff list is opened.
        AppRun.waitFor(profile::isFinishing);
        mine.getView().findViewById(R.id.custom_cell_employee_manager).performClick();
        EmployeeManagerActivity manager = AppRun.follow(EmployeeManagerActivity.class);
        // Waits until the list adapter reports items, so the list has answered before the store is
        // counted.
        AppRun.waitFor(() -> manager.mRecyclerView.getAdapter().getItemCount() > 0);
        // Counts staff entries by splitting the store JSON on the staffName key, where n entries
        // give n + 1 pieces. Only the difference matters: 4 pieces before means 5 after one
        // addition.
        int before = AppRun.standIn("store?name=staff").split("\"staffName\"").length;

        tap(manager, "添加");
        EmployeeInfoActivity form = AppRun.follow(EmployeeInfoActivity.class);
        ((CusCellViewEnhance) form.findViewById(R.id.cellEmployeeName)).getEtDesc().setText("王五");
        ((CusCellViewEnhance) form.findViewById(R.id.cellEmployeeMobile)).getEtDesc().setText("13800000402");
        tap(form, "保存");
        // Without a duty the save stops at this toast. The before + 1 check further down confirms
        // that this attempt added no entry.
        assertEquals("no duty yet: nothing is sent", "请选择职务", AppRun.lastToast());

        form.findViewById(R.id.cellEmployeeDuty).performClick();
        DutySelectActivity duty = AppRun.follow(DutySelectActivity.class);
        // The duty list fills asynchronously and a RecyclerView binds nothing new until it is laid
        // out again, so each poll lays the list out before searching it.
        AppRun.waitFor(() -> {
            layOut(duty.mRecyclerView);
            return AppRun.find(duty.mRecyclerView, "评估师") != null;
        });
        ((View) AppRun.find(duty.mRecyclerView, "评估师").getParent()).performClick();
        // tv_select_duty is also the confirm button id on the business-type screen.
        duty.findViewById(R.id.tv_select_duty).performClick();
        AppRun.settle();

        tap(form, "保存");
        // Waits for the success toast before the store is read.
        AppRun.waitFor(() -> "添加员工成功".equals(AppRun.lastToast()));
        assertEquals("添加员工成功", AppRun.lastToast());
        String staff = AppRun.standIn("store?name=staff");
        assertTrue("the stand-in holds the new employee", staff.contains("王五") && staff.contains("13800000402"));
        // Exactly one staffName more than before: a second entry from the saves or no entry at all
        // fails here.
        assertEquals(before + 1, staff.split("\"staffName\"").length);

        // the employee signs in to that company as that staff member, not its admin
        form.finish();
        manager.finish();
        // MineRun.signOut confirms 退出 in the settings dialog and waits for the settings screen to
        // finish. The same mine fragment is read again after the next sign-in.
        MineRun.signOut(mine);
        AppRun.signIn(home, "13800000402", R.id.home_rb_mine);
        android.widget.TextView name = (android.widget.TextView) mine.getView().findViewById(R.id.tv_mine_name);
        // The header joins the user's name and the company name with a hyphen. It is polled
        // because the profile loads after sign-in.
        AppRun.waitFor(() -> "王五-顺达车行".contentEquals(name.getText()));
        assertEquals("王五-顺达车行", name.getText().toString());
        // The existing message ties the hidden staff cell to account type 2.
        assertEquals("an employee (type 2) manages no staff", View.GONE, mine.getView().findViewById(R.id.custom_cell_employee_manager).getVisibility());
        // her own profile is the employee's form, without the company's: she saves her name and avatar
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity own = AppRun.follow(MyInfoDataActivity.class);
        // For the employee the company section of the profile is hidden, so only her name and
        // avatar are edited.
        assertEquals(View.GONE, own.findViewById(R.id.lin_business_info).getVisibility());
        ((CusCellViewEnhance) own.findViewById(R.id.cell_my_info_data_name)).getEtDesc().setText("王小五");
        // The avatar uploads as soon as it is picked: pickPicture waits for the 头像上传成功 toast,
        // before save is tapped.
        ProfileTest.pickPicture(own, R.id.cell_my_info_avatar, PINK, "头像上传成功");
        AppRun.tap(own.getWindow().getDecorView(), "保存");
        AppRun.waitFor(own::isFinishing);
        assertEquals("修改信息成功", AppRun.lastToast());
        AppRun.waitFor(() -> "王小五-顺达车行".contentEquals(name.getText()));
        assertEquals("王小五-顺达车行", name.getText().toString());
        // Reopening the profile shows the name loaded back after the save, not the text typed into
        // the earlier screen.
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity reopened = AppRun.follow(MyInfoDataActivity.class);
        assertEquals("王小五", ((CusCellViewEnhance) reopened.findViewById(R.id.cell_my_info_data_name)).getEtDesc().getText().toString());
        reopened.finish();

        // the manager renames the company; her row shows her avatar, its details it and the new name, and she, signed in before, sees it
        MineRun.signOut(mine);
        // Back as the manager, who alone can rename the company and see the staff list.
        AppRun.signIn(home, "13800000401", R.id.home_rb_mine);
        mine.getView().findViewById(R.id.lin_mine_info_layout).performClick();
        MyInfoDataActivity renaming = AppRun.follow(MyInfoDataActivity.class);
        ((CusCellViewEnhance) renaming.findViewById(R.id.cell_my_info_data_business_name)).getEtDesc().setText("顺达汽车贸易");
        AppRun.tap(renaming.getWindow().getDecorView(), "保存");
        AppRun.waitFor(renaming::isFinishing);
        mine.getView().findViewById(R.id.custom_cell_employee_manager).performClick();
        EmployeeManagerActivity colleagues = AppRun.follow(EmployeeManagerActivity.class);
        // The list is polled until the employee's new name is among the bound rows.
        AppRun.waitFor(() -> {
            layOut(colleagues.mRecyclerView);
            return AppRun.find(colleagues.mRecyclerView, "王小五") != null;
        });
        // The row is taken as the parent of the found name, and the avatar is looked up inside
        // that row only.
        View row = (View) AppRun.find(colleagues.mRecyclerView, "王小五").getParent();
        View rowAvatar = row.findViewById(R.id.iv_employee_manager_avatar);
        // The avatar image loads asynchronously, so its pixels are polled before being asserted.
        AppRun.waitFor(() -> ProfileTest.shows(rowAvatar, PINK));
        assertTrue("her row shows her avatar", ProfileTest.shows(rowAvatar, PINK));
        row.performClick();
        EmployeeInfoActivity details = AppRun.follow(EmployeeInfoActivity.class);
        // The picture sits in the cell's inner icon view, cus_cell_enhance_iv_icon, inside
        // cellEmployeeAvatar.
        View avatar = details.findViewById(R.id.cellEmployeeAvatar).findViewById(R.id.cus_cell_enhance_iv_icon);
        AppRun.waitFor(() -> ProfileTest.shows(avatar, PINK));
        assertTrue("and her details", ProfileTest.shows(avatar, PINK));
        // The details screen shows the company's new name in its read-only description text.
        assertEquals("顺达汽车贸易", ((CusCellViewEnhance) details.findViewById(R.id.cellEmployeeCompany)).getTvDesc().getText().toString());
        details.finish();
        colleagues.finish();
        MineRun.signOut(mine);
        // Signed in again as the employee, whose header must now pick up the company's new name.
        AppRun.signIn(home, "13800000402", R.id.home_rb_mine);
        AppRun.waitFor(() -> "王小五-顺达汽车贸易".contentEquals(name.getText()));
        assertEquals("王小五-顺达汽车贸易", name.getText().toString());
        mine.getView().findViewById(R.id.custom_cell_shop_detail).performClick();
        // The shop cell passes the company name to WebViewActivity in the
        // micro_show_company_full_name extra, which is read from the started activity's intent.
        assertEquals("the shop's page is handed the new name", "顺达汽车贸易", AppRun.follow(com.cyderix.b2b.ui.feature.WebViewActivity.class)
                .getIntent().getStringExtra("micro_show_company_full_name"));
    }

    @Test
    public void managerEditsAnEmployeeFromTheList() {
        // A plain start without storage permissions, since this test picks no pictures.
        HomeActivity home = AppRun.startHome();
        AppRun.signIn(home, "13800000403", R.id.home_rb_mine);
        MineFragment mine = (MineFragment) home.getFragments().get(4);
        mine.getView().findViewById(R.id.custom_cell_employee_manager).performClick();
        EmployeeManagerActivity manager = AppRun.follow(EmployeeManagerActivity.class);
        // the list's wrapper counts its header and footer: wait for the first staff row itself
        AppRun.waitFor(() -> {
            layOut(manager.mRecyclerView);
            // The row's own layout id is looked for instead of counting adapter items.
            return manager.mRecyclerView.findViewById(R.id.lin_account_manager_info_layout) != null;
        });
        manager.mRecyclerView.findViewById(R.id.lin_account_manager_info_layout).performClick();
        EmployeeInfoActivity detail = AppRun.follow(EmployeeInfoActivity.class);

        // 编辑 turns the same details activity into an editable form. Its title 员工详情 is checked
        // again after the save.
        tap(detail, "编辑");
        CusCellViewEnhance name = (CusCellViewEnhance) detail.findViewById(R.id.cellEmployeeName);
        name.getEtDesc().setText("");
        tap(detail, "保存");
        // An emptied name is rejected with this toast before anything is sent.
        assertEquals("an empty name is not sent", "请输入员工姓名", AppRun.lastToast());

        name.getEtDesc().setText("赵六");
        tap(detail, "保存");
        AppRun.waitFor(() -> "修改信息成功".equals(AppRun.lastToast()));
        assertEquals("修改信息成功", AppRun.lastToast());
        assertTrue("back to the details", AppRun.find(detail.getWindow().getDecorView(), "员工详情") != null);
        // The store is read after the success toast, so the new name has been written.
        assertTrue("the stand-in keeps the new name", AppRun.standIn("store?name=staff").contains("赵六"));
        detail.finish();
        AppRun.settle();
        // The list must refresh when the details screen closes. Laying it out binds its rows, so
        // the edited name can be found.
        layOut(manager.mRecyclerView);
        assertTrue("the list shows it", AppRun.find(manager.mRecyclerView, "赵六") != null);
    }
}
