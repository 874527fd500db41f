/*
 * Checkout screen that fetches a price, adds tax, hands payment to RazorPayActivity and then
 * applies a value-added service by id. onCreate starts the amount request (identifier 3214) and,
 * when MeldadexBot supplies no service id, a catalogue request (3215) that fills vasId by name;
 * both answers arrive through onResponse. The pay button starts the payment, whose result returns
 * in onActivityResult, and a reported payment calls applyRemoveAds, which finishes the screen on
 * success. The paid flag and vasId are shared by the click handler, the result handler and the
 * apply call.
 */
package com.meldadex.applopfeedapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.models.customer.model.VasModelPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Pays for removing the ads from the user's app: the price comes from
 * business-payment/get-remove-ads-amount and is paid with 18% GST, as PayVasActivity charges, through
 * RazorPayActivity; once paid the "Remove Ads From App" service of the getVas catalogue is applied
 * to the app (the tile that opens this screen is built locally and carries no service id).
 */
public class RemoveAdsFromAppActivity extends AppCompatActivity implements NetworkCallInterfacePost {

    /**
     * Request code matched in onActivityResult; results for other codes return early.
     */
    private static final int REQUEST_PAYMENT = 7;

    TextView description, amount, pay;
    ProgressBar progressBar;
    DatumPost vasModel;
    /**
     * Stays 0 until the bot's data or the catalogue lookup supplies an id.
     */
    int vasId;
    /**
     * The amount with 18% added and rounded to a whole number; only the 3214 answer sets it, so it
     * is 0 before that.
     */
    long total;
    /**
     * Set once RazorPayActivity reports the payment, so a failed apply is retried without paying
     * again.
     */
    boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);
        description = (TextView) findViewById(R.id.description);
        amount = (TextView) findViewById(R.id.amount);
        pay = (TextView) findViewById(R.id.pay);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Data held by the MeldadexBot singleton; when it is null the title and description keep
        // their layout values and vasId stays 0.
        vasModel = MeldadexBot.getInstance().getVasdata();
        if (vasModel != null) {
            setTitle(vasModel.getTitle());
            description.setText(vasModel.getDescription());
            vasId = vasModel.getId();
        }
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a payment was reported the button only repeats the apply call, so a retry
                // does not start another payment.
                if (paid) {
                    applyRemoveAds();
                    return;
                }
                Intent intent = new Intent(RemoveAdsFromAppActivity.this, RazorPayActivity.class);
                // The razorpay flag and setPayApp(3) are both set right before launching, so they
                // are in place when the payment screen starts.
                AppSharedPreference.setBooleanPreferences(RemoveAdsFromAppActivity.this, "razorpay", false);
                // The total goes as a whole-number string, for example "590" for a price of 500.
                intent.putExtra("merchant_amount", String.valueOf(total));
                intent.putExtra("merchant_description", "Pay " + total);
                MeldadexBot.getInstance().setPayApp(3);
                startActivityForResult(intent, REQUEST_PAYMENT);
            }
        });

        Call<ServerResponsePost> call = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getAmountRemoveAds();
        // The two requests run at the same time and are told apart in the callbacks only by their
        // identifiers.
        new CallToServerDataPost(this, this, 3214).callToServerData(call);
        // The catalogue is fetched only when no id came from MeldadexBot.
        if (vasId == 0) {
            HashMap<String, String> header = new HashMap<>();
            header.put("userid", AppSharedPreference.getPreferences(this, "meldadex"));
            Call<VasModelPost> vas = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT)
                    .create(ApiInterfacePost.class).getVasServices(header);
            new CallToServerDataPost(this, this, 3215).callToServerData(vas);
        }
    }

    @Override
    public void onResponse(Object responseData, int identifier) {
        if (identifier == 3214) {
            progressBar.setVisibility(View.GONE);
            ServerResponsePost response = (ServerResponsePost) responseData;
            if (response.isSuccess()) {
                // The amount comes back in "message", as for getAmount.
                AppSharedPreference.setPreferences(this, "APPAMOUNT_REMOVE_ADS", response.getMessage());
                // Worked example: a message of "500" gives 500 × 1.18 = 590, and "99" gives
                // 116.82, which rounds to 117; the untaxed text is what was stored just above.
                total = Math.round(Double.parseDouble(response.getMessage()) * 1.18);
                amount.setText(getResources().getString(R.string.rupee_text) + response.getMessage() + " + 18% GST = "
                        + getResources().getString(R.string.rupee_text) + total);
                // The pay button is made visible only here, once a price is known.
                pay.setVisibility(View.VISIBLE);
            }
        } else if (identifier == 3215) {
            VasModelPost vas = (VasModelPost) responseData;
            if (vas.isSuccess() && vas.getData() != null) {
                for (DatumPost item : vas.getData()) {
                    // Matching ignores case and keeps the last item with that receiving name; with
                    // no match vasId keeps its value.
                    if ("Remove Ads From App".equalsIgnoreCase(item.getReceivingName())) {
                        vasId = item.getId();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Object errorData, int identifier) {
        // Only the amount request reports failure; a failed catalogue request leaves vasId
        // unchanged.
        if (identifier == 3214) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Unable to get the amount, try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAYMENT) {
            return;
        }
        // 101 marks a completed payment and 100 a failed one; any other result code is ignored and
        // the button keeps its payment role.
        if (resultCode == 101) {
            paid = true;
            // The label changes because from now on the button only reapplies the service.
            pay.setText("Retry");
            applyRemoveAds();
        } else if (resultCode == 100) {
            Toast.makeText(this, "Payment cannot be done", Toast.LENGTH_SHORT).show();
        }
    }

    private void applyRemoveAds() {
        pay.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("vas", String.valueOf(vasId));
        MeldadexApplication.restClient.addVas(this, "http://api.example/bot/applyVas", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // getBoolean throws when success is missing or not a boolean, which lands in
                    // the catch and then the retry path, the same as a false flag.
                    if (new JSONObject(response).getBoolean("success")) {
                        // The removeads preference becomes true only after the server confirms the
                        // service was applied.
                        AppSharedPreference.setBooleanPreferences(RemoveAdsFromAppActivity.this, "removeads", true);
                        Toast.makeText(RemoveAdsFromAppActivity.this, "Ads removed from your app", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Every path that is not a success brings pay back, labelled Retry, with paid
                // still true.
                pay.setVisibility(View.VISIBLE);
                Toast.makeText(RemoveAdsFromAppActivity.this, "Payment done, but the ads could not be removed yet. Retry", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                pay.setVisibility(View.VISIBLE);
                Toast.makeText(RemoveAdsFromAppActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }, params, new HashMap<String, String>());
    }
}
