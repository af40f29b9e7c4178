/*
 * Wires the five row views of a shop-statistics list item into an
 * OrderStatisticsAdapter.OrderStatisticsViewHolder, and later clears them. The constructor finds
 * each view by id in the inflated row and assigns it to the holder's package-visible field of the
 * same name. unbind nulls those same fields and can run only once. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs the constructor.
 */
package cn.jalvalix.driver.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

import com.willy.ratingbar.ScaleRatingBar;

public class OrderStatisticsAdapter$OrderStatisticsViewHolder_ViewBinding implements Unbinder {
  private OrderStatisticsAdapter.OrderStatisticsViewHolder target;

  @UiThread
  public OrderStatisticsAdapter$OrderStatisticsViewHolder_ViewBinding(OrderStatisticsAdapter.OrderStatisticsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field text in its message, if the
    // id is absent from the row or the view found is not the given type.
    target.tvShopOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_num, "field 'tvShopOrderNum'", TextView.class);
    target.ivShopAvater = Utils.findRequiredViewAsType(source, R.id.iv_shop_avater, "field 'ivShopAvater'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.srbShopStar = Utils.findRequiredViewAsType(source, R.id.srb_shop_star, "field 'srbShopStar'", ScaleRatingBar.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatisticsAdapter.OrderStatisticsViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopOrderNum = null;
    target.ivShopAvater = null;
    target.tvShopName = null;
    target.srbShopStar = null;
    target.tvShopAddress = null;
  }
}
