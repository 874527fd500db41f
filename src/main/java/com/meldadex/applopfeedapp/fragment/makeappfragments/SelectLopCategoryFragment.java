/*
 * Shows a list of categories fetched from the server so the user can pick one. onCreateView binds
 * the views, wires the toolbar's back arrow and calls getCategories. That method clears the
 * current list, shows the progress bar and queues an asynchronous request. The response callback
 * fills userCategories and a parallel booleanList of selection flags, then attaches a vertical
 * adapter that also receives this fragment. Because the fetch starts from onCreateView, every
 * recreation of the view requests the list again.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.LopCategoriesAdapter;
import com.meldadex.applopfeedapp.models.lopcategories.LopCategories;
import com.meldadex.applopfeedapp.models.lopcategories.LopCategoriesModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLopCategoryFragment extends Fragment {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    private Activity mActivity;
    View mView;
    @BindView(R.id.recycler_business)
    protected RecyclerView recycler_business;
    @BindView(R.id.rel_progress)
    protected ProgressBar rel_progress;

    String categoryname = "";

    /**
     * Holds one flag per shown category at the same index as userCategories, all starting false;
     * the adapter is given both lists, so they must stay the same length.
     */
    List<Boolean> booleanList = new ArrayList<>();
    List<LopCategories> userCategories = new ArrayList<>();
    LopCategoriesAdapter myAppFeaturesHomeAdapter;
    List<String> myapp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, otherwise this cast throws.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated once per fragment instance and reused on later onCreateView calls.
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_select_lopcategory_fragment, container, false);
        }

        ButterKnife.bind(this, mView);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        getCategories();
        return mView;
    }

    /**
     * The outer try only covers failures while building and queuing the request; errors inside the
     * callbacks are handled there.
     */
    public void getCategories() {
        try {

            ApiInterfacePost apiInterfacePost = RestHttpApiClientPost
                    .getChangedBaseUrlClient("http://api.example/").create(ApiInterfacePost.class);
            Call<LopCategoriesModel> loginDetailsCall = apiInterfacePost.getLopCategories();
            Log.d("logindeatailproblem", "method");


            UtilsHelper.printLog(mActivity, "FB login");

            // Clearing before the request makes the response replace the old entries instead of
            // appending to them.
            userCategories.clear();
            rel_progress.setVisibility(View.VISIBLE);
            loginDetailsCall.enqueue(new Callback<LopCategoriesModel>() {

                @Override
                public void onResponse(Call<LopCategoriesModel> call, Response<LopCategoriesModel> response) {
                    Log.d("logindeatailproblem", "1");

                    rel_progress.setVisibility(View.GONE);

                    if (response != null && response.body() != null) {

                        Log.d("logindeatailproblem", response.body().toString());
                        UtilsHelper.printLog(mActivity, "FB loggedin");

                        LopCategoriesModel loginDetails = response.body();
                        rel_progress.setVisibility(View.GONE);

                        try {
                            // An empty data list skips the block, so no adapter is created or
                            // updated.
                            if (loginDetails.getData().size() > 0) {
                                // A fresh flag list is made here, and the loop then copies up to
                                // seven entries. For example, 10 categories from the server give
                                // indexes 0 to 6, which means 7 rows and 7 false flags; with 3
                                // categories, all 3 are shown.
                                booleanList = new ArrayList<>();
                                // at most the first seven categories are shown
                                for (int i = 0; i < 7 && i < loginDetails.getData().size(); i++) {
                                    booleanList.add(false);
                                    userCategories.add(loginDetails.getData().get(i));
                                }

                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                // The adapter receives this fragment and the two list objects
                                // themselves, so later changes to those lists show up after a
                                // notify call.
                                myAppFeaturesHomeAdapter = new LopCategoriesAdapter(mActivity, SelectLopCategoryFragment.this, userCategories, booleanList);
                                recycler_business.setAdapter(myAppFeaturesHomeAdapter);
                                recycler_business.setLayoutManager(layoutManager);
                                recycler_business.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                                recycler_business.setNestedScrollingEnabled(false);

                                myAppFeaturesHomeAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        rel_progress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<LopCategoriesModel> call, Throwable t) {
                    Log.d("logindeatailproblem", "notin-method");
                    rel_progress.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            Log.d("logindeatailproblem", "not-method");
            e.printStackTrace();
        }
    }
}
