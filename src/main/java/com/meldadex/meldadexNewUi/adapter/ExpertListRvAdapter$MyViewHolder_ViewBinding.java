/*
 * Wires an ExpertListRvAdapter row holder. The constructor looks up the category name, category
 * image and root layout in the row and stores them in the holder, and unbind nulls them and drops
 * the holder, after which a second unbind throws IllegalStateException.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.meldadex.customview.CustomFontTextView;

public class ExpertListRvAdapter$MyViewHolder_ViewBinding<T extends ExpertListRvAdapter.MyViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public ExpertListRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view of another class throws IllegalStateException naming the quoted
		// field, so all three views must exist in the row layout.
		target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", CustomFontTextView.class);
		target.category_image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'category_image'", ImageView.class);
		target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.category_name = null;
		target.category_image = null;
		target.root_layout = null;

		this.target = null;
	}
}
