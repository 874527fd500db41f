/*
 * Wires the views of an inflated EventISTFragment layout into the fragment's fields, and later
 * releases them. The constructor looks up each resource ID in the source view, checks its type,
 * and assigns it to the matching field. unbind sets every one of those fields back to null and
 * then drops the target, so each binding can be cleared only once. Construction needs the layout
 * already inflated and runs on the UI thread.
 */
package com.meldadex.ISTApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class EventISTFragment_ViewBinding<T extends EventISTFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  protected T target;

  @UiThread
  public EventISTFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another type,
    // and its message names the quoted field. Because lookups run in order, a failure leaves the
    // earlier fields set and the later ones unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.eventdetails = Utils.findRequiredViewAsType(source, R.id.eventdetails, "field 'eventdetails'", TextView.class);
    target.eventstartdate = Utils.findRequiredViewAsType(source, R.id.eventstartdate, "field 'eventstartdate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.headerapplayout, "field 'headerapplayout'", ImageView.class);
    target.emptytext = Utils.findRequiredViewAsType(source, R.id.emptytext, "field 'emptytext'", TextView.class);
    target.eventenddate = Utils.findRequiredViewAsType(source, R.id.eventenddate, "field 'eventenddate'", TextView.class);
    target.contact_card = Utils.findRequiredViewAsType(source, R.id.contact_card, "field 'contact_card'", CardView.class);
    target.about_card = Utils.findRequiredViewAsType(source, R.id.about_card, "field 'about_card'", CardView.class);
    target.card_event = Utils.findRequiredViewAsType(source, R.id.card_event, "field 'card_event'", CardView.class);
    target.eventstarttime = Utils.findRequiredViewAsType(source, R.id.eventstarttime, "field 'eventstarttime'", TextView.class);
    target.eventendtime = Utils.findRequiredViewAsType(source, R.id.eventendtime, "field 'eventendtime'", TextView.class);
    target.dateview = Utils.findRequiredViewAsType(source, R.id.dateview, "field 'dateview'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book, "field 'book'", TextView.class);
    target.recyclerviewcontact = Utils.findRequiredViewAsType(source, R.id.recyclerviewcontact, "field 'recyclerviewcontact'", RecyclerView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    // The field imageview is bound to R.id.image, not an ID of the same name; renaming either one
    // means changing this line and the matching null in unbind.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageview'", ImageView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", CardView.class);
    target.textdata = Utils.findRequiredViewAsType(source, R.id.textdata, "field 'textdata'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.submitquery = Utils.findRequiredViewAsType(source, R.id.submitquery, "field 'submitquery'", TextView.class);
    target.slug = Utils.findRequiredViewAsType(source, R.id.slug, "field 'slug'", TextView.class);
    // The field recyclerViewHome maps to R.id.recyclerviewhome; the names differ in case, so look
    // up the ID spelling before editing.
    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recyclerviewhome, "field 'recyclerViewHome'", RecyclerView.class);
    target.progressbarmainfragment = Utils.findRequiredViewAsType(source, R.id.progressbarmainfragment, "field 'progressbarmainfragment'", ProgressBar.class);
    target.progressbarquery = Utils.findRequiredViewAsType(source, R.id.progressbarquery, "field 'progressbarquery'", ProgressBar.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be garbage collected while the fragment object lives on;
    // any use of them after this throws NullPointerException until a new binding is made.
    target.toolbar = null;
    target.toolbartitle = null;
    target.name = null;
    target.eventdetails = null;
    target.eventstartdate = null;
    target.address = null;
    target.headerapplayout = null;
    target.emptytext = null;
    target.eventenddate = null;
    target.contact_card = null;
    target.about_card = null;
    target.card_event = null;
    target.eventstarttime = null;
    target.eventendtime = null;
    target.dateview = null;
    target.timeview = null;
    target.book = null;
    target.recyclerviewcontact = null;
    target.settings = null;
    target.imageview = null;
    target.view2 = null;
    target.textdata = null;
    target.query = null;
    target.submitquery = null;
    target.slug = null;
    target.recyclerViewHome = null;
    target.progressbarmainfragment = null;
    target.progressbarquery = null;
    target.location = null;

    // Clearing target makes this binding single-use, and it is what the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
