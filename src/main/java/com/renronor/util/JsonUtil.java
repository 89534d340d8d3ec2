/*
 * Wraps one shared Jackson ObjectMapper to turn objects into JSON text and back. The mapper is set
 * to ignore unknown properties and invalid subtypes. Each method catches IOException, prints it,
 * and returns null instead of throwing, so a null result is the only sign of that failure.
 */
package com.renronor.util;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;

/// Jackson JSON 转换库工具类
public final class JsonUtil
{
	private static final ObjectMapper mapper;
	private static final JsonFactory jsonFactory;
	
	static {
		mapper = new ObjectMapper();
		// Input with extra fields still maps onto the target class instead of failing.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
		jsonFactory = new JsonFactory();
	}
	
	/// Convert to JSON
	public static String toJson(Object obj) {
		String json = null;
		try {
			StringWriter writer = new StringWriter();
			JsonGenerator gen = jsonFactory.createJsonGenerator(writer);
			mapper.writeValue(gen, obj);
			gen.close();
			json = writer.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/// Create an object from JSON (1st kind, one param only)
	public static <T> T fromJson(String json, Class<T> clazz) {
		T obj = null;
		try {
			// Exceptions other than IOException are not caught here and reach the caller.
			obj = mapper.readValue(json, clazz);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/// Create an object from JSON (2nd kind, for List<...> type with type parameter)
	public static <T> T fromJson(String json, TypeReference<T> typeref) {
		T obj = null;
		try {
			obj = mapper.readValue(json, typeref);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
