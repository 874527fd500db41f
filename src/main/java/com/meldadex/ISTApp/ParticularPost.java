/*
 * Fetches one post and shows it as a one-row list: onCreate sets the title from the stored owner,
 * builds PostRowActions over the content view and calls load(), which sends request 1026 through
 * CallToServerDataPost with this screen as callback. onResponse and onFailure check that code,
 * refill the shared posts list and let showState settle the view. Share, download and like are
 * forwarded to the PostRowActions instance, which reports its own results.
 */
package com.meldadex.ISTApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.adapters.SharePostAdapter;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Shows the single post named by the pref "postid" (set by a shared-post link or a push
 * notification), fetched from api/get-single-post, under its owner's name (the pref "postowner"
 * that a link sets, until the post itself has come). Its row actions (share, download, like,
 * image) come back here from SharePostAdapter and go on to PostRowActions. Back leads to the main
 * feed, since this screen may be the only one in its task.
 */
public class ParticularPost extends ListScreenActivity implements NetworkCallInterfacePost {

    /**
     * Shared with postAdapter and refilled in place on every response.
     */
    ArrayList<PostModelPost> posts = new ArrayList<>();
    SharePostAdapter postAdapter;
    View root;
    PostRowActions actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String owner = AppSharedPreference.getPreferences(this, "postowner");
        postAdapter = new SharePostAdapter(this, posts, this, null, false, false);
        // An empty "postowner" gives the title "Post".
        showList(owner.equalsIgnoreCase("") ? "Post" : owner, new LinearLayoutManager(this), postAdapter);
        // Snackbars, here and in PostRowActions, attach to this content view.
        root = findViewById(android.R.id.content);
        actions = new PostRowActions(this, root, postAdapter);
        load();
    }

    @Override
    protected void load() {
        Call<PostResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://feeds.example/")
                .create(ApiInterfacePost.class).getSinglePost(AppSharedPreference.getPreferences(this, "postid"));
        new CallToServerDataPost(this, this, 1026).callToServerData(call, root);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 1026) {
            PostResponsePost postResponse = (PostResponsePost) response;
            posts.clear();
            // A false success flag or null data leaves the list empty, so the no-posts text shows.
            if (postResponse.getSuccess() && postResponse.getData() != null) {
                posts.addAll(postResponse.getData());
            }
            // A null app name keeps the title already set.
            if (!posts.isEmpty() && posts.get(0).getLopName() != null) {
                toolbar.setTitle(posts.get(0).getLopName());
            }
            postAdapter.notifyDataSetChanged();
            showState(posts.isEmpty(), getString(R.string.no_posts));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 1026) {
            // A failure keeps any post shown before; the empty text appears only if none was.
            showState(posts.isEmpty(), getString(R.string.no_posts));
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
        PostRowActions.showImage(this, image);
    }

    @Override
    public void onBackPressed() {
        openFeed();
    }

    private void openFeed() {
        Intent intent = new Intent(this, MeldadexActivityPost.class);
        // NEW_TASK with CLEAR_TASK drops this task's screens, this one included, and starts the
        // feed as the root of a new task, so back from the feed does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
