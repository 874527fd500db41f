/*
 * Holds one boolean set by the constructor; the public field stays writable afterward.
 */
package com.meldadex.ISTApp.EventBus;

public class BottomSheetCollapse {

    public boolean collapse = false;

    public BottomSheetCollapse(boolean collapse) {
        this.collapse = collapse;
    }
}
