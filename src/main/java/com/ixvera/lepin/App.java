/*
 * Application class that sets up shared static state on start: the application context, the
 * preference store, the WeChat API object, the Hyphenate chat client and the toast library. Other
 * code reads these statics, so they are only valid after onCreate has run. It also offers helpers
 * to start an activity and to pick the best file path for a media item from the picture picker.
 */
package com.ixvera.lepin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.lepin.api.Constant;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    public static Context mContext;
    public static PreferenceProvider mPreferenceProvider;
    public static IWXAPI iWXApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mPreferenceProvider = new PreferenceProvider(this);
        iWXApi = WXAPIFactory.createWXAPI(this, Constant.SX_APP_ID, true);
        iWXApi.registerApp(Constant.SX_APP_ID);
        EMClient.getInstance().init(this, new EMOptions());
        ToastUtils.init(this);
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The file to show or upload for a picked item: the compressed copy, else the cropped one,
     * else the copy made for Android Q's sandbox, else the original path.
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // Each flag is checked together with its path, so a flag set without a path falls through
        // to the next choice.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }
}
