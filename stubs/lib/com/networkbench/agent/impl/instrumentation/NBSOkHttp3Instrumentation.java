/* Stand-in for the Tingyun (NetworkBench) agent, written for this project: there is no monitoring service here, so these hooks record nothing. */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {
    private NBSOkHttp3Instrumentation() {
    }

    /** Returns a plain, new builder; no interceptor is added. */
    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
