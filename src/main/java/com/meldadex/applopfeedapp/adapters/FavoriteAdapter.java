/*
 * Shows AppModel entries in a RecyclerView as cards, each with either a remotely loaded image or a
 * coloured first letter. When showall is set and the list is not empty, one extra footer row holds
 * a dot progress indicator. getItemCount adds that footer slot and getItemViewType marks the
 * position equal to the list size as the footer. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either fills an entry card or sets the footer's progress visibility from a
 * preference flag chosen by type. Tapping a card writes the entry's name, profile id and package
 * name into preferences before starting GoogleSignInActivity.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.model.AppModel;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<AppModel> productlist;

    /**
     * Static, so it is shared by every instance, and each constructor call replaces it with a new
     * empty map.
     */
    public static HashMap<Integer,Integer> list=new HashMap<>();
    Context context;
    Integer total=0,total_quantity=0;
    ProgressBarDrawable progressBar;
    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer,Integer>> products;
    View view;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Random mRandom = new Random();
    Integer count=0;
    Fragment fragment;
    boolean layout=false,showall=false,ist=false;
    /**
     * The value "business" (any case) makes the footer read the loadingbusiness flag; any other
     * value makes it read the loading flag.
     */
    String type="";

    EventListAdapter.OnItemClickListener mItemClickListener;

    @DebugLog
    public FavoriteAdapter(Context context, List<AppModel> productlist, boolean layout,  Fragment fragment, boolean showall, String type) {
        this.productlist = productlist;
        this.type=type;
        this.context=context;
        list=new HashMap<Integer, Integer>();
        products=new HashMap<Integer, HashMap<Integer, Integer>>();
        this.showall=showall;
        this.layout = layout;
        this.fragment = fragment;
        this.ist=ist;
    }

    public void setOnItemClickListener(EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    @DebugLog
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, and showall picks between the compact and the
        // show-all card layout.
        if (viewType == TYPE_ITEM) {
            if(!showall) {

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dukaan_list_card, parent, false);

            }else{

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dukaan_list_card_showall, parent, false);
            }
            MyViewHolder vh = new MyViewHolder(view);
            return vh;
        }else if(viewType ==TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);
            FooterViewHolder vh = new FooterViewHolder(view);
            return vh;
        }else{
            // Only TYPE_ITEM and TYPE_FOOTER are produced by getItemViewType, so reaching this
            // branch means a type mismatch.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    protected int getRandomIntInRange(int max, int min){
        return mRandom.nextInt(max - min + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            // Entry rows only occur at positions below the list size, because the footer takes
            // position size, so get(position) stays in range.
            final AppModel productdata = productlist.get(position);
            try {
                // The name is hidden when it is empty or the literal text "null". A null name
                // throws on equalsIgnoreCase, and the catch below also hides it.
                if(!productdata.getLop_name().equalsIgnoreCase("")&&!productdata.getLop_name().equalsIgnoreCase("null")){
                    ((MyViewHolder) holder).cust_name.setText(productdata.getLop_name());
                    ((MyViewHolder) holder).cust_name.setVisibility(View.VISIBLE);
                }else{
                    ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                }
            }catch (Exception e){
                ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {


                // A non-empty URL shows the drawee and hides the letter card. A null URL throws
                // here and falls to the outer catch, which builds the letter fallback instead.
                if(!productdata.getImage().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).cardtext.setVisibility(View.GONE);

                    // A new progress drawable is made on each bind and shown by the drawee while
                    // the URI loads, with the placeholder before it.
                    progressBar = new ProgressBarDrawable();
                    progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                    progressBar.setColor(context.getResources().getColor(R.color.login));


                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setProgressBarImage(progressBar);

                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.placeholder2));
                    ((MyViewHolder) holder).headerapplayout.setImageURI(Uri.parse(productdata.getImage()));
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);


                }else{
                    // No image: show the first letter of the name on a random colour
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                    ((MyViewHolder) holder).cardtext.setVisibility(View.VISIBLE);

                    try {
                        // An empty name makes charAt(0) throw, and the catch then shows the drawee
                        // instead of the letter card.
                        char first = productdata.getLop_name().charAt(0);
                        ((MyViewHolder) holder).text.setText(String.valueOf(first).toUpperCase());
                        Random rnd = new Random();
                        // Each colour channel is drawn from 0 to 255 with full alpha. It is picked
                        // again on every bind, so a row can change colour when it is rebound after
                        // scrolling.
                        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                        ((MyViewHolder) holder).text.setBackgroundColor(color);


                    }catch (Exception e){
                        ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).cardtext.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                }





            } catch (Exception e) {
                ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                ((MyViewHolder) holder).text.setVisibility(View.VISIBLE);
                // Unlike the inner fallback, this path toggles the text view itself rather than
                // the cardtext card.
                try {
                    char first = productdata.getLop_name().charAt(0);
                    ((MyViewHolder) holder).text.setText(String.valueOf(first).toUpperCase());
                    Random rnd = new Random();
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    ((MyViewHolder) holder).text.setBackgroundColor(color);

                }catch (Exception r){
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).text.setVisibility(View.GONE);
                    r.printStackTrace();
                }
                e.printStackTrace();
            }

            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All preference writes happen before startActivity, so values from a
                    // previously tapped entry are overwritten before the next screen opens.
                    AppPreference.getInstance().setAppname(context, productdata.getLop_name());
                    AppSharedPreference.setPreferences(context, "useridapp", String.valueOf(productdata.getProfileId()));
                    AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                    AppSharedPreference.setPreferences(context, "user_app_place_id", "");
                    AppSharedPreference.setPreferences(context, "useridapp", String.valueOf(productdata.getProfileId()));
                    AppSharedPreference.setPreferences(context, "packagename", productdata.getPackageName());
                    Intent intent = new Intent(context, GoogleSignInActivity.class);
                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof FooterViewHolder) {

            // The progress indicator is visible only when the loading flag for this type is set
            // and showall is true; every other combination hides it.
            if(type.equalsIgnoreCase("business")){
                if(AppSharedPreference.getBooleanPreferences(context,"loadingbusiness")){
                    if(showall){
                        FooterViewHolder holder1=(FooterViewHolder)holder;
                        holder1.progressBar.setVisibility(View.VISIBLE);
                    }else{
                        FooterViewHolder holder1=(FooterViewHolder)holder;
                        holder1.progressBar.setVisibility(View.GONE);
                    }

                }else{
                    FooterViewHolder holder1=(FooterViewHolder)holder;
                    holder1.progressBar.setVisibility(View.GONE);

                }
            }else{
                if(AppSharedPreference.getBooleanPreferences(context,"loading")){
                    if(showall){
                        FooterViewHolder holder1=(FooterViewHolder)holder;
                        holder1.progressBar.setVisibility(View.VISIBLE);
                    }else{
                        FooterViewHolder holder1=(FooterViewHolder)holder;
                        holder1.progressBar.setVisibility(View.GONE);
                    }

                }else{
                    FooterViewHolder holder1=(FooterViewHolder)holder;
                    holder1.progressBar.setVisibility(View.GONE);

                }
            }
        }

    }

    @Override
    @DebugLog
    public int getItemCount() {
        // Example: 5 entries with showall gives 6 rows, with the footer at position 5. An empty
        // list gives 0 rows, so a footer never appears on its own.
        if(showall) {

            if(productlist.size()!=0) {
                return productlist.size() + 1;
            }else{
                return productlist.size();
            }

        }else{
            return productlist.size();
        }
    }
    @Override
    public int getItemViewType(int position) {
        if(isPositionFooter(position)){

            return TYPE_FOOTER ;
        }
        return TYPE_ITEM;
    }

    /**
     * With showall off, getItemCount returns the list size, so no position ever equals the size
     * and no footer is built.
     */
    private boolean isPositionFooter(int position) {
        if(productlist.size() >0) {
            return position == productlist.size() ;
        } else{
            return false;
        }
    }

    /**
     * Holds the footer row; progressBar is found by the progress_bar id when the row is created.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public View View;
        public ToolDotProgress progressBar;


        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar=(ToolDotProgress)itemView.findViewById(R.id.progress_bar);



        }
    }

    /**
     * The four view fields are filled by ButterKnife.bind in the constructor and cleared by the
     * matching view binding's unbind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        protected SimpleDraweeView headerapplayout;

        @BindView(R.id.cardtext)
        protected CardView cardtext;

        @BindView(R.id.text)
        protected TextView text;

        @BindView(R.id.cust_name)
        protected TextView cust_name;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Forwards the view and the current adapter position to the listener given to
         * setOnItemClickListener, and does nothing when none is set.
         */
        public void onClick(View view) {
            if(mItemClickListener!=null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }


    }


}
