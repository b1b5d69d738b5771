/*
 * Shows one row per staff member (a StaffInfoVOModel), with name, duty names and avatar.
 * createItemHolder inflates the row layout and wraps it in ViewHolder, which looks its four views
 * up once. bindItem then fills those views for a position and attaches the handlers: a tap opens
 * EmployeeInfoActivity, and a long-press goes to the listener stored by setOnLongClickListener.
 */
package com.cyderix.b2b.ui.feature.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.cyderix.b2b.R
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter
import com.cyderix.b2b.base.adapter.RecyclerViewHolder
import com.cyderix.b2b.engine.util.glide.GlideImageLoader
import com.cyderix.b2b.listener.ViewLongClickListener
import com.cyderix.b2b.net.model.StaffInfoVOModel
import com.cyderix.b2b.ui.feature.mine.employee.EmployeeInfoActivity

/**
 * Desc 员工管理页面的适配器
 */
class RvEmployeeManagerAdapter(mCtx: Context) : BaseRecyclerAdapter<RvEmployeeManagerAdapter.ViewHolder>(mCtx) {
    private var onLongClickListener: ViewLongClickListener? = null

    override fun createItemHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<*>? {
        super.createItemHolder(parent, viewType)
        val view = LayoutInflater.from(activity).inflate(R.layout.item_rv_employee_manager, parent, false)
        return ViewHolder(view)
    }

    override fun bindItem(holder: RecyclerViewHolder<*>, position: Int) {
        super.bindItem(holder, position)
        // Every item in the adapter must be a StaffInfoVOModel, or this cast throws
        // ClassCastException.
        val staff = getItem(position) as StaffInfoVOModel
        val viewHolder = holder as ViewHolder
        viewHolder.mLlInfoContainer.setOnClickListener {
            // The position and staff captured here are the ones from this bind, so the tap opens
            // the row as it was last bound.
            EmployeeInfoActivity.launcher.launch(activity, position, staff, 2)
        }
        // Only rows whose isAdmin is not "1" get a long-press handler. Holders are recycled, so
        // admin rows clear it; otherwise an admin row could keep a handler from an earlier row.
        if ("1" != staff.isAdmin) {
            viewHolder.mLlInfoContainer.setOnLongClickListener { v ->
                onLongClickListener?.onItemLongClick(v, position) ?: false
            }
        } else {
            viewHolder.mLlInfoContainer.setOnLongClickListener(null)
        }
        viewHolder.mName.text = staff.staffName
        viewHolder.mJob.text = staff.dutyNames
        GlideImageLoader.getInstance().loadAvatar(staff.image, viewHolder.mAvatar)
    }

    fun setOnLongClickListener(onLongClickListener: ViewLongClickListener) {
        this.onLongClickListener = onLongClickListener
    }

    inner class ViewHolder(view: View) : RecyclerViewHolder<Any>(view) {
        val mLlInfoContainer: LinearLayout = ButterKnife.findById(view, R.id.lin_account_manager_info_layout)
        val mAvatar: ImageView = ButterKnife.findById(view, R.id.iv_employee_manager_avatar)
        val mName: TextView = ButterKnife.findById(view, R.id.tv_employee_manager_name)
        val mJob: TextView = ButterKnife.findById(view, R.id.tv_employee_manager_job)
    }

}
