/*
 * Carries out post-row actions for a screen that owns a RecyclerView: share() either builds a
 * share chooser or queues a DownloadManager download of the post's media, and
 * postFavoriteToServer() sends a subscribe call whose reply comes back to this object's onResponse
 * or onFailure. The like flow keeps the tapped heart and post in fields between call and reply, so
 * a second like sent before the first reply makes both replies update the newer row.
 */
package com.meldadex.ISTApp;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * The row actions (share, download, like, image) that SharePostAdapter sends to the mini-app's post lists,
 * ParticularPost and MyPostISTFragment; messages show on the list's root view.
 */
public class PostRowActions implements NetworkCallInterfacePost {

    private final Activity activity;
    private final View root;
    private final RecyclerView.Adapter adapter;
    /**
     * Heart view and post of the latest like, set just before the call and read in onResponse.
     */
    private ImageView fav;
    private PostModelPost favPost;

    public PostRowActions(Activity activity, View root, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.root = root;
        this.adapter = adapter;
    }

    /**
     * Shares the post's text and media link, or with download true saves its image or video.
     */
    public void share(PostModelPost postModel, boolean download) {
        // Picks the media by post type: "image" uses the image, "video" the video link,
        // "video_upload" the uploaded video; any other type, or a null value, leaves it empty.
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
            // With no media there is nothing to download, so only a message is shown.
            if (media.equals("")) {
                UtilityPost.showSnackBarMessage(root, activity.getString(R.string.unabletoshare), Snackbar.LENGTH_SHORT);
                return;
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(media));
            // The system notification stays visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            UtilityPost.showSnackBarMessage(root, activity.getString(R.string.downloading), 1000);
            return;
        }
        // Java-style escape sequences in the description, e.g. backslash-n, become the real
        // characters before sharing.
        String text = postModel.getPostDescription() == null ? "" : StringEscapeUtils.unescapeJava(postModel.getPostDescription());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and link go on separate lines and trim drops the blank ends, so a post with no
        // description shares just the link and one with no media just the text.
        intent.putExtra(Intent.EXTRA_TEXT, (text + "\n" + media).trim());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.sharing)));
    }

    /**
     * Follows the post's app (request 5555); once followed, the row's heart turns accent-coloured.
     */
    public void postFavoriteToServer(String lopid, ImageView fav, String postId, PostModelPost postModel) {
        this.fav = fav;
        this.favPost = postModel;
        // This message shows as soon as the request is sent, before the server answers.
        UtilityPost.showSnackBarMessage(root, activity.getString(R.string.favoritepost), Snackbar.LENGTH_SHORT);
        HashMap<String, String> headers = new HashMap<>();
        // The signed-in user's id goes in the USERID header; the app and post ids go in the body.
        headers.put("USERID", AppSharedPreference.getPreferences(activity, "USER_ID"));
        HashMap<String, String> map = new HashMap<>();
        map.put("lop_id", lopid);
        map.put("post_id", postId);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, map);
        new CallToServerDataPost(activity, this, 5555).callToServerData(call, root);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // Every reply to this object is taken as the like's, since only postFavoriteToServer sends
        // calls with it as callback.
        if (((LoginResponsePost) response).getSuccess()) {
            // The model is updated as well as the visible heart, because that view may later be
            // recycled for another row.
            favPost.setFav_status(true);
            fav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_black_24dp));
            fav.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccentLogo), android.graphics.PorterDuff.Mode.SRC_IN);
            adapter.notifyDataSetChanged();
        } else {
            UtilityPost.showSnackBarMessage(root, activity.getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        UtilityPost.showSnackBarMessage(root, activity.getString(R.string.unabletoaddfavorite), Snackbar.LENGTH_SHORT);
    }

    /**
     * Shows a post image full size in a dialog.
     */
    public static void showImage(Context context, String image) {
        // With a null root the view is inflated unattached and handed to the dialog as its
        // content.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        Picasso.with(context).load(image).into((ImageView) dialogView.findViewById(R.id.goProDialogImage));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
