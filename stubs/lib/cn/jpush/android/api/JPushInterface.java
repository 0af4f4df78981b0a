/* Stand-in for the JPush (Jiguang) SDK, written for this project: there is no push service here; every call does nothing. */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
