/*
 * Runs the driver's home screen. It has a three-page ViewPager of OrderListFragment pages for the
 * order kinds, a row of tabs kept in step with it, a drawer with account details and links to
 * other screens, and a working/off-duty switch. The switch state is stored under "working" in
 * SharePreferenceUtil and drawn by showWorking, both at start-up and after the server accepts a
 * change. Every resume refreshes the two unread counts, and initData sends the last known location
 * once. MessageHandler is shared with TurnOrderDetailActivity to toast server messages.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.MyImageLoader;
import cn.jalvalix.driver.common.tool.SharePreferenceUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.ui.CircleImageView;
import cn.jalvalix.driver.fragment.OrderListFragment;
import cn.jalvalix.driver.module.LoginResponse;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面: the driver's open orders in three pages, the working switch and the drawer.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.lla_tab)
    LinearLayout lla_tab;
    @BindView(R.id.fl_back_but)
    FrameLayout titleBack;
    @BindView(R.id.civ_account_avater)
    CircleImageView civAccountAvater;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_mobile)
    TextView tvAccountMobile;
    @BindView(R.id.ll_history_job)
    LinearLayout llHistoryJob;
    @BindView(R.id.ll_order_statistics)
    LinearLayout llOrderStatistics;
    @BindView(R.id.ll_commission_report)
    LinearLayout llCommissionReport;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.iv_working)
    ImageView ivWorking;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.iv_dont_work)
    ImageView ivDontWork;
    @BindView(R.id.tv_dont_work)
    TextView tvDontWork;
    @BindView(R.id.dl_drawer_layout)
    DrawerLayout dlDrawerLayout;
    @BindView(R.id.viewpager_order)
    ViewPager mViewpagerOrder;
    @BindView(R.id.tv_waimai)
    TextView tvWaimai;
    @BindView(R.id.tv_paotui)
    TextView tvPaotui;
    @BindView(R.id.tv_reservation)
    ImageView tvReservation;
    @BindView(R.id.tv_paotui_count)
    TextView tvPaotuiCount;
    @BindView(R.id.tv_waimai_count)
    TextView tvWaimaiCount;
    @BindView(R.id.ll_test)
    LinearLayout llCheckUpdate;
    @BindView(R.id.rl_xiaxian)
    RelativeLayout rl_xiaxian;
    @BindView(R.id.tv_xiaxian)
    TextView tv_xiaxian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The main screen draws its own header, so the shared title bar and its back button are
        // hidden.
        setTitleBarShow(false);
        titleBack.setVisibility(View.GONE);
        // Without a stored login response, the drawer keeps whatever the layout shows.
        LoginResponse loginResponse = BaseApplication.context().getLoginResponse();
        if (loginResponse != null) {
            tvAccountName.setText(loginResponse.name);
            tvAccountMobile.setText(loginResponse.mobile);
            MyImageLoader.displayDefaultImage(loginResponse.pic, civAccountAvater);
        }
        // The switch is restored from the last state the server accepted, before any request is
        // made.
        showWorking(SharePreferenceUtil.getInstance().getStringValue("working"));
    }

    @Override
    public void initData() {
        mViewpagerOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index doubles as the fragment's mode, and selectTab and the tab clicks
                // rely on pages 0 to 2 matching OrderListFragment.WAIMAI, PAOTUI and RESERVATION.
                return OrderListFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // A limit of 2 pages on each side keeps all three pages alive, so switching tabs never
        // rebuilds a list.
        mViewpagerOrder.setOffscreenPageLimit(2);
        // The page listener fires only on a change of page, so the first tab is marked here by
        // hand.
        selectTab(OrderListFragment.WAIMAI);
        uploadLocation();
    }

    @Override
    public void setListener() {
        mViewpagerOrder.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are fetched on every resume, so they refresh after the driver returns from
        // another screen; each handler writes into its own label.
        DriverApi.getWaimaiMessageCount(new CountHandler(tvWaimaiCount));
        DriverApi.getPaotuiMessageCount(new CountHandler(tvPaotuiCount));
    }

    @OnClick({R.id.civ_account_avater, R.id.ll_history_job, R.id.ll_order_statistics, R.id.ll_commission_report,
            R.id.ll_setting, R.id.iv_working, R.id.iv_dont_work, R.id.tv_waimai, R.id.tv_paotui,
            R.id.tv_reservation, R.id.ll_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_account_avater:
                dlDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ll_history_job:
                startActivity(new Intent(this, HistoryOrderActivity.class));
                break;
            case R.id.ll_order_statistics:
                startActivity(new Intent(this, OrderStatisticsActivity.class));
                break;
            case R.id.ll_commission_report:
                startActivity(new Intent(this, CommissionActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.iv_working:
                // The stored state and the switch change only after the server answers; see
                // changeWorkStatus.
                changeWorkStatus("1");
                break;
            case R.id.iv_dont_work:
                changeWorkStatus("0");
                break;
            case R.id.tv_waimai:
                mViewpagerOrder.setCurrentItem(OrderListFragment.WAIMAI);
                break;
            case R.id.tv_paotui:
                mViewpagerOrder.setCurrentItem(OrderListFragment.PAOTUI);
                break;
            case R.id.tv_reservation:
                mViewpagerOrder.setCurrentItem(OrderListFragment.RESERVATION);
                break;
            case R.id.ll_test:
                // The stored "versionCode" is sent as a string, and the answer's msg, if it has
                // one, is toasted by MessageHandler.
                DriverApi.checkNewVersion(String.valueOf(SharePreferenceUtil.getInstance().getIntValue("versionCode")),
                        5440, new MessageHandler());
                break;
            default:
        }
    }

    /**
     * Marks at most one tab as selected; a position that matches none of the three constants
     * leaves every tab unselected.
     */
    private void selectTab(int position) {
        tvWaimai.setSelected(position == OrderListFragment.WAIMAI);
        tvPaotui.setSelected(position == OrderListFragment.PAOTUI);
        tvReservation.setSelected(position == OrderListFragment.RESERVATION);
    }

    /**
     * wrkin is "1" for working and "0" for off duty. On failure neither the stored value nor the
     * switch changes, so the screen never shows a state the server did not accept.
     */
    private void changeWorkStatus(final String wrkin) {
        DriverApi.changeWorkStatus(wrkin, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                SharePreferenceUtil.getInstance().putStringValue("working", wrkin);
                showWorking(wrkin);
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    private void showWorking(String working) {
        // TextUtils.equals tolerates null, so an unset preference, or any value other than "1",
        // reads as off duty.
        boolean on = TextUtils.equals("1", working);
        ivWorking.setSelected(on);
        tvWorking.setSelected(on);
        ivDontWork.setSelected(!on);
        tvDontWork.setSelected(!on);
        // The rl_xiaxian banner is visible exactly when the driver is off duty.
        rl_xiaxian.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the device's last known position where OrderDetailActivity reads it, and sends it on.
     */
    private void uploadLocation() {
        Location location = null;
        try {
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Keeps the newest fix among the enabled providers by comparing getTime; for example,
            // a fix at time 200 from one provider replaces a fix at time 100 from another.
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, the exception text is toasted, and since location stays
            // null, nothing is stored or sent.
            ToastUtil.showToast(e.getMessage());
        }
        // No enabled provider, or no cached fix, also ends here without any message.
        if (location == null) {
            return;
        }
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        getSharedPreferences("zhongtai_info", MODE_PRIVATE).edit().putString("lat", lat).putString("lng", lng).apply();
        DriverApi.upLocation(lat, lng, new MessageHandler());
    }

    /**
     * Static and given its label from outside, so one class serves both the waimai and the paotui
     * count.
     */
    private static class CountHandler extends MyTextHttpResponseHandler {
        private final TextView countView;

        CountHandler(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void onResponse(int code, Header[] headers, String response) {
            try {
                // A missing or non-integer "count" throws JSONException, which is logged and
                // leaves the label unchanged.
                countView.setText(String.valueOf(new JSONObject(response).getInt("count")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailResponse() {
        }
    }

    /** Shows the answer's "msg", where there is one. */
    static class MessageHandler extends MyTextHttpResponseHandler {
        @Override
        public void onResponse(int code, Header[] headers, String response) {
            try {
                // optString turns a missing "msg" into an empty string, which the isEmpty check
                // then skips.
                String msg = new JSONObject(response).optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailResponse() {
        }
    }
}
