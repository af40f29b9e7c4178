/*
 * Checks the order detail screen: how a fetched order fills its fields and goods rows, the dial,
 * route and map intents its taps launch, the remark and expected-time rows, leaving before the
 * answer arrives, and an unknown order id. open() logs in, stores a position and starts the detail
 * with the order id in the extra named driver. Each test then waits for the shop name before
 * asserting.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jalvalix.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OrderDetailTest extends AppTest {

    private OrderDetailActivity open(String id) throws InterruptedException {
        MainActivity main = login();
        // commit() writes the position synchronously, so it is stored before the detail screen
        // starts.
        main.getSharedPreferences("zhongtai_info", Context.MODE_PRIVATE).edit()
                .putString("lat", "30.2800").putString("lng", "120.1450").commit();
        return start(OrderDetailActivity.class, new Intent(main, OrderDetailActivity.class).putExtra("driver", id));
    }

    @Test
    public void detailFilledWithGoodsDialAndRoutes() throws Exception {
        OrderDetailActivity detail = open("1002");
        waitFor(() -> detail.tvShopName.length() > 0);

        assertEquals("#13", detail.tvOrderNum.getText().toString());
        assertEquals("¥6.00", detail.tvOrderEarn.getText().toString());
        assertEquals("鲜果时光", detail.tvShopName.getText().toString());
        assertEquals("韩梅梅 女士", detail.tvCustomerName.getText().toString());
        assertEquals("阳光花园5栋1102", detail.tvCustomerAddress.getText().toString());
        assertEquals("41.00元", detail.tvOrderPrice.getText().toString());
        assertEquals("806米", detail.tvOrderDistance.getText().toString());
        // Order 1002 has no remark and a status that shows the expected-time row; order 1001 in
        // the next test is the reverse.
        assertEquals(View.GONE, detail.llRemark.getVisibility());
        assertEquals(View.VISIBLE, detail.llPossibleSendTime.getVisibility());
        assertEquals(3, detail.llOrderContain.getChildCount());
        assertEquals("草莓", text(detail.llOrderContain.getChildAt(1), R.id.tv_goods_name));
        assertEquals("x2", text(detail.llOrderContain.getChildAt(2), R.id.tv_goods_count));

        // Both phone icons launch ACTION_DIAL, which opens the dialer with the number and places
        // no call.
        click(detail.ivShopCallPhone);
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880002", dial.getDataString());
        click(detail.ivCustomerCallPhone);
        assertEquals("tel:13900000012", next(detail).getDataString());

        click(detail.linearlayoutShopAddress);
        RideRouteActivity route = start(RideRouteActivity.class, next(detail));
        // The route screen shows the address above the coordinates, and its navigate button hands
        // the same point to a map app as a geo: URI.
        assertTrue(text(route, R.id.tv_destination).startsWith("教工路22号\n30.276, 120.138"));
        click(route.findViewById(R.id.tv_navigate));
        Intent map = next(route);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:30.276,120.138?q=30.276,120.138"));

        // Which point a route ends at depends on the row tapped. rl_to_address and the customer
        // address lead to the customer, and rl_from_address leads to the shop; the customer
        // destinations show coordinates only.
        click(detail.findViewById(R.id.rl_to_address));
        RideRouteActivity toCustomer = start(RideRouteActivity.class, next(detail));
        assertEquals("30.265, 120.15", text(toCustomer, R.id.tv_destination));
        click(detail.linearlayoutCustomerAddress);
        assertEquals("30.265, 120.15", text(start(RideRouteActivity.class, next(detail)), R.id.tv_destination));
        click(detail.findViewById(R.id.rl_from_address));
        assertEquals("30.276, 120.138", text(start(RideRouteActivity.class, next(detail)), R.id.tv_destination));
    }

    @Test
    public void remarkShownAndExpectedTimeHiddenBeforeStatusFive() throws Exception {
        OrderDetailActivity detail = open("1001");
        waitFor(() -> detail.tvShopName.length() > 0);

        assertEquals(View.VISIBLE, detail.llRemark.getVisibility());
        assertEquals("不要辣", detail.tvOrderRemark.getText().toString());
        assertEquals(View.GONE, detail.llPossibleSendTime.getVisibility());
        assertEquals("李雷 先生", detail.tvCustomerName.getText().toString());
    }

    @Test
    public void goingBackBeforeTheAnswerArrivesDoesNotCrash() throws Exception {
        MainActivity main = login();
        ActivityController<OrderDetailActivity> screen;
        // The stand-in answers while holding its own lock: holding it keeps the answer back.
        synchronized (stub) {
            screen = Robolectric.buildActivity(OrderDetailActivity.class,
                    new Intent(main, OrderDetailActivity.class).putExtra("driver", "1002")).setup();
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
        }
        waitFor(() -> screen.get().tvShopName.length() > 0);
    }

    @Test
    public void unknownOrderShowsServerMessageAndTapsSayDataError() throws Exception {
        OrderDetailActivity detail = open("9999");
        waitFor(() -> "订单不存在".equals(toast()));

        click(detail.ivShopCallPhone);
        assertEquals("数据异常", toast());
        assertNull(next(detail));
    }
}
