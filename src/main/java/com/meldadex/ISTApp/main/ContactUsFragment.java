/*
 * Contact screen that shows up to six contact cards from the fragment arguments and lets the user
 * send a text query to the server. onCreateView binds the views and tints the icons with the
 * stored primary color. It wires each icon to a dial, message or email intent built from the same
 * argument keys, then hides every card whose value is empty. Submitting calls postMessage, which
 * swaps the submit button for a progress bar and sends the query through CallToServerDataPost with
 * request code 7777. The result returns through onResponse or onFailure, which check that code,
 * restore the button and report the outcome in a toast.
 */
package com.meldadex.ISTApp.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.ISTApp.adapters.QueryAdapter;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.PostQuery;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;

import hugo.weaving.DebugLog;

import java.util.HashMap;

import retrofit2.Call;

public class ContactUsFragment extends Fragment implements NetworkCallInterfacePost {
    View view;
    @BindView(R.id.contactimage)
    protected
    ImageView contactimage;
    @BindView(R.id.contactnumber)
    protected
    TextView contactnumber;
    @BindView(R.id.jiocontactnumber)
    protected
    TextView jiocontactnumber;
    @BindView(R.id.delivery_contact_number)
    protected
    TextView delivery_contact_number;
    @BindView(R.id.sales_contact_number)
    protected
    TextView sales_contact_number;
    @BindView(R.id.query)
    protected
    EditText query;
    RecyclerView recyclerView;
    QueryAdapter queryAdapter;
    @BindView(R.id.contactcardview)
    protected
    CardView contactcardview;
    @BindView(R.id.jiocard)
    protected
    CardView jiocard;
    @BindView(R.id.deliverycard)
    protected
    CardView deliverycard;
    @BindView(R.id.salescard)
    protected
    CardView salescard;
    @BindView(R.id.emailcard)
    protected
    CardView emailcard;
    @BindView(R.id.submit_query_button)
    protected
    TextView submit_query_button;
    /**
     * Becomes true when at least one argument value is non-empty; if it is still false after the
     * checks, the no-contact text is shown.
     */
    boolean data = false;
    @BindView(R.id.whatsappimage)
    protected
    ImageView whatsappimage;
    @BindView(R.id.jioimage)
    protected
    ImageView jioimage;
    @BindView(R.id.salesimage)
    protected
    ImageView salesimage;
    @BindView(R.id.deliveryimage)
    protected
    ImageView deliveryimage;
    @BindView(R.id.emailimage)
    protected
    ImageView emailimage;
    @BindView(R.id.whatsappcard)
    protected
    CardView whatsappcard;
    @BindView(R.id.whatsappnumber)
    protected
    TextView whatsappnumber;
    @BindView(R.id.email)
    protected
    TextView email;
    @BindView(R.id.nocontact)
    protected
    TextView nocontact;

    @BindView(R.id.progress_bar)
    protected
    ProgressBar progress_bar;
    TextView noproduct;
    ProgressBar progressBar;
    CardView contact;

    @BindView(R.id.toolbar)
    protected
    Toolbar toolbar;
    Button submit;

    EditText subject;


    @DebugLog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.contact_us, container, false);
        // Binding must follow the inflate and come before any use of the annotated fields, which
        // are null until then.
        ButterKnife.bind(this, view);

        // All tints share one try, so a malformed stored color string fails at the first
        // parseColor and leaves the button and every icon with their layout colors.
        try {
            submit_query_button.setTextColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));

            contactimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);
            emailimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);
            jioimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);
            salesimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);
            deliveryimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);
            whatsappimage.setColorFilter(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())), PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            e.printStackTrace();
        }

        submit_query_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; text made only of spaces is still posted.
                if (query.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Enter your query", Toast.LENGTH_SHORT).show();
                } else {
                    postMessage();
                }
            }
        });

        whatsappimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Builds an smsto URI with ACTION_SENDTO and limits it to one messaging app's
                    // package. If that app is absent, startActivity throws
                    // ActivityNotFoundException and the download hint is shown, and missing
                    // arguments land in the same catch.
                    Uri uri = Uri.parse("smsto:" + getArguments().getString("whatsapp"));
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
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
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; failures are only printed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("contact")));
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        jioimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("jio")));
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        salesimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("sales")));
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        emailimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] recipients = {getArguments().getString("email")};

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The mailto data limits the chooser to mail apps, and recipients must be an array
                // for EXTRA_EMAIL; if the chooser cannot be started, the toast explains why.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Ask a question");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                    Log.i("Finished ", "");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Without arguments, every card keeps its layout visibility and the no-contact text stays
        // hidden. getString returns null for an absent key, which then throws on equalsIgnoreCase,
        // ends this block in the catch, and leaves the later cards in their layout state. Example:
        // contact "" and email set hide the contact card, show the email card and set data to
        // true.
        if (getArguments() != null) {
            try {
                Log.d("contactno", getArguments().getString("contact"));
                if (!getArguments().getString("contact").equalsIgnoreCase("")) {
                    data = true;

                    contactcardview.setVisibility(View.VISIBLE);
                    contactnumber.setText("Contact Number : " + getArguments().getString("contact"));
                } else {
                    contactcardview.setVisibility(View.GONE);
                }
                if (!getArguments().getString("email").equalsIgnoreCase("")) {
                    data = true;

                    emailcard.setVisibility(View.VISIBLE);
                    email.setText("Email : " + getArguments().getString("email"));
                } else {
                    emailcard.setVisibility(View.GONE);
                }
                if (!getArguments().getString("sales").equalsIgnoreCase("")) {
                    data = true;

                    salescard.setVisibility(View.VISIBLE);
                    sales_contact_number.setText("Sales Contact Number : " + getArguments().getString("sales"));
                } else {
                    salescard.setVisibility(View.GONE);
                }
                if (!getArguments().getString("delivery").equalsIgnoreCase("")) {
                    data = true;

                    deliverycard.setVisibility(View.VISIBLE);
                    delivery_contact_number.setText("Delivery Contact Number : " + getArguments().getString("delivery"));
                } else {
                    deliverycard.setVisibility(View.GONE);
                }
                if (!getArguments().getString("whatsapp").equalsIgnoreCase("")) {
                    data = true;

                    whatsappcard.setVisibility(View.VISIBLE);
                    whatsappnumber.setText("WhatsApp Contact Number : " + getArguments().getString("whatsapp"));
                } else {
                    whatsappcard.setVisibility(View.GONE);
                }
                if (!getArguments().getString("jio").equalsIgnoreCase("")) {
                    data = true;
                    jiocard.setVisibility(View.VISIBLE);
                    jiocontactnumber.setText("Jio Contact Number : " + getArguments().getString("jio"));
                } else {
                    jiocard.setVisibility(View.GONE);
                }

                // For example, if all six values are empty, every card is gone and only the
                // no-contact text shows.
                if (!data) {
                    nocontact.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return view;
    }

    /**
     * Hiding the button while the progress bar shows blocks a second submission until onResponse
     * or onFailure restores it.
     */
    private void postMessage() {
        hidekeyboard();
        progress_bar.setVisibility(View.VISIBLE);
        submit_query_button.setVisibility(View.GONE);

        HashMap headers = new HashMap<>();

        // The Authorization header is the stored user token with a "Token " prefix; the body
        // carries the query text and the stored package name.
        headers.put("Authorization", "Token " + AppSharedPreference.getPreferences(getActivity(), "usertoken"));
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("query", query.getText().toString());
        hashmap.put("package_name", AppSharedPreference.getPreferences(getActivity(), "packagename"));

        Call<PostQuery> postQueryCall = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).postMessage(headers, hashmap);
        // 7777 is echoed back to onResponse and onFailure, which ignore results carrying any other
        // code.
        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(), this, 7777);
        callToServerDataPost.callToServerData(postQueryCall);
    }

    public void hidekeyboard() {
        // Hide the soft keyboard
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getCurrentFocus returns null when no view has focus; the resulting exception is caught,
        // leaving only the hidden soft-input mode set above.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, int requestcode) {
        if (requestcode == 7777) {
            PostQuery postQuery = (PostQuery) response;
            submit_query_button.setVisibility(View.VISIBLE);
            try {
                // The message counts as sent only when the response is non-null and its query text
                // is non-empty. A null query throws into the catch, which reports failure the same
                // way and restores the form.
                if (postQuery != null && !(postQuery.getQuery().equalsIgnoreCase(""))) {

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
    public void onFailure(Object error, int requestCode) {
        // On failure the form is restored with the typed query kept, so the user can resubmit.
        if (requestCode == 7777) {
            progress_bar.setVisibility(View.GONE);
            submit_query_button.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "Unable to sent message Try again later", Toast.LENGTH_SHORT).show();

        }
    }
}
