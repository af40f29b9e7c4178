/*
 * Binds the three text views of one commission report row into the holder's fields and clears them
 * again on unbind; a second unbind throws because the first one nulls the target.
 */
package cn.jalvalix.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class CommissionAdapter$CommissionViewHolder_ViewBinding implements Unbinder {
  private CommissionAdapter.CommissionViewHolder target;

  @UiThread
  public CommissionAdapter$CommissionViewHolder_ViewBinding(
      CommissionAdapter.CommissionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so the item layout and these ids must
    // change together.
    target.tvCommissionReportMonth = Utils.findRequiredViewAsType(source, R.id.tv_commission_report_month, "field 'tvCommissionReportMonth'", TextView.class);
    target.tvCommissionReportTimes = Utils.findRequiredViewAsType(source, R.id.tv_commission_report_times, "field 'tvCommissionReportTimes'", TextView.class);
    target.tvCommissionReportMoney = Utils.findRequiredViewAsType(source, R.id.tv_commission_report_money, "field 'tvCommissionReportMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the target be cleared first, so a repeated unbind fails fast.
    CommissionAdapter.CommissionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionReportMonth = null;
    target.tvCommissionReportTimes = null;
    target.tvCommissionReportMoney = null;
  }
}
