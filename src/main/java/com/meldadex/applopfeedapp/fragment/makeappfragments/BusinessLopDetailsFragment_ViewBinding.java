/*
 * Connects the views of an inflated business details layout to the matching fields of a
 * BusinessLopDetailsFragment and releases them later. The constructor runs once per bind: it looks
 * up every view by its resource id inside the given root and stores it in the target's fields.
 * unbind clears those same fields and then forgets the target. The two methods are paired, so each
 * construction allows exactly one unbind and a second unbind throws.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class BusinessLopDetailsFragment_ViewBinding<T extends BusinessLopDetailsFragment> implements Unbinder {
  /**
   * Holds the fragment being bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each lookup searches the source view tree by id and casts the view to the stated widget class.
   * A missing view, or one of another class, stops the binding with an exception whose message
   * uses the quoted field description, so the layout and the fields must stay in step.
   */
  @UiThread
  public BusinessLopDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imagetext = Utils.findRequiredViewAsType(source, R.id.imagetext, "field 'imagetext'", TextView.class);
    target.businessinfo = Utils.findRequiredViewAsType(source, R.id.businessinfo, "field 'businessinfo'", TextView.class);
    target.businesssocialinfo = Utils.findRequiredViewAsType(source, R.id.businesssocialinfo, "field 'businesssocialinfo'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.businesscontactinfo = Utils.findRequiredViewAsType(source, R.id.businesscontactinfo, "field 'businesscontactinfo'", TextView.class);
    // informationtext and feed are bound as TextInputLayout containers rather than EditText, so
    // their declared types must differ from the text-field lookups around them.
    target.informationtext = Utils.findRequiredViewAsType(source, R.id.informationtext, "field 'informationtext'", TextInputLayout.class);
    target.feed = Utils.findRequiredViewAsType(source, R.id.feed, "field 'feed'", TextInputLayout.class);
    target.bannertext = Utils.findRequiredViewAsType(source, R.id.bannertext, "field 'bannertext'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.adddata = Utils.findRequiredViewAsType(source, R.id.adddata, "field 'adddata'", Button.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.facebookedittext = Utils.findRequiredViewAsType(source, R.id.facebookedittext, "field 'facebookedittext'", EditText.class);
    target.twitteredittext = Utils.findRequiredViewAsType(source, R.id.twitteredittext, "field 'twitteredittext'", EditText.class);
    target.linkedinedittext = Utils.findRequiredViewAsType(source, R.id.linkedinedittext, "field 'linkedinedittext'", EditText.class);
    target.imstagramedittext = Utils.findRequiredViewAsType(source, R.id.imstagramedittext, "field 'imstagramedittext'", EditText.class);
    target.emaildittext = Utils.findRequiredViewAsType(source, R.id.emaildittext, "field 'emaildittext'", EditText.class);
    target.mobileedittext = Utils.findRequiredViewAsType(source, R.id.mobileedittext, "field 'mobileedittext'", EditText.class);
    target.locationedittext = Utils.findRequiredViewAsType(source, R.id.locationedittext, "field 'locationedittext'", EditText.class);
    target.feedurledittext = Utils.findRequiredViewAsType(source, R.id.feedurledittext, "field 'feedurledittext'", EditText.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", EditText.class);
    target.progress_bar_location = Utils.findRequiredViewAsType(source, R.id.progress_bar_location, "field 'progress_bar_location'", ProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", EditText.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks, so that these fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying to a local and checking for null makes a second call fail loudly instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the old view tree; this list must
    // match the constructor's fields one for one.
    target.toolbar = null;
    target.imagetext = null;
    target.businessinfo = null;
    target.businesssocialinfo = null;
    target.relative = null;
    target.businesscontactinfo = null;
    target.informationtext = null;
    target.feed = null;
    target.bannertext = null;
    target.image = null;
    target.adddata = null;
    target.banner = null;
    target.facebookedittext = null;
    target.twitteredittext = null;
    target.linkedinedittext = null;
    target.imstagramedittext = null;
    target.emaildittext = null;
    target.mobileedittext = null;
    target.locationedittext = null;
    target.feedurledittext = null;
    target.information = null;
    target.progress_bar_location = null;
    target.name = null;
    target.about = null;

    // Clearing the target last marks this binding as spent.
    this.target = null;
  }
}
