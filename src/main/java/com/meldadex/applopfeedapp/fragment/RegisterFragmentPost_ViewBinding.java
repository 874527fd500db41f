/*
 * Copies the views of an inflated registration layout into the matching fields of a
 * RegisterFragmentPost and later clears them. The constructor must run on the UI thread with the
 * root view that holds every listed id. unbind reverses each assignment and may be called only
 * once per binding.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class RegisterFragmentPost_ViewBinding<T extends RegisterFragmentPost> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public RegisterFragmentPost_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // field name appears in the exception raised when the view is absent or of another type.
        target.countrycode = Utils.findRequiredViewAsType(source, R.id.countrycode, "field 'countrycode'", EditText.class);
        target.mobiletext = Utils.findRequiredViewAsType(source, R.id.mobiletext, "field 'mobiletext'", EditText.class);
        target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", EditText.class);
        target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
        target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
        target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
        target.resendotp = Utils.findRequiredViewAsType(source, R.id.resendotp, "field 'resendotp'", TextView.class);
        target.reldata = Utils.findRequiredViewAsType(source, R.id.reldata, "field 'reldata'", RelativeLayout.class);
        target.applopinner = Utils.findRequiredViewAsType(source, R.id.applopinner, "field 'applopinner'", ImageView.class);
        target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
        // The selectcategory field is filled from the view with id locationedittext, so the layout
        // must carry that id rather than one named after the field.
        target.selectcategory = Utils.findRequiredViewAsType(source, R.id.locationedittext, "field 'selectcategory'", AutoCompleteTextView.class);
        target.nameimage = Utils.findRequiredViewAsType(source, R.id.nameimage, "field 'nameimage'", ImageView.class);
        target.aboutimage = Utils.findRequiredViewAsType(source, R.id.aboutimage, "field 'aboutimage'", ImageView.class);
        target.progress_bar_location = Utils.findRequiredViewAsType(source, R.id.progress_bar_location, "field 'progress_bar_location'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of nulling fields on an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countrycode = null;
        target.mobiletext = null;
        target.otp1 = null;
        target.otp2 = null;
        target.otp3 = null;
        target.otp4 = null;
        target.resendotp = null;
        target.reldata = null;
        target.applopinner = null;
        target.rel = null;
        target.selectcategory = null;
        target.nameimage = null;
        target.aboutimage = null;
        target.progress_bar_location = null;

        // Dropping the reference lets the fragment be collected and arms the check above.
        this.target = null;
    }
}
