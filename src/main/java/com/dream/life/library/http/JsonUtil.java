/*
 * Converts between Java objects and JSON through one shared Gson instance, and reads typed values
 * out of the generic maps that Gson produces. The parsing methods return null instead of throwing
 * when input is empty or malformed. toMap turns an object into a Map in which JSON numbers come
 * back as Double. That is why getLong and getLongList accept any Number and narrow it with
 * longValue. findObject uses org.json to pick one top-level key.
 */
package com.dream.life.library.http;

import com.dream.life.library.utlis.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据格式转换工具类
 *
 */
public class JsonUtil {
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // JsonObject targets come back as the parsed tree itself; a non-object element makes
        // getAsJsonObject throw.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return json.getAsJsonObject();
            }
        });

        // HTML escaping is off, so characters such as <, > and = are written literally instead of
        // as unicode escapes.
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * 对象转化成json
     *
     * @param param
     */
    public static String toJson(Object param) {
        // Null gives null, not the text "null" that Gson would write.
        if (param == null) {
            return null;
        }
        return gson.toJson(param);
    }

    /**
     * A body sent as one JSON string that holds JSON, such as "{\"a\":1}" with its outer quotes,
     * gives the text inside, {"a":1}, escapes in values decoded once. Any other body is returned
     * as it is.
     */
    public static String unwrapBody(String body) {
        if (body != null && body.trim().startsWith("\"")) {
            try {
                return gson.fromJson(body, String.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return body;
    }

    /**
     * 通过 类解析 json数据
     *
     * @param json     json字符串
     * @param classOfT javaclass类型
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Empty input, a null class and a syntax error all give null, so callers cannot tell them
        // apart; other Gson exceptions still propagate.
        if (StringUtil.isEmpty(json) || classOfT == null) {
            return null;
        }
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param json       json字符串;
     * @param typeOfT    javatype类型;
     * @param <T>
     * @return javabean对象对象;
     */
    public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
        if (StringUtil.isEmpty(json) || typeOfT == null) {
            return null;
        }
        try {
            return gson.fromJson(json, typeOfT.getType());
        } catch (JsonSyntaxException e) {
        }
        return null;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (StringUtil.isEmpty(json) || typeOfT == null) {
            return null;
        }
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }



    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object value) {
        JsonElement element = gson.toJsonTree(value);
        // Round-trips through a JSON tree, so nested objects become maps, arrays become lists and
        // numbers become Double; e.g. a long field 12 reads back as 12.0.
        return gson.fromJson(element, Map.class);
    }

    /**
     * json转化成对象
     * @param param
     * @param clazz
     * @param <T>
     */
    public static <T> T fromObject(Object param, Class<T> clazz) {
        JsonElement json = gson.toJsonTree(param);
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromObject(Object param, TypeToken<T> typeOfT) {
        JsonElement json = gson.toJsonTree(param);
        return gson.fromJson(json, typeOfT.getType());
    }

    public static Map<String, Object> getMap(Map<String, Object> data, String name) {
        if (data == null || name == null) {
            return null;
        }
        Object value = data.get(name);
        if (value instanceof Map) {
            // Unchecked cast; the keys are assumed to be strings, as they are in maps built by
            // toMap.
            return (Map<String, Object>) value;
        }
        return null;
    }

    public static Long getLong(Map<String, Object> data, String name) {
        if (data == null || name == null) {
            return null;
        }
        Object value = data.get(name);
        if (value == null) {
            return null;
        }
        // A Number is truncated, so 12.0 and 12.9 both give 12.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // Any other value is parsed from its text: "42" gives 42, while "4.2" or "abc" give
            // null.
            return Long.parseLong(value.toString());
        } catch (NumberFormatException ex) {
        }
        return null;
    }

    public static List<Long> getLongList(Map<String, Object> data, String name) {
        if (data == null || name == null) {
            // Missing input or a non-list value gives an immutable empty list.
            return Collections.emptyList();
        }
        Object value = data.get(name);

        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) value;
            List<Long> out = new ArrayList<>();
            // Non-numeric elements are skipped, e.g. [1.0, "2", 3.0] gives [1, 3].
            for (Object o : list) {
                if (o instanceof Number) {
                    out.add(((Number) o).longValue());
                }
            }
            return out;
        }
        return Collections.emptyList();
    }

    /**
     * 通过json数据 和 string 类型的键获取 对象
     * @param json string json格式数据;
     * @param key key值
     */
    public static Object findObject(String json, String key) {
        if (StringUtil.isEmpty(json) || StringUtil.isEmpty(key)) {
            return null;
        }

        try {
            Object value = null;

            // The result is whatever org.json holds for the key: a JSONObject, JSONArray, String,
            // Number, Boolean, or JSONObject.NULL for a JSON null.
            JSONObject object = new JSONObject(json);

            if (!object.has(key)) {
                return null;
            }

            value = object.get(key);

            return value;

        } catch (JSONException e) {
            // Malformed text, including a top-level array, is printed and gives null.
            e.printStackTrace();
        }
        return null;
    }
}
