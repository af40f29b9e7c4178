/*
 * Drives the login and password-reset screens end to end against ApiStub: right and wrong
 * passwords, an expired session, a server that cannot be reached, one that answers with HTML, and
 * a reset by sms code. Each test checks what the user would see, such as toasts, started screens
 * and the wait dialog, and what the app kept: the driver in BaseApplication, the cookies and the
 * preferences.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.common.tool.CookieUtils;
import cn.jalvalix.driver.common.tool.MD5Util;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    @Test
    public void launcherOpensLoginWithViewsBound() {
        LoginActivity login = launch();
        assertNotNull(login.etMobile);
        assertNotNull(login.etPassword);
        assertNotNull(login.tvForgetPassWord);
        assertEquals("登录", login.tvLogin.getText().toString());
    }

    @Test
    public void rightLoginKeepsDriverAndOpensMain() throws Exception {
        LoginActivity login = submitLogin("13800000001", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // The login screen finishes itself after starting the main one.
        assertTrue(login.isFinishing());
        assertEquals("张师傅", BaseApplication.context().getLoginResponse().name);
        // The cookies from the login answer are in the persistent store.
        assertFalse(CookieUtils.getCookie(login).isEmpty());
        // The last logged request is the login, and its parameters must carry the MD5 of the
        // password.
        String request = stub.log.get(stub.log.size() - 1);
        // alias=[^,}]+ requires a non-empty alias value, ended by a comma or a closing brace.
        assertTrue(request, request.startsWith("driver/login ")
                && request.contains("password=" + MD5Util.MD5("123456")) && request.contains("agentId=5440")
                && request.contains("vercode=1") && request.matches(".*alias=[^,}]+.*"));

        // A fresh launch shows the mobile again but not the password, and no password is kept in
        // the preferences; getStringValue gives "" for a missing key.
        LoginActivity again = launch();
        assertEquals("13800000001", again.etMobile.getText().toString());
        assertEquals("", again.etPassword.getText().toString());
        assertEquals("", SharePreferenceUtil.getInstance().getStringValue("password"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = submitLogin("13800000001", "wrong");
        // The toast text is the stub's own message, so this checks that the message is passed
        // through.
        waitFor(() -> "用户名或密码错误".equals(toast()));

        assertNull(next(login));
        assertFalse(login.isFinishing());
        // A failed login leaves no driver in BaseApplication.
        assertNull(BaseApplication.context().getLoginResponse());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        MainActivity main = login();
        // The paotui request shows the main screen has loaded before the session is cut.
        waitFor(() -> stub.log.stream().anyMatch(line -> line.startsWith("driver/paotui ")));
        stub.expireSessions();
        click(main.ivDontWork);
        // The return to login is started from the application, so the test watches the application
        // rather than main.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TASK must be set, so the main screen does not stay under the login screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        // Opening and then closing a socket finds a port where nothing listens, so the request is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiHttpClient.API_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/%s";
        }
        // No retries, so the failure arrives quickly.
        ApiHttpClient.getAsyncHttp().setMaxRetriesAndTimeout(0, 0);
        LoginActivity login = submitLogin("13800000001", "123456");
        waitFor(() -> toast() != null);

        assertEquals(login.getString(R.string.network_error), toast());
        assertNull(next(login));
    }

    @Test
    public void answerThatIsNotJsonEndsTheWait() throws Exception {
        // A bare server that answers every path with an HTML page and status 200.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>502 Bad Gateway</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            ApiHttpClient.API_URL = "http://127.0.0.1:" + page.getAddress().getPort() + "/%s";
            LoginActivity login = submitLogin("13800000001", "123456");
            // The latest dialog, the login's wait dialog, must be dismissed even though the answer
            // could not be parsed.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(next(login));
        } finally {
            page.stop(0);
        }
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        LoginActivity login = launch();
        click(login.tvForgetPassWord);
        ChangePassWordActivity change = start(ChangePassWordActivity.class, next(login));
        change.etMobile.setText("13800000001");
        click(change.findViewById(R.id.tv_send_code));
        waitFor(() -> stub.log.stream().anyMatch(line -> line.startsWith("[sms] 13800000001 ")));
        // "[sms] ", the 11-digit mobile and a space make 18 characters, so substring(18) leaves
        // only the code.
        String code = stub.log.stream().filter(line -> line.startsWith("[sms] ")).findFirst().get().substring(18);

        // A wrong code first: the screen must stay open and show the 验证码错误 toast.
        change.etSmsCode.setText("x" + code);
        change.etNewPassword.setText("888888");
        click(change.findViewById(R.id.tv_confirm));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(change.isFinishing());

        // Then the right code, reusing the new password already typed above.
        change.etSmsCode.setText(code);
        click(change.findViewById(R.id.tv_confirm));
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", toast());

        // Logging in with the new password shows that the stub stored it.
        login("13800000001", "888888");
        assertEquals("13800000001", BaseApplication.context().getLoginResponse().mobile);
    }
}
