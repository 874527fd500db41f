/*
 * Attaches the menu fragment's six tappable rows, plus its icon, title and description views, to
 * its fields from a root view, and clears them on unbind. The constructor looks up all nine views
 * at once. A missing id, or a view of another type, makes the lookup throw instead of leaving a
 * field null. unbind drops every reference and then the target itself, so a binding can be
 * released only once.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class NewUiMenuFragment_ViewBinding<T extends NewUiMenuFragment> implements Unbinder {
    protected T target;

    /**
     * Marked to run on the UI thread; source must contain all nine ids, or construction fails at
     * the first one missing.
     */
    @UiThread
    public NewUiMenuFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.meldadex_one_outer_layout = Utils.findRequiredViewAsType(source, R.id.meldadex_one_outer_layout, "field 'meldadex_one_outer_layout'", RelativeLayout.class);
        target.users_outer_layout = Utils.findRequiredViewAsType(source, R.id.users_outer_layout, "field 'users_outer_layout'", RelativeLayout.class);
        target.support_outer_layout = Utils.findRequiredViewAsType(source, R.id.support_outer_layout, "field 'support_outer_layout'", RelativeLayout.class);
        target.wallet_outer_layout = Utils.findRequiredViewAsType(source, R.id.wallet_outer_layout, "field 'wallet_outer_layout'", RelativeLayout.class);
        target.settings_outer_layout = Utils.findRequiredViewAsType(source, R.id.settings_outer_layout, "field 'settings_outer_layout'", RelativeLayout.class);
        target.owner_app_layout = Utils.findRequiredViewAsType(source, R.id.owner_app_layout, "field 'owner_app_layout'", RelativeLayout.class);
        target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        target.app_desc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'app_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.meldadex_one_outer_layout = null;
        target.users_outer_layout = null;
        target.support_outer_layout = null;
        target.wallet_outer_layout = null;
        target.settings_outer_layout = null;
        target.owner_app_layout = null;
        target.app_icon = null;
        target.app_title = null;
        // Only the nine bound view fields are nulled; the fragment's other fields, such as mView
        // and the header strings, are left as they are.
        target.app_desc = null;

        // Dropping the target last is what makes any later unbind hit the check above.
        this.target = null;
    }
}
