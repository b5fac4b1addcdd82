/*
 * Stores every value as a string in one private SharedPreferences file opened from the application
 * context, so any context can create an instance. All getters go through get, which returns an
 * empty string for a missing key, and all setters go through put, which writes with apply. Values
 * for other chat users and groups use a fixed prefix followed by the id as the key.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's stored data and the names and photos of other chat users and groups.
 */
public class PreferenceProvider {
    private static final String SP_NAME = "lepin_user";
    private final SharedPreferences preferences;

    public PreferenceProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply returns before the write reaches disk, but a following get on the same preferences
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getUId() {
        return get("uid");
    }

    public void setUId(String uid) {
        put("uid", uid);
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public void setHxImIdentifier(String identifier) {
        put("hx_im_identifier", identifier);
    }

    public String getUserName() {
        return get("user_name");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getPhoto() {
        return get("photo");
    }

    public void setPhoto(String photo) {
        put("photo", photo);
    }

    public String getPhone() {
        return get("phone");
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public String getSex() {
        return get("sex");
    }

    public void setSex(String sex) {
        put("sex", sex);
    }

    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        put("city", city);
    }

    /**
     * 0 until a location fix has been stored.
     */
    public Float getLatitude() {
        return toFloat(get("latitude"));
    }

    public void setLatitude(String latitude) {
        put("latitude", latitude);
    }

    public Float getLongitude() {
        return toFloat(get("longitude"));
    }

    public void setLongitude(String longitude) {
        put("longitude", longitude);
    }

    private static Float toFloat(String value) {
        // An empty string, the default for a missing key, maps to 0; any other text is parsed, so
        // "31.2" gives 31.2f.
        return value.isEmpty() ? 0f : Float.valueOf(value);
    }

    /**
     * Keys carry a prefix per kind, so a chat id and a group id with the same value don't
     * overwrite each other.
     */
    public String getOthersUserName(String chatId) {
        return get("others_name_" + chatId);
    }

    public void setOthersUserName(String chatId, String name) {
        put("others_name_" + chatId, name);
    }

    public String getOthersHeader(String chatId) {
        return get("others_header_" + chatId);
    }

    public void setOthersHeader(String chatId, String header) {
        put("others_header_" + chatId, header);
    }

    public String getOthersGroupUserName(String groupId) {
        return get("others_group_" + groupId);
    }

    /**
     * Read back through getOthersGroupUserName, which uses the same others_group_ prefix.
     */
    public void setOthersGroupName(String groupId, String name) {
        put("others_group_" + groupId, name);
    }
}
