package com.meldadex.ISTApp.rssreader;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldadex.NewsService;
import com.meldadex.ISTApp.adapters.RssFeedDataListAdapter;
import com.meldadex.R;
import com.meldadex.model.rssreader.RssFeedModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of one RSS feed. Extras: "feed" (the feed URL) and "name" (its title).
 */
public class RssFeedDataActivity extends AppCompatActivity {

    String feedUrl = "";
    List<RssFeedModel> items = new ArrayList<>();
    RssFeedDataListAdapter adapter;
    SwipeRefreshLayout swiperefresh;
    ProgressBar progressBar;
    TextView emptyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_event_list_fragment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("name"));
        if (getIntent().getStringExtra("feed") != null) {
            feedUrl = getIntent().getStringExtra("feed");
        }
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyData = (TextView) findViewById(R.id.empty_data);
        emptyData.setVisibility(View.GONE);
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerposts);
        adapter = new RssFeedDataListAdapter(items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new FetchFeedTask().execute();
            }
        });
        new FetchFeedTask().execute();
    }

    private class FetchFeedTask extends AsyncTask<Void, Void, List<RssFeedModel>> {

        @Override
        protected List<RssFeedModel> doInBackground(Void... voids) {
            String urlLink = feedUrl;
            if (!urlLink.startsWith("http://") && !urlLink.startsWith("https://")) {
                urlLink = "http://" + urlLink;
            }
            try {
                return NewsService.parseFeed(new URL(urlLink).openConnection().getInputStream());
            } catch (Exception e) {
                Log.e("RssFeedDataActivity", e.toString());
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<RssFeedModel> result) {
            swiperefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            items.clear();
            if (result != null) {
                items.addAll(result);
            }
            adapter.notifyDataSetChanged();
            if (items.isEmpty()) {
                emptyData.setText("No news in this feed");
                emptyData.setVisibility(View.VISIBLE);
            } else {
                emptyData.setVisibility(View.GONE);
            }
        }
    }
}
