/*
 * Wires InstaActivity's annotated view fields to the views in a layout. The constructor lets the
 * base binding fill the inherited fields, then looks up each id in the source view and casts it to
 * the field's type. The required lookup fails at once if an id is missing or has the wrong type.
 * unbind undoes this in reverse: base fields first, then every field set here is nulled so the
 * views can be released.
 */
package com.meldadex.instagram;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldadex.BaseActivity_ViewBinding;
import com.meldadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by InstaActivity so the same binding can fill the fields of a subclass.
 */
public class InstaActivity_ViewBinding<T extends InstaActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public InstaActivity_ViewBinding(T target, View source) {
    // The base class binds BaseActivity's own fields first, before this class adds its fields.
    super(target, source);

    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.bot_image = Utils.findRequiredViewAsType(source, R.id.bot_image, "field 'bot_image'", ImageView.class);
    target.noposts = Utils.findRequiredViewAsType(source, R.id.noposts, "field 'noposts'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.imagevideo = Utils.findRequiredViewAsType(source, R.id.imagevideo, "field 'imagevideo'", ImageView.class);
    target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind so it stays usable whatever the base does
    // with its own reference.
    InstaActivity target = this.target;

    super.unbind();

    // Nulling every field bound above releases the views; a field added to the constructor must
    // also be cleared here.
    target.screenTitle = null;
    target.webview = null;
    target.scrollview = null;
    target.name = null;
    target.recyclerview = null;
    target.image = null;
    target.bot_image = null;
    target.noposts = null;
    target.play = null;
    target.followers = null;
    target.rel = null;
    target.imagevideo = null;
    target.following = null;
  }
}
