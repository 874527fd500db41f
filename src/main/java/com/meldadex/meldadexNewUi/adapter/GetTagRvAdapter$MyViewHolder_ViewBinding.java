/*
 * Binds a GetTagRvAdapter row holder's tag name text and root layout from the row view, throwing
 * IllegalStateException if either id is missing or has another type. unbind clears both fields and
 * the held target, so a repeat call throws.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class GetTagRvAdapter$MyViewHolder_ViewBinding<T extends GetTagRvAdapter.MyViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public GetTagRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tag_name = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tag_name'", TextView.class);
		target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tag_name = null;
		target.root_layout = null;

		this.target = null;
	}
}
