/*
 * Connects OrderDetailActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity's field, and gives six clickable views a debouncing listener that
 * forwards to onViewClicked. References to those six views are kept so that unbind can detach
 * their listeners after it clears the activity's fields. unbind may run only once; a second call
 * throws because target is already null.
 */
package cn.jalvalix.driver.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and it also serves as the guard against a second
   * unbind.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; rl_from_address and
   * rl_to_address have no activity field and are held only here.
   */
  private View shopCallPhoneView;

  private View fromAddressView;

  private View customerCallPhoneView;

  private View toAddressView;

  private View shopAddressView;

  private View customerAddressView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The superclass binding runs first with the same target and source, so its bindings are in
    // place before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with an error naming the quoted field when the id is
    // missing or the view has another type, so a layout change shows up at bind time rather than
    // as a later null.
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvOrderEarn = Utils.findRequiredViewAsType(source, R.id.tv_order_earn, "field 'tvOrderEarn'", TextView.class);
    target.tvOrderDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_distance, "field 'tvOrderDistance'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and given the listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_shop_call_phone, "field 'ivShopCallPhone' and method 'onViewClicked'");
    target.ivShopCallPhone = Utils.castView(view, R.id.iv_shop_call_phone, "field 'ivShopCallPhone'", ImageView.class);
    shopCallPhoneView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap starts one dialer or
    // route screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone' and method 'onViewClicked'");
    target.ivCustomerCallPhone = Utils.castView(view, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone'", ImageView.class);
    customerCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llOrderContain = Utils.findRequiredViewAsType(source, R.id.ll_order_contain, "field 'llOrderContain'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.llPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.ll_possible_send_time, "field 'llPossibleSendTime'", LinearLayout.class);
    target.tvPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.tv_possible_send_time, "field 'tvPossibleSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_shop_address, "field 'linearlayoutShopAddress' and method 'onViewClicked'");
    target.linearlayoutShopAddress = Utils.castView(view, R.id.linearlayout_shop_address, "field 'linearlayoutShopAddress'", LinearLayout.class);
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_customer_address, "field 'linearlayoutCustomerAddress' and method 'onViewClicked'");
    target.linearlayoutCustomerAddress = Utils.castView(view, R.id.linearlayout_customer_address, "field 'linearlayoutCustomerAddress'", LinearLayout.class);
    customerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShopMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile, "field 'tvShopMobile'", TextView.class);
    target.tvCustomerMobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'", TextView.class);
    // rl_from_address only gets a click handler; the quoted text names the method for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_from_address, "method 'onViewClicked'");
    fromAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_address, "method 'onViewClicked'");
    toAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // its bound fields after this point.
    target.tvRemainingTime = null;
    target.tvOrderEarn = null;
    target.tvOrderDistance = null;
    target.tvOrderSendTime = null;
    target.tvDistance = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivShopCallPhone = null;
    target.tvCustomerAddress = null;
    target.tvCustomerName = null;
    target.ivCustomerCallPhone = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.llOrderContain = null;
    target.llRemark = null;
    target.tvOrderRemark = null;
    target.tvCreatOrderTime = null;
    target.tvOrderCode = null;
    target.llPossibleSendTime = null;
    target.tvPossibleSendTime = null;
    target.linearlayoutShopAddress = null;
    target.linearlayoutCustomerAddress = null;
    target.tvShopMobile = null;
    target.tvCustomerMobile = null;

    // Each listener captures target, so the listeners are removed before the view references are
    // dropped.
    shopCallPhoneView.setOnClickListener(null);
    shopCallPhoneView = null;
    customerCallPhoneView.setOnClickListener(null);
    customerCallPhoneView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    customerAddressView.setOnClickListener(null);
    customerAddressView = null;
    fromAddressView.setOnClickListener(null);
    fromAddressView = null;
    toAddressView.setOnClickListener(null);
    toAddressView = null;

    // The superclass unbind runs last, after this class's own views are released.
    super.unbind();
  }
}
