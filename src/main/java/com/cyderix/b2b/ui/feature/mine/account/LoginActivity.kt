/*
 * Runs the login screen, which offers SMS-code login and account/password login as two tabs with a
 * sliding cursor underneath. Tapping a tab sets mLoginType, swaps which input layout is visible
 * and animates the cursor. The login button reads the fields of the active tab and passes them
 * with mLoginType to LoginPresenterImpl. The ILoginView overrides, handed to the presenter as
 * this, validate input, run the get-code countdown and report results. A successful login that
 * needs no phone binding posts EventRefreshUserStatus, whose handler here finishes the activity.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyderix.b2b.engine.util.decoration.DebouncedClickListener
import com.frame.core.util.PreferenceUtil
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.AppBootstrap
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BaseActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.AppConstants
import com.cyderix.b2b.engine.util.analytics.EventReporter
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.LoginTokenModel
import com.cyderix.b2b.ui.feature.mine.presenter.impl.LoginPresenterImpl
import com.cyderix.b2b.ui.feature.mine.view.ILoginView
import com.cyderix.b2b.ui.feature.view.PermissionView
import com.cyderix.b2b.ui.feature.upload.LocationPresenter
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter
import com.cyderix.b2b.ui.feature.view2.PermissionCallback
import com.cyderix.b2b.ui.widget.ConfigDialog
import com.cyderix.commonlib.util.DensityUtil
import com.cyderix.commonlib.util.toast.ToastUtils
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * Implements PermissionCallback so that it can be passed to mPermission.requestPhoneState in
 * loadData.
 */
class LoginActivity : CustomBaseActivity(), PermissionCallback, ILoginView {

    companion object {
        /**
         * 验证码登录
         */
        private val LOGIN_TYPE_VERIFY = 1

        /**
         * 密码登录
         */
        private val LOGIN_TYPE_PASSWORD = 2

        private val LOGIN_TYPE_OTHER = 3

        /**
         * Matched in onActivityResult, which reacts only to results returning from
         * BindPhoneActivity under this code.
         */
        private val REQUEST_CODE_BIND_PHONE = 1

        /**
         * Builds a bare explicit intent, so the screen always opens with no extras and in the
         * default code-login tab.
         */
        fun start(ctx: Context) {
            val intent = Intent()
            intent.setClass(ctx, LoginActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    /**
     * 登录方式
     */
    private var mLoginType = LOGIN_TYPE_VERIFY
    private var mClickCount = 0
    private lateinit var mEtPhone: EditText
    private lateinit var mEtCode: EditText
    private lateinit var mTvGetCode: TextView
    private lateinit var mTvLogin: TextView
    private lateinit var mTvLoginPassword: TextView
    private lateinit var mTvLoginVerify: TextView
    private lateinit var mLlPaiLogin: LinearLayout
    private lateinit var mLlTongLogin: LinearLayout
    //滑动块
    private lateinit var mTabCursor: View
    private lateinit var mEtAccount: EditText
    private lateinit var mEtPassword: EditText

    //按键宽度
    private var mVerifyOffset: Int = 0//验证码登录 文字距离父布局偏移量
    private var mPasswordOffset: Int = 0//密码登录 文字距离父布局偏移量
    private var mLoginPasswordWidth: Int = 0//密码登录 文字宽度
    private var mLoginVerifyWidth: Int = 0//验证码登录 文字宽度
    /**
     * Holds the cursor's LinearLayout params after initTabCursor; the two switch methods re-fetch
     * and reassign it.
     */
    private var layoutParams: LinearLayout.LayoutParams? = null

    private lateinit var mLoginPresenter: LoginPresenterImpl

    private lateinit var mPermission: PermissionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops the window contents, including typed passwords, from appearing in
        // screenshots or on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentLayout(R.layout.activity_login_pai)
    }

    override fun initView(view: View) {
        super.initView(view)
        mEtPhone = findViewById(R.id.login_verify_et_phone) as EditText
        mEtCode = findViewById(R.id.login_verify_et_code) as EditText
        mTvGetCode = findViewById(R.id.login_verify_tv_get_code) as TextView
        mTvLogin = findViewById(R.id.login_tv) as TextView
        mTvLoginPassword = findViewById(R.id.text_login_password) as TextView
        mTvLoginVerify = findViewById(R.id.text_login_verify) as TextView
        mLlPaiLogin = findViewById(R.id.lin_pai_login_layout) as LinearLayout
        mLlTongLogin = findViewById(R.id.lin_tong_login_layout) as LinearLayout
        mTabCursor = findViewById<View>(R.id.view_tab_cursor)
        mEtAccount = findViewById(R.id.et_login_account) as EditText
        mEtPassword = findViewById(R.id.et_login_password) as EditText
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "登录", 0)

        // Matches the LOGIN_TYPE_VERIFY default of mLoginType. The switch methods use isSelected
        // as their guard, so this starting state decides which tab tap does anything first.
        mTvLoginVerify.isSelected = true
        initTabCursor()
    }

    /**
     * 初始化Tab游标
     */
    private fun initTabCursor() {
        mLoginPasswordWidth = DensityUtil.measureTextWidth(mTvLoginPassword)
        mLoginVerifyWidth = DensityUtil.measureTextWidth(mTvLoginVerify)
        // This is the width of the tab row, which is the screen minus 24dp of padding on each
        // side. For example, a 1080px screen at density 3 gives 1080 - 72*2 = 936.
        val rl_width = DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 24F) * 2
        // Each tab owns half the row, so this centres the text in its half. With a half of 468 and
        // a verify text of 150px, the offset is (468-150)/2 = 159.
        mVerifyOffset = (rl_width / 2 - mLoginVerifyWidth) / 2
        mPasswordOffset = (rl_width / 2 - mLoginPasswordWidth) / 2
        layoutParams = mTabCursor.layoutParams as LinearLayout.LayoutParams
        // The cursor starts exactly as wide as the verify label and sits under it, matching the
        // selected verify tab.
        layoutParams!!.width = mLoginVerifyWidth
        layoutParams!!.leftMargin = mVerifyOffset
        mTabCursor!!.setLayoutParams(layoutParams)
    }

    override fun loadData() {
        super.loadData()
        // Both presenters are created here, so the click handlers that use mLoginPresenter depend
        // on loadData having run.
        mPermission = PermissionPresenter(this)
        mLoginPresenter = LoginPresenterImpl(this)

        mPermission.requestPhoneState(this)
    }

    override fun initListeners() {
        super.initListeners()

        mTvLogin.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                login()
            }
        })

        mTvGetCode.setOnClickListener {
            // Sends the raw phone text together with this view; no check is made in this handler
            // itself.
            mLoginPresenter.getVerifyCode(mEtPhone.text.toString(), this@LoginActivity)
        }

        mTvLoginVerify.setOnClickListener {
            switchVerifyLogin()
        }

        mTvLoginPassword.setOnClickListener {
            switchPasswordLogin()
        }

        findViewById<View>(R.id.tvRegister).setOnClickListener {
            RegisterActivity.start(this@LoginActivity)
        }

        findViewById<View>(R.id.ivPaiLogo).setOnClickListener {
            quickLogin()

        }
    }

    /**
     * 验证码登录
     */
    private fun switchVerifyLogin() {
        // This is the distance from the left edge of the verify label to that of the password
        // label. With offsets 159 and 174 and a verify width of 150, it is 483, and the cursor
        // lands at 159+483 = 642 = 468+174.
        val toOffset = mVerifyOffset + mPasswordOffset + mLoginVerifyWidth
        // Tapping the tab that is already active does nothing, so the animation never replays from
        // the wrong position.
        if (!mTvLoginVerify.isSelected) {
            mLoginType = LOGIN_TYPE_VERIFY
            mTvLoginVerify.isSelected = true
            mTvLoginPassword.isSelected = false
            // Runs from the password position back to 0, meaning back to the real leftMargin set
            // in initTabCursor.
            val animation = TranslateAnimation(toOffset.toFloat(), 0F, 0F, 0F)
            // The cursor's leftMargin stays at mVerifyOffset, so without fillAfter the cursor
            // would snap back after the 200ms slide.
            animation.fillAfter = true
            animation.duration = 200
            mTabCursor.startAnimation(animation)
            mLlPaiLogin.visibility = View.VISIBLE
            mLlTongLogin.visibility = View.GONE
            layoutParams = mTabCursor.layoutParams as LinearLayout.LayoutParams
            layoutParams!!.width = mLoginVerifyWidth
        }
    }

    /**
     * 密码登录
     */
    private fun switchPasswordLogin() {
        val toOffset = mVerifyOffset + mPasswordOffset + mLoginVerifyWidth
        if (!mTvLoginPassword.isSelected) {
            mLoginType = LOGIN_TYPE_PASSWORD
            mTvLoginVerify.isSelected = false
            mTvLoginPassword.isSelected = true
            // Slides from the real position to the password label, mirroring switchVerifyLogin
            // with the same toOffset.
            val animation = TranslateAnimation(0F, toOffset.toFloat(), 0F, 0F)
            animation.fillAfter = true
            animation.duration = 200
            mTabCursor.startAnimation(animation)
            mLlPaiLogin.visibility = View.GONE
            mLlTongLogin.visibility = View.VISIBLE
            layoutParams = mTabCursor!!.layoutParams as LinearLayout.LayoutParams
            layoutParams!!.width = mLoginPasswordWidth
        }
    }

    /**
     * 登录
     */
    private fun login() {
        val mApplication = CydeRixApplicationLike.getInstance()
        // Reads a stored uuid from the user_config preferences, defaulting to an empty string.
        val uuid = PreferenceUtil.getString(mApplication.application,
                "user_config", "uuid_key", "")
        // In code mode, login stops with a prompt to get a code while no uuid is stored. Password
        // mode skips this check.
        if (mLoginType == LOGIN_TYPE_VERIFY && TextUtils.isEmpty(uuid)) {
            ToastUtils.show(this, "请获取验证码")
        } else {
            // The account and credential come from whichever tab's fields match mLoginType: the
            // phone and code fields, or the account and password fields.
            val account = if (mLoginType == LOGIN_TYPE_VERIFY) mEtPhone.text.toString() else mEtAccount.text.toString()
            val credential = if (mLoginType == LOGIN_TYPE_VERIFY) mEtCode.text.toString() else mEtPassword.text.toString()
            mLoginPresenter.login(account, credential, mLoginType, this@LoginActivity)

            // Location starts as soon as the login request is sent, without waiting for its
            // result.
            val mLocationPresenter = LocationPresenter(applicationContext)
            mLocationPresenter.startLocating("1")
        }
    }

    override fun verifyPhone(): Boolean {
        val phone = mEtPhone.text.toString()
        // An empty message means the phone passed. It is empty only when the text is non-empty and
        // fully matches the regular_phone pattern.
        val mobile = if (TextUtils.isEmpty(phone)) {
            "请填写手机号"
        } else if (!Regex(resources.getString(R.string.regular_phone)).matches(phone)) {
            "请填写正确的手机号"
        } else {
            ""
        }

        val isPassed = mobile.length == 0//如果为0，说明通过验证
        if (!isPassed) {
            ToastHelper.with(this).show(mobile, R.mipmap.ic_warnning)
        }
        return isPassed
    }

    override fun verifyCode(): Boolean {
        val isPassed: Boolean
        val code = mEtCode.getText()
        // Only the length is checked, so a code made of spaces counts as filled.
        if (code.length == 0) {
            isPassed = false
            ToastHelper.with(this).show("请输入验证码", R.mipmap.ic_warnning)
        } else {
            isPassed = true
        }
        return isPassed
    }

    override fun verifyAccount(): Boolean {
        val isPassed: Boolean
        val account = mEtAccount.getText()
        if (account.length == 0) {
            isPassed = false
            ToastHelper.with(this).show("请输入用户名", R.mipmap.ic_warnning)
        } else {
            isPassed = true
        }
        return isPassed
    }

    override fun verifyPassword(): Boolean {
        val isPassed: Boolean
        val password = mEtPassword.getText()
        if (password.length == 0) {
            isPassed = false
            ToastHelper.with(this).show("请输入密码", R.mipmap.ic_warnning)
        } else {
            isPassed = true
        }
        return isPassed
    }

    private fun quickLogin() {
    }

    /**
     * 测试环境 dialog
     */
    private fun showConfigDia() {
        val dialog = ConfigDialog(this, "release")
        dialog.reshow()
        dialog.setCallback(object : ConfigDialog.ConfigSelectListener {
            override fun onSelect(type: String) {
                AppBootstrap.setEnvironment(type)
                var name = "test_user"
                var password = "YOUR_PASSWORD"
                if ("emulation" == type) {
                    name = "tester@mail.example"
                    password = "YOUR_EMULATION_PASSWORD"
                }
                mEtAccount.setText(name)
                mEtPassword.setText(password)
                mTvLogin.performClick()
            }
        })
    }

    /**
     * The && short-circuits, so only the first failing check shows a toast. For an empty phone,
     * verifyCode is never called. Any type other than verify or password fails.
     */
    override fun checkVerify(): Boolean {
        var isPassed = true
        if (mLoginType == LOGIN_TYPE_VERIFY) {
            isPassed = verifyPhone() && verifyCode()
        } else if (mLoginType == LOGIN_TYPE_PASSWORD) {
            isPassed = verifyAccount() && verifyPassword()
        } else {
            isPassed = false
        }
        return isPassed
    }

    override fun onPermissionResult(activity: BaseActivity, permission: String, otherInfo: String) {
    }

    override fun showProgressDialog() {
        showLoadingDialog()
    }

    override fun showGetCodeResult(isSuc: Boolean) {
        ToastHelper.with(this).show(if (isSuc) "验证码已发送" else "验证码获取失败", if (isSuc) R.mipmap.ic_success else R.mipmap.ic_warnning)
    }

    override fun tickCountDown(millisUntilFinished: Long) {
        mTvGetCode!!.isEnabled = false
        // Integer division truncates, so 59999 ms shows as 59 seconds.
        mTvGetCode!!.text = "%s秒后重新获取".format(millisUntilFinished / 1000)
    }

    override fun finishCountDown() {
        mTvGetCode!!.isEnabled = true
        mTvGetCode!!.text = "获取验证码"
    }

    override fun showLoginResult(isSuc: Boolean, model: LoginTokenModel?) {
        if (isSuc) {
            // A bindStatus of 2 sends the user to bind a phone first, and none of the success
            // steps below run.
            if (model != null && 2 == model.bindStatus) {
                val intent = Intent(this, BindPhoneActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_BIND_PHONE)
            } else {
                ToastHelper.with(this).show("登录成功", R.mipmap.ic_success)
                EventReporter.onEvent(this, "login")
                // Resets the guide_tip flag guide_tip_to_know_tong to false after each successful
                // login.
                PreferenceUtil.put(applicationContext, "guide_tip", "guide_tip_to_know_tong", false)
                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out)
                EventBus.getDefault().post(EventModel.EventGetBaseInfo(AppConstants.customerStage1))
                // Once the activity is subscribed, this event also reaches eventRefreshUserStatus
                // below, which closes the login screen.
                EventBus.getDefault().post(EventModel.EventRefreshUserStatus())
            }
        } else {
            ToastHelper.with(this).show("登录失败", R.mipmap.ic_warnning)
        }
    }

    /**
     * 将验证码输入到验证码框中
     */
    override fun showVerifyCode(code: String?) {
        mEtCode.setText(code)
    }

    /**************************** 事件总线 *********************************/

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun eventRefreshUserStatus(event: EventModel.EventRefreshUserStatus) {
        // Closes the login screen whenever any EventRefreshUserStatus arrives on the main thread,
        // including the one posted by showLoginResult.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_BIND_PHONE) {
            // Clears the whole user_config store whatever resultCode is returned. This includes
            // uuid_key, so code login then asks for a new code.
            PreferenceUtil.clear(this, "user_config")
        }
    }

    /**************************** 事件总线 end ******************************/
    override fun onDestroy() {
        super.onDestroy()
        // mLoginPresenter is lateinit and assigned in loadData, so this release relies on loadData
        // having run.
        this.mLoginPresenter.release()
    }

}
