/*
 * Lists orders in a RecyclerView, one card per OrderItem. Each card shows the order number,
 * distance in kilometres, expected delivery time, shop, customer, remark and warnings.
 * onBindViewHolder fills the card from the item at its position and hides the tips row and the
 * grab, turn, sign, pick-up and send controls, so the card offers no order actions. Tapping its
 * detail area opens OrderDetailActivity with the order's id. The list is held by reference and
 * swapped through setOrderItemsList, and getItemCount treats null as empty.
 */
package cn.jalvalix.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.activity.OrderDetailActivity;
import cn.jalvalix.driver.module.OrderItem;

import java.text.DecimalFormat;
import java.util.List;

/**
* @ClassName: ReservationOrderAdapter
* @Description: 订单接单的adapter
*/
public class ReservationOrderAdapter extends RecyclerView.Adapter {

    private Context context = null;
    /**
     * Read both when binding and by the holder's click handler at tap time, so a replacement
     * should go through setOrderItemsList to keep cards and clicks in step.
     */
    private List<OrderItem> ordersItemList;

    public ReservationOrderAdapter(Context context, List<OrderItem> ordersItemList) {
        this.context = context;
        this.ordersItemList = ordersItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a LinearLayout for this cast to succeed.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_orders, parent, false);
        return new ReservationOrderViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReservationOrderViewHolder reservationOrderViewHolder = (ReservationOrderViewHolder) holder;
        OrderItem orderItem = ordersItemList.get(position);

        //显示订单号
        String orderNum = "#" + orderItem.ordernumber;
        // For example, an ordernumber of 7 shows as "#7".
        reservationOrderViewHolder.tvOrderNum.setText(orderNum);
        // 显示order type.
        reservationOrderViewHolder.ivOrderType.setImageResource(R.drawable.waimaidindan);

        //距离换算成公里并保留一位小数
        String distance = doubleToString(Double.valueOf(orderItem.distance) * 0.001);
        // For example, a distance of 1234 times 0.001 is 1.234, which doubleToString shows as
        // "1.2".
        reservationOrderViewHolder.tvOrderDistance.setText(distance);
        // Set visible on every bind so a recycled card always shows the expected time.
        reservationOrderViewHolder.tvRemainingTime.setVisibility(View.VISIBLE);
        // A returnTime of 30 reads "期望30", then the minute string, then "送达".
        reservationOrderViewHolder.tvRemainingTime.setText("期望"+orderItem.returnTime + context.getString(R.string.minute)+"送达");

        // setPadding takes pixels, so this 38-pixel left inset does not scale with screen density.
        reservationOrderViewHolder.tvOrderNum.setPadding(38,0,0,0);

        //显示商家信息
        reservationOrderViewHolder.tvShopName.setText(orderItem.businessname);
        reservationOrderViewHolder.tvShopAddress.setText(orderItem.businessaddr);
        reservationOrderViewHolder.ivShopCallPhone.setVisibility(View.VISIBLE);
        // The shop's number is only stored as the view's tag; this adapter neither shows nor dials
        // it.
        reservationOrderViewHolder.ivShopCallPhone.setTag(orderItem.businessmobile);

        //显示客户信息

        //拼接先生或女士
        String sex = "先生"; //用户性别
        // The null check comes first because the Integer is unboxed for the comparison; null or
        // any value other than 0 leaves "先生".
        if (orderItem.userAddressGender != null && orderItem.userAddressGender == 0){
            sex = "女士";
        }
        String userName = orderItem.username + "  " + sex;
        reservationOrderViewHolder.tvCustomerName.setText(userName);
        // The two address parts are joined with no separator.
        reservationOrderViewHolder.tvCustomerAddress.setText(orderItem.useraddress + orderItem.address);
        reservationOrderViewHolder.ivCustomerCallPhone.setTag(orderItem.userphone);
        //设置下单时间
        reservationOrderViewHolder.tvCreatOrderTime.setText(orderItem.paytime);
        //显示订单编号
        reservationOrderViewHolder.tvOrderCode.setText(orderItem.ordercode);

        // Both branches set visibility because holders are reused; without the else branch, a card
        // with no remark could show the previous order's remark.
        if (!TextUtils.isEmpty(orderItem.content)) {
            reservationOrderViewHolder.tvRemark.setVisibility(View.VISIBLE);
            reservationOrderViewHolder.tvCustomerRemark.setVisibility(View.VISIBLE);
            reservationOrderViewHolder.tvCustomerRemark.setText(orderItem.content);
        } else {
            reservationOrderViewHolder.tvRemark.setVisibility(View.GONE);
            reservationOrderViewHolder.tvCustomerRemark.setVisibility(View.GONE);
        }


        // Status 1 shows the warning; other statuses hide it unless the cancel check below turns
        // it back on.
        if (1 == orderItem.status) {
            reservationOrderViewHolder.tvWarning.setVisibility(View.VISIBLE);
        } else {
            reservationOrderViewHolder.tvWarning.setVisibility(View.GONE);
        }

        // The text is reset on every bind, so a reused card that last showed the cancel text goes
        // back to the plain warning.
        reservationOrderViewHolder.tvWarning.setText(context.getString(R.string.warning));

        // Runs after the status check, so a cancelled order (iscancel 1) shows the warning with
        // the cancel text whatever its status; a null value is skipped to avoid unboxing it.
        if (orderItem.iscancel != null){
            if (orderItem.iscancel == 1){
                reservationOrderViewHolder.tvWarning.setVisibility(View.VISIBLE);
                reservationOrderViewHolder.tvWarning.setText(context.getString(R.string.warning_cancel));
            }

        }

        //显示小费的控件全部隐藏
        reservationOrderViewHolder.llTips.setVisibility(View.GONE);
        //标记抢单的控件隐藏
        reservationOrderViewHolder.tvGrabOrder.setVisibility(View.GONE);
        //标记转单的控件隐藏
        reservationOrderViewHolder.tvTurnOrder.setVisibility(View.GONE);
        //标记签收的控件隐藏
        reservationOrderViewHolder.tvOrderSign.setVisibility(View.GONE);
        //隐藏送货操作
        reservationOrderViewHolder.tvSendOrder.setVisibility(View.GONE);
        //隐藏取餐操作
        reservationOrderViewHolder.tvGetOrderGoods.setVisibility(View.GONE);
        //隐藏转单浮动图标
        reservationOrderViewHolder.llTurnOrder.setVisibility(View.GONE);

    }

    /**
     * Rounds to one decimal place with DecimalFormat's default half-even rounding and always keeps
     * that digit, so 2 gives "2.0" and 0.25 gives "0.2"; the decimal separator follows the default
     * locale.
     */
    public static String doubleToString(double value) {
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(value);
    }


    @Override
    public int getItemCount() {
        // A null list shows zero cards.
        return ordersItemList == null ? 0 : ordersItemList.size();
    }

    public void setOrderItemsList(List<OrderItem> ordersItemList) {
        this.ordersItemList = ordersItemList;
        // Redraws all cards; the new list replaces the old reference without being copied.
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its click handler can reach the adapter's ordersItemList and
     * context.
     */
    class ReservationOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_to_order_detail)
        LinearLayout llToOrderDetail;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.iv_order_type)
        ImageView ivOrderType;
        @BindView(R.id.tv_near_by)
        ImageView tvNearBy;
        @BindView(R.id.ll_distance)
        LinearLayout llDistance;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;
        @BindView(R.id.tv_order_distance)
        TextView tvOrderDistance;
        @BindView(R.id.rl_shop)
        LinearLayout rlShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.iv_shop_call_phone)
        TextView ivShopCallPhone;
        @BindView(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.ll_tips)
        LinearLayout llTips;
        @BindView(R.id.tv_order_tips)
        TextView tvorderTips;
        @BindView(R.id.tv_warning)
        TextView tvWarning;
        @BindView(R.id.text_remark)
        TextView tvRemark;
        @BindView(R.id.tv_customer_remark)
        TextView tvCustomerRemark;
        @BindView(R.id.iv_customer_call_phone)
        TextView ivCustomerCallPhone;
        @BindView(R.id.tv_creat_order_time)
        TextView tvCreatOrderTime;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_possible_send_time)
        TextView tvPossibleSendTime;
        @BindView(R.id.ll_possible_send_time)
        LinearLayout llPossibleSendTime;
        @BindView(R.id.ll_turn_order)
        LinearLayout llTurnOrder;
        @BindView(R.id.tv_turn_order)
        TextView tvTurnOrder;
        @BindView(R.id.tv_order_sign)
        TextView tvOrderSign;
        @BindView(R.id.tv_get_order_goods)
        TextView tvGetOrderGoods;
        @BindView(R.id.tv_grab_order)
        TextView tvGrabOrder;
        @BindView(R.id.tv_send_order)
        TextView tvSendOrder;


        ReservationOrderViewHolder(View view) {
            super(view);
            // Finds ReservationOrderAdapter$ReservationOrderViewHolder_ViewBinding by name and
            // runs it, which fills the fields above and routes taps on ll_to_order_detail to
            // onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ll_to_order_detail})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_to_order_detail:
                    // getAdapterPosition gives the card's current place in the list, which can
                    // differ from the position it was bound at once the list changes. The order's
                    // id is then passed to OrderDetailActivity under the extra key "driver".
                    OrderItem orderItem = ordersItemList.get(getAdapterPosition());
                    // 跳转到订单界面
                    context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("driver", orderItem.id));
                    break;
            }
        }
    }
}
