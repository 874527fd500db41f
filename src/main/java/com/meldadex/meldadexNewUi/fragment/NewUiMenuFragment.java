/*
 * Runs the side-menu drawer screen. It shows the app's name, description and icon from stored
 * preferences, refreshes the stored wallet balance, and turns taps on six menu rows into screen
 * changes. onActivityCreated calls init and then setListeners. Every tap goes through onClick,
 * which opens the chosen screen and then closes the host's drawer. viewDetails offers a sign-out
 * dialog that clears both preference stores and restarts the app from its splash screen.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.SplashActivity;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.ContactUs;
import com.meldadex.applopfeedapp.PayVasActivity;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.payment.WalletActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LogUtils;
import com.meldadex.volley.RequestCallback;
import com.bumptech.glide.Glide;

import hugo.weaving.DebugLog;

public class NewUiMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach by casting the context; onClick starts most screens through it and checks
     * its type before calling host-only methods.
     */
    Activity mActivity;
    /**
     * Inflated on the first onCreateView and reused after that; ButterKnife binds the fields to it
     * again on each call.
     */
    View mView;
    @BindView(R.id.meldadex_one_outer_layout)
    protected RelativeLayout meldadex_one_outer_layout;
    @BindView(R.id.users_outer_layout)
    protected RelativeLayout users_outer_layout;
    @BindView(R.id.support_outer_layout)
    protected RelativeLayout support_outer_layout;
    @BindView(R.id.wallet_outer_layout)
    protected RelativeLayout wallet_outer_layout;
    @BindView(R.id.settings_outer_layout)
    protected RelativeLayout settings_outer_layout;
    @BindView(R.id.owner_app_layout)
    protected RelativeLayout owner_app_layout;
    @BindView(R.id.app_icon)
    protected ImageView app_icon;
    @BindView(R.id.app_title)
    protected TextView app_title;
    @BindView(R.id.app_desc)
    protected TextView app_desc;

    /**
     * Hold the last non-empty values read from preferences; they stay empty when a preference is
     * missing or blank.
     */
    String appName = "";
    String appDesc = "";
    String appIcon = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_new_ui_menu, container, false);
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
        // init runs before setListeners, so the header is filled and the balance request sent
        // before any row reacts to taps.
        init();
        setListeners();
    }

    private void init() {
        // The balance request starts first, and its result arrives later through a callback; the
        // header code below does not wait for it.
        getWalletBalance();
        // Each header value is applied only when its preference is non-null and non-empty, so a
        // blank value leaves the layout's own text or image in place.
        if (AppSharedPreference.getPreferences(getActivity(), "lopname") != null &&
                !AppSharedPreference.getPreferences(getActivity(), "lopname").equalsIgnoreCase("")) {
            appName = AppSharedPreference.getPreferences(getActivity(), "lopname");
            app_title.setText("" + appName);
        }
        if (AppSharedPreference.getPreferences(getActivity(), "LOP_DESC") != null &&
                !AppSharedPreference.getPreferences(getActivity(), "LOP_DESC").equalsIgnoreCase("")) {
            appDesc = AppSharedPreference.getPreferences(getActivity(), "LOP_DESC");
            app_desc.setText("" + appDesc);
        }
        if (AppSharedPreference.getPreferences(getActivity(), "LOP_ICON") != null &&
                !AppSharedPreference.getPreferences(getActivity(), "LOP_ICON").equalsIgnoreCase("")) {
            appIcon = AppSharedPreference.getPreferences(getActivity(), "LOP_ICON");
            // The stored icon value is passed to Glide as the image source and cropped to fill the
            // view.
            Glide.with(mActivity)
                    .load(appIcon)
                    .centerCrop()
                    .into(app_icon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * All six rows share this fragment as their listener, so onClick tells them apart by view id.
     */
    private void setListeners() {
        meldadex_one_outer_layout.setOnClickListener(this);
        users_outer_layout.setOnClickListener(this);
        support_outer_layout.setOnClickListener(this);
        wallet_outer_layout.setOnClickListener(this);
        settings_outer_layout.setOnClickListener(this);
        owner_app_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen; the drawer step after the switch runs for every tap,
        // including ids that match no case.
        switch (v.getId()) {
            case R.id.owner_app_layout:
                //open app tags, or switch the main pager to its owner tab
                if (AppSharedPreference.getBooleanPreferences(getActivity(), "RANDOM_LOP_NAME")) {
                    // Reached when the RANDOM_LOP_NAME preference reads true; the features screen
                    // opens on its app tags section.
                    Intent appTagsintent = new Intent(mActivity, AppFeaturesActivityPost.class);
                    appTagsintent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "VALUE_APP_TAGS");
                    mActivity.startActivity(appTagsintent);
                } else {
                    // Switching tabs only works when hosted by MeldadexActivityPost; other hosts do
                    // nothing.
                    if (mActivity != null && mActivity instanceof MeldadexActivityPost) {
                        ((MeldadexActivityPost) mActivity).changeCurrentViewPagerItem(4);
                    }
                }
                break;
            case R.id.meldadex_one_outer_layout:
                //open the "View App" item in the VAS screen
                Intent intent = new Intent(mActivity, PayVasActivity.class);
                // The VAS screen gets a fixed free item (price "0", status "notpaid", id 59)
                // through the MeldadexBot singleton rather than intent extras, set before the
                // activity starts.
                DatumPost datumPost = new DatumPost();
                datumPost.setTitle("View App");
                datumPost.setReceivingName("app");
                datumPost.setReceive("app");
                datumPost.setPrice("0");
                datumPost.setStatus("notpaid");
                datumPost.setDescription("View your app to see your added features");
                datumPost.setDateCreated("f");
                datumPost.setId(59);
                MeldadexBot.getInstance().setVasdata(datumPost);
                mActivity.startActivity(intent);
                break;
            case R.id.users_outer_layout:
                // open users screen
                Intent usersIntent = new Intent(mActivity, AppFeaturesActivityPost.class);
                // Users and Settings both open AppFeaturesActivityPost and differ only in the
                // INTENT_APP_GUIDE_FRAGMENT extra.
                usersIntent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Users");
                mActivity.startActivity(usersIntent);
                break;
            case R.id.wallet_outer_layout:
                //open wallet activity
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.settings_outer_layout:
                //open settings screen
                Intent settingsIntent = new Intent(mActivity, AppFeaturesActivityPost.class);
                settingsIntent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Settings");
                mActivity.startActivity(settingsIntent);
                break;
            case R.id.support_outer_layout:
                Intent supportIntent = new Intent(getActivity(), ContactUs.class);
                getActivity().startActivity(supportIntent);
                break;
        }
        // The drawer is closed only when the host is MeldadexActivityPost; with any other host the
        // menu stays open after the tap.
        if (mActivity != null && mActivity instanceof MeldadexActivityPost) {
            ((MeldadexActivityPost) mActivity).closeDrawer();
        }
    }


    /**
     * Builds its sign-out prompt from the logoutpost layout; "yes" clears both preference stores
     * and restarts at the splash screen, while "no" only dismisses the dialog.
     */
    public void viewDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.logoutpost, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        // builder.show() has already created the dialog window, so its background can be set here.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);

        TextView tv_info = (TextView) view.findViewById(R.id.signouttext);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // Both preference stores are emptied before the restart, so
                                       // the splash screen starts with none of their saved values.
                                       AppPreferencePost.getInstance().clearPreferences(getActivity());
                                       AppSharedPreference.clearPreferences(getActivity());
                                       Intent i = new Intent(getActivity(), SplashActivity.class);
                                       // NEW_TASK together with CLEAR_TASK removes the current
                                       // task before the splash screen starts, so Back cannot
                                       // return to the earlier screens.
                                       i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                       i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                       startActivity(i);
                                       dialog.dismiss();
                                   }
                               }
        );

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @DebugLog
    public void getWalletBalance() {
        MeldadexApplication.restClient.mGetWalletBalance(mActivity, "http://backend.example/api/get-wallet",
                new RequestCallback<EarnConisModel>() {
                    @Override
                    public void onSuccessRestResponse(Exception ex, EarnConisModel earnConisModel) {
                        try {
                            Log.e("Received result : ", earnConisModel.toString());
                            if (earnConisModel.getSuccess()) {
                                try {
                                    // Any exception while reading or saving the coin count is only
                                    // printed, so the stored balance keeps its previous value.
                                    AppPreference.getInstance().setWalletBalance(String.valueOf(earnConisModel.getData().get(0).getCoins()), getActivity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            // A null model fails at toString above and lands here, which prints
                            // the error and dismisses the shared progress dialog.
                            e.printStackTrace();
                            LogUtils.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onErrorRestResponse(VolleyError error) {
                        // Request errors are only printed; the stored balance is not touched.
                        error.getMessage();
                        error.printStackTrace();
                    }
                });
    }


}
