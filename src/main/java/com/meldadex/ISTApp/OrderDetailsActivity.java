/*
 * Reads an order's items from the intent, sums their subtotals and shows the total above an
 * OrderDetailsAdapter list; the title tells whether the merchant or the buyer is looking.
 */
package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.meldadex.ISTApp.adapters.OrderDetailsAdapter;
import com.meldadex.ISTApp.models.orderlistmodel.Order;
import com.meldadex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Line items of one order. OrderAdapter passes the extra "list": a Bundle holding the items under
 * "data" and "merchant" ("true" when the merchant views an order placed with them).
 */
public class OrderDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Defaults keep the screen working without a bundle: an empty list gives a total of 0.00
        // and the buyer's title.
        List<Order> orders = new ArrayList<>();
        String merchant = "false";
        Bundle bundle = getIntent().getBundleExtra("list");
        if (bundle != null) {
            if (bundle.getSerializable("data") != null) {
                orders = (List<Order>) bundle.getSerializable("data");
            }
            merchant = bundle.getString("merchant", "false");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Any case of "true" counts, e.g. "TRUE"; any other value means the buyer's view.
        toolbar.setTitle(merchant.equalsIgnoreCase("true") ? "Order Received" : "Your Order");

        double total = 0;
        for (Order order : orders) {
            try {
                // A subtotal that is null or not a number is skipped, so "120.5", "abc" and "30"
                // give 150.5, shown with Locale.US as 150.50 so the decimal separator is a dot on
                // every device.
                total += Double.parseDouble(order.getOrderSubtotal());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(R.id.total)).setText("Total : " + getString(R.string.rupee_text) + String.format(java.util.Locale.US, "%.2f", total));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OrderDetailsAdapter(this, orders));
    }
}
