/*
 * Shows a list of BusinessData entries as cards in a RecyclerView, with one footer row after the
 * last entry whenever the list is non-empty. getItemCount, getItemViewType and isPositionFooter
 * agree that the position equal to the list size is the footer. onCreateViewHolder inflates a card
 * or footer layout for that type, and onBindViewHolder fills each card with a name, a description
 * and either a remote icon or a letter badge. A card click stores the entry's lop id in shared
 * preferences under "useridcreate" (except the first row in share mode) and starts an activity.
 * The footer's progress indicator follows the "loading" preference.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.ToolDotProgress;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.UpdatesMeldadexAppActivityPost;
import com.meldadex.utils.AppSharedPreference;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringEscapeUtils;

public class AdminAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every instance shares one map; each constructor call replaces it with a new empty
     * map.
     */
    public static HashMap<Integer, Integer> list = new HashMap<Integer, Integer>();
    Fragment fragment;
    boolean ist = false;
    boolean showall = false;
    String type = "";
    Context context;
    EventListAdapter.OnItemClickListener mItemClickListener;
    /**
     * Holds the drawable made by the most recent icon bind, because each bind creates its own.
     */
    ProgressBarDrawable progressBar;
    Integer total = 0;
    Integer total_quantity = 0;
    View view;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    HashMap<Integer, Integer> quantity_data;
    /**
     * The caller's list itself, not a copy, so changes to it reach the screen only after the
     * caller notifies the adapter.
     */
    private List<BusinessData> productlist;
    private Random mRandom = new Random();
    Integer count = 0;
    boolean layout = false;
    boolean share=false;

    @DebugLog
    public AdminAppAdapter(Context context, List<BusinessData> productlist, Fragment fragment, boolean share) {
        this.productlist = productlist;
        this.type = type;
        this.context = context;
        list = new HashMap<>();
        products = new HashMap<Integer, HashMap<Integer, Integer>>();
        this.showall = showall;
        this.share=share;
        this.fragment = fragment;
        this.ist = ist;
    }

    public void setOnItemClickListener(final EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * These are the view types returned by getItemViewType; any other value that reaches
     * onCreateViewHolder ends in the RuntimeException below.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    @Override
    @DebugLog
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // share chooses between the two card layouts. Both need the text, image, cust_name and
            // about ids, since MyViewHolder binds all four as required views.
            if(share) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_admin_list_share_card, parent,
                        false);
                return new MyViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_admin_list_card, parent,
                        false);
                return new MyViewHolder(view);
            }

        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_layoutpost, parent,
                    false);
            return new FooterViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt((max - min) + min) + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            // Only card positions get here, because the footer position is bound to a
            // FooterViewHolder instead.
            final BusinessData productdata = productlist.get(position);

            try {
                if (!productdata.getLop_name().equalsIgnoreCase("") && !productdata.getLop_name().equalsIgnoreCase("null")) {
                    ((MyViewHolder) holder).cust_name.setText(StringEscapeUtils.unescapeJava(productdata.getLop_name()));
                    ((MyViewHolder) holder).cust_name.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).cust_name.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                // Same rule as for the name: a blank value, "null" or a null value hides the
                // description.
                if (!productdata.getAbout_lop().equalsIgnoreCase("") && !productdata.getAbout_lop().equalsIgnoreCase("null")) {
                    ((MyViewHolder) holder).about.setText(StringEscapeUtils.unescapeJava(productdata.getAbout_lop()));
                    ((MyViewHolder) holder).about.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).about.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).about.setVisibility(View.GONE);
                e.printStackTrace();
            }
            try {
                // A non-empty icon URL loads into the image view. A null icon throws here, and the
                // outer catch falls back to the letter badge.
                if (!productdata.getIcon().equalsIgnoreCase("")) {
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).text.setVisibility(View.GONE);
                    // A new progress drawable on each bind gives each image its own progress bar
                    // while it loads, coloured from the app's color resources.
                    progressBar = new ProgressBarDrawable();
                    progressBar.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
                    progressBar.setColor(context.getResources().getColor(R.color.login));
                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setProgressBarImage(progressBar);
                    ((MyViewHolder) holder).headerapplayout.getHierarchy().setPlaceholderImage(context.getResources().getDrawable(R.drawable.placeholder2));
                    ((MyViewHolder) holder).headerapplayout.setImageURI(Uri.parse(productdata.getIcon()));
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                } else {
                    // No icon: show the first letter of the name on a random colour
                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                    ((MyViewHolder) holder).text.setVisibility(View.VISIBLE);
                    try {
                        // An empty or null name throws here, and the catch then shows the image
                        // view instead of the badge.
                        char firstChar = productdata.getLop_name().charAt(0);
                        ((MyViewHolder) holder).text.setText(String.valueOf(firstChar).toUpperCase());
                        Random rnd = new Random();
                        // Alpha is 255 and red, green and blue are each drawn from 0 to 255. The
                        // badge is opaque and takes a new colour each time the row is bound, for
                        // example after scrolling back to it.
                        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                        ((MyViewHolder) holder).text.setBackgroundColor(color);
                    } catch (Exception e) {

                        ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).text.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).headerapplayout.setVisibility(View.GONE);
                ((MyViewHolder) holder).text.setVisibility(View.VISIBLE);

                try {
                    char firstChar = productdata.getLop_name().charAt(0);
                    ((MyViewHolder) holder).text.setText(String.valueOf(firstChar).toUpperCase());
                    Random rnd = new Random();
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    ((MyViewHolder) holder).text.setBackgroundColor(color);
                } catch (Exception ey) {

                    ((MyViewHolder) holder).headerapplayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).text.setVisibility(View.GONE);
                    ey.printStackTrace();
                }
                e.printStackTrace();
            }
            ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the host's dialog first when the context is a
                    // MeldadexActivityPost.
                    if (context instanceof MeldadexActivityPost) {
                        ((MeldadexActivityPost) context).hidedialog();
                    }
                    if(share){
                        // In share mode the first row opens UpdatesActivityPost and stores no id.
                        // Every later row stores its id and opens UpdatesMeldadexAppActivityPost.
                        if(position==0){
                            // When the boolean preference "permission" is true, the intent also
                            // carries the read and write URI grant flags; otherwise it starts
                            // without them.
                            if (AppSharedPreference.getBooleanPreferences(context, "permission")) {
                                Intent i = new Intent(context, UpdatesActivityPost.class);
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                context.startActivity(i);
                            } else {
                                Intent i = new Intent(context, UpdatesActivityPost.class);
                                context.startActivity(i);

                            }

                        } else {
                            // Written before startActivity, so the id is already in preferences
                            // when the new activity starts.
                            AppSharedPreference.setPreferences(context, "useridcreate", productdata.getLop_id());
                            Log.d("lopid", productdata.getLop_id());
                            if (AppSharedPreference.getBooleanPreferences(context, "permission")) {
                                Intent i = new Intent(context, UpdatesMeldadexAppActivityPost.class);
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                context.startActivity(i);
                            } else {
                                Intent i = new Intent(context, UpdatesMeldadexAppActivityPost.class);
                                context.startActivity(i);

                            }
                        }
                    } else {
                        // Outside share mode every row, the first included, saves its id and opens
                        // UpdatesMeldadexAppActivityPost.
                        AppSharedPreference.setPreferences(context, "useridcreate", productdata.getLop_id());
                        Intent i = new Intent(context, UpdatesMeldadexAppActivityPost.class);
                        context.startActivity(i);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // Read at bind time, so a change to "loading" shows only after the footer is bound
            // again.
            if (AppSharedPreference.getBooleanPreferences(context, "loading")) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            } else {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the footer's progress indicator, found by id progress_bar in the footer_layoutpost
     * layout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ToolDotProgress progressBar;
        public View View;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    @Override
    @DebugLog
    public int getItemCount() {
        // One extra row for the loading footer when the list is not empty
        if (productlist.size() != 0) {
            return (productlist.size() + 1);
        } else
            return productlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Example: five entries give six rows, where positions 0 to 4 are cards and position 5 is the
     * footer. With no entries there are no rows, so there is no footer either.
     */
    private boolean isPositionFooter(int position) {

        if (productlist.size() > 0) {
            return position == productlist.size();
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        protected TextView text;

        @BindView(R.id.image)
        protected SimpleDraweeView headerapplayout;

        @BindView(R.id.cust_name)
        protected TextView cust_name;

        @BindView(R.id.about)
        protected TextView about;


        @DebugLog
        public MyViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the inflated card; a missing id makes the
            // binding throw.
            ButterKnife.bind(this, view);
        }

        /**
         * Passes the view and the holder's current adapter position to the listener set by
         * setOnItemClickListener, and does nothing when none is set.
         */
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }


    }
}
