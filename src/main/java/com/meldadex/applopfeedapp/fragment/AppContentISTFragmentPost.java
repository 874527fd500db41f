/*
 * Loads the user's value-added services, merges them into a fixed tile list and shows the result
 * in a 4-column grid. The adapter holds vasList itself, so every update clears and refills that
 * same list and then notifies; mMainVasList keeps the full built list, which subclasses trim or
 * pass on. Server replies arrive in onResponse and onFailure and are told apart by request code:
 * 1022 for the service list and 4215 for the APK build request, and both hide the progress bar.
 */
package com.meldadex.applopfeedapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meldadex.MakeAppActivity;
import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.adapters.VasAppFragmentAdapterPost;
import com.meldadex.applopfeedapp.models.DownloadApkResponse;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.applopfeedapp.models.customer.model.VasModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.networkserverAPI.VasServicesApiPost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Feature grid of the user's app: the value-added services from getVas plus the built-in tiles,
 * shown through VasAppFragmentAdapterPost, which calls back into the public methods below.
 */
public class AppContentISTFragmentPost extends Fragment implements NetworkCallInterfacePost {

    View mView;
    RecyclerView rv_app_settings;
    ProgressBar progressBarstatus;
    Activity mActivity;
    /**
     * Held by the adapter from onActivityCreated on; assigning a new list to this field would
     * leave the grid showing the old one.
     */
    List<DatumPost> vasList = new ArrayList<>();
    /**
     * The complete tile list from buildFeatureList; subclasses read it to show a subset or to pass
     * it to another screen.
     */
    List<DatumPost> mMainVasList = new ArrayList<>();
    VasAppFragmentAdapterPost mVasAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; the cast throws ClassCastException otherwise.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_app_content_ist_post, container, false);
        rv_app_settings = mView.findViewById(R.id.rv_app_settings);
        progressBarstatus = mView.findViewById(R.id.progressBarstatus);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared before the adapter is created so that a recreated view does not show tiles from
        // an earlier load.
        vasList.clear();
        mVasAdapter = new VasAppFragmentAdapterPost(mActivity, this, vasList);
        rv_app_settings.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rv_app_settings.setAdapter(mVasAdapter);
        // Subclasses override loadFeatures to take their tiles from somewhere other than the
        // server.
        loadFeatures();
    }

    void loadFeatures() {
        progressBarstatus.setVisibility(View.VISIBLE);
        // Request code 1022 routes the reply to the tile-building branches of onResponse and
        // onFailure; the progress bar stays visible until one of them runs.
        new VasServicesApiPost(mActivity, this, this, 1022).vasServicesOnServer();
    }

    /**
     * Replaces the contents in place and notifies, so the reference the adapter holds stays valid.
     */
    void showFeatures(List<DatumPost> features) {
        vasList.clear();
        vasList.addAll(features);
        mVasAdapter.notifyDataSetChanged();
    }

    static DatumPost tile(String name, String description) {
        // The name is passed as both of the first two arguments and the description as the fifth;
        // every other argument is an empty string, 0 or false.
        return new DatumPost(name, name, "", "", description, "", "", "", "", "", "", 0, false);
    }

    /**
     * Same tiles as the owner dashboard: commerce tiles, View App, Add Post, the fixed settings
     * tiles, then the services from the server (the YouTube, Facebook and APK ids are stored for
     * the screens they open).
     */
    private List<DatumPost> buildFeatureList(List<DatumPost> vas) {
        List<DatumPost> features = new ArrayList<>();
        // Business users get E-Commerce first, then Account Details when isaccount is false, then
        // Products; everyone else gets Products, then E-Commerce.
        if (AppSharedPreference.getBooleanPreferences(mActivity, "isbusiness")) {
            features.add(tile("E-Commerce", "Start your e-commerce now, add products and deliver orders"));
            if (!AppSharedPreference.getBooleanPreferences(mActivity, "isaccount")) {
                features.add(tile("Account Details", "Verify your account details"));
            }
            features.add(tile("Products", "Add your products"));
        } else {
            features.add(tile("Products", "Add your products"));
            features.add(tile("E-Commerce", "Start your e-commerce now, add products and deliver orders"));
        }

        // View App is built through setters, with id 59 and receive value app, rather than through
        // tile.
        DatumPost viewApp = new DatumPost();
        viewApp.setTitle("View App");
        viewApp.setReceivingName("app");
        viewApp.setReceive("app");
        viewApp.setPrice("0");
        viewApp.setStatus("notpaid");
        viewApp.setDescription("View your app to see your added features");
        viewApp.setDateCreated("f");
        viewApp.setId(59);
        features.add(viewApp);

        // This pass only records the ids of the YouTube, Facebook and getapk services, plus the
        // getapk price as amount; none of those services is added to the list here.
        if (vas != null) {
            for (DatumPost item : vas) {
                if ("Youtube Channel ID".equalsIgnoreCase(item.getReceivingName())) {
                    AppPreferencePost.getInstance().setYoutubeVasId(String.valueOf(item.getId()), mActivity);
                } else if ("Facebook Page Name".equalsIgnoreCase(item.getReceivingName())) {
                    AppPreferencePost.getInstance().setFacebookVasId(String.valueOf(item.getId()), mActivity);
                } else if ("getapk".equalsIgnoreCase(item.getReceivingName())) {
                    AppSharedPreference.setPreferences(mActivity, "amount", item.getPrice());
                    AppSharedPreference.setPreferences(mActivity, "vasid", String.valueOf(item.getId()));
                }
            }
        }

        DatumPost addPost = new DatumPost();
        addPost.setTitle("Add Post");
        addPost.setReceivingName("post");
        addPost.setReceive("post");
        addPost.setPrice("0");
        addPost.setStatus("notpaid");
        addPost.setDescription("Add Post");
        addPost.setDateCreated("f");
        addPost.setId(55);
        features.add(addPost);
        features.add(tile("About App", "Tell us about yourself"));
        features.add(tile("Contact Information", "Allow users to contact you"));
        features.add(tile("Host a Event", ""));
        features.add(tile("Splash Screen", "Customize your app with spalsh screen"));
        features.add(tile("App Banner", "Show banner to users"));
        features.add(tile("Color Theme", "Change you theme of app"));
        features.add(tile("Show Product or Post", "Show Product or Post"));
        features.add(tile("Change App Icon", "App Icon"));
        features.add(tile("Download APK", "Download APK"));
        features.add(tile("Meldadex App Id", "Meldadex App Id"));
        features.add(tile("Manage Meldadex Apps", "Manage Meldadex Apps"));
        features.add(tile("Integrate Google Ad", "Integrate Google Ad"));
        features.add(tile("Remove Ads From App", "Remove Ads From App"));
        features.add(tile("QnA", "Queries your users sent"));
        features.add(tile("App Users", "The users of your app"));
        if (AppSharedPreference.getBooleanPreferences(mActivity, "moderator")) {
            features.add(tile("Moderator", "Approve the posts of your app"));
        }
        // The services the server offers (getVas) follow the built-in tiles, each once.
        if (vas != null) {
            for (DatumPost item : vas) {
                // A service is skipped when any tile already has its receiving name, ignoring
                // case; services added by this loop count too, so of two services with the same
                // receiving name only the first is shown.
                boolean shown = false;
                for (DatumPost tile : features) {
                    shown = shown || tile.getReceivingName().equalsIgnoreCase(item.getReceivingName());
                }
                if (!shown) {
                    features.add(item);
                }
            }
        }
        return features;
    }

    /**
     * Make App, or a tile that needs the user's app, before the app exists: a user who has not
     * registered the app yet (name, description) does so in CreateAppFragment on the home screen;
     * a registered one makes it in the make-app wizard.
     */
    public void isRegistered(boolean register) {
        // A false argument returns at once without opening anything.
        if (!register) {
            return;
        }
        // CreateAppFragment opens only for an unregistered user whose host is
        // MeldadexActivityPost; every other case, including an unregistered user under another
        // host, opens MakeAppActivity.
        if (!AppSharedPreference.getBooleanPreferences(mActivity, "IS_USER_REGISTERED") && mActivity instanceof MeldadexActivityPost) {
            ((MeldadexActivityPost) mActivity).bringFragment((AppCompatActivity) mActivity, new CreateAppFragment(), true, "CreateAppFragment");
        } else {
            startActivity(new Intent(mActivity, MakeAppActivity.class));
        }
    }

    public void isEvent(boolean event) {
        AppSharedPreference.setBooleanPreferences(mActivity, "event", event);
    }

    /**
     * E-Commerce tile: the orders of the user's shop.
     */
    public void gotoactivity() {
        Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
        intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Orders");
        startActivity(intent);
    }

    /**
     * Paid APK tile with no APK message yet: asks the server to build the APK.
     */
    public void sendData() {
        progressBarstatus.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        // The user id from preferences goes in the USERID header; request code 4215 sends the
        // reply to the APK branch of onResponse.
        headers.put("USERID", AppSharedPreference.getPreferences(mActivity, "USER_ID"));
        Call<DownloadApkResponse> call = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT)
                .create(ApiInterfacePost.class).downloadApkRequest(headers);
        new CallToServerDataPost(mActivity, this, 4215).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // Hidden first for both request codes, since both loadFeatures and sendData show it before
        // their request.
        progressBarstatus.setVisibility(View.GONE);
        if (requestCode == 1022) {
            VasModelPost vasModel = (VasModelPost) response;
            mMainVasList.clear();
            // An unsuccessful reply builds the list from null, so only the built-in tiles appear.
            mMainVasList.addAll(buildFeatureList(vasModel.isSuccess() ? vasModel.getData() : null));
            showFeatures(mMainVasList);
        } else if (requestCode == 4215) {
            DownloadApkResponse apkResponse = (DownloadApkResponse) response;
            // A null or empty message means nothing is stored or shown; with success false the
            // message only appears as a toast, while a successful one is also saved as messageapk
            // before the grid is rebound.
            if (apkResponse.getMessage() != null && !apkResponse.getMessage().equalsIgnoreCase("")) {
                if (apkResponse.isSuccess()) {
                    AppSharedPreference.setPreferences(mActivity, "messageapk", apkResponse.getMessage());
                    mVasAdapter.notifyDataSetChanged();
                }
                UtilsHelperPost.showToastMessage(mActivity, apkResponse.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        progressBarstatus.setVisibility(View.GONE);
        // A failed service load still shows the built-in tiles; a failed APK request only hides
        // the progress bar.
        if (requestCode == 1022) {
            mMainVasList.clear();
            mMainVasList.addAll(buildFeatureList(null));
            showFeatures(mMainVasList);
        }
    }
}
