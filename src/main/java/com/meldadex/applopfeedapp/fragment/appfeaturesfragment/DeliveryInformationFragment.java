/*
 * Form for three delivery values: the free delivery radius, the paid delivery radius and the
 * charge. Submit requires all three fields. saveDelivery then puts them into a JSON object and
 * posts it with a SaveCallback whose onSaved closes the hosting activity.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Delivery Information": how far the business delivers free, how far for a charge, and the charge
 * (RestClient.addBusinessDelivery; the app shows them in v4/aboutus).
 */
public class DeliveryInformationFragment extends Fragment {
    private Activity mActivity;
    EditText delivery_radius_free;
    EditText delivery_radius_pay;
    EditText delivery_charge;
    TextView submit;
    ProgressBar progressbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_information, container, false);
        delivery_radius_free = view.findViewById(R.id.delivery_radius_free);
        delivery_radius_pay = view.findViewById(R.id.delivery_radius_pay);
        delivery_charge = view.findViewById(R.id.delivery_charge);
        submit = view.findViewById(R.id.submit);
        progressbar = view.findViewById(R.id.progressbar);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty after trimming. Values are not parsed, so
                // they go out exactly as typed.
                if (delivery_radius_free.getText().toString().trim().equalsIgnoreCase("")
                        || delivery_radius_pay.getText().toString().trim().equalsIgnoreCase("")
                        || delivery_charge.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter all the delivery details");
                } else {
                    saveDelivery();
                }
            }
        });
        return view;
    }

    private void saveDelivery() {
        // The values are stored as strings, for example "5", not as numbers.
        JSONObject body = new JSONObject();
        try {
            body.put("delivery_radius_free", delivery_radius_free.getText().toString().trim());
            body.put("delivery_radius_pay", delivery_radius_pay.getText().toString().trim());
            body.put("delivery_charge", delivery_charge.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress bar appears only after the body is built, just before the request.
        progressbar.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.addBusinessDelivery(mActivity, "https://api.example/business/add-business-delivery",
                new SaveCallback(mActivity, progressbar) {
                    @Override
                    void onSaved() {
                        Utility.showMessage(mActivity, "Delivery information saved");
                        // After a save the whole hosting activity is closed, not only this
                        // fragment.
                        mActivity.finish();
                    }
                }, body);
    }
}
