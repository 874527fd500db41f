/*
 * Shows the signed-in user's notifications in a vertical list loaded from the server. onCreateView
 * inflates the layout and wires the toolbar, progress bar, empty-state text and adapter around the
 * events list, then starts the first fetch; a pull to refresh starts another. getDataFromServer
 * sends a request tagged 4534, and onResponse or onFailure, matching that tag, fill events and
 * choose which of the list, progress bar and empty text is visible. events is handed to the
 * adapter once, then changed in place before each notifyDataSetChanged.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.NotificationAdapter;
import com.meldadex.applopfeedapp.models.Notification;
import com.meldadex.applopfeedapp.models.NotificationModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.utils.AppSharedPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class NotificationFragment extends Fragment implements NetworkCallInterfacePost {
    View view;
    int makebitmap = 0;

    RecyclerView recyclerposts;
    ProgressBar progressBar;
    TextView emptyData;
    SwipeRefreshLayout swiperefresh;
    NotificationAdapter postAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Rows for the list: created once per onCreateView, passed to the adapter, and afterwards
     * cleared and refilled in place rather than replaced.
     */
    List<Notification> events;
    ImageView apploplogo, play, bigimage, messenger, whatsapp, strip;

    TextView time, postdesc, post, title, icontext, description;
    ImageView image, fav;
    CardView cardview;
    FrameLayout relative;
    Bitmap bitmap;
    File destination_image;
    Snackbar snackBar;
    CardView viewphoto, view2, viewphoto1;
    Toolbar toolbar;
    private int page = 1;
    private boolean isLoading = false;
    boolean imageLoad = false;
    String descriptiondata = "";
    String path = "";
    boolean download = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_notification_fragment, container, false);
        events = new ArrayList<>();
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        try {

            // The colour comes from the stored titlebg string; if that is empty or not a colour
            // Color.parseColor understands, it throws, the catch logs it, and the toolbar keeps
            // its layout colour.
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // SRC_IN paints the whole spinner in the tabgradient colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        emptyData = (TextView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        postAdapter = new NotificationAdapter(getActivity(), events);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(false);
        // The first fetch starts while the view is still being built; its reply arrives in
        // onResponse or onFailure.
        getDataFromServer();
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the reply arrives, and the adapter is told at once so
                // it shows the empty list until then.
                events.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer();
            }
        });

        return view;

    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {


        super.onViewCreated(v, savedInstanceState);


    }

    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // The only request parameter is the user id saved in preferences under USER_ID.
        map.put("userid", AppSharedPreference.getPreferences(getActivity(), "USER_ID"));
        Call<NotificationModel> event = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class).getNotifications(map);
        // 4534 is the tag that onResponse and onFailure compare against, and both ignore any other
        // tag, so the value must match in all three places.
        CallToServerDataPost serverData = new CallToServerDataPost(getActivity(), this, 4534);
        serverData.callToServerData(event);
    }


    @Override
    public void onResponse(Object response, int response_code) {
        if (response_code == 4534) {
            // The swipe spinner is stopped before any branch, so it ends whether the reply has
            // rows, is empty, or throws below.
            swiperefresh.setRefreshing(false);
            NotificationModel modelPost = (NotificationModel) response;

            try {
                // A null reply or an empty list takes the else branch; if getData() itself returns
                // null, size() throws and the catch shows the empty text instead.
                if (modelPost != null && modelPost.getData().size() > 0) {
                    recyclerposts.setVisibility(View.VISIBLE);

                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    // Each reply is the full list and replaces the rows, so overlapping fetches
                    // (first load and a refresh) do not show a notification twice.
                    events.clear();
                    events.addAll(modelPost.getData());
                    postAdapter.notifyDataSetChanged();

                } else {
                    // The empty branch leaves the recycler visible under the empty text.
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while reading the reply falls back to the same empty state, with
                // the progress bar hidden.
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }


        }


    }

    @Override
    public void onFailure(Object failureData, int response_code) {
        if (response_code == 4534) {

            try {
                swiperefresh.setRefreshing(false);
                // Unlike an empty reply, a failure also hides the list, so rows from an earlier
                // load do not show under the empty text.
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
