/*
 * Gives one wrapper over the private "driver" preferences file, built on the application context.
 * Missing strings read as "" and missing ints as 0, so callers cannot tell a stored empty value
 * from no value.
 */
package cn.jalvalix.driver.common.tool;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jalvalix.driver.base.BaseApplication;

/**
 * The app's own preferences file, where login, token and working state are kept.
 */
public class SharePreferenceUtil {

    private static SharePreferenceUtil instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharePreferenceUtil(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("driver", Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtil getInstance() {
        // Rebuilt whenever BaseApplication.context() is a different object, such as a new
        // application in each Robolectric test, so it does not keep writing through an earlier
        // application's preferences.
        if (instance == null || instance.context != BaseApplication.context()) {
            instance = new SharePreferenceUtil(BaseApplication.context());
        }
        return instance;
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    public void putIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
