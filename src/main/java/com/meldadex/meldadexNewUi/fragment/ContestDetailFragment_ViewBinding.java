/*
 * Fills and clears the seven view fields of ContestDetailFragment, and is created when that
 * fragment calls ButterKnife.bind on its view. The constructor looks up each view by id in the
 * source tree and casts it to the field's type. unbind sets every field back to null.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class ContestDetailFragment_ViewBinding<T extends ContestDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ContestDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", ImageView.class);
    target.start_posting_now_button = Utils.findRequiredViewAsType(source, R.id.start_posting_now_button, "field 'start_posting_now_button'", TextView.class);
    target.relative_root = Utils.findRequiredViewAsType(source, R.id.relative_root, "field 'relative_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.swiperefresh = null;
    target.rv_list = null;
    target.emptyData = null;
    target.progressBar = null;
    target.banner_image = null;
    target.start_posting_now_button = null;
    target.relative_root = null;

    this.target = null;
  }
}
