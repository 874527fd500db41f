/*
 * Shows another app's page and lets the viewer follow it. onCreate reads the extras once, fills
 * the header, decides whether the follow button appears, and wires the two-tab pager. follow()
 * posts a subscribe request under code 5555, and the NetworkCallInterfacePost callbacks set the
 * button from the server's answer. followButton and lopId are the state that setup, the click
 * handler and the callbacks share.
 */
package com.meldadex.meldadexNewUi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.meldadexNewUi.viewpager.DetailAppViewPager;
import com.meldadex.utils.AppSharedPreference;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Another app's page: its icon and name, a follow button and, in DetailAppViewPager, its timeline
 * and contact page. Extras: package_name, app_name, app_icon, lop_id and optionally
 * app_fav_status1 ("true" when already followed).
 */
public class MeldadexNewUiAppDetailActivity extends AppCompatActivity implements NetworkCallInterfacePost {
    private TextView followButton;
    private String lopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meldadex_new_ui_app_detail);
        String packageName = getIntent().getStringExtra("package_name");
        // Kept in a field because follow() later sends it as the lop_id parameter.
        lopId = getIntent().getStringExtra("lop_id");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("app_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.app_name)).setText(getIntent().getStringExtra("app_name"));
        Glide.with(this).load(getIntent().getStringExtra("app_icon")).centerCrop().into((ImageView) findViewById(R.id.app_icon));

        followButton = findViewById(R.id.follow_button);
        // The button is hidden when there is no lop_id, or when lop_id equals the signed-in
        // USER_ID (case ignored). So a page without an id, and the user's own page, offer no
        // follow.
        if (lopId == null || lopId.equalsIgnoreCase(AppSharedPreference.getPreferences(this, "USER_ID"))) {
            followButton.setVisibility(View.GONE);
        } else {
            // Any value other than "true" (in any case), including a missing extra, starts the
            // button as an enabled "Follow".
            showFollowing("true".equalsIgnoreCase(getIntent().getStringExtra("app_fav_status1")));
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow();
                }
            });
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new DetailAppViewPager(this, getSupportFragmentManager(), packageName));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager because that call fills the tabs from the
        // adapter. getTabAt(1) returns null, and this line throws, if DetailAppViewPager has fewer
        // than two pages.
        tabLayout.getTabAt(0).setText("Timeline");
        tabLayout.getTabAt(1).setText("Contact");
    }

    /**
     * Showing "Following" disables the button, so an already followed app cannot be followed
     * again. Showing "Follow" re-enables it.
     */
    private void showFollowing(boolean following) {
        followButton.setText(following ? "Following" : "Follow");
        followButton.setEnabled(!following);
    }

    private void follow() {
        // Disabled before the request so repeated taps cannot send a second subscribe while one is
        // pending. onResponse or onFailure decide the button's final state.
        followButton.setEnabled(false);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("USERID", AppSharedPreference.getPreferences(this, "USER_ID"));
        HashMap<String, String> params = new HashMap<>();
        params.put("lop_id", lopId);
        Call<LoginResponsePost> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class).postsubscribe(headers, params);
        new CallToServerDataPost(this, this, 5555).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        // The response is cast to LoginResponsePost, the type postsubscribe returns. Success true
        // shows a disabled "Following". False brings back an enabled "Follow" so the user can try
        // again.
        showFollowing(((LoginResponsePost) response).getSuccess());
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Any failure resets the button to an enabled "Follow" so the user can retry.
        showFollowing(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves exactly like the back key, including any override of
        // onBackPressed.
        onBackPressed();
        return true;
    }
}
