/*
 * Shows place reviews in a RecyclerView using the my_about_us_view card. Each row gets the
 * author's photo loaded by Picasso, the review text, the author name, a "Ratings :" label and a
 * relative time. The card's about-us heading and status views are hidden on every bind. Each text
 * field is set inside its own try block, so a failure on one field is logged and the remaining
 * fields are still filled in.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.model.placedetails.Review;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.MyViewHolder> {

Context context;
/**
 * Static map shared by all instances; nothing in this class reads or writes it.
 */
public static HashMap<Integer, Integer> list = new HashMap<>();
Integer total = 0, total_quantity = 0;
String products = "";
Fragment mFragment;
boolean data = false;
private List<Review> filtereditems;

@DebugLog
public ReviewAdapter(Context context, Fragment mFragment, List<Review> filtereditems) {
        this.filtereditems = filtereditems;
        this.context = context;
        this.mFragment = mFragment;
        }

    /**
     * The card's ids are reused for review fields: shopname1 holds the author name, merchant_name1
     * the rating, paytm the time, numberplacedata the review text and image the profile photo.
     * custImage and mobile are not looked up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView name, mobile, desc, aboutuscardstatus, aboutusheading, rating, time;
    public ImageView icon, custImage;

    @DebugLog
    public MyViewHolder(View view) {
        super(view);
        name = (TextView) view.findViewById(R.id.shopname1);
        rating = (TextView) view.findViewById(R.id.merchant_name1);
        time = (TextView) view.findViewById(R.id.paytm);
        desc = (TextView) view.findViewById(R.id.numberplacedata);
        aboutuscardstatus = (TextView) view.findViewById(R.id.aboutuscardstatus);
        aboutusheading = (TextView) view.findViewById(R.id.aboutusheading);
        icon = (ImageView) view.findViewById(R.id.image);

    }
}

@Override
@DebugLog
public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.my_about_us_view, parent, false);
    return new MyViewHolder(itemView);
}

@Override
@DebugLog
public void onBindViewHolder(final MyViewHolder holder, final int position) {

    final Review inventoryList = filtereditems.get(position);
    // A photo is requested only for a non-null, non-empty URL; otherwise the icon is hidden.
    // Setting the visibility in both branches clears whatever state a recycled row left behind.
    if (inventoryList.getProfilePhotoUrl() != null && !inventoryList.getProfilePhotoUrl().equalsIgnoreCase("")) {
        Picasso.with(context)
                .load(inventoryList.getProfilePhotoUrl())
                .into(holder.icon);
        holder.icon.setVisibility(View.VISIBLE);
    } else {
        holder.icon.setVisibility(View.GONE);
    }
    // desc is made visible first and may be hidden again below. If getText returns null, the
    // exception is caught and logged and desc stays visible.
    holder.desc.setVisibility(View.VISIBLE);
    holder.aboutusheading.setVisibility(View.GONE);
    holder.aboutuscardstatus.setVisibility(View.GONE);
    try {
        // An empty review text hides desc with GONE so the card collapses around it; otherwise the
        // text is set and the view is shown.
        if (inventoryList.getText().equalsIgnoreCase("")) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setText(inventoryList.getText());
            holder.desc.setVisibility(View.VISIBLE);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    try {
        holder.name.setText(inventoryList.getAuthorName());
    } catch (Exception e) {
        e.printStackTrace();
    }
    try {
        // A rating of 4 held as an integer shows as "Ratings :4"; concatenation renders a null
        // rating as "null" rather than throwing.
        holder.rating.setText("Ratings :" + inventoryList.getRating());
    } catch (Exception e) {
        e.printStackTrace();
    }
    try {
        holder.time.setText(inventoryList.getRelativeTimeDescription());
    } catch (Exception e) {
        e.printStackTrace();
    }

}

@Override
@DebugLog
public int getItemCount() {
    return filtereditems.size();
}

@Override
public long getItemId(int i) {
    return i;
}

}
