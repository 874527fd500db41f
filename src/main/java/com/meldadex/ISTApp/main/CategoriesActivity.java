package com.meldadex.ISTApp.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.adapters.CategoriesAdapter;
import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.R;
import com.meldadex.volley.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Categories" tile of the mini-app: the categories of the business's products
 * (business/get-product); a tap opens the category's products in CategoriesProductActivity.
 */
public class CategoriesActivity extends AppCompatActivity implements CheckDeleteListener {

    List<CategoriesData> categories = new ArrayList<>();
    CategoriesAdapter categoriesAdapter;
    SwipeRefreshLayout swiperefresh;
    ProgressBar progressBar;
    TextView emptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Categories");
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        categoriesAdapter = new CategoriesAdapter(this, categories, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(categoriesAdapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCategoriesFromServer();
            }
        });
        getCategoriesFromServer();
    }

    /**
     * Only categories that hold products are listed.
     */
    private void getCategoriesFromServer() {
        MeldadexApplication.restClient.mGetProductIST(this, "http://shop.example/business/get-product", new RequestCallback<GetProductsData>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetProductsData response) {
                categories.clear();
                if (response != null && response.getData() != null) {
                    for (ProductsData category : response.getData()) {
                        if (category.getProducts() != null && category.getProducts().size() > 0) {
                            categories.add(new CategoriesData(category.getId(), category.getCategoryName()));
                        }
                    }
                }
                categoriesAdapter.notifyDataSetChanged();
                showState();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                showState();
            }
        }, null);
    }

    private void showState() {
        swiperefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (categories.isEmpty()) {
            emptyData.setText("No categories");
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }

    /**
     * CategoriesAdapter shows its edit and delete buttons only to an admin (AppPreference admin),
     * which this app never sets; a category here lasts as long as it holds products.
     */
    @Override
    public void deleteAlertDialog(int position, Object clazz) {
    }
}
