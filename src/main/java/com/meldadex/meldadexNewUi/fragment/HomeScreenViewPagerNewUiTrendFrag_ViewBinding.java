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

public class HomeScreenViewPagerNewUiTrendFrag_ViewBinding<T extends HomeScreenViewPagerNewUiTrendFrag>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeScreenViewPagerNewUiTrendFrag_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or of another view class, so the layout must
        // contain all four.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, so the Unbinder must be called at most once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swiperefresh = null;
        target.rv_list = null;
        target.emptyData = null;
        target.progressBar = null;

        this.target = null;
    }
}
