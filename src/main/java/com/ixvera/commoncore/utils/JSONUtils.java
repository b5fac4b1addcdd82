package com.ixvera.commoncore.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over fastjson.
 */
public class JSONUtils {

    /** The bean, or null when the text is not such an object (e.g. a list). */
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, clazz);
    }

    /**
     * The array under {@code key} of a JSON object.
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        JSONArray array = JSON.parseObject(json).getJSONArray(key);
        if (array == null) {
            return new ArrayList<>();
        }
        return array.toJavaList(clazz);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * The value of one key of a JSON object, as a string.
     */
    public static String getNoteJson(String json, String key) {
        JSONObject object = JSON.parseObject(json);
        return object == null ? null : object.getString(key);
    }
}
