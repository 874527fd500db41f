/*
 * Binds DownloadApkFragment's four view fields to views found by id under a root view, and sets
 * them to null on unbind. findRequiredViewAsType throws if an id is missing or has the wrong view
 * type, and names the field in its message.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DownloadApkFragment_ViewBinding<T extends DownloadApkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadApkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife.bind call in the fragment creates a new binding that assigns these same
    // fields again.
    target.submit_proceed_to_update = Utils.findRequiredViewAsType(source, R.id.submit_proceed_to_update, "field 'submit_proceed_to_update'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.relative_main_content = Utils.findRequiredViewAsType(source, R.id.relative_main_content, "field 'relative_main_content'", RelativeLayout.class);
    target.msg_for_apk_after_3_days = Utils.findRequiredViewAsType(source, R.id.msg_for_apk_after_3_days, "field 'msg_for_apk_after_3_days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit_proceed_to_update = null;
    target.progressbar = null;
    target.relative_main_content = null;
    target.msg_for_apk_after_3_days = null;

    this.target = null;
  }
}
