/*
 * Shows category names as radio-style rows and turns a tap into navigation. Each row shows its
 * name and checks its radio button only when its position equals lastSelectedPosition. A tap on
 * the row or on its button records that position and rebinds every row so the previous choice
 * unchecks. It then asks the hosting MakeAppActivity to show a fragment chosen by the category
 * name and stores that name under the "type" preference. The context passed in must therefore be a
 * MakeAppActivity.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldadex.MakeAppActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.makeappfragments.BusinessLopDetailsFragment;
import com.meldadex.applopfeedapp.fragment.makeappfragments.EventFragment;
import com.meldadex.applopfeedapp.models.lopcategories.LopCategories;
import com.meldadex.model.favoriteapps.FavoriteApps;
import com.meldadex.utils.AppSharedPreference;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LopCategoriesAdapter
        extends RecyclerView.Adapter<LopCategoriesAdapter.MyViewHolder> {

    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total;
    Integer total_quantity;
    int icons[];
    String products;
    boolean data;
    private List<LopCategories> product;
    private List<FavoriteApps> contact, filtereditems;
    /**
     * -1 means no row is selected, so no radio button starts checked; any other value is an
     * adapter position, and it is the only row drawn as checked.
     */
    private int lastSelectedPosition = -1;
    Context context;
    Fragment mFragment;

    List<Boolean> booleanList;
    @DebugLog
    public LopCategoriesAdapter(Context context, Fragment fragment, List<LopCategories> product, List<Boolean> booleanList) {
        this.total = 0;
        this.total_quantity = 0;
        this.product = product;
        this.icons= icons;
        this.context=context;
        this.mFragment=fragment;
        data = false;
        this.products="";

        // contact starts as a new empty list rather than anything passed in.
        this.contact = new ArrayList<>();
        this.booleanList=booleanList;
    }

    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_my_splash_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @DebugLog
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position indexes product directly, and only the name is drawn from the item.
        final LopCategories search = product.get(position);
        holder.name.setText(search.getName());

        // Checked state is set on every bind, true or false, so a recycled holder drops whatever
        // state it had for another row.
        holder.radioButton.setChecked(lastSelectedPosition == position);
    }

    @Override
    @DebugLog
    public int getItemCount() {
        return product.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an item's id changes whenever it moves in the
        // list.
        return position;
    }

    /**
     * Views are looked up once per inflated row and both listeners are attached here, so they read
     * the current row through getAdapterPosition rather than a bound index.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, mobile;
        FrameLayout frameLayout;
        public ImageView appicon,appiconback,shortcut;
        public RadioButton radioButton;

        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.cust_name);
            mobile = (TextView) view.findViewById(R.id.cust_mobile_no);
            shortcut = (ImageView) view.findViewById(R.id.shortcut);
            appicon = (ImageView) view.findViewById(R.id.appicon);
            radioButton = (RadioButton) view.findViewById(R.id.dot);

            // The row click and the radio button click both select the row and open a fragment;
            // the two branch chains are kept separately, and both also store the chosen type.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPosition = getAdapterPosition();
                    // notifyDataSetChanged rebinds every row so only the new position stays
                    // checked; tapping row 2 after row 0 makes row 0 rebind unchecked and row 2
                    // checked.
                    notifyDataSetChanged();

                    // Names match ignoring case, so "events" opens EventFragment; a name outside
                    // the seven opens nothing but still reaches the preference write below.
                    if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Personal")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"PersonalLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Business")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"BusinessLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Events")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new EventFragment(), true,"EventFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("News")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"RSSFeedUrlFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Political")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"Political");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Informative")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"Informative");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Others")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"Others");
                    }
                    // The name is saved under "type" after navigation is requested, whichever
                    // branch ran or if none did.
                    AppSharedPreference.setPreferences(context,"type",product.get(lastSelectedPosition).getName());
                }
            });

            // Like the row click, this path writes the "type" preference, but the last three
            // categories pass a different tag here than above.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    // Personal, Business, Events and News pass the same fragment and tag as the
                    // row listener; the name test is again case-insensitive.
                    if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Personal")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"PersonalLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Business")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"BusinessLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Events")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new EventFragment(), true,"EventFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("News")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"RSSFeedUrlFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Political")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"BusinessLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Informative")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"BusinessLopDetailsFragment");
                    }else if(product.get(lastSelectedPosition).getName().equalsIgnoreCase("Others")){
                        ((MakeAppActivity) context).bringFragment((AppCompatActivity) context ,new BusinessLopDetailsFragment(), true,"BusinessLopDetailsFragment");
                    }
                    AppSharedPreference.setPreferences(context,"type",product.get(lastSelectedPosition).getName());
                }
            });
        }
    }

}
