/*
 * Shows a list of brand categories as cards in a RecyclerView, each with the brand name and an
 * image. onCreateViewHolder inflates the favorite-app card layout. onBindViewHolder sets the name
 * and picks the image: a bundled logo for three wallet names, otherwise a text image drawn by
 * UtilsHelper. The item count and the ids both come from the list given to the constructor, so the
 * owner must notify the adapter after changing that list.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.aboutus.BrandCategory;
import com.meldadex.R;
import com.meldadex.model.favoriteapps.FavoriteApps;
import com.meldadex.utils.UtilsHelper;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandCategoriesAdapterIST extends RecyclerView.Adapter<BrandCategoriesAdapterIST.MyViewHolder> {

    private List<FavoriteApps> contact;
    private List<BrandCategory> filtereditems;
    Context context;
    /**
     * Static, so one map is shared by every instance of this adapter.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;
    String products = "";
    boolean data = false;
    Fragment mFragment;
    private List<FavoriteApps> product;

    @DebugLog
    public BrandCategoriesAdapterIST(Context context,Fragment mFragment, List<BrandCategory> filtereditems) {
        this.filtereditems = filtereditems;
        this.context = context;
        this.mFragment = mFragment;
        contact = new ArrayList<>();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, mobile;

        public ImageView custImage;
        public LinearLayout shortcut,viewapp;
        public RelativeLayout my_app_container;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.cust_name);
            custImage = (ImageView) view.findViewById(R.id.cust_image);
            mobile = (TextView) view.findViewById(R.id.cust_mobile_no);
            shortcut=(LinearLayout)view.findViewById(R.id.shortcutrel1);
            my_app_container=(RelativeLayout)view.findViewById(R.id.my_app_container);
            viewapp=(LinearLayout)view.findViewById(R.id.viewapprel);
        }
    }

    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_favorite_app_card_home, parent, false);

        return new MyViewHolder(itemView);
    }

    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        BrandCategory category = filtereditems.get(position);

        holder.name.setText(category.getBrandName());

        // The card's second text line is not used by this list, so it is hidden on every bind,
        // including binds of recycled holders.
        holder.mobile.setVisibility(View.GONE);

        // Known wallets get their logo, anything else gets a text image
        if (category.getBrandName().equalsIgnoreCase("PayTM")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.paytm));
        }else if(category.getBrandName().equalsIgnoreCase("FreeCharge")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.freecharge));
        }else if(category.getBrandName().equalsIgnoreCase("JioMoney")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.jiomoney));
        }else {
            try {
                // A non-empty name is passed as is; for example "Acme" is drawn as given, while an
                // empty name falls back to "A", so the view still gets a text image.
                if (category.getBrandName().length() > 0) {
                    UtilsHelper.showTextInImageView(context, category.getBrandName(), holder.custImage);
                } else {
                    UtilsHelper.showTextInImageView(context, "A", holder.custImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



    }

    @DebugLog
    public int getItemCount() {
        return filtereditems.size();
    }

    /**
     * Returns the position itself, so an item's id changes when the list order changes.
     */
    public long getItemId(int position) {
        return position;
    }
}
