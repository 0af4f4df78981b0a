/*
 * Registers process-wide default header and footer factories for SmartRefreshLayout, so each
 * refresh layout built afterwards gets a classic header and a classic footer. It must run before
 * any such layout is created, which is why the application startup calls it first.
 */
package com.admin.alaxiaoyoubtwob.Application

import android.content.Context
import com.admin.alaxiaoyoubtwob.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun intiSmartview() {
    // One formatter is created here and shared by every header the factory builds; the pattern
    // prints the year, month and day without padding and the time on a 24-hour clock.
    val mFormat: DateFormat = SimpleDateFormat("上次更新 y-M-d HH:mm", Locale.CHINA)
    // The factory runs once per layout and sets that layout's primary colors before it returns the
    // header.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
        layout.setPrimaryColorsId(R.color.tx_red,android.R.color.white)//全局设置主题颜色
        ClassicsHeader(context).setTimeFormat(mFormat)//指定为经典Header
    })
    //设置全局的Footer构造器
    SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
        //指定为经典Footer
        ClassicsFooter(context).setDrawableSize(20f)
    })
}
