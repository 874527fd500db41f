/*
 * Shows the signed-in user's profile summary above the features grid, and links to two screens.
 * onCreateView wires the clicks and adds AppContentHomeFeaturesFragment once. onResume re-reads
 * the saved profile, so edits made on the update screen show when the user returns. onClick opens
 * either the user's own app page, with the saved package name, name and icon as extras, or the
 * features activity on its "Update Profile" page.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.fragment.AppContentHomeFeaturesFragment;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;

/**
 * Last ("Settings") tab of the home pager: the user's own profile (tap opens the own-app page),
 * an "Update Profile" entry and the app's feature grid.
 */
public class SettingsAndUpdateProfileFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private ImageView app_icon;
    private TextView app_title;
    private TextView app_desc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_and_update_profile, container, false);
        app_icon = view.findViewById(R.id.app_icon);
        app_title = view.findViewById(R.id.app_title);
        app_desc = view.findViewById(R.id.app_desc);
        view.findViewById(R.id.owner_app_layout).setOnClickListener(this);
        view.findViewById(R.id.update_profile).setOnClickListener(this);
        // The grid is added only when the container is empty. After a configuration change the
        // restored child fragment is reused instead of a second one being stacked on it.
        if (getChildFragmentManager().findFragmentById(R.id.features_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.features_container, new AppContentHomeFeaturesFragment())
                    .commit();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume, not onCreateView, so values saved by the update-profile screen appear
        // as soon as this tab is visible again.
        app_title.setText(AppSharedPreference.getPreferences(mActivity, "lopname"));
        app_desc.setText(AppSharedPreference.getPreferences(mActivity, "LOP_DESC"));
        String icon = AppSharedPreference.getPreferences(mActivity, "LOP_ICON");
        // With no saved icon, the image view keeps whatever it already shows and Glide is not
        // called.
        if (icon != null && !icon.equalsIgnoreCase("")) {
            Glide.with(mActivity).load(icon).centerCrop().into(app_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.owner_app_layout:
                Intent ownApp = new Intent(mActivity, MeldadexNewUiUserOwnAppDetailActivity.class);
                // Because of the string concatenation, a null from getPreferences is passed as the
                // text "null", never as a null extra.
                ownApp.putExtra("package_name", "" + AppSharedPreference.getPreferences(mActivity, "LOP_PACKAGE_NAME"));
                ownApp.putExtra("app_name", "" + AppSharedPreference.getPreferences(mActivity, "lopname"));
                ownApp.putExtra("app_icon", "" + AppSharedPreference.getPreferences(mActivity, "LOP_ICON"));
                startActivity(ownApp);
                break;
            case R.id.update_profile:
                Intent intent = new Intent(mActivity, AppFeaturesActivityPost.class);
                // This extra names the page that AppFeaturesActivityPost is asked to open.
                intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Update Profile");
                startActivity(intent);
                break;
        }
    }
}
