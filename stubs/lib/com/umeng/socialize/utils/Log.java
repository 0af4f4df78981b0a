/* Stand-in for the Umeng SDK, written for this project: there is no Umeng service here; calls are accepted and nothing is sent. */
package com.umeng.socialize.utils;

/** Writes to android.util.Log. */
public final class Log {
    private Log() {
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
