/*
 * Form with one text field for creating a product category. The add button checks that the trimmed
 * name is not empty, then addCategory hides the button, shows the progress bar and posts
 * category_name. The string response is parsed as JSON, and a true success flag leaves the screen
 * through onBackPressed. Every outcome makes the button visible again and hides the progress bar.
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

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a product category to the user's shop (addCategory), then goes back to the product screen
 * that opened it.
 */
public class BusinessItemCategoryFragment extends Fragment {
    EditText category_name;
    TextView add;
    ProgressBar progressBar;
    private Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_item_category, container, false);
        category_name = view.findViewById(R.id.category_name);
        add = view.findViewById(R.id.add);
        progressBar = view.findViewById(R.id.progressBarCategories);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name of only spaces counts as empty and is rejected before any request is
                // made.
                if (category_name.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the category name");
                } else {
                    addCategory();
                }
            }
        });
        return view;
    }

    private void addCategory() {
        // Hiding the button blocks a second submit while the request runs.
        add.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("category_name", category_name.getText().toString().trim());
        // An empty files map is passed because a category carries no file.
        MeldadexApplication.restClient.addCategory(mActivity, "https://api.shop.example/api/addCategory", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                add.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "success" is missing or not a boolean, and the catch
                    // below turns that into the generic error message.
                    if (jsonObject.getBoolean("success")) {
                        Utility.showMessage(mActivity, "Category added");
                        // The screen is left only when the server accepted the name; on any other
                        // result the user stays and can edit it.
                        mActivity.onBackPressed();
                    } else {
                        // Shows the server's message when there is one, otherwise the app's
                        // generic error string.
                        Utility.showMessage(mActivity, jsonObject.optString("message", getString(R.string.wrong)));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Utility.showMessage(mActivity, getString(R.string.wrong));
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                add.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Utility.showMessage(mActivity, getString(R.string.wrong));
            }
        }, params, new HashMap<String, String>());
    }
}
