/*
 * Collects app details passed in as a string array, uploads a chosen image file and sends the
 * request when the floating button is pressed. A press first runs addImageIcon, which rebuilds
 * filePart from the file path at data[7] or data[8] and stores a new call in the call field. It
 * then runs sendData, which hands that stored call to CallToServerDataPost with request code 4876.
 * The order matters because sendData only forwards whatever call addImageIcon left behind. Results
 * return through onResponse and onFailure of NetworkCallInterfacePost.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.GetEventData;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GetAppFragment extends Fragment implements NetworkCallInterfacePost {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.launch_button11)
    protected FloatingActionButton getapp;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or attaching throws
     * ClassCastException.
     */
    private Activity mActivity;
    View mView;
    /**
     * Built by addImageIcon and consumed by sendData; it is null until the first button press.
     */
    Call<GetEventData> call;
    /**
     * This list is cleared and refilled by addImageIcon() on every press of the button.
     */
    List<MultipartBody.Part> filePart = new ArrayList<>();
    /**
     * Read from the "data" argument on each onCreateView; which index holds which value depends on
     * the boolean "type" argument read in sendData.
     */
    String[] data;
    Bundle bundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in mView and reused when the view is recreated, so it is built
        // once per fragment instance, while binding still reruns each time to refresh the fields.
        if (mView == null) {
            mView = inflater.inflate(R.layout.getapp_fragmentpost, container, false);
        }

        ButterKnife.bind(this, mView);
        // getArguments must return a bundle holding a "data" string array, otherwise these lines
        // throw before any listener is set.
        bundle = getArguments();
        data = bundle.getStringArray("data");

        getapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addImageIcon has to run before sendData because it sets the call that sendData
                // submits.
                addImageIcon();
                sendData();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return mView;
    }

    private void sendData() {
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.example/").create(ApiInterfacePost.class);
        // The language part takes its value from the stored preference under key "type", which is
        // separate from the bundle's boolean "type".
        RequestBody language = RequestBody.create(MediaType.parse("text/plain"), AppSharedPreference.getPreferences(getActivity(), "type"));
        // When the boolean "type" argument is true, parts are read from data[0] through data[11],
        // so data needs at least 12 entries. Otherwise indexes 0 to 6 and 9 to 14 are read, which
        // needs at least 15 entries. The user_id part comes from the "id" string argument in both
        // cases.
        if (bundle.getBoolean("type")) {
            RequestBody app_name = RequestBody.create(MediaType.parse("text/plain"), data[0]);
            RequestBody app_slogan = RequestBody.create(MediaType.parse("text/plain"), data[1]);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), data[2]);
            RequestBody business_days_hours = RequestBody.create(MediaType.parse("text/plain"), data[3]);
            RequestBody contact_details = RequestBody.create(MediaType.parse("text/plain"), data[4]);
            RequestBody location = RequestBody.create(MediaType.parse("text/plain"), data[5]);
            RequestBody category = RequestBody.create(MediaType.parse("text/plain"), data[6]);
            RequestBody facebook = RequestBody.create(MediaType.parse("text/plain"), data[7]);
            RequestBody twitter = RequestBody.create(MediaType.parse("text/plain"), data[8]);
            RequestBody linkin = RequestBody.create(MediaType.parse("text/plain"), data[9]);
            RequestBody instagram = RequestBody.create(MediaType.parse("text/plain"), data[10]);
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"), data[11]);
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), bundle.getString("id"));
        } else {
            RequestBody app_name = RequestBody.create(MediaType.parse("text/plain"), data[0]);
            RequestBody app_slogan = RequestBody.create(MediaType.parse("text/plain"), data[1]);
            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), data[2]);
            RequestBody business_days_hours = RequestBody.create(MediaType.parse("text/plain"), data[3]);
            RequestBody contact_details = RequestBody.create(MediaType.parse("text/plain"), data[4]);
            RequestBody location = RequestBody.create(MediaType.parse("text/plain"), data[5]);
            RequestBody category = RequestBody.create(MediaType.parse("text/plain"), data[6]);
            RequestBody category_name = RequestBody.create(MediaType.parse("text/plain"), data[9]);
            RequestBody facebook = RequestBody.create(MediaType.parse("text/plain"), data[10]);
            RequestBody twitter = RequestBody.create(MediaType.parse("text/plain"), data[11]);
            RequestBody linkin = RequestBody.create(MediaType.parse("text/plain"), data[12]);
            RequestBody instagram = RequestBody.create(MediaType.parse("text/plain"), data[13]);
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"), data[14]);
            RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), bundle.getString("id"));

        }
        // The request code 4876 comes back in onResponse and onFailure, letting those callbacks
        // tell which request answered.
        new CallToServerDataPost(getActivity(), this, 4876).callToServerData(call);
    }


    /**
     * At most one file is attached per call. data[7] is used when it is non-empty, and data[8]
     * only when data[7] is empty; if both are empty, the list stays empty and the request carries
     * no file part. Example: with data[7] empty and data[8] holding a path, the list gets one part
     * named "banner" that carries the file's own name.
     */
    public void addImageIcon() {
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getChangedBaseUrlClient("http://api.example/").create(ApiInterfacePost.class);
        // Clearing first stops repeated presses from piling up parts from earlier presses.
        filePart.clear();
        if (!data[7].equalsIgnoreCase("")) {
            File file = new File(data[7]);
            RequestBody imageBaseBody = RequestBody.create(MediaType.parse("icon"), file);
            MultipartBody.Part imageFileBody = MultipartBody.Part.createFormData("icon", file.getName(), imageBaseBody);
            filePart.add(imageFileBody);
        } else if (!data[8].equalsIgnoreCase("")) {
            File file = new File(data[8]);
            RequestBody imageBaseBody = RequestBody.create(MediaType.parse("banner"), file);
            MultipartBody.Part imageFileBody = MultipartBody.Part.createFormData("banner", file.getName(), imageBaseBody);
            filePart.add(imageFileBody);
        }
        // The token for the request is read from the stored preference under key "meldadex".
        call = apiInterfacePost.postImageData(AppSharedPreference.getPreferences(getActivity(), "meldadex"), filePart);
    }

    @Override
    public void onResponse(Object response, int request_code) {

    }

    @Override
    public void onFailure(Object throwableError, int request_code) {

    }


}
