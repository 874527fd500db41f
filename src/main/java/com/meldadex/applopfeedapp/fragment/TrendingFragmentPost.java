/*
 * A feed screen fragment that loads a paged list of posts from a backend, plus offer apps,
 * featured apps for the chosen city, contest banners and server color settings, and renders them
 * into RecyclerViews and a pager. Every network request passes an integer code to
 * CallToServerDataPost, and onResponse and onFailure branch on that code to route each reply.
 * Loading the color codes starts NewsService, whose broadcast reaches MyMainReceiver and triggers
 * a posts fetch. Sharing and downloading fill a hidden card, draw it into a bitmap after a delay,
 * write it to external storage, and then either hand it to a send intent or register it with the
 * media scanner. Scroll position, the current page and the isLoading flag together drive
 * pagination.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.NewsService;
import com.meldadex.R;
import com.meldadex.adapter.OffersAppAdapter;
import com.meldadex.meldadexNewUi.models.ContestBannerResponse;
import com.meldadex.meldadexNewUi.viewpager.AutoScrollViewPager;
import com.meldadex.meldadexNewUi.viewpager.ContestBannerPagerAdapter;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.models.ColorAppModel;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.settings.MeldadexSettingsFragment;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.customview.MyNestedScrollView;
import com.meldadex.model.AppModel;
import com.meldadex.model.FeaturedAppModel;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.UtilsHelper;
import com.meldadex.volley.RequestCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost so that the CallToServerDataPost helper can deliver each
 * reply back here, tagged with the request code given when the helper was built.
 */
public class TrendingFragmentPost extends Fragment implements NetworkCallInterfacePost {
    TextView location;
    TextView title, description, time, post,postdesc;
    LinearLayoutManager linearLayoutManager;
    ImageView image, bigimage,apploplogo,strip,messenger,whatsapp,fav;
    Snackbar snackbar;
    CardView view2, viewphoto,viewphoto1 ;
    PostAdapterPost postAdapter;
    RecyclerView recyclerposts;
    /**
     * Scratch list that onResponse refills from each page of posts before copying it into posts.
     */
    List<PostModelPost> postsshuffle;
    /**
     * The post being shared or downloaded, set by share. The earn-coins reply, storeImage and the
     * download branch of the counter reply read it.
     */
    PostModelPost postModelData;
    PostResponsePost postresponse;
    /**
     * Backing list owned by postAdapter. It is cleared on page 1 or refresh and appended on later
     * pages, so the adapter must be notified after each change.
     */
    List<PostModelPost> posts;
    ProgressBar progressBar;
    MyNestedScrollView relative;
    ImageView emptyData;
    SwipeRefreshLayout swiperefresh;
    String typeaction = "";
    /**
     * Declared with a default of 0 and not read in this class.
     */
    int makebitmap = 0;
    String shareurl = "";
    /**
     * Index of the next post to flag while a page is processed. onResponse resets it to 4 for each
     * page, so flags are placed relative to that page, not to the whole list.
     */
    int j = 4;
    boolean imageLoadPermission = false;
    /**
     * Last page requested. The scroll listener increments it, and a refresh or a featured-apps
     * reply sets it back to 1. onResponse checks it to choose between replacing the list and
     * appending to it.
     */
    private int page = 1;
    /**
     * Gate for the scroll listener. It is set before each next-page request and cleared only when
     * a reply says more pages exist, so at most one next-page request is in flight and none is
     * sent after the last page.
     */
    private boolean isLoading = false;
    String descriptiondata = "";
    Snackbar snackBar;
    List<AppModel> featuredAppsModels;
    int k = 1;
    ImageView play;
    File destination_image;
    String path = "";
    /**
     * True when the current share is a download to the gallery. It picks storeImage or shareBitmap
     * after the capture, and it selects the snackbar text in fillData.
     */
    boolean download = false;
    /**
     * Tells onRequestPermissionsResultFragment whether a pending permission result belongs to a
     * feed load (true, set by getData) or to a card capture (false, set by share).
     */
    boolean imageLoad = false;
    MyMainReceiver myMainReceiver;
    /**
     * Feed items gathered from the service broadcast, or replaced wholesale by FetchFeedTask.
     */
    List<RssFeedModel> mFeedModelList = new ArrayList<>();
    /**
     * The intent used to start NewsService. It is kept so that onDestroyView can stop the same
     * service, and it stays null until startService runs.
     */
    Intent myintent;
    String shortlink = "";
    String citydata = "";
    /**
     * Activity captured at attach time. The ad preferences, the banner adapter and onResume use
     * it.
     */
    private Activity mActivity;
    AdRequest adRequest;
    RelativeLayout relativedata;
    OffersAppAdapter offersAppAdapter;
    AutoScrollViewPager flipper_layout;
    ContestBannerPagerAdapter adapterView;
    SQLiteDatabase mDb;
    /**
     * Cached root view. onCreateView inflates and binds it only once and returns the same instance
     * afterwards.
     */
    View view;
    /**
     * Post whose favorite or like is in progress. postFavoriteToServer sets it, and the 5555 and
     * 7654 replies update it.
     */
    PostModelPost postModel;
    TextView icontext;
    private Timer timer;

    String url = "";
    /**
     * Request code that links the place picker launch to its result in onActivityResult.
     */
    int REQUEST_PLACE_PICKER = 1002;


    @BindView(R.id.contest_banner_layout)
    protected RelativeLayout contest_banner_layout;

    @BindView(R.id.applopinner)
    protected ImageView applopinner;

    @BindView(R.id.addlopnew)
    protected LinearLayout addlopnew;

    @BindView(R.id.titlenew)
    protected TextView titlenew;

    @BindView(R.id.relgradient)
    protected RelativeLayout relgradient;

    @BindView(R.id.arrow)
    protected ImageView arrow;

    @BindView(R.id.coordinator)
    protected CoordinatorLayout coordinator;

    @BindView(R.id.toolbar_header)
    protected Toolbar toolbar_header;


    @BindView(R.id.recyclermyapps)
    protected RecyclerView recyclermyapps;

    @BindView(R.id.recycleroffers)
    protected RecyclerView recycleroffers;

    @BindView(R.id.progress_bar_location)
    protected ProgressBar progress_bar_location;

    private int currentPageContestBanner = 0;


    @BindView(R.id.adView)
    protected AdView adView;

    /**
     * Keeps the host as an Activity. The cast assumes the fragment is only attached to an Activity
     * context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity)context;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds and wires the whole screen the first time it runs. On later calls the cached view is
     * returned untouched, so listeners, adapters and the ad request are set up once per fragment
     * instance.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything up to the return runs only for the first inflation. onDestroyView detaches
        // the cached view from its parent so it can be attached again.
        if(view==null){


        view = inflater.inflate(R.layout.trending_fragmentpost, container, false);
        ButterKnife.bind(this,view);
        location = (TextView)view.findViewById(R.id.location);

            // Colors come from preferences that the color-codes reply wrote on an earlier run, so
            // the first launch shows the layout defaults. An empty preference means the layout
            // color is kept, and a non-empty value must be in a form Color.parseColor accepts, or
            // the call throws.
            if(!AppSharedPreference.getPreferences(getActivity(),"homebg").equalsIgnoreCase("")){
            }

            if(!AppSharedPreference.getPreferences(getActivity(),"titlecolor").equalsIgnoreCase("")){
                titlenew.setTextColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(),"titlecolor")));
                location.setTextColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(),"titlecolor")));
            }

            if(!AppSharedPreference.getPreferences(getActivity(),"titlebg").equalsIgnoreCase("")){
                toolbar_header.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(),"titlebg")));
            }

            if(!AppSharedPreference.getPreferences(getActivity(),"titlebg").equalsIgnoreCase("")){

            }

        // Tapping the location label opens the place picker. The label stays disabled, with the
        // spinner showing, until a successful result arrives or onResume re-enables it, which
        // blocks double launches.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress_bar_location.setVisibility(View.VISIBLE);
                location.setEnabled(false);
                location.setClickable(false);
                // Construct an intent for the place picker
                try {
                    // IntentBuilder.build can throw when Play services is missing or needs repair,
                    // and both cases are caught so the tap does nothing else.
                    PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
                    Intent intent = intentBuilder.build(getActivity());
                    // Start the intent by requesting a result,
                    // identified by a request code.
                    startActivityForResult(intent, REQUEST_PLACE_PICKER);

                } catch (GooglePlayServicesRepairableException e) {
                    // getErrorDialog returns a dialog for the status code reported by the
                    // exception.
                    GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), getActivity(), 0);
                } catch (GooglePlayServicesNotAvailableException e) {
                }


            }
        });

            // The bottom sheet's state drives the host activity's floating buttons: they are shown
            // when the sheet is collapsed and hidden while it is dragged or expanded. The host
            // must be MeldadexActivityPost for these casts to hold.
            final BottomSheetBehavior behavior;
            final View bottomSheet = view.findViewById(R.id.design_bottom_sheet);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_COLLAPSED: {
                            ((MeldadexActivityPost)getActivity()).hideFABViewPager(false);
                            Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_COLLAPSED");
                        }
                        break;
                        case BottomSheetBehavior.STATE_DRAGGING: {
                            ((MeldadexActivityPost)getActivity()).hideFABViewPager(true);
                            Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_DRAGGING");
                        }
                        break;
                        case BottomSheetBehavior.STATE_EXPANDED: {
                            ((MeldadexActivityPost)getActivity()).hideFABViewPager(true);
                            Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_EXPANDED");
                        }
                        break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                            Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_HIDDEN");
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            Log.i("BottomSheetCallback", "BottomSheetBehavior.STATE_SETTLING");
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    Log.i("BottomSheetCallback", "slideOffset: " + slideOffset);
                }
            });

            ((TextView)view.findViewById(R.id.viewlop)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the sheet. Any state other than collapsed, including settling or
                    // dragging, collapses it, and the button visibility is changed together with
                    // the state.
                    if(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        ((MeldadexActivityPost)getActivity()).hideFABViewPager(true);
                    } else {
                        ((MeldadexActivityPost)getActivity()).hideFABViewPager(false);
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }

                }
            });

        // Opens the settings screen as an activity, using the class as the intent target.
        addlopnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeldadexSettingsFragment.class);
                getActivity().startActivity(intent);
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The lists are created before the adapters that hold them, and the adapters keep these
        // same instances. Later code clears and refills the lists and never reassigns them.
        posts = new ArrayList<>();
        postsshuffle = new ArrayList<>();
        featuredAppsModels = new ArrayList<>();
        offersappmodel = new ArrayList<>();
        // Offers appear in a horizontal strip with nested scrolling off, so the outer scroll view
        // handles vertical drags.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        offersAppAdapter = new OffersAppAdapter(getActivity(), offersappmodel,false);
        recycleroffers.setAdapter(offersAppAdapter);
        recycleroffers.setLayoutManager(linearLayoutManager3);
        offersAppAdapter.notifyDataSetChanged();
        recycleroffers.setNestedScrollingEnabled(false);

        // Indefinite snackbar attached to the activity content. It asks for storage permission,
        // and createApp reuses it for its status text.
        snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                "Give permission to see trending posts", Snackbar.LENGTH_INDEFINITE);
        viewphoto1 = (CardView)view.findViewById(R.id.cardview1);
        relativedata = (RelativeLayout)view.findViewById(R.id.relativedata);
        view2= (CardView)view.findViewById(R.id.view2);
        image=(ImageView)view.findViewById(R.id.image);
        apploplogo=(ImageView)view.findViewById(R.id.apploplogo);
        strip=(ImageView)view.findViewById(R.id.strip);
        messenger =(ImageView)view.findViewById(R.id.messenger);
        whatsapp =(ImageView)view.findViewById(R.id.whatsapp);
        title = (TextView)view.findViewById(R.id.title);
        description = (TextView)view.findViewById(R.id.desc);

        time = (TextView)view.findViewById(R.id.time);
        post = (TextView)view.findViewById(R.id.post);

        bigimage = (ImageView)view.findViewById(R.id.bigimage);
        play = (ImageView)view.findViewById(R.id.play);
        icontext = (TextView)view.findViewById(R.id.icontext);


        postdesc = (TextView)view.findViewById(R.id.postdesc);
        relative = (MyNestedScrollView)view.findViewById(R.id.relative);
        recyclerposts = (RecyclerView)view.findViewById(R.id.recyclerposts);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        progress_bar_location.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.login), android.graphics.PorterDuff.Mode.SRC_IN);
        emptyData = (ImageView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // The adapter receives this fragment so that item actions such as favorite, share and
        // image preview can call back into the public methods below. It also receives
        // featuredAppsModels, so featured apps shown in the list follow that list's contents.
        postAdapter = new PostAdapterPost(getActivity(), posts, getActivity(),this,featuredAppsModels);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A fixed size and a 20-item view cache cut down on layout work and rebinding while
        // scrolling the long post list.
        recyclerposts.setHasFixedSize(true);
        recyclerposts.setItemViewCacheSize(20);
        recyclerposts.setDrawingCacheEnabled(true);
        recyclerposts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);

        // Pagination trigger. The next page is requested only when the user scrolls down (dy > 0),
        // no request is pending, and the last item is completely visible. For example, with 10
        // posts loaded, seeing position 9 in full requests page 2.
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (!isLoading) {
                        // Compares against the adapter count, so any extra rows the adapter adds
                        // count toward reaching the end.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                                postAdapter.getItemCount() - 1) {
                            page++;
                            isLoading = true;
                            getDataFromServer(page);
                        }
                    }
                }
            }
        });


        // Pull-to-refresh resets paging and reloads posts and offers from the start.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshGetDataFromServer();
            }
        });
            // Starting the color request here also starts the news service chain, because both
            // outcomes of that request call startService.
            getColorCodes();

            // The banner uses the ad unit id saved in preferences when one is present; otherwise
            // it keeps the unit id from the layout.
            adRequest = new AdRequest.Builder().build();
            if (AppSharedPreference.getPreferences(mActivity, "GOOGLE_ADS_BANNERS") != null && !AppSharedPreference.getPreferences(mActivity, "GOOGLE_ADS_BANNERS").equalsIgnoreCase("")) {
                adView.setAdUnitId(AppSharedPreference.getPreferences(mActivity, "GOOGLE_ADS_BANNERS"));
            }
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);

        }
        return view;

    }

    /**
     * Requests contest banners for the current user id. The reply arrives as code 4222 and fills
     * the auto-scrolling pager.
     */
    private void getContestBannerImages() {
        HashMap<String, String> headerDataMap = new HashMap<>();
        headerDataMap.put("userid",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));

        Call<ContestBannerResponse> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getContestBanner(headerDataMap);
        // Code 4222 routes the banner reply.
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 4222);
        callToServerDataPost.callToServerData(call,relative);
    }



    /**
     * Fetches server color settings from a fixed base URL. Both the reply (5575) and a failure
     * start the news service, so the feed chain proceeds even when colors cannot be loaded.
     */
    private void getColorCodes() {
        Call<ColorAppModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.backend.example/").create(ApiInterfacePost.class).colorCodes();
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 5575);
        callToServerDataPost.callToServerData(call,relative);
    }

    /**
     * Asks the server to record a share of the given post. The user id goes in the first map and
     * the post id in the second. A successful reply (4535) stores the returned slug and then fills
     * the share card.
     */
    private void postEarnCoins(String postid) {
        UtilityPost.snackBarMessage(snackbar,
                relative,
                getActivity().getResources().getString(R.string.sharing),
                3000);
        // Two separate maps are passed, matching the two map parameters of postEarnCoins in
        // ApiInterfacePost.
        HashMap<String, String> headerDataMap = new HashMap<>();
        headerDataMap.put("post_id",postid);

        HashMap<String, String> headerDataMap1 = new HashMap<>();
        headerDataMap1.put("userid",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));


        Call<EarnConisModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.backend.example/").create(ApiInterfacePost.class).postEarnCoins(headerDataMap1,headerDataMap);
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 4535);
        callToServerDataPost.callToServerData(call,relative);
    }

    /**
     * Full reset: posts, offers and featured apps are cleared, and page and k go back to 1. Offers
     * and page 1 of posts are then requested again. The adapters are notified right after
     * clearing, so no row points into an emptied list while the requests are pending.
     */
    private void swipeRefreshGetDataFromServer() {
        posts.clear();
        postAdapter.notifyDataSetChanged();
        page = 1;
        k = 1;
        progressBar.setVisibility(View.GONE);
        // Offers are cleared before showAppsFromServer because the 5356 reply appends with addAll
        // and would otherwise duplicate entries.
        offersappmodel.clear();
        offersAppAdapter.notifyDataSetChanged();
        featuredAppsModels.clear();
        showAppsFromServer();
        getDataFromServer(page);
    }

    /**
     * Shows the given city, or a placeholder when the string is empty, and reloads featured apps
     * for it. The 5656 reply then restarts posts from page 1.
     */
    public void setLocation(String city){
        if(city.equalsIgnoreCase("")){
            location.setText("Your location");
        } else {
            location.setText(city);
        }

        citydata = city;

        getFeaturedAppsFromServer(citydata);
    }

    /**
     * Handles only the place picker result. On RESULT_OK the label is re-enabled and the picked
     * coordinates are reverse geocoded. On any other result the label stays disabled until
     * onResume re-enables it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PLACE_PICKER) {
            if (resultCode == getActivity().RESULT_OK) {
                progress_bar_location.setVisibility(View.GONE);
                location.setEnabled(true);
                location.setClickable(true);

                // PlacePicker.getPlace extracts the chosen place from the result intent, and its
                // LatLng supplies latitude and longitude.
                Place place = PlacePicker.getPlace(data,getActivity());
                getAddress(place.getLatLng().latitude,place.getLatLng().longitude);
            }
        }
    }



    /**
     * Reverse geocodes one coordinate pair and returns the first address, or null when the list is
     * empty or the lookup fails. Geocoder.getFromLocation is a blocking call and runs on the
     * calling thread.
     */
    public Address getLocationAddress(double lat, double lon){

        Address loc = null;
        Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
        try {

            // The limit of 1 asks the Geocoder for at most one candidate address.
            List<Address> addresses = gcd.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                loc = addresses.get(0);
            }
        } catch (IOException e) {
            location.setText("Your location");
        }

        return loc;
    }

    /**
     * Turns picked coordinates into a city label and reloads featured apps for that city. When no
     * address is found, nothing changes.
     */
    public void getAddress(double lat, double lon) {
        Address po = getLocationAddress(lat, lon);

        if (po != null) {

            String line1=po.getAddressLine(0);
            String line2=po.getAddressLine(1);
            String city=po.getLocality();
            String state=po.getAdminArea();
            String country=po.getCountryName();
            String postal_code=po.getPostalCode();

            // A null locality makes equalsIgnoreCase throw, and the catch shows the placeholder
            // instead, so both a missing and an empty city read "Your location".
            try {
                if(city.equalsIgnoreCase("")){
                  location.setText("Your location");
                } else {
                    location.setText(city);
                }
            } catch (Exception e){
                location.setText("Your location");
                e.printStackTrace();
            }

            // Featured apps are cleared before the request so the adapter does not keep showing
            // the previous city's entries while the reply is pending.
            citydata = city;

            featuredAppsModels.clear();
            getFeaturedAppsFromServer(citydata);
        }
    }


    /**
     * Removing the cached view from its old parent lets onCreateView return it again without an
     * "already has a parent" error. Stopping the service is wrapped because myintent is null when
     * the service was never started.
     */
    @Override
    public void onDestroyView() {
        if(view.getParent()!=null)
            ((ViewGroup)view.getParent()).removeView(view);
        super.onDestroyView();
        try {
            getActivity().stopService(myintent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests featured apps for a city. The reply (5656) adds a fixed "Events" entry, and both
     * success and failure then reload posts from page 1.
     */
    public void getFeaturedAppsFromServer(String city){
        citydata = city;
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.backend.example/").create(ApiInterfacePost.class);
        HashMap<String, String> headerDataMap = new HashMap<>();

        headerDataMap.put("city", citydata);
        Call<FeaturedAppModel> call = apiInterface.getFeaturedPost(headerDataMap);
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 5656);
        callToServerDataPost.callToServerData(call, relative);
    }

    /**
     * Requests the offer apps list. The reply (5356) appends to offersappmodel, so callers must
     * clear that list first, as swipeRefreshGetDataFromServer does.
     */
    private void showAppsFromServer() {
        Call<FeaturedAppModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.backend.example/").create(ApiInterfacePost.class).showApps();
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 5356);
        callToServerDataPost.callToServerData(call,relative);
    }

    /**
     * Backing list of OffersAppAdapter, created in onCreateView and appended to by the 5356 reply.
     */
    List<AppModel> offersappmodel;


    /**
     * Marks the coming permission result, if any, as belonging to a feed load, then fetches the
     * current page.
     */
    public void getData() {
        imageLoad = true;
        getDataFromServer(page);
    }



    /**
     * Runs after onCreateView on each view creation, so banners and offers are requested again
     * whenever the view is recreated, even though the cached view keeps its earlier wiring.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flipper_layout = (AutoScrollViewPager) view.findViewById(R.id.flipper_layout);
        getContestBannerImages();
        showAppsFromServer();
    }

    /**
     * Sends a favorite request for a post. The tapped icon and the post model are kept in fields
     * so the 5555 reply can switch the icon to the filled heart, mark the post, and then count a
     * like through addCounter.
     */
    public void postFavoriteToServer(String lopid, ImageView fav, String post_id, PostModelPost postModel1) {
        UtilityPost.showSnackBarMessage(relative,getString(R.string.favoritepost),Snackbar.LENGTH_SHORT);
        this.fav = fav;
        postModel = postModel1;
        HashMap<String, String> headerDataMap = new HashMap<>();

        headerDataMap.put("USERID",AppSharedPreference.getPreferences(getActivity(), "USER_ID"));


        HashMap<String, String> headerDataMap1 = new HashMap<>();
        headerDataMap1.put("lop_id",lopid);
        headerDataMap1.put("post_id",post_id);

        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headerDataMap, headerDataMap1);
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(),TrendingFragmentPost.this, 5555);
        callToServerDataPost.callToServerData(call, relative);
    }

    /**
     * Requests one page of posts with the user id header. The page number travels as a string, and
     * the reply arrives as code 1026.
     */
    private void getDataFromServer(int page) {

        HashMap<String, String> headerDataMap = new HashMap<>();
        headerDataMap.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<PostResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.backend.example/").create(ApiInterfacePost.class).getPost(headerDataMap, String.valueOf(page));
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), TrendingFragmentPost.this, 1026);
        callToServerDataPost.callToServerData(call, relative);
    }

    /**
     * Creates an empty temp file in the cache directory, using the URL's last path segment as the
     * name prefix, and returns its absolute path.
     */
    private String getTempFile(Context context, String url) {
        File file=null;
        try {
            String fileName = Uri.parse(url).getLastPathSegment();
            file = File.createTempFile(fileName, null, context.getCacheDir());
        } catch (IOException e) {
            // Error while creating file
        }
        return file.getAbsolutePath();
    }

    /**
     * Single entry point for all replies, chosen by request code: 1026 posts page, 5555 favorite,
     * 7654 counter, 4535 earn coins, 5356 offers, 5575 colors, 5656 featured apps, 4222 banners.
     * Each branch casts response to the model type its request declared.
     */
    @Override
    public void onResponse(Object response, int responseCode) {
        // Stops the refresh spinner and the progress bar first, so they clear even when the page
        // is empty or parsing throws.
        if (responseCode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            PostResponsePost postresponse = (PostResponsePost) response;
            try {
                if (postresponse != null) {
                    if (postresponse.getData().size() > 0) {
                        recyclerposts.setVisibility(View.VISIBLE);
                        emptyData.setVisibility(View.GONE);
                        postsshuffle.clear();
                        try {
                            // Flags every fourth post of the page, starting at index 4, as long as
                            // more than four posts remain after it. With 13 posts, index 4 (9
                            // left) and index 8 (5 left) are flagged, and index 12 (1 left) is
                            // not. With 10 posts, only index 4 is flagged.
                            j = 4;
                            for (int i = 0; i < postresponse.getData().size(); i++) {
                                if (i == j) {
                                    if ((postresponse.getData().size() - j) > 4) {
                                        postresponse.getData().get(i).setStatus(true);
                                        j = j + 4;
                                    }
                                }

                                postsshuffle.add(postresponse.getData().get(i));
                            }

                            // Copies the page into a fresh list so that posts.addAll and the
                            // inserted-range count both use the same snapshot.
                            ArrayList<PostModelPost> collection = new ArrayList<>();
                            for (int i = 0; i < postsshuffle.size(); i++) {
                                collection.add(postsshuffle.get(i));
                            }
                            // Page 1 replaces the list and redraws everything. Later pages append
                            // and notify only the new range. For example, 20 existing posts plus
                            // 10 new ones gives notifyItemRangeInserted(20, 10).
                            if (page == 1) {
                                posts.clear();
                            }
                            // start is read before addAll, so it is the index of the first new
                            // post.
                            int start = posts.size();
                            posts.addAll(collection);
                            if (page == 1) {
                                postAdapter.notifyDataSetChanged();
                            } else {
                                postAdapter.notifyItemRangeInserted(start, collection.size());
                            }

                            // Publishes whether more pages exist under a shared key, then reopens
                            // the scroll gate only if hasNext is true. Without this, a finished
                            // feed would keep firing requests at the bottom.
                            LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "TRENDING_FRAG_DATA_LOADING", postresponse.isHasNext());
                            if (postresponse.isHasNext()) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        } catch (Throwable e) {
                            Log.i("Animation", "Thread  exception " + e);
                        }
                    } else {
                        emptyData.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                emptyData.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }else if(responseCode ==  5555) {
            // Favorite succeeded: the like is counted on the server, the model is marked favorite,
            // and the icon kept by postFavoriteToServer is tinted. Reloading the whole list lets
            // the adapter pick up the new state.
            swiperefresh.setRefreshing(false);
            LoginResponsePost loginResponsedata = (LoginResponsePost) response;
            if (loginResponsedata.getSuccess()) {
                Log.d("success", "true");
                addCounter("like",postModel.getPost_id());
                postModel.setFav_status(true);
                fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                fav.setColorFilter(ContextCompat.getColor(getActivity(),R.color.colorAccentLogo), android.graphics.PorterDuff.Mode.SRC_IN);
                postAdapter.notifyDataSetChanged();
            } else {
                UtilityPost.showSnackBarMessage(relative,getString(R.string.unabletoaddfavorite),Snackbar.LENGTH_SHORT);
            }
        }else if(responseCode ==  7654) {
            // Counter reply. typeaction, saved by addCounter, chooses which count to bump locally:
            // a like adds 1 to the favorited post, as in "12" becoming "13", and anything else
            // adds 1 to the downloads of the shared post.
            swiperefresh.setRefreshing(false);
            LoginResponsePost loginResponsedata = (LoginResponsePost) response;
            if (loginResponsedata.getSuccess()) {
                Log.d("success", "true");
                // The counts are strings on the model, so each one is parsed, incremented and
                // stored back as text.
                if(typeaction.equalsIgnoreCase("like")){
                    postModel.setLike_count(""+(Integer.parseInt(postModel.getLike_count())+1));
                } else {
                    postModelData.setDownload_count(""+(Integer.parseInt(postModelData.getDownload_count())+1));
                }
                postAdapter.notifyDataSetChanged();

            } else {
                UtilityPost.showSnackBarMessage(relative,getString(R.string.unabletoaddfavorite),Snackbar.LENGTH_SHORT);
            }
        }else if (responseCode == 4535) {
            // On success the first data entry's slug is kept in shareurl, and the share card is
            // then filled from the post saved by share.
            EarnConisModel earnConisModel = (EarnConisModel) response;
            if (earnConisModel.getSuccess()) {
                Log.d("success", "true");
                shareurl = earnConisModel.getData().get(0).getSlug();
                fillData(postModelData);
            } else {
                UtilityPost.showSnackBarMessage(relative, "", Snackbar.LENGTH_SHORT);
            }
        } else if (responseCode == 5356) {
            // Appends the offer apps. Failures and unsuccessful replies leave the strip as it was.
            FeaturedAppModel featuredAppModel = (FeaturedAppModel) response;
            if (featuredAppModel.getSuccess()) {
                offersappmodel.addAll(featuredAppModel.getData());
                offersAppAdapter.notifyDataSetChanged();
            }

        } else if(responseCode ==  5575){
                // Saves each known color key to preferences for the header and setColor to read
                // later. Unknown keys are ignored, and startService runs whatever the reply
                // contains.
                ColorAppModel colorAppModel = (ColorAppModel) response;
                if(colorAppModel!=null) {
                    if (colorAppModel.getSuccess() && colorAppModel.getData() != null && colorAppModel.getData().size() > 0) {
                        for (com.meldadex.applopfeedapp.models.Color colorModel : colorAppModel.getData()) {
                            if (colorModel != null) {
                                // A switch on a String calls hashCode on the key, so a null key
                                // throws here.
                                switch (colorModel.getKey()) {
                                    case "colorprimary":
                                        // For these keys the value stored is the app's own login
                                        // color resource, not the server value. The alpha byte is
                                        // masked off first, so 0xFF2196F3 becomes "#2196f3".
                                        String hexColor1 = "#" + Integer.toHexString(0xFFFFFF & ContextCompat.getColor(getActivity(), R.color.login));
                                        AppSharedPreference.setPreferences(getActivity(), "colorprimary", hexColor1);
                                        break;
                                    case "colorsecondary":
                                        String hexColor3 = "#" + Integer.toHexString(0xFFFFFF & ContextCompat.getColor(getActivity(), R.color.login));
                                        AppSharedPreference.setPreferences(getActivity(), "colorsecondary", hexColor3);
                                        break;
                                    case "homebg":
                                        AppSharedPreference.setPreferences(getActivity(), "homebg", colorModel.getValue());
                                        break;
                                    case "iconscolor":
                                        AppSharedPreference.setPreferences(getActivity(), "iconscolor", colorModel.getValue());
                                        break;
                                    case "titlecolor":
                                        AppSharedPreference.setPreferences(getActivity(), "titlecolor", colorModel.getValue());
                                        break;
                                    case "titlebg":
                                        String hexColor2 = "#" + Integer.toHexString(0xFFFFFF & ContextCompat.getColor(getActivity(), R.color.login));
                                        AppSharedPreference.setPreferences(getActivity(), "titlebg", hexColor2);
                                        break;
                                    case "toolbartwotext":
                                        AppSharedPreference.setPreferences(getActivity(), "toolbartwotext", colorModel.getValue());
                                        break;
                                    case "cardicon":
                                        AppSharedPreference.setPreferences(getActivity(), "cardicon", colorModel.getValue());
                                        break;
                                    case "cardicontext":
                                        AppSharedPreference.setPreferences(getActivity(), "cardicontext", colorModel.getValue());
                                        break;

                                }
                            }
                        }
                    }
                }

            // Starting the service here begins the chain service broadcast → MyMainReceiver →
            // getData, which loads the posts.
            startService();
        } else if(responseCode ==  5656){
                // On success the featured list is rebuilt with an "Events" entry added at the end.
                // In every case paging restarts at page 1 so the posts list is rebuilt next to the
                // new featured apps.
                FeaturedAppModel featuredAppModel = (FeaturedAppModel) response;
                if(featuredAppModel.getSuccess()){
                    featuredAppsModels.clear();
                    // Builds a fixed AppModel whose text fields hold "Events". Because it is
                    // appended to the reply's own list before addAll, it always ends up last in
                    // featuredAppsModels.
                    AppModel appModel = new AppModel("","Events","","","Events",false,"","",1,false,"Events","","","Events","","","Events","","","Events","","");
                    featuredAppModel.getData().add(appModel);
                    featuredAppsModels.addAll(featuredAppModel.getData());
                }
                page = 1;
                getDataFromServer(page);
        } else if (responseCode == 4222) {
            ContestBannerResponse contestBannerResponse = (ContestBannerResponse) response;

            if (contestBannerResponse != null) {
                if (contestBannerResponse.isSuccess() && contestBannerResponse.getData() != null && contestBannerResponse.getData().size() > 0) {
                    contest_banner_layout.setVisibility(View.VISIBLE);

                    // Banner URLs that are non-empty are gathered into beanList, while the pager
                    // adapter is built from the full data list.
                    int num_of_pages = contestBannerResponse.getData().size();
                    ArrayList<String>beanList = new ArrayList<>();
                    for (int i = 0; i < num_of_pages; i++) {
                        if (contestBannerResponse.getData().get(i).getContestBanner() != null && !contestBannerResponse.getData().get(i).getContestBanner().equalsIgnoreCase("")) {
                            beanList.add("" + contestBannerResponse.getData().get(i).getContestBanner());
                        }
                    }

                    UtilsHelper.printLog(mActivity, "num_of_pages : " + num_of_pages);

                    // The pager cycles every 3000 ms, wraps around at the end, and stops
                    // auto-scrolling while touched.
                    adapterView = new ContestBannerPagerAdapter(mActivity, contestBannerResponse.getData());

                    flipper_layout.setAdapter(adapterView);
                    flipper_layout.startAutoScroll();
                    flipper_layout.setInterval(3000);
                    flipper_layout.setCycle(true);
                    flipper_layout.setStopScrollWhenTouch(true);
                } else {
                    contest_banner_layout.setVisibility(View.GONE);
                }
            } else {
                contest_banner_layout.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Posts a "like" or "download" counter for a post. typeaction is stored first because the 7654
     * reply reads it to decide which local count to increment.
     */
    private void addCounter(String typeaction, String post_id) {
        this.typeaction=typeaction;
        this.fav=fav;
        this.postModel=postModel;
        HashMap<String, String> headerDataMap = new HashMap<>();

        headerDataMap.put("USERID",AppSharedPreference.getPreferences(getActivity(), "USER_ID"));


        HashMap<String, String> headerDataMap1 = new HashMap<>();
        headerDataMap1.put("type",typeaction);
        headerDataMap1.put("post_id",post_id);

        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).addCounter(headerDataMap, headerDataMap1);
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(),TrendingFragmentPost.this, 7654);
        callToServerDataPost.callToServerData(call, relative);
    }

    /**
     * Failure routing: a featured-apps failure still loads page 1 of posts, a colors failure still
     * starts the service, a banner failure hides the banner area, and a failed posts page does
     * nothing.
     */
    @Override
    public void onFailure(Object failure, int responseCode) {
        if (responseCode == 5656) {
            page = 1;
            getDataFromServer(page);
        } else if (responseCode == 1026) {

        } else if (responseCode == 5575) {
            // Wrapped because getActivity can be null if the failure arrives after the fragment
            // has detached.
            try {
                startService();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (responseCode == 4222) {
            contest_banner_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for the adapter's share and download buttons. Downloads fill the card at once.
     * Shares first register with the server, whose 4535 reply fills the card after the share slug
     * is stored.
     */
    public void share(PostModelPost data, boolean download2) {
        download = download2;
        postModelData = data;
        // The permission result a share asks for is a capture request, not a feed load.
        imageLoad = false;
        if (download) {
            fillData(data);
        } else {
            postEarnCoins(data.getPost_id());
        }

    }

    /**
     * Sends the captured image, plus the description text and a fixed share link, to a single
     * target package. If that app is not installed, startActivity throws and the inner catch shows
     * a message asking for it.
     */
    private void shareBitmap(Bitmap bitmap, File fileSave) {
        try {
            shortlink = "https://share.example";
            try{
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setPackage limits the send intent to one app, so no chooser appears.
                sharingIntent.setPackage("com.whatsapp");
                Uri bmpUri = Uri.fromFile(fileSave);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, descriptiondata + "\n\n" + shortlink + getString(R.string.lasttext));
                sharingIntent.setType("image/png");
                startActivity(sharingIntent);
            }catch (Exception e){
                UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                e.printStackTrace();
            }

        }catch (NullPointerException e){
            UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
            Log.e("DeepLinkManager", "Try again later");
            e.printStackTrace();

        } catch (JsonParseException e){
            UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
            Log.e("DeepLinkManager", "Try again later");
            e.printStackTrace();
        } catch (Exception e){
            UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
            Log.e("DeepLinkManager", "Try again later");
            e.printStackTrace();
        }


    }


    /**
     * Last captured card bitmap, kept from getBitmapFromView and passed to storeImage or
     * shareBitmap.
     */
    Bitmap bitmap;

    /**
     * Draws the given view into an ARGB bitmap, writes it as JPEG bytes to a new file in the
     * external storage root, then stores or shares it according to download. The view must already
     * be laid out: a width or height of zero makes createBitmap throw, the outer catch swallows
     * it, and nothing is shared.
     */
    public void getBitmapFromView(View view) {
        FileOutputStream fos;

        try {

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Log.d("measureupdate","bitmap");
            Canvas canvas = new Canvas(bitmap);

            // The background is painted first, with white as the fallback, so transparent parts of
            // the card do not come out black in the JPEG.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            else
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            view.draw(canvas);

            // The JPEG is encoded in memory at quality 100 and only then written, so the file is
            // written in one call.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (bitmap != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // The file name comes from the current time in milliseconds with a .png extension,
            // although the bytes are JPEG.
            destination_image = new File(Environment
                    .getExternalStorageDirectory(), System.currentTimeMillis()+ ".png");
            try {
                // If the file already exists, nothing is written, but its path is still used
                // below.
                if (destination_image.createNewFile() == true) {
                    fos = new FileOutputStream(destination_image);
                    fos.write(bytes.toByteArray());
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            path = destination_image.toString();

            this.bitmap = bitmap;
            // download, set by share, decides whether the capture goes to the gallery or to the
            // send intent.
            if(download){
                storeImage(this.bitmap,path);
            } else{
                shareBitmap(this.bitmap,destination_image);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Asks the media scanner to index the saved file so it appears in the gallery, counts the
     * download on the server, and confirms with a snackbar. finalBitmap is not read here.
     */
    private void storeImage(Bitmap finalBitmap,String path) {

        try {
            // Inserting pic data to android gallery
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scanner broadcast carries the file Uri so that only this file is indexed.
            scanIntent.setData(Uri.fromFile(new File(path)));
            getActivity().sendBroadcast(scanIntent);
            // Counting the download goes through addCounter, and its 7654 reply increments the
            // download count of postModelData.
            addCounter("download", postModelData.getPost_id());
            UtilityPost.showSnackBarMessage(relative,getString(R.string.downloaded_successfully),Snackbar.LENGTH_SHORT);

        }catch (Exception e){
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }

    }

    /**
     * Called by the host activity with the storage permission result. Request code 123 is the only
     * one handled, and imageLoad tells whether the result was for a feed load or for a card
     * capture.
     */
    public void onRequestPermissionsResultFragment(int requestCode, final String[] permissions, int[] grantResults) {

        // Feed case: a grant reloads the feed, while a denial shows the empty state and a
        // persistent snackbar whose ALLOW action retries the load. The flag is then cleared, so
        // the next result is treated as a capture.
        if (requestCode == 123) {
            Log.d("data", "permission");
            if(imageLoad){
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getData();
                } else {
                    emptyData.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    snackBar.setAction("ALLOW", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    }).show();
                }
                imageLoad = false;
            } else {
                // Capture case: a grant draws the share card at once, since the delayed capture in
                // fillData skipped it for lack of permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getBitmapFromView(viewphoto1);

                } else {
                    UtilityPost.showSnackBarMessage(relative,getString(R.string.permission_not_granted),Snackbar.LENGTH_SHORT);
                }
            }
        }
    }


    /**
     * Re-enables the location label in case the place picker returned without RESULT_OK. The
     * one-time IS_USER_APP_FOLLOWED flag, set outside this class, is cleared before refreshing so
     * the refresh happens only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        location.setEnabled(true);
        location.setClickable(true);
        progress_bar_location.setVisibility(View.GONE);
        if(AppSharedPreference.getBooleanPreferences(mActivity,"IS_USER_APP_FOLLOWED")==true){
            AppSharedPreference.setBooleanPreferences(mActivity, "IS_USER_APP_FOLLOWED", false);
            swipeRefreshGetDataFromServer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Copies one post into the hidden share card, resetting every optional part first because the
     * same card views are reused for each share. It then either sends a text post directly or
     * captures the card after a delay.
     */
    public void fillData(final PostModelPost postModel){
        // descriptiondata becomes the share text in shareBitmap. It stays empty except for video
        // types, where it holds the video link.
        descriptiondata = "";
        // View.setForeground exists only from API 23, so the gradient overlay is cleared and set
        // only there.
        if(Build.VERSION.SDK_INT>=23){
            bigimage.setForeground(null);
        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);
        title.setText(postModel.getLopName());

        // Each field is filled inside its own try block, so a null field hides only its own view
        // and does not abort the rest of the card.
        try{
            if(postModel.getLop_about().equalsIgnoreCase("")){
                description.setVisibility(View.GONE);
            } else {
                description.setText(postModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            description.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try{
            if(postModel.getPostDescription().equalsIgnoreCase("")){
                postdesc.setVisibility(View.GONE);
            } else {
                postdesc.setVisibility(View.VISIBLE);
                postdesc.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
            }
        }catch(Exception e){
            postdesc.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // With no icon URL, the first letter of the name stands in for the icon. Otherwise Picasso
        // loads the icon scaled to 45 by 45 pixels.
        try {
            if (postModel.getIcon().equalsIgnoreCase("")) {
                view2.setVisibility(View.GONE);
                icontext.setVisibility(View.VISIBLE);
                // An empty name makes charAt(0) throw, and the catch below writes an empty initial
                // instead.
                char icon = postModel.getLopName().toUpperCase().charAt(0);
                icontext.setText(String.valueOf(icon));
            } else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(postModel.getIcon()).resize(45, 45).into(image);
            }
        } catch (Exception e ) {
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);

            String lopName = postModel.getLopName();
            icontext.setText(lopName == null || lopName.isEmpty() ? "" : String.valueOf(lopName.toUpperCase().charAt(0)));
            e.printStackTrace();
        }

        // The post type picks the media: "image" shows the picture, "video" and "video_upload"
        // show a thumbnail with the play badge and gradient, and "text" shows the description on
        // its own background color.
        try{
            if(postModel.getPostType().equalsIgnoreCase("image")){
                if (postModel.getImage() == null || postModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.GONE);
                } else {
                    bigimage.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(postModel.getImage()).into(bigimage);
                }
            }
        }catch (Exception e){
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }


        // For a linked video, the link becomes the share text, since the captured image only shows
        // its thumbnail.
        try{
            if(postModel.getPostType().equalsIgnoreCase("video")){
                descriptiondata = postModel.getVideoLink();
                bigimage.setVisibility(View.VISIBLE);
                if(Build.VERSION.SDK_INT>=23){
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModel.getVideo_thumbnail()).into(bigimage);
                play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);
            }
        }catch (Exception e){
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }

        try{
            if(postModel.getLop_about().equalsIgnoreCase("")){
                relativedata.setGravity(15);
                description.setVisibility(View.GONE);
            } else {
                relativedata.setGravity(6);
                description.setText(postModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            description.setVisibility(View.GONE);
            e.printStackTrace();
        }


        // Text posts move the description into the large post view. A bad background color string
        // is caught on its own, so the text still shows.
        try{
            if(postModel.getPostType().equalsIgnoreCase("text")){
                postdesc.setVisibility(View.GONE);
                post.setVisibility(View.VISIBLE);
                post.setText(StringEscapeUtils.unescapeJava(postModel.getPostDescription()));
                try{
                post.setBackgroundColor(Color.parseColor(postModel.getBackground_color()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            post.setVisibility(View.GONE);
            e.printStackTrace();
        }


        // OutOfMemoryError is caught as well, so a thumbnail too large to decode hides the image
        // instead of crashing.
        try{
            if(postModel.getPostType().equalsIgnoreCase("video_upload")){
                descriptiondata = postModel.getVideo();
                bigimage.setVisibility(View.VISIBLE);
                if(Build.VERSION.SDK_INT>=23){
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));
                }
                Picasso.with(getActivity()).load(postModel.getVideo_image()).into(bigimage);
                post.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            }
        }catch (Exception | OutOfMemoryError e){
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // The snackbar durations are in milliseconds: 1000 for downloads and 5000 for shares.
        if(download) {
            UtilityPost.showSnackBarMessage(relative,getString(R.string.downloading),1000);
        } else {
            UtilityPost.showSnackBarMessage(relative,getString(R.string.sharing),5000);
        }

        // Shared text posts skip the image capture and send the unescaped description with the
        // share link as plain text. Downloads, and every other post type, go through the delayed
        // capture.
        if(postModel.getPostType().equalsIgnoreCase("text")){
            if (!download) {
                try {
                    shortlink = "https://share.example";
                    try{
                        // Same single-package send as shareBitmap, but with text only, so no file
                        // Uri is attached.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sharingIntent.setPackage("com.whatsapp");

                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, StringEscapeUtils.unescapeJava(postModel.getPostDescription()) + "\n\n" + shortlink + getString(R.string.lasttext));
                        sharingIntent.setType("text/plain");
                        startActivity(sharingIntent);
                    }catch (Exception e){
                        UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
                    e.printStackTrace();
                }

                }catch (NullPointerException e){
                    UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                    e.printStackTrace();

                } catch (JsonParseException e){
                    UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                    e.printStackTrace();
                } catch (Exception e){
                    UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                    Log.e("DeepLinkManager", "Try again later");
                    e.printStackTrace();
                }


            } else {
                // The one-second delay gives Picasso's asynchronous loads and the layout pass time
                // to fill the card before it is drawn. Without the storage permission the capture
                // is skipped here and is expected to run from the permission result.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                                    getBitmapFromView(viewphoto1);
                                }
                            }
                        },
                        1000);
            }
        } else {
            // Non-text posts always take the delayed capture, whether they are being shared or
            // downloaded.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                                getBitmapFromView(viewphoto1);
                            }
                        }
                    },
                    1000);
        }

    }




    /**
     * Parses an RSS stream into feed items and always closes the stream. An item is emitted only
     * inside an <item> once title, link, the encoded content text and an image URL have all been
     * seen, after which all fields reset.
     */
    public List<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException,
            IOException {
        String title = null;
        String link = null;
        String image = "";
        String encodeimg = null;String encodecontent = null;
        boolean isItem = false;
        List<RssFeedModel> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // nextTag skips to the root element, so the loop starts inside the document.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                // Events without a name, such as text and whitespace, are skipped.
                String name = xmlPullParser.getName();
                if(name == null)
                    continue;

                // Closing an item ends the current item scope. Other end tags carry no data and
                // are skipped.
                if(eventType == XmlPullParser.END_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                // An opening <item> only sets the scope. Its child tags are read by the code
                // below.
                if (eventType == XmlPullParser.START_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                Log.d("RssFeed", "Parsing name ==> " + name);
                String result = "";
                // Reads the element's text by stepping forward. For an empty element the next
                // event is its end tag, so result stays "".
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if (name.equalsIgnoreCase("image")) {
                    image = result;
                } else if(name.equalsIgnoreCase("description")) {
                    encodeimg = extractImageUrl(result);
                    Log.d("imageurl",encodeimg);
                    Log.d("description",result);
                } else if(name.equalsIgnoreCase("content:encoded")) {
                    encodeimg = extractImageUrlContent(result);
                    Log.d("imageurlcontent",encodeimg);
                    encodecontent = getDescription(result);
                    Log.d("descriptioncontent",encodecontent);
                }

                // encodecontent is set only by content:encoded, so a feed with just description
                // never produces items. A set of fields completed outside an item is discarded and
                // reset.
                if (title != null && link != null && encodecontent!=null && encodeimg!=null) {
                    if(isItem) {
                        RssFeedModel item = new RssFeedModel(title, link, encodecontent,encodeimg, image);
                        items.add(item);
                    }
                    title = null;
                    link = null;
                    image = "";
                    encodeimg = null;
                    encodecontent = null;
                    isItem = false;
                }
            }

            return items;
        } finally {
            // Closing in finally covers both a normal return and a parser exception.
            inputStream.close();
        }
    }

    /**
     * Returns the text of the first <p> in the HTML plus a trailing space, or "" when there is
     * none or parsing fails.
     */
    private String getDescription(String content) {
        try {
            org.jsoup.nodes.Document doc = Jsoup.parse(content);
            for (Element tr : doc.select("p")) {
                return tr.text()+" ";
            }
            return "";
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Returns the src of the first <img> that has one, or "" when no image qualifies.
     */
    private String extractImageUrl(String content) {
        try {
            org.jsoup.nodes.Document doc = Jsoup.parse(content);
            for (Element tr : doc.select("img")) {
                if (tr.hasAttr("src"))  {
                    return tr.attr("src");
                }
            }
            return "";
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Like extractImageUrl, but it only looks at images nested inside <p> elements, checking
     * paragraphs in order.
     */
    private String extractImageUrlContent(String content) {
        try {
            org.jsoup.nodes.Document doc = Jsoup.parse(content);
            for (Element tr : doc.select("p")) {
                for (Element tr1 : tr.select("img")) {
                if (tr1.hasAttr("src"))  {
                    Log.d("imagelink",tr1.attr("src"));
                    return tr1.attr("src");
                }
                }
            }
            return "";
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Opens a plain-text send intent, with no fixed target package, holding fixed promotional text
     * and the share link. Any exception is logged and the share is dropped.
     */
    public void shareMeldadexApp(){
        UtilityPost.showSnackBarMessage(relative,getActivity().getResources().getString(R.string.sharing), 2000);
        try {
            PackageManager pm = getActivity().getPackageManager();
            shortlink = "https://share.example";
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "मुफ्त में डाउनलोड करें मजेदार एप गोटिया : " + shortlink);
            sharingIntent.setType("text/plain");

            startActivity(sharingIntent);

        }catch (NullPointerException | JsonParseException e){
            Log.e("DeepLinkManager", "NullPointerException caught");
            e.printStackTrace();
        } catch (Exception e){
            Log.e("DeepLinkManager", "JSONException caught");
            e.printStackTrace();
        }
    }

    /**
     * Asks the host activity to load a rewarded ad; the host must be MeldadexActivityPost.
     */
    public void showRewardVideo() {
        ((MeldadexActivityPost)getActivity()).loadAdReward();
    }

    /**
     * Posts the app name and about text to a fixed bot endpoint. On success it stores the returned
     * app and package names, clears the place id, and opens the sign-in screen. The header map is
     * sent empty.
     */
    public void createApp(String name, String aboutapp) {

        snackBar.setText("Opening app ...");
        snackBar.show();

                HashMap<String, String> jsonParams = new HashMap<String, String>();
                HashMap<String, String> headerDataMap = new HashMap<>();

                try {
                    jsonParams.put("name",name);
                } catch(Exception e){
                    e.printStackTrace();
                }

                // An empty about text is replaced with a default sentence, so the field is never
                // sent blank.
                try {
                    if(aboutapp.equalsIgnoreCase("")){
                        jsonParams.put("about_us",  "I just created my app in appbuilder.example!");
                    } else {
                        jsonParams.put("about_us",  aboutapp);
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
                Log.d("Offers","JSON output: "+jsonParams.toString());

                // The callback reports success with a null exception. Only then is the JSON
                // parsed, and a false success flag changes the snackbar text instead.
                MeldadexApplication.restClient.postDataApp(getActivity(), "http://bot.backend.example/bot/profile-v1", new RequestCallback<String>() {
                    @Override
                    public void onSuccessRestResponse(Exception mVolleyError, String response) {
                        if (mVolleyError == null) {
                            try {
                                JSONObject responseJson = new JSONObject(response);
                                if (responseJson.getBoolean("success")) {
                                    snackBar.dismiss();
                                    AppSharedPreference.setPreferences(getActivity(), "mobileist", "nomobile");
                                    AppSharedPreference.setPreferences(getActivity(), "user_app_place_id", "");
                                    AppSharedPreference.setPreferences(getActivity(), "APP_NAME" , responseJson.getString("app_name"));
                                    AppSharedPreference.setPreferences(getActivity(), "packagename", responseJson.getString("package_name"));
                                    Intent intent = new Intent(getActivity(), GoogleSignInActivity.class);
                                    startActivity(intent);

                                } else {
                                    snackBar.setText("Unable to open app. Try again later");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onErrorRestResponse(VolleyError mVolleyError) {
                        Log.d("sendClaimApp", "Error: " + mVolleyError.getMessage());
                    }
                }, jsonParams, headerDataMap);
    }

    /**
     * Shows an image in a dialog that opens only once Glide has produced a bitmap, so a failed
     * load shows nothing. The 0.1 thumbnail makes Glide load a small preview first, so
     * onResourceReady can run for the preview and again for the full image.
     */
    public void showImage(String imageurl,String title){
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_image,null);
        dialog.setView(view);

        final ImageView imagedata = (ImageView)view.findViewById(R.id.goProDialogImage);
        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Glide.with(getActivity()).load(imageurl).asBitmap().thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                imagedata.setImageBitmap(resource);
                dialog.show();
                Log.e("GalleryAdapter", "Glide getMedium ");
            }
        });
    }

    /**
     * Applies the saved home background and title colors. It reads the same preferences that the
     * 5575 reply writes.
     */
    public void setColor(){
        if(!AppSharedPreference.getPreferences(getActivity(),"homebg").equalsIgnoreCase("")){
            relgradient.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(),"homebg")));
        }
        if(!AppSharedPreference.getPreferences(getActivity(),"titlecolor").equalsIgnoreCase("")){
            titlenew.setTextColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(),"titlecolor")));
        }
        if(!AppSharedPreference.getPreferences(getActivity(),"titlebg").equalsIgnoreCase("")){

        }
        if(!AppSharedPreference.getPreferences(getActivity(),"homebg").equalsIgnoreCase("")){

        }
    }

    /**
     * Scrolls to the first post only when the list has items. Posting to the RecyclerView queues
     * the scroll behind any pending layout.
     */
    public void scrollToTop() {
        if (recyclerposts != null && posts != null && posts.size() > 0) {
            recyclerposts.post(new Runnable() {
                @Override
                public void run() {
                    recyclerposts.smoothScrollToPosition(0);
                }
            });

            // Asks the host to hide its floating button once the scroll is issued, and only when
            // the host is MeldadexActivityPost.
            if (getActivity() != null) {
                if (getActivity() instanceof MeldadexActivityPost) {
                    ((MeldadexActivityPost) getActivity()).hideFabButtonAfterScrollToTop();
                }
            }

        }
    }

    /**
     * Starts NewsService and keeps the intent so onDestroyView can stop it. Exceptions are logged,
     * for example when getActivity is null after detaching.
     */
    private void startService() {
        try{
            myintent = new Intent(getActivity(), NewsService.class);
            getActivity().startService(myintent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The receiver is registered in onStart and unregistered in onStop, so broadcasts are handled
     * only while the fragment is started. A fresh receiver is created each time so the pair always
     * matches.
     */
    @Override
    public void onStart() {
        myMainReceiver = new MyMainReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("KEY_INT_FROM_SERVICE");

        getActivity().registerReceiver(myMainReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(myMainReceiver);
        super.onStop();
    }

    /**
     * Listens for the service's feed broadcast, appends the delivered items to mFeedModelList, and
     * then loads the posts page.
     */
    private class MyMainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra is cast to a list without a check. A missing extra is null, and addAll
            // would then throw.
            if (intent.getAction().equals("KEY_INT_FROM_SERVICE")) {
                List<RssFeedModel> rssFeedModels = (List<RssFeedModel>) intent.getSerializableExtra("KEY_STRING_FROM_SERVICE");
                mFeedModelList.addAll(rssFeedModels);
                getData();
            }
        }
    }

    /**
     * Returns the scroll container, for example as a snackbar anchor, or null before the view is
     * built.
     */
    public View getRootLayout() {
        if (relative != null) {
            return relative;
        } else {
            return null;
        }
    }

    private void callScrollToTopOfTrending() {
    }

    /**
     * Background RSS loader. It fetches a fixed feed, replaces mFeedModelList with the parsed
     * items, and then loads posts on the main thread.
     */
    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        private String urlLink;

        @Override
        protected void onPreExecute() {
            // The URL is set in onPreExecute, which runs on the main thread before doInBackground
            // reads it.
            urlLink = "http://news.example/?feed=rss2&cat=3";
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            InputStream inputStream;

            // An empty URL skips the network fetch and reports failure.
            if (TextUtils.isEmpty(urlLink))
                return false;

            try {
                if (!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                    urlLink = "http://" + urlLink;

                URL url = new URL(urlLink);
                inputStream = url.openConnection().getInputStream();
                // mFeedModelList is replaced on the background thread, not appended to.
                mFeedModelList = parseFeed(inputStream);
                return true;
            } catch (IOException e) {
                Log.e("Error", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Error", e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs whether or not the fetch succeeded, so the posts page loads in both cases.
            getData();
        }
    }


}
