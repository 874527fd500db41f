/*
 * Gets a Google account, then hands off to the mini-app's MainActivity: onCreate reuses the last
 * signed-in account or launches the sign-in flow for a result, onActivityResult unpacks that
 * result, and openApp stores the email and customer id before starting MainActivity and finishing.
 */
package com.meldadex.ISTApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Entry to a business's mini-app. Callers first store the app to open in prefs (packagename,
 * user_app_place_id, iseventapp, useridapp, deeplink, instatokenist, instaid and the app name);
 * ISTApp.MainActivity reads them. The user signs in with Google first unless an account is already
 * signed in; its email is kept in the pref "emailid", and the signed-in user (USER_ID) becomes the
 * mini-app's customer (AppPreference userIdCustomer). A failed or cancelled sign-in opens nothing.
 */
public class GoogleSignInActivity extends AppCompatActivity {

    private static final int RC_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the flow is already under way (sign-in screen open or its result
        // pending), so starting it again would launch a second sign-in.
        if (savedInstanceState != null) {
            return;
        }
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            openApp(account);
        } else {
            // Requests the email scope so that account.getEmail() can be filled in openApp.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException for any unsuccessful result, including the user
                // backing out; the catch reports it and closes this screen.
                openApp(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
            } catch (ApiException e) {
                Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void openApp(GoogleSignInAccount account) {
        // The email may be null; then the earlier "emailid" value is left as it was.
        if (account.getEmail() != null) {
            AppSharedPreference.setPreferences(this, "emailid", account.getEmail());
        }
        AppPreference.getInstance().setUserIdCustomer(AppSharedPreference.getPreferences(this, "USER_ID"), this);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
