/*
 * Generated ButterKnife binding for BusinessSupportFragmentPost. The constructor finds each
 * required view in the source view by id, checks its type and assigns it to the matching fragment
 * field. unbind sets each of those fields and the stored target to null, and throws if it is
 * called a second time.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class BusinessSupportFragmentPost_ViewBinding<T extends BusinessSupportFragmentPost> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  protected T target;

  @UiThread
  public BusinessSupportFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.updateSubmitButton = Utils.findRequiredViewAsType(source, R.id.update_submit_button, "field 'updateSubmitButton'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactlayout, "field 'contactLayout'", TextInputLayout.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contactEt'", EditText.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.emaillayout, "field 'emaillayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.saleslayout = Utils.findRequiredViewAsType(source, R.id.saleslayout, "field 'saleslayout'", TextInputLayout.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", EditText.class);
    target.deliverylayout = Utils.findRequiredViewAsType(source, R.id.deliverylayout, "field 'deliverylayout'", TextInputLayout.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", EditText.class);
    target.jiolayout = Utils.findRequiredViewAsType(source, R.id.jiolayout, "field 'jiolayout'", TextInputLayout.class);
    target.jiocontact = Utils.findRequiredViewAsType(source, R.id.jiocontact, "field 'jiocontact'", EditText.class);
    target.whatsapplayout = Utils.findRequiredViewAsType(source, R.id.whatsapplayout, "field 'whatsapplayout'", TextInputLayout.class);
    target.whatsappcontact = Utils.findRequiredViewAsType(source, R.id.whatsappcontact, "field 'whatsappcontact'", EditText.class);
    target.checkboxQueryForm = Utils.findRequiredViewAsType(source, R.id.checkbox_query_form, "field 'checkboxQueryForm'", CheckBox.class);
    // rel_progress and progresbar have package access in the fragment, which this class can assign
    // because both sit in the same package.
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
    target.floatingnotify = Utils.findRequiredViewAsType(source, R.id.floatingnotify, "field 'floatingnotify'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel = null;
    target.updateSubmitButton = null;
    target.image = null;
    target.contactLayout = null;
    target.contactEt = null;
    target.emaillayout = null;
    target.email = null;
    target.saleslayout = null;
    target.sales = null;
    target.deliverylayout = null;
    target.delivery = null;
    target.jiolayout = null;
    target.jiocontact = null;
    target.whatsapplayout = null;
    target.whatsappcontact = null;
    target.checkboxQueryForm = null;
    target.rel_progress = null;
    target.progresbar = null;
    target.floatingnotify = null;

    // Clearing the reference lets the fragment be collected and makes the check above catch a
    // second unbind.
    this.target = null;
  }
}
