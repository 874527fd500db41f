/*
 * Connects nineteen views of PayVasActivity's layout to fields of the target activity and releases
 * them on unbind. The constructor takes the inflated root view and looks up each id, so it must
 * run after the layout is set. Every lookup is required and fails on a missing id or on a view of
 * another type. unbind nulls each field and then the target, which makes this binder single-use.
 */
package com.meldadex.applopfeedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class PayVasActivity_ViewBinding<T extends PayVasActivity> implements Unbinder {
  /**
   * Held until unbind; while it is set, this binder keeps the activity reachable.
   */
  protected T target;

  @UiThread
  public PayVasActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Some field names differ from their ids: app_type_name fills appTypeName and checkbox fills
    // checkBox, so search the layout by id, not by field name.
    target.appTypeName = Utils.findRequiredViewAsType(source, R.id.app_type_name, "field 'appTypeName'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.appTypeDetail = Utils.findRequiredViewAsType(source, R.id.app_type_detail, "field 'appTypeDetail'", TextView.class);
    target.app_type_image = Utils.findRequiredViewAsType(source, R.id.app_type_image, "field 'app_type_image'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.edittext1 = Utils.findRequiredViewAsType(source, R.id.edittext1, "field 'edittext1'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.addimage = Utils.findRequiredViewAsType(source, R.id.addimage, "field 'addimage'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.totalamountvas = Utils.findRequiredViewAsType(source, R.id.totalamountvas, "field 'totalamountvas'", TextView.class);
    target.amounttobepaid = Utils.findRequiredViewAsType(source, R.id.amounttobepaid, "field 'amounttobepaid'", TextView.class);
    target.remainingCash = Utils.findRequiredViewAsType(source, R.id.remainingCash, "field 'remainingCash'", TextView.class);
    target.totalcashamount = Utils.findRequiredViewAsType(source, R.id.totalcashamount, "field 'totalcashamount'", TextView.class);
    target.totalcashamountrel = Utils.findRequiredViewAsType(source, R.id.totalcashamountrel, "field 'totalcashamountrel'", RelativeLayout.class);
    target.submitamount = Utils.findRequiredViewAsType(source, R.id.submitamount, "field 'submitamount'", Button.class);
    target.misscalltext = Utils.findRequiredViewAsType(source, R.id.misscalltext, "field 'misscalltext'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    // view2 is bound as a plain View with no type check, so any view with that id is accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appTypeName = null;
    target.progressbar = null;
    target.appTypeDetail = null;
    target.app_type_image = null;
    target.edittext = null;
    target.edittext1 = null;
    target.image = null;
    target.addimage = null;
    target.checkBox = null;
    target.totalamountvas = null;
    target.amounttobepaid = null;
    target.remainingCash = null;
    target.totalcashamount = null;
    target.totalcashamountrel = null;
    target.submitamount = null;
    target.misscalltext = null;
    target.relative = null;
    target.view2 = null;
    target.toolbar = null;

    // The target is dropped only after every field is cleared, and its null value marks the binder
    // as used.
    this.target = null;
  }
}
