/*
 * Adapts a Kotlin lambda to DialogClickListener by forwarding each invoke call, with its clicked
 * dialog, to that lambda.
 */
package com.cyderix.b2b.ui.feature.mine.account

import com.cyderix.b2b.ui.widget.dialog.ConfirmDialog
import com.cyderix.b2b.ui.widget.dialog.DialogClickListener

internal class ListenerAdapter(private val function: (ConfirmDialog) -> Unit) : DialogClickListener {
    override fun invoke(dialog: ConfirmDialog) {
            function(dialog)
    }
}
