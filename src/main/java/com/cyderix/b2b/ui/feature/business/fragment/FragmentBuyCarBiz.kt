/*
 * Lists buy-car business leads under a two-tab drop-down menu: tab 0 opens a car selection screen
 * for a result, and tab 1 shows a BusinessFilterView whose options are loaded through the
 * presenter. The chosen brand, serial and model ids and the filter params are kept in fields and
 * sent with every page request. Each response is handed to the base class handler as a message.
 * Its tel400count and leadsid values are stored and sent back with the next request.
 */
package com.cyderix.b2b.ui.feature.business.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseRefreshFragment
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter
import com.cyderix.b2b.net.entity.EntityBizFilterItem
import com.cyderix.b2b.net.entity.EntityEvent
import com.cyderix.b2b.net.entity.resp.RespGetSJQuery
import com.cyderix.b2b.ui.feature.business.adapter.BuyCarBizAdapter
import com.cyderix.b2b.ui.feature.mine.evaluation.CarSelectActivity
import com.cyderix.b2b.ui.feature.mine.presenter.BusinessPresenter
import com.cyderix.b2b.ui.widget.business.BusinessFilterView
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.fragment_business.*
import java.util.Arrays

class FragmentBuyCarBiz : BaseRefreshFragment(), BusinessFilterView.IFilterClickListener {


    /**
     * Set from the "business_source" argument in initView, and stays 0 when no arguments are
     * present.
     */
    private var businessSource = 0
    private var tel400Count: String? = null
    private lateinit var presenter: BusinessPresenter
    private var leadsId: String? = null
    private var brandId = ""
    private var serialId = ""
    private var modelId = ""
    private var params: Map<String, String>? = null
    private lateinit var filterView: BusinessFilterView

    private val filterTab = arrayOf("品牌", "筛选")
    /**
     * Index i holds the panel for filterTab[i], so both lists must stay the same length and order.
     */
    private val filterViews = java.util.ArrayList<View?>()

    companion object Factory {
        // Shared by all instances and sent as the business type in both the options request and
        // the list query.
        private var businessType = 20

        fun getBusinessType() = businessType

        fun newInstance(source: Int): FragmentBuyCarBiz {
            val fragment = FragmentBuyCarBiz()
            val bundle = Bundle()
            bundle.putInt("business_source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBackgroundColorRes() = R.color.detail_content_bg

    override fun getContentLayoutId() = R.layout.fragment_business

    override fun initView(rootView: View) {
        super.initView(rootView)
        arguments?.let {
            businessSource = it.getInt("business_source")
        }
        presenter = BusinessPresenter()
        initFilterView()
    }

    /** 加载过滤器数据  */
    private fun initFilterView() {
        filterView = BusinessFilterView(activity)
        filterView.setOnFilterClickListener(this)
        // Tab 0 gets no panel because opening it launches CarSelectActivity instead.
        filterViews.add(null)
        filterViews.add(filterView)
        // The options arrive asynchronously, and the callback fills the filter view after the menu
        // has been built.
        presenter.reqSJOptions(businessType, this) {
            notifyFilter(it)
        }
        pop_drop_down_menu.setDropDownMenu(Arrays.asList(*filterTab), filterViews)
    }

    override fun setFilterParams(params: Map<String, String>?) {
        this.params = params
        pop_drop_down_menu.setMenuOpen(false)
        // Tab 1 is marked default when params is null or empty, meaning no filter is applied.
        pop_drop_down_menu.setTabDefault(1, params == null || params.isEmpty())
        // Params are stored first so that the refresh's requestPage sends the new filter.
        refreshList()
    }

    /**
     * 下拉菜单打开时将其关闭
     */
    fun needsInitialLoad() {
        if (pop_drop_down_menu.isMenuOpen()) {
            pop_drop_down_menu.setMenuOpen(false)
        }
    }

    override fun onSureClick() {
        // Confirming in the filter panel fetches the option list again and pushes it into the
        // filter view.
        presenter.reqSJOptions(businessType, this) {
            notifyFilter(it)
        }
    }


    /**
     * 刷新过滤条件加载
     */
    private fun notifyFilter(list: List<EntityBizFilterItem>) {
        filterView.setFilterData(list)
    }

    override fun initListeners() {
        super.initListeners()
        pop_drop_down_menu.setOpenMenuListener { position ->
            // 打开品牌菜单时跳转选车页
            if (0 == position) {
                // Request code 1360 must match the branch in onActivityResult.
                CarSelectActivity.startForResult(this, true,
                        1360)
            }
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*> = BuyCarBizAdapter(activity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored. For an OK result, a missing extra or null
        // data sets that id to "", which drops it from later queries.
        if (resultCode == Activity.RESULT_OK)

            when (requestCode) {
                1360 -> {
                    brandId = data?.getStringExtra("key_car_brand_id") ?: ""
                    serialId = data?.getStringExtra("key_car_serials_id") ?: ""
                    modelId = data?.getStringExtra("key_car_model_id") ?: ""
                    pop_drop_down_menu.setMenuOpen(false)
                    // Tab 0 shows as default only when all three ids are empty.
                    pop_drop_down_menu.setTabDefault(0, TextUtils.isEmpty(brandId) && TextUtils.isEmpty(serialId) && TextUtils.isEmpty(modelId))
                    refreshList()
                }
            }
    }

    override fun requestPage(pageIndex: Int, page: Int) {
        // Passes the tel400Count and leadsId from the previous response. Both are null before the
        // first result arrives.
        presenter.reqSJQuery(businessType, params, businessSource, tel400Count, leadsId, brandId, serialId, modelId, pageIndex, this) { dealBusinessData(it, page) }
    }


    private fun dealBusinessData(resultBean: RespGetSJQuery.Result, page: Int) {
        val msg = Message()
        msg.arg1 = resultBean.pageCount
        msg.arg2 = page
        msg.obj = resultBean.uCarList
        // what = 1, with the page count, the caller's page value and the car list packed into
        // arg1, arg2 and obj for the base class handler.
        msg.what = 1
        handler.sendMessage(msg)

        // These are updated after the message is sent, so they only affect the next requestPage
        // call.
        tel400Count = resultBean.tel400count
        leadsId = resultBean.leadsid
    }

    override fun getEmptyIconRes(): Int {
        return R.mipmap.icon_business_empty
    }

    override fun getEmptyText() = "抱歉没有找到商机线索<br/>您可以发布更多车源,以获取商机"

    override fun getEmptySubText(): String? {
        return "马上去发车"
    }

    override fun onRetry() {
        super.onRetry()
        // After the base retry handling, posts an EventIsCanPublish event on the default EventBus.
        EventBus.getDefault().post(EntityEvent.EventIsCanPublish())
    }

    override fun isBackBlocked(): Boolean {
        //是否允许处理返回事件，需要根据是否打开了筛选框来判断，
        //若打开了，按返回键，关闭筛选框
        //若未打开，就以父类处理为准
        return if (pop_drop_down_menu.isMenuOpen()) {
            pop_drop_down_menu.setMenuOpen(false)
            true
        } else super.isBackBlocked()
    }
}
