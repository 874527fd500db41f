/*
 * Lists CategoriesData entries as category_listitem rows that show only each category name. The
 * holder looks up just the name view, and onBindViewHolder sets it from the entry at that
 * position. The list is kept by reference, so its current size is the item count. The methods
 * carry Hugo's @DebugLog, which logs arguments, return values and timing in debug builds.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.R;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.MyViewHolder> {
    public static HashMap<Integer, Integer> list = new HashMap<>();
    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Context context;
    Integer total = 0;
    Integer total_quantity = 0;
    private Random mRandom = new Random();
    private List<CategoriesData> productList;
    Integer count = 0;

    @DebugLog
    public BankAdapter(Context context, List<CategoriesData> productList) {
        // The caller's list is stored as is, so its later changes appear after the caller notifies
        // this adapter.
        this.productList = productList;
        this.context = context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView product_image;

        public TextView category_name, decrement, increment, time, quantity, cost, date;
        RelativeLayout frameLayout;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);

            // Only category_name is looked up; the other declared views stay null until a matching
            // findViewById is added.
            category_name = (TextView) view.findViewById(R.id.category_name);

        }


    }

    @NonNull
    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; parent supplies the layout params and RecyclerView adds the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_listitem, parent, false);
        return new MyViewHolder(view);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Each position maps directly to one list entry, and only its name is shown.
        final CategoriesData visitor = productList.get(position);
        holder.category_name.setText(visitor.getCategoryName());

    }

    @Override
    @DebugLog
    public int getItemCount() {
        return productList.size();
    }


}
