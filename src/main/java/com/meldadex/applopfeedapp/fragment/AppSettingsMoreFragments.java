/*
 * Shows the complete tile list handed over by the home grid instead of loading it: loadFeatures is
 * replaced, so no request is sent and the progress bar is never shown.
 */
package com.meldadex.applopfeedapp.fragment;

import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Full app-settings grid. The tiles come as JSON in the INTENT_VAS_LIST_MORE_BUTTON argument,
 * written by AppContentHomeFeaturesFragment.clickOnMoreButton.
 */
public class AppSettingsMoreFragments extends AppContentISTFragmentPost {

    @Override
    void loadFeatures() {
        // Arguments carrying INTENT_VAS_LIST_MORE_BUTTON must be set; the TypeToken lets Gson
        // rebuild the JSON as a List of DatumPost.
        List<DatumPost> features = new Gson().fromJson(getArguments().getString("INTENT_VAS_LIST_MORE_BUTTON"),
                new TypeToken<List<DatumPost>>() {
                }.getType());
        mMainVasList.clear();
        mMainVasList.addAll(features);
        showFeatures(mMainVasList);
    }
}
