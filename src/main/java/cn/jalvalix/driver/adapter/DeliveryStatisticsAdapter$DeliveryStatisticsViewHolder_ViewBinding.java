/*
 * Binds the seven views of one delivery statistics row, a top header layout and six text views,
 * into the holder's fields, and nulls them again on unbind. Each lookup throws when its id is
 * missing from the row layout. Unbinding twice throws, because the first call clears the target
 * reference.
 */
package cn.jalvalix.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class DeliveryStatisticsAdapter$DeliveryStatisticsViewHolder_ViewBinding implements Unbinder {
  private DeliveryStatisticsAdapter.DeliveryStatisticsViewHolder target;

  @UiThread
  public DeliveryStatisticsAdapter$DeliveryStatisticsViewHolder_ViewBinding(
      DeliveryStatisticsAdapter.DeliveryStatisticsViewHolder target, View source) {
    this.target = target;

    // rlTop is bound as a RelativeLayout, so the row layout must use that type for this id or
    // castView throws.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvShopOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and then clearing the field is what makes the repeat-unbind check work.
    DeliveryStatisticsAdapter.DeliveryStatisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvShopOrderNum = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvSendTime = null;
    target.tvSex = null;
    target.tvTel = null;
  }
}
