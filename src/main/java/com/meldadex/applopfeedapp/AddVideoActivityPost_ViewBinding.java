/*
 * Binds the views of an AddVideoActivityPost layout to fields of that activity and later clears
 * them. The constructor looks up each view by resource id inside a given root view and assigns it
 * to the matching field of the target. unbind nulls those same fields and drops the target, so it
 * has to come after construction. It can succeed only once; a second call throws.
 */
package com.meldadex.applopfeedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * The type parameter lets the same binding fill the fields of any subclass of
 * AddVideoActivityPost, since those fields are inherited.
 */
public class AddVideoActivityPost_ViewBinding<T extends AddVideoActivityPost> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. source is the root view that must contain every id looked up below.
   */
  @UiThread
  public AddVideoActivityPost_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", TextView.class);
    target.tvVideoUrl = Utils.findRequiredViewAsType(source, R.id.tv_video_url, "field 'tvVideoUrl'", TextView.class);
    target.tvChannelUserName = Utils.findRequiredViewAsType(source, R.id.tv_channel_username, "field 'tvChannelUserName'", TextView.class);
    target.addUrlContainer = Utils.findRequiredViewAsType(source, R.id.add_url_container, "field 'addUrlContainer'", LinearLayout.class);
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailView'", YouTubeThumbnailView.class);
    target.addUserNameContainer = Utils.findRequiredViewAsType(source, R.id.add_username_container, "field 'addUserNameContainer'", LinearLayout.class);
    target.llVideoUrl = Utils.findRequiredViewAsType(source, R.id.ll_video_url, "field 'llVideoUrl'", LinearLayout.class);
    target.llChannelUserName = Utils.findRequiredViewAsType(source, R.id.ll_channel_username, "field 'llChannelUserName'", LinearLayout.class);
    target.submitVideoUrl = Utils.findRequiredViewAsType(source, R.id.submit_video_url, "field 'submitVideoUrl'", TextView.class);
    target.submitVideoUsername = Utils.findRequiredViewAsType(source, R.id.submit_video_username, "field 'submitVideoUsername'", TextView.class);
    target.etVideoUsername = Utils.findRequiredViewAsType(source, R.id.et_video_username, "field 'etVideoUsername'", EditText.class);
    target.etVideoUrl = Utils.findRequiredViewAsType(source, R.id.et_video_url, "field 'etVideoUrl'", EditText.class);
    target.channelid = Utils.findRequiredViewAsType(source, R.id.channelid, "field 'channelid'", EditText.class);
    target.progressbarvideos = Utils.findRequiredViewAsType(source, R.id.progressbarvideos, "field 'progressbarvideos'", ProgressBar.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.lineartoolbar = Utils.findRequiredViewAsType(source, R.id.lineartoolbar, "field 'lineartoolbar'", LinearLayout.class);
    target.sharevideopost = Utils.findRequiredViewAsType(source, R.id.sharevideopost, "field 'sharevideopost'", TextView.class);
    // Here the field name and the layout id differ: the field video is filled from the uploadvideo
    // id.
    target.video = Utils.findRequiredViewAsType(source, R.id.uploadvideo, "field 'video'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, or these
   * fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing, because the target was already cleared
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they are not kept alive
    // through this binding.
    target.backIcon = null;
    target.tvVideoUrl = null;
    target.tvChannelUserName = null;
    target.addUrlContainer = null;
    target.thumbnailView = null;
    target.addUserNameContainer = null;
    target.llVideoUrl = null;
    target.llChannelUserName = null;
    target.submitVideoUrl = null;
    target.submitVideoUsername = null;
    target.etVideoUsername = null;
    target.etVideoUrl = null;
    target.channelid = null;
    target.progressbarvideos = null;
    target.share = null;
    target.lineartoolbar = null;
    target.sharevideopost = null;
    target.video = null;

    // Cleared last, after all fields, so that the guard above trips on any later call.
    this.target = null;
  }
}
