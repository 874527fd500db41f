/*
 * Binds a list of orders to cards that show the delivery name, mobile number, joined address,
 * amount and status, and lets a merchant change an order's status from a spinner on each row. For
 * merchants, the constructor builds one SpinnerAdapter over the status strings, and every view
 * holder attaches it. For other users, the read-only status text is shown instead. Binding selects
 * the spinner entry that matches the order's status string. After a spinner has been touched, a
 * selection calls the fragment's sendStatus with the order id and the status string at the chosen
 * index. Tapping the details text opens OrderDetailsActivity with that order's item list.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldadex.ISTApp.OrderDetailsActivity;
import com.meldadex.ISTApp.fragments.OrdersFragment;
import com.meldadex.ISTApp.models.OrderAdapterMerchant;
import com.meldadex.ISTApp.models.orderlistmodel.OrderDetails;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter  extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    Context context;
    List<OrderDetails> orderlistsList;
    boolean isMerchant=false;
    List<String> status;
    /**
     * Set to true by a touch on any row's spinner and read by every row's selection listener, so
     * selection callbacks that fire before any touch, such as those after the setSelection calls
     * made while binding, do not reach sendStatus.
     */
    boolean data=false;
    OrdersFragment ordersFragment;
  SpinnerAdapter dataAdapter;
    HashMap<Integer,Integer>  hashMap;
    public OrderAdapter(Context context, List<OrderDetails> orderlistsList, boolean isMerchant, List<String> status, OrdersFragment ordersFragment) {
        this.context = context;
        this.orderlistsList = orderlistsList;
        this.isMerchant=isMerchant;
        this.status=status;
        this.ordersFragment=ordersFragment;
        // Only merchants get an adapter. For other users dataAdapter stays null, each holder's
        // spinner gets a null adapter, and onBindViewHolder hides that spinner.
        if (isMerchant==true){
            dataAdapter = new SpinnerAdapter(context, status);
        }
      }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Spinner spinner;

        public TextView order_name, order_mobile, order_amount, order_address, order_status, order_details;
        Button accept, decline;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);

            order_name = (TextView) view.findViewById(R.id.order_name);
            order_mobile = (TextView) view.findViewById(R.id.order_mobile);
            order_amount = (TextView) view.findViewById(R.id.order_amount);
            order_address = (TextView) view.findViewById(R.id.order_address);
            order_status = (TextView) view.findViewById(R.id.order_status);
            order_details = (TextView) view.findViewById(R.id.order_details);
            accept = (Button) view.findViewById(R.id.order_accept);
            decline = (Button) view.findViewById(R.id.order_decline);
            image = (ImageView) view.findViewById(R.id.order_image);
            spinner=(Spinner)view.findViewById(R.id.spinner);

          // MyViewHolder is an inner class, so this reads the outer adapter's dataAdapter, and all
          // rows share one SpinnerAdapter instance.
          spinner.setAdapter(dataAdapter);
            // Color.parseColor throws on a value it cannot parse; the catch then leaves the
            // layout's default text colors.
            try {
                order_amount.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                order_status.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                order_details.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public OrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_card_new, parent, false);

        return new OrderAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderAdapter.MyViewHolder holder, int position) {
        final OrderDetails orderlist = orderlistsList.get(position);

        // A non-merchant row shows only the status text. A merchant row swaps that text for the
        // spinner, unless the status check below finds an unrecognised status.
        if (isMerchant==false){
            holder.spinner.setVisibility(View.GONE);
            holder.order_status.setVisibility(View.VISIBLE);

        } else {
            holder.spinner.setVisibility(View.VISIBLE);
            holder.order_status.setVisibility(View.GONE);

        }
        holder.order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bundle holds the order's items under "data" and the merchant flag as the
                // string "true" or "false", and is itself passed as the "list" extra; the cast
                // requires getOrders() to return a Serializable object.
                bundle.putSerializable("data", (Serializable) orderlist.getOrders());
                if (isMerchant){
                    bundle.putString("merchant", "true");
                }else {
                    bundle.putString("merchant", "false");
                }
                in.putExtra("list", bundle);
                context.startActivity(in);

            }
        });
        // Each field is set in its own try, so an exception from one getter still lets the other
        // fields be filled.
        try {
            holder.order_name.setText(orderlist.getDeliverAddressFullName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.order_mobile.setText(orderlist.getDeliverAddressMobileNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Missing address parts are skipped rather than printed as "null".
            holder.order_address.setText(OrderAdapterMerchant.joinAddress(orderlist.getDeliverAddressAddress1(), orderlist.getDeliverAddressAddress2(), orderlist.getDeliverAddressLandmark(), orderlist.getDeliverAddressCity(), orderlist.getDeliverAddressState(), orderlist.getDeliverAddressPin()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.order_amount.setText(context.getString(R.string.rupee_text)+" "+orderlist.getOrderTotal());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.order_status.setText(orderlist.getOrderStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // marks that the user touched a spinner, so later selections are reported
        holder.spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                data=true;
                return false;
            }
        });
        // Throws if getOrderStatus() is null, since this is outside the try blocks. An
        // unrecognised status shows the read-only status text in place of the spinner.
        if (orderlist.getOrderStatus().equalsIgnoreCase("order_pending")){
            // Indexes 0 to 4 are set for pending, confirm_order, packed, ready_for_pickup and
            // delivered, and the listener sends status.get(i) for the chosen index, so the status
            // list's order decides which string each index sends; for example, a "packed" order
            // selects index 2.
            holder.spinner.setSelection(0);
        }else if (orderlist.getOrderStatus().equalsIgnoreCase("confirm_order")){
            holder.spinner.setSelection(1);
        }else if (orderlist.getOrderStatus().equalsIgnoreCase("packed")){
            holder.spinner.setSelection(2);
        }else if (orderlist.getOrderStatus().equalsIgnoreCase("ready_for_pickup")){
            holder.spinner.setSelection(3);
        }else if (orderlist.getOrderStatus().equalsIgnoreCase("delivered")){
            holder.spinner.setSelection(4);
        }else {
            holder.spinner.setVisibility(View.GONE);
            holder.order_status.setVisibility(View.VISIBLE);
        }
        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // instanceof is false when ordersFragment is null, so sendStatus runs only when
                // there is a fragment and a spinner has been touched.
                if (ordersFragment instanceof OrdersFragment && data){
                    ordersFragment.sendStatus(orderlist.getId(),status.get(i));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

     }
    @Override
    public int getItemCount() {
        return orderlistsList.size();
    }
}
