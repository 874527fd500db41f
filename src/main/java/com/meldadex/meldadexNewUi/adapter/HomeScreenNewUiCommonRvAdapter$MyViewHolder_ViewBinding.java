/*
 * Binds the eight view fields of a home-feed row holder by looking up each layout id in the row's
 * root view, and sets them back to null on unbind. The constructor fills the fields. Unbind can
 * run only once after that, because it clears the stored target.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.meldadex.customview.CustomFontTextView;

/**
 * Implements ButterKnife's Unbinder for HomeScreenNewUiCommonRvAdapter.MyViewHolder. The type
 * parameter lets the same binding serve subclasses of that holder.
 */
public class HomeScreenNewUiCommonRvAdapter$MyViewHolder_ViewBinding<T extends HomeScreenNewUiCommonRvAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeScreenNewUiCommonRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the inflated row or has another view type.
        // The quoted field name appears in that failure message, so a wrong layout shows up when
        // the holder is built, not later at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomFontTextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CustomFontTextView.class);
        target.last_post = Utils.findRequiredViewAsType(source, R.id.last_post, "field 'last_post'", CustomFontTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.imagephotovideo = Utils.findRequiredViewAsType(source, R.id.imagephotovideo, "field 'imagephotovideo'", ImageView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.row_main_content_layout = Utils.findRequiredViewAsType(source, R.id.row_main_content_layout, "field 'row_main_content_layout'", RelativeLayout.class);
        // The field name and the id differ here: adContainer is bound to the banner_container id.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws, so callers must unbind once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.desc = null;
        target.last_post = null;
        target.image = null;
        target.imagephotovideo = null;
        target.root_layout = null;
        target.row_main_content_layout = null;
        target.adContainer = null;

        // Dropping the target reference stops this binding from keeping the holder and its views
        // alive.
        this.target = null;
    }
}
