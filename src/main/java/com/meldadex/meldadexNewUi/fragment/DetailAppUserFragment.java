/*
 * Shows the user's app-user list in a RecyclerView with swipe-to-refresh, and swaps to an add-user
 * panel when the add button is tapped. onCreateView inflates and binds the views.
 * onActivityCreated wires the adapter and listeners over appUsersList and starts the first
 * request. The network helper then calls onResponse or onFailure with request code 4216, and those
 * callbacks refill the list and toggle the progress bar and empty text. onBackPressAction closes
 * the add-user panel first and only then passes the back press to the host activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.MeldadexNewUiUserOwnAppDetailActivity;
import com.meldadex.meldadexNewUi.adapter.DetailedAppUserRvAdapter;
import com.meldadex.applopfeedapp.models.newhomeui.appUser.OwnersAppUserModel;
import com.meldadex.applopfeedapp.models.newhomeui.appUser.OwnersAppUserResponse;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class DetailAppUserFragment extends Fragment implements NetworkCallInterfacePost {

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
    private DetailedAppUserRvAdapter verticalAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The adapter reads this same list instance, so every change is made in place with clear or
     * addAll and then followed by a notify call.
     */
    ArrayList<OwnersAppUserModel> appUsersList;
    @BindView(R.id.add_new_user_button)
    protected RelativeLayout add_new_user_button;
    @BindView(R.id.user_app_list_layout)
    protected RelativeLayout user_app_list_layout;
    @BindView(R.id.add_new_user_layout)
    protected RelativeLayout add_new_user_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or the cast throws ClassCastException; mActivity
        // is used by the adapter, logging and onBackPressAction.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached on the fragment, so a later onCreateView returns the same
        // View tree and only binds it again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_detailed_app_users, container, false);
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
        // Logs the stored "LOP_ICON" preference only when it is present and not empty; nothing
        // else here uses that value.
        if (AppSharedPreference.getPreferences(getActivity(),"LOP_ICON") != null && !AppSharedPreference.getPreferences(getActivity(),"LOP_ICON").equalsIgnoreCase("")) {
            UtilsHelper.printLog(mActivity,"Imageee : "+AppSharedPreference.getPreferences(getActivity(),"LOP_ICON"));
        }
        // Hides the list panel and shows the add-user panel; onBackPressAction is the only path
        // shown that swaps them back.
        add_new_user_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_app_list_layout.setVisibility(View.GONE);
                add_new_user_layout.setVisibility(View.VISIBLE);
            }
        });
        // A fresh list and adapter are made each time this runs, so the RecyclerView and the
        // callbacks below always share one list.
        appUsersList = new ArrayList<>();
        verticalAdapter = new DetailedAppUserRvAdapter(mActivity,this, appUsersList);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setNestedScrollingEnabled(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                // The list is cleared before the request returns. The adapter is notified at
                // once, and the rows stay empty until onResponse fills the list again.
                appUsersList.clear();
                verticalAdapter.notifyDataSetChanged();
                getDataFromServer(1);
            }
        });
        getDataFromServer(1);
    }

    /**
     * Builds a POST body from the stored user id and mobile number and hands the call to
     * CallToServerDataPost with this fragment as callback and request code 4216; the callbacks
     * ignore any other code.
     */
    private void getDataFromServer(int page) {
        HashMap<String, String> bodyForPost = new HashMap<>();
        bodyForPost.put("USERID", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        bodyForPost.put("MOBILE", AppSharedPreference.getPreferences(getActivity(), "USER_MOBILE_NO"));
        ApiInterfacePost getChangedUrls = RestHttpApiClientPost.getChangedBaseUrlClient("https://feedserver.example/").create(ApiInterfacePost.class);
        Call<OwnersAppUserResponse> postAppUserDetailedCall = getChangedUrls.getAppUser(bodyForPost);
        new CallToServerDataPost(getActivity(), this, 4216).callToServerData(postAppUserDetailedCall);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4216) {
            OwnersAppUserResponse ownersAppUserResponse = (OwnersAppUserResponse) response;
            // The refresh spinner is stopped on every outcome, before the data is checked.
            swiperefresh.setRefreshing(false);
            try {
                // Needs a non-null response, a true success flag and at least one row; for
                // example, three returned rows replace the old rows with exactly those three. A
                // null getData() throws here and is handled by the catch.
                if (ownersAppUserResponse != null && ownersAppUserResponse.getSuccess() && ownersAppUserResponse.getData().size() > 0) {
                    appUsersList.clear();
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    appUsersList.addAll(ownersAppUserResponse.getData());
                    verticalAdapter.notifyDataSetChanged();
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
        // A failed request shows the empty text but keeps any rows appUsersList still holds.
        if (requestCode == 4216) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            verticalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If the add-user panel is visible, switches back to the list and stops there; otherwise
     * forwards to backPressEvent, or does nothing when the host is another activity type.
     */
    public void onBackPressAction() {
        if (add_new_user_layout.getVisibility() == View.VISIBLE) {
            user_app_list_layout.setVisibility(View.VISIBLE);
            add_new_user_layout.setVisibility(View.GONE);
        } else {
            if (mActivity != null && mActivity instanceof MeldadexNewUiUserOwnAppDetailActivity) {
                ((MeldadexNewUiUserOwnAppDetailActivity) mActivity).backPressEvent();
            }
        }
    }
}
