/*
 * Shows a vertical list of home items of the favourite type, fetched once when the fragment's
 * activity is created. onActivityCreated builds an adapter over the favoirate list, then calls
 * getNewHomeData with the stored user id, latitude and longitude and page 1, tagged with flag
 * 4218. onResponse replaces the list contents only when the reply succeeds and has data. Failed or
 * empty replies leave the list unchanged.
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

public class DetailAppAboutFragment extends Fragment implements NetworkCallInterfacePost {
    View mView;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    private HomeScreenNewUiCommonRvAdapter verticalAdapter;
    @BindView(R.id.empty_text)
    protected TextView empty_text;
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;
    private Activity mActivity;
    RecyclerView.LayoutManager mLayoutManager;
    ArrayList<HomeDataModel> favoirate, trending, nearby,homeList;
    String mGetArgument = "";

     @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. mActivity is used for the adapter,
        // the layout manager and logging.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance, and the same tree is bound again
        // whenever it is recreated.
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

        favoirate = new ArrayList<>();
        //Call to server to fetch favourite home data
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getChangedBaseUrlClient("https://feed-host.example/").create(ApiInterfacePost.class);
        // The adapter holds this same list, so onResponse changes it in place and then notifies
        // the adapter.
        verticalAdapter = new HomeScreenNewUiCommonRvAdapter(mActivity,this, favoirate);
        mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(mLayoutManager);

        HashMap<String, String> mHeaderMap = new HashMap<>();
        mHeaderMap.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        // The request sends the type favourite, the latitude and longitude taken from preferences,
        // and page 1.
        Call<GetHomeDataResponse> call = apiInterface.getNewHomeData(mHeaderMap, "favourite", AppSharedPreference.getPreferences(getActivity(), "latitude"), AppSharedPreference.getPreferences(getActivity(), "longitude"), "1");
        // Flag 4218 is how onResponse recognises this reply.
        new CallToServerDataPost(getActivity(), this, 4218).callToServerData(call);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object data, int flag) {

        if (flag == 4218) {
            GetHomeDataResponse response = (GetHomeDataResponse) data;
            // Logs the size of the data list, or null when the reply carries none.
            UtilsHelper.printLog(mActivity, "HOME_SCREEN_FAVIOURITE : " + (response.getData() != null ? String.valueOf(response.getData().size()) : "null"));
            // The list is updated only for a successful reply with at least one item.
            if (response.getSuccess() && response.getData() != null && response.getData().size() > 0) {
                // Clearing before addAll replaces the rows rather than appending, so a repeated
                // reply does not duplicate them.
                favoirate.clear();
                favoirate.addAll(response.getData());
                verticalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Object data, int flag) {
    }
}
