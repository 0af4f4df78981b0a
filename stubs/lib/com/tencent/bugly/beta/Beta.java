/* Stand-in for the Tencent Bugly SDK, written for this project: there is no Bugly service here; settings are only remembered. */
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

import java.util.ArrayList;
import java.util.List;

public final class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    /** Activities on which an upgrade prompt may appear (never shown here). */
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<Class<?>>();
    /** Remembered only; never called, since no patch is ever downloaded here. */
    public static BetaPatchListener betaPatchListener;

    private Beta() {
    }

    /** Does nothing: there is no patch to install. */
    public static void installTinker(Object applicationLike) {
    }

    public static void unInit() {
    }
}
