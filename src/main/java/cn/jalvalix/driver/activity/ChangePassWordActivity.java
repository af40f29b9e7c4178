/*
 * Lets a driver reset the password in two steps. A tap on the send-code button asks the server to
 * text a code to the entered mobile. A tap on confirm sends the mobile, code and new password
 * together. Both buttons share one click handler, which reads the mobile once for either branch;
 * the three fields are filled by ChangePassWordActivity_ViewBinding before any click can arrive.
 * On a successful reset the screen closes itself.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.ToastUtil;

import org.apache.http.Header;

/**
 * 忘记密码 / 修改密码: a code sent by SMS to the mobile sets a new password.
 */
public class ChangePassWordActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void initView() {
        setTitleText(R.string.change_password);
        setBackButVisibility(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.tv_send_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The mobile is read and trimmed for both branches, and no check is made here, so an empty
        // field is sent as it is.
        String mobile = etMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_code:
                // 本应用没有图形验证码, validate 为空
                DriverApi.sendFindPwdMsg(mobile, "", new MyTextHttpResponseHandler() {
                    @Override
                    public void onResponse(int code, Header[] headers, String response) {
                        ToastUtil.showToast(R.string.code_sent);
                    }

                    @Override
                    public void onFailResponse() {
                    }
                });
                break;
            case R.id.tv_confirm:
                // The wait dialog is shown only for the reset, so each of its two callbacks must
                // hide it again; a failure hides it and keeps the screen open for another try.
                showWaitDialog();
                DriverApi.updatePwdBySmsCode(mobile, etSmsCode.getText().toString().trim(),
                        etNewPassword.getText().toString().trim(), new MyTextHttpResponseHandler() {
                            @Override
                            public void onResponse(int code, Header[] headers, String response) {
                                hideWaitDialog();
                                ToastUtil.showToast(R.string.password_changed);
                                finish();
                            }

                            @Override
                            public void onFailResponse() {
                                hideWaitDialog();
                            }
                        });
                break;
            default:
        }
    }
}
