/*
 * Collects a real name and an 18-character ID number, checks both locally and, if they pass, hands
 * them to the presenter for verification. The start helper puts a result type into the intent.
 * initView reads it into dealResultType and creates the presenter, and the click listener uses
 * both. On success the callback shows a toast, opens the result page only when the type is 1, and
 * then finishes.
 */
package com.cyderix.b2b.ui.feature.mine.certification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.EngineUtils
import com.cyderix.b2b.engine.util.input.ChineseLetterFilter
import com.cyderix.b2b.engine.util.input.EditTextFilters
import com.cyderix.b2b.ui.feature.mine.presenter.IdentityCertificationPresenter
import com.cyderix.b2b.ui.widget.TitleBarView
import kotlinx.android.synthetic.main.activity_bind_account.*
import java.util.regex.Pattern

/**
 * 身份证认证页面
 */
class IdentityCertificationActivity : CustomBaseActivity() {

    companion object {

        /**
         * Extra key shared by start and initView. A missing extra reads back as 0, so the result
         * page is then skipped.
         */
        private const val DEAL_CERTIFICATION_RESULT_TYPE = "deal_identity_certification_result_type"   //0 表示不处理认证结果，1表示认证以后再跳转到认证结果页


        /**
         * Pass 1 to open CertificationResultActivity after a successful verification; any other
         * value only closes this screen.
         */
        fun start(context: Context, dealResultType: Int) {
            val intent = Intent(context, IdentityCertificationActivity::class.java)
            intent.putExtra(DEAL_CERTIFICATION_RESULT_TYPE, dealResultType)
            context.startActivity(intent)
        }

    }

    private lateinit var mIdentityCertificationPresenter: IdentityCertificationPresenter

    private var dealResultType: Int = 0   //0 表示不处理认证结果，1表示认证以后再跳转到认证结果页

    /**
     * 点击完成
     */
    override fun initListeners() {
        super.initListeners()
        // The checks run in order and stop at the first failure, so at most one warning toast
        // shows. The name is trimmed before it is sent, but the ID number is sent exactly as
        // typed.
        tvBindAccount.setOnClickListener {
            if (checkIdentityName()) {
                if (checkIDCard(etLoginPassword.text.toString())) {
                    mIdentityCertificationPresenter.verifyIdentity(etLoginAccount.text.trim().toString(), etLoginPassword.text.toString(), this, {
                        dealCertificationResult()
                    })
                }

            }
        }
    }

    /**
     * 展示成功并结束界面
     */
    private fun dealCertificationResult() {
        ToastHelper.getInstance(this).show("认证成功", R.mipmap.ic_success)
        // Only the exact value 1 opens the result page; finish runs in every success case.
        if (dealResultType == 1) {
            CertificationResultActivity.start(this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_bind_account)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "实名认证", 0)
        tv_name.text = "实名认证"
        tv_effect.text = "以便为您提供更多服务"
        iv_password_icon.setImageResource(R.mipmap.icon_identity)
        etLoginAccount.hint = "请输入真实姓名"
        // The name field is capped at 20 characters and gets ChineseLetterFilter appended to its
        // input filters.
        EngineUtils.setMaxLength(etLoginAccount, 20)
        EditTextFilters.appendFilters(etLoginAccount, ChineseLetterFilter())
        etLoginPassword.hint = "请输入18位身份证号"
        // A number keyboard plus the digit whitelist from R.string.input_type_2 restrict this
        // field. The 18-character cap matches the length the pattern checks later.
        etLoginPassword.inputType = InputType.TYPE_CLASS_NUMBER
        //设置只能输入纯数字
        EngineUtils.setDigitsInput(etLoginPassword, InputType.TYPE_CLASS_NUMBER, R.string.input_type_2)
        EngineUtils.setMaxLength(etLoginPassword, 18)
        dealResultType = intent.getIntExtra(DEAL_CERTIFICATION_RESULT_TYPE, 0)
        //绑定 presenter
        mIdentityCertificationPresenter = IdentityCertificationPresenter(this)

    }

    /**
     * 验证姓名
     */
    private fun checkIdentityName(): Boolean {
        // Only a truly empty field fails; whitespace is not trimmed before this check.
        if (etLoginAccount.text.isEmpty()) {
            ToastHelper.getInstance(this).show("请输入真实姓名", R.mipmap.ic_warnning)
            return false
        }
        return true
    }

    /**
     * 校验身份证位数及格式
     */
    private fun checkIDCard(idCard: String): Boolean {
        return if (TextUtils.isEmpty(idCard)) {
            ToastHelper.getInstance(this).show("身份证号不能为空", R.mipmap.ic_warnning)
            false
        } else if (!Pattern.matches("^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$", idCard)) {
            ToastHelper.getInstance(this).show("身份证格式不对<br/>请重新输入", R.mipmap.ic_warnning)
            false
        } else
            true
    }
}
