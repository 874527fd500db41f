/*
 * Asks a server about the user's APK download and shows the result in a message view. When the
 * view is created, init calls getDataFromServer, which shows a progress bar and posts the stored
 * user id. The reply comes back through onResponse or onFailure under request code 4215. Both
 * callbacks hide the progress bar and reveal the message view. Only an unsuccessful reply with a
 * non-empty message replaces that view's text; otherwise the layout's own text stays.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.DownloadApkResponse;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.HashMap;

import retrofit2.Call;

public class DownloadApkFragment extends Fragment implements NetworkCallInterfacePost, View.OnClickListener {

    /**
     * Cached in onAttach, where the host context must be an Activity or the cast throws.
     */
    private Activity mActivity;
    private View mView;
    @BindView(R.id.submit_proceed_to_update)
    Button submit_proceed_to_update;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.relative_main_content)
    RelativeLayout relative_main_content;
    @BindView(R.id.msg_for_apk_after_3_days)
    TextView msg_for_apk_after_3_days;

    public DownloadApkFragment() {

    }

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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused when onCreateView runs again. Binding is
        // repeated on every call, so the fields always point into mView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_fragment_download_apk, container, false);
        }
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        setListeners();
    }

    public void init() {
        // This runs on every onViewCreated, so the server is asked again each time the view is
        // created.
        getDataFromServer();
    }

    //GEt DATA FROM SERVER
    private void getDataFromServer() {
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> paramObject = new HashMap<String, String>();
        paramObject.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        Call<DownloadApkResponse> loginResponse = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class).downloadApkRequest(paramObject);
        // Both callbacks match 4215, so they ignore replies to other requests.
        new CallToServerDataPost(mActivity, this, 4215).callToServerData(loginResponse);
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
    public void onResponse(Object response, int request_code) {
        if (request_code == 4215) {
            msg_for_apk_after_3_days.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            final DownloadApkResponse downloadApkResponse = (DownloadApkResponse) response;
            Log.d("Robin : ", "" + downloadApkResponse);
            if (downloadApkResponse != null) {
                Log.d("Robin : ", "" + downloadApkResponse.getMessage());
                Log.d("Robin : ", "" + downloadApkResponse.isSuccess());
            }

            // A server message is shown only for a non-null, unsuccessful reply with non-empty
            // text. For example, success false with message x shows x, while success true keeps
            // the layout's text.
            if (downloadApkResponse != null && !downloadApkResponse.isSuccess() && downloadApkResponse.getMessage() != null && !downloadApkResponse.getMessage().equalsIgnoreCase("")) {
                msg_for_apk_after_3_days.setText("" + downloadApkResponse.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Object ex, int reque_code) {
        // Same display change as a reply with nothing to show: the progress bar goes away and the
        // default message appears.
        if (reque_code == 4215) {
            msg_for_apk_after_3_days.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_proceed_to_update:
                break;
        }

    }

    public void setListeners() {
    }
}
