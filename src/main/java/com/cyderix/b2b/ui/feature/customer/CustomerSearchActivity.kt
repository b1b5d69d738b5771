/*
 * Customer search screen: typing in the title-bar search box is debounced through
 * mSoftInputHandler, whose delayed message calls onRefresh. requestPage copies the current keyword
 * into the shared CustomerListQuery and asks CustomerPagePresenter for a page, or clears the
 * adapter when the keyword is empty. Results come back through showPagedList and are forwarded to
 * the base class handler. loadData must run before requestPage, since it creates the presenter and
 * query used there.
 */
package com.cyderix.b2b.ui.feature.customer

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter
import com.cyderix.b2b.net.model.ReqCustomerListModel.CustomerListQuery
import com.cyderix.b2b.ui.feature.customer.adapter.RvCustomerAdapter
import com.cyderix.b2b.ui.feature.customer.demand.presenter.CustomerPagePresenter
import com.cyderix.b2b.ui.feature.evaluate.callback2.PagedListCallback
import com.cyderix.b2b.ui.widget.TitleBarView

/**
 * 搜索客户
 */
class CustomerSearchActivity : BaseRefreshActivity(), TextView.OnEditorActionListener, PagedListCallback {

    companion object {
        /**
         * Debounce delay in milliseconds. For example, three keystrokes typed 100 ms apart give
         * one onRefresh, 300 ms after the last one.
         */
        private val INTERVAL_TIME = 300
    }


    private var mSearchInput: EditText? = null
    /**
     * Built on the looper of the thread that constructs the activity. Message what 1 triggers
     * onRefresh, and returning false leaves the message unmarked as handled.
     */
    private val mSoftInputHandler = Handler(Handler.Callback { msg:Message ->
        when(msg.what) {
            1 -> onRefresh()
        }
        false
    })
    private lateinit var mPresenter: CustomerPagePresenter
    private lateinit var mCustomerListQuery: CustomerListQuery
    private lateinit var mAdapter: RvCustomerAdapter
    override fun getBackgroundColorRes() = R.color.detail_content_bg

    override fun initView(view: View) {
        super.initView(view)
        titleBar.setLeftStyle(TitleBarView.LEFT_SEARCH, null, 0)
        titleBar.setRightStyle(TitleBarView.RIGHT_TEXT, "取消", 0)
        titleBar.etSearch.let{
            mSearchInput = it
            mSearchInput?.hint = "车主姓名/电话"
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter = CustomerPagePresenter(this)
        mCustomerListQuery = CustomerListQuery()
        val info = CydeRixApplicationLike.getInstance().entityLoginInfo
        // companyId is only set when both login info and staff info exist; otherwise the query
        // keeps its default.
        if(info != null && info.paiAccountDetail?.staffBaseInfoVO != null){
            mCustomerListQuery.companyId = info.paiAccountDetail.staffBaseInfoVO.companyId
        }
    }

    override fun initListeners() {
        super.initListeners()
        mSearchInput?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Dropping the pending message before sending a new one restarts the 300 ms
                // window, so only the last edit in a burst starts a search.
                mSoftInputHandler.removeMessages(1)
                mSoftInputHandler.sendEmptyMessageDelayed(1, INTERVAL_TIME.toLong())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        mSearchInput?.setOnEditorActionListener(this)
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> {
        mAdapter = RvCustomerAdapter(this)
        return mAdapter
    }

    override fun requestPage(curPageIndex: Int, getType: Int) {
        val keyword = mSearchInput?.text.toString()
        mCustomerListQuery.keyword = keyword
        mPresenter.listQuery.query = mCustomerListQuery
        // An empty keyword clears the list instead of querying, so erasing the box shows no stale
        // results.
        if(keyword.isNotEmpty()) {
            mPresenter.loadPage(curPageIndex, getType, this)
        }else{
            mAdapter.setItems(null, true)
        }

    }

    override fun showPagedList(pageCount: Int, getType: Int, mData: MutableList<Any?>) {
        // Results are packed as arg1 = page count, arg2 = load type and obj = data, with what 1.
        // They go to the base class handler, not to mSoftInputHandler.
        val msg = Message()
        msg.arg1 = pageCount
        msg.arg2 = getType
        msg.obj = mData
        msg.what = 1
        handler.sendMessage(msg)
    }

    override fun onRightClick() {
        super.onRightClick()
        finish()
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            hideInputMethod(mSearchInput)
            // Clearing every pending message first keeps a search key press and a queued keystroke
            // from running two searches.
            mSoftInputHandler.removeCallbacksAndMessages(null)
            mSoftInputHandler.sendEmptyMessageDelayed(1, INTERVAL_TIME.toLong())
        }
        // Returning false lets the default editor-action handling still run.
        return false
    }

    override fun onDestroy() {
        // Pending searches are dropped so onRefresh cannot fire after the activity is destroyed.
        mSoftInputHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isPullRefreshEnabled() = false
    override fun isLoadMoreEnabled() = false
    override fun getEmptyIconRes() = R.mipmap.icon_no_search_results

    override fun getEmptyText() = "暂无搜索结果"
}
