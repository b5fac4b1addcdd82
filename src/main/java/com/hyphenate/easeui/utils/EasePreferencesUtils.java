/*
 * Stores chat-related values in one private SharedPreferences file opened by the constructor.
 * Per-peer data (portrait, nickname, pinned and do-not-disturb flags) goes under keys built from a
 * user id plus a suffix. The current user's id, name, sex, birthday, head URL and group ids go
 * under fixed keys. Each setter opens its own editor and commits at once, so the value is written
 * before the call returns and a later getter sees it. Getters fall back to an empty string, false
 * or 0 when a key was never written.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class EasePreferencesUtils {

    /**
     * Every instance opens the file under this same name, so all instances read and write one
     * shared set of values.
     */
    public final String SP_NAME = "zhixun_chat_config";
    public final int SP_MODE = Context.MODE_PRIVATE;
    private static SharedPreferences.Editor editor;
    private SharedPreferences spf;
    private Context context;

    /**
     * The preferences handle is fetched once here and reused by every accessor below.
     */
    public EasePreferencesUtils(Context context) {
        this.context = context;
        spf = context.getSharedPreferences(SP_NAME, SP_MODE);
    }

    public void setSaveOtherHeader(String userId,String header){
        SharedPreferences.Editor editor = spf.edit();
        // The key is the user id followed by "portrait", so id "123" stores under "123portrait". A
        // null id gives "nullportrait" by string concatenation.
        editor.putString(userId+"portrait",header);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here and in every setter.
        editor.commit();
    }

    public String getOtherHeadUrl(String userId){
        return spf.getString(userId+"portrait","");
    }

    public void setSaveOtherNickName(String userId,String nickname){
        SharedPreferences.Editor editor = spf.edit();
        editor.putString(userId+"nickname",nickname);
        editor.commit();
    }

    public String getOtherNickName(String userId){
        // Returns an empty string when no nickname has been saved for this id.
        return spf.getString(userId+"nickname","");
    }

    public void setChatMessageTop(String userId,boolean chatTap) {//业务上保存会话置顶状态
        SharedPreferences.Editor editor = spf.edit();
        // The "_top" suffix keeps this flag apart from the same user's string keys, e.g.
        // "123_top".
        editor.putBoolean(userId + "_top", chatTap);
        editor.commit();

    }

    public boolean getChatMessageTop(String userId) {//获取用户置顶状态

        // Ids never set count as not pinned.
        return spf.getBoolean(userId + "_top", false);
    }

    public void setChatMessageDisturbing(String userId,boolean disturbing) {//聊天免打扰
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(userId + "_disturbing", disturbing);
        editor.commit();
    }

    public boolean getChatMessageDisturbing(String userId) {//聊天
        // Defaults to false, so do-not-disturb stays off until it is set.
        return spf.getBoolean(userId + "_disturbing", false);
    }

    public void setChatHeadUrl(String headUrl){
        SharedPreferences.Editor editor = spf.edit();
        // This is a fixed key, not a per-user one, so each call overwrites the previous head URL.
        editor.putString("head_url",headUrl);
        editor.commit();
    }

    public String getChatHeadUrl(){
        return  spf.getString("head_url","");
    }

    public void setUserId(String userId){
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_id",userId);
        editor.commit();
    }

    public String getUserId(){
        return spf.getString("user_id","");
    }

    public void setGroupId(int groupId){
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("group_id",groupId);
        editor.commit();
    }

    public int getGroupId(){
        // Returns 0 when no group id was stored, so a caller cannot tell an unset id from a stored
        // 0.
        return spf.getInt("group_id",0);
    }

    public void setGroupImId(String imId){
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("group_im_id",imId);
        editor.commit();
    }

    public String getGroupImId(){
        return spf.getString("group_im_id","");
    }

    public void setUserName(String userName){
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_name",userName);
        editor.commit();
    }

    public String getUserName(){
        return spf.getString("user_name","");
    }

    public void setUserSex(int sex){
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("user_sex",sex);
        editor.commit();
    }

    public int getUserSex(){
        // Uses the same default of 0 when sex was never saved.
        return spf.getInt("user_sex",0);
    }

    public void setUserBirthday(String birthday){
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_birthday",birthday);
        editor.commit();
    }

    public String getBirthday(){
        return spf.getString("user_birthday","");
    }

}
