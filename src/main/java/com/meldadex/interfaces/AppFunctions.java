/*
 * Callback pair: one takes a data string, the other a RecyclerView.
 */
package com.meldadex.interfaces;

import android.support.v7.widget.RecyclerView;

public interface AppFunctions {
    void appFunctions(String data);
    void approlesRecyclerView(RecyclerView rvAppRoles);
}
