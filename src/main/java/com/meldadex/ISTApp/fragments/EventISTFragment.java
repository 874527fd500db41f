/*
 * Shows one event screen. On creation it fetches event data, either the event list requested with
 * the flag "true" or a single event by the "id" argument, and fills the event card, book button,
 * dates, times, address, RSVP contacts and header artwork from the first event returned. Calls
 * made through CallToServerDataPost report back to onResponse and onFailure with a request code:
 * 4534 for event fetches and 7777 for posting a user query. Separate Facebook, channel, Instagram
 * and about-us requests run at the same time and add named tiles to a three-column grid as they
 * return data, so tile order follows arrival order. Fields carry state between callbacks and click
 * handlers: link for the book button, lat and longitude for the map button, and postResponsedata
 * for the package name sent with a query.
 */
package com.meldadex.ISTApp.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.Logout;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.adapters.HomeFeaturesIstAdapter;
import com.meldadex.ISTApp.adapters.RSVPDetailAdapter;
import com.meldadex.ISTApp.models.HomeFeaturesIstModel;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.ISTApp.models.facebookfeeds.Feed;
import com.meldadex.ISTApp.models.youtubechannel.ChannelModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.PostQuery;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
import com.meldadex.applopfeedapp.models.eventlist.RsvpDetail;
import com.meldadex.applopfeedapp.models.instamodel.GetInstaModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost, so this fragment receives the result of every
 * CallToServerDataPost call it starts. The integer code passed when each call is made decides
 * which branch of onResponse or onFailure handles it.
 */
public class EventISTFragment extends Fragment implements NetworkCallInterfacePost {
    /**
     * Header artwork for the event. It is hidden when the event's artwork1 value is empty or the
     * text "null".
     */
    @BindView(R.id.headerapplayout)
    protected ImageView headerapplayout;
    @BindView(R.id.name)
    protected TextView name;
    @BindView(R.id.card_event)
    protected CardView card_event;

    /**
     * Opens the popup menu built in showpopup, which holds the logout entry.
     */
    @BindView(R.id.settings)
     protected  ImageView settings;


    /**
     * Spinner for the event fetch. It is hidden on any 4534 result, and on a 4534 or 1026 failure,
     * before the content or the empty text is shown.
     */
    @BindView(R.id.progressbarmainfragment)
    protected ProgressBar progressbarmainfragment;

    /**
     * Book button. It opens whatever is in link, and onResponse shows it only when a ticket or
     * registration link was found.
     */
    @BindView(R.id.book)
    protected TextView book;


    @BindView(R.id.contact_card)
    protected CardView contact_card;

    @BindView(R.id.about_card)
    protected CardView about_card;

    /**
     * Fallback badge shown in place of imageview when there is no app logo, with the app name's
     * initial in textdata.
     */
    @BindView(R.id.view2)
    protected CardView view2;


    /**
     * Shown when the event fetch fails or returns an empty list.
     */
    @BindView(R.id.emptytext)
    protected TextView emptytext;



    @BindView(R.id.image)
    protected ImageView imageview;

      @BindView(R.id.textdata)
      protected  TextView textdata;

      @BindView(R.id.recyclerviewhome)
      protected RecyclerView recyclerViewHome;


    @BindView(R.id.eventstartdate)
     protected  TextView eventstartdate;

    /**
     * Separator between start and end date. It is only made visible, and given the text "-", when
     * an end date exists.
     */
    @BindView(R.id.dateview)
    protected  TextView dateview;

    @BindView(R.id.eventenddate)
    protected  TextView eventenddate;

    @BindView(R.id.eventstarttime)
    protected  TextView eventstarttime;

    /**
     * Separator between start and end time, handled the same way as dateview.
     */
    @BindView(R.id.timeview)
    protected  TextView timeview;

    @BindView(R.id.eventendtime)
    protected  TextView eventendtime;

    @BindView(R.id.eventdetails)
    protected TextView eventdetails;

    /**
     * Spinner for the query post (code 7777), kept apart from progressbarmainfragment so the two
     * requests don't hide each other's indicator.
     */
    @BindView(R.id.progressbarquery)
    protected ProgressBar progressbarquery;

    @BindView(R.id.slug)
    protected  TextView slug;

    @BindView(R.id.address)
    protected  TextView address;

    @BindView(R.id.query)
    protected EditText query;

    @BindView(R.id.location)
    protected ImageView location;


    @BindView(R.id.submitquery)
    protected TextView submitquery;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;
    @BindView(R.id.toolbartitle)
    protected TextView toolbartitle;

       @BindView(R.id.recyclerviewcontact)
       protected  RecyclerView recyclerviewcontact;

    /**
     * Adapter for the RSVP contact list, backed by eventTickets.
     */
    RSVPDetailAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * The same list instance is handed to postAdapter, so onResponse refills it in place with
     * clear and addAll and then notifies. Assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    List<RsvpDetail>eventTickets=new ArrayList<>();


    HomeFeaturesIstAdapter homeFeaturesIstAdapter;
    /**
     * Backing list for the feature grid. The asynchronous request callbacks append to it, one tile
     * per source that returned data.
     */
    List<HomeFeaturesIstModel> homeFeaturesIstModelList;
    /**
     * Scratch reference. A new instance is created for every tile added, so no two tiles share an
     * object.
     */
    HomeFeaturesIstModel homeFeaturesIstModel;

    /**
     * Sent as max_id in the Instagram request. Empty asks for the newest page.
     */
    String nextpage = "";

    /**
     * Sent as the after cursor in the Facebook request. Empty asks for the first page.
     */
    String pageTokenFacebookFeed = "";




    /**
     * Target of the book button. It is set from the ticket link and then, if present, from the
     * registration link in onResponse.
     */
    String link="";
    /**
     * Event id read from the fragment arguments. "0" selects the event-list request instead of a
     * lookup by id.
     */
    String id="";
    /**
     * Coordinates saved by onResponse and used by getLocation to build the map URI.
     */
    String lat="";
    String longitude="";

    /**
     * Collects every event received under code 4534. postMessage reads the package name from
     * element 0, so it stays unable to send until at least one event has arrived.
     */
    List<GetEventDataList>postResponsedata=new ArrayList<>();






    /**
     * Fragments need a public no-argument constructor because the framework re-creates them by
     * reflection. Data reaches this one through getArguments instead.
     */
    public EventISTFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters: the window colour is set, then the layout is inflated and bound, and only
     * then are bound views styled, the event fetch started, adapters attached and listeners set.
     * All network results arrive later, through callbacks that touch the bound views.
     */
    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        try {
            // Status bar colouring exists only from Lollipop on. parseColor throws on a malformed
            // or null preference string, which lands in the catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(getActivity())));

            }
        } catch (Exception e) {
            // Fallback colour used when the stored primary-dark colour can't be parsed.
            getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.tabgradient));

            e.printStackTrace();
        }

        view = inflater.inflate(R.layout.layout_event_fragment_ist, container, false);
        // Binding must follow inflation and come before any use of an @BindView field. Until this
        // runs every bound field is null.
        ButterKnife.bind(EventISTFragment.this,view);

        try {
            // The toolbar takes the stored primary colour. A bad colour string falls through to
            // the tabgradient fallback in the catch.
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
            // If the toolbar-text colour equals the primary colour (ignoring case), the title
            // would vanish into the background, so it is forced to white instead.
            if (!AppPreference.getInstance().getColorPrimary(getActivity()).equalsIgnoreCase(AppPreference.getInstance().getColortoolbar(getActivity()))) {
                toolbartitle.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(getActivity())));
            }else{
                toolbartitle.setTextColor(getActivity().getResources().getColor(R.color.white_pure));
            }
        } catch (Exception e) {
            toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.tabgradient));

            e.printStackTrace();
        }

        // Without arguments no event request is made at all.
        Bundle bundle=getArguments();
        if(bundle!=null){
            try{
                id=bundle.getString("id");
                // A missing "id" makes id null, and both Log.d and equalsIgnoreCase throw on it.
                // The catch then falls back to the list request, so a missing id behaves like "0".
                Log.d("eventistfragmentid",id);
                // "0" asks for the event list flagged "true". Any other value is looked up as a
                // single event.
                if(id.equalsIgnoreCase("0")){

                    getEventData();
                }else{
                    getEventData(id);
                }

            }catch (Exception e){
                getEventData();
                e.printStackTrace();
            }

        }





        // eventTickets is still empty here. onResponse fills it later and notifies this adapter.
        postAdapter=new RSVPDetailAdapter(getActivity(),null,eventTickets);
        linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerviewcontact.setAdapter(postAdapter);
        recyclerviewcontact.setLayoutManager(linearLayoutManager);


        homeFeaturesIstModelList = new ArrayList<>();
        recyclerViewHome = (RecyclerView) view.findViewById(R.id.recyclerviewhome);
        homeFeaturesIstAdapter=new HomeFeaturesIstAdapter(getActivity(),homeFeaturesIstModelList);
        // Three tiles per row. Tiles appear as the feed requests below succeed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerViewHome.setAdapter(homeFeaturesIstAdapter);
        recyclerViewHome.setLayoutManager(gridLayoutManager);
        // Stops the grid from taking part in nested scrolling, so it does not scroll separately
        // from the enclosing scroll parent.
        recyclerViewHome.setNestedScrollingEnabled(false);


        // Returning true consumes every touch that reaches the contact list itself, so its own
        // touch handling, such as scrolling, never runs.
        recyclerviewcontact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });




       settings.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                     showpopup(view);
           }
       });
       // link is empty until onResponse sets it. The button is hidden while it is empty, and any
       // failure to open the link only shows a toast.
       book.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               try{
                   Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                   startActivity(intent1);
               }catch (Exception e){
                   Toast.makeText(getActivity(),"Unable to open link",Toast.LENGTH_SHORT).show();
               }
           }
       });

        // These four requests run on their own with separate callbacks. Each may add a grid tile
        // whenever it returns, independent of the event fetch started above.
        getFacebookFeedsFromServer();
        getyoutubeChannelFromServer();

        getInstaPostsFromServer();

        getAppDataFromServer();
        // Only an exactly empty field is rejected. Any other text, spaces included, goes to
        // postMessage.
        submitquery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(query.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(getActivity(),"Enter message",Toast.LENGTH_SHORT).show();
                }else{
                    postMessage();
                }

            }
        });
             // The button is shown only after onResponse has stored coordinates. A failure to
             // start the map activity is turned into a toast here.
             location.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     try{

                         getLocation();
                     }catch (Exception e){
                         Toast.makeText(getActivity(),"Unable to open location",Toast.LENGTH_SHORT).show();
                         e.printStackTrace();
                     }
                 }
             });


        return view;
    }



    /**
     * Posts the typed query with the user token and the first event's package name. The result
     * comes back to onResponse or onFailure under code 7777.
     */
    private void postMessage(){
        // The keyboard is hidden first so the spinner and the later toast are not covered.
        hidekeyboard();
        progressbarquery.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        // The header value has the form "Token <stored usertoken>", taken from shared preferences.
        headers.put("Authorization","Token "+ AppSharedPreference.getPreferences(getActivity(),"usertoken"));

        HashMap<String, String> map = new HashMap<>();
        map.put("query",query.getText().toString());
        // Needs at least one event from a 4534 response. Until one arrives, the query is not sent.
        if(postResponsedata.isEmpty()){
            progressbarquery.setVisibility(View.GONE);
            Toast.makeText(getActivity(),"Unable to sent message Try again later",Toast.LENGTH_SHORT).show();
            return;
        }
        // The package name comes from the profile of the first event ever received, whichever
        // request delivered it.
        map.put("package_name",postResponsedata.get(0).getProfile().getPackageName());
        Call<PostQuery>call= RestHttpApiClientPost.getClientEvent().
                create(ApiInterfacePost.class).postMessage(headers,map);
        new CallToServerDataPost(getActivity(), this, 7777).
                callToServerData(call);
    }

    /**
     * Looks up one event by its id. The result is handled under code 4534, the same branch as the
     * list request.
     */
    private void getEventData(String id){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization","Token "+ AppSharedPreference.getPreferences(getActivity(),"usertoken"));

        Call<List<GetEventDataList>>call= RestHttpApiClientPost.getClientEvent().
                create(ApiInterfacePost.class).getEvent(headers,id);
        // 4534 routes the result to the event-rendering branch of onResponse.
        new CallToServerDataPost(getActivity(), this, 4534).
                callToServerData(call);
    }

    /**
     * Requests the event list with the flag "true". Only the first element of the reply is
     * rendered.
     */
    private void getEventData(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization","Token "+ AppSharedPreference.getPreferences(getActivity(),"usertoken"));

        // The second argument is passed as the string "true", not a boolean.
        Call<List<GetEventDataList>>call= RestHttpApiClientPost.getClientEvent().
                create(ApiInterfacePost.class).getEventList(headers,"true");
        new CallToServerDataPost(getActivity(), this, 4534).
                callToServerData(call);
    }

    /**
     * Hides the soft keyboard both for the window's future state and for the view that has focus
     * now.
     */
    public void hidekeyboard() {
        //The keyboard stays hiden until the Edittext is tapped.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            InputMethodManager mgr = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when nothing has focus. The resulting exception is
            // caught below and only logged.
            mgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Dispatches on the request code given to CallToServerDataPost. 7777 is the query post and
     * 4534 is the event fetch.
     */
    @Override
    public void onResponse(Object response, int requestType) {
        switch (requestType){
            // The send counts as successful only when the server echoes back a non-empty query.
            case 7777:
                PostQuery post=(PostQuery) response;
                try{
                       // A null post, or a post whose query is null, leads to the same failure
                       // toast, reached either through the else branch or through the catch.
                       if(post!=null&&!post.getQuery().equalsIgnoreCase("")){
                        progressbarquery.setVisibility(View.GONE);
                        Toast.makeText(getActivity(),"Message sent successfullly",Toast.LENGTH_SHORT).show();
                    }else{
                           progressbarquery.setVisibility(View.GONE);
                           Toast.makeText(getActivity(),"Unable to sent message Try again later",Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    // Also catches a ClassCastException if the response is not a PostQuery.
                    progressbarquery.setVisibility(View.GONE);
                    Toast.makeText(getActivity(),"Unable to sent message Try again later",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


                break;
            // Renders the first event of the list. Each field block below has its own try, so one
            // bad or missing field hides only its own view and does not stop the rest.
            case 4534:
                   // The main spinner is hidden before anything else so it goes away even if
                   // rendering fails.
                   progressbarmainfragment.setVisibility(View.GONE);
                List<GetEventDataList>postResponse=(List<GetEventDataList>) response;
                    postResponsedata.addAll(postResponse);
                    try{
                           // An empty list shows emptytext instead, in the else branch at the end
                           // of this case.
                           if(postResponse!=null&&postResponse.size()>0){
                             emptytext.setVisibility(View.GONE);
                               card_event.setVisibility(View.VISIBLE);

                               try{
                                   // An empty ticket link, or the literal text "null", hides the
                                   // button. Otherwise it becomes the button's target.
                                   if(postResponse.get(0).getTicketLink().equalsIgnoreCase("")|| postResponse.get(0).getTicketLink().equalsIgnoreCase("null")){
                                           book.setVisibility(View.GONE);
                                   }else{
                                          link=postResponse.get(0).getTicketLink();
                                       book.setVisibility(View.VISIBLE);

                                   }

                               }catch (Exception e){
                                   book.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }


                               try{
                                   // Runs after the ticket-link check and overwrites both link and
                                   // the book button's visibility. So when both links are set, the
                                   // registration link wins. When the registration link is empty
                                   // or "null", the button stays visible only if a ticket link was
                                   // found.
                                   if(postResponse.get(0).getRegistationLink().equalsIgnoreCase("")|| postResponse.get(0).getRegistationLink().equalsIgnoreCase("null")){
                                      book.setVisibility(link.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
                                   }else{
                                       link=postResponse.get(0).getRegistationLink();

                                       book.setVisibility(View.VISIBLE);

                                   }

                               }catch (Exception e){
                                   book.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }


                               try{
                                   if( postResponse.get(0).getStartDate().equalsIgnoreCase("")|| postResponse.get(0).getStartDate().equalsIgnoreCase("null")
                                           && postResponse.get(0).getEndDate().equalsIgnoreCase("")|| postResponse.get(0).getEndDate().equalsIgnoreCase("null")){

                                             eventstartdate.setVisibility(View.VISIBLE);
                                       eventstartdate.setText("Date : "+"To be decided");


                                   }

                               }catch (Exception e){
                                            eventstartdate.setVisibility(View.VISIBLE);
                                   eventstartdate.setText("Date : "+"To be decided");
                                   e.printStackTrace();
                               }



                               try{
                                   if( postResponse.get(0).getStartTime().equalsIgnoreCase("")|| postResponse.get(0).getStartTime().equalsIgnoreCase("null")
                                            && postResponse.get(0).getEndTime().equalsIgnoreCase("")|| postResponse.get(0).getEndTime().equalsIgnoreCase("null")){
                                       eventstarttime.setVisibility(View.VISIBLE);
                                       eventstarttime.setText("Time : "+"To be decided");

                                   }

                               }catch (Exception e){
                                   eventstarttime.setVisibility(View.VISIBLE);
                                   eventstarttime.setText("Time : "+"To be decided");
                                   e.printStackTrace();
                               }


                               try{
                                   // The about card and its text are shown together and hidden
                                   // together.
                                   if(postResponse.get(0).getAbout().equalsIgnoreCase("")|| postResponse.get(0).getAbout().equalsIgnoreCase("null")){
                                        eventdetails.setVisibility(View.GONE);
                                       about_card.setVisibility(View.GONE);
                                   }else{
                                        eventdetails.setText(postResponse.get(0).getAbout());
                                        eventdetails.setVisibility(View.VISIBLE);
                                       about_card.setVisibility(View.VISIBLE);
                                       Log.d("aboutevent",postResponse.get(0).getAbout());

                                   }

                               }catch (Exception e){
                                   eventdetails.setVisibility(View.GONE);
                                   about_card.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }
                                   try{
                                       if(!postResponse.get(0).getLatitude().equalsIgnoreCase("")
                                               &&(!postResponse.get(0).getLatitude().equalsIgnoreCase("null")
                                               || !postResponse.get(0).getLongitude().equalsIgnoreCase(""))
                                               && !postResponse.get(0).getLongitude().equalsIgnoreCase("null")){

                                           location.setVisibility(View.VISIBLE);
                                           lat=postResponse.get(0).getLatitude();
                                           longitude=postResponse.get(0).getLongitude();
                                           Log.d("aboutevent",postResponse.get(0).getAbout());

                                       }else{
                                           location.setVisibility(View.GONE);
                                       }

                                   }catch (Exception e){
                                       location.setVisibility(View.GONE);
                                       e.printStackTrace();
                                   }
                               try{
                                   // A slug such as "abc" is shown as "Event Id : abc".
                                   if(postResponse.get(0).getSlug().equalsIgnoreCase("")|| postResponse.get(0).getSlug().equalsIgnoreCase("null")){
                                       slug.setVisibility(View.GONE);
                                   }else{
                                       slug.setText("Event Id : "+postResponse.get(0).getSlug());
                                   }

                               }catch (Exception e){
                                   slug.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }

                                  try {
                                      // Upper-cases only the first character: "music night"
                                      // becomes "Music night". The empty case is handled first, so
                                      // substring(0, 1) always has a character to take.
                                      if(postResponse.get(0).getName().equalsIgnoreCase("")|| postResponse.get(0).getName().equalsIgnoreCase("null")){
                                             name.setVisibility(View.GONE);
                                         }else{
                                          String shop_name_first_latter = postResponse.get(0).getName().substring(0, 1).toUpperCase() + postResponse.get(0).getName().substring(1);
                                          name.setText(shop_name_first_latter);
                                             // The same capitalised name is used as the toolbar
                                             // title.
                                             toolbartitle.setText(shop_name_first_latter);
                                             name.setVisibility(View.VISIBLE);
                                      }

                                  }catch (Exception e){
                                      name.setVisibility(View.GONE);
                                      e.printStackTrace();
                                  }

                               // Runs after the earlier placeholder check on the same view, so for
                               // the start date the outcome of this block is what stays on screen.
                               try{
                                   if(postResponse.get(0).getStartDate().equalsIgnoreCase("")|| postResponse.get(0).getStartDate().equalsIgnoreCase("null")){
                                        eventstartdate.setVisibility(View.GONE);
                                   }else{
                                       eventstartdate.setText(postResponse.get(0).getStartDate());
                                       eventstartdate.setVisibility(View.VISIBLE);
                                   }

                               }catch (Exception e){
                                   eventstartdate.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }


                                  try{
                                      // When an end date exists, the row reads start date, then
                                      // "-", then end date. Without one, both the separator and
                                      // the end date are hidden.
                                      if(postResponse.get(0).getEndDate().equalsIgnoreCase("")|| postResponse.get(0).getEndDate().equalsIgnoreCase("null")){
                                          dateview.setVisibility(View.GONE);
                                          eventenddate.setVisibility(View.GONE);
                                      }else{
                                          eventenddate.setText(postResponse.get(0).getEndDate());
                                          dateview.setVisibility(View.VISIBLE);
                                          dateview.setText("-");
                                          eventenddate.setVisibility(View.VISIBLE);

                                      }

                                  }catch (Exception e){
                                      eventenddate.setVisibility(View.GONE);
                                      dateview.setVisibility(View.GONE);
                                      e.printStackTrace();
                                  }




                               try{
                                   // Runs after the time placeholder block and sets the final text
                                   // and visibility of eventstarttime.
                                   if(postResponse.get(0).getStartTime().equalsIgnoreCase("")|| postResponse.get(0).getStartTime().equalsIgnoreCase("null")){
                                          eventstarttime.setVisibility(View.GONE);
                                   }else{
                                          eventstarttime.setText(postResponse.get(0).getStartTime());
                                          eventstarttime.setVisibility(View.VISIBLE);
                                   }

                               }catch (Exception e){
                                   eventstarttime.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }


                                      try{
                                          // Same pattern as the end date: the "-" separator
                                          // appears only together with an end time.
                                          if(postResponse.get(0).getEndTime().equalsIgnoreCase("")||postResponse.get(0).getEndTime().equalsIgnoreCase("null")){

                                              timeview.setVisibility(View.GONE);
                                              eventendtime.setVisibility(View.GONE);
                                          }else{
                                                timeview.setText("-");
                                              eventendtime.setText(postResponse.get(0).getEndTime());
                                              timeview.setVisibility(View.VISIBLE);
                                              eventendtime.setVisibility(View.VISIBLE);

                                          }

                                      }catch (Exception e){
                                          eventendtime.setVisibility(View.GONE);
                                          timeview.setVisibility(View.GONE);
                                          e.printStackTrace();
                                      }



                               try{
                                   // An empty address, or the text "null", hides the view.
                                   // Otherwise only its text is set.
                                   if(postResponse.get(0).getAddress().equalsIgnoreCase("")||postResponse.get(0).getAddress().equalsIgnoreCase("null")){

                                         address.setVisibility(View.GONE);
                                   }else{
                                         address.setText(postResponse.get(0).getAddress());
                                   }

                               }catch (Exception e){
                                   address.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }

                               try{
                                   // Refills the shared eventTickets list in place so the adapter
                                   // made in onCreateView sees the new rows. An empty or null list
                                   // hides the contact card.
                                   if(postResponse.get(0).getRsvpDetails().size()>0){

                                        contact_card.setVisibility(View.VISIBLE);
                                       eventTickets.clear();
                                       eventTickets.addAll(postResponse.get(0).getRsvpDetails());
                                       postAdapter.notifyDataSetChanged();
                                   }else{
                                       contact_card.setVisibility(View.GONE);
                                   }

                               }catch (Exception e){
                                   contact_card.setVisibility(View.GONE);
                                   e.printStackTrace();
                               }


                               try {
                                   // The return leaves onResponse early. This is the last block,
                                   // so nothing else is skipped.
                                   if(postResponse.get(0).getArtwork1().equalsIgnoreCase("")||postResponse.get(0).getArtwork1().equalsIgnoreCase("null")){

                                       headerapplayout.setVisibility(View.GONE);
                                       return;
                                   }else{
                                       headerapplayout.setVisibility(View.VISIBLE);
                                   }

                                   // Tries Picasso's offline mode first, so a cached image shows
                                   // without a network request. A width of 0 keeps the aspect
                                   // ratio while the height is fixed at dp_200.
                                   Picasso.with(getActivity())
                                           .load(postResponse.get(0).getArtwork1())
                                           .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder2))
                                           .resize(0,
                                                   (int) getActivity().getResources().getDimension(R.dimen.dp_200))

                                           .networkPolicy(NetworkPolicy.OFFLINE).into(headerapplayout,
                                           new Callback() {
                                               @Override
                                               public void onSuccess() {

                                               }

                                               @Override
                                               public void onError() {
                                                   // If the cache misses, the same image is requested
                                                   // again without the offline policy, so it is fetched
                                                   // from the network.
                                                   Picasso.with(getActivity())
                                                           .load(postResponse.get(0).getArtwork1())
                                                           .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.placeholder2))
                                                           .resize(0,
                                                                   (int) getActivity().getResources().getDimension(R.dimen.dp_200))
                                                           .into(headerapplayout, new Callback() {
                                                               @Override
                                                               public void onSuccess() {

                                                               }

                                                               @Override
                                                               public void onError() {
                                                                   Log.v("Picasso", "Could not fetch image");
                                                               }
                                                           });
                                               }
                                           });

                               }catch (Exception e){
                                   e.printStackTrace();
                               }



                           }else{
                             // A null list throws before this point and is only logged. Only a
                             // non-null empty list reaches this branch.
                             emptytext.setVisibility(View.VISIBLE);
                           }


                    }catch (Exception e){
                       e.printStackTrace();
                    }

                break;
        }

    }

    /**
     * Turns failures into visible state: a failed query hides its spinner and shows a toast, and a
     * failed fetch swaps the main spinner for the empty text.
     */
    @Override
    public void onFailure(Object response, int requestType) {

        // Only codes 7777, 4534 and 1026 are handled here; any other code is ignored.
        switch (requestType){
            case 7777:
                progressbarquery.setVisibility(View.GONE);
                Toast.makeText(getActivity(),"Unable to sent message Try again later",Toast.LENGTH_SHORT).show();
                break;
            // 1026 shares the event-failure handling.
            case 4534:
            case 1026:
                try{
                    progressbarmainfragment.setVisibility(View.GONE);
                     emptytext.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Builds the popup from menu_category and anchors it to the tapped view. Only the logout item
     * has an action.
     */
    public void showpopup(View view){
        PopupMenu popupMenu=new PopupMenu(getActivity(),view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_category,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.logoutevent:
                        // Posts a Logout event on the default EventBus. Any subscriber registered
                        // elsewhere carries out the logout itself.
                        EventBus.getDefault().post(new Logout(true));
                        break;
                    default:
                        break;
                }
                // Returning true marks every item click as handled, including items with no
                // action.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Requests up to 50 Facebook page posts. The reply is not shown here; it only decides whether
     * a "Facebook Feeds" tile is added.
     */
    @DebugLog
    public void getFacebookFeedsFromServer() {

        HashMap<String, String> param = null;
        // The page id comes from DigitalDukaan, the token from a string resource, and the paging
        // cursor from pageTokenFacebookFeed.
        String url = "https://graph.facebook.com/v2.9/"+DigitalDukaan.getInstance().getFacebookpage()+"/posts?access_token=" + getActivity().getResources().getString(R.string.token) + "&pretty=0&fields=full_picture,message,source,type&limit=50&after=" + pageTokenFacebookFeed;
        MeldadexApplication.restClient.mGetFacebookFeeds(getActivity(), url, new RequestCallback<Feed>() {

            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception e, Feed feeds) {

                    // Adds one tile only when at least one post came back. A null feed or a null
                    // data list throws here, and nothing catches it in this method.
                    if (feeds.getData().size()>0){
                        homeFeaturesIstModel=new HomeFeaturesIstModel();
                        homeFeaturesIstModel.setName("Facebook Feeds");
                        homeFeaturesIstModelList.add(homeFeaturesIstModel);
                        homeFeaturesIstAdapter.notifyDataSetChanged();}

            }

            @Override
            public void onErrorRestResponse(VolleyError er) {
                // Errors are only logged, so on failure the tile is simply missing.
                Log.d("Facebook error: ", "onErrorRestResponse entered ");
            }
        }, param);
    }

    /**
     * Adds a "Channels" tile when the channel API reports success and returns at least one
     * channel.
     */
    @DebugLog
    public void getyoutubeChannelFromServer() {
        String url = "http://backend.example/api/channels";
        MeldadexApplication.restClient.mGetChannelData(getActivity(), url, new RequestCallback<ChannelModel>() {

            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception e, ChannelModel pubChannelApiModel) {

                // Both checks must pass. A success flag with an empty list adds nothing.
                if (pubChannelApiModel.getSuccess()) {
                 if(pubChannelApiModel.getData().size()>0){

                     homeFeaturesIstModel=new HomeFeaturesIstModel();
                     homeFeaturesIstModel.setName("Channels");
                     homeFeaturesIstModelList.add(homeFeaturesIstModel);
                       homeFeaturesIstAdapter.notifyDataSetChanged();


                 }
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError er) {

                // Errors are only logged. No tile is added.
                Log.d("Youtube error", "onErrorRestResponse entered ");
            }
        }, null);
    }

    



    /**
     * Requests recent Instagram media for the stored account. As with the other feeds, the reply
     * only decides whether an "Instagram Posts" tile appears.
     */
    @DebugLog
    public void getInstaPostsFromServer() {
        // The user id and token both come from shared preferences, and max_id comes from nextpage.
        String url = "https://api.instagram.com/v1/users/" + AppSharedPreference.getPreferences(getActivity(),"instaid") + "/media/recent/?access_token=" + AppSharedPreference.getPreferences(getActivity(),"instatokenist") + "&max_id=" + nextpage;
        MeldadexApplication.restClient.mGetInstaPost(getActivity(), url, new RequestCallback<GetInstaModelPost>() {


            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception e, GetInstaModelPost getInstaModelPost) {

                // The flag is set on every successful reply, before the data is checked, so it is
                // true even when the list is empty.
                DigitalDukaan.getInstance().setInstaHomeadapter(true);

                 try{
                     // A null data list throws here, and the exception is caught and logged.
                     if (getInstaModelPost.getData().size()>0) {
                         homeFeaturesIstModel=new HomeFeaturesIstModel();
                         homeFeaturesIstModel.setName("Instagram Posts");
                         homeFeaturesIstModelList.add(homeFeaturesIstModel);
                         homeFeaturesIstAdapter.notifyDataSetChanged();
                     }
                 }catch (Exception r){
                     r.printStackTrace();
                 }



            }

            @Override
            public void onErrorRestResponse(VolleyError er) {
                Log.d("Insta error: ", "onErrorRestResponse entered ");
            }
        }, null);
    }


    /**
     * Fetches the about-us data, copies each field into the ServerManager singleton, then draws
     * the logo and may add a "Support" tile.
     */
    private void getAppDataFromServer() {

        Log.d("appdata", "appdata");



        String aboutus = "http://backend.example/v4/aboutus";

        MeldadexApplication.restClient.mGetAppData(getActivity(), aboutus, new RequestCallback<AboutUs>() {

            @Override
            @DebugLog
            public void onSuccessRestResponse(java.lang.Exception e, AboutUs appdata) {
                // The outer try keeps a null appdata or a null data object from reaching the
                // caller. Such a reply simply ends the handling.
                try {
                    if (appdata.getSuccess()) {
                        // If storing the whole data object fails, the method returns at once,
                        // skipping every field setter, the logo and the Support tile.
                        try {
                            ServerManager.getInstance().setData(appdata.getData());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return;
                        }
                        // Each field gets its own try, so one failing getter or setter doesn't
                        // stop the fields after it.
                        try {
                            ServerManager.getInstance().setApp_name(appdata.getData().getAppName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setBusiness_email(appdata.getData().getBusinessEmail());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setBusiness_name(appdata.getData().getBusinessName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setBusiness_registration(appdata.getData().getBusinessRegistration());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setBusiness_registration_number(appdata.getData().getBusinessRegistrationNumber());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setCity(appdata.getData().getCity());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setCountry(appdata.getData().getCountry());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setFull_description(appdata.getData().getLongDescription());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setImage(appdata.getData().getIcon());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setLatitutde(appdata.getData().getLatitude());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setLongitude(appdata.getData().getLongitude());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setMobile(appdata.getData().getMobile());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setPackage_name(appdata.getData().getPackageName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setPincode(appdata.getData().getPincode());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setShort_description(appdata.getData().getShortDescription());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setState(appdata.getData().getState());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            ServerManager.getInstance().setName(appdata.getData().getName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Logo drawing and the Support tile happen only while the stored
                        // user_app_place_id preference is empty.
                        if(AppSharedPreference.getPreferences(getActivity(),"user_app_place_id").equalsIgnoreCase("")){
                            // Runs after the ServerManager fields are set, because load reads the
                            // image and app name from there.
                            load();
                            Log.d("dataload",appdata.getData().getLatitude().toString());

                            Log.d("dataaboutus", ""+appdata.getData().getJioContactNo());
                            try{

                                if(!(appdata.getData().getContactNo().equalsIgnoreCase("") && appdata.getData().getEmail().equalsIgnoreCase("")
                                        &&appdata.getData().getSalesContactNo().equalsIgnoreCase("")
                                        &&appdata.getData().getDeliveryContactNo().equalsIgnoreCase("")
                                        &&appdata.getData().getWatsappNo().equalsIgnoreCase("")
                                        &&appdata.getData().getJioContactNo().equalsIgnoreCase(""))){
                                    Log.d("contact","no");
                                    homeFeaturesIstModel=new HomeFeaturesIstModel();
                                    homeFeaturesIstModel.setName("Support");
                                    // Unlike the other tiles, this add is not followed by
                                    // notifyDataSetChanged.
                                    homeFeaturesIstModelList.add(homeFeaturesIstModel);
                                }
                            }catch (Exception et){
                                et.printStackTrace();
                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            @DebugLog
            public void onErrorRestResponse(VolleyError error) {
                // Dismisses the shared progress dialog. The error is only printed.
                LogUtils.dismissProgressDialog();
                String errorString = error.getMessage();
                error.printStackTrace();

            }
        });
    }

    /**
     * Shows the app logo from ServerManager, or, when there is no image URL, a badge with the app
     * name's first letter.
     */
    private void load() {
        try {
            // An empty image URL switches to the letter badge. A null URL throws here and reaches
            // the same badge through the outer catch.
            if (ServerManager.getInstance().getImage().equals("")) {
                imageview.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                // Takes the first character after upper-casing, so an app name of "shopkart" shows
                // "S".
                textdata.setText("" + ServerManager.getInstance().getApp_name().toUpperCase().charAt(0));


            } else {
                try {
                    if (ServerManager.getInstance().getImage().equals("")) {
                        Picasso.with(getActivity())
                                .load(R.drawable.bg)
                                .resize((int) getActivity().getResources().getDimension(R.dimen.dp_50),
                                        (int) getActivity().getResources().getDimension(R.dimen.dp_50))
                                .into(imageview);
                    } else {
                        // Loads from cache first with the offline policy. The onError callback
                        // below retries over the network.
                        Picasso.with(getActivity())
                                .load(ServerManager.getInstance().getImage())
                                .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.bg))
                                .resize((int) getActivity().getResources().getDimension(R.dimen.dp_50),
                                        (int) getActivity().getResources().getDimension(R.dimen.dp_50))
                                .networkPolicy(NetworkPolicy.OFFLINE).into(imageview,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // Second attempt, with no offline restriction, so the logo
                                        // is downloaded when it is not cached.
                                        Picasso.with(getActivity())
                                                .load(ServerManager.getInstance().getImage())
                                                .placeholder(ContextCompat.getDrawable(getActivity(), R.drawable.bg))
                                                .resize((int) getActivity().getResources().getDimension(R.dimen.dp_50),
                                                        (int) getActivity().getResources().getDimension(R.dimen.dp_50))
                                                .into(imageview, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError() {
                                                        Log.v("Picasso", "Could not fetch image");
                                                    }
                                                });
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            // Falls back to the letter badge. This itself throws if the app name is null or empty,
            // and that exception escapes load.
            e.printStackTrace();
            view2.setVisibility(View.VISIBLE);
            textdata.setText("" + ServerManager.getInstance().getApp_name().toUpperCase().charAt(0));

            imageview.setVisibility(View.GONE);
        }
    }

     /**
      * Opens a map at the stored coordinates. Any exception, such as no activity able to handle
      * the intent, propagates to the location click handler, which shows a toast.
      */
     public void getLocation(){
         // With lat "12.5" and longitude "45.25" the URI becomes
         // maps.google.com/maps?q=loc:12.5,45.25.
         Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                 Uri.parse("http://maps.google.com/maps?q=loc:" + lat
                         + "," + longitude ));  // uri points at the event's location


         // Starts the map in its own task.
         i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         // When the Google Maps package is installed, the intent is aimed at its activity
         // directly. Otherwise the system picks any app that can view the URL.
         if(Utility.isPackageExisted(getActivity(),"com.google.android.apps.maps") ){
             i.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
             i.setPackage("com.google.android.apps.maps");
         }
         getActivity().startActivity(i);
     }
}
