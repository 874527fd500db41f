/*
 * Shows the home screen's feature tiles in a RecyclerView, one card per HomeFeaturesIstModel, and
 * routes a tap on a card by its name. onCreateViewHolder inflates a card, and onBindViewHolder
 * sets its label, picks a pair of drawables by name and attaches a click listener. That listener
 * either swaps a fragment into the hosting MainActivity, starts an activity, or opens the dialer.
 * Some routes first write a value to the DigitalDukaan singleton so the screen that opens can read
 * it. The fragment routes cast the stored context to MainActivity on each tap, so the adapter must
 * be built with that activity as its context.
 */
package com.meldadex.ISTApp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventsFragment;
import com.meldadex.ISTApp.FacebookFeedsFragment;
import com.meldadex.ISTApp.InstaIstFragment;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.PostActivity;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;
import com.meldadex.ISTApp.main.AboutUsFragment;
import com.meldadex.ISTApp.main.CategoriesActivity;
import com.meldadex.ISTApp.main.ContactUsFragment;
import com.meldadex.ISTApp.models.HomeFeaturesIstModel;
import com.meldadex.ISTApp.models.aboutus.Data;
import com.meldadex.ISTApp.videos.VideoFragment;
import com.meldadex.R;
import com.meldadex.applopfeedapp.orderflow.OrderFlowActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeFeaturesIstAdapter extends RecyclerView.Adapter<HomeFeaturesIstAdapter.MyViewHolder> {

    /**
     * Shared by every activity-starting case in the click listener; each of those cases builds a
     * new Intent into it before starting it.
     */
    Intent intent;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list show only after the caller notifies the adapter.
     */
    List<HomeFeaturesIstModel> stringList = new ArrayList<>();
    Context context;

    /**
     * Looks up the card's views once per inflated layout, so rebinding a recycled card does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder   {
        public TextView name;
        ImageView imageViewOutside, imageViewInside;
        public LinearLayout linearLayout;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            imageViewOutside = (ImageView) view.findViewById(R.id.imageviewoutside);
            imageViewInside = (ImageView) view.findViewById(R.id.imageviewinside);
            linearLayout = (LinearLayout) view.findViewById(R.id.linear);

        }
    }


    public HomeFeaturesIstAdapter(Context context, List<HomeFeaturesIstModel> moviesList) {
        this.stringList = moviesList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_app_features_ist_card, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeFeaturesIstModel movie = stringList.get(position);


        // Setting the listener on every bind replaces the one left on a recycled holder, so a tap
        // always routes by the item that is currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A String switch uses equals, so names must match exactly and case matters,
                // unlike the equalsIgnoreCase icon checks below. A name with no case does nothing
                // on tap, and a null name throws NullPointerException.
                switch (movie.getName()){
                    case "About" :

                        ((MainActivity) context).loadFragment(new AboutUsFragment(), null);
                        break;
                    case "Support" :

                        ContactUsFragment contactUsFragment = new ContactUsFragment();
                        // The contact fragment's arguments are built from the ServerManager
                        // singleton's data, read at tap time and cast to the about-us Data model.
                        contactUsFragment.setArguments(HomeISTFragment.supportArguments((Data) ServerManager.getInstance().getData()));
                        ((MainActivity) context).loadFragment(contactUsFragment, null);
                        break;
                    case "Timeline" :

                        intent= new Intent(context,PostActivity.class);
                        context.startActivity(intent);
                        break;
                    case "Videos" :
                        // The check value is set on the shared singleton before the fragment
                        // is created, so the value there when it reads it decides what it
                        // shows. Videos and Channels open the same class and differ only by 25
                        // versus 20.
                        DigitalDukaan.getInstance().setCheck(25);
                        ((MainActivity) context).loadFragment(new VideoFragment(), null);
                        break;
                    case "Channels" :
                        DigitalDukaan.getInstance().setCheck(20);
                        ((MainActivity) context).loadFragment(new VideoFragment(), null);
                        break;
                    case "Facebook Feeds" :

                        ((MainActivity) context).loadFragment(new FacebookFeedsFragment(), null);
                        break;
                    case "Instagram Posts" :
                        // This flag is cleared on the shared singleton before InstaIstFragment
                        // is created, so that screen sees false here.
                        DigitalDukaan.getInstance().setInstaHomeadapter(false);
                        ((MainActivity) context).loadFragment(new InstaIstFragment(), null);
                        break;
                    case "Events" :

                        intent= new Intent(context, EventsFragment.class);
                        context.startActivity(intent);
                        break;
                    case "Call" :
                        // Reads the phone number when the tile is tapped, not when it is bound.
                        makeCall();
                        break;
                    case "Products" :

                        intent= new Intent(context, OrderFlowActivity.class);
                        context.startActivity(intent);
                        break;
                    case "Categories" :

                        intent= new Intent(context, CategoriesActivity.class);
                        context.startActivity(intent);
                        break;
                }

            }
        });
        holder.name.setText(movie.getName());

        // The icon pair is matched case-insensitively. A name with no branch here leaves both
        // image views holding whatever the holder showed before.
        if(movie.getName().equalsIgnoreCase("About")){


            loadimage(R.drawable.about_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.about_inside,holder.imageViewInside,context);
        }
        else if(movie.getName().equalsIgnoreCase("Support")){

            loadimage(R.drawable.support_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.support_inside,holder.imageViewInside,context);
        }
        else if(movie.getName().equalsIgnoreCase("Timeline")){

            loadimage(R.drawable.timeline_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.timeline_inside,holder.imageViewInside,context);
        }
        else if(movie.getName().equalsIgnoreCase("Channels")){

            loadimage(R.drawable.you_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.you_inside,holder.imageViewInside,context);
        }
        else if(movie.getName().equalsIgnoreCase("Facebook Feeds")){

            loadimage(R.drawable.facebook_ouside,holder.imageViewOutside,context);
            loadimage(R.drawable.facebook_inside,holder.imageViewInside,context);
        }
        else if(movie.getName().equalsIgnoreCase("Instagram Posts")){

            loadimage(R.drawable.insta_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.insta_inside,holder.imageViewInside,context);

        }
        else if(movie.getName().equalsIgnoreCase("Call")){

            loadimage(R.drawable.call_outside,holder.imageViewOutside,context);
            loadimage(R.drawable.call_inside,holder.imageViewInside,context);

        }
        else if(movie.getName().equalsIgnoreCase("Events")){

            // Events reuses the timeline drawables, with the outside and inside images in the
            // opposite roles from the Timeline tile.
            loadimage(R.drawable.timeline_inside,holder.imageViewOutside,context);
            loadimage(R.drawable.timeline_outside,holder.imageViewInside,context);

        }

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Loads a drawable resource into the view at a square size from dp_45. getDimension returns
     * pixels as a float and the cast truncates it, so 45dp at density 2.0 becomes 90 by 90 pixels.
     */
    public void loadimage(int res,ImageView imageView,Context context){
       Picasso.with(context)
                .load(res)
                .resize(
                        (int) context.getResources().getDimension(R.dimen.dp_45), (int) context.getResources().getDimension(R.dimen.dp_45))
                .into(imageView);
    }

    public void makeCall(){
        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // Any exception, such as no app handling the intent, is printed and swallowed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +ServerManager.getInstance().getMobile()));
          context.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
