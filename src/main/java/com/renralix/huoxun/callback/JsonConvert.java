/*
 * Turns an OkHttp response into a value of type T, taking the target type from a Type, a Class, or
 * the type argument of a generic subclass. String, JSONObject and JSONArray are built from the raw
 * body text, and other types are read from JSON through Convert. For LzyResponse-wrapped types the
 * status code is also checked: 402 clears the stored access key and calls App.getAccess(), and 401
 * logs the user out through static state on App. finishActivity matters only in the 401 path.
 */
package com.renralix.huoxun.callback;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.laker.xlibs.cache.XCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.SimpleResponse;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.utils.Convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Resolved target type; once it is filled from the generic superclass, later calls reuse it.
     */
    private Type type;

    private Class<T> clazz;
    /**
     * When true, the top activity is finished after the login screen is opened on a 401.
     */
    private boolean finishActivity;

    public JsonConvert() {
    }

    public JsonConvert(Type type, boolean finishActivity) {
        this.type = type;
        this.finishActivity = finishActivity;
    }

    public JsonConvert(Class<T> clazz, boolean finishActivity) {
        this.clazz = clazz;
        this.finishActivity = finishActivity;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz != null) {
                return parseClass(response, clazz);
            } else {
                // With neither type nor clazz set, the type comes from the subclass's generic
                // argument, so a no-argument converter must be an anonymous subclass such as new
                // JsonConvert<Foo>(){}; otherwise the cast to ParameterizedType fails.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            }
        }
        // Example: LzyResponse<Foo> is a ParameterizedType, Foo.class is a Class, and anything
        // else, such as a generic array type, goes to parseType.
        if (type instanceof ParameterizedType) return parseParameterizedType(response, (ParameterizedType) type);
        else if (type instanceof Class) return parseClass(response, (Class) type);
        else return parseType(response, type);
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        T t = null;
        // Returns null when no class is given or the response has no body.
        if (rawType == null) return null;
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;
        JsonReader jsonReader = new JsonReader(responseBody.charStream());
        // String, JSONObject and JSONArray take the whole body as text instead of streaming it
        // through Convert.
        if (rawType == String.class) t = (T) responseBody.string();
        else if (rawType == JSONObject.class) t = (T) new JSONObject(responseBody.string());
        else if (rawType == JSONArray.class) t = (T) new JSONArray(responseBody.string());
        else {
            t = Convert.fromJson(jsonReader, rawType);
            response.close();
        }
        return t;
    }

    private T parseType(Response response, Type type) throws Exception {
        T t = null;
        if (type == null) return null;
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;
        JsonReader jsonReader = new JsonReader(responseBody.charStream());
        t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        T t = null;
        if (type == null) return null;
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;
        JsonReader jsonReader = new JsonReader(responseBody.charStream());
        Type rawType = type.getRawType();
        Type typeArgument = type.getActualTypeArguments()[0];
        // Any generic type other than LzyResponse, such as List<Foo>, is parsed as it is, with no
        // status checks.
        if (rawType != LzyResponse.class) {
            t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // LzyResponse<Void> carries no data, so only code and message are read through
            // SimpleResponse and rewrapped; that result is returned for every code, including 401
            // and 402.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                if (simpleResponse.code == 401 || simpleResponse.code == 402) {
                    // 402 resets the cached access key and App.ACCESS to empty before calling
                    // App.getAccess(), and leaves login state untouched.
                    if (simpleResponse.code == 402) {
                        //token 到期，重新获取
                        XCache.get(App.getInstance()).put("APP_ACCESS_KEY", "");
                        App.ACCESS = "";
                        App.getAccess();
                    } else {
                        // hasLogin is cleared on every 401, even when the current screen stays
                        // where it is.
                        App.hasLogin = false;
                        if (App.topActivity.getClass() != LoginActivity.class &&
                                App.topActivity.getClass() != MainActivity.class) {
                            // 当前不在登录页或主页时，清除登录信息并跳转登录页
                            XCache.get(App.getInstance()).remove("USER_INFO");
                            // Listeners get LOGOUT_SUCCESS through a local broadcast, and the
                            // logintoken header is dropped from OkGo's common headers so later
                            // requests go out without it.
                            Intent logoutIntent = new Intent(IntentAction.LOGOUT_SUCCESS);
                            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(logoutIntent);
                            OkGo.getInstance().getCommonHeaders().remove("logintoken");
                            App.topActivity.startActivity(new Intent(App.topActivity, LoginActivity.class));
                            if (finishActivity) {
                                App.topActivity.finish();
                            }
                        }
                    }
                }
                return (T) simpleResponse.toLzyResponse();
            } else {
                // For other data types the body is read once into a JSONObject and logged, then
                // code and message are pulled out; getInt and getString throw if either key is
                // missing.
                JSONObject jsonObject = new JSONObject(responseBody.string());
                log("" + response.request().url(), jsonObject.toString());
                int respCode = jsonObject.getInt("code");
                String respMessage = jsonObject.getString("message");
                if (respCode == 200) {
                    // Only code 200 parses the full JSON, data included, into the requested
                    // LzyResponse type.
                    t = Convert.fromJson(jsonObject.toString(), type);
                    response.close();
                    return t;
                } else {
                    // Any other code returns an LzyResponse with code and message but null data,
                    // so callers must check code rather than wait for an exception.
                    LzyResponse lzyResponse = new LzyResponse();
                    lzyResponse.code = respCode;
                    lzyResponse.message = respMessage;
                    t = (T) lzyResponse;
                    // Same 401/402 handling as the Void branch above.
                    if (respCode == 401 || respCode == 402) {
                        if (respCode == 402) {
                            //token 到期，重新获取
                            XCache.get(App.getInstance()).put("APP_ACCESS_KEY", "");
                            App.ACCESS = "";
                            App.getAccess();
                        } else {
                            App.hasLogin = false;
                            if (App.topActivity.getClass() != LoginActivity.class &&
                                    App.topActivity.getClass() != MainActivity.class) {
                                // 当前不在登录页或主页时，清除登录信息并跳转登录页
                                XCache.get(App.getInstance()).remove("USER_INFO");
                                Intent logoutIntent = new Intent(IntentAction.LOGOUT_SUCCESS);
                                LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(logoutIntent);
                                OkGo.getInstance().getCommonHeaders().remove("logintoken");
                                App.topActivity.startActivity(new Intent(App.topActivity, LoginActivity.class));
                                if (finishActivity) {
                                    App.topActivity.finish();
                                }
                            }
                        }
                    }
                    response.close();
                    return t;
                }
            }
        }
    }

    /**
     * Example: a 41-character URL tag gives a limit of 1960, so a 5000-character body prints as
     * chunks of 1960, 1960 and 1080 characters.
     */
    public void log(String tag, String msg) { //信息太长,分段打印
        //每段最多打印 2001 - tag长度 个字符
        int max_str_length = 2001 - tag.length();
        while (msg.length() > max_str_length) {
            Log.e(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.e(tag, msg);
    }
}
