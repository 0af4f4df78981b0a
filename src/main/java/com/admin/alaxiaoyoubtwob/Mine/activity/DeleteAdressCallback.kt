/*
 * Handles the positive button of the delete confirmation by deleting, through the activity, the
 * address at the stored position.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteAdressCallback(private val listener: AdressTackListener,
                                    private val position: Int) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The row is read when the button is pressed, so it must still be at that index; a null id
        // throws before deleteAdress runs.
        listener.activity.deleteAdress(listener.activity.list_adress[position].id
                ?: throw NullPointerException())
    }
}
