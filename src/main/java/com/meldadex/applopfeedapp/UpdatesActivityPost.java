/*
 * The activity holds one selection: a media Uri with an isVideo flag, or a YouTube link, or only
 * text. The selection is set from the launching intent, from share data left in preferences, or
 * from gallery and camera results. showImage and showVideo clear the link, so the last media
 * picked wins over an earlier shared link. publishPost picks one of four calls, in the order link,
 * video file, image, text, and copies any media into the cache as multipart parts. It passes the
 * call to CallToServerDataPost under identifier 4321, and onResponse or onFailure then ends the
 * loading state. Subclasses change only the posting user, through postUserId.
 */
package com.meldadex.applopfeedapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.imageutils.UtilsPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.CheckNetworkConnectionPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Composes and publishes a post through the addPost calls: text (postupdate), image
 * (postupdateimage), YouTube link (postupdatevideo) or video file (postupdaterecordvideo). Media
 * picked by the caller arrive in MeldadexBotPost's intent, with their kind in the "select" extra
 * (image, camera with "currentpath", video, recordvideo); without "select", content shared into
 * the app is read from AppPreferencePost.
 */
public class UpdatesActivityPost extends AppCompatActivity implements NetworkCallInterfacePost {

    /**
     * Request codes that tell gallery and camera results apart in onActivityResult.
     */
    int REQUEST_CAMERA = 122, SELECT_FILE = 123;

    EditText postDescription;
    TextView videoLink, addImage, addCamera, publish;
    ImageView postImage;
    ProgressBar progressBar;

    /**
     * The picked, captured or shared image or video; null for text and YouTube posts.
     */
    Uri mediaUri;
    /**
     * Chooses the postupdaterecordvideo call over postupdateimage when mediaUri is set.
     */
    boolean isVideo = false;
    /**
     * An empty string means no link; any other value takes precedence over media and text in
     * publishPost.
     */
    String youtubeLink = "";
    /**
     * Set by cameraIntent before the camera starts, and read back when the REQUEST_CAMERA result
     * arrives, because that result carries no data.
     */
    String mCurrentPhotoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updates_post);
        postDescription = (EditText) findViewById(R.id.post_description);
        videoLink = (TextView) findViewById(R.id.video_link);
        postImage = (ImageView) findViewById(R.id.post_image);
        addImage = (TextView) findViewById(R.id.add_image);
        addCamera = (TextView) findViewById(R.id.add_camera);
        publish = (TextView) findViewById(R.id.publish);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only when checkPermission returns true; otherwise this tap
                // does nothing further.
                if (UtilityPost.checkPermission(UpdatesActivityPost.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    galleryIntent();
                }
            }
        });
        addCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityPost.checkPermission(UpdatesActivityPost.this, "qrcode")) {
                    cameraIntent();
                }
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishPost();
            }
        });

        // "camera" reads the file path from the "currentpath" extra, while "image", "video" and
        // "recordvideo" read the Uri from MeldadexBotPost's intent. If that intent is null, or
        // select has any other value, nothing is preselected.
        String select = getIntent().getStringExtra("select");
        if (select == null) {
            loadSharedContent();
        } else if (select.equals("camera")) {
            showImage(Uri.fromFile(new File(getIntent().getStringExtra("currentpath"))));
        } else if (MeldadexBotPost.getInstance().getIntent() != null) {
            Uri picked = MeldadexBotPost.getInstance().getIntent().getData();
            if (select.equals("image")) {
                showImage(picked);
            } else if (select.equals("video") || select.equals("recordvideo")) {
                showVideo(picked);
            }
        }
    }

    /**
     * Takes over what SplashActivity stored for a share (an image, a YouTube link or plain text)
     * and clears it, so a later post does not pick it up again.
     */
    protected void loadSharedContent() {
        AppPreferencePost preference = AppPreferencePost.getInstance();
        // Only the first flag found set is used and cleared, in the order image, video link, text;
        // any others stay set for a later launch.
        if (preference.getUpdate(this)) {
            preference.setUpdate(false, this);
            showImage(Uri.parse(preference.getImageUriPath(this)));
        } else if (preference.getVideo(this)) {
            preference.setVideo(false, this);
            showYoutubeLink(preference.getSharedText(this));
            preference.setSharedText("", this);
        } else if (AppSharedPreference.getBooleanPreferences(this, "APP_SHARED_TEXT")) {
            AppSharedPreference.setBooleanPreferences(this, "APP_SHARED_TEXT", false);
            postDescription.setText(preference.getSharedText(this));
            preference.setSharedText("", this);
        }
    }

    /**
     * The user id the post is published for, sent as the "userid" header.
     */
    protected String postUserId() {
        return AppSharedPreference.getPreferences(this, "USER_ID");
    }

    /**
     * Trimmed so that whitespace alone counts as empty in publishPost's check.
     */
    protected String postDescription() {
        return postDescription.getText().toString().trim();
    }

    void showImage(Uri uri) {
        // Resetting youtubeLink here lets a picked image replace a link taken from a share.
        mediaUri = uri;
        isVideo = false;
        youtubeLink = "";
        videoLink.setVisibility(View.GONE);
        postImage.setVisibility(View.VISIBLE);
        Picasso.with(this).load(uri).into(postImage);
    }

    void showVideo(Uri uri) {
        mediaUri = uri;
        isVideo = true;
        youtubeLink = "";
        videoLink.setVisibility(View.GONE);
        Bitmap frame = videoFrame(uri);
        // When no frame can be read, the preview is left as it was, hidden or showing an earlier
        // image, while the video Uri is still kept for publishing.
        if (frame != null) {
            postImage.setVisibility(View.VISIBLE);
            postImage.setImageBitmap(frame);
        }
    }

    /**
     * The shared text is split into the YouTube link, which is posted as the video, and the rest,
     * which becomes the description.
     */
    void showYoutubeLink(String sharedText) {
        StringBuilder description = new StringBuilder();
        for (String word : sharedText.split("\\s+")) {
            if (youtubeLink.equals("") && word.contains("youtu")) {
                youtubeLink = word;
            } else {
                description.append(word).append(" ");
            }
        }
        postDescription.setText(description.toString().trim());
        videoLink.setText(youtubeLink);
        videoLink.setVisibility(View.VISIBLE);
    }

    private void publishPost() {
        String description = postDescription();
        // Refuses to post when there is no media, no link and no text after trimming.
        if (mediaUri == null && youtubeLink.equals("") && description.equals("")) {
            Toast.makeText(this, "Write something to post", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CheckNetworkConnectionPost.isConnectionAvailable(this)) {
            Toast.makeText(this, "Sorry, No Internet Connection!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The language id goes with every kind of post as a text part.
        String language = AppSharedPreference.getPreferences(this, "languageid");
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<LoginResponsePost> call;
        try {
            // The order of these branches sets the precedence: link, then video file, then image,
            // then plain text.
            if (!youtubeLink.equals("")) {
                call = apiInterface.postupdatevideo(postUserId(), text(description), text("video"), text(youtubeLink), text(language));
            } else if (mediaUri != null && isVideo) {
                call = apiInterface.postupdaterecordvideo(postUserId(), thumbnailPart(), filePart(this, "video", "video.mp4", "video/mp4", mediaUri),
                        text(description), text("video_upload"), text(language));
            } else if (mediaUri != null) {
                // A GIF is detected only by the MIME type the resolver reports. The part keeps the
                // name image.jpg, but filePart gives it the resolver's type.
                String type = "image/gif".equals(getContentResolver().getType(mediaUri)) ? "gif" : "image";
                call = apiInterface.postupdateimage(postUserId(), filePart(this, "image", "image.jpg", "image/jpeg", mediaUri),
                        text(description), text(type), text(language));
            } else {
                call = apiInterface.postupdate(postUserId(), text(description), text("text"), text("#ffffff"), text(language));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hiding the button prevents a second publish while the call runs; both failure paths show
        // it again.
        publish.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // 4321 is the identifier that onResponse and onFailure check for.
        new CallToServerDataPost(this, this, 4321).callToServerData(call);
    }

    /**
     * Every non-file field is sent as a text/plain part.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Copies the content behind the Uri (a content, file or shared Uri) into the cache, so it can be
     * sent as the file part "name".
     */
    static MultipartBody.Part filePart(Context context, String name, String fileName, String defaultType, Uri uri) throws IOException {
        // The cache file has a fixed name, so each call overwrites the previous copy of the same
        // name.
        File file = new File(context.getCacheDir(), fileName);
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // A null stream is turned into an IOException so publishPost aborts with its toast.
        if (inputStream == null) {
            throw new IOException("No content for " + uri);
        }
        OutputStream outputStream = new FileOutputStream(file);
        UtilsPost.CopyStream(inputStream, outputStream);
        inputStream.close();
        outputStream.close();
        // Falls back to defaultType when the resolver reports no type, e.g. "video/mp4" for a
        // video.
        String type = context.getContentResolver().getType(uri);
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse(type != null ? type : defaultType), file));
    }

    /**
     * A frame of the video as its "video_image" part; null (no part) when no frame can be read.
     */
    private MultipartBody.Part thumbnailPart() throws IOException {
        Bitmap frame = videoFrame(mediaUri);
        if (frame == null) {
            return null;
        }
        File file = new File(getCacheDir(), "video_image.jpg");
        OutputStream outputStream = new FileOutputStream(file);
        // JPEG at quality 80, written to a fixed cache file that the next thumbnail overwrites.
        frame.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        outputStream.close();
        return MultipartBody.Part.createFormData("video_image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    private Bitmap videoFrame(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Runtime exceptions from an unreadable source are caught below and turned into a null
            // frame.
            retriever.setDataSource(this, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Release runs on every path; its own exceptions are swallowed so they cannot replace
            // the returned frame.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void galleryIntent() {
        startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
    }

    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app to handle image capture, the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The timestamp prefix and createTempFile give each photo its own file in the
                // app's external pictures folder.
                File photoFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                // The camera app writes the photo through this FileProvider Uri, and the stored
                // path is used to read it back later.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getString(R.string.images_file_provider), photoFile));
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the current selection stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE && data != null) {
                showImage(data.getData());
            } else if (requestCode == REQUEST_CAMERA) {
                showImage(Uri.fromFile(new File(mCurrentPhotoPath)));
            }
        }
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 4321) {
            progressBar.setVisibility(View.GONE);
            LoginResponsePost response = (LoginResponsePost) responseData;
            // On success the flag is set and the screen closes; otherwise the publish button comes
            // back for a retry.
            if (response.getSuccess()) {
                // The own timeline reloads on its next onResume.
                AppSharedPreference.setBooleanPreferences(this, "IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED", true);
                Toast.makeText(this, "Posted successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                publish.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Unable to post, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        if (identifier == 4321) {
            progressBar.setVisibility(View.GONE);
            publish.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Unable to post, try again", Toast.LENGTH_SHORT).show();
        }
    }
}
