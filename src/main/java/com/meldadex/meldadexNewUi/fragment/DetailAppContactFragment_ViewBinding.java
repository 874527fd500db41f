/*
 * Assigns DetailAppContactFragment's three view fields from views found by id in a root view, and
 * clears them again. findRequiredViewAsType fails when a view is missing or has another type, and
 * the quoted field name appears in that error. unbind may run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DetailAppContactFragment_ViewBinding<T extends DetailAppContactFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailAppContactFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;
    target.empty_text = null;
    target.progress_bar = null;

    this.target = null;
  }
}
