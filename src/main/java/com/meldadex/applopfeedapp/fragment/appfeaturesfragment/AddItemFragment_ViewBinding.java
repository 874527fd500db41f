/*
 * Binds seven views of the add-item layout into an AddItemFragment and releases them on unbind.
 * Three fields carry names unlike their ids: imageUpdate comes from image1, progressBar from
 * progressBarCategories and selectcategory from category_name.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddItemFragment_ViewBinding<T extends AddItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view under image1 must be a CircleImageView, not a plain ImageView, or the typed lookup
    // fails.
    target.imageUpdate = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageUpdate'", CircleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarCategories, "field 'progressBar'", ProgressBar.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.selectcategory = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'selectcategory'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target after nulling all seven
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageUpdate = null;
    target.progressBar = null;
    target.product_name = null;
    target.price = null;
    target.description = null;
    target.add = null;
    target.selectcategory = null;

    this.target = null;
  }
}
