/*
 * Runs the driver login screen. initData records the app versionCode in the versionCode field and
 * in preferences, fills the mobile and password boxes from saved preferences, and wires the
 * forgot-password link. A tap on tv_login, routed here by LoginActivity_ViewBinding, sends the
 * mobile number, an MD5 of the password, versionCode and the IMEI to DriverApi.login while a wait
 * dialog shows. A successful JSON reply is parsed into a LoginResponse, which is stored on
 * BaseApplication and in preferences before MainActivity replaces this screen. onViewClicked reads
 * the versionCode that initData set, and sends 0 if initData has not set it.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.LogUtil;
import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jalvalix.driver.common.tool.TLog;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.module.LoginResponse;

import com.loopj.android.http.PersistentCookieStore;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面
 */

@SuppressWarnings("ALL")
public class LoginActivity extends BaseActivity {

    /**
     * Set by initData and sent with every login request; stays 0 if the package lookup fails.
     */
    private int versionCode;

    /**
     * These four fields are assigned by LoginActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only while the binding is live.
     */
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forgetPassWord)
    TextView tvForgetPassWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain et_mobile, et_password, tv_login and tv_forgetPassWord, or the
        // binding's required lookups throw.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        setTitleBarShow(false);
    }

    @Override
    public void initData() {
        PackageManager pm = getPackageManager();
        try {
            // Flag 0 asks for no optional package details, since only versionCode is read.
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
            SharePreferenceUtil.getInstance().putIntValue("versionCode", versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the trace is printed, and login goes on with versionCode 0.
            e.printStackTrace();
        }
        //填入保存的登录用户
        etMobile.setText(SharePreferenceUtil.getInstance().getStringValue("mobile"));
        // A successful login overwrites this key with an empty string, so after the first success
        // this box is filled with "".
        etPassword.setText(SharePreferenceUtil.getInstance().getStringValue("password"));

        // Set by hand rather than by @OnClick; the binding class wires only tv_login.
        tvForgetPassWord.setOnClickListener(new ForgetListener());
    }

    @Override
    public void setListener() {
    }


    /**
     * tv_login 点击
     */
    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Only trimmed: an empty mobile or password is not rejected here and is sent as typed.
        final String mobile = etMobile.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // Runs before DriverApi.login so that whatever CookieUtils sets up on the shared async
        // client is in place for this request.
        CookieUtils.saveCookie(ApiHttpClient.getAsyncHttp(), this);
        // Both callbacks below hide this dialog, so it is removed whether the request succeeds or
        // fails.
        showWaitDialog();
        // Only the MD5Util hash of the trimmed password is sent, never the plain text.
        DriverApi.login(mobile, MD5Util.MD5(password),
                versionCode, SystemUtil.getIMEI(getApplicationContext()),
                5440, new MyTextHttpResponseHandler() {
                    @Override
                    public void onResponse(int statusCode, Header[] headers, String responseString) {
                        LogUtil.d("driver", responseString);

                        // Hidden before parsing, so a reply that throws JSONException below still
                        // leaves no dialog on screen.
                        hideWaitDialog();
                        //保存cookies
                        List<Cookie> cookieLists = CookieUtils.getCookie(LoginActivity.this);
                        // Cookies present after the reply are handed to CookieUtils so later
                        // requests can reuse the session.
                        CookieUtils.setCookies(cookieLists);

                        TLog.d("driver", "cookies-------111==" + CookieUtils.getCookie(LoginActivity.this));
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            TLog.d("登录", "" + jsonObject);
                            // optBoolean returns false when "success" is missing or not a boolean,
                            // so such a reply counts as a failure; optString gives "" when "msg"
                            // is absent.
                            if (!jsonObject.optBoolean("success")) {
                                // 失败
                                ToastUtil.showToast(jsonObject.optString("msg"));
                                return;
                            }

                            //登录成功后将用户信息保存到SharedPreferences中
                            String appuser = jsonObject.optString("appuser");
                            // optString yields "" when "appuser" is missing, and the result goes
                            // to JsonUtil unchanged.
                            LoginResponse loginResponse = JsonUtil.fromJson(appuser, LoginResponse.class);
                            BaseApplication app = BaseApplication.context();
                            app.setLoginResponse(loginResponse);
                            TLog.d("driver","登录成功，cookie=" + getCookieText());
                            SharePreferenceUtil.getInstance().putStringValue("login_string", appuser);
                            // The lines from here on dereference loginResponse, so JsonUtil must
                            // have produced an object from appuser.
                            SharePreferenceUtil.getInstance().putStringValue("working", loginResponse.working);
                            SharePreferenceUtil.getInstance().putStringValue("token", loginResponse.token);
                            // Saved so that the next initData prefills the mobile box.
                            SharePreferenceUtil.getInstance().putStringValue("mobile", mobile);
                            // 明文密码不保存，并清掉先前存下的
                            SharePreferenceUtil.getInstance().putStringValue("password", "");

                            // 跳转到MainActivity
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            // finish removes the login screen, so Back from MainActivity does not
                            // return here.
                            finish();
                        } catch (JSONException e) {
                            // A malformed reply is only printed; the user stays on this screen
                            // with no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailResponse() {
                        // A failed request only dismisses the dialog; no message is shown here.
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Reads the persistent cookie store, hands the list to CookieUtils.setCookies again, and joins
     * the cookies as name=value; pairs, skipping any with an empty name or value. For example,
     * A=1, B with an empty value, and C=3 give "A=1;C=3;" with the trailing semicolon kept. Its
     * only caller in this file uses the result for logging.
     */
    private String getCookieText() {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        List<Cookie> cookieLists = myCookieStore.getCookies();
        CookieUtils.setCookies(cookieLists);
        for (Cookie cookie : cookieLists) {
            TLog.d("driver", cookie.getName() + " = " + cookie.getValue());
        }
        StringBuffer cookieStr = new StringBuffer();
        for (int i = 0 ; i < cookieLists.size(); i ++) {
            Cookie cookie = cookieLists.get(i);
            String name = cookie.getName();
            String value = cookie.getValue();
            if(TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                continue;
            }

            cookieStr.append(name + "=");
            cookieStr.append(value + ";");
        }
        TLog.e("cookie", cookieStr.toString());
        return cookieStr.toString();
    }



    //忘记密码的监听事件
    private class ForgetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Starts ChangePassWordActivity without finishing, so Back returns to this login
            // screen.
            Intent forgetIntent = new Intent(LoginActivity.this, ChangePassWordActivity.class);
            startActivity(forgetIntent);
        }
    }

}
