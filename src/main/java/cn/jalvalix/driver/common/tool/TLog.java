/*
 * Logs under the tag "driver" or a given tag, at info, debug or error level; String.valueOf lets a
 * null message through as "null".
 */
package cn.jalvalix.driver.common.tool;

import android.util.Log;

public class TLog {

    private static final String TAG = "driver";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
