/*
 * Lets the user choose whether the home page shows posts or products, and saves that choice on the
 * server. On view creation, init reads the cached choice from the shared preference
 * POST_TYPE_FOR_IST_APP and ticks the matching radio button; it fetches the profile only when
 * nothing is cached. Pressing the submit button sends the ticked value with the user id and mobile
 * number. Both requests report back through onResponse or onFailure, told apart by request code,
 * and each swaps the progress bar back for the button.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Acts as its own network callback and click listener, so both server replies and the submit tap
 * land in methods of this class.
 */
public class ShowProductOrPostFragment extends Fragment implements NetworkCallInterfacePost, View.OnClickListener{

    @BindView(R.id.app_type_name)
    TextView appTypeName;

    @BindView(R.id.app_type_detail)
    TextView appTypeDetail;

    @BindView(R.id.radio_group_post_or_my_product)
    RadioGroup radio_group_post_or_my_product;

    @BindView(R.id.radio_button_posts)
    RadioButton radio_button_posts;

    @BindView(R.id.radio_button_my_product)
    RadioButton radio_button_my_product;

    @BindView(R.id.submit_proceed_to_update)
    Button submit_proceed_to_update;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    @BindView(R.id.relative_main_content)
    RelativeLayout relative_main_content;

    /**
     * Host activity captured in onAttach; every preference read, network call and message below
     * uses it as context.
     */
    private Activity mActivity;
    /**
     * Last value sent to the server, either "post" or "product". It keeps its previous value if
     * neither known button is checked.
     */
    private String mSelectedRadioButtonValue="";
    /**
     * Inflated once and reused, so a later onCreateView rebinds the same view tree instead of
     * inflating a new one.
     */
    private View mView;
    public ShowProductOrPostFragment() {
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
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_fragment_show_product_or_post, container, false);
        }
        // Binding runs on every call, also for a reused view, so the annotated fields always point
        // at mView's children.
        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init may start a request that hides the submit button, and setListeners then attaches
        // the click handler; both need the fields bound in onCreateView.
        init();
        setListeners();
    }

    /**
     * to initialize
     */
    public void init() {
        // Failures while setting the heading texts are printed and ignored, so the preference
        // check below still runs.
        try {
            appTypeName.setText(R.string.text_show_product_or_post);
            appTypeDetail.setText(R.string.text_display_product_or_post_on_home_page);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // A cached value that is neither "post" nor "product" (ignoring case) ticks nothing and
        // does not trigger a fetch; only a null or empty value goes to the server.
        if (AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP") != null && !AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP").equalsIgnoreCase("")) {
            if (AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP").equalsIgnoreCase("post")) {
                radio_button_posts.setChecked(true);
            } else if (AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP").equalsIgnoreCase("product")) {
                radio_button_my_product.setChecked(true);
            }
        } else {
            getDataFromServer();
        }
    }

    /**
     * calling the web API
     */
    private void getDataFromServer() {
        // The button stays hidden until the reply arrives, so no submit can be started while this
        // fetch runs.
        submit_proceed_to_update.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, String> header = new HashMap<>();
        header.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        Call<ProfileDataResponse> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getProfileData(header);
        // Request code 4215 routes the reply to the profile branch of onResponse or onFailure.
        new CallToServerDataPost(mActivity, ShowProductOrPostFragment.this, 4215).callToServerData(call);
    }


    /**
     * to set binding listener for view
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
    public void onResponse(Object responseObject, int requestCode) {
        // Each branch first restores the button and hides the progress bar, whatever the reply
        // contains.
        switch (requestCode) {
            // profile data
            case 4215: {
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                ProfileDataResponse profileDataResponse = ((ProfileDataResponse) responseObject);
                if (profileDataResponse != null && profileDataResponse.isSuccess()) {
                    // The post type is cached and applied only when the reply succeeded and
                    // carries a non-empty value; otherwise the radio group stays as it was.
                    if (profileDataResponse.getData() != null && profileDataResponse.getData().getPostType() != null && !profileDataResponse.getData().getPostType().equalsIgnoreCase("")) {
                        // The value is stored first and then read back, so the radio button
                        // follows exactly what the preference now holds; for example, "Post" ticks
                        // the posts button.
                        AppSharedPreference.setPreferences(mActivity, "POST_TYPE_FOR_IST_APP", "" + profileDataResponse.getData().getPostType());
                        if (AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP").equalsIgnoreCase("post")) {
                            radio_button_posts.setChecked(true);
                        } else if (AppSharedPreference.getPreferences(mActivity, "POST_TYPE_FOR_IST_APP").equalsIgnoreCase("product")) {
                            radio_button_my_product.setChecked(true);
                        }
                    }
                }
            }
            break;

            // update of the post type
            case 4214: {
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                ProfileDataResponse profileDataResponse = ((ProfileDataResponse) responseObject);
                if (profileDataResponse != null && profileDataResponse.isSuccess()) {
                    Utility.showMessage(mActivity, "Saved Successfully !!!");
                    if (profileDataResponse.getData() != null && profileDataResponse.getData().getPostType() != null && !profileDataResponse.getData().getPostType().equalsIgnoreCase("")) {
                        AppSharedPreference.setPreferences(mActivity, "POST_TYPE_FOR_IST_APP", "" + profileDataResponse.getData().getPostType());
                    }
                }

            }
            break;
        }
    }

    @Override
    public void onFailure(Object responseObject, int requestCode) {
        // Failures of either request only restore the controls; the radio selection and the cached
        // preference are left untouched.
        switch (requestCode) {
            case 4215: {
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
            }
            break;

            case 4214: {
                submit_proceed_to_update.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.submit_proceed_to_update:
                // getCheckedRadioButtonId returns -1 when no button in the group is ticked, which
                // leads to the snackbar below instead of a request.
                if (radio_group_post_or_my_product.getCheckedRadioButtonId()!=-1) {
                    submit_proceed_to_update.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    // Maps the ticked button id to the text the server receives.
                    if(radio_group_post_or_my_product.getCheckedRadioButtonId()==R.id.radio_button_posts){
                        mSelectedRadioButtonValue="post";
                    }else if(radio_group_post_or_my_product.getCheckedRadioButtonId()==R.id.radio_button_my_product){
                        mSelectedRadioButtonValue="product";
                    }
                    HashMap<String, String> header = new HashMap<>();
                    // Same user-id header as the profile fetch; the body adds the chosen type and
                    // the stored mobile number.
                    header.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
                    HashMap<String, String> body = new HashMap<>();
                    body.put("post_type", ""+mSelectedRadioButtonValue);
                    body.put("mobile", ""+AppSharedPreference.getPreferences(mActivity,"USER_MOBILE_NO"));
                    Call<ProfileDataResponse> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).updateNewFeatureData(header, body);
                    // Request code 4214 sends the reply to the update branch of onResponse.
                    new CallToServerDataPost(mActivity, ShowProductOrPostFragment.this, 4214).callToServerData(call);
                } else {
                    UtilityPost.showSnackBarMessage(relative_main_content, "Please select one option !!!", Snackbar.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }
}
