/*
 * Shows a splash screen that first makes sure theme colours are stored, then routes the user
 * onward. onCreateView sets up an empty language list. It then either requests the colour codes or
 * calls gotoNext at once when the secondary colour preference is already set. The colour reply
 * (request 5575) stores the primary and secondary colours and then calls gotoNext, while a
 * language-list reply (request 1111) fills the adapter. gotoNext reads the "selected" and
 * "IS_USER_LOGGED_IN" flags and the stored locale to pick the home screen, the email screen, a
 * restart of the main activity, or registration.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.adapters.LanguageAdapterPost;
import com.meldadex.applopfeedapp.models.ColorAppModel;
import com.meldadex.applopfeedapp.models.languagemodel.LanguageModelPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.settings.LanguageActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Serves as the network callback for its own requests and is also handed to the language adapter.
 */
public class SplashScreenFragmentPost extends Fragment implements NetworkCallInterfacePost {
    /**
     * Views and list state are assigned in onCreateView; the reply handlers and the refresh
     * listener rely on them being set by then.
     */
    View view;
    RecyclerView recyclerview;
    LanguageAdapterPost languageAdapter;
    List<LanguagePost> languages;
    ProgressBar progressBar;
    RelativeLayout rellanguage, relsplash;
    RelativeLayout relative;

    SwipeRefreshLayout swipe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.language_fragment_post, container, false);
        relative = (RelativeLayout) view.findViewById(R.id.relativelanguage);
        rellanguage = (RelativeLayout) view.findViewById(R.id.rellanguage);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        rellanguage.setVisibility(View.GONE);

        // A pull to refresh empties the list and redraws it. It starts no request, and the spinner
        // stays on until a later success reply stops it.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                languages.clear();
                languageAdapter.notifyDataSetChanged();
            }
        });

        // The listener above runs only on a later gesture, so assigning the list and adapter after
        // registering it still leaves both set before use.
        languages = new ArrayList<>();
        languageAdapter = new LanguageAdapterPost(getActivity(), languages, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setAdapter(languageAdapter);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerview.setNestedScrollingEnabled(false);
        languageAdapter.notifyDataSetChanged();

        // fetch the theme colours once, otherwise continue straight away
        if (AppSharedPreference.getPreferences(getActivity(), "colorsecondary").equalsIgnoreCase(""))
            getColorCodes();
        else
            gotoNext();
        return view;
    }

    private void getColorCodes() {
        // Colour codes come from a client built for a separate base address, unlike the language
        // call below, which uses the default client.
        Call<ColorAppModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://feedapi.example/").create(ApiInterfacePost.class).colorCodes();
        // Request code 5575 sends the reply to the colour branch of onResponse.
        new CallToServerDataPost(getActivity(), this, 5575).callToServerData(call, relative);
    }

    private void getLanguages() {
        Call<LanguageModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getLanguages();
        // Request code 1111 routes the reply to the language-list branch.
        new CallToServerDataPost(getActivity(), this, 1111).callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object responseObject, int requestCode) {

        switch (requestCode) {
            // language list
            case 1111:
                LanguageModelPost languageModel = (LanguageModelPost) responseObject;
                // On success the refresh spinner stops. The progress bar is hidden only when at
                // least one language arrives, so an empty but successful list leaves it showing.
                if (languageModel != null && languageModel.getSuccess()) {
                    swipe.setRefreshing(false);
                    if (languageModel.getData() != null && languageModel.getData().size() > 0) {
                        progressBar.setVisibility(View.GONE);
                        // Entries are appended to whatever the list holds; a refresh empties it
                        // first.
                        languages.addAll(languageModel.getData());
                        languageAdapter.notifyDataSetChanged();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            // colour codes
            case 5575:
                ColorAppModel colorModel = (ColorAppModel) responseObject;
                // Only a successful reply moves on. With success but no data, no colours are
                // stored and gotoNext still runs.
                if (colorModel != null && colorModel.getSuccess()) {
                    swipe.setRefreshing(false);

                    if (colorModel.getData() != null) {
                        // The first entry is stored as the primary colour and the second as the
                        // secondary, so the data list must hold at least two entries. The
                        // secondary one is what onCreateView checks to skip this fetch next time.
                        AppSharedPreference.setPreferences(getActivity(), "colorprimary", colorModel.getData().get(0).getValue());
                        AppSharedPreference.setPreferences(getActivity(), "colorsecondary", colorModel.getData().get(1).getValue());
                    }
                    gotoNext();
                } else {
                    // Without success the screen stays on the splash with the progress bar hidden
                    // and no navigation.
                    progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFailure(Object responseObject, int requestCode) {
        // Every failure, whatever the request, only hides the progress bar; no retry or navigation
        // follows.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Picks the next screen. If the "selected" flag is set, it is cleared and the home screen
     * opens at once; otherwise the choice waits 2000 ms and then depends on the login flag.
     */
    public void gotoNext() {
        try {
            if (AppSharedPreference.getBooleanPreferences(getActivity(), "selected")) {
                // Clearing the flag first makes it one-shot, so only the first gotoNext after it
                // is set skips the delay.
                AppSharedPreference.setBooleanPreferences(getActivity(), "selected", false);
                ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // This method will be executed once the timer is over; a splash left
                        // within the delay goes nowhere.
                        if (getActivity() == null) return;
                        if (AppSharedPreference.getBooleanPreferences(getActivity(), "IS_USER_LOGGED_IN")) {
                            // A stored locale value of 10 is replaced by the English label with
                            // locale 1; any other stored value is reapplied unchanged before the
                            // home screen opens.
                            if (AppPreferencePost.getInstance().getLocaleValue(getActivity()) == 10) {
                                AppSharedPreference.setPreferences(getActivity(), "language", getResources().getString(R.string.engilsh));
                                AppPreferencePost.getInstance().setLocale(getActivity(), 1);
                            } else {
                                AppPreferencePost.getInstance().setLocale(getActivity(), AppPreferencePost.getInstance().getLocaleValue(getActivity()));
                            }
                            ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                        } else {
                            try {
                                // A signed-out user is reset to language id "1", the English label
                                // and locale 1 before being sent on.
                                AppSharedPreference.setPreferences(getActivity(), "languageid", "1");
                                AppSharedPreference.setPreferences(getActivity(), "language", getActivity().getResources().getString(R.string.engilsh));
                                AppPreferencePost.getInstance().setLocaleValue(getActivity(), 1);
                                AppPreferencePost.getInstance().setLocale(getActivity(), 1);
                                // The destination depends on the host. Inside MeldadexActivityPost
                                // the email screen opens, inside LanguageActivity the main
                                // activity is restarted, and any other host gets only the language
                                // reset.
                                if (getActivity() != null && getActivity() instanceof MeldadexActivityPost) {
                                    ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new EmailFragmentPost(), true, "EmailFragmentPost");
                                } else if (getActivity() != null && getActivity() instanceof LanguageActivity) {
                                    // From LanguageActivity the app restarts MeldadexActivityPost in
                                    // a new, cleared task. The "selected" flag makes the next
                                    // gotoNext go straight to home.
                                    AppSharedPreference.setBooleanPreferences(getActivity(), "selected", true);
                                    Intent messageindent = new Intent(getActivity(), MeldadexActivityPost.class);
                                    messageindent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    messageindent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    messageindent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    getActivity().startActivity(messageindent);
                                    // Finishing LanguageActivity after starting the new task
                                    // leaves only the restarted main activity.
                                    getActivity().finish();
                                }
                            } catch (Exception e) {
                                // Errors while resetting the language or switching screens are
                                // printed, and the splash stays put.
                                e.printStackTrace();
                            }
                        }

                    }
                }, 2000);
            }
        } catch (Exception e) {
            // Runs when anything in the try block above throws. After the same 2000 ms delay it
            // opens the home screen for logged-in users; everyone else gets the registration
            // screen, tagged "language" and passed false instead of true.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // This method will be executed once the timer is over
                    if (getActivity() == null) return;
                    if (AppSharedPreference.getBooleanPreferences(getActivity(), "IS_USER_LOGGED_IN")) {
                        if (AppPreferencePost.getInstance().getLocaleValue(getActivity()) == 10) {
                            AppSharedPreference.setPreferences(getActivity(), "language", getResources().getString(R.string.engilsh));
                            AppPreferencePost.getInstance().setLocale(getActivity(), 1);
                        } else {
                            AppPreferencePost.getInstance().setLocale(getActivity(), AppPreferencePost.getInstance().getLocaleValue(getActivity()));
                        }
                        ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                    } else {
                        ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new RegisterFragmentPost(), false, "language");

                    }

                }
            }, 2000);
        }
    }
}
