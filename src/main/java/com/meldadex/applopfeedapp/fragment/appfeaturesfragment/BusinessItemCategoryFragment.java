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

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Adds a product category, then goes back to the product screen that opened it.
 */
public class BusinessItemCategoryFragment extends Fragment implements NetworkCallInterfacePost {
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
        add.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("category_name", category_name.getText().toString().trim());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        headers.put("packagename", AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"));
        Call<ServerResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postCategory(body, headers);
        new CallToServerDataPost(mActivity, this, 4221).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        add.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        ServerResponsePost serverResponse = (ServerResponsePost) response;
        if (serverResponse.isSuccess()) {
            Utility.showMessage(mActivity, "Category added");
            mActivity.onBackPressed();
        } else {
            Utility.showMessage(mActivity, serverResponse.getMessage() != null ? serverResponse.getMessage() : getString(R.string.wrong));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        add.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
