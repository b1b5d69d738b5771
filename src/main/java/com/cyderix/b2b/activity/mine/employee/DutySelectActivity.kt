/*
 * Shows a one-shot list of duties and returns the user's checked choices. startIntent passes a
 * function code and comma-joined preselected names, which initData reads from the intent.
 * handleReq asks DutySelectPresenterImpl for duties; bindView pre-checks each duty whose name is
 * among the preselected names and hands the list to mHandler. Tapping tv_select_duty collects the
 * checked items into one KeyValueModel, posts it on EventBus and closes the screen.
 */
package com.cyderix.b2b.activity.mine.employee

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.frame.core.util.TipHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.adapter.DutyAdapter
import com.cyderix.b2b.adapter.base.BaseHolderAdapter
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.model.KeyValueModel
import com.cyderix.b2b.presenter.impl.DutySelectPresenterImpl
import com.cyderix.b2b.view.IDutySelectView
import de.greenrobot.event.EventBus

/**
 * 选择员工的职务界面
 */
class DutySelectActivity : BaseRefreshActivity(), IDutySelectView {
    private lateinit var mDutySelectPresenter: DutySelectPresenterImpl
    private lateinit var mTvSelectDuty: TextView
    /**
     * Comma-separated names from the caller; a duty is pre-checked only on an exact name match
     * after splitting.
     */
    private var mSelNames: String? = null
    /**
     * Not used for loading; copied into the result so the receiver can tell callers apart.
     */
    private var mFunction: Int = 0

    companion object {
        fun startIntent(context: Context, function: Int, selNames: String?) {
            val intent = Intent(context, DutySelectActivity::class.java)
            intent.putExtra("key_function", function)
            // A null selection becomes an empty string, so the extra is always present.
            intent.putExtra("key_sel_names", selNames ?: "")
            context.startActivity(intent)
        }
    }

    override fun getContentLayoutId() = R.layout.activity_job_select

    override fun initView(view: View) {
        super.initView(view)
        setTitleBarText(1031, "职务", 0)
        setTitleBarButton(1012, null, 0)
        mTvSelectDuty = findViewById(R.id.tv_select_duty) as TextView
    }

    override fun initData() {
        super.initData()
        mDutySelectPresenter = DutySelectPresenterImpl(this)
        autoRefresh()
        // Falls back to -1 when the caller supplied no function.
        mFunction = intent.getIntExtra("key_function", -1)
        mSelNames = intent.getStringExtra("key_sel_names")
    }

    /**
     * Both paging gestures are off, so the list is loaded once.
     */
    override fun setRefreshEnable() = false
    override fun setLoadMoreEnable() = false

    override fun initAdapter(): BaseHolderAdapter<*> {
        return DutyAdapter(this@DutySelectActivity, 1)
    }

    override fun handleReq(curPageIndex: Int, getType: Int) {
        showLoading()
        mDutySelectPresenter.loadDuties(getType, this)
    }

    override fun bindView(type: Int, dutys: List<KeyValueModel>?) {
        // A null list returns early and leaves the loading indicator showing.
        if (null != dutys) {
            hideLoading()
            // 已选中的职务名称以逗号拼接在 mSelNames 中
            dutys.forEach { m -> m.isChecked = mSelNames?.split(",")?.contains(m.name) ?: false }
            // Packs the list into a message with what=1, arg1=0 and arg2 carrying the request
            // type.
            val msg = Message()
            msg.arg1 = 0
            msg.arg2 = type
            msg.obj = dutys
            msg.what = 1
            mHandler.sendMessage(msg)
        }
    }

    override fun initListener() {
        mTvSelectDuty.setOnClickListener {
            val chosenDuties = getSelectedValue()
            // An empty value means nothing was checked, since joining an empty list gives "".
            if (TextUtils.isEmpty(chosenDuties.value)) {
                TipHelper.with(this@DutySelectActivity).show("请先选择职务")
            } else {
                EventBus.getDefault().post(chosenDuties)
                finish()
            }
        }
    }

    /**
     * Example: with A (value 1) and C (value 3) checked, name is "A,C" and value is "1,3". Type is
     * always 0.
     */
    private fun getSelectedValue(): KeyValueModel {
        // With no items the range 0..-1 is empty, so no items are read.
        val chosenDuties = (0..mBaseAdapter.getDataSize() - 1)
                .map { i -> mBaseAdapter.getItem(i) as KeyValueModel }
                .filter { m -> m.isChecked }

        val names = chosenDuties.joinToString(",") { m -> m.name }
        val values = chosenDuties.joinToString(",") { m -> m.value }

        val result = KeyValueModel()
        result.function = mFunction
        result.type = 0
        result.name = names
        result.value = values

        return result
    }
}
