/*
 * Keeps one shared AsyncHttpClient in a static field and turns relative API paths into full URLs
 * by putting them into the API_URL template. init must run before any request helper, since every
 * helper dereferences CLIENT directly. Each helper formats the URL, hands the request and the
 * caller's handler to the client, and returns at once; the result arrives later through the
 * handler. Headers added by postUseHeaderParams and postUseHeaderParamsUpdateFile are set on the
 * shared client itself, so they also go with every later request it sends.
 */
package cn.jalvalix.driver.common.api;

import android.app.Application;
import android.util.Base64;

import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.TLog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class ApiHttpClient {
    public static final String HOST = "http://api.delivery.example";

    public static final String HOSTPIC ="http://192.168.3.99:8082/";

    public static final String WAP_HOST = "http://wap.delivery.example/driver"; //H5服务器地址
    public static final String ImageBaseUrl = "https://image.delivery.example/";
    /**
     * Template with a single %s; getAbsoluteApiUrl puts the relative path there, so "driver/login"
     * becomes the API host followed by "/driver/login". The field is public and not final, so
     * reassigning it sends every helper's requests elsewhere.
     */
    static public String API_URL = "https://api.delivery.example/%s";

    public static String PIC_URL = "http://192.168.3.99:8082/%s";

    /**
     * Stays null until init, through setHttpClient, installs a client; every request helper calls
     * it without a null check.
     */
    private static AsyncHttpClient CLIENT;

    /**
     * Timeout in milliseconds: 30 * 1000 = 30000, applied to the client in setHttpClient.
     */
    private final static int TIME_OUT = 30 * 1000;

    public static String TOKEN = "";

    /**
     * Format templates whose %s slots callers fill with String.format; unlike the two templates
     * below, this one is a path with no host.
     */
    public static String H5_ARTICLE_URL = "/text-info.html?id=%s";
    public static String H5_SHOP_URL = "http://wap.delivery.example/driver/shop.html?shop_id=%s";
    public static String H5_GOOD_DETAIL_URL = "http://wap.delivery.example/driver/shopinformation.html?item_id=%s&shop_id=%s";

    private ApiHttpClient() {

    }

    public static void init(Application context) {
        // The old client is dropped and cookies are cleared before the new client is installed, so
        // no cookie or header from an earlier session carries over.
        CLIENT = null;
        AsyncHttpClient client = new AsyncHttpClient();
        CookieUtils.clearCookie(context);
        setHttpClient(client, context);
    }

    public static void setHttpClient(AsyncHttpClient client, Application context) {
        // The timeout is set before the client is published in CLIENT, so no request is ever sent
        // with the library's default timeout.
        client.setTimeout(TIME_OUT);
        CLIENT = client;
    }

    public static String getAbsoluteApiUrl(String relativeUrl) {
        // relativeUrl is passed as a format argument, so any % it contains is copied as is and is
        // not read as a format code.
        return String.format(API_URL, relativeUrl);
    }

    public static void log(String url) {
        TLog.log("ApiHttpClient", url);
    }

    public static AsyncHttpClient getAsyncHttp() {
        return CLIENT;
    }

    public static void getParams(String relativeUrl, RequestParams params,
                                 AsyncHttpResponseHandler responseHandler) {
        // Plain GET that adds no headers of its own; it still sends whatever headers earlier calls
        // left on the shared client.
        CLIENT.get(getAbsoluteApiUrl(relativeUrl), params, responseHandler);
    }

    private static void getString(String relativeUrl, AsyncHttpResponseHandler responseHandler) {
        CLIENT.get(getAbsoluteApiUrl(relativeUrl), responseHandler);
    }

    public static void postParams(String relativeUrl, RequestParams params,
                                  AsyncHttpResponseHandler responseHandler) {
        CLIENT.post(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
    }

    /**
     * Every DriverApi call comes through here: it adds the header set and the stored token, then
     * posts the form to the formatted URL.
     */
    public static void postUseHeaderParams(String relativeUrl, RequestParams params,
                                           AsyncHttpResponseHandler responseHandler) {

        CLIENT.addHeader("User-Agent",
                "Mozilla/5.0 (Windows NT 6.2; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2840.87 Safari/537.36");

        // The token is read from preferences on every call rather than cached, so a token saved
        // after a new login is used by the next request.
        CLIENT.addHeader("token", SharePreferenceUtil.getInstance().getStringValue("token"));
        CLIENT.addHeader("agentId", "5440");
        // The token is also added to the caller's own params object, which changes it; the server
        // gets the token both as a header and as a form field.
        params.add("token", SharePreferenceUtil.getInstance().getStringValue("token"));

        CLIENT.post(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        // the params hold the token and possibly a password, so only the URL is logged
        TLog.log(getAbsoluteApiUrl(relativeUrl));

    }

    public static void postUseHeaderParamsUpdateFile(String relativeUrl, RequestParams params,
                                                     AsyncHttpResponseHandler responseHandler) {

        CLIENT.addHeader("ContentType", "multipart/form-data");

        CLIENT.post(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        // getUrlWithQueryString(true, ...) URL-encodes the params and appends them as a query
        // string to build the log line only; the POST itself still sends them in the body.
        TLog.log(AsyncHttpClient.getUrlWithQueryString(true,  getAbsoluteApiUrl(relativeUrl), params));

    }


    public static void getUseHeaderParams(String relativeUrl, RequestParams params,
                                          AsyncHttpResponseHandler responseHandler) {


        // Unlike the POST helper, this and the PATCH, DELETE and PUT helpers below add no headers
        // themselves; they rely on headers already on the shared client.
        CLIENT.get(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        TLog.log(AsyncHttpClient.getUrlWithQueryString(true,  getAbsoluteApiUrl(relativeUrl), params));
    }

    public static void patchUseHeaderParams(String relativeUrl, RequestParams params,
                                            AsyncHttpResponseHandler responseHandler) {


        CLIENT.patch(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        TLog.log(AsyncHttpClient.getUrlWithQueryString(true,  getAbsoluteApiUrl(relativeUrl), params));
    }

    public static void deleteUseHeaderParams(String relativeUrl, RequestParams params,
                                             AsyncHttpResponseHandler responseHandler) {


        CLIENT.delete(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        TLog.log(AsyncHttpClient.getUrlWithQueryString(true,  getAbsoluteApiUrl(relativeUrl), params));
    }

    public static void putUseHeaderParams(String relativeUrl, RequestParams params,
                                          AsyncHttpResponseHandler responseHandler) {


        CLIENT.put(getAbsoluteApiUrl(relativeUrl), params,
                responseHandler);
        TLog.log(AsyncHttpClient.getUrlWithQueryString(true,  getAbsoluteApiUrl(relativeUrl), params));
    }

    public static void postString(String relativeUrl, AsyncHttpResponseHandler responseHandler) {
        // Posts with no body, leaving the relative path as the only input.
        CLIENT.post(getAbsoluteApiUrl(relativeUrl), responseHandler);
    }

    private static String base64Header(String encodeBody) {
        // A lone ":" gives an empty string. Any other input is encoded with flag 0
        // (Base64.DEFAULT), whose trailing newline trim() strips before "Basic " is prepended.
        if (":".equals(encodeBody)) {
            return "";
        }
        String encode = Base64.encodeToString(encodeBody.getBytes(), 0);
        return "Basic " + encode.trim();
    }
}
