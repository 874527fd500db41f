/*
 * Runs a paged feed of video posts in a RecyclerView and the actions taken on single posts:
 * favouriting, counting likes and downloads, and sharing or saving a post as an image. Each server
 * call goes through CallToServerDataPost with this fragment as the callback, and onResponse or
 * onFailure branch on the integer request type given at the call site. For a share or download,
 * share stores the post and a download flag, and fillData binds the post into the card viewphoto1.
 * After a one-second delay, getBitmapFromView draws that card to a file and passes it to
 * storeImage or shareBitmap. The imageLoad flag tells the permission handler whether to reload the
 * feed or capture the card.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.meldadex.R;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.adapter.OffersAppAdapter;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.adapters.VideoAdapterPost;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.customview.MyNestedScrollView;
import com.meldadex.deeplink.DeepLinkManager;
import com.meldadex.model.AppModel;
import com.meldadex.model.FeaturedAppModel;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.volley.RequestCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost so that each CallToServerDataPost created here can report
 * back to onResponse or onFailure, tagged with the request type number it was built with.
 */
public class VideoFragmentPost extends Fragment implements NetworkCallInterfacePost {


    /**
     * Set in onAttach and read in onCreateView for the ad preference lookups, while the other
     * methods call getActivity() instead.
     */
    private Activity mActivity;
    View view;

    @BindView(R.id.relgradient)
    protected RelativeLayout relgradient;

    @BindView(R.id.arrow)
    protected ImageView arrow;
    @BindView(R.id.titlenew)
    protected TextView titlenew;


    @BindView(R.id.toolbar_header)
    protected Toolbar toolbar_header;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context would throw
        // ClassCastException here.
        this.mActivity = (Activity) context;
    }

    ImageView emptyData;
    @BindView(R.id.coordinator)
    protected CoordinatorLayout coordinator;
    RelativeLayout relativedata;
    CardView view2;
    ImageView image;
    @BindView(R.id.addlopnew)
    protected LinearLayout addlopnew;
    ImageView strip;
    @BindView(R.id.applopinner)
    protected ImageView applopinner;
    ImageView messenger;
    ImageView whatsapp;
    ImageView play;
    ImageView bigimage;
    @BindView(R.id.progress_bar_location)
    protected ProgressBar progress_bar_location;

    TextView title;
    TextView time;
    TextView description;
    TextView location;
    TextView icontext;
    TextView postdesc;
    TextView post;
    CardView viewphoto;
    CardView viewphoto1;

    AdRequest adRequest;
    @BindView(R.id.adView)
    protected AdView adView;
    ProgressBar progressBar;
    MyNestedScrollView relative;
    SQLiteDatabase	mDb;
    String descriptiondata="";
    int k=1;
    int j=4;
    VideoAdapterPost postAdapter;
    List<PostModelPost> posts;
    List<PostModelPost> postsshuffle;
    PostModelPost postModel;
    PostModelPost postModelData;
    RecyclerView recyclerposts;
    SwipeRefreshLayout swiperefresh;
    GridLayoutManager linearLayoutManager;
    /**
     * Holds the file written by the latest capture in getBitmapFromView; shareBitmap attaches this
     * same file to the outgoing intent.
     */
    File destination_image;
    /**
     * Path string of destination_image, passed to storeImage so the media scanner broadcast points
     * at the file just written.
     */
    String path="";
    String url="";
    /**
     * Set by share; fillData and getBitmapFromView read it to choose between saving the captured
     * card and sharing it.
     */
    boolean download=false;
    List<RssFeedModel> mFeedModelList=new ArrayList<>();

    /**
     * The 1-based page number of the most recent posts request; the scroll listener raises it, and
     * refresh, onViewCreated and the featured-apps reply or failure set it back to 1.
     */
    private int page =1;
    /**
     * Guards the scroll listener against sending a second page request while one is pending; it is
     * set true when a next page is requested and set false only by a posts reply that reports a
     * next page.
     */
    private boolean isLoading=false;
    /**
     * Selects the branch taken for permission request code 123: getData sets it true so that a
     * grant reloads the feed, and share sets it false so that a grant captures the card.
     */
    boolean imageLoad=false;
    ImageView apploplogo;
    /**
     * Last city name sent with the featured-apps request; setLocation, getAddress and
     * getFeaturedAppsFromServer all overwrite it.
     */
    String citydata="";
    PostResponsePost postresponse;
    @BindView(R.id.recycleroffers)
     protected RecyclerView recycleroffers;

     OffersAppAdapter offersAppAdapter;

    List<AppModel> offersappmodel;

    @BindView(R.id.recyclermyapps)
    protected RecyclerView recyclermyapps;

     /**
      * The same list object is given to VideoAdapterPost in onViewCreated, so clearing and
      * refilling it here changes what that adapter was given without creating a new list.
      */
     List<AppModel> featuredAppsModels = new ArrayList<>();

    /**
     * Icon view for the favourite request in flight; the 5555 reply swaps its drawable and tint,
     * so only the most recent request's icon is updated.
     */
    ImageView fav;

    /**
     * snackBar is the indefinite-length bar built once in onCreateView and reused by the
     * permission handler and createApp; snackbar, lower-case b, is only handed to
     * UtilityPost.snackBarMessage.
     */
    Snackbar snackBar;
    Snackbar snackbar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and bound only once; later calls return the same
        // view, which onDestroyView detaches from its old parent so that it can be attached again.
        if (view == null) {
            view = inflater.inflate(R.layout.trending_fragmentpost, container, false);

            ButterKnife.bind(this, view);
            location = (TextView) view.findViewById(R.id.location);

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
             // Built once with LENGTH_INDEFINITE on the activity's content view, so it stays up
             // until dismissed; the permission handler adds an ALLOW action to it and createApp
             // changes its text.
             snackBar=  Snackbar.make(getActivity().findViewById(android.R.id.content),"Give permission to see trending posts", Snackbar.LENGTH_INDEFINITE);

            viewphoto1= (CardView) view.findViewById(R.id.cardview1);
            relativedata= (RelativeLayout) view.findViewById(R.id.relativedata);
            view2= (CardView) view.findViewById(R.id.view2);
            image= (ImageView) view.findViewById(R.id.image);
            apploplogo= (ImageView) view.findViewById(R.id.apploplogo);
            strip= (ImageView) view.findViewById(R.id.strip);

            messenger= (ImageView) view.findViewById(R.id.messenger);
            whatsapp= (ImageView) view.findViewById(R.id.whatsapp);

            title= (TextView) view.findViewById(R.id.title);
            description= (TextView) view.findViewById(R.id.desc);
            time= (TextView) view.findViewById(R.id.time);
            post= (TextView) view.findViewById(R.id.post);
            bigimage= (ImageView) view.findViewById(R.id.bigimage);
            play= (ImageView) view.findViewById(R.id.play);
            icontext= (TextView) view.findViewById(R.id.icontext);
            postdesc= (TextView) view.findViewById(R.id.postdesc);

            relative=(MyNestedScrollView) view.findViewById(R.id.relative);
            recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            emptyData = (ImageView) view.findViewById(R.id.empty_data);
            swiperefresh=(SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

             adRequest = new AdRequest.Builder().build();
            // The ad unit id is set only when the GOOGLE_ADS_BANNERS preference holds a non-empty
            // value, but loadAd is called either way.
            if(AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS")!=null&& !AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS").equalsIgnoreCase("")){
                adView.setAdUnitId(AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS"));
            }
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);

        }
        return view;


    }
    private void callScrollToTopOfTrending() {
    }
    String typeaction="";
    /**
     * Sends the post id, with the user id header, as request 4535; the success reply stores the
     * slug and calls fillData, so a non-download share goes on only after this round trip.
     */
    private void postEarnCoins(String postid) {
        UtilityPost.snackBarMessage(snackbar,relative,getActivity().getResources().getString(R.string.sharing),3000);

        HashMap<String, String> selectedMap = new HashMap<>();
        selectedMap.put("post_id", postid);

        HashMap<String, String> headerSelectedMap = new HashMap<>();
        headerSelectedMap.put("userid",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class);
        Call<EarnConisModel> call = apiInterface.postEarnCoins(headerSelectedMap,selectedMap);
        new CallToServerDataPost( getActivity(), this, 4535).callToServerData(call,relative);

    }
    /**
     * Empties the shared list and notifies the adapter before resetting page, so the adapter never
     * shows stale rows while page 1 loads; the 1026 reply stops the refresh spinner.
     */
    private void swipeRefreshGetDataFromServer() {
        posts.clear();
        postAdapter.notifyDataSetChanged();
        page =1;
        progressBar.setVisibility(View.GONE);
        getDataFromServer(page);
    }


    /**
     * An empty name shows the placeholder label, and a null name would throw at equalsIgnoreCase,
     * so callers must pass a non-null string.
     */
    public void setLocation(String cityname){
                if(cityname.equalsIgnoreCase("")){
                    location.setText("Your location");

                }
                else {
                    location.setText(cityname);

                }
            citydata=cityname;
                // The featured-apps reply, and also its failure, reload posts from page 1, so
                // changing the city also refreshes the feed.
                getFeaturedAppsFromServer(citydata);

        }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only the place picker request code with RESULT_OK is handled; any other result,
        // including a cancelled picker, leaves the location unchanged.
        if (requestCode == REQUEST_PLACE_PICKER && resultCode == getActivity().RESULT_OK) {

            final Place place = PlacePicker.getPlace(data, getActivity());
            // Turns the chosen place's coordinates into an address, which getAddress then shows
            // and uses for the featured-apps request.
            getAddress(place.getLatLng().latitude,place.getLatLng().longitude);

        }
    }
    /**
     * Asks Geocoder for at most one result and returns the first one; it returns null when there
     * is no match or when the lookup throws IOException, which also resets the label.
     */
    public Address getLocationAddress(double latitude, double longitude) {
        Geocoder geocoder=null;
        Address address=null;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {

            List<android.location.Address> addresses = geocoder.getFromLocation(
                    latitude, longitude, 1);

            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }


        } catch (IOException e) {
            location.setText("Your location");

        }

        return address;

    }
    /**
     * A null address changes nothing, so the previous city and featured list stay in place.
     */
    public void getAddress(double lat, double lng) {

        Address address = getLocationAddress(lat, lng);
        if (address != null) {

            String addressLine1 = address.getAddressLine(0);
            String addressLine2 = address.getAddressLine(1);
            // Address.getLocality can return null; equalsIgnoreCase then throws, the catch shows
            // the placeholder, and the null still goes on into citydata and the request.
            String cityName = address.getLocality();
            String state = address.getAdminArea();
            String country = address.getCountryName();
            String zipcode = address.getPostalCode();

try {
    if (cityName.equalsIgnoreCase("")) {
        location.setText("Your location");

    } else {
        location.setText(cityName);

    }

}
catch (Exception e){
    location.setText("Your location");
    e.printStackTrace();
}
            citydata=cityName;
            // The featured list is emptied before the request, so it stays empty until a
            // successful 5656 reply refills it.
            featuredAppsModels.clear();
            getFeaturedAppsFromServer(citydata);

        }
        }

    @Override
    public void onDestroyView() {
        // Because the same view object is returned by every onCreateView call, it must leave its
        // old parent here, or attaching it again would fail since it would still have a parent.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(view);

        }
        super.onDestroyView();


    }
      Bitmap bitmap;

    /**
     * The city is sent as the "city" field and also stored as the current city.
     */
    public void getFeaturedAppsFromServer(String city) {

        citydata=city;
        // Request type 5656; both onResponse and onFailure for this type go on to request posts
        // page 1.
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class);
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("city", citydata);
        Call<FeaturedAppModel> callLogin = apiInterface.getFeaturedPost(bodyParams);
        new CallToServerDataPost( getActivity(), this, 5656).callToServerData(callLogin,relative);
    }



    private void showAppsFromServer() {

        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class);
        // Request type 5356; a successful reply appends its apps to offersappmodel and notifies
        // offersAppAdapter.
        Call<FeaturedAppModel> callLogin = apiInterface.showApps();
        new CallToServerDataPost( getActivity(), this, 5356).callToServerData(callLogin,relative);
    }
    /**
     * Request code for the place picker, compared against the code that onActivityResult receives.
     */
    int REQUEST_PLACE_PICKER = 1002;


    /**
     * Setting imageLoad first means a permission result for code 123 that arrives after this call
     * reloads the feed rather than capturing a card.
     */
    public void getData(){
        imageLoad=true;

        getDataFromServer(page);

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new list and a new adapter are built each time the view is created, and page returns
        // to 1, so a recreated view starts from the first page.
        posts=new ArrayList<>();
        page=1;
         postAdapter = new VideoAdapterPost(getActivity(), posts,getActivity(),this,featuredAppsModels);
        // A GridLayoutManager with a span count of 1 lays the posts out in a single column.
        linearLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerposts.setHasFixedSize(true);
        recyclerposts.setItemViewCacheSize(20);
        recyclerposts.setDrawingCacheEnabled(true);
        recyclerposts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        // Old listeners are removed first so that a recreated view does not stack several paging
        // listeners on the same RecyclerView.
        recyclerposts.clearOnScrollListeners();
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means the list moved toward later items; upward scrolls never
                // trigger paging.
                if (dy > 0) //check for scroll down
                {
                    if (!isLoading) {

                        // Pages only when the last fully visible row is the adapter's last
                        // position: with 10 rows, index 9 equals 10 - 1, so page goes from 1 to 2
                        // and isLoading blocks more requests until the reply arrives.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                            page=page+1;

                            isLoading=true;

                                getDataFromServer(page);

                        }
                    }
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               swipeRefreshGetDataFromServer();
            }
        });

        getData();

    }

    /**
     * Keeps the icon and model in fields for the 5555 reply, then sends lop_id and post_id with
     * the USERID header through the client from getClient(), unlike the feed calls, which use the
     * changed base URL client.
     */
    public void postFavoriteToServer(String lop_id,ImageView fav,String postid, PostModelPost postModel) {

        UtilityPost.showSnackBarMessage(relative,getString(R.string.favoritepost),Snackbar.LENGTH_SHORT);

        this.fav=fav;
        this.postModel=postModel;
        HashMap<String, String> headerSelectedMap = new HashMap<>();
        headerSelectedMap.put("USERID",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        HashMap<String, String> selectedMap = new HashMap<>();
        selectedMap.put("lop_id", lop_id);


        selectedMap.put("post_id", postid);


        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiInterface.postsubscribe(headerSelectedMap,selectedMap);
        new CallToServerDataPost( getActivity(), this, 5555).callToServerData(call,relative);


    }
    /**
     * The page number is sent as a string argument of getVideoPost under request type 1026, and
     * the reply is handled in onResponse.
     */
    private void getDataFromServer(int from) {

        HashMap<String, String> headerSelectedMap = new HashMap<>();
        headerSelectedMap.put("USERID",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class);
        Call<PostResponsePost> call = apiInterface.getVideoPost(String.valueOf(from));
        new CallToServerDataPost( getActivity(), this, 1026).callToServerData(call,relative);

    }

    private String getTempFile( Context context,String url ) {
        File f = null;
        try {
            String fileName = Uri.parse(url).getLastPathSegment();
            f = File.createTempFile(fileName, null, context.getCacheDir() );
        }
        catch ( IOException e ) { }
        return f.getAbsolutePath();
    }




    @Override
    public void onResponse(Object response, int reqType) {

        switch (reqType) {

            // Featured apps are loaded before posts. Whether this request succeeds or fails (see
            // onFailure), it always continues with the posts request for page 1, which replaces the
            // list.
            case 5656:

                // On success the list is cleared before being refilled, so repeated replies do not
                // pile up duplicate entries.
                FeaturedAppModel featuredApps=(FeaturedAppModel)response;
                if(featuredApps.getSuccess()){
                    featuredAppsModels.clear();
                    // Adds a fixed Events entry at the end of the returned apps on every
                    // successful reply, so the featured list always ends with it.
                    AppModel appModel=new AppModel("","Events","","","Events",false,"","",1,false,"Events","","","Events","","","Events","","","Events","","");
                    featuredApps.getData().add(appModel);
                    featuredAppsModels.addAll(featuredApps.getData());



                }
                page = 1;
                getDataFromServer(page);
                break;

            case 5356:

                FeaturedAppModel showApps=(FeaturedAppModel)response;
                if(showApps.getSuccess()){
                    offersappmodel.addAll(showApps.getData());
                    offersAppAdapter.notifyDataSetChanged();


                }
                break;
            case 4535:
                // Request 4535: on success the slug of the first data item is stored, and fillData
                // resumes the share that share() started with postModelData.
                EarnConisModel earnconis=(EarnConisModel)response;
                if(earnconis.getSuccess()) {
                    Log.d("success","true");
                    // An empty data list would throw IndexOutOfBoundsException here, and there is
                    // no catch in this branch.
                    shareurl=earnconis.getData().get(0).getSlug();
                    fillData(postModelData);
                }
                else {
                    UtilityPost.showSnackBarMessage(relative,"",Snackbar.LENGTH_SHORT);
                }
                break;



            case 1026:

                // The spinner and the progress bar are stopped before parsing, so they stop even
                // when the reply is empty or parsing throws.
                swiperefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                PostResponsePost dataItems = (PostResponsePost) response;
                try {

                    // A null or empty page shows the empty-data image but keeps the rows already
                    // in the list, and it leaves isLoading unchanged.
                    if (dataItems != null && dataItems.getData().size() > 0) {
                        recyclerposts.setVisibility(View.VISIBLE);
                        emptyData.setVisibility(View.GONE);


                        if (page==1) {
                            posts.clear();
                        }
                        // This local list hides the postsshuffle field; the page's items are
                        // copied into it in server order, then appended to posts.
                        List<PostModelPost> postsshuffle= new ArrayList<>();

                        for (int i=0;i<dataItems.getData().size();i++){
                            postsshuffle.add(dataItems.getData().get(i));
                        }



                        // Records where the new rows begin: with 10 rows shown and 10 returned for
                        // page 2, insertStart is 10 and notifyItemRangeInserted(10, 10) animates
                        // only the new rows.
                        int insertStart = posts.size();
                        posts.addAll(postsshuffle);
                        if (page==1){
                            postAdapter.notifyDataSetChanged();
                        }
                    else {
                            postAdapter.notifyItemRangeInserted(insertStart, postsshuffle.size());
                        }

                        // Publishes this page's hasNext flag under the VIDEO_FRAG_DATA_LOADING key
                        // in the LoadingForPagination singleton.
                        LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "VIDEO_FRAG_DATA_LOADING", dataItems.isHasNext());

                        // When the server reports no next page, isLoading stays true, so the
                        // scroll listener never requests again. Only a swipe refresh, a rebuilt
                        // view or a featured-apps reply restarts paging from page 1; none of them
                        // resets isLoading itself.
                        if (dataItems.isHasNext()) {
                            isLoading = false;
                        } else {
                            isLoading = true;
                        }
                    }
                    else {

                        emptyData.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    emptyData.setVisibility(View.VISIBLE);
                    e.printStackTrace();

                }
                break;
            // Request 5555: on success a like counter is sent as request 7654, the model is marked
            // favourite and the stored icon is filled and tinted before the list is redrawn.
            case 5555:
                swiperefresh.setRefreshing(false);
                LoginResponsePost loginResponse2=(LoginResponsePost)response;
                if(loginResponse2.getSuccess()) {
                    Log.d("success","true");
                    addCounter("like",postModel.getPost_id());
                    postModel.setFav_status(true);
                    fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    fav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccentLogo), PorterDuff.Mode.SRC_IN);
                    postAdapter.notifyDataSetChanged();
                }
                else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite),Snackbar.LENGTH_SHORT);
                }

                break;
            // Request 7654: typeaction, set by the last addCounter call, decides whether the like
            // count of postModel or the download count of postModelData goes up.
            case 7654:
                swiperefresh.setRefreshing(false);
                LoginResponsePost loginResponse3=(LoginResponsePost)response;
                if(loginResponse3.getSuccess()) {
                    Log.d("success","true");

                    if(typeaction.equalsIgnoreCase("like")) {
                        // Counts are kept as strings, so they are parsed, raised by one and turned
                        // back into text, for example "4" becomes "5"; a count that is not a
                        // number throws NumberFormatException.
                        postModel.setLike_count("" + (Integer.parseInt(postModel.getLike_count()) + 1));
                    }
                    else {
                        postModelData.setDownload_count("" + (Integer.parseInt(postModelData.getDownload_count()) + 1));

                    }
                    postAdapter.notifyDataSetChanged();
                }
                else {
                    UtilityPost.showSnackBarMessage(relative, getString(R.string.unabletoaddfavorite),Snackbar.LENGTH_SHORT);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stores the counter type for the 7654 reply; only one type is kept, so a second call before
     * the first reply changes how the first reply is applied.
     */
    private void addCounter(String type,String post_id) {
        this.typeaction=type;
        this.fav=fav;
        this.postModel=postModel;
        HashMap<String, String> headerSelectedMap = new HashMap<>();
        headerSelectedMap.put("USERID",AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        HashMap<String, String> selectedMap = new HashMap<>();
        selectedMap.put("type", type);


        selectedMap.put("post_id", post_id);


        // Uses the default client from getClient(), as postFavoriteToServer does, and tags the
        // call as request type 7654.
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiInterface.addCounter(headerSelectedMap,selectedMap);
        new CallToServerDataPost( getActivity(), this, 7654).callToServerData(call,relative);

    }
    @Override
    public void onFailure(Object response, int reqType) {
        // Only the featured-apps failure is handled: it still loads posts page 1, so the feed
        // appears even when the featured call fails. Other failures change nothing here.
        switch (reqType) {

            case 5656:
                page = 1;
                getDataFromServer(page);
                break;
            default:
                break;
        }
    }


    /**
     * Holds the slug from the latest successful 4535 reply.
     */
    String shareurl="";



    int makebitmap=0;

    /**
     * A download goes straight to fillData; a share first calls the earn-coins endpoint, and its
     * reply calls fillData, so the two paths differ by one server round trip.
     */
    public void share(PostModelPost postModel, boolean download){
        this.download=download;
        this.postModelData=postModel;
        // The permission result a share asks for is a capture request, not a feed load.
        imageLoad=false;
        if (download) {
            fillData(postModelData);
        } else {
            postEarnCoins(postModelData.getPost_id());
        }


    }

    /**
     * Holds the shortLink value from the most recent deep-link response for either share path.
     */
    String shortlink="";
    /**
     * Builds a long link for the post through DeepLinkManager and, once the response arrives,
     * sends the captured image with text made of descriptiondata, a blank line, the short link and
     * the lasttext string.
     */
    private void shareBitmap(Bitmap bitmap, File f){
        try {
            DeepLinkManager.getInstance((AppCompatActivity)getActivity()).createLongLinkSharePost(postModelData.getUser_slug(), postModelData.getLopName(), AppSharedPreference.getPreferences(getActivity(), "USER_ID"), postModelData.getPost_id(), postModelData.getPackage_name(), new RequestCallback<String>() {


             public void onSuccessRestResponse(Exception e,String response) {
                           if (e != null) {
                                    Log.e("DeepLinkManager", "Error returned");
                           } else {
                                     try {
                                              JSONObject json = new JSONObject(response);
                                                 Log.e("Received result : ", json.toString());
                                                 Log.e("DeepLinkManager", json.toString());
                                                // json.getString throws JSONException when shortLink
                                                // is missing; the outer catch then shows a try-again
                                                // message and no intent is sent.
                                                shortlink=json.getString("shortLink");
                                             try {
                                                Intent share = new Intent("android.intent.action.SEND");
                                                 share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                 // The intent is limited to one package; if that app
                                                 // is not installed, startActivity throws
                                                 // ActivityNotFoundException, and the inner catch
                                                 // shows the downloadwhatsapp message.
                                                 share.setPackage("com.whatsapp");
                                                 share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                                                 share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                 // descriptiondata is the video link for video and
                                                 // video_upload posts and empty for the other types,
                                                 // as fillData sets it.
                                                 share.putExtra(Intent.EXTRA_TEXT, descriptiondata+"\n\n"+ shortlink+getString(R.string.lasttext));
                                                 share.setType("image/png");
                                                 startActivity(share);

                                             }
                                             catch ( Exception e4 ) {

                                                 UtilityPost.showSnackBarMessage(relative,getString(R.string.downloadwhatsapp),Snackbar.LENGTH_SHORT);

                                                 e4.printStackTrace();
                                             }

                                                 } catch (NullPointerException | JsonParseException npe) {
                                                     UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                                     Log.e("DeepLinkManager", "Try again later");
                                                 npe.printStackTrace();
                                                 } catch (JSONException e1) {

                                             UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                                         Log.e("DeepLinkManager", "Try again later");
                                         e1.printStackTrace();
                                                 }

                        }
             }

              public void onErrorRestResponse(VolleyError error) {
                            Log.e("DeepLinkManager", "Error returned : " + error.getMessage());
                    }

               });
         } catch (Exception e3) {
               e3.printStackTrace();
            }



    }


    /**
     * Needs a laid-out view: a width or height of 0 makes Bitmap.createBitmap throw
     * IllegalArgumentException, which the outer catch logs, and then nothing is saved or shared.
     */
    public void getBitmapFromView(View v){//which view you want to pass that view as parameter

        try {

            //Define a bitmap with the same size as the view
            Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

                Log.d("measureupdate", "bitmap");


        //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            //Get the view's background
            Drawable bgDrawable = v.getBackground();
            // Drawing the background first and then the view gives a full image; a view with no
            // background gets white instead, so the image does not come out transparent.
            if (bgDrawable != null) {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            } else {
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(getResources().getColor(R.color.colorWhite));
            }
            // draw the view on the canvas
            v.draw(canvas);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (returnedBitmap != null) {
                try {
                    // The bitmap is compressed as JPEG at quality 100 into memory before any file
                    // is opened.
                    returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                } catch ( NullPointerException npe ) { npe.printStackTrace(); }
            }
            //Write the compressed image to a new file on external storage
            destination_image = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".png");
            try {
                // createNewFile returns false when the file already exists, and then nothing is
                // written, but path and destination_image still point at that file.
                if (destination_image.createNewFile()) {
                    FileOutputStream fileOutputStream = null;
                    fileOutputStream = new FileOutputStream(destination_image);
                    try {
                        fileOutputStream.write(bytes.toByteArray());
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


        path = destination_image.toString();
        bitmap=returnedBitmap;

        // download, set by share, decides the last step: saving registers the file with the media
        // scanner, and sharing sends it with a deep link.
        if(download){
           storeImage(bitmap,path);
        }
        else {
            shareBitmap(bitmap, destination_image);
        }
    }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    boolean imageLoadPermission=false;
    /**
     * Asks the media scanner to index the saved file so other apps can find it, then records a
     * download counter as request 7654 and shows a success message.
     */
    private void storeImage(Bitmap image,String pathdata) {

        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(pathdata);
            Uri contentUri = Uri.fromFile(f);
            intent.setData(contentUri);
            getActivity().sendBroadcast(intent);
            addCounter("download",postModelData.getPost_id());
            UtilityPost.showSnackBarMessage(relative,getString(R.string.downloaded_successfully),Snackbar.LENGTH_SHORT);
        }
        catch (Exception e){
            Log.w("TAG", "Error saving image file: " + e.getMessage());

        }
    }

    /**
     * Handles only request code 123; an empty grantResults array, as on a cancelled request,
     * counts as a denial in both branches.
     */
    public void onRequestPermissionsResultFragment(int requestCode,
                                                   String permissions[], int[] grantResults) {

        switch (requestCode) {

            case 123: {

                Log.d("data","permission");
                // If request is cancelled, the result arrays are empty.

                if (imageLoad) {
                    // In feed mode a grant reloads the current page; a denial shows the empty
                    // image and the indefinite snackbar, whose ALLOW action calls getData again.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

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

                    // Cleared once the feed-mode result is handled, so the next result for this
                    // code is treated as a capture request unless getData runs again.
                    imageLoad=false;

                }
                else {
                    // In capture mode a grant renders the card bound by the last fillData call; a
                    // denial only shows a message.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        getBitmapFromView(viewphoto1);
                    } else {
                        UtilityPost.showSnackBarMessage(relative,getString(R.string.permission_not_granted),Snackbar.LENGTH_SHORT);
                    }
                }
                return;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Binds one post into the hidden share card and then either shares text directly or schedules
     * a capture, depending on the post type and the download flag.
     */
    public void fillData(PostModelPost companyModel) {

        // Everything shown for the previous post is reset first, so fields that this post does not
        // set do not carry over into the new image.
        descriptiondata="";

        // View.setForeground exists only from API 23, so on older devices the gradient overlay is
        // neither cleared nor added.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            bigimage.setForeground(null);

        }
        bigimage.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        post.setVisibility(View.GONE);


        title.setText(companyModel.getLopName());

        try {
            // A null about text throws at equalsIgnoreCase, and the catch hides the description
            // instead.
            if(companyModel.getLop_about().equalsIgnoreCase("")){
                description.setVisibility(View.GONE);

            }
            else {
                description.setText(companyModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e){
            description.setVisibility(View.GONE);

            e.printStackTrace();
        }

        try {

            if(companyModel.getPostDescription().equalsIgnoreCase("")){
                postdesc.setVisibility(View.GONE);

            }
            else {
                postdesc.setVisibility(View.VISIBLE);
                // unescapeJava turns escape sequences stored in the text into real characters, so
                // a stored backslash followed by n becomes a line break.
                postdesc.setText(StringEscapeUtils.unescapeJava(companyModel.getPostDescription()));
            }

        }
        catch (Exception e){
            postdesc.setVisibility(View.GONE);
            e.printStackTrace();
        }


        try {
            // With no icon URL, the first letter of the name, in upper case, stands in for the
            // image; an empty name throws here and the catch path shows an empty letter.
            if(companyModel.getIcon().equalsIgnoreCase("")){
                view2.setVisibility(View.GONE);
               icontext.setVisibility(View.VISIBLE);
               char first = companyModel.getLopName().toUpperCase().charAt(0);
               icontext.setText(String.valueOf(first));
            }
            else {
                view2.setVisibility(View.VISIBLE);
                icontext.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                // Picasso resizes the icon to 45 by 45 pixels before setting it, and the load runs
                // asynchronously.
                Picasso.with(getActivity())
                        .load(companyModel.getIcon())
                        .resize(45, 45)
                        .into(image);
            }

        }
        catch (Exception e){
            view2.setVisibility(View.GONE);
            icontext.setVisibility(View.VISIBLE);
            String lopName = companyModel.getLopName();
            // The fallback guards against a null or empty name, so the catch path itself cannot
            // throw.
            icontext.setText(lopName == null || lopName.isEmpty() ? "" : String.valueOf(lopName.toUpperCase().charAt(0)));
            e.printStackTrace();

        }
        try {
            if (companyModel.getPostType().equalsIgnoreCase("image")) {

                // An image post with a null or empty image URL keeps the big image hidden, so the
                // card shows only its header and text.
                if (companyModel.getImage()!= null&&!companyModel.getImage().equalsIgnoreCase("")) {
                    bigimage.setVisibility(View.VISIBLE);

                    Picasso.with(getActivity())
                            .load(companyModel.getImage())
                            .into(bigimage);

                } else {
                    bigimage.setVisibility(View.GONE);
                }

            }
        }
        catch (Exception e){
        bigimage.setVisibility(View.GONE);
            e.printStackTrace();
      }
        try {
            if (companyModel.getPostType().equalsIgnoreCase("video")) {
                // For YouTube-style video posts the link becomes the share text, and the thumbnail
                // gets the gradient overlay and the play icon.
                descriptiondata=companyModel.getVideoLink();
                    bigimage.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));

                }

                    Picasso.with(getActivity())
                            .load(companyModel.getVideo_thumbnail())
                            .into(bigimage);
                    play.setVisibility(View.VISIBLE);
                post.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            bigimage.setVisibility(View.GONE);
            e.printStackTrace();

        }

        try {
            // Sets the description a second time and changes the gravity of relativedata depending
            // on whether about text exists.
            if (companyModel.getLop_about().equalsIgnoreCase("")) {
                relativedata.setGravity(15);

                description.setVisibility(View.GONE);

            } else {
                relativedata.setGravity(6);


                description.setText(companyModel.getLop_about());
                description.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            description.setVisibility(View.GONE);

            e.printStackTrace();
        }

        try {
            // Text posts show their description in the post view, not in postdesc, on a background
            // colour taken from the post.
            if (companyModel.getPostType().equalsIgnoreCase("text")) {
                postdesc.setVisibility(View.GONE);
               post.setVisibility(View.VISIBLE);
               post.setText(StringEscapeUtils.unescapeJava(companyModel.getPostDescription()));
                try {
                // Color.parseColor throws IllegalArgumentException on a malformed colour; the
                // inner catch keeps the text visible on the default background.
                post.setBackgroundColor(Color.parseColor(companyModel.getBackground_color()));

               }
               catch (Exception e){
               e.printStackTrace();

                }
          }
        }
        catch (Exception e){
        post.setVisibility(View.GONE);
           e.printStackTrace();

        }

        try {
            if (companyModel.getPostType().equalsIgnoreCase("video_upload")) {
                // Uploaded videos use the stored video as the share text and the video image as
                // the thumbnail.
                descriptiondata=companyModel.getVideo();

                bigimage.setVisibility(View.VISIBLE);
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    bigimage.setForeground(getActivity().getResources().getDrawable(R.drawable.gradient_main));

                }

                Picasso.with(getActivity())
                    .load(companyModel.getVideo_image())
                       .into(bigimage);

                post.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);

            }
        }
        catch (Exception | OutOfMemoryError e){
            bigimage.setVisibility(View.GONE);

            e.printStackTrace();

        }

        // A download shows its message for 1000 ms; a share shows its message for 5000 ms.
        if(download) {
            UtilityPost.showSnackBarMessage(relative,getString(R.string.downloading),1000);

        }
        else {
            UtilityPost.showSnackBarMessage(relative,getString(R.string.sharing),5000);

        }



        // Only a text post being shared skips the capture and sends plain text; a text post being
        // downloaded is still captured as an image below.
        if(companyModel.getPostType().equalsIgnoreCase("text")){

    if(!download) {
        DeepLinkManager.getInstance((AppCompatActivity)getActivity()).createLongLinkSharePost(postModelData.getUser_slug(), postModelData.getLopName(), AppSharedPreference.getPreferences(getActivity(), "USER_ID"), postModelData.getPost_id(), postModelData.getPackage_name(), new RequestCallback<String>() {

            public void onSuccessRestResponse(Exception e, String response) {
                if (e != null) {
                    Log.e("DeepLinkManager", "Error returned");
                } else {
                    try {
                        JSONObject json = new JSONObject(response);
                        Log.e("Received result : ", json.toString());
                        Log.e("DeepLinkManager", json.toString());
                        shortlink = json.getString("shortLink");
                        try {


                       Intent share = new Intent("android.intent.action.SEND");
                      share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      share.setPackage("com.whatsapp");

                      share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                      // The share text is the unescaped description followed by a blank line, the
                      // short link and the lasttext string.
                      share.putExtra(Intent.EXTRA_TEXT,StringEscapeUtils.unescapeJava(companyModel.getPostDescription()) + "\n\n" + shortlink + getString(R.string.lasttext));
                      share.setType("text/plain");
                           startActivity(share);

                        }

                        catch (Exception e4) {

                            UtilityPost.showSnackBarMessage(relative, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);

                            e4.printStackTrace();

                        }
                    } catch (NullPointerException | JsonParseException npe) {
                        UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                        Log.e("DeepLinkManager", "Try again later");
                        npe.printStackTrace();
                    } catch (JSONException e1) {

                        UtilityPost.showSnackBarMessage(relative, "Try again later", 1000);
                        Log.e("DeepLinkManager", "Try again later");
                        e1.printStackTrace();
                    }

                }
            }

            public void onErrorRestResponse(VolleyError error) {
                Log.e("DeepLinkManager", "Error returned : " + error.getMessage());
            }

        });
    }
    else {

        // The one-second delay gives the views just bound, and Picasso's asynchronous loads, time
        // to draw before the card is captured; an image not loaded by then is missing from the
        // result.
        new Handler().postDelayed(new Runnable () {
            @Override public void run() {

                // Capture runs only if the write-storage permission is already granted; a grant
                // that arrives later reaches the capture through the permission handler, because
                // share has cleared imageLoad.
                if (UtilityPost.checkPermission(getActivity(),ConstantsPost.WRITE_EXTERNAL_STORAGE)) {


                    getBitmapFromView(viewphoto1);

                }
            }
        }, 1000);



    }

        }

        else {

            new Handler().postDelayed(new Runnable () {
                @Override public void run() {

                    if (UtilityPost.checkPermission(getActivity(),ConstantsPost.WRITE_EXTERNAL_STORAGE)) {


                        getBitmapFromView(viewphoto1);

                    }
                }
            }, 1000);

        }


    }




    /**
     * Parses RSS with namespace processing turned off, so a tag such as content:encoded is matched
     * by its literal prefixed name.
     */
    public List<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException,
            IOException {
        String title = null;
        String link = null;
        String description = null;
        String image = "";
        String imageUrl = null;


        boolean isItem = false;
        List<RssFeedModel> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // Moves to the root element first; the loop then reads every later event until the end
            // of the document.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                String name = xmlPullParser.getName();
                // Text and other events with no name are skipped, so only tag events reach the
                // matching below.
                if(name == null)
                    continue;

                // Closing tags other than item are skipped; a closing item tag ends the record, so
                // a record that is still incomplete at that point is not added.
                if(eventType == XmlPullParser.END_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }
                else
                if (eventType == XmlPullParser.START_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                Log.d("RssFeed", "Parsing name ==> " + name);
                String result = "";
                // For any other start tag, the next event is read as its text; if the tag has no
                // text directly inside it, result stays empty.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if(name.equalsIgnoreCase("image")) {
                    image = result;
                } else if (name.equalsIgnoreCase("description")) {
                    imageUrl=extractImageUrl(result);
                    Log.d("imageurl",imageUrl);
                    Log.d("description",result);

                }
                else if (name.equalsIgnoreCase("content:encoded")) {
                    imageUrl=extractImageUrlContent(result);
                    Log.d("imageurlcontent",imageUrl);
                    description=getDescription(result);
                    Log.d("descriptioncontent",description);

                }

                // A record is emitted once title, link, description and imageUrl have all been
                // read; all of them are then reset for the next item.
                if (title != null && link != null && description != null&&imageUrl!=null) {
                    if(isItem) {
                        RssFeedModel item = new RssFeedModel(title, link, description, imageUrl,image);
                        items.add(item);
                    }

                    title = null;
                    link = null;
                    description = null;
                    image = "";
                    imageUrl = null;
                    isItem = false;
                }
            }

            return items;
        } finally {
            inputStream.close();
        }
    }
    /**
     * Returns the text of the first p element followed by a space, or an empty string when there
     * is none or when parsing fails.
     */
    private String getDescription(String content) {
        try {
            Document doc = Jsoup.parse(content);
            Elements eles = doc.select("p");
            for (Element ele : eles) {
                return ele.text()+" ";
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Returns the src of the first img element anywhere in the HTML, and an empty string when
     * there is none or when parsing throws.
     */
    private String extractImageUrl(String mString) {
        String src = "";
        try {
            Document document = Jsoup.parse(mString);
            Elements elements = document.select("img");
            for (Element element : elements) {
                if (element.hasAttr("src")) {
                    src = element.attr("src");
                    return src;
                }

            }
        } catch ( Exception e ) { return ""; }
        return src;
    }
    /**
     * Looks only at img elements inside p elements: "<p><img src=a></p>" gives "a", while an img
     * inside a div alone gives "".
     */
    private String extractImageUrlContent(String mString) {
        String src = "";

        try {
            Document document = Jsoup.parse(mString);
            Elements para=document.select("p");
            Elements elements = para.select("img");
            for (Element element : elements) {
                if (element.hasAttr("src")) {
                    src = element.attr("src");
                    Log.d("imagelink",src);
                    return src;
                }
            }
        } catch ( Exception e ) { return ""; }
        return src;
    }



    /**
     * The host activity must be MeldadexActivityPost, or the cast throws ClassCastException.
     */
    public void showRewardVideo(){

        ((MeldadexActivityPost)getActivity()).loadAdReward();


    }


    /**
     * Asks DeepLinkManager for a long link and sends a plain-text share with no target package, so
     * the system lets the user pick an app.
     */
    public void shareMeldadexApp(){
        UtilityPost.showSnackBarMessage(relative,getActivity().getResources().getString(R.string.sharing),2000);
        DeepLinkManager.getInstance((AppCompatActivity)getActivity()).createLongLink("100", new RequestCallback<String>() {

            public void onSuccessRestResponse(Exception e,String response) {
                if (e != null) {
                    Log.e("DeepLinkManager", "Error returned");
                } else {
                    try {
                        JSONObject json = new JSONObject(response);
                        Log.e("Received result : ", json.toString());
                        Log.e("DeepLinkManager", json.toString());

                        PackageManager pm = getActivity().getPackageManager();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // json.getString throws JSONException when shortLink is absent; that case
                        // is only logged, and nothing is shared.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I made my own app in less than 5 seconds with Townly. Check it our here: " + json.getString("shortLink"));
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);


                    } catch (NullPointerException | JsonParseException npe) {
                        Log.e("DeepLinkManager", "NullPointerException caught");
                        npe.printStackTrace();
                    } catch (JSONException e1) {
                        Log.e("DeepLinkManager", "JSONException caught");
                        e1.printStackTrace();
                    }
                }
            }

            public void onErrorRestResponse(VolleyError error) {
                Log.e("DeepLinkManager", "Error returned : " + error.getMessage());
            }
        });
    }

/**
 * Posts the app name and an about text to the profile endpoint, and on success stores the returned
 * app details and opens GoogleSignInActivity.
 */
public void createApp(String app_name,String about){
    // Reuses the indefinite snackbar from onCreateView, so it stays visible until a successful
    // reply dismisses it.
    snackBar.setText("Opening app ...");
    snackBar.show();
    HashMap<String, String> params = new HashMap<>();
       HashMap<String, String> headers = new HashMap<>();

    try {
        params.put("name", app_name);
    } catch (Exception e2) {
        e2.printStackTrace();
    }
    try {
        // An empty about text is replaced by a fixed sentence; a null about throws here, and the
        // catch leaves about_us out of the request.
        if(about.equalsIgnoreCase("")) {
            params.put("about_us", "I just created my app in Townly!");
        }
        else {
            params.put("about_us", about);
        }
    } catch (Exception e2) {
        e2.printStackTrace();
    }
    Log.d("Offers", "JSON output: " + params.toString());

    MeldadexApplication.restClient.postDataApp(getActivity(), "https://app.example/bot/profile-v1", new RequestCallback<String>() {

        public void onSuccessRestResponse(Exception e,String response) {

            if (e == null) {

                try {

                    JSONObject json = new JSONObject(response);

                    // A reply with success false changes the snackbar text but leaves it showing;
                    // JSON errors and Volley errors are only logged.
                    if (json.getBoolean("success")) {
                    snackBar.dismiss();
                    AppSharedPreference.setPreferences(getActivity(),"mobileist","nomobile");
                    AppSharedPreference.setPreferences(getActivity(),"user_app_place_id","");
                    // APP_NAME and packagename come from the reply, and mobileist and
                    // user_app_place_id are reset before the sign-in screen opens.
                    AppSharedPreference.setPreferences(getActivity(),"APP_NAME",json.getString("app_name"));
                    AppSharedPreference.setPreferences(getActivity(),"packagename",json.getString("package_name"));
                    Intent intent=new Intent(getActivity(), GoogleSignInActivity.class);

                    startActivity(intent);

                }
                    else  {
                    snackBar.setText("Unable to open app. Try again later");
                }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        public void onErrorRestResponse(VolleyError error) {
            Log.d("sendClaimApp", "Error: " + error.getMessage());
        }
    }, params,headers);

}

    /**
     * The dialog opens only after Glide delivers a bitmap, so a failed load shows nothing;
     * thumbnail(0.1f) first asks for a copy one tenth the size.
     */
    public void showImage(String image,String headerdate){
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( getActivity().LAYOUT_INFLATER_SERVICE );
        View dialogLayout = inflater.inflate( R.layout.dialog_image, null );
        dialog.setView(dialogLayout);


        ImageView imagedata=(ImageView) dialogLayout.findViewById(R.id.goProDialogImage);

        ImageView cancel= (ImageView) dialogLayout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon inside the inflated layout is the way to close the dialog that
                // this code provides.
                dialog.dismiss();

            }
        });
        Glide.with(getActivity())
                .load(image).asBitmap().thumbnail(0.1f)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        imagedata.setImageBitmap(resource);

                        dialog.show();
                        Log.e("GalleryAdapter", "Glide getMedium ");
                    }

                });






    }

    /**
     * Applies the stored header background and title colours only when those preferences are
     * non-empty; a malformed colour string makes Color.parseColor throw IllegalArgumentException,
     * which is not caught here.
     */
    public void setColor(){

        if (!AppSharedPreference.getPreferences(getActivity(), "homebg").equalsIgnoreCase(""))
            relgradient.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "homebg")));



        if (!AppSharedPreference.getPreferences(getActivity(), "titlecolor").equalsIgnoreCase(""))
            titlenew.setTextColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlecolor")));

        AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("");

        AppSharedPreference.getPreferences(getActivity(), "homebg").equalsIgnoreCase("");

    }

    }
