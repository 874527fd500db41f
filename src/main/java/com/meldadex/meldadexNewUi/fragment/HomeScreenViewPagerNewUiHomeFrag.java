/*
 * Shows the "home" feed as a paged vertical list, with a banner ad and a hidden header card for
 * the user's own app that is filled from shared preferences. onActivityCreated sets up the list,
 * the scroll listener and pull-to-refresh, then fetches page 1. getDataFromServer sends each
 * request with request code 4216 and this fragment as callback, and onResponse or onFailure then
 * update the rows and the empty, progress and refresh views. The page and isLoading fields are
 * shared by the scroll listener, refresh and onResponse: reaching the end bumps page and sets
 * isLoading, and only a response that reports a next page clears it. Fields bound in onViewCreated
 * are used by onActivityCreated, which the fragment lifecycle calls afterwards.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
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
import com.meldadex.utils.UtilsHelper;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class HomeScreenViewPagerNewUiHomeFrag extends Fragment implements NetworkCallInterfacePost {


    /**
     * Root view, inflated once; later onCreateView calls return the same hierarchy, so a recreated
     * view reuses it.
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
    @BindView(R.id.user_own_app_layout)
    protected RelativeLayout user_own_app_layout;

    @BindView(R.id.user_own_app_icon)
    protected ImageView user_own_app_icon;

    @BindView(R.id.user_own_app_title)
    protected TextView user_own_app_title;

    @BindView(R.id.user_own_app_desc)
    protected TextView user_own_app_desc;

    WrapContentLinearLayoutManager linearLayoutManager;

    String mGetArgument = "";
    /**
     * Sent as the feed type argument of every request; the near-by fragment sends "near_by"
     * through the same call.
     */
    String mType = "home";
    /**
     * Re-read from preferences on every request, so each page uses the latest stored coordinates.
     */
    String mLatitude = "";
    String mLongitude = "";
    private Activity mActivity;
    /**
     * Last page number requested; onResponse reads it to choose between replacing and appending
     * rows, so it must be set before the request goes out.
     */
    private int page = 1;
    /**
     * Blocks further page requests while one is in flight, and stays true once the server reports
     * no next page.
     */
    private boolean isLoading = false;
    private AdView adView;

    private HomeScreenNewUiCommonRvAdapter verticalAdapter;
    /**
     * Same list instance the adapter was given, so every change here must be followed by a notify
     * call on verticalAdapter.
     */
    ArrayList<HomeDataModel> homeList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host context, so this fragment can only be attached to an Activity; any other
        // Context throws ClassCastException.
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
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_home_screen_new_ui_layout, container, false);
        }
        return mView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields through the matching _ViewBinding class; binding mView
        // instead of view works because onCreateView returned mView.
        ButterKnife.bind(this,mView);
        // A new banner replaces any earlier one every time the view is created, and onDestroy
        // releases the last one.
        if (adView != null) {
            ((ViewGroup) mView.findViewById(R.id.banner_container)).removeView(adView);
            adView.destroy();
        }
        // Fixed 50dp banner created with the host activity as context.
        adView = new AdView(mActivity, "YOUR_FB_PLACEMENT_ID_HOME", AdSize.BANNER_HEIGHT_50);


        // view is mView here, so this is the same container the earlier banner was removed from.
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Load errors are only logged; the banner view stays in the container.
                UtilsHelper.printLog(mActivity, "Error: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // The listener above receives the outcome of this request.
        adView.loadAd();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The own-app card stays hidden, but the code below still fills it and sets its click
        // handler, so showing it needs only a visibility change.
        user_own_app_layout.setVisibility(View.GONE);

        // A non-empty stored icon value is loaded with Glide and center-cropped; otherwise the
        // launcher icon is shown.
        if(AppSharedPreference.getPreferences(getActivity(),"LOP_ICON") != null && !AppSharedPreference.getPreferences(getActivity(),"LOP_ICON").equalsIgnoreCase("")) {
            UtilsHelper.printLog(mActivity,"Imageeerrrrrrrr : "+AppSharedPreference.getPreferences(getActivity(),"LOP_ICON"));
            UtilsHelper.printLog(mActivity,"============================== : ");
            Glide.with(mActivity).load(AppSharedPreference.getPreferences(getActivity(),"LOP_ICON")).centerCrop().into(user_own_app_icon);

        } else {

            Glide.with(mActivity).load(R.mipmap.ic_launcher).centerCrop().into(user_own_app_icon);
        }
        // Title and description are set only when their preferences are non-empty; otherwise the
        // layout's own text stays.
        if(AppSharedPreference.getPreferences(getActivity(),"lopname") != null && !AppSharedPreference.getPreferences(getActivity(),"lopname").equalsIgnoreCase("")) {
            UtilsHelper.printLog(mActivity,"Imageee : "+AppSharedPreference.getPreferences(getActivity(),"lopname"));
            user_own_app_title.setText("" + AppSharedPreference.getPreferences(getActivity(), "lopname"));
        }
        if(AppSharedPreference.getPreferences(getActivity(),"LOP_DESC") != null && !AppSharedPreference.getPreferences(getActivity(),"LOP_DESC").equalsIgnoreCase("")) {
            UtilsHelper.printLog(mActivity,"Imageee : "+AppSharedPreference.getPreferences(getActivity(),"LOP_DESC"));
            user_own_app_desc.setText("" + AppSharedPreference.getPreferences(getActivity(), "LOP_DESC"));
        }
        user_own_app_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeScreen = new Intent(mActivity, MeldadexNewUiUserOwnAppDetailActivity.class);
                // Concatenating with "" makes each extra a String, so a null preference arrives as
                // the text "null".
                homeScreen.putExtra("package_name",""+ AppSharedPreference.getPreferences(getActivity(), "LOP_PACKAGE_NAME"));
                homeScreen.putExtra("app_name",""+ AppSharedPreference.getPreferences(getActivity(), "lopname"));
                homeScreen.putExtra("app_icon",""+AppSharedPreference.getPreferences(getActivity(),"LOP_ICON"));
                mActivity.startActivity(homeScreen);
            }
        });

        homeList = new ArrayList<>();


        // The adapter receives homeList and this fragment, so the list must exist before the
        // adapter is built.
        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity,this, homeList);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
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
                // Only downward scrolls can request the next page.
                if (dy > 0) {
                    if (!isLoading) {
                        // Fires when the last item is fully visible: with 11 rows loaded (one
                        // placeholder plus ten entries), position 10 equals 11 - 1 and page 2 is
                        // requested.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == verticalAdapter.getItemCount() - 1) {
                            //bottom of list!
                            page++;
                            // Set before the call so scroll events during the request do not send
                            // it again.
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

                // Clears rows at once and resets paging; the list stays empty until the page 1
                // response arrives.
                homeList.clear();
                verticalAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer(1);
            }
        });

        // Each activity creation starts over at page 1 with loading unblocked, then sends the
        // first request.
        page = 1;
        isLoading = false;
        getDataFromServer(1); // Calling when page is created
    }

    /**
     * Builds one request for the given page: the user id goes in the params map, while type,
     * coordinates and page number are separate arguments. The request code 4216 passed to
     * CallToServerDataPost is the only code onResponse and onFailure handle.
     */
    private void getDataFromServer(int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        // A client for this base URL is obtained on each call rather than kept in a field.
        ApiInterfacePost apiService =
                RestHttpApiClientPost.getChangedBaseUrlClient("https://feedservice.example/").create(ApiInterfacePost.class);
        mLatitude = AppSharedPreference.getPreferences(getActivity(), "latitude");
        mLongitude = AppSharedPreference.getPreferences(getActivity(), "longitude");
        // The page number goes out as a decimal string, e.g. "2".
        Call<GetHomeDataResponse> call = apiService.getNewHomeData(params, mType, mLatitude, mLongitude, "" + pageNumber);
        new CallToServerDataPost(getActivity(), this, 4216).callToServerData(call);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {

        // Responses with any other request code are ignored.
        if (requestCode == 4216) {
            final GetHomeDataResponse getHomeDataResponse = (GetHomeDataResponse) response;
            // Stops the pull-to-refresh spinner for every outcome, including empty data and
            // exceptions below.
            swiperefresh.setRefreshing(false);

            try {
                // Success needs a non-null body, a true success flag and at least one entry;
                // anything else goes to the empty-state branch with current rows kept.
                if (getHomeDataResponse != null && getHomeDataResponse.getSuccess() && getHomeDataResponse.getData().size() > 0) {
                    // Reads the page field, not the requested number, so any response arriving
                    // while page is 1 drops the rows held before it.
                    if (page == 1)
                        homeList.clear();
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);

                    ArrayList<HomeDataModel> newAddList = new ArrayList<>();

                    // i restarts at 0 for each page, so every batch begins with a placeholder: 25
                    // entries become 28 items, with placeholders before entries 0, 10 and 20.
                    for (int i = 0; i < getHomeDataResponse.getData().size(); i++) {
                        // an empty placeholder item goes before every tenth entry
                        if (i%10 == 0) {
                            newAddList.add(new HomeDataModel(true));
                        }
                        newAddList.add(getHomeDataResponse.getData().get(i));

                    }

                    // Start of the new batch: with 11 rows held and 11 new items, positions 11 to
                    // 21 are reported as inserted.
                    int insertStart = homeList.size();
                    homeList.addAll(newAddList);
                    // Page 1 redraws everything because the list was just cleared; later pages
                    // report only the appended range, so existing rows are not rebound.
                    if (page == 1)
                        verticalAdapter.notifyDataSetChanged();
                    else
                        verticalAdapter.notifyItemRangeInserted(insertStart, newAddList.size());

                    // Records the hasNext flag in the shared LoadingForPagination singleton under
                    // this fragment's key.
                    LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "HOME_DATA_LOADING", getHomeDataResponse.getHasNext());
                    // Without a next page isLoading stays true, so scrolling requests nothing more
                    // until a later response reports a next page or onActivityCreated runs again.
                    if (getHomeDataResponse.getHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }
                } else {
                    // Empty or unsuccessful result: the empty text shows, while rv_list visibility
                    // and its rows stay as they were.
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    verticalAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // An exception while reading the response ends in the same empty-state display.
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                verticalAdapter.notifyDataSetChanged();
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Object status, int requestCode) {

        if (requestCode == 4216) {
            // A failed request leaves rows, page and isLoading unchanged, stops the spinner and
            // shows the empty text.
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onDestroy() {
        // Releases the last banner created in onViewCreated before the fragment goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
