package com.meldadex.ISTApp.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * The business's timeline in the mini-app: the posts of the app in the pref "packagename", page by
 * page (getPostMyTimeline). SharePostAdapter sends its row actions (share, download, like, image)
 * back here.
 */
public class MyPostISTFragment extends Fragment implements NetworkCallInterfacePost {

    ArrayList<PostModelPost> posts = new ArrayList<>();
    SharePostAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swiperefresh;
    TextView emptyData;
    View view;
    ImageView fav;
    PostModelPost favPost;
    int page = 1;
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_post_ist, container, false);
        emptyData = (TextView) view.findViewById(R.id.empty_text);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        postAdapter = new SharePostAdapter(getActivity(), posts, getActivity(), this, false, false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(postAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !isLoading && linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1) {
                    isLoading = true;
                    getDataFromServer(page + 1);
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromServer(1);
            }
        });
        swiperefresh.setRefreshing(true);
        getDataFromServer(1);
        return view;
    }

    private void getDataFromServer(int pageNumber) {
        page = pageNumber;
        HashMap<String, String> headers = new HashMap<>();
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
            if (page == 1) {
                posts.clear();
            }
            if (postResponse.getData() != null) {
                posts.addAll(postResponse.getData());
            }
            postAdapter.notifyDataSetChanged();
            isLoading = !postResponse.isHasNext();
            emptyData.setText(getString(R.string.no_posts));
            emptyData.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (requestCode == 5555) {
            if (((LoginResponsePost) response).getSuccess()) {
                favPost.setFav_status(true);
                fav.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_favorite_black_24dp));
                fav.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccentLogo), android.graphics.PorterDuff.Mode.SRC_IN);
                postAdapter.notifyDataSetChanged();
            } else {
                UtilityPost.showSnackBarMessage(view, getString(R.string.unabletoaddfavorite), -1);
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            emptyData.setText(getString(R.string.no_posts));
            emptyData.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (requestCode == 5555) {
            UtilityPost.showSnackBarMessage(view, getString(R.string.unabletoaddfavorite), -1);
        }
    }

    /**
     * Shares the post's text and media link, or with download true saves its image or video.
     */
    public void share(PostModelPost postModel, boolean download) {
        String media = "";
        if (postModel.getPostType().equalsIgnoreCase("image")) {
            media = postModel.getImage();
        } else if (postModel.getPostType().equalsIgnoreCase("video")) {
            media = postModel.getVideoLink();
        } else if (postModel.getPostType().equalsIgnoreCase("video_upload")) {
            media = postModel.getVideo();
        }
        if (media == null) {
            media = "";
        }
        if (download) {
            if (media.equals("")) {
                UtilityPost.showSnackBarMessage(view, getString(R.string.unabletoshare), -1);
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(media));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            UtilityPost.showSnackBarMessage(view, getString(R.string.downloading), 1000);
            return;
        }
        String text = postModel.getPostDescription() == null ? "" : StringEscapeUtils.unescapeJava(postModel.getPostDescription());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, (text + "\n" + media).trim());
        startActivity(Intent.createChooser(intent, getString(R.string.sharing)));
    }

    public void postFavoriteToServer(String lopid, ImageView fav, String postId, PostModelPost postModel) {
        this.fav = fav;
        this.favPost = postModel;
        UtilityPost.showSnackBarMessage(view, getString(R.string.favoritepost), -1);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> map = new HashMap<>();
        map.put("lop_id", lopid);
        map.put("post_id", postId);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, map);
        new CallToServerDataPost(getActivity(), this, 5555).callToServerData(call, view);
    }

    /**
     * Shows the post image full size in a dialog; the thumbnail is not needed for that.
     */
    public void showImage(String image, String thumbnail) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_image, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        Picasso.with(getActivity()).load(image).into((ImageView) dialogView.findViewById(R.id.goProDialogImage));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
