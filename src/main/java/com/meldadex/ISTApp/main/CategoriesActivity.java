/*
 * Lists product categories as a two-column grid. ListScreenActivity supplies showList and
 * showState. onCreate wraps the categories list in an adapter, hands both to showList and calls
 * load(), which rebuilds the list from the business's product reply. The activity passes itself to
 * the adapter as its CheckDeleteListener.
 */
package com.meldadex.ISTApp.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.ListScreenActivity;
import com.meldadex.ISTApp.adapters.CategoriesAdapter;
import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.volley.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Categories" tile of the mini-app: the categories of the business's products
 * (business/get-product); a tap opens the category's products in CategoriesProductActivity.
 */
public class CategoriesActivity extends ListScreenActivity implements CheckDeleteListener {

    /**
     * Backing list shared with the adapter; load() changes it in place and notifies, so the
     * adapter is never replaced.
     */
    List<CategoriesData> categories = new ArrayList<>();
    CategoriesAdapter categoriesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoriesAdapter = new CategoriesAdapter(this, categories, this);
        showList("Categories", new GridLayoutManager(this, 2), categoriesAdapter);
        load();
    }

    /**
     * Only categories that hold products are listed.
     */
    @Override
    protected void load() {
        MeldadexApplication.restClient.mGetProductIST(this, "http://shop.example/business/get-product", new RequestCallback<GetProductsData>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetProductsData response) {
                // Cleared first so a reload cannot duplicate entries; a null reply or null data
                // leaves it empty and shows "No categories".
                categories.clear();
                if (response != null && response.getData() != null) {
                    for (ProductsData category : response.getData()) {
                        if (category.getProducts() != null && category.getProducts().size() > 0) {
                            // Only id and name are copied, so these entries never carry a category
                            // image.
                            categories.add(new CategoriesData(category.getId(), category.getCategoryName()));
                        }
                    }
                }
                categoriesAdapter.notifyDataSetChanged();
                showState(categories.isEmpty(), "No categories");
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // A failed request keeps whatever was listed before; the empty message shows only
                // if nothing was.
                showState(categories.isEmpty(), "No categories");
            }
        }, null);
    }

    /**
     * CategoriesAdapter shows its edit and delete buttons only to an admin (AppPreference admin),
     * which this app never sets; a category here lasts as long as it holds products.
     */
    @Override
    public void deleteAlertDialog(int position, Object clazz) {
    }
}
