/*
 * Constructible placeholder whose constructor takes a Context and keeps nothing, so instances hold
 * no state.
 */
package com.meldadex.applopfeedapp.imageutils;

import android.content.Context;

/**
 * Image loader the post adapters create. They load their images through Picasso and Glide
 * themselves, so only construction is needed.
 */
public class ImageLoaderPost {

    public ImageLoaderPost(Context context) {
    }
}
