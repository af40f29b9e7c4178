/*
 * Attaches LoginActivity's four view fields and its tv_login click handler to views found under a
 * source view, then detaches them in unbind. Each lookup is required: a missing id or a view of
 * the wrong class throws while the binding is built. unbind reverses every assignment and may run
 * only once.
 */
package cn.jalvalix.driver.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener ignores further taps until its re-enable is posted back, so a quick
    // double tap starts only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvForgetPassWord = Utils.findRequiredViewAsType(source, R.id.tv_forgetPassWord, "field 'tvForgetPassWord'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForgetPassWord = null;

    // The listener captures target, so it is removed to stop the view from holding on to the
    // activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    super.unbind();
  }
}
