/*
 * Shows the employee list as a single-page list with pull-to-refresh and load-more turned off.
 * initAdapter creates the adapter the base class uses, and initData builds the presenter and
 * starts the load. The presenter reports back through setEmployeeList or deleteEmployee. A long
 * press opens an action sheet, and its delete action asks for confirmation before the presenter
 * deletes the employee by id. Sticky events from the add and edit screens append or replace rows
 * without reloading the list.
 */
package com.cyderix.b2b.activity.mine.employee

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.adapter.RvEmployeeManagerAdapter
import com.cyderix.b2b.adapter.base.BaseHolderAdapter
import com.cyderix.b2b.listener.IOnLongClickListener
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.presenter.impl.EmployeeManagerPresenterImpl
import com.cyderix.b2b.view.IEmployeeManagerView
import com.cyderix.b2b.model.EventModel
import com.cyderix.b2b.model.StaffInfoVOModel
import com.cyderix.b2b.util.ActionSheet
import com.cyderix.b2b.widget.dialog.ConfirmDialog
import com.cyderix.b2b.widget.dialog.DialogButtonListener
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 员工管理页面
 */

class EmployeeManagerActivity:BaseRefreshActivity() , IOnLongClickListener , IEmployeeManagerView{


    private lateinit var mData: MutableList<StaffInfoVOModel>
    private lateinit var mEmployeeManagerPresenter:EmployeeManagerPresenterImpl
    private lateinit var mAdapter:RvEmployeeManagerAdapter
    override fun initView(view: View) {
        super.initView(view)
        setTitleBar(1031, "员工管理", 0)
        setLeftBtn(1012, null, 0)
        setRightBtn(1023, "添加", 0)

        // mAdapter must already be assigned by initAdapter here, or the lateinit access throws.
        mAdapter.setOnLongClickListener(this)
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        EmployeeInfoActivity.startIntent(this)
    }

    companion object {
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, EmployeeManagerActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        mEmployeeManagerPresenter = EmployeeManagerPresenterImpl(this)
        loadData()

    }

    override fun initAdapter(): BaseHolderAdapter<*> {
        mAdapter = RvEmployeeManagerAdapter(this)
        return mAdapter
    }

    override fun setRefreshEnable(): Boolean {
        return false
    }

    override fun setLoadMoreEnable(): Boolean {
        return false
    }

    /**
     * Page index and request type are ignored because one request returns the whole list.
     */
    override fun handleReq(curPageIndex: Int, getType: Int) {
        mEmployeeManagerPresenter.loadEmployees(this@EmployeeManagerActivity)
        showLoading()
    }


    /**
     * The pressed row stays grey while the sheet is open, and the ripple callback restores its
     * background. Returning true consumes the long press.
     */
    override fun onItemLongClick(view: View, position: Int): Boolean {
        var actionSheet = ActionSheet(this)
        actionSheet.setDeleteAction {
            actionSheet.dismiss()

            confirmDeleteEmployee(position)

        }
        actionSheet.setRippleBackground {
            view.setBackgroundResource(R.drawable.ripple_one_item_bg)
        }
        actionSheet.show(view)
        view.setBackgroundColor(Color.parseColor("#d9d9d9"))
        return true
    }

    private fun confirmDeleteEmployee(position: Int) {
        // The position is passed through the presenter so deleteEmployee can later remove the same
        // row.
        var itemData = mAdapter.getItem(position) as StaffInfoVOModel
        var msg:String = String.format("确认删除%s员工吗？",itemData.staffName)
        showConfirmDialog(null, msg, "确认删除", "取消", object : DialogButtonListener {
            override fun onClick(dialog: ConfirmDialog?) {
                showLoading()
                mEmployeeManagerPresenter.deleteEmployee(itemData.id, position, this@EmployeeManagerActivity)
            }
        },null, true, false)

    }

    /**
     * Stable partition: rows with isAdmin "1" come first, then the others, each group keeping its
     * input order. For example, [A(0), B(1), C(0)] becomes [B, A, C].
     */
    override fun setEmployeeList(employeeList: List<StaffInfoVOModel>) {
        // 管理员排在前面
        var admins: MutableList<StaffInfoVOModel> = ArrayList()
        var others: MutableList<StaffInfoVOModel> = ArrayList()
        // An empty list gives the range 0..-1, so the loop does not run and an empty list is
        // shown.
        for (x in 0..employeeList.size - 1) {
            var item = employeeList.get(x)
            if (item.isAdmin == "1") {
                admins.add(item)
            } else {
                others.add(item)
            }
        }
        // mData is rebuilt on every call, and later add events append to it.
        mData = ArrayList()
        mData.addAll(admins)
        mData.addAll(others)
        mAdapter.setData(mData, true)
        hideLoading()
    }

    override fun deleteEmployee(position: Int) {
        hideLoading()
        // The row is removed by the position captured when the confirm dialog opened.
        mAdapter.remove(position)
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 添加员工后回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    fun delAddResult(event: EventModel.EventAddEmployee?) {
        if (event != null && event.model != null) {
            // The new employee goes at the end whether or not it is an admin. mData must have been
            // set by setEmployeeList first.
            mData.add(event.model)
            mAdapter.setData(mData, true)
        }
    }

    /**
     * 编辑员工后回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    fun delEditResult(event: EventModel.EventEditEmployee?) {
        if (event != null && event.model != null) {
            // The row is replaced at the position carried by the event.
            mAdapter.replaceItem(event.model,event.position)
        }
    }
}
