/*
 * Builds a screen of horizontal business rows: a nearby row taken from the fragment arguments, a
 * business row built from a Places nearby search, and featured, latest and favorite rows loaded
 * from the feed API. onCreateView reads the arguments, points each "view more" link at
 * ShowAllAppsActivity, binds one adapter per row and then starts every request. Retrofit replies
 * come back through onResponse and onFailure keyed by request code, and each case fills only its
 * own list and card. The Places reply arrives through a RequestCallback instead, appends rows,
 * keeps the next page token and writes loading flags to shared preferences.
 */
package com.meldadex.applopfeedapp.dynamicviewpager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.ShowAllAppsActivity;
import com.meldadex.applopfeedapp.adapters.DukaanAdapter;
import com.meldadex.applopfeedapp.adapters.FavoriteAdapter;
import com.meldadex.applopfeedapp.models.FavoriteBusinessModel;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.model.AppModel;
import com.meldadex.model.placesdatamodel.PlacesDataModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Shows nearby, featured, latest and favorite businesses in horizontal lists.
 */
@SuppressWarnings("FieldCanBeLocal")
public class DukaanFragmentChild extends Fragment implements NetworkCallInterfacePost {
    /**
     * events is the nearby row passed in by the creator of the fragment. The other three lists
     * keep the same instances for the fragment's life; replies only append to them, the refresh
     * handler only clears them, and the matching adapter is notified after each change.
     */
    List<BusinessData> events,eventsBusiness,eventsLatest,eventsFeatured;
    /**
     * Favorites use AppModel entries because the favorites reply data is added straight into this
     * list.
     */
    List<AppModel> eventsFavorites;
    List<BusinessData> childname;
    TextView title, time, description, post, postdesc;
    TextView emptyData;
    ImageView image, apploplogo, messenger, fav, whatsapp, strip, play, bigimage;
    Toolbar toolbar;
    TextView icontext;
    View view;
    RecyclerView recyclerposts,recyclerpostsbusiness,recyclerpostslatest,recyclerpostsfeatured,recyclerpostsfavorites;
    ProgressBar progressBar;
    DukaanAdapter postAdapter,postAdapterbusiness,postAdapterlatest,postAdapterfeatured;
    FavoriteAdapter postAdapterfavorites;
    LinearLayoutManager linearLayoutManager,linearLayoutManager1,linearLayoutManager2,linearLayoutManager3,linearLayoutManager4;
    int makebitmap = 0;
    CardView cardview,cardviewnearby,cardviewbusiness,cardviewlatest,cardviewfavorites,cardviewfeatured;
    Snackbar snackbar, snackBar;
    private int page = 1;
    /**
     * Set false when a Places reply carries a next page token, and true when it carries none or
     * the token could not be read.
     */
    private boolean isLoading = false;
    boolean imageLoad = false;
    /**
     * pagetoken starts empty, so the first Places request sends an empty page token. After a reply
     * that announces another page it holds that token. lat and longitude come from the arguments
     * and feed both the Places URL and every "view more" intent.
     */
    String descriptiondata = "",category="",pagetoken = "",lat = "",longitude = "";
    File destination_image;
    SwipeRefreshLayout swipe,swiperefresh;
    CardView viewphoto, viewphoto1,view2;
    FrameLayout relative;
    TextView viewmorenearby,viewmorebusiness,viewmorefeatured,viewmorelatest,viewmorefavorites;
    /**
     * imageurl is a prefix. The photo reference of a place's first photo is appended to it to form
     * that row's icon URL.
     */
    String path = "",imageurl = "https://maps.googleapis.com/maps/api/place/photo?maxheight=400&maxwidth=400&sensor=false&key=YOUR_GOOGLE_PLACES_API_KEY&photoreference=";
    Bitmap bitmap;
    boolean download = false;
    NestedScrollView nestedScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Creating view dynamically
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_child, container, false);
        // The fragment needs arguments carrying "data", "category", "lat" and "longitude". Without
        // a bundle, the reads below throw a NullPointerException.
        Bundle bundle = getArguments();
        //noinspection unchecked
        events = new ArrayList<BusinessData>();
        // If "data" is absent, events becomes null. The later size check is inside a try, so it
        // fails quietly and the nearby card keeps the visibility the layout gives it.
        events = (List<BusinessData>) bundle.getSerializable("data");
        eventsBusiness = new ArrayList<BusinessData>();
        eventsLatest = new ArrayList<BusinessData>();
        eventsFavorites = new ArrayList<AppModel>();
        eventsFeatured = new ArrayList<BusinessData>();
        category = bundle.getString("category");
        lat = bundle.getString("lat");
        longitude = bundle.getString("longitude");
        // One Snackbar is made here, with empty text, on the activity's content view, and
        // addToFavorite reuses it by changing its text. The fragment must already be attached to
        // an activity when this runs.
        snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "", Snackbar.LENGTH_SHORT);
        getIDs(view);
        setEvents();
        swipe = (SwipeRefreshLayout)view.findViewById(R.id.swipe);
        viewmorenearby = (TextView)view.findViewById(R.id.viewmore);
        viewmorefavorites = (TextView)view.findViewById(R.id.viewmorefavorites);
        viewmorebusiness = (TextView)view.findViewById(R.id.viewmorebusiness);
        viewmorefeatured = (TextView)view.findViewById(R.id.viewmorefeatured);
        viewmorelatest = (TextView)view.findViewById(R.id.viewmorelatest);
        // Each "view more" link opens ShowAllAppsActivity with a "type" extra of nearby, business,
        // featured, latest or fav, together with the same lat and longitude.
        viewmorenearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAllAppsActivity.class);
                intent.putExtra("type","nearby");
                intent.putExtra("lat",lat);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        viewmorebusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAllAppsActivity.class);
                intent.putExtra("type","business");
                intent.putExtra("lat",lat);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        viewmorefeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAllAppsActivity.class);
                intent.putExtra("type","featured");
                intent.putExtra("lat",lat);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        viewmorelatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAllAppsActivity.class);
                intent.putExtra("type","latest");
                intent.putExtra("lat",lat);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        viewmorefavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowAllAppsActivity.class);
                intent.putExtra("type","fav");
                intent.putExtra("lat",lat);
                intent.putExtra("longitude",longitude);
                startActivity(intent);
            }
        });
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        recyclerpostslatest = (RecyclerView) view.findViewById(R.id.recyclerpostslatest);
        recyclerpostsfavorites = (RecyclerView) view.findViewById(R.id.recyclerpostsfavorites);
        cardviewlatest = (CardView)view.findViewById(R.id.cardviewlatest);
        cardviewfavorites = (CardView)view.findViewById(R.id.cardviewfavorites);
        cardviewnearby = (CardView)view.findViewById(R.id.cardviewnearby);
        cardviewbusiness = (CardView)view.findViewById(R.id.cardviewbusiness);
        cardviewfeatured = (CardView)view.findViewById(R.id.cardviewfeatured);
        recyclerpostsfeatured = (RecyclerView) view.findViewById(R.id.recyclerpostsfeatured);
        recyclerpostsbusiness = (RecyclerView) view.findViewById(R.id.recyclerpostsbusiness);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyData = (TextView)view.findViewById(R.id.empty_data);
        // Every row is set up the same way: an adapter over its own list, a horizontal
        // LinearLayoutManager, fixed size, a cache of 20 item views and nested scrolling turned
        // off, so a horizontal row does not take part in its parent's nested scrolling.
        postAdapter = new DukaanAdapter(getActivity(), events, true,DukaanFragmentChild.this,false,"");
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerposts.setHasFixedSize(true);
        recyclerposts.setItemViewCacheSize(20);
        recyclerposts.setDrawingCacheEnabled(true);
        recyclerposts.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(false);
        recyclerposts.setAdapter(postAdapter);
        postAdapter.notifyDataSetChanged();
        postAdapterbusiness = new DukaanAdapter(getActivity(), eventsBusiness, true,DukaanFragmentChild.this,false,"");
        linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerpostsbusiness.setHasFixedSize(true);
        recyclerpostsbusiness.setItemViewCacheSize(20);
        recyclerpostsbusiness.setDrawingCacheEnabled(true);
        recyclerpostsbusiness.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerpostsbusiness.setLayoutManager(linearLayoutManager1);
        recyclerpostsbusiness.setNestedScrollingEnabled(false);
        recyclerpostsbusiness.setAdapter(postAdapterbusiness);
        postAdapterbusiness.notifyDataSetChanged();
        postAdapterfeatured = new DukaanAdapter(getActivity(), eventsFeatured, true,DukaanFragmentChild.this,false,"");
        linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerpostsfeatured.setHasFixedSize(true);
        recyclerpostsfeatured.setItemViewCacheSize(20);
        recyclerpostsfeatured.setDrawingCacheEnabled(true);
        recyclerpostsfeatured.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerpostsfeatured.setLayoutManager(linearLayoutManager2);
        recyclerpostsfeatured.setNestedScrollingEnabled(false);
        recyclerpostsfeatured.setAdapter(postAdapterfeatured);
        postAdapterfeatured.notifyDataSetChanged();
        postAdapterlatest = new DukaanAdapter(getActivity(), eventsLatest, true,DukaanFragmentChild.this,false,"");
        linearLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerpostslatest.setHasFixedSize(true);
        recyclerpostslatest.setItemViewCacheSize(20);
        recyclerpostslatest.setDrawingCacheEnabled(true);
        recyclerpostslatest.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerpostslatest.setLayoutManager(linearLayoutManager3);
        recyclerpostslatest.setNestedScrollingEnabled(false);
        recyclerpostslatest.setAdapter(postAdapterlatest);
        postAdapterlatest.notifyDataSetChanged();
        // The favorites row uses FavoriteAdapter because its list holds AppModel entries instead
        // of BusinessData.
        postAdapterfavorites = new FavoriteAdapter(getActivity(), eventsFavorites, true,DukaanFragmentChild.this,false,"");
        linearLayoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerpostsfavorites.setHasFixedSize(true);
        recyclerpostsfavorites.setItemViewCacheSize(20);
        recyclerpostsfavorites.setDrawingCacheEnabled(true);
        recyclerpostsfavorites.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerpostsfavorites.setLayoutManager(linearLayoutManager4);
        recyclerpostsfavorites.setNestedScrollingEnabled(false);
        recyclerpostsfavorites.setAdapter(postAdapterfavorites);
        postAdapterfavorites.notifyDataSetChanged();
        try{
            // The nearby card is decided only here, from the argument list. No request reloads it,
            // so an empty list keeps it hidden for the life of the view.
            if(events.size() > 0){
                cardviewnearby.setVisibility(View.VISIBLE);
            }else{
                cardviewnearby.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A refresh clears and reloads the featured, latest and favorite lists. The nearby and
        // business lists are left as they are.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off again in the 6123, 5656 and 7653 replies. Whichever
                // arrives first stops it.
                swipe.setRefreshing(true);
                eventsFavorites.clear();
                eventsLatest.clear();
                eventsFeatured.clear();
                postAdapterfavorites.notifyDataSetChanged();
                postAdapterlatest.notifyDataSetChanged();
                postAdapterfeatured.notifyDataSetChanged();
                getFeaturedApps();
                getLatestApps();
                getFavoritePosts();
            }
        });
        // The loads start in parallel: Places for the business row, then featured, latest and
        // favorites from the feed API and the public events. Their replies can arrive in any
        // order, and each one only touches its own card.
        getUpdates();
        getFeaturedApps();
        getLatestApps();
        getFavoritePosts();
        getDataFromServer();
        return view;
    }

    /**
     * Sends the stored USER_ID as a "userid" header and "1" as the argument. Request code 5656
     * routes the reply to the featured case in onResponse, which expects a NearbyBusinessModel.
     */
    private void getFeaturedApps() {
        HashMap<String,String> header = new HashMap<>();
        header.put("userid", AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        CallToServerDataPost callToServerData;
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/").create(ApiInterfacePost.class);
        Call<NearbyBusinessModel> call = apiInterfacePost.getFeatured(header,"1");
        callToServerData = new CallToServerDataPost(getActivity(), this, 5656);
        callToServerData.callToServerData(call);
    }

    /**
     * Same header and argument as the featured request, but code 7653 routes the reply to the
     * latest case, which also expects a NearbyBusinessModel.
     */
    private void getLatestApps() {
        HashMap<String,String> header = new HashMap<>();
        header.put("userid", AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        CallToServerDataPost callToServerData;
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/").create(ApiInterfacePost.class);
        Call<NearbyBusinessModel> call = apiInterfacePost.getLatestApps(header,"1");
        callToServerData = new CallToServerDataPost(getActivity(), this, 7653);
        callToServerData.callToServerData(call);
    }
    /**
     * Code 6123 routes the reply to the favorites case. The Call type here, FavoriteBusinessModel,
     * must match the cast in that case or the cast fails there.
     */
    private void getFavoritePosts() {
        CallToServerDataPost callToServerData;
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/").create(ApiInterfacePost.class);
        HashMap<String,String> header = new HashMap<>();
        header.put("userid", AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        Call<FavoriteBusinessModel> call = apiInterfacePost.getBusinessFavorites(header,"1");
        callToServerData = new CallToServerDataPost(getActivity(), this, 6123);
        callToServerData.callToServerData(call);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Uses the event client with a "Token <usertoken>" Authorization header. Its reply, code 4534,
     * fills no list; it only shows the nearby recycler and hides the progress bar and empty text
     * when the event list is not empty.
     */
    private void getDataFromServer() {
        CallToServerDataPost callToServerData;
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", "Token " + AppSharedPreference.getPreferences(getActivity(), "usertoken"));
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<List<GetEventDataList>> call = apiInterfacePost.getEventListPublic(header);
        callToServerData = new CallToServerDataPost(getActivity(), this, 4534);
        callToServerData.callToServerData(call);
    }

    /**
     * Posts lop_id with the user id under the header key "USERID" and passes the relative view to
     * the call. The "Adding to favorites" text stays up until the code 5555 reply replaces it on
     * success, or a separate snackbar reports failure.
     */
    public void addToFavorite(String lopId) {
        snackbar.setText("Adding to favorites");
        snackbar.show();
        HashMap<String, String> header = new HashMap<>();
        // get userid through shared preferences
        header.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        CallToServerDataPost callToServerData;
        HashMap<String, String> body = new HashMap<>();
        body.put("lop_id", lopId);
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call = apiInterfacePost.postsubscribe(header, body);
        callToServerData = new CallToServerDataPost(getActivity(), this, 5555);
        callToServerData.callToServerData(call, relative);
    }

    /**
     * Getting Response from retrofit to object
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        // The response arrives as Object and each case casts it by request code. Each code must
        // therefore be paired with the same Call type in the method that started it: 4534 a list
        // of GetEventDataList, 5555 LoginResponsePost, 6123 FavoriteBusinessModel, 5656 and 7653
        // NearbyBusinessModel.
        switch (requestCode) {
            case 4534:

                // The cast is unchecked. The element type is only confirmed when an element is
                // read, and this case reads only the size.
                List<GetEventDataList> getEventResponsePost = (List<GetEventDataList>) response;
                if (getEventResponsePost != null) {
                    try {
                        if (getEventResponsePost.size() > 0) {
                            recyclerposts.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5555:
                LoginResponsePost loginResponsePost = (LoginResponsePost) response;
                // Success reuses the shared snackbar. Failure shows a separate message on the
                // relative view through UtilityPost.
                if (loginResponsePost.getSuccess()) {
                    snackbar.setText("Added to favorites");
                    snackbar.show();
                    Log.d("success", "true");
                } else {
                    UtilityPost.showSnackBarMessage(relative, "Cannot be added to favorites", Snackbar.LENGTH_SHORT);
                }
                break;
            case 6123:
                // The spinner is stopped before the reply is read, so it stops even when reading
                // the data throws.
                swipe.setRefreshing(false);
                FavoriteBusinessModel favoritesResponse = (FavoriteBusinessModel) response;
                try{
                    // A null reply hides the card. A null data list makes getData().size() throw,
                    // and the catch hides the card too. For example, a reply with 0 items also
                    // hides it.
                    if (favoritesResponse != null && favoritesResponse.getData().size() > 0) {
                                progressBar.setVisibility(View.GONE);
                                cardviewfavorites.setVisibility(View.VISIBLE);
                                emptyData.setVisibility(View.GONE);
                                // Items are appended, so the first load starts from the empty list
                                // made in onCreateView, and a refresh depends on the list having
                                // been cleared just before.
                                eventsFavorites.addAll(favoritesResponse.getData());
                                postAdapterfavorites.notifyDataSetChanged();
                    } else {
                        cardviewfavorites.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    cardviewfavorites.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            case 5656:
                NearbyBusinessModel nearbyBusinessModels = (NearbyBusinessModel) response;
                // This case follows the favorites case: stop the spinner, then show and append
                // when data is present, or hide the card on an empty, null or failing reply.
                swipe.setRefreshing(false);
                try{
                    if (nearbyBusinessModels != null && nearbyBusinessModels.getData().size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            cardviewfeatured.setVisibility(View.VISIBLE);
                            emptyData.setVisibility(View.GONE);
                            // Appending here, like the other cases, relies on the refresh handler
                            // having cleared eventsFeatured before it calls getFeaturedApps again.
                            eventsFeatured.addAll(nearbyBusinessModels.getData());
                            postAdapterfeatured.notifyDataSetChanged();
                    } else {
                        cardviewfeatured.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    cardviewfeatured.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            case 7653:
                swipe.setRefreshing(false);
                NearbyBusinessModel nearbyBusinessModels1 = (NearbyBusinessModel) response;
                try{
                    if (nearbyBusinessModels1 != null && nearbyBusinessModels1.getData().size() > 0) {
                        progressBar.setVisibility(View.GONE);
                        cardviewlatest.setVisibility(View.VISIBLE);
                        Log.d("latestlist",""+nearbyBusinessModels1.getData().size());
                        emptyData.setVisibility(View.GONE);
                        // Latest entries are appended and rely on the refresh handler clearing
                        // the list first.
                        eventsLatest.addAll(nearbyBusinessModels1.getData());
                        postAdapterlatest.notifyDataSetChanged();
                    } else {
                        cardviewlatest.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    cardviewlatest.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {

        // Only code 4534 is handled, by hiding the progress bar. A failed featured, latest,
        // favorite or favorite-adding request changes nothing on screen, and the refresh spinner
        // stays on unless another reply stops it.
        switch (requestCode) {
            case 4534:

                try {
                    progressBar.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @DebugLog
    private void getUpdates() {
        String url = "";
        // The search is ranked by distance from lat,longitude. On the first call pagetoken is
        // empty, so the URL ends in "&pagetoken=" with no value.
        url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location="+lat+","+longitude+"&rankby=distance&key=YOUR_GOOGLE_PLACES_API_KEY&pagetoken="+pagetoken;
        RequestCallback placesDataModelRequestCallback = new RequestCallback<PlacesDataModel>() {
            @Override
            public void onSuccessRestResponse(Exception ex, PlacesDataModel placesDataModel) {
                // The progress bar is hidden before the results are read, so it goes away whether
                // or not the results can be parsed.
                progressBar.setVisibility(View.GONE);
                Log.d("dataupdatessize", "" + placesDataModel.getResults().size());
                try {
                    if (placesDataModel.getResults().size() > 0) {
                        emptyData.setVisibility(View.GONE);
                        cardviewbusiness.setVisibility(View.VISIBLE);
                        // insertStart is the row count before this reply. For example, with 20
                        // rows already in the list and 20 new results, rows 20 to 39 are appended,
                        // and the range reported later is (20, 20).
                        int insertStart = eventsBusiness.size();
                        for (int i = 0; i < placesDataModel.getResults().size(); i++) {
                            // Each Places result becomes a BusinessData row with name, vicinity as
                            // address, place id, coordinates as strings, empty about text and the
                            // fixed package name "nearbyplacetypes".
                            BusinessData businessData = new BusinessData();
                            businessData.setLop_name(placesDataModel.getResults().get(i).getName());
                            businessData.setAddress(placesDataModel.getResults().get(i).getVicinity());
                            businessData.setAbout("");
                            businessData.setIcon("");
                            businessData.setPackageName("nearbyplacetypes");
                            businessData.setPlaceid(placesDataModel.getResults().get(i).getPlaceId());
                            businessData.setLatitude(String.valueOf(placesDataModel.getResults().get(i).getGeometry().getLocation().getLat()));
                            businessData.setLongitude(String.valueOf(placesDataModel.getResults().get(i).getGeometry().getLocation().getLng()));
                            // A result without photos throws here. The catch leaves the icon as
                            // the empty string set above, and the row is still added.
                            try {
                                businessData.setIcon(imageurl + (placesDataModel.getResults().get(i).getPhotos().get(0).getPhotoReference()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            eventsBusiness.add(businessData);
                        }
                        try {
                            // A null next page token throws. The catch below treats that the same
                            // as an empty token: no further page, with isLoading true and
                            // "loading" stored as false.
                            if (!placesDataModel.getNextPageToken().equalsIgnoreCase("")) {
                                isLoading = false;
                                pagetoken = placesDataModel.getNextPageToken();
                                Log.d("pagetoken", pagetoken);
                                // The "loading" preference records whether another page is
                                // available. It is set true only when a non-empty next page token
                                // arrived.
                                AppSharedPreference.setBooleanPreferences(getActivity(),"loading",true);
                                Log.d("onloading","yes");
                            } else {
                                isLoading = true;
                                AppSharedPreference.setBooleanPreferences(getActivity(),"loading",false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isLoading = true;
                            AppSharedPreference.setBooleanPreferences(getActivity(),"loading",false);
                        }

                        // pagetoken is still empty only when no reply has announced a next page;
                        // then the whole list is redrawn. Otherwise the rows this reply appended,
                        // from insertStart on, are reported as inserted.
                        if (pagetoken.equalsIgnoreCase("")) {
                            postAdapterbusiness.notifyDataSetChanged();
                        } else {
                            postAdapterbusiness.notifyItemRangeInserted(insertStart, eventsBusiness.size() - insertStart);
                        }
                    } else {
                        // An empty result hides the business card. The empty text is shown only
                        // while pagetoken is still empty, that is, when no earlier reply has
                        // announced a next page.
                        cardviewbusiness.setVisibility(View.GONE);
                        if (pagetoken.equalsIgnoreCase("")) {
                            emptyData.setVisibility(View.VISIBLE);
                        }
                        // The empty-result and failed-parse paths write the "loadingbusiness"
                        // preference, while the token handling above and the error callback write
                        // "loading".
                        AppSharedPreference.setBooleanPreferences(getActivity(),"loadingbusiness",false);
                        postAdapterbusiness.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception while building rows hides the business card, clears
                    // "loadingbusiness" and redraws the whole business list with whatever rows
                    // were added before the failure.
                    cardviewbusiness.setVisibility(View.GONE);
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    AppSharedPreference.setBooleanPreferences(getActivity(),"loadingbusiness",false);
                    postAdapterbusiness.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError ex) {
                // On a network or server error, the progress bar is hidden, "loading" is stored as
                // false and the business row is redrawn. The business card's visibility is left as
                // it was.
                ex.getMessage();
                ex.printStackTrace();
                progressBar.setVisibility(View.GONE);
                AppSharedPreference.setBooleanPreferences(getActivity(),"loading",false);
                postAdapterbusiness.notifyDataSetChanged();
            }
        };
        // The request goes through the application-wide restClient. It reports back through
        // placesDataModelRequestCallback, which receives either a PlacesDataModel or a
        // VolleyError.
        MeldadexApplication.restClient.mGetPlacesDataModel(getActivity(), url, placesDataModelRequestCallback, null);
    }

    private void getIDs(View view) {
    }

    private void setEvents() {
    }

}
