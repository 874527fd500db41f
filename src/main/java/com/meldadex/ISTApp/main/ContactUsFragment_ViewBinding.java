/*
 * Copies the views of an inflated layout into a contact-screen fragment's fields, and later clears
 * those fields. The constructor looks up each view by id under the given root and casts it to the
 * field's type. Construction therefore fails at once if the layout lacks one of the ids or holds a
 * different widget class for it. unbind may be called once after construction: it nulls every
 * field the constructor set, then drops the fragment reference.
 */
package com.meldadex.ISTApp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class ContactUsFragment_ViewBinding<T extends ContactUsFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the main thread because it reads the view tree. source must be a root view that
   * contains every id listed below.
   */
  @UiThread
  public ContactUsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException carrying the quoted field description
    // when the id is missing, and fails on the cast when the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contactnumber = Utils.findRequiredViewAsType(source, R.id.contactnumber, "field 'contactnumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sales_contact_number = Utils.findRequiredViewAsType(source, R.id.sales_contact_number, "field 'sales_contact_number'", TextView.class);
    target.delivery_contact_number = Utils.findRequiredViewAsType(source, R.id.delivery_contact_number, "field 'delivery_contact_number'", TextView.class);
    target.whatsappnumber = Utils.findRequiredViewAsType(source, R.id.whatsappnumber, "field 'whatsappnumber'", TextView.class);
    target.jiocontactnumber = Utils.findRequiredViewAsType(source, R.id.jiocontactnumber, "field 'jiocontactnumber'", TextView.class);
    target.nocontact = Utils.findRequiredViewAsType(source, R.id.nocontact, "field 'nocontact'", TextView.class);
    target.contactcardview = Utils.findRequiredViewAsType(source, R.id.contactcardview, "field 'contactcardview'", CardView.class);
    target.emailcard = Utils.findRequiredViewAsType(source, R.id.emailcard, "field 'emailcard'", CardView.class);
    target.salescard = Utils.findRequiredViewAsType(source, R.id.salescard, "field 'salescard'", CardView.class);
    target.deliverycard = Utils.findRequiredViewAsType(source, R.id.deliverycard, "field 'deliverycard'", CardView.class);
    target.whatsappcard = Utils.findRequiredViewAsType(source, R.id.whatsappcard, "field 'whatsappcard'", CardView.class);
    target.jiocard = Utils.findRequiredViewAsType(source, R.id.jiocard, "field 'jiocard'", CardView.class);
    target.whatsappimage = Utils.findRequiredViewAsType(source, R.id.whatsappimage, "field 'whatsappimage'", ImageView.class);
    target.contactimage = Utils.findRequiredViewAsType(source, R.id.contactimage, "field 'contactimage'", ImageView.class);
    target.emailimage = Utils.findRequiredViewAsType(source, R.id.emailimage, "field 'emailimage'", ImageView.class);
    target.jioimage = Utils.findRequiredViewAsType(source, R.id.jioimage, "field 'jioimage'", ImageView.class);
    target.deliveryimage = Utils.findRequiredViewAsType(source, R.id.deliveryimage, "field 'deliveryimage'", ImageView.class);
    target.salesimage = Utils.findRequiredViewAsType(source, R.id.salesimage, "field 'salesimage'", ImageView.class);
    // The submit button is bound as a TextView, so the layout may use any TextView subclass for
    // it, including a Button.
    target.submit_query_button = Utils.findRequiredViewAsType(source, R.id.submit_query_button, "field 'submit_query_button'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  /**
   * A subclass overriding this must call super so that the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.contactnumber = null;
    target.email = null;
    target.sales_contact_number = null;
    target.delivery_contact_number = null;
    target.whatsappnumber = null;
    target.jiocontactnumber = null;
    target.nocontact = null;
    target.contactcardview = null;
    target.emailcard = null;
    target.salescard = null;
    target.deliverycard = null;
    target.whatsappcard = null;
    target.jiocard = null;
    target.whatsappimage = null;
    target.contactimage = null;
    target.emailimage = null;
    target.jioimage = null;
    target.deliveryimage = null;
    target.salesimage = null;
    target.submit_query_button = null;
    target.query = null;
    target.progress_bar = null;

    // Cleared last, so the null check above guards every later call.
    this.target = null;
  }
}
