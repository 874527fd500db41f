/*
 * Collects the customer payment methods as one comma-separated text, plus a swipe-machine
 * checkbox, and posts them as JSON through the shared RestClient. The submit button checks the
 * text, saveProfiles builds the body, and a SaveCallback hides the progress bar. Once the server
 * confirms the save, the hosting activity is closed.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Payment Profile": the ways customers can pay the business and whether it has a card swipe
 * machine (RestClient.addBusinessPaymentProfile; the app shows them in v4/aboutus).
 */
public class PaymentProfileFragment extends Fragment {
    private Activity mActivity;
    EditText payment_profiles;
    CheckBox swipe_machine;
    TextView submit;
    ProgressBar progressbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached activity is kept for messages and for finishing the screen after a save.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_profile, container, false);
        payment_profiles = view.findViewById(R.id.payment_profiles);
        swipe_machine = view.findViewById(R.id.swipe_machine);
        submit = view.findViewById(R.id.submit);
        progressbar = view.findViewById(R.id.progressbar);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so at least one visible character is
                // needed before anything is sent.
                if (payment_profiles.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter how your customers can pay");
                } else {
                    saveProfiles();
                }
            }
        });
        return view;
    }

    private void saveProfiles() {
        JSONObject body = new JSONObject();
        try {
            JSONArray profiles = new JSONArray();
            // Each comma-separated piece becomes one object. For example, " Cash, UPI,, Card "
            // splits into four pieces; the empty one is skipped and three trimmed names are sent.
            for (String name : payment_profiles.getText().toString().split(",")) {
                if (!name.trim().equalsIgnoreCase("")) {
                    profiles.put(new JSONObject().put("payment_profile_name", name.trim()));
                }
            }
            body.put("payment_profiles", profiles);
            // The checkbox state is sent as a JSON boolean beside the array.
            body.put("swipe_machine", swipe_machine.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bar is shown before the request and hidden by SaveCallback.done on any answer.
        progressbar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.addBusinessPaymentProfile(mActivity, "https://api.example/business/add-business-payment-profile",
                new SaveCallback(mActivity, progressbar) {
                    @Override
                    void onSaved() {
                        Utility.showMessage(mActivity, "Payment profile saved");
                        // The activity is finished only after a confirmed save; on any other
                        // answer the user stays on the screen to retry.
                        mActivity.finish();
                    }
                }, body);
    }
}
