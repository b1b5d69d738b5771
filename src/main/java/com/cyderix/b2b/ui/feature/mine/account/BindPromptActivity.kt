/*
 * Shows a prompt that asks the user to bind an account, with a title passed in by the caller. One
 * button opens the binding flow, and an underlined link opens a web page whose address comes from
 * cached base info. The screen closes itself when a user-status refresh event arrives, which
 * ConfirmBindAccountActivity posts after a successful bind.
 */
package com.cyderix.b2b.ui.feature.mine.account

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.cyderix.b2b.R
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.ui.feature.mine.presenter.impl.BaseInfoPresenter
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.activity_bind_prompt.*

class BindPromptActivity : CustomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.activity_bind_prompt)
    }

    override fun initView(view: View?) {
        super.initView(view)

        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return)

        // The title comes from the extra written by start; if it is missing, getStringExtra yields
        // null.
        setCenterItem(TitleBarView.CENTER_TEXT, intent.getStringExtra(BIND_PROMPT_TITLE), 0)

        // Replaces the paint's whole flag set with the underline flag so the text is drawn
        // underlined, like a link.
        tv_understand_tong.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initListeners() {
        super.initListeners()

        tv_go_bind.setOnClickListener {
            BindAccountActivity.start(this@BindPromptActivity)
        }

        tv_understand_tong.setOnClickListener {
            // If base info has no about entry, the safe call passes a null address to the web
            // page.
            WebViewEnhanceActivity.startWebPage(this, BaseInfoPresenter.getInstance().baseInfo.about?.value)
        }
    }

    // Finishing on this event removes the prompt from the back stack once binding succeeds
    // elsewhere.
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun eventRefreshUserStatus(event: EventModel.EventRefreshUserStatus) {
        finish()
    }

    companion object {
        private const val BIND_PROMPT_TITLE = "bind_prompt_title"
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, BindPromptActivity::class.java).apply {
                putExtra(BIND_PROMPT_TITLE, title)
            })
        }
    }
}
