/*
 * Shows a paged list of home-feed items, requested with type "favourite" and the stored latitude
 * and longitude, with swipe-to-refresh and load-more on scroll. The scroll listener, the refresh
 * listener and onResponse share the fields page and isLoading. Scrolling to the last row
 * increments page and sets isLoading, and onResponse reads page to choose between replacing rows
 * and appending them. isLoading is cleared only when the server reports a next page, so loading
 * stops after the last page.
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
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.meldadex.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class HomeScreenViewPagerNewUiFavFrag extends Fragment implements NetworkCallInterfacePost {

    String mGetArgument = "";
    /**
     * Sent as the type argument of every request; nothing in this class changes it.
     */
    String mType = "favourite";
    String mLatitude = "", mLongitude = "";
    View mView;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    private Activity mActivity;
    private HomeScreenNewUiCommonRvAdapter verticalAdapter;
    LinearLayoutManager linearLayoutManager;
    ArrayList<HomeDataModel> favoirateList;
    /**
     * Page number of the latest request; onResponse reads it, so it must be set before
     * getDataFromServer is called.
     */
    private int page = 1;
    /**
     * True while a page request is pending or after the last page has arrived; it blocks the
     * scroll trigger.
     */
    private boolean isLoading = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        favoirateList = new ArrayList<>();
        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity, this, favoirateList);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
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
                // Load the next page once the last item is fully visible while scrolling down
                if (dy > 0 && !isLoading) {
                    // For example, with getItemCount() at 10 the trigger fires when position 9 is
                    // fully visible, so page goes from 1 to 2 and page "2" is requested. isLoading
                    // is set before the request so further scroll events send no duplicates.
                    int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisiblePosition == verticalAdapter.getItemCount() - 1) {
                        page++;
                        isLoading = true;
                        getDataFromServer(page);
                    }
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                favoirateList.clear();
                verticalAdapter.notifyDataSetChanged();
                // Resetting page to 1 makes onResponse clear the list and do a full notify;
                // isLoading is not touched here.
                page = 1;
                getDataFromServer(1);
            }
        });
        // Starting state for the first request, matching what onResponse expects for page 1.
        page = 1;
        isLoading = false;
        getDataFromServer(1);
    }

    /**
     * The parameter shadows the field: the page sent is this argument as a decimal string, while
     * onResponse reads the field. Location is read from preferences on every call, so a changed
     * location applies from the next page on.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> headerMapData = new HashMap<>();
        headerMapData.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost getChangedUrls = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedserver.example/").create(ApiInterfacePost.class);
        mLatitude = AppSharedPreference.getPreferences(getActivity(), "latitude");
        mLongitude = AppSharedPreference.getPreferences(getActivity(), "longitude");
        Call<GetHomeDataResponse> getAllDataCall = getChangedUrls.getNewHomeData(headerMapData, mType, mLatitude, mLongitude, "" + page);
        new CallToServerDataPost(getActivity(), this, 4216).callToServerData(getAllDataCall);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4216) {
            GetHomeDataResponse ownersAppModelResponse = (GetHomeDataResponse) response;
            if (ownersAppModelResponse != null && ownersAppModelResponse.getData() != null) {
                UtilsHelper.printLog(mActivity, "HOME_SCREEN_HOME : " + ownersAppModelResponse.getData().size());
            }
            swiperefresh.setRefreshing(false);
            try {
                // Needs a non-null response, a true success flag and at least one row; a null
                // getData() throws and lands in the catch.
                if (ownersAppModelResponse != null && ownersAppModelResponse.getSuccess() && ownersAppModelResponse.getData().size() > 0) {
                    if (page == 1) {
                        favoirateList.clear();
                    }
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    // Taken before addAll: the old list size is where the new rows start (the
                    // footer row, counted by getItemCount(), moves down after them).
                    int insertStart = favoirateList.size();
                    favoirateList.addAll(ownersAppModelResponse.getData());
                    if (page == 1) {
                        verticalAdapter.notifyDataSetChanged();
                    } else {
                        // For example, with 10 rows shown and 10 returned for page 2, insertStart
                        // is 10, so rows 10 to 19 are announced without rebinding the first ten.
                        verticalAdapter.notifyItemRangeInserted(insertStart, ownersAppModelResponse.getData().size());
                    }
                    // Stores hasNext under the key "FAV_DATA_LOADING" in the shared
                    // LoadingForPagination instance, for any code that reads that key.
                    LoadingForPagination.getInstance().
                            setLoadingValue(LoadingForPagination.getInstance(), "FAV_DATA_LOADING", ownersAppModelResponse.getHasNext());
                    // With no next page, isLoading stays true, and the scroll trigger stays off
                    // until something resets it.
                    if (ownersAppModelResponse.getHasNext()) {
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
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                verticalAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Rows stay, and isLoading keeps the value the scroll trigger gave it, so scrolling loads
        // no further page.
        if (requestCode == 4216) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            verticalAdapter.notifyDataSetChanged();
        }
    }
}
