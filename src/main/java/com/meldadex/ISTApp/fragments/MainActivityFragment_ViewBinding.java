/*
 * Wires the views of an inflated MainActivityFragment layout into the fragment's fields: text
 * views for hours, delivery and contact details, three RecyclerViews, a card and three plain
 * layout views. The constructor looks up each ID in the source view and assigns the result,
 * failing if any view is missing. unbind nulls the same fields and then drops the target, so the
 * binding can be cleared only once and must not be used afterwards.
 */
package com.meldadex.ISTApp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class MainActivityFragment_ViewBinding<T extends MainActivityFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MainActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, so if any required view is missing, the fields before it are set and
    // the rest stay unset.
    target.openingTime = Utils.findRequiredViewAsType(source, R.id.openingTime, "field 'openingTime'", TextView.class);
    // The field closingtime maps to R.id.closingTime; the ID and field differ in case and are
    // named independently.
    target.closingtime = Utils.findRequiredViewAsType(source, R.id.closingTime, "field 'closingtime'", TextView.class);
    target.deliveryradiusfree = Utils.findRequiredViewAsType(source, R.id.deliveryradiusfree, "field 'deliveryradiusfree'", TextView.class);
    target.deliveryradiuspay = Utils.findRequiredViewAsType(source, R.id.deliveryradiuspay, "field 'deliveryradiuspay'", TextView.class);
    target.charge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'charge'", TextView.class);
    target.contactnumber = Utils.findRequiredViewAsType(source, R.id.contactnumber, "field 'contactnumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.sales_contact_number = Utils.findRequiredViewAsType(source, R.id.sales_contact_number, "field 'sales_contact_number'", TextView.class);
    target.delivery_contact_number = Utils.findRequiredViewAsType(source, R.id.delivery_contact_number, "field 'delivery_contact_number'", TextView.class);
    target.whatsappnumber = Utils.findRequiredViewAsType(source, R.id.whatsappnumber, "field 'whatsappnumber'", TextView.class);
    target.jiocontactnumber = Utils.findRequiredViewAsType(source, R.id.jiocontactnumber, "field 'jiocontactnumber'", TextView.class);
    target.weekdaysrecyclerview = Utils.findRequiredViewAsType(source, R.id.weekdaysrecyclerview, "field 'weekdaysrecyclerview'", RecyclerView.class);
    target.paymentoptionsrecycler = Utils.findRequiredViewAsType(source, R.id.paymentoptionsrecycler, "field 'paymentoptionsrecycler'", RecyclerView.class);
    target.brandsCardView = Utils.findRequiredViewAsType(source, R.id.brandsCardView, "field 'brandsCardView'", CardView.class);
    target.recyclerviewbrands = Utils.findRequiredViewAsType(source, R.id.recyclerviewbrands, "field 'recyclerviewbrands'", RecyclerView.class);
    // findRequiredView does no type check, so these three fields get a plain View and any specific
    // layout type would need a cast at the call site.
    target.timimgs_layout = Utils.findRequiredView(source, R.id.timimgs_layout, "field 'timimgs_layout'");
    target.payment_layout = Utils.findRequiredView(source, R.id.payment_layout, "field 'payment_layout'");
    target.contact_layout = Utils.findRequiredView(source, R.id.contact_layout, "field 'contact_layout'");
    // The only field set after the three untyped layout lookups; like the others, it throws if the
    // ID is missing.
    target.swipemachine = Utils.findRequiredViewAsType(source, R.id.swipemachine, "field 'swipemachine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other, or its view stays reachable after unbind.
    target.openingTime = null;
    target.closingtime = null;
    target.deliveryradiusfree = null;
    target.deliveryradiuspay = null;
    target.charge = null;
    target.contactnumber = null;
    target.email = null;
    target.sales_contact_number = null;
    target.delivery_contact_number = null;
    target.whatsappnumber = null;
    target.jiocontactnumber = null;
    target.weekdaysrecyclerview = null;
    target.paymentoptionsrecycler = null;
    target.brandsCardView = null;
    target.recyclerviewbrands = null;
    // The untyped layout fields are released the same way as the typed ones.
    target.timimgs_layout = null;
    target.payment_layout = null;
    target.contact_layout = null;
    target.swipemachine = null;

    // Dropping the target finishes the clear and arms the double-unbind check above.
    this.target = null;
  }
}
