package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Despite its name this is an Activity (the "Events" tile starts it with an Intent): it lists the
 * events of event/api/v1/event/?user=true, and a tap on an event opens EventDetailActivity.
 */
public class EventsFragment extends AppCompatActivity implements NetworkCallInterfacePost {

    List<GetEventDataList> events = new ArrayList<>();
    EventListAdapter eventListAdapter;
    SwipeRefreshLayout swiperefresh;
    ProgressBar progressBar;
    TextView emptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Events");
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        eventListAdapter = new EventListAdapter(this, events, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(eventListAdapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEventsFromServer();
            }
        });
        getEventsFromServer();
    }

    private void getEventsFromServer() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token " + AppSharedPreference.getPreferences(this, "usertoken"));
        Call<List<GetEventDataList>> call = RestHttpApiClientPost.getClientEvent()
                .create(ApiInterfacePost.class).getEventList(headers, "true");
        new CallToServerDataPost(this, this, 4534).callToServerData(call);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode == 4534) {
            List<GetEventDataList> data = (List<GetEventDataList>) response;
            events.clear();
            events.addAll(data);
            eventListAdapter.notifyDataSetChanged();
            showState();
        }
    }

    @Override
    public void onFailure(Object response, int requestCode) {
        if (requestCode == 4534) {
            showState();
        }
    }

    private void showState() {
        swiperefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (events.isEmpty()) {
            emptyData.setText("No Events");
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }
}
