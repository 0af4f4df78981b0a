/* Stand-in for the Umeng SDK, written for this project: there is no Umeng service here; calls are accepted and nothing is sent. */
package com.umeng.socialize;

public final class PlatformConfig {
    private static volatile String weixinId;
    private static volatile String weixinSecret;
    private static volatile String qqZoneId;
    private static volatile String qqZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneId = appId;
        qqZoneKey = appKey;
    }
}
