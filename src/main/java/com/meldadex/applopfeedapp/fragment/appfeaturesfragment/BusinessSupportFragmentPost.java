/*
 * Shows a form of business contact details, fills it from an about-us request when the view is
 * created, and posts the edited values back. onCreateView binds the views and sends both the
 * submit button and the floating notify view down the same isValidate then saveDataOnServer path,
 * then starts getAppDataFromServer to prefill the fields. saveDataOnServer builds a JSON body from
 * the six text fields plus the stored website URL and shows a progress overlay until a reply
 * arrives. On success it finishes the host activity, using the reference kept by onAttach.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.R;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSupportFragmentPost extends Fragment implements View.OnClickListener {
    @BindView(R.id.rel)
    protected RelativeLayout rel;
    @BindView(R.id.update_submit_button)
    protected TextView updateSubmitButton;
    @BindView(R.id.image)
    protected ImageView image;
    @BindView(R.id.checkbox_query_form)
    protected CheckBox checkboxQueryForm;
    @BindView(R.id.contactlayout)
    protected TextInputLayout contactLayout;
    @BindView(R.id.emaillayout)
    protected TextInputLayout emaillayout;
    @BindView(R.id.whatsapplayout)
    protected TextInputLayout whatsapplayout;
    @BindView(R.id.jiolayout)
    protected TextInputLayout jiolayout;

    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.progresbar)
    ProgressBar progresbar;

    @BindView(R.id.contact)
    protected EditText contactEt;

    @BindView(R.id.email)
    protected EditText email;
    @BindView(R.id.whatsappcontact)
    protected EditText whatsappcontact;
    @BindView(R.id.jiocontact)
    protected EditText jiocontact;
    @BindView(R.id.deliverylayout)
    protected TextInputLayout deliverylayout;
    @BindView(R.id.saleslayout)
    protected TextInputLayout saleslayout;
    @BindView(R.id.delivery)
    protected EditText delivery;
    @BindView(R.id.sales)
    protected EditText sales;
    @BindView(R.id.floatingnotify)
    protected TextView floatingnotify;
    boolean addContent = false;
    /**
     * Set in onAttach, which casts the context and so assumes the host is an Activity; the save
     * callback uses it to finish the host.
     */
    private Activity mActivity;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once and later calls
     * re-bind the same views with their current text.
     */
    View mView;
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_business_supportpost, container, false);

        }
        // Runs on every call, even with a reused view, so the bound fields point into mView before
        // the lines below use them.
        ButterKnife.bind(this, mView);
        updateSubmitButton.setOnClickListener(this);
        updateSubmitButton.setVisibility(View.VISIBLE);
        // SRC_IN keeps the spinner drawable's shape and alpha but replaces its colour with the
        // tabgradient colour.
        progresbar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        image.setVisibility(View.GONE);

        updateSubmitButton.setOnClickListener(this);

        // The "titlebg" preference holds a colour string such as "#3F51B5"; Color.parseColor
        // throws IllegalArgumentException for text it can't parse.
        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("")) {
            updateSubmitButton.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        }
        // A second trigger for the same validate-then-save path as the submit button.
        floatingnotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    saveDataOnServer();
                }
            }
        });
        // Started on every onCreateView call; the reply fills the fields asynchronously, after the
        // view has been returned.
        getAppDataFromServer();


        return mView;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button's id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.update_submit_button:
                if (isValidate()) {
                    saveDataOnServer();
                }
                break;
        }
    }

    private void saveDataOnServer() {
        // getCurrentFocus returns null when no view has focus, and the resulting exception is
        // swallowed so the save still goes ahead.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        // Each form value is trimmed, so "  555 " is sent as "555"; website_url comes from
        // preferences rather than from the form.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contact_no", contactEt.getText().toString().trim());
            jsonObject.put("email", email.getText().toString().trim());
            jsonObject.put("sales_contact_no", sales.getText().toString().trim());
            jsonObject.put("delivery_contact_no", delivery.getText().toString().trim());
            jsonObject.put("jio_contact_no", jiocontact.getText().toString().trim());
            jsonObject.put("watsapp_no", whatsappcontact.getText().toString().trim());
            jsonObject.put("website_url", AppSharedPreference.getPreferences(getActivity(), "websiteurl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress overlay is hidden again whenever a reply or a network error arrives.
        rel_progress.setVisibility(View.VISIBLE);
        Log.d("Offers", "JSON output: " + jsonObject.toString());
        // The JSON object is passed as the request body; the callback below reports the outcome.
        MeldadexApplication.restClient.addBusinessSupport(getActivity(), "http://api.example/v4/add-business-support", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception error, String response) {
                // The overlay is hidden before any branch, so it clears whether or not the reply
                // can be parsed.
                rel_progress.setVisibility(View.GONE);
                if (error == null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean, which is caught below and reported to the user.
                        if (object.getBoolean("success")) {
                            // getActivity returns null once the fragment is detached, which can
                            // happen before the reply arrives.
                            if (getActivity() != null) {
                                UtilityPost.showMessage(getActivity(),"Contact information updated successfully");
                            }
                            // Uses the activity stored in onAttach, so this runs even when
                            // getActivity above returned null.
                            mActivity.finish();
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Add all details", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            UtilityPost.showMessage(getActivity(), "Could not update contact information");
                        }
                    }
                } else if (getActivity() != null) {
                    UtilityPost.showMessage(getActivity(), "Could not update contact information");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                rel_progress.setVisibility(View.GONE);
                if (getActivity() != null) {
                    UtilityPost.showMessage(getActivity(),"Check your internet connection");
                }
                Log.d("sendClaimApp", "Error: " + error.getMessage());
            }
        }, jsonObject);
    }

    /**
     * Requests the about-us data and copies each non-empty value into its matching field; an empty
     * value leaves that field's current text in place.
     */
    @DebugLog
    private void getAppDataFromServer() {
        Log.d("appdata", "appdata");
        MeldadexApplication.restClient.mGetAppData(getActivity(), "http://api.example/v4/aboutus", new RequestCallback<AboutUs>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception error, AboutUs response) {
                if (response.getSuccess()) {
                    // The fields are filled in a fixed order (contact, email, sales, delivery,
                    // WhatsApp, Jio); any exception stops at that point and later fields stay
                    // unfilled.
                    try {

                        if (!response.getData().getContactNo().equalsIgnoreCase("")) {
                            contactEt.setText(response.getData().getContactNo());
                        }

                        if (!response.getData().getEmail().equalsIgnoreCase("")) {
                            email.setText(response.getData().getEmail());
                        }

                        if (!response.getData().getSalesContactNo().equalsIgnoreCase("")) {
                            sales.setText(response.getData().getSalesContactNo());
                        }

                        if (!response.getData().getDeliveryContactNo().equalsIgnoreCase("")) {
                            delivery.setText(response.getData().getDeliveryContactNo());
                        }

                        if (!response.getData().getWatsappNo().equalsIgnoreCase("")) {
                            whatsappcontact.setText(response.getData().getWatsappNo());
                        }

                        if (!response.getData().getJioContactNo().equalsIgnoreCase("")) {
                            jiocontact.setText(response.getData().getJioContactNo());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @DebugLog
            @Override
            public void onErrorRestResponse(VolleyError error) {
                // Closes any progress dialog held by LogUtils; this fragment's own overlay is not
                // shown for this request.
                LogUtils.dismissProgressDialog();
                error.getMessage();
                error.printStackTrace();
            }
        });

    }


    /**
     * Returns true in every case, so both save triggers always reach saveDataOnServer.
     */
    private boolean isValidate() {

        return true;
    }
}
