/*
 * Routes row actions from the address list screen by type code. Code 1 makes the row the default
 * address. Code 2 opens the editor with states "2" and the row's bean. Code 3 shows a
 * non-cancelable confirmation dialog that deletes the address on confirm. Code 4 posts the chosen
 * address over EventBus and closes the screen, but only when isFinish is set. Any other code does
 * nothing.
 */
package com.admin.alaxiaoyoubtwob.Mine.activity

import android.content.Intent
import com.admin.alaxiaoyoubtwob.Service.OnTackListen
import com.admin.alaxiaoyoubtwob.event.EventAddress
import com.admin.alaxiaoyoubtwob.utils.DialogUtils
import org.greenrobot.eventbus.EventBus

class AdressTackListener(val activity: AdressAsitActivity) : OnTackListen {
    override fun setOnTackListen(type: Int, position: Int) {
        if (type == 1) {
            activity.setAdressDefault(position)
        } else if (type == 2) {
            val intent = Intent(activity, AddAdressActivity::class.java).putExtra("states", "2")
                    .putExtra("adressbean", activity.list_adress[position])
            activity.startActivity(intent)
        } else if (type == 3) {
            DialogUtils.dialogBuilder(activity.mContext)
                    .content("确认要删除该地址吗？").positiveText("确定").onPositive(DeleteAdressCallback(this, position))
                    .negativeText("取消").cancelable(false).show()
        } else if (type == 4) {
            if (activity.isFinish) {
                EventBus.getDefault().post(EventAddress(activity.list_adress[position]))
                activity.finish()
            }
        }
    }

}
