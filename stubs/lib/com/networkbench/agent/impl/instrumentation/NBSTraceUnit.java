/* Stand-in for the Tingyun (NetworkBench) agent, written for this project: there is no monitoring service here, so these hooks record nothing. */
package com.networkbench.agent.impl.instrumentation;

/** Only used as the type of a field the app keeps; carries no data. */
public class NBSTraceUnit {
}
