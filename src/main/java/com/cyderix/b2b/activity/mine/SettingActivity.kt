/*
 * The settings screen: it shows the cache size, clears the cache, opens About Us, the feedback
 * page and the API switcher, and logs the user out. initData creates mSettingPresenter and fills
 * in the cache size, and initListener wires the cells to their actions. Logout first asks for
 * confirmation, then calls the presenter. The result comes back through logOutResult, which ends
 * the loading state that the confirm button started.
 */
package com.cyderix.b2b.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.frame.core.util.TaskRunner
import com.frame.core.util.TipHelper
import com.cyderix.b2b.BuildConfig
import com.cyderix.b2b.R
import com.cyderix.b2b.activity.mine.account.AboutUsActivity
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.presenter.impl.BaseInfoPresenterImpl
import com.cyderix.b2b.presenter.impl.SettingPresenterImpl
import com.cyderix.b2b.util.AppDataUtil
import com.cyderix.b2b.view.ISettingView
import com.cyderix.b2b.widget.ActionSheetDialog
import com.cyderix.b2b.widget.dialog.ConfirmDialog
import com.cyderix.b2b.widget.dialog.DialogButtonListener
import kotlinx.android.synthetic.main.activity_setting_pai.*

/**
 * description:设置
 */
class SettingActivity : CustomBaseActivity(), ISettingView {

    companion object {
        /**
         * Starts the screen from any context without extras.
         */
        fun startIntent(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Assigned only in initData, so tapping logout before then would throw
    // UninitializedPropertyAccessException.
    private lateinit var mSettingPresenter: SettingPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_setting_pai)
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitleBarText(1031, "设置", 0)
        setTitleBarButton(1012, null, 0)
        // 正式包隐藏切换接口入口
        if ("release" == BuildConfig.BUILD_TYPE)
            // Every build type other than "release", such as debug, leaves the entry visible.
            cellSwitchAPI.setVisibility(View.GONE)
        else
            cellSwitchAPI.setVisibility(View.VISIBLE)
    }

    override fun initData() {
        super.initData()
        mSettingPresenter = SettingPresenterImpl(this)
        // The size is read on the calling thread when data is initialised and shown as the cell's
        // description.
        cellClearCache.setDesc(AppDataUtil.getCacheSize(this))
    }

    override fun initListener() {
        super.initListener()
        // Clear cache and feedback go through onViewClicked, which dispatches on the view id. The
        // other cells act directly.
        cellClearCache.setOnClickListener { onViewClicked(it) }
        cellAboutUs.setOnClickListener { AboutUsActivity.startIntent(this) }
        cellFeedback.setOnClickListener { onViewClicked(it) }
        cellSwitchAPI.setOnClickListener { ChangeApiActivity.start(this) }
        tvAccountManagerLogout.setOnClickListener {
            // Only the right button logs out. Cancelling leaves the session untouched.
            showConfirmDialog(null, "确认退出当前账号吗?", "退出", "取消",
                    object : DialogButtonListener() {
                        override fun onRightBtnClick(dialog: ConfirmDialog?) {
                            showLoading()
                            mSettingPresenter.logOut(this@SettingActivity)
                        }
                    }, null, true, false)
        }
    }


    fun onViewClicked(view: View) {
        when (view.id) {
        // 清理缓存
            R.id.cellClearCache -> {
                // The sheet has one item, so position 0 is the only one that clears. Any other
                // position is ignored.
                val dialog = ActionSheetDialog(this, true)
                val list = ArrayList<String>()
                list.add("清除")
                dialog.setItems(list) { position ->
                    when (position) {
                        0 -> clearCache()
                        else -> {
                        }
                    }
                }
                dialog.show(this)
            }
            //意见反馈
            R.id.cellFeedback -> {
                // Nothing opens when auctionFeedback is null, so the tap then does nothing.
                val manager = BaseInfoPresenterImpl.getInstance()
                val baseInfo = manager.baseInfo
                val auctionFeedback = baseInfo.auctionFeedback
                if (auctionFeedback != null) {
                    WebViewEnhanceActivity.start(this, auctionFeedback.value, "意见反馈")
                }
            }
            else -> {
            }
        }
    }
    private fun clearCache() {
        // The success tip and "0.00M" appear before deletion runs. Because clearing happens later
        // on TaskRunner, the label does not reflect whether it finished or failed.
        TipHelper.get(this).show("清除缓存成功", R.mipmap.ic_success)
        cellClearCache.setDesc("0.00M")
        TaskRunner.getInstance().execute(Runnable {
            AppDataUtil.clearCache(this@SettingActivity)
        })
    }

    override fun logOutResult(isSuccess: Boolean) {
        // Called for both outcomes. On failure the screen stays open and no message is shown here.
        hideLoading()
        if (isSuccess) {
            AppDataUtil.setLoggedIn(false)
            TipHelper.get(this).show("退出成功", R.mipmap.ic_success)
            finish()
        }
    }
}
