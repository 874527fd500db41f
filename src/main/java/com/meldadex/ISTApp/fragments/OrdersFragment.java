/*
 * Shows a list of orders in a pull-to-refresh RecyclerView, in one of two modes chosen by the
 * "merchant" argument. With an empty merchant string it loads the customer's orders through the
 * application's rest client and handles the result in a RequestCallback. Otherwise it posts the
 * stored USER_ID to the merchant order call and gets the result back through onResponse or
 * onFailure with request code 2323. sendStatus posts an order status change under request code
 * 3421, and the fragment passes itself into each OrderAdapter it builds. Every load turns the
 * refresh spinner on, and each outcome either shows the list and hides emptylist or does the
 * reverse.
 */
package com.meldadex.ISTApp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.adapters.OrderAdapter;
import com.meldadex.ISTApp.models.orderlistmodel.OrderDetails;
import com.meldadex.ISTApp.models.orderlistmodel.OrderListModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class OrdersFragment extends Fragment implements NetworkCallInterfacePost {
    RecyclerView orderRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    List<OrderDetails> productsLists;
    OrderAdapter orderAdapter;
    View view;
    TextView emptylist;
    /**
     * An empty string selects customer mode. It stays empty when the fragment has no arguments.
     */
    String merchant = "";
    /**
     * Order status labels handed to OrderAdapter. They are filled only in merchant mode, so in
     * customer mode the adapter receives an empty list.
     */
    List<String> status;
    @Override
    @DebugLog
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.order_layout, container, false);
        status = new ArrayList<>();
        Bundle bundle = getArguments();

        if (bundle!=null){
            Log.d("ordermerchant",bundle.getString("merchant"));
            merchant =  bundle.getString("merchant");

        }

        productsLists = new ArrayList<>();
        orderRecyclerView = view.findViewById(R.id.recycler_order);
        swipeRefreshLayout = view.findViewById(R.id.swipe_order);
        emptylist=view.findViewById(R.id.emptylist);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and the current adapter is notified, so stale orders
                // disappear while the new request runs. The adapter is null before the first
                // successful load.
                productsLists.clear();
                if(orderAdapter != null){
                    orderAdapter.notifyDataSetChanged();
                }
                if(merchant.equalsIgnoreCase("")){
                    getOrderFromServer() ;
                }else{
                    // Clearing first keeps the labels at five. Without it, each refresh would
                    // append another five, giving 10 labels after one refresh and 15 after two.
                    status.clear();
                    status.add("Pending");
                    status.add("Confirmed");
                    status.add("Packed");
                    status.add("Ready for pick up");
                    status.add("Delivered");
                loadmerchantorders();
                }
            }
        });
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        verticalLayoutManager.setOrientation(RecyclerView.VERTICAL);
        orderRecyclerView.setLayoutManager(verticalLayoutManager);
        // The first load takes the same branch as a refresh. No clear is needed here because
        // status was created empty just above.
        if(merchant.equalsIgnoreCase("")){
            getOrderFromServer() ;
        }else{
            status.add("Pending");
            status.add("Confirmed");
            status.add("Packed");
            status.add("Ready for pick up");
            status.add("Delivered");
            loadmerchantorders();
        }
        return view;
    }
    /**
     * Customer-mode load. The result arrives in the RequestCallback below, not in onResponse.
     */
    public void getOrderFromServer(){
        swipeRefreshLayout.setRefreshing(true);
        MeldadexApplication.
                restClient.mGetOrderList(getActivity(), "http://shop.example/business/get-order-list-customer",
                new RequestCallback<OrderListModel>() {
                    @DebugLog
                    @Override
                    public void onSuccessRestResponse(Exception requestType, OrderListModel response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A non-empty result replaces productsLists and is shown through a new
                        // OrderAdapter built with false and the current status list. An empty
                        // result hides the list and shows emptylist instead.
                        if(response.getData().size()>0){
                            orderRecyclerView.setVisibility(View.VISIBLE);
                            Log.d("order",response.toString());
                            productsLists=response.getData();

                            orderAdapter = new OrderAdapter(getActivity(), response.getData(),false,status,OrdersFragment.this);
                            orderRecyclerView.setAdapter(orderAdapter);
                            orderAdapter.notifyDataSetChanged();
                            emptylist.setVisibility(View.GONE);
                        }else{
                            orderRecyclerView.setVisibility(View.GONE);
                            emptylist.setVisibility(View.VISIBLE);
                            try{
                                // Color.parseColor throws IllegalArgumentException for a string it
                                // cannot read. The catch lets the empty text keep its layout color
                                // instead of failing the callback.
                                emptylist.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onErrorRestResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        orderRecyclerView.setVisibility(View.GONE);
                        emptylist.setVisibility(View.VISIBLE);
                        try{
                            emptylist.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }
    /**
     * Merchant-mode load. CallToServerDataPost runs the call and reports back to this fragment
     * with code 2323, which onResponse and onFailure use to pick this branch.
     */
    private void loadmerchantorders(){
        swipeRefreshLayout.setRefreshing(true);
        HashMap<String, String> postData = new HashMap<>();
        postData.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<OrderListModel> callService = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .ordermerchant(postData);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 2323);
        callToServerData.callToServerData(callService);

    }
    /**
     * s is sent as order_id and m as order_status, while userid goes in a separate map. The result
     * comes back under code 3421, and the list is not reloaded afterwards.
     */
    public void sendStatus(String s,String m){
        swipeRefreshLayout.setRefreshing(true);
        HashMap<String, String> postData = new HashMap<>();
        postData.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        HashMap<String, String> postData2 = new HashMap<>();
        postData2.put("order_id",s);
        postData2.put("order_status",m);
        Call<ServerResponsePost> callService = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class)
                .sendStatus(postData, postData2);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 3421);
        callToServerData.callToServerData(callService);

    }

    @Override
    public void onResponse(Object call, int requestCode) {
        // The request code passed to CallToServerDataPost decides how the untyped response object
        // is cast.
        if(requestCode==2323){
            OrderListModel orderListModel=(OrderListModel)call;
            if(orderListModel.getData()!=null){
            swipeRefreshLayout.setRefreshing(false);
            if(orderListModel.getData().size()>0){
                orderRecyclerView.setVisibility(View.VISIBLE);
                Log.d("order",orderListModel.toString());
                productsLists=orderListModel.getData();

                // The merchant-mode adapter receives true together with the five status labels.
                orderAdapter = new OrderAdapter(getActivity(), orderListModel.getData(),true,status,OrdersFragment.this);
                orderRecyclerView.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();
                emptylist.setVisibility(View.GONE);
            }else{
                orderRecyclerView.setVisibility(View.GONE);
                emptylist.setVisibility(View.VISIBLE);
                try{
                    emptylist.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }


        }else if(requestCode==3421){
            // A status change only stops the spinner and shows a toast. The rows on screen keep
            // their old data.
            ServerResponsePost serverResponse=(ServerResponsePost) call;
            swipeRefreshLayout.setRefreshing(false);
            if(serverResponse.isSuccess()){
                Toast.makeText(getActivity(),"Order status changed successfully",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(),"Order status cannot be changed",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * A failed list load shows the empty text. A failed status change (3421) stops the spinner
     * and shows a message.
     */
    @Override
    public void onFailure(Object call, int requestCode) {
        if(requestCode==2323){
            swipeRefreshLayout.setRefreshing(false);
            orderRecyclerView.setVisibility(View.GONE);
            emptylist.setVisibility(View.VISIBLE);
            try{
                emptylist.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(requestCode==3421){
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(),"Order status cannot be changed",Toast.LENGTH_SHORT).show();
        }
    }

}
