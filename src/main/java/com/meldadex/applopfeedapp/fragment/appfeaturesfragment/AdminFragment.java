/*
 * Shows a paged, searchable list of business entries fetched from the server, plus a button that
 * fetches a mobile number before opening CreateAppActivity. onCreateView loads page 1 of the plain
 * list. Scrolling to the last row requests the next page, and the search box switches the same
 * paging to searchApp with the submitted text. Plain and search requests share request code 1026,
 * so onResponse adds both into the one posts list. The fields page, isLoading, searchapps and apps
 * decide which request comes next. The number request uses code 3211, and its reply either stores
 * the number and starts the activity or shows the button again.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.ISTApp.models.neabymodel.BusinessData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.R;
import com.meldadex.applopfeedapp.CreateAppActivity;
import com.meldadex.applopfeedapp.adapters.AdminAppAdapter;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Receives server results through NetworkCallInterfacePost. Each request passes this fragment and
 * a request code to CallToServerDataPost, and that code picks the branch in onResponse or
 * onFailure.
 */
public class AdminFragment extends Fragment implements NetworkCallInterfacePost {
    boolean share = false;
    View view;
    /**
     * Rows handed to postAdapter. They are cleared on page 1 and on search or refresh resets, and
     * appended to on later pages.
     */
    List<BusinessData> posts;
    AdminAppAdapter postAdapter;
    RecyclerView recyclerposts;
    ProgressBar progressBar,progress_bar_createapp;
    FrameLayout relative;
    ImageView emptyData;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swiperefresh;
    EditText name, about;
    Bitmap bitmap;
    TextView createapp;
    /**
     * Last submitted query, reused by scroll paging while searchapps is true.
     */
    String apps = "";
    /**
     * True while the list shows search results, so the next page comes from searchApp instead of
     * getDataFromServer.
     */
    boolean searchapps = false;
    /**
     * Page of the latest request, starting at 1. onResponse reads this field, not the request's
     * own page, to decide whether to replace or append rows.
     */
    private int page = 1;

    /**
     * Blocks scroll paging while a request is out, or after the server reports no next page.
     */
    private boolean isLoading = false;
    boolean text = true;
    boolean video = false;
    boolean image = false;
    String id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the fragment's onCreateOptionsMenu is not called, and the search item
        // does not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.adminfragment, container, false);
        // A new list and adapter are made on each view creation, so rows from an earlier view are
        // not carried over.
        posts = new ArrayList<>();
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progress_bar_createapp=(ProgressBar)view.findViewById(R.id.progress_bar_createapp);
        createapp=(TextView)view.findViewById(R.id.createapp);
        emptyData = (ImageView) view.findViewById(R.id.empty_data);
        swiperefresh=(SwipeRefreshLayout)view.findViewById(R.id.swiperefresh);
        postAdapter = new AdminAppAdapter(getActivity(), posts, this,false);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(true);
        recyclerposts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load the next page once the last item is fully visible while scrolling down
                if (dy > 0) {
                    if (!isLoading) {

                        // Example: with 10 rows, position 9 fully visible equals 10 - 1, so page
                        // goes from 1 to 2 and one request is sent.
                        if ((linearLayoutManager.findLastCompletelyVisibleItemPosition() == postAdapter.getItemCount() - 1)) {

                            page = page + 1;
                            // Set before the call so further scroll events do not request the same
                            // page again. onResponse clears it only when the server says more
                            // pages exist.
                            isLoading = true;
                            if (searchapps) {
                                searchApp(apps, page);
                            } else {
                                getDataFromServer(page);
                            }

                        }
                    }
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                // Refresh always reloads the plain list from page 1, even if a search is active,
                // and ends the search so later pages continue the plain list.
                showPlainList();
            }
        });
        createapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNumber();
            }
        });
        // Fragment fields outlive the view when the fragment is kept, so paging restarts here
        // along with the new empty list.
        page = 1;
        isLoading = false;
        getDataFromServer(1);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        // Removes any items already in the menu before menu_search is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem searchViewItem = menu.findItem(R.id.action_search);
        final SearchView searchViewAndroidActionBar = (SearchView) searchViewItem.getActionView();

        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Starts a new search: the list is emptied and page is reset to 1 before the first
                // search request.
                searchapps = true;
                posts.clear();
                postAdapter.notifyDataSetChanged();
                apps = s;
                page = 1;
                searchApp(s, page);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the query after a search reloads the plain list from page 1.
                if (s.equalsIgnoreCase("") && searchapps) {
                    showPlainList();
                }

                return true;
            }
        });
        searchViewAndroidActionBar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (searchapps) {
                    showPlainList();
                }
                // Returning false keeps the SearchView's default close behaviour of clearing the
                // text and dismissing the view.
                return false;
            }
        });
        // search_src_text is the text field inside the SearchView. Its typed text is set to white.
        EditText editText = (EditText) searchViewAndroidActionBar.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
    }

    private void searchApp(String searchstring, int page) {
        // Only the first page shows progressBar. Later pages are added under the rows already
        // shown.
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);

        }
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        // The userid map, the query and the page number as text go to getApps. The reply returns
        // through onResponse with code 1026, the same code the plain list uses.
        Call<NearbyBusinessModel> call = apiInterfacePost.getApps(stringHashMap, searchstring, String.valueOf(page));
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1026);
        callToServerData.callToServerData(call, relative);
    }
    /**
     * Leaves search mode and reloads the plain list from page 1. The rows are emptied first so old
     * results do not stay visible during the request.
     */
    private void showPlainList() {
        searchapps = false;
        posts.clear();
        postAdapter.notifyDataSetChanged();
        page = 1;
        getDataFromServer(page);
    }

    private void getNumber(){
        // The button is hidden while the request runs to prevent repeat taps. onResume or a
        // failed or unsuccessful response shows it again.
        progress_bar_createapp.setVisibility(View.VISIBLE);
        createapp.setVisibility(View.GONE);
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        // Sends only the stored user id. The reply is handled in onResponse under code 3211.
        Call<ServerResponsePost> call = apiInterfacePost.getNumber(stringHashMap);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 3211);
        callToServerData.callToServerData(call, relative);
    }

    /**
     * Requests one page of the plain list for the stored user. Unlike searchApp, it does not show
     * progressBar itself.
     */
    private void getDataFromServer(int page) {

        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        ApiInterfacePost apiInterfacePost = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);
        Call<NearbyBusinessModel> call = apiInterfacePost.getAdminPost(stringHashMap, String.valueOf(page));
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(), this, 1026);
        callToServerData.callToServerData(call, relative);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if(requestCode==3211){
            ServerResponsePost serverResponsePost = (ServerResponsePost) response;
            // A null reply skips both branches, so the button stays hidden until onResume.
            if (serverResponsePost != null) {
                try {


                    if (serverResponsePost.isSuccess()) {
                        Log.d("mobilenumber",""+serverResponsePost.getMobile());
                        // The number is stored under createmobile before the activity starts. The
                        // button stays hidden until onResume shows it again.
                        AppSharedPreference.setPreferences(getActivity(),"createmobile",serverResponsePost.getMobile());
                        Intent            intent = new Intent(getActivity(), CreateAppActivity.class);
                        startActivity(intent);

                    } else {
                        progress_bar_createapp.setVisibility(View.GONE);
                        createapp.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    progress_bar_createapp.setVisibility(View.GONE);
                    createapp.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        }else if (requestCode == 1026) {
            // Stops the refresh spinner for every 1026 reply, whether plain or search.
            swiperefresh.setRefreshing(false);
            NearbyBusinessModel nearbyBusinessModel = (NearbyBusinessModel) response;
            try {
                // A null getData list throws inside the try, and the catch handles it like an
                // empty page.
                if (nearbyBusinessModel != null && nearbyBusinessModel.getData().size() > 0) {

                    // Uses the field page, so a reply counts as page 1 only if no later page was
                    // requested after it was sent.
                    if (page == 1) {
                        posts.clear();
                    }
                    recyclerposts.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    // Example: 10 rows are shown and page 2 brings 10 more, so start is 10 and
                    // rows 10 to 19 are reported as inserted below.
                    int start = posts.size();
                    posts.addAll(nearbyBusinessModel.getData());

                    // When hasNext is false, isLoading stays true, so scrolling sends no more
                    // requests. The loading preference stores the opposite of isLoading.
                    if (nearbyBusinessModel.getHasNext()) {
                        isLoading = false;
                        AppSharedPreference.setBooleanPreferences(getActivity(), "loading", true);
                    } else {

                        isLoading = true;
                        AppSharedPreference.setBooleanPreferences(getActivity(), "loading", false);
                    }
                    if (page == 1) {
                        postAdapter.notifyDataSetChanged();
                    } else {
                        // Only the rows appended by this page are reported as inserted.
                        postAdapter.notifyItemRangeInserted(start, nearbyBusinessModel.getData().size());
                    }
                } else {
                    // An empty later page keeps the current rows and leaves isLoading true as the
                    // scroll set it, so no more pages are requested.
                    progressBar.setVisibility(View.GONE);

                    if (page == 1) {
                        // The empty image is shown only when the first page has no rows.
                        emptyData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

                progressBar.setVisibility(View.GONE);

                if (page == 1) {
                    emptyData.setVisibility(View.VISIBLE);
                }


                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // A failed getNumber shows the create button again.
        if (requestCode == 3211) {
            progress_bar_createapp.setVisibility(View.GONE);
            createapp.setVisibility(View.VISIBLE);
        }
        // A failed list request shows the empty image on any page, not only on page 1.
        if (requestCode == 1026) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes and undoes the hiding done by getNumber.
        progress_bar_createapp.setVisibility(View.GONE);
        createapp.setVisibility(View.VISIBLE);
    }

}
