/*
 * Attaches the four views of the nearby feed (swipe-refresh container, list, empty-state text and
 * progress bar) to its fields from a root view, and clears them again on unbind. The constructor
 * does every lookup at once. A missing view id, or a view of another type, makes the lookup throw
 * instead of leaving the field null.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class HomeScreenViewPagerNewUiNearByFrag_ViewBinding<T extends HomeScreenViewPagerNewUiNearByFrag>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeScreenViewPagerNewUiNearByFrag_ViewBinding(T target, View source) {
        this.target = target;

        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be released only once: target is nulled at the end, so a second unbind
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swiperefresh = null;
        target.rv_list = null;
        target.emptyData = null;
        target.progressBar = null;

        this.target = null;
    }
}
