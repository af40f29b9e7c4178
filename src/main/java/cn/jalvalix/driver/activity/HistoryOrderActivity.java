/*
 * Shows the driver's finished orders by hosting one OrderListFragment, created in HISTORY mode, in
 * the fl_fragment container of a generic fragment layout.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.fragment.OrderListFragment;

/**
 * 历史订单: the driver's finished orders.
 */
public class HistoryOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initView() {
        setTitleText(R.string.history_order);
        setBackButVisibility(true);
    }

    @Override
    public void initData() {
        // replace leaves at most one fragment in fl_fragment, so running this again swaps the list
        // instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, OrderListFragment.newInstance(OrderListFragment.HISTORY)).commit();
    }

    @Override
    public void setListener() {
    }
}
