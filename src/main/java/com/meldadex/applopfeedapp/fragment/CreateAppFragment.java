/*
 * Collects an app name and a description, registers them with two servers in turn, and then shows
 * the next screen inside this fragment. A click on the create button checks both fields and opens
 * a dialog. No calls sendClaimAppDataOnServer at once; Yes asks the host activity for location
 * data, and setLocation stores a city and state and then makes the same call. When that first
 * request succeeds, the returned package and app names are saved and postdata runs, and its
 * Retrofit reply comes back through onResponse or onFailure under request code 4876. The host must
 * be a MeldadexActivityPost, since the dialog and bringFragment cast it to that type.
 */
package com.meldadex.applopfeedapp.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.BusinessDetailActivity;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CreateAppFragment extends Fragment implements View.OnClickListener, NetworkCallInterfacePost {

    View view;

    @BindView(R.id.create_app_button)
    protected TextView create_app_button;

    @BindView(R.id.progress_bar_create_app)
    protected ProgressBar  progress_bar_create_app;

    @BindView(R.id.til_app_name)
    protected TextInputLayout til_app_name;

    @BindView(R.id.input_app_name)
    protected EditText input_app_name;

    @BindView(R.id.relative)
    protected FrameLayout relative;

    @BindView(R.id.til_about_app)
    protected TextInputLayout til_about_app;

    @BindView(R.id.input_about_app)
    protected EditText input_about_app;

    @BindView(R.id.framelayout)
    protected FrameLayout framelayout;

    @BindView(R.id.checkbox_is_this_a_business)
    protected CheckBox checkbox_is_this_a_business;

    /**
     * Cached host, read by the network callbacks and by bringFragment, which may run after a reply
     * arrives.
     */
    Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context passed here must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    String lat = "";
    String longitude = "";
    /**
     * These start empty, so if setLocation was never called, postdata sends empty city and state
     * values.
     */
    String  citydata="";
    String statedata="";

    public CreateAppFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_layout_create_app, container, false);
        // Fills the @BindView fields from the inflated layout. init, the click handler and the
        // callbacks all depend on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view){
        // Only the create button is wired. The fragment itself is the listener, and onClick
        // switches on the view id.
        create_app_button.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.create_app_button:
                // Nothing is sent unless both text fields are non-empty. isValidateAboutData shows
                // a toast for the first empty field.
                if(isValidateAboutData()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("Location permission is necessary");
                    // Yes hands control to the host activity's getLocationData. This handler sends
                    // no request itself.
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(DialogInterface dialog, int which) {
                                    ((MeldadexActivityPost) getActivity()).getLocationData();
                                }
                            });
                    // No submits straight away, keeping whatever citydata and statedata already
                    // hold.
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(DialogInterface dialog, int which) {
                                    sendClaimAppDataOnServer();
                                }
                            });
                     final AlertDialog alert = builder.create();

                    // The button colours are set in onShow because AlertDialog returns its buttons
                    // only once the dialog has been shown.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryGreenDark));
                            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryGreenDark));
                        }
                    });
                    alert.show();
                }
            default:
                break;
        }
    }

    /**
     * The name is checked before the description, so each click shows at most one toast. For
     * example, if both fields are empty, only the name toast appears and the result is false. Text
     * made only of spaces passes, because only the empty string is rejected.
     */
    private boolean isValidateAboutData(){
        boolean isvalidate=false;
        if(input_app_name.getText().toString().equalsIgnoreCase("")){
            isvalidate=false;
            Toast.makeText(getActivity(),getString(R.string.entername),Toast.LENGTH_SHORT).show();
        }else if(input_about_app.getText().toString().equalsIgnoreCase("")){
            isvalidate=false;
            Toast.makeText(getActivity(),getString(R.string.aboutlop),Toast.LENGTH_SHORT).show();
        }else {
            isvalidate=true;
        }
        return isvalidate;
    }

    private void postdata(){
        // The progress bar takes the button's place while the request runs, and onFailure swaps
        // them back.
        progress_bar_create_app.setVisibility(View.VISIBLE);
        create_app_button.setVisibility(View.GONE);
        String aboutuser=input_about_app.getText().toString();
        String firstname=input_app_name.getText().toString();

        aboutuser = StringEscapeUtils.escapeJava(aboutuser);
        firstname = StringEscapeUtils.escapeJava(firstname);

        HashMap<String, String> paramHashMap = new HashMap<String, String>();
        // The escaped text is ASCII, so this UTF-8 round trip gives back the same string. Every
        // Java platform must support UTF-8, so the catch is not reached.
        try {
            paramHashMap.put("lop_name", new String(firstname.getBytes("UTF-8")));
            paramHashMap.put("about_lop", new String(aboutuser.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramHashMap.put("slug", "");
        paramHashMap.put("is_event", Utility.parseBooleanValue(String.valueOf(false)));
        // The mobile number is read from preferences. City and state come from setLocation, or
        // stay empty.
        paramHashMap.put("mobile", AppSharedPreference.getPreferences(mActivity,"USER_MOBILE_NO"));
        paramHashMap.put("city", citydata);
        paramHashMap.put("state", statedata);

        // package_name is added only when one has been stored. If the stored value is empty, or
        // reading it throws, the key is left out.
        try {
            if (!AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME").equalsIgnoreCase("")) {
                paramHashMap.put("package_name", AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Request code 4876 links this call to onResponse, which ignores replies with any other
        // code.
        Call<LoginResponsePost> loginResponse = RestHttpApiClientPost.getChangedBaseUrlClient("https://api.example/").create(ApiInterfacePost.class).postdata(paramHashMap);
        new CallToServerDataPost(mActivity, this, 4876).callToServerData(loginResponse);
    }

    /**
     * Stores the city and state of the user's location, then submits the app data.
     */
    public void setLocation(String city, String state){
        // A later submit sends citydata and statedata as city and state.
        try {
            this.citydata=city;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            this.statedata=state;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both dialog answers end in sendClaimAppDataOnServer: No calls it directly, and this
        // method calls it after storing the location.
        sendClaimAppDataOnServer();
    }

    @Override
    public void onResponse(Object response, int request_code) {
        if (request_code == 4876) {
            LoginResponsePost loginResponsePost = (LoginResponsePost) response;
            // A null or unsuccessful reply takes the failure path, so the button comes back. A
            // successful reply must carry data, because getData is used here without a check.
            if (loginResponsePost!=null && loginResponsePost.getSuccess()) {
                AppSharedPreference.setPreferences(mActivity,"about", loginResponsePost.getData().getProfile_about_lop());
                AppSharedPreference.setPreferences(mActivity,"lopname", loginResponsePost.getData().getProfile_lop_name());
                AppSharedPreference.setBooleanPreferences(mActivity,"event", loginResponsePost.getData().isIs_event());
                AppSharedPreference.setBooleanPreferences(mActivity,"IS_USER_REGISTERED",true);

                // The business screen opens only when the checkbox is ticked. The next fragment is
                // shown either way.
                if (mActivity != null && checkbox_is_this_a_business.isChecked()) {
                    Intent detailsIntent = new Intent(mActivity, BusinessDetailActivity.class);
                    mActivity.startActivity(detailsIntent);
                }

                // There is no back-stack entry, so Back does not return to the form inside this
                // fragment.
                bringFragment(new AppContentISTFragmentPost(), false, "AppContentISTFragmentPost");
            } else {
                onFailure(response, request_code);
            }
        }
    }

    /**
     * A failed registration gives the create button back and says so.
     */
    @Override
    public void onFailure(Object ex, int reque_code) {
        // This runs both for network failures and for unsuccessful replies passed on by
        // onResponse, and it does not check the request code.
        progress_bar_create_app.setVisibility(View.GONE);
        create_app_button.setVisibility(View.VISIBLE);
        Toast.makeText(mActivity, mActivity.getString(R.string.wrong), Toast.LENGTH_SHORT).show();
    }

    private void sendClaimAppDataOnServer() {
        HashMap<String, String> paramObject = new HashMap<String, String>();

        // Passed to postData as an empty map. The request carries only the four body fields.
        HashMap<String, String> headers = new HashMap<String, String>();

        // Each field is read in its own try block, so a failure reading one field still lets the
        // others be added.
        try {
            paramObject.put("name", input_app_name.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            paramObject.put("email", AppSharedPreference.getPreferences(getActivity(), "emailid"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            paramObject.put("about_us", input_about_app.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            paramObject.put("business_address", AppSharedPreference.getPreferences(getActivity(), "addreslong"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Offers", "JSON output: " + paramObject.toString());

        // The reply arrives through RequestCallback. Only a null exception together with a JSON
        // body whose success is true goes on to postdata.
        MeldadexApplication.restClient.postData(getActivity(), "https://bot-api.example/bot/profile-v1", new RequestCallback<String>() {

            @Override
            public void onSuccessRestResponse(Exception ex, String response) {

                if (ex == null) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        if (jsonObj.getBoolean("success")) {
                            progress_bar_create_app.setVisibility(View.GONE);
                            // Both package-name keys get the same value. USER_APP_PACKAGE_NAME is
                            // the key postdata later sends as package_name.
                            AppSharedPreference.setPreferences(mActivity, "USER_APP_PACKAGE_NAME", jsonObj.getString("package_name"));
                            AppSharedPreference.setPreferences(mActivity, "packagename", jsonObj.getString("package_name"));
                            AppSharedPreference.setBooleanPreferences(mActivity, "USER_APP_STATUS", true);
                            // Copies the value stored under meldadex into meldadex_id_io.
                            AppSharedPreference.setPreferences(mActivity, "meldadex_id_io", AppSharedPreference.getPreferences(mActivity, "meldadex"));
                            AppSharedPreference.setPreferences(mActivity, "lopname", jsonObj.getString("app_name"));
                            AppSharedPreference.setBooleanPreferences(mActivity, "payment", true);
                            AppSharedPreference.setBooleanPreferences(mActivity, "IS_USER_LOGGED_IN", true);
                            // The second request starts only after these preferences are written,
                            // so it reads the new package name.
                            postdata();
                        } else {
                            // The button was never hidden, so the user can change the name and tap
                            // again.
                            Toast.makeText(mActivity, "Please try another appname", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError volleyError) {
                // A network error is only logged, and the form stays as it was.
                Log.d("sendClaimApp", "Error: " + volleyError.getMessage());
            }
        }, paramObject, headers);

    }



    /**
     * Shows fragment inside this fragment's framelayout, using the child fragment manager so this
     * fragment owns it. When isBackStack is true, Back can undo the replace. Any exception from
     * the transaction is printed and the fragment is not shown.
     */
    public void bringFragment(Fragment fragment, boolean isBackStack, String tag) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        // The container is made visible before the transaction, and the host is asked to hide its
        // FAB view pager.
        framelayout.setVisibility(View.VISIBLE);
        ((MeldadexActivityPost)mActivity).hideFABViewPager(true);
        try {
            if (isBackStack) {
                fragmentManager = getChildFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.framelayout, fragment, tag).addToBackStack(null).commit();
            } else {
                fragmentManager = getChildFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.framelayout, fragment, tag).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
