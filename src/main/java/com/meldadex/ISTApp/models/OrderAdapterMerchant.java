/*
 * Binds a list of merchant orders (ProductsList) to RecyclerView cards and turns taps into
 * EventBus events instead of acting on them itself. Each card shows the customer name, mobile,
 * joined address, rupee amount and status. The status string sets the labels and visibility of the
 * accept and decline buttons. Accept posts a StatusOrder with the next step for the current
 * status, decline always posts "cancel", and details posts a ViewDetails with a
 * product-name-to-quantity map. Subscribers get the adapter position and must map it back to the
 * same list.
 */
package com.meldadex.ISTApp.models;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.StatusOrder;
import com.meldadex.ISTApp.EventBus.ViewDetails;
import com.meldadex.ISTApp.models.checkoutmodel.ProductsList;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapterMerchant extends RecyclerView.Adapter<OrderAdapterMerchant.MyViewHolder> {

    /**
     * The constructor stores the caller's list reference, so getItemCount and onBindViewHolder
     * read its current contents; changes still need RecyclerView notify calls to redraw.
     */
    List<ProductsList> order_listsList;
    Context context;
    /**
     * Rebuilt as a new map on each details tap; the field keeps only the latest one, so a map
     * already posted is not modified by later taps.
     */
    HashMap<String, Integer> hashMap;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_name, order_mobile, order_address, order_amount, order_status, order_details;
        TextView accept, decline;
        ImageView image;

        public MyViewHolder(View view) {
            super(view);
            order_name = (TextView) view.findViewById(R.id.order_name);
            order_mobile = (TextView) view.findViewById(R.id.order_mobile);
            order_amount = (TextView) view.findViewById(R.id.order_amount);
            order_address = (TextView) view.findViewById(R.id.order_address);
            order_status = (TextView) view.findViewById(R.id.order_status);
            order_details = (TextView) view.findViewById(R.id.order_details);
            accept = (TextView) view.findViewById(R.id.order_accept);
            decline = (TextView) view.findViewById(R.id.order_decline);
            image = (ImageView) view.findViewById(R.id.order_image);

            // context is the outer adapter's field, set in its constructor before any holder
            // exists; if the color fails to parse, the catch leaves the layout's colors.
            try {
                order_amount.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                order_status.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                order_details.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                accept.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                decline.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public OrderAdapterMerchant(Context context, List<ProductsList> order_listsList) {
        this.context = context;
        this.order_listsList = order_listsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ordercard_newmerchant, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // position is fixed at bind time and captured by the listeners below, so events carry the
        // index the row had when it was last bound.
        final ProductsList order_list = order_listsList.get(position);
        // The image is hidden on every bind, so a recycled view never shows it.
        holder.image.setVisibility(View.GONE);

        holder.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps pending to accept, processing to dispatch and dispatched to complete; any
                // other status posts nothing, so tapping "ORDER DELIVERED" has no effect.
                if (order_list.getStatus().equals("pending")) {
                    EventBus.getDefault().post(new StatusOrder(position, "accept"));
                } else if (order_list.getStatus().equals("processing")) {
                    EventBus.getDefault().post(new StatusOrder(position, "dispatch"));
                } else if (order_list.getStatus().equals("dispatched")) {
                    EventBus.getDefault().post(new StatusOrder(position, "complete"));
                }
            }
        });
        holder.decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts "cancel" whatever the current status is.
                EventBus.getDefault().post(new StatusOrder(position, "cancel"));
            }
        });
        holder.order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keyed by product name, so items sharing a name keep only the later quantity,
                // e.g. Tea x2 then Tea x3 gives {Tea=3}; HashMap iteration order is unspecified.
                hashMap = new HashMap<>();
                for (int i = 0; i < order_list.getItems().size(); i++) {
                    hashMap.put(order_list.getItems().get(i).getProductName(), order_list.getItems().get(i).getQuantity());
                }

                // Both "complete" and "completed" are matched in this file: this check accepts
                // either, while the button labels below test "completed". A status matching
                // neither posts no details event.
                if (order_list.getStatus().equals("pending")) {
                    EventBus.getDefault().post(new ViewDetails(hashMap, "accept", position, order_list.getPaymentStatus()));
                } else if (order_list.getStatus().equals("processing")) {
                    EventBus.getDefault().post(new ViewDetails(hashMap, "dispatch", position, order_list.getPaymentStatus()));
                } else if (order_list.getStatus().equals("dispatched")) {
                    EventBus.getDefault().post(new ViewDetails(hashMap, "complete", position, order_list.getPaymentStatus()));
                } else if (order_list.getStatus().equals("cancelled")) {
                    EventBus.getDefault().post(new ViewDetails(hashMap, "cancel", position, order_list.getPaymentStatus()));
                } else if (order_list.getStatus().equals("complete") || order_list.getStatus().equals("completed")) {
                    EventBus.getDefault().post(new ViewDetails(hashMap, "complete", position, order_list.getPaymentStatus()));
                }
            }
        });


        try {
            // Each field is set in its own try, so one failing getter does not stop the rest of
            // the card from filling.
            holder.order_name.setText(order_list.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.order_mobile.setText(order_list.getUserMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Shown if any one part is non-null; null parts are skipped. When all three are null
            // the text is cleared, so a recycled view does not keep the previous row's address.
            if (order_list.getAddress().getAddressLine1() != null || order_list.getAddress().getAddressLine2() != null || order_list.getAddress().getLandmark() != null) {
                holder.order_address.setText(joinAddress(order_list.getAddress().getAddressLine1(), order_list.getAddress().getAddressLine2(), order_list.getAddress().getLandmark()));
            } else {
                holder.order_address.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The text is the rupee_text string, a space, then the amount.
            holder.order_amount.setText(context.getString(R.string.rupee_text) + " " + order_list.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the five listed statuses set the buttons. Any other status leaves their text and
        // visibility as the recycled view last had them.
        try {
            holder.order_status.setText(order_list.getStatus());

            if (order_list.getStatus().equals("processing")) {
                holder.accept.setVisibility(View.VISIBLE);
                holder.accept.setText("DISPATCH");
                holder.decline.setText("DECLINE");
                holder.decline.setVisibility(View.VISIBLE);

            } else if (order_list.getStatus().equals("pending")) {
                holder.accept.setVisibility(View.VISIBLE);
                holder.accept.setText("ACCEPT");
                holder.decline.setText("DECLINE");
                holder.decline.setVisibility(View.VISIBLE);

            } else if (order_list.getStatus().equals("dispatched")) {
                holder.accept.setVisibility(View.VISIBLE);
                holder.decline.setVisibility(View.VISIBLE);
                holder.accept.setText("COMPLETE");
                holder.decline.setText("DECLINE");
            } else if (order_list.getStatus().equals("completed")) {
                // A completed order shows only the accept button, relabelled; the decline button
                // is removed from layout.
                holder.accept.setVisibility(View.VISIBLE);

                holder.accept.setText("ORDER DELIVERED");
                holder.decline.setVisibility(View.GONE);

            } else if (order_list.getStatus().equals("cancelled")) {
                // A cancelled order shows only the decline button, relabelled; the accept button
                // is removed from layout.
                holder.decline.setVisibility(View.VISIBLE);
                holder.decline.setText("ORDER CANCELLED");
                holder.accept.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Joins the non-null parts with ",\n" and never adds a leading separator. ("12 Main St", null,
     * "Near Park") gives "12 Main St,\nNear Park", and all nulls or no parts give "". Empty
     * strings are not skipped, so ("", "B") gives ",\nB".
     */
    public static String joinAddress(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",\n");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so it must match the list that onBindViewHolder indexes.
        return order_listsList.size();
    }


}
