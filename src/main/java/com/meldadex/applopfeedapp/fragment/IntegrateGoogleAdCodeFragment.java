/*
 * Shows and saves the user's banner ad unit id. When the view is created, init fills the text box
 * from the cached preference "USER_BANNER_UNIT_ID". Only if that preference is empty does it load
 * the profile from the server under call tag 4215. Pressing submit sends the trimmed text to the
 * server under tag 4214. onResponse and onFailure switch on these two tags, and both paths show
 * the submit button again and hide the progress bar. A successful reply that carries a non-empty
 * profile_app_adcode overwrites the cached preference, so the next init reads it without a network
 * call.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.ProfileDataResponse;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;

import java.util.HashMap;

import retrofit2.Call;

public class IntegrateGoogleAdCodeFragment extends Fragment implements NetworkCallInterfacePost, View.OnClickListener {
    @BindView(R.id.submit_proceed_to_update)
    Button submit_proceed_to_update;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.relative_main_content)
    RelativeLayout relative_main_content;
    @BindView(R.id.et_input_banner_unit_id)
    EditText et_input_banner_unit_id;
    /**
     * Set in onAttach and used as the Context for every preference read, message and server call,
     * so none of these may run before the fragment is attached.
     */
    private Activity mActivity;
    private String mBannerUnitIdValue = "";

    public IntegrateGoogleAdCodeFragment() {
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // The cast requires the host Context to be an Activity; any other Context throws
        // ClassCastException here.
        mActivity = (Activity) mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the inflated layout across calls to onCreateView, so a fragment whose view is
     * recreated reuses the first layout instead of inflating again.
     */
    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null)
            mView = inflater.inflate(R.layout.layout_fragment_integrate_google_ad_code, container, false);
        // Binding runs on every call, including when the cached view is reused, so the annotated
        // fields always point at the views in mView.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before setListeners only in the sense that both need the bound views,
        // which onCreateView has already set by this point.
        init();
        setListeners();
    }

    /**
     * this Method will initialize the current class
     */
    public void init() {
        // The preference is read up to three times. A non-null, non-empty value such as "abc" goes
        // straight into the text box with no network call; null or "" falls through to the server
        // load.
        if (AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID") != null && !AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID").equalsIgnoreCase(""))
            et_input_banner_unit_id.setText("" + AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID"));
        else
            getDataFromServer();
    }

    /**
     * this Method will get the data from server
     */
    private void getDataFromServer() {
        // The button is swapped for the progress bar while the load runs; one of the response
        // callbacks swaps them back.
        submit_proceed_to_update.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The profile is requested by the user id stored in preferences; the map is passed as the
        // request parameters.
        params.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        final ApiInterfacePost apiService = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<ProfileDataResponse> call = apiService.getProfileData(params);
        // Tag 4215 is what routes the reply to the profile-data branch of onResponse and
        // onFailure.
        CallToServerDataPost onUpdate = new CallToServerDataPost(mActivity,
                this, 4215);
        onUpdate.callToServerData(call);
    }

    /**
     * this Method will listen events of current fragment
     */
    public void setListeners() {
        submit_proceed_to_update.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResponse(Object resultType, int CallTyp) {
        // Only the tags 4214 and 4215 are handled; a reply with any other tag changes nothing.
        switch (CallTyp) {
            case 4214:

                // The UI is restored before the reply is examined, so a null or unsuccessful save
                // still brings the button back.
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                ProfileDataResponse responce2 = (ProfileDataResponse) resultType;
                if (responce2 != null && responce2.isSuccess()) {
                    // The success message depends only on the success flag; the cached id is
                    // updated only when the reply also carries a non-empty ad code.
                    Utility.showMessage(mActivity, "Saved Successfully !!!");
                    if (responce2.getData() != null) {
                        if (responce2.getData().getProfile_app_adcode() != null && !responce2.getData().getProfile_app_adcode().equalsIgnoreCase("")) {
                            // The prefix "" + turns the value into a String; the empty check on
                            // the line above means an empty code never overwrites the cached id.
                            AppSharedPreference.setPreferences(mActivity, "USER_BANNER_UNIT_ID", "" + responce2.getData().getProfile_app_adcode());

                        }
                    }
                }
                break;
            case 4215:
            /*profile data*/
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                ProfileDataResponse responce = (ProfileDataResponse) resultType;
                if (responce != null && responce.isSuccess()) {
                    if (responce.getData() != null) {
                        // An id missing or empty on the server leaves both the preference and the
                        // text box unchanged, and the user can then type an id by hand.
                        if (responce.getData().getProfile_app_adcode() != null && !responce.getData().getProfile_app_adcode().equalsIgnoreCase("")) {
                            AppSharedPreference.setPreferences(mActivity, "USER_BANNER_UNIT_ID", "" + responce.getData().getProfile_app_adcode());
                            // The value just stored is read back from preferences and shown; at
                            // this point it is the non-empty ad code from the reply.
                            if (AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID") != null && !AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID").equalsIgnoreCase(""))
                                et_input_banner_unit_id.setText("" + AppSharedPreference.getPreferences(mActivity, "USER_BANNER_UNIT_ID"));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Object resultType, int CallTyp) {
        // On failure both tags only restore the button and hide the progress bar; the preference
        // and the text box keep their previous values.
        switch (CallTyp) {
            case 4214:
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                break;
            case 4215:
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_proceed_to_update: {
                // Input is trimmed before the length check, so "   " counts as empty and shows the
                // snackbar, while " ab " is accepted and sent as "ab".
                if (et_input_banner_unit_id.getText().toString().trim().length() != 0) {
                    submit_proceed_to_update.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));

                    mBannerUnitIdValue = "" + et_input_banner_unit_id.getText().toString().trim();

                    HashMap<String, String> headers = new HashMap<>();
                    // The new id goes in a header named app_adcode, next to the stored mobile
                    // number. If USER_MOBILE_NO is unset, the "" + concatenation sends the text
                    // "null".
                    headers.put("app_adcode", "" + et_input_banner_unit_id.getText().toString().trim());
                    headers.put("mobile", "" + AppSharedPreference.getPreferences(mActivity, "USER_MOBILE_NO"));
                    final ApiInterfacePost apiService = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
                    Call<ProfileDataResponse> call = apiService.updateNewFeatureData(params, headers);
                    // Tag 4214 routes the reply to the save branch, which shows the success
                    // message and caches the id returned by the server.
                    CallToServerDataPost onUpdate = new CallToServerDataPost(mActivity,
                            this, 4214);
                    onUpdate.callToServerData(call);
                } else {
                    UtilityPost.showSnackBarMessage(relative_main_content, "Please enter valid banner unit id !!!", Snackbar.LENGTH_SHORT);
                }
            }
            break;
        }
    }
}
