/*
 * Creates an event in two steps: the typed event id is first checked with the server, and the
 * event is posted only when that check succeeds. Both requests go through CallToServerDataPost
 * with this fragment as listener, told apart by codes 4223 and 4224. The theme image is picked
 * through ImagePickFragment, which shows it in the view returned by preview. The inherited
 * imagePath holds the chosen file's path and is empty when none was picked. The submit button
 * stays hidden from the check until the chain ends, whether by a rejected id, a reply to the post
 * or a failure.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.ImagePickFragment;
import com.meldadex.applopfeedapp.models.GetEventData;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Creates an event: name, event id (slug, checked with the server first), contact name, email
 * and mobile (sent as the RSVP details) and an optional theme image.
 */
public class EventFragment extends ImagePickFragment implements NetworkCallInterfacePost {
    ImageView themeimage;
    Button layout_bottom;
    EditText name;
    EditText mobile;
    EditText email;
    Toolbar toolbar;
    ProgressBar progressbardataslug;
    EditText slug;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);
        slug = view.findViewById(R.id.slug);
        progressbardataslug.setVisibility(View.GONE);
        // Email and mobile are prefilled from saved preferences; the name and the id must be
        // typed.
        email.setText(AppSharedPreference.getPreferences(mActivity, "emailid"));
        mobile.setText(AppSharedPreference.getPreferences(mActivity, "USER_MOBILE_NO"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        themeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        layout_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the name and the event id are required, and whitespace-only input counts as
                // empty.
                if (name.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, getString(R.string.entername));
                } else if (slug.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter an event id");
                } else {
                    checkSlug();
                }
            }
        });
        return view;
    }

    @Override
    protected ImageView preview() {
        return themeimage;
    }

    private void checkSlug() {
        layout_bottom.setVisibility(View.GONE);
        progressbardataslug.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The slug is trimmed here and again in postEvent, so the checked id and the posted id are
        // the same text.
        params.put("slug", slug.getText().toString().trim());
        Call<ServerResponsePost> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).checkSlugEvent(params);
        new CallToServerDataPost(mActivity, this, 4223).callToServerData(call);
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Returns a one-element JSON array holding name, email and mobile. The name is read from the
     * same field as the event name, so an event called Fair gives a contact named Fair.
     */
    private String rsvpDetails() {
        JSONArray details = new JSONArray();
        try {
            JSONObject contact = new JSONObject();
            contact.put("name", name.getText().toString().trim());
            contact.put("email", email.getText().toString().trim());
            contact.put("mobile", mobile.getText().toString().trim());
            details.put(contact);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details.toString();
    }

    private void postEvent() {
        // The stored user token, with a "Token " prefix, is passed to either call.
        String token = "Token " + AppSharedPreference.getPreferences(mActivity, "usertoken");
        RequestBody eventName = text(name.getText().toString().trim());
        RequestBody empty = text("");
        RequestBody latitude = text(AppSharedPreference.getPreferences(mActivity, "latitude"));
        RequestBody longitude = text(AppSharedPreference.getPreferences(mActivity, "longitude"));
        RequestBody rsvp = text(rsvpDetails());
        RequestBody eventSlug = text(slug.getText().toString().trim());
        ApiInterfacePost api = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<GetEventData> call;
        // With no theme image the event goes to postEventData, which also takes the stored
        // language id and category. With an image it goes to postEvent as a multipart upload whose
        // last two fields are "true" and the slug.
        if (imagePath.equalsIgnoreCase("")) {
            call = api.postEventData(token, eventName, empty, empty, latitude, longitude, empty, eventSlug,
                    empty, empty, empty, empty, rsvp,
                    text(AppSharedPreference.getPreferences(mActivity, "languageid")),
                    text(AppSharedPreference.getPreferences(mActivity, "type")));
        } else {
            File file = new File(imagePath);
            MultipartBody.Part pic = MultipartBody.Part.createFormData("artwork1", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            call = api.postEvent(token, pic, eventName, empty, empty, latitude, longitude, empty, empty,
                    empty, empty, empty, empty, rsvp, text("true"), eventSlug);
        }
        new CallToServerDataPost(mActivity, this, 4224).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        switch (requestCode) {
            case 4223:
                // Success from the check means the id was accepted, so the event post starts at
                // once and the button stays hidden.
                if (((ServerResponsePost) response).isSuccess()) {
                    postEvent();
                } else {
                    // A rejected id restores the button so the user can edit the id and try again.
                    layout_bottom.setVisibility(View.VISIBLE);
                    progressbardataslug.setVisibility(View.GONE);
                    Utility.showMessage(mActivity, "This event id is not available");
                }
                break;
            case 4224:
                // The reply body is not read here: the button is restored and the screen goes
                // back.
                layout_bottom.setVisibility(View.VISIBLE);
                progressbardataslug.setVisibility(View.GONE);
                Utility.showMessage(mActivity, "Event added");
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // A failure in either step restores the button and shows the generic message.
        layout_bottom.setVisibility(View.VISIBLE);
        progressbardataslug.setVisibility(View.GONE);
        Utility.showMessage(mActivity, getString(R.string.wrong));
    }
}
