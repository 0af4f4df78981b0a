/*
 * Parses a JSON string into an instance of the given class. It builds a fresh Gson and a Type from
 * the class, then passes them through the NBS instrumentation wrapper's fromJson.
 */
package com.admin.alaxiaoyoubtwob.NormalUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

@NBSInstrumented
public class JsonPara {
	public static <T> T toObject( String jsonString, Class<T>  cls){
		Gson gson = new Gson();
		// TypeToken.get(cls).getType() gives the plain Type for a non-generic class, which both
		// fromJson paths take.
		Type type = TypeToken.get(cls).getType();
		if (gson instanceof Gson){
			return NBSGsonInstrumentation.fromJson(gson , jsonString,type);
		}else {
			return gson.fromJson(jsonString,type);
		}


	  }
}
