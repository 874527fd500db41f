/*
 * Turns a list of DatumPost items into rows of an app-settings menu and routes each row's tap to a
 * screen or to the host fragment. Binding picks each row's label and icon from the item's
 * receiving name, and for a few names also from values held in AppSharedPreference ("messageapk",
 * "slug", "APPSTATUS_APP_IS_EXIST"). The click handler switches on that same receiving name. Most
 * rows start AppFeaturesActivityPost with an INTENT_APP_GUIDE_FRAGMENT extra, some start their own
 * activity, and others call back into whichever of three fragment types hosts the list. State
 * passes between screens through AppSharedPreference keys and the MeldadexBot singleton rather
 * than through intent extras, so the order of writes before each startActivity matters.
 */
package com.meldadex.applopfeedapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldadex.applopfeedapp.AnalyticsManagerPost;
import com.meldadex.ISTApp.GoogleSignInActivity;
import com.meldadex.R;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.AppFeaturesActivityPost;
import com.meldadex.applopfeedapp.BusinessAccountActivity;
import com.meldadex.applopfeedapp.PayVasActivity;
import com.meldadex.applopfeedapp.RemoveAdsFromAppActivity;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.UpdatesMeldadexAppActivityPost;
import com.meldadex.applopfeedapp.fragment.AppContentHomeFeaturesFragment;
import com.meldadex.applopfeedapp.fragment.AppContentISTFragmentPost;
import com.meldadex.applopfeedapp.fragment.AppSettingsMoreFragments;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;

import java.util.List;

/**
 * Each row is identified only by DatumPost.getReceivingName(). Binding compares it with
 * equalsIgnoreCase, while the click switch uses exact, case-sensitive String matching, so a name
 * such as "ORDERS" gets the "View Orders" label but matches no click case.
 */
public class VasAppFragmentAdapterPost extends RecyclerView.Adapter<VasAppFragmentAdapterPost.MyViewHolder> {
    /**
     * Used for every preference read and write and for every startActivity call, so it must be
     * able to start activities.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    private View mView;
    private List<DatumPost> mList;
    boolean isNotifications = false;
    /**
     * The same object as mContext, cast once in the constructor, and used only for two preference
     * reads in the "app" click case.
     */
    private Activity mActivity;
    boolean[] booleanvalue;
    RecyclerView recyclerView;
    /**
     * The host fragment, used only through instanceof checks at click time. Three host types
     * receive callbacks; any other type, or null, makes those rows do nothing on tap.
     */
    private Fragment mFragment;


    /**
     * The context must be an Activity or the cast throws ClassCastException. The list is kept by
     * reference and not copied, and it must be non-null because getItemCount calls size() on it
     * directly.
     */
    public VasAppFragmentAdapterPost(Context mContext, Fragment mFragment, List<DatumPost> mList) {
        this.mContext = mContext;
        mActivity = (Activity) mContext;
        this.mFragment = mFragment;
        this.mList = mList;
        this.booleanvalue = booleanvalue;
        this.recyclerView = recyclerView;
    }

    @Override
    public VasAppFragmentAdapterPost.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's root layout params resolve against the RecyclerView,
        // and attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gst_customerpost, parent, false);
        return new VasAppFragmentAdapterPost.MyViewHolder(view);
    }

    /**
     * Each call first shows the item's own title, then an if-else chain on the receiving name may
     * replace the title and set an icon. A name that matches no branch keeps getTitle() as its
     * label and gets no icon from this method. Finally a new click listener replaces whatever
     * listener the recycled holder had.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.title.setText(mList.get(position).getTitle());

        // Only the first matching branch runs. Because each comparison ignores case, "orders" and
        // "Orders" both show "View Orders". The labels shown here often differ from the receiving
        // name: "Moderator" shows "View Post" and "QnA" shows "Queries".
        if (mList.get(position).getReceivingName().equalsIgnoreCase("Youtube Channel ID")) {
            holder.title.setText("Youtube");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Facebook Page Name")) {
            holder.title.setText("Facebook");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("E-Commerce")) {
            holder.title.setText("E-Commerce");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("video")) {
            holder.title.setText("Add Video");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("image")) {
            holder.title.setText("Add Image");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Products")) {
            holder.title.setText("Add Product");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("insta")) {
            holder.title.setText("Instagram");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Account Details")) {
            holder.title.setText("Verify Account");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_live_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("About App")) {
            holder.title.setText("About App");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("RSS Feed")) {
            holder.title.setText("RSS Feed");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Contact Information")) {
            holder.title.setText("Contact Info");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Splash Screen")) {
            holder.title.setText("Splash Screen");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("App Banner")) {
            holder.title.setText("Add Banner");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Color Theme")) {
            holder.title.setText("App Theme");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Orders")) {
            holder.title.setText("View Orders");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Moderator")) {
            holder.title.setText("View Post");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("post")) {
            holder.title.setText("Add Post");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_post_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("QnA")) {
            holder.title.setText("Queries");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("getapk")) {
            // The label depends on two conditions. If the status is "notpaid" (any case), the row
            // shows "Go Live". If it is paid and the "messageapk" preference is empty, it also
            // shows "Go Live". Only a paid item with a non-empty "messageapk" shows "Live APK".
            // All three outcomes use the same icon, so only the text changes.
            if (mList.get(position).getStatus().equalsIgnoreCase("notpaid")) {
                holder.title.setText("Go Live");
                holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
            } else {
                // This is the same preference test the "getapk" click case uses to decide whether
                // to call sendData(), so the label and the tap behaviour stay consistent.
                if (AppSharedPreference.getPreferences(mContext, "messageapk").equalsIgnoreCase("")) {
                    holder.title.setText("Go Live");
                    holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);

                } else {
                    holder.title.setText("Live APK");
                    holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
                }
            }
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("App Users")) {
            holder.title.setText("View Users");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("app")) {
            // The boolean preference "APPSTATUS_APP_IS_EXIST" chooses between "View App" and "Make
            // App". The click case for "app" checks the same flag to choose between starting
            // GoogleSignInActivity and asking the host to register.
            if (AppSharedPreference.getBooleanPreferences(mContext, "APPSTATUS_APP_IS_EXIST")) {
                holder.title.setText("View App");
                holder.app_setting_item_icon.setImageResource(R.drawable.settings_live_apk_icon);
            } else {
                holder.title.setText("Make App");
                holder.app_setting_item_icon.setImageResource(R.drawable.settings_live_apk_icon);
            }
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Host a Event")) {
            holder.title.setText("Add Event");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Meldadex App Id")) {
            // If the "slug" preference is empty, the row offers "Update". Otherwise the slug
            // itself becomes the label and no icon is set in this branch.
            if (AppSharedPreference.getPreferences(mContext, "slug").equalsIgnoreCase("")) {
                holder.title.setText("Update");
                holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
            } else {
                holder.title.setText(AppSharedPreference.getPreferences(mContext, "slug"));
                // Only the title view is disabled. The tap listener sits on relativeLayout, so
                // tapping the row still reaches the "Meldadex App Id" click case and opens
                // AppFeaturesActivityPost.
                holder.title.setEnabled(false);
                holder.title.setClickable(false);
            }
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Show Product or Post")) {
            holder.title.setText("Product/Post");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_live_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Change App Icon")) {
            holder.title.setText("App icon");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Download APK")) {
            holder.title.setText("Download APK");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_live_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Integrate Google Ad")) {
            holder.title.setText("Google Ad");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_get_apk_icon);
        } else if (mList.get(position).getReceivingName().equalsIgnoreCase("Remove Ads From App")) {
            holder.title.setText("Remove Ads");
            holder.app_setting_item_icon.setImageResource(R.drawable.settings_add_contact_info_icon);
        }


        // The listener holds the position passed to this bind and reads mList again when tapped,
        // so it sees whatever item is at that index when the tap happens.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an empty or null list does nothing, so the switch below never calls
                // get() on an empty list.
                if (mList != null && mList.size() > 0) {
                    // A Java String switch uses equals(), so case labels must match the receiving
                    // name exactly. The names "Select Your Brand", "Payment Profile", "Business
                    // Website", "Business Timing", "Delivery Information", "Business Gallery",
                    // "Manage Meldadex Apps" and "More" have click cases but no label branch
                    // above, so those rows show getTitle() and no icon set by binding.
                    switch (mList.get(position).getReceivingName()) {
                        case "app":
                            AnalyticsManagerPost.getInstance().logCustomEvent("View App", "Action Taken", "click-action-view-app");
                            // These preference writes happen before either path below runs, so
                            // both the sign-in screen and the host fragment's registration flow
                            // see the user's own app values: the app name from "lopname", the
                            // package name from "USER_APP_PACKAGE_NAME", the token from
                            // "accestoken", and "instaid" set to "self".
                            AppSharedPreference.setPreferences(mContext, "mobileist", "nomobile");
                            AppSharedPreference.setPreferences(mContext, "user_app_place_id", "");
                            AppPreference.getInstance().setAppname(mContext, AppSharedPreference.getPreferences(mContext, "lopname"));
                            // Reading through mActivity and writing through mContext uses the same
                            // object, so the value is simply copied from one key to another.
                            AppSharedPreference.setPreferences(mContext, "packagename", AppSharedPreference.getPreferences(mActivity, "USER_APP_PACKAGE_NAME"));
                            AppSharedPreference.setPreferences(mContext, "instatokenist", AppSharedPreference.getPreferences(mActivity, "accestoken"));
                            AppSharedPreference.setPreferences(mContext, "instaid", "self");
                            // The user's own app opens as an event app (EventISTFragment) when it is one.
                            AppSharedPreference.setBooleanPreferences(mContext, "iseventapp", AppSharedPreference.getBooleanPreferences(mContext, "event"));
                            // If the app already exists, sign-in starts. Otherwise the host
                            // fragment is asked to register with isEvent(false). No intent extras
                            // are used on either path; everything is passed through the
                            // preferences written just above.
                            if (AppSharedPreference.getBooleanPreferences(mContext, "APPSTATUS_APP_IS_EXIST")) {
                                Intent intent = new Intent(mContext, GoogleSignInActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                // instanceof is false for null, so this first check needs no
                                // separate null test, and a null host does nothing. Only this host
                                // type also sets the MeldadexBot back-press flag.
                                if (mFragment instanceof AppContentISTFragmentPost) {
                                    ((AppContentISTFragmentPost) mFragment).isRegistered(true);
                                    ((AppContentISTFragmentPost) mFragment).isEvent(false);
                                    MeldadexBot.getInstance().setOnbackpressed(true);
                                } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                    ((AppContentHomeFeaturesFragment) mFragment).isRegistered(true);
                                    ((AppContentHomeFeaturesFragment) mFragment).isEvent(false);
                                } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                    ((AppSettingsMoreFragments) mFragment).isRegistered(true);
                                    ((AppSettingsMoreFragments) mFragment).isEvent(false);
                                }
                            }
                            break;


                        // "E-Commerce" starts no activity here. It only calls gotoactivity() on
                        // one of the three host fragment types, so under any other host the tap
                        // does nothing.
                        case "E-Commerce":
                            if (mFragment instanceof AppContentISTFragmentPost) {
                                ((AppContentISTFragmentPost) mFragment).gotoactivity();
                            } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                ((AppContentHomeFeaturesFragment) mFragment).gotoactivity();
                            } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                ((AppSettingsMoreFragments) mFragment).gotoactivity();
                            }
                            break;
                        // Most cases below follow this same pattern: they start
                        // AppFeaturesActivityPost with INTENT_APP_GUIDE_FRAGMENT set to the
                        // receiving name itself. Each case creates its own Intent variable because
                        // all switch cases share one scope in Java.
                        case "Orders":
                            Intent intent = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Orders");
                            mContext.startActivity(intent);
                            break;
                        case "Account Details":
                            Intent intent12 = new Intent(mContext, BusinessAccountActivity.class);
                            mContext.startActivity(intent12);
                            break;
                        case "Moderator":
                            Intent intent1 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent1.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Moderator");
                            mContext.startActivity(intent1);
                            break;
                        case "App Users":
                            Intent intent131 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent131.putExtra("INTENT_APP_GUIDE_FRAGMENT", "App Users");
                            mContext.startActivity(intent131);
                            break;
                        case "Products":
                            Intent intent3 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent3.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Products");
                            mContext.startActivity(intent3);
                            break;
                        case "About App":
                            Intent intent7 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent7.putExtra("INTENT_APP_GUIDE_FRAGMENT", "About App");
                            mContext.startActivity(intent7);
                            break;
                        // This case and the five that follow have no branch in the label chain in
                        // onBindViewHolder. They are reached only when the list contains these
                        // exact names.
                        case "Select Your Brand":
                            Intent intentabout = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Select Your Brand");
                            mContext.startActivity(intentabout);
                            break;
                        case "Payment Profile":
                            Intent intentabout1 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout1.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Payment Profile");
                            mContext.startActivity(intentabout1);
                            break;
                        case "Business Website":
                            Intent intentabout13 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout13.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Business Website");
                            mContext.startActivity(intentabout13);
                            break;
                        case "RSS Feed":
                            Intent intent2 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent2.putExtra("INTENT_APP_GUIDE_FRAGMENT", "RSS Feed");
                            mContext.startActivity(intent2);
                            break;
                        case "Business Timing":
                            Intent intentabout14 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout14.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Business Timing");
                            mContext.startActivity(intentabout14);
                            break;
                        case "Delivery Information":
                            Intent intentabout15 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout15.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Delivery Information");
                            mContext.startActivity(intentabout15);
                            break;
                        case "Business Gallery":
                            Intent intentabout16 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intentabout16.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Business Gallery");
                            mContext.startActivity(intentabout16);
                            break;
                        case "Contact Information":
                            Intent intent4 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent4.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Contact Information");
                            mContext.startActivity(intent4);
                            break;
                        case "QnA":
                            Intent intent5 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent5.putExtra("INTENT_APP_GUIDE_FRAGMENT", "QnA");
                            mContext.startActivity(intent5);
                            break;
                        case "Host a Event":
                            Intent intent6 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent6.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Host a Event");
                            mContext.startActivity(intent6);
                            break;
                        case "Splash Screen":
                            Intent intent8 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent8.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Splash Screen");
                            mContext.startActivity(intent8);
                            break;
                        // The same "lopname" gate guards "App Banner", "post" and "getapk". When
                        // it is non-empty the feature screen opens. When it is empty the host
                        // fragment is asked to register instead of opening the screen.
                        case "App Banner":
                            if (!AppSharedPreference.getPreferences(mContext, "lopname").equalsIgnoreCase("")) {
                                Intent intent9 = new Intent(mContext, AppFeaturesActivityPost.class);
                                intent9.putExtra("INTENT_APP_GUIDE_FRAGMENT", "App Banner");
                                mContext.startActivity(intent9);

                            } else {
                                // Unlike the "app" case, this registration path calls
                                // isRegistered(true) without isEvent(false).
                                if (mFragment instanceof AppContentISTFragmentPost) {
                                    ((AppContentISTFragmentPost) mFragment).isRegistered(true);
                                    MeldadexBot.getInstance().setOnbackpressed(true);
                                } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                    ((AppContentHomeFeaturesFragment) mFragment).isRegistered(true);
                                } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                    ((AppSettingsMoreFragments) mFragment).isRegistered(true);
                                }
                            }
                            break;
                        case "Color Theme":
                            Intent intent10 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent10.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Color Theme");
                            mContext.startActivity(intent10);
                            break;
                        case "Meldadex App Id":
                            Intent intent11 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent11.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Meldadex App Id");
                            mContext.startActivity(intent11);
                            break;
                        case "insta":
                            Intent intent18 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent18.putExtra("INTENT_APP_GUIDE_FRAGMENT", "insta");
                            mContext.startActivity(intent18);
                            break;
                        // Unlike the generic pattern, the extra here is "facebookpage" and not the
                        // receiving name, so the screen that reads INTENT_APP_GUIDE_FRAGMENT must
                        // match on "facebookpage". The YouTube case below works the same way with
                        // "youtubechannel".
                        case "Facebook Page Name":
                            Intent intent16 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent16.putExtra("INTENT_APP_GUIDE_FRAGMENT", "facebookpage");
                            mContext.startActivity(intent16);
                            break;
                        case "Youtube Channel ID":
                            Intent intent17 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent17.putExtra("INTENT_APP_GUIDE_FRAGMENT", "youtubechannel");
                            mContext.startActivity(intent17);
                            break;
                        // "video" and "image" start UpdatesActivityPost with identical, extra-less
                        // intents, so the started screen cannot tell which of the two rows was
                        // tapped.
                        case "video":
                            Intent intent13 = new Intent(mContext, UpdatesActivityPost.class);
                            mContext.startActivity(intent13);
                            break;
                        case "image":
                            Intent intent14 = new Intent(mContext, UpdatesActivityPost.class);
                            mContext.startActivity(intent14);
                            break;
                        case "post":
                            if (!AppSharedPreference.getPreferences(mContext, "lopname").equalsIgnoreCase("")) {
                                // USER_ID is copied into "useridcreate" before
                                // UpdatesMeldadexAppActivityPost starts, so that screen can read
                                // the creating user from preferences.
                                AppSharedPreference.setPreferences(mContext,"useridcreate",AppSharedPreference.getPreferences(mContext,"USER_ID"));
                                Intent intent15 = new Intent(mContext, UpdatesMeldadexAppActivityPost.class);
                                mContext.startActivity(intent15);

                            } else {
                                if (mFragment instanceof AppContentISTFragmentPost) {
                                    ((AppContentISTFragmentPost) mFragment).isRegistered(true);
                                    MeldadexBot.getInstance().setOnbackpressed(true);
                                } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                    ((AppContentHomeFeaturesFragment) mFragment).isRegistered(true);
                                } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                    ((AppSettingsMoreFragments) mFragment).isRegistered(true);
                                }
                            }
                            break;
                        // There are four outcomes. An empty "lopname" asks the host to register.
                        // "notpaid" opens PayVasActivity. A paid item with an empty "messageapk"
                        // calls the host's sendData(). A paid item with "messageapk" set does
                        // nothing, which matches the "Live APK" label shown for that state.
                        case "getapk":
                            if (!AppSharedPreference.getPreferences(mContext, "lopname").equalsIgnoreCase("")) {
                                if (mList.get(position).getStatus().equalsIgnoreCase("notpaid")) {
                                    Intent intent20 = new Intent(mContext, PayVasActivity.class);
                                    // The data is set on the MeldadexBot singleton before the
                                    // activity starts, so PayVasActivity can read the clicked item
                                    // when it opens. It is not passed as an intent extra.
                                    MeldadexBot.getInstance().setVasdata(mList.get(position));
                                    mContext.startActivity(intent20);
                                } else {
                                    // This test has no else branch, so once "messageapk" holds any
                                    // text, tapping the paid row does nothing.
                                    if (AppSharedPreference.getPreferences(mContext, "messageapk").equalsIgnoreCase("")) {
                                        if (mFragment instanceof AppContentISTFragmentPost) {
                                            ((AppContentISTFragmentPost) mFragment).sendData();
                                        } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                            ((AppContentHomeFeaturesFragment) mFragment).sendData();
                                        } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                            ((AppSettingsMoreFragments) mFragment).sendData();
                                        }
                                    }
                                }
                            } else {
                                if (mFragment instanceof AppContentISTFragmentPost) {
                                    ((AppContentISTFragmentPost) mFragment).isRegistered(true);
                                    MeldadexBot.getInstance().setOnbackpressed(true);
                                } else if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                    ((AppContentHomeFeaturesFragment) mFragment).isRegistered(true);
                                } else if (mFragment != null && mFragment instanceof AppSettingsMoreFragments) {
                                    ((AppSettingsMoreFragments) mFragment).isRegistered(true);
                                }
                            }
                            break;
                        // "Integrate Google Ad" follows the generic pattern. Only "Remove Ads From
                        // App" below has its own activity and the MeldadexBot hand-off.
                        case "Integrate Google Ad":
                            Intent intent22 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent22.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Integrate Google Ad");
                            mContext.startActivity(intent22);
                            break;
                        // This case has no "lopname" gate, so it starts RemoveAdsFromAppActivity
                        // whether or not the user has registered.
                        case "Remove Ads From App":
                            Intent intent21 = new Intent(mContext, RemoveAdsFromAppActivity.class);
                            // As with payment, the clicked item is stored on MeldadexBot before
                            // RemoveAdsFromAppActivity starts, so that screen can read it.
                            MeldadexBot.getInstance().setVasdata(mList.get(position));
                            mContext.startActivity(intent21);
                            break;
                        case "Change App Icon":
                            Intent intent24 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent24.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Change App Icon");
                            mContext.startActivity(intent24);
                            break;
                        case "Show Product or Post":
                            Intent intent19 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent19.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Show Product or Post");
                            mContext.startActivity(intent19);
                            break;
                        case "Download APK":
                            Intent intent23 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent23.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Download APK");
                            mContext.startActivity(intent23);
                            break;
                        // "Manage Meldadex Apps" opens the feature screen with its own name as the
                        // extra. It has no label branch, so its row shows the item's title and no
                        // icon set by binding.
                        case "Manage Meldadex Apps":
                            Intent intent25 = new Intent(mContext, AppFeaturesActivityPost.class);
                            intent25.putExtra("INTENT_APP_GUIDE_FRAGMENT", "Manage Meldadex Apps");
                            mContext.startActivity(intent25);
                            break;
                        // "More" works only under AppContentHomeFeaturesFragment, where it calls
                        // clickOnMoreButton(). Under either of the other host types the tap does
                        // nothing.
                        case "More":
                            if (mFragment != null && mFragment instanceof AppContentHomeFeaturesFragment) {
                                ((AppContentHomeFeaturesFragment) mFragment).clickOnMoreButton();
                            }
                            break;

                    }
                }
            }
        });

    }

    /**
     * The count comes straight from the stored list, so items the caller adds to or removes from
     * that list appear only after the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter. It looks up
     * the three row views once, when the holder is created, so binding does no view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected ImageView app_setting_item_icon;
        LinearLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in row_gst_customerpost. If one is missing, findViewById
            // returns null and the first setText, setImageResource or setOnClickListener call on
            // that view in onBindViewHolder throws.
            title = itemView.findViewById(R.id.app_setting_item_title);
            app_setting_item_icon = itemView.findViewById(R.id.app_setting_item_icon);
            // The field is typed LinearLayout but looks up the view with id relative, so the view
            // with that id in the row layout must be a LinearLayout (or a subclass of one), or
            // assigning the found view throws ClassCastException.
            relativeLayout = itemView.findViewById(R.id.relative);
        }
    }

}
