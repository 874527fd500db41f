package com.meldadex.applopfeedapp.orderflow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldadex.ISTApp.models.businessproducts.Product;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The product menu of OrderFlowActivity: a MenuViewPagerAdapter page holding MenuFragmentChild
 * (the products by category). The cart is kept here and reported to the activity's badge.
 */
public class MenuFragment extends Fragment implements MenuAdapter.OnItemClickListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    MenuViewPagerAdapter adapter;
    /**
     * The products with a quantity chosen, each at most once.
     */
    List<Product> cart = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MenuFragmentChild would report quantity changes to ISTApp.MainActivity, which is not the
        // host here, so its product list reports to this fragment instead.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof MenuFragmentChild) {
                    ((MenuFragmentChild) f).postAdapter.setOnItemClickListener(MenuFragment.this);
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent, container, false);
        view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
        view.findViewById(R.id.relative).setVisibility(View.GONE);
        view.findViewById(R.id.noproducts).setVisibility(View.GONE);
        viewPager = (ViewPager) view.findViewById(R.id.my_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.my_tab_layout);

        adapter = new MenuViewPagerAdapter(getChildFragmentManager(), getActivity(), viewPager, tabLayout);
        adapter.addFrag(new MenuFragmentChild(), getString(R.string.your_products));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        return view;
    }

    /**
     * MenuAdapter has already set the product's quantity; a product brought back to zero leaves the
     * cart.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(Product product, Integer quantity) {
        if (cart.contains(product)) {
            if (product.getQuantity() == 0) {
                cart.remove(product);
            } else {
                cart.get(cart.indexOf(product)).setQuantity(quantity);
            }
        } else if (quantity > 0) {
            cart.add(product);
        }
        // OrderFlowActivity declares its cart as List<GetEventDataList> but only turns it into the
        // JSON that ReviewOrderActivity reads back as List<Product>; Gson writes each element by
        // its runtime class, so the products pass through unchanged.
        ((OrderFlowActivity) getActivity()).invalidateOptionsMenuCount(cart.size(), (List) cart);
    }
}
