/*
 * Shows each payment profile on a favorite-app card layout, with the profile name as the title,
 * the mobile line hidden and an icon chosen from the name. PayTM, FreeCharge and JioMoney, matched
 * ignoring case, get bundled drawables; UtilsHelper draws any other name as text into the image
 * view. Only filtereditems is read when binding, and each row has no click handling.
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

import com.meldadex.ISTApp.models.aboutus.Payment;
import com.meldadex.R;
import com.meldadex.model.favoriteapps.FavoriteApps;
import com.meldadex.utils.UtilsHelper;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentOptionsAdpater extends RecyclerView.Adapter<PaymentOptionsAdpater.MyViewHolder>  {

    Context context;
    Fragment mFragment;
    private List<Payment> filtereditems;
    private List<FavoriteApps> contact;
    private List<FavoriteApps>  product;
    public static HashMap<Integer,Integer> list=new HashMap<Integer,Integer>();
    Integer total=0,total_quantity=0;
    String products="";
 boolean  data=false;
    @DebugLog
    public PaymentOptionsAdpater(Context context, Fragment mFragment, List<Payment> filtereditems) {
        this.filtereditems = filtereditems;
        this.context = context;
        this.mFragment = mFragment;
        contact = new ArrayList<>();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,mobile;
        public ImageView custImage;
        public LinearLayout shortcut,viewapp;
        public RelativeLayout my_app_container;
        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.cust_name);
            custImage = (ImageView) view.findViewById(R.id.cust_image);
            mobile = (TextView) view.findViewById(R.id.cust_mobile_no);
            shortcut = (LinearLayout) view.findViewById(R.id.shortcutrel1);
            my_app_container = (RelativeLayout) view.findViewById(R.id.my_app_container);
            viewapp = (LinearLayout) view.findViewById(R.id.viewapprel);

        }
    }
    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_favorite_app_card_home, parent, false);

        return new MyViewHolder(itemView);
    }
     @Override
    @DebugLog
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Payment profile = filtereditems.get(position);
        holder.name.setText(profile.getPaymentProfileName());
        // Payment rows always hide the mobile line, whatever the profile.
        holder.mobile.setVisibility(View.GONE);
        // A null profile name throws at this first equalsIgnoreCase, which is outside the try.
        if (profile.getPaymentProfileName().equalsIgnoreCase("PayTM")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.paytm));
        }else  if (profile.getPaymentProfileName().equalsIgnoreCase("FreeCharge")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.freecharge));
        } else if (profile.getPaymentProfileName().equalsIgnoreCase("JioMoney")){
            holder.custImage.setImageDrawable(context.getResources().getDrawable(R.drawable.jiomoney));
        } else {
            try {
                // Checks the length of profile.toString(): an empty result draws the letter "A",
                // and any other result draws the profile name.
                if (profile.toString().length() > 0) {
                    UtilsHelper.showTextInImageView(context, profile.getPaymentProfileName(), holder.custImage);
                } else {
                    UtilsHelper.showTextInImageView(context, "A", holder.custImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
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
