/*
 * Shows short toasts through the application context, so no activity is needed; like any Toast, it
 * must be called on a thread with a Looper.
 */
package cn.jalvalix.driver.common.tool;

import android.widget.Toast;

import cn.jalvalix.driver.base.BaseApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.context(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.context(), resId, Toast.LENGTH_SHORT).show();
    }
}
