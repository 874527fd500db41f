/*
 * Shows a list of languages loaded from the server, after first loading a set of colour settings.
 * onCreateView wires the list to an adapter backed by the shared languages list, then requests
 * colours under tag 5575. When the colour reply arrives, onResponse saves the recognised keys to
 * shared preferences, tints the inner image from "colorsecondary", and only then requests
 * languages under tag 1111. The language reply is appended to that same list and the adapter is
 * notified. A swipe clears the list and requests only the languages again. onFailure handles both
 * tags the same way, so a failed colour request never goes on to load languages.
 */
package com.meldadex.applopfeedapp.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.LanguageAdapterPost;
import com.meldadex.applopfeedapp.models.Color;
import com.meldadex.applopfeedapp.models.ColorAppModel;
import com.meldadex.applopfeedapp.models.languagemodel.LanguageModelPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LanguageFragmentPost extends Fragment implements NetworkCallInterfacePost {
    View view;
    RelativeLayout relative, relativedata, rellanguage;
    SwipeRefreshLayout swipe;
    RecyclerView recyclerview;
    LanguageAdapterPost languageAdapter;
    /**
     * The same list instance is given to the adapter, so adding to it or clearing it here changes
     * what the RecyclerView shows after notifyDataSetChanged.
     */
    List<LanguagePost> languages;
    ProgressBar progressBar;
    ImageView applopinner, applopouter;
    TextView selectlanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        view = inflater.inflate(R.layout.language_fragment_post, container, false);
        relative = (RelativeLayout) view.findViewById(R.id.relativelanguage);
        relativedata = (RelativeLayout) view.findViewById(R.id.relativedata);
        rellanguage = (RelativeLayout) view.findViewById(R.id.rellanguage);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        applopinner = (ImageView) view.findViewById(R.id.applopinner);
        applopouter = (ImageView) view.findViewById(R.id.applopouter);
        selectlanguage = (TextView) view.findViewById(R.id.selectlanguage);

        // Tints the indeterminate spinner with the login colour resource so it matches the screen
        // before any colours arrive from the server.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.login), PorterDuff.Mode.SRC_IN);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The list is cleared before reloading because the 1111 reply appends with addAll;
                // without this, each swipe would show the languages twice.
                languages.clear();
                languageAdapter.notifyDataSetChanged();
                getLanguages();
            }
        });
        rellanguage.setVisibility(View.VISIBLE);
        // The list and adapter are created after the refresh listener is set. The listener runs
        // only on a later swipe, so both exist by the time onRefresh uses them.
        languages = new ArrayList<>();
        languageAdapter = new LanguageAdapterPost(getActivity(), languages, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setAdapter(languageAdapter);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerview.setNestedScrollingEnabled(true);
        languageAdapter.notifyDataSetChanged();
        // Languages are not requested here; the colour reply starts that request, so colours are
        // saved before the list fills.
        getColorCodes();
        return view;
    }

    private void getLanguages() {
        Call<LanguageModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getLanguages();
        CallToServerDataPost onUpdate = new CallToServerDataPost(getActivity()
                , this, 1111);
        onUpdate.callToServerData(call, relative);

    }

    private void getColorCodes() {
        // Colours come from a client built with its own base URL, unlike the language request,
        // which uses the default client.
        Call<ColorAppModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://colors-service.example/").create(ApiInterfacePost.class).colorCodes();
        CallToServerDataPost onUpdate = new CallToServerDataPost(getActivity()
                , this, 5575);
        onUpdate.callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object resultType, int CallTyp) {
        switch (CallTyp) {
            case 1111:
                LanguageModelPost languageModelPost = (LanguageModelPost) resultType;
                try {
                    // A null reply or a null success flag throws inside the try block. The catch
                    // only prints the stack trace, so the progress bar and the refresh indicator
                    // stay as they were.
                    if (languageModelPost.getSuccess()) {
                        relativedata.setVisibility(View.VISIBLE);
                        swipe.setRefreshing(false);
                        // The progress bar is hidden only when at least one language arrives; a
                        // successful reply with an empty or null list leaves it visible.
                        if (languageModelPost.getData() != null && languageModelPost.getData().size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            languages.addAll(languageModelPost.getData());
                            languageAdapter.notifyDataSetChanged();
                        }

                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5575:
                ColorAppModel colorAppModel = (ColorAppModel) resultType;
                if (colorAppModel != null && colorAppModel.getSuccess()) {
                    if (colorAppModel.getData() != null && colorAppModel.getData().size() > 0) {
                        // Null entries are skipped; each other entry is matched by key, and keys
                        // not listed below are ignored.
                        for (Color colorCodesPost : colorAppModel.getData()) {
                            if (colorCodesPost != null) {
                                // A switch on a String throws NullPointerException when the key is
                                // null, so every entry must carry a key.
                                switch (colorCodesPost.getKey()) {
                                    case "colorprimary":
                                        // For colorprimary, colorsecondary and titlebg, the server
                                        // value is ignored and the local login colour is stored.
                                        // Masking with 0x00ffffff drops the alpha byte, so
                                        // 0xFF4A90E2 becomes "#4a90e2".
                                        AppSharedPreference.setPreferences(getActivity(), "colorprimary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                        break;
                                    case "colorsecondary":
                                        AppSharedPreference.setPreferences(getActivity(), "colorsecondary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                        break;
                                    case "homebg":
                                        AppSharedPreference.setPreferences(getActivity(), "homebg", colorCodesPost.getValue());
                                        break;
                                    case "iconscolor":
                                        AppSharedPreference.setPreferences(getActivity(), "iconscolor", colorCodesPost.getValue());
                                        break;
                                    case "titlecolor":
                                        AppSharedPreference.setPreferences(getActivity(), "titlecolor", colorCodesPost.getValue());
                                        break;
                                    case "titlebg":
                                        AppSharedPreference.setPreferences(getActivity(), "titlebg", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                        break;
                                    case "toolbartwotext":
                                        AppSharedPreference.setPreferences(getActivity(), "toolbartwotext", colorCodesPost.getValue());
                                        break;
                                    case "cardicon":
                                        AppSharedPreference.setPreferences(getActivity(), "cardicon", colorCodesPost.getValue());
                                        break;
                                    case "cardicontext":
                                        AppSharedPreference.setPreferences(getActivity(), "cardicontext", colorCodesPost.getValue());
                                        break;
                                    case "iconcolorunselected":
                                        // The server key iconcolorunselected is stored under the
                                        // shorter preference key "unselected".
                                        AppSharedPreference.setPreferences(getActivity(), "unselected", colorCodesPost.getValue());
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    // A null or unsuccessful colour reply only hides the spinner; the steps below
                    // still run and request the languages.
                    progressBar.setVisibility(View.GONE);
                }
                // parseColor throws if "colorsecondary" was never stored or is not a valid colour
                // (for example after a failed or key-less colour reply); the spinner then keeps its
                // default tint and the languages still load.
                try {
                    applopinner.setColorFilter(android.graphics.Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "colorsecondary")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The data area is shown and languages are requested after any colour reply,
                // whether or not it succeeded.
                relativedata.setVisibility(View.VISIBLE);
                getLanguages();
                break;
        }
    }

    @Override
    public void onFailure(Object resultType, int CallTyp) {
        // Both call tags end here the same way; nothing is retried, and after a colour failure the
        // language list is never requested.
        progressBar.setVisibility(View.GONE);

    }
}
