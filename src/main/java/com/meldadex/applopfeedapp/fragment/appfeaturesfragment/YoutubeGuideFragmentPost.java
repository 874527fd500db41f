/*
 * Lets the user type a video channel id or username, look up that channel's videos, and then
 * submit the stored selected page id and name to a server. Creating the view binds the widgets,
 * starts an asynchronous load of a channel list into a horizontal strip, and installs the
 * listeners; tapping a strip item opens ChannelVideos for that item's channel id. The launch
 * button does two different things depending on isVideos. While it is false, a tap fetches videos
 * with request code 1007; once a non-empty result has filled the three-column grid, a tap posts to
 * the server with code 5555, and success finishes the host activity. All network results come back
 * through onResponse and onFailure, which branch on those request codes, and the strip's
 * visibility depends on both the data flag and a global layout listener that watches the keyboard.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.meldadex.MeldadexApplication;
import com.meldadex.ISTApp.EventBus.DigitalDukaan;
import com.meldadex.ISTApp.adapters.ChannelAdapter;
import com.meldadex.ISTApp.main.ChannelVideos;
import com.meldadex.ISTApp.main.RecyclerItemClickListeners;
import com.meldadex.ISTApp.models.videos.VideosModel;
import com.meldadex.ISTApp.models.youtubechannel.ChannelModel;
import com.meldadex.ISTApp.videos.VideosAdapter;
import com.meldadex.R;
import com.meldadex.applopfeedapp.adapters.YoutubeChannelsListRvAdapterPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.youtubevideos.ItemPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.networkserverAPI.CallToServerDataPost;
import com.meldadex.applopfeedapp.networkserverAPI.GetYoutubeChannelVideosPost;
import com.meldadex.applopfeedapp.networkserverAPI.NetworkCallInterfacePost;
import com.meldadex.applopfeedapp.networkserverAPI.SetAppDataPost;
import com.meldadex.applopfeedapp.utils.AppPreferencePost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * This fragment is the entry point for user to search Yt Channel Videos He is
 * either shown list of Yt Videos or he is shown blank state
 */
public class YoutubeGuideFragmentPost extends Fragment
        implements NetworkCallInterfacePost, View.OnClickListener {
    private static final String TAG = YoutubeGuideFragmentPost.class.getSimpleName();

    /**
     * The bound view fields are protected rather than private because the
     * YoutubeGuideFragmentPost_ViewBinding class in the same package assigns them directly.
     */
    @BindView(R.id.recyclerViewoffers)
    protected RecyclerView recyclerView;
    @BindView(R.id.linearpage)
    protected RelativeLayout linearpage;
    @BindView(R.id.no_channel_found)
    protected TextView noChannelFound;
    @BindView(R.id.progress_bar_yt_channel)
    protected ProgressBar progressBarYtChannel;
    @BindView(R.id.input_yt_channel)
    protected EditText inputYtChannel;
    @BindView(R.id.rv_yt_channels)
    protected RecyclerView rvYtChannels;
    @BindView(R.id.launch_button11)
    protected FloatingActionButton launchButton;
    ProgressDialog mProgressDialog;
    @BindView(R.id.rel)
    protected RelativeLayout rel;
    @BindView(R.id.channelid)
    protected TextView channelid;
    private Activity mActivity;
    private View mView;
    private YoutubeChannelsListRvAdapterPost youtubeRvAdapter;
    /**
     * Holds a copy of the last non-empty 1007 result and backs the grid adapter; it stays null
     * until the first such result arrives.
     */
    private List<ItemPost> ytVideoDataList;
    private String mAppTypeText;
    private String mAppTypeName;
    private String mAppTypeId;
    private String appname;
    private String mAppTypeAmount;
    private String mAppTypeFields;
    private String mAppTypeActualName;
    Button novideos;
    ProgressBar progressBaroffers;
    VideosModel videoList;
    VideosAdapter videosadapter;
    boolean video = false;
    /**
     * Set to true only after a successful, non-empty channel list load and to false after an empty
     * one; the layout listener reads it to decide whether the strip may reappear once the keyboard
     * is gone.
     */
    boolean data = false;
    int pos = 0;
    int page = 1;

    /**
     * The cast throws ClassCastException if the fragment is attached to a Context that is not an
     * Activity; mActivity is later used for hiding the keyboard, building request objects and
     * reading preferences.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Every string field starts as empty rather than null, so setAppDataToServer can split
     * mAppTypeFields and put appname without a null check.
     */
    public YoutubeGuideFragmentPost() {
        mAppTypeText = "";
        mAppTypeName = "";
        mAppTypeId = "";
        appname = "";
        mAppTypeAmount = "";
        mAppTypeFields = "";
        mAppTypeActualName = "";
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only on the first call, and the same instance is returned
        // afterwards; each onViewCreated on that reused view binds again, fetches the channel list
        // again and adds another global layout listener.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_makeapp_youtube_channel_guidepost, container, false);
        }
        return mView;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because getyoutubeChannelFromServer on the next line and every
        // later step use bound fields such as progressBarYtChannel.
        ButterKnife.bind(this, view);
        getyoutubeChannelFromServer();
        progressBarYtChannel.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient),
                PorterDuff.Mode.SRC_IN);
        rel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Hide the channel strip while the soft keyboard takes up the screen
                Rect r = new Rect();
                rel.getWindowVisibleDisplayFrame(r);
                // heightDiff is the part of the root view left outside the visible window frame,
                // mostly taken by the soft keyboard. For example, a 1920-pixel root with a visible
                // frame from 0 to 1100 gives 820, which is above the 500 threshold, so the strip
                // is hidden. With the keyboard closed the difference is small, and the strip shows
                // only when data is true.
                int heightDiff = rel.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) {
                    linearpage.setVisibility(View.GONE);
                } else {

                    if (data) {

                        linearpage.setVisibility(View.VISIBLE);
                    } else {
                        linearpage.setVisibility(View.GONE);
                    }
                }
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewoffers);
        // Item taps index into channelList by adapter position; if a tap arrives before
        // channelList has been set, the resulting NullPointerException is caught and printed
        // below.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListeners(getActivity(), recyclerView, new RecyclerItemClickListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                try {

                    Intent i = new Intent(getActivity(), ChannelVideos.class);
                    Bundle b = new Bundle();
                    // The tapped item's channel id is passed to ChannelVideos under the key
                    // youtubechannelId.
                    b.putString("youtubechannelId", channelList.getData().get(position).getChannelId());
                    i.putExtras(b);
                    Log.d("youtubechannelId", channelList.getData().get(position).getChannelId());
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        init(view);
        channelid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The linked page is opened through a chooser so the user can pick a browser;
                // nothing happens if no activity can handle the view intent.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/youtube/answer/3250431?hl=en"));

                Intent chooser = Intent.createChooser(browserIntent, "Choose Your Browser");
                // Verify that the intent will resolve to an activity
                if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(chooser);
                }

            }
        });
        // Listeners are set after init, so the button starts disabled and only typing enables it.
        setListeners();
        progressBarYtChannel.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.tabgradient),
                PorterDuff.Mode.SRC_ATOP);
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setTitle("Please wait...");

    }

    /**
     * Decides what the launch button does. It stays false until a 1007 response returns at least
     * one item, and it is never reset here, so every later valid tap submits to the server instead
     * of searching again.
     */
    boolean isVideos = false;

    // init views
    private void init(View view) {

        // The launch button starts disabled; the text watcher from setListeners enables it once
        // the input holds any character.
        launchButton.setClickable(false);
        launchButton.setEnabled(false);
        inputYtChannel.setHint("Your Video Channel Id or Username");
        noChannelFound.setText("No Channel found");


    }

    // for listening to clicks & keyboard
    private void setListeners() {
        launchButton.setOnClickListener(this);

        inputYtChannel.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // Any non-empty text, even spaces only, enables the button; isValidated trims and
                // rejects blank input when the button is pressed.
                if (charSequence.length() > 0) {
                    launchButton.setClickable(true);
                    launchButton.setEnabled(true);
                } else {
                    launchButton.setClickable(false);
                    launchButton.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * Only the launch button is routed here; the keyboard is hidden before validation, so it
     * closes even when the input is rejected.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.launch_button11:
                UtilsHelperPost.hideSoftKeyboard(mActivity);
                if (isValidated()) {
                    if (!isVideos) {
                        progressBarYtChannel.setVisibility(View.VISIBLE);
                        rvYtChannels.setVisibility(View.GONE);
                        noChannelFound.setVisibility(View.GONE);
                        // The trimmed input is the search term, and request code 1007 makes the
                        // result arrive in the 1007 branch of onResponse or onFailure, each of
                        // which hides the progress bar again.
                        new GetYoutubeChannelVideosPost(mActivity, this, YoutubeGuideFragmentPost.this, 1007).getYtVideos(inputYtChannel.getText().toString().trim());
                        Log.d("datayoutube", "yes");
                    } else {

                        sendYoutubeChannelOnServer();
                    }
                }
                break;
        }
    }

    // for validations
    private boolean isValidated() {
        // The trimmed text is compared, so "   " counts as empty; instead of showing an error
        // message, the code replaces the hint, which the user sees because the field is empty.
        if (inputYtChannel.getText().toString().trim().equalsIgnoreCase("")) {
            inputYtChannel.setHint("Enter valid Youtube Channel Id/Username");
            return false;
        }
        return true;
    }

    // for setting the App data to server for particular Yt channel
    public void setAppDataToServer() {
        // Results come back with code 1011, whose onResponse branch takes no action on success or
        // on failure.
        SetAppDataPost setYoutubeChannelIdToServer = new SetAppDataPost(mActivity, this, 1011);
        Map<String, String> mCommonParamsAppTypeMap = new HashMap<>();
        Map<String, String> mCommonParamsAppTypeReqparamsMap = new HashMap<>();
        // mAppTypeFields must hold at least two comma-separated ids; the default "" splits to a
        // single element, so nothing is sent in that case.
        String[] fieldIds = mAppTypeFields.split(",");
        if (fieldIds.length < 2) {
            return;
        }
        UtilsHelperPost.printLog(mActivity, " Nav USER_SELECTED_APP_TYPE : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS"));
        UtilsHelperPost.printLog(mActivity,
                " nav USER_SELECTED_APP_TYPE_FIELDS : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS")
                        + " : " + fieldIds[0]);
        UtilsHelperPost.printLog(mActivity,
                " nav USER_SELECTED_APP_TYPE_FIELDS : " + AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_APP_TYPE_FIELDS")
                        + " : " + fieldIds[1]);

        mCommonParamsAppTypeMap.put("userid",
                AppSharedPreference.getPreferences(mActivity, "USER_APP_ID"));

        // The first two field ids become the keys for the stored page id and page name. For
        // mAppTypeFields "12,13" the request params are {"12": page id, "13": page name, "name":
        // appname}, and any ids after the second are ignored.
        mCommonParamsAppTypeReqparamsMap.put(fieldIds[0], AppSharedPreference.getPreferences(mActivity,
                "USER_SELECTED_YT_PAGE_ID"));
        mCommonParamsAppTypeReqparamsMap.put(fieldIds[1], AppSharedPreference.getPreferences(mActivity,
                "USER_SELECTED_YT_PAGE_NAME"));
        mCommonParamsAppTypeReqparamsMap.put("name", appname);
        setYoutubeChannelIdToServer.setAppDataToServer(mCommonParamsAppTypeMap,
                mCommonParamsAppTypeReqparamsMap);

    }

    // for sending youtube data
    public void sendYoutubeChannelOnServer() {
        // getCurrentFocus can return null when nothing has focus; the resulting exception is
        // swallowed so the request still goes out.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        progressBarYtChannel.setVisibility(View.VISIBLE);
        final Map<String, String> httpHeaderMap = new HashMap<>();
        // The userid header is read from a shared preference before the body is built.
        httpHeaderMap.put("userid", AppSharedPreference.getPreferences(getActivity(),
                "meldadex"));
        final Map<String, String> httpBodyMap = new HashMap<>();
        Map<String, String> httpParamsMap = new HashMap<>();
        try {
            // text joins the stored page id and page name with one space, so id "abc" and name
            // "Cooking" give "abc Cooking". If a preference read throws, the request is still sent
            // with whatever was put into the body before the failure.
            httpBodyMap.put("vas", AppPreferencePost.getInstance().getYoutubeVasId(getActivity()));
            httpBodyMap.put("text", AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID") + " " +
                    AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_NAME"));
            Log.d("textdata", AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID") + "");
        } catch (Exception e) {
            Log.d("textdatanull", AppSharedPreference.getPreferences(mActivity, "USER_SELECTED_YT_PAGE_ID") + "");

            e.printStackTrace();
        }

        // A Retrofit instance for the bot base URL is created on each call; CallToServerDataPost
        // runs the call and reports back to this fragment with code 5555.
        Retrofit vyCardNewRetrofit = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT);
        ApiInterfacePost vyCardClientApis =
                vyCardNewRetrofit.create(ApiInterfacePost.class);
        Call<ServerResponsePost> call = vyCardClientApis.postFacebookPage(httpHeaderMap, httpBodyMap);
        CallToServerDataPost registrationCallToServerData = new CallToServerDataPost(getActivity(), this, 5555);
        registrationCallToServerData.callToServerData(call);

    }

    @Override
    public void onResponse(Object result, int codeType) {
        switch (codeType) {
            case 1007:
                List<ItemPost> itemList = (List<ItemPost>) result;
                // A null or empty list leaves isVideos unchanged and shows the not-found text, so
                // the next tap searches again.
                if (itemList != null && itemList.size() > 0) {
                    isVideos = true;
                    ytVideoDataList = new ArrayList<>();
                    ytVideoDataList.clear();
                    ytVideoDataList.addAll(itemList);
                    // init Yt Channel Recycler view adapter
                    youtubeRvAdapter =
                            new YoutubeChannelsListRvAdapterPost(mActivity, this, ytVideoDataList);

                    // GridLayoutManager for RecyclerView to be shown in Grid form
                    GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);

                    // The adapter and layout manager are replaced on every non-empty result rather
                    // than updated in place.
                    rvYtChannels.setHasFixedSize(true);
                    rvYtChannels.setAdapter(youtubeRvAdapter);
                    rvYtChannels.setLayoutManager(layoutManager);
                    rvYtChannels.setNestedScrollingEnabled(false);
                    rvYtChannels.setVisibility(View.VISIBLE);
                    UtilsHelperPost.printLog(mActivity,
                            "itemList.size():" + itemList.size() + " : " + ytVideoDataList.size());
                    progressBarYtChannel.setVisibility(View.GONE);
                    noChannelFound.setVisibility(View.GONE);
                } else {
                    progressBarYtChannel.setVisibility(View.GONE);
                    rvYtChannels.setVisibility(View.GONE);
                    noChannelFound.setVisibility(View.VISIBLE);
                }
                break;
            case 1011:
                ServerResponsePost mServerResponse = (ServerResponsePost) result;
                if (mServerResponse != null && mServerResponse.isSuccess()) {

                } else {

                }
                break;
            case 5555:
                // The progress bar shown by sendYoutubeChannelOnServer is hidden before the result
                // is checked, whatever the outcome.
                progressBarYtChannel.setVisibility(View.GONE);
                ServerResponsePost serverResponse = (ServerResponsePost) result;
                // If the fragment has been detached, getActivity returns null and the exception is
                // caught and printed here; on success the host activity is finished, which closes
                // this screen.
                try {
                    if (serverResponse != null && serverResponse.isSuccess()) {
                        UtilsHelperPost.showToastMessage(getActivity(), "Youtube channel added successfully");
                        getActivity().finish();
                    } else {
                        UtilsHelperPost.showToastMessage(getActivity(), "Youtube channel cannot be added");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(Object failureObj, int codeType) {
        switch (codeType) {
            case 1007:
                progressBarYtChannel.setVisibility(View.GONE);
                rvYtChannels.setVisibility(View.GONE);
                noChannelFound.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Set only by a successful, non-empty channel list response, and read by position when a strip
     * item is tapped.
     */
    ChannelModel channelList;

    @DebugLog
    public void getyoutubeChannelFromServer() {
        progressBarYtChannel.setVisibility(View.VISIBLE);
        MeldadexApplication.restClient.mGetChannelData(getActivity(), "http://channels-host.example/api/channels", new RequestCallback<ChannelModel>() {
            @Override
            @DebugLog
            public void onSuccessRestResponse(Exception exception, ChannelModel search) {

                progressBarYtChannel.setVisibility(View.GONE);

                // When getSuccess is not true, only the progress bar is hidden, and the strip and
                // data keep their earlier state.
                if (search.getSuccess() == true) {
                    if (search.getData().size() > 0) {
                        linearpage.setVisibility(View.VISIBLE);
                        data = true;
                        // The shared DigitalDukaan instance gets 99 as its check value whenever a
                        // non-empty list arrives.
                        DigitalDukaan.getInstance().setCheck(99);
                        channelList = search;
                        Log.d("list_products", search.getData().toString());

                        // A new ChannelAdapter with a horizontal LinearLayoutManager replaces any
                        // previous one; channelList was updated just before, so a tapped position
                        // maps to the same data that is shown.
                        ChannelAdapter blogStack = new ChannelAdapter(getActivity(), search.getData());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


                        recyclerView.setAdapter(blogStack);
                        recyclerView.setNestedScrollingEnabled(true);
                        recyclerView.setLayoutManager(linearLayoutManager);

                        blogStack.notifyDataSetChanged();
                        page++;
                    } else {
                        data = false;
                        linearpage.setVisibility(View.GONE);

                    }
                }

            }

            @Override
            public void onErrorRestResponse(VolleyError volleyError) {

                // On error the strip and the progress bar are hidden; data keeps its earlier
                // value.
                linearpage.setVisibility(View.GONE);
                progressBarYtChannel.setVisibility(View.GONE);

                Log.d("Videos ", "onErrorRestResponse entered ");
            }
        }, null);

    }
}
