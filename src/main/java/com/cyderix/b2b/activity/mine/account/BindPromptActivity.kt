/*
 * Prompt page that sends the user off to bind an account. The toolbar title arrives as an intent
 * extra written by startActivity. The bind button leads to BindAccountActivity, and the underlined
 * link opens the about address from the base info in a web page. ConfirmBindAccountActivity posts
 * an EventRefreshUserStatus after a successful bind; when it reaches eventRefreshUserStatus, this
 * page finishes, so the user does not return to the prompt.
 */
package com.cyderix.b2b.activity.mine.account

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cyderix.b2b.R
import com.cyderix.b2b.activity.web.WebViewEnhanceActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.presenter.impl.BaseInfoPresenterImpl
import com.cyderix.b2b.model.EventModel
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * @ClassName BindPromptActivity
 */
class BindPromptActivity : CustomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f(R.layout.activity_bind_prompt)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Toolbar: back icon and title
        a(1012, null, R.mipmap.ic_return)
        // The title extra is null if the page was started other than through startActivity below.
        c(1031, intent.getStringExtra(BIND_PROMPT_TITLE), 0)

        val tv_understand_tong = findViewById(R.id.tv_understand_tong) as TextView
        // Assigning rather than combining sets the paint's whole flag set to underline only, so
        // any flags it had before are replaced.
        tv_understand_tong.paint.flags = Paint.UNDERLINE_TEXT_FLAG


    }

    override fun initListener() {
        super.initListener()

        val tvGoBind = findViewById(R.id.tv_go_bind) as TextView
        tvGoBind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //Go to bind account page
                BindAccountActivity.startActivity(this@BindPromptActivity)
            }
        })

        val tvUnderstand = findViewById(R.id.tv_understand_tong) as TextView
        tvUnderstand.setOnClickListener(object : View.OnClickListener {
            // If the base info has no about entry, the safe call passes null as the address.
            override fun onClick(v: View?) {
                //Open the about page
                WebViewEnhanceActivity.startActivity(this@BindPromptActivity, BaseInfoPresenterImpl.getInstance().baseInfo.about?.value)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun eventRefreshUserStatus(event: EventModel.EventRefreshUserStatus) {
        finish()
    }

    companion object {
        /**
         * The same key is written by startActivity and read back in initView.
         */
        private val BIND_PROMPT_TITLE = "bind_prompt_title"

        fun startActivity(context: Context, title: String) {
            val intent = Intent(context, BindPromptActivity::class.java)
            intent.putExtra(BIND_PROMPT_TITLE, title)
            context.startActivity(intent)
        }
    }

}
