/*
 * Shows one destination, with an optional name, and opens a geo: map intent for it. initData reads
 * the coordinates and the name from the starting intent into fields. The navigate button's
 * listener builds its URI from those same fields, so it depends on initData having run first.
 */
package cn.jalvalix.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jalvalix.driver.R;
import cn.jalvalix.driver.base.BaseActivity;

/**
 * 骑行路线: shows the destination and hands the ride route to the device's map app.
 */
public class RideRouteActivity extends BaseActivity {

    private double endLat;
    private double endLng;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_route);
    }

    @Override
    public void initView() {
        setTitleText(R.string.route);
        setBackButVisibility(true);
    }

    @Override
    public void initData() {
        // The rows send the coordinates as double or as String.
        Bundle extras = getIntent().getExtras();
        // Going through String.valueOf and then parseDouble gives the same result for both forms:
        // 31.2 sent as a double or as "31.2" both give 31.2. A missing key becomes "null", which
        // makes parseDouble throw NumberFormatException.
        endLat = Double.parseDouble(String.valueOf(extras.get("endsLat")));
        endLng = Double.parseDouble(String.valueOf(extras.get("endLng")));
        name = extras.getString("shop_address_name");
        ((TextView) findViewById(R.id.tv_destination)).setText(
                (TextUtils.isEmpty(name) ? "" : name + "\n") + endLat + ", " + endLng);
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_navigate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is URI-encoded and put in parentheses as a label after the q=
                // coordinates; lat 31.2, lng 121.5 and name "A B" give
                // geo:31.2,121.5?q=31.2,121.5(A%20B).
                String label = TextUtils.isEmpty(name) ? "" : "(" + Uri.encode(name) + ")";
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + endLat + "," + endLng + "?q=" + endLat + "," + endLng + label)));
            }
        });
    }
}
