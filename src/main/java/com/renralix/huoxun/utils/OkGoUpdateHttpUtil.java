/*
 * GET and POST follow the same path: the string map becomes OkGo HttpParams, and one text callback
 * passes either the whole body or the error text to the update library's Callback.
 */
package com.renralix.huoxun.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * The update check's HTTP engine: the version URL is fetched through OkGo and its reply is
 * handed on as text.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        OkGo.<String>get(url).params(toParams(params)).execute(textCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        OkGo.<String>post(url).params(toParams(params)).execute(textCallback(callBack));
    }

    /**
     * Copies every map entry as a key and value pair. An empty map sends no parameters.
     */
    private static HttpParams toParams(Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            httpParams.put(entry.getKey(), entry.getValue());
        }
        return httpParams;
    }

    private static AbsCallback<String> textCallback(final Callback callBack) {
        return new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the whole body into one String. An OkHttp body can be read only once.
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // String.valueOf gives "null" when the response carries no exception.
                callBack.onError(String.valueOf(response.getException()));
            }
        };
    }
}
