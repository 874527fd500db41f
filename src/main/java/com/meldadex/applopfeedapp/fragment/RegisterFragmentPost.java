/*
 * Registers a profile as a series of steps, and each press of the register button runs the next
 * one. Which step runs depends on mobileVerified and whether the OTP panel reldata is visible. The
 * OTP request and the profile post go through CallToServerDataPost under codes 2323 and 4876, and
 * onResponse switches on those codes. OTP check and resend use the application's rest client with
 * inline callbacks. City and state arrive later through setLocation, and shared preferences carry
 * user id, mobile, name and about to and from other screens.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registration of a new user's profile: name, about and location, after the mobile number is
 * verified. A user who came through the login screen is already verified; anyone else first gets
 * an OTP (loginSignUp) and enters its four digits here. Then the profile is posted and the user
 * moves on to CongratsScreen, or to PermissionFragmentPost when the camera permission is refused.
 */
public class RegisterFragmentPost extends Fragment implements NetworkCallInterfacePost {
    EditText countrycode;
    EditText mobiletext;
    EditText otp1;
    EditText otp2;
    EditText otp3;
    EditText otp4;
    TextView resendotp;
    RelativeLayout reldata;
    ImageView applopinner;
    RelativeLayout rel;
    AutoCompleteTextView selectcategory;
    ImageView nameimage;
    ImageView aboutimage;
    ProgressBar progress_bar_location;
    EditText input_app_name;
    EditText input_about_app;
    TextView register_button;
    View view;
    /**
     * True once the number needs no more checking. While true, register goes straight to
     * postProfile.
     */
    boolean mobileVerified;
    /**
     * city and state stay "" until setLocation runs, and postProfile sends them as they are.
     */
    String city = "";
    String state = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register_post, container, false);
        ButterKnife.bind(this, view);
        // These three are looked up directly after binding, so they are set from this layout
        // whatever the binding does.
        input_app_name = view.findViewById(R.id.input_app_name);
        input_about_app = view.findViewById(R.id.input_about_app);
        register_button = view.findViewById(R.id.register_button);

        // Both stored values must be non-empty. For example, a saved USER_ID with an empty
        // USER_MOBILE_NO gives false, and the number fields stay editable for the OTP steps.
        mobileVerified = !AppSharedPreference.getPreferences(getActivity(), "USER_ID").equalsIgnoreCase("")
                && !AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO").equalsIgnoreCase("");
        mobiletext.setText(AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
        countrycode.setEnabled(!mobileVerified);
        mobiletext.setEnabled(!mobileVerified);
        input_app_name.setText(AppSharedPreference.getPreferences(getActivity(), "lopname"));
        input_about_app.setText(AppSharedPreference.getPreferences(getActivity(), "about"));

        register_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });

        // The host looks the location up and hands it back through setLocation.
        if (getActivity() instanceof MeldadexActivityPost) {
            // Only this host type is asked for the location. It answers through setLocation, which
            // hides the spinner.
            progress_bar_location.setVisibility(View.VISIBLE);
            ((MeldadexActivityPost) getActivity()).getLocationData();
        } else {
            // Other hosts never call setLocation, so the spinner is hidden now and city and state
            // stay "".
            progress_bar_location.setVisibility(View.GONE);
        }
        return view;
    }

    public void setLocation(String city, String state) {
        this.city = city;
        this.state = state;
        progress_bar_location.setVisibility(View.GONE);
        // With both values empty the field is left as it is. Otherwise an empty state shows the
        // city alone, and "Pune" with "Maharashtra" shows "Pune, Maharashtra".
        if (!city.equalsIgnoreCase("") || !state.equalsIgnoreCase("")) {
            selectcategory.setText(state.equalsIgnoreCase("") ? city : city + ", " + state);
        }
    }

    private void register() {
        // Checks run in order and only the first failure shows a toast. The length counts
        // characters, so nine digits or a number with a space fails.
        if (mobiletext.getText().toString().length() != 10) {
            Toast.makeText(getActivity(), getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
        } else if (input_app_name.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.entername), Toast.LENGTH_SHORT).show();
        } else if (input_about_app.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.aboutlop), Toast.LENGTH_SHORT).show();
        } else if (mobileVerified) {
            postProfile();
        } else if (reldata.getVisibility() != View.VISIBLE) {
            requestOtp();
        } else {
            verifyOtp();
        }
    }

    /**
     * loginSignUp creates the user and makes the server send the OTP.
     */
    private void requestOtp() {
        register_button.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobiletext.getText().toString());
        params.put("county_code", countrycode.getText().toString());
        // The redeem value is sent only when a deeplinkid is stored.
        if (!AppSharedPreference.getPreferences(getActivity(), "deeplinkid").equalsIgnoreCase("")) {
            params.put("redeem", AppSharedPreference.getPreferences(getActivity(), "deeplinkid"));
        }
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).login(params);
        // Code 2323 routes the reply to the first case of onResponse.
        new CallToServerDataPost(getActivity(), this, 2323).callToServerData(call);
    }

    private void verifyOtp() {
        // The four boxes are joined and their total length is checked. For example, "1", "2", "3"
        // and "" give "123", and the OTP is refused.
        String otp = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() + otp4.getText().toString();
        if (otp.length() != 4) {
            Toast.makeText(getActivity(), "Please enter OTP sent", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays hidden until a callback shows it again, or until postProfile takes
        // over.
        register_button.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("otp", otp);
        MeldadexApplication.restClient.mVerifyOTP(getActivity(), "http://otp-backend.example/api/verify-user-otp", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                try {
                    if (new JSONObject(response).getBoolean("success")) {
                        // On a valid OTP the mobile number is stored before postProfile runs,
                        // because postProfile reads it from preferences, not from the field.
                        mobileVerified = true;
                        AppSharedPreference.setPreferences(getActivity(), "USER_MOBILE_NO", mobiletext.getText().toString());
                        reldata.setVisibility(View.GONE);
                        countrycode.setEnabled(false);
                        mobiletext.setEnabled(false);
                        postProfile();
                        // Returning here skips showing the button again, since postProfile has
                        // just hidden it for its own request.
                        return;
                    }
                    // An invalid OTP or a broken reply falls through to show the button again, so
                    // the user can retry.
                    Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                    Toast.makeText(getActivity(), getString(R.string.wrong), Toast.LENGTH_SHORT).show();
                }
                register_button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                register_button.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), getString(R.string.wrong), Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    private void resendOtp() {
        // Resend sends no params and leaves the button and the OTP fields untouched.
        MeldadexApplication.restClient.mResendOTP(getActivity(), "http://otp-backend.example/api/resend-user-otp", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                try {
                    if (new JSONObject(response).getBoolean("success")) {
                        Toast.makeText(getActivity(), "OTP sent to your number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Both a false success flag and a reply that fails to parse end here.
                Toast.makeText(getActivity(), "OTP cannot be sent to your number.Try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Toast.makeText(getActivity(), "OTP cannot be sent to your number.Try again", Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    private void postProfile() {
        register_button.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("lop_name", input_app_name.getText().toString().trim());
        params.put("about_lop", input_about_app.getText().toString().trim());
        // The mobile number comes from preferences, which are filled at login or by verifyOtp, not
        // from the text field.
        params.put("mobile", AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
        params.put("city", city);
        params.put("state", state);
        // packagename is added only when one is stored.
        if (!AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME").equalsIgnoreCase("")) {
            params.put("packagename", AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"));
        }
        // This request goes through a client built with its own base URL, not the default client
        // used for the OTP request.
        Call<LoginResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedapi.example/")
                .create(ApiInterfacePost.class).postdata(params);
        // Code 4876 routes the reply to the second case of onResponse.
        new CallToServerDataPost(getActivity(), this, 4876).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // Both request codes return a LoginResponsePost, so the cast is shared by both cases.
        LoginResponsePost model = (LoginResponsePost) response;
        switch (requestCode) {
            case 2323:
                register_button.setVisibility(View.VISIBLE);
                // Storing USER_ID and showing the OTP panel sets up the next step: the next
                // register press finds reldata visible and verifies the OTP. USER_MOBILE_NO is not
                // stored yet, so mobileVerified stays false.
                if (model.getData() != null) {
                    AppSharedPreference.setPreferences(getActivity(), "USER_ID", String.valueOf(model.getData().getProfileId()));
                    AppSharedPreference.setPreferences(getActivity(), "usertoken", model.getKey());
                    reldata.setVisibility(View.VISIBLE);
                    otp1.requestFocus();
                    Toast.makeText(getActivity(), "OTP sent to your number", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.wrong), Toast.LENGTH_SHORT).show();
                }
                break;
            case 4876:
                if (model.getSuccess() && model.getData() != null) {
                    // lopname and about are the keys that other screens read for the profile's
                    // name and description.
                    AppSharedPreference.setPreferences(getActivity(), "lopname", model.getData().getProfile_lop_name());
                    AppSharedPreference.setPreferences(getActivity(), "about", model.getData().getProfile_about_lop());
                    AppSharedPreference.setPreferences(getActivity(), "LOP_DESC", model.getData().getProfile_about_lop());
                    AppSharedPreference.setPreferences(getActivity(), "message", "");
                    // When the camera permission is not held yet, the button stays hidden and
                    // onRequestPermissionsResultFragment decides the next screen from code 124.
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.TAKE_PHOTO)) {
                        showNext(new CongratsScreen());
                    }
                } else {
                    register_button.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.wrong), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Any failure, whatever its code, only brings the button back so the step can be retried.
        register_button.setVisibility(View.VISIBLE);
    }

    /**
     * The host must be a MeldadexActivityPost. The fragment's simple class name is used as its
     * tag.
     */
    private void showNext(Fragment fragment) {
        ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), fragment, true, fragment.getClass().getSimpleName());
    }

    /**
     * Called by the host activity. 124 is the camera permission asked for once the profile is
     * saved; without it the permission screen explains why it is needed.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        // Other request codes are ignored. A refusal or an empty result leads to the permission
        // screen instead of CongratsScreen.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showNext(new CongratsScreen());
            } else {
                showNext(new PermissionFragmentPost());
            }
        }
    }
}
