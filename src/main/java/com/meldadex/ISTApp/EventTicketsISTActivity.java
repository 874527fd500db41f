/*
 * Shows a fixed ticket list decoded from the intent and turns each tap into a payment request:
 * buy() remembers the tapped ticket in selected and launches RazorPayActivity for a result, and
 * onActivityResult reports the outcome for that remembered ticket. It reuses the shared list
 * layout but hides the progress bar and disables pull-to-refresh, because nothing is fetched.
 */
package com.meldadex.ISTApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldadex.ISTApp.adapters.TicketAdapter;
import com.meldadex.R;
import com.meldadex.model.Ticket;
import com.meldadex.razorpay.RazorPayActivity;
import com.meldadex.utils.AppSharedPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an event's ticket types, passed as JSON in the extra "ticets" (spelled so by the caller).
 * Tapping a ticket buys it: its price is paid through RazorPayActivity (result 101 paid, 100 not).
 */
public class EventTicketsISTActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult so that results from other launches are ignored.
     */
    private static final int REQUEST_PAYMENT = 7;

    List<Ticket> tickets;
    /**
     * Ticket of the latest buy(), read when the payment result comes back; null until a ticket is
     * tapped.
     */
    Ticket selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tickets");
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        ((SwipeRefreshLayout) findViewById(R.id.swiperefresh)).setEnabled(false);

        // A missing extra gives null JSON, which Gson decodes to null; the check below then falls
        // back to an empty list so the screen shows "No tickets".
        tickets = new Gson().fromJson(getIntent().getStringExtra("ticets"), new TypeToken<List<Ticket>>() {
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
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TicketAdapter(this, null, tickets));
        // Click listeners are attached per row view as rows come on screen, not in TicketAdapter;
        // the position is looked up at tap time so a recycled view maps to its current ticket, and
        // NO_POSITION (a row being removed or not yet laid out) is ignored.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        if (position != RecyclerView.NO_POSITION) {
                            buy(tickets.get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clears the listener so a detached, recycled view keeps no stale handler.
                view.setOnClickListener(null);
            }
        });
    }

    private void buy(Ticket ticket) {
        selected = ticket;
        Intent intent = new Intent(this, RazorPayActivity.class);
        AppSharedPreference.setBooleanPreferences(this, "razorpay", false);
        intent.putExtra("merchant_amount", ticket.getPrice());
        intent.putExtra("merchant_description", ticket.getTitle());
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also ignores a result that arrives with no remembered ticket; any result code other than
        // paid or not paid shows nothing.
        if (requestCode != REQUEST_PAYMENT || selected == null) {
            return;
        }
        if (resultCode == RazorPayActivity.RESULT_PAID) {
            Toast.makeText(this, selected.getTitle() + " ticket booked", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RazorPayActivity.RESULT_NOT_PAID) {
            Toast.makeText(this, "Payment not complete", Toast.LENGTH_SHORT).show();
        }
    }
}
