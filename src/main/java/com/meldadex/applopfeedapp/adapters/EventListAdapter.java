/*
 * Feeds a RecyclerView with event cards built from a list of GetEventDataList items.
 * onCreateViewHolder inflates one of two card layouts chosen by the layout flag, and MyViewHolder
 * binds that card's views. onBindViewHolder then fills each view from the event at that position
 * and hides any field whose value is null, empty or the text "null". It also wires taps on the
 * image, the map pin and the book button to an event-detail screen, a maps view or a web link. The
 * list is held by reference, so getItemCount reports its current size.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.EventDetailActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
import com.meldadex.utils.Utility;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.MyViewHolder> {
    /**
     * This map is static and shared by every instance of this adapter. Each constructor call
     * replaces it with a new empty map, so creating a second adapter also clears it for the first.
     */
    public static HashMap<Integer, Integer> list = new HashMap<>();
    OnItemClickListener mItemClickListener;
    ProgressBarDrawable progressBar;

    HashMap<Integer, Integer> quantity_data;
    HashMap<Integer, HashMap<Integer, Integer>> products;
    Integer total = 0;
    Integer total_quantity = 0;
    Context context;
    private List<GetEventDataList> productlist;
    private Random mRandom = new Random();
    Integer count = 0;
    boolean layout = false;
    boolean ist = false;

    /**
     * The layout flag picks the card layout used for every row: false gives list_card_home and
     * true gives list_card.
     */
    @DebugLog
    public EventListAdapter(Context context, List<GetEventDataList> productlist, boolean layout) {
        this.productlist = productlist;
        this.context = context;
        list = new HashMap<>();

        products = new HashMap<>();
        this.layout = layout;
        this.ist = ist;
    }

    public void setOnItemClickListener(final EventListAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    @DebugLog
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The flag is read once per created holder, so all rows of one adapter share the same
        // layout.
        if (layout == false) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_home, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    protected int getRandomIntInRange(int max, int min) {
        return mRandom.nextInt(max - min
                + min)
                + min;
    }

    @Override
    @DebugLog
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The item is declared final so that the click listeners below can capture it. Each
        // listener then acts on the event that was bound most recently to this holder.
        final GetEventDataList productdata = productlist.get(position);

        // The listener is set again on every bind, so a recycled holder opens the event it shows
        // now. The event id is passed as a string extra named eventid.
        holder.headerapplayout.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, EventDetailActivity.class);

                        intent.putExtra("eventid", "" + productdata.getId());
                        Log.d("dataidaapter", "" + productdata.getId());
                        context.startActivity(intent);
                    }
                });


        // Because && binds tighter than ||, this test is true in three cases: the start date is
        // empty, the start date is "null" and the end date is empty, or the end date is "null". A
        // null date throws here, and the catch writes the same placeholder text.
        try {
            if (productdata.getStartDate().equalsIgnoreCase("") || productdata.getStartDate().equalsIgnoreCase("null")
                    && productdata.getEndDate().equalsIgnoreCase("") || productdata.getEndDate().equalsIgnoreCase("null")) {

                holder.eventstartdate.setVisibility(View.VISIBLE);
                holder.eventstartdate.setText("Date : To be decided");
            }
        } catch (Exception e) {
            holder.eventstartdate.setVisibility(View.VISIBLE);
            holder.eventstartdate.setText("Date : To be decided");
            e.printStackTrace();
        }

        try {
            if (productdata.getStartTime().equalsIgnoreCase("") || productdata.getStartTime().equalsIgnoreCase("null")
                    && productdata.getEndTime().equalsIgnoreCase("") || productdata.getEndTime().equalsIgnoreCase("null")) {

                holder.eventstarttime.setVisibility(View.VISIBLE);
                holder.eventstarttime.setText("Time : To be decided");
            }
        } catch (Exception e) {
            holder.eventstarttime.setVisibility(View.VISIBLE);
            holder.eventstarttime.setText("Time : To be decided");
            e.printStackTrace();
        }


        // The name is the only field checked for null explicitly. The other fields rely on the
        // NullPointerException from equalsIgnoreCase landing in their catch blocks.
        if (productdata.getName() == null || productdata.getName().equalsIgnoreCase("") || productdata.getName().equalsIgnoreCase("null")) {
            holder.name.setVisibility(View.GONE);
        } else {
            // Capitalises only the first character.
            String nameupper = productdata.getName().substring(0, 1).toUpperCase() + productdata.getName().substring(1);
            holder.name.setText(nameupper);
            holder.name.setVisibility(View.VISIBLE);
        }

        // From here on, each field follows the same pattern: null, "" or "null" hides the view,
        // and any other value is shown as the text. A null value reaches the catch block, which
        // hides the view as well.
        try {

            if (productdata.getStartDate().equalsIgnoreCase("") || productdata.getStartDate().equalsIgnoreCase("null")) {
                holder.eventstartdate.setVisibility(View.GONE);
            } else {
                holder.eventstartdate.setText(productdata.getStartDate());
                holder.eventstartdate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.eventstartdate.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {

            // The end date also controls the dateview label, so the label and the end date are
            // shown or hidden together.
            if (productdata.getEndDate().equalsIgnoreCase("") || productdata.getEndDate().equalsIgnoreCase("null")) {
                holder.dateview.setVisibility(View.GONE);
                holder.eventenddate.setVisibility(View.GONE);
            } else {
                holder.eventenddate.setText(productdata.getEndDate());
                holder.dateview.setVisibility(View.VISIBLE);
                holder.eventenddate.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.dateview.setVisibility(View.GONE);
            holder.eventenddate.setVisibility(View.GONE);
            e.printStackTrace();
        }


        try {

            // This block sets the start-time view's text and visibility again, after the
            // placeholder check above.
            if (productdata.getStartTime().equalsIgnoreCase("") || productdata.getStartTime().equalsIgnoreCase("null")) {
                holder.eventstarttime.setVisibility(View.GONE);
            } else {
                holder.eventstarttime.setText(productdata.getStartTime());
                holder.eventstarttime.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.eventstarttime.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {

            // The end time controls the timeview label in the same way the end date controls
            // dateview.
            if (productdata.getEndTime().equalsIgnoreCase("") || productdata.getEndTime().equalsIgnoreCase("null")) {
                holder.timeview.setVisibility(View.GONE);
                holder.eventendtime.setVisibility(View.GONE);
            } else {
                holder.eventendtime.setText(productdata.getEndTime());
                holder.timeview.setVisibility(View.VISIBLE);
                holder.eventendtime.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            holder.timeview.setVisibility(View.GONE);
            holder.eventendtime.setVisibility(View.GONE);
            e.printStackTrace();
        }


        try {

            // A null address throws here and is hidden by the catch, the same as an empty one.
            if (productdata.getAddress().equalsIgnoreCase("") || productdata.getAddress().equalsIgnoreCase("null")) {
                holder.address.setVisibility(View.GONE);
            } else {
                holder.address.setText(productdata.getAddress());
                holder.address.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.address.setVisibility(View.GONE);

            e.printStackTrace();
        }

        // The registration-link block below runs after this one and sets book's visibility again.
        // The book button's final visibility therefore follows the registration link alone.
        try {
            if (productdata.getTicketLink().equalsIgnoreCase("") || productdata.getTicketLink().equalsIgnoreCase("null")) {
                holder.book.setVisibility(View.GONE);
            } else {
                holder.book.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.book.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {
            if (productdata.getRegistationLink().equalsIgnoreCase("") || productdata.getRegistationLink().equalsIgnoreCase("null")) {
                holder.book.setVisibility(View.GONE);
            } else {
                holder.book.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.book.setVisibility(View.GONE);
            e.printStackTrace();
        }
        try {
            if (productdata.getArtwork1().equalsIgnoreCase("") || productdata.getArtwork1().equalsIgnoreCase("null")) {
                holder.headerapplayout.setVisibility(View.GONE);

            } else {
                holder.headerapplayout.setVisibility(View.VISIBLE);

                try {

                    // A new progress drawable is built on every bind and kept in the shared
                    // progressBar field. That field ends up holding whichever one was built last.
                    progressBar = new ProgressBarDrawable();
                    progressBar.setBackgroundColor(context.getResources().getColor(R.color.gradientcolorsecondary));
                    progressBar.setColor(context.getResources().getColor(R.color.gradientcolorprimary));
                    holder.headerapplayout.getHierarchy().setProgressBarImage(progressBar);
                    // The artwork string is parsed as a URI. If any step of the image setup
                    // throws, the inner catch hides the image view.
                    holder.headerapplayout.setImageURI(Uri.parse(productdata.getArtwork1()));


                } catch (Exception e) {
                    holder.headerapplayout.setVisibility(View.GONE);

                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            holder.headerapplayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try {

            // The pin is shown only when both coordinates are present. If either one is empty,
            // "null" or null, the pin is hidden.
            if (productdata.getLatitude().equalsIgnoreCase("") || productdata.getLatitude().equalsIgnoreCase("null") || productdata.getLongitude().equalsIgnoreCase("") || productdata.getLongitude().equalsIgnoreCase("null")) {
                holder.location.setVisibility(View.GONE);
            } else {
                holder.location.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            holder.location.setVisibility(View.GONE);
            e.printStackTrace();
        }

        holder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The coordinates are joined into a maps query. For example, latitude 12.9 and
                    // longitude 77.6 give q=loc:12.9,77.6.
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:" + productdata.getLatitude() + "," + productdata.getLongitude()));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // If the maps app is installed, the intent targets it directly. Otherwise the
                    // system chooses any app that handles the URL. If no handler is found, or
                    // anything else fails, a toast is shown.
                    if (Utility.isPackageExisted(context, "com.google.android.apps.maps")) {
                        i.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        i.setPackage("com.google.android.apps.maps");
                    }
                    context.startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        holder.book.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The ticket link has priority; the registration link is used when the ticket
                    // link is empty or this block throws.
                    if (!productdata.getTicketLink().equalsIgnoreCase("") && !productdata.getTicketLink().equalsIgnoreCase("null")) {

                        Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(productdata.getTicketLink()));
                        context.startActivity(launchNewIntent);
                    } else if (!productdata.getRegistationLink().equalsIgnoreCase("") && !productdata.getRegistationLink().equalsIgnoreCase("null")) {

                        Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(productdata.getRegistationLink()));
                        context.startActivity(launchNewIntent);
                    }


                } catch (Exception e) {

                    try {
                        if (!productdata.getRegistationLink().equalsIgnoreCase("") && !productdata.getRegistationLink().equalsIgnoreCase("null")) {

                            Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(productdata.getRegistationLink()));
                            context.startActivity(launchNewIntent);
                        } else {
                            // The toast is reached only after the first attempt has thrown and no
                            // registration link is available.
                            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e1) {
                        Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @DebugLog
    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor, so changes the caller makes to
        // that list are counted here.
        return productlist.size();
    }

    /**
     * Receives the clicked view and the holder's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids in the BindView
     * annotations. The image view comes from id image.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        protected TextView name;
        @BindView(R.id.image)
        protected SimpleDraweeView headerapplayout;
        @BindView(R.id.eventstartdate)
        protected TextView eventstartdate;
        @BindView(R.id.eventenddate)
        protected TextView eventenddate;
        @BindView(R.id.eventstarttime)
        protected TextView eventstarttime;
        @BindView(R.id.eventendtime)
        protected TextView eventendtime;
        @BindView(R.id.address)
        protected TextView address;
        @BindView(R.id.dateview)
        protected TextView dateview;
        @BindView(R.id.timeview)
        protected TextView timeview;
        @BindView(R.id.location)
        protected ImageView location;
        @BindView(R.id.book)
        protected TextView book;

        @DebugLog
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener is called only when one has been set. getAdapterPosition can return
         * RecyclerView.NO_POSITION, -1, for a row whose position is not known at that moment.
         */
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
