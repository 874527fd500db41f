/*
 * Shows a list of offers fetched from the server and lets the user delete one after a confirmation
 * dialog. onCreate colors the bars from stored values, binds the views and starts the first fetch.
 * A successful non-empty response is kept in offersList and gets a new adapter, which receives
 * this activity as its CheckDeleteListener. deleteAlertDialog records the row position in pos, and
 * the delete request's success callback later removes that position from offersList, so a deletion
 * depends on an earlier non-empty fetch. While started, the activity also listens on the default
 * EventBus for LoadMoreOffersFromServer events, which trigger another fetch.
 */
package com.meldadex.ISTApp.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.LoadMoreOffersFromServer;
import com.meldadex.ISTApp.adapters.OffersAdapter;
import com.meldadex.ISTApp.models.offers.OfferList;
import com.meldadex.ISTApp.models.offers.Offers;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersActivity extends AppCompatActivity implements CheckDeleteListener
{
  RecyclerView recyclerView;
  ProgressBar progressBaroffers;
  OffersAdapter offersAdapter;
  /**
   * Position of the row awaiting deletion. deleteAlertDialog writes it and the delete success
   * callback reads it.
   */
  int pos = 0;
  ProgressDialog mProgressDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Color.parseColor throws on a malformed stored color, and this catch then keeps the default
    // status bar.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    setContentView(R.layout.activity_offers);
    // Built once here and reused for every delete request.
    mProgressDialog = new ProgressDialog(context);
    mProgressDialog.setTitle("Please wait...");
    progressBaroffers = (ProgressBar) findViewById(R.id.progressBaroffers);
    nooffers = (Button) findViewById(R.id.button);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    try {
      toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
      toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Before closing, passes the value 4 to the shared DigitalDukaan holder through
    // setCallServerMethods.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DigitalDukaan.getInstance().setCallServerMethods(4);
        finish();
      }
    });

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setTitle("Offers");

    recyclerView = (RecyclerView) findViewById(R.id.recyclerViewoffers);
    recyclerView.setHasFixedSize(true);

    getOffersFromServer();

  }

  /**
   * Set when the instance is constructed, before onCreate runs, so the calls in onCreate can
   * already use it.
   */
  private Context context = this;
  Button nooffers;

  @DebugLog
  public void getOffersFromServer() {

    // Both the success and the error callback hide this spinner.
    progressBaroffers.setVisibility(View.VISIBLE);
    // Each successful call installs a fresh adapter over the whole response, replacing the rows
    // shown, rather than appending to them.
    MeldadexApplication.restClient.mGetOffersData(context, "http://api.shop.example/api/offers", new RequestCallback<Offers>() {
      @DebugLog
      @Override
      public void onSuccessRestResponse(Exception err, Offers offersScreen) {
        progressBaroffers.setVisibility(View.GONE);
        // Empty data leaves any earlier adapter in place and instead shows the nooffers button,
        // tinted with the primary color.
        if (offersScreen.getData().size() > 0) {
          // Kept so the delete callback can remove the chosen row from this object's data.
          offersList = offersScreen;
          nooffers.setVisibility(View.GONE);
          Log.d("list_products", offersScreen.getData().toString());
          offersAdapter = new OffersAdapter(context, offersScreen.getData(), OffersActivity.this,false);
          recyclerView.setAdapter(offersAdapter);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
          linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          recyclerView.setLayoutManager(linearLayoutManager);
          offersAdapter.notifyDataSetChanged();
          page++;
        } else {
          nooffers.setVisibility(View.VISIBLE);
          nooffers.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
        }
      }

      @Override
      public void onErrorRestResponse(VolleyError err) {
        Log.d("OfferActivity: ", "onErrorRestResponse entered ");
        progressBaroffers.setVisibility(View.GONE);
        // Every Volley error, not only a lost connection, shows this same message.
        Utility.showMessage(context, "Check your internet connection");
      }

    }, null);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with unregister in onStop, so events arrive only between those two calls and this
    // instance is never registered twice, which EventBus rejects.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  int page = 1;
  Offers offersList;

  @DebugLog
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoadOffers(LoadMoreOffersFromServer event) {

    // A false value is ignored. A true value reloads the whole list through getOffersFromServer on
    // the main thread.
    if (event.value) {

      getOffersFromServer();
    }
  }

  private void deleteCategory(int offer_id) {
    HashMap<String, String> postParams = new HashMap<>();
    try {
      // The id is sent as its decimal string; for example, 17 becomes "17".
      postParams.put("offer_id", offer_id + "");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    Log.d("Productfragment", "JSON output: " + postParams.toString());
    mProgressDialog.show();
    MeldadexApplication.restClient.deleteProduct(context, "http://api.shop.example/api/deleteOffer", new RequestCallback<String>() {

      @Override
      public void onSuccessRestResponse(Exception err, String responseJSON) {
        // The progress dialog is hidden on both the success and the error callback.
        mProgressDialog.hide();
        // A non-null err skips all handling, so no message appears and the list stays as it was.
        if (err == null) {
          try {
            JSONObject resultJSON = new JSONObject(responseJSON);
            if (resultJSON.getBoolean("success")) {
              Utility.showMessage(context,"Offer deleted successfully.");
              // Removes by index: with three offers and pos 1, the middle offer goes and two
              // remain. If that was the last offer, the nooffers button reappears before the
              // adapter refreshes.
              offersList.getData().remove(pos);
              if(offersList.getData().isEmpty())
              {
                nooffers.setVisibility(View.VISIBLE);
              }
              offersAdapter.notifyDataSetChanged();
            } else {
              // A response whose success flag is false closes the dialog without a message and
              // keeps the row.
              mProgressDialog.dismiss();
            }
          } catch (JSONException ex) {
            mProgressDialog.dismiss();
            ex.printStackTrace();

          }
        }
      }

      @Override
      public void onErrorRestResponse(VolleyError err) {
        mProgressDialog.hide();
        Utility.showMessage(context, "Check your internet connection");
        Log.d("OfferActivity", "Error: " + err.getMessage());
      }
    }, postParams);
  }

  @Override
  public void deleteAlertDialog(int pos, Object object) {
    // Stored before the dialog opens. The success callback reads this field rather than a captured
    // copy, so it removes whichever position was stored last.
    this.pos = pos;
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
    LayoutInflater inflater = (LayoutInflater) context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View dialogView = inflater.inflate(R.layout.delete_item, null);
    alertDialogBuilder.setView(dialogView);

    final AlertDialog dialog = alertDialogBuilder.show();

    dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);
    TextView yes = (TextView) dialogView.findViewById(R.id.yes);
    TextView no = (TextView) dialogView.findViewById(R.id.no);
    yes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // object must be an OfferList. Its id, not the list position, identifies the offer to the
        // server. The dialog closes right away while the request continues.
        deleteCategory(((OfferList) object).getId());
        dialog.dismiss();
      }
    });
    no.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }
}
