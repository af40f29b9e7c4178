/*
 * Shows one order list in a RecyclerView and reloads it from DriverApi every time the fragment
 * resumes. The kind passed to newInstance sits in the arguments and picks which request loadOrders
 * makes. Every answer goes through the same handler, which reads the JSON's list field into
 * OrderItem rows for ReservationOrderAdapter.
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
import cn.jalvalix.driver.adapter.ReservationOrderAdapter;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.module.OrderItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One list of orders: 外卖, 跑腿, 预约 (the main screen's pages) or the history.
 */
public class OrderListFragment extends Fragment {

    public static final int WAIMAI = 0;
    public static final int PAOTUI = 1;
    public static final int RESERVATION = 2;
    public static final int HISTORY = 3;

    /**
     * Set in onCreateView, which runs before onResume, so the handler finds it in place.
     */
    private ReservationOrderAdapter adapter;

    public static OrderListFragment newInstance(int kind) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments rather than in a field, so the kind survives the fragment being
        // recreated.
        bundle.putInt("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of activity_list must be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.activity_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; the first answer fills it.
        adapter = new ReservationOrderAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the list each time the fragment
        // resumes, for example after returning from another screen.
        loadOrders();
    }

    private void loadOrders() {
        MyTextHttpResponseHandler handler = new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                try {
                    // The list field is read as a string and then parsed a second time by Gson
                    // into typed rows.
                    String list = new JSONObject(response).optString("list");
                    adapter.setOrderItemsList(JsonUtil.fromJson(list,
                            new TypeToken<ArrayList<OrderItem>>() {
                            }.getType()));
                } catch (JSONException e) {
                    // An answer that is not JSON leaves the rows as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        };
        // HISTORY and any unknown kind both fall to the default branch.
        switch (getArguments().getInt("kind")) {
            case WAIMAI:
                // "2" and "1" are the order kinds that OrderStatus uses: "2" for 外卖 and "1" for
                // 跑腿.
                DriverApi.getOrders(DriverApi.LOAD_ORDERS, "2", 1, handler);
                break;
            case PAOTUI:
                DriverApi.getOrders(DriverApi.LOAD_PAOTUI_ORDERS, "1", 1, handler);
                break;
            case RESERVATION:
                DriverApi.getReservationOrders(1, handler);
                break;
            default:
                DriverApi.getHistoryOrder("", 1, handler);
        }
    }
}
