/*
 * Loads the current user's tags from the server and shows them in a list with pull-to-refresh.
 * getDataFromServer sends the saved USER_ID as userid through CallToServerDataPost with request
 * code 4219, and the result comes back through onResponse or onFailure, which both ignore any
 * other code. tagList is the list handed to the adapter, so responses clear and refill it in place
 * and then notify the adapter. A fetch runs when the activity is created and again on each
 * refresh.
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
import com.meldadex.meldadexNewUi.adapter.VoiceCategoryRvAdapter;
import com.meldadex.applopfeedapp.models.getTags.GetTagsResponse;
import com.meldadex.applopfeedapp.models.getTags.TagModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class VoiceCategoryFragment extends Fragment implements NetworkCallInterfacePost {
    View mView;
    private Activity mActivity;

    ArrayList<TagModel> tagList;
    private VoiceCategoryRvAdapter verticalAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    public VoiceCategoryFragment() {
        // Required empty public constructor
    }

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
        // The inflated view is kept for reuse when the view is created again, and ButterKnife
        // rebinds the fields on every call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_voice_category, container, false);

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
        // Only logs the saved LOP_ICON value when one is set; nothing else here uses it.
        if(AppSharedPreference.getPreferences(getActivity(),"LOP_ICON")!=null&&!AppSharedPreference.getPreferences(getActivity(),"LOP_ICON").equalsIgnoreCase("")){
            UtilsHelper.printLog(mActivity,"Imageee : "+AppSharedPreference.getPreferences(getActivity(),"LOP_ICON"));
        }
        // The list and adapter are created here, after onCreateView has bound rv_list and the
        // other views.
        tagList = new ArrayList<>();
        verticalAdapter = new VoiceCategoryRvAdapter(mActivity, this, tagList);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setNestedScrollingEnabled(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list and hides it until onResponse shows it again.
                swiperefresh.setRefreshing(true);
                tagList.clear();
                verticalAdapter.notifyDataSetChanged();

                rv_list.setVisibility(View.GONE);
                getDataFromServer(1);
            }
        });
        getDataFromServer(1);

    }

    /**
     * Builds the request body from the saved user id and hands the call to CallToServerDataPost,
     * which reports back to this fragment under code 4219.
     */
    private void getDataFromServer(int pageNo) {
        HashMap<String, String> json = new HashMap<>();
        json.put("userid", AppSharedPreference.getPreferences(getActivity(),"USER_ID"));
        Call<GetTagsResponse> callRetrofit = RestHttpApiClientPost
                .getChangedBaseUrlClient("http://backend.example/").create(ApiInterfacePost.class)
                .getTags(json);
        CallToServerDataPost callToServerData = new CallToServerDataPost(getActivity(),
                VoiceCategoryFragment.this, 4219);
        callToServerData.callToServerData(callRetrofit);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4219) {
            // Whatever the reply holds, the spinner and progress bar stop and the list is shown
            // again.
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            // The response is cast to GetTagsResponse, the type getTags produces for this request
            // code.
            GetTagsResponse responseData = (GetTagsResponse) response;
            UtilsHelper.printLog(mActivity,"GET_TAGS : "+(responseData.getData() != null ? responseData.getData().size() : 0));
            // The list is replaced only for a successful reply with at least one tag. Otherwise it
            // keeps its rows, which is none after a refresh, and the empty text is left as it was.
            if (responseData.isSuccess() && responseData.getData() != null && responseData.getData().size() > 0) {

                    emptyData.setVisibility(View.GONE);
                    tagList.clear();
                    tagList.addAll(responseData.getData());

                verticalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // Any failure for this request stops both spinners and shows the empty text over whatever
        // the list holds.
        if (requestCode == 4219) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            verticalAdapter.notifyDataSetChanged();
        }
    }
}
