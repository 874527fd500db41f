/*
 * Shows a paged list of Instagram media posts for a user id and access token read from shared
 * preferences. It loads more when the scroll view reaches the bottom and starts over on
 * pull-to-refresh. onCreateView binds the views, attaches the adapter to the shared datainsta
 * list, installs the scroll and refresh listeners, and fires the first load. getInstaData builds
 * the request URL from the nextpage cursor. Its callback appends results, advances the cursor and
 * sets isLoading, which the scroll listener checks before starting another request.
 */
package com.meldadex.ISTApp;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.DataInstaPost;
import com.meldadex.applopfeedapp.models.instamodel.GetInstaModelPost;
import com.meldadex.instagram.adapter.InstaAdapter;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class InstaIstFragment extends Fragment {


    /**
     * Kept as a field so the scroll listener can ask it for the last fully visible row.
     */
    LinearLayoutManager mLayoutManagerOffersAdsBanner;
    View view;
    /**
     * Set true when a scroll-triggered load starts, and left true when a page arrives with no next
     * cursor; cleared when a page with a cursor arrives or a request fails.
     */
    boolean isLoading = false;
    /**
     * Paging cursor sent as max_id; empty asks for the first page.
     */
    String nextpage = "";
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<DataInstaPost> datainsta;
    @BindView(R.id.name)
    protected TextView name;

    @BindView(R.id.webview)
    protected WebView webview;

    @BindView(R.id.screen_title)
    protected TextView screenTitle;
    @BindView(R.id.swipe)
    protected SwipeRefreshLayout swipe;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;

    @BindView(R.id.image)
    protected CircleImageView image;


    @BindView(R.id.noposts)
    protected Button noposts;

    @BindView(R.id.play)
    protected ImageView play;

    @BindView(R.id.rel)
    protected RelativeLayout rel;

    @BindView(R.id.imagevideo)
    protected ImageView imagevideo;

    @BindView(R.id.progress_bar_insta)
    protected ProgressBar progress_bar_insta;

    @BindView(R.id.scrollview)
    protected NestedScrollView scrollview;

    @BindView(R.id.followers)
    protected TextView followers;

    @BindView(R.id.following)
    protected TextView following;


    ProgressDialog progress;

    public static String mCallbackUrl = "http://feeds.example/bot/insta-auth";
    private static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";

    String mAuthUrl;
    String code ;
    InstaAdapter instaadpter;


    public InstaIstFragment() {

    }


    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_insta_ist, container, false);
        ButterKnife.bind(this, view);
        // A fresh list and an empty cursor each time the view is created, so a recreated view
        // starts again from the first page.
        datainsta = new ArrayList<>();
        nextpage = "";

        // Color.parseColor throws IllegalArgumentException if the stored primary color is not a
        // valid color string.
        progress_bar_insta.getIndeterminateDrawable().setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        instaadpter = new InstaAdapter(getActivity(),datainsta);
        mLayoutManagerOffersAdsBanner = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setAdapter(instaadpter);
        recyclerview.setLayoutManager(mLayoutManagerOffersAdsBanner);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // paging listens to the scroll view and not to the RecyclerView.
        recyclerview.setNestedScrollingEnabled(false);
        instaadpter.notifyDataSetChanged();
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("recyclerviews","okkk");

                Log.d("recyclerviews",""+isLoading);
                Log.d("recyclerviews",""+(scrollY - oldScrollY));
                // scrolled down to the bottom of the content
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom test: with content 2000 px tall in an 800 px view, this fires once
                    // scrollY reaches 1200; scrollY > oldScrollY limits it to downward scrolls.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        Log.d("recyclerviews","fuckyou");
                        if (!isLoading) {
                            // Also requires the adapter's last row to be fully visible; with 20
                            // items that is position 19.
                            if (mLayoutManagerOffersAdsBanner.findLastCompletelyVisibleItemPosition() == instaadpter.getItemCount() - 1) {
                                isLoading = true;
                                getInstaData();
                            }
                        }
                    }
                }
            }
        });

        getInstaData();

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the cursor and empties the list before reloading, and does not
                // check isLoading.
                nextpage ="";
                datainsta.clear();
                instaadpter.notifyDataSetChanged();
                getInstaData();
            }
        });


        return view;
    }

    private void getInstaData() {

        // With an empty cursor the URL ends in "&max_id=" and fetches the first page; after a
        // response whose next_max_id is "abc", the next call sends max_id=abc.
        String getnextpagetoken = "https://api.instagram.com/v1/users/" + AppSharedPreference.getPreferences(getActivity(), "instaid") + "/media/recent/?access_token=" + AppSharedPreference.getPreferences(getActivity(), "instatokenist") + "&max_id=" + nextpage;
        MeldadexApplication.restClient.mGetInstaPost(getActivity(),getnextpagetoken, new RequestCallback<GetInstaModelPost>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception error, GetInstaModelPost response) {
                // Both the spinner and the refresh indicator are stopped on success and on error.
                progress_bar_insta.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                // Any exception thrown while reading the response, such as a null data list or
                // pagination, is caught and printed; items added before it stay in the list.
                try {
                    if (response.getData().size() > 0) {
                        noposts.setVisibility(View.GONE);

                        for(int i = 0; i < response.getData().size(); i++) {
                            datainsta.add(response.getData().get(i));
                            }
                        instaadpter.notifyDataSetChanged();
                        // A next cursor means more pages exist; without one, isLoading stays true
                        // so scrolling starts no further loads.
                        if (response.getPagination().getNext_max_id() != null) {
                            Log.d("pageTokenFacebookFeed", response.getPagination().getNext_max_id());
                            nextpage = response.getPagination().getNext_max_id();
                            isLoading =false;
                        } else
                            isLoading = true;
                    } else {
                        // An empty page shows the no-posts button but keeps any items already
                        // shown.
                        noposts.setVisibility(View.VISIBLE);

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("MAinActivityFragment: ", "onErrorRestResponse entered ");
                progress_bar_insta.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                // Clearing the flag lets the next scroll to the bottom retry with the same cursor.
                isLoading = false;
                // The placeholder appears only if nothing has loaded; a failed later page keeps
                // the list as it is.
                if (datainsta.isEmpty()) {
                    noposts.setVisibility(View.VISIBLE);
                }
            }
        },null);

        }


}
