/*
 * Shows the logged-in member's bound account. initData reads the login info held by the
 * application singleton, walks paiAccountDetail.staffBaseInfoVO with safe calls, and fills the
 * name and company views and a status badge. If any link in that chain is missing, the texts are
 * set to null and the badge is hidden.
 */
package com.cyderix.b2b.activity.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.CustomBaseActivity

/**
 * @ClassName BindAccountInfoActivity
 * @Description 账户绑定信息展示
 */
class BindAccountInfoActivity : CustomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f(R.layout.activity_bind_account_info)

    }

    override fun initView(view: View?) {
        // Toolbar: back icon and title
        a(1012, null, R.mipmap.ic_return)
        c(1031, "会员账号管理", 0)
    }

    override fun initData() {
        val userInfoModel = CydeRixApplicationLike.getInstance().entityLoginInfo
        val staffBaseInfoModel = userInfoModel?.paiAccountDetail?.staffBaseInfoVO

        val tvDealerName = findViewById(R.id.tvDealerName) as TextView
        tvDealerName.text = staffBaseInfoModel?.tctLoginName

        val tvCompanyName = findViewById(R.id.tvCompanyName) as TextView
        tvCompanyName.text = staffBaseInfoModel?.companyName

        val tvDealerStatus = findViewById(R.id.tvDealerStatus) as TextView
        // The badge is visible only when tctStatus is the string "0"; a null staff record or any
        // other value gives GONE.
        tvDealerStatus.visibility = if ("0" == staffBaseInfoModel?.tctStatus)  View.VISIBLE else View.GONE

    }

    companion object {

        /**
         * Starts the page without extras, because all of its data comes from the stored login
         * info.
         */
        fun startActivity(context: Context) {
            val intentAccount = Intent(context, BindAccountInfoActivity::class.java)
            context.startActivity(intentAccount)
        }

    }
}
