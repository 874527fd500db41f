/*
 * Fetches nearby businesses for the stored location and shows them as tabbed child pages in a
 * ViewPager. onCreateView binds the views, wires tab selection, and starts a POST request if a
 * latitude preference is stored. The result comes back through onResponse or onFailure. Both build
 * an adapter if needed and call addPage, which packs the list and the request coordinates into a
 * child fragment's arguments. The lat and longitude fields carry the coordinates from
 * getNearbyBusiness to addPage.
 */
package com.meldadex.applopfeedapp.dynamicviewpager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class DukaanFragment extends Fragment implements NetworkCallInterfacePost {
    /**
     * Tracks the pager's current index; it is updated by tab selection and by setupTabLayout.
     */
    int selectedTabPosition;
    String category[] = {"Restaurant", "Electronics", "Beauty"};
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    /**
     * Created empty in getIDs and never filled here, so onFailure adds a page with an empty list.
     */
    List<BusinessData> businessData;
    ProgressBar progress_bar;
    RelativeLayout relative;
    TextView noproducts;
    /**
     * Stays empty until getNearbyBusiness stores the request coordinates; addPage copies these
     * strings into every child page's arguments.
     */
    String lat="";
    String longitude="";
    String pagetoken="";
    /**
     * Sent as the page string "1"; nothing here changes it.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent, container, false);
        Log.d("data", "dukaanfragment");
        // getIDs must run before setEvents, because setEvents uses the tabLayout and viewPager
        // assigned there.
        getIDs(view);
        setEvents();
        return view;

    }

    private void getIDs(View view) {
        businessData = new ArrayList<>();
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        relative= (RelativeLayout) view.findViewById(R.id.relative);
        noproducts=(TextView)view.findViewById(R.id.noproducts);
        viewPager = (ViewPager) view.findViewById(R.id.my_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.my_tab_layout);
        noproducts.setText("No nearby business ");



        // With an empty latitude preference no request is made, so no adapter is set and no
        // callback runs.
        if (!AppSharedPreference.getPreferences(getActivity(), "latitude").equalsIgnoreCase("")) {
            getNearbyBusiness(AppSharedPreference.getPreferences(getActivity(), "latitude"),AppSharedPreference.getPreferences(getActivity(), "longitude"));

        }
    }

    public void getNearbyBusiness(String lat,String longitude){
        this.lat=lat;
        this.longitude=longitude;
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("packagename", AppSharedPreference.getPreferences(getActivity(), "USER_APP_PACKAGE_NAME"));
        headerMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));


        Call<NearbyBusinessModel> hitTwitterApi = RestHttpApiClientPost.getChangedBaseUrlClient("http://feedhost.example/").create(ApiInterfacePost.class).getNearbyBusiness(headerMap, lat,longitude,String.valueOf(page));
        // 1026 is the request code matched in onResponse/onFailure
        CallToServerDataPost hitServerObj = new CallToServerDataPost(getActivity(), this, 1026);
        // The request is asynchronous, so the result arrives later in onResponse or onFailure on
        // this fragment.
        hitServerObj.callToServerData(hitTwitterApi);
    }

    private void setEvents() {
        // The base listener already switches pages; the override repeats that and records the
        // position.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                viewPager.setCurrentItem(tab.getPosition());
                selectedTabPosition = viewPager.getCurrentItem();
                Log.d("Selected", "Selected " + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                Log.d("Unselected", "Unselected " + tab.getPosition());
            }
        });
    }

    public void addPage(List<BusinessData> businessData, String category) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the list is not Serializable; in onResponse that
        // exception is caught and logged.
        bundle.putSerializable("data", (Serializable) businessData);


        // Both callers pass "", so the tab title and category argument are empty.
        bundle.putSerializable("category", category);
        bundle.putSerializable("lat",lat);
        bundle.putSerializable("longitude",longitude);
        DukaanFragmentChild orderListView = new DukaanFragmentChild();
        orderListView.setArguments(bundle);
        adapter.addFrag(orderListView, category);
        adapter.notifyDataSetChanged();
        if(adapter.getCount()>0){
            // setupWithViewPager rebuilds the tabs from the adapter, so setupTabLayout must run
            // afterwards to set custom views on the new tabs.
            tabLayout.setupWithViewPager(viewPager);
        }

          // Moves to the newest page so setupTabLayout records its index, e.g. 0 after the first
          // page, and then returns the pager to page 0.
          viewPager.setCurrentItem(adapter.getCount() - 1);
        setupTabLayout();



    }

    public void setupTabLayout() {
          selectedTabPosition = viewPager.getCurrentItem();

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabView supplies the custom view for each tab index.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }


        viewPager.setCurrentItem(0);
    }



    @Override
    public void onResponse(Object model1, int responseCode) {
        // Responses with other request codes are ignored.
        if (responseCode == 1026) {
            NearbyBusinessModel model = (NearbyBusinessModel) model1;
            try {
                progress_bar.setVisibility(View.GONE);
                Log.d("HOME_FRAG_GET_POST", "HOME_FRAG_GET_POST");
                // A fresh adapter is made on every success, so earlier pages are replaced rather
                // than appended.
                adapter = new ViewPagerAdapter(getFragmentManager(), getActivity(), viewPager, tabLayout);
                viewPager.setAdapter(adapter);
                try {
                    viewPager.setOffscreenPageLimit(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    noproducts.setVisibility(View.GONE);
                    // A null data list or a failed cast is caught below, which leaves noproducts
                    // hidden with no page added.
                    addPage(model.getData(), "");




                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // The progress bar is hidden even if adapter setup throws.
                progress_bar.setVisibility(View.GONE);
                e.printStackTrace();


            }
        }
    }

    @Override
    public void onFailure(Object model1, int responseCode) {
        if (responseCode == 1026) {
            try{
                Log.d("HOME_FRAG_GET_POST", "HOME_FRAG_GET_POST");
                // An existing adapter is reused, so the fallback page is appended to any pages
                // already shown.
                if (adapter == null) {
                    adapter = new ViewPagerAdapter(getFragmentManager(), getActivity(), viewPager, tabLayout);
                    viewPager.setAdapter(adapter);
                }
                addPage(businessData, "");
                progress_bar.setVisibility(View.GONE);}catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}
