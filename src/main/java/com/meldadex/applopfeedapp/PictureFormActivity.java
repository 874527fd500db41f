/*
 * Shared base for upload screens that send one multipart call with an optional gallery picture. A
 * subclass sets its layout, calls setUpForm with its picture view, builds parts with text and
 * picturePart, and hands the call to send. The reply comes back through onResponse or onFailure
 * under the SAVE identifier and is judged by the subclass's saved. The submit button and progress
 * bar swap visibility around each send, and the screen finishes only after a saved reply.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.R;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * A form sent to the server in one call, with an optional picture that a tap on its view picks from the gallery.
 * While the call runs the progress bar stands in for the submit button; once saved the screen closes.
 */
public abstract class PictureFormActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    /**
     * Request code that ties the gallery picker's result to this screen in onActivityResult.
     */
    private static final int SELECT_FILE = 123;
    /**
     * Identifier passed with the call so the callbacks react only to this form's save.
     */
    private static final int SAVE = 1;

    private final String savedText;
    private final String failedText;
    TextView submit;
    ProgressBar progressBar;
    private ImageView picture;
    private Uri pictureUri;

    /**
     * Subclasses pass the toast texts shown after a saved reply and after a failed or unsaved one.
     */
    PictureFormActivity(String savedText, String failedText) {
        this.savedText = savedText;
        this.failedText = failedText;
    }

    /**
     * Whether the server's answer says the form was saved.
     */
    abstract boolean saved(Object response);

    /**
     * Finds the submit button and the progress bar of the layout set, and lets a tap on the picture view pick the
     * picture.
     */
    void setUpForm(ImageView picture) {
        this.picture = picture;
        // These views are looked up in the layout already set, so setContentView has to run before
        // this, and send relies on them being set here.
        submit = (TextView) findViewById(R.id.submit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the permission check passes; otherwise the tap does
                // nothing further here.
                if (UtilityPost.checkPermission(PictureFormActivity.this, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves any earlier picture and its preview as they
        // were.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            pictureUri = data.getData();
            Picasso.with(this).load(pictureUri).into(picture);
        }
    }

    /**
     * The picture picked as the file part "pic", or null.
     */
    MultipartBody.Part picturePart(String fileName) {
        // With no picture, or when reading it throws, the caller gets null in place of a part.
        if (pictureUri != null) {
            try {
                return UpdatesActivityPost.filePart(this, "pic", fileName, "image/jpeg", pictureUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    void send(Call<?> call) {
        // Hiding submit for the length of the call keeps the form from being sent twice while one
        // save is in flight.
        submit.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new CallToServerDataPost(this, this, SAVE).callToServerData(call);
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == SAVE) {
            progressBar.setVisibility(View.GONE);
            // A saved reply closes the screen; an unsaved one brings submit back so the user can
            // try again.
            if (saved(responseData)) {
                Toast.makeText(this, savedText, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                submit.setVisibility(View.VISIBLE);
                Toast.makeText(this, failedText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        // A network failure restores submit just as an unsaved reply does.
        if (identifier == SAVE) {
            progressBar.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
            Toast.makeText(this, failedText, Toast.LENGTH_SHORT).show();
        }
    }
}
