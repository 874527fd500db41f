/*
 * Connects YoutubeGuideFragmentPost to its layout in the ButterKnife manner. The constructor finds
 * each of nine views by id in the given source view and assigns it to the fragment's matching
 * protected field, and unbind clears those same fields. Each lookup fails at bind time if the id
 * is missing or the view has another type, so a layout change must keep ids and types in step with
 * the fields.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class YoutubeGuideFragmentPost_ViewBinding<T extends YoutubeGuideFragmentPost> implements Unbinder {
    protected T target;

    @UiThread
    public YoutubeGuideFragmentPost_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description in its message if the
        // view is absent or of the wrong class, so the error names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewoffers, "field 'recyclerView'", RecyclerView.class);
        target.linearpage = Utils.findRequiredViewAsType(source, R.id.linearpage, "field 'linearpage'", RelativeLayout.class);
        target.noChannelFound = Utils.findRequiredViewAsType(source, R.id.no_channel_found, "field 'noChannelFound'", TextView.class);
        target.progressBarYtChannel = Utils.findRequiredViewAsType(source, R.id.progress_bar_yt_channel, "field 'progressBarYtChannel'", ProgressBar.class);
        target.inputYtChannel = Utils.findRequiredViewAsType(source, R.id.input_yt_channel, "field 'inputYtChannel'", EditText.class);
        target.rvYtChannels = Utils.findRequiredViewAsType(source, R.id.rv_yt_channels, "field 'rvYtChannels'", RecyclerView.class);
        target.launchButton = Utils.findRequiredViewAsType(source, R.id.launch_button11, "field 'launchButton'", FloatingActionButton.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        target.channelid = Utils.findRequiredViewAsType(source, R.id.channelid, "field 'channelid'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind may be called only once
        // for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.linearpage = null;
        target.noChannelFound = null;
        target.progressBarYtChannel = null;
        target.inputYtChannel = null;
        target.rvYtChannels = null;
        target.launchButton = null;
        target.rel = null;
        target.channelid = null;

        // Dropping the target reference lets the fragment be garbage-collected and marks this
        // binding as used up.
        this.target = null;
    }
}
