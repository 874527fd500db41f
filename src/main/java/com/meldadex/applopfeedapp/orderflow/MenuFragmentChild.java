/*
 * Shows a business's product categories and the products of one category as two vertical lists,
 * and tracks the products the user picks as an order cart. onCreateView builds both adapters from
 * lists this fragment owns and then starts the product request. The request's callback fills both
 * lists and refreshes both adapters. MenuAdapter reports quantity changes through onItemClick,
 * which edits eventDataLists and sends the count and the list to the host activity for its toolbar
 * badge. showProducts replaces the shown products in place, and CategoryAdapter is also handed
 * this fragment as its listener.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.adapters.CategoryAdapter;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.MenuAdapter;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MenuFragmentChild extends Fragment implements MenuAdapter.OnItemClickListener {

    /**
     * Last count sent to the host badge, kept equal to eventDataLists.size() by
     * updateNotificationsBadge.
     */
    private int mNotificationsCount = 0;
    RecyclerView recyclerposts;
    RecyclerView recyclerpostscategory;
    MenuAdapter postAdapter;
    CategoryAdapter categoryAdapter;
    LinearLayoutManager linearLayoutManager, linearLayoutManager1;
    TextView totalitems, emptyData;
    CardView cardview, view2;
    FrameLayout relative;
    ImageView image, imageorder;
    RelativeLayout relorder;
    Toolbar toolbar;
    TextView title, description, icontext;
    Bitmap bitmap;
    boolean imageLoad = false;
    File destination_image;
    ImageView fav, whatsapp, messenger, apploplogo, play, strip, bigimage;
    TextView time, post, postdesc, review;
    CardView viewphoto, viewphoto1;
    ProgressBar progressBar;
    int makebitmap = 0;
    SwipeRefreshLayout swiperefresh;

    private int page = 1;

    private boolean isLoading = false;

    View view;

    Snackbar snackBar;
    String descriptiondata = "";
    String path = "";

    List<ProductsData> category;
    List<Product> childname, childnamedata;
    List<GetEventDataList> events;
    /**
     * Cart of picked products; entries are matched with contains and indexOf, so two products
     * count as the same entry whenever Product.equals says so.
     */
    List<Product> eventDataLists = new ArrayList<>();
    boolean download = false;

    public MenuFragmentChild() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists are created before the adapters are built from them; later code only edits
        // these same list objects in place and then notifies the adapters.
        view = inflater.inflate(R.layout.fragment_child, container, false);
        category = new ArrayList<>();
        childnamedata = new ArrayList<>();

        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        recyclerpostscategory = (RecyclerView) view.findViewById(R.id.recyclerpostscategory);
        imageorder = (ImageView) view.findViewById(R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Tints the spinner; it stays visible until either callback of the request hides it.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), android.graphics.PorterDuff.Mode.SRC_IN);
        emptyData = (TextView) view.findViewById(R.id.empty_data);
        categoryAdapter = new CategoryAdapter(getActivity(), category, true, this);
        linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerpostscategory.setAdapter(categoryAdapter);
        recyclerpostscategory.setLayoutManager(linearLayoutManager1);
        recyclerpostscategory.setNestedScrollingEnabled(true);
        postAdapter = new MenuAdapter(getActivity(), childnamedata, true, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);
        // Runs on every view creation, so a recreated view starts from fresh lists and fetches
        // again.
        getProductFromServer();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @DebugLog
    public void getProductFromServer() {
        String url = "http://shop.example/business/get-product";
        MeldadexApplication.restClient.mGetProductIST(getActivity(), url, new RequestCallback<GetProductsData>() {
                    @DebugLog
                    @Override
                    public void onSuccessRestResponse(Exception error, GetProductsData response) {
                        // Hidden in both callbacks so the spinner goes away whatever the reply.
                        progressBar.setVisibility(View.GONE);
                        // An empty data list leaves both lists empty and shows no message;
                        // emptyData is not touched.
                        if (response.getData().size() > 0) {
                            // only categories that contain products are listed
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (response.getData().get(i).getProducts().size() > 0) {
                                    category.add(response.getData().get(i));
                                }
                            }
                            // Seeds the product list from the first category in the response,
                            // whether or not that category passed the filter above; for example,
                            // data [A with 0 products, B with 3] gives category [B] and an empty
                            // product list.
                            childnamedata.addAll(response.getData().get(0).getProducts());

                            // Both adapters are notified here so the categories and the preloaded
                            // products show at once.
                            categoryAdapter.notifyDataSetChanged();
                            postAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorRestResponse(VolleyError volleyError) {
                        progressBar.setVisibility(View.GONE);
                        Log.d("MainActivityFragment: ", "onErrorRestResponse entered ");
                    }
                }, null);
    }

    @Override
    public void onItemClick(Product data, Integer qty) {
        // Three cases: a known product whose own quantity is 0 is dropped, any other known product
        // gets qty written to its stored entry, and an unknown product is appended as it is. The
        // zero test reads data.getQuantity(), not qty.
        if (eventDataLists.contains(data)) {
            if (data.getQuantity() == 0) {
                Log.d("object", " object deleted");
                eventDataLists.remove(data);
            } else {
                Log.d("object", " object replaced");
                // indexOf returns the first entry equal to data, and that entry is the one
                // updated.
                eventDataLists.get(eventDataLists.indexOf(data)).setQuantity(qty);
            }
        } else {
            Log.d("object", "new object added");
            eventDataLists.add(data);
        }
        // The live list itself is passed, so the host keeps a reference to this cart and not a
        // snapshot of it.
        updateNotificationsBadge(eventDataLists.size(), eventDataLists);
        // Debug logging only; the size line repeats once per entry.
        for (int i = 0; i < eventDataLists.size(); i++) {
            Log.d("items", eventDataLists.get(i).getProductName() + " " + eventDataLists.get(i).getQuantity());
            Log.d("items", eventDataLists.size() + "");
        }
    }

    /**
     * Reports to the host: OrderFlowActivity (through MenuFragment) or the mini-app's MainActivity;
     * a detached fragment has no activity to call.
     */
    private void updateNotificationsBadge(int count, List<Product> eventDataLists) {
        mNotificationsCount = count;

        // Any host that is not an OrderFlowActivity is cast to MainActivity.
        if (getActivity() instanceof OrderFlowActivity) {
            ((OrderFlowActivity) getActivity()).invalidateOptionsMenuCount(count, eventDataLists);
        } else {
            ((MainActivity) getActivity()).invalidateOptionsMenuCount(count, eventDataLists);
        }
    }

    private void getIDs(View view) {
    }

    private void setEvents() {
    }

    /**
     * Refreshes only the product list; the category list and the cart are left as they are.
     */
    public void showProducts(List<Product> products) {
        childnamedata.clear();
        childnamedata.addAll(products);
        postAdapter.notifyDataSetChanged();
    }

}
