/*
 * Base handler that reads each text response as JSON and routes it to the subclass's onResponse or
 * onFailResponse. Along the way it shows toasts and opens LoginActivity. On success it checks the
 * body in this order: null body, then the relogin flag, then the success flag, and any JSON parse
 * error counts as failure. On HTTP failure it always calls onFailResponse first, then shows a
 * message, then opens login for a 401.
 */
package cn.jalvalix.driver.common.api;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.activity.LoginActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.tool.TLog;
import cn.jalvalix.driver.common.tool.ToastUtil;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyTextHttpResponseHandler extends TextHttpResponseHandler {

    @Override
    public boolean getUseSynchronousMode() {
        /* Returns the current flag which allows (or disallows) a handler to
         * execute callback methods on UI thread. If you're handler has been
         * initialized on a thread with Looper method(s) (Looper.prepare() and
         * Looper.loop()) you need to disallow this flag, otherwise you'll get
         * RuntimeException "Can't create handler inside thread that has not
         * called Looper.prepare()"*/
        return false;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        TLog.log("onSuccess responseString:" + responseString);
        // A 2xx response with no body is treated as a failure.
        if (null == responseString) {
            onFailResponse();
            return;
        }


        try {

            JSONObject object = new JSONObject(responseString);
            // optString turns a numeric 1 into "1" as well, so both forms trigger the redirect. In
            // that case neither onResponse nor onFailResponse is called.
            String relogin = object.optString("relogin");
            if (TextUtils.equals("1", relogin)) {
                Intent intent = new Intent(BaseApplication.context(), LoginActivity.class);
                // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
                // also clears the activities already in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BaseApplication.context().startActivity(intent);
                return;
            }
            // A missing success key counts as success: {"data":1} reaches onResponse, while
            // {"success":false,"errorMsg":"x"} shows the toast "x" and then calls onFailResponse.
            boolean isSuccess = object.optBoolean("success", true);
            if (isSuccess) {
                onResponse(statusCode, headers, responseString);
            } else {
                String errorMessage = object.optString("errorMsg");
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtil.showToast(errorMessage);
                }
                onFailResponse();
            }

        } catch (JSONException e) {
            // A body that is not a JSON object, such as plain text or a JSON array, ends here and
            // calls onFailResponse.
            e.printStackTrace();
            Log.e("MyTextHttpResponseHandler", e.toString());
            onFailResponse();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        TLog.log("onFailure statusCode:" + statusCode + "  responseString:" + responseString);
        // Subclasses are told of the failure before any toast or redirect, whatever the status
        // code.
        onFailResponse();

        // Status 0 means no HTTP response arrived at all (timeout or connection error), so the
        // generic network error text is shown instead of parsing the body.
        if (isTimeOut(statusCode)) {
            ToastUtil.showToast(R.string.network_error);
        } else if (responseString != null) {
            try {
                JSONObject object = new JSONObject(responseString);
                // Error bodies are read from the key "msg", whereas onSuccess reads "errorMsg"; if
                // the body is not JSON, no toast is shown.
                String errorMessage = object.optString("msg");
                ToastUtil.showToast(errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (isNeedLogin(statusCode)) {
            Intent intent = new Intent(BaseApplication.context(), LoginActivity.class);
            // Unlike the relogin case, only NEW_TASK is set, so the existing activities stay under
            // the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.context().startActivity(intent);
        }
    }

    private boolean isNeedLogin(int statusCode) {

        return statusCode == 401;

    }

    private boolean isTimeOut(int statusCode) {

        return statusCode == 0;
    }

    /**
     * Called only for bodies that parsed as a JSON object without a relogin flag and without
     * success set to false; response is the raw body text.
     */
    public abstract void onResponse(int code, Header[] headers, String response);

    /**
     * Takes no arguments, so subclasses can't tell a null body, a parse error, success set to
     * false or an HTTP error apart.
     */
    public abstract void onFailResponse();
}
