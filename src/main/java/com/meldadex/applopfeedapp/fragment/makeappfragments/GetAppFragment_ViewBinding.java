/*
 * Binds the toolbar and the floating launch button of the get-app layout to a GetAppFragment and
 * clears both on unbind. One unbind is allowed per binding, and a second throws.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class GetAppFragment_ViewBinding<T extends GetAppFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GetAppFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The getapp field comes from id launch_button11, so the field and the layout id are named
    // differently.
    target.getapp = Utils.findRequiredViewAsType(source, R.id.launch_button11, "field 'getapp'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.getapp = null;

    this.target = null;
  }
}
