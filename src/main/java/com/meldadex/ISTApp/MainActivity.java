/*
 * Hosts a single fragment container for the app's main screens and chooses the first fragment from
 * stored preferences. It is also the EventBus hub for a shared bottom sheet, a banner ad
 * configured by the server, and the logout dialog. Fragments post EditHeading or EditSettings
 * events that carry their floating action menu, and the activity expands the sheet. Its done, yes
 * and no buttons then write the edited heading into the DigitalDukaan singleton, or post
 * SaveSettings, HideSettings and IconsVisibilityStatus back to the fragments. Subscriptions exist
 * only between onStart and onStop, and every resource lookup goes through a lazily built Res
 * wrapper.
 */
package com.meldadex.ISTApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.Ads;
import com.meldadex.ISTApp.EventBus.BottomSheetCollapse;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.EditHeading;
import com.meldadex.ISTApp.EventBus.EditSettings;
import com.meldadex.ISTApp.EventBus.FabVisibility;
import com.meldadex.ISTApp.EventBus.HideSettings;
import com.meldadex.ISTApp.EventBus.IconsVisibilityStatus;
import com.meldadex.ISTApp.EventBus.Logout;
import com.meldadex.ISTApp.EventBus.LogoutEvent;
import com.meldadex.ISTApp.EventBus.SaveSettings;
import com.meldadex.ISTApp.fragments.EventISTFragment;
import com.meldadex.ISTApp.fragments.MainActivityFragment;
import com.meldadex.ISTApp.fragments.OrdersFragment;
import com.meldadex.ISTApp.fragments.homefragmentpackage.HomeISTFragment;
import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.ISTApp.main.Res;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * The field initializer runs in the constructor, so context is the activity itself; it is used
     * for preferences, dialogs and intents.
     */
    private Context context = this;
    ImageView userprofile, aboutus, callimage, chatimage, contactus, address, mailimage, signoutmain, orders, share;

    /**
     * Request codes checked in onActivityResult; a RESULT_OK result with either one starts
     * callIntent.
     */
    int MAKE_A_CALL1 = 112;
    int MAKE_A_CALL2 = 113;

    Intent callIntent;
    boolean backPressedOnce = false;

    //google ads
    AdView mAdView;
    /**
     * appid and banneriddata stay empty until getAdsIdFromServer parses a successful response.
     */
    String appid = "";
    int height = 0;
    String banneriddata = "";
    /**
     * Built only in the ad id callback and added to layout, so every handler that touches it first
     * checks for null. mAdView is a separate field, and the lifecycle methods pause, resume and
     * destroy that one.
     */
    AdView adView;
    RelativeLayout layout;

    View bottomSheet;
    BottomSheetBehavior bottomSheetBehavior;
    TextView bottomtext, textView;
    RelativeLayout edit;
    EditText editText;
    TextView done, signout, yes, no;
    RelativeLayout confirmRelative;
    RelativeLayout settings;
    TextView done_heading;
    InputMethodManager inputManager;
    /**
     * Replaced by the map carried in each EditSettings event, so it is the same map object the
     * posting fragment holds; the yes button posts it back in SaveSettings.
     */
    HashMap<String, Boolean> hashMap;
    FragmentTransaction ft;
    TextView viewall;
    Res res;
    /**
     * Set from EditHeading and read by headingText to choose which DigitalDukaan heading receives
     * the edited text.
     */
    String heading_type = "";
    /**
     * Assigned only by onEditSettings and onEditHeading. The sheet buttons and collapse call
     * setPadding on it, so they rely on one of those events having arrived first.
     */
    FloatingActionMenu menu;

    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashMap = new HashMap<>();


        try {
            // setStatusBarColor exists from API 21. Color.parseColor throws
            // IllegalArgumentException on a malformed stored color, and the catch then leaves the
            // theme's status bar color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                int color = Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context));
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setContentView(R.layout.activity_main_ist);

        // Event apps get EventISTFragment with id "0". Otherwise a non-empty stored place id
        // selects MainActivityFragment and an empty one selects HomeISTFragment; for example,
        // iseventapp false with place id "" loads HomeISTFragment.
        if(!AppSharedPreference.getBooleanPreferences(context,"iseventapp")) {
            if(!AppSharedPreference.getPreferences(context,"user_app_place_id").equalsIgnoreCase("")) {
                loadFragment(new MainActivityFragment(), null);
            } else {
                loadFragment(new HomeISTFragment(), null);
            }
            Log.d("eventdataappist", "2");
        } else {
            EventISTFragment eventFragment = new EventISTFragment();
            Bundle bundleEvent = new Bundle();
            bundleEvent.putString("id", "0");
            eventFragment.setArguments(bundleEvent);
            loadFragment(eventFragment, null);
            Log.d("eventdataappist", "3");
        }

        layout = (RelativeLayout) findViewById(R.id.main);
        Intent intentfororder = getIntent();
        // getExtras() may be null, and getString returns null for a missing key; either way the
        // equals call throws and the catch treats it as no order notification. Only the value
        // "order" replaces the start fragment with OrdersFragment.
        try {
            String str_orderid = intentfororder.getExtras().getString("FROM_NOTIFICATION_ORDER");
            if (str_orderid.equals("order")) {
                loadFragment(new OrdersFragment(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String fromchat = intentfororder.getExtras().getString("FROM_NOTIFICATION_CHAT");
            fromchat.equals("chat");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner view is created in this request's success callback, not here, and it shows an
        // ad only after an Ads event.
        getAdsIdFromServer();
        bottomSheet = findViewById(R.id.bottomSheetLayout);
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomtext = (TextView) findViewById(R.id.bottomSheetHeading);
        edit = (RelativeLayout) findViewById(R.id.edit_rel);
        editText = (EditText) findViewById(R.id.bottomSheetEdit);
        settings = (RelativeLayout) findViewById(R.id.setting_rel);
        confirmRelative = (RelativeLayout) findViewById(R.id.confirm_rel);
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);

        done = (TextView) findViewById(R.id.done);
        done_heading = (TextView) findViewById(R.id.edit_done);

        // Confirms a heading edit: stores the text, collapses the sheet, tells fragments to leave
        // edit mode and show their icons, and drops the 55dp menu padding added when the sheet
        // opened.
        done_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.setPadding(0,0,0,0);
                headingText();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                EventBus.getDefault().post(new HideSettings(true));
                EventBus.getDefault().post(new IconsVisibilityStatus(false));
                inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // The ternary avoids calling getWindowToken on a null focus when no view holds
                // focus.
                inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Settings changes need a second step: done swaps the settings panel for the yes/no
        // confirmation panel.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.setVisibility(View.GONE);
                confirmRelative.setVisibility(View.VISIBLE);
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menu.setPadding(0,0,0,0);
                // The sheet behavior is posted along with the map, so the SaveSettings subscriber
                // decides when to collapse; this listener only resets the panels for the next
                // opening.
                EventBus.getDefault().post(new SaveSettings(hashMap, bottomSheetBehavior));
                settings.setVisibility(View.VISIBLE);
                confirmRelative.setVisibility(View.GONE);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the edit. The settings flag is cleared so onBackPressed no longer
                // treats the screen as in edit mode, and the sheet collapses with its panels
                // reset.
                EventBus.getDefault().post(new HideSettings(true));
                EventBus.getDefault().post(new IconsVisibilityStatus(false));
                menu.setPadding(0,0,0,0);
                DigitalDukaan.getInstance().setSettings(false);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                settings.setVisibility(View.VISIBLE);
                confirmRelative.setVisibility(View.GONE);
            }
        });
        Log.d("mmmmm", "nnnnnn");


    }

    /**
     * Builds a dialog from signout_dialog and shows it before wiring the views; a null title or
     * button text keeps the layout's own text. The only caller, logout, passes null for every
     * argument, so the default listeners below apply.
     */
    private void showCustomLogoutDialog(String title, String yestext, String nostring, View.OnClickListener yesfunction, View.OnClickListener nofucntion) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(
                R.layout.signout_dialog, null);
        builder.setView(v1);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(
                R.drawable.alertdialog_bg);
        TextView textView1 = (TextView) v1.findViewById(R.id.signouttext);
        TextView yes1 = (TextView) v1.findViewById(R.id.yes);
        TextView no1 = (TextView) v1.findViewById(R.id.no);

        if (title != null) {
            textView1.setText(title);
        }

        if (yestext != null) {
            yes1.setText(yestext);
        }
        if (nostring != null) {
            no1.setText(nostring);
        }


        // The default yes ends the session. It clears the deeplink flag, starts
        // MeldadexActivityPost in a new cleared task with extra logout=yes, and finishes this
        // activity.
        if (yesfunction == null) {
            yes1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSharedPreference.setBooleanPreferences(context,"deeplink",false);
                    Intent intent = new Intent(context, MeldadexActivityPost.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("logout", "yes");
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            // The no button gets the given listener or, by default, just dismisses the dialog.
            if (nofucntion == null) {
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                no1.setOnClickListener(nofucntion);
            }

        }

    }

    /**
     * Uses the same layout as the logout dialog, but its default yes starts MeldadexActivityPost
     * without the task-clearing flags. Here the given yes and no listeners are each applied on
     * their own when non-null.
     */
    private void showCustomQuitDialog(String title, String yestext, String nostring, View.OnClickListener yesfunction, View.OnClickListener nofucntion) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(
                R.layout.signout_dialog, null);
        builder.setView(v1);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(
                R.drawable.alertdialog_bg);
        TextView textView1 = (TextView) v1.findViewById(R.id.signouttext);
        TextView yes1 = (TextView) v1.findViewById(R.id.yes);
        TextView no1 = (TextView) v1.findViewById(R.id.no);

        if (title != null) {
            textView1.setText(title);
        }

        if (yestext != null) {
            yes1.setText(yestext);
        }
        if (nostring != null) {
            no1.setText(nostring);
        }


        if (yesfunction == null) {
            yes1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSharedPreference.setBooleanPreferences(context,"deeplink",false);
                    Intent intent = new Intent(context, MeldadexActivityPost.class);

                    intent.putExtra("logout", "yes");
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });
        } else {
            yes1.setOnClickListener(yesfunction);
        }

        if (nofucntion == null) {
            no1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            no1.setOnClickListener(nofucntion);
        }
    }

    /**
     * Writes the sheet's text into the heading slot named by heading_type: "comm", "product",
     * "categories", "offers", "videos", "gallery", or "music", which goes to the Youtube heading.
     * Any other value changes nothing.
     */
    private void headingText() {
        if (heading_type == "comm") {
            DigitalDukaan.getInstance().setCommunicationheading(editText.getText().toString());
        } else if (heading_type == "product") {
            DigitalDukaan.getInstance().setProductsheading(editText.getText().toString());
        } else if (heading_type == "categories") {
            DigitalDukaan.getInstance().setCategoriesheading(editText.getText().toString());
        } else if (heading_type == "offers") {
            DigitalDukaan.getInstance().setOffersheading(editText.getText().toString());
        } else if (heading_type == "videos") {
            DigitalDukaan.getInstance().setVideosheading(editText.getText().toString());
        } else if (heading_type == "gallery") {
            DigitalDukaan.getInstance().setGalleryheading(editText.getText().toString());
        } else if (heading_type == "music") {
            DigitalDukaan.getInstance().setYoutubeheading(editText.getText().toString());
        }
    }

    @DebugLog
    public void makeCall() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is involved; a missing dialer or any other failure is caught and logged.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + ServerManager.getInstance().getMobile()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == MAKE_A_CALL1 || requestCode == MAKE_A_CALL2) {
                startActivity(callIntent);
            }
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the chatting-from-within flag is set again
        // each time the activity resumes.
        AppPreference.getInstance().setChattingFromWithinIST(true, this);

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    // Open the business address in Google Maps.
    @DebugLog
    public void viewDirections(View v) {
        // Address, city, state and country are joined with ", " and placed unencoded in the q
        // parameter; setPackage limits the intent to the Maps app.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.co.in/maps?q=" + ServerManager.getInstance().getBusiness_address() + ", " + ServerManager.getInstance().getCity() + ", " + ServerManager.getInstance().getState() + ", " + ServerManager.getInstance().getCountry()));
        i.setPackage("com.google.android.apps.maps");
        startActivity(i);
    }

    @DebugLog
    public void sendMail() {
        Log.i("Send email", "");

        String[] TO = {ServerManager.getInstance().getBusiness_email()};
        // ACTION_VIEW on a bare mailto: URI matches only mail apps. The recipient and subject
        // travel as extras, and the chooser lets the user pick an app.
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("mailto:");
        emailIntent.setData(data);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Have a question");

        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Finished ", "");


        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Deletes a file, or a directory tree depth first, and returns false at the first child that
     * fails. For a directory a/ holding b.txt, b.txt is deleted first and then a/. A null dir
     * still reaches dir.isDirectory() because & evaluates both operands; the NullPointerException
     * is caught and yields false. The same catch covers dir.list() returning null.
     */
    public static boolean deleteDir(File dir) {
        boolean deleteAll = dir != null;
        try {
            if (deleteAll & dir.isDirectory()) {
                String[] files = dir.list();
                for (int i = 0; i < files.length; i++) {
                    boolean success = deleteDir(new File(dir, files[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return false;
        }
        return dir.delete();
    }

    @Override
    public void onBackPressed() {

        // Back first leaves the settings edit mode and collapses the sheet, then returns from a
        // fragment a tile opened. It exits only when neither is the case.
        if (DigitalDukaan.getInstance().isSettings()) {
            // menu may still be null if the settings flag was set before any EditSettings or
            // EditHeading event reached this activity, hence the guard.
            try {
                menu.setPadding(0,0,0,0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new HideSettings(true));
            EventBus.getDefault().post(new IconsVisibilityStatus(false));
            DigitalDukaan.getInstance().setSettings(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if(AppSharedPreference.getBooleanPreferences(context,"deeplink")){
            AppSharedPreference.setBooleanPreferences(context,"deeplink",false);
            Intent intent = new Intent(context, MeldadexActivityPost.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("logout", "yes");
            startActivity(intent);
            finish();
        } else {
            finish();
            Log.d("Quit", "data");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Must pair with the unregister in onStop, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onAds(Ads ads) {
        if (adView == null) {
            return;
        }
        if (!ads.ads) {
            // adView exists only after the ad id request succeeds. An Ads or FabVisibility event
            // that arrives first is ignored.
            adView.setVisibility(View.GONE);
            Log.d("ads","yes");
        } else {
            try {
                Log.d("ads_appid",appid);
                // Each true event builds a new request and reloads the banner.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setVisibility(View.VISIBLE);
                Log.d("ads","no");
            } catch (Exception e) {
                Log.d("exception",e.toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onEditSettings(EditSettings editSettings) {
        // The sheet opens in settings mode: the edit and confirmation panels are hidden and the
        // heading shows the event's type.
        menu = editSettings.menu;
        confirmRelative.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        settings.setVisibility(View.VISIBLE);
        hashMap = editSettings.hashMap;
        for (Map.Entry<String, Boolean> entry : editSettings.hashMap.entrySet()) {
            Log.d("key", entry.toString());
        }
        bottomtext.setText(editSettings.type);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A bottom padding of dp_55 lifts the floating menu while the sheet is open. Each of the
        // sheet's collapse paths, and the yes button, resets it to zero.
        editSettings.menu.setPadding(0 , 0 , 0 , (int) getResources().getDimension(R.dimen.dp_55));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onFabVisibility(FabVisibility fabVisibility) {
        if (adView == null) {
            return;
        }
        // A true flag hides the banner and false shows it, whether or not an ad has been loaded.
        if (fabVisibility.floatingactionbutton) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void logout(Logout logout) {

        // All nulls select the dialog's default texts and listeners.
        showCustomLogoutDialog(null, null, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collapse(BottomSheetCollapse bottomSheetCollapse) {
        // Also clears the menu padding, so menu must already be set by an earlier EditSettings or
        // EditHeading event.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        menu.setPadding(0,0,0,0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onEditHeading(EditHeading editHeading) {
        menu = editHeading.menu;
        edit.setVisibility(View.VISIBLE);
        settings.setVisibility(View.GONE);
        // textView is stored alongside, but only editText's contents are read back, by headingText
        // when done_heading is pressed.
        editText.setText(editHeading.heading);
        textView = editHeading.textView;
        heading_type = editHeading.heading_type;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        editHeading.menu.setPadding(0,0,0, (int) getResources().getDimension(R.dimen.dp_55));
        Log.d("bottomsheet", "" + bottomSheet.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @DebugLog
    public void onIconsVisibility(IconsVisibilityStatus iconsVisibilityStatus) {
        if (callimage == null) {
            return;
        }
        if (iconsVisibilityStatus.value) {
            // INVISIBLE rather than GONE keeps the icons' layout space. These image fields are
            // never bound in this class; until they are, the event is ignored by the check above.
            callimage.setVisibility(View.INVISIBLE);
            chatimage.setVisibility(View.INVISIBLE);
            mailimage.setVisibility(View.INVISIBLE);
            orders.setVisibility(View.INVISIBLE);
            aboutus.setVisibility(View.INVISIBLE);
            contactus.setVisibility(View.INVISIBLE);
            address.setVisibility(View.INVISIBLE);
        } else {
            callimage.setVisibility(View.VISIBLE);
            chatimage.setVisibility(View.VISIBLE);
            mailimage.setVisibility(View.VISIBLE);
            orders.setVisibility(View.VISIBLE);
            aboutus.setVisibility(View.VISIBLE);
            contactus.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        logoutEvent.value.booleanValue();
    }

    @DebugLog
    public void getAdsIdFromServer() {
        // The callback parses the body; a null result, malformed JSON or a missing key throws, is
        // caught and logged, and no banner is created.
        MeldadexApplication.restClient.mGetAdsId(this, "http://ads-service.example/api/getAdIds", new RequestCallback<String>() {
            @DebugLog
            @Override
            public void onSuccessRestResponse(final Exception e, final String result) {
                JSONObject response = null;
                try {
                    response = new JSONObject(result.toString());
                    // data is read before success is checked, so a response without a data object
                    // fails here whatever success holds.
                    JSONObject data = response.getJSONObject("data");

                    if (response.getBoolean("success")) {
                        try {
                            JSONObject native_n = data.getJSONObject("native_banner_ad");
                            // app_id and unit_id are saved to preferences and to DigitalDukaan as
                            // well as used for this banner. The ad itself loads only when an Ads
                            // event with ads true arrives.
                            appid = native_n.getString("app_id");
                            banneriddata = native_n.getString("unit_id");
                            AppPreference.getInstance().setAdUitId(banneriddata, context);
                            AppPreference.getInstance().setAppId(appid, context);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // -1 is RelativeLayout.TRUE, so the banner is pinned to the bottom of
                            // the main layout and centered horizontally.
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                            MobileAds.initialize(getApplicationContext(),appid);
                            adView = new AdView(MainActivity.this);
                            adView.setAdSize(AdSize.BANNER);
                            adView.setAdUnitId(banneriddata);
                            adView.setLayoutParams(params);
                            layout.addView(adView);
                            DigitalDukaan.getInstance().setBannerid(native_n.getString("unit_id"));
                            Log.d("banner_id", banneriddata + " " + native_n.getString("app_id"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // Errors are only logged; adView stays null, so the ad handlers keep ignoring
                // their events.
                Log.d("ErrorRestResponse: ", "onErrorRestResponse entered ");
            }
        }, null);
    }

    @Override
    public Resources getResources() {
        // Built on first use, which may happen during super.onCreate, and reused for every later
        // lookup.
        if (res == null) {
            res = new Res(super.getResources());
        }
        return res;
    }

    /**
     * The bundle argument is unused, so callers set arguments on the fragment before passing it.
     * A fragment that replaces another is put on the back stack, so back returns to it.
     * commit() throws if called after the activity state has been saved.
     */
    public void loadFragment(Fragment fragment, Bundle bundle) {
        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, fragment);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    public void invalidateOptionsMenuCount(int count, List<Product> offerProducts) {
        // Forwards the count and products only when HomeISTFragment is the fragment currently in
        // the container; otherwise the call has no effect.
        Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment1 instanceof HomeISTFragment) {
            ((HomeISTFragment) fragment1).invalidateOptionsMenuCount(count, offerProducts);
        }

    }

}
