/*
 * Shows the trending home feed in a swipe-to-refresh list and loads it from a backend one page at
 * a time. onActivityCreated builds the list, adapter and listeners, then asks for page 1.
 * Scrolling to the bottom or pulling to refresh calls getDataFromServer, whose reply comes back
 * through the NetworkCallInterfacePost callbacks under request code 4216. page and isLoading are
 * shared by these paths. page decides whether rows are replaced or appended, and isLoading blocks
 * new page requests while one is pending or once the server reports no next page.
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

public class HomeScreenViewPagerNewUiTrendFrag extends Fragment implements NetworkCallInterfacePost {

    /**
     * Set in onAttach by casting the host context, so the fragment expects to be attached to an
     * Activity.
     */
    private Activity mActivity;
    /**
     * Kept across view recreation: onCreateView inflates it only the first time and reuses it
     * after that.
     */
    View mView;
    String mGetArgument = "";
    /**
     * Sent as the feed type on every request.
     */
    String mType = "trending";
    /**
     * Overwritten from preferences on each request, so these hold the coordinates that were sent
     * last.
     */
    String mLatitude = "";
    String mLongitude = "";


    //if data load again or not
    private int page = 1;
    /**
     * Set true when a next page is requested and set false only by a response whose hasNext is
     * true; once hasNext is false it stays true and paging stops.
     */
    private boolean isLoading = false;

    private HomeScreenNewUiCommonRvAdapter verticalAdapter;
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    /**
     * Rows handed to verticalAdapter; every change made to it here is followed by a notify call on
     * that adapter.
     */
    ArrayList<HomeDataModel> trendingList;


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
        // Binding runs on every onCreateView, so the fields point at the views inside mView even
        // when mView was reused.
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
        // Each call to onActivityCreated makes a fresh list and adapter, and the first page is
        // requested at the end of this method.
        trendingList = new ArrayList<>();

        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity, this, trendingList);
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
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page request fires only on a downward scroll, with no request pending, when
                // the last row is fully visible; with 20 rows, seeing position 19 in full raises
                // page from 1 to 2 and requests page 2.
                if (dy > 0) {
                    if (!isLoading) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == verticalAdapter.getItemCount() - 1) {
                            // page is raised before the request goes out, so onResponse sees the
                            // new number and appends rather than replaces.
                            page++;
                            isLoading = true;
                            getDataFromServer(page);
                        }
                    }
                }
            }
        });
        // Refresh resets to page 1 and empties the list at once, and the adapter is told of the
        // change straight away.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                trendingList.clear();
                verticalAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(page);
            }
        });
        // Starts at page 1 with nothing loading, so the first reply fills the list and opens
        // paging if more pages exist.
        page = 1;
        isLoading = false;
        getDataFromServer(1);
    }

    private void getDataFromServer(int pageNmber) {
        // Each request carries the stored user id, the feed type, the latest stored coordinates
        // and the page number as a string.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost api = RestHttpApiClientPost.getChangedBaseUrlClient("https://backend.example/").create(ApiInterfacePost.class);
        mLatitude = AppSharedPreference.getPreferences(getActivity(), "latitude");
        mLongitude = AppSharedPreference.getPreferences(getActivity(), "longitude");
        Call<GetHomeDataResponse> call = api.getNewHomeData(params,
                mType,
                mLatitude,
                mLongitude,
                "" + pageNmber);
        // Request code 4216 tags this call; onResponse and onFailure ignore replies that carry any
        // other code.
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 4216);
        callToServerData.callToServerData(call);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int RequestCode) {
        if (RequestCode == 4216) {
            GetHomeDataResponse resposeData = (GetHomeDataResponse) response;
            // The refresh spinner stops on every reply with this code, whatever the reply
            // contains.
            swiperefresh.setRefreshing(false);
            try {
                // This log reads getData() inside the try block, so a null response is handled by
                // the catch below.
                UtilsHelper.printLog(mActivity, "HOME_SCREEN_HOME : " + resposeData.getData().size());
                if (resposeData != null) {
                    if (resposeData.getSuccess()) {
                        if (resposeData.getData().size() > 0) {
                            // Page 1 means a first load or a refresh, so the old rows are dropped
                            // before the new ones are added.
                            if (page == 1) {
                                trendingList.clear();
                            }
                            rv_list.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.GONE);
                            int insertStart = trendingList.size();
                            trendingList.addAll(resposeData.getData());
                            if (page == 1) {
                                verticalAdapter.notifyDataSetChanged();
                            } else {
                                // Insert notice starts at the old list size and covers the number
                                // of new items; for example with 20 old and 20 new items it
                                // starts at 20.
                                verticalAdapter.notifyItemRangeInserted(insertStart, resposeData.getData().size());
                            }
                            // hasNext is also recorded in the LoadingForPagination singleton under
                            // the key TREND_DATA_LOADING.
                            LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "TREND_DATA_LOADING", resposeData.getHasNext());
                            // Paging opens again only when the server reports another page;
                            // otherwise scrolling to the end requests nothing more.
                            if (resposeData.getHasNext()) {
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        } else {
                            // An empty page, an unsuccessful reply, a null reply and any exception
                            // all end in the same state: progress bar hidden, empty text shown,
                            // and the list's visibility left as it was.
                            progressBar.setVisibility(View.GONE);
                            emptyData.setVisibility(View.VISIBLE);
                            verticalAdapter.notifyDataSetChanged();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.VISIBLE);
                        verticalAdapter.notifyDataSetChanged();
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
    public void onFailure(Object response, int errorCode) {
        // A failed request with this code stops the spinner and shows the same empty state as an
        // empty reply; page and isLoading are left unchanged.
        if (errorCode == 4216) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            verticalAdapter.notifyDataSetChanged();
        }
    }
}
