/*
 * One shared Gson instance parses a JSON stream into the type given, such as a generic ApiResp
 * type.
 */
package com.admin.alaxiaoyoubtwob.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * One Gson for the OkGo answers.
 */
public class GsonUtils {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(JsonReader reader, Type type) {
		return GSON.fromJson(reader, type);
	}
}
