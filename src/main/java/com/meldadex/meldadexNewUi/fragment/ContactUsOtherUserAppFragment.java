/*
 * Shows the contact details of the app named by the package_name argument and lets the user post a
 * text query about it. onAttach caches the host activity. onCreateView inflates and binds the
 * layout and wires the submit button and the icon listeners. onActivityCreated then fetches the
 * about-us data, whose success callback writes labelled values into the text views and shows or
 * hides each card. Tapping an icon strips the label off again and launches a dial, message or mail
 * intent. postMessage sends the query with service code 7777, and onResponse and onFailure act
 * only on that code to restore the button and progress bar.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.PostQuery;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.utils.UtilsHelper;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Receives the result of a query post through the onResponse and onFailure callbacks, which the
 * server-call helper tags with the service code given when the call is made.
 */
public class ContactUsOtherUserAppFragment extends Fragment implements NetworkCallInterfacePost {
    View view;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.contactnumber)
    protected TextView contactnumber;
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;
    @BindView(R.id.email)
    protected TextView email;
    @BindView(R.id.sales_contact_number)
    protected TextView sales_contact_number;
    @BindView(R.id.delivery_contact_number)
    protected TextView delivery_contact_number;
    @BindView(R.id.whatsappnumber)
    protected TextView whatsappnumber;
    @BindView(R.id.jiocontactnumber)
    protected TextView jiocontactnumber;
    @BindView(R.id.nocontact)
    protected TextView nocontact;
    @BindView(R.id.contactcardview)
    protected CardView contactcardview;
    @BindView(R.id.emailcard)
    protected CardView emailcard;
    @BindView(R.id.salescard)
    protected CardView salescard;
    @BindView(R.id.deliverycard)
    protected CardView deliverycard;
    @BindView(R.id.whatsappcard)
    protected CardView whatsappcard;
    @BindView(R.id.jiocard)
    protected CardView jiocard;
    @BindView(R.id.whatsappimage)
    protected ImageView whatsappimage;
    @BindView(R.id.contactimage)
    protected ImageView contactimage;
    @BindView(R.id.emailimage)
    protected ImageView emailimage;
    @BindView(R.id.jioimage)
    protected ImageView jioimage;
    @BindView(R.id.deliveryimage)
    protected ImageView deliveryimage;
    @BindView(R.id.salesimage)
    protected ImageView salesimage;
    @BindView(R.id.submit_query_button)
    protected TextView submit_query_button;
    @BindView(R.id.query)
    protected EditText query;
    /**
     * Becomes true when at least one of the six contact fields in the loaded response is
     * non-empty, and is read after all six are handled to decide whether the no-contact text is
     * shown; nothing here sets it back to false.
     */
    boolean data = false;
    /**
     * Host activity cached in onAttach; the load path uses it for logging, preferences and the
     * REST call, and onAttach runs before onActivityCreated in the fragment lifecycle, so it is
     * set by then.
     */
    private Activity mActivity;
    /**
     * Package name of the app whose contacts are shown; empty until onActivityCreated copies it
     * from the arguments, and sent with every posted query, so without that argument an empty
     * string is posted.
     */
    String packageName = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    @DebugLog
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.contact_us, container, false);
        // Binding must come before the listener setup below, because every annotated view field is
        // null until the generated binder assigns it.
        ButterKnife.bind(this, view);

        submit_query_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty text is refused; text of three spaces is not equal to the
                // empty string and is posted as is.
                if (query.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter your query", Toast.LENGTH_SHORT).show();

                } else {
                    postMessage();
                }
            }
        });


        whatsappimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The "WhatsApp Contact Number : " label written by the load callback is
                    // removed, so only the number is the smsto address.
                    Uri uri = Uri.parse("smsto:" + whatsappnumber.getText().toString().replace("WhatsApp Contact Number : ", ""));
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                    // With the package fixed, startActivity throws ActivityNotFoundException when
                    // that app is not installed, and the catch turns that into the download prompt
                    // toast.
                    i.setPackage("com.whatsapp");
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.downloadwhatsapp), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        contactimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text carries its display label, which is removed so the dialer
                    // receives only the number.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactnumber.getText().toString().replace("Contact Number : ", "")));
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // so no call permission is involved; for text "Contact Number : 555" the URI
                    // is tel:555.
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        jioimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same pattern as the contact icon, using the label this card's text receives
                    // when the data loads.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jiocontactnumber.getText().toString().replace("Jio Contact Number : ", "")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        salesimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Text "Sales Contact Number : 98765" becomes tel:98765 after the label is
                    // removed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sales_contact_number.getText().toString().replace("Sales Contact Number : ", "")));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        emailimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The address text carries the "Email : " prefix set when the data loaded, and it
                // is removed before the address is passed to the mail app.
                String[] TO = {"" + email.getText().toString().replace("Email : ", "")};
                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                // A mailto: URI with no address selects mail handlers; the recipient instead
                // travels in EXTRA_EMAIL as a one-element array, next to a fixed subject.
                emailIntent.setData(Uri.parse("mailto:"));

                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Ask a question");

                try {
                    // The chooser lets the user pick among the matching mail apps; if none can
                    // handle the intent the ActivityNotFoundException is shown as a toast.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    Log.i("Finished ", "");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(),
                            "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loads only when package_name is present and non-empty; otherwise packageName stays
        // empty, no request is made and the cards keep their layout defaults.
        if (getArguments() != null && getArguments().getString("package_name") != null && !getArguments().getString("package_name").equalsIgnoreCase("")) {
            packageName = getArguments().getString("package_name");
            UtilsHelper.printLog(mActivity, "packageName 0000 : " + packageName);
            getAppDataFromServer();
        }
    }

    /**
     * Hides the keyboard and swaps the submit button for the progress bar so the query cannot be
     * sent twice while in flight; onResponse or onFailure swap them back for code 7777.
     */
    private void postMessage() {
        hidekeyboard();
        progress_bar.setVisibility(View.VISIBLE);
        submit_query_button.setVisibility(View.GONE);
        HashMap<String, String> headerValue = new HashMap<String, String>();
        // The header value is the word Token, a space, then the stored usertoken preference.
        headerValue.put("Authorization", "Token " + AppSharedPreference.getPreferences(getActivity(), "usertoken"));
        HashMap<String, String> map = new HashMap<>();
        map.put("query", query.getText().toString());
        map.put("package_name", packageName);
        // The Retrofit call is only built here; CallToServerDataPost executes it and reports back
        // to this fragment with code 7777, which both callbacks test before touching views.
        Call<PostQuery> call = RestHttpApiClientPost.getClientEvent()
                .create(ApiInterfacePost.class)
                .postMessage(headerValue, map);
        new CallToServerDataPost(getActivity(), this, 7777)
                .callToServerData(call);
    }


    /**
     * Sets the window's soft input mode to always hidden, then asks the input method manager to
     * hide the keyboard for the focused view's window; if no view has focus, getCurrentFocus
     * returns null and the resulting exception is caught and printed.
     */
    public void hidekeyboard() {

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {

            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response, int serviceCode) {
        // Other service codes are ignored, so only the query post changes this screen.
        if (serviceCode == 7777) {
            PostQuery dataResponse = (PostQuery) response;
            submit_query_button.setVisibility(View.VISIBLE);
            try {
                // A non-null response with a non-empty query field counts as success; a null query
                // field throws inside the try and ends in the catch, which shows the same failure
                // toast as the else branch.
                if (null != dataResponse && !dataResponse.getQuery().equalsIgnoreCase("")) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Message sent successfullly", Toast.LENGTH_SHORT).show();
                } else {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Unable to sent message Try again later", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                progress_bar.setVisibility(View.GONE);
                submit_query_button.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Unable to sent message Try again later", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Object error, int serviceCode) {
        // A failed post restores the button and hides the progress bar so the user can retry.
        if (serviceCode == 7777) {
            progress_bar.setVisibility(View.GONE);
            submit_query_button.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Unable to sent message Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores packageName under the packagename preference before the request, then fetches the
     * about-us data through the shared rest client; everything visible is decided in the success
     * callback.
     */
    private void getAppDataFromServer() {

        Log.d("appdata", "appdata");
        AppSharedPreference.setPreferences(mActivity, "packagename", packageName);
        MeldadexApplication.restClient.mGetAppData(mActivity, "http://app-data.example/v4/aboutus", new RequestCallback<AboutUs>() {
            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception ex, AboutUs dataResponse) {
                try {
                    // An unsuccessful response returns at once, leaving every card as the layout
                    // defines it.
                    if (!dataResponse.getSuccess()) {
                        return;
                    }
                    // These logs also act as a guard: if getData() or its latitude is null, the
                    // call that follows throws, and the method returns before any card is touched.
                    try {
                        Log.d("dataload", dataResponse.getData().getLatitude().toString());
                        Log.d("dataaboutus", dataResponse.getData().getJioContactNo() + "");
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        return;
                    }
                    try {
                        // Cards change only when at least one of the six fields is non-empty; a
                        // null field reached by these checks throws NullPointerException, and the
                        // catch below stops processing with later cards left unchanged.
                        if (!dataResponse.getData().getContactNo().equalsIgnoreCase("") || !dataResponse.getData().getEmail().equalsIgnoreCase("") || !dataResponse.getData().getSalesContactNo().equalsIgnoreCase("") || !dataResponse.getData().getDeliveryContactNo().equalsIgnoreCase("") || !dataResponse.getData().getWatsappNo().equalsIgnoreCase("") || !dataResponse.getData().getJioContactNo().equalsIgnoreCase("")) {
                            Log.d("contact", "no");


                            // Each of the six fields follows one rule: a non-empty value shows its
                            // card and is written after a label that the matching click listener
                            // strips off again, so 555 becomes "Contact Number : 555"; an empty
                            // value hides the card.
                            if (!dataResponse.getData().getContactNo().equalsIgnoreCase("")) {
                                data = true;
                                contactcardview.setVisibility(View.VISIBLE);
                                contactnumber.setText("Contact Number : " + dataResponse.getData().getContactNo());
                            } else {
                                contactcardview.setVisibility(View.GONE);

                            }

                            if (!dataResponse.getData().getEmail().equalsIgnoreCase("")) {
                                data = true;
                                emailcard.setVisibility(View.VISIBLE);

                                email.setText("Email : " + dataResponse.getData().getEmail());
                            } else {
                                emailcard.setVisibility(View.GONE);

                            }

                            if (!dataResponse.getData().getSalesContactNo().equalsIgnoreCase("")) {
                                data = true;
                                salescard.setVisibility(View.VISIBLE);
                                sales_contact_number.setText("Sales Contact Number : " + dataResponse.getData().getSalesContactNo());
                            } else {
                                salescard.setVisibility(View.GONE);

                            }

                            if (!dataResponse.getData().getDeliveryContactNo().equalsIgnoreCase("")) {
                                data = true;
                                deliverycard.setVisibility(View.VISIBLE);
                                delivery_contact_number.setText("Delivery Contact Number : " + dataResponse.getData().getDeliveryContactNo());
                            } else {
                                deliverycard.setVisibility(View.GONE);
                            }

                            if (!dataResponse.getData().getWatsappNo().equalsIgnoreCase("")) {
                                data = true;
                                whatsappcard.setVisibility(View.VISIBLE);
                                whatsappnumber.setText("WhatsApp Contact Number : " + dataResponse.getData().getWatsappNo());
                            } else {
                                whatsappcard.setVisibility(View.GONE);

                            }
                            if (!dataResponse.getData().getJioContactNo().equalsIgnoreCase("")) {
                                data = true;
                                jiocard.setVisibility(View.VISIBLE);
                                jiocontactnumber.setText("Jio Contact Number : " + dataResponse.getData().getJioContactNo());
                            } else {
                                jiocard.setVisibility(View.GONE);

                            }

                            if(!data){
                                nocontact.setVisibility(View.VISIBLE);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            @DebugLog
            public void onErrorRestResponse(VolleyError volleyError) {
                // On a network error no contact view changes; the shared progress dialog is
                // dismissed and the stack trace printed.
                LogUtils.dismissProgressDialog();
                volleyError.getMessage();
                volleyError.printStackTrace();
            }

        });
    }
}
