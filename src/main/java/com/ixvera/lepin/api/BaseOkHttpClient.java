/*
 * Builds API requests on one shared OkHttp client and turns each reply into a BaseCallBack call on
 * the main thread. A Builder collects URL, method, parameters and files. build() turns them into
 * one Request that carries the token header, and enqueue() sends it asynchronously. The body is
 * parsed as the code/msg/data envelope. Code 200 goes to onSuccess; any other code, or a body that
 * is not a JSON object, goes to onError. Transport failures go to onFailure.
 */
package com.ixvera.lepin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the API: {@code newBuilder().url(..).addParam(..).post().build().enqueue(ctx, callBack)}.
 * Parameters go in the query of a GET, in a form body of a POST (multipart when files are added)
 * or as one JSON object after json(). The signed-in user's token goes in the "token" header.
 */
public class BaseOkHttpClient {
    /**
     * One client serves every request, so connections and threads are pooled; a connect over 15 s
     * or a read over 30 s fails the call into onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs its callbacks on worker threads, so every BaseCallBack method is posted through
     * this handler and screens can touch their views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    private BaseOkHttpClient(Request request) {
        this.request = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Context context, final BaseCallBack callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The whole body is read here, off the main thread; a missing body becomes "" and
                // is then reported through onError by one of the two checks below.
                final String body = response.body() == null ? "" : response.body().string();
                final JSONObject envelope;
                // Text that is not JSON, or JSON that is not an object such as an array, throws
                // here; the caller then gets the HTTP status, e.g. 502, as code and the raw body
                // as msg.
                try {
                    envelope = JSON.parseObject(body);
                } catch (RuntimeException e) {
                    MAIN.post(() -> callBack.onError(response.code(), body));
                    return;
                }
                if (envelope == null) {
                    MAIN.post(() -> callBack.onError(response.code(), body));
                    return;
                }
                // The envelope code decides the outcome, not the HTTP status; a missing code reads
                // as 0 and so ends in onError.
                final int code = envelope.getIntValue("code");
                final String msg = envelope.getString("msg");
                // data is passed on as text, so an object comes out as its JSON string:
                // {"code":200,"msg":"ok","data":{"id":7}} gives onSuccess("{\"id\":7}", "ok"), and
                // absent data becomes "".
                final String data = envelope.getString("data");
                MAIN.post(() -> {
                    if (code == 200) {
                        callBack.onSuccess(data == null ? "" : data, msg);
                    } else {
                        callBack.onError(code, msg);
                    }
                });
            }
        });
    }

    public static class Builder {
        private String url;
        /**
         * POST unless get() is called; whichever of post() and get() runs last wins.
         */
        private String method = "POST";
        private boolean json;
        /**
         * Insertion order is kept, so parameters go out in the order added; adding a key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /** key, file name and file of each upload; one key may carry several files */
        private final List<Object[]> files = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** A null value is left out of the request. */
        public Builder addParam(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder addFile(String key, String fileName, File file) {
            files.add(new Object[]{key, fileName, file});
            return this;
        }

        public Builder post() {
            method = "POST";
            return this;
        }

        public Builder get() {
            method = "GET";
            return this;
        }

        public Builder json() {
            json = true;
            return this;
        }

        public BaseOkHttpClient build() {
            Request.Builder request = new Request.Builder();
            // The token is read at build time, so a request built before sign-in keeps the old
            // value; with no preference provider the header is an empty string.
            String token = App.mPreferenceProvider == null ? "" : App.mPreferenceProvider.getToken();
            request.header("token", token);
            // A GET sends every parameter as query text and ignores json() and any added files.
            if ("GET".equals(method)) {
                // HttpUrl.get throws on a URL it cannot parse, so url() must hold an absolute http
                // or https URL before build().
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
                return new BaseOkHttpClient(request.url(query.build()).get().build());
            }
            RequestBody body;
            // json() takes precedence over files: the parameters go out as one JSON object and
            // added files are not sent.
            if (json) {
                body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), JSON.toJSONString(params));
            } else if (!files.isEmpty()) {
                // Files switch the body to multipart/form-data, with the plain parameters as text
                // parts ahead of the file parts.
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
                for (Object[] file : files) {
                    // Each file part reads the file when the request is sent, under its own key
                    // and file name, so several parts may share a key.
                    multipart.addFormDataPart((String) file[0], (String) file[1],
                            RequestBody.create(MediaType.get("application/octet-stream"), (File) file[2]));
                }
                body = multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
                body = form.build();
            }
            return new BaseOkHttpClient(request.url(url).post(body).build());
        }
    }
}
