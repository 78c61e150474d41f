package com.renralix.huoxun.callback;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the reply into T, the type argument written at the anonymous subclass,
 * e.g. new DialogCallback<LzyResponse<Foo>>(this) {...}.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    protected boolean finishActivity;

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return new JsonConvert<T>(type, finishActivity).convertResponse(response);
    }
}
