/*
 * Binds the eight views of the post-or-product layout into a ShowProductOrPostFragment and clears
 * them again on unbind. The constructor must run on the UI thread with a root view holding every
 * listed id, and unbind may run only once.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class ShowProductOrPostFragment_ViewBinding<T extends ShowProductOrPostFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShowProductOrPostFragment_ViewBinding(T target, View source) {
        // Kept so unbind can reach the same fragment; set to null once the bindings are cleared.
        this.target = target;

        // A missing id, or a view of another class, raises an exception that names the quoted
        // field.
        target.appTypeName = Utils.findRequiredViewAsType(source, R.id.app_type_name, "field 'appTypeName'", TextView.class);
        target.appTypeDetail = Utils.findRequiredViewAsType(source, R.id.app_type_detail, "field 'appTypeDetail'", TextView.class);
        // The fragment reads this group's checked id in onClick, so the group must be the parent
        // of the two radio buttons bound next.
        target.radio_group_post_or_my_product = Utils.findRequiredViewAsType(source, R.id.radio_group_post_or_my_product, "field 'radio_group_post_or_my_product'", RadioGroup.class);
        target.radio_button_posts = Utils.findRequiredViewAsType(source, R.id.radio_button_posts, "field 'radio_button_posts'", RadioButton.class);
        target.radio_button_my_product = Utils.findRequiredViewAsType(source, R.id.radio_button_my_product, "field 'radio_button_my_product'", RadioButton.class);
        target.submit_proceed_to_update = Utils.findRequiredViewAsType(source, R.id.submit_proceed_to_update, "field 'submit_proceed_to_update'", Button.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.relative_main_content = Utils.findRequiredViewAsType(source, R.id.relative_main_content, "field 'relative_main_content'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here rather than clearing an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appTypeName = null;
        target.appTypeDetail = null;
        target.radio_group_post_or_my_product = null;
        target.radio_button_posts = null;
        target.radio_button_my_product = null;
        target.submit_proceed_to_update = null;
        target.progressbar = null;
        target.relative_main_content=null;

        // Clearing the reference releases the fragment and arms the check above.
        this.target = null;
    }
}
