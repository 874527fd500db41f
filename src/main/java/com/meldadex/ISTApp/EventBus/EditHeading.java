/*
 * Bundles a heading string, its type string, a TextView and a FloatingActionMenu in final public
 * fields, so one object carries both the text and the views it concerns; the references are stored
 * as given.
 */
package com.meldadex.ISTApp.EventBus;

import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;

public class EditHeading {

    public final String heading;
    public final TextView textView;
    public final String heading_type;
    public final FloatingActionMenu menu;

    public EditHeading(String heading, TextView textView,String heading_type,FloatingActionMenu menu) {
        this.heading = heading;
        this.textView = textView;
        this.heading_type = heading_type;
        this.menu = menu;
    }
}
