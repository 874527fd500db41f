/*
 * Shows one profile's name, about text and posts. It picks the profile id from the arguments and
 * feeds it into the inherited paging through pageCall. Share either builds a text message for a
 * messaging app or downloads the post's image. When storage permission is missing, the post and
 * the download flag are remembered so the permission callback can finish the download.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;

import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Call;

/**
 * One profile's page with its posts. Argument "profile"="user" shows the signed-in user's own
 * profile; otherwise the Serializable argument "post" names the profile (its lop_id) whose posts
 * are shown.
 */
public class MyLopFragmentPost extends PostPagesFragment {
    TextView namelop, aboutlop;
    /**
     * Stays "" when neither argument matches, and that empty id is then sent as the userid header.
     */
    String profileId = "";
    /**
     * pendingShare and pendingDownload keep the last share request, so
     * onRequestPermissionsResultFragment can resume it after a grant.
     */
    private PostModelPost pendingShare;
    private boolean pendingDownload = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_lop_post, container, false);
        namelop = view.findViewById(R.id.namelop);
        aboutlop = view.findViewById(R.id.aboutlop);

        Bundle args = getArguments();
        // The comparison ignores case, and a missing "profile" string simply fails it, so the
        // "post" branch is tried next.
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

        // showPages looks up its views inside view, so the layout must be inflated and assigned
        // first. The adapter gets the shared posts list, which the paging fills.
        showPages(new PostAdapterPost(getActivity(), posts, getActivity(), this));
        return view;
    }

    @Override
    protected Call<PostResponsePost> pageCall(String page) {
        HashMap<String, String> headerMap = new HashMap<>();
        // The userid header picks whose posts come back. The page number is passed as a string.
        headerMap.put("userid", profileId);
        return RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getUserPost(headerMap, page);
    }

    /**
     * Sends the post to WhatsApp as text (description, video link or image link), or with
     * download set saves the post's image to the Downloads folder.
     */
    public void share(PostModelPost postModel, boolean download) {
        pendingShare = postModel;
        pendingDownload = download;
        // Download needs a non-empty image. With download set but no image, the code falls through
        // and shares text instead.
        if (download && postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
            if (UtilityPost.checkPermission(getActivity(), ConstantsPost.WRITE_EXTERNAL_STORAGE)) {
                downloadImage(postModel.getImage());
            }
            // The method returns even when permission is missing. The download then waits for the
            // permission callback, using the fields set above.
            return;
        }
        String text = "";
        if (postModel.getPostDescription() != null) {
            // unescapeJava turns escape sequences stored in the description, such as a backslash
            // followed by n, into real characters.
            text = StringEscapeUtils.unescapeJava(postModel.getPostDescription());
        }
        // A video link takes priority over an image. For example, description "Hi" on a video post
        // with link L gives "Hi\nL", followed by a blank line and the closing string.
        if ("video".equalsIgnoreCase(postModel.getPostType()) && postModel.getVideoLink() != null) {
            text = text + "\n" + postModel.getVideoLink();
        } else if (postModel.getImage() != null && !postModel.getImage().equalsIgnoreCase("")) {
            text = text + "\n" + postModel.getImage();
        }
        // startActivity throws when no app handles the pinned package. The catch turns that into a
        // snackbar.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + getString(R.string.lasttext));
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } catch (Exception e) {
            UtilityPost.showSnackBarMessage(view, getString(R.string.downloadwhatsapp), Snackbar.LENGTH_SHORT);
        }
    }

    private void downloadImage(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The file is named after the current time in milliseconds with a .png ending, so each
        // download gets a new name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".png");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        UtilityPost.showSnackBarMessage(view, getString(R.string.downloading), Snackbar.LENGTH_SHORT);
    }

    /**
     * Called by the host activity. 123 is the storage permission asked for by a download.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        // Resuming requires pendingDownload, so a grant that arrives after a plain text share
        // never starts a download.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingShare != null && pendingDownload) {
            downloadImage(pendingShare.getImage());
        }
    }
}
