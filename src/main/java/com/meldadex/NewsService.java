/*
 * onStartCommand gives each start its own thread, which runs parseFeed on FEED_URL, always
 * broadcasts a list and then stops the service for that start id. parseFeed is a static
 * pull-parser loop that RssFeedDataActivity also uses for any feed address. It keeps the current
 * item's values in local strings, resets them at each item start tag and emits one RssFeedModel at
 * each item end tag.
 */
package com.meldadex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.util.Xml;

import com.meldadex.model.rssreader.RssFeedModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the news RSS feed on a background thread and broadcasts its items to
 * TrendingFragmentPost's receiver (action KEY_INT_FROM_SERVICE, extra KEY_STRING_FROM_SERVICE).
 * An empty list is sent when the feed cannot be read, so the feed screen still loads its posts.
 */
public class NewsService extends Service {

    public static final String FEED_URL = "http://news.example/?feed=rss2&cat=3";
    public static final String KEY_INT_FROM_SERVICE = "KEY_INT_FROM_SERVICE";
    public static final String KEY_STRING_FROM_SERVICE = "KEY_STRING_FROM_SERVICE";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // onStartCommand runs on the main thread, where network I/O is not allowed, so the fetch
        // runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Replaced only when parseFeed returns, so an exception partway through drops the
                // items read so far and an empty list is broadcast.
                ArrayList<RssFeedModel> items = new ArrayList<>();
                try {
                    items = parseFeed(new URL(FEED_URL).openConnection().getInputStream());
                } catch (IOException e) {
                    Log.e("NewsService", e.toString());
                } catch (XmlPullParserException e) {
                    Log.e("NewsService", e.toString());
                }
                Intent result = new Intent(KEY_INT_FROM_SERVICE);
                // setPackage limits delivery to receivers inside this app.
                result.setPackage(getPackageName());
                result.putExtra(KEY_STRING_FROM_SERVICE, items);
                sendBroadcast(result);
                // stopSelf(startId) stops the service only if no later start has arrived, so the
                // first of two overlapping threads to finish leaves the service running for the
                // other.
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the system does not recreate the service for this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not offered.
        return null;
    }

    /**
     * Reads the item elements of an RSS document: title, link, the text of the description, the
     * first img src of the description (or of content:encoded) as image, and the image element as
     * imageData. The stream is always closed.
     */
    public static ArrayList<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException, IOException {
        ArrayList<RssFeedModel> items = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, getName returns the prefixed name, which is what lets
            // the literal content:encoded match below.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the XML declaration or the stream
            // itself.
            parser.setInput(inputStream, null);
            String title = "", link = "", description = "", image = "", imageData = "";
            // While false, elements outside an item, such as the channel's own title, link and
            // image, are skipped.
            boolean isItem = false;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events; it is dereferenced only after the event type is
                // known to be a tag, and the END_TAG test comes before equalsIgnoreCase.
                String name = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    // Resetting all five values at each item start keeps a value missing from one
                    // item from carrying over from the previous one.
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        title = "";
                        link = "";
                        description = "";
                        image = "";
                        imageData = "";
                    } else if (isItem) {
                        if (name.equalsIgnoreCase("title")) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, so the next() at the end of the loop moves past the element.
                            title = parser.nextText();
                        } else if (name.equalsIgnoreCase("link")) {
                            link = parser.nextText();
                        } else if (name.equalsIgnoreCase("image")) {
                            imageData = parser.nextText();
                        } else if (name.equalsIgnoreCase("description") || name.equalsIgnoreCase("content:encoded")) {
                            // Both elements hold HTML, which Jsoup parses; for description and for
                            // image, the first non-empty result wins. For example, a plain-text
                            // description followed by content:encoded containing an img takes its
                            // text from description and its image from content:encoded.
                            Document doc = Jsoup.parse(parser.nextText());
                            if (description.equals("")) {
                                description = doc.text();
                            }
                            if (image.equals("")) {
                                // Only the first img with a src attribute is used; the loop breaks
                                // after one pass.
                                for (Element img : doc.select("img[src]")) {
                                    image = img.attr("src");
                                    break;
                                }
                            }
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG && name.equalsIgnoreCase("item")) {
                    // Clearing the flag makes tags between items ignored again until the next item
                    // starts.
                    isItem = false;
                    items.add(new RssFeedModel(title, link, description, image, imageData));
                }
                eventType = parser.next();
            }
            return items;
        } finally {
            // Runs on success and on every exception, so the connection stream the caller passes
            // in is always closed here.
            inputStream.close();
        }
    }
}
