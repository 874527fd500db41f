/*
 * Shows a scrolling list of events fetched from the server, with swipe-to-refresh and a toolbar
 * whose navigation button closes the host activity. The view is built in onCreateView, which also
 * starts the first request. The fragment receives the reply through the onResponse and onFailure
 * callbacks, matched by request code 4534. Those callbacks toggle the list, the spinner and the
 * empty-state text. The fragment and EventListAdapter share the same events list, so each change
 * to it is followed by notifyDataSetChanged to redraw the rows.
 */
package com.meldadex.applopfeedapp.fragment;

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
import com.meldadex.applopfeedapp.adapters.EventListAdapter;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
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

public class EventsListFragment extends Fragment implements NetworkCallInterfacePost {

    RecyclerView recyclerposts;
    EventListAdapter postAdapter;
    /**
     * The adapter is given this exact list, so items are added to it here and the adapter is then
     * notified, rather than handing it a new list.
     */
    List<GetEventDataList> events;
    LinearLayoutManager linearLayoutManager;
    View view;
    CardView cardview, viewphoto, viewphoto1, view2;
    ImageView whatsapp, messenger, image, fav, bigimage, strip, play, apploplogo;
    TextView emptyData, time, title, description, post, postdesc, icontext;
    FrameLayout relative;
    ProgressBar progressBar;
    Snackbar snackBar;
    Toolbar toolbar;
    Bitmap bitmap;
    int makebitmap = 0;
    SwipeRefreshLayout swiperefresh;
    private int page = 1;
    private boolean isLoading = false;
    boolean imageLoad = false;
    String descriptiondata = "";
    String path = "";
    boolean download = false;
    File destination_image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_event_list_fragment, container, false);
        // The list must exist before the adapter is built below, because the adapter keeps this
        // reference.
        events = new ArrayList<>();
        recyclerposts = (RecyclerView) view.findViewById(R.id.recyclerposts);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Color.parseColor throws on a stored value it cannot read; catching it leaves the toolbar
        // with its layout color.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The spinner is tinted with the app's tab color; SRC_IN keeps the drawable's shape and
        // replaces only its color.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient), PorterDuff.Mode.SRC_IN);
        emptyData = (TextView) view.findViewById(R.id.empty_data);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        postAdapter = new EventListAdapter(getActivity(), events, true);
        linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerposts.setAdapter(postAdapter);
        recyclerposts.setLayoutManager(linearLayoutManager);
        recyclerposts.setNestedScrollingEnabled(false);
        // The spinner stays visible until the first reply arrives in onResponse or onFailure.
        getDataFromServer();

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onResponse appends with addAll, so without this clear every refresh would repeat
                // the old events after the new ones.
                events.clear();
                postAdapter.notifyDataSetChanged();
                page = 1;
                getDataFromServer();

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The header carries the saved user token as "Token <usertoken>". Code 4534 goes with the call
     * so that the callbacks below handle only this request.
     */
    private void getDataFromServer() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Token " + AppSharedPreference.getPreferences(getActivity(), "usertoken"));
        ApiInterfacePost apiInterface = RestHttpApiClientPost.getClientEvent().create(ApiInterfacePost.class);
        Call<List<GetEventDataList>> call = apiInterface.getEventListPublic(headers);

        CallToServerDataPost callToServerDataPost = new CallToServerDataPost(getActivity(),
                this, 4534);
        callToServerDataPost.callToServerData(call);
    }


    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4534) {
            // The refresh indicator is stopped before any branch, so both a filled and an empty
            // result end the pull-to-refresh animation.
            swiperefresh.setRefreshing(false);
            List<GetEventDataList> eventsdata = (List<GetEventDataList>) response;
            try {
                // A null or empty reply shows the empty-state view. For example, a reply with 3
                // events adds 3 rows after whatever the list already holds.
                if (eventsdata != null && eventsdata.size() > 0) {
                    recyclerposts.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    events.addAll(eventsdata);
                    postAdapter.notifyDataSetChanged();
                } else {
                    // This branch leaves the empty view's text as it was, either from the layout
                    // or from an earlier failure.
                    recyclerposts.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                // Any exception while updating the list falls back to the same empty state, with
                // the text set to "No Events".
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                emptyData.setText("No Events");
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        // A failed request shows the same empty state as an error in onResponse. It also stops the
        // refresh indicator so the user can pull again.
        if (requestCode == 4534) {
            try {
                swiperefresh.setRefreshing(false);
                recyclerposts.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                emptyData.setVisibility(View.VISIBLE);
                emptyData.setText("No Events");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
