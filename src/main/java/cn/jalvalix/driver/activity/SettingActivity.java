/*
 * Offers two actions: opening ChangePassWordActivity, and logging out. Logout first tells the
 * server, passing the device identifier from SystemUtil.getIMEI. Only after a successful answer
 * does it start LoginActivity in a fresh task and close this screen. A failed request leaves this
 * screen open.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.SystemUtil;
import cn.jalvalix.driver.base.BaseActivity;

import org.apache.http.Header;

/**
 * 设置: change the password, or log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        setTitleText(R.string.setting);
        setBackButVisibility(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ChangePassWordActivity.class));
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录时的 alias 是设备号
                DriverApi.logout(SystemUtil.getIMEI(getApplicationContext()), new MyTextHttpResponseHandler() {
                    @Override
                    public void onResponse(int code, Header[] headers, String response) {
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards every activity in the current
                        // task, MainActivity included, so pressing back on the login screen cannot
                        // return to the logged-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailResponse() {
                    }
                });
            }
        });
    }
}
