/*
 * Screen that only inflates activity_youtube_main and binds its toolbar icons, submit box,
 * progress bar and title views.
 */
package com.meldadex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Screen of activity_youtube_main; only its view bindings remain, and nothing starts it.
 */
public class YoutubeActivity extends AppCompatActivity {

    @BindView(R.id.user_setting_icon_box)
    LinearLayout userSettingIconBox;
    @BindView(R.id.submit)
    LinearLayout submit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.user_profile_icon_box)
    LinearLayout userProfileIconBox;
    @BindView(R.id.text_user_wallet_icon)
    TextView textUserWalletIcon;
    @BindView(R.id.text_user_setting_icon)
    TextView textUserSettingIcon;
    @BindView(R.id.screen_title)
    TextView screentitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_main);
        // Must follow setContentView, because ButterKnife looks up each @BindView id in the layout
        // that is already inflated.
        ButterKnife.bind(this);
    }
}
