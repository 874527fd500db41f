/*
 * Shows the "near_by" feed as a paged vertical list under a banner ad, using the same layout,
 * adapter and request as the home fragment with a different type value. onActivityCreated sets up
 * the list, the scroll listener and pull-to-refresh, then fetches page 1. getDataFromServer sends
 * each request under request code 4216, and onResponse or onFailure update the rows and the empty,
 * progress and refresh views. The page and isLoading fields are shared by the scroll listener,
 * refresh and onResponse: reaching the end bumps page and sets isLoading, and only a response that
 * reports a next page clears it.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.adapter.HomeScreenNewUiCommonRvAdapter;
import com.meldadex.applopfeedapp.models.newhomeui.GetHomeDataResponse;
import com.meldadex.applopfeedapp.models.newhomeui.HomeDataModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.utils.WrapContentLinearLayoutManager;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class HomeScreenViewPagerNewUiNearByFrag extends Fragment implements NetworkCallInterfacePost {


    /**
     * Cached root view, inflated once; later onCreateView calls return the same hierarchy.
     */
    View mView;

    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    WrapContentLinearLayoutManager linearLayoutManager;

    String mGetArgument = "";
    /**
     * Feed type sent with every request.
     */
    String mType = "near_by";
    String mLatitude = "";
    String mLongitude = "";
    private Activity mActivity;
    /**
     * Last requested page, read by onResponse to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Gates the scroll listener: true while a request is in flight and after the last page.
     */
    private boolean isLoading = false;
    private AdView adView;

    private HomeScreenNewUiCommonRvAdapter verticalAdapter;
    /**
     * Shared with the adapter, so every change is followed by a notify call.
     */
    ArrayList<HomeDataModel> nearByList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home_screen_new_ui_layout, container, false);
        }
        // Binding runs on every onCreateView, even when mView is reused, so the fields point at
        // the cached hierarchy before onActivityCreated uses them.
        ButterKnife.bind(this, mView);
        return mView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new banner is added to the container each time the view is created, replacing and
        // destroying the previous one. It has no listener.
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView.destroy();
        }
        // Fixed 50dp banner created with the host activity as context.
        adView = new AdView(mActivity, "YOUR_FB_PLACEMENT_ID_NEAR_BY", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

        // Add the ad view to the fragment layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh list and adapter are made on each onActivityCreated, so earlier rows are gone
        // until they are fetched again.
        nearByList = new ArrayList<>();
        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity, this, nearByList);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setNestedScrollingEnabled(true);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested only on a downward scroll with no request pending and
                // the last item fully visible; e.g. with 22 rows, position 21 triggers it.
                if (dy > 0) {
                    if (!isLoading) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == verticalAdapter.getItemCount() - 1) {
                            //bottom of list!
                            page++;
                            // Set before the request so scroll events during it do not repeat it.
                            isLoading = true;
                            getDataFromServer(page);
                        }
                    }
                }
            }
        });

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);

                // Empties rows and resets to page 1; the list stays empty until the response
                // arrives.
                nearByList.clear();
                verticalAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(1);
            }
        });

        // Starting state: first page, scroll loading unblocked.
        page = 1;
        isLoading = false;
        getDataFromServer(1); // Calling when page is created
    }

    /**
     * Same request as the home feed apart from mType: user id in params, stored latitude and
     * longitude re-read on each call, page as a string, and request code 4216, which the callbacks
     * below check.
     */
    private void getDataFromServer(int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost apiService =
                RestHttpApiClientPost.getChangedBaseUrlClient("https://feedservice.example/").create(ApiInterfacePost.class);
        mLatitude = AppSharedPreference.getPreferences(getActivity(), "latitude");
        mLongitude = AppSharedPreference.getPreferences(getActivity(), "longitude");
        Call<GetHomeDataResponse> call = apiService.getNewHomeData(params, mType, mLatitude, mLongitude, "" + pageNumber);
        new CallToServerDataPost(getActivity(), this, 4216).callToServerData(call);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {

        if (requestCode == 4216) {
            final GetHomeDataResponse getHomeDataResponse = (GetHomeDataResponse) response;
            // The spinner stops for any response with this code.
            swiperefresh.setRefreshing(false);

            try {
                // Needs a non-null body, a true success flag and at least one entry; otherwise the
                // empty text shows and existing rows stay.
                if (getHomeDataResponse != null && getHomeDataResponse.getSuccess() && getHomeDataResponse.getData().size() > 0) {
                    // Reads the page field, so any response arriving while page is 1 replaces the
                    // rows.
                    if (page == 1)
                        nearByList.clear();
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);

                    ArrayList<HomeDataModel> newAddList = new ArrayList<>();

                    // Placeholders go before source indexes 0, 10, 20 and so on: 12 entries become
                    // 14 items.
                    for (int i = 0; i < getHomeDataResponse.getData().size(); i++) {
                        // an empty placeholder item goes before every tenth entry
                        if (i % 10 == 0) {
                            newAddList.add(new HomeDataModel(true));
                        }
                        newAddList.add(getHomeDataResponse.getData().get(i));

                    }

                    // Start of the appended range: with 14 rows held and 11 new items, positions
                    // 14 to 24 are reported as inserted.
                    int insertStart = nearByList.size();
                    nearByList.addAll(newAddList);
                    if (page == 1)
                        verticalAdapter.notifyDataSetChanged();
                    else
                        verticalAdapter.notifyItemRangeInserted(insertStart, newAddList.size());

                    // Publishes hasNext under "NEAR_BY_DATA_LOADING" in the shared
                    // LoadingForPagination singleton.
                    LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "NEAR_BY_DATA_LOADING", getHomeDataResponse.getHasNext());
                    // Without a next page isLoading stays true, so scrolling stops asking for
                    // more.
                    if (getHomeDataResponse.getHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    verticalAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // An exception while reading the response also ends in the empty state.
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                verticalAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Object status, int requestCode) {

        // A failure keeps rows, page and isLoading, stops the spinner, shows the empty text and
        // redraws the current rows.
        if (requestCode == 4216) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            verticalAdapter.notifyDataSetChanged();

        }
    }
}
