/*
 * Publishes itself through the static context() and keeps the login answer in a plain field, so
 * the answer is lost when the process ends.
 */
package cn.jalvalix.driver.base;

import android.app.Application;

import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.common.tool.MyImageLoader;
import cn.jalvalix.driver.module.LoginResponse;

/**
 * The application: holds the logged-in driver and sets up the HTTP client and image loader.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Null until setLoginResponse is called; the login tests read it to see whether a login went
     * through.
     */
    private LoginResponse loginResponse;

    public static BaseApplication context() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so context() is no longer null for the inits below or for anything that runs
        // later.
        instance = this;
        ApiHttpClient.init(this);
        MyImageLoader.init(this);
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }
}
