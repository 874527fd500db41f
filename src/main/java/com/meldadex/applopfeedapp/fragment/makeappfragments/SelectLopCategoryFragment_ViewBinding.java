/*
 * Binds the category recycler view, its progress bar and the toolbar to a
 * SelectLopCategoryFragment and clears them on unbind. Unbind may run once per binding; a second
 * call throws.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class SelectLopCategoryFragment_ViewBinding<T extends SelectLopCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectLopCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each of these ids must exist in the inflated layout with the stated class, or binding throws
    // before the fragment reaches getCategories.
    target.recycler_business = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recycler_business'", RecyclerView.class);
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_business = null;
    target.rel_progress = null;
    target.toolbar = null;

    this.target = null;
  }
}
