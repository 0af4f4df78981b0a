/*
 * Tab model for FlycoTabLayout: it returns the title and one icon for both states, and the icon
 * defaults to the app icon.
 */
package com.admin.alaxiaoyoubtwob.bean

import com.admin.alaxiaoyoubtwob.R
import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(private var title: CharSequence, private var iconRes: Int = R.mipmap.app_icon) : CustomTabEntity {
    override fun getTabTitle(): CharSequence = title
    override fun getTabSelectedIcon(): Int = iconRes
    override fun getTabUnselectedIcon(): Int = iconRes
}
