/*
 * Connects InstaFragmentPost's @BindView fields to views in an inflated layout. The constructor
 * looks up each id in the source view and assigns the view to the target, and unbind sets every
 * field back to null. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the field in the message.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.github.clans.fab.FloatingActionButton;

public class InstaFragmentPost_ViewBinding<T extends InstaFragmentPost> implements Unbinder {
    /**
     * Held until unbind runs, and null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public InstaFragmentPost_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is made in source, the view passed to ButterKnife.bind in onCreateView, so
        // every bind assigns fresh references from that tree.
        target.floatingnotify = Utils.findRequiredViewAsType(source, R.id.floatingnotify, "field 'floatingnotify'", FloatingActionButton.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.imageviewinsta, "field 'image'", ImageView.class);
        target.noposts = Utils.findRequiredViewAsType(source, R.id.noposts, "field 'noposts'", TextView.class);
        target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
        target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first unbind nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.floatingnotify = null;
        target.webview = null;
        target.scrollview = null;
        target.name = null;
        target.recyclerview = null;
        target.image = null;
        target.noposts = null;
        target.followers = null;
        target.rel = null;
        target.progresbar = null;
        target.following = null;

        // Dropping the reference releases the fragment and makes the check above fire on any
        // repeat call.
        this.target = null;
    }
}
