/*
 * Loads a list of brand names from the server into a ListView. It then posts one brand to the
 * user's app, either chosen from the list or typed in. Both calls go through CallToServerDataPost
 * with this fragment as listener, and the request code tells the replies apart: 4230 for the list
 * and 4231 for the add. The progress bar is shown before either call and hidden on every reply or
 * failure. A successful add closes the hosting activity.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.ISTApp.models.aboutus.BrandCategory;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.BrandCategoryListModelPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * "Select Your Brand": the brands apps deal in (get-brand); tapping one, or typing a new one, adds
 * it to the brands of the user's app (add-brand).
 */
public class SelectBrandFragment extends Fragment implements NetworkCallInterfacePost {
    private Activity mActivity;
    EditText brand_name;
    TextView add;
    ProgressBar progressbar;
    ListView brands;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place. Replacing the
     * reference would leave the adapter showing the old names.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_brand, container, false);
        brand_name = view.findViewById(R.id.brand_name);
        add = view.findViewById(R.id.add);
        progressbar = view.findViewById(R.id.progressbar);
        brands = view.findViewById(R.id.brands);
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names);
        brands.setAdapter(adapter);
        brands.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions match names because the adapter renders that list in order.
                addBrand(names.get(position));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brand_name.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the brand name");
                } else {
                    // The typed name is trimmed before sending, so "  Blue " is added as "Blue".
                    addBrand(brand_name.getText().toString().trim());
                }
            }
        });
        // The list is fetched on every view creation, so it is reloaded whenever the view is
        // rebuilt.
        getBrands();
        return view;
    }

    private void getBrands() {
        progressbar.setVisibility(View.VISIBLE);
        Call<BrandCategoryListModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getCategories();
        new CallToServerDataPost(mActivity, this, 4230).callToServerData(call);
    }

    private void addBrand(String name) {
        progressbar.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("brand_name", name);
        HashMap<String, String> headers = new HashMap<>();
        // The add request is tied to the user through the stored user id header; the list request
        // carries no header.
        headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        Call<ServerResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postCategory(body, headers);
        new CallToServerDataPost(mActivity, this, 4231).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        progressbar.setVisibility(View.GONE);
        if (requestCode == 4230) {
            BrandCategoryListModelPost brandList = (BrandCategoryListModelPost) response;
            // Names are cleared before the success check, so a reply without success or without
            // data leaves an empty list rather than stale names.
            names.clear();
            if (brandList.isSuccess() && brandList.getData() != null) {
                for (BrandCategory brand : brandList.getData()) {
                    names.add(brand.getBrandName());
                }
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == 4231) {
            ServerResponsePost serverResponse = (ServerResponsePost) response;
            if (serverResponse.isSuccess()) {
                Utility.showMessage(mActivity, "Brand added");
                // Only one brand is added per visit; the screen closes after the first success.
                mActivity.finish();
            } else {
                // The server's own message is preferred, and the generic text is used when it has
                // none.
                Utility.showMessage(mActivity, serverResponse.getMessage() != null ? serverResponse.getMessage() : getString(R.string.wrong));
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        progressbar.setVisibility(View.GONE);
        // A failed list load only hides the bar and shows nothing; a failed add tells the user.
        if (requestCode == 4231) {
            Utility.showMessage(mActivity, getString(R.string.wrong));
        }
    }
}
