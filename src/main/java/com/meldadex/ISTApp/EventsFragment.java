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

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.R;
import com.meldadex.adapter.EventListAdapter;
import com.meldadex.model.DataTicket;
import com.meldadex.model.EventList;
import com.meldadex.volley.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Despite its name this is an Activity (the mini-app's "Events" tile starts it with an Intent): the
 * events of the mini-app's business (the "packagename" header of RestClient.mGetEvents). An event
 * with tickets offers "See Tickets", which opens EventTicketsISTActivity.
 */
public class EventsFragment extends AppCompatActivity {

    List<DataTicket> events = new ArrayList<>();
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
        eventListAdapter = new EventListAdapter(this, events, true, true);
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
        MeldadexApplication.restClient.mGetEvents(this, "https://backend.example/event/api/v1/event/", new RequestCallback<EventList>() {
            @Override
            public void onSuccessRestResponse(Exception e, EventList eventList) {
                events.clear();
                if (eventList != null) {
                    events.addAll(eventList);
                }
                eventListAdapter.notifyDataSetChanged();
                showState("No Events");
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                showState("Unable to load events");
            }
        }, null);
    }

    private void showState(String emptyText) {
        swiperefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (events.isEmpty()) {
            emptyData.setText(emptyText);
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }
}
