/*
 * Shows one row per commission record in a RecyclerView and fills each row's month, order count
 * and money from the record at that position. The whole list can be swapped through
 * setCommissionInfoList, which redraws every row. A null list shows zero rows. Each holder's views
 * are filled in by its binding class when the holder is built.
 */
package cn.jalvalix.driver.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.module.CommissionInfo;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter {

    /**
     * The Activity is used both to inflate rows and to resolve the string resources appended to
     * each value.
     */
    private Activity context = null;
    private List<CommissionInfo> commissionInfoList;

    public CommissionAdapter(Activity context, List<CommissionInfo> commissionInfoList) {
        this.context = context;
        this.commissionInfoList = commissionInfoList;
    }

    public void setCommissionInfoList(List<CommissionInfo> commissionInfoList) {
        this.commissionInfoList = commissionInfoList;
        // Full refresh, because old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return commissionInfoList == null ? 0 : commissionInfoList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_commission_report_detail, null);
        CommissionViewHolder commissionViewHolder = new CommissionViewHolder(linearLayout);
        return commissionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommissionViewHolder commissionViewHolder = (CommissionViewHolder) holder;
        //bindView
        CommissionInfo commissionInfo = commissionInfoList.get(position);
        Log.d("CommissionAdapter", "onBindViewHolder: " + commissionInfo.months);
        // Keeps the characters after the first four of months, so "201805" shows as "05" followed
        // by the month unit; a months value shorter than four characters makes substring throw.
        commissionViewHolder.tvCommissionReportMonth.setText(commissionInfo.months.substring(4) + context.getString(R.string.month));
        commissionViewHolder.tvCommissionReportTimes.setText(commissionInfo.orderCount + context.getString(R.string.times));
        // Currency prefix comes first and the amount after, unlike the two fields above, where the
        // unit is appended.
        commissionViewHolder.tvCommissionReportMoney.setText(context.getString(R.string.rmb) + commissionInfo.moneyAll);

    }

    class CommissionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_commission_report_month)
        TextView tvCommissionReportMonth;
        @BindView(R.id.tv_commission_report_times)
        TextView tvCommissionReportTimes;
        @BindView(R.id.tv_commission_report_money)
        TextView tvCommissionReportMoney;

        CommissionViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from the row view through the binding class; they
            // stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
