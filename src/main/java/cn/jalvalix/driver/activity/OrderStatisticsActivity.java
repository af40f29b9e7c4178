/*
 * Shows order statistics as two tabs backed by a ViewPager. initView builds two OrderStatus
 * entries and one OrderStatisticsFragment per entry, giving each fragment its entry and its index
 * as arguments. initData wires an adapter over those lists to the pager and the tab layout. A
 * posted task then resizes the tab views through setIndicator once the current UI-thread work has
 * finished.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.fragment.OrderStatisticsFragment;
import cn.jalvalix.driver.module.OrderStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OrderStatisticsActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_order)
    ViewPager mViewpagerOrder;

    /**
     * Tab titles and fragment arguments both come from this list, so its order sets the tab order.
     */
    private ArrayList<OrderStatus> mOrderStatusList = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;

    private ArrayList<OrderStatisticsFragment> mOrderStatisticsFragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_statistics);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        setTitleText(R.string.order_statistics);
        setBackButVisibility(true);
        tabLayout = findViewById(R.id.tabLayout);
        // Posted so that setIndicator runs after the current UI-thread work rather than inside
        // initView; both margins are R.dimen.x100, converted to whole pixels by truncation.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout,  (int) getResources().getDimension(R.dimen.x100),  (int) getResources().getDimension(R.dimen.x100));
            }
        });
        // Clearing the list first keeps a repeated initView from adding the two entries twice.
        mOrderStatusList.clear();
        OrderStatus orderStatusWaimai = new OrderStatus(getString(R.string.waimai_statistics), "", "2");
        OrderStatus orderStatusPaotui = new OrderStatus(getString(R.string.paotui_statistics), "", "1");

        mOrderStatusList.add(orderStatusWaimai);
        mOrderStatusList.add(orderStatusPaotui);

        mOrderStatisticsFragmentList = new ArrayList<>();
        for (int i = 0; i < mOrderStatusList.size(); i++) {
            OrderStatisticsFragment orderFragment = new OrderStatisticsFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its OrderStatus under "serializable" and its tab index under
            // "driver".
            bundle.putSerializable("serializable", mOrderStatusList.get(i));
            bundle.putInt("driver", i);
            orderFragment.setArguments(bundle);
            mOrderStatisticsFragmentList.add(orderFragment);
        }
    }

    @Override
    public void initData() {
        // The adapter hands out the prebuilt fragments rather than creating new ones, so positions
        // must stay below the size of both lists, which have equal length.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mOrderStatusList.size();
            }

            @Override
            public OrderStatisticsFragment getItem(int position) {
                return mOrderStatisticsFragmentList.get(position);
            }

            //重写这个方法，将设置每个Tab的标题
            @Override
            public CharSequence getPageTitle(int position) {
                return mOrderStatusList.get(position).name;
            }
        };
        mViewpagerOrder.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(mViewpagerOrder);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // An offscreen limit equal to the tab count keeps both pages alive while switching tabs.
        mViewpagerOrder.setOffscreenPageLimit(mOrderStatusList.size());
    }

    /**
     * Reaches the tab strip of the TabLayout by reflection and gives every tab
     * equal weight and the given left and right margins. A TabLayout without that field keeps
     * its tabs as they are.
     */
    public void setIndicator(TabLayout tabs, int leftMargin, int rightMargin) {
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among the tabs after their
            // margins, and the cleared padding leaves only the margins separating them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void setListener() {

    }

}
