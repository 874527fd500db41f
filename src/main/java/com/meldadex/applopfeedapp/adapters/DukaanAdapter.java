/*
 * Feeds a RecyclerView with one card per BusinessData entry, plus a trailing footer row with a dot
 * progress indicator when showall is set and the list is not empty. getItemCount and
 * getItemViewType agree that the footer sits at index productlist.size(), and onCreateViewHolder
 * picks the row layout from that view type and from showall. Binding a card fills in the name and
 * either a remote icon or a letter tile, and a tap on the card writes the chosen business to
 * shared preferences before starting GoogleSignInActivity. The footer's indicator reads a loading
 * flag from shared preferences each time the footer is bound.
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
import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.R;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringEscapeUtils;

public class DukaanAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    Context context;
    /**
     * Static, so every adapter instance shares it; each constructor call replaces it with a new
     * empty map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    Integer total = 0;
    Integer total_quantity = 0;

    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;

    ProgressBarDrawable progressBar;
    private List<BusinessData> productlist;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Random mRandom = new Random();
    Integer count = 0;
    boolean layout = false;
    boolean showall = false;
    EventListAdapter.OnItemClickListener mItemClickListener;
    boolean ist = false;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    View view;
    Fragment fragment;
    /**
     * Chooses which loading flag the footer reads: "business" in any letter case selects
     * loadingbusiness, and any other value selects loading.
     */
    String type = "";
    /**
     * The list is kept by reference, so later changes the caller makes to it show up once the
     * adapter is notified.
     */
    @DebugLog
    public DukaanAdapter(Context context, List<BusinessData> productlist, boolean layout, Fragment fragment,boolean showall,String type) {
        this.productlist = productlist;
        this.type = type;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<>();
        this.showall = showall;
        this.layout = layout;
        this.fragment = fragment;
        this.ist = ist;
    }

    /**
     * Stored for MyViewHolder.onClick, which passes the clicked view and the holder's adapter
     * position to it.
     */
    public void setOnItemClickListener(EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @DebugLog
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Item rows use the showall layout variant only when showall is true; footer rows use a
        // single layout either way.
        if (viewType == TYPE_ITEM) {
            if (showall == false) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dukaan_list_card, parent, false);

            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dukaan_list_card_showall, parent, false);
            }
            DukaanAdapter.MyViewHolder vh = new DukaanAdapter.MyViewHolder(view);

            return vh;
        } else if (viewType == TYPE_FOOTER) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent, false);

            DukaanAdapter.FooterViewHolder vh = new DukaanAdapter.FooterViewHolder(view);

            return vh;
        }
        // Reached only for a view type other than the two constants, which getItemViewType does
        // not return.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }


    @DebugLog
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position1) {

        if (holder instanceof MyViewHolder) {
            // The position maps straight to a list index; the footer position gets a
            // FooterViewHolder and so never reaches this branch.
            final BusinessData productdata = productlist.get(position1);

            try {


                if (productdata.getLop_name().equalsIgnoreCase("") || productdata.getLop_name().equalsIgnoreCase("null")) {
                    ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                } else {

                    ((MyViewHolder) holder).cust_name.setText(StringEscapeUtils.unescapeJava(productdata.getLop_name()));

                    ((MyViewHolder) holder).cust_name.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {


                // A non-empty icon URL shows the drawee image and hides the letter-tile card. An
                // empty one shows a tile with the name's first letter. A null icon throws and is
                // handled by the outer catch.
                if (!productdata.getIcon().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).cardtext.setVisibility(View.GONE);


                    // for showing the progress bar
                    progressBar = new ProgressBarDrawable();
                    // A new progress drawable is built on each bind, so no two rows share one
                    // drawable.
                    progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                    progressBar.setColor(context.getResources().getColor(R.color.login));


                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setProgressBarImage(progressBar);
                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.placeholder2));
                    ((MyViewHolder) holder).headerapplayout.setImageURI(Uri.parse(productdata.getIcon()));

                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);

                } else {

                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                    ((MyViewHolder) holder).cardtext.setVisibility(View.VISIBLE);
                    try {
                        // For the name "shop" the tile shows "S". An empty name makes charAt(0)
                        // throw, and the catch then shows the image view in place of the tile.
                        char firstchar = productdata.getLop_name().charAt(0);
                        ((MyViewHolder) holder).text.setText(String.valueOf(firstchar).toUpperCase());

                        final Random random = new Random();
                        // Each channel is drawn from 0 to 255 at full alpha, with a fresh Random
                        // on every bind, so a row can change colour when it is rebound or
                        // recycled.
                        int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                        ((MyViewHolder) holder).text.setBackgroundColor(color);

                    } catch (Exception e) {
                        ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).cardtext.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                ((MyViewHolder) holder).text.setVisibility(View.VISIBLE);
                // Runs when getIcon() was null. It toggles the text view itself rather than the
                // cardtext card, and it applies the same empty-name fallback to the image view.
                try {
                    char firstchar = productdata.getLop_name().charAt(0);
                    ((MyViewHolder) holder).text.setText(String.valueOf(firstchar).toUpperCase());

                    final Random random = new Random();
                    int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                    ((MyViewHolder) holder).text.setBackgroundColor(color);

                } catch (Exception ex) {
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).text.setVisibility(View.GONE);
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Nearby-place entries store the place id and an empty package name. Other
                    // entries store the lop id, name and package and clear the place id, so the
                    // sign-in screen gets only one of the two.
                    if (productdata.getPackageName().equalsIgnoreCase("nearbyplacetypes")) {
                        AppSharedPreference.setPreferences(context,"packagename","");
                        AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                        Intent intent = new Intent(context, GoogleSignInActivity.class);

                        AppSharedPreference.setPreferences(context, "user_app_place_id", productdata.getPlaceid());
                        context.startActivity(intent);
                    } else {
                        AppSharedPreference.setPreferences(context, "useridapp", String.valueOf(productdata.getProfileId()));

                        AppSharedPreference.setPreferences(context, "mobileist", "nomobile");
                        // Of the two writes to useridapp, this later one with getLop_id() is the
                        // value that stays stored.
                        AppSharedPreference.setPreferences(context, "useridapp", productdata.getLop_id());
                        AppPreference.getInstance().setAppname(context, productdata.getLop_name());
                        AppSharedPreference.setPreferences(context, "user_app_place_id", "");
                        AppSharedPreference.setPreferences(context,"packagename",productdata.getPackageName());
                        Intent intent = new Intent(context, GoogleSignInActivity.class);

                        context.startActivity(intent);

                    }

                }
            });


        } else if (holder instanceof FooterViewHolder) {

            // The progress dots show only when showall is true and the flag chosen by type is
            // true. The flag is read at bind time, so the footer has to be rebound for a changed
            // flag to appear.
            if (type.equalsIgnoreCase("business")) {
                if (AppSharedPreference.getBooleanPreferences(context, "loadingbusiness")) {
                    if (showall) {
                        ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    } else {
                        ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }


                } else {
                    ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }

            } else {
                if (AppSharedPreference.getBooleanPreferences(context, "loading")) {
                    if (showall) {
                        ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    } else {
                        ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }


                } else {
                    ((DukaanAdapter.FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                }
            }


        }
    }


    @DebugLog
    @Override
    public int getItemCount() {
        // With showall and a non-empty list, one extra slot holds the footer: 5 items give 6 rows,
        // and row 5 is the footer. An empty list gets no footer, and without showall no footer row
        // is counted.
        if (showall) {
            if (productlist.size() != 0) {
                return productlist.size() + 1;
            } else {
                return productlist.size();
            }

        } else {
            return productlist.size();
        }
    }



    /**
     * Used for both card layouts, so every id bound below must exist in each of them;
     * ButterKnife.bind fills these fields through the generated binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text)
        protected TextView text;

        @BindView(R.id.cust_name)
        protected TextView cust_name;

        @BindView(R.id.cardtext)
        protected CardView cardtext;


        @DebugLog
        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void onClick(View view) {

            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @BindView(R.id.image)
        protected SimpleDraweeView headerapplayout;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /*
	 *
	 * Creating a FooterViewHolder Class (Subclass)
	 *
	 * */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public View View;

        public ToolDotProgress progressBar;

        public FooterViewHolder(View view) {

            super(view);

            // The footer layout must contain progress_bar, because onBindViewHolder calls
            // setVisibility on this field.
            progressBar = view.findViewById(R.id.progress_bar);
        }


    }


    /**
     * The footer index equals the list size, one past the last item; for an empty list no position
     * is a footer.
     */
    private boolean isPositionFooter(int position) {
        if (productlist.size() > 0) {
            return position == productlist.size();
        } else {
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position other than the footer index is an item, including every position when the
        // list is empty.
        if (isPositionFooter(position)) {

            return TYPE_FOOTER;

        }
        return TYPE_ITEM;
    }

}
