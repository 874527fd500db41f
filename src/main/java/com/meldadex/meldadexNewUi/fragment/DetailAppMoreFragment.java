/*
 * A settings screen whose rows open other screens, hand a fixed item to PayVasActivity, or confirm
 * a logout. After the activity is created, init sets isAppUrl from the messageapk preference and
 * requests the wallet balance. setListeners then routes every row's clicks to onClick, which picks
 * the action by view id. The wallet request answers asynchronously through RequestCallback and
 * only writes the balance into AppPreference; nothing on this screen is refreshed from it.
 * sendData uses isAppUrl and two more preferences to choose between a toast, a stored URL and a
 * Play Store link.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.SplashActivity;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.ContactUs;
import com.meldadex.applopfeedapp.PayVasActivity;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

public class DetailAppMoreFragment extends Fragment implements NetworkCallInterfacePost, View.OnClickListener {

    /**
     * Each row is assigned by DetailAppMoreFragment_ViewBinding when onCreateView binds, and
     * setListeners gives it its click listener.
     */
    @BindView(R.id.settings_connect_with_fb)
    protected LinearLayout settings_connect_with_fb;
    @BindView(R.id.settings_connect_with_youtube)
    protected LinearLayout settings_connect_with_youtube;
    @BindView(R.id.settings_contact_details)
    protected LinearLayout settings_contact_details;
    @BindView(R.id.settings_about_app)
    protected LinearLayout settings_about_app;
    @BindView(R.id.settings_add_splash_screen)
    protected LinearLayout settings_add_splash_screen;
    @BindView(R.id.settings_add_banner)
    protected LinearLayout settings_add_banner;
    @BindView(R.id.settings_add_app_icon)
    protected LinearLayout settings_add_app_icon;
    @BindView(R.id.settings_products)
    protected LinearLayout settings_products;
    @BindView(R.id.settings_loyalty)
    protected LinearLayout settings_loyalty;
    @BindView(R.id.settings_users)
    protected LinearLayout settings_users;
    @BindView(R.id.settings_playstore_live)
    protected LinearLayout settings_playstore_live;
    @BindView(R.id.settings_language)
    protected LinearLayout settings_language;
    @BindView(R.id.settings_share)
    protected LinearLayout settings_share;
    @BindView(R.id.settings_support)
    protected LinearLayout settings_support;
    @BindView(R.id.settings_logout)
    protected LinearLayout settings_logout;
    View mView;
    /**
     * isAppUrl is set by init and read only by sendData. When it is false, sendData shows only a
     * toast.
     */
    boolean isAppUrl = false;
    private Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so a host context that is not an Activity throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and then reused, while binding runs again on each call, so the
        // row fields track the current mView.
        if (mView == null) {
            mView = (inflater).inflate(R.layout.fragment_detailed_app_more_settings, container, false);
        }
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setListeners needs the rows bound in onCreateView. onActivityCreated runs after
        // onCreateView, so the fields are already set when it is called.
        init();
        setListeners();
    }

    private void init() {
    // isAppUrl becomes true only when the messageapk preference exists and is empty. A null value
    // or any non-empty value gives false.
    if (AppSharedPreference.getPreferences(mActivity,"messageapk")!=null
            && AppSharedPreference.getPreferences(mActivity,"messageapk").equalsIgnoreCase("")) {
        isAppUrl = true;
    } else {
        isAppUrl = false;
    }

        // The wallet request is sent again every time onActivityCreated runs.
        getWalletBalance();
    }

    private void setListeners() {
        // Every row gets this fragment as its listener, including rows for which onClick has no
        // case. Clicks on those rows do nothing.
        settings_connect_with_fb.setOnClickListener(this);
        settings_connect_with_youtube.setOnClickListener(this);
        settings_contact_details.setOnClickListener(this);
        settings_about_app.setOnClickListener(this);
        settings_add_splash_screen.setOnClickListener(this);
        settings_add_banner.setOnClickListener(this);
        settings_add_app_icon.setOnClickListener(this);
        settings_products.setOnClickListener(this);
        settings_loyalty.setOnClickListener(this);
        settings_users.setOnClickListener(this);
        settings_playstore_live.setOnClickListener(this);
        settings_language.setOnClickListener(this);
        settings_share.setOnClickListener(this);
        settings_support.setOnClickListener(this);
        settings_logout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object objectResonse, int callCode) {

    }

    @Override
    public void onFailure(Object objectResonse, int callCode) {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a row's id in the layout must match one of these cases for
        // its click to do anything.
        switch (v.getId()) {
            case R.id.settings_connect_with_fb:
                // The cases up to settings_products all open AppFeaturesActivityPost. They differ
                // only in the string put under INTENT_APP_GUIDE_FRAGMENT, which is the only thing
                // that tells them apart.
                Intent facebook = new Intent(mActivity, AppFeaturesActivityPost.class);
                facebook.putExtra("INTENT_APP_GUIDE_FRAGMENT", "facebookpage");
                mActivity.startActivity(facebook);
                break;
            case R.id.settings_connect_with_youtube:
                Intent you = new Intent(mActivity, AppFeaturesActivityPost.class);
                you.putExtra("INTENT_APP_GUIDE_FRAGMENT", "youtubechannel");
                mActivity.startActivity(you);
                break;
            case R.id.settings_contact_details:
                Intent contactus = new Intent(mActivity, AppFeaturesActivityPost.class);
                contactus.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Contact Information");
                mActivity.startActivity(contactus);
                break;
            case R.id.settings_about_app:
                Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
                intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "About App");
                mActivity.startActivity(intent);
                break;
            case R.id.settings_add_splash_screen:
                Intent in = new Intent(mActivity, AppFeaturesActivityPost.class);
                in.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Splash Screen");
                mActivity.startActivity(in);
                break;
            case R.id.settings_add_banner:
                Intent i = new Intent(mActivity, AppFeaturesActivityPost.class);
                i.putExtra("INTENT_APP_GUIDE_FRAGMENT", "App Banner");
                mActivity.startActivity(i);
                break;
            case R.id.settings_add_app_icon:
                Intent ico = new Intent(mActivity, AppFeaturesActivityPost.class);
                ico.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Change App Icon");
                mActivity.startActivity(ico);
                break;
            case R.id.settings_products:
                Intent prod = new Intent(mActivity, AppFeaturesActivityPost.class);
                prod.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Products");
                mActivity.startActivity(prod);
                break;
            case R.id.settings_playstore_live:
                // PayVasActivity receives its item through the MeldadexBot singleton, not through
                // the intent, so setVasdata must be called before startActivity.
                Intent playstore = new Intent(mActivity, PayVasActivity.class);
                // A new DatumPost is built on every click, so the singleton always receives these
                // fixed values and never an earlier item.
                DatumPost param =new DatumPost();
                param.setTitle("View App");
                param.setReceivingName("app");
                param.setReceive("app");
                param.setPrice("0");
                param.setStatus("notpaid");
                param.setDescription("View your app to see your added features");
                param.setDateCreated("f");
                param.setId(59);
                MeldadexBot.getInstance().setVasdata(param);
                mActivity.startActivity(playstore);
                break;
            case R.id.settings_support:
                // Unlike the other cases, this one uses getActivity(). While the fragment is
                // attached, that is the same host as mActivity.
                Intent support = new Intent(getActivity(), ContactUs.class);
                getActivity().startActivity(support);
                break;
            case R.id.settings_logout:
                // clear Preferece
                viewDetails();
                break;
        }

    }

    /**
     * Picks one of three outcomes. If isAppUrl is false, it shows a toast. If isAppUrl is true and
     * the appurl preference is not empty, it opens that URL. Otherwise it opens a Play Store
     * details link built from USER_APP_PACKAGE_NAME. Any exception, such as a null appurl or no
     * activity to handle the link, ends in the outer catch and is only printed.
     */
    public void sendData() {

        try {
            if (!isAppUrl) {//app not live
                Toast.makeText(getActivity(),"You will get your apk within 3 days" , Toast.LENGTH_SHORT).show();

            } else if (!AppSharedPreference.getPreferences(getActivity(), "appurl").equals("")) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSharedPreference
                        .getPreferences(mActivity, "appurl"))));

            } else {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppSharedPreference.getPreferences(mActivity,
                            "USER_APP_PACKAGE_NAME"))));
                } catch (ActivityNotFoundException anfe) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppSharedPreference.getPreferences(mActivity,
                            "USER_APP_PACKAGE_NAME"))));
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Asks for confirmation before logging out. "No" only cancels the dialog. "Yes" clears both
     * preference stores and restarts the app at SplashActivity.
     */
    public void viewDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity );
        // Add the buttons
        builder.setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Both stores are cleared before the new activity starts, so no value from
                        // the old session is left when the splash screen opens.
                        AppPreferencePost.getInstance().clearPreferences(getActivity());
                        AppSharedPreference.clearPreferences(getActivity());
                        Intent i = new Intent(getActivity(),SplashActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the task
                        // before SplashActivity starts, so Back cannot return to screens from the
                        // logged-out session.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.cancel();
                    }
                });
        // Create the AlertDialog
        builder.create();
        builder.show();
    }
    /**
     * Sends the request through the application's shared restClient and returns at once. The
     * result arrives later in onSuccessRestResponse or onErrorRestResponse.
     */
    @DebugLog
    public void getWalletBalance() {
        MeldadexApplication.restClient.mGetWalletBalance(mActivity, "http://backend.example/api/get-wallet", new RequestCallback<EarnConisModel>() {
            @Override
            public void onSuccessRestResponse(Exception ex, EarnConisModel earn) {

                try {
                    // If earn is null, this line throws. The outer catch then prints the trace and
                    // dismisses any progress dialog shown through LogUtils.
                    Log.e("Received result : ", earn.toString());
                    // A reply with success set to false is ignored, and the stored balance stays
                    // as it was.
                    if (earn.getSuccess()) {
                        try {

                            // Only the first item of data is read; an empty
                            // list or another type throws, is caught here, and the stored balance
                            // stays unchanged.
                            AppPreference.getInstance().setWalletBalance(String.valueOf(earn.getData().get(0).getCoins()), getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    LogUtils.dismissProgressDialog();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError er) {
                // A failed request is only logged, so the stored balance keeps its previous value.
                er.getMessage();
                er.printStackTrace();
            }

        });

    }
}
