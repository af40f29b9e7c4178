/*
 * Looks up each view of the turn-order detail screen inside the source view and stores it in the
 * activity's fields. Clicks on seven views all go to the activity's single onViewClicked(View)
 * handler. The base binding runs first in the constructor and last in unbind, so the two layers
 * are set up and released in mirror order. Construction must happen on the UI thread after the
 * layout is set, because each required lookup throws if its id is absent. The clickable views are
 * also kept here so unbind can detach their listeners.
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
import cn.jalvalix.driver.common.ui.CircleImageView;

public class TurnOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as already
   * released.
   */
  private TurnOrderDetailActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners; the two address rows
   * stored further down have no matching field on the activity.
   */
  private View shopCallPhoneView;
  private View customerCallPhoneView;
  private View driverCallPhoneView;
  private View refuseOrderView;
  private View receiveOrderView;
  private View shopAddressView;
  private View customerAddressView;

  @UiThread
  public TurnOrderDetailActivity_ViewBinding(TurnOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOrderDetailActivity_ViewBinding(final TurnOrderDetailActivity target, View source) {
    // Lets the base binding resolve its own views before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // The description string is the text that appears in the exception if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_shop_call_phone, "field 'ivShopCallPhone' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch instead of
    // returning a view of the wrong type.
    target.ivShopCallPhone = Utils.castView(view, R.id.iv_shop_call_phone, "field 'ivShopCallPhone'", ImageView.class);
    shopCallPhoneView = view;
    // Every listener forwards to the same handler, which has to tell the clicks apart by the
    // clicked view's id. The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone' and method 'onViewClicked'");
    target.ivCustomerCallPhone = Utils.castView(view, R.id.iv_customer_call_phone, "field 'ivCustomerCallPhone'", ImageView.class);
    customerCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llOrderContain = Utils.findRequiredViewAsType(source, R.id.ll_order_contain, "field 'llOrderContain'", LinearLayout.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvCreatOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_order_time, "field 'tvCreatOrderTime'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvPossibleSendTime = Utils.findRequiredViewAsType(source, R.id.tv_possible_send_time, "field 'tvPossibleSendTime'", TextView.class);
    // Avatar is bound as the project's CircleImageView type, so the layout must declare that class
    // for this id.
    target.ivDriverAvater = Utils.findRequiredViewAsType(source, R.id.iv_driver_avater, "field 'ivDriverAvater'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverAddress = Utils.findRequiredViewAsType(source, R.id.tv_driver_address, "field 'tvDriverAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_driver_call_phone, "field 'ivDriverCallPhone' and method 'onViewClicked'");
    target.ivDriverCallPhone = Utils.castView(view, R.id.iv_driver_call_phone, "field 'ivDriverCallPhone'", ImageView.class);
    driverCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComeToWhere = Utils.findRequiredViewAsType(source, R.id.tv_come_to_where, "field 'tvComeToWhere'", TextView.class);
    target.tvTurnOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_turn_order_remark, "field 'tvTurnOrderRemark'", TextView.class);
    // Refuse and receive both reach onViewClicked, so the handler alone decides between them from
    // the id.
    view = Utils.findRequiredView(source, R.id.tv_refuse_order, "field 'tvRefuseOrder' and method 'onViewClicked'");
    target.tvRefuseOrder = Utils.castView(view, R.id.tv_refuse_order, "field 'tvRefuseOrder'", TextView.class);
    refuseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_order, "field 'tvReceiveOrder' and method 'onViewClicked'");
    target.tvReceiveOrder = Utils.castView(view, R.id.tv_receive_order, "field 'tvReceiveOrder'", TextView.class);
    receiveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Address rows are clickable containers with no activity field; only this class keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.linearlayout_shop_address, "method 'onViewClicked'");
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_customer_address, "method 'onViewClicked'");
    customerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before anything else makes a second unbind call
    // hit the check and throw.
    TurnOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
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
    target.tvOrderRemark = null;
    target.tvCreatOrderTime = null;
    target.tvOrderCode = null;
    target.tvPossibleSendTime = null;
    target.ivDriverAvater = null;
    target.tvDriverName = null;
    target.tvDriverAddress = null;
    target.ivDriverCallPhone = null;
    target.tvComeToWhere = null;
    target.tvTurnOrderRemark = null;
    target.tvRefuseOrder = null;
    target.tvReceiveOrder = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture the target activity.
    shopCallPhoneView.setOnClickListener(null);
    shopCallPhoneView = null;
    customerCallPhoneView.setOnClickListener(null);
    customerCallPhoneView = null;
    driverCallPhoneView.setOnClickListener(null);
    driverCallPhoneView = null;
    refuseOrderView.setOnClickListener(null);
    refuseOrderView = null;
    receiveOrderView.setOnClickListener(null);
    receiveOrderView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    customerAddressView.setOnClickListener(null);
    customerAddressView = null;

    // Base binding is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
