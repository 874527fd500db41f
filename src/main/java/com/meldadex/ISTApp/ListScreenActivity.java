/*
 * Base for list screens: a subclass builds its adapter, calls showList once to inflate and wire
 * the layout, then calls load(); when data or an error arrives it calls showState. The views are
 * set only in showList, so calling showState before it would hit null fields.
 */
package com.meldadex.ISTApp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.R;

/**
 * A screen of one list under a titled toolbar (layout_event_list_fragment): a pull on the list loads it again,
 * and a text stands in for the list while it is empty.
 */
public abstract class ListScreenActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected SwipeRefreshLayout swiperefresh;
    protected ProgressBar progressBar;
    protected TextView emptyData;

    /**
     * Fetches the list; called by the subclass for the first load and by the pull listener on
     * every refresh, so it must be safe to repeat.
     */
    protected abstract void load();

    /**
     * Shows the screen with the list; load() is left to the caller.
     */
    protected void showList(String title, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setContentView(R.layout.layout_event_list_fragment);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);
        // Hidden while loading; only showState shows it.
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    /**
     * The list has come (or failed to): emptyText stands in for it when it is empty.
     */
    protected void showState(boolean empty, String emptyText) {
        // Both indicators are reset because the call may end either a pull refresh or the first
        // load.
        swiperefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (empty) {
            emptyData.setText(emptyText);
            emptyData.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
        }
    }
}
