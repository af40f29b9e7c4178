/*
 * Loads this month's statistics once per view and shows them with one of two adapters.
 * onCreateView reads an OrderStatus from the "serializable" argument, picks the adapter by its
 * type and starts loadStatistics. The answer handler then tells the two cases apart by which
 * adapter is non-null, and parses the JSON list into OrderStatisticsInfo or DeliveryStatisticsInfo
 * rows.
 */
package cn.jalvalix.driver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.DeliveryStatisticsAdapter;
import cn.jalvalix.driver.adapter.OrderStatisticsAdapter;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.module.DeliveryStatisticsInfo;
import cn.jalvalix.driver.module.OrderStatisticsInfo;
import cn.jalvalix.driver.module.OrderStatus;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This month's statistics of one order kind: per shop for 外卖 ("2"), the deliveries for 跑腿 ("1").
 */
public class OrderStatisticsFragment extends Fragment {

    /**
     * Comes only from the arguments: the fragment must be given an OrderStatus under
     * "serializable", or onCreateView throws.
     */
    private OrderStatus orderStatus;
    /**
     * Exactly one of the two adapters is non-null, chosen by type in onCreateView.
     */
    private OrderStatisticsAdapter orderStatisticsAdapter;
    private DeliveryStatisticsAdapter deliveryStatisticsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        orderStatus = (OrderStatus) getArguments().getSerializable("serializable");
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.activity_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only "2" selects the per-shop adapter; every other type, null included, gets the
        // delivery one.
        if ("2".equals(orderStatus.type)) {
            orderStatisticsAdapter = new OrderStatisticsAdapter(getActivity(), null);
            recyclerView.setAdapter(orderStatisticsAdapter);
        } else {
            deliveryStatisticsAdapter = new DeliveryStatisticsAdapter(getActivity(), null);
            recyclerView.setAdapter(deliveryStatisticsAdapter);
        }
        // Loaded from onCreateView, so the numbers refresh only when the view is rebuilt, not on
        // each resume.
        loadStatistics();
        return recyclerView;
    }

    private void loadStatistics() {
        // Locale.CHINA keeps the digits and calendar fixed whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String end = format.format(calendar.getTime());
        // The calendar moves back to day 1 of the same month, so on the 17th the range runs from
        // the 1st to the 17th.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = format.format(calendar.getTime());
        DriverApi.getOrderStatistics(orderStatus.type, start, end, 1, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String list = json.optString("list");
                    if (orderStatisticsAdapter != null) {
                        orderStatisticsAdapter.setOrderStatisticsList(JsonUtil.fromJson(list,
                                new TypeToken<ArrayList<OrderStatisticsInfo>>() {
                                }.getType()));
                    } else {
                        deliveryStatisticsAdapter.setDeliveryStatisticsList(JsonUtil.fromJson(list,
                                new TypeToken<ArrayList<DeliveryStatisticsInfo>>() {
                                }.getType()), json.optInt("count"));
                    }
                } catch (JSONException e) {
                    // An answer that is not JSON leaves the list unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }
}
