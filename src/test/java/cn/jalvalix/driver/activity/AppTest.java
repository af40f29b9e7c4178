/*
 * Base for the app's Robolectric tests: each test gets its own ApiStub, with ApiHttpClient pointed
 * at it, plus helpers that drive screens and wait for answers. Answers arrive on other threads and
 * reach the app through the main looper, which runs only when idled, so the helpers idle it after
 * taps and while waiting. login chains submitLogin, waitFor and start, because Robolectric records
 * started activities instead of opening them.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.api.ApiHttpClient;
import cn.jalvalix.driver.stub.ApiStub;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the app in Robolectric against a fresh API stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Its log holds one line per request, such as "driver/login " followed by the parameters, plus
     * "[sms] " lines; the tests search it.
     */
    protected ApiStub stub;

    @Before
    public void startStub() throws Exception {
        // Port 0 lets the system choose a free port, so repeated runs do not clash over one.
        stub = new ApiStub(0);
        // Both URLs are format templates: the request path or picture name replaces %s.
        ApiHttpClient.API_URL = stub.url() + "%s";
        ApiHttpClient.PIC_URL = stub.url() + "%s";
    }

    @After
    public void stopStub() {
        // Idling first lets callbacks the test left queued run while the stub can still answer.
        shadowOf(Looper.getMainLooper()).idle();
        stub.stop();
    }

    /** Taps the view, then lets the main thread run what the tap posted (ButterKnife's debounce). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's answers arrive until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, and each round idles the main looper
        // before checking.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check, so a condition met during the final sleep still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, leaving it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's intent, as the device's launcher starts the app. */
    protected static LoginActivity launch() {
        // getLaunchIntentForPackage gives the launcher activity's intent, so the test follows
        // whatever the manifest declares.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(LoginActivity.class, intent);
    }

    /** Opens the login screen, types mobile and password and taps 登录. */
    protected static LoginActivity submitLogin(String mobile, String password) {
        LoginActivity login = launch();
        login.etMobile.setText(mobile);
        login.etPassword.setText(password);
        click(login.tvLogin);
        return login;
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    protected MainActivity login(String mobile, String password) throws InterruptedException {
        LoginActivity login = submitLogin(mobile, password);
        // peek leaves the intent in place; next then consumes it, so later checks see only new
        // starts.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login);
        // Robolectric only records the start, so the main screen is built here from an explicit
        // intent.
        return start(MainActivity.class, new Intent(login, MainActivity.class));
    }

    protected MainActivity login() throws InterruptedException {
        // The mobile and password the stub accepts.
        return login("13800000001", "123456");
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list of a page of the activity's ViewPager (viewpager_order). */
    protected static RecyclerView page(FragmentActivity activity, int position) {
        // The tag is the one FragmentPagerAdapter gives the page at that position in that pager;
        // the page's root view is cast to RecyclerView.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_order + ":" + position).getView();
    }

    /** Lays the list out on a phone-sized screen, so that its rows are there to tap. */
    protected static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Rows exist only after layout; 1080x1920 gives room for the first screenful of rows.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of a view in the list's row at the position. */
    protected static String rowText(RecyclerView list, int position, int id) {
        // findViewByPosition returns null for a row outside the laid-out area, which makes text
        // throw.
        return text(layout(list).getLayoutManager().findViewByPosition(position), id);
    }

    protected static String toast() {
        // Null until a toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        // Removes the intent it returns, so a second call gives the next started intent or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
