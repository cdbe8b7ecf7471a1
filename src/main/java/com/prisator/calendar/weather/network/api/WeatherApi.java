/*
 * Wraps the app's HTTP endpoints in one lazily created singleton: layout, configuration, holidays,
 * divination, sign-in, tags and weather. Each method builds a URL, sends it through the GET or
 * POST inherited from BaseHttpApi, and turns the string reply into a typed model. Every typed
 * request follows the same path. It returns at once if the callback is null, then picks a host
 * from the static IS_DEBUG_HOST flag or the mutable host fields and sends the request. In the
 * string callback it forwards any non-zero code with null data, parses the body with Gson, and
 * reports -991002 "parsing_error" when no model comes out. Host setters should run before
 * requests, because every URL is read from the fields when the request method is called.
 */
package com.prisator.calendar.weather.network.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanlavo.core.SignResponse;
import com.prisator.fortune.DivinationResponse;
import com.prisator.weather.home.data.model.DailyWeatherResponse;
import com.google.gson.Gson;
import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.WeatherAlertResponse;

import cui.StringDecoder;
import common.HttpCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import network.http.base.BaseHttpApi;

import okhttp3.OkHttpClient;

public class WeatherApi extends BaseHttpApi {
    /**
     * Static, so it is shared by every caller of the singleton. It is read on each request by
     * defaultConnectionURL and by the config endpoints; the weather endpoints under
     * APP_URL_WEATHER never look at it.
     */
    public static boolean IS_DEBUG_HOST;

    // 服务器路径
    private String APP_URL = "http://weather.appservice.example";
    private final String APP_TEST_URL = "http://weather-test.appservice.example";

    private final String APP_CONFIG_DOMAIN_DEBUG = "http://calendar-test.appservice.example"; // 加载模块测试host
    private String APP_CONFIG_DOMAIN_RELEASE_V2 = "http://config.appservice.example";// 加载模块正式host

    /**
     * Computed once, during construction, from the initial APP_URL. Assigning APP_URL alone would
     * not change it, which is why setWeatherApiHost rewrites both fields together.
     */
    private String APP_URL_WEATHER = APP_URL + "/weather";

    private final String APP_DOMAIN_RELEASE_V2 = "http://calendar.appservice.example"; // 加载模块正式host
    private final String APP_DOMAIN_DEBUG_V2 = "http://calendar-test.appservice.example"; // 加载模块测试host

    private final String MEDIA_TYPE = StringDecoder.decode("6170706c69636174696f6e2f6a736f6e3b20636861727365743d7574662d38");

    /**
     * Replaces only the release config host. While IS_DEBUG_HOST is true, the layout and
     * common-config requests still go to APP_CONFIG_DOMAIN_DEBUG.
     */
    public void setConfigApiHost(String host) {
        this.APP_CONFIG_DOMAIN_RELEASE_V2 = host;
    }

    public void setWeatherApiHost(String host) {
        this.APP_URL = host;
        this.APP_URL_WEATHER = host + "/weather";
    }

    /**
     * Volatile, so a thread that reads a non-null reference in getInstance also sees the fully
     * constructed object; double-checked locking relies on this.
     */
    private static volatile WeatherApi mInstance;
    private OkHttpClient okHttpClient;

    private WeatherApi() {
    }

    private void warmUp() {
        for (int index = 0; index < 20; ++index) {}
        this.getClassKeyChecked();
        this.getClassKey();
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, under the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static WeatherApi getInstance() {
        if (mInstance == null)
            synchronized (WeatherApi.class) {
                if (mInstance == null)
                    mInstance = new WeatherApi();
            }
        return mInstance;
    }


    /**
     * Passes the URL, headers and query map straight to the inherited get; the callback receives
     * the raw response string and code.
     */
    private void requestGet(Context context, String url, String packageName, Map<String, String> headersParams, Map<String, String> params, final HttpCallback<String> callback) {
        this.get(context, url, headersParams, params, callback);
    }

    /**
     * Sends params as the request body through the inherited post, with null in the headers slot.
     */
    private void requestPost(Context context, String url, String packageName, Map<String, String> headersParams, String params, final HttpCallback<String> callback) {
        this.post(context, url, null, params, callback);
    }


    private void idleSpinA() {
        for (int index = 0; index < 94; ++index) {}
        this.getClassKeyChecked();
    }

    private void idleSpinB() {
        for (int index = 0; index < 24; ++index) {}
        this.getClassKeyChecked();
    }

    // 类名重复两次，类名为空时返回空串
    private String buildClassKey() {
        String classKey =
                this.getClass()
                .getSimpleName();
        if (classKey.isEmpty())
            return classKey;
        return classKey + classKey;
    }

    public String getClassKey() {
        this.getClassKeyChecked();
        String classKey =
                this.getClass()
                .getSimpleName();
        if (classKey.isEmpty())
            return classKey;
        return classKey + classKey;
    }

    @NonNull
    public String defaultConnectionURL() {
        // Base host for the calendar endpoints: the fixed test host while IS_DEBUG_HOST is set,
        // otherwise APP_URL, which setWeatherApiHost can replace.
        return IS_DEBUG_HOST ? APP_TEST_URL : APP_URL;
    }

    public void idleSpinC() {
        for (int index = 0; index < 79; ++index) {}
    }

    public String getClassKeyChecked() {
        this.buildClassKey();
        String classKey =
                this.getClass()
                        .getSimpleName();
        if (classKey.isEmpty())
            return classKey;
        return classKey + classKey;
    }

    /**
     * 设置是否连接测试域名
     *
     * @param isDebug
     */
    public void isDebugHost(boolean isDebug) {
        IS_DEBUG_HOST = isDebug;
    }

    /**
     * 页面布局 (type=1)
     */
    public void requestCesuan(Context context, String packageName, final HttpCallback<HomeLayoutResponse> callback) {
        if (callback == null) {
            return;
        }
        // Layout comes from the config domain. The query type=1 selects this layout, while
        // requestPcAdCesuan sends type=2 to the same path and parses a different model.
        String url = (IS_DEBUG_HOST ? APP_CONFIG_DOMAIN_DEBUG : APP_CONFIG_DOMAIN_RELEASE_V2) + "/page/layout";
        Map<String, String> params = new HashMap<>(1);
        params.put("type", "1");

        this.idleSpinA();
        this.idleSpinA();

        this.requestGet(context, url, packageName, null, params, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                // A non-zero code is forwarded unchanged with null data, so the caller sees the
                // transport or server error as reported.
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                HomeLayoutResponse data = null;
                try {
                    // Gson throws on malformed JSON and returns null for a null or empty body.
                    // Both cases leave data null and end at the parse-error branch below.
                    data = new Gson().fromJson(response, HomeLayoutResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    // -991002 marks a reply that arrived with code 0 but did not yield a model;
                    // the caller gets null data with it.
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 通用配置信息
     *
     * @param packageName
     */
    public void requestCommonConfig(Context context, String packageName, String update_time, final HttpCallback<CommonConfigResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = (IS_DEBUG_HOST ? APP_CONFIG_DOMAIN_DEBUG : APP_CONFIG_DOMAIN_RELEASE_V2) + "/common/config";
        buildClassKey();
        // Logs the chosen config URL under the tag ApiHost, which shows whether the debug or
        // release host was used.
        Log.d("ApiHost", url);

        Map<String, String> params = new HashMap<>();
        // update_time is sent only when non-empty. Otherwise the request goes out with an empty
        // map rather than null, unlike requestHoliday.
        if (!TextUtils.isEmpty(update_time)) {
            this.idleSpinA();
            params.put("update_time", update_time);
            this.getClassKeyChecked();
        }
        this.requestGet(context, url, packageName, null, params, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                CommonConfigResponse data = null;

                try {
                    data = new Gson().fromJson(response, CommonConfigResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * CN 配置信息
     *
     * @param packageName
     * @param callback
     */
    public void requestConfigCN(Context context, String packageName, final HttpCallback<CnConfigResponse> callback) {
        if (callback == null) {
            return;
        }
        // Fixed HTTPS address, so neither IS_DEBUG_HOST nor the host setters affect it, and no
        // query parameters are sent.
        String url =  "https://apps.appservice.example/config/cn";

        this.requestGet(context, url, packageName, null, null, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }
                CnConfigResponse data = null;
                try {
                    data = new Gson().fromJson(response, CnConfigResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 周易卦象
     */
    public void requestGua(Context context, String packageName, final HttpCallback<DivinationResponse> callback) {
        if (callback == null) {
            return;
        }

        String url = this.defaultConnectionURL() + "/calendar/divination/zhouyi";
        this.idleSpinB();
        this.requestGet(context, url, packageName, null, null, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                DivinationResponse data = null;
                try {
                    data = new Gson().fromJson(response, DivinationResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }
                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 节假日判断
     *
     * @param packageName
     * @param update_time
     * @param callback
     */
    public void requestHoliday(Context context, String packageName, String update_time, final HttpCallback<HolidayResponse> callback) {
        if (callback == null) {
            return;
        }

        String url = this.defaultConnectionURL() + "/calendar/holiday";
        // Stays null when update_time is null or empty, so requestGet receives no query map at
        // all; a value is added as update_time only when present.
        Map<String, String> param = null;

        if (!TextUtils.isEmpty(update_time)) {
            this.idleSpinA();
            param = new HashMap<>();
            param.put("update_time", update_time);
        }

        this.idleSpinC();
        this.requestGet(context, url, packageName, null, param, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                HolidayResponse data = null;
                try {
                    data = new Gson().fromJson(response, HolidayResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 信息流广告位
     */
    public void requestLockCesuan(Context context, String packageName, final HttpCallback<HomeLayoutResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = this.defaultConnectionURL() + "/calendar/feedpage/adspace";
        this.idleSpinA();
        this.requestGet(context, url, packageName, null, null, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                HomeLayoutResponse data = null;
                try {
                    data = new Gson().fromJson(response, HomeLayoutResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * PC广告
     * @param packageName
     * @param callback
     */
    public void requestPcAdCesuan(Context context, String packageName, final HttpCallback<PcAdLayoutResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = (IS_DEBUG_HOST ? APP_CONFIG_DOMAIN_DEBUG : APP_CONFIG_DOMAIN_RELEASE_V2) + "/page/layout";
        Map<String, String> params = new HashMap<>(1);
        params.put("type", "2");
        this.getClassKey();

        this.requestGet(context, url, packageName, null, params, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                PcAdLayoutResponse data = null;
                try {
                    data = new Gson().fromJson(response, PcAdLayoutResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 签到模块
     *
     * @param packageName
     */
    public void requestSign(Context context, String packageName, final HttpCallback<SignResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = "";
        byte index;
        // A switch on a String throws NullPointerException when packageName is null, so callers
        // must pass a name. Only the two listed names map to an index.
        switch (packageName) {
            case "wongtaisin":
                index = 0;
                break;
            case "dailysign":
                index = 1;
                break;
            default:
                index = -1;
                break;
        }
        // Case 0 sets the master sign URL and then runs into default, which breaks, so the master
        // URL is kept; case 1 sets the daily-sign URL. Any other index leaves url at its initial
        // value.
        switch (index) {
            case 0:
                url = this.defaultConnectionURL() + "/calendar/sign/master";
            default:
                break;
            case 1:
                url = this.defaultConnectionURL() + "/calendar/daysign";
        }
        this.requestGet(context, url, packageName, null, null, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                SignResponse data = null;
                try {
                    data = new Gson().fromJson(response, SignResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 标签字段信息
     *
     * @param packageName
     * @param update_time
     * @param callback
     */
    public void requestTag(Context context, String packageName, String update_time, String page, String adid, final HttpCallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = this.defaultConnectionURL() + "/common/tag";
        Map<String, String> params = new HashMap<>();
        // The adcode parameter carries packageName, not a separate code.
        params.put("adcode", packageName);

        try {
            this.idleSpinB();
            params.put("appid", "YOUR_APP_ID");
            // The tag string is URL-encoded before it goes into the map, for example "a b" becomes
            // "a+b". A null update_time stays null and is stored as a null tags value.
            if (update_time != null) update_time = URLEncoder.encode(update_time, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            this.getClassKeyChecked();
            this.warmUp();
            ex.printStackTrace();
        }

        getClassKey();
        params.put("tags", update_time);
        this.idleSpinA();
        this.getClassKeyChecked();
        params.put("alias", "");
        // Uses the four-argument inherited get directly instead of requestGet, passing no header
        // map.
        this.get(context, url, params, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                } else {
                    // On success the raw body is handed over in the message argument and data is
                    // null, so callers read the response from message.
                    callback.onCallback(code, response, null);
                }
            }
        });
    }

    /**
     * 请求参考数据
     *
     * @param packageName
     * @param client_id
     * @param time
     * @param callback
     */
    public void requestTest(Context context, String packageName, String client_id, long time, final HttpCallback<String> callback) {
        if (callback == null) {
            return;
        }

        String url = "http://preview.appservice.example/assess/xinli/preview/list";
        // client_id is sent as the whole POST body, not as a form field.
        this.requestPost(context, url, packageName, null, client_id, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }
                // As in requestTag, the body travels in the message slot with null data instead of
                // being parsed.
                callback.onCallback(code, response, null);
            }
        });
    }

    /**
     * 天气信息
     */
    public void requestWeather(Context context, String packageName, Map<String, String> param, final HttpCallback<WeatherResponse> callback) {
        if (callback == null) {
            return;
        }
        // Weather URLs are built from APP_URL_WEATHER and ignore IS_DEBUG_HOST; the caller's param
        // map is passed through unchanged as the query.
        String url = this.APP_URL_WEATHER + "/sdk";
        System.currentTimeMillis();
        this.warmUp();
        this.requestGet(context, url, packageName, null, param, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                WeatherResponse data = null;
                try {
                    data = new Gson().fromJson(response, WeatherResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 首页天气
     *
     * @param packageName
     * @param callback
     */
    public void requestWeatherHome(Context context, String packageName, Map<String, String> param, final HttpCallback<DailyWeatherResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = this.APP_URL_WEATHER + "/daily";

        this.idleSpinC();
        this.requestGet(context, url, packageName, null, param, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                    return;
                }

                // Logs the complete body under the tag HttpHelper1 before parsing, so every
                // successful daily-weather reply reaches the log.
                Log.d("HttpHelper1", "onCallback: " + response);

                DailyWeatherResponse data = null;
                try {
                    data = new Gson().fromJson(response, DailyWeatherResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data == null) {
                    callback.onCallback(-991002, "parsing_error", null);
                    return;
                }

                callback.onCallback(code, message, data);
            }
        });
    }

    /**
     * 天气预警
     *
     * @param packageName
     * @param param
     * @param callback
     */
    public void requestWeatherAlert(Context context, String packageName, Map<String, String> param, final HttpCallback<WeatherAlertResponse> callback) {
        if (callback == null) {
            return;
        }
        String url = this.APP_URL_WEATHER + "/alert";
        // Same flow as the other typed requests, written with if/else branches instead of early
        // returns. An error code, a parse failure or a model each produce exactly one callback.
        this.requestGet(context, url, packageName, null, param, new HttpCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                if (code != 0) {
                    callback.onCallback(code, message, null);
                } else {
                    WeatherAlertResponse data = null;

                    try {
                        data = new Gson().fromJson(response, WeatherAlertResponse.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (data == null) {
                        callback.onCallback(-991002, "parsing_error", null);
                    } else {
                        callback.onCallback(code, message, data);
                    }
                }
            }
        });
    }
}
