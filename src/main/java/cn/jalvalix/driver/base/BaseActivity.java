/*
 * Gives every screen a shared frame: setContentView wraps the subclass layout in activity_base
 * under a title bar with a back button, binds the views with ButterKnife, then runs the three init
 * hooks. Subclasses call setContentView once from onCreate and fill in initView, initData and
 * setListener. The title-bar helpers work only after ButterKnife.bind has run, and that includes
 * inside the hooks.
 */
package cn.jalvalix.driver.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalvalix.driver.R;

/**
 * Puts each screen's layout under a shared title bar, binds its views with ButterKnife, then calls
 * initView, initData and setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.rl_title_bar)
    View rlTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_back_but)
    FrameLayout flBackBut;

    /**
     * Made on the first showWaitDialog and reused after that; null means it was never shown.
     */
    private ProgressDialog waitDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.fl_content);
        // attachToRoot is true, so the screen's views become children of fl_content, below the
        // title bar.
        getLayoutInflater().inflate(layoutResID, content, true);
        // Binding must come after both inflations, or neither the title bar's ids nor the
        // subclass's ids would be found.
        ButterKnife.bind(this);
        // The hooks run inside setContentView, so any subclass code placed after that call in
        // onCreate runs after setListener.
        initView();
        initData();
        setListener();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();

    @OnClick(R.id.fl_back_but)
    public void onBackClicked() {
        finish();
    }

    public void setTitleBarShow(boolean show) {
        // GONE rather than INVISIBLE, so the content moves up into the bar's space.
        rlTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    public void setBackButVisibility(boolean visible) {
        flBackBut.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showWaitDialog() {
        // One dialog per activity; later calls only show it again.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage(getString(R.string.loading));
        }
        waitDialog.show();
    }

    public void hideWaitDialog() {
        // Does nothing if the dialog was never made or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the dialog's window does not outlive it.
        hideWaitDialog();
        super.onDestroy();
    }
}
