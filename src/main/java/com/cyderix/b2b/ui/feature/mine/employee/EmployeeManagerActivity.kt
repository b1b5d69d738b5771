/*
 * Shows the company's staff list, with admins sorted to the top, and lets an admin add staff and
 * long-press a row to delete it. loadData creates the presenter and starts the first fetch.
 * Results come back through the setEmployeeList and deleteEmployee callbacks, and each one closes
 * the loading dialog. Added or edited employees arrive later as sticky EventBus events, which
 * change the stored list or the adapter row in place.
 */
package com.cyderix.b2b.ui.feature.mine.employee

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter
import com.cyderix.b2b.engine.util.PopupMenuHelper
import com.cyderix.b2b.listener.ViewLongClickListener
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.StaffInfoVOModel
import com.cyderix.b2b.ui.feature.mine.adapter.RvEmployeeManagerAdapter
import com.cyderix.b2b.ui.feature.mine.presenter.impl.EmployeeManagerPresenterImpl
import com.cyderix.b2b.ui.feature.mine.view.IEmployeeManagerView
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class EmployeeManagerActivity : BaseRefreshActivity(), IEmployeeManagerView, ViewLongClickListener {

    private lateinit  var mAdapter : RvEmployeeManagerAdapter
    /**
     * Only set in setEmployeeList, and delAddResult appends to this same list.
     */
    private lateinit  var mData: MutableList<StaffInfoVOModel>
    /**
     * Created in loadData, so requestPage and the delete confirmation both depend on loadData
     * having run first.
     */
    private lateinit  var mEmployeeManagerPresenter : EmployeeManagerPresenterImpl

    override fun initView(view: View) {
        super.initView(view)
        setCenterItem(TitleBarView.CENTER_TEXT, "员工管理", 0)
        setLeftItem(TitleBarView.LEFT_BACK, null, 0)

        // 是否为管理员，1为是
        val isAdmin = CydeRixApplicationLike.getInstance().entityLoginInfo?.paiAccountDetail?.staffBaseInfoVO?.isAdmin

        // 只有管理员身份才能够添加和长按删除
        if("1" == isAdmin) {
            setRightItem(TitleBarView.RIGHT_TEXT, "添加", 0)
            // mAdapter must already be assigned by createAdapter at this point, since reading an
            // unset lateinit property throws.
            mAdapter.setOnLongClickListener(this)
        }
    }

    override fun onRightClick() {
        super.onRightClick()
        EmployeeInfoActivity.start(this)
    }

    override fun loadData() {
        super.loadData()
        mEmployeeManagerPresenter = EmployeeManagerPresenterImpl(this)
        onRefresh()
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        mAdapter = RvEmployeeManagerAdapter(this)
        return mAdapter
    }

    override fun requestPage(curPageIndex: Int, getType: Int) {
        // Paging arguments are ignored, so the whole list is fetched in one call.
        mEmployeeManagerPresenter.loadStaffList(this)

        // Closed again in setEmployeeList once the list arrives.
        showLoadingDialog()
    }

    /**
     * With pull-to-refresh and load-more both turned off, the list is loaded once from loadData.
     */
    override fun isPullRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }


    /**
     * Returning true consumes the long press, so a normal click does not also fire.
     */
    override fun onItemLongClick(view: View, position: Int): Boolean {
        val helper = PopupMenuHelper(this)
        helper.setOnDeleteListener {
            helper.dismiss()
            confirmDeleteEmployee(position)
        }
        helper.setOnDismissListener {
            view.setBackgroundResource(R.drawable.ripple_one_item_bg)
        }
        helper.show(view)
        // The grey highlight stays while the popup is open, and the dismiss listener puts the
        // ripple background back.
        view.setBackgroundColor(Color.parseColor("#d9d9d9"))
        return true
    }

    // 删除员工
    private fun confirmDeleteEmployee(position: Int) {
        // The position is captured at long-press time and passed on to the presenter, which hands
        // it back in deleteEmployee.
        val model: StaffInfoVOModel = mAdapter.getItem(position) as StaffInfoVOModel
        val msg = String.format("确认删除%s员工吗？", model.staffName)
        showConfirmDialog(null, msg, "确认删除", "取消", object : DialogClickListener {
            // 确定删除
            override fun onClick(dialog: ConfirmDialog) {
                showLoadingDialog()
                // The presenter gets the position so that its deleteEmployee callback can remove
                // that exact row.
                mEmployeeManagerPresenter.removeStaff(model.id, position, this@EmployeeManagerActivity)
            }
        }, null, true, false)
    }

    /**
     * Splits the list into admins and staff and joins them admins first, keeping the order inside
     * each group. For example, [staff A, admin B, staff C] becomes [B, A, C].
     */
    override fun setEmployeeList(employeeList: List<StaffInfoVOModel>) {
        val adminList: MutableList<StaffInfoVOModel> = ArrayList()
        val staffList : MutableList<StaffInfoVOModel> = ArrayList()

        for (model in employeeList) {
            if("1" == model.isAdmin) {
                adminList.add(model)
                continue
            }

            staffList.add(model)
        }

        mData = ArrayList()
        mData.addAll(adminList)
        mData.addAll(staffList)

        mAdapter.setItems(mData, true)

        dismissLoadingDialog()
    }

    override fun deleteEmployee(position: Int) {
        dismissLoadingDialog()
        mAdapter.removeItem(position)
        mAdapter.notifyDataSetChanged()
    }


    // 接收添加员工eventBus数据
    @Subscribe(sticky = true, threadMode  = ThreadMode.MainThread)
    fun delAddResult(event: EventModel.EventAddEmployee?) {
        if (event?.model != null) {
            // A new employee is appended at the end, after existing staff, even if it is an admin,
            // and the whole list is then reset on the adapter.
            mData.add(event.model)
            mAdapter.setItems(mData, true)
        }
    }

    // 接收修改员工eventBus数据
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    fun delEditResult(event: EventModel.EventEditEmployee?) {
        if (event?.model != null) {
            // Replaces the row at the position given by the sender of the event, leaving mData as
            // it is.
            mAdapter.setItem(event.model, event.position)
        }
    }

    companion object launcher {
        /**
         * Starts the screen with no extras, because everything it shows is loaded by the
         * presenter.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EmployeeManagerActivity::class.java))
        }
    }

}
