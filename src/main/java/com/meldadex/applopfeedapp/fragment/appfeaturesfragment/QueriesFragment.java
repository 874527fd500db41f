/*
 * Lists the user's queries for the stored app package in a vertical list loaded from the server.
 * onCreateView builds the list around the posts list and a QueriesAdapter, sets up pull to refresh
 * and starts the first fetch. getDataFromServer sends a token-authorised request tagged 4534;
 * onResponse either refills posts or shows "No queries", and onFailure shows the empty state.
 * posts is passed to the adapter once and afterwards changed in place before each
 * notifyDataSetChanged.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.PostQueryModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.QueriesAdapter;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class QueriesFragment extends Fragment implements NetworkCallInterfacePost {
    View view;
    int makebitmap = 0;
    int j = 4;

    boolean imageLoadPermission = false;
    RecyclerView recyclerposts;
    ProgressBar progressBar;
    TextView emptyData;
    SwipeRefreshLayout swiperefresh;
    QueriesAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Rows for the adapter; this is the only list the replies refill.
     */
    List<PostQueryModel> posts;
    List<PostModelPost> postsshuffle;
    RelativeLayout relativedata;
    ImageView apploplogo, play, bigimage, messenger, whatsapp, strip;
    PostModelPost postModel;
    TextView time, postdesc, post, title, icontext, description;
    ImageView image, fav;
    CardView cardview;
    FrameLayout relative;
    Bitmap bitmap;
    File destination_image;
    Snackbar snackBar;
    CardView viewphoto, view2, viewphoto1;

    private int page = 1;
    private boolean isLoading = false;
    boolean imageLoad = false;
    String descriptiondata = "";
    String path = "";
    boolean download = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_query_fragment, container, false);
        posts = new ArrayList<>();
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        emptyData = (TextView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        postAdapter = new QueriesAdapter(getActivity(), posts);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        // Nested scrolling stays on here, so the list shares its scrolling with an enclosing
        // scrolling parent.
        recyclerposts.setNestedScrollingEnabled(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh hides and empties the list at once; the list becomes visible again only
                // when onResponse gets a non-empty reply.
                recyclerposts.setVisibility(View.GONE);
                posts.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer();
            }
        });
        // The first fetch runs after the refresh listener is set; either path ends in onResponse
        // or onFailure.
        getDataFromServer();

        return view;

    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(v, savedInstanceState);


    }

    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // The auth header value is the stored usertoken prefixed with "Token ".
        map.put("Authorization", "Token " + AppSharedPreference.getPreferences(getActivity(), "usertoken"));
        // Both values are read from preferences on each call, so a refresh made after they change
        // sends the new ones.
        Call<List<PostQueryModel>> postCall = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getQueryList(map, AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"));
        // 4534 must match the case labels in onResponse and onFailure; a callback with any other
        // tag falls through both switches with no effect.
        CallToServerDataPost objCTSD = new CallToServerDataPost(getActivity(), this, 4534);
        objCTSD.callToServerData(postCall);
    }

    @Override
    public void onResponse(Object response, int response_code) {
        switch (response_code) {
            case 4534:
                // The refresh spinner is stopped before any branch, so it ends on every reply with
                // this tag.
                swiperefresh.setRefreshing(false);
                // The cast relies on the reply being the body of the List<PostQueryModel> call
                // built in getDataFromServer.
                List<PostQueryModel> modelPost = (List<PostQueryModel>) response;

                try {
                    if (modelPost != null && modelPost.size() > 0) {
                        recyclerposts.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.GONE);
                        // Each reply replaces the existing rows, so overlapping requests do not
                        // leave duplicates.
                        posts.clear();
                        posts.addAll(modelPost);
                        postAdapter.notifyDataSetChanged();

                    } else {
                        // Null and empty replies both hide the list, so rows from an earlier load
                        // do not show alongside the "No queries" text.
                        recyclerposts.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.VISIBLE);
                        emptyData.setText("No queries");
                    }
                } catch (Exception e) {
                    // Any exception while filling the list gives the same empty state and message
                    // as an empty reply.
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    emptyData.setText("No queries");

                    e.printStackTrace();
                }
                break;



        }


    }

    @Override
    public void onFailure(Object failureData, int response_code) {
        switch (response_code) {

            case 4534:

                try {
                    swiperefresh.setRefreshing(false);
                    // On failure the empty text keeps whatever message it last had, because
                    // setText is not called here.
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }


}
