/*
 * Reads and writes the logged-in user's profile in App.mPreferenceProvider and maps user ids to
 * and from chat account names by the startHx prefix. It also logs out of the Hyphenate chat client
 * and clears stored data once that succeeds, and reads a declared field of any object
 * reflectively.
 */
package com.ixvera.lepin.utils;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.lang.reflect.Field;

public class UserUtils {

    /**
     * Prefix that turns a user id into a chat account name, e.g. id "42" becomes "xiaowennuan42";
     * saveData stores the chat id in the same form.
     */
    public static String startHx = "xiaowennuan";

    /**
     * 获取用户头像
     */
    public static String getUserHeader() {
        String header = App.mPreferenceProvider.getPhoto();
        return header;
    }

    /**
     * 获取用户昵称
     */
    public static String getNickName() {
        String name = App.mPreferenceProvider.getUserName();
        return name;
    }

    /**
     * 获取用户性别
     */
    public static String getSex() {
        String sex = App.mPreferenceProvider.getSex();
        return sex;
    }


    /**
     * 获取聊天昵称
     *
     * @param mUserId 用户id
     */
    public static String getJMOrHXNameFromUserId(String mUserId) {
        return startHx + mUserId;
    }

    /**
     * 从环信账号获取用户id
     *
     * @param mUserId 环信账号
     */
    public static String getUserIdFromHx(String mUserId) {
        // Null maps to an empty string. An id starting with startHx loses that prefix, and any
        // other id loses one character, e.g. "u42" gives "42". An empty id throws
        // StringIndexOutOfBoundsException.
        if (mUserId == null) {
            return "";
        }
        if (mUserId.startsWith(startHx)) {
            mUserId = mUserId.substring(startHx.length(), mUserId.length());
        } else {
            mUserId = mUserId.substring(1, mUserId.length());
        }
        return mUserId;
    }

    /**
     * 保存登录信息
     */
    public static void saveData(UserBean bean) {

        if (!StringUtils.isNullOrEmpty("" + bean.getUserinfo().getUser_token())) {
            App.mPreferenceProvider.setToken(bean.getUserinfo().getUser_token());
        }
        if (!StringUtils.isNullOrEmpty("" + bean.getUserinfo().getId())) {

            // An id of 0 returns at once, after the token is stored but before uid, chat id,
            // photo, name and phone.
            if (Integer.valueOf(bean.getUserinfo().getId()) == 0) {
                return;
            }

            App.mPreferenceProvider.setUId("" + bean.getUserinfo().getId());
        }
        if (!StringUtils.isNullOrEmpty("" + bean.getUserinfo().getId())) {
            // The stored chat id matches what getJMOrHXNameFromUserId returns for the same id.
            App.mPreferenceProvider.setHxImIdentifier(startHx + bean.getUserinfo().getId());//保存环信ID
        }
        // Empty or null values leave the previously stored value untouched rather than clearing
        // it.
        if (!StringUtils.isNullOrEmpty(bean.getUserinfo().getHead_img())) {

            App.mPreferenceProvider.setPhoto(bean.getUserinfo().getHead_img());
        }
        if (!StringUtils.isNullOrEmpty(bean.getUserinfo().getUser_name())) {
            App.mPreferenceProvider.setUserName("" + bean.getUserinfo().getUser_name());
        }
        if (!StringUtils.isNullOrEmpty(bean.getUserinfo().getPhone())) {
            App.mPreferenceProvider.setPhone("" + bean.getUserinfo().getPhone());
        }
    }



    /**
     * 退出时清空本地数据
     */
    public static void clearData() {
        //清空本地用户数据
        App.mPreferenceProvider.setToken("");
        App.mPreferenceProvider.setUId("");
        App.mPreferenceProvider.setHxImIdentifier("");
        App.mPreferenceProvider.setPhoto("");
        App.mPreferenceProvider.setUserName("");
        App.mPreferenceProvider.setPhone("");
        // Also clears sex, which saveData never sets.
        App.mPreferenceProvider.setSex("");
    }

    /**
     * 退出环信聊天账号
     */
    public static void logOutHx() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("TAG", "退出聊天服务器成功！");
                // Local data is cleared only after the chat logout succeeds; on error the stored
                // login stays in place.
                UserUtils.clearData();
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("TAG", "退出聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * 获取指定的属性
     */
    public static Object getSpecifiedFieldObject(Object object, String fieldName) {
        // A null object throws NullPointerException here, outside the try.
        Class clz = object.getClass();
        try {
            // getDeclaredField searches only the runtime class itself, so fields inherited from a
            // superclass are not found.
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object fieldObject = field.get(object);
            return fieldObject;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Every reflection failure ends here after printing a stack trace, so null can mean
        // failure or a field that holds null.
        return null;
    }
}
