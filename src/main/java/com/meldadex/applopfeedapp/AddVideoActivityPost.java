/*
 * Screen for adding a video post, with two modes switched by tabs: a YouTube video link or a
 * YouTube channel. Submitting either stores the link and sets isChannel, and postLink uses that
 * flag to choose the server call. The reply comes back through onResponse or onFailure, tagged
 * with identifier 4322. A video picked from the gallery skips the server here: the pick result
 * goes to the MeldadexBotPost instance and UpdatesActivityPost is started.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Adds a video post: a YouTube video by its URL (previewed as a thumbnail, posted with
 * postupdatevideo), a YouTube channel by user name or channel id (posted as a text post with the
 * channel link), or a video file from the phone (handed to UpdatesActivityPost).
 */
public class AddVideoActivityPost extends AppCompatActivity implements NetworkCallInterfacePost {

    /**
     * Request code for the gallery pick; onActivityResult matches it before handing the video on.
     */
    private static final int SELECT_VIDEO = 4345;

    @BindView(R.id.back_icon)
    TextView backIcon;
    @BindView(R.id.tv_video_url)
    TextView tvVideoUrl;
    @BindView(R.id.tv_channel_username)
    TextView tvChannelUserName;
    @BindView(R.id.add_url_container)
    LinearLayout addUrlContainer;
    @BindView(R.id.thumbnail)
    YouTubeThumbnailView thumbnailView;
    @BindView(R.id.add_username_container)
    LinearLayout addUserNameContainer;
    @BindView(R.id.ll_video_url)
    LinearLayout llVideoUrl;
    @BindView(R.id.ll_channel_username)
    LinearLayout llChannelUserName;
    @BindView(R.id.submit_video_url)
    TextView submitVideoUrl;
    @BindView(R.id.submit_video_username)
    TextView submitVideoUsername;
    @BindView(R.id.et_video_username)
    EditText etVideoUsername;
    @BindView(R.id.et_video_url)
    EditText etVideoUrl;
    @BindView(R.id.channelid)
    EditText channelid;
    @BindView(R.id.progressbarvideos)
    ProgressBar progressbarvideos;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.lineartoolbar)
    LinearLayout lineartoolbar;
    @BindView(R.id.sharevideopost)
    TextView sharevideopost;
    @BindView(R.id.uploadvideo)
    TextView video;

    /**
     * The link to post, set once a video URL or a channel has been submitted.
     */
    String link = "";
    /**
     * True after submitChannel and false after submitVideoUrl; postLink reads it to choose between
     * postupdate and postupdatevideo.
     */
    boolean isChannel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video_post);
        ButterKnife.bind(this);
        progressbarvideos.setVisibility(View.GONE);
        // Starting in URL mode also hides the thumbnail and the post button and clears link.
        showUrlMode(true);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVideoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUrlMode(true);
            }
        });
        tvChannelUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUrlMode(false);
            }
        });
        submitVideoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVideoUrl();
            }
        });
        submitVideoUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChannel();
            }
        });
        sharevideopost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postLink();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // link is empty until a video or channel is submitted, and every mode switch
                // clears it again, so sharing needs a fresh submit in the current mode.
                if (link.equals("")) {
                    Toast.makeText(AddVideoActivityPost.this, "Add a video first", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when UtilityPost.checkPermission returns true; otherwise
                // this click does nothing more.
                if (UtilityPost.checkPermission(AddVideoActivityPost.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), SELECT_VIDEO);
                }
            }
        });
    }

    /**
     * url true shows the link widgets and hides the channel widgets; false does the reverse. Both
     * modes hide the thumbnail and the post button and clear link, so a link from the other mode
     * can never be posted.
     */
    private void showUrlMode(boolean url) {
        for (View view : new View[]{addUrlContainer, llVideoUrl, etVideoUrl, submitVideoUrl}) {
            view.setVisibility(url ? View.VISIBLE : View.GONE);
        }
        for (View view : new View[]{addUserNameContainer, llChannelUserName, etVideoUsername, channelid, submitVideoUsername}) {
            view.setVisibility(url ? View.GONE : View.VISIBLE);
        }
        thumbnailView.setVisibility(View.GONE);
        sharevideopost.setVisibility(View.GONE);
        link = "";
    }

    private void submitVideoUrl() {
        // An empty id from getVideoId is the only case treated as an invalid link.
        final String videoId = YoutubeActivityPost.getVideoId(etVideoUrl.getText().toString());
        if (videoId.equals("")) {
            Toast.makeText(this, "Enter a YouTube video link", Toast.LENGTH_SHORT).show();
            return;
        }
        link = "https://www.youtube.com/watch?v=" + videoId;
        isChannel = false;
        thumbnailView.setVisibility(View.VISIBLE);
        // Initialization is asynchronous; if it fails, only the thumbnail is hidden and the link
        // stays ready to post.
        thumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
                loader.setVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult error) {
                thumbnailView.setVisibility(View.GONE);
            }
        });
        // The post button appears right away, without waiting for the thumbnail to load.
        sharevideopost.setVisibility(View.VISIBLE);
    }

    /**
     * A channel id, when given, takes precedence over the user name.
     */
    private void submitChannel() {
        String id = channelid.getText().toString().trim();
        String userName = etVideoUsername.getText().toString().trim();
        if (!id.equals("")) {
            link = "https://www.youtube.com/channel/" + id;
        } else if (!userName.equals("")) {
            link = "https://www.youtube.com/user/" + userName;
        } else {
            Toast.makeText(this, "Enter a channel user name or id", Toast.LENGTH_SHORT).show();
            return;
        }
        isChannel = true;
        sharevideopost.setVisibility(View.VISIBLE);
    }

    private void postLink() {
        String userId = AppSharedPreference.getPreferences(this, "USER_ID");
        // Both calls send the language id from preference "languageid" as a plain-text part.
        RequestBody language = RequestBody.create(MediaType.parse("text/plain"), AppSharedPreference.getPreferences(this, "languageid"));
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call;
        if (isChannel) {
            // A channel goes out through postupdate, with the link as the first text part followed
            // by "text" and "#ffffff".
            call = apiInterface.postupdate(userId, RequestBody.create(MediaType.parse("text/plain"), link),
                    RequestBody.create(MediaType.parse("text/plain"), "text"),
                    RequestBody.create(MediaType.parse("text/plain"), "#ffffff"), language);
        } else {
            // A video goes out through postupdatevideo with an empty first part, then "video",
            // then the watch link.
            call = apiInterface.postupdatevideo(userId, RequestBody.create(MediaType.parse("text/plain"), ""),
                    RequestBody.create(MediaType.parse("text/plain"), "video"),
                    RequestBody.create(MediaType.parse("text/plain"), link), language);
        }
        // Hiding the post button prevents a second post while this one is pending; onResponse on
        // refusal and onFailure show it again.
        sharevideopost.setVisibility(View.GONE);
        progressbarvideos.setVisibility(View.VISIBLE);
        // Identifier 4322 is what onResponse and onFailure check to recognise this call's reply.
        new CallToServerDataPost(this, this, 4322).callToServerData(call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code starts nothing.
        if (requestCode == SELECT_VIDEO && resultCode == RESULT_OK) {
            // The picker's result Intent is stored on the MeldadexBotPost instance rather than in
            // extras; the new screen gets only "select" set to "video".
            MeldadexBotPost.getInstance().setIntent(data);
            Intent intent = new Intent(this, UpdatesActivityPost.class);
            intent.putExtra("select", "video");
            startActivity(intent);
        }
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 4322) {
            progressbarvideos.setVisibility(View.GONE);
            // The reply is cast to LoginResponsePost, the type of both calls postLink can make.
            if (((LoginResponsePost) responseData).getSuccess()) {
                // Before finishing, sets the boolean preference
                // IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED to true.
                AppSharedPreference.setBooleanPreferences(this, "IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED", true);
                Toast.makeText(this, "Posted successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // link and isChannel are kept, so pressing post again resends the same link.
                sharevideopost.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Unable to post, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        // Same recovery as a refused post: the spinner is hidden and the post button comes back.
        if (identifier == 4322) {
            progressbarvideos.setVisibility(View.GONE);
            sharevideopost.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Unable to post, try again", Toast.LENGTH_SHORT).show();
        }
    }
}
