/*
 * Hosts a tabbed ViewPager screen with a toolbar, a location label, a floating button and a
 * new-post dialog, and routes results between them and the page fragments. setColor builds the
 * tabs, either at once when colour preferences are already stored or after getColorCodes fetches
 * them. Server replies come back through onResponse, keyed by the integer passed to
 * CallToServerDataPost: 5575 for colours, 5643 for the location check and 4876 for the location
 * upload. setLocation, setLocationLatLng, getAddress, onBackPressed and the permission callback
 * look up the currently shown page by its pager tag and forward work to it when it has the right
 * type. The dialog, the permission callback and onActivityResult share the flags dialog,
 * selectvideo and userChoosenTask, which decide which picker or camera runs and which screen opens
 * afterwards.
 */
package com.meldadex.applopfeedapp.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.MeldadexActivityPost;
import com.meldadex.applopfeedapp.FavouriteActivity;
import com.meldadex.applopfeedapp.UpdatesActivityPost;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.adapters.PostAdapterPost;
import com.meldadex.applopfeedapp.adapters.SlidingFragmentAppAdapterPost;
import com.meldadex.applopfeedapp.dynamicviewpager.DukaanFragment;
import com.meldadex.applopfeedapp.fragment.appfeaturesfragment.UpdatesActivityFragment;
import com.meldadex.applopfeedapp.models.ColorAppModel;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostModelPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.payment.WalletActivity;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.ConstantsPost;
import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.utils.AppSharedPreference;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Implements NetworkCallInterfacePost, so every CallToServerDataPost started here reports back to
 * onResponse or onFailure with its integer id. onFailure ignores all of them, so a failed call
 * leaves the screen as it was; if the colour request fails, for example, no tabs are built.
 */
public class MyAppSettingsFragmentPost extends Fragment implements NetworkCallInterfacePost {

    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    ImageView apploplogo, addlop, strip, messenger, logout, whatsapp;
    ImageView image, play, bigimage;
    TextView post, time, description, postdesc, icontext, title;
    ProgressBar progressBar;
    CardView view2, cardview, viewphoto, viewphoto1;
    /**
     * Root view cached across onCreateView calls, so inflation, binding and listener setup happen
     * only the first time; later calls return this same view.
     */
    View view;
    LinearLayoutManager linearLayoutManager;
    PostAdapterPost postAdapter;
    List<PostModelPost>  posts;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerposts;

    FloatingActionButton floatingActionButton;
    Fragment fragmentpage;
    FragmentTransaction ft;
    Bitmap bitmap;
    File destination_image;
    TextView emptyData;
    TextView location;
    GoogleApiClient mGoogleApiClient;
    FrameLayout relative;
    /**
     * Created anew on each tap of the post button and null until the first tap; onActivityResult
     * dismisses whichever instance is current.
     */
    NewPostDialog newPostDialog;
    @BindView(R.id.favorite)
    protected ImageView favorite;
    @BindView(R.id.language)
    protected ImageView language;
    @BindView(R.id.progress_bar_location)
    protected ProgressBar progress_bar_location;
    @BindView(R.id.post)
    protected ImageView addpost;

    /**
     * The permission-gated action the dialog last chose: "qrcode" for the photo camera, or the
     * gallery constant for an image pick. onRequestPermissionsResultFragment reads it when
     * selectvideo is false.
     */
    String userChoosenTask = "";
    /**
     * True when the dialog's last choice was a video action. Permission results then launch a
     * video picker or recorder instead of the photo actions, and clear the flag afterwards.
     */
    boolean selectvideo = true;

    int makebitmap = 0;

    /**
     * True only while the new-post dialog is up; it decides whether permission results are handled
     * here or forwarded to the current page.
     */
    boolean dialog = false;

    @BindView(R.id.titlenew)
    protected TextView titlenew;
    @BindView(R.id.arrow)
    protected ImageView arrow;
    @BindView(R.id.rel_viewpager)
    protected RelativeLayout rel_viewpager;
    @BindView(R.id.toolbar_header)
    protected Toolbar toolbar_header;
    @BindView(R.id.applopinner)
    protected ImageView applopinner;
    /**
     * Request codes for startActivityForResult; onActivityResult branches on these values.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    /**
     * Absolute path of the temp file the camera writes into. createImageFile sets it, and a camera
     * result passes it on as "currentpath".
     */
    String mCurrentPhotoPath = "";
    /**
     * Set when the user accepts the 5643 prompt and cleared by a successful 4876 upload or a
     * successful 5643 check; while true, setLocationLatLng uploads coordinates.
     */
    boolean isLocation = false;

    private static final int SELECT_VIDEO = 4345;
    int REQUEST_CAMERA = 122, SELECT_FILE = 123;
    SlidingFragmentAppAdapterPost adapter;

    public MyAppSettingsFragmentPost() {
        // Required empty public constructor
    }

    /**
     * Guards the single getLocationData call made the first time tab 1 is selected.
     */
    boolean dukaan = false;
    private int page = 0;
    boolean selectgif = false;
    private boolean isLoading = false;

    int REQUEST_PLACE_PICKER = 1002;

    String descriptiondata = "";
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    String path = "";
    boolean download = false;
    boolean isSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the {@link View} which will be displayed by this {@link Fragment}, from the app's
     * resources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the logout menu item appears.
        setHasOptionsMenu(true);
        if (view == null) {
            view = inflater
                    .inflate(R.layout.appsettingsfragment_layout_post, container, false);
            ButterKnife.bind(this, view);
            toolbar = view.findViewById(R.id.toolbar_header);
            location = view.findViewById(R.id.location);
            tabLayout = view.findViewById(R.id.sliding_tabs);
            progress_bar_location.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gradientcolorprimary), PorterDuff.Mode.MULTIPLY);
            viewPager = view.findViewById(R.id.viewpager);
            floatingActionButton = view.findViewById(R.id.floatingbutton);
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callScrollToTopOfTrending();
                }
            });
            // onResponse writes "unselected" from the server's iconcolorunselected key. When it is
            // already stored, the tabs are built from preferences with no network round trip;
            // otherwise they are built once the 5575 reply arrives.
            if (!AppSharedPreference.getPreferences(getActivity(), "unselected").equalsIgnoreCase("")) {
                setColor();
            } else {
                getColorCodes();
            }

            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPreferencePost.getInstance().setLocale(getActivity(), 1);
                    // The spinner shows and the label is disabled while the place picker is open.
                    // A successful pick and onResume both undo this, so a cancelled pick is
                    // restored as well.
                    progress_bar_location.setVisibility(View.VISIBLE);
                    location.setEnabled(false);
                    location.setClickable(false);
                    arrow.setVisibility(View.GONE);
                    try {

                        Intent intent = new PlacePicker.IntentBuilder().build(getActivity());
                        startActivityForResult(intent, REQUEST_PLACE_PICKER);
                    } catch (GooglePlayServicesRepairableException e) {

                        GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), getActivity(), 0);
                    } catch (GooglePlayServicesNotAvailableException e) {

                    }
                }
            });
            ((MeldadexActivityPost) getActivity()).getLocationData();
            language.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    startActivity(intent);
                }
            });
            favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FavouriteActivity.class);
                    startActivity(intent);
                }
            });
            addpost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSharedPreference.setPreferences(getActivity(), "useridcreate", "");
                    newPostDialog = new NewPostDialog(getActivity());
                    newPostDialog.show();
                }
            });
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            // This takes effect only when setColor above has already set the adapter. While
            // colours are still loading, the pager has no adapter, so the call changes nothing.
            if (getArguments() != null) {
                viewPager.setCurrentItem(1);
            }
        }
       // Runs on every onCreateView call, not only the first, so the location check and its
       // possible prompt repeat each time the view is requested.
       getLocation();
        return view;
    }

    private void getLocation() {
        // Sends the stored USER_ID; the reply arrives in onResponse under 5643.
        HashMap<String, String> map = new HashMap<>();
        map.put("USERID", AppSharedPreference.getPreferences(getActivity(),
                "USER_ID"));
        Call<ServerResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("https://server.example/").create(ApiInterfacePost.class).getLocation(map);
        new CallToServerDataPost(getActivity(), this, 5643).
                callToServerData(call, relative);
    }

    private void setColor() {
        // Creates the pager adapter. setAdapter later swaps in a fresh one, and it does so only
        // when this field is already non-null.
        adapter = new SlidingFragmentAppAdapterPost(getActivity(), getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // With a limit of 3, every one of the four labelled pages stays created from any position,
        // because the farthest page is three away.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Labelling tabs 0 to 3 assumes the adapter supplies at least four pages; with fewer,
        // getTabAt would return null here.
        tabLayout.getTabAt(0).setIcon(R.drawable.home);
        tabLayout.getTabAt(0).setText("Home");
        tabLayout.getTabAt(1).setIcon(R.drawable.flash_symbol);
        tabLayout.getTabAt(1).setText("Trending");
        tabLayout.getTabAt(2).setIcon(R.drawable.all_apps);
        tabLayout.getTabAt(2).setText("All Apps");
        tabLayout.getTabAt(3).setIcon(R.drawable.wallet);
        tabLayout.getTabAt(3).setText("Settings");

        // The tab layout's first child is the strip holding one view per tab; each of the first
        // four tab views gets layout weight 0.2.
        LinearLayout mTabStrip = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabStrip.getLayoutParams();
        layoutParams.weight = 0.2f;
        mTabStrip.setLayoutParams(layoutParams);

        LinearLayout mTabStrip1 = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(1);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mTabStrip1.getLayoutParams();
        layoutParams1.weight = 0.2f;
        mTabStrip1.setLayoutParams(layoutParams1);

        LinearLayout mTabStrip2 = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(2);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mTabStrip2.getLayoutParams();
        layoutParams2.weight = 0.2f;
        mTabStrip2.setLayoutParams(layoutParams2);

        LinearLayout mTabStrip3 = (LinearLayout) ((LinearLayout) this.tabLayout.getChildAt(0)).getChildAt(3);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mTabStrip3.getLayoutParams();
        layoutParams3.weight = 0.2f;
        mTabStrip3.setLayoutParams(layoutParams3);

        // Each colour is read from preferences as a colour string. An empty value means unset, and
        // the default styling stays.
        if (!AppSharedPreference.getPreferences(getActivity(), "iconscolor").equalsIgnoreCase("")) {
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "iconscolor")));
        }
        if (!AppSharedPreference.getPreferences(getActivity(), "colorsecondary").equalsIgnoreCase("")) {
            applopinner.setColorFilter(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "colorsecondary")));
        }

        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("")) {
            // A stored title background of "#21303f" is replaced by the title colour on the
            // toolbar; any other value is used as it is.
            if (AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("#21303f")) {
                toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlecolor")));
            } else {
                toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
            }
        }

        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("")) {
            // The button and status bar take whichever title colour is not white: titlebg when
            // titlecolor is "#ffffff", titlecolor when titlebg is "#ffffff". When neither is
            // white, they are left unchanged.
            if (AppSharedPreference.getPreferences(getActivity(), "titlecolor").equalsIgnoreCase("#ffffff")) {
                floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg"))));
            } else if (AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("#ffffff")) {
                floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlecolor"))));
            }
        }
        // setStatusBarColor exists only from API 21. The try block also absorbs the
        // IllegalArgumentException that Color.parseColor throws for a malformed stored colour.
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (AppSharedPreference.getPreferences(getActivity(), "titlecolor").equalsIgnoreCase("#ffffff")) {
                    getActivity().getWindow().setStatusBarColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
                } else if (AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase("#ffffff")) {
                    getActivity().getWindow().setStatusBarColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlecolor")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every listed position hides the floating button. Only position 1 does extra
                // work: a single getLocationData call the first time it is selected.
                switch (tab.getPosition()) {
                    case 0:
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (!dukaan) {
                            dukaan = true;
                            ((MeldadexActivityPost) getActivity()).getLocationData();
                        }
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                    case 4:
                        floatingActionButton.setVisibility(View.GONE);
                        break;
                }
                // The listener moves the pager itself, so tapping a tab changes the page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callScrollToTopOfTrending();
            }
        });
        // Keeps the selected tab in step with the page when the user swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Runs once, after the first layout pass (setting layout params here lays the views out
        // again). It puts the FAB 8 px above the measured tab height and makes the pager's bottom
        // margin equal to that height. Example: 56 px tabs give the FAB a bottom margin of 64 and
        // the pager 56.
        tabLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        tabLayout.getMeasuredWidth();
                        int height = tabLayout.getMeasuredHeight();
                        floatingActionButton.requestLayout();
                        // Layout parameters for the floating button, placed above the tabs
                        CoordinatorLayout.LayoutParams cp = new CoordinatorLayout.LayoutParams(
                                CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
                        // These parameter types assume the button's parent is a CoordinatorLayout
                        // and the pager's parent a RelativeLayout. The button gets side margins of
                        // 10 and sits at the bottom-left corner.
                        cp.setMargins(10, 0, 10, height + 8);
                        cp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                        floatingActionButton.setLayoutParams(cp);


                        // Layout parameters for the view pager, kept clear of the tabs
                        RelativeLayout.LayoutParams cp1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Only a bottom margin is set and no alignment rules, so the pager keeps
                        // the parent's top-left position with wrap-content size.
                        cp1.setMargins(0, 0, 0, height);

                        viewPager.setLayoutParams(cp1);
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu holding the logout item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.logoutpost, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the logout item is consumed here; every other item falls through to Fragment's
        // default handling.
        if (itemId == R.id.logout) {
            viewDetails();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the logout confirmation. On "yes", it clears both preference stores and restarts
     * MeldadexActivityPost in a fresh task.
     */
    public void viewDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View dialogview = inflater.inflate(R.layout.logoutpost, null);
        builder.setView(dialogview);
        // builder.show() creates and shows the dialog in one step. The reference is final so that
        // both button listeners can dismiss it.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_bg);

        final TextView signouttext = dialogview.findViewById(R.id.signouttext);
        final TextView yes = dialogview.findViewById(R.id.yes);
        final TextView no = dialogview.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both calls run asynchronously on mGoogleApiClient, which onStart built and began
                // connecting. Their callbacks finish the activity again; they check getActivity()
                // first, since the activity may already be gone.
                signOut();
                revokeAccess();
                AppPreferencePost.getInstance().clearPreferences(getActivity());
                AppSharedPreference.clearPreferences(getActivity());
                Intent intent = new Intent(getActivity(), MeldadexActivityPost.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The restart intent is sent before finish() and dismiss(), while getActivity()
                // still returns the host used to clear the preferences and build the intent.
                startActivity(intent);
                getActivity().finish();
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The Status is logged but not examined, so the host activity is finished whether sign-out
     * succeeded or failed.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Log.d("signout", "111 : signed out successfully");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                });
    }

    /**
     * Asks Google Sign-In to revoke the app's access for the signed-in account; its result is
     * handled the same way as in signOut.
     */
    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Log.d("signout", "222 : signed out successfully");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart builds and connects a new client that requests the default sign-in with
        // email. signOut and revokeAccess use the client from the most recent onStart.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mGoogleApiClient.connect();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void moveToPosition() {
        // Position 1 is the tab that setColor labels "Trending".
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from the place picker, whether or not a place was picked. It undoes
        // the disabled label and visible spinner left by the location click.
        location.setEnabled(true);
        location.setClickable(true);
        progress_bar_location.setVisibility(View.GONE);


    }

    public void showpopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        // The popup's logout item opens the same confirmation as the options menu; any other item
        // is consumed without action.
        popup.getMenuInflater().inflate(R.menu.pop_up_card_logout, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem items) {
                int id = items.getItemId();
                if (id == R.id.logout) {
                    viewDetails();
                }

                return true;
            }
        });
        popup.show(); // showing popup menu
    }

    public void onRequestPermissionsResultFragment(int requestCode,
                                                   String permissions[], int[] grantResults) {
        // While the dialog flag is set, the result belongs to one of the dialog's actions.
        // Otherwise it is passed to the current page if that page is a TrendingFragmentPost or an
        // UpdatesActivityFragment, and dropped for any other page.
        if (dialog) {
            switch (requestCode) {
                // For 123, a grant re-runs the chosen action: the gallery video picker when
                // selectvideo is set, otherwise the photo camera for "qrcode" or the image gallery
                // for the gallery choice. selectvideo is cleared, so a later grant follows
                // userChoosenTask. A denial is only logged.
                case 123:
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("checkpermission", "onRequestPermissionsResult: true");
                        if (selectvideo) {
                            dispatchTakeVideo();
                            selectvideo = false;
                        } else if (userChoosenTask.equals("qrcode"))
                            cameraIntent();
                        else if (userChoosenTask.equals(ConstantsPost.CHOOSE_FROM_GALLERY))
                            galleryIntent();
                    } else {
                        Log.d("checkpermission", "onRequestPermissionsResult: false");
                    }
                    break;
                // For 124, only the video branch differs: it opens the video recorder instead of
                // the picker. A denial here does nothing at all.
                case 124:
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (selectvideo) {
                            dispatchTakeVideoIntent();
                            selectvideo = false;
                        } else if (userChoosenTask.equals("qrcode"))
                            cameraIntent();
                        else if (userChoosenTask.equals(ConstantsPost.CHOOSE_FROM_GALLERY))
                            galleryIntent();
                    }
                    break;
            }
        } else {
            // "android:switcher:<pagerId>:<position>" is the tag FragmentPagerAdapter gives its
            // pages. The lookup finds the current page only if the adapter uses that naming, and
            // returns null otherwise, in which case no branch runs.
            fragmentpage = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
            if (fragmentpage instanceof TrendingFragmentPost) {
                ((TrendingFragmentPost) fragmentpage).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
            } else if (fragmentpage instanceof UpdatesActivityFragment) {
                ((UpdatesActivityFragment) fragmentpage).onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
            }
        }
    }

    public void onBackPressed() {
        Log.d("fragment", "myapp");
        fragmentpage = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        Log.d("fragment", "permissiontrending");
        // On a TrendingFragmentPost page, back finishes the whole activity. On any other page,
        // including when the lookup returns null, it returns to page 0.
        if (fragmentpage instanceof TrendingFragmentPost) {
            fragmentpage.getActivity().finish();
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    public void setLocation(String locality, String state) {
        // A non-empty locality is saved under "loctiontext", shown in the label and passed to the
        // current page if it is a CreateAppFragment. An empty one shows the fixed India label and,
        // on an OffersFragmentPost page, reloads featured apps with that label.
        if (!locality.equalsIgnoreCase("")) {
            AppSharedPreference.setPreferences(getActivity(), "loctiontext", locality);
            location.setText("Meldadex Locals " + locality);

            fragmentpage = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
            if (fragmentpage instanceof CreateAppFragment) {
                ((CreateAppFragment) fragmentpage).setLocation(locality, state);
            }
        } else {
            location.setText("Meldadex Locals India");
            fragmentpage = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
            if (fragmentpage instanceof OffersFragmentPost) {
                ((OffersFragmentPost) fragmentpage).getFeaturedAppsFromServer("Meldadex Locals India");
            }
        }
    }

    public void setLocationLatLng(String latitude, String longitude) {
        fragmentpage = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        // Coordinates are uploaded only while isLocation is set, that is, after the user accepted
        // the 5643 prompt and before a successful upload. The Dukaan lookup runs on every call
        // when that page is current.
        if (isLocation) {
            postLatLng(latitude, longitude);
        }
        if (fragmentpage instanceof DukaanFragment) {
            ((DukaanFragment) fragmentpage).getNearbyBusiness(latitude, longitude);
        }
    }

    private void postLatLng(String latitude, String longitude) {
        try {
            // With no focused view, getCurrentFocus() returns null. The resulting exception is
            // caught and the upload below still goes ahead.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends latitude, longitude and the stored USER_MOBILE_NO as strings; the reply arrives
        // under 4876.
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("mobile", AppSharedPreference.getPreferences(getActivity(),
                "USER_MOBILE_NO"));
        Call<LoginResponsePost> call = RestHttpApiClientPost.getChangedBaseUrlClient("https://server.example/").create(ApiInterfacePost.class).postdata(map);
        new CallToServerDataPost(getActivity(), this, 4876).
                callToServerData(call);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs for every result, whatever its code, closing the new-post dialog and clearing the
        // flag. Before the first post tap, newPostDialog is null; that exception is caught and
        // processing continues.
        try {
            dialog = false;
            newPostDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a successful pick is handled here; onResume restores the label after a cancelled
        // one.
        if (requestCode == REQUEST_PLACE_PICKER && resultCode == Activity.RESULT_OK) {
            location.setEnabled(true);
            location.setClickable(true);
            progress_bar_location.setVisibility(View.GONE);
            // The user has selected a place.
            final Place place = PlacePicker.getPlace(data, getActivity());
            // Reverse-geocodes the picked coordinates; getAddress then updates the label and the
            // current page.
            getAddress(place.getLatLng().latitude, place.getLatLng().longitude);
        }
        if (resultCode == Activity.RESULT_OK) {
            // Every successful result, including place and video ones, is handed to MeldadexBotPost.
            // UpdatesActivityPost is started with only a "select" mode and, for the camera, the
            // photo path.
            MeldadexBotPost.getInstance().setIntent(data);
            // Results with request code 120 are left to MeldadexBotPost alone and start no activity
            // here.
            if (requestCode != 120) {
                // A gallery image result opens UpdatesActivityPost with select "image". A camera
                // result opens it with select "camera" plus the path of the file the camera wrote
                // via EXTRA_OUTPUT.
                if (requestCode == SELECT_FILE) {
                    Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);
                    intent.putExtra("select", "image");
                    startActivity(intent);
                } else if (requestCode == REQUEST_CAMERA) {
                    Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);
                    intent.putExtra("select", "camera");
                    intent.putExtra("currentpath", mCurrentPhotoPath);
                    startActivity(intent);
                }
            }
        }
        // Video results open the same screen: recorded ones (code 1) with "recordvideo", picked
        // ones (code 4345) with "video". Neither code is 120, 122 or 123, so the block above
        // starts nothing for them.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);
            intent.putExtra("select", "recordvideo");
            startActivity(intent);
        }
        if (requestCode == SELECT_VIDEO && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);
            intent.putExtra("select", "video");
            startActivity(intent);
        }
    }

    public Address getLocationAddress(double lat, double lng) {
        // Geocodes with an English/India locale and asks for at most one match. It returns that
        // match, or null when there is none or the lookup throws IOException, which also resets
        // the label to "Your location".
        Locale locale = new Locale("en", "IN");
        Geocoder geocoder = new Geocoder(getActivity(), locale);
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0)
                return addresses.get(0);
        } catch (IOException e) {
            location.setText("Your location");
            e.printStackTrace();
        }
        return null;
    }

    public void getAddress(double lat, double lng) {
        try {
            // The page is looked up first. The geocoding that follows is a blocking Geocoder call
            // on the calling thread.
            fragmentpage = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
            Address locationAddress = getLocationAddress(lat, lng);
            // A null address leaves the label unchanged. An empty city shows "Your location", and
            // so does a null city, whose equalsIgnoreCase throws into the inner catch.
            if (locationAddress != null) {
                String address = locationAddress.getAddressLine(0);
                String address1 = locationAddress.getAddressLine(1);
                String city = locationAddress.getLocality();
                String state = locationAddress.getAdminArea();
                String country = locationAddress.getCountryName();
                String postalCode = locationAddress.getPostalCode();
                try {
                    if (city.equalsIgnoreCase("")) {
                        location.setText("Your location");
                    } else {
                        location.setText("Meldadex Locals " + city);
                        // With a city, a TrendingFragmentPost page reloads featured apps for it. A
                        // DukaanFragment page re-applies the stored locale and searches near the
                        // raw coordinates, for example 12.97 and 77.59 passed on as "12.97" and
                        // "77.59".
                        if (fragmentpage instanceof TrendingFragmentPost) {
                            ((TrendingFragmentPost) fragmentpage).getFeaturedAppsFromServer(city);
                        } else if (fragmentpage instanceof DukaanFragment) {
                            AppPreferencePost.getInstance().setLocale(getActivity(), AppPreferencePost.getInstance().getLocaleValue(getActivity()));
                            ((DukaanFragment) fragmentpage).getNearbyBusiness(String.valueOf(lat), String.valueOf(lng));
                        }
                    }
                } catch (Exception e) {
                    location.setText("Your location");
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches failures from the page lookup or from geocoding, such as Geocoder's
            // IllegalArgumentException for out-of-range coordinates, and shows the generic label.
            location.setText("Your location");
            e.printStackTrace();
        }
    }

    /**
     * Replaces the child Fragment in the frame layout with the one provided.
     *
     * @param fragment The Fragment to display.
     */
    public void loadFragment(Fragment fragment) {
        // begin a child fragment transaction
        ft = getChildFragmentManager().beginTransaction();
        // replace the FrameLayout with the given fragment
        ft.replace(R.id.framelayout, fragment, fragment.getClass().getSimpleName());
        // make changes persistent
        ft.commit();
    }

    public void callScrollToTopOfTrending() {
        Log.d("scroll", "yes");
        fragmentpage = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager + ":" + viewPager.getCurrentItem());
        // Acts only when the current page exists, is visible and is a TrendingFragmentPost;
        // otherwise the call only logs.
        if (fragmentpage != null && fragmentpage.isVisible()) {
            if (fragmentpage instanceof TrendingFragmentPost) {
                Log.d("scroll", "yesdone");
                ((TrendingFragmentPost) fragmentpage).scrollToTop();
            }
        }
    }

    public void setViewPager(int position) {
        viewPager.setCurrentItem(position);
    }

    private void getColorCodes() {
        Call<ColorAppModel> call = RestHttpApiClientPost.getChangedBaseUrlClient("http://server.example/").create(ApiInterfacePost.class).colorCodes();
        // The reply arrives in onResponse under 5575, and setColor runs from there.
        new CallToServerDataPost(getActivity(), this, 5575).
                callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object call, int method) {
        switch (method) {
            case 5575:
                ColorAppModel colorAppModel = (ColorAppModel) call;
                if (colorAppModel != null) {
                    if (colorAppModel.getSuccess()) {
                        if (colorAppModel.getData() != null && colorAppModel.getData().size() > 0) {
                            // Each key is stored under its own name, except iconcolorunselected,
                            // which is stored as "unselected", the key onCreateView checks.
                            // colorprimary, colorsecondary and titlebg store the local
                            // R.color.login colour instead of the server value, with alpha masked
                            // off and written in hex: 0xFF3F51B5 becomes "#3f51b5". Null entries
                            // and unknown keys are skipped.
                            for (com.meldadex.applopfeedapp.models.Color color : colorAppModel.getData()) {
                                if (color != null) {
                                    switch (color.getKey()) {
                                        case "colorprimary":
                                            AppSharedPreference.setPreferences(getActivity(), "colorprimary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                            break;
                                        case "colorsecondary":
                                            AppSharedPreference.setPreferences(getActivity(), "colorsecondary", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                            break;
                                        case "homebg":
                                            AppSharedPreference.setPreferences(getActivity(), "homebg", color.getValue());
                                            break;
                                        case "iconscolor":
                                            AppSharedPreference.setPreferences(getActivity(), "iconscolor", color.getValue());
                                            break;
                                        case "titlecolor":
                                            AppSharedPreference.setPreferences(getActivity(), "titlecolor", color.getValue());
                                            break;
                                        case "titlebg":
                                            AppSharedPreference.setPreferences(getActivity(), "titlebg", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.login) & 0x00ffffff));
                                            break;
                                        case "toolbartwotext":
                                            AppSharedPreference.setPreferences(getActivity(), "toolbartwotext", color.getValue());
                                            break;
                                        case "cardicon":
                                            AppSharedPreference.setPreferences(getActivity(), "cardicon", color.getValue());
                                            break;
                                        case "cardicontext":
                                            AppSharedPreference.setPreferences(getActivity(), "cardicontext", color.getValue());
                                            break;
                                        case "iconcolorunselected":
                                            AppSharedPreference.setPreferences(getActivity(), "unselected", color.getValue());
                                            break;

                                    }
                                }
                            }
                        }
                        // setColor runs after any successful reply, even one with an empty list,
                        // and builds tabs from whatever preferences exist. A null or unsuccessful
                        // reply builds none.
                        setColor();
                    }
                }
                break;
            case 4876:
                LoginResponsePost loginResponseTrending = (LoginResponsePost) call;
                if (loginResponseTrending != null) {
                    if (loginResponseTrending.getSuccess()) {
                        // Clearing the flag stops later coordinate updates from being uploaded
                        // until the user accepts the 5643 prompt again.
                        isLocation = false;
                        Toast.makeText(getActivity(), "Location updated successully",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 5643:
                ServerResponsePost serverResponsePost = (ServerResponsePost) call;
                // A failed check asks the user. "Yes" sets isLocation and asks the activity for
                // location data, so that the next setLocationLatLng call uploads it. A successful
                // check clears the flag instead.
                if (!serverResponsePost.isSuccess()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("Do your want add current location to your own mobile app?");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {

                                    isLocation = true;
                                    dialog.dismiss();
                                    ((MeldadexActivityPost) getActivity()).getLocationData();
                                }
                            });
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            });

                    builder.create().show();
                } else {
                    isLocation = false;
                }
                break;
        }
    }

    @Override
    public void onFailure(Object call, int method) {

    }

    void setAdapter(int position) {
        // Acts only when setColor has already created an adapter and the pager exists. A fresh
        // adapter replaces the current one before the pager moves to position.
        if (adapter != null) {
            if (viewPager != null) {
                adapter = new SlidingFragmentAppAdapterPost(getActivity(), getChildFragmentManager());
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position);
                adapter.notifyDataSetChanged();
            }
        }

    }

    public void hideFABViewPager(boolean data) {
        if (data) {
            floatingActionButton.setVisibility(View.GONE);
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some app can handle image capture; otherwise nothing launches and no
        // result arrives.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException leaves photoFile null, so the camera is not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = null;
                // FileProvider turns the file into a content URI under the authority named by
                // R.string.images_file_provider. getUriForFile throws IllegalArgumentException if
                // no provider with that authority covers the file.
                photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.images_file_provider), photoFile);

                // EXTRA_OUTPUT makes the camera write the full image into this file, whose path
                // createImageFile stored in mCurrentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is "JPEG_" plus the local date and time to the second. createTempFile adds
        // random characters before ".jpg", so two photos taken in the same second still get
        // distinct files. If getExternalFilesDir returns null, the file goes to the default
        // temporary directory.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Save the file path for later use
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    protected boolean isAppInstalled(String packageName) {
        // An app counts as installed when the package manager has a launch intent for it. Here it
        // only feeds a log line in the YouTube action.
        Intent mIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            return true;
        } else {
            return false;
        }
    }

    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Asks the recorder to stop at 20 * 1024 * 1024 = 20,971,520 bytes. The launch is skipped
        // when no app handles video capture.
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20 * 1024 * 1024L);
        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        }
    }

    private void dispatchTakeVideo() {
        // Picks an existing video from external storage; the result arrives as SELECT_VIDEO
        // (4345).
        Intent intentVideo = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentVideo, SELECT_VIDEO);
    }

    /**
     * Inner class, so its actions read and write the fragment's flags and launch intents through
     * the fragment. Results therefore arrive in the fragment's onActivityResult.
     */
    public class NewPostDialog extends Dialog implements
            View.OnClickListener {
        public LinearLayout gif, camera, text, uploadimage, uploadvideo, uploadrecord,youtube;
        public Dialog d;

        public NewPostDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, since window features cannot be requested after
            // content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.updatepostlayout);
            // Set when the dialog builds its content. It is cleared again whenever the dialog is
            // dismissed, or when any activity result arrives.
            dialog = true;
            youtube =  findViewById(R.id.youtube);
            gif = findViewById(R.id.gif);
            camera = findViewById(R.id.camera);
            text = findViewById(R.id.textlayout);
            uploadimage = findViewById(R.id.uploadimage);
            uploadvideo = findViewById(R.id.uploadvideo);
            uploadrecord = findViewById(R.id.uploadrecord);
            youtube.setOnClickListener(this);
            gif.setOnClickListener(this);
            camera.setOnClickListener(this);
            text.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
            uploadrecord.setOnClickListener(this);
            uploadvideo.setOnClickListener(this);
            uploadimage.setOnClickListener(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            // Dialog.onStop runs when the dialog is dismissed. Clearing the flag sends later
            // permission results to the pages again.
            dialog = false;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.youtube:
                    // Dismisses first and stores "videoist" as false, then opens youtube.com
                    // restricted to the YouTube app package. If that app is missing, startActivity
                    // throws ActivityNotFoundException and the toast shows instead.
                    try {
                        dialog = false;
                        dismiss();
                        AppSharedPreference.setBooleanPreferences(getActivity(), "videoist", false);
                        Log.d("youtube installed", isAppInstalled("com.google.android.youtube") + "");
                        Intent i1 = new Intent();
                        i1.setAction(Intent.ACTION_VIEW);
                        i1.setData(Uri.parse("https://www.youtube.com"));
                        i1.setPackage("com.google.android.youtube");
                        startActivity(i1);
                        break;}

                      catch (Exception e) {
                          Toast.makeText(getActivity(), "Youtube is not installed on your device", Toast.LENGTH_SHORT).show();
                          e.printStackTrace();
                    }
                        break;

                case R.id.gif:
                    // The GIF and image entries both run a photo gallery pick. If checkPermission
                    // returns false, nothing opens now. If a permission result then arrives while
                    // dialog is still true, onRequestPermissionsResultFragment opens the gallery
                    // from userChoosenTask.
                    selectvideo = false;
                    userChoosenTask = ConstantsPost.CHOOSE_FROM_GALLERY;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                        galleryIntent();
                    }
                    break;

                case R.id.camera:
                    selectvideo = false;
                    // "qrcode" is the task name for the photo camera, used both for the permission
                    // check and for the retry in onRequestPermissionsResultFragment.
                    userChoosenTask = "qrcode";
                    if (UtilityPost.checkPermission(getActivity(), "qrcode")) {
                        cameraIntent();
                    }
                    break;
                case R.id.textlayout:
                    // Opens the post editor with no "select" extra, after closing this dialog.
                    dialog = false;
                    dismiss();

                    Intent intent = new Intent(getActivity(), UpdatesActivityPost.class);

                    startActivity(intent);
                    break;

                case R.id.uploadimage:
                    selectvideo = false;
                    userChoosenTask = ConstantsPost.CHOOSE_FROM_GALLERY;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {
                        galleryIntent();
                    }

                    break;
                case R.id.uploadvideo:
                    // Only selectvideo changes here, not userChoosenTask, so a retry after a
                    // permission result under code 123 opens the video picker.
                    selectvideo = true;
                    if (UtilityPost.checkPermission(getActivity(), ConstantsPost.CHOOSE_FROM_GALLERY)) {

                        dispatchTakeVideo();
                    }
                    break;

                case R.id.uploadrecord:
                    try {
                        // Checks the "qrcode" permission, then records. A retry under code 123
                        // would open the picker, while one under code 124 opens the recorder.
                        selectvideo = true;
                        if (UtilityPost.checkPermission(getActivity(), "qrcode")) {
                            dispatchTakeVideoIntent();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

}
