/*
 * Fills eleven view fields of HomeScreenAllTabsViewFragment from an inflated layout by resource id
 * and clears them again on unbind. Each lookup casts to the declared widget type and throws if the
 * id is missing from source, naming the field in the message. unbind sets every one of those
 * fields and the stored target to null. Calling it a second time throws IllegalStateException
 * because target is already null.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class HomeScreenAllTabsViewFragment_ViewBinding<T extends HomeScreenAllTabsViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeScreenAllTabsViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Field and id names differ here: tabLayout is read from R.id.sliding_tabs, so a search of the
    // layout by field name will not find it.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar_header = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbar_header'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", ImageView.class);
    target.settinglayout = Utils.findRequiredViewAsType(source, R.id.settinglayout, "field 'settinglayout'", LinearLayout.class);
    target.meldadex_menu_icon = Utils.findRequiredViewAsType(source, R.id.meldadex_menu_icon, "field 'meldadex_menu_icon'", ImageView.class);
    target.fab_for_add_post = Utils.findRequiredViewAsType(source, R.id.fab_for_add_post, "field 'fab_for_add_post'", FloatingActionButton.class);
    target.meldadex_logo = Utils.findRequiredViewAsType(source, R.id.meldadex_logo, "field 'meldadex_logo'", ImageView.class);
    target.meldadex_new_logo = Utils.findRequiredViewAsType(source, R.id.meldadex_new_logo, "field 'meldadex_new_logo'", ImageView.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    target.progress_bar_for_view_pager = Utils.findRequiredViewAsType(source, R.id.progress_bar_for_view_pager, "field 'progress_bar_for_view_pager'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields set in the constructor, so the fragment no longer holds views from
    // the released layout.
    target.tabLayout = null;
    target.toolbar_header = null;
    target.viewpager = null;
    target.language = null;
    target.settinglayout = null;
    target.meldadex_menu_icon = null;
    target.fab_for_add_post = null;
    target.meldadex_logo = null;
    target.meldadex_new_logo = null;
    target.header_title = null;
    target.progress_bar_for_view_pager = null;

    this.target = null;
  }
}
