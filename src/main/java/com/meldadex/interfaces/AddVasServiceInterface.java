/*
 * Callback pair: add a service given as a string, and show an ImageView.
 */
package com.meldadex.interfaces;

import android.widget.ImageView;

public interface AddVasServiceInterface {
    void addService(String service);

    void showimage(ImageView imageView);

}
