/*
 * Shows an order that another driver wants to hand over, and lets this driver accept or refuse it.
 * initData reads the order code from the intent and loads the order, its goods and the
 * handing-over driver in one request. fillView then fills the screen and keeps orderDetailInfo and
 * driverMobile for the click handler. A click dials a number, opens RideRouteActivity for the shop
 * or customer address, or sends the decision, and any click before the order has loaded is refused
 * with a toast. Once the server answers the decision, its message is toasted and the screen
 * closes.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.OrderGoodsAdapter;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.MyImageLoader;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.common.ui.CircleImageView;
import cn.jalvalix.driver.module.GoodsInfo;
import cn.jalvalix.driver.module.OrderDetailInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转单详情: an order another driver hands over, opened with its code under "orderCode"; this
 * driver takes it (接单) or refuses it (拒绝).
 */
public class TurnOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_shop_call_phone)
    ImageView ivShopCallPhone;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.iv_customer_call_phone)
    ImageView ivCustomerCallPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.ll_order_contain)
    LinearLayout llOrderContain;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_creat_order_time)
    TextView tvCreatOrderTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_possible_send_time)
    TextView tvPossibleSendTime;
    @BindView(R.id.iv_driver_avater)
    CircleImageView ivDriverAvater;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_address)
    TextView tvDriverAddress;
    @BindView(R.id.iv_driver_call_phone)
    ImageView ivDriverCallPhone;
    @BindView(R.id.tv_come_to_where)
    TextView tvComeToWhere;
    @BindView(R.id.tv_turn_order_remark)
    TextView tvTurnOrderRemark;
    @BindView(R.id.tv_refuse_order)
    TextView tvRefuseOrder;
    @BindView(R.id.tv_receive_order)
    TextView tvReceiveOrder;

    /**
     * Read from the intent; used both to load the order and to answer the handover.
     */
    private String orderCode;
    /**
     * Null until the detail response is parsed; onViewClicked checks it before every action.
     */
    private OrderDetailInfo orderDetailInfo;
    /**
     * Taken from the "driver" object of the response, not from the order.
     */
    private String driverMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_order_detail);
    }

    @Override
    public void initView() {
        setTitleText(R.string.order_detail);
        setBackButVisibility(true);
    }

    @Override
    public void initData() {
        orderCode = getIntent().getStringExtra("orderCode");
        DriverApi.getTurnOrderDetail(orderCode, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The order and the goods arrive as nested JSON under "order" and "goods";
                    // optString gives an empty string for a missing key instead of throwing.
                    orderDetailInfo = JsonUtil.fromJson(json.optString("order"), OrderDetailInfo.class);
                    ArrayList<GoodsInfo> goods = JsonUtil.fromJson(json.optString("goods"),
                            new TypeToken<ArrayList<GoodsInfo>>() {
                            }.getType());
                    // getJSONObject throws when "driver" is missing, so fillView is skipped and
                    // the screen stays unfilled, even though orderDetailInfo may already be set.
                    fillView(json.getJSONObject("driver"), goods);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    @Override
    public void setListener() {
    }

    private void fillView(JSONObject driver, ArrayList<GoodsInfo> goods) {
        tvDistance.setText(orderDetailInfo.distance + getString(R.string.meter));
        tvShopName.setText(orderDetailInfo.businessname);
        tvShopAddress.setText(orderDetailInfo.businessaddr);
        Integer gender = orderDetailInfo.userAddressGender;
        // A gender of 0 gives 女士, and anything else, null included, gives 先生; the null check keeps
        // the unboxing in the comparison from throwing.
        tvCustomerName.setText(orderDetailInfo.username + " " + (gender != null && gender == 0 ? "女士" : "先生"));
        // The two address parts are joined with no separator between them.
        tvCustomerAddress.setText(orderDetailInfo.useraddress + orderDetailInfo.address);
        // The order number is shown with a leading #, so 12 appears as "#12".
        tvOrderNum.setText("#" + orderDetailInfo.ordernumber);
        tvOrderPrice.setText(orderDetailInfo.totalpay + getString(R.string.rmb_unit));
        tvOrderRemark.setText(orderDetailInfo.content);
        tvCreatOrderTime.setText(orderDetailInfo.paytime);
        tvOrderCode.setText(orderDetailInfo.ordercode);
        tvPossibleSendTime.setText(orderDetailInfo.distime);
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, goods);
        // The container is emptied first, so filling the screen again does not duplicate the goods
        // rows.
        llOrderContain.removeAllViews();
        // The adapter is used only to build rows: each one is inflated fresh, since convertView is
        // null, and then added by hand. A null goods list gives no rows, because getCount returns
        // 0.
        for (int i = 0; i < orderGoodsAdapter.getCount(); i++) {
            llOrderContain.addView(orderGoodsAdapter.getView(i, null, llOrderContain));
        }

        // optString gives an empty string for any missing driver field, so those views show blank
        // instead of failing.
        driverMobile = driver.optString("mobile");
        MyImageLoader.displayDefaultImage(driver.optString("pic"), ivDriverAvater);
        tvDriverName.setText(driver.optString("name"));
        tvDriverAddress.setText(driver.optString("address"));
        tvComeToWhere.setText(driver.optString("meet"));
        tvTurnOrderRemark.setText(driver.optString("remark"));
    }

    @OnClick({R.id.iv_shop_call_phone, R.id.iv_customer_call_phone, R.id.iv_driver_call_phone,
            R.id.tv_refuse_order, R.id.tv_receive_order,
            R.id.linearlayout_shop_address, R.id.linearlayout_customer_address})
    public void onViewClicked(View view) {
        // A click before loading has finished, or after a failed load, only shows this toast.
        if (orderDetailInfo == null) {
            ToastUtil.showToast("数据异常");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_shop_call_phone:
                dial(orderDetailInfo.businessmobile);
                break;
            case R.id.iv_customer_call_phone:
                dial(orderDetailInfo.userphone);
                break;
            case R.id.iv_driver_call_phone:
                dial(driverMobile);
                break;
            case R.id.tv_receive_order:
                // "1" accepts the handover and "0" refuses it.
                dealTurn("1");
                break;
            case R.id.tv_refuse_order:
                dealTurn("0");
                break;
            case R.id.linearlayout_shop_address:
                route(orderDetailInfo.businessaddresslat, orderDetailInfo.businessaddresslng, orderDetailInfo.businessaddr);
                break;
            case R.id.linearlayout_customer_address:
                // The customer route gets a null name, so RideRouteActivity shows only the
                // coordinates.
                route(orderDetailInfo.useraddresslat, orderDetailInfo.useraddresslng, null);
                break;
            default:
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void dial(String mobile) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    private void route(double lat, double lng, String name) {
        // The coordinates are put as doubles, which RideRouteActivity also accepts, and the keys,
        // "endsLat" included, must match the ones it reads.
        startActivity(new Intent(this, RideRouteActivity.class)
                .putExtra("endsLat", lat).putExtra("endLng", lng).putExtra("shop_address_name", name));
    }

    private void dealTurn(String status) {
        // Extending MessageHandler toasts the server's msg before the screen closes. The screen
        // closes on any successful answer, whether the order was accepted or refused, and stays
        // open on failure.
        DriverApi.dealTurn(orderCode, status, new MainActivity.MessageHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                super.onResponse(code, headers, response);
                finish();
            }
        });
    }
}
