/*
 * Binds the nine view fields of an offers row holder, looking each layout id up in the row's root
 * view, and clears them again on unbind. The constructor fills every field. Unbind then works
 * once, because it nulls the stored target, and a second call throws.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.meldadex.customview.CustomFontTextView;

/**
 * Implements ButterKnife's Unbinder for NewUiOffersRvAdapter.MyViewHolder. The type parameter
 * allows subclasses of that holder.
 */
public class NewUiOffersRvAdapter$MyViewHolder_ViewBinding<T extends NewUiOffersRvAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewUiOffersRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the inflated row or its view has another
        // type. The quoted field name goes into that failure message.
        target.store_image = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'store_image'", ImageView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", CustomFontTextView.class);
        target.store_category = Utils.findRequiredViewAsType(source, R.id.store_category, "field 'store_category'", CustomFontTextView.class);
        target.coupon_title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'coupon_title'", CustomFontTextView.class);
        target.coupon_code_button = Utils.findRequiredViewAsType(source, R.id.coupon_code_button, "field 'coupon_code_button'", CustomFontTextView.class);
        target.coupon_claim_button = Utils.findRequiredViewAsType(source, R.id.coupon_claim_button, "field 'coupon_claim_button'", CustomFontTextView.class);
        target.coupon_code = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'coupon_code'", CustomFontTextView.class);
        // The root_layout id is bound as a CardView here. The row layout must therefore use a
        // CardView for it, or binding fails when the holder is created.
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
        target.row_main_content_layout = Utils.findRequiredViewAsType(source, R.id.row_main_content_layout, "field 'row_main_content_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, which would otherwise null fields of a target that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.store_image = null;
        target.store_name = null;
        target.store_category = null;
        target.coupon_title = null;
        target.coupon_code_button = null;
        target.coupon_claim_button = null;
        target.coupon_code = null;
        target.root_layout = null;
        target.row_main_content_layout = null;

        // Clearing the target lets the holder and its views be released independently of this
        // binding.
        this.target = null;
    }
}
