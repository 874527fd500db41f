/*
 * Checkout screen that shows the cart passed in by the launching intent, lets the user pick a
 * delivery address, and places a cash-on-delivery order. The item map and grand total arrive as
 * intent extras in onCreate. They are replaced whenever a SendAmount event is posted while the
 * activity is started, since EventBus registration spans onStart to onStop. The pay button only
 * opens the confirmation dialog after onActivityResult has received a complete address from
 * AddressActivity, and that dialog's button runs createOrderOffline. A successful POST, or a
 * result code of 101 from another launched screen, opens MainActivity on its orders view and
 * finishes this activity.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.SendAmount;
import com.meldadex.ISTApp.adapters.CheckoutAdapter;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends AppCompatActivity{

    /**
     * Gap handed to VerticalSpaceItemDecorator to space the cart rows.
     */
    private static final int VERTICAL_ITEM_SPACE = 48;
    private Context context = this;
    AdView adView;



    RecyclerView recyclerView;
    CheckoutAdapter checkoutAdapter;
    TextView pay;
    TextView amount;
    /**
     * Filled only from the AddressActivity result; id is later parsed into the order's integer
     * address_id.
     */
    String address1,address2,landmark,pin,id;
    HashMap<Integer,Integer> hashMap;
    /**
     * Item id mapped to quantity; each entry becomes one element of the order's items array, and
     * onSendAmount swaps in a new map.
     */
    HashMap<Integer,Integer> hashMaplist;
    /**
     * Grand total on screen; starts from the "total" extra (0 when absent) and then follows
     * SendAmount events.
     */
    Integer total_amount=0;
    View customView;
    TextView add_address;
    TextView address_checkout;
    /**
     * Set to true only once a complete address has been returned and never reset here; gates the
     * pay button.
     */
    boolean ispay=false;
    RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            // Color.parseColor throws IllegalArgumentException on a malformed stored color, so
            // each theming call is wrapped and a failure just keeps the default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        setContentView(R.layout.activity_checkout);

        //set ads
        if(AppPreference.getInstance().getAds(context)){
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            adParams.addRule(RelativeLayout.CENTER_HORIZONTAL , RelativeLayout.TRUE);

            MobileAds.initialize(getApplicationContext(),
                    AppPreference.getInstance().getAppId(context));

            // Create an ad.

            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(context));
            adView.setLayoutParams(adParams);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
        }

        amount = (TextView)findViewById(R.id.amount);
        try {
            amount.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

        }catch (Exception e){
            e.printStackTrace();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try{
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        }catch(Exception e){
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24px);

        add_address = (TextView)findViewById(R.id.add_address);
        try {
        add_address.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

        }catch (Exception e){
            e.printStackTrace();
        }
        address_checkout = (TextView)findViewById(R.id.address_checkout);

        pay = (TextView)findViewById(R.id.pay);
        try {
        pay.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));

        }catch (Exception e){
            e.printStackTrace();
        }
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Until a complete address has been returned, the confirmation dialog is not
                // offered and the user is only prompted to add one.
                if (ispay){
                    confirmation();
                }
                else{
                    Toast.makeText(context,"Add your address for delivery",Toast.LENGTH_LONG).show();
                }
            }
        });

        LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = linflater.inflate(R.layout.my_custom_view, null);

        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status flag is cleared before AddressActivity opens; request code 2 is what
                // onActivityResult matches to read the chosen address.
                AppPreference.getInstance().setStatus(context,false);
                Intent i = new Intent(context,AddressActivity.class);
                startActivityForResult(i, 2);
            }
        });
        hashMap = new HashMap<>();
        Intent intent = getIntent();
        // The "list" extra (item id to quantity) must be present, because it is dereferenced
        // immediately on the next line.
        hashMaplist=(HashMap<Integer,Integer>)intent.getSerializableExtra("list");
        Log.d("hashmap_list",hashMaplist.toString());
        Integer total = intent.getIntExtra("total",0);
        amount.setText("Grand Total: "+getString(R.string.rupee_text)+total);
        total_amount=total;
        // This local shadows the field of the same name; the raw map under "hashmap" goes only to
        // the adapter for display.
        HashMap hashMap = (HashMap)intent.getSerializableExtra("hashmap");
        Log.d("hashmap",hashMap.toString());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new VerticalSpaceItemDecorator(VERTICAL_ITEM_SPACE));
        recyclerView.setNestedScrollingEnabled(false);

        checkoutAdapter = new CheckoutAdapter(context, hashMap, total,hashMaplist);

        recyclerView.setAdapter(checkoutAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        Log.d("alldata",hashMaplist.toString());
        Log.d("alldata",""+total_amount);


    }

    /**
     * Runs on the main thread because it updates a TextView; events are only received between
     * onStart and onStop, so anything posted while the activity is stopped is not seen here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendAmount(SendAmount sendAmount){
        amount.setText("Grand Total: "+getString(R.string.rupee_text)+sendAmount.total);

        total_amount=sendAmount.total;
        hashMaplist=sendAmount.hashMap;
        Log.d("alldata",hashMaplist.toString());
        Log.d("alldata",""+total_amount);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the address picker; any other code except 3 is read as a payment
        // result, where 100 means incomplete and 101 means the order went through.
        if (requestCode ==2){
            // Leaving AddressActivity without choosing (no data or no "id") keeps any earlier choice.
            if (data == null || data.getStringExtra("id") == null) {
                return;
            }
            try {
                 address1 = data.getStringExtra("address1");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                 address2 = data.getStringExtra("address2");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                 landmark = data.getStringExtra("landmark");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                 pin = data.getStringExtra("pincode");
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                id = data.getStringExtra("id");
                Log.d("address_id",id);

            }catch (Exception e){
                e.printStackTrace();
            }
            // All four parts must be non-null before the address is shown and paying is unlocked;
            // for example, a result without "landmark" leaves ispay unchanged, although id has
            // already been stored.
            if (address1!=null && address2!=null && landmark!=null && pin!=null) {
                address_checkout.setText(address1 + " " + address2 + " " + landmark + " " + pin);
                Log.d("address",address1 + " " + address2 + " " + landmark + " " + pin);
                ispay=true;
            }

        }else if (requestCode !=3){
            if (resultCode == 100){
                Utility.showMessage(context, "Payment not complete");

            }else if(resultCode == 101){
                Toast.makeText(context,"You have placed your order successfully",Toast.LENGTH_LONG).show();
                // The mini-app shows its orders (OrdersFragment) for this extra.
                Intent intent = new Intent(this,MainActivity.class).putExtra("FROM_NOTIFICATION_ORDER","order");
                // CLEAR_TOP removes activities above an existing MainActivity so back does not
                // return to checkout; finish() removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        }
    }
    /**
     * Offers only a positive button; because the dialog is cancelable, back or an outside tap
     * dismisses it without placing an order.
     */
    public void confirmation() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setPositiveButton(R.string.pay_in_cash, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    Log.d("BottomDialogs", "Do something!");
                createOrderOffline();
            }
        });
        dialog.setCancelable(true);
        dialog.setTitle("Please pay offline directly to the merchant");
        dialog.show();
    }

    @DebugLog
    public void createOrderOffline(){
        JSONObject jobj = new JSONObject();
        try {
            JSONObject j ;
            JSONArray jr = new JSONArray();
            JSONObject jaddr = new JSONObject();
            jaddr.put("address_line1",address1);
            jaddr.put("address_line2",address2);
            jaddr.put("landmark",landmark);
            jaddr.put("pincode",pin);

            Log.d("pincode",pin);
            for (Map.Entry<Integer,Integer> map : hashMaplist.entrySet()){
                    j = new JSONObject();


                j.put("count",map.getValue());
                Log.d("rgggg",""+map.getValue());
                j.put("id",map.getKey());
                Log.d("rgggg",""+map.getKey());


                jr.put(j);

            }
            jobj.put("payment_type","offline");
            jobj.put("items",jr);
            // Integer.valueOf throws NumberFormatException for a non-numeric id. Any exception in
            // this block is only printed, and the request below still sends whichever fields were
            // already put.
            jobj.put("address_id",Integer.valueOf(id));
            Log.d("rgggg",jobj.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d("order_output", "JSON output: " + jobj.toString());
        LogUtils.showProgressDialog(context, context.getResources().getString(R.string.loading));

        String url = "https://shop-api.example/api/createOrder";

        RequestCallback requestCallback = new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception exception, String  result) {
                LogUtils.dismissProgressDialog();
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    Log.e("Received result : ", result.toString());
                    // getBoolean throws JSONException when "success" is missing or not a boolean;
                    // that lands in the catch below, which shows an error message.
                    if (jsonObject1.getBoolean("success")) {

                        Toast.makeText(context,"You have placed your order successfully",Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context,MainActivity.class).putExtra("FROM_NOTIFICATION_ORDER","order");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    } else {
                        // A well-formed reply with success false keeps the user on checkout with a
                        // generic error, so they can retry.
                        Utility.showMessage(context, context.getResources().getString(R.string.wrong));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.dismissProgressDialog();
                    Utility.showMessage(context, "Something went wrong + " + e.getMessage());
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // Volley delivers network and HTTP errors here; the progress dialog is closed and
                // the error text is appended to the generic message.
                LogUtils.dismissProgressDialog();
                Utility.showMessage(context, context.getResources().getString(R.string.wrong) + error.getMessage());
                error.getMessage();

                error.printStackTrace();
            }
        };

        // The result comes back through requestCallback; jobj is the only order data sent.
        MeldadexApplication.restClient.mPostProductData(context, url, requestCallback, jobj);
    }





}
