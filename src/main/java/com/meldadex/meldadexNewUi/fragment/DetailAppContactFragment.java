/*
 * Shows the user's favourite home items in a vertical list. After the host activity is created,
 * the fragment attaches an adapter to a shared list and posts one request through
 * CallToServerDataPost, tagged with call code 4218. The reply comes back through onResponse, which
 * checks that code, copies the data into the same list and tells the adapter to redraw. The view
 * is inflated only once, but ButterKnife.bind runs on every onCreateView, so the bound fields
 * always point at the current mView.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.meldadex.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class DetailAppContactFragment extends Fragment implements NetworkCallInterfacePost {
    String mGetArgument = "";
    View mView;
    /**
     * favoirate is the adapter's backing list. onResponse edits it in place, so it must stay the
     * same object the adapter was built with.
     */
    ArrayList<HomeDataModel> favoirate, homeList, trending, nearby;
    private Activity mActivity;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView empty_text;
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;
    RecyclerView.LayoutManager mLayoutManager;
    private HomeScreenNewUiCommonRvAdapter verticalAdapter ;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching this fragment to a context that is not an
        // Activity throws ClassCastException. mActivity is then used for the adapter, the layout
        // manager and logging.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating only when mView is null keeps one view for the fragment's whole life. When the
        // system asks for the view again, the same view is returned and bound again.
        if (mView == null) {

            mView = (inflater).inflate(R.layout.fragment_home_screen_new_ui_layout, container, false);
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
        // Each call makes a new list and a new adapter and replaces the old ones. Any items shown
        // before are gone until the new request returns.
        favoirate = new ArrayList<>();
        ApiInterfacePost api = RestHttpApiClientPost.getChangedBaseUrlClient("https://backend.example/").create(ApiInterfacePost.class);

        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity,this,favoirate);
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(mLayoutManager);


        HashMap<String, String> hashMap = new HashMap<>();
        // Only the user id goes in the map. The list type, the stored latitude and longitude, and
        // "1" go as separate arguments to getNewHomeData.
        hashMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<GetHomeDataResponse> call = api.getNewHomeData(hashMap, "favourite", AppSharedPreference.getPreferences(getActivity(), "latitude"), AppSharedPreference.getPreferences(getActivity(), "longitude"), "1");
        // 4218 tags this request, and onResponse acts only on the same code, so the two numbers
        // must change together.
        new CallToServerDataPost(getActivity(), this, 4218).callToServerData(call);

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object objectResonse, int callCode) {
        switch (callCode) {
           case 4218:
                GetHomeDataResponse getHomeDataResponse = (GetHomeDataResponse) objectResonse;
                UtilsHelper.printLog(mActivity, "HOME_SCREEN_FAVIOURITE : " + (getHomeDataResponse.getData() != null ? getHomeDataResponse.getData().size() : 0));
                // The list is replaced only when the reply succeeds and has at least one item. A
                // failure, null data or an empty list leaves what was shown before, which is an
                // empty list after the first load.
                if (getHomeDataResponse.getSuccess() && getHomeDataResponse.getData() != null && getHomeDataResponse.getData().size() > 0) {
                    favoirate.clear();
                    favoirate.addAll(getHomeDataResponse.getData());
                    // The whole list is redrawn because the items were cleared and added again,
                    // not inserted at known positions.
                    verticalAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    @Override
    public void onFailure(Object objectResonse, int callCode) {

    }

}
