/*
 * Shows a channel's recent YouTube activity as a scrolling list, fetched from the YouTube Data API
 * activities endpoint in pages of fifteen using the channel id passed in the intent. onCreate
 * colours the status bar and toolbar from AppPreference, adds a bottom banner ad when ads are
 * enabled, starts the first request and attaches the adapter over the shared channelVideoses list.
 * Each response appends upload and playlistItem entries and stores the next page token. Scrolling
 * to the last item requests the next page, guarded by isLoading. Tapping an entry opens
 * YoutubeActivity with that entry's video id.
 */
package com.meldadex.ISTApp.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.adapters.YoutubeVideoAdapter;
import com.meldadex.ISTApp.models.youtubemodel.Item;
import com.meldadex.ISTApp.models.youtubemodel.YoutubeVideo;
import com.meldadex.R;
import com.meldadex.utils.AppPreference;
import com.meldadex.volley.RequestCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ChannelVideos extends AppCompatActivity {
    RecyclerView recyclerView;
    YoutubeVideoAdapter videoAdapter;
    LinearLayoutManager layoutManager1;
    /**
     * Backs the adapter directly; responses append to this list and then notify the adapter.
     */
    List<Item> channelVideoses;
    String channelid;
    Intent intent;
    /**
     * Empty for the first request, then replaced by each response's next-page token so the
     * following request continues from there.
     */
    String pageToken = "";
    private Context context = this;
    AdView adView;
    RelativeLayout layout;
    /**
     * True while a scroll-triggered page request is pending, which blocks a second request for the
     * same page.
     */
    boolean isLoading = false;
    ProgressBar progressBar;
    TextView novideos;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_videos);
        layout = (RelativeLayout) findViewById(R.id.main);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(Color.parseColor(AppPreference.getInstance().getColorPrimaryDark(context)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppPreference.getInstance().getAds(context)) {

            RelativeLayout.LayoutParams pars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, so the banner is anchored to the bottom and centred
            // horizontally.
            pars.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            pars.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            MobileAds.initialize(getApplicationContext(), AppPreference.getInstance().getAppId(context));
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppPreference.getInstance().getAdUnitId(context));
            adView.setLayoutParams(pars);

            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If a stored colour fails to parse, the toolbar falls back to the resource colours.
        try {
            toolbar.setBackgroundColor(Color.parseColor(AppPreference.getInstance().getColorPrimary(context)));
            toolbar.setTitleTextColor(Color.parseColor(AppPreference.getInstance().getColortoolbar(context)));

        } catch (Exception e) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.tabgradient));
            toolbar.setTitleTextColor(getResources().getColor(R.color.white_pure));

            e.printStackTrace();
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerchannel);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListeners(this, recyclerView, new RecyclerItemClickListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Upload entries carry the video id under contentDetails.upload. For playlistItem
                // entries that chain throws, and the catch reads the id from
                // playlistItem.resourceId instead.
                try {
                    Intent intent = new Intent(context, YoutubeActivity.class);

                    intent.putExtra("youtube_link", channelVideoses.get(position).getContentDetails().getUpload().getVideoId());
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(context, YoutubeActivity.class);
                    intent.putExtra("youtube_link", channelVideoses.get(position).getContentDetails().getPlaylistItem().getResourceId().getVideoId());
                    startActivity(intent);
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        novideos = (TextView) findViewById(R.id.novideos);
        layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        progressBar = (ProgressBar) findViewById(R.id.progresschannel);
        channelVideoses = new ArrayList<>();
        intent = getIntent();
        Bundle bundle = getIntent().getExtras();
        try {
            // If the activity was started without extras, bundle is null, so channelid stays null.
            channelid = bundle.getString("youtubechannelId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Youtube Channel");


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
        // The request's callback notifies videoAdapter, so setRecyclerView must have created the
        // adapter before any response is handled.
        getYoutubeVideosFromServer();
        setRecyclerView();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("recyclerviews", "okkk");
                Log.d("recyclerviews", "" + isLoading);
                Log.d("recyclerviews", "" + dy);
                // Load the next page once the last item is fully visible while scrolling down
                if (dy > 0) {
                    Log.d("recyclerviews", "fuckyou");
                    // With 15 items loaded, the check fires once position 14 is fully visible.
                    if (!isLoading && (layoutManager1.findLastCompletelyVisibleItemPosition() == videoAdapter.getItemCount() - 1)) {
                        isLoading = true;
                        Log.d("recyclerviews", "fuck");
                        getYoutubeVideosFromServer();

                    }
                }

            }
        });

    }

    @DebugLog
    public void getYoutubeVideosFromServer() {
        String url = null;
        try {
            // Only the text before the first space of the channel id is sent, so "abc def" sends
            // "abc". If channelid is null, split throws and the fallback builds the URL from the
            // raw value.
            url = "https://www.googleapis.com/youtube/v3/activities?part=snippet,contentDetails&channelId=" + channelid.split(" ")[0] + "&key=YOUR_YOUTUBE_API_KEY&maxResults=15&pageToken=" + pageToken;
        } catch (Exception e) {
            url = "https://www.googleapis.com/youtube/v3/activities?part=snippet,contentDetails&channelId=" + channelid + "&key=YOUR_YOUTUBE_API_KEY&maxResults=15&pageToken=" + pageToken;
            e.printStackTrace();
        }
        progressBar.setVisibility(View.VISIBLE);
        RequestCallback<YoutubeVideo> callback = new RequestCallback<YoutubeVideo>() {
            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception error, YoutubeVideo youtubeVideo) {
                progressBar.setVisibility(View.GONE);
                // An empty page shows the no-videos message and leaves isLoading as it was.
                if (youtubeVideo.getItems().size() > 0) {
                    recyclerView.setNestedScrollingEnabled(false);
                    Log.d("defaultview", "okk");

                    // Entries of other activity types are dropped, so a page can add fewer than
                    // fifteen rows.
                    for (int i = 0; i < youtubeVideo.getItems().size(); i++) {
                        if (youtubeVideo.getItems().get(i).getSnippet().getType().equals("upload")) {
                            channelVideoses.add(youtubeVideo.getItems().get(i));
                        } else if (youtubeVideo.getItems().get(i).getSnippet().getType().equals("playlistItem")) {
                            channelVideoses.add(youtubeVideo.getItems().get(i));

                        }
                    }
                    videoAdapter.notifyDataSetChanged();
                    try {
                        // isLoading is cleared only after the token is read; if that step throws,
                        // isLoading stays true and no further pages are requested.
                        pageToken = youtubeVideo.getNextPageToken();
                        Log.d("pagetoken", pageToken);
                        isLoading = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        isLoading = true;

                    }
                } else {
                    novideos.setText("No videos");
                }


            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                novideos.setText("Please check your channel id");
                Log.d("com.meldadex ", "onErrorRestResponse entered ");
            }
        };

        MeldadexApplication.restClient.mGetYoutubeVideos(this, url, callback, null);
    }

    /**
     * Creates the adapter over the same list the responses fill, so later appends appear after
     * notifyDataSetChanged.
     */
    public void setRecyclerView() {
        videoAdapter = new YoutubeVideoAdapter(this, channelVideoses);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
    }
}
