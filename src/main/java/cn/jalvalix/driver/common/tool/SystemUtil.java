/*
 * Returns an id for this device by trying sources in turn until one gives a non-empty value.
 */
package cn.jalvalix.driver.common.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class SystemUtil {

    /**
     * The device id; where the system refuses it (SDK 29 and later), the device's ANDROID_ID, or
     * else an id made once and kept in the preferences.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A refusal throws SecurityException, which is only logged so that the next source is
            // tried.
            id = tm.getDeviceId();
        } catch (SecurityException e) {
            TLog.log("SystemUtil", "device id refused: " + e.getMessage());
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing id and an empty one both fall
        // through.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            id = SharePreferenceUtil.getInstance().getStringValue("device_id");
            // The random id is stored under device_id, so every later call on this install returns
            // the same value.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                SharePreferenceUtil.getInstance().putStringValue("device_id", id);
            }
        }
        return id;
    }
}
