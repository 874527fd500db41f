/*
 * Holds one final Boolean, possibly null, set only by the constructor.
 */
package com.meldadex.ISTApp.EventBus;

public class FabVisibility {

    public final Boolean floatingactionbutton;

    public FabVisibility(Boolean floatingactionbutton) {
        this.floatingactionbutton = floatingactionbutton;
    }
}
