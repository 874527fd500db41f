/*
 * Fetches the language list from the server each time the view is created and shows it in a
 * vertical list. Depending on the reply, it switches between a progress bar and a no-languages
 * message. getLanguages sends the request with code 1111, and onResponse or onFailure then fill
 * the list and set the two status views.
 */
package com.meldadex.applopfeedapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.LanguageAdapterPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguageModelPost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguagePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LeftMenuFragmentPost extends Fragment implements NetworkCallInterfacePost {

    View mView;
    RecyclerView recyclerviewlanguages;
    LanguageAdapterPost languageAdapter;
    List<LanguagePost> languages;
    RelativeLayout relative;
    ProgressBar progressBar;
    TextView nolanguages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in mView and reused if onCreateView runs again. The list and
        // adapter are still rebuilt, so each call starts empty and fetches again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_right_menupost, container, false);
        }
        languages = new ArrayList<>();
        recyclerviewlanguages = mView.findViewById(R.id.recyclerviewlanguages);
        relative = mView.findViewById(R.id.relative);
        progressBar = mView.findViewById(R.id.progressbar);
        nolanguages = mView.findViewById(R.id.nolanguages);


        languageAdapter = new LanguageAdapterPost(getActivity(), languages, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerviewlanguages.setAdapter(languageAdapter);
        recyclerviewlanguages.setLayoutManager(linearLayoutManager);
        recyclerviewlanguages.setNestedScrollingEnabled(false);
        // Notifies the adapter while the list is still empty; the rows arrive later in onResponse.
        languageAdapter.notifyDataSetChanged();
        getLanguages();
        return mView;
    }


    private void getLanguages() {
        Call<LanguageModelPost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).getLanguages();
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1111);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object responseObject, int requestCode) {
        if (requestCode == 1111) {
            LanguageModelPost languageResponse = (LanguageModelPost) responseObject;
            // A null or unsuccessful reply shows the message. A successful reply with null or
            // empty data changes nothing, so the progress bar stays visible.
            if (languageResponse != null && languageResponse.getSuccess()) {

                if (languageResponse.getData() != null && languageResponse.getData().size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    // Appends to the current list without removing duplicates; the list is empty
                    // here because it was recreated in onCreateView.
                    languages.addAll(languageResponse.getData());
                    languageAdapter.notifyDataSetChanged();
                    nolanguages.setVisibility(View.GONE);
                }
            } else {
                nolanguages.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Object responseObject, int requestCode) {
        // Runs for any request code and shows the message instead of the list.
        progressBar.setVisibility(View.GONE);
        nolanguages.setVisibility(View.VISIBLE);
    }
}
