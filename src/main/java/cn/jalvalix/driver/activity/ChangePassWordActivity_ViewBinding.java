/*
 * Connects ChangePassWordActivity to its layout. The constructor looks up the three input fields
 * and both buttons in the given root view, stores the fields on the activity and routes both
 * button clicks to its onViewClicked. It keeps the activity and the two button views so that
 * unbind can undo each step. The one-argument constructor uses the window's decor view as the
 * root.
 */
package cn.jalvalix.driver.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;

public class ChangePassWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePassWordActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View sendCodeView;
  private View confirmView;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    sendCodeView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind fails here instead of touching a cleared activity; because the target is
    // nulled right after the check, the check holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etSmsCode = null;
    target.etNewPassword = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
