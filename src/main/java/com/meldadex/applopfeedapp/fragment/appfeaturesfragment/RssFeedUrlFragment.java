/*
 * Lets the user enter a title and an RSS feed URL, preview that feed, and register it on the
 * server. Tapping check runs FetchFeedTask, which downloads the URL off the main thread, parses it
 * with parseFeed and, on success, shows the items in a list and sets checkfeed. The submit button
 * goes through onClick, which requires a URL, a title and a checked feed before
 * sendFeedUrlOnServer posts both as JSON. The success flag in the server's reply decides whether
 * the host activity closes or a retry message is shown.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.adapters.RssFeedDataListAdapter;
import com.meldadex.R;
import com.meldadex.model.rssreader.RssFeedModel;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.utils.Utility;
import com.meldadex.volley.RequestCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RssFeedUrlFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.check)
    protected TextView check;
    @BindView(R.id.text)
    protected TextView text;
    @BindView(R.id.nameapp)
    protected EditText nameapp;
    @BindView(R.id.text1)
    protected TextView text1;
    @BindView(R.id.text2)
    protected TextView text2;
    @BindView(R.id.feedurl)
    protected EditText feedurl;
    @BindView(R.id.text3)
    protected TextView text3;
    @BindView(R.id.update_submit_button)
    protected TextView updateSubmitButton;
    @BindView(R.id.rel)
    protected RelativeLayout rel;
    /**
     * Set in onAttach; the error callback uses it for its toast.
     */
    private Activity mActivity;
    View mView;

    ProgressDialog mProgressDialog;


    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.recyclerviewfeeds)
    protected RecyclerView recyclerviewfeeds;
    @BindView(R.id.nofeeds)
    protected TextView nofeeds;


    /**
     * checkfeed is set true only in FetchFeedTask.onPostExecute after a successful parse and false
     * on fetch or parse errors; onClick submits only while it is true.
     */
    boolean checkfeed = false, addContent = false;
    /**
     * Image URL taken from the latest description parsed; it starts empty and is only ever
     * assigned extractImageUrl's result, which is a string on every path, so it is never null.
     */
    String imageUrl = "";

    /**
     * Written by the background task in doInBackground and read by onPostExecute on the main
     * thread.
     */
    List<RssFeedModel> mFeedModelList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused if the fragment builds its view again;
        // ButterKnife rebinds the fields to it each time.
        if (mView == null) {

            mView = inflater.inflate(R.layout.layout_app_name_fragment, container, false);
        }

        ButterKnife.bind(this, mView);

        // The button takes the stored titlebg colour only when that preference is non-empty.
        if (!AppSharedPreference.getPreferences(getActivity(), "titlebg").equalsIgnoreCase(""))
            updateSubmitButton.setBackgroundColor(Color.parseColor(AppSharedPreference.getPreferences(getActivity(), "titlebg")));
        updateSubmitButton.setOnClickListener(this);

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please wait...");

        nameapp.setFocusable(true);
        feedurl.setVisibility(View.VISIBLE);
        text1.setText("Rss Feed ");
        text2.setText("Tell us your Rss feed url\nHomeScreenResponseModel: http://www.yourwebsitefeedurl.com/feed/");

        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.login), PorterDuff.Mode.MULTIPLY);
        check.setVisibility(View.VISIBLE);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekeyboard();
                // Each tap starts a new fetch task, whose result replaces mFeedModelList and the
                // list's adapter.
                new FetchFeedTask().execute((Void) null);
            }
        });

        text.setText("Tell us about your app !!!");
        nameapp.setHint("Enter your feed title");
        feedurl.setVisibility(View.VISIBLE);
        feedurl.setHint("Enter your feed url");
        updateSubmitButton.setOnClickListener(this);
        return mView;
    }


    private void sendFeedUrlOnServer() {
        hidekeyboard();
        // The body has two keys, title and feed_url, taken from the fields as typed; if put
        // throws, the partly built object is still sent.
        JSONObject addproduct = new JSONObject();
        try {
            addproduct.put("title", nameapp.getText().toString());
            addproduct.put("feed_url", feedurl.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("AddProduct", "JSON output: " + addproduct.toString());

        mProgressDialog.show();
        // The JSON object goes in as the last argument as the request body; the reply comes back
        // as a string to one of the two callbacks.
        MeldadexApplication.restClient.addFeedUrl(getActivity(), "http://api.feedservice.example/v4/add-feed", new RequestCallback<String>() {
            @Override
            public void onSuccessRestResponse(Exception ex, String response) {
                // The dialog is hidden here on a reply, and in onErrorRestResponse on an error.
                mProgressDialog.hide();
                // A non-null exception ends the callback with only the dialog hidden and no
                // message.
                if (ex == null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a true success field closes the host activity; a false one keeps
                        // the form open for another try, and a missing key throws JSONException,
                        // which is only logged.
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(getActivity(), "RSS Feed added successfully", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "RSS Feed cannot be added. Try again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorRestResponse(VolleyError error) {
                Log.d("AddProductOrCategories", "Error: " + error.getMessage());
                mProgressDialog.hide();
                Toast.makeText(mActivity, "RSS Feed cannot be added. Try again", Toast.LENGTH_SHORT).show();
            }
        }, addproduct);
    }

    public void hidekeyboard() {
        // First the window is told to keep the keyboard hidden, then the open keyboard is closed
        // through the focused view's token; with no focused view getCurrentFocus returns null and
        // the catch absorbs the resulting exception.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Walks the XML as a flat stream of tags, keeping the latest title, link, description and
     * image text, and adds an RssFeedModel when title, link and description are all set inside an
     * item. For example, a channel's own title, link and description complete a set while isItem
     * is false, so they are cleared without being stored; an item's title, link and description
     * then complete a set inside the item and become one entry. The finally block closes the
     * stream whether parsing returns or throws.
     */
    public List<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException,
            IOException {
        String title = null;
        String link = null;
        String description = null;
        String imgUrl = "";
        boolean isItem = false;
        List<RssFeedModel> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // nextTag moves to the root element's start tag, skipping the XML declaration and any
            // whitespace before it.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                String name = xmlPullParser.getName();
                // Text and other unnamed events have no name and are skipped.
                if (name == null)
                    continue;

                // Closing tags carry no value; only a closing item ends item mode.
                if (eventType == XmlPullParser.END_TAG) {
                    if (name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    // An opening item only switches item mode on; fields read after it belong to
                    // that item.
                    if (name.equalsIgnoreCase("item")) {
                        isItem = true;
                        continue;
                    }
                }


                String result = "";
                Log.d("RssFeed", "Parsing name ==> " + name);
                // For any other opening tag, the value is its text when the next event is text,
                // and nextTag then consumes the closing tag; otherwise the value stays empty.
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {
                    link = result;
                } else if (name.equalsIgnoreCase("image")) {
                    imgUrl = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                    // The description's HTML is also searched for an image, and the result goes
                    // into the imageUrl field rather than a local.
                    imageUrl = extractImageUrl(result);
                    Log.d("imageurl", imageUrl);
                }

                // once all fields of an entry are read, store it (if inside an item) and start over
                if (title != null && link != null && description != null && imageUrl != null) {
                    if (isItem) {
                        RssFeedModel item = new RssFeedModel(title, link, description, imageUrl, imgUrl);
                        items.add(item);
                    }
                    title = null;
                    link = null;
                    description = null;
                    imgUrl = "";
                    // Clearing isItem means any fields that come after a stored entry but before
                    // the next opening item count as outside an item.
                    isItem = false;
                }
            }

            return items;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Returns the src of the first img element in the description's HTML that has one, or an empty
     * string when there is none or Jsoup fails.
     */
    private String extractImageUrl(String desc) {
        try {
            org.jsoup.nodes.Document document = Jsoup.parse(desc);
            Elements image = document.select("img");
            for (Element el : image) {
                if (el.hasAttr("src")) {
                    return el.attr("src");
                }
            }
        } catch (Exception e) {
            return "";

        }
        return "";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_submit_button) {
            // Checks run in the order URL, title, successful feed check, and only the first one
            // that fails is reported.
            if (!(feedurl.getText().toString().isEmpty()))
                if (!(nameapp.getText().toString().isEmpty())) {
                    if (checkfeed) {
                        sendFeedUrlOnServer();
                    } else {
                        Utility.showMessage(getActivity(), "Check your feed url");
                    }
                } else {
                    Utility.showMessage(getActivity(), "Enter feed title");
                }
            else {
                Utility.showMessage(getActivity(), "Enter feed url");
            }
        }
    }

    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        private String urlLink;
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            // The URL is read on the main thread before the background work starts, so
            // doInBackground does not touch the view.
            urlLink = feedurl.getText().toString();

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (TextUtils.isEmpty(urlLink))
                return false;

            try {
                if (!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                    urlLink = "http://" + urlLink;

                URL url = new URL(urlLink);
                InputStream inputStream = url.openConnection().getInputStream();
                // A feed with no complete items still counts as success and yields an empty list.
                mFeedModelList = parseFeed(inputStream);
                return true;
            } catch (IOException e) {
                // checkfeed is cleared here so that an earlier successful check no longer allows
                // submission.
                checkfeed = false;
                Log.e("Error", e.toString());
            } catch (XmlPullParserException e) {
                checkfeed = false;
                Log.e("Error", e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            progressBar.setVisibility(View.GONE);
            // On success a new layout manager and adapter are built each time, replacing any list
            // from an earlier check.
            if (success) {
                checkfeed = true;

                recyclerviewfeeds.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerviewfeeds.setLayoutManager(linearLayoutManager);
                recyclerviewfeeds.setNestedScrollingEnabled(false);
                recyclerviewfeeds.setAdapter(new RssFeedDataListAdapter(mFeedModelList, getActivity()));

            } else {
                // An empty URL also ends here, because doInBackground returns false without trying
                // to connect.
                Utility.showMessage(getActivity(), "Enter valid feed url");
            }
        }
    }
}
