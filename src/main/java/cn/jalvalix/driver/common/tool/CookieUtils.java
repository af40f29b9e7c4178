/*
 * Each call builds a new PersistentCookieStore on the given context. All of them read and write
 * the same saved cookies, so getCookie sees what a client fitted by saveCookie has received.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Keeps the server's cookies in a PersistentCookieStore, so the session survives restarts.
 */
public class CookieUtils {

    private static List<Cookie> cookies = new ArrayList<>();

    public static void saveCookie(AsyncHttpClient client, Context context) {
        // From now on the client stores every cookie the server sends and sends those cookies
        // back.
        client.setCookieStore(new PersistentCookieStore(context));
    }

    public static List<Cookie> getCookie(Context context) {
        return new PersistentCookieStore(context).getCookies();
    }

    public static void clearCookie(Context context) {
        // Empties the saved cookies, so the next request goes out without the old session.
        new PersistentCookieStore(context).clear();
        cookies = new ArrayList<>();
    }

    public static void setCookies(List<Cookie> cookieList) {
        cookies = cookieList;
    }
}
