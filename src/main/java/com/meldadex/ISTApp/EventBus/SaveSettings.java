/*
 * Carries a string-to-boolean map and a BottomSheetBehavior together in one event.
 */
package com.meldadex.ISTApp.EventBus;

import android.support.design.widget.BottomSheetBehavior;

import java.util.HashMap;

public class SaveSettings {
    public final HashMap<String, Boolean> hashMap;
    public final BottomSheetBehavior bottomSheetBehavior;

    public SaveSettings(HashMap<String, Boolean> hashMap, BottomSheetBehavior bottomSheetBehavior) {
        // Both are stored by reference, so a receiver works on the sender's own map and behavior
        // object.
        this.hashMap = hashMap;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }
}
