package com.meldadex.ISTApp;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.meldadex.ISTApp.adapters.TicketAdapter;
import com.meldadex.R;
import com.meldadex.model.Ticket;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an event's ticket types, passed as JSON in the extra "ticets" (spelled so by the caller).
 */
public class EventTicketsISTActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tickets");
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        ((SwipeRefreshLayout) findViewById(R.id.swiperefresh)).setEnabled(false);

        List<Ticket> tickets = new Gson().fromJson(getIntent().getStringExtra("ticets"), new TypeToken<List<Ticket>>() {
        }.getType());
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        TextView emptyData = (TextView) findViewById(R.id.empty_data);
        if (tickets.isEmpty()) {
            emptyData.setText("No tickets");
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TicketAdapter(this, null, tickets));
    }
}
