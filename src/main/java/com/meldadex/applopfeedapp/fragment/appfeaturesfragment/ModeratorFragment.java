package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.SharePostAdapter;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Posts of the user's app waiting for a moderator. The adapter's switch approves or disapproves a
 * post through approvePosts.
 */
public class ModeratorFragment extends Fragment implements NetworkCallInterfacePost {
    View view;
    ProgressBar progressBar;
    TextView emptyData;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerposts;
    LinearLayoutManager linearLayoutManager;
    SharePostAdapter postAdapter;
    List<PostModelPost> posts = new ArrayList<>();
    private int page = 1;
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_moderator, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyData = view.findViewById(R.id.empty_data);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        recyclerposts = view.findViewById(R.id.recyclerview);

        posts.clear();
        postAdapter = new SharePostAdapter(getActivity(), posts, getActivity(), this, false, true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
                page = 1;
                getDataFromServer(page);
            }
        });
        getDataFromServer(page);
        return view;
    }

    private void getDataFromServer(int page) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class)
                .getUserPostModerator(headerMap, String.valueOf(page));
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(call, view);
    }

    /**
     * Sends the post's new approval state (already set on the model by the adapter).
     */
    public void approvePosts(PostModelPost postModel) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", postModel.getPost_id());
        params.put("is_approved", String.valueOf(postModel.isIs_approved()));
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).approveposts(headerMap, params);
        new CallToServerDataPost(getActivity(), this, 5556).callToServerData(call, view);
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        switch (requestcode) {
            case 1026:
                swiperefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                PostResponsePost postResponse = (PostResponsePost) response;
                if (page == 1) {
                    posts.clear();
                }
                if (postResponse.getData() != null) {
                    posts.addAll(postResponse.getData());
                }
                postAdapter.notifyDataSetChanged();
                emptyData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
                isLoading = !postResponse.isHasNext();
                break;
            case 5556:
                if (!((LoginResponsePost) response).getSuccess()) {
                    UtilityPost.showSnackBarMessage(view, getString(R.string.wrong), -1);
                }
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestcode) {
        if (requestcode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            UtilityPost.showSnackBarMessage(view, getString(R.string.wrong), -1);
        }
    }

    public void showImage(final String url, final String desc) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_image, null);
        dialog.setView(dialogView);
        final ImageView imageView = (ImageView) dialogView.findViewById(R.id.goProDialogImage);
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Glide.with(getActivity()).load(url).asBitmap().thumbnail(0.1f).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                imageView.setImageBitmap(resource);
                dialog.show();
            }
        });
    }
}
