/*
 * Connects OrderStatisticsActivity to its layout by looking up its TabLayout and ViewPager in the
 * root view and storing them on the activity's fields; unbind clears them again. The one-argument
 * constructor uses the window's decor view as the root, and a view that is missing or of the wrong
 * type makes the lookup fail during construction.
 */
package cn.jalvalix.driver.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;

public class OrderStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderStatisticsActivity target;

  @UiThread
  public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'mViewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderStatisticsActivity target = this.target;
    // A second unbind fails here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpagerOrder = null;

    super.unbind();
  }
}
