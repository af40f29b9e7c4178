/*
 * Shows the current year's commission as a list. initView sets up a RecyclerView with an empty
 * CommissionAdapter, and initData asks the server for that year's figures and hands the parsed
 * list to the same adapter. The adapter is therefore shared state that must exist before the
 * response arrives.
 */
package cn.jalvalix.driver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.adapter.CommissionAdapter;
import cn.jalvalix.driver.base.BaseActivity;
import cn.jalvalix.driver.common.api.DriverApi;
import cn.jalvalix.driver.common.api.MyTextHttpResponseHandler;
import cn.jalvalix.driver.common.tool.JsonUtil;
import cn.jalvalix.driver.module.CommissionInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 佣金报表: this year's commission per month.
 */
public class CommissionActivity extends BaseActivity {

    /**
     * Created empty in initView and filled only by the response callback in initData.
     */
    private CommissionAdapter commissionAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initView() {
        setTitleText(R.string.commission_report);
        setBackButVisibility(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commissionAdapter = new CommissionAdapter(this, null);
        recyclerView.setAdapter(commissionAdapter);
    }

    @Override
    public void initData() {
        // The device's current calendar year, as a decimal string, selects the report.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        DriverApi.getCommission(year, new MyTextHttpResponseHandler() {
            @Override
            public void onResponse(int code, Header[] headers, String response) {
                try {
                    // A missing "list" key yields an empty string rather than an exception, so
                    // only a body that is not a JSON object reaches the catch.
                    String list = new JSONObject(response).optString("list");
                    commissionAdapter.setCommissionInfoList(JsonUtil.fromJson(list,
                            new TypeToken<ArrayList<CommissionInfo>>() {
                            }.getType()));
                } catch (JSONException e) {
                    // A malformed answer is only logged, and the list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailResponse() {
            }
        });
    }

    @Override
    public void setListener() {
    }
}
