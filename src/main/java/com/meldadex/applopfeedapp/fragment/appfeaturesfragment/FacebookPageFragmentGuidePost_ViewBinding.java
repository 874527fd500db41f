/*
 * ButterKnife view binding for FacebookPageFragmentGuidePost: the constructor looks up twelve
 * views in the inflated layout and assigns them to the fragment's protected fields, and unbind
 * sets those same fields back to null. ButterKnife.bind in the fragment's onCreateView leads to
 * this constructor.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.facebook.login.widget.LoginButton;

/**
 * The type parameter lets subclasses of the fragment use this same binding.
 */
public class FacebookPageFragmentGuidePost_ViewBinding<T extends FacebookPageFragmentGuidePost> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so the
   * layout must contain all twelve ids.
   */
  @UiThread
  public FacebookPageFragmentGuidePost_ViewBinding(T target, View source) {
    this.target = target;

    target.fbLoginActionsBox = Utils.findRequiredViewAsType(source, R.id.fb_login_actions_box, "field 'fbLoginActionsBox'", LinearLayout.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", ImageView.class);
    target.rvFbPages = Utils.findRequiredViewAsType(source, R.id.rv_fb_pages, "field 'rvFbPages'", RecyclerView.class);
    target.fbPagesActionsBox = Utils.findRequiredViewAsType(source, R.id.fb_pages_actions_box, "field 'fbPagesActionsBox'", LinearLayout.class);
    target.app_type_image = Utils.findRequiredViewAsType(source, R.id.app_type_image, "field 'app_type_image'", ImageView.class);
    target.facebookLoginButtonOriginal = Utils.findRequiredViewAsType(source, R.id.facebook_login_button_original, "field 'facebookLoginButtonOriginal'", LoginButton.class);
    target.pagetext = Utils.findRequiredViewAsType(source, R.id.pagetext, "field 'pagetext'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", TextView.class);
    target.noPageFound = Utils.findRequiredViewAsType(source, R.id.no_page_found, "field 'noPageFound'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progressBar'", ProgressBar.class);
    target.linearpage = Utils.findRequiredViewAsType(source, R.id.linearpage, "field 'linearpage'", LinearLayout.class);
    target.selectTheFacebookPage = Utils.findRequiredViewAsType(source, R.id.select_the_facebook_page_that_you_want_to_convert_to_an_app, "field 'selectTheFacebookPage'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null; clearing the fields
   * stops the fragment from holding on to the views.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fbLoginActionsBox = null;
    target.fbLoginButton = null;
    target.rvFbPages = null;
    target.fbPagesActionsBox = null;
    target.app_type_image = null;
    target.facebookLoginButtonOriginal = null;
    target.pagetext = null;
    target.page = null;
    target.noPageFound = null;
    target.progressBar = null;
    target.linearpage = null;
    target.selectTheFacebookPage = null;

    this.target = null;
  }
}
