/*
 * Shows the app's current version, checks for a newer one, and walks the user through downloading
 * and installing it. loadData creates the update and permission presenters and starts the check.
 * showVersion stores an update only when it has a download url. Tapping the update cell opens a
 * dialog whose confirm button asks for storage write permission, and onPermissionResult then
 * starts the download. The download callbacks drive a single progress dialog that is reused across
 * downloads.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.frame.core.util.AppUtil
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.BaseActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.net.ApiClient2
import com.cyderix.b2b.net.model.VersionModel
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter
import com.cyderix.b2b.ui.feature.upload.UpdateChecker
import com.cyderix.b2b.ui.feature.view2.PermissionCallback
import com.cyderix.b2b.ui.feature.view2.VersionView
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity
import com.cyderix.b2b.ui.widget.HorizontalProgressDialog
import com.cyderix.b2b.ui.widget.TitleBarView
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : CustomBaseActivity(), PermissionCallback, VersionView {
    companion object {
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, AboutUsActivity::class.java))
        }
    }

    // Both presenters are assigned only in loadData, so a click or permission result that arrives
    // before then would hit an uninitialized lateinit.
    private lateinit var mVersionPresenter: UpdateChecker
    private lateinit var mPermissionPresenter: PermissionPresenter
    // Stays null until showVersion reports an update with a non-empty url; while null, the update
    // cell only shows a toast.
    private var mVersion: VersionModel.VersionBean? = null
    // Created lazily by showDownloadDialog; onDownloadProgress and dismissDownloadDialog do
    // nothing while it is null.
    private var mProDia: HorizontalProgressDialog? = null

    override fun onPermissionResult(activity: BaseActivity?, permission: String?, otherInfo: String?) {
        // Only a result for WRITE_EXTERNAL_STORAGE starts the download; a result for any other
        // permission is ignored.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
            mVersionPresenter.downloadApk(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_about_us)
    }

    override fun initView(view: View) {
        super.initView(view)
        setCenterItem(TitleBarView.CENTER_TEXT, "关于我们", -1)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        cellUpdate.setLineVisible(false)
        cellCurrentVersion.setDescText(AppUtil.getVersionName(this).toString(), true)
    }

    override fun loadData() {
        super.loadData()
        mVersionPresenter = UpdateChecker(this)
        mPermissionPresenter = PermissionPresenter(this)
        // The check starts as soon as the presenters exist, so its outcome can only reach
        // presenters that are already set.
        mVersionPresenter.checkUpdate(this)
    }

    override fun initListeners() {
        super.initListeners()
        // mVersion is only set once a version with a download url has been reported
        cellUpdate.setOnClickListener {
            if (null != mVersion) {
                if (mVersion!!.isNeedUpgrade)
                    // The regex matches a literal backslash followed by n, so a description
                    // holding the text "a\nb" is shown as two lines.
                    showUpdateDialog(null, mVersion!!.description.replace("\\\\n".toRegex(), "\n"))
                else
                    showVersionDialog(null, mVersion!!.description.replace("\\\\n".toRegex(), "\n"), null)
            } else ToastHelper.getInstance(this).show("暂无更新")
        }
        tvProtocol.setOnClickListener {
            // If the url is null or empty, the tap does nothing.
            val url = ApiClient2.getProtocolUrl()
            if (!TextUtils.isEmpty(url))
                WebViewEnhanceActivity.startWebPageWithTitle(this, url, "服务协议与隐私政策")
        }
    }

    override fun showUpdateDialog(title: String?, content: String) {
        // Unlike showVersionDialog, this passes no cancel text and false for both trailing flags. It is
        // used for versions flagged isNeedUpgrade.
        showConfirmDialog(title, content, "更新", null, ListenerAdapter { mPermissionPresenter.requestStorageWrite(this) }, null, false, false)
    }

    override fun showVersionDialog(title: String?, content: String, dealerVersion: VersionModel.VersionBean?) {
        showConfirmDialog(title, content, "更新", "取消", ListenerAdapter { mPermissionPresenter.requestStorageWrite(this) }, null, true, true)
    }

    override fun showDownloadDialog() {
        // The first call builds the dialog as non-cancellable so it cannot be closed while
        // downloading; later calls re-show the same instance.
        if (null == mProDia) {
            mProDia = HorizontalProgressDialog(this)
            mProDia!!.setCancelable(false)
            mProDia!!.setCanceledOnTouchOutside(false)
            mProDia!!.setMessage("正在下载更新")
        }
        mProDia!!.show()
    }

    override fun onDownloadProgress(progress: Int) {
        // No-op until showDownloadDialog has created the dialog.
        mProDia?.setProgress(progress)
    }

    override fun dismissDownloadDialog() {
        mProDia?.dismiss()
    }

    override fun installApk(path: String) {
        AppUtil.installApk(this, path)
    }

    override fun showVersion(version: VersionModel?, isUpdate: Boolean) {
        val appVersion = version?.app
        // If isUpdate is false or the url is empty, nothing changes, so an earlier mVersion and
        // cell text are kept.
        if (isUpdate) {
            if (TextUtils.isEmpty(appVersion?.url))
                return
            cellUpdate.setDescText(appVersion!!.versionName, true)
            mVersion = appVersion
        }
    }

    override fun showError(message: String) {
        ToastHelper.getInstance(this).show(message)
    }
}
