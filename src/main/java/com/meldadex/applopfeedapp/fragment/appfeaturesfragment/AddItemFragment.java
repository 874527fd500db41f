package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Adds a product (name, price, description, category, image) to the user's shop. The category
 * field suggests the categories of business/get-product; "Add Category" opens
 * BusinessItemCategoryFragment.
 */
public class AddItemFragment extends Fragment implements NetworkCallInterfacePost, View.OnClickListener {
    CircleImageView imageUpdate;
    ProgressBar progressBar;
    EditText product_name;
    EditText price;
    EditText description;
    TextView add;
    AutoCompleteTextView selectcategory;
    private static final int SELECT_FILE = 1;
    private Activity mActivity;
    private View mView;
    private String imagePath = "";
    private List<ProductsData> categories = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_item, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageUpdate.setOnClickListener(this);
        add.setOnClickListener(this);
        view.findViewById(R.id.add_category).setOnClickListener(this);
        getCategories();
    }

    private void getCategories() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        headers.put("packagename", AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"));
        Call<GetProductsData> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getProducts(headers);
        new CallToServerDataPost(mActivity, this, 4220).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4220) {
            progressBar.setVisibility(View.GONE);
            GetProductsData productsData = (GetProductsData) response;
            categories.clear();
            List<String> names = new ArrayList<>();
            if (productsData.getData() != null) {
                for (ProductsData category : productsData.getData()) {
                    if (category.getCategoryName() != null) {
                        categories.add(category);
                        names.add(category.getCategoryName());
                    }
                }
            }
            selectcategory.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_dropdown_item_1line, names));
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                if (UtilityPost.checkPermission(mActivity, ConstantsPost.CHOOSE_FROM_GALLERY)) {
                    galleryIntent();
                }
                break;
            case R.id.add_category:
                ((AppFeaturesActivityPost) mActivity).loadFragment((AppCompatActivity) mActivity, new BusinessItemCategoryFragment(), true, getArguments());
                break;
            case R.id.add:
                if (product_name.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the product name");
                } else if (price.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please enter the price");
                } else if (selectcategory.getText().toString().trim().equalsIgnoreCase("")) {
                    Utility.showMessage(mActivity, "Please select a category");
                } else {
                    addProduct();
                }
                break;
        }
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            String path = FileUtils.getPath(mActivity, data.getData());
            if (path != null) {
                imagePath = path;
                Glide.with(mActivity).load(data.getData()).centerCrop().into(imageUpdate);
            }
        }
    }

    /**
     * Called by AppFeaturesActivityPost; 123 is the storage permission asked for by the image tap.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            galleryIntent();
        }
    }

    private void addProduct() {
        add.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String categoryName = selectcategory.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("product_name", product_name.getText().toString().trim());
        params.put("product_price", price.getText().toString().trim());
        params.put("product_description", description.getText().toString().trim());
        params.put("category_name", categoryName);
        for (ProductsData category : categories) {
            if (categoryName.equalsIgnoreCase(category.getCategoryName()) && category.getId() != null) {
                params.put("category_id", String.valueOf(category.getId()));
            }
        }
        HashMap<String, String> files = new HashMap<>();
        if (!imagePath.equalsIgnoreCase("")) {
            files.put("product_image", imagePath);
        }
        MeldadexApplication.restClient.addProductData(mActivity, "http://shop.example/business/add-product", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                add.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    if (new JSONObject(response).getBoolean("success")) {
                        Utility.showMessage(mActivity, "Product added");
                        product_name.setText("");
                        price.setText("");
                        description.setText("");
                        imagePath = "";
                        return;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                Utility.showMessage(mActivity, getString(R.string.wrong));
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                add.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Utility.showMessage(mActivity, getString(R.string.wrong));
            }
        }, params, files);
    }
}
