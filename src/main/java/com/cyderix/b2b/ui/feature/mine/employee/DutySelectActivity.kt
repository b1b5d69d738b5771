/*
 * Lets the user tick one or more duties from a list fetched by a presenter and returns the picks
 * over the event bus. start puts a function code and a comma-joined string of already chosen names
 * into the intent, and loadData creates the presenter, triggers a refresh and reads both extras.
 * The refresh reaches requestPage, whose presenter result comes back through showKeyValueList,
 * which marks the preselected items and hands the list to the base class's handler. Tapping the
 * select view gathers all checked items into one model, posts it and closes the screen.
 */
package com.cyderix.b2b.ui.feature.mine.employee

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter
import com.cyderix.b2b.net.model.KeyValueModel
import com.cyderix.b2b.ui.feature.evaluate.adapter.JobSelectAdapter
import com.cyderix.b2b.ui.feature.evaluate.presenter.OptionPresenter
import com.cyderix.b2b.ui.feature.evaluate.callback2.KeyValueListCallback
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.EventBus

class DutySelectActivity : BaseRefreshActivity(), KeyValueListCallback {

    private lateinit var mDutySelectPresenter: OptionPresenter
    private lateinit var mTvSelectDuty: TextView
    private var mFunction = 0
    private var mSelNames: String? = null

    override fun getRefreshLayoutId(): Int = R.layout.activity_job_select

    override fun isPullRefreshEnabled(): Boolean = false
    override fun isLoadMoreEnabled(): Boolean = false

    override fun initView(view: View) {
        super.initView(view)
        setCenterItem(TitleBarView.CENTER_TEXT, "职务", 0)
        setRightItem(1012, null, 0)
        mTvSelectDuty = findViewById(R.id.tv_select_duty) as TextView
    }

    override fun loadData() {
        super.loadData()
        mDutySelectPresenter = OptionPresenter(this)
        onRefresh()
        // Stays -1 when the screen is opened without the extra, and is copied unchanged into the
        // posted model.
        mFunction = intent.getIntExtra("key_function", -1)
        mSelNames = intent.getStringExtra("key_sel_names")
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> = JobSelectAdapter(this, 1)

    override fun requestPage(curPageIndex: Int, getType: Int) {
        showLoading()
        // The base class supplies getType, which is passed through as the option type and returned
        // later as the type argument of showKeyValueList.
        mDutySelectPresenter.loadKeyValues(getType, this)
    }

    override fun showKeyValueList(type: Int, dutys: List<KeyValueModel>?) {
        if (dutys != null) {
            dismissLoadingDialog()
            for (value in dutys) {
                // Each item is checked when its name is one of the entries of the comma-joined string
                // passed to start. A null string leaves every item unchecked.
                value.isChecked = mSelNames?.split(",")?.contains(value.name) ?: false
            }
            // The base class's handler receives this message, with arg2 carrying the option type
            // and obj the prepared list.
            val msg = Message()
            msg.arg1 = 0
            msg.arg2 = type
            msg.obj = dutys
            msg.what = 1
            handler.sendMessage(msg)
        }
    }

    override fun initListeners() {
        mTvSelectDuty.setOnClickListener {
            val model = getSelectedValue()
            // The value is empty exactly when no checked item contributed text, as when nothing is
            // ticked, because joining an empty list yields an empty string.
            if (TextUtils.isEmpty(model.value)) {
                ToastHelper.with(this@DutySelectActivity).show("请先选择职务")
            } else {
                EventBus.getDefault().post(model)
                finish()
            }
        }
    }

    // Builds one model from all checked items, names and values joined by commas.
    private fun getSelectedValue(): KeyValueModel {
        // Reads every adapter position, so items are returned in list order; checked items with
        // values "3" and "7" and names "A" and "B" give value "3,7" and name "A,B".
        val list = (0 until adapter.itemCount)
                .map { adapter.getItem(it) as KeyValueModel }
                .filter { it.isChecked }
        val model = KeyValueModel()
        model.function = mFunction
        model.type = 0
        model.name = list.joinToString(",") { it.name }
        model.value = list.joinToString(",") { it.value }
        return model
    }

    companion object {

        fun start(context: Context, function: Int, selNames: String?) {
            val intent = Intent(context, DutySelectActivity::class.java)
            intent.putExtra("key_function", function)
            // A null selection is stored as an empty string, not left out of the intent.
            intent.putExtra("key_sel_names", selNames ?: "")
            context.startActivity(intent)
        }
    }
}
