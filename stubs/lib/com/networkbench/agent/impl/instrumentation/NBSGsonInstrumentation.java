/* Stand-in for the Tingyun (NetworkBench) agent, written for this project: there is no monitoring service here, so these hooks record nothing. */
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() {
    }

    /** Parses with the given Gson, exactly as gson.fromJson(json, typeOfT) would. */
    public static <T> T fromJson(Gson gson, String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
