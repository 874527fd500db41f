/*
 * Shows a scrolling list of posts from a Facebook page, fetched from the Graph API in pages of up
 * to 50 and appended to one shared list. onCreateView builds the views, an optional bottom banner
 * ad and the listeners, then starts the first fetch. The scroll listener and the pull-to-refresh
 * listener both call getFacebookFeedsFromServer. That method sends pageTokenFacebookFeed as the
 * cursor; its success callback appends filtered posts, stores the next cursor and sets isLoading,
 * which is the only guard against fetching again while a request is pending. Refresh clears the
 * list and the cursor, so the next fetch starts from the first page.
 */
package com.meldadex.ISTApp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.adapters.FacebookFeedAdapter;
import com.meldadex.ISTApp.models.facebookfeeds.Datum;
import com.meldadex.ISTApp.models.facebookfeeds.Feed;
import com.meldadex.ISTApp.models.updatesmodel.UpdatesData;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FacebookFeedsFragment extends Fragment {

    View view;
    View viewphoto;


    public RecyclerView recyclerviewupdates;


    ProgressDialog mProgressDialog;
    private AppCompatActivity mActivity;
    FacebookFeedAdapter appUpdatesAdapter;
    LinearLayoutManager mLayoutManagerOffersAdsBanner;
    AdView adView;
    RelativeLayout layout;
    List<UpdatesData> updatesData;
    /**
     * Backing list handed to the adapter when it is created. It is changed in place (cleared on
     * refresh, appended on success) and the adapter is notified after each change, so assigning a
     * new list here would detach it from the adapter.
     */
    List<Datum> facebookfeeds;
    public SwipeRefreshLayout swipe;


    public ProgressBar progressBar;
    public Button recentText;


    boolean nocategories = false;

    int pos = 0;
    int REQUEST_CAMERA = 122;
    int SELECT_FILE = 123;

    String extension;
    String userChoosenTask;
    String productid = "";


    Bitmap thumb = null;

    /**
     * Paging cursor sent as the after parameter. Empty means the first page; it is set from the
     * response cursor only when the response has a next link.
     */
    String pageTokenFacebookFeed = "";


    boolean isotherapp = false;

    Integer category = 0;

    boolean productboolean = false;
    boolean offersboolean = false;
    boolean galleyboolean = false;
    boolean updatesboolean = false;
    boolean videoboolean = false;

    int productsheight = 0;
    int offersheight = 0;
    int galleryheight = 0;
    int updtesheight = 0;
    int relative = 0;
    int videos = 0;
    int height = 0;
    boolean isProduct = false;

    int currentPos = 0;
    int posunits = 0;
    String IMAGE_PATH = "";
    String imageCard = "";
    boolean isCategory = false;

    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_facebook_feeds, container, false);

        layout = (RelativeLayout) view.findViewById(R.id.main);

        // The banner is built only when the ads preference is on. It is added to the main
        // RelativeLayout, aligned to the bottom and centred, with the app id and unit id read from
        // AppPreference.
        if (AppPreference.getInstance().getAds(getActivity())) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            MobileAds.initialize(getActivity(), AppPreference.getInstance().getAppId(getActivity()));
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);

            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(getActivity()));

            adView.setLayoutParams(params);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Must exist before the refresh listener and the adapter are set up, since both use this
        // same list.
        facebookfeeds = new ArrayList<>();
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        recyclerviewupdates = (RecyclerView) view.findViewById(R.id.recyclerviewfacebookfeeds);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);


        recentText = (Button) view.findViewById(R.id.button);


        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // valid colour string, so that preference must hold one, such as #3F51B5.
        recentText.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.MULTIPLY);


        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(true);
                // Resetting the cursor and clearing the list before fetching makes a refresh
                // reload from the first page instead of appending the next page to stale posts;
                // notifying right away keeps the adapter in step with the now empty list.
                pageTokenFacebookFeed = "";
                facebookfeeds.clear();
                appUpdatesAdapter.notifyDataSetChanged();
                getFacebookFeedsFromServer();
            }
        });


        appUpdatesAdapter = new FacebookFeedAdapter(getActivity(), facebookfeeds);
        mLayoutManagerOffersAdsBanner = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        recyclerviewupdates.setAdapter(appUpdatesAdapter);
        recyclerviewupdates.setLayoutManager(mLayoutManagerOffersAdsBanner);
        recyclerviewupdates.setNestedScrollingEnabled(true);
        recyclerviewupdates.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                Log.d("recyclerviews", "okkk");
                Log.d("recyclerviews", "" + isLoading);
                Log.d("recyclerviews", "" + dy);
                // Load the next page once the last item is fully visible while scrolling down
                if (dy > 0) {
                    Log.d("recyclerviews", "fuckyou");
                    // isLoading is set before the request so that further scroll events do nothing
                    // until the response arrives. Example: with 50 posts loaded, the fetch fires
                    // once position 49 is fully on screen while scrolling down.
                    if (!(isLoading) && mLayoutManagerOffersAdsBanner.findLastCompletelyVisibleItemPosition() == appUpdatesAdapter.getItemCount() - 1) {
                        isLoading = true;
                        Log.d("pageupdates", page + "");
                        Log.d("recyclerviews", "fuck");
                        getFacebookFeedsFromServer();
                    }
                }
            }
        });
        getFacebookFeedsFromServer();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * isLoading is true while a request is pending, and also after the last page or an empty page,
     * which stops scroll paging; only a successful response with a next link sets it back to
     * false.
     */
    boolean isLoading = false;
    int page = 1;


    @DebugLog
    public void getFacebookFeedsFromServer() {

        // The page id comes from the DigitalDukaan singleton and the access token from a string
        // resource, and getActivity() is called here, so the fragment has to be attached when this
        // runs. limit=50 sets the page size and after carries the cursor, which is empty on the
        // first call.
        String URL = "https://graph.facebook.com/v2.9/" + DigitalDukaan.getInstance().getFacebookpage() + "/posts?access_token=" + getActivity().getResources().getString(R.string.token) + "&pretty=0&fields=full_picture,message,source,type&limit=50&after=" + pageTokenFacebookFeed;

        // The progress bar is hidden again in both callbacks, and both also stop the swipe refresh
        // spinner.
        progressBar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mGetFacebookFeeds(getActivity(), URL, new RequestCallback<Feed>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception exception, Feed facebookfeedsdata) {

                progressBar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                recyclerviewupdates.setVisibility(View.VISIBLE);
                // A non-empty page hides the empty message, appends posts and updates paging; an
                // empty page shows the message and blocks further scroll loads.
                if (facebookfeedsdata.getData().size() > 0) {
                    DigitalDukaan.getInstance().setFacebookfeeds(false);
                    for (int i = 0; i < facebookfeedsdata.getData().size(); i++) {
                        Log.d("datafeeds", "" + facebookfeedsdata.getData().get(i).getMessage());
                    }


                    recentText.setVisibility(View.GONE);
                    Log.d("defaultview", "okk");

                    // Skip posts that have neither a picture nor a message
                    for (int i = 0; i < facebookfeedsdata.getData().size(); i++) {
                        try {
                            // A post is dropped only when both the picture and the message are the
                            // text "null" or missing. Any other exception is caught and only that
                            // post is skipped, so one bad post does not stop the rest of the page.
                            if (!(String.valueOf(facebookfeedsdata.getData().get(i).getFullPicture()).equalsIgnoreCase("null") && String.valueOf(facebookfeedsdata.getData().get(i).getMessage()).equalsIgnoreCase("null"))) {
                                facebookfeeds.add(facebookfeedsdata.getData().get(i));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                    appUpdatesAdapter.notifyDataSetChanged();

                    // The response carries a next link only when more posts exist. When it is
                    // absent this is the last page, so isLoading stays true and the scroll
                    // listener stops fetching.
                    if (facebookfeedsdata.getPaging().getNext() != null) {
                        Log.d("pageTokenFacebookFeed", facebookfeedsdata.getPaging().getCursors().getAfter());
                        pageTokenFacebookFeed = facebookfeedsdata.getPaging().getCursors().getAfter();
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }

                } else {

                    recentText.setVisibility(View.VISIBLE);
                    isLoading = true;
                    recentText.setText("No Facebook feeds" + " " + "videos");

                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {


                // On a network error the list itself is hidden. A later successful response shows
                // it again.
                progressBar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                recyclerviewupdates.setVisibility(View.GONE);
                recentText.setVisibility(View.VISIBLE);
                recentText.setText("No Facebook feeds");
                Log.d("Fragment: ", "onErrorRestResponse entered ");
            }
        }, null);
    }


}
