/*
 * Connects a BaseActivity's title-bar fields to views found under a root view and sends taps on
 * the back button to onBackClicked; unbind undoes all of it. The one-argument constructor searches
 * the whole window, so it must run after setContentView has inflated activity_base.
 */
package cn.jalvalix.driver.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View flBackButView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail at bind time, with the field named in the message.
    target.rlTitleBar = Utils.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back_but, "field 'flBackBut' and method 'onBackClicked'");
    target.flBackBut = Utils.castView(view, R.id.fl_back_but, "field 'flBackBut'", FrameLayout.class);
    flBackButView = view;
    // The debouncing listener drops further taps until the main thread's next turn, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tvTitle = null;
    target.flBackBut = null;

    // Removing the listener drops the reference from the view back to target.
    flBackButView.setOnClickListener(null);
    flBackButView = null;
  }
}
