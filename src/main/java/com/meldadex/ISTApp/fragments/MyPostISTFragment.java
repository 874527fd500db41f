/*
 * Loads the timeline a page at a time into one list that the adapter reads. The list is cleared
 * when page 1 comes back and extended when a later page does. A scroll listener asks for the next
 * page once the last row is fully visible, and pull to refresh asks for page 1. The page field and
 * the isLoading flag are set before each request and read in onResponse and onFailure, which keeps
 * requests from piling up. Answers arrive through the NetworkCallInterfacePost callbacks and are
 * matched by request code 1026.
 */
package com.meldadex.ISTApp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.ISTApp.PostRowActions;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.SharePostAdapter;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * The business's timeline in the mini-app: the posts of the app in the pref "packagename", page by
 * page (getPostMyTimeline). SharePostAdapter sends its row actions (share, download, like, image)
 * back here and on to PostRowActions.
 */
public class MyPostISTFragment extends Fragment implements NetworkCallInterfacePost {

    /**
     * The same list object is given to the adapter, so it is only ever changed in place and never
     * replaced.
     */
    ArrayList<PostModelPost> posts = new ArrayList<>();
    SharePostAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swiperefresh;
    TextView emptyData;
    View view;
    PostRowActions actions;
    /**
     * The page last asked for; onResponse reads it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * True while a next page is loading, and also once the server reports no further page. In both
     * cases the scroll listener sends nothing until a later answer resets the flag.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_post_ist, container, false);
        emptyData = (TextView) view.findViewById(R.id.empty_text);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        // The adapter receives this fragment, which is how row taps reach share,
        // postFavoriteToServer and showImage below.
        postAdapter = new SharePostAdapter(getActivity(), posts, getActivity(), this, false, false);
        actions = new PostRowActions(getActivity(), view, postAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(postAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 10 posts, scrolling down until row 9 is fully visible asks for page + 1.
                // Setting isLoading before the call stops the many scroll events that follow from
                // sending the same request again.
                if (dy > 0 && !isLoading && linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                    isLoading = true;
                    getDataFromServer(page + 1);
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh ignores isLoading and always restarts at page 1.
                getDataFromServer(1);
            }
        });
        // The spinner covers the first load; both callbacks turn it off.
        swiperefresh.setRefreshing(true);
        getDataFromServer(1);
        return view;
    }

    private void getDataFromServer(int pageNumber) {
        // page is set before the call, so the answer is treated as a refresh or an append
        // according to the page it belongs to.
        page = pageNumber;
        HashMap<String, String> headers = new HashMap<>();
        // The server picks the timeline by the packagename header, taken from the stored pref of
        // the open mini-app.
        headers.put("packagename", AppSharedPreference.getPreferences(getActivity(), "packagename"));
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class)
                .getUserPostMyTimeline(headers, String.valueOf(pageNumber));
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(call, view);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            PostResponsePost postResponse = (PostResponsePost) response;
            // Page 1 replaces the list, which on refresh also drops rows loaded from later pages.
            if (page == 1) {
                posts.clear();
            }
            if (postResponse.getData() != null) {
                posts.addAll(postResponse.getData());
            }
            postAdapter.notifyDataSetChanged();
            // When there is no next page, isLoading stays true, so no further page is requested.
            isLoading = !postResponse.isHasNext();
            emptyData.setText(getString(R.string.no_posts));
            emptyData.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            // A failed next page is rolled back and the flag is cleared, so the next downward
            // scroll retries the same page number. A failed page 1 keeps the rows already shown.
            if (page > 1) {
                page--;
                isLoading = false;
            }
            emptyData.setText(getString(R.string.no_posts));
            emptyData.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void share(PostModelPost postModel, boolean download) {
        actions.share(postModel, download);
    }

    public void postFavoriteToServer(String lopid, ImageView fav, String postId, PostModelPost postModel) {
        actions.postFavoriteToServer(lopid, fav, postId, postModel);
    }

    /**
     * Shows the post image full size in a dialog; the thumbnail is not needed for that.
     */
    public void showImage(String image, String thumbnail) {
        PostRowActions.showImage(getActivity(), image);
    }
}
