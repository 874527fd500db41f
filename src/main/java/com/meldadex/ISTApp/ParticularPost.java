package com.meldadex.ISTApp;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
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
 * Shows the single post named by the pref "postid" (set by a shared-post link or a push
 * notification), fetched from api/get-single-post, under its owner's name (the pref "postowner"
 * that a link sets, until the post itself has come). Its row actions (share, download, like,
 * image) come back here from SharePostAdapter. Back leads to the main feed, since this screen
 * may be the only one in its task.
 */
public class ParticularPost extends AppCompatActivity implements NetworkCallInterfacePost {

    ArrayList<PostModelPost> posts = new ArrayList<>();
    SharePostAdapter postAdapter;
    SwipeRefreshLayout swiperefresh;
    ProgressBar progressBar;
    TextView emptyData;
    View root;
    ImageView fav;
    PostModelPost favPost;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        root = findViewById(android.R.id.content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String owner = AppSharedPreference.getPreferences(this, "postowner");
        toolbar.setTitle(owner.equalsIgnoreCase("") ? "Post" : owner);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        postAdapter = new SharePostAdapter(this, posts, this, null, false, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(postAdapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPostFromServer();
            }
        });
        getPostFromServer();
    }

    private void getPostFromServer() {
        Call<PostResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://feeds.example/")
                .create(ApiInterfacePost.class).getSinglePost(AppSharedPreference.getPreferences(this, "postid"));
        new CallToServerDataPost(this, this, 1026).callToServerData(call, root);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 1026) {
            PostResponsePost postResponse = (PostResponsePost) response;
            posts.clear();
            if (postResponse.getSuccess() && postResponse.getData() != null) {
                posts.addAll(postResponse.getData());
            }
            if (!posts.isEmpty() && posts.get(0).getLopName() != null) {
                toolbar.setTitle(posts.get(0).getLopName());
            }
            postAdapter.notifyDataSetChanged();
            showState();
        } else if (requestCode == 5555) {
            if (((LoginResponsePost) response).getSuccess()) {
                favPost.setFav_status(true);
                fav.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_black_24dp));
                fav.setColorFilter(ContextCompat.getColor(this, R.color.colorAccentLogo), android.graphics.PorterDuff.Mode.SRC_IN);
                postAdapter.notifyDataSetChanged();
            } else {
                UtilityPost.showSnackBarMessage(root, getString(R.string.unabletoaddfavorite), -1);
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 1026) {
            showState();
        } else if (requestCode == 5555) {
            UtilityPost.showSnackBarMessage(root, getString(R.string.unabletoaddfavorite), -1);
        }
    }

    private void showState() {
        swiperefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (posts.isEmpty()) {
            emptyData.setText(getString(R.string.no_posts));
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }

    /**
     * Told to a logged-out user who tries to share, download or like; its action opens login.
     */
    public void showSnackBar() {
        Snackbar.make(root, "Login to continue", Snackbar.LENGTH_LONG)
                .setAction("Login", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFeed();
                    }
                }).show();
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
                UtilityPost.showSnackBarMessage(root, getString(R.string.unabletoshare), -1);
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(media));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            UtilityPost.showSnackBarMessage(root, getString(R.string.downloading), 1000);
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
        UtilityPost.showSnackBarMessage(root, getString(R.string.favoritepost), -1);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(this, "USER_ID"));
        HashMap<String, String> map = new HashMap<>();
        map.put("lop_id", lopid);
        map.put("post_id", postId);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, map);
        new CallToServerDataPost(this, this, 5555).callToServerData(call, root);
    }

    /**
     * Shows the post image full size in a dialog; the thumbnail is not needed for that.
     */
    public void showImage(String image, String thumbnail) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Picasso.with(this).load(image).into((ImageView) view.findViewById(R.id.goProDialogImage));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        openFeed();
    }

    private void openFeed() {
        Intent intent = new Intent(this, MeldadexActivityPost.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
