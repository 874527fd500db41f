package com.meldadex.applopfeedapp.fragment;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * One profile's page with its posts. Argument "profile"="user" shows the signed-in user's own
 * profile; otherwise the Serializable argument "post" names the profile (its lop_id) whose posts
 * are shown.
 */
public class MyLopFragmentPost extends Fragment implements NetworkCallInterfacePost {
    View view;
    TextView namelop, aboutlop, emptyData;
    ProgressBar progressBar;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerposts;
    LinearLayoutManager linearLayoutManager;
    PostAdapterPost postAdapter;
    List<PostModelPost> posts = new ArrayList<>();
    String profileId = "";
    private int page = 1;
    private boolean isLoading = false;
    private PostModelPost pendingShare;
    private boolean pendingDownload = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_lop_post, container, false);
        namelop = view.findViewById(R.id.namelop);
        aboutlop = view.findViewById(R.id.aboutlop);
        emptyData = view.findViewById(R.id.empty_data);
        progressBar = view.findViewById(R.id.progress_bar);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        recyclerposts = view.findViewById(R.id.recyclerview);

        Bundle args = getArguments();
        if (args != null && "user".equalsIgnoreCase(args.getString("profile"))) {
            profileId = AppSharedPreference.getPreferences(getActivity(), "USER_ID");
            namelop.setText(AppSharedPreference.getPreferences(getActivity(), "lopname"));
            aboutlop.setText(AppSharedPreference.getPreferences(getActivity(), "about"));
        } else if (args != null && args.getSerializable("post") != null) {
            PostModelPost post = (PostModelPost) args.getSerializable("post");
            profileId = post.getLop_id();
            namelop.setText(post.getLopName());
            aboutlop.setText(post.getLop_about());
        }

        posts.clear();
        postAdapter = new PostAdapterPost(getActivity(), posts, getActivity(), this);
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
        headerMap.put("userid", profileId);
        Call<PostResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class)
                .getUserPost(headerMap, String.valueOf(page));
        new CallToServerDataPost(getActivity(), this, 1026).callToServerData(call, view);
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        if (requestcode == 1026) {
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
        }
    }

    @Override
    public void onFailure(Object response, int requestcode) {
        if (requestcode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(posts.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends the post to WhatsApp as text (description, video link or image link), or with
     * download set saves the post's image to the Downloads folder.
     */
    public void share(PostModelPost postModel, boolean download) {
        pendingShare = postModel;
        pendingDownload = download;
        if (download && postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
            if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                downloadImage(postModel.getImage());
            }
            return;
        }
        String text = "";
        if (postModel.getPostDescription() != null) {
            text = StringEscapeUtils.unescapeJava(postModel.getPostDescription());
        }
        if ("video".equalsIgnoreCase(postModel.getPostType()) && postModel.getVideoLink() != null) {
            text = text + "\n" + postModel.getVideoLink();
        } else if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
            text = text + "\n" + postModel.getImage();
        }
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + getString(R.string.lasttext));
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } catch (Exception e) {
            UtilityPost.showSnackBarMessage(view, getString(R.string.downloadwhatsapp), -1);
        }
    }

    private void downloadImage(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".png");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        UtilityPost.showSnackBarMessage(view, getString(R.string.downloading), -1);
    }

    /**
     * Called by the host activity. 123 is the storage permission asked for by a download.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingShare != null && pendingDownload) {
            downloadImage(pendingShare.getImage());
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
