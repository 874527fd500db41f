/*
 * Shows a two-column product grid loaded page by page from a REST service, with pull-to-refresh,
 * endless scrolling, delete-with-confirmation, camera capture and a checkout bar. onCreateView
 * builds the views and listeners, and getProductFromServer appends each page to
 * productlistadapter, the list that ProductAdapter draws from. The scroll listener asks for the
 * next page when the last row shows and isLoading is false, and each response sets isLoading again
 * from its hasNext flag. ShowCheckout events replace products, total and hashMap, which both
 * checkout views pass to CheckoutActivity as extras. The DigitalDukaan singleton carries shared
 * state: order status, the product being edited, and a flag that makes onResume reload from page
 * 1.
 */
package com.meldadex.ISTApp.productList.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.CategorySelected;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.SendId;
import com.meldadex.ISTApp.EventBus.ShowCheckout;
import com.meldadex.ISTApp.main.AddProductOrCategories;
import com.meldadex.ISTApp.main.CheckDeleteListener;
import com.meldadex.ISTApp.main.CheckoutActivity;
import com.meldadex.ISTApp.productList.controller.ProductAdapter;
import com.meldadex.ISTApp.productList.model.MyProductList;
import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.Constants;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductFragment extends Fragment implements CheckDeleteListener {
    /**
     * Absolute path of the last captured image, set before the write is tried, so it holds a path
     * even when no file was written.
     */
    private String IMAGE_PATH;
    View view;
    AdView adView;

    ImageView product_image;
    EditText categoryname, productname, itemname, price, costperitem, descriptionEditText, amountEditText;
    TextView noofitems, showtext, checkout_items;
    Button transaction_button;
    /**
     * Order total from the most recent ShowCheckout event, passed to CheckoutActivity under
     * "total"; it stays 0 until an event arrives.
     */
    Integer total = 0;
    /**
     * Adapter position chosen in the latest deleteAlertDialog call; the delete success callback
     * reads it later, so it always refers to the most recent dialog.
     */
    int pos;

    /**
     * This is the list of user items that is to be shown in the cart of the user
     */
    HashMap<Integer, Integer> hashMap;

    /**
     * Nothing shown here reassigns this, so a granted permission result for code 124 leads
     * straight to the camera.
     */
    String userChoosenTask = Constants.TAKE_PHOTO, extension;

    /**
     * Set to true after every handled capture result.
     */
    private Boolean PRODUCT_IMAGE_STATUS = false;
    private final String TAG = "ReceiveMoneyFragment";
    LinearLayout checkout;
    RelativeLayout layout;
    /**
     * Static, so it is shared by every instance; onCreateView resets it to an empty list, and each
     * successful response replaces it with that response's list only, not the accumulated rows.
     */
    public static List<Product> productlistitems;
    /**
     * Backing list for ProductAdapter in paged mode: pages accumulate here, and it is cleared on
     * refresh and on the onResume reload.
     */
    public List<Product> productlistadapter;

    /**
     * Items selected for checkout, passed on to CheckoutActivity
     */
    HashMap<Integer,HashMap<Integer,Integer>> products;
    RecyclerView recyclerView;
    ProductAdapter productAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Last requested page, 1-based: the scroll listener increments it before requesting, and
     * refresh and the onResume reload set it back to 1.
     */
    int page =1;
    /**
     * Gate against overlapping page requests. It is set true when a scroll-triggered request
     * starts or the server reports no next page, and set false only by a successful response that
     * has more pages; an error response leaves it unchanged.
     */
    boolean isLoading = false;
    EditText mobileNumberEditText;
    /**
     * Shown only while a delete request is in flight.
     */
    ProgressDialog mProgressDialog;
    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment, container, false);
        layout = (RelativeLayout) view.findViewById(R.id.main);

        // The banner ad is added only when the stored preference enables ads; it is pinned to the
        // bottom centre of the root RelativeLayout, and both the app id and the unit id come from
        // preferences.
        if (AppPreference.getInstance().getAds(getActivity())) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            MobileAds.initialize(getActivity(), AppPreference.getInstance().getAppId(getActivity()));
            adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(getActivity()));
            adView.setLayoutParams(lp);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        productlistitems = new ArrayList<>();
        checkout_items = (TextView) view.findViewById(R.id.checkout_items);
        checkout = (LinearLayout) view.findViewById(R.id.checkout);

        // Color.parseColor throws on a malformed or null string; the catch keeps the default
        // background instead of crashing view creation.
        try {
            checkout.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts empty, so tapping checkout before any ShowCheckout event sends an empty map.
        products = new HashMap();

        // Refresh clears the accumulated rows and notifies the adapter before fetching page 1, so
        // the new response does not land after old rows; the checkout bar is hidden until another
        // event shows it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                page=1;
                productlistadapter.clear();
                productAdapter.notifyDataSetChanged();
                checkout.setVisibility(View.GONE);
                getProductFromServer(page);
            }
        });
        hashMap = new HashMap<>();

        productlistadapter = new ArrayList<>();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please wait...");

        // HashMap is Serializable, so putExtra stores each map as a Serializable extra: products
        // under "hashmap" and hashMap under "list".
        checkout_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                intent.putExtra("hashmap", products);
                intent.putExtra("total", total);
                intent.putExtra("list", hashMap);
                Log.d("hashmapp", hashMap.toString());
                Log.d("list", products.toString());
                startActivity(intent);
            }
        });


        transaction_button = (Button) view.findViewById(R.id.transaction_button);
        // The bar needs ordering enabled and a non-empty cart, but hashMap was created empty just
        // above, so it starts hidden in both branches; onShowCheckout can show it later.
        if (DigitalDukaan.getInstance().isOrder_status()) {
            if (hashMap.isEmpty()) {
                checkout.setVisibility(View.GONE);
            } else {
                checkout.setVisibility(View.VISIBLE);

            }
        }
        else
        {
            checkout.setVisibility(View.GONE);
        }


        showtext = (TextView) view.findViewById(R.id.showtext);
        noofitems = (TextView) view.findViewById(R.id.no_of_items);
        // Same three extras as the checkout_items listener, so either view opens the same
        // checkout.
        noofitems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                intent.putExtra("hashmap", products);
                intent.putExtra("total", total);
                intent.putExtra("list", hashMap);
                Log.d("hashmapp", hashMap.toString());
                startActivity(intent);
            }
        });


        showtext.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.product_recyclerview);
        // The adapter holds the productlistadapter list itself, so appending to that list and
        // calling notifyDataSetChanged shows new rows without building a new adapter; this
        // fragment is passed as the CheckDeleteListener for delete requests.
        productAdapter = new ProductAdapter(getActivity(), productlistadapter,this);
        recyclerView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
        // Two staggered columns scrolling vertically; the scroll listener reads this field, so
        // replacing it changes which manager supplies visible positions.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("recyclerviews", "okkk");
                Log.d("recyclerviews", isLoading + "");
                Log.d("recyclerviews", dy + "");
                // Only downward scrolling can trigger a load; upward or zero deltas are ignored.
                if (dy > 0) {
                    Log.d("recyclerviews", "fuckyou");
                    // Passing null makes the layout manager allocate the array, one entry per
                    // span, two here.
                    int[] into = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                    int pastVisibleItem = getLastVisibleItem(into);
                    if (!isLoading) {
                        // The next page is requested only when the adapter's last position is
                        // visible: with 10 rows, position 9 visible moves page from 1 to 2.
                        // Setting isLoading before the call stops further scroll events from
                        // sending duplicate requests.
                        if (pastVisibleItem == productAdapter.getItemCount() - 1) {
                            page++;
                            isLoading = true;
                            Log.d("recyclerviews", "fuck");
                            getProductFromServer(page);
                        }
                    }
                }
            }
        });


        return view;
    }

    /**
     * Returns the largest entry, seeded from the first element, so {7, 9} gives 9, {-1, -1} gives
     * -1, and an empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }





    @DebugLog
    private void selectImage() {
        // The camera opens at once only when Utility.checkPermission returns true; otherwise
        // onRequestPermissionsResultFragment opens it after a grant for code 124.
        boolean result = Utility.checkPermission(getActivity(), Constants.TAKE_PHOTO);
        if (result) {
            cameraIntent();
        }

    }

    @DebugLog
    private void cameraIntent() {
        // No EXTRA_OUTPUT is supplied, so the camera app returns only a small bitmap in the result
        // extras under "data".
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Request code matched in onActivityResult; as an instance field it is initialised before any
     * method can run.
     */
    int REQUEST_CAMERA = 122;

    @DebugLog
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, and results for other request codes pass
        // through untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
        }

    }

    @DebugLog
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            if (thumbnail != null) {
                // JPEG at quality 100 into memory; when the bitmap is null, bytes stays empty and
                // an empty file is written below.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        // Named from the current milliseconds and placed in the external storage root, so each
        // capture normally gets a new file.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        IMAGE_PATH = destination.toString();
        Log.d(TAG, "path " + destination.toString());
        extension = "jpg";
        FileOutputStream fo;
        try {
            // createNewFile returns false when the file already exists, and then nothing is
            // written.
            Boolean check = destination.createNewFile();
            if (check) {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The image view is updated and the status flag set even if writing the file failed. They
        // reflect the capture, not the save. The product list layout has no image view, so there
        // the capture is only saved.
        if (product_image != null) {
            product_image.setImageBitmap(thumbnail);
        }
        PRODUCT_IMAGE_STATUS = true;


    }

    /**
     * Public, so the host activity can forward permission results here. Only request code 124 is
     * handled, and only the first grant result is checked.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("checkpermission", "userChoosenTask:" + userChoosenTask);
        switch (requestCode) {
            case 124:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals(Constants.TAKE_PHOTO)) {
                        cameraIntent();
                    }
                }
                break;
        }
    }

    /**
     * This function is for getting product list using IST Api from the IST Server
     * get the requested page of products from the server and append them to productlistadapter,
     * which backs the ProductAdapter
     */
    @DebugLog
    public void getProductFromServer(int page1) {
        // Builds an https URL with the page as a query parameter: page1 = 3 gives a path of
        // /api/products?page=3.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("api.shop.example")
                .appendPath("api")
                .appendPath("products")
                .appendQueryParameter("page",page1+"");
        String url = builder.build().toString();



        // The refresh spinner shows for first loads and for scroll-triggered pages alike, and both
        // callbacks turn it off.
        swipeRefreshLayout.setRefreshing(true);
        // show the progress bar

        MeldadexApplication.restClient.mGetProductDataIST(getActivity(), url, new RequestCallback<MyProductList>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception error, MyProductList myProductList) {
                //hide the progress bar
                swipeRefreshLayout.setRefreshing(false);

                // An empty page shows the empty-state text and button and leaves isLoading as it
                // was.
                if (myProductList.getProducts().size() > 0) {
                    transaction_button.setVisibility(View.GONE);
                    showtext.setVisibility(View.GONE);
                    productlistitems = myProductList.getProducts();
                    for (int i=0;i<myProductList.getProducts().size();i++)
                    {
                        // Appends this page's rows to the adapter's backing list, so pages
                        // accumulate in request order.
                        productlistadapter.add(myProductList.getProducts().get(i));
                    }
                    // Passes the accumulated list to the DigitalDukaan singleton after every
                    // successful page.
                    DigitalDukaan.getInstance().setProductlistitems(productlistadapter);
                    productAdapter.notifyDataSetChanged();
                    Log.d("list_products", myProductList.getProducts().toString());
                    // hasNext decides whether scrolling may fetch again: true reopens the gate,
                    // false keeps isLoading true so no more pages are requested.
                    if(myProductList.getHasNext())
                    {
                        isLoading = false;
                    }
                    else
                    {
                             isLoading = true;
                    }


                } else {
                    transaction_button.setVisibility(View.VISIBLE);
                    showtext.setVisibility(View.VISIBLE);
                    // Tints the empty-state button with the stored primary colour; unlike
                    // onCreateView, this parse is not wrapped in a try.
                    transaction_button.setBackgroundColor(Color.parseColor((AppPreference.getInstance().getColorPrimary(getActivity()))));
                }


            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                //progress bar will be hidden
                swipeRefreshLayout.setRefreshing(false);
                Log.d("ProductFragment: ", "onErrorRestResponse entered ");
            }


        }, null);
    }


    /**
     * This function is for getting product list by category ID
     * and showing only the products of the selected category
     */
    @DebugLog
    public void getProductFromServerByCategory(int category_id) {
        // Builds an https URL whose category_id query parameter is the given id, for example
        // category_id=5.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("www.catalog.example")
                .appendPath("api")
                .appendPath("getProductsByCategory")
                .appendQueryParameter("category_id", Integer.toString(category_id));
        String url = builder.build().toString();


        swipeRefreshLayout.setRefreshing(true);
        // show the progress bar

        MeldadexApplication.restClient.mGetProductByCategory(getActivity(), url, new RequestCallback<MyProductList>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(Exception error, MyProductList myProductList) {
                //hide the progress bar
                swipeRefreshLayout.setRefreshing(false);

                // The catch covers a null response or a null product list, since both reach
                // getProducts or size and throw NullPointerException there.
                try {
                    if (myProductList.getProducts().size() > 0) {
                        transaction_button.setVisibility(View.GONE);
                        showtext.setVisibility(View.GONE);
                        productlistitems = myProductList.getProducts();

                        Log.d("list_products", myProductList.getProducts().toString());
                        // Swaps in a new adapter over the response's own list and a new layout
                        // manager; productlistadapter is left untouched, and the scroll listener
                        // now reads positions from the new manager.
                        productAdapter = new ProductAdapter(getActivity(), myProductList.getProducts(),ProductFragment.this);
                        recyclerView.setAdapter(productAdapter);
                        productAdapter.notifyDataSetChanged();
                        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);

                    } else {
                        transaction_button.setVisibility(View.VISIBLE);
                        showtext.setVisibility(View.VISIBLE);
                        transaction_button.setBackgroundColor(Color.parseColor((AppPreference.getInstance().getColorPrimary(getActivity()))));
                    }
                } catch (NullPointerException e) {
                    // hide the progress bar
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);

                    Log.d("ProductFragment ", "onErrorRestResponse entered ");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                //progress bar will be hidden
                swipeRefreshLayout.setRefreshing(false);
                Log.d("ProductFragment", "onErrorRestResponse entered ");
            }


        }, null);
    }

    Boolean scroll=false;
    /**
     * Event bus is used to get the products and info related to the products that are to
     * be bought by the users.
     *
     * @param showCheckout
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCheckout(ShowCheckout showCheckout) {
        // The bar appears only for an event with skipStatus set and a non-null quantity, and only
        // when ordering is enabled; any other event hides it and sets scroll to false.
        if(showCheckout.skipStatus && showCheckout.quantity!=null) {
            scroll=true;
            if (DigitalDukaan.getInstance().isOrder_status()) {
                checkout.setVisibility(View.VISIBLE);
            }
            // A quantity of 3 shows "3 items".
            noofitems.setText(showCheckout.quantity + " items");
            // The event's map references replace the fields, so later checkout taps send whatever
            // these objects hold then.
            products = showCheckout.total_items;
            total = showCheckout.total;
            hashMap = showCheckout.hashMap;
            Log.e("allitems", products.toString());
        }
        else
        {
            scroll=false;
            checkout.setVisibility(View.GONE);
        }
    }

    /**
     * This onEvent method will be invoked by Event Bus
     *
     * @param sendObject
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendId(SendId sendObject) {
        // Only edit events are handled. The payload is cast to Product, and its category, id,
        // name, price, image and description are copied into DigitalDukaan, together with edit
        // true and editcategory false, before AddProductOrCategories starts.
        if (sendObject.isEdit) {
            Intent intent = new Intent(getActivity(), AddProductOrCategories.class);
            DigitalDukaan.getInstance().setCategoryid(((Product) sendObject.id).getCategoryid());
            DigitalDukaan.getInstance().setProductid(String.valueOf(((Product) sendObject.id).getId()));
            DigitalDukaan.getInstance().setCategoryname(((Product) sendObject.id).getCategoryname());
            DigitalDukaan.getInstance().setProductname(((Product) sendObject.id).getName());
            DigitalDukaan.getInstance().setPrice(String.valueOf(((Product) sendObject.id).getPrice()));
            DigitalDukaan.getInstance().setImage(((Product) sendObject.id).getImage());
            DigitalDukaan.getInstance().setDescription(((Product) sendObject.id).getDescription());
            DigitalDukaan.getInstance().setEdit(true);
            DigitalDukaan.getInstance().setEditcategory(false);
            startActivity(intent);
        }


    }

    /**
     * Register with the Event BUS so that this fragment receives its events
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pair balanced; EventBus
        // throws if the same subscriber registers twice, and non-sticky events posted while
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregister from the event bus when the fragment stops
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void deleteProduct(int productId) {
        // The product id is sent as the form parameter "product_id", converted to a string.
        String url = "https://api.shop.example/api/deleteProduct";
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("product_id", productId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Productfragment", "JSON output: " + (params.toString()));
        // The dialog stays up until a response arrives; the success path hides it first.
        mProgressDialog.show();
        MeldadexApplication.restClient.deleteProduct(getActivity(), url, new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception error, String result) {
                mProgressDialog.hide();

                // When the callback reports an error, nothing else happens: no message and no list
                // change.
                if (error == null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean, which the catch below handles.
                        if (jsonObject.getBoolean("success") == true) {
                            Utility.showMessage(getActivity(), "Product deleted successfully.");
                            // Removes the row at the position stored by the latest
                            // deleteAlertDialog call, then shows the empty-state button if no rows
                            // remain.
                            productlistadapter.remove(pos);
                            if(productlistadapter.isEmpty())
                            {
                                transaction_button.setVisibility(View.VISIBLE);
                            }
                            productAdapter.notifyDataSetChanged();
                        } else {
                            mProgressDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        mProgressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                mProgressDialog.dismiss();
                Utility.showMessage(getActivity(), "Check your internet connection");
                Log.d("PrdductFragment", "Error: " + error.getMessage());
            }
        }, params);

    }

    @Override
    public void deleteAlertDialog(int positionselected, final Object object) {
        // Stored for deleteProduct's success callback, which runs after the network round trip.
        pos=positionselected;

        final AlertDialog.Builder alertdialog = new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.delete_item,null);
        alertdialog.setView(view);
        // show() returns the created dialog, which the yes and no listeners need in order to
        // dismiss it.
        final AlertDialog alertDialog = alertdialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);
        TextView yes = (TextView)view.findViewById(R.id.yes);
        TextView no = (TextView)view.findViewById(R.id.no);
        TextView deletetext = (TextView)view.findViewById(R.id.deletetext);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The adapter's object is cast to Product to read the id sent to the server.
                deleteProduct(((Product)object).getId());
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set add-product flag forces a clean reload from page 1; clearing the flag right after
        // the request starts means the reload happens once per flag.
        if(DigitalDukaan.getInstance().isAddProduct())
        {
            productlistadapter.clear();
            productAdapter.notifyDataSetChanged();
            page =1;
            getProductFromServer(page);
            DigitalDukaan.getInstance().setAddProduct(false);
        }
    }

    // Category selection events need no handling in this fragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategorySelected(CategorySelected selected) {}
}
