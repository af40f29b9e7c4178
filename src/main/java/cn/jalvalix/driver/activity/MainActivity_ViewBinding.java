/*
 * Attaches MainActivity's view fields to views found under a source view and sends taps on eleven
 * of them to MainActivity.onViewClicked. The constructor looks up each id in turn with required
 * lookups that throw on a missing view or a wrong class. Each clickable view is also kept in a
 * private field so that unbind can remove its listener. unbind clears every target field and
 * listener, then calls the base unbind, and a second call throws.
 */
package cn.jalvalix.driver.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity_ViewBinding;
import cn.jalvalix.driver.common.ui.CircleImageView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; it is the flag that makes a second unbind throw.
   */
  private MainActivity target;

  /**
   * These eleven fields keep the untyped views that received click listeners, one per clickable
   * id, and exist only so unbind can detach those listeners.
   */
  private View civAccountAvaterView;
  private View llHistoryJobView;
  private View llOrderStatisticsView;
  private View llCommissionReportView;
  private View llSettingView;
  private View ivWorkingView;
  private View ivDontWorkView;
  private View tvWaimaiView;
  private View tvPaotuiView;
  private View tvReservationView;
  private View llCheckUpdateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the source, so ids are resolved across the whole window, including the
    // drawer content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base binding attaches BaseActivity's own fields first; this class then handles only
    // MainActivity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when lla_tab is missing or is not a LinearLayout, so layout
    // changes surface here at startup.
    target.lla_tab = Utils.findRequiredViewAsType(source, R.id.lla_tab, "field 'lla_tab'", LinearLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.fl_back_but, "field 'titleBack'", FrameLayout.class);
    // Clickable views are fetched untyped first, then cast, so the same reference can serve both
    // the typed field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.civ_account_avater, "field 'civAccountAvater' and method 'onViewClicked'");
    target.civAccountAvater = Utils.castView(view, R.id.civ_account_avater, "field 'civAccountAvater'", CircleImageView.class);
    civAccountAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the single onViewClicked, so MainActivity must
        // tell the eleven sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    // Name and mobile text views are display-only and get no listener.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountMobile = Utils.findRequiredViewAsType(source, R.id.tv_account_mobile, "field 'tvAccountMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history_job, "field 'llHistoryJob' and method 'onViewClicked'");
    target.llHistoryJob = Utils.castView(view, R.id.ll_history_job, "field 'llHistoryJob'", LinearLayout.class);
    llHistoryJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_statistics, "field 'llOrderStatistics' and method 'onViewClicked'");
    target.llOrderStatistics = Utils.castView(view, R.id.ll_order_statistics, "field 'llOrderStatistics'", LinearLayout.class);
    llOrderStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commission_report, "field 'llCommissionReport' and method 'onViewClicked'");
    target.llCommissionReport = Utils.castView(view, R.id.ll_commission_report, "field 'llCommissionReport'", LinearLayout.class);
    llCommissionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivWorking and ivDontWork both route to the same handler as the drawer entries.
    view = Utils.findRequiredView(source, R.id.iv_working, "field 'ivWorking' and method 'onViewClicked'");
    target.ivWorking = Utils.castView(view, R.id.iv_working, "field 'ivWorking'", ImageView.class);
    ivWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWorking and tvDontWork are bound without listeners; only their image views react to taps.
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dont_work, "field 'ivDontWork' and method 'onViewClicked'");
    target.ivDontWork = Utils.castView(view, R.id.iv_dont_work, "field 'ivDontWork'", ImageView.class);
    ivDontWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDontWork = Utils.findRequiredViewAsType(source, R.id.tv_dont_work, "field 'tvDontWork'", TextView.class);
    // The drawer and the order pager are bound for use by MainActivity and take no click handling
    // here.
    target.dlDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_drawer_layout, "field 'dlDrawerLayout'", DrawerLayout.class);
    target.mViewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'mViewpagerOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_waimai, "field 'tvWaimai' and method 'onViewClicked'");
    target.tvWaimai = Utils.castView(view, R.id.tv_waimai, "field 'tvWaimai'", TextView.class);
    tvWaimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paotui, "field 'tvPaotui' and method 'onViewClicked'");
    target.tvPaotui = Utils.castView(view, R.id.tv_paotui, "field 'tvPaotui'", TextView.class);
    tvPaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onViewClicked'");
    // tv_reservation is checked as an ImageView, so the layout must hold an ImageView under that
    // id or this cast throws.
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", ImageView.class);
    tvReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two count text views are display-only.
    target.tvPaotuiCount = Utils.findRequiredViewAsType(source, R.id.tv_paotui_count, "field 'tvPaotuiCount'", TextView.class);
    target.tvWaimaiCount = Utils.findRequiredViewAsType(source, R.id.tv_waimai_count, "field 'tvWaimaiCount'", TextView.class);
    // The field llCheckUpdate is looked up under R.id.ll_test; the error text still names
    // llCheckUpdate if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_test, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_test, "field 'llCheckUpdate'", LinearLayout.class);
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_xiaxian and tv_xiaxian are bound without listeners.
    target.rl_xiaxian = Utils.findRequiredViewAsType(source, R.id.rl_xiaxian, "field 'rl_xiaxian'", RelativeLayout.class);
    target.tv_xiaxian = Utils.findRequiredViewAsType(source, R.id.tv_xiaxian, "field 'tv_xiaxian'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind throws instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity; MainActivity must not touch them
    // after unbind.
    target.lla_tab = null;
    target.titleBack = null;
    target.civAccountAvater = null;
    target.tvAccountName = null;
    target.tvAccountMobile = null;
    target.llHistoryJob = null;
    target.llOrderStatistics = null;
    target.llCommissionReport = null;
    target.llSetting = null;
    target.ivWorking = null;
    target.tvWorking = null;
    target.ivDontWork = null;
    target.tvDontWork = null;
    target.dlDrawerLayout = null;
    target.mViewpagerOrder = null;
    target.tvWaimai = null;
    target.tvPaotui = null;
    target.tvReservation = null;
    target.tvPaotuiCount = null;
    target.tvWaimaiCount = null;
    target.llCheckUpdate = null;
    target.rl_xiaxian = null;
    target.tv_xiaxian = null;

    // Each stored view loses its listener because the listener captures target; the stored
    // reference is then dropped.
    civAccountAvaterView.setOnClickListener(null);
    civAccountAvaterView = null;
    llHistoryJobView.setOnClickListener(null);
    llHistoryJobView = null;
    llOrderStatisticsView.setOnClickListener(null);
    llOrderStatisticsView = null;
    llCommissionReportView.setOnClickListener(null);
    llCommissionReportView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    ivWorkingView.setOnClickListener(null);
    ivWorkingView = null;
    ivDontWorkView.setOnClickListener(null);
    ivDontWorkView = null;
    tvWaimaiView.setOnClickListener(null);
    tvWaimaiView = null;
    tvPaotuiView.setOnClickListener(null);
    tvPaotuiView = null;
    tvReservationView.setOnClickListener(null);
    tvReservationView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;

    // The base class releases its own bindings last, after this class has cleared its fields.
    super.unbind();
  }
}
