/*
 * Lets a shop owner add or edit a category or a product and post it to the server. onCreate copies
 * the mode flags from the DigitalDukaan singleton once and shapes the form to match.
 * onActivityResult stores a picked image's file path. save() checks the fields and builds two
 * maps, one of text fields and one of file paths, then sends them to one of two endpoints through
 * the application's rest client. The reply callback re-enables the form and, on a JSON reply whose
 * success is true, resets the singleton's edit flags before finishing.
 */
package com.meldadex.ISTApp.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.R;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.FileUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Owner's editor for a shop product or a category. What to edit comes from the DigitalDukaan
 * singleton: editcategory picks category or product, edit with categoryid/productid, categoryname,
 * productname, price, image and description fills the form for an existing item (otherwise a new
 * one is added). After a successful save, the product list reloads (DigitalDukaan addProduct).
 */
public class AddProductOrCategories extends AppCompatActivity {

    /**
     * Request code for the image picker; onActivityResult acts only on replies carrying this code.
     */
    private static final int SELECT_FILE = 123;

    EditText categoryname, productname, price, description;
    ImageView productImage;
    ProgressBar progressBar;
    TextView submit;
    /**
     * Copied from the singleton in onCreate, so save() keeps using the mode the screen opened in
     * even if the singleton changes meanwhile.
     */
    boolean category;
    boolean edit;
    /**
     * Empty means no new image was picked; save() then adds no "image" file, so an edit without a
     * new pick uploads no picture.
     */
    String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_or_categories);
        DigitalDukaan dukaan = DigitalDukaan.getInstance();
        category = dukaan.isEditcategory();
        edit = dukaan.isEdit();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(category ? getString(R.string.add_category) : getString(R.string.add_products));
        categoryname = (EditText) findViewById(R.id.categoryname);
        productname = (EditText) findViewById(R.id.productname);
        price = (EditText) findViewById(R.id.price);
        description = (EditText) findViewById(R.id.description);
        productImage = (ImageView) findViewById(R.id.product_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        submit = (TextView) findViewById(R.id.submit);

        // Filled in both modes; for a product it is only shown, disabled, because the product's
        // categoryid comes from the singleton and not from this field.
        categoryname.setText(dukaan.getCategoryname());
        // Category mode hides every product-only view, including the image picker button, so
        // imagePath stays empty and fileParams stays empty for categories.
        if (category) {
            productname.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            productImage.setVisibility(View.GONE);
            findViewById(R.id.select_image).setVisibility(View.GONE);
        } else {
            categoryname.setEnabled(false);
            if (edit) {
                productname.setText(dukaan.getProductname());
                price.setText(dukaan.getPrice());
                description.setText(dukaan.getDescription());
                // The existing picture is only displayed, with placeholder2 shown while loading;
                // it does not set imagePath, so it is never re-uploaded.
                if (dukaan.getImage() != null && !dukaan.getImage().equals("")) {
                    Picasso.with(this).load(dukaan.getImage()).placeholder(R.drawable.placeholder2).into(productImage);
                }
            }
            findViewById(R.id.select_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(UtilityPost.pickImageIntent(), SELECT_FILE);
                }
            });
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null intent or any other request code leaves the earlier choice
        // untouched.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // The content Uri must resolve to a file path for the upload; when it does not, the
            // preview is also left alone, so what is shown always matches what would be sent.
            String path = FileUtils.getPath(this, data.getData());
            if (path != null) {
                imagePath = path;
                productImage.setImageURI(data.getData());
            }
        }
    }

    /**
     * Checks run in order: category name, or product name then price. The first empty field gets
     * an error and the method returns before any request. Description may be empty, and price goes
     * out as trimmed text, never checked to be numeric.
     */
    private void save() {
        DigitalDukaan dukaan = DigitalDukaan.getInstance();
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> fileParams = new HashMap<>();
        if (category) {
            if (categoryname.getText().toString().trim().isEmpty()) {
                categoryname.setError("Enter category name");
                return;
            }
            params.put("category_name", categoryname.getText().toString().trim());
            // Only an edit sends "id"; it is what makes the server treat the post as a change to
            // an existing item rather than a new one.
            if (edit) {
                params.put("id", dukaan.getCategoryid());
            }
        } else {
            if (productname.getText().toString().trim().isEmpty()) {
                productname.setError("Enter product name");
                return;
            }
            if (price.getText().toString().trim().isEmpty()) {
                price.setError("Enter price");
                return;
            }
            params.put("name", productname.getText().toString().trim());
            params.put("price", price.getText().toString().trim());
            params.put("description", description.getText().toString().trim());
            // A null category id is sent as an empty string, so this map entry is never null.
            params.put("categoryid", dukaan.getCategoryid() == null ? "" : dukaan.getCategoryid());
            if (edit) {
                params.put("id", dukaan.getProductid());
            }
            if (!imagePath.equals("")) {
                fileParams.put("image", imagePath);
            }
        }
        // Showing progress and disabling submit keeps a second tap from posting a duplicate; both
        // callbacks undo this before anything else.
        progressBar.setVisibility(View.VISIBLE);
        submit.setEnabled(false);
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String result) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                try {
                    // The reply must be a JSON object with a boolean "success". Null or malformed
                    // text, a missing key or false all fall through to the failure message below.
                    if (new JSONObject(result).getBoolean("success")) {
                        Utility.showMessage(AddProductOrCategories.this, "Saved successfully");
                        // Clearing both edit flags makes the next opening of this screen a product
                        // add unless the caller sets them again; return skips the failure message
                        // after finish().
                        DigitalDukaan.getInstance().setAddProduct(true);
                        DigitalDukaan.getInstance().setEdit(false);
                        DigitalDukaan.getInstance().setEditcategory(false);
                        finish();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Utility.showMessage(AddProductOrCategories.this, "Unable to save. Try again later");
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                Utility.showMessage(AddProductOrCategories.this, "Check your internet connection");
            }
        };
        // The same callback and maps serve both endpoints; for a category fileParams is always
        // empty.
        if (category) {
            MeldadexApplication.restClient.addCategory(this, "https://api.shop.example/api/addCategory", callback, params, fileParams);
        } else {
            MeldadexApplication.restClient.addProductIST(this, "https://api.shop.example/api/addProduct", callback, params, fileParams);
        }
    }
}
