/*
 * Dialog button listener that ignores every click; it is a single shared instance.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
