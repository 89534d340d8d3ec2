/*
 * Collects static text helpers: a shared Gson that writes each Date as epoch milliseconds and
 * reads it back, null-tolerant string comparisons, and conversion of a stack trace to a string.
 * The Gson setup mirrors GsonFactory, so both produce the same Date format.
 */
package com.renronor.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Date;

/// 文本工具类
public final class TextUtil {
	
	/// 自定义 Date 类的序列化与反序列化
	private static final JsonSerializer<Date> DATE_SERIALIZER = new JsonSerializer<Date>() {
		public final JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
			return date == null ? null : new JsonPrimitive(date.getTime());
		}
	};
	private static final JsonDeserializer<Date> DATE_DESERIALIZER = new JsonDeserializer<Date>() {
		public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// A formatted date string rather than a number makes getAsLong throw, so only
			// millisecond values read back.
			return json == null? null : new Date(json.getAsLong());
		}
	};
	
	/// 定义单例的 Gson 对象
	private static final Gson gson;
	
	static {
		gson = new GsonBuilder()
			.registerTypeAdapter(Date.class, DATE_SERIALIZER)
			.registerTypeAdapter(Date.class, DATE_DESERIALIZER)
			.create();
	}
	
	public static final Gson getGson() {
		return gson;
	}
	
	/// 自然排序比较方法, 可处理 String 为 null 时的比较
	public static final int compareNullSafe(String s1, String s2) {
		// Two nulls count as equal, so this can back a Comparator for lists that hold nulls:
		// compareNullSafe(null, "a") is -1 and compareNullSafe("a", null) is 1.
		int result;
		if (s1 == null) {
			if (s2 == null) {
				result =  0;
			}
			else {
				result = -1;   // null 字符串排在最前面
			}
		}
		else {
			if (s2 == null) {
				result =  1;
			}
			else {
				// Non-null strings compare by UTF-16 code unit, so "B" sorts before "a".
				result = s1.compareTo(s2);
			}
		}
		return result;
	}
	
	/// 忽略大小写的自然排序比较方法, 可处理 String 为 null 时的比较
	public static final int compareIgnoreCaseNullSafe(String s1, String s2) {
		int result;
		if (s1 == null) {
			if (s2 == null) {
				result =  0;
			}
			else {
				result = -1;   // null 字符串排在最前面
			}
		}
		else {
			if (s2 == null) {
				result =  1;
			}
			else {
				// Case is folded per character, so "apple" and "APPLE" give 0; null handling
				// matches compareNullSafe.
				result = s1.compareToIgnoreCase(s2);
			}
		}
		return result;
	}
	
	/// 将异常堆栈转换为字符串
	// 返回：如转换失败则返回null
	public static final String stackTraceToString(Exception e) {
		String sStackTrace = null;
		try {
			StringWriter sw = new StringWriter();
			// printStackTrace also writes causes and suppressed exceptions, so the string holds
			// the full chain.
			e.printStackTrace(new PrintWriter(sw));
			sStackTrace = sw.toString();
		}
		catch (Exception e2) { }
		
		return sStackTrace;
	}
	
	/// 将异常堆栈转换为字符串
	// 返回：如转换失败则返回null
	public static final String stackTraceToString(Throwable e) {
		String sStackTrace = null;
		try {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			sStackTrace = sw.toString();
		}
		catch (Exception e2) { }
		
		return sStackTrace;
	}
}
