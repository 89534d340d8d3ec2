/*
 * Holds one shared Gson instance, built once in the static initializer, that writes each Date as
 * its epoch-millisecond number and reads such a number back into a Date.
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

import java.lang.reflect.Type;
import java.util.Date;

/// Gson 库的单例模式工厂类
public final class GsonFactory
{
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
	
	private static final Gson gson;
	
	static {
		// Both adapters are keyed to Date.class, so Date fields in any type this Gson handles use
		// the millisecond form in both directions.
		gson = new GsonBuilder()
			.registerTypeAdapter(Date.class, DATE_SERIALIZER)
			.registerTypeAdapter(Date.class, DATE_DESERIALIZER)
			.create();
	}
	
	/// 获取单例的 Gson 实例
	public static Gson getGson() {
		return gson;
	}
}
