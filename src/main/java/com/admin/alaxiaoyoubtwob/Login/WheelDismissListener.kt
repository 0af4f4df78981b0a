/*
 * Click listener that dismisses the android.app AlertDialog read from a Ref box at click time, so
 * the box may be filled after construction.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.app.AlertDialog
import android.view.View

import kotlin.jvm.internal.Ref

class WheelDismissListener(private val alertDialog: Ref.ObjectRef<*>):
    View.OnClickListener {
    override fun onClick(view: View) {
        (alertDialog.element as AlertDialog).dismiss()
    }
}
