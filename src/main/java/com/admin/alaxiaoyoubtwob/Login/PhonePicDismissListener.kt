/*
 * Click listener that dismisses the given android.app AlertDialog, whichever view was clicked.
 */
package com.admin.alaxiaoyoubtwob.Login

import android.app.AlertDialog
import android.view.View

class PhonePicDismissListener(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        alertDialog.dismiss()
    }
}
