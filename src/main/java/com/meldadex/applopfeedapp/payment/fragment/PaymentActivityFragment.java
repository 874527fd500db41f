/*
 * Runs the wallet screen. onCreateView binds the views, colors the toolbar from the "titlebg"
 * preference and wires the history list, the coupon button and the add-cash button. Every onResume
 * loads the balance through the Volley-backed restClient and the history through Retrofit, and
 * swipe-to-refresh reloads the history only. Add cash starts RazorPayActivity for a result and
 * keeps the entered amount in mAmount, which onActivityResult uses to log a failed or successful
 * purchase with Answers. walletHistoryDataList is shared by reference with WalletHistoryAdapter,
 * so every change to it is followed by notifyDataSetChanged.
 */
package com.meldadex.applopfeedapp.payment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.MakeAppActivity;
import com.meldadex.R;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.applopfeedapp.models.CoinsModel;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.Wallet;
import com.meldadex.applopfeedapp.models.WalletHistoryModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.payment.adapter.WalletHistoryAdapter;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.CheckNetworkConnection;
import com.meldadex.utils.LogUtils;
import com.meldadex.utils.Utility;
import com.meldadex.utils.UtilsHelper;
import com.meldadex.volley.RequestCallback;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import hugo.weaving.DebugLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivityFragment extends Fragment {

    @BindView(R.id.cashEditText)
    protected EditText cashEditText;
    @BindView(R.id.rel_cash)
    protected RelativeLayout rel_cash;
    @BindView(R.id.progressbar)
    protected ProgressBar progressbar;
    @BindView(R.id.wallet)
    protected TextView wallet;
    @BindView(R.id.addcash)
    protected Button addcash;
    @BindView(R.id.nowallet)
    protected TextView nowallet;
    @BindView(R.id.rv_app_category)
    protected RecyclerView rvAppCategory;
    @BindView(R.id.applycouponcode)
    protected Button applycouponcode;
    /**
     * Set in onAttach and used as the Context for network checks, the adapter and the balance
     * request. The cast there requires the host to be an Activity.
     */
    private Activity mActivity;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.wallethistorytext)
    protected TextView wallethistorytext;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout refresh;
    /**
     * Built in onCreateView over walletHistoryDataList. getWalletHistory calls
     * notifyDataSetChanged on it first thing, so it must exist before onResume runs.
     */
    WalletHistoryAdapter walletHistoryAdapter;

    public PaymentActivityFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created in onCreateView and handed to the adapter. It has to be changed in place with clear
     * and addAll, not reassigned, or the adapter keeps showing the old list.
     */
    List<Wallet> walletHistoryDataList;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView    = inflater.inflate(R.layout.fragment_layout_add_cash, container, false);
        ButterKnife.bind(this, mView);
        // onRefresh runs only after a user swipe, by which time walletHistoryDataList below has
        // been assigned. The spinner is turned off again in getWalletHistory's onResponse and
        // onFailure.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);
                walletHistoryDataList.clear();
                getWalletHistory();

            }
        });
        walletHistoryDataList = new ArrayList<>();
        try{
            // Color.parseColor throws IllegalArgumentException on an empty or malformed "titlebg"
            // value, so the catch falls back to R.color.login.
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        } catch (Exception e){
            toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.login));
            e.printStackTrace();
        }
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Only a non-empty "titlebg" recolors both the toolbar and the coupon button. An empty
        // value leaves the fallback toolbar color and the button's own style.
        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").
                equalsIgnoreCase("")) {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.
                    getPreferences(getActivity(), "titlebg")));
            applycouponcode.setBackgroundColor(Color.parseColor(AppSharedPreference.
                    getPreferences(getActivity(), "titlebg")));
        }
        // SRC_ATOP paints the login color over the spinner drawable's opaque pixels and keeps its
        // transparent areas.
        progressbar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.login),
                        PorterDuff.Mode.SRC_ATOP);
        walletHistoryAdapter = new WalletHistoryAdapter(mActivity, this, walletHistoryDataList);
        LinearLayoutManager lLayout = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // set adapter on recycler view
        rvAppCategory.setAdapter(walletHistoryAdapter);
        rvAppCategory.setLayoutManager(lLayout);
        rvAppCategory.setItemAnimator(new DefaultItemAnimator());
        rvAppCategory.setNestedScrollingEnabled(true);
        rvAppCategory.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Opens RedeemCouponCodeActivity with a plain start, so no result comes back to
        // onActivityResult.
        applycouponcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RedeemCouponCodeActivity.class);
                getActivity().startActivity(intent);
            }
        });
        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. Any non-empty text, numeric or not, is passed as
                // merchant_amount and copied into mAmount.
                if (!cashEditText.getText().toString().isEmpty()) {
                    Intent intent = new Intent(getActivity(), RazorPayActivity.class);
                    AppSharedPreference.setBooleanPreferences(getActivity(), "razorpay", false);
                    intent.putExtra("merchant_amount", cashEditText.getText().toString());
                    intent.putExtra("merchant_description", "Add Meldadex Locals Cash");
                    // mAmount is the value parsed for the purchase events in onActivityResult. The
                    // failure event's "amount" attribute reads the text field instead.
                    mAmount = cashEditText.getText().toString();
                    Answers.getInstance().logCustom(new CustomEvent("Payment Attempted")
                            .putCustomAttribute("amount", mAmount)
                            .putCustomAttribute("userId", AppSharedPreference.getPreferences(getActivity(), "USER_ID"))
                            .putCustomAttribute("userName", AppSharedPreference.getPreferences(getActivity(), "USER_NAME")));
                    MeldadexBot.getInstance().setPayApp(3);
                    // Request code 7. onActivityResult branches only on resultCode, so this code
                    // is never compared there.
                    startActivityForResult(intent, 7);
                } else {
                    Toast.makeText(getActivity(), "Enter amount to add cash", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return mView;
    }

    /**
     * Shows a confirm dialog that cannot be dismissed with Back or an outside tap; only Yes, which
     * opens MakeAppActivity, or No closes it.
     */
    private void popUpDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.makeapp))
                .setCancelable(false)
                .setMessage(getActivity().getResources().getString(R.string.wanttomakeapp))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), MakeAppActivity.class);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private View mView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is emptied on every resume, including the return from the payment screen, so
        // the next attempt starts blank.
        cashEditText.setText("");
        // Both requests start on every resume, including the first one, so the screen fills
        // without a pull-to-refresh. Balance and history load independently and may finish in
        // either order.
        getWalletBalance();
        getWalletHistory();

    }

    @DebugLog
    public void getWalletBalance() {
        // The bar is hidden again in both the success and the error callback.
        progressbar.setVisibility(View.VISIBLE);
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            RequestCallback<EarnConisModel> callback = new RequestCallback<EarnConisModel>() {
                @Override
                public void onSuccessRestResponse(final Exception error, final EarnConisModel result) {
                    try {
                        progressbar.setVisibility(View.GONE);
                        rel_cash.setVisibility(View.VISIBLE);
                        // A null result makes toString throw. The outer catch prints it and
                        // dismisses the LogUtils progress dialog.
                        Log.e("Received result : ", result.toString());
                        boolean success = result.getSuccess();
                        if (success == true) {
                            try {
                                // Only the first CoinsModel is shown. For 120 coins the text is
                                // rupee_text, a space, then "120". An empty data list throws in
                                // get(0), which the inner catch swallows, so the balance text
                                // stays unchanged.
                                CoinsModel coinsModel = result.getData().get(0);
                                wallet.setText(getActivity().getResources().
                                        getString(R.string.rupee_text)+" "+coinsModel.getCoins());
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtils.dismissProgressDialog();
                    }
                }

                @Override
                public void onErrorRestResponse(VolleyError error) {
                    progressbar.setVisibility(View.GONE);
                    String message = error.getMessage();
                    error.printStackTrace();
                }

            };
            MeldadexApplication.restClient.mGetWalletBalance(mActivity, "http://wallet.example/api/get-wallet",
                    callback);
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }

    @DebugLog
    public void getWalletHistory() {
        // Emptying the list and notifying before the request clears the screen, so the addAll in
        // onResponse shows only the fresh entries, never a duplicate of the old ones.
        walletHistoryDataList.clear();
        walletHistoryAdapter.notifyDataSetChanged();
        if (CheckNetworkConnection.isConnectionAvailable(mActivity)) {
            try {
                // Builds a Retrofit client on the wallet base URL and sends the stored USER_ID
                // under the key "userid".
                ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("http://wallet.example/")
                        .create(ApiInterfacePost.class);
                HashMap<String, String> ApiInterfacePostHashMap = new HashMap<>();
                ApiInterfacePostHashMap.put("userid", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
                Call<WalletHistoryModel> call = apiInterface.getWalletHistory(ApiInterfacePostHashMap);
                // enqueue runs the call in the background, and Retrofit on Android delivers
                // onResponse and onFailure on the main thread, so the views can be touched
                // directly.
                call.enqueue(new Callback<WalletHistoryModel>() {
                    @Override
                    public void onResponse(Call<WalletHistoryModel> call, Response<WalletHistoryModel> response) {
                        try {
                            refresh.setRefreshing(false);
                            progressbar.setVisibility(View.GONE);
                            // nowallet is hidden on every response, whether or not entries
                            // arrived.
                            nowallet.setVisibility(View.GONE);
                            rel_cash.setVisibility(View.VISIBLE);
                            System.out.println("Shop Response : " + response);
                            // With no response or no body, and also with an empty data list, the
                            // header text is hidden. The list stays empty because it was cleared
                            // before the request.
                            if (null != response && null != response.body()) {
                                // A null data list makes size() throw; the catch below prints it
                                // and the list stays empty.
                                if (response.body().getData().size() > 0) {
                                    wallethistorytext.setVisibility(View.VISIBLE);
                                    walletHistoryDataList.addAll(response.body().getData());
                                    walletHistoryAdapter.notifyDataSetChanged();
                                } else {
                                    wallethistorytext.setVisibility(View.GONE);
                                }
                            } else {
                                wallethistorytext.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletHistoryModel> call, Throwable t) {
                        // On a network failure only the spinners stop. The cleared list stays
                        // empty and nowallet keeps whatever visibility it had.
                        refresh.setRefreshing(false);
                        progressbar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UtilsHelper.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
        }
    }

    /**
     * The default is "", and parseInt("") throws NumberFormatException. The purchase events are
     * then skipped by their catch blocks.
     */
    public String mAmount = "";
    @DebugLog
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 100 takes the failure path: it shows R.string.wrong, logs "Payment Failed"
        // with the field's current text, and logs a PurchaseEvent with success false.
        if(resultCode == 100) {
            Utility.showMessage(getActivity(), getResources().getString(R.string.wrong));
            try {
                Answers.getInstance().logCustom(new CustomEvent("Payment Failed")
                        .putCustomAttribute("amount", cashEditText.getText().toString())
                        .putCustomAttribute("userId", AppSharedPreference.getPreferences(getActivity(), "USER_ID"))
                        .putCustomAttribute("userName", AppSharedPreference.getPreferences(getActivity(), "USER_NAME")));
            } catch (Exception e){
                e.printStackTrace();
            }
            try {
                // For mAmount "500" the price is BigDecimal 500 in INR. A value such as "500.50"
                // makes parseInt throw, and this event is not logged.
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putItemPrice(BigDecimal.valueOf(Integer.parseInt(mAmount)))
                        .putCurrency(Currency.getInstance("INR"))
                        .putItemName("VAS purchased")
                        .putItemType("VAS")
                        .putItemId("")
                        .putSuccess(false));
            }  catch (Exception e){
                e.printStackTrace();
            }
        } else if(resultCode == 101){
            try {
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putItemPrice(BigDecimal.valueOf(Integer.parseInt(mAmount)))
                        .putCurrency(Currency.getInstance("INR"))
                        .putItemName("Answers Shirt")
                        .putItemType("VAS")
                        .putItemId("sku-350")
                        .putSuccess(true));
            }  catch (Exception e){
                e.printStackTrace();
            }
            Utility.showMessage(getActivity(), getResources().getString(R.string.successcash));
        }
    }
}
