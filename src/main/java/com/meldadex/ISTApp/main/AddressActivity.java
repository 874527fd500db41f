/*
 * Lets the user pick a delivery address fetched from the server, or type a new one and post it.
 * onCreate tints the status bar, toolbar and buttons from AppPreference colours, wires the views
 * and listeners, then starts the first fetch. getAddressFromServer switches the screen between two
 * modes: the list mode (swipe layout plus the add-new button) and the form mode (card plus save
 * button). Which mode it picks depends on whether any addresses came back. A tapped row is
 * returned to the caller as string extras with result code 5, while the toolbar's back arrow
 * returns code 3. A successful post triggers another fetch, so the new address then appears in the
 * list.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.adapters.AddressAdapter;
import com.meldadex.ISTApp.models.adressmodel.Address;
import com.meldadex.ISTApp.models.adressmodel.GetAddressDetails;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends AppCompatActivity {
    Button saveaddress ;

    AdView adView;
    RecyclerView recyclerView ;

     EditText namedata;EditText statedata; EditText mobile;
EditText pincode;
     ProgressBar progress_bar;
     EditText citydata;

     EditText street, buildingnumber,landmarkText;


    Button save;

    RelativeLayout layout;
    SwipeRefreshLayout swipeRefreshLayout ;
     /**
      * Rebuilt on every non-empty fetch from the returned data, replacing whatever the list showed
      * before.
      */
     AddressAdapter addressAdapter;
    TextView addnew; CardView cardView;

    /**
     * Kept as a field so the anonymous listeners and request callbacks can pass the activity where
     * a Context is needed.
     */
    private Context context = this ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
            // colour. Color.parseColor throws on a malformed stored colour string; the catch
            // swallows it and the defaults stay.
            if (Build.VERSION.SDK_INT >= 21)
            {
                Window window = getWindow();
                window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.address_layout);
        layout=(RelativeLayout)findViewById(R.id.main);

        progress_bar=(ProgressBar)findViewById(R.id.progress_bar);

        statedata= (EditText)findViewById(R.id.statedata);
        citydata= (EditText)findViewById(R.id.citydata);
        namedata= (EditText)findViewById(R.id.namedata);
        mobile= (EditText)findViewById(R.id.mobileno);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Same tolerance as the status bar: an unparsable preference colour leaves the toolbar
        // with its layout colours, and setup continues.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Select Address");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24px);




        recyclerView= (RecyclerView)findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        cardView= (CardView) findViewById(R.id.add_address)   ;
        addnew= (TextView) findViewById(R.id.add_new) ;
        save= (Button) findViewById(R.id.save) ;

        // Both buttons take the primary colour as background and the toolbar colour as text, so
        // they match the bar above them.
        try {
            save.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            addnew.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            save.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
            addnew.setTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches to the entry form by hand. swipeRefreshLayout is assigned further down in
        // onCreate, but this listener only runs on a later tap, after that assignment.
        addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardView.setVisibility(View.VISIBLE);
                save.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                addnew.setVisibility(View.GONE);
            }
        });
        swipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old entries and the rows shown for them before refetching. A
                // successful non-empty fetch replaces addressList outright, and an empty or failed
                // one leaves it empty.
                addressList.clear();
                recyclerView.setAdapter(null);

                getAddressFromServer();

            }
        });
        recyclerView.setHasFixedSize(true);
        save = (Button) findViewById(R.id.save);
        street = (EditText) findViewById(R.id.street);
        pincode = (EditText) findViewById(R.id.pincode);
        buildingnumber = (EditText) findViewById(R.id.building_number);
        landmarkText = (EditText) findViewById(R.id.landmark);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent() ;
                // Result code 3 with an empty Intent, distinct from code 5, which carries the
                // extras of a picked row.
                setResult(3,i);
                finish();
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListeners(context, recyclerView, new RecyclerItemClickListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String adr1=null;String adr2=null;String city=null;
                String lm=null;
                String id=null;
                String pin=null;

                String state=null;
                // Rows are selectable only while AppPreference's status flag is false. Otherwise a
                // tap does nothing and the activity stays open.
                if (!AppPreference.getInstance().getStatus(context)) {
                    adr1 = addressList.get(position).getAddress1();
                    adr2 = addressList.get(position).getAddress2();
                    lm = addressList.get(position).getLandmark();
                    // Numeric fields go through String.valueOf, so every extra put below is a
                    // String.
                    id = String.valueOf(addressList.get(position).getId());
                    pin=String.valueOf(addressList.get(position).getPin());
                    city=String.valueOf(addressList.get(position).getCity());
                    state=String.valueOf(addressList.get(position).getState());
                    Intent i = new Intent();
                    i.putExtra("address1", adr1);
                    i.putExtra("address2", adr2);
                    i.putExtra("landmark", lm);
                    i.putExtra("pincode", pin);

                    i.putExtra("id", id);
                    i.putExtra("city", city);
                    i.putExtra("state", state);
                    setResult(5, i);

                    finish();
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Required fields are name, state, city, pin, street and landmark. The building
                // number may be empty. The mobile number is checked only after these pass, so at
                // most one toast appears per tap.
                if(namedata.getText().toString().isEmpty() || statedata.getText().toString().isEmpty() || citydata.getText().toString().isEmpty()||pincode.getText().toString().isEmpty()||street.getText().toString().isEmpty()||landmarkText.getText().toString().isEmpty()) {
                    Toast.makeText(context,"Enter all correct details of your address",Toast.LENGTH_LONG).show();
                }
                else {
                    // Only the length is tested here: "98765" (5 characters) is refused, and any
                    // entry of exactly ten characters passes on to postAddress.
                    if(mobile.getText().toString().isEmpty()||mobile.getText().toString().length()!=10)
                    {
                        Toast.makeText(context,"Enter correct mobile number",Toast.LENGTH_LONG).show();

                    }
                    else
                        postAddress();
                }
            }
        });
        // Initial load. Until it returns, the layout's own visibility for the form and list
        // applies.
        getAddressFromServer();
    }

    boolean add=false;
    /**
     * Read by position in the item-click handler, so it must hold the same rows the adapter shows.
     * The success callback replaces both together.
     */
    List<Address> addressList=new ArrayList<>() ;
    @DebugLog
    public void getAddressFromServer() {
        // Both indicators are shown for the request and cleared in each callback, success or
        // error.
        progress_bar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
        MeldadexApplication.restClient.mGetAddressData(context, "https://shop.example/business/get-delivery-address", new RequestCallback<GetAddressDetails>() {
            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception e, GetAddressDetails addressdata) {
                swipeRefreshLayout.setRefreshing(false);
                progress_bar.setVisibility(View.GONE);
                // With one or more addresses the screen shows the list and hides the form. With
                // zero it shows the form, so a first address can be entered.
                if (addressdata.getData().size() > 0) {
                    addressList=addressdata.getData();
                    cardView.setVisibility(View.GONE);
                    save.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    addnew.setVisibility(View.VISIBLE);
                    Log.d("list_address", addressdata.getData().toString());
                    // A fresh adapter per fetch means rows from an earlier fetch are never kept
                    // alongside new ones.
                    addressAdapter = new AddressAdapter(context, addressdata.getData());
                    recyclerView.setAdapter(addressAdapter);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    cardView.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    addnew.setVisibility(View.GONE);

                }
            }

            @Override
            public void onErrorRestResponse(VolleyError e) {
                progress_bar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("ErrorRestResponse", "onErrorRestResponse entered ");
            }
        }, null);

    }

    public void postAddress()
    {HashMap<String,String> loginData=new HashMap<String, String>();
        try {
            loginData.put("address1", street.getText().toString());
            loginData.put("address2",buildingnumber.getText().toString());
            loginData.put("landmark",landmarkText.getText().toString());
            loginData.put("full_name", namedata.getText().toString());
            loginData.put("mobile_no", mobile.getText().toString());
            loginData.put("city",citydata.getText().toString());
            loginData.put("state",statedata.getText().toString());
            loginData.put("pin",pincode.getText().toString());
            Log.d("rgggg",loginData.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("order_output", "JSON output: " + loginData.toString());
        // The dialog opened here is dismissed first in each callback, whatever the outcome.
        LogUtils.showProgressDialog(context,context.getResources().getString(R.string.loading));
        MeldadexApplication.restClient.mPostAddres(context, "https://shop.example/business/add-delivery-address", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String data) {
                LogUtils.dismissProgressDialog();
                JSONObject responseObject;
                boolean flag;
                try {
                    responseObject=new JSONObject(data);
                    Log.e("Received result : ",data.toString());
                    // The response must be a JSON object with a boolean success. A non-JSON body
                    // or a missing key raises JSONException and falls into the catch below.
                    flag= responseObject.getBoolean("success");
                    if(flag){
                        // Refetching re-evaluates the layout. Once the list is non-empty, the form
                        // and save button are hidden and the new address is listed.
                        getAddressFromServer();
                    }else{
                        Utility.showMessage(context, context.getResources().getString(R.string.wrong));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    LogUtils.dismissProgressDialog();
                    // Shows the parser's message to the user after the generic prefix, instead of
                    // the resource string used for a false success flag.
                    Utility.showMessage(context,"Something went wrong + "+e1.getMessage());
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError e) {
                LogUtils.dismissProgressDialog();
                // Appends the Volley error message to the generic text, so a network failure and a
                // rejected save show different wording.
                Utility.showMessage(context, context.getResources().getString(R.string.wrong)+ e.getMessage());
                e.getMessage();
                e.printStackTrace();
            }
        },loginData);
    }


}
