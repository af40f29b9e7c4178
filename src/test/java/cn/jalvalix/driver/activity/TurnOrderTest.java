/*
 * Tests the hand-over screen for order WM0001011. open() logs in, starts TurnOrderDetailActivity
 * with that order code and waits until the handing driver's name shows. Accepting must move the
 * order to 13800000001 on the server, refusing must leave it with 13800000002, and either way the
 * screen finishes with a toast.
 */
package cn.jalvalix.driver.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.jalvalix.driver.R;

import org.junit.Test;

public class TurnOrderTest extends AppTest {

    private TurnOrderDetailActivity open() throws InterruptedException {
        MainActivity main = login();
        TurnOrderDetailActivity turn = start(TurnOrderDetailActivity.class,
                new Intent(main, TurnOrderDetailActivity.class).putExtra("orderCode", "WM0001011"));
        waitFor(() -> turn.tvDriverName.length() > 0);
        return turn;
    }

    @Test
    public void acceptMovesOrderToThisDriver() throws Exception {
        TurnOrderDetailActivity turn = open();
        assertEquals("王师傅", turn.tvDriverName.getText().toString());
        assertEquals("教工路22号门口", turn.tvComeToWhere.getText().toString());
        assertEquals("车坏了，麻烦帮忙送一下", turn.tvTurnOrderRemark.getText().toString());
        assertEquals("#17", turn.tvOrderNum.getText().toString());
        assertEquals("刘洋 先生", turn.tvCustomerName.getText().toString());
        assertEquals(2, turn.llOrderContain.getChildCount());

        // The call icon dials the handing driver, and the shop address opens a route whose endsLat
        // extra is the shop latitude.
        click(turn.ivDriverCallPhone);
        assertEquals("tel:13800000002", next(turn).getDataString());
        click(turn.findViewById(R.id.linearlayout_shop_address));
        assertEquals(30.276, next(turn).getDoubleExtra("endsLat", 0), 1e-9);

        click(turn.tvReceiveOrder);
        // The order is checked on the server only after the screen finishes, once the answer has
        // been handled.
        waitFor(turn::isFinishing);
        assertEquals("已接单", toast());
        assertEquals("13800000001", stub.order("1011").get("driver").getAsString());
    }

    @Test
    public void refuseLeavesOrderWithOtherDriver() throws Exception {
        TurnOrderDetailActivity turn = open();
        click(turn.tvRefuseOrder);
        waitFor(turn::isFinishing);
        assertEquals("已拒绝转单", toast());
        assertEquals("13800000002", stub.order("1011").get("driver").getAsString());
    }
}
