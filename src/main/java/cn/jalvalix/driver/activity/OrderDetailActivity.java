/*
 * Shows one order's details. initData takes the order id from the launching Intent and requests
 * the detail, sending the coordinates saved in SharedPreferences. A reply with success true is
 * parsed into orderDetailInfo and goodsInfoList, and fillView writes them into the bound views and
 * builds one row per goods item. onViewClicked reads orderDetailInfo to dial the shop or customer,
 * or to open RideRouteActivity toward an address, so until a reply has been parsed it only shows a
 * toast.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.OrderGoodsAdapter;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.base.BaseApplication;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.common.tool.ToastUtil;
import cn.jalvalix.driver.module.GoodsInfo;
import cn.jalvalix.driver.module.LoginResponse;
import cn.jalvalix.driver.module.OrderDetailInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_earn)
    TextView tvOrderEarn;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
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
    @BindView(R.id.ll_order_contain)
    LinearLayout llOrderContain;
    @BindView(R.id.tv_order_distance)
    TextView tvOrderDistance;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.linearlayout_shop_address)
    LinearLayout linearlayoutShopAddress;
    @BindView(R.id.linearlayout_customer_address)
    LinearLayout linearlayoutCustomerAddress;
    @BindView(R.id.tv_creat_order_time)
    TextView tvCreatOrderTime;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_shop_mobile)
    TextView tvShopMobile;
    @BindView(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @BindView(R.id.ll_possible_send_time)
    LinearLayout llPossibleSendTime;
    @BindView(R.id.tv_possible_send_time)
    TextView tvPossibleSendTime;

    private LoginResponse loginResponse;
    /**
     * Read from the "driver" extra in initData and passed unchanged to the detail request; it is
     * null when that extra is absent.
     */
    private String orderId;
    /**
     * Stays null until a reply with success true is parsed; onViewClicked checks it before any
     * use.
     */
    private OrderDetailInfo orderDetailInfo;
    /**
     * Source of the goods rows; fillView skips building rows when it is null.
     */
    private ArrayList<GoodsInfo> goodsInfoList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks the bound views up in
        // this layout.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        setTitleText(R.string.order_detail);
        setBackButVisibility(true);

    }

    @Override
    public void initData() {
        loginResponse = BaseApplication.context().getLoginResponse();
        Intent intent = getIntent();
        // The order id travels under the key "driver", so launchers must put it under that key.
        orderId = intent.getStringExtra("driver");

        requestOrderDetail();
    }

    /**
     * Reads the last saved coordinates and asks the server for this order's detail. The result
     * arrives in the handler below, which fills the screen only when the reply's success flag is
     * true.
     */
    private void requestOrderDetail() {
        Log.d("OrderDetailActivity", "requestOrderDetail: "+orderId);
        // 获取经纬度
        SharedPreferences sharedPreferences = getSharedPreferences("zhongtai_info", MODE_PRIVATE);
        // Absent keys fall back to "0", so the check below fires only when an empty value was
        // stored, and even then the request is still sent.
        String lat = sharedPreferences.getString("lat", "0");
        String lng = sharedPreferences.getString("lng", "0");
        if (lat.isEmpty() || lng.isEmpty()) {
            Toast.makeText(this, "坐标为空", Toast.LENGTH_SHORT).show();
        }

        DriverApi.getOrdersDetail(orderId, lng, lat, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    Log.d("OrderDetailActivity", ""+json);
                    // optBoolean yields false when "success" is missing or is not a boolean, so
                    // such replies take the toast branch with the server's "msg" (empty if
                    // absent).
                    boolean isSuccess = json.optBoolean("success");
                    if(isSuccess){
                        // The shop distance comes straight from the top-level "shopbdis" field
                        // with the meter string appended; for example, "350" is shown as 350
                        // followed by that string.
                        tvOrderDistance.setText(json.optString("shopbdis")+getString(R.string.meter));

                        String waimaiorderinfo = json.optString("waimaiordermsg");
                        Log.d("OrderDetailActivity", "onResponse:----------shopbdis----------- "+json.optString("shopbdis"));
                        Log.d("OrderDetailActivity", "onResponse:--------------------------- "+waimaiorderinfo);
                        // The order itself is nested JSON text under "waimaiordermsg" and is
                        // parsed separately into OrderDetailInfo.
                        orderDetailInfo = JsonUtil.fromJson(waimaiorderinfo, OrderDetailInfo.class);

                        String goods = json.optString("GoodsSellRecordChildren");
                        // The anonymous TypeToken subclass carries the full ArrayList<GoodsInfo>
                        // type, so each element is built as a GoodsInfo.
                        goodsInfoList = JsonUtil.fromJson(goods, new TypeToken<ArrayList<GoodsInfo>>() {
                        }.getType());
                        // fillView runs only after both fields are set, because it reads
                        // orderDetailInfo without a null check.
                        fillView();
                    }else {
                        ToastUtil.showToast(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A JSONException comes from the JSONObject constructor when the body is not
                    // JSON, and the screen then stays unfilled.
                    e.printStackTrace();
                }
            }

            // Left empty, so a failed request leaves the screen unfilled and shows no message.
            @Override
            public void onFailResponse() {

            }
        });
    }

    /**
     * Copies orderDetailInfo into the views and rebuilds the goods rows; it requires
     * orderDetailInfo to be non-null.
     */
    private void fillView() {
        tvOrderNum.setText("#" +orderDetailInfo.ordernumber);
        tvOrderEarn.setText(getString(R.string.rmb)+orderDetailInfo.shoppermoney);
        // Takes characters 11 to 15 of createtime, which for text laid out as "yyyy-MM-dd
        // HH:mm:ss" is the "HH:mm" part; a string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        tvOrderSendTime.setText(orderDetailInfo.createtime.substring(11,16));
        tvDistance.setText(orderDetailInfo.distance+getString(R.string.meter));

        tvShopName.setText(orderDetailInfo.businessname);
        tvShopAddress.setText(orderDetailInfo.businessaddr);
        tvShopMobile.setText(orderDetailInfo.businessmobile);

        String userGender;
        // userAddressGender is a boxed value: 0 picks the first label, while any other value and
        // null both pick the second.
        if(orderDetailInfo.userAddressGender != null) {
             userGender = orderDetailInfo.userAddressGender == 0 ? "女士" : "先生";
        }else {
             userGender = "先生";
        }
        tvCustomerName.setText(orderDetailInfo.username+" "+userGender);
        // The two address parts are joined with no separator between them.
        tvCustomerAddress.setText(orderDetailInfo.useraddress+orderDetailInfo.address);
        tvCustomerMobile.setText(orderDetailInfo.userphone);

        tvOrderPrice.setText(orderDetailInfo.totalpay+getString(R.string.rmb_unit));
        if(!TextUtils.isEmpty(orderDetailInfo.content)){
            llRemark.setVisibility(View.VISIBLE);
            tvOrderRemark.setText(orderDetailInfo.content);
        }else {
            llRemark.setVisibility(View.GONE);
        }
        tvCreatOrderTime.setText(orderDetailInfo.paytime);
        tvOrderCode.setText(orderDetailInfo.ordercode);

        // The distime row shows only for status 5, and every other status hides it.
        if(orderDetailInfo.status == 5){
            llPossibleSendTime.setVisibility(View.VISIBLE);
            tvPossibleSendTime.setText(orderDetailInfo.distime);
        }else {
            llPossibleSendTime.setVisibility(View.GONE);
        }

        // 订单商品列表
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, goodsInfoList);
        // Clearing the container first keeps a repeated fill from duplicating rows.
        llOrderContain.removeAllViews();
        if(goodsInfoList != null) {
            for (int i = 0; i < goodsInfoList.size(); i++) {
                // Each row is requested with no view to reuse and no parent, then added in list
                // order.
                View view = orderGoodsAdapter.getView(i, null, null);
                llOrderContain.addView(view);
            }
        }
    }

    @Override
    public void setListener() {

    }


    @OnClick({R.id.iv_shop_call_phone, R.id.iv_customer_call_phone,
            R.id.linearlayout_shop_address, R.id.linearlayout_customer_address,
            R.id.rl_from_address, R.id.rl_to_address})
    public void onViewClicked(View view) {
        // Guards every case below, since all of them read orderDetailInfo; clicks before a
        // successful load only show a toast.
        if(orderDetailInfo == null){
            ToastUtil.showToast("数据异常");
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_shop_call_phone:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + orderDetailInfo.businessmobile));
                startActivity(intent);
                break;
            case R.id.iv_customer_call_phone:
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + orderDetailInfo.userphone));
                startActivity(intent);
                break;
            case R.id.linearlayout_shop_address:
                // RideRouteActivity receives the destination under "endsLat" and "endLng"; only
                // this case also sends the shop name.
                intent = new Intent(this, RideRouteActivity.class);
                intent.putExtra("endsLat", orderDetailInfo.businessaddresslat);
                intent.putExtra("endLng", orderDetailInfo.businessaddresslng);
                intent.putExtra("shop_address_name", orderDetailInfo.businessaddr);
                startActivity(intent);
                break;
            case R.id.linearlayout_customer_address:
                intent = new Intent(this, RideRouteActivity.class);
                intent.putExtra("endsLat", orderDetailInfo.useraddresslat);
                intent.putExtra("endLng", orderDetailInfo.useraddresslng);
                startActivity(intent);
                break;
            case R.id.rl_from_address:
                intent = new Intent(this, RideRouteActivity.class);
                // These two cases wrap the coordinates in String.valueOf, so the extras are
                // strings, while the two linearlayout cases put the fields with their declared
                // type.
                intent.putExtra("endsLat", String.valueOf(orderDetailInfo.businessaddresslat));
                intent.putExtra("endLng",  String.valueOf(orderDetailInfo.businessaddresslng));
                startActivity(intent);
                break;
            case R.id.rl_to_address:
                intent = new Intent(this, RideRouteActivity.class);
                intent.putExtra("endsLat",  String.valueOf(orderDetailInfo.useraddresslat));
                intent.putExtra("endLng",  String.valueOf(orderDetailInfo.useraddresslng));
                startActivity(intent);
                break;
            default:
        }
    }
}
