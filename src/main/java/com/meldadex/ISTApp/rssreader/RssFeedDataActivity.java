/*
 * onCreate reads the extras, hands the items list and adapter to ListScreenActivity.showList, then
 * calls load, which starts a FetchFeedTask. The task downloads and parses the feed with
 * NewsService.parseFeed off the main thread. onPostExecute then runs on the main thread, replaces
 * the list contents and lets showState show the empty message.
 */
package com.meldadex.ISTApp.rssreader;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.meldadex.NewsService;
import com.meldadex.ISTApp.ListScreenActivity;
import com.meldadex.ISTApp.adapters.RssFeedDataListAdapter;
import com.meldadex.model.rssreader.RssFeedModel;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of one RSS feed. Extras: "feed" (the feed URL) and "name" (its title).
 */
public class RssFeedDataActivity extends ListScreenActivity {

    /**
     * Stays empty when the intent has no feed extra.
     */
    String feedUrl = "";
    /**
     * This is the list object passed to the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    List<RssFeedModel> items = new ArrayList<>();
    RssFeedDataListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("feed") != null) {
            feedUrl = getIntent().getStringExtra("feed");
        }
        adapter = new RssFeedDataListAdapter(items, this);
        // The name extra becomes the screen title; it may be null when the caller leaves it out.
        showList(getIntent().getStringExtra("name"), new LinearLayoutManager(this), adapter);
        load();
    }

    @Override
    protected void load() {
        // Each call starts a new task; whichever task finishes last decides what the list shows.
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
            // Clearing first makes a reload replace the contents rather than append; a failed
            // reload leaves the list empty.
            items.clear();
            if (result != null) {
                items.addAll(result);
            }
            adapter.notifyDataSetChanged();
            showState(items.isEmpty(), "No news in this feed");
        }
    }
}
