/* Stand-in for the Umeng SDK, written for this project: there is no Umeng service here; calls are accepted and nothing is sent. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
