/*
 * Shows one category's products and keeps a running checkout bar. onCreate sets the header from
 * intent extras, hides the empty text and bar, attaches the adapter and fetches the products by
 * category id. While the screen is started it is registered on EventBus. Each ShowCheckout event
 * replaces the three cart fields and updates the bar. A tap on the bar passes those fields to
 * CheckoutActivity.
 */
package com.meldadex.ISTApp.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.ShowCheckout;
import com.meldadex.ISTApp.adapters.ProductAdapterMainActivity;
import com.meldadex.ISTApp.productList.model.MyProductList;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.meldadex.volley.RequestCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The products of one category (extras "category_id" and, from CategoriesAdapter,
 * "category_title" and "image"). Quantities picked in the list add up in a checkout bar that
 * opens CheckoutActivity.
 */
public class CategoriesProductActivity extends AppCompatActivity {

    List<Product> products = new ArrayList<>();
    ProductAdapterMainActivity productAdapter;
    TextView emptyData;
    TextView checkoutItems;
    /**
     * Cart state taken whole from the latest ShowCheckout event; it stays empty, and total stays
     * 0, until one arrives.
     */
    HashMap<Integer, HashMap<Integer, Integer>> totalItems = new HashMap<>();
    HashMap<Integer, Integer> quantities = new HashMap<>();
    Integer total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_product);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // With no "category_title" extra the title is null.
        toolbar.setTitle(getIntent().getStringExtra("category_title"));
        ImageView image = (ImageView) findViewById(R.id.image);
        String imageUrl = getIntent().getStringExtra("image");
        // The header image is hidden rather than left blank when no URL was passed.
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.placeholder2).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        emptyData = (TextView) findViewById(R.id.empty_data);
        emptyData.setVisibility(View.GONE);
        checkoutItems = (TextView) findViewById(R.id.checkout_items);
        checkoutItems.setVisibility(View.GONE);
        checkoutItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoriesProductActivity.this, CheckoutActivity.class);
                // CheckoutActivity must read the same keys: "hashmap" for the nested map, "total"
                // and "list"; HashMap and Integer are Serializable, so putExtra accepts them.
                intent.putExtra("hashmap", totalItems);
                intent.putExtra("total", total);
                intent.putExtra("list", quantities);
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.product_recyclerview);
        productAdapter = new ProductAdapterMainActivity(this, products);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(productAdapter);
        getProductsFromServer();
    }

    private void getProductsFromServer() {
        // A missing extra becomes an empty parameter instead of the text "null"; Uri.Builder
        // encodes the value, so id 7 gives the query category_id=7.
        String categoryId = getIntent().getStringExtra("category_id");
        String url = new Uri.Builder().scheme("https")
                .authority("www.catalog.example")
                .appendPath("api")
                .appendPath("getProductsByCategory")
                .appendQueryParameter("category_id", categoryId == null ? "" : categoryId)
                .build().toString();
        MeldadexApplication.restClient.mGetProductByCategory(this, url, new RequestCallback<MyProductList>() {
            @Override
            public void onSuccessRestResponse(Exception e, MyProductList myProductList) {
                // Cleared before refilling so a reload does not duplicate rows; a null reply
                // leaves the list empty.
                products.clear();
                if (myProductList != null && myProductList.getProducts() != null) {
                    products.addAll(myProductList.getProducts());
                }
                // CheckoutAdapter names the cart's products from this list.
                DigitalDukaan.getInstance().setProductlistitems(products);
                productAdapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // On failure the earlier list stays and the empty text shows only if it was
                // already empty.
                showEmpty();
            }
        }, null);
    }

    /**
     * Shared by both callbacks, so the empty text always follows the list's current size.
     */
    private void showEmpty() {
        if (products.isEmpty()) {
            emptyData.setText("No products in this category");
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so views may be touched here. With quantity 3 the bar reads "3
     * items". When the bar is hidden the stored cart fields keep their last values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCheckout(ShowCheckout showCheckout) {
        if (showCheckout.skipStatus && showCheckout.quantity != null) {
            totalItems = showCheckout.total_items;
            quantities = showCheckout.hashMap;
            total = showCheckout.total;
            checkoutItems.setText(showCheckout.quantity + " items");
            checkoutItems.setVisibility(View.VISIBLE);
        } else {
            checkoutItems.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lives only between onStart and onStop, so events posted while the screen is
        // stopped never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
