/*
 * Two callbacks for implementers: one takes an int, the other a RecyclerView.
 */
package com.meldadex.interfaces;

import android.support.v7.widget.RecyclerView;

public interface CheckDeleteListener {
    void deleteAlertDialog(int isDelete);

    void sectionsRecyclerView(RecyclerView sectionsRecyclerView);

}
