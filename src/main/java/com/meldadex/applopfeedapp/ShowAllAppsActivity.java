/*
 * Paged list screen that picks one of five sources from the type extra and appends each page to
 * the list its adapter shows. loadPage starts one request for the current page, and the scroll
 * listener asks for the next page when the last row becomes visible. Every result, failure or
 * unknown type ends in showLoaded, which records whether more pages exist and clears the loading
 * guard. Server lists answer through onResponse by identifier, while the Places source uses its
 * own callback and a page token in place of the page number.
 */
package com.meldadex.applopfeedapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.DukaanAdapter;
import com.meldadex.applopfeedapp.adapters.FavoriteAdapter;
import com.meldadex.applopfeedapp.models.FavoriteBusinessModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.model.AppModel;
import com.meldadex.model.placesdatamodel.PlacesDataModel;
import com.meldadex.model.placesdatamodel.Result;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The full, paged list behind one "view more" row of DukaanFragmentChild. The "type" extra picks
 * the list: nearby (business-list around "lat"/"longitude"), business (Google Places around that
 * point), featured, latest or fav (the user's favourite businesses).
 */
public class ShowAllAppsActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    private static final String PLACE_PHOTO_URL = "https://maps.googleapis.com/maps/api/place/photo?maxheight=400&maxwidth=400&sensor=false&key=YOUR_GOOGLE_PLACES_API_KEY&photoreference=";

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView emptyData;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    /**
     * Only one of the two lists is filled for a given type; the other stays empty.
     */
    List<BusinessData> businesses = new ArrayList<>();
    List<AppModel> favorites = new ArrayList<>();
    /**
     * lat and longitude are null when their extras are missing, while type falls back to the empty
     * string.
     */
    String type = "", lat = "", longitude = "", pagetoken = "";
    /**
     * Page number for the server lists, starting at 1; the Places source ignores it and uses
     * pagetoken.
     */
    int page = 1;
    /**
     * isLoading blocks a second request while one is in flight, and hasMore stops paging once a
     * source reports no further pages.
     */
    boolean isLoading = false;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_progress);
        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
        lat = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("longitude");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);

        // fav uses FavoriteAdapter over favorites; every other type, an unknown one included, uses
        // DukaanAdapter over businesses.
        if (type.equals("fav")) {
            adapter = new FavoriteAdapter(this, favorites, true, null, true, type);
        } else {
            adapter = new DukaanAdapter(this, businesses, true, null, true, type);
        }
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 rows, the last visible position reaching 19 (count minus 1)
                // starts the next page; isLoading then stays true until showLoaded, so further
                // scroll events do nothing.
                if (!isLoading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // page is raised before the request, so the first load uses 1 and each
                    // scroll-triggered load uses the next number.
                    page++;
                    loadPage();
                }
            }
        });
        // The first page is requested straight away, before any scroll.
        loadPage();
    }

    private void loadPage() {
        isLoading = true;
        HashMap<String, String> header = new HashMap<>();
        header.put("userid", AppSharedPreference.getPreferences(this, "USER_ID"));
        // Featured, latest and favourites share this base; nearby builds its own client with a
        // different base and adds the package name header.
        ApiInterfacePost feedApi = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/").create(ApiInterfacePost.class);
        switch (type) {
            case "nearby":
                header.put("packagename", AppSharedPreference.getPreferences(this, "USER_APP_PACKAGE_NAME"));
                Call<NearbyBusinessModel> nearby = RestHttpApiClientPost.getChangedBaseUrlClient("http://feedhost.example/")
                        .create(ApiInterfacePost.class).getNearbyBusiness(header, lat, longitude, String.valueOf(page));
                // nearby, featured and latest share identifier 1026 and are all read as
                // NearbyBusinessModel in onResponse.
                new CallToServerDataPost(this, this, 1026).callToServerData(nearby);
                break;
            case "featured":
                new CallToServerDataPost(this, this, 1026).callToServerData(feedApi.getFeatured(header, String.valueOf(page)));
                break;
            case "latest":
                new CallToServerDataPost(this, this, 1026).callToServerData(feedApi.getLatestApps(header, String.valueOf(page)));
                break;
            case "fav":
                new CallToServerDataPost(this, this, 6123).callToServerData(feedApi.getBusinessFavorites(header, String.valueOf(page)));
                break;
            case "business":
                getPlaces();
                break;
            default:
                // An empty or unknown type loads nothing and goes straight to the finished state,
                // which shows the empty text.
                showLoaded(false);
                break;
        }
    }

    /**
     * Google Places results become BusinessData rows marked with the "nearbyplacetypes" package
     * name, as in DukaanFragmentChild.
     */
    private void getPlaces() {
        // pagetoken is empty on the first request and afterwards carries the token from the
        // previous reply.
        String url = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + lat + "," + longitude
                + "&rankby=distance&key=YOUR_GOOGLE_PLACES_API_KEY&pagetoken=" + pagetoken;
        MeldadexApplication.restClient.mGetPlacesDataModel(this, url, new RequestCallback<PlacesDataModel>() {
            @Override
            public void onSuccessRestResponse(Exception e, PlacesDataModel placesDataModel) {
                if (placesDataModel != null && placesDataModel.getResults() != null) {
                    for (Result result : placesDataModel.getResults()) {
                        BusinessData businessData = new BusinessData();
                        businessData.setLop_name(result.getName());
                        businessData.setAddress(result.getVicinity());
                        businessData.setAbout("");
                        businessData.setIcon("");
                        businessData.setPackageName("nearbyplacetypes");
                        businessData.setPlaceid(result.getPlaceId());
                        businessData.setLatitude(String.valueOf(result.getGeometry().getLocation().getLat()));
                        businessData.setLongitude(String.valueOf(result.getGeometry().getLocation().getLng()));
                        // Rows without photos keep the empty icon set above; otherwise the first
                        // photo's reference is appended to the photo endpoint.
                        if (result.getPhotos() != null && result.getPhotos().size() > 0) {
                            businessData.setIcon(PLACE_PHOTO_URL + result.getPhotos().get(0).getPhotoReference());
                        }
                        businesses.add(businessData);
                    }
                    // A reply with no next token sets pagetoken to empty, which ends paging
                    // through the showLoaded call below.
                    pagetoken = placesDataModel.getNextPageToken() != null ? placesDataModel.getNextPageToken() : "";
                }
                // If the reply or its results are null, the earlier token decides whether paging
                // continues.
                showLoaded(!pagetoken.equals(""));
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                showLoaded(false);
            }
        }, null);
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 1026) {
            NearbyBusinessModel model = (NearbyBusinessModel) responseData;
            if (model.getData() != null) {
                businesses.addAll(model.getData());
            }
            // A null getHasNext counts as no more pages.
            showLoaded(model.getHasNext() != null && model.getHasNext());
        } else if (identifier == 6123) {
            FavoriteBusinessModel model = (FavoriteBusinessModel) responseData;
            // Favourites carry no next flag, so paging continues until a page comes back empty;
            // for example an empty third page ends it after two filled pages.
            boolean more = model.getData() != null && model.getData().size() > 0;
            if (more) {
                favorites.addAll(model.getData());
            }
            showLoaded(more);
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        // Any failure, from any source, stops paging for this screen; scrolling does not retry
        // because hasMore is now false.
        showLoaded(false);
    }

    /**
     * The adapters' footer spinner follows the "loading" ("loadingbusiness" for Places) flag.
     */
    private void showLoaded(boolean more) {
        hasMore = more;
        isLoading = false;
        // The flag is written before notifyDataSetChanged so the rebinding adapter reads the new
        // value.
        AppSharedPreference.setBooleanPreferences(this, type.equals("business") ? "loadingbusiness" : "loading", more);
        progressBar.setVisibility(View.GONE);
        // The empty text shows only when neither list has rows, which for any type means its own
        // list is empty.
        emptyData.setVisibility(businesses.isEmpty() && favorites.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
