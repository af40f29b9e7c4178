/*
 * Drives the main screen after login() through its order counters and lists, position upload,
 * working switch, drawer, settings logout and update check. Screens fill in asynchronously, so
 * clicks alternate with waitFor polls. next() reads the intent a screen launched, and start()
 * opens it when the test follows it. Server-side effects are read back through stub.driver and
 * stub.log.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainTest extends AppTest {

    @Test
    public void listsCountsAndPositionAfterLogin() throws Exception {
        // The fix and the enabled provider are set before login, so the main screen finds
        // 30.28/120.14 as the last known position and uploads it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.28);
        location.setLongitude(120.14);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MainActivity main = login();
        // Any of these may arrive last, so one wait covers them all.
        waitFor(() -> main.tvPaotuiCount.length() > 0 && main.tvWaimaiCount.length() > 0
                && page(main, 2).getAdapter().getItemCount() > 0 && stub.driver("13800000001").has("lat"));

        assertEquals("3", main.tvWaimaiCount.getText().toString());
        assertEquals("1", main.tvPaotuiCount.getText().toString());
        // Page 0 is the 外卖 list, so its row count matches the counter of 3.
        assertEquals(3, page(main, 0).getAdapter().getItemCount());
        assertEquals("#15", rowText(page(main, 1), 0, R.id.tv_order_num));
        assertEquals("#16", rowText(page(main, 2), 0, R.id.tv_order_num));
        assertEquals("30.28", main.getSharedPreferences("zhongtai_info", Context.MODE_PRIVATE).getString("lat", ""));
        assertEquals("120.14", stub.driver("13800000001").get("lng").getAsString());

        // The reservation tab moves the pager to index 2 and takes the selection from the 外卖 tab.
        click(main.tvReservation);
        assertEquals(2, main.mViewpagerOrder.getCurrentItem());
        assertTrue(main.tvReservation.isSelected() && !main.tvWaimai.isSelected());

        // The first 外卖 row opens the detail of order 1001, whose id is passed in the extra named
        // driver.
        click(layout(page(main, 0)).getChildAt(0));
        Intent detail = next(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("driver"));
    }

    @Test
    public void workingStateSwitchesAndIsStored() throws Exception {
        MainActivity main = login();
        assertEquals(View.GONE, main.rl_xiaxian.getVisibility());
        assertTrue(main.tvWorking.isSelected());

        click(main.ivDontWork);
        // The overlay appears only once the switch is done; by then "0" must be stored both
        // locally and on the server.
        waitFor(() -> main.rl_xiaxian.getVisibility() == View.VISIBLE);
        assertEquals("0", SharePreferenceUtil.getInstance().getStringValue("working"));
        assertEquals("0", stub.driver("13800000001").get("working").getAsString());
        assertTrue(main.tvDontWork.isSelected() && !main.tvWorking.isSelected());

        // A new MainActivity starts with the overlay shown, so the offline state outlives the
        // activity.
        MainActivity restarted = start(MainActivity.class, new Intent(main, MainActivity.class));
        assertEquals(View.VISIBLE, restarted.rl_xiaxian.getVisibility());
    }

    @Test
    public void drawerShowsDriverAndHistory() throws Exception {
        MainActivity main = login();
        assertEquals(View.GONE, main.titleBack.getVisibility());
        click(main.civAccountAvater);
        // Nothing steps the drawer's scroller here. The loop advances the looper by 20 ms and
        // calls computeScroll 30 times, about 600 ms in all, until the drawer rests open.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.dlDrawerLayout.computeScroll();
        }
        assertTrue(main.dlDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("张师傅", main.tvAccountName.getText().toString());
        assertEquals("13800000001", main.tvAccountMobile.getText().toString());

        click(main.llHistoryJob);
        HistoryOrderActivity history = start(HistoryOrderActivity.class, next(main));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsLogOut() throws Exception {
        MainActivity main = login();
        click(main.llSetting);
        SettingActivity setting = start(SettingActivity.class, next(main));
        click(setting.findViewById(R.id.tv_change_password));
        assertEquals(ChangePassWordActivity.class.getName(), next(setting).getComponent().getClassName());

        click(setting.findViewById(R.id.tv_logout));
        // Logout must finish the settings screen, launch LoginActivity and send
        // driver/install/logout with an alias field.
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        assertTrue(stub.log.stream().anyMatch(line -> line.startsWith("driver/install/logout ") && line.contains("alias=")));

        // The main screen outlives the logout but its session does not, so its next request must
        // lead to LoginActivity. That intent is taken from the application's queue, not from
        // main's.
        click(main.ivWorking);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckShowsAnswer() throws Exception {
        MainActivity main = login();
        click(main.llCheckUpdate);
        waitFor(() -> toast() != null && toast().startsWith("发现新版本"));
        assertTrue(stub.log.stream().anyMatch(line -> line.startsWith("driver/login/checkVersion ")
                && line.contains("version=1") && line.contains("agentId=5440")));
    }
}
