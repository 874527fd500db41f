package com.meldadex.ISTApp.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.SendId;
import com.meldadex.ISTApp.adapters.CategoriesAdapter;
import com.meldadex.ISTApp.models.CategoriesData;
import com.meldadex.ISTApp.models.CategoriesIST;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The "Categories" tile of the mini-app: the shop's product categories; a tap opens the
 * category's products. The owner (admin) can also add, edit and delete categories.
 */
public class CategoriesActivity extends AppCompatActivity implements CheckDeleteListener {

    List<CategoriesData> categories = new ArrayList<>();
    CategoriesAdapter categoriesAdapter;
    SwipeRefreshLayout swiperefresh;
    ProgressBar progressBar;
    TextView emptyData;
    boolean reload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Categories");
        if (AppPreference.getInstance().getAdmin(this)) {
            toolbar.getMenu().add(getString(R.string.add_category)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    DigitalDukaan.getInstance().setCategoryid("");
                    DigitalDukaan.getInstance().setCategoryname("");
                    DigitalDukaan.getInstance().setImage("");
                    DigitalDukaan.getInstance().setEdit(false);
                    DigitalDukaan.getInstance().setEditcategory(true);
                    openEditor();
                    return true;
                }
            });
        }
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

    private void getCategoriesFromServer() {
        MeldadexApplication.restClient.mGetCategoriesIST(this, "https://api.shop.example/api/categories", new RequestCallback<CategoriesIST>() {
            @Override
            public void onSuccessRestResponse(Exception e, CategoriesIST response) {
                categories.clear();
                if (response != null && response.getData() != null) {
                    categories.addAll(response.getData());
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

    private void openEditor() {
        reload = true;
        startActivity(new Intent(this, AddProductOrCategories.class));
    }

    /**
     * Edit taps of CategoriesAdapter: the category goes to the editor through DigitalDukaan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendId(SendId sendId) {
        if (sendId.isEdit && sendId.id instanceof CategoriesData) {
            CategoriesData category = (CategoriesData) sendId.id;
            DigitalDukaan.getInstance().setCategoryid(String.valueOf(category.getId()));
            DigitalDukaan.getInstance().setCategoryname(category.getCategoryName());
            DigitalDukaan.getInstance().setImage(category.getCategoryImage());
            DigitalDukaan.getInstance().setEdit(true);
            DigitalDukaan.getInstance().setEditcategory(true);
            openEditor();
        }
    }

    @Override
    public void deleteAlertDialog(final int position, final Object clazz) {
        new AlertDialog.Builder(this)
                .setMessage("Delete this category?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCategory((CategoriesData) clazz);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    private void deleteCategory(final CategoriesData category) {
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(category.getId()));
        MeldadexApplication.restClient.deleteProduct(this, "https://api.shop.example/api/deleteCategory", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String result) {
                try {
                    if (new JSONObject(result).getBoolean("success")) {
                        categories.remove(category);
                        categoriesAdapter.notifyDataSetChanged();
                        Utility.showMessage(CategoriesActivity.this, "Category deleted successfully.");
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Utility.showMessage(CategoriesActivity.this, "Category cannot be deleted");
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Utility.showMessage(CategoriesActivity.this, "Check your internet connection");
            }
        }, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reload) {
            reload = false;
            getCategoriesFromServer();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
