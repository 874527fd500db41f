/*
 * Fills and clears the three view fields of DetailAppAboutFragment, and is created when that
 * fragment calls ButterKnife.bind. The constructor finds each required view by id and casts it to
 * the field's type. unbind sets them back to null.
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

public class DetailAppAboutFragment_ViewBinding<T extends DetailAppAboutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailAppAboutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because the target is set to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rv_list = null;
    target.empty_text = null;
    target.progress_bar = null;

    this.target = null;
  }
}
