/*
 * Click listener that dismisses the support-library AlertDialog given at construction, whichever
 * view was clicked.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.support.v7.app.AlertDialog
import android.view.View

class AssistDismissListener(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        alertDialog.dismiss()
    }
}
