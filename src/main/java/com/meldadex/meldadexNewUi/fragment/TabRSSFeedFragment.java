/*
 * Shows one RSS feed as a paged list with pull-to-refresh and a banner ad. The feed address comes
 * from the RSS_URL argument. FetchFeedTask downloads a page in the background, parseFeed turns its
 * XML into RssFeedModel items, and onPostExecute adds them to mFeedModelList, the list the adapter
 * displays. The scroll listener, the refresh listener and the task share the page counter and the
 * isLoading flag: scrolling to the last row asks for the next page, refresh starts over at page 1,
 * and each response decides whether more pages may be requested. Views are bound in onCreateView
 * and used from onViewCreated on.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldadex.R;
import com.meldadex.meldadexNewUi.adapter.RSSFeedRvAdapter;
import com.meldadex.applopfeedapp.utils.WrapContentLinearLayoutManager;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.model.rssreader.RssResponseModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.LoadingForPagination;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TabRSSFeedFragment extends Fragment {
    View mView;
    private Activity mActivity;
    private RssResponseModel rssResponseModel;
    /**
     * Number of the last page requested. It starts at 1, the scroll listener raises it before each
     * next-page fetch, and refresh and onActivityCreated set it back to 1.
     */
    private int page = 1;
    /**
     * The same instance is handed to the adapter, so updates clear and refill it in place and then
     * notify the adapter.
     */
    ArrayList<RssFeedModel> mFeedModelList;
    /**
     * Gate for the scroll listener. It is true while a next-page fetch is running, and it stays
     * true once a response says there are no more pages.
     */
    private boolean isLoading = false;
    private RSSFeedRvAdapter verticalAdapter;
    WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Set by parseFeed from each description's first image. It is not reset between items or
     * pages.
     */
    String imageUrl = "";
    /**
     * Stays empty when the RSS_URL argument is absent or empty, and then every fetch returns no
     * data.
     */
    String mRSS_FEED_URL = "";
    AdRequest adRequest;
    @BindView(R.id.swiperefresh)
    protected SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rv_list)
    protected RecyclerView rv_list;
    @BindView(R.id.empty_text)
    protected TextView emptyData;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.adView)
    protected AdView adView;

    public TabRSSFeedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused if the fragment's view is created again, while
        // ButterKnife rebinds the fields on each call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_rss_feed, container, false);

        }
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adRequest = new AdRequest.Builder().build();
        // The ad unit id is set only when the saved preference holds a non-empty value; otherwise
        // the AdView keeps whatever unit it already has.
        if(AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS")!=null && !AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS").equalsIgnoreCase("")){
            adView.setAdUnitId(AppSharedPreference.getPreferences(mActivity,"GOOGLE_ADS_BANNERS"));
        }
        adView.loadAd(adRequest);
        adView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rv_list and the other bound views are available here.
        mFeedModelList = new ArrayList<>();
        verticalAdapter = new RSSFeedRvAdapter(mActivity, this, mFeedModelList);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(verticalAdapter);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setNestedScrollingEnabled(true);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can start a load. With 10 rows, the last fully visible
                // index is 9 = 10 - 1, so page goes from 1 to 2 and isLoading blocks further
                // requests until onPostExecute clears it.
                if (dy > 0) {

                        if (!isLoading && linearLayoutManager.findLastCompletelyVisibleItemPosition()
                                == verticalAdapter.getItemCount() - 1) {
                            page += 1;
                            isLoading = true;
                            new FetchFeedTask(page, mRSS_FEED_URL).execute();
                        }
                }
            }
        });
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied at once and page 1 is fetched again; onPostExecute for page
                // 1 refills it.
                swiperefresh.setRefreshing(true);
                mFeedModelList.clear();
                verticalAdapter.notifyDataSetChanged();
                page = 1;
                new FetchFeedTask(1, mRSS_FEED_URL).execute();
            }
        });

        // State is reset each time the activity is created. The first page loads only when
        // arguments were supplied.
        page = 1;
        isLoading = false;
        if (getArguments() != null) {
            if (getArguments().get("RSS_URL") != null&&!getArguments().get("RSS_URL").toString().equalsIgnoreCase("")) {
                mRSS_FEED_URL = getArguments().get("RSS_URL").toString()+"";
            }
            new FetchFeedTask(1, mRSS_FEED_URL).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Downloads and parses one page off the main thread, then updates the list on the main thread.
     * Its page and urlLink hide the fragment's fields, so each task keeps the page number it
     * started with even after the fragment's counter moves on.
     */
    private class FetchFeedTask extends AsyncTask<Void, Void, RssResponseModel> {
        private int page = 1;
        private String urlLink = "";

        public FetchFeedTask() {
        }

        public FetchFeedTask(int page, String urlLink) {
            this.page = page;
            this.urlLink = urlLink;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected RssResponseModel doInBackground(Void... voids) {
            // No URL means no request, and the null result leads onPostExecute into its empty
            // branch.
            if (TextUtils.isEmpty(urlLink)) return null;

            try {
                if (!(urlLink.startsWith("http://") || urlLink.startsWith("https://")))
                    urlLink = "http://" + urlLink;
                // Later pages ask the feed for that page; past the last one it has no items.
                if (page > 1)
                    urlLink += (urlLink.contains("?") ? "&" : "?") + "paged=" + page;
                URL url = new URL(urlLink);
                // parseFeed closes this stream even when parsing fails. Its result is also kept in
                // the fragment's rssResponseModel field.
                InputStream inputStream = url.openConnection().getInputStream();
                rssResponseModel = parseFeed(inputStream);
                return rssResponseModel;
            } catch (IOException e) {
                Log.e("Error", e.toString());
            } catch (XmlPullParserException e) {
                Log.e("Error", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(RssResponseModel result) {
            try {
                // Runs on the main thread, so views and the shared list can be touched here. The
                // refresh spinner stops whatever the outcome.
                swiperefresh.setRefreshing(false);
                if (result != null && result.getData() != null&& result.getData().size() > 0) {
                    // The first page replaces the list; later pages are appended to it.
                    if (page == 1) {
                        mFeedModelList.clear();
                    }
                    rv_list.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    mFeedModelList.addAll(result.getData());
                    if (page == 1) {
                        verticalAdapter.notifyDataSetChanged();
                    } else {
                        // Only the new rows are announced. With 10 rows and 5 added, the size
                        // becomes 15 and the range starts at 15 - 5 = 10 with a count of 5.
                        verticalAdapter.notifyItemRangeInserted(mFeedModelList.size() - result.getData().size(), result.getData().size());
                    }
                    LoadingForPagination.getInstance().setLoadingValue(LoadingForPagination.getInstance(), "RSS_FEED_PAGINATION", result.isHasNext());
                    // With no next page, isLoading stays true and the scroll listener stops asking
                    // for pages until onActivityCreated resets it.
                    if (result.isHasNext()) {
                        isLoading = false;
                    } else {
                        isLoading = true;
                    }

                } else {
                    // An empty or failed first page shows the empty text. An empty later page only
                    // hides the progress bar and keeps the rows already listed; isLoading is not
                    // cleared, so scrolling requests no further pages.
                    if (page == 1) {
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.VISIBLE);
                        verticalAdapter.notifyDataSetChanged();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        emptyData.setVisibility(View.GONE);
                        verticalAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // An exception during the update gets the same first-page and later-page handling
                // as an empty result.
                if (page == 1) {
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.VISIBLE);
                    verticalAdapter.notifyDataSetChanged();
                } else {
                    progressBar.setVisibility(View.GONE);
                    emptyData.setVisibility(View.GONE);
                    verticalAdapter.notifyDataSetChanged();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads RSS XML into items and a hasNext flag. hasNext starts true and turns false only when
     * an item title contains Page not found, which is how a request past the last page shows up.
     */
    public RssResponseModel parseFeed(InputStream inputStream) throws XmlPullParserException, IOException {
        String title = null;
        String link = null;
        String description = null;
        String tempImageUrl = null;
        boolean hasNext = true;
        boolean isItem = false;
        List<RssFeedModel> items = new ArrayList<>();
        RssResponseModel rssResponseModel = new RssResponseModel();
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // With namespace processing off, prefixed tags arrive under their full prefixed name
            // and so never match the plain names checked below.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);
            // Moves to the root element first; the loop then walks every event after it.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();
                String name = xmlPullParser.getName();
                // Text and other events without a name are skipped, so only tags are handled.
                if (name == null)
                    continue;
                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                // An item start only opens the item; its children are read on later events.
                if (eventType == XmlPullParser.START_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }

                Log.d("RssFeed", "Parsing name ==> " + name);
                String result = "";
                // A tag's value is the text right after its start tag, and nextTag then steps past
                // its end tag. If the next event is not text, for example a nested tag, the value
                // stays empty.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                // Tags outside an item, such as the channel's own title, are read but not stored.
                if (isItem) {
                    if (name.equalsIgnoreCase("title")) {
                        title = result;
                        if(title.contains("Page not found")){
                            hasNext=false;
                        }
                    } else if (name.equalsIgnoreCase("link")) {
                        link = result;
                    } else if (name.equalsIgnoreCase("image")) {
                        tempImageUrl = result;
                    } else if (name.equalsIgnoreCase("description")) {
                        // The description's HTML yields both the image, from the first img src,
                        // and the plain text with links and section blocks removed.
                        imageUrl = extractImageUrl(result);
                        description = extractContentFromDescription(result);

                        Log.d("imageurl : description", imageUrl);
                        Log.d("imageurl : ", " : description: 007 jordan : " + description);
                    }
                }

                // An item is emitted as soon as title, link and description have all been seen.
                // Then the fields are cleared and isItem is set to false, so later tags in the
                // same item are ignored, for example an image that comes after the description.
                if (title != null && link != null && description != null && imageUrl != null) {
                    if (isItem) {
                        RssFeedModel item = new RssFeedModel(title, link, description, imageUrl, tempImageUrl);
                        items.add(item);
                    }

                    title = null;
                    link = null;
                    description = null;
                    tempImageUrl = null;
                    isItem = false;
                }
            }
            rssResponseModel.setData(items);
            rssResponseModel.setHasNext(hasNext);
            return rssResponseModel;
        } finally {
            // The stream is closed whether parsing finishes or throws.
            inputStream.close();

        }
    }

    /**
     * Returns the src of the first img that has one. It returns empty when there is none or when
     * parsing throws.
     */
    private String extractImageUrl(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements elements = doc.select("img");
            for (Element element : elements) {
                if (element.hasAttr("src")) {
                    return element.attr("src");
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Removes a and section elements and returns the remaining text, which Jsoup joins with
     * normalised whitespace. It returns empty on failure.
     */
    private String extractContentFromDescription(String html) {
        try {
            Document doc = Jsoup.parse(html);
            Elements elements = doc.getElementsByTag("a");
            elements.remove();
            doc.getElementsByTag("section").remove();
            return doc.text();
        } catch (Exception ignored) {

        }

        return "";
    }
}
