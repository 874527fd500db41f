/*
 * Carries a type string, a map from String keys to Boolean values and a FloatingActionMenu in
 * final fields; the map reference is stored as given, so later changes to the map show to whoever
 * holds this object.
 */
package com.meldadex.ISTApp.EventBus;

import com.github.clans.fab.FloatingActionMenu;

import java.util.HashMap;

public class EditSettings {

    public final String type;
    public final HashMap<String,Boolean> hashMap;
    public final FloatingActionMenu menu;

    public EditSettings(HashMap<String,Boolean> hashMap, String type,FloatingActionMenu menu) {
        this.hashMap = hashMap;
        this.type = type;
        this.menu = menu;
    }
}
