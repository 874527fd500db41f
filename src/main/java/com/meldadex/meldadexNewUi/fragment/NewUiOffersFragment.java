/*
 * Lists coupon offers fetched from the server in a pull-to-refresh list. onCreateView builds the
 * list around the offers field and starts the first load. A pull to refresh repeats the same
 * request. Both paths end in onResponse or onFailure, which stop the spinners, swap in the new
 * data and toggle the empty-state message. The list is refilled in place and the adapter is then
 * notified, never rebuilt.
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

import com.meldadex.R;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.meldadexNewUi.adapter.NewUiOffersRvAdapter;
import com.meldadex.meldadexNewUi.models.VcommisionOffersModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * "Offers" tab of the home pager: coupon offers from coupons.php.
 */
public class NewUiOffersFragment extends Fragment implements NetworkCallInterfacePost {
    private Activity mActivity;
    private ProgressBar progressBar;
    private TextView emptyData;
    private SwipeRefreshLayout swiperefresh;
    private ArrayList<VcommisionOffersModel> offers = new ArrayList<>();
    private NewUiOffersRvAdapter offersAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because the adapter, layout manager and network call are all built from this
        // activity. The fragment lifecycle runs onAttach before onCreateView.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_ui_offers, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyData = view.findViewById(R.id.empty_data);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        RecyclerView rvOffers = view.findViewById(R.id.rv_offers);
        // Cleared before the adapter is built because the field outlives the view. A re-created
        // view would otherwise start with rows from an earlier load.
        offers.clear();
        offersAdapter = new NewUiOffersRvAdapter(mActivity, this, offers);
        rvOffers.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rvOffers.setAdapter(offersAdapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOffers();
            }
        });
        getOffers();
        return view;
    }

    /**
     * Each load builds a fresh client and call. Code 4225 comes back in both callbacks, but this
     * fragment has only one request and does not check it.
     */
    private void getOffers() {
        Call<List<VcommisionOffersModel>> call = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class)
                .getVcommissionOffers("YOUR_VCOMMISSION_API_KEY");
        new CallToServerDataPost(mActivity, this, 4225).callToServerData(call);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response, int requestCode) {
        progressBar.setVisibility(View.GONE);
        swiperefresh.setRefreshing(false);
        offers.clear();
        // The list is replaced rather than appended to, so a refresh never duplicates offers. The
        // response is cast to the list type that getVcommissionOffers declares.
        offers.addAll((List<VcommisionOffersModel>) response);
        offersAdapter.notifyDataSetChanged();
        // An empty reply shows the empty-state message. For example, [] leaves 0 offers, so
        // emptyData becomes VISIBLE.
        emptyData.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        progressBar.setVisibility(View.GONE);
        swiperefresh.setRefreshing(false);
        // Offers already on screen stay after a failed refresh. The empty-state message appears
        // only if nothing has loaded since the view was created.
        emptyData.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
