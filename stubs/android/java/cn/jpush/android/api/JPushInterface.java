// Stand-in for the JPush SDK (cn.jpush.android): the served SDK needs JPush's push servers and its
// native library, which this host lacks, so this records the alias and tags the app sets and answers
// alias requests with success (0).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    /** The id this install would have on the push server; the same on every call. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Records alias and tags (null leaves that one unchanged) and reports success to the callback. */
    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) alias = newAlias;
        if (newTags != null) tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        Log.i(TAG, "setAliasAndTags alias=" + alias + " tags=" + tags);
        if (callback != null) {
            final Set<String> reported = tags;
            final String reportedAlias = alias;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, reportedAlias, reported);
                }
            });
        }
    }
}
