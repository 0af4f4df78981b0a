package com.admin.alaxiaoyoubtwob.HttpUtis;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the type raw&lt;args&gt;, so that Gson can parse ResultBean&lt;X&gt; for a class X known only at run time.
 */
class GsonUtils {

	static Type type(final Class raw, final Type... args) {
		return new ParameterizedType() {
			public Type getRawType() {
				return raw;
			}

			public Type[] getActualTypeArguments() {
				return args;
			}

			public Type getOwnerType() {
				return null;
			}
		};
	}
}
