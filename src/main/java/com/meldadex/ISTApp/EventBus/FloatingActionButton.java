/*
 * Holds one final Boolean set by the constructor; the class extends nothing and is not a view.
 */
package com.meldadex.ISTApp.EventBus;

public class FloatingActionButton {

    public final Boolean floatingactionbutton;


    public FloatingActionButton(Boolean floatingactionbutton) {
        this.floatingactionbutton = floatingactionbutton;
    }
}
