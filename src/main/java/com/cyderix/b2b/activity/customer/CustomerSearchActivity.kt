/*
 * Customer search screen that queries customers by the text typed into the title bar's search box.
 * Each text change or keyboard search action cancels the pending message 1 on mSoftInputHandler
 * and posts it again after INTERVAL_TIME, so startRefresh runs only once typing pauses. handleReq
 * puts the current text into mCustomerListQuery as the keyword and asks the presenter for a page,
 * or clears the list when the text is empty. Results come back through setListData and are
 * forwarded to the inherited mHandler. Paging and pull-to-refresh are turned off.
 */
package com.cyderix.b2b.activity.customer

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
import com.cyderix.b2b.adapter.RvCustomerAdapter
import com.cyderix.b2b.adapter.base.BaseHolderAdapter
import com.cyderix.b2b.base.BaseRefreshActivity
import com.cyderix.b2b.presenter.impl.AllCustomerPresenterImpl
import com.cyderix.b2b.view.ISetListView
import com.cyderix.b2b.model.ReqCustomerListModel.CustomerListQuery

/**
 * ClassName: CustomerSearchActivity
 * Description: 搜索客户页面
 */
class CustomerSearchActivity : BaseRefreshActivity(), TextView.OnEditorActionListener, ISetListView {

    private lateinit var mAdapter: RvCustomerAdapter
    private var mSearchInput: EditText? = null
    private lateinit var mPresenter: AllCustomerPresenterImpl
    private lateinit var mCustomerListQuery: CustomerListQuery
    // 输入停止一段时间后再触发刷新
    private val mSoftInputHandler: Handler = Handler(Handler.Callback {
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage also
        // runs after this callback.
        if (it.what == 1) startRefresh()
        false
    })

    companion object {
        // Delay in milliseconds, used both for typing and for the keyboard search action.
        private val INTERVAL_TIME = 300
    }

    override fun getContentBg(): Int {
        return R.color.detail_content_bg
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitleLeft(1015, null, 0)
        setTitleRight(1023, "取消", 0)
        // The input belongs to the title bar, so it stays nullable and is reached with safe calls.
        mSearchInput = titleBar.etSearch
        mSearchInput?.hint = "车主姓名/电话"
    }

    override fun initData() {
        super.initData()
        mPresenter = AllCustomerPresenterImpl(this)
        mCustomerListQuery = CustomerListQuery()
        val application = CydeRixApplicationLike.getInstance()
        val entityLoginInfo = application.getEntityLoginInfo()
        // companyId is set only when the login info, account detail and staff info are all
        // present. Otherwise the query keeps its default companyId.
        if (entityLoginInfo != null && entityLoginInfo.paiAccountDetail != null) {
            val paiAccountDetail = entityLoginInfo.paiAccountDetail
            if (paiAccountDetail.staffBaseInfoVO != null) {
                mCustomerListQuery.companyId = entityLoginInfo.paiAccountDetail.staffBaseInfoVO.companyId
            }
        }
    }

    override fun initListener() {
        super.initListener()
        mSearchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Removing before reposting collapses quick keystrokes: typing "ab" within 300 ms
                // gives one refresh, 300 ms after "b".
                mSoftInputHandler.removeMessages(1)
                mSoftInputHandler.sendEmptyMessageDelayed(1, INTERVAL_TIME.toLong())
            }
        })
        mSearchInput?.setOnEditorActionListener(this)
    }

    override fun initAdapter(): BaseHolderAdapter<*> {
        mAdapter = RvCustomerAdapter(this)
        return mAdapter
    }

    override fun handleReq(curPageIndex: Int, getType: Int) {
        val s = mSearchInput?.text.toString()
        mCustomerListQuery.keyword = s
        // The query is attached to the presenter's model before the empty check, so the model
        // always holds the latest keyword.
        mPresenter.model.query = mCustomerListQuery
        if (s.isNotEmpty()) {
            mPresenter.requestList(curPageIndex, getType, this)
        } else {
            // Empty input clears the list without sending any request.
            mAdapter.setData(null, true)
        }
    }

    override fun setListData(pageCount: Int, getType: Int, mData: MutableList<Any?>) {
        // Packs the page count into arg1, the request type into arg2 and the rows into obj, tagged
        // what = 1, for the inherited mHandler.
        val message = Message()
        message.arg1 = pageCount
        message.arg2 = getType
        message.obj = mData
        message.what = 1
        mHandler.sendMessage(message)
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        finish()
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideInputMethod(mSearchInput)
            // Clears every pending message and posts a fresh one, so the search key follows the
            // same 300 ms path as typing.
            mSoftInputHandler.removeCallbacksAndMessages(null)
            mSoftInputHandler.sendEmptyMessageDelayed(1, INTERVAL_TIME.toLong())
        }
        // Returning false lets the default editor action handling continue.
        return false
    }

    override fun onDestroy() {
        // Drops any pending refresh so it cannot fire after the screen is destroyed.
        mSoftInputHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun setLoadMoreEnable(): Boolean {
        return false
    }

    override fun setRefreshEnable(): Boolean {
        return false
    }

    override fun setEmptyRes(): Int {
        return R.mipmap.icon_no_search_results
    }

    override fun setEmptyMsg(): String {
        return "暂无搜索结果"
    }

}
