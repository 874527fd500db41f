/*
 * Edits and saves the user's profile: name, description, icon and one chosen tag. onViewCreated
 * pre-fills the form from saved preferences and fetches the tag list under code 4227. Tapping the
 * icon starts the image pick inherited from ImagePickFragment, whose chosen path publish() reads
 * from imagePath. publish() sends either plain form fields or a multipart body, depending on
 * whether an image was picked, under code 4226. On success the values are written back into
 * preferences before the screen closes.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.fragment.ImagePickFragment;
import com.meldadex.applopfeedapp.models.ProfileDataResponse;
import com.meldadex.applopfeedapp.models.getTags.GetTagsResponse;
import com.meldadex.applopfeedapp.models.getTags.TagModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.meldadexNewUi.adapter.GetTagRvAdapter;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * The user's profile: name, description, icon and one tag (from get-tags), published to
 * set-profile-val.
 */
public class UpdateProfileInfoAndTagFragment extends ImagePickFragment implements NetworkCallInterfacePost, View.OnClickListener {
    ImageView app_icon;
    EditText add_app_name_or_username;
    EditText add_app_description;
    TextView publish_button;
    ProgressBar progress_bar_publish_button;
    /**
     * The tags shown in the grid. Each TagModel's selected flag is what publish() reads to choose
     * the tag it sends.
     */
    private ArrayList<TagModel> tagList = new ArrayList<>();
    private GetTagRvAdapter tagAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_profile_info_and_tag, container, false);
        ButterKnife.bind(this, view);
        RecyclerView rvTags = view.findViewById(R.id.rv_tags);
        // Emptied before the adapter is built, so a re-created view does not start with the
        // previous tag list.
        tagList.clear();
        tagAdapter = new GetTagRvAdapter(mActivity, this, tagList);
        // Tags are laid out three per row.
        rvTags.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvTags.setAdapter(tagAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner stays hidden until publish() swaps it in for the button.
        progress_bar_publish_button.setVisibility(View.GONE);
        add_app_name_or_username.setText(AppSharedPreference.getPreferences(mActivity, "lopname"));
        add_app_description.setText(AppSharedPreference.getPreferences(mActivity, "LOP_DESC"));
        String icon = AppSharedPreference.getPreferences(mActivity, "LOP_ICON");
        if (icon != null && !icon.equalsIgnoreCase("")) {
            Glide.with(mActivity).load(icon).centerCrop().into(app_icon);
        }
        app_icon.setOnClickListener(this);
        publish_button.setOnClickListener(this);
        getTags();
    }

    /**
     * Hands the icon view to ImagePickFragment, which asks for it through this override.
     */
    @Override
    protected ImageView preview() {
        return app_icon;
    }

    private void getTags() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        // Tags come from a client with its own base URL. The profile save uses getClientEvent
        // instead.
        Call<GetTagsResponse> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://backend.example/")
                .create(ApiInterfacePost.class).getTags(headers);
        new CallToServerDataPost(mActivity, this, 4227).callToServerData(call);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_icon:
                pickImage();
                break;
            case R.id.publish_button:
                // A name made only of spaces counts as empty and blocks the save. The description
                // may be left blank.
                if (add_app_name_or_username.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, getString(R.string.entername));
                } else {
                    publish();
                }
                break;
        }
    }

    private void publish() {
        // The button is swapped for a spinner so it cannot be pressed twice while the save is
        // pending. onResponse and onFailure for 4226 both swap them back.
        publish_button.setVisibility(View.GONE);
        progress_bar_publish_button.setVisibility(View.VISIBLE);
        String name = add_app_name_or_username.getText().toString().trim();
        String description = add_app_description.getText().toString().trim();
        String tag = "";
        // Every tag is checked and the last selected one wins. For example, with the second and
        // fifth tags selected, the fifth is sent. With none selected, an empty string is sent.
        for (TagModel tagModel : tagList) {
            if (tagModel.isSelected()) {
                tag = tagModel.getTagName();
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        ApiInterfacePost api = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<ProfileDataResponse> call;
        // An empty imagePath means no new picture was chosen, so plain form fields are sent.
        // Otherwise the file goes up as the multipart part "icon", with the texts as plain-text
        // parts.
        if (imagePath.equalsIgnoreCase("")) {
            HashMap<String, String> fields = new HashMap<>();
            fields.put("lop_name", name);
            fields.put("about", description);
            fields.put("user_tag", tag);
            call = api.updateAppProfileWithoutImage(headers, fields);
        } else {
            File file = new File(imagePath);
            // The file name sent is the last segment of the path. For example,
            // /sdcard/Pictures/a.jpg is uploaded as a.jpg.
            MultipartBody.Part pic = MultipartBody.Part.createFormData("icon", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            // Java arguments are positional, so name, description and tag here must line up with
            // updateAppProfile's parameter order.
            call = api.updateAppProfile(headers, pic,
                    RequestBody.create(MediaType.parse("text/plain"), name),
                    RequestBody.create(MediaType.parse("text/plain"), description),
                    RequestBody.create(MediaType.parse("text/plain"), tag));
        }
        new CallToServerDataPost(mActivity, this, 4226).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        switch (requestCode) {
            case 4227:
                GetTagsResponse tagsResponse = (GetTagsResponse) response;
                tagList.clear();
                // On a failed or data-less reply the grid is cleared instead of keeping old tags.
                if (tagsResponse.isSuccess() && tagsResponse.getData() != null) {
                    tagList.addAll(tagsResponse.getData());
                }
                tagAdapter.notifyDataSetChanged();
                break;
            case 4226:
                publish_button.setVisibility(View.VISIBLE);
                progress_bar_publish_button.setVisibility(View.GONE);
                ProfileDataResponse profileResponse = (ProfileDataResponse) response;
                if (profileResponse.isSuccess()) {
                    // Preferences change only after the server confirms. The settings tab reads
                    // lopname, LOP_DESC and LOP_ICON in its onResume, so it shows the new values
                    // when the user returns there.
                    String name = add_app_name_or_username.getText().toString().trim();
                    String description = add_app_description.getText().toString().trim();
                    AppSharedPreference.setPreferences(mActivity, "lopname", name);
                    AppSharedPreference.setPreferences(mActivity, "about", description);
                    // The description is stored under both "about" and "LOP_DESC". This form and
                    // the settings tab read LOP_DESC.
                    AppSharedPreference.setPreferences(mActivity, "LOP_DESC", description);
                    // The icon keys are overwritten only when the server returns an icon, so a
                    // save without a new picture keeps the current one.
                    if (profileResponse.getData() != null && profileResponse.getData().getProfileIcon() != null) {
                        AppSharedPreference.setPreferences(mActivity, "LOP_ICON", profileResponse.getData().getProfileIcon());
                        AppSharedPreference.setPreferences(mActivity, "profile_icon", profileResponse.getData().getProfileIcon());
                    }
                    AppSharedPreference.setBooleanPreferences(mActivity, "RANDOM_LOP_NAME", false);
                    Utility.showMessage(mActivity, "Saved Successfully !!!");
                    // After a successful save the screen closes through the activity's back
                    // handling. A failed save keeps the user on the form.
                    mActivity.onBackPressed();
                } else {
                    Utility.showMessage(mActivity, getString(R.string.wrong));
                }
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Only a failed save restores the button. A failed tag fetch leaves the grid as it was,
        // which is empty on first load.
        if (requestCode == 4226) {
            publish_button.setVisibility(View.VISIBLE);
            progress_bar_publish_button.setVisibility(View.GONE);
        }
    }
}
