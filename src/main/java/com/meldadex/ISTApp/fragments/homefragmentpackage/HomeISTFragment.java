package com.meldadex.ISTApp.fragments.homefragmentpackage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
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
import com.meldadex.ISTApp.EventBus.Logout;
import com.meldadex.ISTApp.ServerManager;
import com.meldadex.ISTApp.adapters.HomeFeaturesIstAdapter;
import com.meldadex.ISTApp.fragments.OrdersFragment;
import com.meldadex.ISTApp.main.ContactUsFragment;
import com.meldadex.ISTApp.models.HomeFeaturesIstModel;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.ISTApp.models.aboutus.Data;
import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.applopfeedapp.orderflow.MenuFragmentChild;
import com.meldadex.applopfeedapp.orderflow.ReviewOrderActivity;
import com.meldadex.utils.AppPreference;
import com.meldadex.volley.RequestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home of a business's mini-app (ISTApp.MainActivity): a grid of feature tiles over tabs for the
 * product menu, the user's orders and, when the business has contact details, support. The cart
 * count comes from the menu through MainActivity.invalidateOptionsMenuCount; tapping it opens the
 * order review. Logout from the menu is posted to MainActivity as a Logout event.
 */
public class HomeISTFragment extends Fragment {

    Toolbar toolbar;
    TextView cart;
    ViewPager viewPager;
    TabLayout tabLayout;
    HomeISTViewPagerAdapter pagerAdapter;
    HomeFeaturesIstAdapter homeFeaturesIstAdapter;
    List<HomeFeaturesIstModel> homeFeaturesIstModelList = new ArrayList<>();
    List<Product> cartProducts = new ArrayList<>();
    boolean support = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ist, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(AppPreference.getInstance().getAppname(getActivity()));
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(getActivity())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });
        cart = (TextView) view.findViewById(R.id.cart);
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReviewOrderActivity.class);
                intent.putExtra("data", new Gson().toJson(cartProducts, new TypeToken<List<Product>>() {
                }.getType()));
                startActivity(intent);
            }
        });
        invalidateOptionsMenuCount(0, cartProducts);

        homeFeaturesIstModelList.clear();
        addTile("Timeline");
        addTile("Categories");
        addTile("Events");
        RecyclerView recyclerViewHome = (RecyclerView) view.findViewById(R.id.recyclerviewhome);
        homeFeaturesIstAdapter = new HomeFeaturesIstAdapter(getActivity(), homeFeaturesIstModelList);
        recyclerViewHome.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewHome.setNestedScrollingEnabled(false);
        recyclerViewHome.setAdapter(homeFeaturesIstAdapter);

        viewPager = (ViewPager) view.findViewById(R.id.my_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.my_tab_layout);
        pagerAdapter = new HomeISTViewPagerAdapter(getChildFragmentManager(), getActivity(), viewPager, tabLayout);
        pagerAdapter.addFrag(new MenuFragmentChild(), "Products");
        pagerAdapter.addFrag(new OrdersFragment(), "My Orders");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        setTabViews();

        support = false;
        getAppDataFromServer();
        return view;
    }

    private void addTile(String name) {
        HomeFeaturesIstModel model = new HomeFeaturesIstModel();
        model.setName(name);
        homeFeaturesIstModelList.add(model);
    }

    /**
     * getTabView throws without a parseable primary colour; the plain tab titles then stay.
     */
    private void setTabViews() {
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the business profile into ServerManager (used by the Call tile and MainActivity's
     * actions) and adds the Call tile and the Support tab when there is something to show.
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
                ServerManager.getInstance().setImage(data.getIcon());
                ServerManager.getInstance().setMobile(data.getMobile());
                ServerManager.getInstance().setBusiness_email(data.getBusinessEmail());
                ServerManager.getInstance().setCity(data.getCity());
                ServerManager.getInstance().setState(data.getState());
                ServerManager.getInstance().setCountry(data.getCountry());
                if (data.getAppName() != null && !data.getAppName().equals("")) {
                    toolbar.setTitle(data.getAppName());
                }
                if (notEmpty(data.getMobile())) {
                    addTile("Call");
                    homeFeaturesIstAdapter.notifyDataSetChanged();
                }
                if (!support && (notEmpty(data.getContactNo()) || notEmpty(data.getEmail()) || notEmpty(data.getSalesContactNo())
                        || notEmpty(data.getDeliveryContactNo()) || notEmpty(data.getWatsappNo()) || notEmpty(data.getJioContactNo()))) {
                    support = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("contact", text(data.getContactNo()));
                    bundle.putString("email", text(data.getEmail()));
                    bundle.putString("sales", text(data.getSalesContactNo()));
                    bundle.putString("delivery", text(data.getDeliveryContactNo()));
                    bundle.putString("whatsapp", text(data.getWatsappNo()));
                    bundle.putString("jio", text(data.getJioContactNo()));
                    ContactUsFragment contactUsFragment = new ContactUsFragment();
                    contactUsFragment.setArguments(bundle);
                    pagerAdapter.addFrag(contactUsFragment, "Support");
                    pagerAdapter.notifyDataSetChanged();
                    setTabViews();
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private boolean notEmpty(String value) {
        return value != null && !value.equals("");
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    private void showPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_category, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.logoutevent) {
                    EventBus.getDefault().post(new Logout(true));
                }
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
        cartProducts = offerProducts;
        cart.setText(String.valueOf(count));
        cart.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a post image full size in a dialog; the thumbnail is not needed for that.
     */
    public void showImage(String image, String thumbnail) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_image, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        Picasso.with(getActivity()).load(image).into((ImageView) dialogView.findViewById(R.id.goProDialogImage));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
