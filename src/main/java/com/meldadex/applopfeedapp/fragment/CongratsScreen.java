/*
 * Shows a welcome screen whose welcome text is the way onward. onCreateView inflates the layout
 * and binds the welcome view. Tapping it records the user as logged in in shared preferences. It
 * then opens the coupon redemption activity when the stored deeplink flag is true; otherwise the
 * host activity swaps in the home tabs fragment with a back-stack entry.
 */
package com.meldadex.applopfeedapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.fragment.HomeScreenAllTabsViewFragment;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.RedeemCouponCodeActivity;
import com.meldadex.utils.AppSharedPreference;

public class CongratsScreen extends Fragment {

    FloatingActionButton next;
    View view;
    RelativeLayout relativeLayout;

    @BindView(R.id.welcome)
    protected TextView welcome;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.permissionfragment_layoutpost,container,false);
        // Binding has to come before the listener is set, because welcome stays null until then.
        ButterKnife.bind(this,view);
        welcome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppSharedPreference.setBooleanPreferences(getActivity(),"IS_USER_LOGGED_IN",true);
                // The login flag is written before this check, so it is set on both branches. The
                // else branch casts the host, so the host must be a MeldadexActivityPost.
                if(AppSharedPreference.getBooleanPreferences(getActivity(),"deeplink")){
                    //RedeemCouponCodeActivity
                    Intent detailsIntent = new Intent(getActivity(), RedeemCouponCodeActivity.class);
                    startActivity(detailsIntent);
                }else {
                    ((MeldadexActivityPost) getActivity()).bringFragment((AppCompatActivity) getActivity(), new HomeScreenAllTabsViewFragment(), true, "HomeScreenAllTabsViewFragment");
                }
            }
        });

        return view;
    }
}
