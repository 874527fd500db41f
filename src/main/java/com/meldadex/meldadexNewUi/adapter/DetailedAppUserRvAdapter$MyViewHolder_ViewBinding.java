/*
 * Wires the views of a DetailedAppUserRvAdapter row holder. The constructor finds each required
 * view in the row and writes it into the holder's fields, and unbind later nulls those same
 * fields. The holder passed as target is kept until unbind, which can succeed only once.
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

public class DetailedAppUserRvAdapter$MyViewHolder_ViewBinding<T extends DetailedAppUserRvAdapter.MyViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public DetailedAppUserRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException, quoting the given field text, if the id is
		// absent from source or the view is not of the stated class. A row layout missing any of
		// these six ids therefore fails here, at construction.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomFontTextView.class);
		target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", CustomFontTextView.class);
		target.last_post = Utils.findRequiredViewAsType(source, R.id.last_post, "field 'last_post'", CustomFontTextView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.imagephotovideo = Utils.findRequiredViewAsType(source, R.id.imagephotovideo, "field 'imagephotovideo'", ImageView.class);
		target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.title = null;
		target.desc = null;
		target.last_post = null;
		target.image = null;
		target.imagephotovideo = null;
		target.root_layout = null;

		this.target = null;
	}
}
