/*
 * Turns a list of GoodsInfo into row views, either for a list widget or, as in
 * TurnOrderDetailActivity, for adding to a layout by hand. Each row shows the name, the count
 * prefixed with "x" and the price prefixed with the currency string.
 */
package cn.jalvalix.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.module.GoodsInfo;

import java.util.List;

/**
 * Builds one row per goods item of an order: name, count and price.
 */
public class OrderGoodsAdapter extends BaseAdapter {

    private final Context context;
    private final List<GoodsInfo> goodsInfoList;

    public OrderGoodsAdapter(Context context, List<GoodsInfo> goodsInfoList) {
        this.context = context;
        this.goodsInfoList = goodsInfoList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a missing goods array yields no rows; getItem must only
        // be called for positions below this count.
        return goodsInfoList == null ? 0 : goodsInfoList.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return goodsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is refilled in place. Otherwise a new row is inflated with attachToRoot
        // false, which leaves the caller to add it, as TurnOrderDetailActivity does.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
        // Every text view is set on each call, so a recycled row never keeps the previous item's
        // text; a count of 2 shows as "x2".
        GoodsInfo goodsInfo = getItem(position);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goodsInfo.name);
        ((TextView) view.findViewById(R.id.tv_goods_count)).setText("x" + goodsInfo.count);
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText(context.getString(R.string.rmb) + goodsInfo.price);
        return view;
    }
}
