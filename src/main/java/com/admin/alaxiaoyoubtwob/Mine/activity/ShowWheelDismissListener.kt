/*
 * Dismisses the dialog held in a shared reference when clicked; by then the reference must hold an
 * AlertDialog.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.app.AlertDialog
import android.view.View

import kotlin.jvm.internal.Ref

internal class ShowWheelDismissListener(private val alertDialog: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(v: View) {
        (alertDialog.element as AlertDialog).dismiss()
    }
}
