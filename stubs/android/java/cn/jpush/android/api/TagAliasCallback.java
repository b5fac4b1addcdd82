// Stand-in for the JPush SDK (cn.jpush.android, not served here): result of setting alias and tags;
// code 0 is success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
