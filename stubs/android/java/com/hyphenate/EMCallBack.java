// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat, native): result callback of async calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
