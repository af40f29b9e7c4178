/*
 * Debug logging; a null message is logged as the text "null".
 */
package cn.jalvalix.driver.common.tool;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
