/* Stand-in for the Tencent Bugly SDK, written for this project: there is no Bugly service here; settings are only remembered. */
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private static volatile String appId;
    private static volatile boolean debug;
    private static volatile boolean developmentDevice;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        Bugly.developmentDevice = isDevelopmentDevice;
    }
}
