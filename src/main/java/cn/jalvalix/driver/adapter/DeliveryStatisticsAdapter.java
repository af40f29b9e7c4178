/*
 * Lists delivery records in a RecyclerView, one row per record, and only the first row shows a
 * header with a total order count. The list and that count are replaced together through
 * setDeliveryStatisticsList, which redraws every row. Until that setter is called the count stays
 * 0. Rows are inflated against the parent without attaching, and the holder's binding fills their
 * views.
 */
package cn.jalvalix.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.module.DeliveryStatisticsInfo;

import java.util.List;

public class DeliveryStatisticsAdapter extends RecyclerView.Adapter {

    private Context context = null;
    private List<DeliveryStatisticsInfo> deliveryStatisticsInfoList;
    /**
     * Total shown in the header; it is passed in separately from the list, so it need not equal
     * the list size.
     */
    private int count;

    public DeliveryStatisticsAdapter(Context context, List<DeliveryStatisticsInfo> deliveryStatisticsInfoList) {
        this.context = context;
        this.deliveryStatisticsInfoList = deliveryStatisticsInfoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_paotui_statistics, parent, false);
        DeliveryStatisticsViewHolder deliveryStatisticsViewHolder = new DeliveryStatisticsViewHolder(linearLayout);
        return deliveryStatisticsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DeliveryStatisticsViewHolder deliveryStatisticsViewHolder = (DeliveryStatisticsViewHolder) holder;

        //bindView
        DeliveryStatisticsInfo deliveryStatisticsInfo = deliveryStatisticsInfoList.get(position);
        // Holders are recycled, so the GONE branch is needed as well; otherwise a holder first
        // used at position 0 would keep showing the header at later positions.
        deliveryStatisticsViewHolder.rlTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Set on every row even where the header is hidden; a count of 12 shows as 12 followed by
        // the order unit string.
        deliveryStatisticsViewHolder.tvShopOrderNum.setText(count + context.getString(R.string.order_unit));
        deliveryStatisticsViewHolder.tvAddress.setText(deliveryStatisticsInfo.toAddress);
        deliveryStatisticsViewHolder.tvUserName.setText(deliveryStatisticsInfo.toName);
        // A null completion time leaves the field empty instead of showing the label followed by
        // null.
        deliveryStatisticsViewHolder.tvSendTime.setText(deliveryStatisticsInfo.timeCompleted == null ? "" : "送达时间: " + deliveryStatisticsInfo.timeCompleted);
        deliveryStatisticsViewHolder.tvTel.setText("电话：" + deliveryStatisticsInfo.toMobile);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the header never appears.
        return deliveryStatisticsInfoList == null ? 0 : deliveryStatisticsInfoList.size();
    }

    public void setDeliveryStatisticsList(List<DeliveryStatisticsInfo> deliveryStatisticsInfoList, int count) {
        this.deliveryStatisticsInfoList = deliveryStatisticsInfoList;
        // Count is stored before the notify call so the redraw reads the new total.
        this.count = count;
        notifyDataSetChanged();
    }

    class DeliveryStatisticsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_shop_order_num)
        TextView tvShopOrderNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_send_time)
        TextView tvSendTime;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_tel)
        TextView tvTel;

        DeliveryStatisticsViewHolder(View view) {
            super(view);
            // The annotated fields are null until this call fills them from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
