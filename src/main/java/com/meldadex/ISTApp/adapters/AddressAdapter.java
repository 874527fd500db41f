/*
 * Shows each Address of a list as an address_card row with the address lines, landmark, city and
 * state, and pincode. The holder constructor styles the select button with the app's primary
 * colour and sets its visibility from a flag stored in AppPreference. onBindViewHolder only fills
 * text.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.ISTApp.models.adressmodel.Address;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    HashMap<Integer, HashMap<Integer, Integer>> hashMap;
    Integer[] keys;
    Product productdata;
    HashMap<Integer, Integer> products;
    HashMap<Integer, Integer> quantity_data;
    Integer total_quantity = 0;
    Integer total = 0;
    private Random mRandom = new Random();
    List<Address> customerAddresses = new ArrayList<>();
    TextView select;
    Context context;
    Integer count = 0;
    Integer id = 0;
    Integer cost_item = 0;
    Integer quantity_item = 0;

    /**
     * Keeps the caller's list by reference, so getItemCount reports its current size after the
     * caller changes it and notifies.
     */
    public AddressAdapter(Context context, List<Address> customerAddresses) {
        this.customerAddresses = customerAddresses;
        this.context = context;
    }

    @NonNull
    @Override
    public AddressAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, and false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_card, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView address, landmark, pincode, city;


        public MyViewHolder(View view) {

            super(view);
            address = (TextView) view.findViewById(R.id.address);
            landmark = (TextView) view.findViewById(R.id.landmark);
            pincode = (TextView) view.findViewById(R.id.pincode);
            city = (TextView) view.findViewById(R.id.city);
            select = (TextView) view.findViewById(R.id.button);

            // The primary colour goes on the text and on a 1-pixel stroke of the button's
            // background. parseColor throws on a malformed colour string, and the cast throws if
            // the background is not a GradientDrawable. Either error is printed and the button
            // keeps its layout styling.
            try {
                select.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
                GradientDrawable gradientDrawable = (GradientDrawable) select.getBackground();
                gradientDrawable.setStroke(1, Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the stored status is true, the button is hidden and the chat status flag is
            // cleared in AppPreference; this runs on every holder creation.
            if (AppPreference.getInstance().getStatus(context)) {
                select.setVisibility(View.GONE);
                AppPreference.getInstance().setChatStatus(false, context);

            } else {
                select.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull final AddressAdapter.MyViewHolder holder, final int position) {
        Address address = customerAddresses.get(position);
        // String concatenation turns a null part into the text "null". For example, a null second
        // line gives "Address : 12 Main St, null".
        holder.address.setText("Address : " + address.getAddress1() + ", " + address.getAddress2());

        holder.landmark.setText("Landmark : " + address.getLandmark());
        holder.city.setText(address.getCity() + ", " + address.getState());
        try {
            // A failure here is printed, and the recycled view keeps whatever pincode text an
            // earlier bind left.
            holder.pincode.setText("Pincode : " + address.getPin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return customerAddresses.size();
    }
}
