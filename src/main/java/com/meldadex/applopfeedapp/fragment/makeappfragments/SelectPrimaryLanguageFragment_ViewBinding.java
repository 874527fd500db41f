/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the view to target. unbind sets
 * the same fields to null and drops target, so it can succeed only once.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class SelectPrimaryLanguageFragment_ViewBinding<T extends SelectPrimaryLanguageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SelectPrimaryLanguageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has another type, so all seven views must be present in the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", AutoCompleteTextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.progress_bar_languages = Utils.findRequiredViewAsType(source, R.id.progress_bar_languages, "field 'progress_bar_languages'", ProgressBar.class);
        target.scrolllanguage = Utils.findRequiredViewAsType(source, R.id.scrolllanguage, "field 'scrolllanguage'", ScrollView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.language = null;
        target.progress_bar = null;
        target.relative = null;
        target.progress_bar_languages = null;
        target.scrolllanguage = null;
        target.confirm = null;

        this.target = null;
    }
}
