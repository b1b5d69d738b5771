/*
 * The About Us screen shows the installed version and starts an update check as soon as data is
 * initialised. checkVersionResult stores a usable update in mVersion. Tapping the update cell then
 * shows either a forced or an optional update dialog, and either one asks the presenter to
 * download. While downloading, the presenter drives showProDia, setDiaProgress, hideProDia and
 * install, which share one lazily built progress dialog.
 */
package com.cyderix.b2b.activity.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.frame.core.util.AlertUtils
import com.frame.core.util.TipHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.config.AgreementConfig
import com.cyderix.b2b.model.VersionModel
import com.cyderix.b2b.presenter.impl.VersionPresenterImpl
import com.cyderix.b2b.view.IVersionView
import com.cyderix.b2b.widget.MProgressDia
import com.cyderix.b2b.widget.dialog.ConfirmDialog
import com.cyderix.b2b.widget.dialog.DialogButtonListener
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * description:关于我们
 */
class AboutUsActivity : CustomBaseActivity(), IVersionView {
    // Assigned in initData. The update dialogs rely on it being set before the download button is
    // pressed.
    private lateinit var mVersionPresenter: VersionPresenterImpl
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_about_us)
    }

    override fun initView(view: View) {
        super.initView(view)
        setTitleBarText(1031, "关于我们", -1)
        setTitleBarButton(1012, null, R.mipmap.ic_return)
        cellUpdate.setLineVisible(false)
        cellCurrentVersion.setRightText(AlertUtils.getVersionName(this).toString(), true)
    }

    override fun initData() {
        super.initData()
        mVersionPresenter = VersionPresenterImpl(this)
        // The answer arrives asynchronously in checkVersionResult. Until then mVersion stays null.
        mVersionPresenter.checkVersion(this)
    }

    override fun initListener() {
        super.initListener()
        cellUpdate.setOnClickListener {
            // mVersion is null before the check returns, or when no update with a URL was
            // reported, and then only the "no update" tip appears.
            if (null != mVersion) {
                if (mVersion!!.isNeedUpgrade) {
                    // The regex matches a literal backslash followed by n, so a description
                    // containing the two characters \ and n between "a" and "b" is shown as "a"
                    // and "b" on two lines.
                    showFocusDia(null, mVersion!!.description.replace(Regex("\\\\n"), "\n"))
                } else {
                    showNorDia(null, mVersion!!.description.replace(Regex("\\\\n"), "\n"), null)
                }
            } else {
                TipHelper.get(this).show("暂无更新")
            }
        }

        tvProtocol.setOnClickListener {
            var url = AgreementConfig.getProtocolUrl()
            // Nothing opens when the configured URL is empty.
            if (!TextUtils.isEmpty(url)) {
                WebViewEnhanceActivity.start(this, url, "示例平台保证金竞拍服务协议")
            }
        }
    }

    // Set only from checkVersionResult and never cleared here.
    private var mVersion: VersionModel.VersionBean? = null
    private var mProDia: MProgressDia? = null

    // The forced variant has no left button and asks for download(true).
    override fun showFocusDia(title: String?, content: String) {
        showConfirmDialog(title, content, "更新", null,
                object : DialogButtonListener() {
                    override fun onRightBtnClick(dialog: ConfirmDialog?) {
                        mVersionPresenter.download(true)
                    }
                }, null, false, false)
    }

    // The optional variant offers cancel and asks for download(false).
    override fun showNorDia(title: String?, content: String, dealerVersion: VersionModel.VersionBean?) {
        showConfirmDialog(title, content, "更新", "取消",
                object : DialogButtonListener() {
                    override fun onRightBtnClick(dialog: ConfirmDialog?) {
                        mVersionPresenter.download(false)
                    }
                }, null, true, true)
    }

    override fun showProDia() {
        // The dialog is built once and reused. It cannot be cancelled, so the user cannot dismiss
        // it mid-download.
        if (null == mProDia) {
            mProDia = MProgressDia(this)
            mProDia!!.setCancelable(false)
            mProDia!!.setCanceledOnTouchOutside(false)
            mProDia!!.setLoadingText("正在下载更新")
        }
        mProDia?.show()
    }

    override fun setDiaProgress(progress: Int) {
        // If progress arrives before showProDia has built the dialog, the safe call drops it.
        mProDia?.updateProgress(progress)
    }

    override fun hideProDia() {
        mProDia?.dismiss()
    }

    override fun install(path: String) {
        AlertUtils.installApk(this, path)
    }

    companion object {
        fun startIntent(mContext: Context) {
            val intent = Intent(mContext, AboutUsActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun checkVersionResult(version: VersionModel, isUpdate: Boolean) {
        val appVersion = version.app
        // An update is kept only when isUpdate is true and the URL is non-empty. The cell then
        // shows the new version name.
        if (isUpdate) {
            if (!TextUtils.isEmpty(appVersion.url)) {
                cellUpdate.setRightText(appVersion.versionName, true)
                this.mVersion = appVersion
            }
        }
    }

    override fun showToast(message: String) {
        TipHelper.get(this).show(message)
    }
}
