/*
 * Gives screens a shared wallet header: a subclass inflates a layout holding
 * text_user_wallet_icon, ButterKnife fills the field through BaseActivity_ViewBinding, and
 * loadHeaderAction() then wires the tap that starts WalletActivity.
 */
package com.meldadex;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meldadex.applopfeedapp.payment.WalletActivity;

/**
 * Common screen with the wallet header. Subclasses set their layout (which must contain
 * text_user_wallet_icon), bind with ButterKnife, then call loadHeaderAction().
 */
public class BaseActivity extends AppCompatActivity {

    @BindView(R.id.text_user_wallet_icon)
    protected TextView textUserWalletIcon;

    /**
     * Sets the header's actions: tapping the wallet balance opens the wallet.
     */
    protected void loadHeaderAction() {
        // Must run after binding, because until then textUserWalletIcon is still null.
        textUserWalletIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, WalletActivity.class));
            }
        });
    }
}
