/*
 * Form for adding a product to the shop. onViewCreated wires the clicks and starts the category
 * fetch, onResponse fills the category dropdown, and onClick checks the fields before addProduct
 * posts them with any picked image. The categories list is the state shared between the fetch and
 * the save: addProduct looks the typed category name up in it to add a category_id. Because only
 * the fetch refills that list, a category typed before the response arrives is sent by name alone.
 * ImagePickFragment supplies the image picking; preview() tells it where to show the picked
 * picture.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.fragment.ImagePickFragment;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Adds a product (name, price, description, category, image) to the user's shop. The category
 * field suggests the categories of business/get-product; "Add Category" opens
 * BusinessItemCategoryFragment.
 */
public class AddItemFragment extends ImagePickFragment implements NetworkCallInterfacePost, View.OnClickListener {
    CircleImageView imageUpdate;
    ProgressBar progressBar;
    EditText product_name;
    EditText price;
    EditText description;
    TextView add;
    AutoCompleteTextView selectcategory;
    private View mView;
    /**
     * Entries from the last category fetch that have a non-null category name, in server order.
     * addProduct looks entries up here by name, not by position.
     */
    private List<ProductsData> categories = new ArrayList<>();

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
        // The fetch runs every time the view is created, so a recreated view reloads the dropdown.
        getCategories();
    }

    /**
     * Gives ImagePickFragment the circle image view to show the picked picture in.
     */
    @Override
    protected ImageView preview() {
        return imageUpdate;
    }

    /**
     * Shows the progress bar and requests the shop's products, with user id and package name
     * headers read from shared preferences. The result comes back through onResponse with request
     * code 4220.
     */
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
        // Only the category fetch's code is handled; any other code is ignored and leaves the
        // progress bar as it is.
        if (requestCode == 4220) {
            progressBar.setVisibility(View.GONE);
            GetProductsData productsData = (GetProductsData) response;
            // Clearing first means a repeated fetch replaces the list instead of adding duplicates
            // to it.
            categories.clear();
            List<String> names = new ArrayList<>();
            if (productsData.getData() != null) {
                for (ProductsData category : productsData.getData()) {
                    // Entries without a category name are dropped from both lists, so a null never
                    // reaches the adapter or the name lookup in addProduct.
                    if (category.getCategoryName() != null) {
                        categories.add(category);
                        names.add(category.getCategoryName());
                    }
                }
            }
            // The adapter is rebuilt even when data is null, which gives an empty dropdown; the
            // text field still accepts a typed name.
            selectcategory.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_dropdown_item_1line, names));
        }
    }

    /**
     * Hides the progress bar for any failing request. No message is shown, and the dropdown keeps
     * its previous adapter.
     */
    @Override
    public void onFailure(Object response, int requestCode) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image1:
                pickImage();
                break;
            // Opens the category form and passes this fragment's own arguments through unchanged.
            case R.id.add_category:
                ((AppFeaturesActivityPost) mActivity).loadFragment((AppCompatActivity) mActivity, new BusinessItemCategoryFragment(), true, getArguments());
                break;
            case R.id.add:
                // The checks run in order and stop at the first empty field, so only one message
                // shows. Trimming makes a field of spaces count as empty. Description and image
                // are optional.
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

    /**
     * Hides the add button while the request is in flight so it cannot be tapped twice, then
     * builds the text params and an optional file part.
     */
    private void addProduct() {
        add.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        String categoryName = selectcategory.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("product_name", product_name.getText().toString().trim());
        params.put("product_price", price.getText().toString().trim());
        params.put("product_description", description.getText().toString().trim());
        params.put("category_name", categoryName);
        // Matching ignores case and the loop does not break, so with duplicate names the last
        // match's id wins; with no match only category_name is sent. Example: typed "drinks" with
        // a category "Drinks" of id 7 gives category_id "7".
        for (ProductsData category : categories) {
            if (categoryName.equalsIgnoreCase(category.getCategoryName()) && category.getId() != null) {
                params.put("category_id", String.valueOf(category.getId()));
            }
        }
        HashMap<String, String> files = new HashMap<>();
        // An empty imagePath leaves the files map empty, so the product is sent without an image.
        if (!imagePath.equalsIgnoreCase("")) {
            files.put("product_image", imagePath);
        }
        MeldadexApplication.restClient.addProductData(mActivity, "http://shop.example/business/add-product", new SaveCallback(mActivity, progressBar) {
            @Override
            void done() {
                add.setVisibility(View.VISIBLE);
                super.done();
            }

            @Override
            void onSaved() {
                Utility.showMessage(mActivity, "Product added");
                product_name.setText("");
                price.setText("");
                description.setText("");
                imagePath = "";
            }
        }, params, files);
    }
}
