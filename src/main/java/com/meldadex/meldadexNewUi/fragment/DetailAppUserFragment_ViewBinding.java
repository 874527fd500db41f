/*
 * Connects the seven @BindView fields of DetailAppUserFragment to views in an inflated layout and
 * releases them again. The constructor looks up each id in source and assigns the typed view to
 * the field. A missing id or wrong type makes the lookup throw, and the quoted field name appears
 * in the message. unbind nulls the same fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DetailAppUserFragment_ViewBinding<T extends DetailAppUserFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailAppUserFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.add_new_user_button = Utils.findRequiredViewAsType(source, R.id.add_new_user_button, "field 'add_new_user_button'", RelativeLayout.class);
    target.user_app_list_layout = Utils.findRequiredViewAsType(source, R.id.user_app_list_layout, "field 'user_app_list_layout'", RelativeLayout.class);
    target.add_new_user_layout = Utils.findRequiredViewAsType(source, R.id.add_new_user_layout, "field 'add_new_user_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh = null;
    target.rv_list = null;
    target.emptyData = null;
    target.progressBar = null;
    target.add_new_user_button = null;
    target.user_app_list_layout = null;
    target.add_new_user_layout = null;

    this.target = null;
  }
}
