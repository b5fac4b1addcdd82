package com.ixvera.lepin.api;

import java.io.IOException;

import okhttp3.Call;

/**
 * The answer of one request, delivered on the main thread. The server's envelope is
 * {"code":200,"msg":"...","data":...}: code 200 reaches onSuccess with data as a JSON string,
 * any other code reaches onError, and a request that gets no answer reaches onFailure.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
