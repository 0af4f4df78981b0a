/*
 * Acts as the Tinker-loaded application class and hands real startup to
 * XuanMengBuglyApplicationLike, which it names by string, while wrapping creation and base-context
 * attachment in NBS start and end timing calls.
 */
package com.admin.alaxiaoyoubtwob.Application

import android.content.Context
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.tinker.loader.app.TinkerApplication

@NBSInstrumented
class XuanMengApplication : TinkerApplication(7, "com.admin.alaxiaoyoubtwob.Application.XuanMengBuglyApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false) {

    override fun onCreate() {
        // The begin and end calls bracket super so the measured span covers the delegate's
        // startup.
        NBSAppInstrumentation.applicationCreateBeginIns()
        super.onCreate()
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    override fun attachBaseContext(base: Context?) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        NBSAppInstrumentation.attachBaseContextEndIns()
    }


}
