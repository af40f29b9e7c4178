/*
 * Attaches the views of a reservation-order row to a
 * ReservationOrderAdapter.ReservationOrderViewHolder, and detaches them again. The constructor
 * finds each view by id in the row and assigns it to the matching holder field. It also gives the
 * order-detail container a click listener that forwards to the holder's onClick. unbind nulls
 * every field, removes that listener and works only once. The holder's constructor reaches this
 * class through ButterKnife.bind.
 */
package cn.jalvalix.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class ReservationOrderAdapter$ReservationOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect that it already
   * ran.
   */
  private ReservationOrderAdapter.ReservationOrderViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after that
   * field has been cleared.
   */
  private View llToOrderDetailView;

  @UiThread
  public ReservationOrderAdapter$ReservationOrderViewHolder_ViewBinding(ReservationOrderAdapter.ReservationOrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is first looked up without a type, because the same view is both cast into a field
    // and given a listener. This throws IllegalStateException, naming the field and the method, if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_to_order_detail, "field 'llToOrderDetail' and method 'onClick'");
    // castView throws IllegalStateException if the view found is not a LinearLayout.
    target.llToOrderDetail = Utils.castView(view, R.id.ll_to_order_detail, "field 'llToOrderDetail'", LinearLayout.class);
    llToOrderDetailView = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread
    // runs, so a quick double tap opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the constructor parameter, not the field, so this call does not depend on
        // the field that unbind clears.
        target.onClick(clickedView);
      }
    });
    // The remaining views are only looked up and typed; none gets a listener. Each type must match
    // the layout, so the view named tvNearBy must be an ImageView and ivShopCallPhone a TextView.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_near_by, "field 'tvNearBy'", ImageView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.ivShopCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_shop_call_phone, "field 'ivShopCallPhone'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvorderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvorderTips'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // The field tvRemark is bound to the id text_remark.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'tvRemark'", TextView.class);
    target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
    target.ivCustomerCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone'", TextView.class);
    target.tvCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.tv_possible_send_time, "field 'tvPossibleSendTime'", TextView.class);
    target.llPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.ll_possible_send_time, "field 'llPossibleSendTime'", LinearLayout.class);
    target.llTurnOrder = Utils.findRequiredViewAsType(source, R.id.ll_turn_order, "field 'llTurnOrder'", LinearLayout.class);
    target.tvTurnOrder = Utils.findRequiredViewAsType(source, R.id.tv_turn_order, "field 'tvTurnOrder'", TextView.class);
    target.tvOrderSign = Utils.findRequiredViewAsType(source, R.id.tv_order_sign, "field 'tvOrderSign'", TextView.class);
    target.tvGetOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_get_order_goods, "field 'tvGetOrderGoods'", TextView.class);
    target.tvGrabOrder = Utils.findRequiredViewAsType(source, R.id.tv_grab_order, "field 'tvGrabOrder'", TextView.class);
    target.tvSendOrder = Utils.findRequiredViewAsType(source, R.id.tv_send_order, "field 'tvSendOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationOrderAdapter.ReservationOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later call stops at the check above.
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.llToOrderDetail = null;
    target.tvOrderNum = null;
    target.ivOrderType = null;
    target.tvNearBy = null;
    target.llDistance = null;
    target.tvRemainingTime = null;
    target.tvOrderDistance = null;
    target.rlShop = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivShopCallPhone = null;
    target.tvCustomerAddress = null;
    target.tvCustomerName = null;
    target.llTips = null;
    target.tvorderTips = null;
    target.tvWarning = null;
    target.tvRemark = null;
    target.tvCustomerRemark = null;
    target.ivCustomerCallPhone = null;
    target.tvCreatOrderTime = null;
    target.tvOrderCode = null;
    target.tvPossibleSendTime = null;
    target.llPossibleSendTime = null;
    target.llTurnOrder = null;
    target.tvTurnOrder = null;
    target.tvOrderSign = null;
    target.tvGetOrderGoods = null;
    target.tvGrabOrder = null;
    target.tvSendOrder = null;

    // The listener is removed through the saved view, because llToOrderDetail was already nulled
    // above; after this, a tap on the container does nothing.
    llToOrderDetailView.setOnClickListener(null);
    llToOrderDetailView = null;
  }
}
