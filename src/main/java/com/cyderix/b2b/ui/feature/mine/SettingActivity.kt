/*
 * Settings screen that shows the cache size, clears the cache through a one-item popup, opens the
 * about, API-switch and change-phone screens, and logs out after a confirmation dialog. The
 * API-switch cell is shown only when the build type is not "release". Logout is sent to
 * SettingPresenterImpl, which reports back through logOutResult; that method closes the loading
 * dialog and, on success, clears the login state and finishes the activity. The presenter is
 * created in loadData, so it must exist before the logout button is tapped.
 */
package com.cyderix.b2b.ui.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyderix.b2b.engine.util.ThreadPoolManager
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.BuildInfo
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.CacheUtils
import com.cyderix.b2b.listener.IndexListener
import com.cyderix.b2b.ui.feature.mine.account.AboutUsActivity
import com.cyderix.b2b.ui.feature.mine.presenter.impl.SettingPresenterImpl
import com.cyderix.b2b.ui.feature.mine.view.ISettingView
import com.cyderix.b2b.ui.widget.ListActionPopup
import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener
import com.cyderix.b2b.ui.widget.TitleBarView

import kotlinx.android.synthetic.main.activity_setting_pai.*

class SettingActivity : CustomBaseActivity(), ISettingView {


    // Assigned in loadData; reading it before then throws UninitializedPropertyAccessException.
    private lateinit var mSettingPresenter: SettingPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_setting_pai)
    }

    override fun initView(view: View) {
        super.initView(view)
        setCenterItem(TitleBarView.CENTER_TEXT, "设置", 0)
        setLeftItem(TitleBarView.LEFT_BACK, null, 0)

        // 只有在测试环境可拿到
        if ("release" != BuildInfo.buildType) {
            // Any build type other than exactly "release", such as "debug", shows this cell.
            cellSwitchAPI.visibility = View.VISIBLE
        } else {
            cellSwitchAPI.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()
        // Passing this as the view lets the presenter call logOutResult back on this activity.
        mSettingPresenter = SettingPresenterImpl(this)

        //缓存
        cellClearCache.desc = CacheUtils.getCacheSize(this)
    }

    override fun initListeners() {
        super.initListeners()

        // Goes through onViewClicked, which picks the action by view id.
        cellClearCache.setOnClickListener {
            onViewClicked(it)
        }


        cellAboutUs.setOnClickListener {
            AboutUsActivity.start(this@SettingActivity)
        }


        cellSwitchAPI.setOnClickListener {
            ChangeApiTestActivity.start(this@SettingActivity)
        }

        tvAccountManagerLogout.setOnClickListener {
            // Only the confirm button has a listener; cancel passes null.
            showConfirmDialog(null, "确认退出当前账号吗?", "退出", "取消", object : DialogClickListener {
                override fun onClick(dialog: ConfirmDialog) {
                    // This loading dialog is dismissed in logOutResult, whatever the result.
                    showLoadingDialog()
                    mSettingPresenter.logout(this@SettingActivity)//统一登出
                }
            }, null, true, false)
        }


        cell_change_phone.setOnClickListener {
            // This local named it hides the lambda's implicit parameter.
            val it = Intent(this@SettingActivity, ModifyUserPhone::class.java)
            startActivity(it)
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cellClearCache -> {
                // The popup holds one item, "清除", at index 0; any other index does nothing.
                val popup = ListActionPopup(this, true)
                val items = ArrayList<String>()
                items.add("清除")
                popup.setItems(items, IndexListener { index ->
                    if (index == 0) {
                        clearCache()
                    }
                })
                popup.showInActivity(this)
            }
        }
    }

    private fun clearCache() {
        // The toast and the "0.00M" label are set right away, before the background clearing runs.
        ToastHelper.getInstance(this).show("清除缓存成功", R.mipmap.ic_success)
        cellClearCache.desc = "0.00M"
        // Clearing runs on the shared thread pool, off the main thread; the Runnable keeps a
        // reference to this activity.
        ThreadPoolManager.getInstance().execute(Runnable { CacheUtils.clearCache(this@SettingActivity) })
    }

    // On failure, only the loading dialog closes and the screen stays open.
    override fun logOutResult(isSuccess: Boolean) {
        dismissLoadingDialog()
        if (isSuccess) {
            //退出当前账号
            CacheUtils.logout(false)
            ToastHelper.getInstance(this).show("退出成功", R.mipmap.ic_success)
            // Closes settings once the account is logged out.
            finish()
        }
    }

    companion object {

        /**
         * Builds a plain explicit Intent with no extras.
         */
        fun start(context: Context) {
            val i = Intent(context, SettingActivity::class.java)
            context.startActivity(i)
        }
    }
}
