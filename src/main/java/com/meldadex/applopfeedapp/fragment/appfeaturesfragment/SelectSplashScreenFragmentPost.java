/*
 * Supplies the layout, image source, saved-selection key, upload part name and confirmation prompt
 * that HeaderBannerFragmentPost's picker flow asks for, so the splash picker differs from it only
 * in these values.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import com.meldadex.R;

/**
 * Splash-image picker: the banner grid run against the app's splash images (appSplash).
 */
public class SelectSplashScreenFragmentPost extends HeaderBannerFragmentPost {

    @Override
    int layoutId() {
        return R.layout.fragment_select_splash_screen_post;
    }

    @Override
    String imagesUrl() {
        return "https://splash.example/api/appSplash";
    }

    @Override
    String selectedKey() {
        return "splash_id";
    }

    @Override
    String uploadPartName() {
        return "splash";
    }

    @Override
    String confirmText() {
        return "Set this image as your splash screen?";
    }
}
