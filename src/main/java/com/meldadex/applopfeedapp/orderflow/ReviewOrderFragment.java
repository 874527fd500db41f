/*
 * Shows a checkout screen for the product list passed in the fragment arguments, with a total that
 * stays in step as the list changes. The total is the sum of quantity times price, and
 * ReviewOrderAdapter reports each quantity change back through onItemClick. An address must be
 * chosen in AddressActivity before the order button does anything, because that result supplies
 * the id sent with the order. Placing an order builds a JSON body and posts it through
 * CallToServerDataPost. On success the code either opens RazorPayActivity or just reports success,
 * depending on the payment radio choice, and the payment screen's result code comes back in
 * onActivityResult.
 */
package com.meldadex.applopfeedapp.orderflow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.ISTApp.main.AddressActivity;
import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.adapters.ReviewOrderAdapter;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ReviewOrderFragment extends Fragment implements ReviewOrderAdapter.OnItemClickListener, NetworkCallInterfacePost {
    TextView icontext, title, time, description, add_address, place_order, address_checkout, amount;
    TextView post, postdesc;
    ImageView bigimage, image, play, messenger, whatsapp, fav, strip, apploplogo;
    Toolbar toolbar;
    CardView cardview, view2;
    CardView viewphoto, viewphoto1;
    FrameLayout relative;
    /**
     * The product list taken from the "data" argument; it is handed to the adapter and changed in
     * place by onItemClick, so both share the same list object.
     */
    List<Product> eventDataLists;
    List<Product> events;
    RecyclerView recyclerposts;
    ReviewOrderAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    TextView emptyData;
    ProgressBar progressBar;
    SwipeRefreshLayout swiperefresh;
    Snackbar snackBar;
    View view;
    private RadioGroup radiopayment;
    private RadioButton radioButton;
    private int mNotificationsCount = 0;
    Bitmap bitmap;
    int makebitmap = 0;
    private int page = 1;
    /**
     * Set only after AddressActivity returns an id; place_order refuses to build an order while
     * this is false.
     */
    boolean selectAddres = false;
    private boolean isLoading = false;
    boolean imageLoad = false;
    String descriptiondata = "";
    String path = "";
    /**
     * Starts true, so payment goes online unless the radio group reports a different choice.
     */
    boolean online = true;
    boolean download = false;
    File destination_image;

    String address1 = "";
    String address2 = "";
    String landmark = "";
    String pin = "";
    /**
     * Address id returned by AddressActivity, sent as deliver_address_id in the order body.
     */
    String id = "";
    String city = "";
    String state = "";
    String childname = "";

    /**
     * Running order total in whole price units; it is built in onCreateView and then adjusted one
     * unit price at a time by onItemClick.
     */
    Integer totalamount = 0;

    boolean ispay = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_review_order, container, false);
        // The argument is read without a null check on the value itself; the loop below needs a
        // non-null list.
        Bundle arguments = getArguments();
        if (arguments != null) {
            eventDataLists = (List<Product>) arguments.getSerializable("data");
        }
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        add_address = (TextView) view.findViewById(R.id.add_address);
        place_order = (TextView) view.findViewById(R.id.place_order);
        address_checkout = (TextView) view.findViewById(R.id.address_checkout);
        amount = (TextView) view.findViewById(R.id.amount);

        // Request code 5 is how onActivityResult tells an address result apart from a payment
        // result.
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent
                        intent = new Intent(getActivity(), AddressActivity.class);
                startActivityForResult(intent, 5);
            }
        });

        // The colours come from stored preference strings; Color.parseColor throws on a malformed
        // string, and catching that leaves the button with its layout colours.
        try {
            place_order.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
            place_order.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(getActivity())));

        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);


        // Example: 2 of an item priced 150 plus 1 priced 99 gives 2*150 + 1*99 = 399.
        for (int i = 0; i < eventDataLists.size(); i++) {
            totalamount = totalamount + eventDataLists.get(i).getQuantity() * eventDataLists.get(i).getProductPrice();
        }

        amount.setText(getActivity().getResources().getString(R.string.rupee_text) + "" + totalamount);

        // The adapter receives this fragment as its click listener, which is how quantity changes
        // reach onItemClick.
        postAdapter = new ReviewOrderAdapter(getActivity(), eventDataLists, true, this);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        recyclerposts.setNestedScrollingEnabled(true);

        place_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds {order_total, deliver_address_id, orders:[{order_product_id, order_qty,
                // order_subtotal}]}; order_subtotal is added as a string, while order_total and
                // order_qty are numbers.
                if (selectAddres) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("order_total", totalamount);
                    jsonObject.addProperty("deliver_address_id", id);

                    JsonArray jsonArray = new JsonArray();
                    for (int i = 0; i < eventDataLists.size(); i++) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("order_product_id", eventDataLists.get(i).getId());
                        jsonObject1.addProperty("order_qty", eventDataLists.get(i).getQuantity());
                        jsonObject1.addProperty("order_subtotal", "" + (eventDataLists.get(i).getQuantity() * eventDataLists.get(i).getProductPrice()));
                        jsonArray.add(jsonObject1);
                    }

                    jsonObject.add("orders", jsonArray);

                    // Every backslash is removed from the serialized text before it is logged and
                    // then parsed again in senData.
                    String data = jsonObject.toString().replaceAll("\\\\", "");
                    Log.d("orders", data);
                    senData(data);
                } else {
                    Toast.makeText(getActivity(), "Select Address", Toast.LENGTH_SHORT).show();
                }


            }
        });

        addListenerOnButton();

        return view;
    }

    /**
     * Disables the order button before the request so it cannot be submitted twice; onResponse and
     * onFailure are the only places that enable it again.
     */
    private void senData(String data) {
        progressBar.setVisibility(View.VISIBLE);
        place_order.setClickable(false);
        place_order.setEnabled(false);
        JsonParser parser = new JsonParser();
        // The body text is turned back into a JsonObject because placeOrder takes the body as an
        // object, with userid and packagename from shared preferences passed alongside.
        JsonObject gsonObject = parser.parse(data).getAsJsonObject();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        params.put("packagename", AppSharedPreference.getPreferences(getActivity(), "packagename"));

        Call<ServerResponsePost> newPost = RestHttpApiClientPost.getChangedBaseUrlClient("https://orders.example/")
                .create(ApiInterfacePost.class).placeOrder(params, gsonObject);

        // 4567 tags this call so the callbacks below ignore responses for any other request code.
        new CallToServerDataPost(getActivity(), this, 4567).callToServerData(newPost);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResponse(Object response, int requestCode) {
        // The button is re-enabled whatever the outcome. On the online path the progress bar stays
        // visible until onResume hides it after the payment screen.
        if (requestCode == 4567) {
            ServerResponsePost serverResponsePost = (ServerResponsePost) response;
            place_order.setClickable(true);
            place_order.setEnabled(true);
            if (serverResponsePost != null && serverResponsePost.isSuccess()) {
                // Request code 7 is not matched by name below; it falls into the general branch of
                // onActivityResult, where result codes 100 and 101 are handled.
                if (online) {
                    Intent intent = new Intent(getActivity(), RazorPayActivity.class);
                    // The "razorpay" preference is cleared before the payment screen starts.
                    AppSharedPreference.setBooleanPreferences(getActivity(), "razorpay", false);
                    intent.putExtra("merchant_amount", String.valueOf(totalamount));
                    intent.putExtra("merchant_description", "Pay" + totalamount);
                    intent.putExtra("orderid", serverResponsePost.getOrder_id());
                    MeldadexBot.getInstance().setPayApp(4);
                    startActivityForResult(intent, 7);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Order placed succesfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Order cannot be placed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // A failed call only restores the button and progress state; the selected address and the
        // total stay as they were, so the user can tap again.
        if (requestCode == 4567) {
            progressBar.setVisibility(View.GONE);
            place_order.setClickable(true);
            place_order.setEnabled(true);
            Toast.makeText(getActivity(), "Order cannot be placed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(Product product, Integer qty, boolean pluss) {
        if (eventDataLists.contains(product)) {
            if (product.getQuantity() == 0) {
                Log.d("object", " object deleted");
                eventDataLists.remove(product);
            } else {
                Log.d("object", " object replaced");
                eventDataLists.get(eventDataLists.indexOf(product)).setQuantity(qty);
            }
        } else {
            Log.d("object", "new object added");
            eventDataLists.add(product);
        }

        // Logging only; it does not change the list or the total.
        for (int i = 0; i < eventDataLists.size(); i++) {
            Log.d("items", eventDataLists.get(i).getProductName() + " " + eventDataLists.get(i).getQuantity());
            Log.d("items", eventDataLists.size() + "");

        }

        // The total moves by exactly one unit price per callback, whatever qty is. Example: from
        // 399, a minus on the item priced 99 gives 300, and a plus on the 150 item gives 549.
        if (!pluss) {
            totalamount = totalamount - product.getProductPrice();
        } else {
            totalamount = totalamount + product.getProductPrice();
        }


        amount.setText(getActivity().getResources().getString(R.string.rupee_text) + totalamount);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If there is no intent or no "id" extra, the method returns before anything changes, so
        // an earlier selection survives a cancelled address screen.
        if (requestCode == 5) {
            if (data == null || data.getStringExtra("id") == null) {
                return;
            }
            selectAddres = true;

            // getStringExtra returns null for a missing key, so these fields can end up null; the
            // check below decides whether the address text is shown.
            try {
                address1 = data.getStringExtra("address1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                address2 = data.getStringExtra("address2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                landmark = data.getStringExtra("landmark");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                pin = data.getStringExtra("pincode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                id = data.getStringExtra("id");
                city = data.getStringExtra("city");
                state = data.getStringExtra("state");
                Log.d("address_id", id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only address1, address2, landmark and pin are null-checked; city and state are
            // joined as they are.
            if (address1 != null && address2 != null && landmark != null && pin != null) {
                address_checkout.setText(address1 + " " + address2 + " " + landmark + " " + city + " " + state + " " + pin);
                Log.d("address", address1 + " " + address2 + " " + landmark + " " + pin);
                ispay = true;

            }

        } else {
            // Any other request code except 3 is treated as a payment result: 100 shows a
            // not-complete message, 101 confirms the order and closes the hosting activity.
            if (requestCode != 3) {
                if (resultCode == 100) {

                    Utility.showMessage(getActivity(), "Payment not complete");
                } else if (resultCode == 101) {
                    Toast.makeText(getActivity(), "You have placed your order successfully", Toast.LENGTH_LONG).show();
                    getActivity().finish();
                }
            }
        }

    }


    /**
     * Must run after the layout is inflated, since it looks the group up in view. It is called at
     * the end of onCreateView.
     */
    public void addListenerOnButton() {

        radiopayment = (RadioGroup) view.findViewById(R.id.radiopayment);


        radiopayment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int selectedId = radiopayment.getCheckedRadioButtonId();

                radioButton = (RadioButton) view.findViewById(selectedId);
                // The choice is taken from the checked button's label: "Pay Online" in any letter
                // case means online, and every other label means pay without the payment screen.
                if (radioButton.getText().toString().equalsIgnoreCase("Pay Online")) {
                    online = true;
                } else {
                    online = false;
                }
            }
        });

    }

    /**
     * Hides the spinner whenever the fragment comes back to the front, including on return from
     * the payment screen started in onResponse.
     */
    @Override
    public void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);

    }
}
