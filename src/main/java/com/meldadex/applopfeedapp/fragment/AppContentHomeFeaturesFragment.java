/*
 * Trims the shared feature grid for the home screen and opens the full list on demand; loading,
 * tile building and server callbacks all come from AppContentISTFragmentPost.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Intent;

import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.google.gson.Gson;

import java.util.List;

/**
 * Home feature grid: the first 7 tiles of the app's feature list and a "More" tile that opens the
 * whole list in AppSettingsMoreFragments.
 */
public class AppContentHomeFeaturesFragment extends AppContentISTFragmentPost {

    @Override
    void showFeatures(List<DatumPost> features) {
        // More than 7 tiles become the first 7 plus a More tile, two full rows of the 4-column
        // grid; 20 tiles show 7 and More, while 7 or fewer show all of them and no More.
        if (features.size() > 7) {
            vasList.clear();
            vasList.addAll(features.subList(0, 7));
            vasList.add(tile("More", "More"));
            mVasAdapter.notifyDataSetChanged();
        } else {
            super.showFeatures(features);
        }
    }

    public void clickOnMoreButton() {
        Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
        intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "More");
        // The full mMainVasList is sent rather than the trimmed vasList, so the More screen
        // receives every tile.
        intent.putExtra("INTENT_VAS_LIST_MORE_BUTTON", new Gson().toJson(mMainVasList));
        startActivity(intent);
    }

    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        // No tile of the grid waits for a permission; the host forwards its results here anyway.
    }
}
