/*
 * Shows the logged-in member's account details: login name, company name and a status marker. It
 * reads them from the login info held by the application instance when loadData runs. Nothing is
 * fetched or edited here.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.ui.widget.TitleBarView
import kotlinx.android.synthetic.main.activity_bind_account_info.*

class BindAccountInfoActivity : CustomBaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BindAccountInfoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_bind_account_info)
    }

    override fun initView(view: View?) {
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)
        setCenterItem(TitleBarView.CENTER_TEXT, "会员账号管理", 0)
    }

    override fun loadData() {
        val entityLoginInfo = CydeRixApplicationLike.getInstance().entityLoginInfo
        // Every step is null-safe, so missing login info sets both texts to null, which leaves
        // them empty.
        val staffBaseInfoVO = entityLoginInfo?.paiAccountDetail?.staffBaseInfoVO
        tvDealerName.text = staffBaseInfoVO?.tctLoginName
        tvCompanyName.text = staffBaseInfoVO?.companyName
        // The status view is shown only when tctStatus is exactly "0"; any other value, or no info
        // at all, hides it.
        tvDealerStatus.visibility = if ("0" == staffBaseInfoVO?.tctStatus)
            View.VISIBLE
        else View.GONE
    }
}
