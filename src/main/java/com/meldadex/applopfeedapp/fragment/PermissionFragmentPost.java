/*
 * Shows a permission screen whose next button checks a permission through UtilityPost and, only
 * when that check returns true, hides the layout, has the host activity bring in
 * HomeScreenAllTabsViewFragment and stores the logged-in flag. onRequestPermissionsResultFragment
 * takes the same three steps for request code 124.
 */
package com.meldadex.applopfeedapp.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;

public class PermissionFragmentPost extends Fragment {
    View view;
    FloatingActionButton next;
    RelativeLayout relativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.permissionfragment_layoutpost, container, false);
        next = view.findViewById(R.id.next);
        relativeLayout=view.findViewById(R.id.relative);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving on depends only on the returned flag; a false result leaves the screen as
                // it is.
                Boolean permission = UtilityPost.checkPermission(getActivity(), ConstantsPost.TAKE_PHOTO);

               if(permission){

                   // The host activity must be a MeldadexActivityPost, because the cast throws
                   // ClassCastException otherwise.
                   relativeLayout.setVisibility(View.GONE);
                    ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(),
                            new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                    AppSharedPreference.setBooleanPreferences(getActivity(), "IS_USER_LOGGED_IN", true);
                }
            }
        });
        return view;
    }

    /**
     * Not a framework override, so it acts only when something passes the results to it.
     * grantResults is not read, so any result that arrives with code 124 moves on and sets the
     * logged-in flag.
     */
    public void onRequestPermissionsResultFragment(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 124:
                Log.d("permission given", "granted");
                relativeLayout.setVisibility(View.GONE);
                ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(),
                        new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                AppSharedPreference.setBooleanPreferences(getActivity(), "IS_USER_LOGGED_IN", true);
                break;
        }
    }
}
