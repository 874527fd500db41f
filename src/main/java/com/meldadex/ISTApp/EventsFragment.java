/*
 * Loads the events into a list shared with EventListAdapter: load() asks the REST client for them,
 * replaces the list's contents on success and refreshes the adapter, and ListScreenActivity's
 * showState settles the spinner, refresh and empty text. A pull-to-refresh calls load() again
 * through the base class.
 */
package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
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
public class EventsFragment extends ListScreenActivity {

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    List<DataTicket> events = new ArrayList<>();
    EventListAdapter eventListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventListAdapter = new EventListAdapter(this, events, true, true);
        showList("Events", new LinearLayoutManager(this), eventListAdapter);
        load();
    }

    @Override
    protected void load() {
        MeldadexApplication.restClient.mGetEvents(this, "https://backend.example/event/api/v1/event/", new RequestCallback<EventList>() {
            @Override
            public void onSuccessRestResponse(Exception e, EventList eventList) {
                events.clear();
                if (eventList != null) {
                    events.addAll(eventList);
                }
                eventListAdapter.notifyDataSetChanged();
                showState(events.isEmpty(), "No Events");
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                // On error the list keeps whatever was loaded before, so the message shows only
                // when nothing was.
                showState(events.isEmpty(), "Unable to load events");
            }
        }, null);
    }
}
