/*
 * Pages a list of posts into a RecyclerView. The subclass inflates view, sets up its adapter on
 * the shared posts list and calls showPages. Scrolling to the last item raises page and requests
 * it, and a pull to refresh resets page to 1. Every request uses code 1026. onResponse appends or
 * replaces posts, and isLoading both blocks overlapping page loads and marks that no further page
 * exists.
 */
package com.meldadex.applopfeedapp.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Posts listed page by page (request 1026) in the view's swiperefresh/recyclerview: scrolling down to the last
 * one asks for the next page, a pull for the first page again. Subclasses make the call for a page.
 */
public abstract class PostPagesFragment extends Fragment implements NetworkCallInterfacePost {
    protected View view;
    /**
     * The same list the subclass hands to its adapter. Responses append to it in place and page 1
     * clears it.
     */
    protected List<PostModelPost> posts = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView emptyData;
    private SwipeRefreshLayout swiperefresh;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.Adapter postAdapter;
    /**
     * One-based page number. It is raised before a request is sent and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * True while a next-page load is running, and also after a response reports no next page, so
     * scrolling asks for nothing more.
     */
    private boolean isLoading = false;

    protected abstract Call<PostResponsePost> pageCall(String page);

    /**
     * Shows the posts through the adapter in the inflated view and asks for the current page.
     */
    protected void showPages(RecyclerView.Adapter adapter) {
        // Requires view to hold the inflated layout with these ids.
        progressBar = view.findViewById(R.id.progress_bar);
        emptyData = view.findViewById(R.id.empty_data);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        RecyclerView recyclerposts = view.findViewById(R.id.recyclerview);
        posts.clear();
        postAdapter = adapter;
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count. For example, with 10 posts and index 9 fully
                // visible, page goes from 1 to 2 and page 2 is requested.
                if (dy > 0 && !isLoading
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                    page = page + 1;
                    isLoading = true;
                    getDataFromServer(page);
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not clear isLoading here. The response for page 1 recomputes it
                // from hasNext.
                page = 1;
                getDataFromServer(page);
            }
        });
        getDataFromServer(page);
    }

    private void getDataFromServer(int page) {
        // pageCall builds the subclass's request for this page, and the shared 1026 code routes
        // the reply back to onResponse or onFailure below.
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(pageCall(String.valueOf(page)), view);
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        if (requestcode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            PostResponsePost postResponse = (PostResponsePost) response;
            // A page 1 response replaces the list, so a refresh does not duplicate posts.
            if (page == 1) {
                posts.clear();
            }
            if (postResponse.getData() != null) {
                posts.addAll(postResponse.getData());
            }
            postAdapter.notifyDataSetChanged();
            emptyData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
            // For example, hasNext false makes isLoading true, and scrolling stops asking for
            // pages until a refresh brings a response with hasNext true.
            isLoading = !postResponse.isHasNext();
        }
    }

    @Override
    public void onFailure(Object response, int requestcode) {
        if (requestcode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            // A failed page 3 drops page back to 2 and clears isLoading, so the next scroll to the
            // end asks for page 3 again. A failed page 1 leaves page and isLoading as they are.
            if (page > 1) {
                page = page - 1;
                isLoading = false;
            }
            emptyData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void showImage(final String url, final String desc) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // A null parent is passed because the dialog supplies the parent once setView attaches it.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_image, null);
        dialog.setView(dialogView);
        final ImageView imageView = (ImageView) dialogView.findViewById(R.id.goProDialogImage);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is only shown from onResourceReady, so it appears only once a bitmap has
        // loaded. thumbnail(0.1f) also asks Glide for a tenth-size version.
        Glide.with(getActivity()).load(url).asBitmap().thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                imageView.setImageBitmap(resource);
                dialog.show();
            }
        });
    }
}
