/*
 * Opens order statistics and the commission report from the main screen and checks them for the
 * logged-in driver. Statistics show 外卖 orders per shop and 跑腿 deliveries on two pager pages; the
 * report shows this year's orders and commission per month.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvalix.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StatisticsTest extends AppTest {

    @Test
    public void waimaiPerShopAndPaotuiDeliveriesOfThisMonth() throws Exception {
        MainActivity main = login();
        click(main.llOrderStatistics);
        OrderStatisticsActivity statistics = start(OrderStatisticsActivity.class, next(main));
        RecyclerView waimai = page(statistics, 0);
        RecyclerView paotui = page(statistics, 1);
        // The two pages load separately, so the wait covers both.
        waitFor(() -> waimai.getAdapter().getItemCount() > 0 && paotui.getAdapter().getItemCount() > 0);

        assertEquals("外卖统计", statistics.tabLayout.getTabAt(0).getText().toString());
        assertEquals("跑腿统计", statistics.tabLayout.getTabAt(1).getText().toString());
        // The tab strip is the TabLayout's first child. The second tab view's left margin must
        // equal dimension x100, which sets the gap between the tabs.
        ViewGroup.MarginLayoutParams tab = (ViewGroup.MarginLayoutParams)
                ((ViewGroup) statistics.tabLayout.getChildAt(0)).getChildAt(1).getLayoutParams();
        assertEquals((int) statistics.getResources().getDimension(R.dimen.x100), tab.leftMargin);

        assertEquals(3, waimai.getAdapter().getItemCount());
        assertEquals("川味小馆", rowText(waimai, 0, R.id.tv_shop_name));
        assertEquals("2单", rowText(waimai, 0, R.id.tv_shop_order_num));
        assertEquals("1单", rowText(waimai, 2, R.id.tv_shop_order_num));

        assertEquals(2, paotui.getAdapter().getItemCount());
        assertEquals("2单", rowText(paotui, 0, R.id.tv_shop_order_num));
        // Of the two 跑腿 rows, only the first shows the rl_top header and only the second shows a
        // delivery time.
        assertEquals(View.VISIBLE, layout(paotui).getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_top).getVisibility());
        assertEquals(View.GONE, paotui.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_top).getVisibility());
        assertEquals("", rowText(paotui, 0, R.id.tv_send_time));
        assertTrue(rowText(paotui, 1, R.id.tv_send_time).startsWith("送达时间: "));
        assertEquals("紫金港公寓8号楼", rowText(paotui, 0, R.id.tv_address));
    }

    @Test
    public void commissionPerMonthOfThisYear() throws Exception {
        MainActivity main = login();
        click(main.llCommissionReport);
        CommissionActivity commission = start(CommissionActivity.class, next(main));
        RecyclerView list = (RecyclerView) commission.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Month labels are collected so presence can be tested. February and August are there and
        // March is not, so the list has rows only for months with orders, not a fixed twelve.
        List<String> months = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            months.add(rowText(list, i, R.id.tv_commission_report_month));
        }
        assertTrue(months.toString(), months.contains("02月") && months.contains("08月"));
        assertFalse(months.contains("03月"));
        // May is found by its label, so the checks hold however many months come before it.
        int may = months.indexOf("05月");
        assertEquals("2单", rowText(list, may, R.id.tv_commission_report_times));
        assertEquals("¥12.50", rowText(list, may, R.id.tv_commission_report_money));
    }
}
