/*
 * Builds the home screen from several independent requests that all start at the end of
 * onCreateView. Each success callback adds at most one feature tile, and addTile keeps the grid
 * free of duplicates and in TILE_ORDER, so tiles appear as answers arrive. The profile answer
 * fills the ServerManager singleton. The theme answer writes AppPreference and repaints the
 * toolbar and tabs. The splash answer writes the feed settings to AppSharedPreference and then
 * starts the Facebook and Instagram requests that are built from them. Every callback checks
 * isAdded first, because any answer may land after the fragment is gone.
 */
package com.meldadex.ISTApp.fragments.homefragmentpackage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.EventBus.Logout;
import com.meldadex.ISTApp.MainActivity;
import com.meldadex.ISTApp.PostRowActions;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.adapters.HomeFeaturesIstAdapter;
import com.meldadex.ISTApp.fragments.OrdersFragment;
import com.meldadex.ISTApp.main.ChangeThemeActivity;
import com.meldadex.ISTApp.main.OffersActivity;
import com.meldadex.ISTApp.models.ColorThemeModel;
import com.meldadex.ISTApp.models.HomeFeaturesIstModel;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.ISTApp.models.aboutus.Data;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.ISTApp.models.businessproducts.ProductsData;
import com.meldadex.ISTApp.models.facebookfeeds.Feed;
import com.meldadex.ISTApp.models.videos.VideosModel;
import com.meldadex.ISTApp.models.youtubechannel.ChannelModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.models.instamodel.GetInstaModelPost;
import com.meldadex.applopfeedapp.orderflow.MenuFragmentChild;
import com.meldadex.applopfeedapp.orderflow.ReviewOrderActivity;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Home of a business's mini-app (ISTApp.MainActivity): a toolbar with call, directions and mail
 * actions, the app's banner, a grid of feature tiles for what the business has (about text, support contacts,
 * videos, channels, Facebook and Instagram feeds, a phone number), and tabs for its product menu
 * and the user's orders. The app's colour theme is loaded first and applies to every screen of
 * the mini-app. The cart count comes from the menu through MainActivity.invalidateOptionsMenuCount;
 * tapping it opens the order review. Logout from the menu is posted to MainActivity as a Logout
 * event.
 */
public class HomeISTFragment extends Fragment {

    /** Tiles are kept in this order whatever order the answers arrive in. */
    private static final List<String> TILE_ORDER = Arrays.asList("About", "Support", "Timeline", "Videos", "Channels",
            "Facebook Feeds", "Instagram Posts", "Call", "Products", "Categories", "Events");

    Toolbar toolbar;
    ImageView banner;
    TextView cart;
    ViewPager viewPager;
    TabLayout tabLayout;
    HomeISTViewPagerAdapter pagerAdapter;
    HomeFeaturesIstAdapter homeFeaturesIstAdapter;
    /**
     * A field rather than a local, so it outlives each view; that is why onCreateView clears it
     * before refilling.
     */
    List<HomeFeaturesIstModel> homeFeaturesIstModelList = new ArrayList<>();
    /**
     * Starts empty, so tapping the cart before any order sends an empty list;
     * invalidateOptionsMenuCount replaces it with the menu's list.
     */
    List<Product> cartProducts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ist, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        banner = (ImageView) view.findViewById(R.id.banner);
        // The stored app name shows at once; the profile answer replaces it only when it carries a
        // non-empty name.
        toolbar.setTitle(AppPreference.getInstance().getAppname(getActivity()));
        // Paints the toolbar from colours stored on an earlier run, before the theme request
        // answers.
        applyTheme();
        view.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
        view.findViewById(R.id.callimage).setOnClickListener(new View.OnClickListener() {
            // This listener and the two below cast the host to ISTApp.MainActivity. Under any
            // other activity, a tap throws ClassCastException.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).makeCall();
            }
        });
        view.findViewById(R.id.mailimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).sendMail();
            }
        });
        view.findViewById(R.id.address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).viewDirections(v);
            }
        });
        cart = (TextView) view.findViewById(R.id.cart);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TypeToken gives Gson the element type, so the extra "data" holds the list
                // written as JSON of Product objects.
                Intent intent = new Intent(getActivity(), ReviewOrderActivity.class);
                intent.putExtra("data", new Gson().toJson(cartProducts, new TypeToken<List<Product>>() {
                }.getType()));
                startActivity(intent);
            }
        });
        // Must come after cart is looked up above. With a count of zero it hides the cart until a
        // positive count arrives.
        invalidateOptionsMenuCount(0, cartProducts);

        // These three tiles need no server data and always show; the callbacks add the rest.
        homeFeaturesIstModelList.clear();
        addTile("Timeline");
        addTile("Categories");
        addTile("Events");
        RecyclerView recyclerViewHome = (RecyclerView) view.findViewById(R.id.recyclerviewhome);
        // The adapter is created after the first addTile calls, which is why addTile checks it for
        // null.
        homeFeaturesIstAdapter = new HomeFeaturesIstAdapter(getActivity(), homeFeaturesIstModelList);
        recyclerViewHome.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewHome.setNestedScrollingEnabled(false);
        recyclerViewHome.setAdapter(homeFeaturesIstAdapter);

        viewPager = (ViewPager) view.findViewById(R.id.my_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.my_tab_layout);
        // The pages are nested fragments, so they use the child fragment manager. The adapter also
        // receives the pager and tab layout for building its tab views.
        pagerAdapter = new HomeISTViewPagerAdapter(getChildFragmentManager(), getActivity(), viewPager, tabLayout);
        pagerAdapter.addFrag(new MenuFragmentChild(), "Products");
        pagerAdapter.addFrag(new OrdersFragment(), "My Orders");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set only after setupWithViewPager, because that call rebuilds the
        // tabs from the adapter's titles.
        setTabViews();

        // The six requests run side by side and may answer in any order. None waits on another,
        // except the two feed requests started from the splash answer.
        getColorThemeFromServer();
        getAppDataFromServer();
        getAppSettingsFromServer();
        getVideosFromServer();
        getChannelsFromServer();
        getProductsFromServer();
        return view;
    }

    /** The support contacts of the business as the arguments ContactUsFragment reads. */
    public static Bundle supportArguments(Data data) {
        Bundle bundle = new Bundle();
        // A missing contact, or all six when data is null, is stored as an empty string, never as
        // null.
        bundle.putString("contact", text(data == null ? null : data.getContactNo()));
        bundle.putString("email", text(data == null ? null : data.getEmail()));
        bundle.putString("sales", text(data == null ? null : data.getSalesContactNo()));
        bundle.putString("delivery", text(data == null ? null : data.getDeliveryContactNo()));
        bundle.putString("whatsapp", text(data == null ? null : data.getWatsappNo()));
        bundle.putString("jio", text(data == null ? null : data.getJioContactNo()));
        return bundle;
    }

    private void addTile(String name) {
        // A name already present is ignored, so a repeated answer never doubles a tile.
        for (HomeFeaturesIstModel model : homeFeaturesIstModelList) {
            if (model.getName().equals(name)) {
                return;
            }
        }
        // The new tile goes before the first tile ranked at or after it. With Timeline,
        // Categories, Events (ranks 2, 9, 10), adding Videos (rank 3) stops at index 1, giving
        // Timeline, Videos, Categories, Events.
        int index = 0;
        while (index < homeFeaturesIstModelList.size()
                && TILE_ORDER.indexOf(homeFeaturesIstModelList.get(index).getName()) < TILE_ORDER.indexOf(name)) {
            index++;
        }
        HomeFeaturesIstModel model = new HomeFeaturesIstModel();
        model.setName(name);
        homeFeaturesIstModelList.add(index, model);
        // Null only during the three fixed addTile calls in onCreateView, since the adapter is
        // created after them from the filled list.
        if (homeFeaturesIstAdapter != null) {
            homeFeaturesIstAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getTabView throws without a parseable primary colour; the plain tab titles then stay.
     */
    private void setTabViews() {
        // One try covers the whole loop. A failure at one tab leaves that tab and the later ones
        // with plain titles, while earlier tabs keep their custom views.
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTheme() {
        try {
            // If the background colour parses but the title colour does not, the toolbar keeps the
            // new background with its old title colour.
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The app's four theme colours, kept in AppPreference where every screen of the mini-app reads
     * them.
     */
    private void getColorThemeFromServer() {
        MeldadexApplication.restClient.mGetColorTheme(getActivity(), "http://api.themeapp.example/api/colortheme", new RequestCallback<ColorThemeModel>() {
            @Override
            public void onSuccessRestResponse(Exception e, ColorThemeModel colorThemeModel) {
                // isAdded is checked before any getActivity call, because getActivity returns null
                // once the fragment is detached and the colours could not be stored.
                if (colorThemeModel == null || colorThemeModel.getSuccess() == null || !colorThemeModel.getSuccess()
                        || colorThemeModel.getData() == null || !isAdded()) {
                    return;
                }
                // The accent comes from getAccentColor and the toolbar title colour from
                // getToolbarTitle. The dark primary colour is only stored, not applied here.
                AppPreference.getInstance().setColorPrimary(colorThemeModel.getData().getColorPrimary(), getActivity());
                AppPreference.getInstance().setColorPrimaryDark(colorThemeModel.getData().getColorPrimaryDark(), getActivity());
                AppPreference.getInstance().setColorAccent(colorThemeModel.getData().getAccentColor(), getActivity());
                AppPreference.getInstance().setColortoolbar(colorThemeModel.getData().getToolbarTitle(), getActivity());
                // Both redraws read back from AppPreference, so they must come after the four
                // stores.
                applyTheme();
                setTabViews();
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    /**
     * Loads the business profile into ServerManager (used by the About, Support and Call tiles and
     * MainActivity's actions) and adds the tiles there is something to show for.
     */
    private void getAppDataFromServer() {
        MeldadexApplication.restClient.mGetAppData(getActivity(), "http://backend.example/v4/aboutus", new RequestCallback<AboutUs>() {
            @Override
            public void onSuccessRestResponse(Exception e, AboutUs aboutUs) {
                if (aboutUs == null || aboutUs.getSuccess() == null || !aboutUs.getSuccess() || aboutUs.getData() == null || !isAdded()) {
                    return;
                }
                Data data = aboutUs.getData();
                ServerManager.getInstance().setData(data);
                ServerManager.getInstance().setApp_name(data.getAppName());
                ServerManager.getInstance().setName(data.getName());
                // The about text is stored as an empty string when missing. The About tile is
                // added below only when the description is non-empty.
                ServerManager.getInstance().setAboutus(text(data.getLongDescription()));
                ServerManager.getInstance().setImage(data.getIcon());
                ServerManager.getInstance().setMobile(data.getMobile());
                ServerManager.getInstance().setBusiness_email(data.getBusinessEmail());
                ServerManager.getInstance().setBusiness_address(data.getBusinessAddress());
                ServerManager.getInstance().setCity(data.getCity());
                ServerManager.getInstance().setState(data.getState());
                ServerManager.getInstance().setCountry(data.getCountry());
                ServerManager.getInstance().setLatitutde(data.getLatitude());
                ServerManager.getInstance().setLongitude(data.getLongitude());
                ServerManager.getInstance().setPackage_name(data.getPackageName());
                // An empty name keeps the title set in onCreateView.
                if (notEmpty(data.getAppName())) {
                    toolbar.setTitle(data.getAppName());
                }
                // Without a banner URL, the banner view's visibility is left as it is; with one,
                // the view is shown and Picasso loads the image into it.
                if (notEmpty(data.getBanner())) {
                    banner.setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(data.getBanner()).into(banner);
                }
                if (notEmpty(data.getLongDescription())) {
                    addTile("About");
                }
                // Any one of the six contacts that supportArguments packs is enough for the
                // Support tile.
                if (notEmpty(data.getContactNo()) || notEmpty(data.getEmail()) || notEmpty(data.getSalesContactNo())
                        || notEmpty(data.getDeliveryContactNo()) || notEmpty(data.getWatsappNo()) || notEmpty(data.getJioContactNo())) {
                    addTile("Support");
                }
                // The Call tile depends only on the mobile number, not on the contact numbers
                // above.
                if (notEmpty(data.getMobile())) {
                    addTile("Call");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * The business's Facebook page and Instagram account (appSplash). Each adds its tile when it
     * has posts to show.
     */
    private void getAppSettingsFromServer() {
        MeldadexApplication.restClient.mCheckAppStatus1(getActivity(), "https://splash.example/api/appSplash", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception e, String response) {
                // The answer arrives as raw text and is parsed here with org.json.
                if (response == null || !isAdded()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when "success" is missing or not a boolean. The catch then
                    // returns, and since this comes first, nothing has been stored yet.
                    if (!jsonObject.getBoolean("success")) {
                        return;
                    }
                    // optString gives an empty string for a missing key, and the values are stored
                    // even then, replacing earlier settings. The checks below then skip the
                    // matching feed.
                    DigitalDukaan.getInstance().setFacebookpage(jsonObject.optString("facebook_page"));
                    AppSharedPreference.setPreferences(getActivity(), "instatokenist", jsonObject.optString("instagram_access_token"));
                    AppSharedPreference.setPreferences(getActivity(), "instaid", jsonObject.optString("instagram_user_id"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                // The feed requests start only after the stores, because their URLs are built from
                // the stored values. For Instagram only the token is checked, not the user id.
                if (notEmpty(DigitalDukaan.getInstance().getFacebookpage())) {
                    getFacebookFeedsFromServer();
                }
                if (notEmpty(AppSharedPreference.getPreferences(getActivity(), "instatokenist"))) {
                    getInstaPostsFromServer();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    private void getFacebookFeedsFromServer() {
        // Built from the stored page and the app's token resource, with an empty after cursor and
        // limit=50, so at most 50 posts are asked for.
        String url = "https://graph.facebook.com/v2.9/" + DigitalDukaan.getInstance().getFacebookpage() + "/posts?access_token="
                + getActivity().getResources().getString(R.string.token) + "&pretty=0&fields=full_picture,message,source,type&limit=50&after=";
        MeldadexApplication.restClient.mGetFacebookFeeds(getActivity(), url, new RequestCallback<Feed>() {
            @Override
            public void onSuccessRestResponse(Exception e, Feed feed) {
                // The posts are not kept; only whether any exist decides the tile.
                if (feed != null && feed.getData() != null && feed.getData().size() > 0 && isAdded()) {
                    addTile("Facebook Feeds");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    private void getInstaPostsFromServer() {
        // Both the id and the token come from prefs written by getAppSettingsFromServer earlier in
        // the same run.
        String url = "https://api.instagram.com/v1/users/" + AppSharedPreference.getPreferences(getActivity(), "instaid")
                + "/media/recent/?access_token=" + AppSharedPreference.getPreferences(getActivity(), "instatokenist") + "&max_id=";
        MeldadexApplication.restClient.mGetInstaPost(getActivity(), url, new RequestCallback<GetInstaModelPost>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetInstaModelPost instaPosts) {
                if (instaPosts != null && instaPosts.getData() != null && instaPosts.getData().size() > 0 && isAdded()) {
                    addTile("Instagram Posts");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    private void getVideosFromServer() {
        MeldadexApplication.restClient.mGetVideosData(getActivity(), "http://videos-backend.example/api/videos", new RequestCallback<VideosModel>() {
            @Override
            public void onSuccessRestResponse(Exception e, VideosModel videosModel) {
                // Any video at all is enough; the list is not kept after this check.
                if (videosModel != null && videosModel.getData() != null && videosModel.getData().size() > 0 && isAdded()) {
                    addTile("Videos");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    private void getChannelsFromServer() {
        MeldadexApplication.restClient.mGetChannelData(getActivity(), "http://videos-backend.example/api/channels", new RequestCallback<ChannelModel>() {
            @Override
            public void onSuccessRestResponse(Exception e, ChannelModel channelModel) {
                // Unlike videos, channels also need a true success flag.
                if (channelModel != null && channelModel.getSuccess() != null && channelModel.getSuccess()
                        && channelModel.getData() != null && channelModel.getData().size() > 0 && isAdded()) {
                    addTile("Channels");
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    /** The Products tile (OrderFlowActivity) shows once the business has a product. */
    private void getProductsFromServer() {
        MeldadexApplication.restClient.mGetProductIST(getActivity(), "http://shop.example/business/get-product", new RequestCallback<GetProductsData>() {
            @Override
            public void onSuccessRestResponse(Exception e, GetProductsData productsData) {
                if (productsData == null || productsData.getData() == null || !isAdded()) {
                    return;
                }
                // Stops at the first category that has a product, so the tile is added once.
                // Categories with a null or empty product list are skipped, and an empty data list
                // adds nothing.
                for (ProductsData category : productsData.getData()) {
                    if (category.getProducts() != null && category.getProducts().size() > 0) {
                        addTile("Products");
                        return;
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        }, null);
    }

    private static boolean notEmpty(String value) {
        // Only null and the empty string count as empty; whitespace counts as a value.
        return value != null && !value.equals("");
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Offers of the business; its owner (the app is the user's own) can also change its colours.
     */
    private void showPopup(View view) {
        // A new menu is built on each tap, so the Change Theme item always reflects the current
        // prefs.
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_category, popupMenu.getMenu());
        popupMenu.getMenu().add(0, R.id.offers, 0, "Offers");
        // Change Theme is offered only when the open mini-app's package equals the user's own app
        // package.
        if (AppSharedPreference.getPreferences(getActivity(), "packagename")
                .equals(AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"))) {
            popupMenu.getMenu().add(0, R.id.changetheme, 0, "Change Theme");
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // logoutevent is not one of the items added in code, so that item comes from the
                // menu_category resource.
                if (item.getItemId() == R.id.logoutevent) {
                    EventBus.getDefault().post(new Logout(true));
                } else if (item.getItemId() == R.id.offers) {
                    startActivity(new Intent(getActivity(), OffersActivity.class));
                } else if (item.getItemId() == R.id.changetheme) {
                    startActivity(new Intent(getActivity(), ChangeThemeActivity.class));
                }
                // Every item, handled or not, is reported as consumed.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Called through MainActivity when the product menu's order changes: keeps the ordered products
     * and shows their count on the cart.
     */
    public void invalidateOptionsMenuCount(int count, List<Product> offerProducts) {
        // Keeps the caller's list itself, so later changes to that list are what a cart tap sends.
        cartProducts = offerProducts;
        // The badge shows count as passed, not the list's size; zero hides the cart.
        cart.setText(String.valueOf(count));
        cart.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a post image full size in a dialog; the thumbnail is not needed for that.
     */
    public void showImage(String image, String thumbnail) {
        // PostRowActions.showImage is static, so this fragment needs no PostRowActions instance.
        PostRowActions.showImage(getActivity(), image);
    }
}
