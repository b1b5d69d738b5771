/*
 * Shows the logged-in staff member's masked name and masked ID-card number. onCreate sets the
 * layout, and initView sets up the title bar. loadData reads the values from the login info held
 * by the application singleton.
 */
package com.cyderix.b2b.ui.feature.mine.certification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.ui.widget.TitleBarView

/**
 * 认证结果
 */
class CertificationResultActivity : CustomBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_certification_result)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setRightItem(1031, "实名认证", 0)
    }

    override fun loadData() {
        super.loadData()
        // Any null link in this chain makes base null; String.format then fills each %s with the
        // text "null".
        val base = CydeRixApplicationLike.getInstance().entityLoginInfo?.paiAccountDetail?.staffBaseInfoVO
        findViewById<TextView>(R.id.tv_identity_name).text = String.format("姓名：%s", base?.desensitizedName)
        findViewById<TextView>(R.id.tv_identity_id_card).text = String.format("身份证号：%s", base?.desensitizedIdentityNo)
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, because loadData takes
         * everything it shows from the login info.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CertificationResultActivity::class.java))
        }
    }
}
