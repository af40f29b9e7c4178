/*
 * Shows a list of shops in a RecyclerView, each row with name, address, star rating, order count
 * and thumbnail. The caller supplies the list and may later swap it through
 * setOrderStatisticsList. onCreateViewHolder inflates a row, and its holder binds the views
 * through ButterKnife. onBindViewHolder then copies one OrderStatisticsInfo into those views.
 */
package cn.jalvalix.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.common.tool.MyImageLoader;
import cn.jalvalix.driver.module.OrderStatisticsInfo;

import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * @ClassName: OrderStatisticsAdapter
 * @Description: 订单统计适配器
 */
public class OrderStatisticsAdapter extends RecyclerView.Adapter {

    private Context context = null;
    /**
     * Held by reference, not copied; null is allowed and shows as an empty list.
     */
    private List<OrderStatisticsInfo> orderStatisticsList;

    public OrderStatisticsAdapter(Context context, List<OrderStatisticsInfo> orderStatisticsList) {
        this.context = context;
        this.orderStatisticsList = orderStatisticsList;
    }

    public void setOrderStatisticsList(List<OrderStatisticsInfo> orderStatisticsList) {
        this.orderStatisticsList = orderStatisticsList;
        // Redraws every row, since no finer description of the change is given.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderStatisticsList == null ? 0 : orderStatisticsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_order_statistics, parent, false);
        return new OrderStatisticsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderStatisticsViewHolder orderStatisticsViewHolder = (OrderStatisticsViewHolder) holder;
        OrderStatisticsInfo orderStatisticsInfo = orderStatisticsList.get(position);

        //商家信息
        orderStatisticsViewHolder.tvShopName.setText(orderStatisticsInfo.name);
        orderStatisticsViewHolder.tvShopAddress.setText(orderStatisticsInfo.address);
        orderStatisticsViewHolder.srbShopStar.setRating(orderStatisticsInfo.score);
        // The count is concatenated with the order_unit text, so a businessCount of 12 shows as
        // "12" followed by that unit.
        orderStatisticsViewHolder.tvShopOrderNum.setText(orderStatisticsInfo.businessCount + context.getString(R.string.order_unit));
        // Every view is set on each bind, so a recycled row keeps nothing from the shop it showed
        // before.
        MyImageLoader.displayDefaultImage(orderStatisticsInfo.miniImgpath, orderStatisticsViewHolder.ivShopAvater);

    }

    class OrderStatisticsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_order_num)
        TextView tvShopOrderNum;
        @BindView(R.id.iv_shop_avater)
        ImageView ivShopAvater;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.srb_shop_star)
        ScaleRatingBar srbShopStar;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;

        OrderStatisticsViewHolder(View view) {
            super(view);
            // Runs the matching _ViewBinding class, which fills the five annotated fields above
            // before any bind uses them.
            ButterKnife.bind(this, view);
        }
    }
}
