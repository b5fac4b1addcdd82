/*
 * Stores lists in one private SharedPreferences file as Gson JSON strings keyed by tag.
 * setDataList serializes a whole list over any earlier value, and getDataList parses it back.
 */
package com.ixvera.lepin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 把列表以 JSON 存进 SharedPreferences
 */
public class SpSaveListUtils {

    private final SharedPreferences preferences;

    /**
     * @param preferenceName SharedPreferences 文件名
     */
    public SpSaveListUtils(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * 保存列表，覆盖原有数据
     */
    public <T> void setDataList(String tag, List<T> dataList) {
        // A null list is ignored, so the earlier stored value stays. An empty list is stored as
        // "[]".
        if (dataList == null) {
            return;
        }
        // apply() updates memory at once and writes to disk in the background, so a getDataList
        // right afterwards already sees the new value.
        preferences.edit().putString(tag, new Gson().toJson(dataList)).apply();
    }

    /**
     * 读出列表，没存过时是空列表
     */
    public <T> List<T> getDataList(String tag) {
        String json = preferences.getString(tag, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        // Gson yields null for the JSON literal null, so this path hands back an empty list rather
        // than null.
        return list == null ? new ArrayList<T>() : list;
    }
}
