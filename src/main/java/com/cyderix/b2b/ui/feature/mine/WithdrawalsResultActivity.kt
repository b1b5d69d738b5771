/*
 * Shows the withdrawal result with a back button and a 完成 button, both of which leave the screen,
 * and offers a start helper to open it.
 */
package com.cyderix.b2b.ui.feature.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.ui.widget.TitleBarView

/**
 * 提现结果：WithdrawalsActivity 提交成功后打开，说明申请已提交，“完成”关闭页面。
 */
class WithdrawalsResultActivity : CustomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_withdrawals_result)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "提现结果", 0)
        // The !! makes a missing tv_withdrawals_result_finish view throw at once.
        findViewById<View>(R.id.tv_withdrawals_result_finish)!!.setOnClickListener { finish() }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen shows the same content every time.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawalsResultActivity::class.java))
        }
    }
}
